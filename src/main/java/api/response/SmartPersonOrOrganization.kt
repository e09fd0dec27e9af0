/*
 * Decoded name, URL and type, with type read from the "@type" key; every field defaults to null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SmartPersonOrOrganization(
	val name: String? = null,
	@SerialName("@type")
	val type: String? = null,
	val url: String? = null,
)
