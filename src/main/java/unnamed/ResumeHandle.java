package unnamed;

import kotlin.coroutines.Continuation;

/** A continuation of this code's compiled suspend functions: kotlin's own Continuation. */
public interface ResumeHandle extends Continuation<Object> {
}
