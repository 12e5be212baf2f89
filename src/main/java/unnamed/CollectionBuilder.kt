package unnamed

/** A list being built, read-only once built; [EMPTY] is the shared empty one. */
class CollectionBuilder(initialCapacity: Int) : AbstractMutableList<Any?>() {
    private val items = ArrayList<Any?>(initialCapacity)

    /**
     * Once true, every change throws UnsupportedOperationException, though reads still work.
     */
    var isReadOnly = false

    val count get() = size

    override val size get() = items.size

    override fun get(index: Int): Any? = items[index]

    // Every other change (add, remove, clear, iterators, sublists) comes down to these three.
    override fun add(index: Int, element: Any?) {
        checkMutable()
        items.add(index, element)
    }

    override fun removeAt(index: Int): Any? {
        checkMutable()
        return items.removeAt(index)
    }

    override fun set(index: Int, element: Any?): Any? {
        checkMutable()
        return items.set(index, element)
    }

    fun checkMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    companion object {
        /**
         * Being shared, EMPTY is made read-only at once, so adding to it throws.
         */
        @JvmField val EMPTY = CollectionBuilder(0).apply { isReadOnly = true }
    }
}
