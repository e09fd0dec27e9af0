/*
 * Decoded trash contents, with notebooks and notecards both held as generic resource entries and
 * each list null when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class TrashResponse(
    @SerialName("notebooks")
    val znNotebookList: List<ResourceResponse>? = null,
    @SerialName("notecards")
    val znNoteCardList: List<ResourceResponse>? = null
) : BaseResponse()
