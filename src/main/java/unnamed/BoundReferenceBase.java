package unnamed;

/** kotlin's callable reference with a bound receiver; flag bit 1 marks a top-level callable. */
public abstract class BoundReferenceBase extends kotlin.jvm.internal.CallableReference {
    public BoundReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 1 of the flags is read; the other bits are ignored.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }
}
