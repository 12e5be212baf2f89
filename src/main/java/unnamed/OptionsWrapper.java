package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;

/** A read-only copy of a set of options. */
public final class OptionsWrapper extends OptionSet {
    private OptionsWrapper(OptionSet source) {
        // The options are copied first, so later changes to source do not show; LinkedHashMap
        // keeps the source's iteration order.
        super(Collections.unmodifiableMap(new LinkedHashMap<>(source.options)));
    }

    public static OptionsWrapper from(OptionSet source) {
        return new OptionsWrapper(source);
    }
}
