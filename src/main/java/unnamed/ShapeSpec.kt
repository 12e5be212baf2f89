package unnamed

/** A shape, as Selector. */
typealias ShapeSpec = Selector
