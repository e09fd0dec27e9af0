/*
 * Holds the list decoded from the plan_details key, null when absent; equals, hashCode and
 * toString use planDetails alone and do not compare any state inherited from BaseResponse.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class SupportedPlanListResponse(
    @SerialName("plan_details")
    val planDetails: List<PlanDetail>? = null
) : BaseResponse() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SupportedPlanListResponse) return false

        if (planDetails != other.planDetails) return false

        return true
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, an empty list to 1.
        return planDetails?.hashCode() ?: 0
    }

    override fun toString(): String = "SupportedPlanListResponse(planDetails=$planDetails)"
}
