package unnamed

/** Marks the end of an [OrderedSet]'s chain of links. */
object LinkMarker {
    /**
     * Compared by identity. Null cannot mark the end, because null can be an element.
     */
    @JvmField val END = Any()
}
