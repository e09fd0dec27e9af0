/*
 * Converts between stored note markup and editor HTML in both directions using jsoup. On load,
 * convertNoteToHtml parses the note, checks its znmlVersion and typeVersion attributes, and passes
 * the content to renderContent. normalizeDocument then groups checkbox divs into ul.checklist
 * lists, turns mark tags into styled spans and tags quotes, code blocks and tables with classes.
 * resolveImages turns zimage and zimagemarker tags into img tags. On save, toNoteHtml undoes each
 * of these markers, and the EditorListener supplies the mapping between local and remote image ids
 * in both directions.
 */
package app.html

import android.content.Context
import android.text.TextUtils
import android.util.JsonReader
import android.util.JsonToken
import app.editor.toolbar.TextTypeVersionNotCompatibleException
import app.editor.toolbar.ZnmlVersionNotCompatibleException
import app.media.PlaceholderImages
import com.zoho.notebook.editorsdk.interfaces.EditorListener
import java.io.IOException
import java.io.StringReader
import java.net.URLDecoder
import java.net.URLEncoder
import logging.ErrorLogger
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element

object HtmlConverter {

    /**
     * Undoes normalizeDocument's checklist for one ul. The ul is renamed to div, and each li child
     * becomes a checkbox div through convertCheckItem. Each nested ul is handled by recursion,
     * ending as a div with no class. Only the outermost call (fromSubList false) unwraps its div,
     * so the top-level items become siblings in the parent while nested groups keep their div
     * wrapper. Once unwrapped, the returned element is detached from the document.
     */
    private fun flattenLists(ulElement: Element, fromSubList: Boolean): Element {
        ulElement.tagName("div")
        for (item in ulElement.children()) {
            // Skips null children and children with no tag name.
            if (item == null || TextUtils.isEmpty(item.tagName())) {
                continue
            }
            when {
                item.tagName().equals("li", ignoreCase = true) -> convertCheckItem(item)
                item.tagName().equals("ul", ignoreCase = true) -> {
                    val flattened = flattenLists(item, true)
                    flattened.tagName("div")
                    if (flattened.hasAttr("class")) flattened.removeAttr("class")
                }
            }
        }
        if (!fromSubList) ulElement.unwrap()
        return ulElement
    }

    /**
     * Rebuilds one stored check item from an li. The checked state comes from data-checked and
     * defaults to "false". For example, <li data-checked="true">Buy</li> has no div child, so its
     * inner html is wrapped in a new checkbox element, giving <div><checkbox
     * checked="true">Buy</checkbox></div>. An li that is empty and has no children is only renamed
     * to div.
     */
    private fun convertCheckItem(checkItemElement: Element) {
        checkItemElement.tagName("div")
        val checked = if (checkItemElement.hasAttr("data-checked"))
            checkItemElement.attr("data-checked") else "false"
        when {
            // Only the first child is checked; if it is a div, it becomes the checkbox element in
            // place.
            checkItemElement.children().size > 0
                    && checkItemElement.child(0).tagName().equals("div", ignoreCase = true) -> {
                checkItemElement.child(0).tagName("checkbox")
                if (checked == "true")
                    checkItemElement.child(0).attr("checked", true.toString())
                else checkItemElement.child(0).attr("checked", false.toString())
                checkItemElement.child(0).removeAttr("class")
            }
            !TextUtils.isEmpty(checkItemElement.html()) -> {
                val element = Element("div")
                element.html(checkItemElement.html())
                element.tagName("checkbox")
                if (checked == "true")
                    element.attr("checked", true.toString())
                else element.attr("checked", false.toString())
                // Replaces the content with serialized markup, so the old children are re-parsed
                // from a string rather than moved.
                checkItemElement.html(element.outerHtml())
            }
        }
        checkItemElement.removeAttr("class")
        checkItemElement.removeAttr("data-checked")
    }

