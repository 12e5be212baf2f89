package unnamed;

/** A bound reference to a method of no arguments, as BoundCallableRef with its arguments in another order. */
public final class NullaryCallableRef extends BoundCallableRef {
    public NullaryCallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        // kind is dropped, and flags and owner are moved ahead of receiver for the superclass.
        super(arity, flags, owner, receiver, name, signature);
    }
}
