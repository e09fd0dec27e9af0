package com.zoho.shapes.editor

import android.content.Context
import android.widget.FrameLayout
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

public class EditableArea(context: Context) :
    FrameLayout(context), ShapeEventListener, ZoomViewListener, SlideRenderer,
    ShapeView.AutoFitListener {

    /**
     * Method returns a view for a given connector object
     */
    public lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView

    private lateinit var iTalkToZoomView: ITalkToZoomView

    internal lateinit var editorEventListener: EditorEventListener

    private var iAppsEventListener: IAppsEventListener? = null

    internal lateinit var currentSlideState: SlideState


    /**
     * Method to notify listeners about text cut
     */
    override fun onTextCut(textAction: TextAction) {
        // A shape with a parent, such as a table cell, is handled through the parent. Otherwise
        // the first selected shape is checked for being a group that owns the cut shape.
        var parentShapeID = getParentShapeID(textAction.getShapeID())
        var isGroupTextRendering = false
        var groupShapeView: GroupShapeView? = null
        var parentGroupShapeID: String? = null
        if (parentShapeID != null) {
            var parentShape: BaseShapeView? = getShapeByID(parentShapeID, true)
            when (parentShape) {
                is TableView -> {
                    parentShape.renderText = true
                    parentShape.selectedCell =
                        getShapeByID(textAction.getShapeID(), true) as ShapeView?
                }
            }
        } else {
            if (currentSlideState.selectedShapesList.isNotEmpty()) {
                parentGroupShapeID = currentSlideState.selectedShapesList.first()
                // Throws if the first selected ID has no view, so every selected ID must map to a
                // rendered shape.
                val firstSelectedShape = getShapeByID(parentGroupShapeID, true)!!
                // Whenever the first selected shape is a group, the cut is sent below as a
                // group-level action, even if the group does not list this shape.
                if (firstSelectedShape is GroupShapeView) {
                    isGroupTextRendering = true
                    groupShapeView = firstSelectedShape
                    if (firstSelectedShape.setOfShapeIdInGroupShape.contains(textAction.getShapeID())) {
                        groupShapeView.renderText = true
                        groupShapeView.selectedInnerShape = getShapeByID(textAction.getShapeID(), true) as ShapeView?
                    }
                }
            }
        }
        if (isGroupTextRendering) {
            val groupShapeObject = groupShapeView!!.groupShape
            // Wraps the group's proto in a GROUPSHAPE ShapeObject so the listener receives the
            // whole group as the affected shape.
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
            shapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
            shapeObject.groupshape = groupShapeObject
            val groupTextAction =
                TextAction(textAction.si, textAction.ei, textAction.value, textAction.opType, textAction.autoFitType, shapeObject.build())
            // The edited shape's ID moves to the child ID before the shape ID is replaced with the
            // group ID. Swapping these two lines would lose the child ID.
            groupTextAction.setChildShapeID(textAction.shapeID)
            groupTextAction.setShapeID(parentGroupShapeID)

            editorEventListener.onTextCut(groupTextAction)
        } else {
            editorEventListener.onTextCut(textAction)
        }
    }

    /**
     * Method to notify listeners about text paste
     */
    override fun onTextPaste(selStart: Int, selEnd: Int, shapeView: ShapeView) {
        val parentShapeID = getParentShapeID(shapeView.shapeId)
        if (parentShapeID != null) {
            val parentShape: BaseShapeView? = getShapeByID(parentShapeID, true)
            when (parentShape) {
                is TableView -> {
                    parentShape.renderText = true
                    parentShape.selectedCell =
                        getShapeByID(shapeView.shapeId, true) as ShapeView?
                }
            }
        } else {
            if (currentSlideState.selectedShapesList.isNotEmpty()) {
                // The first selected shape is looked up here with false, unlike the other lookups
                // in this class.
                val groupShape = getShapeByID(currentSlideState.selectedShapesList.first(), false)
                if (groupShape is GroupShapeView) {
                    if (groupShape.setOfShapeIdInGroupShape.contains(shapeView.shapeId)) {
                        groupShape.renderText = true
                        groupShape.selectedInnerShape = shapeView
                    }
                }
            }
        }
        editorEventListener.onTextPaste(selStart, selEnd)
    }

    /**
     * Method to notify listeners about text touch
     */
    override fun onTextTouch() {
        editorEventListener.onTextTouched()
    }

    /**
     * Method to notify listeners about text format
     */
    override fun textFormat() {
        editorEventListener.textFormat()
    }

    /**
     * Method to set Delegate
     */
    public fun setDelegate() {
        // Posting defers the call until the UI looper runs it, after the current call has
        // returned.
        post(Runnable {
            this.setDelegateLambda(this)
        })
    }

    /**
     * Method to set the dimensions of the Containers
     */
    public fun setDimensions(width:Int,height:Int) {
        // A single LayoutParams instance is shared by all six containers, so they always get the
        // same size.
        val layoutParams = FrameLayout.LayoutParams(width, height)
        getEditorContainer().layoutParams = layoutParams
        getBboxContainer().layoutParams = layoutParams
        getHighlightContainer().layoutParams = layoutParams
        getAnchorContainer().layoutParams = layoutParams
        getCommentsContainer().layoutParams = layoutParams
        getReactionContainer().layoutParams = layoutParams
    }

    /**
     * Method to set the translationX and translationY to the Containers
     */
    internal fun setDimensions(translationX:Float,translationY:Float,width:Int,height:Int) {
        getEditorContainer().translationX = translationX
        getEditorContainer().translationY = translationY
        getBboxContainer().translationX = translationX
        getBboxContainer().translationY = translationY
        getHighlightContainer().translationX = translationX
        getHighlightContainer().translationY = translationY
        getAnchorContainer().translationX = translationX
        getAnchorContainer().translationY = translationY
        getCommentsContainer().translationX = translationX
        getCommentsContainer().translationY = translationY
        getReactionContainer().translationX = translationX
        getReactionContainer().translationY = translationY

        // Translations are set first, then sizes are applied through the public overload.
        setDimensions(width, height)
    }

    public fun setIAppsEventListener(iAppsEventListener: IAppsEventListener) {
        this.iAppsEventListener = iAppsEventListener
    }

    /**
     * Method to notify listeners about the whiteboard board position
     */
    internal fun updateBoardPosition(left: Float, top: Float, right: Float, bottom: Float, scaleX: Float, scaleY: Float) {
        // Only scaleX is passed into the event. scaleY is accepted but not forwarded.
        editorEventListener.onEventTriggered(ViewEventType.WhiteBoardLayout.UpdateBoardPosition(left, top, right, bottom, scaleX))
    }


    override fun renderSlide(newState: SlideState, currentSlide: Boolean, updateFocus: Boolean) {
        // States for other slides are ignored, so this view only ever diffs against its own slide.
        if (newState.currentSlideID != getSlideID()) {
            return
        }

        // The old state is kept only for the field-by-field diffs below. currentSlideState is
        // replaced before any update runs.
        val oldState = currentSlideState
        currentSlideState = newState

        // Picture Cropping
        if (oldState.isPictureCropping != newState.isPictureCropping) {
            // When several selection-related fields change together, updateSelectedShapes runs
            // once per changed field.
            updateSelectedShapes()
        }

        // Selected Shapes
        if (oldState.selectedShapesList != newState.selectedShapesList) {
            updateSelectedShapes()
            // The reset receives the previous selection, not the new one.
            getEditorContainer().resetEmbedVariables(oldState.selectedShapesList)
        }

        // Table Cell Selection
        if (oldState.cellSelectedList != newState.cellSelectedList) {
            updateSelectedShapes()
        }

        // Group Inner Shape Selection
        if (oldState.selectedInnerShapeID != newState.selectedInnerShapeID) {
            updateSelectedShapes()
        }

        if (oldState.isGridVisible != newState.isGridVisible) {
            setIsGridVisible(newState.isGridVisible)
        }
        if (oldState.isSnapEnabled != newState.isSnapEnabled) {
            setIsSnapEnable(newState.isSnapEnabled)
        }

        // The scribble container is refreshed only when the stack changes, using the new mode and
        // current path.
        if (oldState.scribbleStack != newState.scribbleStack) {
            getScribbleContainer().setScribbleMode(
                newState.isScribbleMode, scribblePath = newState.currentScribbledPath,
                listener = RenderSlideListener(editorEventListener)
            )
        }

        if (oldState.contextPopupVisibility != newState.contextPopupVisibility) {
            when (newState.contextPopupVisibility) {
                is SlidePopupVisibility.Invisible -> {
                    hidePopUp()
                }

                is SlidePopupVisibility.Visible -> {
                    // The explicit cast repeats the type check from the when branch.
                    val popupState = newState.contextPopupVisibility as SlidePopupVisibility.Visible
                    restorePopUp(popupState.x, popupState.y, popupState.menuStyle)
                }
            }
        }

        if (oldState.selectionType != newState.selectionType) {
            when (newState.selectionType) {
                is SelectionType.Cursor -> {
                    // Focus is given only for a single selected shape with a text range where 0 <=
                    // start <= end.
                    if (newState.selectedShapesList.size == 1
                        && newState.textSelection.startIndex <= newState.textSelection.endIndex
                        && newState.textSelection.startIndex >= 0
                    ) {
                        var selectedShapeID = newState.selectedShapesList.first()
                        if (getShapeByID(selectedShapeID, true) is TableView) {
                            if (newState.isCellSelected) {
                                // In a table with selected cells, the first selected cell receives
                                // focus instead of the table.
                                selectedShapeID = newState.cellSelectedList.first()
                            }
                        }

                        // The value is 1 when the keyboard is allowed and 3 otherwise. It is
                        // passed as the second argument of requestTextFocus.
                        val animationReminder = if (newState.isAllowKeyboard) {
                            1
                        } else {
                            3
                        }

                        // Throws if the selected ID has no view.
                        var selectedShape: BaseShapeView = getShapeByID(selectedShapeID, true)!!

                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                            if (newState.selectedInnerShapeID != null) {
                                // Looks up the group's inner shape through the editor container.
                                // If nothing is found, selectedShape stays the group.
                                val innerShape =
                                    getEditorContainer().getShapeInformation(newState.selectedInnerShapeID!!, true).shapeView
                                if (innerShape != null) {
                                    selectedShape = innerShape
                                }
                            }
                        }

                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                            (selectedShape as ShapeView).requestTextFocus(this, animationReminder)
                            selectedShape.getTextContainer().getEditText()
                                .updateTextSelection(newState.textSelection.startIndex, newState.textSelection.endIndex)
                        }

                        // Reached only when the inner view was not found above. Focus is retried
                        // through getShapeByID, and the text selection is not updated.
                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                            if (newState.selectedInnerShapeID != null) {
                                val groupInnerShapeView = getShapeByID(newState.selectedInnerShapeID!!, true)
                                (groupInnerShapeView as ShapeView).requestTextFocus(this, animationReminder)
                            }
                        }
                    }
                }

                is SelectionType.Shape -> {
                    removeFocus()
                    // Applies only when exactly one shape was selected before.
                    if (oldState.selectedShapesList.isNotEmpty() && oldState.selectedShapesList.size == 1) {
                        if (oldState.selectionType == SelectionType.Cursor()) {
                            val selectedShapeID = oldState.selectedShapesList.first()
                            val shapeView = getShapeByID(selectedShapeID, true)
                            if (shapeView is ShapeView) {
                                // Leaving cursor mode restores the hint on the shape that was
                                // being edited.
                                shapeView.getTextContainer().setHint()
                            }
                        }
                    }
                }
            }
        }

        if (oldState.highlightedShapesList != newState.highlightedShapesList) {
            updateHighlightedShapes()
        }

        if (oldState.textHighlightList != newState.textHighlightList) {
            updateTextHighLight()
        }

        // Runs on every render, not only on change. A non-empty text range in cursor mode toggles
        // the edit menu state according to shouldSlideBeShrunk.
        if (newState.selectionType is SelectionType.Cursor) {
            if (newState.textSelection.startIndex != newState.textSelection.endIndex) {
                if (newState.selectedShapesList.size == 1) {
                    var selectedShapeID = newState.selectedShapesList.first()
                    if (getShapeByID(selectedShapeID, true) is TableView) {
                        if (newState.isCellSelected) {
                            selectedShapeID = newState.cellSelectedList.first()
                        }
                    } else if (getShapeByID(selectedShapeID, true) is GroupShapeView) {
                        if (newState.selectedInnerShapeID != null) {
                            selectedShapeID = newState.selectedInnerShapeID!!
                        }
                    }

                    if (getShapeByID(selectedShapeID, true) is ShapeView) {
                        if (newState.shouldSlideBeShrunk) {
                            (getShapeByID(selectedShapeID, true) as ShapeView).getTextContainer().getEditText().menuInflated()
                        } else {
                            (getShapeByID(selectedShapeID, true) as ShapeView).getTextContainer().getEditText().menuDeflated()
                        }
                    }
                }
            }
        }

        if (updateFocus) {
            // first() throws on an empty selection, so updateFocus must only be true with at least
            // one selected shape.
            var selectedShapeID = newState.selectedShapesList.first()

            // Focus is forced here only for tables, with 0 as the second argument. Other shape
            // types get nothing from updateFocus.
            if (getShapeByID(selectedShapeID, true) is TableView) {
                if (newState.isCellSelected) {
                    selectedShapeID = newState.cellSelectedList.first()
                }
                (getShapeByID(selectedShapeID, true) as ShapeView).requestTextFocus(this, 0)
                val selectedShape = getShapeByID(selectedShapeID, true) as ShapeView
                selectedShape.getTextContainer().getEditText()
                    .updateTextSelection(newState.textSelection.startIndex, newState.textSelection.endIndex)
            }
        }

        // Only the current slide listens for autofit. Other slides have their listener cleared.
        if (currentSlide) {
            updateAutofitListener(this)
        } else {
            updateAutofitListener(null)
        }
    }

    /**
     * Redraws the bounding boxes of the selected shapes.
     */
    override fun reDrawBBox() {
        updateSelectedShapes()
    }

    /**
     * Re-renders the comment threads at the given positions.
     */
    override fun reRenderCommentsContainer(commentThreadsPosition: MutableList<CommentThreadPosition>) {
        getCommentsContainer().reRender(commentThreadsPosition, CommentsContainerListener(editorEventListener))
    }

    /**
     * Update position of comment list.
     */
    override fun reRenderCommentListPosition(shapeId: String, transform: TransformProtos.Transform) {
        getCommentsContainer().reRenderCommentListPosition(shapeId, transform)
    }

    /**
     * Re-renders the reactions at the given positions.
     */
    override fun reRenderReaction(reactionPositionsList: List<ReactionsPosition>) {
        getReactionContainer().reRenderReactions(reactionPositionsList, ReactionListener1(editorEventListener), ReactionListener2(editorEventListener))
    }

    /**
     * Updates the Bboxes of the selected and highlighted shapes.
     */
    override fun updateBBox() {
        updateSelectedShapes()
        updateHighlightedShapes()
    }

    /**
     * Resets every audio player except the one of the given shape.
     */
    override fun reRenderAudioView(shapeId: String) {
        // If the shape has no view, every audio player is reset. Otherwise only the players of
        // other shapes are reset.
        val shapeInformation = getShapeInformation(shapeId, true)
        val selectedParentShape = shapeInformation.shapeView
        for (i in 0 until getEditorContainer().childCount) {
            // Every child of the editor container must be a BaseShapeView, or this cast throws.
            val currentShape = getEditorContainer().getChildAt(i) as BaseShapeView
            if (selectedParentShape == null) {
                if (currentShape is AudioView) {
                    currentShape.resetPlayer()
                }
            } else {
                if (currentShape is AudioView) {
                    if (currentShape.getShapeId() != selectedParentShape.shapeId) {
                        currentShape.resetPlayer()
                    }
                }
            }
        }
    }

    /**
     * Shape wants a focus to make sure its visible.
     */
    override fun scrollOnTextCursorFocus(rawX: Float, rawY: Float) {
        // Scrolling is delegated to the zoom view using the raw screen coordinates of the cursor.
        iTalkToZoomView.scrollToMakeVisible(rawX, rawY)
    }
}
