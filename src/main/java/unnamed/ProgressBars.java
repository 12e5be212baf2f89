/*
 * Creates a horizontal ProgressBar in the composer's context, sets its position once from the
 * supplier, and emits it with the modifier.
 */
package unnamed;

import android.widget.ProgressBar;

/** Progress: a horizontal ProgressBar at the fraction the supplier gives. */
public final class ProgressBars {
    public static void linear(Func0 progress, UiModifier modifier, long color, long trackColor, int strokeCap, float gap, Object stopIndicator, UiComposer composer, int changed) {
        ProgressBar bar = new ProgressBar(composer.context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(1000);
        // Fraction times 1000, rounded: 0.25 gives 250.
        bar.setProgress(Math.round(((Number) progress.invoke()).floatValue() * 1000));
        composer.emit(bar, modifier);
    }
}
