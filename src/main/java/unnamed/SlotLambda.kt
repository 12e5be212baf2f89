package unnamed

/** One of a scaffold's slots (kind 2 the bottom bar, 3 the floating button, 4 the top bar): runs its block. */
class SlotLambda(kind: Int, private val block: Action2) : Action2 {
    /**
     * Passes 0 as changed whatever the caller gave, so the block sees no changed flags.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? = block.invoke(composer, 0)
}
