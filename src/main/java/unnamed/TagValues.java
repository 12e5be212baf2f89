package unnamed;

import android.util.ArrayMap;

/** A capture's tags by name. */
public final class TagValues {
    public final ArrayMap tags;

    /**
     * Keeps the map passed in, so later changes to it show here.
     */
    public TagValues(ArrayMap tags) {
        this.tags = tags;
    }
}
