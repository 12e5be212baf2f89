package unnamed

/** A card's colours: its container colour. */
class CardColorsSpec(@JvmField val containerColor: Long)
