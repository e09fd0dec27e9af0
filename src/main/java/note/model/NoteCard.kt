/*
 * Note card settings: width and height default to 400, the text fields to empty.
 */
package note.model

class NoteCard {
    var title: String? = ""
    var subtitle: String = ""
    var width: Int = 400
    var height: Int = 400
    val color: String? = ""
    val font: String? = ""
}
