/*
 * Maps snake_case JSON creator fields to properties; each is null when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CreatedBy(
    @SerialName("email_id")val emailId: String? = null,
    @SerialName("full_name")val fullName: String? = null,
    @SerialName("display_name")val displayName: String? = null
)
