package unnamed;

/** A value callback; kind 15, the only one built, queues an add of the value for the request. */
public final class IndexedCallback implements ValueCallback {
    public final ChangeRecorder recorder;
    public final TrackedEntry request;

    public IndexedCallback(int kind, ChangeRecorder recorder, TrackedEntry request) {
        this.recorder = recorder;
        this.request = request;
    }

    @Override
    public Object invoke(Object value) {
        // Only queues the add; nothing is changed here.
        recorder.pendingActions.add(new AddAction(request, value));
        return UnitValue.INSTANCE;
    }
}
