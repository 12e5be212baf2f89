package unnamed;

/** A Func1 whose implementers and callers name the call apply. */
public interface UnaryAction extends Func1 {
    Object apply(Object value);

    /**
     * Func1's invoke forwards to apply, so implementers write only apply.
     */
    @Override
    default Object invoke(Object value) {
        return apply(value);
    }
}
