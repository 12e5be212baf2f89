package unnamed

import kotlin.coroutines.CoroutineContext

/** A context element giving animations their duration scale. */
interface AnimationScaleElement : CoroutineContext.Element {
    val scaleFactor: Float

    /**
     * Every implementation shares one key, so a context holds at most one scale.
     */
    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<AnimationScaleElement>
}
