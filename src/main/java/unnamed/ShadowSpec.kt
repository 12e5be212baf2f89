package unnamed

/** A shadow: blur radius, packed ARGB colour and offset (x float bits high, y low). */
class ShadowSpec(val blur: Float, val color: Long, val offset: Long)
