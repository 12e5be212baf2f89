package unnamed

import android.graphics.Bitmap
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.util.Log
import com.barefootprotocol.app.data.GeoTask
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs in one of two modes picked by the constructor: 0 uploads a photo, 1 submits a capture
 * request. The shared fields hold different types per mode, and the casts below rely on that.
 */
class PhotoUploadCoroutine : suspend (CoroutineScope) -> Unit {
    val captureMode: Int
    var bitmap: Bitmap? = null
    val rotation: Int
    val checkIdOrConfig: Any?
    val tokenOrList: Serializable
    val viewModelOrController: Any?
    val mode: Int

    constructor(bitmap: Bitmap, burstIndex: Int, token: String, taskViewModel: TaskViewModel, checkId: String, captureMode: Int) {
        this.mode = 0
        this.bitmap = bitmap
        this.rotation = burstIndex
        this.tokenOrList = token
        this.viewModelOrController = taskViewModel
        this.checkIdOrConfig = checkId
        this.captureMode = captureMode
    }

    /**
     * Capture mode leaves bitmap null. tokenOrList, checkIdOrConfig and viewModelOrController hold the
     * list, config holder and controller.
     */
    constructor(list: ArrayList<Any?>, rotation: Int, captureMode: Int, configHolder: CaptureConfigHolder?, controller: CaptureController) {
        this.mode = 1
        this.tokenOrList = list
        this.rotation = rotation
        this.captureMode = captureMode
        this.checkIdOrConfig = configHolder
        this.viewModelOrController = controller
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (mode == 0) {
            invokePhotoUpload()
        } else {
            invokeCapture()
        }
    }

    private suspend fun invokePhotoUpload() {
        val viewModel = viewModelOrController as TaskViewModel

        // Falls back to the original bitmap when processing fails.
        val pickedBitmap: Bitmap? = runCatching {
            // Keeps the bitmap returned by the Default-dispatcher step as the one that is
            // uploaded.
            withContext(Dispatchers.Default, CopyToGallery(rotation, null, viewModel, bitmap))
        }.getOrDefault(bitmap)

        // The gallery copy only runs for a burst's first photo (rotation holds the burst index in
        // this mode); its failure does not stop the upload.
        if (rotation == 0) {
            val copiedUri: Result<Uri?> = runCatching {
                withContext(Dispatchers.IO, GallerySaveBlock(0, null, viewModel, pickedBitmap) as suspend CoroutineScope.() -> Uri?)
            }

            val failure = copiedUri.exceptionOrNull()
            if (failure != null) {
                // The failure is only logged, so the upload below still runs without a gallery
                // copy.
                Log.w("TaskApp", "gallery copy failed; upload continues", failure)
            }
        }

        val token = tokenOrList as String
        val task: GeoTask? = viewModel.task.value as GeoTask?
        // Null when no task is loaded; the upload proceeds without a task name.
        val taskId: String? = task?.name
        val checkId = checkIdOrConfig as String
        val burstIndex = rotation
        val sensorManager = viewModel.context.getSystemService("sensor") as? SensorManager
        // A missing sensor service also gives false.
        val hasAccelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

        val uploadResult = PhotoSubmitter.uploadPhoto(
            token,
            pickedBitmap!!,
            taskId,
            null,
            true,
            null,
            "check",
            checkId,
            burstIndex,
            hasAccelerometer
        )

        // The counter moves only on a failed upload and only when captureMode equals maxCount.
        if (uploadResult is UploadFailure) {
            val attempts = viewModel.lock
            if (captureMode == attempts.maxCount) {
                attempts.counter++
            }
        }
    }

    private suspend fun invokeCapture() {
        val controller = viewModelOrController as CaptureController

        val request = CaptureUseCase(
            tokenOrList as ArrayList<Any?>,
            rotation,
            captureMode,
            checkIdOrConfig as CaptureConfigHolder?
        )

        val camera = controller.useCaseCamera
        // Submits only to a camera that exists and reports ready; otherwise the request is queued.
        if (camera != null && camera.isReady()) {
            val deferred = controller.submitRequest(request, camera)
            deferred.invokeOnCompletion(CompletionAction(controller, deferred, request, camera, 4))
        } else {
            // No usable camera yet: queue the request for a later camera.
            val ownership = controller.requestMutex
            ownership.lock()
            // The lock covers only the add, and finally releases it even if the add throws.
            try {
                controller.pendingRequests.add(request)
            } finally {
                ownership.unlock(null)
            }

            if (DebugLog.isLoggable("CXCP", Log.DEBUG)) {
                Log.d(
                    "CXCP",
                    "StillCaptureRequestControl: useCaseCamera is null, $request will be retried with a future UseCaseCamera"
                )
            }
        }
    }
}
