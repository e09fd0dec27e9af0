/*
 * Describes one plan as JSON data, mapping snake_case keys onto mutable properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import notebook.request.PriceDetails

/**
 * Every property has a default, so input may omit any key, and title and formattedPrice use their
 * own names as keys.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.SupportedPlan")
data class SupportedPlan(
    @SerialName("payment_frequency")
    var paymentFrequency: Int = 0,

    @SerialName("plan_platform_id")
    var planPlatformId: String? = null,

    var title: String? = null,

    @SerialName("zoho_store_plan_id")
    var zohoStorePlanId: Int = 0,

    @SerialName("price_details")
    var priceDetails: PriceDetails? = null,

    var formattedPrice: String? = null
)
