package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Runs when a capture's deferred completes. Kind 4, the only one built, hands the photos or the
 * failure on to the request's result; the controller and camera are not needed for it.
 */
class CompletionAction(
    controller: CaptureController,
    private val deferred: Deferred<List<Bitmap>>,
    private val request: CaptureUseCase,
    camera: UseCaseCamera,
    kind: Int
) : (Throwable?) -> Unit {
    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke(cause: Throwable?) {
        // With cause null the deferred completed normally, so getCompleted returns its photos
        // instead of throwing.
        if (cause == null) request.result.complete(deferred.getCompleted()) else request.result.completeExceptionally(cause)
    }
}
