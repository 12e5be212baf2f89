package unnamed

/** Reads outcomes that may be a [ResultFailure]. */
object Results {
    @JvmStatic
    fun exceptionOrNull(value: Any?): Throwable? = (value as? ResultFailure)?.exception
}
