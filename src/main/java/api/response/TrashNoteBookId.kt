/*
 * Wraps the required "notebook_id" key; with no default, decoding fails without it.
 */
package api.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrashNoteBookId(
    @SerialName("notebook_id")
    var trashedNotebookId:String
)
