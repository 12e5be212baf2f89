package unnamed

import okhttp3.MediaType
import okhttp3.RequestBody
import okio.BufferedSink

/** A request body of the first length bytes of an array. */
class ByteRequestBody(
    private val type: ContentType?,
    private val length: Int,
    private val bytes: ByteArray
) : RequestBody() {
    /**
     * Null when no content type was given, so no Content-Type header is set from it.
     */
    override fun contentType(): MediaType? = type?.mediaType

    override fun contentLength() = length.toLong()

    override fun writeTo(sink: BufferedSink) {
        // Only the first length bytes go out, matching contentLength; length must not exceed
        // bytes.size.
        sink.write(bytes, 0, length)
    }
}
