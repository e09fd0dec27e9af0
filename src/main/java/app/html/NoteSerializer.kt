/*
 * Converts between a Note model and its XML text. parseNote reads each tag with jsoup's XML parser
 * wherever the tag sits in the document. toXml builds the text by hand, escaping each value it
 * writes. Meta and location parts are optional in both directions, while content passes through as
 * markup without escaping. serialize is the same as toXml.
 */
package app.html

import note.model.GeoLocation
import note.model.Note
import note.model.NoteMeta
import note.model.NoteType
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.parser.Parser

/**
 * Reads and writes a note in ZNML, the note markup the notes server stores:
 * <ZNote znmlVersion="1"><ZMeta><ZTitle/><ZCreatedDate/><ZModifiedDate/><ZNoteColor/>
 * <ZNoteType typeVersion="1" exportVersion="" type="note/mixed"/><ZLocation><ZLongitude/>
 * <ZLatitude/><ZCity/></ZLocation></ZMeta><ZContent><content>...</content></ZContent></ZNote>.
 * The content element holds the note's HTML as it is.
 */
object NoteSerializer {

    @JvmStatic
    fun parseNote(znml: String): Note {
        val doc = Jsoup.parse(znml, "", Parser.xmlParser())
        // With pretty printing off, outerHtml returns the content markup without added indentation
        // or line breaks.
        doc.outputSettings().prettyPrint(false)
        val note = Note()
        val root = doc.getElementsByTag("ZNote").first()
        // An empty or missing version becomes null, which toXml writes back as 1.
        note.version = root?.attr("znmlVersion")?.ifEmpty { null }
        val metaElement = doc.getElementsByTag("ZMeta").first()
        if (metaElement != null) {
            val meta = NoteMeta()
            // A missing title becomes the empty string, while the other text fields stay null.
            meta.title = text(metaElement, "ZTitle") ?: ""
            meta.createdDate = text(metaElement, "ZCreatedDate")
            meta.modifiedDate = text(metaElement, "ZModifiedDate")
            // A missing colour keeps the value a new NoteMeta already holds instead of overwriting
            // it with null.
            meta.noteColor = text(metaElement, "ZNoteColor") ?: meta.noteColor
            metaElement.getElementsByTag("ZNoteType").first()?.let {
                // jsoup's attr returns an empty string for an absent attribute, so none of the
                // parsed type parts are null.
                meta.type = NoteType(it.attr("typeVersion"), it.attr("exportVersion"), it.attr("type"))
            }
            metaElement.getElementsByTag("ZLocation").first()?.let {
                meta.location = GeoLocation(text(it, "ZLongitude"), text(it, "ZLatitude"), text(it, "ZCity"))
            }
            note.meta = meta
        }
        val content = doc.getElementsByTag("content").first()
        // outerHtml keeps the content element's own tags, for example <content>...</content>.
        // toXml then inserts that string into ZContent unchanged.
        note.content = content?.outerHtml()
        return note
    }

    @JvmStatic
    fun toXml(note: Note): String {
        val meta = note.meta
        val out = StringBuilder()
        out.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>")
        out.append("<ZNote znmlVersion=\"").append(escape(note.version ?: "1")).append("\">")
        if (meta != null) {
            out.append("<ZMeta>")
            element(out, "ZTitle", meta.title)
            element(out, "ZCreatedDate", meta.createdDate)
            element(out, "ZModifiedDate", meta.modifiedDate)
            element(out, "ZNoteColor", meta.noteColor)
            meta.type?.let {
                // Null type parts are written as 1 for the version and as empty strings for the
                // others, inside a self-closing element.
                out.append("<ZNoteType typeVersion=\"").append(escape(it.version ?: "1"))
                    .append("\" exportVersion=\"").append(escape(it.exportVersion ?: ""))
                    .append("\" type=\"").append(escape(it.name ?: "")).append("\"/>")
            }
            meta.location?.let {
                out.append("<ZLocation>")
                element(out, "ZLongitude", it.longitude)
                element(out, "ZLatitude", it.latitude)
                element(out, "ZCity", it.city)
                out.append("</ZLocation>")
            }
            out.append("</ZMeta>")
        }
        // Content is appended unescaped because it is markup. A null content writes an empty
        // content element, so parsing the output gives that element rather than null.
        out.append("<ZContent>").append(note.content ?: "<content></content>").append("</ZContent>")
        out.append("</ZNote>")
        return out.toString()
    }

    @JvmStatic
    fun serialize(note: Note): String = toXml(note)

    private fun text(parent: Element, tag: String): String? =
        parent.getElementsByTag(tag).first()?.text()

    /**
     * A null value writes nothing at all rather than an empty tag, so parseNote reads it back as
     * null, or as an empty title.
     */
    private fun element(out: StringBuilder, tag: String, value: String?) {
        if (value != null) {
            out.append('<').append(tag).append('>').append(escape(value)).append("</").append(tag).append('>')
        }
    }

    /**
     * The ampersand is replaced first. Replacing it after < would turn &lt; into &amp;lt;.
     * Apostrophes are not replaced, and every attribute written here is double-quoted.
     */
    private fun escape(value: String): String =
        value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
}
