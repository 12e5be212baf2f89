package unnamed

/** A node of the nested-scroll chain that answers flings, or points at the node that does. */
interface NestedScrollNode {
    /** The node that answers for this one now, or null while there is none. */
    fun resolveNode(): NestedScrollNode?

    suspend fun preFling(available: Velocity): Velocity

    /**
     * Called after the fling, with the velocity consumed and the velocity still available.
     */
    suspend fun postFling(consumed: Velocity, available: Velocity): Velocity
}
