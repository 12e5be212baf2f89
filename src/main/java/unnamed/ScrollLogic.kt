package unnamed

/** A scroll's axis and direction and its conversions; an offset packs x and y float bits, x high. */
class ScrollLogic(@JvmField val vertical: Boolean, @JvmField val reverse: Boolean) {
    /**
     * Vertical reads the low 32 bits (y), and horizontal reads the high 32 bits (x).
     */
    fun offsetToFloat(offset: Long) = Float.fromBits((if (vertical) offset else offset shr 32).toInt())

    fun consumedToFloat(offset: Long) = offsetToFloat(offset)

    fun floatToOffset(value: Float) = if (vertical) pack(0f, value) else pack(value, 0f)

    fun singleAxisOffset(offset: Long) = floatToOffset(offsetToFloat(offset))

    /**
     * Negates both axes, e.g. pack(3f, -2f) becomes pack(-3f, 2f).
     */
    fun reverseOffset(offset: Long) =
        if (reverse) pack(-Float.fromBits((offset shr 32).toInt()), -Float.fromBits(offset.toInt())) else offset

    companion object {
        /**
         * y is masked so that its sign bit does not spread into x's bits.
         */
        @JvmStatic
        fun pack(x: Float, y: Float) = (x.toBits().toLong() shl 32) or (y.toBits().toLong() and 0xffffffffL)
    }
}
