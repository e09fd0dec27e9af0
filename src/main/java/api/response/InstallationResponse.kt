/*
 * Maps installation_id to a required property: with no default, input lacking that key fails to
 * decode.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class InstallationResponse(
    @SerialName("installation_id") val installationId: String,
): BaseResponse()
