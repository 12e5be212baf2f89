package com.barefootprotocol.app

import android.app.Application
import unnamed.WritableState

/** The application: holds the stored pairing credential, and the view-model's location source. */
class BarefootSyncApp : Application() {
    /**
     * Lazy, because the preferences can only be read once the application has its context, which
     * is after construction.
     */
    val cache by lazy { PairingCache(getSharedPreferences("pairing", MODE_PRIVATE)) }

    /** The state of the view-model's location source, which TaskLocationService hands each fix to. */
    var locationSource: WritableState? = null
}
