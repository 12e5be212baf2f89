package unnamed

/** The theme's colours: the local holding the scheme, a colour token's colour, the content colour of a container. */
object ThemeColors {
    @JvmField val LOCAL_COLORS = LocalKey(ColorSet(0xFFFFFFFFL, Palette.primary))

    /** Token 0 is the background, 1 the content colour, any other the muted colour. */
    fun fromToken(token: Int, composer: UiComposer): Long {
        val colors = composer.consume(LOCAL_COLORS) as ColorSet
        // Any token other than 0 or 1, negative ones included, gives Palette.muted.
        return when (token) { 0 -> colors.background; 1 -> colors.onBackground; else -> Palette.muted }
    }

    /** The one scheme has one content colour, whatever the container. */
    fun contentColorFor(color: Long, composer: UiComposer): Long = (composer.consume(LOCAL_COLORS) as ColorSet).onBackground
}
