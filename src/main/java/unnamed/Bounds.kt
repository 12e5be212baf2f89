package unnamed

/** A rectangle by its edges; also the bounds check for a range within an array. */
class Bounds(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float
) {
    companion object {
        @JvmField
        val ZERO = Bounds(0f, 0f, 0f, 0f)

        /** Throws unless offset and byteCount name a range within size. */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            // offset or byteCount is negative exactly when either is, so one sign test covers
            // both. The subtraction cannot overflow, e.g. size 10, offset 4, byteCount 7 throws
            // because 10 - 4 < 7.
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }
    }
}
