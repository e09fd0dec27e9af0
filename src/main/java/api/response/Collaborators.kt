/*
 * Holds one decoded collaborator record; each property defaults to null, so any missing key leaves
 * it null.
 */
package api.response

import kotlinx.serialization.Serializable

@Serializable
data class Collaborators(
    val email_id: String? = null,
    val zuid: String? = null,
    val full_name: String? = null,
    val display_name: String? = null,
    val value: Int? = null
)
