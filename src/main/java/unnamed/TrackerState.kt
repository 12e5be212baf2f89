package unnamed

/** A tracker's state, by kind. */
class TrackerState(val kind: Int)
