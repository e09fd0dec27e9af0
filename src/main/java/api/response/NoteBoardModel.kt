/*
 * Decodes a noteboard record with kotlinx.serialization and extends BaseResponse; @SerialName maps
 * each snake_case key onto its camelCase property.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Missing keys fall back to defaults: modifiedTimeLong becomes 0, order 0.0, favorite false, and
 * every other property null, so a payload holding only a name still decodes.
 */
@Serializable
data class NoteBoardModel(
    val name: String? = null,
    @SerialName("created_time_long")
    val createdTimeLong: Long? = null,
    @SerialName("modified_time_long")
    val modifiedTimeLong: Long = 0,
    val order: Double = 0.0,
    val favorite: Boolean = false,
    @SerialName("resource_type")
    val resourceType: String? = null,
    @SerialName("noteboard_id")
    val noteBoardId: String? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null,
    @SerialName("board_cover_id")
    val boardCoverId: String? = null,
    @SerialName("boardlist_count")
    val boardListCount: Int? = null,
    @SerialName("board_lists")
    val boardLists: List<BoardItem>? = null,
) : BaseResponse()
