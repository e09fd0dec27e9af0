/*
 * Parses a space-separated border description into width, line style, colour and tint, and
 * declares the per-side access that a border holder exposes. BorderProperties does the parsing in
 * its constructor, and an implementation keeps one instance per side along with the JSON array the
 * sides came from.
 */
package com.zoho.sheet.android.data.workbook.style

import org.json.JSONArray

interface Border {
    val borderJsonArray: JSONArray
    var borderTop: BorderProperties?
    var borderBottom: BorderProperties?
    var borderRight: BorderProperties?
    var borderLeft: BorderProperties?

    class BorderProperties {

        // The fields stay null, and tint stays 0, when the constructor input is null, empty,
        // "none" or has more than four tokens.
        var dimension: String? = null
        var style: String? = null
        var color: String? = null
        var colorKey: String? = null
        var tint = 0f

        // Three or four tokens are read by position as width, style, colour and tint, so "1pt
        // solid #ff0000 0.5" gives tint 0.5; a fourth token that is not a number makes toFloat
        // throw NumberFormatException.
        constructor(border: String?) {
            if (border != null && border != "" && border != "none") {
                val borderProps = border.split(" ".toRegex()).toTypedArray()

                when (borderProps.size) {
                    1, 2 -> setProperties(borderProps)
                    3 -> {
                        dimension = borderProps[0]
                        style = borderProps[1]
                        color = borderProps[2]
                    }

                    4 -> {
                        dimension = borderProps[0]
                        style = borderProps[1]
                        color = borderProps[2]
                        tint = borderProps[3].toFloat()
                    }
                }
            }
        }

        // Short forms are matched by content: colour, then width, then line style.
        private fun setProperties(borderProps: Array<String>) {
            // These defaults cover tokens that are absent, so "2pt" alone gives width 2pt, style
            // none and colour #000000; tokens that match no test are ignored.
            color = "#000000"
            style = "none"
            dimension = "1"
            tint = 0.0f
            for (index in borderProps.indices) {
                if (borderProps[index].contains("#") || borderProps[index].contains("rgba") || borderProps[index].contains("rgb")) {
                    color = borderProps[index]
                } else if (borderProps[index].contains("pt") || borderProps[index].contains("in")) {
                    dimension = borderProps[index]
                } else if (borderProps[index].contains("double") || borderProps[index].contains("solid") || borderProps[index].contains("dotted") || borderProps[index].contains("dashed")) {
                    style = borderProps[index]
                }
            }
        }

        // Joins the five fields with spaces, and unset fields print as null.
        override fun toString(): String {
            return (StringBuffer()
                .append(dimension).append(" ")
                .append(style).append(" ")
                .append(color).append(" ")
                .append(colorKey).append(" ")
                .append(tint)).toString()
        }
    }
}
