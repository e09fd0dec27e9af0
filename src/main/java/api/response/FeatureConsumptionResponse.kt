/*
 * Decodes a feature's consumption list, its feature_id key and source from JSON; every field
 * defaults to null when its key is missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.FeatureConsumptionResponse")
data class FeatureConsumptionResponse(
    val consumptions: List<Limit>? = null,
    @SerialName("feature_id") val featureId: String? = null,
    val source: String? = null,
)
