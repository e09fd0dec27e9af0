/*
 * Holds a decoded airline; JSON key @type fills type, and missing keys stay null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Airline(
    val iataCode: String? = null,
    val name: String? = null,
    @SerialName("@type") val type: String? = null
)
