/*
 * Builds multi-resolution reprocessing inputs from camera2 classes that exist only from API 31, so
 * ensureSupported should run before the builders.
 */
package unnamed

import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.MultiResolutionStreamInfo
import android.os.Build

/** Builds multi-resolution input configurations, which the platform has from API 31. */
object InputConfigCompat {
    fun ensureSupported() {
        // check throws IllegalStateException, naming the SDK level found, when it is below S.
        check(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { "Multi-resolution input needs API 31, found ${Build.VERSION.SDK_INT}" }
    }

    fun streamInfo(width: Int, height: Int, physicalCameraId: String): MultiResolutionStreamInfo =
        MultiResolutionStreamInfo(width, height, physicalCameraId)

    @Suppress("UNCHECKED_CAST")
    fun multiResolution(format: Int, streams: List<Any?>): InputConfiguration =
        InputConfiguration(streams as List<MultiResolutionStreamInfo>, format)
}
