/*
 * Serializable holder for a key, token id, service type and service, each read from a snake_case
 * JSON key and null when absent; it does not extend BaseResponse.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZiaGPTKey(
    @SerialName("api_key")
    val apiKey: String? = null,
    @SerialName("token_id")
    val tokenId: String? = null,
    @SerialName("api_key_service_type")
    val serviceType: String? = null,
    @SerialName("service")
    val service: String? = null,
)
