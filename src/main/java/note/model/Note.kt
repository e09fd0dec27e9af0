/*
 * Holds a note's version fields, metadata and content, all nullable and defaulting to null.
 */
package note.model

data class Note(
    var version: String? = null,
    var znelVersion: Long? = null,
    var meta: NoteMeta? = null,
    var content: String? = null
)
