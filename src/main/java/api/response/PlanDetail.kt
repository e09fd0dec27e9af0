/*
 * Decodes one plan detail from JSON, nesting its supported plans as a list.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Absent keys, including supported_plans, leave fields null rather than empty strings or lists.
 */
@Serializable
data class PlanDetail(
    @SerialName("notebook_plan_id") val notebookPlanId: String? = null,
    val service: String? = null,
    @SerialName("service_id") val serviceId: String? = null,
    @SerialName("supported_plans") val supportedPlans: List<SupportedPlan>? = null,
)
