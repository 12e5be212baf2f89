/*
 * Composable content lambda for a camera check-waiting screen: when the composer runs the body, it
 * draws a title, a countdown label, an instruction text, a spacer and a button that calls
 * onOpenCamera.
 */
package unnamed;

import kotlin.Unit;

public final class CameraWaitScreen implements TriFunction {
    public final long remainingTimeMs;
    public final long remainingMinutes;
    public final boolean hasTimeLeft;
    public final Action onOpenCamera;
    public final boolean busy;

    public CameraWaitScreen(long remainingTimeMs, long remainingMinutes, boolean hasTimeLeft, Action onOpenCamera, boolean busy) {
        this.remainingTimeMs = remainingTimeMs;
        this.remainingMinutes = remainingMinutes;
        this.hasTimeLeft = hasTimeLeft;
        this.onOpenCamera = onOpenCamera;
        this.busy = busy;
    }

    @Override
    public final Object invoke(Object scope, Object p1, Object p2) {
        AnimatedScope receiver = (AnimatedScope) scope;
        ComposeContext composer = (ComposeContext) p1;
        String label;
        int flags = (Integer) p2;
        receiver.getClass();
        // shouldExecute decides from the low bits of flags whether the body runs; otherwise the
        // group is skipped to its end.
        if (composer.shouldExecute(flags & 1, (flags & 0x11) != 16)) {
            ComponentKit.sectionTitle("Check waiting", composer, 6);
            long remaining = remainingTimeMs;
            // sign is the signum of remainingTimeMs: zero or below selects "Time is up" and also
            // disables the button.
            int sign = remaining < 0L ? -1 : remaining == 0L ? 0 : 1;
            if (sign <= 0) {
                label = "Time is up";
            } else if (remainingMinutes < 1L) {
                label = "Less than a minute left";
            } else {
                String suffix = (remainingMinutes == 1L) ? "" : "s";
                label = new StringBuilder().append(remainingMinutes).append(" minute").append(suffix).append(" left").toString();
            }
            TextAppearance bodyStyle = ((TypographySet) composer.consume(TypographyLocals.current)).bodyStyle;
            // The label colour depends on hasTimeLeft, not on remainingTimeMs, so the two can
            // disagree.
            TextKit.text(label, null, hasTimeLeft ? Palette.activeColor : Palette.mutedColor, 0L, null, 0L, 0L, 0, false, 0, 0, bodyStyle, composer, 0, 131066);
            ComponentKit.bodyText("Your Keyholder wants to see your feet. Open the camera and hold still.", null, composer, 6);
            Helpers.spacer(composer, SizeModifiers.height(ModifierRoot.INSTANCE, 8.0f));
            // The button is enabled only while time remains and nothing is busy.
            boolean enabled = !busy && sign > 0;
            // Example: busy false with remainingTimeMs 30000 enables the button, while
            // remainingTimeMs 0 disables it whatever busy is.
            ButtonKit.button(onOpenCamera, null, enabled, null, null, null, null, null, ButtonContents.buttonContent, composer, 805306368, 506);

        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
