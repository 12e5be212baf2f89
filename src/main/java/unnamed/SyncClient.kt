package unnamed

import com.barefootprotocol.app.data.SyncRequest
import com.barefootprotocol.app.data.SyncResponse
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Delivers [SyncRequest]s to the server and reports what came back. Failures
 * (a dropped connection, a malformed reply, an error status) come back as a
 * [SyncResult] rather than as exceptions.
 */
object SyncClient {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .build()

    val json = Json {
        // Default-valued fields are still written, so the server sees every field of the request,
        // even an empty batch.
        encodeDefaults = true
        // Fields the server adds that SyncResponse does not declare are skipped instead of failing
        // the decode.
        ignoreUnknownKeys = true
    }

    private val MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    /** Checks a token with the "test_sync" action and an empty batch. */
    suspend fun testSync(token: String): SyncResult<SyncResponse> =
        sync(token, "test_sync", JsonObject(emptyMap()))

    /**
     * Sync a batch of records to the server.
     *
     * @param token  the pairing token
     * @param action the action the server should perform
     * @param data   the records to sync
     */
    suspend fun sync(token: String, action: String, data: JsonObject): SyncResult<SyncResponse> =
        postSync(token, action, data) { body, _ ->
            json.decodeFromString(SyncResponse.serializer(), body)
        }

    /**
     * Posts the request and hands a successful body to [parse]. Error statuses are
     * turned into a readable message, preferring the one the server sent.
     */
    suspend fun <T> postSync(
        token: String,
        action: String,
        data: JsonObject,
        parse: (String, Int) -> T,
    ): SyncResult<T> {
        val requestBody = try {
            json.encodeToString(SyncRequest.serializer(), SyncRequest(token, action, data))
        } catch (e: Exception) {
            // Code 0 marks a failure that happened before any request was sent.
            return SyncResult.Failed("Could not build the request.", 0)
        }

        val request = Request.Builder()
            .url(System.getProperty("sync.url", "https://sync.example/api/android"))
            .post(requestBody.toRequestBody(MEDIA_TYPE))
            .header("Accept", "application/json")
            .build()

        return try {
            // use closes the response after the body is read, on every branch.
            client.newCall(request).awaitCall().use { response ->
                val body = response.body.string()
                if (response.isSuccessful) {
                    try {
                        SyncResult.Paired(parse(body, response.code))
                    } catch (e: SyncRejectedException) {
                        SyncResult.Failed(e.reason, e.code)
                    } catch (e: Exception) {
                        SyncResult.Failed("The server sent something this app could not read.", response.code)
                    }
                } else {
                    // An error body may still carry the server's own message; if it is missing or
                    // the body is not readable JSON, the fallback below picks one by status code.
                    val message = runCatching { json.decodeFromString(SyncResponse.serializer(), body) }
                        .getOrNull()?.error
                        ?: when (response.code) {
                            401 -> "This phone is no longer paired to that lock. Pair it again from the extension."
                            404 -> "That lock could not be found. It may have ended."
                            in 500 until 600 -> "The server is having a problem. This is not your phone's fault."
                            else -> "The server refused the request."
                        }
                    SyncResult.Failed(message, response.code)
                }
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation still reaches the coroutine machinery instead of falling
            // through to the IOException branch or being turned into a result.
            throw e
        } catch (e: IOException) {
            // Any network failure, including the timeouts set on the client, is reported as
            // Offline.
            SyncResult.Offline(e.message ?: "no connection")
        }
    }

}

/**
 * Suspending bridge over OkHttp's callback API: enqueues the call and cancels it
 * when the coroutine is cancelled.
 */
private suspend fun Call.awaitCall(): Response = suspendCancellableCoroutine { cont ->
    cont.invokeOnCancellation { cancel() }
    enqueue(object : Callback {
        override fun onFailure(call: Call, e: IOException) {
            // A cancelled call fails with an IOException; resuming an already cancelled
            // continuation would be pointless, so it is dropped.
            if (cont.isCancelled) return
            cont.resumeWithException(e)
        }

        override fun onResponse(call: Call, response: Response) {
            // After cancellation the response is never handed on, so it is closed here, or by the
            // resume when the cancellation comes after this check, to release its connection.
            if (cont.isCancelled) {
                response.close()
                return
            }
            cont.resume(response) { _, value, _ -> value.close() }
        }
    })
}
