package unnamed

/** A persistent insertion-ordered set: its [first] and [last] elements and each element's [Links]. */
class OrderedSet(@JvmField val first: Any?, @JvmField val last: Any?, @JvmField val links: LinkMap) {
    fun isEmpty() = links.isEmpty()

    /** This set without element, its neighbours linked to each other. */
    fun minus(element: Any?): OrderedSet {
        // An element not in the set returns this set unchanged.
        val gone = links.get(element) ?: return this
        val end = LinkMarker.END
        var map = links.remove(element)
        // The previous neighbour's next now skips to gone.next, and that neighbour's own previous
        // link is kept.
        if (gone.previous !== end) map = map.put(gone.previous, Links(map.get(gone.previous)!!.previous, gone.next))
        if (gone.next !== end) map = map.put(gone.next, Links(gone.previous, map.get(gone.next)!!.next))
        // Removing the head makes gone.next the new first, and removing the tail makes
        // gone.previous the new last. Removing the only element leaves both as END.
        return OrderedSet(if (gone.previous === end) gone.next else first, if (gone.next === end) gone.previous else last, map)
    }

    companion object {
        @JvmField val EMPTY = OrderedSet(LinkMarker.END, LinkMarker.END, LinkMap(emptyMap()))
    }
}
