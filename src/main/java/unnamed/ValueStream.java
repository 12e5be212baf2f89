package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** WritableState under the name some callers use; [changes] gives its values as a flow to collect. */
public final class ValueStream extends WritableState {
    public final MutableStateFlow<Object> changes;

    public ValueStream(Object value) {
        super(value);
        // Starts at the same value as the state, so a collector sees it at once.
        changes = StateFlowKt.MutableStateFlow(value);
    }

    @Override
    public boolean update(Object expected, Object value) {
        boolean done = super.update(expected, value);
        // Only an accepted update is pushed, so the flow never shows a refused value.
        if (done) {
            changes.setValue(value);
        }
        return done;
    }
}
