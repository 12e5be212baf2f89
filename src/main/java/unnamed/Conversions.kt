package unnamed

import okhttp3.MediaType.Companion.toMediaType

/** Conversions between value forms. */
object Conversions {
    /** Parses a media type; throws IllegalArgumentException when it is malformed. */
    @JvmStatic
    fun toMediaType(value: String) = ContentType(value.toMediaType())
}
