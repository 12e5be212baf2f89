package unnamed;

/** Sizes under the name the pairing and countdown screens use. */
public final class SizeModifiers extends Sizes {
    /**
     * The same instance as Sizes.FILL_WIDTH, so identity checks on either name match.
     */
    public static final FillModifier fillWidth = FILL_WIDTH;
}
