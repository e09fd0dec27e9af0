/*
 * Holds a plan's name, description, banner URL, identifier and feature list, each read from a
 * snake_case key and left null when that key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName(value = "com.zoho.notebook_api_kit.response.PlanDetailResponse")
data class PlanDetailResponse(
    @SerialName(value = "feature_list") val featureList: List<Feature>? = null,
    @SerialName(value = "notebook_plan_id") val notebookPlanId: String? = null,
    @SerialName(value = "plan_banner_url") val planBannerUrl: String? = null,
    @SerialName(value = "plan_description") val planDescription: String? = null,
    @SerialName(value = "plan_name") val planName: String? = null,
) : BaseResponse()
