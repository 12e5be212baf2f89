package unnamed;

import android.util.ArrayMap;

/** Makes the empty tag set a new capture configuration starts from. */
public final class OptionsFactory {
    public static TagValues create() {
        // Every call makes a new ArrayMap, so no two results start on the same map.
        return new TagValues(new ArrayMap());
    }
}