    /**
     * Removes every block element that has no inner html and no child nodes, except hr. The
     * select("*") result is collected before any removal, so removing one element does not skip
     * the others. Inline elements such as br and img are never removed here.
     */
    private fun removeEmptyElements(maybeEmptyDoc: Document): Document {
        for (element in maybeEmptyDoc.select("*")) {
            if (TextUtils.isEmpty(element.html())) {
                if (element.isBlock && element.childNodes().size == 0) {
                    if (!element.tagName().equals("HR", ignoreCase = true)) element.remove()
                }
            }
        }
        return maybeEmptyDoc
    }

    /**
     * Strips the literal content tags from the note body, then runs the display pipeline of
     * normalizeDocument followed by resolveImages. An empty input returns an empty string.
     */
    private fun renderContent(
        context: Context,
        noteFile: String,
        listener: EditorListener,
        isPortrait: Boolean
    ): String {
        if (!TextUtils.isEmpty(noteFile)) {
            var tr = noteFile.replace("<content>".toRegex(), "")
            tr = tr.replace("</content>".toRegex(), "")
            val doc = Jsoup.parse(tr)
            normalizeDocument(doc)
            resolveImages(doc, context, listener, isPortrait)
            val htmlToRender = doc.body().html()
            // Each newline in the body html becomes a br. formatForDisplay drops newlines instead.
            return htmlToRender.replace("\n".toRegex(), "<br>")
        }
        return ""
    }

    @JvmStatic
    fun unwrapJsonString(jsonString: String?): String {
        if (jsonString.isNullOrEmpty()) return ""
        var temp = jsonString
        val jr = JsonReader(StringReader(jsonString))
        jr.isLenient = true
        try {
            if (jr.peek() != JsonToken.NULL && jr.peek() == JsonToken.STRING) {
                val nonEncodedWrapped = jr.nextString()
                if (nonEncodedWrapped != null) temp = nonEncodedWrapped
            }
        } catch (e: IOException) {
            ErrorLogger.forTag("HtmlConverter")
                .log("parseJSONEncodedContents: $e")
        } finally {
            try {
                jr.close()
            } catch (e: IOException) {
                ErrorLogger.forTag("HtmlConverter")
                    .log("parseJSONEncodedContents: $e")
            }
        }
        return try { // Unescape unicode chars
            URLDecoder.decode(URLEncoder.encode(temp, "UTF-8"), "UTF-8")
        } catch (e: Exception) {
            ErrorLogger.forTag("HtmlConverter")
                .log("parseJSONEncodedContents: $e")
            ""
        }
    }

    /**
     * Sanitizes the html against HtmlWhitelist with an empty base URI. Pretty printing is off, so
     * whitespace is not reformatted. Empty input returns "".
     */
    fun cleanHtml(html: String): String {
        if (TextUtils.isEmpty(html)) return ""
        val whitelist = HtmlWhitelist()
        val settings = Document.OutputSettings()
        settings.prettyPrint(false)
        return Jsoup.clean(html, "", whitelist, settings)
    }

