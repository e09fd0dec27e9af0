/*
 * Turns a text font size into a scaled pixel size. When the text is null or rejected by
 * ColorParser.isValidColor, it returns the default size scaled by the same factor. Text containing
 * pt has that suffix stripped and is divided by 0.75, so 12pt becomes 16 before scaling. Other
 * text has quote characters stripped and its digits are used as they are. Text that fails the
 * digit pattern falls back to the default, and every path ends with exactly one scale call.
 */
package app.grid.layout3

import app.diagnostics.ColorParser

class FontSizeParser {
    private val defaultFontSize = 13.333333F

    fun parseFontSize(input: FontSizeInput, scale: Float): Float {
        var fontSize = app.diagnostics.scale(defaultFontSize, scale)
        val fontSizeValue = input.text

        if (fontSizeValue != null && ColorParser.isValidColor(fontSizeValue)) {
            var size = defaultFontSize.toString()

            if (fontSizeValue.contains("pt")) {
                size = fontSizeValue.replace("pt", "")
                val matches = "[0-9]*".toRegex().matches(size)
                if (matches) {
                    // Point sizes are converted to pixels
                    fontSize = size.toFloat() / 0.75F
                } else {
                    fontSize = defaultFontSize
                }
                fontSize = app.diagnostics.scale(fontSize, scale)
            } else {
                // Only one kind of quote is stripped: a value containing double quotes keeps any
                // single quotes it also has.
                size = if (fontSizeValue.contains("\"")) {
                    fontSizeValue.replace("\"", "")
                } else if (fontSizeValue.contains("'")) {
                    fontSizeValue.replace("'", "")
                } else {
                    fontSizeValue
                }
                val matches = "[0-9]*".toRegex().matches(size)
                if (matches) {
                    fontSize = size.toFloat()
                } else {
                    fontSize = defaultFontSize
                }
                fontSize = app.diagnostics.scale(fontSize, scale)
            }
        }

        return fontSize
    }

    abstract class FontSizeInput {
        abstract val text: String?
    }
}
