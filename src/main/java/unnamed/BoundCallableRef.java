package unnamed;

/** A bound reference called with no arguments, its method's defaults standing in for the rest. */
public class BoundCallableRef extends CallableRef implements ConditionCheck {
    public BoundCallableRef(int arity, int flags, Class owner, Object receiver, String name, String signature) {
        // The arity is dropped; only the flags go on to the base.
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public Object evaluate() {
        return call();
    }
}
