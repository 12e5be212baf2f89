package unnamed

/** Coordinator helpers. */
object CoordinatesUtil {
    /** The outermost ancestor of coordinator. */
    fun rootOf(coordinator: LayoutCoordinator): LayoutCoordinator {
        var root = coordinator
        while (true) {
            // Stops at the first coordinator with a null parent, so a root returns itself.
            root = root.parent ?: return root
        }
    }
}
