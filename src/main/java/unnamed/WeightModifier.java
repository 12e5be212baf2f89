package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A row child's share of the row's leftover width. */
public final class WeightModifier extends UiModifier {
    public final float weight;
    public final boolean fill;

    public WeightModifier(float weight, boolean fill) {
        super(null, null);
        this.weight = weight;
        this.fill = fill;
    }

    @Override
    public void applyTo(View view) {
        // Throws ClassCastException unless the view sits in a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.weight = weight;
        // Width 0 makes LinearLayout size the child from its weight alone, not from its content
        // first.
        params.width = 0;
        view.setLayoutParams(params);
        // A row with a weighted child spans the width its parent gives it, so the weight has room.
        View row = (View) view.getParent();
        row.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        row.setLayoutParams(row.getLayoutParams());
    }
}
