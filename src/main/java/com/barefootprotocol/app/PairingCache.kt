package com.barefootprotocol.app

import android.content.SharedPreferences
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/** The pairing credential kept in the app's preferences and published as a flow. */
class PairingCache(private val prefs: SharedPreferences) {
    /**
     * Seeded from the preferences, so the flow holds the stored token before any save.
     */
    private val stored = MutableStateFlow(PairingCredential(prefs.getString("password", null)))

    /** The stored credential; its password is the pairing token, null while unpaired. */
    val userPubkey: StateFlow<PairingCredential> = stored.asStateFlow()

    /** Stores [password] (null forgets it) and publishes it. */
    fun save(password: String?) {
        // apply writes in the background; the flow below updates at once either way.
        prefs.edit().putString("password", password).apply()
        stored.value = PairingCredential(password)
    }
}
