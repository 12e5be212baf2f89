package unnamed

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import com.barefootprotocol.app.BarefootSyncApp
import com.barefootprotocol.app.data.GeoTask
import com.barefootprotocol.app.data.SyncResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The app's view-model: the states the screens read, pairing, sync, the task and the task photo's upload. */
class TaskViewModel(@JvmField val context: BarefootSyncApp) {
    /**
     * With SupervisorJob, one failed launch does not cancel the others; with Main, every state
     * here is written on the main thread.
     */
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    /**
     * True while a work block runs, across its suspensions too.
     */
    @JvmField val busy = WritableState(false)
    @JvmField val uploading = WritableState(false)
    /** The last outcome shown to the user, a [Note]. */
    @JvmField val status = WritableState(null)
    /**
     * A warning for the task photo, set by takeTaskPhoto and kept apart from status.
     */
    @JvmField val note = WritableState(null)
    /** The current [GeoTask], null when there is none. */
    @JvmField val task = WritableState(null)
    /** The pending ShoeCheck and the newer ReleaseInfo the last sync brought, or null. */
    @JvmField val check = WritableState(null)
    @JvmField val release = WritableState(null)
    @JvmField val pushRegistered = WritableState(false)
    /** A pairing link's token waiting for "Replace pairing" or "Keep current pairing". */
    @JvmField val linkToken = WritableState(null)
    /**
     * Starts from the value the cache holds, so a saved pairing holds across a restart.
     */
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
        // Without a task, only the time is stamped.
        val task = task.value as GeoTask? ?: return lines
        lines.add(task.name)
        // No decimals are kept: 123.6 is stamped as "124 m from the place".
        distance(task)?.let { lines.add(String.format(Locale.US, "%.0f m from the place", it)) }
        return lines
    }

    /** The nearest the last fix may be to the task's place, in metres; null without a place or a fix. */
    private fun distance(task: GeoTask): Double? {
        // current() is null until a fix has arrived.
        val fix = (locationSource.state.value as LocationHolder).current()
        if (!task.hasLocation() || fix == null) return null
        // hasLocation() was checked above, so the !! on latitude and longitude rely on it.
        return ResultHelper.adjust(ResultHelper.distance(fix.latitude, fix.longitude, task.latitude!!, task.longitude!!), fix.accuracy)
    }

    /** The task's requirement rows: being at its place, once there is a fix. */
    fun requirements(): List<RequirementItem> {
        // No task or no fix gives no rows at all, not an unmet row.
        val metres = (task.value as GeoTask?)?.let(::distance) ?: return emptyList()
        val detail = if (metres <= ARRIVAL_METRES) "here" else String.format(Locale.US, "%.0f m away", metres)
        // Progress is ARRIVAL_METRES / metres capped at 1: 400 m gives 0.25, and 100 m or less
        // gives 1. At 0 m the division gives infinity, which the cap also turns into 1.
        return listOf(RequirementItem("At the place", detail, metres <= ARRIVAL_METRES, (ARRIVAL_METRES / metres).coerceAtMost(1.0).toFloat()))
    }

    /** A pairing link: its token pairs this phone, or, while paired to another, waits to be confirmed. */
    fun pairFromLink(link: Uri) {
        // A link without a token is ignored.
        val token = link.getQueryParameter("token") ?: return
        val current = (pairing.state.value as PairingInfo).id
        // A link with the token already paired does nothing. Another token only waits in
        // linkToken, so a link never replaces a pairing unasked.
        if (current == null) pair(token) else if (current != token) linkToken.value = token
    }

    /** Checks the token with the server; if it is known, stores it, registers push and syncs. */
    fun pair(token: String) = work {
        // This is cleared first, so the confirm prompt goes even when the check fails.
        linkToken.value = null
        when (val result = SyncClient.testSync(token)) {
            is SyncResult.Paired -> {
                // The token is saved only after the server has accepted it.
                context.cache.save(token)
                // A new token needs push registered again; sync() below does it while this is
                // false.
                pushRegistered.value = false
                pairing.state.value = PairingInfo(token)
                status.value = Note("Paired.", StatusLevel.Good)
                // If this sync fails, its failure note replaces "Paired.".
                sync(token)
            }
            else -> status.value = failure(result)
        }
    }

    /** Fetches the lock's state; [quiet] leaves the status alone when it works. */
    @JvmOverloads
    fun syncNow(quiet: Boolean = false) {
        // While unpaired, there is nothing to sync.
        val token = (pairing.state.value as PairingInfo).id ?: return
        work { if (sync(token) && !quiet) status.value = Note("Synced.", StatusLevel.Good) }
    }

    private suspend fun sync(token: String): Boolean {
        // Registration is tried again on every sync until it returns true.
        if (pushRegistered.value != true) pushRegistered.value = PushTokenRegistrar.fetchAndRegisterToken(context)
        val result = SyncClient.sync(token, "sync", JsonObject(emptyMap()))
        // On failure, task, check and release keep their last values.
        if (result !is SyncResult.Paired) {
            status.value = failure(result)
            return false
        }
        // show() also calls followTask after the task is set, so the service follows the new place
        // or stops.
        show(result.data)
        return true
    }

    private fun show(state: SyncResponse) {
        task.value = state.task
        check.value = state.check
        release.value = state.release
        followTask()
    }

    /** Follows the task's place with the location service while there is one and location is allowed. */
    fun followTask() {
        val place = task.value as GeoTask?
        if (place != null && place.hasLocation()) startLocationService(context, place.latitude!!, place.longitude!!) else stopLocationService(context)
    }

    /** Gives the task up: the server is told, then the task goes. */
    fun abandonTask(name: String) {
        val token = (pairing.state.value as PairingInfo).id ?: return
        work {
            // The task is cleared only once the server takes the abandon. A failure leaves the
            // task and the location service as they were.
            val result = SyncClient.sync(token, "abandon_task", JsonObject(mapOf("name" to JsonPrimitive(name))))
            if (result is SyncResult.Paired) {
                task.value = null
                stopLocationService(context)
                status.value = Note("Task given up. Your Keyholder is told.", StatusLevel.Good)
            } else {
                status.value = failure(result)
            }
        }
    }

    /** Forgets the pairing and what it brought. */
    fun unpair() {
        context.cache.save(null)
        pairing.state.value = PairingInfo(null)
        // note, busy and uploading are left as they are.
        for (state in listOf(task, check, release, status, linkToken)) state.value = null
        pushRegistered.value = false
        stopLocationService(context)
    }

    /** Stamps, saves and uploads a task photo (CaseLambda's task-photo block), noting when walking could not be told from driving. */
    fun takeTaskPhoto(bitmap: Bitmap) {
        // Before Android Q, activity recognition needs no runtime permission, so walking counts as
        // known there.
        val walkingKnown = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ||
            context.checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED
        note.value = if (walkingKnown) null else Note(NOT_ON_FOOT, StatusLevel.Warn)
        // This hands the launch's continuation to CaseLambda, which gives a result or the
        // suspended marker.
        scope.launch { suspendCoroutineUninterceptedOrReturn<Any?> { CaseLambda(this@TaskViewModel, bitmap, null).invoke(this, it) } }
    }

    /**
     * Any other result, Paired included, gives null, which clears the status.
     */
    private fun failure(result: SyncResult<*>) = when (result) {
        is SyncResult.Failed -> Note(result.error, StatusLevel.Bad)
        is SyncResult.Offline -> Note("Offline: the server could not be reached.", StatusLevel.Warn)
        else -> null
    }

    /**
     * busy goes back to false even when the block throws or is cancelled.
     */
    private fun work(block: suspend () -> Unit) {
        scope.launch {
            busy.value = true
            try {
                block()
            } finally {
                busy.value = false
            }
        }
    }

    /**
     * Uploads photo [burstIndex] of shoe check [checkId] with the pairing token (mode 0 of
     * [PhotoUploadCoroutine]); photo 0 begins a new check in [lock]. Does nothing while unpaired.
     */
    suspend fun uploadCheckPhoto(bitmap: Bitmap, checkId: String, burstIndex: Int) {
        val token = (pairing.state.value as PairingInfo).id ?: return
        // Photo 0 raises lock.maxCount and resets counter, so the later photos of the burst carry
        // the same maxCount.
        if (burstIndex == 0) { lock.maxCount++; lock.counter = 0 }
        // coroutineScope returns only when the upload and any children it launches have finished.
        coroutineScope(PhotoUploadCoroutine(bitmap, burstIndex, token, this, checkId, lock.maxCount))
    }

    /** Sends the task photo through [PhotoSubmitter], giving its [UploadResult]; [uploading] is true from here on. */
    fun upload(request: UploadRequest, continuation: Continuation<Any?>): Any? = suspend {
        uploading.update(null, true)
        // request.bitmap must be set; a null bitmap throws here.
        PhotoSubmitter.uploadPhoto(
            request.token, request.bitmap!!, request.task?.name, request.distance, true,
            request.note?.text, "task", request.checkId, null, false
        )
    }.startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        /** How near the place counts as there. */
        private const val ARRIVAL_METRES = 100.0
        /** The requirement an arrival leaves unmet without physical activity. */
        const val NOT_ON_FOOT = "Walking and driving cannot be told apart without physical activity"
    }
}
