/*
 * Carries the list read from the "feature_consumptions" JSON key and gives it value-based equals,
 * hashCode and toString, which compare and print only that list.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class FeatureConsumptionListResponse(
    @SerialName("feature_consumptions")
    val featureConsumptions: List<FeatureConsumptionResponse>? = null
): BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FeatureConsumptionListResponse) return false

        if (featureConsumptions != other.featureConsumptions) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, so two responses with null lists are equal and hash alike.
        return featureConsumptions?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "FeatureConsumptionListResponse(featureConsumptions=$featureConsumptions)"
    }
}