    /**
     * In general does the below things
     * 1. Turns mark tags into white background spans, sets the zquote and zcode classes
     * 2. Forms lists with check items
     * 3. Wraps table in div
     * 4. Appends a line break to empty divs
     */
    fun normalizeDocument(doc: Document) {
        // With pretty printing off, serialization adds no indentation or newlines. This matters
        // because renderContent turns every newline in the output into a br.
        doc.outputSettings().prettyPrint(false)

        // Convert check items from a div to li tag
        val checkItems = doc.getElementsByTag("checkbox")

        // Turn mark tags into spans with a white background
        val dbMarks = doc.getElementsByTag("mark")
        // Every mark becomes a white-background span. toNoteHtml turns any element whose style
        // contains background-color back into a mark.
        for (mark in dbMarks) {
            mark.tagName("span")
            mark.attr("style", "background-color: rgb(255, 255, 255);")
        }

        // Only blockquotes without a style attribute get the zquote class, which toNoteHtml
        // removes again on save.
        val zQuotes = doc.select("blockquote:not([style])")

        if (zQuotes != null) {
            for (zQuoteElement in zQuotes) {
                zQuoteElement.removeAttr("style")
                zQuoteElement.attr("class", "zquote")
            }
        }

        // Sets the class of each unstyled pre to zcode, replacing any class it had.
        val zCodes = doc.select("pre:not([style])")
        if (zCodes != null) {
            for (zCodeElement in zCodes) {
                zCodeElement.attr("class", "zcode")
            }
        }

        // Groups runs of adjacent check items into one ul.checklist. A check item is the parent
        // div of a checkbox. Starting from item i, the loop walks next element siblings that are
        // divs whose first child is a checkbox. For example, three such divs followed by a
        // paragraph give nextCheckCount 3: all three move into one list and i advances by 3.
        var i = 0
        while (i < checkItems.size) {
            val checkList = doc.createElement("ul")
            checkList.addClass("checklist")
            val currentCheckItem = checkItems[i].parent()
            if (currentCheckItem != null) {

                // Get continuous list of check items
                var nextCheckCount = 0
                var parentContainer: Element? = currentCheckItem
                while (parentContainer != null) {
                    if (parentContainer.nextElementSibling() != null && parentContainer.nextElementSibling()!!.tagName()
                            .equals("div", ignoreCase = true)
                        && parentContainer.nextElementSibling()!!.children().size > 0 && parentContainer.nextElementSibling()!!
                            .child(0) != null && parentContainer.nextElementSibling()!!.child(0).tagName()
                            .equals("checkbox", ignoreCase = true)
                    ) {
                        // Counts each matching sibling that continues the run.
                        nextCheckCount++
                        parentContainer = parentContainer.nextElementSibling()
                        continue
                    }
                    // Counts the item that ends the run, so nextCheckCount equals the number of
                    // items in it.
                    nextCheckCount++
                    break
                }

                // Move them into the list
                currentCheckItem.replaceWith(checkList)
                checkList.appendChild(currentCheckItem)
                // Relies on checkItems being in document order with one checkbox per item div, so
                // that index j lines up with the j-th sibling of the run.
                for (j in i + 1 until i + nextCheckCount) {
                    checkList.appendChild(checkItems[j].parent()!!)
                }
                i += nextCheckCount
            }
        }
        // Turns each grouped div into li.checkitem. data-checked is "true" only when the
        // checkbox's checked attribute is exactly "true", and "false" otherwise. Unwrapping the
        // checkbox keeps its children inside the li. For example, <div><checkbox
        // checked="true">Milk</checkbox></div> becomes <li class="checkitem"
        // data-checked="true">Milk</li>.
        for (checkBox in checkItems) {
            val checkItemElement = checkBox.parent()
            if (checkItemElement != null && checkItemElement.tagName()
                    .equals("div", ignoreCase = true)
            ) {
                checkItemElement.tagName("li")
                checkItemElement.addClass("checkitem")
                val checkStatus = checkBox.attr("checked")
                if (!TextUtils.isEmpty(checkStatus) && checkStatus == "true") {
                    checkItemElement.attr("data-checked", "true")
                } else checkItemElement.attr("data-checked", "false")
                // The parent is normally the checklist built above; any other parent is renamed to
                // ul.
                if (checkItemElement.parent() != null && checkItemElement.parent()!!
                        .tagName() != "ul"
                ) {
                    checkItemElement.parent()!!.tagName("ul")
                }
                checkBox.unwrap()
                checkBox.removeAttr("checked")
            }
        }


        // Wrap table in div
        val tables = doc.select("table")
        if (tables != null) {
            // toNoteHtml unwraps this wrapper on save so that only the table remains.
            val wrapHtml = "<div class='ztablewrapper'></div>"
            for (table in tables) table.wrap(wrapHtml)
        }

        // Append a line break to empty block divs
        for (div in doc.select("div")) {
            // Gives each empty block div a br child. Because the div then has a child node,
            // removeEmptyElements keeps it on save.
            if (!div.hasText() && div.isBlock && div.childNodeSize() == 0) {
                div.appendChild(Element("br"))
            }
        }

    }

