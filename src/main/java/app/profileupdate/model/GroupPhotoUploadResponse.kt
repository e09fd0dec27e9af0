/*
 * Decodes the JSON reply to a group photo upload; any absent key takes its default of zero, an
 * empty string or a default PhotoUploadData.
 */
package app.profileupdate.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GroupPhotoUploadResponse(
    val groupphoto: PhotoUploadData = PhotoUploadData(),
    @SerialName("status_code") val statusCode: Int = 0,
    @SerialName("resource_name") val resourceName: String = "",
    val message: String = ""
)
