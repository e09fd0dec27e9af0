/*
 * Describes the current plan as a serializable record, mapping snake_case JSON keys onto Kotlin
 * properties through kotlinx.serialization.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a payload missing any key still decodes, leaving absent text
 * and id as null and absent numbers as zero; id, source, service and platform have no SerialName
 * and use their own names as keys.
 */
@Serializable
data class CurrentPlanDetail(
    @SerialName(value = "plan_name")
    val planName: String? = null,
    var id: Long? = null,

    @SerialName(value = "plan_description")
    val planDescription: String? = null,

    @SerialName(value = "zoho_store_plan_id")
    val storePlanId: Long = 0L,

    @SerialName(value = "notebook_plan_id")
    val notebookPlanId: String? = null,

    @SerialName(value = "payment_frequency")
    val paymentFrequency: Int = 0,

    @SerialName(value = "purchase_time")
    val purchaseTime: Long = 0L,

    @SerialName(value = "expiry_time")
    val expiryTime: Long = 0L,

    @SerialName(value = "purchase_source")
    val purchaseSource: String? = null,
    val source: String? = null,

    @SerialName(value = "service_id")
    val serviceId: String? = null,
    val service: String? = null,
    val platform: String? = null,

    @SerialName(value = "grace_period")
    val gracePeriod: Long = 0L,

    @SerialName(value = "plan_status")
    val planStatus: Long = 0
)
