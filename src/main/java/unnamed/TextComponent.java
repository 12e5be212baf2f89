package unnamed;

import android.graphics.Typeface;
import android.widget.TextView;

/** Text: a TextView with the text, and the colour, size and italic its arguments or style give. */
public final class TextComponent {
    // The default mask's bits follow the toolkit's whole text parameter list: colour is bit 2,
    // font style bit 6 and style bit 17; the parameters between are not modelled.
    public static void text(String text, UiModifier modifier, long color, long fontSize, FontStyleValue fontStyle, long letterSpacing, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines, TextStyling style, UiComposer composer, int changed, int defaults) {
        // With bit 17 set, the theme's body style replaces the style argument, which may then be
        // null.
        TextStyling shown = (defaults & 0x20000) == 0 ? style : ((TextStyles) composer.consume(ThemeLocals.typography)).body;
        // With bit 6 set, the font style comes from the style chosen above.
        FontStyleValue font = (defaults & 0x40) == 0 ? fontStyle : shown.style;
        TextView view = new TextView(composer.context);
        view.setText(text);
        view.setTextSize(shown.size);
        // Only styleValue 1 gives italic; any other value keeps the normal face.
        if (font != null && font.styleValue == 1) {
            view.setTypeface(null, Typeface.ITALIC);
        }
        if ((defaults & 4) == 0) {
            // The cast keeps the low 32 bits of the long, the ARGB int colour.
            view.setTextColor((int) color);
        }
        composer.emit(view, modifier);
    }
}
