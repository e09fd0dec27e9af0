/*
 * Range of text in one shape, given by shape ID and two indices, both -1 by default.
 */
package com.zoho.shapes.editor.renderer

data class TextHighlight(
    val shapeID : String = "",
    val startIndex : Int = -1,
    val endIndex : Int = -1
)
