package unnamed

/** The photo was uploaded and the server confirmed it. */
object UploadSuccess : UploadResult()
