package unnamed

import kotlin.math.roundToLong
import okhttp3.MediaType.Companion.toMediaType

/** Conversions between value forms. */
object Conversions {
    /** Parses a media type; throws IllegalArgumentException when it is malformed. */
    @JvmStatic
    fun toMediaType(value: String) = ContentType(value.toMediaType())

    /** The packed ARGB colour progress of the way from start to stop, channel by channel. */
    @JvmStatic
    fun lerpColor(progress: Float, start: Long, stop: Long): Long {
        var color = 0L
        // Shifts 0, 8, 16 and 24 cover blue, green, red and alpha; bits above 31 in start or stop
        // are dropped.
        for (shift in 0..24 step 8) {
            val from = (start shr shift) and 0xff
            val to = (stop shr shift) and 0xff
            // Example: progress 0.5 from channel 0x00 to 0xff gives 127.5, which rounds up to 128
            // (0x80).
            color = color or ((from + (to - from) * progress).roundToLong() shl shift)
        }
        return color
    }
}
