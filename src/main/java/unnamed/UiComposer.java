package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The UI toolkit's composer as a plain stand-in: a pass runs the root content from scratch and
 * turns what it emits into Android views; remembered values are kept from pass to pass.
 */
public class UiComposer {
    /** The composer whose pass is running; a state read during it runs a new pass on change. */
    static UiComposer current;
    /**
     * One map for every composer; currentLocals always gives it.
     */
    private static final LocalMap LOCALS = new LocalMap();

    /** Every pass builds fresh views, so a node is always being inserted. */
    public final boolean inserting = true;
    /** The open groups' keys and places mixed; it and the call's index find a slot. */
    public long compoundKeyHash;
    public final Context context;
    public final Action2 content;
    public final ScrollView screen;
    private final Handler main = new Handler(Looper.getMainLooper());
    // Slots by group hash and index within the group, so a branch that comes and goes does not
    // shift the slots of the groups after it.
    private final HashMap<Long, Object> slots = new HashMap<>();
    // Each open group as {hash, next slot index, next child group index}; `group` is the innermost.
    private final ArrayDeque<long[]> groups = new ArrayDeque<>();
    /**
     * This starts as the root group: hash 0, with no slots or children used.
     */
    private long[] group = new long[3];
    private long slot;
    private final ArrayDeque<LinearLayout> nodes = new ArrayDeque<>();
    private final List<Dialog> dialogs = new ArrayList<>();
    /**
     * volatile, so a write on one thread is seen by invalidate on another.
     */
    private volatile boolean scheduled;

    public UiComposer(Context context, Action2 content) {
        this.context = context;
        this.content = content;
        this.screen = new ScrollView(context);
    }

    /** Shows content in the activity; each state it reads runs a new pass when it changes. */
    public static UiComposer show(Activity activity, Action2 content) {
        UiComposer composer = new ComposeContext(activity, content);
        activity.setContentView(composer.screen);
        // The first pass runs at once; later ones come through invalidate.
        composer.pass();
        return composer;
    }

    /** Runs the root content from scratch into a fresh vertical LinearLayout. */
    public void pass() {
        // This is cleared first, so a change made during this pass posts a new one.
        scheduled = false;
        // The last pass's dialogs go; the content shows again those it still asks for.
        for (Dialog dialog : dialogs) {
            dialog.dismiss();
        }
        dialogs.clear();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = FillModifier.px(root, 16.0f);
        root.setPadding(padding, padding, padding, padding);
        nodes.clear();
        nodes.push(root);
        groups.clear();
        // Group state starts again, so the same calls give the same hashes on every pass and find
        // their remembered slots.
        group = new long[3];
        compoundKeyHash = 0L;
        // The outer composer is put back even if content throws, so a nested pass does not lose
        // the outer current.
        UiComposer outer = current;
        current = this;
        try {
            content.invoke(this, 0);
        } finally {
            current = outer;
        }
        // The old views are swapped out only after the whole pass has run; a pass that throws
        // leaves them shown.
        screen.removeAllViews();
        screen.addView(root);
    }

    /** Runs one new pass on the main looper, however many changes come before it. */
    void invalidate() {
        if (!scheduled) {
            scheduled = true;
            // Posting the pass instead of calling it gathers every change made before it runs into
            // one pass.
            main.post(this::pass);
        }
    }

    public boolean shouldRender(int force, boolean changed) {
        // The stand-in redraws everything, so no body is skipped.
        return true;
    }

    public boolean shouldExecute(int force, boolean changed) {
        return shouldRender(force, changed);
    }

    public void skipRemaining() {
        // Never reached: every body runs (shouldRender).
    }

    public void skipToGroupEnd() {
        skipRemaining();
    }

    public void skipGroup() {
        skipRemaining();
    }

    public void startGroup(int key) {
        groups.push(group);
        // The hash mixes the parent's hash, the key and this child's place among its siblings:
        // with parent 0, key 5 and the first child, it is (0*31+5)*31+0 = 155.
        long hash = (group[0] * 31 + key) * 31 + group[2]++;
        group = new long[] {hash, 0L, 0L};
        compoundKeyHash = hash;
    }

