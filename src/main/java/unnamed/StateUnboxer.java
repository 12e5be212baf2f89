package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.JobSupportKt;

/** Reads a job's final state: its value, or a FailedState for an error. */
public final class StateUnboxer {
    public static Object unbox(Object state) {
        Object value = JobSupportKt.unboxState(state);
        // A CompletedExceptionally that is not a FailedState is wrapped with its cause; a
        // FailedState passes through as is.
        if (value instanceof CompletedExceptionally && !(value instanceof FailedState)) {
            return new FailedState(((CompletedExceptionally) value).cause, false);
        }
        return value;
    }
}
