/*
 * Fixes the theme's text style sizes in sp, from 11 for the overline up to 36 for display, and its
 * default corner as a zero dp size.
 */
package unnamed;

/** The theme's text style tokens and its default corner. */
public final class StyleTokens {
    public static final StyleToken bodyTextStyle = new StyleToken(16.0f);
    public static final StyleToken headlineStyle = new StyleToken(24.0f);
    public static final StyleToken labelStyle = new StyleToken(14.0f);
    public static final StyleToken titleStyle = new StyleToken(22.0f);
    public static final StyleToken displayStyle = new StyleToken(36.0f);
    public static final StyleToken captionStyle = new StyleToken(12.0f);
    /**
     * Subtitle shares body text's 16 sp, so the two differ only by name.
     */
    public static final StyleToken subtitleStyle = new StyleToken(16.0f);
    public static final StyleToken overlineStyle = new StyleToken(11.0f);
    /** A square corner. */
    public static final ShapeToken shapeDefault = new ShapeToken(0.0f, false);
}
