/*
 * Reads FeatureTemplate items from the feature_template key and leaves the list null when that key
 * is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FeatureTemplateListResponse(
    @SerialName("feature_template")
    val featureTemplate: List<FeatureTemplate>? = null
) : BaseResponse()
