package unnamed

/** What a text field lays its text out with: style, density and fonts. */
class TextDelegate(@JvmField val style: TextStyling, @JvmField val density: DensityInfo, @JvmField val fontResolver: FontResolver)
