/*
 * Holds one user's sharing details; every field defaults to null, so any absent JSON key still
 * deserializes.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ShareUser(
    @SerialName("email_id") val emailId: String? = null,
    val zuid: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    @SerialName("display_name") val displayName: String? = null
)
