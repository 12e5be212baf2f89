package unnamed;

/** A function held for a modifier element, by kind (1: a size element's callback). */
public final class CallbackWrapper {
    public final int kind;
    public final Func0 function;

    /**
     * The function is kept as given and is not called here.
     */
    public CallbackWrapper(int kind, Func0 function) {
        this.kind = kind;
        this.function = function;
    }
}
