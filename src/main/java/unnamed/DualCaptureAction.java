package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/** An action over two captured values; kind 19, the only one, asks through the launcher for the battery exemption of the context's app. */
public final class DualCaptureAction implements ConditionCheck {
    public final int kind;
    public final Object first;
    public final Object second;

    public DualCaptureAction(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object evaluate() {
        // second must be a Context and first an ActivityLauncher, or the casts throw
        // ClassCastException.
        Uri app = Uri.parse("package:" + ((Context) second).getPackageName());
        ((ActivityLauncher) first).launch(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, app));
        return kotlin.Unit.INSTANCE;
    }
}
