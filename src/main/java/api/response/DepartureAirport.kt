/*
 * Airport record for kotlinx.serialization; every field defaults to null, and the JSON key "@type"
 * fills type.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.DepartureAirport")
data class DepartureAirport(
    val city: String? = null,
    val iataCode: String? = null,
    val name: String? = null,
    @SerialName("@type") val type: String? = null
)
