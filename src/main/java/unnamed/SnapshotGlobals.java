package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** The global snapshot state: its lock and the observers told when it advances. */
public final class SnapshotGlobals {
    public static final Object lock = new Object();
    public static List applyObservers = Collections.emptyList();
    /** The action of an advance that has nothing of its own to do. */
    public static final Func0 defaultAction = () -> UnitValue.INSTANCE;
    public static final Func0 initial = defaultAction;

    /** Runs action under the lock, then tells each apply observer (changed set, snapshot) of the apply. */
    public static Object advanceGlobal(Func0 action) {
        Object result;
        List observers;
        // Only action and the read of the list happen under the lock; the observers told are those
        // current when action ran.
        synchronized (lock) {
            result = action.invoke();
            observers = applyObservers;
        }
        // Observers run after the lock is released, so they can advance again or take the lock
        // without holding up other threads. An advance reports an empty changed set.
        tell(observers, Collections.emptySet());
        return result;
    }

    /** Tells each apply observer that the states in changed were written. */
    public static void applied(Set changed) {
        tell(applyObservers, changed);
    }

    private static void tell(List observers, Set changed) {
        for (Object observer : observers) {
            ((Action2) observer).invoke(changed, null);
        }
    }

    public static Object advance(Func0 action) {
        return advanceGlobal(action);
    }
}
