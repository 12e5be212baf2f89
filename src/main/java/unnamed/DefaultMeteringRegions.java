/*
 * Shared one-element array holding a zero-size, zero-weight metering rectangle.
 */
package unnamed;

import android.hardware.camera2.params.MeteringRectangle;

public abstract class DefaultMeteringRegions {
    public static final MeteringRectangle[] defaultRegions = new MeteringRectangle[]{new MeteringRectangle(0, 0, 0, 0, 0)};
}
