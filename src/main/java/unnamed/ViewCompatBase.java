package unnamed;

import android.os.Build;

/** What the view compatibility code checks: the platform's API level. */
public final class ViewCompatBase {
    public static final int level = Build.VERSION.SDK_INT;
}
