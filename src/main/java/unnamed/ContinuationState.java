package unnamed;

/** The state of a continued step: the result it was resumed with. */
public final class ContinuationState {
    /**
     * Untyped: holds whatever the step was last resumed with.
     */
    public Object result;
}
