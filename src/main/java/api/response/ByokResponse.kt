/*
 * Decodes a JSON response with a ZiaGPTKey list under "data" and api_key, token_id and portal_id
 * strings, each null when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.zoho.notebook_api_kit.response.ByokResponse")
data class ByokResponse(

    @SerialName("data")
    val ziaGPTKey: List<ZiaGPTKey>? = null,
    @SerialName("api_key")
    val apiKey: String? = null,
    @SerialName("token_id")
    val tokenId: String? = null,
    @SerialName("portal_id")
    val portalId: String? = null

) : BaseResponse()
