package unnamed

/** A persistent map of an [OrderedSet]'s elements to their [Links]: put and remove give a new map. */
class LinkMap(private val map: Map<Any?, Links>) {
    fun get(key: Any?): Links? = map[key]

    fun containsKey(key: Any?) = key in map

    fun isEmpty() = map.isEmpty()

    /**
     * Leaves this map unchanged; putting an existing key replaces its links in the copy.
     */
    fun put(key: Any?, value: Links) = LinkMap(map + (key to value))

    fun remove(key: Any?) = LinkMap(map - key)
}
