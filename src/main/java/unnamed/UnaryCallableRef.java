package unnamed;

/** A bound reference to a method of one argument. */
public final class UnaryCallableRef extends CallableRef implements UnaryAction {
    public UnaryCallableRef(int arity, Object receiver, Class owner, String name, String signature, int flags, int kind) {
        super(receiver, owner, name, signature, flags);
    }

    /**
     * Both apply and the inherited invoke end in call with the one argument.
     */
    @Override
    public Object apply(Object value) {
        return call(value);
    }
}
