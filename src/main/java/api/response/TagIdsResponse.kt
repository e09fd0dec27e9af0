/*
 * Deserializes a response's tag_ids list and exposes it through getTagIds, which returns null when
 * the key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TagIdsResponse(
    @SerialName("tag_ids") private var tagIds: List<String>? = null
) : BaseResponse() {
    fun getTagIds(): List<String>? = tagIds
}
