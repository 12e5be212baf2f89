package unnamed

/** The upload result family's failure, under the name the check-photo flow uses. */
typealias UploadFailure = UploadError
