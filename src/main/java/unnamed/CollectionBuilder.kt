package unnamed

/** A list being built, read-only once built; [EMPTY] is the shared empty one. */
class CollectionBuilder(initialCapacity: Int) : ArrayList<Any?>(initialCapacity) {
    var isReadOnly = false

    val count get() = size

    fun checkMutable() {
        if (isReadOnly) throw UnsupportedOperationException()
    }

    companion object {
        @JvmField val EMPTY = CollectionBuilder(0).apply { isReadOnly = true }
    }
}
