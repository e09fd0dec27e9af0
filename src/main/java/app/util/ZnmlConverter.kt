package app.util

import com.fleeksoft.ksoup.Ksoup

/**
 * Utility class for converting from ZNML markup to HTML
 */
object ZnmlConverter {

    /**
     * Converts ZNML markup to HTML
     * @param znmlContent The ZNML content to convert
     * @return HTML representation of the content
     */
    fun convertZnmlToHtml(znmlContent: String): String {
        try {
            // Process ZNML tags and convert to HTML
            val htmlContent = znmlContent
                .replace("<znote>", "<div>")
                .replace("</znote>", "</div>")
                .replace("<zcontent>", "<div>")
                .replace("</zcontent>", "</div>")
                .replace("<text>", "<p>")
                .replace("</text>", "</p>")
                .replace("<checkbox checked=\"true\">", "<input type=\"checkbox\" checked>")
                .replace("<checkbox checked=\"false\">", "<input type=\"checkbox\">")
                .replace("</checkbox>", "")

            // If content is empty or blank, return a placeholder
            return if (htmlContent.trim().isEmpty()) {
                "<div>Click here to start typing...</div>"
            } else {
                htmlContent
            }
        } catch (e: Exception) {
            println("DEBUG: Error converting ZNML to HTML: ${e.message}")
            return "<div>Click here to start typing...</div>"
        }
    }

    /**
     * Extract HTML content from ZNML string using Ksoup
     * @param znml The ZNML string to extract from
     * @return HTML representation of the content
     */
    fun extractHtmlFromZnml(znml: String): String {
        try {
            if (znml.isEmpty()) return ""
            
            // Parse the ZNML string using Ksoup
            val document = Ksoup.parse(znml)
            
            // Find the content element
            val contentElement = document.select("ZContent").first()
            // Without a ZContent element this returns "", not the placeholder.
            val content = contentElement?.html() ?: return ""
            
            // If we have content, parse it as HTML
            if (content.isNotEmpty()) {
                val htmlDocument = Ksoup.parse(content)
                // With pretty printing off, outerHtml keeps the original whitespace instead of
                // reformatting it.
                htmlDocument.outputSettings().prettyPrint(false)
                
                // Find the content elements
                val contentColumn = htmlDocument.getElementsByTag("content")
                // Only the first content element is used. Its markup still goes
                // through convertZnmlToHtml, so a blank element yields the placeholder.
                if (contentColumn.isNotEmpty()) {
                    val firstElement = contentColumn.first()!!
                    return convertZnmlToHtml(firstElement.outerHtml())
                }
            }
            
            return ""
        } catch (e: Exception) {
            println("DEBUG: Error extracting HTML from ZNML: ${e.message}")
            return ""
        }
    }
}
