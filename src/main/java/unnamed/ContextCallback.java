/*
 * Opens the link of the ReleaseInfo it is given in an app that can view it; kind is stored but
 * never read.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.barefootprotocol.app.data.ReleaseInfo;

/** A callback on the context; kind 1, the only one, opens a release's link. */
public final class ContextCallback implements UnaryAction {
    public final Context context;
    public final int kind;

    public ContextCallback(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(((ReleaseInfo) value).url));
        // FLAG_ACTIVITY_NEW_TASK lets the start succeed when the context is not an activity.
        context.startActivity(view.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        return kotlin.Unit.INSTANCE;
    }
}
