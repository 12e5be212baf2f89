package unnamed

/** The block a snapshot flow reads its value with. */
typealias SnapshotBlock = Func0
