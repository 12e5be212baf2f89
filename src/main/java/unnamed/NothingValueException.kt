package unnamed

/** Thrown where a call that never returns has returned. */
class NothingValueException : RuntimeException()
