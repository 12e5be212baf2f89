package unnamed

/** A rectangle by its edges, as Bounds. */
typealias BoundsRect = Bounds
