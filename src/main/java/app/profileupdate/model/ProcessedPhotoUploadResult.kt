package app.profileupdate.model

/** An uploaded profile photo: the address of the stored photo and the server's message. */
data class ProcessedPhotoUploadResult(
    val resourceHref: String,
    val message: String
)
