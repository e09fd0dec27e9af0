/*
 * Pairs an actual and a discounted PriceDetail, both nullable; the property names serve directly
 * as JSON keys.
 */
package notebook.request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.data_classes.PriceDetails")
data class PriceDetails(
    val actual_price_details: PriceDetail? = null,
    val discount_price_details: PriceDetail? = null,
)
