package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted

/**
 * Base of a compiled suspend lambda written in Kotlin. Kotlin cannot extend kotlin's own
 * SuspendLambda (its invokeSuspend takes a Result), so its steps run in a [ContinuationCallback]
 * frame, which kotlin intercepts: each resume is dispatched on the context's dispatcher.
 */
abstract class SuspendLambdaBase(val arity: Int, completion: Continuation<Any?>?) : ResumeHandle {
    /**
     * Created once, so every resume of this instance goes through the same frame.
     */
    private val frame = ContinuationCallback(this, completion)

    /** A fresh instance of this lambda for one run, with its receiver value. */
    abstract fun create(continuation: Continuation<Any?>?, value: Any?): Continuation<Any?>

    /**
     * Runs the next step with o as the resumed value; may return COROUTINE_SUSPENDED.
     */
    abstract fun invokeSuspend(o: Any?): Any?

    override val context: CoroutineContext
        get() = frame.context

    override fun resumeWith(result: Result<Any?>) = frame.intercepted().resumeWith(result)
}
