/*
 * Holds one feature entry decoded from JSON, mapping snake_case keys onto camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an absent key decodes to null instead of failing.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.Feature")
data class Feature(
    val description: String? = null,

    @SerialName("feature_banner_id")
    val featureBannerId: String? = null,

    @SerialName("feature_banner_url")
    val featureBannerUrl: String? = null,

    @SerialName("feature_ids")
    val featureIds: List<String>? = null,

    @SerialName("supported_platforms")
    val supportedPlatforms: List<String>? = null,

    val title: String? = null
)
