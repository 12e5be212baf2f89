package unnamed;

/** The font styles the screens pass. */
public final class FontStyles {
    /**
     * Value 1 is the one FontResolver maps to italic.
     */
    public static final FontStyleValue ITALIC = new FontStyleValue(1);
}
