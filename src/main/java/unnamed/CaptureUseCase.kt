package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CompletableDeferred

/** A still-capture request: the capture configs to run, with the rotation, mode and output it was asked with. */
data class CaptureUseCase(
    val captureConfigs: ArrayList<Any?>,
    val rotation: Int,
    val captureMode: Int,
    val configHolder: CaptureConfigHolder?
) {
    /** The photos the request yields, one a surface, or its failure. */
    val result = CompletableDeferred<List<Bitmap>>()
}
