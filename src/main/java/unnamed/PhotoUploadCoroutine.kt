/*
 * Runs one of two suspend jobs, picked by the constructor used. The first constructor sets
 * resumeMode 0 and uploads a processed bitmap. The second sets resumeMode 1 and either submits or
 * queues a capture request. Fields are shared between modes, so uriOrList, tagText and uploadState
 * hold different types in each. Each path casts them back, so invoke relies on resumeMode to pick
 * the path whose casts match.
 */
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
 * The scope argument is unused; both paths run as plain suspend calls.
 */
class PhotoUploadCoroutine : suspend (CoroutineScope) -> Unit {
    val captureMode: Int
    var bitmap: Bitmap? = null
    val rotation: Int
    val tagText: Any?
    val uriOrList: Serializable
    val uploadState: Any?
    val resumeMode: Int

    /**
     * Upload mode: uri is stored as the upload token, taskViewModel as uploadState and tagText as
     * the check id.
     */
    constructor(bitmap: Bitmap, rotation: Int, uri: String, taskViewModel: TaskViewModel, tagText: String, captureMode: Int) {
        this.resumeMode = 0
        this.bitmap = bitmap
        this.rotation = rotation
        this.uriOrList = uri
        this.uploadState = taskViewModel
        this.tagText = tagText
        this.captureMode = captureMode
    }

    /**
     * Capture mode: bitmap stays null, configHolder goes into tagText and controller into
     * uploadState.
     */
    constructor(list: ArrayList<Any?>, rotation: Int, captureMode: Int, configHolder: CaptureConfigHolder?, controller: CaptureController) {
        this.resumeMode = 1
        this.uriOrList = list
        this.rotation = rotation
        this.captureMode = captureMode
        this.tagText = configHolder
        this.uploadState = controller
    }

    override suspend fun invoke(scope: CoroutineScope) {
        if (resumeMode == 0) {
            invokePhotoUpload()
        } else {
            invokeCapture()
        }
    }

    private suspend fun invokePhotoUpload() {
        val tvm = uploadState as TaskViewModel

        // Falls back to the original bitmap when processing fails.
        val pickedBitmap: Bitmap? = runCatching {
            withContext(Dispatchers.Default, CopyToGallery(rotation, null, tvm, bitmap))
        }.getOrDefault(bitmap)

        // The gallery copy only runs for a burst's first photo (rotation holds the burst index in
        // this mode); its failure does not stop the upload.
        if (rotation == 0) {
            val copiedUri: Result<Uri?> = runCatching {
                withContext(Dispatchers.IO, GallerySaveBlock(0, null, tvm, pickedBitmap) as suspend CoroutineScope.() -> Uri?)
            }

            val failure = copiedUri.exceptionOrNull()
            if (failure != null) {
                Log.w("TaskApp", "gallery copy failed; upload continues", failure)
            }
        }

        val token = uriOrList as String
        val task: GeoTask? = tvm.task.value as GeoTask?
        val taskId: String? = task?.name
        val checkId = tagText as String
        val burstIndex = rotation
        val sensorManager = tvm.context.getSystemService("sensor") as? SensorManager
        // A missing sensor service also gives false.
        val hasAccelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null

        // The !! throws a NullPointerException when processing returns null, or when it fails
        // while bitmap is null.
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

        // Only a failed upload touches the lock's counter, and only when captureMode equals its
        // maxCount; for example, maxCount 3 with captureMode 3 raises counter by one.
        if (uploadResult is UploadFailure) {
            val attempts = tvm.lock
            if (captureMode == attempts.maxCount) {
                attempts.counter++
            }
        }
    }

    private suspend fun invokeCapture() {
        val controller = uploadState as CaptureController

        val request = CaptureUseCase(
            uriOrList as ArrayList<Any?>,
            rotation,
            captureMode,
            tagText as CaptureConfigHolder?
        )

        val cap = controller.useCaseCamera
        // A ready camera gets the request now, and the CompletionAction attached to the returned
        // deferred runs once it completes, whether it succeeds, fails or is cancelled.
        if (cap != null && cap.isReady()) {
            val deferred = controller.submitRequest(request, cap)
            deferred.invokeOnCompletion(CompletionAction(controller, deferred, request, cap, 4))
        } else {
            // No usable camera yet: queue the request for a later camera.
            val ownership = controller.requestMutex
            // The mutex guards pendingRequests, and unlocking in finally releases it even if add
            // throws.
            ownership.lock()
            try {
                controller.pendingRequests.add(request)
            } finally {
                ownership.unlock(null)
            }

            // The debug message is built only when the CXCP tag is loggable at DEBUG.
            if (DebugLog.isLoggable("CXCP", Log.DEBUG)) {
                Log.d(
                    "CXCP",
                    "StillCaptureRequestControl: useCaseCamera is null, $request will be retried with a future UseCaseCamera"
                )
            }
        }
    }
}
