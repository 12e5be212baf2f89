package unnamed;

/** Modifier steps the composer runs before a node takes its modifier. */
public final class ModifierTools {
    /** The stand-in's modifiers need no composing, so the modifier is its own result. */
    public static UiModifier materialize(UiComposer composer, UiModifier modifier) {
        // The modifier is returned as is, so callers get back the very same object.
        return modifier;
    }
}
