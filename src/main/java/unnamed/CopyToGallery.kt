package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A check photo's copy stamped with the view-model's overlay lines, as [StampBlock] stamps the task photo. */
class CopyToGallery(
    burstIndex: Int,
    continuation: Continuation<*>?,
    private val viewModel: TaskViewModel,
    private val bitmap: Bitmap?
) : suspend (CoroutineScope) -> Bitmap {
    /**
     * The !! throws NullPointerException when no bitmap was given, and StampBlock's result is cast
     * to Bitmap.
     */
    override suspend fun invoke(scope: CoroutineScope): Bitmap =
        StampBlock(bitmap!!, viewModel.overlayLines(null), viewModel, null).invoke(scope, null) as Bitmap
}
