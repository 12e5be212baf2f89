/*
 * Builds one ColorModel for each platform named colour space, held as properties of a single
 * object, so each model is made once, when the object is first used.
 */
package unnamed

import android.graphics.ColorSpace.Named
import android.os.Build

/** The named colour models. */
object ColorSpaces {
    val srgb = ColorModel(Named.SRGB)
    val aces = ColorModel(Named.ACES)
    val acescg = ColorModel(Named.ACESCG)
    val adobeRgb = ColorModel(Named.ADOBE_RGB)
    val bt2020 = ColorModel(Named.BT2020)
    val bt709 = ColorModel(Named.BT709)
    /**
     * CIE_LAB and CIE_XYZ keep their own name and value range; everything else ColorModel reads
     * from them is sRGB's.
     */
    val cieLab = ColorModel(Named.CIE_LAB)
    val cieXyz = ColorModel(Named.CIE_XYZ)
    val dciP3 = ColorModel(Named.DCI_P3)
    val displayP3 = ColorModel(Named.DISPLAY_P3)
    val extendedSrgb = ColorModel(Named.EXTENDED_SRGB)
    val linearExtendedSrgb = ColorModel(Named.LINEAR_EXTENDED_SRGB)
    val linearSrgb = ColorModel(Named.LINEAR_SRGB)
    val ntsc1953 = ColorModel(Named.NTSC_1953)
    val proPhotoRgb = ColorModel(Named.PRO_PHOTO_RGB)
    val smpteC = ColorModel(Named.SMPTE_C)
    // The HLG and PQ spaces are named from API 34; before that these stand for plain BT.2020.
    val bt2020Hlg = ColorModel(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Named.BT2020_HLG else Named.BT2020)
    /**
     * For example, on API 33 both bt2020Hlg and bt2020Pq wrap BT2020, so their names equal
     * bt2020's.
     */
    val bt2020Pq = ColorModel(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) Named.BT2020_PQ else Named.BT2020)
}
