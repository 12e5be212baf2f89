package unnamed

import android.graphics.ColorSpace
import java.util.function.DoubleUnaryOperator

/** A colour space as createImageBitmap reads it, taken from a platform named space. */
class ColorModel(named: ColorSpace.Named) {
    private val space = ColorSpace.get(named)
    // Lab and XYZ have no RGB form; their RGB fields are sRGB's.
    private val rgb = space as? ColorSpace.Rgb ?: ColorSpace.get(ColorSpace.Named.SRGB) as ColorSpace.Rgb
    val name: String = space.name
    val whitePoint = WhitePoint(rgb.whitePoint[0], rgb.whitePoint[1])
    val primaries: FloatArray = rgb.primaries
    val transform: FloatArray = rgb.transform
    /**
     * Null when the space's transfer functions are not parametric.
     */
    val transferParams = rgb.transferParameters?.run { TransferParams(a, b, c, d, e, f, g) }
    val oetf: DoubleUnaryOperator = rgb.oetf
    val eotf: DoubleUnaryOperator = rgb.eotf
    /**
     * Only component 0's range is read; for Lab that is L, 0 to 100.
     */
    val minValue = space.getMinValue(0)
    val maxValue = space.getMaxValue(0)
}
