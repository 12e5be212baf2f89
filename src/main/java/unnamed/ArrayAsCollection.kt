package unnamed

/** An array seen as a collection, to copy into a list (kotlin's own is private); [isVarargs] tells it came from a vararg. */
class ArrayAsCollection(private val values: Array<out Any?>, val isVarargs: Boolean) : AbstractCollection<Any?>() {
    override val size get() = values.size

    /**
     * Iterates the array itself, not a copy, so later writes to it show through.
     */
    override fun iterator() = values.iterator()
}
