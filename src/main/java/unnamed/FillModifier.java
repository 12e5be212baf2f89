package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/** A size element in dp: kind 0 fills the width, 1 sets the height, 2 the width, 3 the outer padding. */
public final class FillModifier extends UiModifier {
    public final int kind;
    public final float horizontal;
    public final float vertical;

    public FillModifier(int kind, float horizontal, float vertical) {
        super(null, null);
        this.kind = kind;
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void applyTo(View view) {
        // The cast throws ClassCastException unless the parent is a LinearLayout.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        if (kind == 0) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (kind == 1) {
            params.height = px(view, vertical);
        } else if (kind == 2) {
            params.width = px(view, horizontal);
        } else {
            // Padding outside the background, which is what a view's margins are.
            params.setMargins(px(view, horizontal), px(view, vertical), px(view, horizontal), px(view, vertical));
        }
        // Setting the params back makes the view lay itself out again.
        view.setLayoutParams(params);
    }

    static int px(View view, float dp) {
        // Example: 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * view.getResources().getDisplayMetrics().density);
    }
}
