/*
 * Enumerates the two text update modes that callers choose between.
 */
package com.zoho.shapes.editor.renderer

enum class TextUpdateType {
    DO_NOT_UPDATE_TEXT,
    UPDATE_TEXT_DIFF_MATCH
}
