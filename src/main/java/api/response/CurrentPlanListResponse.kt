/*
 * Serializable response that keeps current and expired plan details in separate lists, read from
 * snake_case JSON keys and null when missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CurrentPlanListResponse(
    @SerialName("plan_details")
    val planDetails: List<CurrentPlanDetail>? = null,
    @SerialName("expired_plan_details")
    val expiredPlanDetails: List<CurrentPlanDetail>? = null
) : BaseResponse()
