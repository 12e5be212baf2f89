package unnamed;

import android.Manifest;

/**
 * A checklist or main-screen button that asks for a permission: mode 0 and 4 notifications, 1 the
 * camera, 2 and 5 location, 3 physical activity (through the location launcher).
 */
public final class LauncherAction implements ConditionCheck {
    public final ActivityLauncher launcher;
    public final int mode;

    public LauncherAction(ActivityLauncher launcher, int mode) {
        this.launcher = launcher;
        this.mode = mode;
    }

    @Override
    public Object evaluate() {
        // Each mode makes exactly one launch, so the launcher gets one result per tap.
        switch (mode) {
            case 0:
            case 4:
                launcher.launch(Manifest.permission.POST_NOTIFICATIONS);
                break;
            case 1:
                launcher.launch(Manifest.permission.CAMERA);
                break;
            case 3:
                launcher.launch(Manifest.permission.ACTIVITY_RECOGNITION);
                break;
            default:
                // Modes 2 and 5, and any other mode, land here. Asking for both location
                // permissions lets the user grant approximate location only.
                launcher.launch(new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        }
        return kotlin.Unit.INSTANCE;
    }
}
