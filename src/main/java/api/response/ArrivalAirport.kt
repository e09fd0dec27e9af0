/*
 * Arrival airport data for kotlinx.serialization; each field defaults to null, so missing JSON
 * keys still decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ArrivalAirport(
    val city: String? = null,
    val iataCode: String? = null,
    val name: String? = null,
    @SerialName("@type") val type: String? = null
)
