package unnamed;

import java.util.LinkedHashMap;

/** A set of options that can still be added to. */
public final class EditableOptions extends OptionSet {
    private EditableOptions() {
        super(new LinkedHashMap<>());
    }

    public static EditableOptions create() {
        return new EditableOptions();
    }

    public final void insertOption(Object key, Object value) {
        // A repeated key replaces its value but keeps its first position.
        options.put(key, value);
    }
}
