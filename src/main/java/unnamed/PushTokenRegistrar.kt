package unnamed

import com.barefootprotocol.app.BarefootSyncApp
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Fetches the FCM token and registers it via SyncClient.
 *
 * Returns false without registering if the token can't be obtained.
 */
object PushTokenRegistrar {

    /**
     * Attempt to fetch and register the current FCM token.
     * Returns true if the server reported a successful registration.
     */
    suspend fun fetchAndRegisterToken(app: BarefootSyncApp): Boolean {
        // A failed token task surfaces here as an exception from registerForPush; runCatching
        // turns it into null so the caller gets false instead of a throw.
        val token = runCatching { registerForPush() }.getOrNull() ?: return false
        if (token.isBlank()) return false
        return sendTokenToServer(app, token)
    }

    /**
     * Get the current FCM registration token. Fails with the task's exception if it can't be fetched.
     */
    suspend fun registerForPush(): String? = suspendCancellableCoroutine { continuation ->
        val task = FirebaseMessaging.getInstance().token
        // The Task delivers either success or failure, so the continuation is resumed exactly
        // once.
        task.addOnSuccessListener { token -> continuation.resume(token) }
        task.addOnFailureListener { e -> continuation.resumeWithException(e) }
    }

    private suspend fun sendTokenToServer(app: BarefootSyncApp, token: String): Boolean {
        val pubkey = app.cache.userPubkey
        // Waits for the first value the userPubkey flow emits; this suspends until the cache
        // publishes one.
        val cred = pubkey.first()
        // Without a password nothing is sent and registration counts as failed.
        val password = cred.password ?: return false

        val data = buildJsonObject { put("token", token) }
        val result = SyncClient.sync(password, "register_push", data)
        // Any result other than SyncResult.Paired is reported as false.
        return result is SyncResult.Paired
    }
}
