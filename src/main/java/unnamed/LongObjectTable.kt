package unnamed

/** A table of values under long keys: size entries in keys and values. */
class LongObjectTable(val size: Int, val keys: LongArray, val values: Array<Any?>)
