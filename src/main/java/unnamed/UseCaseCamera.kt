package unnamed

import android.graphics.Bitmap

/** The camera the capture use cases run on, over the camera device. */
class UseCaseCamera(private val device: PlaceholderCamera) {
    /**
     * Reports the device's open flag at the moment of the call.
     */
    fun isReady(): Boolean = device.open

    /** Captures one photo for each surface of [config], of that surface's size. */
    fun capture(config: CaptureConfigItem): List<Bitmap> =
        config.surfaces.map { val surface = it as SessionSurface; device.capture(surface.width, surface.height) }
}
