/*
 * Holds a decoded resource-upload reply; each field defaults to null when its key is absent, so
 * partial JSON still decodes.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The size key is hyphenated, unlike the underscored resource and cover keys.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.UploadResourceResponse")
data class UploadResourceResponse(
    val name: String? = null,
    val format: String? = null,
    @SerialName("resource_id")
    val resourceId: String? = null,
    @SerialName("cover_id")
    val coverId:  String? = null,
    @SerialName("file-size")
    val fileSize: Long? = null,
): BaseResponse()
