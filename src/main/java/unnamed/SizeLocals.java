package unnamed;

/** The local key of the size modifiers. */
public final class SizeLocals {
    public static final LocalKeyRef key = new LocalKeyRef();
}
