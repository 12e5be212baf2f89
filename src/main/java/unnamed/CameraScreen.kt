package unnamed

import com.barefootprotocol.app.data.ShoeCheck
import kotlinx.coroutines.launch

/**
 * The camera screen: while open it records the phone's motion and takes the photos through the
 * capture controller, a burst for a shoe check (kind 0) or one for the task (kind 1), then hands
 * them to the view-model and closes.
 */
class CameraScreen(private val vm: TaskViewModel, private val kind: Int, private val open: WritableState) : Action2 {
    override fun invoke(composer: Any?, changed: Any?): Any? {
        Helpers.heading(if (kind == 0) "Shoe check photo" else "Task photo", composer as UiComposer, 0)
        CommonUtils.bodyText("Hold still\u2026", null, composer, 0)
        return Unit
    }

    /** Shows the screen and takes the photos. */
    fun take() {
        // Setting the state to this screen shows it; setting it back to null closes it.
        open.value = this
        vm.scope.launch {
            val motion = MotionSensorHolder(vm.context)
            motion.start()
            val controller = CaptureController()
            // Each config takes one 1280 by 960 surface, so a check asks for BURST configs and a
            // task for one.
            val configs = ArrayList<Any?>(List(if (kind == 0) BURST else 1) { CaptureConfigItem(listOf(SessionSurface(1280, 960)), null, 2, emptyList<Any>(), null) })
            // Asked before the camera is ready, the request is queued and goes out when it is set.
            PhotoUploadCoroutine(configs, 0, kind, null, controller).invoke(this)
            // single() throws unless exactly one request is queued, so the controller must still
            // have no camera here.
            val request = controller.pendingRequests.single()
            // If this camera reports ready, the queued request is sent now; otherwise the await
            // below keeps waiting.
            controller.setCamera(UseCaseCamera(PlaceholderCamera()))
            val photos = request.result.await()
            motion.stopAndSummarize()
            open.value = null
            val check = vm.check.value as ShoeCheck?
            if (kind == 1 || check == null) {
                vm.takeTaskPhoto(photos[0])
                return@launch
            }
            // busy stays true across every upload and until the status note is set.
            vm.busy.value = true
            photos.forEachIndexed { index, photo -> vm.uploadCheckPhoto(photo, check.id, index) }
            // Photo 0 began the check's count of failed uploads.
            val failed = vm.lock.counter
            vm.status.value = if (failed == 0) Note("Check photos sent to your Keyholder.", StatusLevel.Good)
            else Note("$failed of ${photos.size} check photos did not upload.", StatusLevel.Bad)
            vm.busy.value = false
        }
    }

    private companion object {
        /** The photos a shoe check takes. */
        const val BURST = 3
    }
}
