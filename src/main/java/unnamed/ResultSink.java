package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Takes what a handler delivers or emits, in order, with the last delivery's marker. */
public final class ResultSink {
    public final List<Object> values = new ArrayList<>();
    public Object marker;

    public void deliver(Object payload, Object marker) {
        this.values.add(payload);
        // Only the latest marker is kept, and emit leaves it unchanged.
        this.marker = marker;
    }

    public void emit(Object value) {
        this.values.add(value);
    }
}
