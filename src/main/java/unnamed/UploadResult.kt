package unnamed

/** What a photo upload came to: [UploadSuccess] or an [UploadError]. */
sealed class UploadResult
