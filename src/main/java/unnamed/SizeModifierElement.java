package unnamed;

/** A modifier element that reports its measured size to receiver. */
public final class SizeModifierElement {
    public final CallbackWrapper callback;
    public final Func1 receiver;
    public final InspectorDefaults inspector;

    /**
     * Keeps all three as given; receiver is the one told each measured size.
     */
    public SizeModifierElement(CallbackWrapper callback, Func1 receiver, InspectorDefaults inspector) {
        this.callback = callback;
        this.receiver = receiver;
        this.inspector = inspector;
    }
}
