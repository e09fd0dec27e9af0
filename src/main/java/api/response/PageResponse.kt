/*
 * Holds one page's metadata as decoded by kotlinx.serialization, mapping snake_case keys such as
 * "page_id" onto camelCase properties.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only name must be present when decoding; every other property has a default, so absent keys
 * decode as null, or 0 for totalPageCount, which maps from its own property name.
 */
@Serializable
data class PageResponse(
    val name: String,
    @SerialName("created_time_long")
    var createdTimeLong: Long? = null,
    @SerialName("modified_time_long")
    var modifiedTimeLong: Long? = null,
    var order: Double? = null,
    @SerialName("whiteboard_id")
    var whiteBoardId: String? = null,
    @SerialName("page_id")
    var pageId: String? = null,
    @SerialName("page_integ_id")
    var pageIntegId: String? = null,
    @SerialName("page_preview_img")
    var pagePreviewImg: String? = null,

    var totalPageCount: Int = 0
)
