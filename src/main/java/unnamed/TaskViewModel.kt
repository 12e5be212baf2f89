package unnamed

import android.graphics.Bitmap
import com.barefootprotocol.app.BarefootSyncApp
import com.barefootprotocol.app.data.GeoTask
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.coroutineScope

/** The app's view-model: the states the screens read and the task photo's upload. */
class TaskViewModel(@JvmField val context: BarefootSyncApp) {
    @JvmField val busy = WritableState(false)
    @JvmField val uploading = WritableState(false)
    /** The last outcome shown to the user, a [Note]. */
    @JvmField val status = WritableState(null)
    @JvmField val note = WritableState(null)
    /** The current [GeoTask], null when there is none. */
    @JvmField val task = WritableState(null)
    @JvmField val pairing = StateSource(PairingInfo(context.cache.userPubkey.value.password))
    @JvmField val locationSource = StateSource(LocationHolder(null))
    @JvmField val lock = CheckAttempts()

    init {
        // TaskLocationService hands its fixes to this state through the application.
        context.locationSource = locationSource.state
    }

    /** The lines stamped on a photo: the time ([at], or now when null), the task, its distance. */
    fun overlayLines(at: Date?): List<String> {
        val lines = mutableListOf(SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(at ?: Date()))
        val task = task.value as GeoTask? ?: return lines
        lines.add(task.name)
        val fix = (locationSource.state.value as LocationHolder).current()
        if (task.hasLocation() && fix != null) {
            val metres = ResultHelper.adjust(
                ResultHelper.distance(fix.latitude, fix.longitude, task.latitude!!, task.longitude!!), fix.accuracy
            )
            lines.add(String.format(Locale.US, "%.0f m from the place", metres))
        }
        return lines
    }

    /** Sends the task photo through [PhotoSubmitter], giving its [UploadResult]; [uploading] is true from here on. */
    fun upload(request: UploadRequest, continuation: Continuation<Any?>): Any? = suspend {
        uploading.update(null, true)
        PhotoSubmitter.uploadPhoto(
            request.token, request.bitmap!!, request.task?.name, request.distance, true,
            request.note?.text, "task", request.checkId, null, false
        )
    }.startCoroutineUninterceptedOrReturn(continuation)

    /**
     * Uploads photo [burstIndex] of shoe check [checkId] with the pairing token (mode 0 of
     * [PhotoUploadCoroutine]); photo 0 begins a new check in [lock]. Does nothing while unpaired.
     */
    suspend fun uploadCheckPhoto(bitmap: Bitmap, checkId: String, burstIndex: Int) {
        val token = (pairing.state.value as PairingInfo).id ?: return
        if (burstIndex == 0) { lock.maxCount++; lock.counter = 0 }
        coroutineScope(PhotoUploadCoroutine(bitmap, burstIndex, token, this, checkId, lock.maxCount))
    }
}
