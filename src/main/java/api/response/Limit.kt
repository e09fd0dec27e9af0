/*
 * Decodes one limit entry from JSON, with every field optional.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys decode to null; limitType has no SerialName, so it reads the key limitType as
 * written.
 */
@Serializable
data class Limit(
    @SerialName("applied_for") val appliedFor: String? = null,
    val name: String? = null,
    val unit: String? = null,
    @SerialName("user_type") val userType: String? = null,
    val value: String? = null,
    val limitType: String? = null,
)
