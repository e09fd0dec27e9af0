/*
 * Holds a text range as start and end indexes, both defaulting to -1.
 */
package com.zoho.shapes.editor.renderer

data class TextSelection(
    val startIndex: Int =-1,
    val endIndex: Int =-1
)
