/*
 * Serializable response with two optional flags, read from snake_case JSON keys; any missing key
 * leaves its flag null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class EmailInStatusResponse(
    @SerialName("feature_status")
    val featureStatus: Boolean? = null,
    @SerialName("is_token_available")
    val isTokenAvailable: Boolean? = null,
) : BaseResponse()