    /**
     * Parses the html, normalizes it and resolves its images for display.
     */
    fun formatForDisplay(
        htmlContent: String,
        isPortrait: Boolean,
        context: Context,
        listener: EditorListener
    ): String {
        // Same pipeline as renderContent, but it takes the html as is, without stripping content
        // tags.
        val doc = Jsoup.parse(htmlContent)
        doc.outputSettings().prettyPrint(false)
        normalizeDocument(doc)
        resolveImages(doc, context, listener, isPortrait)
        val htmlToRender = doc.body().html()
        // Newlines are removed here, not converted to br as in renderContent.
        return htmlToRender.replace("\n".toRegex(), "")
    }

    /**
     * Parses the note twice: NoteSerializer extracts the content and jsoup reads the version tags.
     * If the content is empty, the raw noteFile is returned, or "" when it is null.
     */
    fun convertNoteToHtml(
        context: Context,
        noteFile: String?,
        listener: EditorListener,
        isPortrait: Boolean
    ): String {
        val note = if (noteFile != null) NoteSerializer.parseNote(noteFile) else null
        val noteJsoup = if(noteFile != null) Jsoup.parse(noteFile) else null
        val htmlContent: String? = note?.content

        return if (!TextUtils.isEmpty(htmlContent)) {
            // Parse the content
            val doc: Document? = if (htmlContent != null) Jsoup.parse(htmlContent) else null
            doc?.outputSettings()?.prettyPrint(false)

            // Check the znote version
            val znoteTags = noteJsoup?.getElementsByTag("ZNote")
            val znoteVersion = znoteTags?.attr("znmlVersion")
            // Elements.attr returns the first matching element's value, or "" when there is none.
            // A missing tag or a non-numeric value therefore makes toLong throw
            // NumberFormatException. Versions above 1 raise the compatibility exceptions, which
            // carry the supported value 1.
            val znoteVersionValue = znoteVersion.toString().toLong()
            if(znoteVersionValue > 1L){
                throw ZnmlVersionNotCompatibleException(znoteVersionValue, 1L)
            }

            // Check the znotetype version
            val znoteTypeTags = noteJsoup?.getElementsByTag("ZNoteType")
            val standardTypeVersion = znoteTypeTags?.attr("typeVersion")
            val standardTypeVersionValue = standardTypeVersion.toString().toLong()
            if(standardTypeVersionValue > 1L){
                throw TextTypeVersionNotCompatibleException(standardTypeVersionValue, 1L)
            }

            // Only the first content tag is rendered; if there is none, the result is "".
            val contentTags = doc?.getElementsByTag("content")

            // Post process the content
            if (contentTags != null && !contentTags.isEmpty()) {
                val contentElement = contentTags.first()!!
                val content = contentElement.html()
                renderContent(context, content, listener, isPortrait)
            } else {
                ""
            }
        } else {
            noteFile ?: ""
        }
    }

