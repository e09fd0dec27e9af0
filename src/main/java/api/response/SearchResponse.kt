/*
 * Decoded search result with one optional list per kind of item.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each list defaults to null, so a missing key decodes without error and leaves that list null.
 */
@Serializable
class SearchResponse(
    val notebooks: List<ZNNotebook>? = null,
    @SerialName("notecards")
    val noteCardList: List<ZNNoteCard>? = null,
    @SerialName("noteboards")
    val noteBoardList: List<NoteBoardModel>? = null,
    @SerialName("whiteboards")
    val whiteboardList: List<WhiteboardResponse>? = null,
) : BaseResponse()
