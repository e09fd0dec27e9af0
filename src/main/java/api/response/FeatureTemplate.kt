/*
 * Holds one feature entry decoded by kotlinx.serialization from snake_case keys; every property is
 * nullable with a null default, so absent keys decode to null instead of failing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The class-level serial name replaces the Kotlin class name in the serial descriptor.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.FeatureTemplate")
data class FeatureTemplate(
    @SerialName("feature_id")
    val featureId: String? = null,
    @SerialName("feature_meta_data")
    val featureMetaData: List<FeatureMetaData>? = null,
    @SerialName("feature_name")
    val featureName: String? = null,
    @SerialName("supported_platforms")
    val supportedPlatforms: List<String>? = null,
    @SerialName("feature_banner_url")
    val featureBannerUrl: String? = null,
    @SerialName("disabled")
    val disabled: Boolean? = null,
    @SerialName("hidden")
    val hidden: Boolean? = null
)
