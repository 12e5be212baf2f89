package unnamed;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** An observable value; a change runs a new pass of each composer that read it and is told to the apply observers. */
public class WritableState implements ReadableState {
    private Object value;
    /**
     * Copy-on-write so update can walk the readers outside the lock while getValue adds more.
     */
    private final Set<UiComposer> readers = new CopyOnWriteArraySet<>();

    public WritableState(Object value) {
        this.value = value;
    }

    @Override
    public synchronized Object getValue() {
        // Only a read made while a composer is current registers a reader; other reads add none.
        UiComposer reader = UiComposer.current;
        if (reader != null) {
            readers.add(reader);
        }
        SnapshotReader.recordRead(this);
        return value;
    }

    public void setValue(Object value) {
        update(null, value);
    }

    /** Sets value if the current one is expected (any, when expected is null); false otherwise. */
    public boolean update(Object expected, Object value) {
        synchronized (this) {
            // expected is compared by identity, not equals; null means no condition.
            if (expected != null && this.value != expected) {
                return false;
            }
            // An equal value counts as success but invalidates no reader and notifies no observer.
            if (Objects.equals(this.value, value)) {
                return true;
            }
            this.value = value;
        }
        // Readers are told after the lock is released; none is ever removed, so each stays
        // subscribed.
        for (UiComposer reader : readers) {
            reader.invalidate();
        }
        SnapshotGlobals.applied(Collections.singleton(this));
        return true;
    }

    public boolean compareAndSet(Object expected, Object value) {
        return update(expected, value);
    }
}
