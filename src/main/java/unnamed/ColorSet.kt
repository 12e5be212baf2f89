package unnamed

/** The theme's colour scheme: the background and the colour of content on it. */
class ColorSet(@JvmField val background: Long, @JvmField val onBackground: Long)
