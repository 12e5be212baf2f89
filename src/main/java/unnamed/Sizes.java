package unnamed;

/** Size modifiers: fill the width, or a fixed height or width in dp. */
public class Sizes {
    public static final FillModifier FILL_WIDTH = new FillModifier(0, 0.0f, 0.0f);

    /**
     * height chains onto modifier; width starts fresh, so its callers chain it themselves.
     */
    public static UiModifier height(UiModifier modifier, float dp) {
        return modifier.then(new FillModifier(1, 0.0f, dp));
    }

    public static UiModifier width(float dp) {
        return new FillModifier(2, dp, 0.0f);
    }
}
