/*
 * A note's metadata: title defaults to empty, colour to "#FFFFFF", everything else to null.
 */
package note.model

data class NoteMeta(
    var title: String? = "",
    var createdDate: String? = null,
    var modifiedDate: String? = null,
    var noteColor: String? = "#FFFFFF",
    var type: NoteType? = null,
    var location: GeoLocation? = null
)
