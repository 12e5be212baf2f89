package unnamed;

/** Index and range checks of list views, and the screens' body text and padding. */
public final class CommonUtils {
    public static void checkRange(int fromIndex, int toIndex, int size) {
        // toIndex may equal size, as the end is exclusive; 2 to 5 of size 5 passes, 2 to 6 does
        // not.
        if (fromIndex < 0 || toIndex > size) {
            throw new IndexOutOfBoundsException("fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: " + size);
        }
        // Checked after the bounds, so a range both out of bounds and reversed reports
        // IndexOutOfBounds.
        if (fromIndex > toIndex) {
            throw new IllegalArgumentException("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
        }
    }

    public static void checkIndex(int index, int size) {
        // index must lie from 0 to size - 1; with size 0 every index fails.
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("index: " + index + ", size: " + size);
        }
    }

    /** Body text in the theme's body style. */
    public static void bodyText(String text, UiModifier modifier, UiComposer composer, int changed) {
        TextStyling style = ((TextStyles) composer.consume(ThemeLocals.typography)).body;
        TextComponent.text(text, modifier, 0L, 0L, null, 0L, 0L, 0, false, 0, 0, style, composer, 0, 131070);
    }

    /** Outer padding in dp; bit 0 of the default mask leaves the horizontal one 0, bit 1 the vertical one. */
    public static UiModifier padding(UiModifier modifier, float horizontal, float vertical, int defaults) {
        return modifier.then(new FillModifier(3, (defaults & 1) != 0 ? 0.0f : horizontal, (defaults & 2) != 0 ? 0.0f : vertical));
    }
}
