package app.profileupdate.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The answer to a user photo upload, in the shape of GroupPhotoUploadResponse with the photo under
 * "userphoto" (the form field's name); every field has a default.
 */
@Serializable
data class UserPhotoUploadResponse(
    @SerialName("userphoto") val userPhoto: PhotoUploadData = PhotoUploadData(),
    @SerialName("status_code") val statusCode: Int = 0,
    @SerialName("resource_name") val resourceName: String = "",
    val message: String = ""
)
