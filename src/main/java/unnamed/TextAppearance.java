package unnamed;

/** TextStyling under the name the countdown screen uses. */
public final class TextAppearance extends TextStyling {
    /**
     * The size and style go unchanged to TextStyling; a null style is normal.
     */
    public TextAppearance(float size, FontStyleValue style) {
        super(size, style);
    }
}