    /**
     * Collects all zimage tags and then all zimagemarker tags. Each tag's resource id is moved
     * into its id attribute, and a src is chosen before the tag is renamed to img. The stored id
     * is what lets toNoteHtml map the image back.
     */
    fun resolveImages(doc: Document, context: Context, listener: EditorListener, isPortrait: Boolean) {

        // Resolve 'zimage' and 'zimagemarker' tags into img tags
        val imageTags: MutableList<Element?> = ArrayList()
        imageTags.addAll(doc.getElementsByTag("zimage"))
        imageTags.addAll(doc.getElementsByTag("zimagemarker"))
        for (imageElement in imageTags) {
            if (imageElement!!.hasAttr("resource-id")) {
                var remoteResourceId = imageElement.attr("resource-id")
                imageElement.removeAttr("resource-id")
                // A zimage holds a remote id, which is mapped to a local id with the remote id as
                // fallback. A zimagemarker's id is used as is.
                if (imageElement.tagName() == "zimage") remoteResourceId =
                    listener.getLocalIdForRemoteId(remoteResourceId) ?: remoteResourceId
                imageElement.attr("id", remoteResourceId)
                val resourcePath = listener.getImagePathForLocalId(remoteResourceId)
                if (TextHelper.isNotEmpty(resourcePath)) {
                    if (resourcePath!!.startsWith("exampleapp://")) {
                        imageElement.attr("src", resourcePath)
                    } else if (TextHelper.isExistingFilePath(resourcePath)) {
                        imageElement.attr("src", resourcePath)
                    } else {
                        imageElement.attr(
                            "src",
                            PlaceholderImages.createPlaceholderFromElement(
                                context,
                                imageElement,
                                isPortrait
                            )
                        )
                    }
                }
            } else {
                imageElement.attr(
                    "src",
                    PlaceholderImages.createPlaceholderFromElement(context, imageElement, isPortrait)
                )
            }
            // The rename comes last so that the tagName check above still sees the original tag.
            imageElement.tagName("img")
        }
    }