    /** Closes the innermost group; a node group also closes its view. */
    public void endGroup(boolean node) {
        if (node) {
            // endGroup(true) pairs with startNode plus createNode or useNode, or with
            // startDetached; each of these pushed one view and one group.
            nodes.pop();
        }
        // Popping with no group open throws, so every endGroup needs its start.
        group = groups.pop();
        compoundKeyHash = group[0];
    }

    public void startRestartGroup(int key) {
        startGroup(key);
    }

    public RestartScope endRestartGroup() {
        endGroup(false);
        // A new RestartScope comes back each time; a state change reruns the whole pass, not this
        // group.
        return new RestartScope();
    }

    public void startDefaults() {
    }

    public void endDefaults() {
    }

    public boolean defaultsInvalid() {
        // No local is ever provided anew, so defaults worked out once stay valid.
        return false;
    }

    public void startNode() {
        // A fixed key, so node groups hash alike on every pass.
        startGroup(125);
    }

    /** Adds a vertical LinearLayout to the open node and opens it; the layout makes the view itself. */
    public void createNode(NodeFactory factory) {
        // factory is not called; every node is a vertical LinearLayout.
        LinearLayout node = new LinearLayout(context);
        node.setOrientation(LinearLayout.VERTICAL);
        emit(node, null);
        // The node is pushed after emit, so it goes into its parent, not into itself.
        nodes.push(node);
    }

    public void useNode() {
        // Every pass builds fresh views, so there is no node to reuse.
        createNode(null);
    }

    /** The innermost open node's view. */
    public LinearLayout node() {
        // Null when no node is open, and emit then throws.
        return nodes.peek();
    }

    /** Adds a view to the open node and applies the modifier to it. */
    public void emit(View view, UiModifier modifier) {
        // Every view starts as wrap_content both ways before the modifier is applied.
        node().addView(view, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (modifier != null) {
            modifier.applyTo(view);
        }
    }

    /** Opens a node whose views stay off the screen (a button's label, a dialog's parts); endGroup(true) closes it. */
    public LinearLayout startDetached() {
        startGroup(126);
        LinearLayout node = new LinearLayout(context);
        node.setOrientation(LinearLayout.VERTICAL);
        nodes.push(node);
        return node;
    }

    public Object rememberedValue() {
        // The slot key is the group hash times 31 plus the call's index: in group 155, the third
        // call gives 155*31+2 = 4807.
        slot = group[0] * 31 + group[1]++;
        // containsKey tells a stored null apart from a slot never written, which gives
        // Composers.EMPTY.
        return slots.containsKey(slot) ? slots.get(slot) : Composers.EMPTY;
    }

    /** Writes the slot the last rememberedValue read. */
    public void updateRememberedValue(Object value) {
        // This writes the key that rememberedValue last set, so call it right after that read and
        // before any other.
        slots.put(slot, value);
    }

    public Object getCached() {
        return rememberedValue();
    }

    public void setCached(Object value) {
        updateRememberedValue(value);
    }

    /** Keeps value in the next slot; true when it differs from the one kept there. */
    public boolean changed(Object value) {
        Object old = rememberedValue();
        updateRememberedValue(value);
        // On the first pass the old value is Composers.EMPTY, so any value unequal to it counts as
        // changed.
        return !Objects.equals(old, value);
    }

    public boolean changedInstance(Object value) {
        Object old = rememberedValue();
        updateRememberedValue(value);
        // Identity is compared, so an equal but new object counts as changed.
        return old != value;
    }

    public boolean changedInt(int value) {
        // The boxed int goes through equals, so an equal int counts as unchanged.
        return changed(value);
    }

    public boolean changedBoolean(boolean value) {
        return changed(value);
    }

    public Object consume(LocalKey key) {
        // Nothing provides a local anew, so each has its default.
        return key.value;
    }

    public Object read(LocalKey key) {
        return consume(key);
    }

    public LocalMap currentLocals() {
        return LOCALS;
    }

    /** Shows a dialog until the next pass, which shows it again if its body still asks. */
    public void showDialog(Dialog dialog) {
        dialogs.add(dialog);
        // The dialog shows at once; the next pass dismisses it first.
        dialog.show();
    }

    /** The first view of the type in the group, depth first, or null. */
    static <T> T first(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // The search is depth first in child order, so a match inside an earlier child wins
            // over a later direct child.
            T found = type.isInstance(child) ? type.cast(child) : child instanceof ViewGroup ? first((ViewGroup) child, type) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
