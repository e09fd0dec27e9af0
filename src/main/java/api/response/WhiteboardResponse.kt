/*
 * Describes one whiteboard, with optional pages, as serialized data; only name is required, so
 * payloads missing any other field still decode, filling it with null.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName maps payload keys onto differently named properties, such as resource_id onto
 * remoteId.
 */
@Serializable
data class WhiteboardResponse(
    val name: String,
    @SerialName("created_time_long") var createdTimeLong: Long? = null,
    @SerialName("modified_time_long") var modifiedTimeLong: Long? = null,
    @SerialName("resource_id") var remoteId: String? = null,
    var order: Float? = null,
    @SerialName("background_color") var backgroundColor: String? = null,
    @SerialName("whiteboard_id") var whiteBoardId: String? = null,
    @SerialName("is_default") var isDefault: Boolean? = null,
    @SerialName("total_pages") var pagesCount: Int? = null,
    var pages: List<PageResponse>? = null,
) : BaseResponse()
