/*
 * Carries notebook ids read from the JSON key notebooks plus a failures list; either list stays
 * null when its key is absent.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrashNoteBookResponse(
    @SerialName("notebooks")
    var trashedNotebookIdList: List<TrashNoteBookId>? = null,
    var failures: List<Failure>? = null
) : BaseResponse()
