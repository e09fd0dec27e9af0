/*
 * Decodes a mind map reply with its creation time and version.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Any absent key decodes to null instead of failing.
 */
@Serializable
@SerialName("com.zoho.notebook_api_kit.response.MindMapResponse")
data class MindMapResponse(
    @SerialName("created_time") val createdTime: Long? = null,
    @SerialName("mind_map") val mindMap: MindMap? = null,
    val version: String? = null,
) : BaseResponse()
