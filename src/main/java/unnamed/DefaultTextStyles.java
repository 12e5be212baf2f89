/*
 * Exposes shared text style tokens and a default shape token as constants copied from StyleTokens
 * when the class loads.
 */
package unnamed;

public abstract class DefaultTextStyles {
    public static final StyleToken bodyTextStyle = StyleTokens.bodyTextStyle;
    public static final StyleToken headlineStyle = StyleTokens.headlineStyle;
    public static final StyleToken labelStyle = StyleTokens.labelStyle;
    public static final StyleToken titleStyle = StyleTokens.titleStyle;
    public static final StyleToken displayStyle = StyleTokens.displayStyle;
    public static final StyleToken captionStyle = StyleTokens.captionStyle;
    public static final StyleToken subtitleStyle = StyleTokens.subtitleStyle;
    public static final StyleToken overlineStyle = StyleTokens.overlineStyle;
    public static final ShapeToken shapeDefault = StyleTokens.shapeDefault;

    static {
        // The range check tests the constant 100, which lies inside [0, 100], so the failure call
        // is not reached during class initialization.
        if (100.0f < 0.0f || 100.0f > 100.0f) {
            ArgumentErrors.fail("The percent should be in the range of [0, 100]");
        }
    }
}
