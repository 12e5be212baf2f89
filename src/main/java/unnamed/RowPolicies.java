package unnamed;

import android.view.Gravity;

/** Makes row measure policies from the arrangement's and the vertical alignment's bias. */
public final class RowPolicies {
    public static RowPolicy create(SpacedArrangement arrangement, VerticalAlign align, UiComposer composer, int changed) {
        // Only the sign of the bias counts, so -0.5 and -1 both give START and 0 gives centre.
        int horizontal = arrangement.align.bias < 0 ? Gravity.START : arrangement.align.bias == 0 ? Gravity.CENTER_HORIZONTAL : Gravity.END;
        int vertical = align.bias < 0 ? Gravity.TOP : align.bias == 0 ? Gravity.CENTER_VERTICAL : Gravity.BOTTOM;
        // The horizontal and vertical Gravity flags are combined with bitwise or.
        return new RowPolicy(horizontal | vertical);
    }
}
