/*
 * Passes each argument straight through to TextComponent.text, so a view is emitted into the
 * composer's open node.
 */
package unnamed;

/** TextComponent.text under the name some screens use. */
public final class TextKit {
    /**
     * The defaults mask works as in TextComponent.text: a set bit replaces colour, font style or
     * style with the theme's value.
     */
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontStyleValue fontStyle, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyling style, UiComposer composer, int changed, int defaults) {
        TextComponent.text(text, modifier, color, fontSize, fontStyle, letterSpacing, lineHeight, overflow, softWrap, maxLines, minLines, style, composer, changed, defaults);
    }
}
