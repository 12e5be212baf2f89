package unnamed;

import android.app.Activity;
import android.content.Intent;

/** Asks the platform for something on its activity's behalf; MainActivity hands the answers on. */
public final class ActivityLauncher {
    public final Activity activity;
    public final int requestCode;

    public ActivityLauncher(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /** An Intent starts an activity for its result; a permission name or names are asked for. */
    public void launch(Object input) {
        if (input instanceof Intent) {
            // The answer comes back to onActivityResult under this launcher's request code.
            activity.startActivityForResult((Intent) input, requestCode);
        } else {
            // A single name is wrapped in an array; any other input that is not an Intent must be
            // a String array, or the cast throws.
            activity.requestPermissions(input instanceof String ? new String[] {(String) input} : (String[]) input, requestCode);
        }
    }
}
