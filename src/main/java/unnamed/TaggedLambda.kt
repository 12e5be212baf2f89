package unnamed

/** A scaffold's reaction to the insets its surface consumed (kind 22): the content keeps [insets], as none are consumed here. */
class TaggedLambda(kind: Int, private val holder: InsetsHolder, private val insets: WindowInsetsSpec) : Action1 {
    /**
     * consumed is ignored; holder always gets the same insets.
     */
    override fun invoke(consumed: Any?): Any? {
        holder.insets = insets
        return Unit
    }
}
