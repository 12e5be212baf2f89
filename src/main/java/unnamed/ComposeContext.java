package unnamed;

import android.content.Context;

/** The composer under the name the screens cast it to; UiComposer.show makes this one. */
public final class ComposeContext extends UiComposer {
    /**
     * Adds nothing to UiComposer; it exists so casts to this name succeed.
     */
    public ComposeContext(Context context, Action2 content) {
        super(context, content);
    }
}
