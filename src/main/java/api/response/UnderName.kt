/*
 * Holds an optional name and a type read from the "@type" key; both default to null, so either key
 * may be absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class UnderName(
    val name: String? = null,
    @SerialName("@type")
    val type: String? = null
)
