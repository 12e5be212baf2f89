package unnamed;

/** A set of objects. */
public final class ObjectSet extends java.util.HashSet<Object> {}
