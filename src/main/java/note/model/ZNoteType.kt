package note.model

/**
 * All three fields are optional strings that default to null.
 */
data class ZNoteType(
    var typeVersion: String? = null,
    var exportVersion: String? = null,
    var type: String? = null
)
