/*
 * Decodes, via kotlinx.serialization, a user's display name, email, full name and zuid; each field
 * defaults to null, so missing keys decode without error.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ActionByUserDetails")
data class ActionByUserDetails(
    @SerialName("display_name") val displayName: String? = null,
    @SerialName("email_id") val emailId: String? = null,
    @SerialName("full_name") val fullName: String? = null,
    val zuid: String? = null,
)
