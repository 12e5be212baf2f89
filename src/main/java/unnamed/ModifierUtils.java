package unnamed;

/** Modifiers made from a layout scope. */
public final class ModifierUtils {
    /** The modifier padded by the scaffold's content padding. */
    public static UiModifier applyScope(UiModifier modifier, DirectionsScreenView padding) {
        // Only the scope's horizontal and vertical padding are used.
        return CommonUtils.padding(modifier, padding.horizontal, padding.vertical, 0);
    }
}
