package unnamed;

/** The local key of the size modifiers. */
public final class SizeLocals {
    public static final LocalKey key = new LocalKey(null);
}
