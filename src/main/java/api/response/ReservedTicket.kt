/*
 * Holds a reserved ticket's price, number, type and holder, decoded by kotlinx.serialization.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ReservedTicket")
data class ReservedTicket(
    val priceCurrency: String? = null,
    val ticketNumber: String? = null,
    val totalPrice: String? = null,

    @SerialName("@type")
    val type: String? = null,
    val underName: UnderName? = null
)
