package unnamed;

/** Map helpers the recorders call by name. */
public final class TimestampUtilsKt {
    /**
     * A new ObjectMap on every call.
     */
    public static ObjectMap newMap() {
        return new ObjectMap();
    }

    public static void add(ObjectMap map, Object key, Object value) {
        map.put(key, value);
    }

    public static void remove(ObjectMap map, Object key) {
        map.remove(key);
    }
}
