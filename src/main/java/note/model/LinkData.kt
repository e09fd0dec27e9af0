package note.model

/**
 * A link entered in the editor's link dialog: its address and the text shown for it.
 */
data class LinkData(
    var url: String,
    var title: String
)
