package unnamed

import java.nio.charset.Charset
import okhttp3.MediaType

/** A body's media type, as OkHttp's MediaType parses it. */
class ContentType(@JvmField val mediaType: MediaType) {
    override fun toString() = mediaType.toString()

    companion object {
        /** The charset the media type names, or null. */
        @JvmStatic
        fun charsetOf(type: ContentType): Charset? = type.mediaType.charset()
    }
}
