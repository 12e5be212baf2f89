/*
 * Appends a background colour element to a modifier chain and paints it onto a View as a plain
 * colour, whatever shape was given.
 */
package unnamed;

import android.view.View;

/** A background colour element; every shape is drawn as a rectangle. */
public final class BackgroundModifier extends UiModifier {
    public final long color;
    public final Selector shape;

    public BackgroundModifier(long color, Selector shape) {
        super(null, null);
        this.color = color;
        this.shape = shape;
    }

    public static UiModifier background(UiModifier modifier, long color, Selector shape) {
        return modifier.then(new BackgroundModifier(color, shape));
    }

    @Override
    public void applyTo(View view) {
        // The cast keeps the low 32 bits, which setBackgroundColor reads as ARGB.
        view.setBackgroundColor((int) color);
    }
}
