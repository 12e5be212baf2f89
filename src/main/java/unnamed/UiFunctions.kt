package unnamed

/** Small UI maths. */
object UiFunctions {
    /** [modifier], having run [block] on the insets consumed, none here. */
    fun applyBlock(modifier: UiModifier, block: Action1): UiModifier {
        // block always gets null, and the modifier comes back as given.
        block.invoke(null)
        return modifier
    }

    /** The value fraction of the way from start to stop. */
    fun lerp(start: Float, stop: Float, fraction: Float): Float = (1 - fraction) * start + fraction * stop
}
