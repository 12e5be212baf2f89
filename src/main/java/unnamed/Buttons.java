package unnamed;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Buttons: a Button labelled with the text its content emits, whose click runs the action. */
public final class Buttons {
    // Bit 1 of the default mask is the modifier and bit 2 enabled: with it set the button takes
    // its default and is enabled.
    public static void filled(Func0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object elevation, Object border, Object contentPadding, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        // The content is composed into a detached layout only to read its first TextView's text
        // and colours; those views are not shown.
        LinearLayout labelViews = composer.startDetached();
        content.invoke(RowContentScope.INSTANCE, composer, 0);
        composer.endGroup(true);
        TextView label = UiComposer.first(labelViews, TextView.class);
        Button button = new Button(composer.context);
        button.setAllCaps(false);
        // Content with no TextView leaves the button unlabelled.
        if (label != null) {
            button.setText(label.getText());
            button.setTextColor(label.getTextColors());
        }
        // With value 4 set the button is enabled even when enabled is false.
        button.setEnabled((defaults & 4) != 0 || enabled);
        button.setOnClickListener(view -> onClick.invoke());
        // With value 2 set the modifier is dropped and the button is emitted without one.
        composer.emit(button, (defaults & 2) != 0 ? null : modifier);
    }

    public static void outlined(Func0 onClick, UiModifier modifier, boolean enabled, Object shape, Object colors, Object border, Object contentPadding, ComposableBlock content, UiComposer composer, int changed, int defaults) {
        // The outlined kind always passes a null elevation and draws the same Button.
        filled(onClick, modifier, enabled, shape, colors, null, border, contentPadding, content, composer, changed, defaults);
    }
}
