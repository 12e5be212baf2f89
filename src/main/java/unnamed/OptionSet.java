package unnamed;

import java.util.Map;

/** A set of options, each value read back by its key. */
public class OptionSet {
    /**
     * The map is kept as given, not copied, so later changes to it show here.
     */
    public final Map<Object, Object> options;

    public OptionSet(Map<Object, Object> options) {
        this.options = options;
    }
}
