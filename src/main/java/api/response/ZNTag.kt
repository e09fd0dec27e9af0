/*
 * Decodes a tag on top of the BaseResponse fields; its own fields are mutable and nullable, and
 * default to null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ZNTag(
    @SerialName("tag_id")
    var tagId: String? = null,
    var name: String? = null,
    @SerialName("created_time")
    var createdTime: Long? = null,
    @SerialName("resource_id")
    var resourceId: String? = null,
) : BaseResponse()
