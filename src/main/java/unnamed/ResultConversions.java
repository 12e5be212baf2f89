package unnamed;

import java.util.ArrayList;

/** Turns a result stream into the list of its values. */
public final class ResultConversions {
    /** A finished stream is refused unless allowFinished. */
    public static Object convert(ResultStream stream, boolean allowFinished) {
        Checks.checkState("Stream already finished", allowFinished || !stream.finished);
        // Returns a copy, so later additions to the stream do not show in it.
        return new ArrayList<>(stream.items);
    }
}
