/*
 * Serializable user details read from snake_case JSON keys, except zuid; every field defaults to
 * null, so missing keys still decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class WriteLockUserDetails(
    @SerialName("email_id")
    val emailId: String? = null,
    val zuid: String? = null,
    @SerialName("full_name")
    val fullName: String? = null,
    @SerialName("display_name")
    val displayName: String? = null

)
