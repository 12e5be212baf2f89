package unnamed

/** A failed outcome held as a value, in place of a result. */
class ResultFailure(@JvmField val exception: Throwable)
