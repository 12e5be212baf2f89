package unnamed;

import android.widget.LinearLayout;

/** Sets one property of a layout node: kind 0 its measure policy, 1 its locals, 2 its key hash, 3 its modifier. */
public final class NodeSetter {
    public final int kind;

    public NodeSetter(int kind) {
        this.kind = kind;
    }

    public void set(LinearLayout node, Object value) {
        // Any policy other than RowPolicy lays the node out vertically.
        if (kind == 0) {
            boolean row = value instanceof RowPolicy;
            node.setOrientation(row ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
            if (row) {
                // Only a row policy carries a gravity, so a column keeps whatever gravity the view
                // already had.
                node.setGravity(((RowPolicy) value).gravity);
            }
        } else if (kind == 3) {
            ((UiModifier) value).applyTo(node);
        }
        // The locals and the key hash change nothing a view shows.
    }
}
