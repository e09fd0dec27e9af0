/*
 * Decodes a cover record from JSON with kotlinx.serialization, mapping snake_case keys to
 * properties; every field has a default, so absent keys still decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin class name wherever the serializer records the
 * type, such as a polymorphic discriminator.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.CoverResponse")
data class CoverResponse(
    @SerialName("cover_id") val coverId: String? = null,
    @SerialName("cover_image_src") val coverImageSrc: String? = null,
    @SerialName("cover_resource_type") val coverResourceType: Int = 0,
    @SerialName("feature_id") val featureId: String? = null,
    @SerialName("is_public") val isPublic: Boolean = false,
    val name: String? = null,
    val size: Int = 0,
    val isStock: Boolean = false,
    val isNew: Boolean = false,
    val isSharedWithMe: Boolean = false,
) : BaseResponse()
