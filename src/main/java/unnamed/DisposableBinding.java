package unnamed;

/** A state derived from calculation, with its comparison policy (null: the default). */
public final class DisposableBinding {
    public final Action calculation;
    /**
     * A null policy leaves the default comparison to decide when a value has changed.
     */
    public final Object policy;

    public DisposableBinding(Action calculation, Object policy) {
        this.calculation = calculation;
        this.policy = policy;
    }
}
