package unnamed;

import android.view.View;

/** A modifier: a chain of elements that set a node's view size, margins, weight or background. */
public class UiModifier {
    public final UiModifier outer;
    public final UiModifier inner;

    public UiModifier(UiModifier outer, UiModifier inner) {
        this.outer = outer;
        this.inner = inner;
    }

    /** This modifier followed by other. */
    public UiModifier then(UiModifier other) {
        // Chaining an EmptyModifier returns this unchanged, so empty links never pile up.
        return other instanceof EmptyModifier ? this : new UiModifier(this, other);
    }

    /** Applies the chain's elements, outer first, to a view in a LinearLayout; an element overrides it. */
    public void applyTo(View view) {
        // Only a chain built by then has an outer, and then always an inner; a plain element
        // reaches here with neither and does nothing.
        if (outer != null) {
            outer.applyTo(view);
            inner.applyTo(view);
        }
    }
}
