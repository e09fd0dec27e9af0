package app.html

import org.jsoup.internal.StringUtil
import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeTraversor
import org.jsoup.select.NodeVisitor

object PlainTextConverter {
    fun extractText(element: Element?): String {
        val formatter = PlainTextVisitor()
        if (element != null) NodeTraversor.traverse(formatter, element)
        return formatter.toString()
    }

    private class PlainTextVisitor : NodeVisitor {
        private val buffer = StringBuilder() // holds the accumulated text
        private var column = 0

        override fun head(node: Node, depth: Int) {
            val name = node.nodeName()
            if (StringUtil.`in`(name, "br", "dd", "dt", "p", "h1", "h2", "h3", "h4", "h5")) append("\n")
        }

        // hit when all of the node's children (if any) have been visited
        override fun tail(node: Node, depth: Int) {
            val name = node.nodeName()
            // Text is written on tail, after a node's children. li and block ends add a newline,
            // and dt adds two spaces.
            if (node is TextNode) append(node.text()) else if (name == "li") append("\n") else if (name == "dt") append("  ") else if (StringUtil.`in`(
                    name, "p", "h1", "h2", "h3", "h4", "h5", "tr"
                )
            ) append("\n")
        }

        // appends text to the string builder with a simple word wrap method
        private fun append(text: String) {
            // Only text starting with a newline resets the column.
            if (text.startsWith("\n")) column = 0 // reset column
            // A single space is dropped at the start of the buffer or after a space or newline.
            if (text == " " &&
                (buffer.length == 0 || StringUtil.`in`(
                    buffer.substring(buffer.length - 1),
                    " ",
                    "\n"
                ))
            ) return  // don't accumulate long chains of spaces
            // Text that would pass 80 columns is split on whitespace and placed word by word. A
            // word that does not fit starts a new line and is kept whole, even if longer than 80.
            // E.g. at column 75, "hello world" becomes "\nhello world" and ends at column 11.
            if (text.length + column > WRAP_WIDTH) { // wrap, but still show words that are longer than the wrap
                val words = text.split("\\s+".toRegex()).toTypedArray()
                for (i in words.indices) {
                    var word = words[i]
                    val last = i == words.size - 1
                    if (!last) // insert a space if not the last word
                        word = "$word "
                    if (word.length + column > WRAP_WIDTH) { // wrap and reset counter
                        buffer.append("\n").append(word)
                        column = word.length
                    } else {
                        buffer.append(word)
                        column += word.length
                    }
                }
            } else {
                buffer.append(text)
                column += text.length
            }
        }

        override fun toString(): String {
            return buffer.toString()
        }

        companion object {
            private const val WRAP_WIDTH = 80
        }
    }
}
