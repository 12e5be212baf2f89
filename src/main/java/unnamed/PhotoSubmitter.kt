/*
 * Uploads a bitmap as a photo in three steps. It asks the sync endpoint "photo_slot" for an upload
 * slot, posts the JPEG as a multipart form to the slot's URL, then reports the stored key and
 * photo details to "photo_done". A failed step returns an UploadError rather than throwing, with
 * permanent set for each case, and only a successful commit returns UploadSuccess. The HTTP upload
 * uses a shared client through a suspending await that links coroutine cancellation to the call.
 */
package unnamed

import android.graphics.Bitmap
import com.barefootprotocol.app.data.PhotoUploader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object PhotoSubmitter {

    /**
     * One client serves every upload, and the write timeout is the longest of the three, so a
     * large JPEG body has up to two minutes to send.
     */
    private val httpClient = OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .writeTimeout(120, TimeUnit.SECONDS)
        .readTimeout(60, TimeUnit.SECONDS)
        .build()

    // Suspends until the call answers; cancelling the coroutine cancels the call.
    private suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
        continuation.invokeOnCancellation { cancel() }
        // The call runs on the client's own threads, and the callback that fires resumes the
        // waiting coroutine with the response or the IOException.
        enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                continuation.resumeWithException(e)
            }

            override fun onResponse(call: Call, response: Response) {
                continuation.resume(response)
            }
        })
    }

    suspend fun uploadPhoto(
        userToken: String,
        bitmap: Bitmap,
        taskId: String?,
        proofOfPresence: Double?,
        verified: Boolean,
        note: String?,
        kind: String,
        checkId: String?,
        burstIndex: Int?,
        reportsMotion: Boolean,
    ): UploadResult {
        // The trailing lambda passes the raw body through unchanged, so Paired carries the slot
        // JSON as text to be decoded below.
        val slotResult = SyncClient.postSync(
            userToken,
            "photo_slot",
            JsonObject(emptyMap()),
        ) { body, _ -> body }
        // Failed keeps the server's message and is not permanent, while Offline gets a fixed
        // message and is marked permanent.
        val slotText = when (slotResult) {
            is SyncResult.Paired -> slotResult.data
            is SyncResult.Failed -> return UploadError(slotResult.error, permanent = false)
            is SyncResult.Offline ->
                return UploadError("No connection.", permanent = true)
        }
        // A decode failure becomes null instead of throwing, so malformed slot JSON reaches the
        // same error return as an unsuccessful slot.
        val slot = runCatching {
            SyncClient.json.decodeFromString<PhotoUploader.SlotResponse>(slotText)
        }.getOrNull()
        // A slot is usable only with success set and a non-blank url and key; the server's error
        // text is preferred over the fallback.
        if (slot == null || !slot.success || slot.url.isNullOrBlank() || slot.key.isNullOrBlank()) {
            return UploadError(
                slot?.error ?: "The server could not prepare the upload.",
                permanent = false,
            )
        }

        val jpeg = withContext(Dispatchers.Default) { compressJpeg(slot, bitmap) }
        // A maxBytes of zero or below skips the check. Sizes print in whole MB by integer
        // division, so 6000000 bytes against a 5242880 limit reads "5MB" for both.
        if (slot.maxBytes > 0 && jpeg.size > slot.maxBytes) {
            return UploadError(
                "The photo is ${jpeg.size / 1048576}MB even recompressed; the limit is " +
                    "${slot.maxBytes / 1048576L}MB.",
                permanent = false,
            )
        }

        // The signed POST: the slot's fields first, then the file. Only a 2xx
        // from S3 leads on to the photo_done commit.
        val form = MultipartBody.Builder(UUID.randomUUID().toString())
            .setType(MultipartBody.FORM)
        slot.fields.forEach { (name, value) -> form.addFormDataPart(name, value) }
        // The file part always goes out as check.jpg with type image/jpeg, whatever kind is.
        form.addFormDataPart("file", "check.jpg", jpeg.toRequestBody("image/jpeg".toMediaType()))
        val requestBody = form.build()

        val uploaded = try {
            val request = Request.Builder()
                .url(slot.url)
                .post(requestBody)
                .build()
            httpClient.newCall(request).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the caller's coroutine still ends as cancelled and does
            // not become an UploadError.
            throw e
        } catch (_: IOException) {
            return UploadError("The upload could not reach the server.", permanent = true)
        }
        // use closes the response on every path, including the early return below.
        uploaded.use { response ->
            if (!response.isSuccessful) {
                val code = response.code
                // Any other non-2xx code is shown as is, for example 403 gives "The upload was
                // rejected (403)."
                val message = if (code == 400) {
                    "S3 refused the signed upload. The slot may have expired — ask for the photo again."
                } else {
                    "The upload was rejected ($code)."
                }
                return UploadError(message, permanent = false)
            }
        }

        // Only key, kind and verified are always sent. Optional values are left out when null or
        // blank, and reportsMotion is sent only for kind "check".
        val body = buildJsonObject {
            put("key", slot.key)
            put("kind", kind)
            if (!checkId.isNullOrBlank()) put("checkId", checkId)
            if (burstIndex != null) put("burstIndex", burstIndex)
            if (!taskId.isNullOrBlank()) put("taskName", taskId)
            if (proofOfPresence != null) put("distanceM", proofOfPresence)
            put("verified", verified)
            if (!note.isNullOrBlank()) put("note", note)
            if (kind == "check") put("reportsMotion", reportsMotion)
        }
        val committed = SyncClient.sync(userToken, "photo_done", body)
        // Offline at this point comes after the file is already stored, so the user is told to
        // send again.
        return when (committed) {
            is SyncResult.Paired -> UploadSuccess
            is SyncResult.Failed -> UploadError(committed.error, permanent = false)
            is SyncResult.Offline -> UploadError(
                "The photo uploaded but the confirmation did not get through. " +
                    "Try sending again.",
                permanent = true,
            )
        }
    }
}
