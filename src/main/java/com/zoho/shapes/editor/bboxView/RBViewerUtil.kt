package com.zoho.shapes.editor.bboxView

/**
 * Compile-time switches; each const val is inlined at its use sites.
 */
@Deprecated("Remove when editor is to be released")
object RBViewerUtil {
    // TODO: Remove this before releasing Editor feature
    const val IS_RB_EDITOR_UI_VISIBLE = true
    const val ALLOW_SHAPE_VIEW_TOUCH_EVENTS = true
    const val DRAW_BBOX_POINTS = true
}
