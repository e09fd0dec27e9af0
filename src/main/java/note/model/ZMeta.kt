package note.model

/**
 * Title defaults to empty and colour to white hex; the others default to null.
 */
data class ZMeta(
    var zTitle: String? = "",
    var zCreatedDate: String? = null,
    var zModifiedDate: String? = null,
    var zNoteColor: String? = "#FFFFFF",
    var zNoteType: ZNoteType? = null,
    var zLocation: ZLocation? = null
)
