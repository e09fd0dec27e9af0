/*
 * Holds a decoded email entry; JSON key is_primary fills isPrimary, else null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailAddress(
    val email: String? = null,
    @SerialName("is_primary") val isPrimary: Boolean? = null
)
