package unnamed

/** A failed upload: the message to show and the `permanent` flag PhotoSubmitter sets. */
class UploadError(val message: String, val permanent: Boolean) : UploadResult() {
    // CaseLambda reads the same flag as retry ("That was the second attempt.").
    val retry: Boolean get() = permanent
}
