/*
 * Decodes the JSON reply to a photo deletion, mapping the status_code and resource_name keys to
 * camelCase fields; absent keys take defaults.
 */
package app.profileupdate.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PhotoDeleteResponse(
    @SerialName("status_code") val statusCode: Int = 0,
    @SerialName("resource_name") val resourceName: String = "",
    val message: String = ""
)
