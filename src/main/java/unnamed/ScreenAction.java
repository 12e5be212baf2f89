package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

/** Opens the camera screen for a shoe check (kind 0) or the task photo (kind 1); while the camera is not allowed it asks for it instead. */
public final class ScreenAction implements ConditionCheck {
    public final Context context;
    public final TaskViewModel vm;
    public final ActivityLauncher camera;
    public final WritableState open;
    public final int kind;

    public ScreenAction(Context context, TaskViewModel vm, ActivityLauncher camera, WritableState open, int kind) {
        this.context = context;
        this.vm = vm;
        this.camera = camera;
        this.open = open;
        this.kind = kind;
    }

    @Override
    public Object evaluate() {
        // Without the permission this only asks for it, so the caller must act again once it is
        // granted to open the screen.
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            camera.launch(Manifest.permission.CAMERA);
        } else if (open.getValue() == null) {
            new CameraScreen(vm, kind, open).take();
        }
        return kotlin.Unit.INSTANCE;
    }
}
