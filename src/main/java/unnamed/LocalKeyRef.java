package unnamed;

/** A key under which a composition-local value is provided and read. */
public final class LocalKeyRef {}
