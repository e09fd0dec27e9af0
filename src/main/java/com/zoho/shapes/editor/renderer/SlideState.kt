/*
 * Holds a slide editor's view state as one immutable value: shape, cell and highlight selections,
 * text selection, picture mode, scribble history and display flags. As a data class it gets value
 * equality and copy, so a changed state is a new instance. The helper methods derive flags from
 * these fields.
 */
package com.zoho.shapes.editor.renderer

import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer

data class SlideState(
    val selectedShapesList: Set<String> = LinkedHashSet(),
    val cellSelectedList: Set<String> = LinkedHashSet(),
    val selectedInnerShapeID: String? = null,
    val isSnapEnabled: Boolean = true,
    val isGridVisible: Boolean = true,
    val contextPopupVisibility: SlidePopupVisibility = SlidePopupVisibility.Invisible,
    val pictureViewType: PictureViewType = PictureViewType.NormalMode,
    val scribbleStack: ScribbleStack = ScribbleStack(),
    val selectionType: SelectionType = SelectionType.Shape,
    val textSelection: TextSelection = TextSelection(-1, -1),
    val currentSlideID: String? = null,
    val highlightedShapesList: Set<String> = LinkedHashSet(),
    val textHighlightList : Set<TextHighlight> = LinkedHashSet(),
    val shouldSlideBeShrunk: Boolean = false,
    val isAllowKeyboard: Boolean = false,
    val pathPreviewAnimList: Set<String> = LinkedHashSet(),
    val textUpdateType: TextUpdateType = TextUpdateType.UPDATE_TEXT_DIFF_MATCH
) {
    /**
     * Returns the undo stack's last entry; !! throws if it is null, and isScribbleMode calls this,
     * so both need that entry present.
     */
    fun getCurrentScribbledPath(): ScribbleContainer.ScribbledData {
        return scribbleStack.undoStack.last()!!
    }

    fun isCellSelected(): Boolean {
        return cellSelectedList.isNotEmpty()
    }

    fun isPictureCropping(): Boolean {
        return this.pictureViewType is PictureViewType.CropMode
    }

    /**
     * Any mode except InvisibleMode counts as scribbling.
     */
    fun isScribbleMode(): Boolean {
        return getCurrentScribbledPath().scribbleMode != ScribbleContainer.ScribbleMode.InvisibleMode
    }

}
