package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Still-capture request control: sends requests to the ready camera, and queues them while there is none. */
class CaptureController {
    val requestMutex = Mutex()
    val pendingRequests = ArrayList<CaptureUseCase>()
    var useCaseCamera: UseCaseCamera? = null
        private set

    /** Sets the camera; once it is ready, the requests queued while there was none go to it. */
    suspend fun setCamera(camera: UseCaseCamera?) {
        useCaseCamera = camera
        if (camera == null || !camera.isReady()) return
        // The queue is copied and cleared under the lock, so capture runs outside it and each
        // request is sent once.
        val queued = requestMutex.withLock { ArrayList(pendingRequests).also { pendingRequests.clear() } }
        for (request in queued) {
            val deferred = submitRequest(request, camera)
            // Hands this deferred's photos or failure on to the request's own result.
            deferred.invokeOnCompletion(CompletionAction(this, deferred, request, camera, 4))
        }
    }

    /** Runs each capture config of the request on the camera; the deferred holds all the photos or the failure. */
    fun submitRequest(request: CaptureUseCase, camera: UseCaseCamera): Deferred<List<Bitmap>> =
        CompletableDeferred<List<Bitmap>>().apply {
            // Captures run here before the deferred is returned; any exception becomes its
            // failure, so it is already complete.
            completeWith(runCatching { request.captureConfigs.flatMap { camera.capture(it as CaptureConfigItem) } })
        }
}
