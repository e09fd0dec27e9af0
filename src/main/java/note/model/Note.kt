package note.model

/**
 * Every field is nullable and defaults to null, so Note() is valid.
 */
data class Note(
    var znmlVersion: String? = null,
    var znelVersion: Long? = null,
    var zMeta: ZMeta? = null,
    var zContent: String? = null
)
