/*
 * Decoded reply whose "board_lists" array fills a reassignable list that stays null when the key
 * is missing.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NoteBoardInsideListResponse(
	@SerialName("board_lists")
	var boardLists: List<BoardListsModel>? = null,
): BaseResponse()
