/*
 * Names a note type with its version and export version, all nullable and defaulting to null.
 */
package note.model

data class NoteType(
    var version: String? = null,
    var exportVersion: String? = null,
    var name: String? = null
)
