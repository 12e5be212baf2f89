// Stands in for the camera device, which is hardware: a capture yields a solid placeholder
// bitmap of the requested size.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/** The camera device: ready while open, counting the frames it captures. */
public final class PlaceholderCamera {
    public boolean open = true;
    public long frameNumber;

    /** Captures one frame: a grey bitmap of the given size. */
    public Bitmap capture(int width, int height) {
        if (!open) {
            throw new IllegalStateException("Camera is closed");
        }
        frameNumber++;
        Bitmap frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        frame.eraseColor(Color.GRAY);
        return frame;
    }
}
