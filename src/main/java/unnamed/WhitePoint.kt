package unnamed

/** A white point by its xy chromaticity. */
class WhitePoint(val x: Float, val y: Float) {
    /** Its XYZ form with Y = 1. */
    fun toXyz() = floatArrayOf(x / y, 1f, (1f - x - y) / y)
}
