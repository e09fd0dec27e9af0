/*
 * Decodes one version entry from JSON, where every field may be absent and two snake_case keys map
 * onto camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class VersionResponse(
    val version: String? = null,
    val size: String? = null,
    @SerialName("created_time")
    val createdTime: String? = null,
    val notes: String? = null,
    @SerialName("created_by")
    val createdBy: CreatedBy? = null
)