    /**
     * Converts the editor html into note html wrapped in a content tag.
     */
    fun toNoteHtml(textHtml: String?, listener: EditorListener, isPortrait: Boolean): String? {
        // Null or empty input returns an empty content element.
        return if (!TextUtils.isEmpty(textHtml)) {

            // 1) Wrap top level nodes other than div and br in a div
            val doc = Jsoup.parse(textHtml!!)
            doc.outputSettings().prettyPrint(false)
            if (doc.body() == null) return "<content></content>"
            // Each top-level node other than div or br, text nodes included, is wrapped in its own
            // div. For example, "hello<div>x</div>" becomes "<div>hello</div><div>x</div>".
            for (topElement in doc.body().childNodes()) {
                if (!(topElement.nodeName()
                        .equals("DIV", ignoreCase = true) || topElement.nodeName()
                        .equals("BR", ignoreCase = true))
                ) {
                    if (topElement.parent() != null && topElement.parent()!!.nodeName()
                            .equals("body", ignoreCase = true)
                    ) {
                        topElement.wrap("<div></div>")
                    }
                }
            }
            // These selections are taken before any step modifies the tree, so the later steps act
            // on these snapshots.
            val checkItems = doc.select("ul.checklist")

            // Replace background-color with mark tag
            val styles = doc.select("*[style*=\"background-color\"]")
            val blockQuotes = doc.select("blockquote.zquote")
            val wrappedTables = doc.select("div.ztablewrapper")

            // 2) Wrap specific tags with b, u, s, mark (if background available)
            if (styles.size > 0) {
                // A strike, b, i or u element is first wrapped in a copy of its own tag, so that
                // its formatting survives being renamed to mark. For example, <b
                // style="background-color:…">x</b> becomes <b><mark>x</mark></b>. The whole style
                // attribute is dropped, including properties other than background-color.
                for (element in styles) {
                    when {
                        element.tagName().equals("strike", ignoreCase = true) -> element.wrap(
                            "<strike></strike>"
                        )
                        element.tagName().equals("b", ignoreCase = true) -> element.wrap(
                            "<b></b>"
                        )
                        element.tagName().equals("i", ignoreCase = true) -> element.wrap(
                            "<i></i>"
                        )
                        element.tagName().equals("u", ignoreCase = true) -> element.wrap(
                            "<u></u>"
                        )
                    }
                    element.tagName("mark")
                    if (element.hasAttr("style")) element.removeAttr("style")
                }
            }

            // 3) Remove the zquote class from the document`s blockquote tags
            for (blockElement in blockQuotes) {
                blockElement.removeClass("zquote")
            }

            // 3) Remove the zcode class from the document`s pre tags
            val zCodes = doc.select("pre.zcode")
            if (zCodes != null) {
                for (zCodeElement in zCodes) {
                    zCodeElement.removeClass("zcode")
                }
            }

            // 4) Remove table wrapper DIV so plain HTML <table> remains
            for (tableWrapper in wrappedTables) tableWrapper.unwrap()

            // 5) Turn check lists back into checkbox divs
            if (checkItems != null && checkItems.size > 0) {
                for (listParent in checkItems) flattenLists(listParent, false)
            }

            // 6) Turn images into zimage or zimagemarker tags
            val imgTags = doc.select("img")
            for (imgElement in imgTags) {
                imgElement.attr("src")
                imgElement.removeAttr("src")
                // The class is used only to detect "sketch", and the variable is then overwritten
                // by the id.
                var imgRemoteId = if (imgElement.hasAttr("class")) imgElement.attr(
                    "class"
                ) else "image"
                if (imgRemoteId == "sketch") {
                    imgElement.attr("consumer", "com.example.notes.sketch")
                }
                imgElement.removeAttr("class")

                // Image id stored while rendering (from zimage tag)
                imgRemoteId = imgElement.id()
                imgElement.removeAttr("id")

                // (zimage with resource id,  zimagemarker with placeholder (self) id, remote entity id) Check for local id match for remote id and use else (zimagemarker)
                val localId: String? = listener.getRemoteIdForLocalId(imgRemoteId)
                // A remote id found for the local id gives a zimage; otherwise the image keeps its
                // own id as a zimagemarker.
                if (TextHelper.isNotEmpty(localId)) {
                    imgElement.attr("resource-id", localId!!)
                    imgElement.tagName("zimage")
                } else {
                    // Left as unsynced
                    imgElement.attr("resource-id", imgRemoteId)
                    imgElement.tagName("zimagemarker")
                }
                // Missing dimensions default to 400 by 400.
                if (!imgElement.hasAttr("width")) imgElement.attr("width", "400")
                if (!imgElement.hasAttr("height")) imgElement.attr("height", "400")
                if (imgElement.hasAttr("data-type")) {
                    imgElement.attr("type", imgElement.attr("data-type"))
                    imgElement.removeAttr("data-type")
                }
            }

            // 7) Trim the text nodes
            val textNodes = doc.textNodes()
            // A blank node is removed. Any other node loses the characters at or below ' ' from
            // both ends: the first phase advances the start index, and the second moves the end
            // index back. For example, "  ab \n" gives start 2 and end 3, so the text becomes
            // "ab".
            for (textNode in textNodes) {
                if (textNode.isBlank) {
                    textNode.remove()
                    continue
                }
                val originalText: String = textNode.text()
                var trimStartIndex = 0
                var trimEndIndex = originalText.length - 1
                var trimCompleted = false
                while (trimStartIndex <= trimEndIndex) {
                    val compareCharIsWhitespace =
                        originalText[if (!trimCompleted) trimStartIndex else trimEndIndex] <= ' '
                    if (!trimCompleted) {
                        if (!compareCharIsWhitespace) trimCompleted = true else trimStartIndex += 1
                        continue
                    }
                    if (!compareCharIsWhitespace) break else trimEndIndex -= 1
                }
                val trimmedText: String = originalText.subSequence(trimStartIndex, trimEndIndex + 1).toString()
                textNode.text(trimmedText)
            }

            // 4) Remove empty elements
            var doc1: Document = removeEmptyElements(doc)

            // 5) Wrap the html content inside the content tag
            if (doc1.body() != null) {
                var transformedContent = doc1.body().html()
                return if (!TextUtils.isEmpty(transformedContent)) {
                    // Strips any literal #root markers from the serialized body before it is
                    // wrapped in the content tag.
                    transformedContent = transformedContent.replace("<#root>".toRegex(), "")
                    transformedContent = transformedContent.replace("</#root>".toRegex(), "")
                    "<content>" + transformedContent + "</content>"
                } else {
                    "<content></content>"
                }
            }
            "<content></content>"
        } else {
            "<content></content>"
        }
    }
}
