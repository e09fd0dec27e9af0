package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import com.zoho.collaboration.CollaborationProtos
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.AnchorView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import java.util.ArrayList

/**
 * @readme The container of EditorContainer, AnchorContainer.
 *   This is responsible to arrange the Visibility order of both EditorContainer, AnchorContainer.
 *
 * @attribute currentSlideState - current slide state
 * @see BaseShapeView
 */
class EditableArea @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr)
    , ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {
    /**
     * Children are read by fixed position: 0 editor, 1 anchors, 2 comments, 5 highlights.
     * Reordering the layout's children breaks these casts.
     */
    val editorContainer: EditorContainer
        get() = getChildAt(0) as EditorContainer

    val anchorContainer: AnchorContainer
        get() = getChildAt(1) as AnchorContainer

    val commentsContainer: CommentsContainer
        get() = getChildAt(2) as CommentsContainer

    val highlightContainer: HighLightContainer
        get() = getChildAt(5) as HighLightContainer

    override fun getLayoutHeight(): Int {
        return height
    }

    override fun getLayoutWidth(): Int {
        return width
    }

    override fun getDefaultLineSpacing(): Float {
        return 0f
    }

    override fun getGlobalSlideLevelDefaults(): SlideStyleDefaults? {
        return null
    }

    override fun getInnerShapeOf(parent: BaseShapeView, innerShapeIndex: Int): ShapeView? {
        return null
    }

    override fun getParentViewOf(innerView: BaseShapeView): GroupShapeView? {
        return null
    }

    override fun getAvailableFontsMapping(): HashMap<String, HashMap<Int, String>>? {
        return null
    }

    /**
     * 0 is View.LAYOUT_DIRECTION_LTR, so this area always lays out left to right, matching isRTL.
     */
    override fun getLayoutDirection(): Int {
        return 0
    }

    override fun isRTL(): Boolean {
        return false
    }

    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
        return iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
    }

    /**
     * Slide scale and editor scale are both the zoom view's current scale.
     */
    override fun getCurrentSlideScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getEditorScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getEditorContainerLocationOnScreen(): IntArray {
        // A new array is filled on each call, so callers may keep or change it.
        val location = intArrayOf(0, 0)
        editorContainer.getLocationOnScreen(location)
        return location
    }

    private fun updateTextHighLight() {
        var i = 0
        val childCount = editorContainer.childCount
        while (i < childCount) {
            val view = editorContainer.getChildAt(i) as BaseShapeView
            if (view is ShapeView) {
                view.textContainer.renderText()
            }
            i++
        }
        // Highlights are applied only after every ShapeView's text has been re-rendered. The cast
        // fails if a highlighted shape id does not resolve to a ShapeView, and setSpan throws if
        // an index lies outside the text.
        for (textHighlight in currentSlideState.textHighlightList) {
            val shapeView = getShapeByID(textHighlight.shapeID, true) as ShapeView
            val editText = shapeView.textContainer.editText
            // The colour is in #AARRGGBB form, so the highlight is partly transparent.
            // EXCLUSIVE_EXCLUSIVE keeps text typed at either edge unhighlighted.
            editText.editableText.setSpan(BackgroundColorSpan(Color.parseColor("#CCF57F17")), textHighlight.startIndex, textHighlight.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    override fun getAnchorByIndex(shapeIndex: Int): AnchorView? {
        // getChildAt returns null for an out-of-range index, so a missing anchor yields null
        // rather than an exception.
        if (anchorContainer.getChildAt(shapeIndex) != null) {
            return anchorContainer.getChildAt(shapeIndex) as AnchorView
        }
        return null
    }

    override fun getAnchorById(selectedShapeID: String): AnchorView? {
        return anchorContainer.getShapeByID(selectedShapeID)
    }

    /**
     * @readme get the shape view of the given id
     * @param selectedShapeID Id of the shape to be search
     * @param findInHierarchy look in inner shape hierarchy
     */
    override fun getShapeByID(selectedShapeID: String, findInHierarchy: Boolean): BaseShapeView? {
        return getShapeInformation(selectedShapeID, findInHierarchy).shapeView
    }


    override fun addComment() {
        this.editorEventListener.addComment()
    }

    override fun deleteCommentListPosition(shapeId: String) {
        commentsContainer.deleteCommentListPosition(shapeId)
    }

    override fun addViewToAnchorContainer(anchorView: AnchorView, shapeIndex: Int) {
        anchorContainer.addView(anchorView, shapeIndex)
    }

    override fun addInnerViewToParentView(innerShapeView: BaseShapeView, innerShapeIndex: Int, parentShapeView: BaseShapeView) {
        editorContainer.addInnerView(innerShapeView, innerShapeIndex, parentShapeView)
    }

    override fun addViewToEditorContainer(shapeView: BaseShapeView, shapeIndex: Int) {
        editorContainer.addView(shapeView, shapeIndex)
    }

    override fun deleteViewFromEditorContainer(shapeView: BaseShapeView) {
        this.editorContainer.removeView(shapeView)
    }

    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        // Six children fill the fixed slots read by index above; any further add throws.
        // FrameLayout's other addView overloads end up here, so they are blocked too.
        if (childCount == 6) {
            throw UnsupportedOperationException("Cannot add views to Editable Area")
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * These must be assigned before any delegating call; otherwise Kotlin throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var iTalkToZoomView: ITalkToZoomView
    lateinit var getConnectorView: (connector: ConnectorProtos.Connector) -> BaseShapeView
    private lateinit var editorEventListener: EditorEventListener

    lateinit var currentSlideState: SlideState

    private fun getShapeInformation(shapeId: String, findInHierarchy: Boolean): EditorContainer.ShapeInformation {
        currentSlideState.run {
            val shapeInfo = EditorContainer.ShapeInformation(null, -1)
            // A top-level shape is found through the slide's index map; the !! holds because
            // containsKey was checked.
            if (shapeToIndexMap.containsKey(shapeId)) {
                val index = shapeToIndexMap[shapeId]
                shapeInfo.shapeView = editorContainer.getChildAt(index!!) as BaseShapeView?
            } else if (findInHierarchy) {
                // Inner shapes are searched in groups and connectors. The first match wins, and if
                // nothing matches, the view stays null.
                val it = editorContainer.childIterator
                while (it.hasNext()) {
                    val viewShape = it.next()
                    if (viewShape is GroupShapeView) {
                        shapeInfo.shapeView = viewShape.getShapeById(shapeId)
                        if (shapeInfo.shapeView != null) {
                            shapeInfo.index = this@EditableArea.currentSlideState.shapeToIndexMap[shapeId]
                            break
                        }
                    } else if (viewShape is ConnectorView) {
                        viewShape.connectors.firstOrNull { it.connector.id == shapeId }?.let {
                            shapeInfo.shapeView = viewShape.getConnectorOfIndex(it.id)
                            shapeInfo.index = this@EditableArea.currentSlideState.shapeToIndexMap[shapeId]
                            return shapeInfo
                        }
                    }
                }
            }
            return shapeInfo
        }
    }

    override fun addShape(selectedShapeData: SelectedShapeData, isNewShape: Boolean) {
        iTalkToZoomView.addShape(selectedShapeData, isNewShape)
    }

    override fun tableGrid(selectedShapeData: SelectedShapeData) {
        iTalkToZoomView.tableGrid(selectedShapeData)
    }

    override fun addPreDefinedShapeWithScale(selectedShapeData: SelectedShapeData, scaleFactorX: Float, scaleFactorY: Float, angle: Float) {
        iTalkToZoomView.addPreDefinedShapeWithScale(selectedShapeData, scaleFactorX, scaleFactorY, angle)
    }

    override fun getConnectorView(connector: ConnectorProtos.Connector): BaseShapeView? {
        // This delegates to the lambda property of the same name, which must be set first.
        return getConnectorView.invoke(connector)
    }

    override fun changeFont(fontData: FontData) {
        iTalkToZoomView.changeFont(fontData)
    }

    override fun updateFontColor(color: SetColorData) {
        iTalkToZoomView.updateFontColor(color)
    }

    override fun updateAlignment(textAlign: TextAlignment, isRTL: Boolean, paragraphIds: List<String>) {
        iTalkToZoomView.updateAlignment(textAlign, isRTL, paragraphIds)
    }

    override fun updateStyle(textStyle: TextStyle) {
        iTalkToZoomView.updateStyle(textStyle)
    }

    override fun updateFontSize(fontSizeData: FontSizeData) {
        iTalkToZoomView.updateFontSize(fontSizeData)
    }

    override fun updateVerticalAlignment(verticalAlignment: String) {
        iTalkToZoomView.updateVerticalAlignment(verticalAlignment)
    }

    override fun updateShapeFormatStyle(shapeFormatStyle: ShapeFormatStyle) {
        iTalkToZoomView.updateShapeFormatStyle(shapeFormatStyle)
    }

    override fun updateTableCellFormat(tableCellFormatStyle: TableCellFormatStyle) {
        iTalkToZoomView.updateTableCellFormat(tableCellFormatStyle)
    }

    override fun applyDelta(action: TextAction) {
        iTalkToZoomView.applyDelta(action)
    }

    override fun updateLineSpacing(paragraphIds: MutableSet<String>, lineSpacingStyle: LineSpacingStyle) {
        iTalkToZoomView.updateLineSpacing(paragraphIds, lineSpacingStyle)
    }

    override fun updateFillGradientStyle(shade: String?) {
        iTalkToZoomView.updateFillGradientStyle(shade)
    }

    override fun updateRotation(data: RotateShapeData) {
        iTalkToZoomView.updateRotation(data)
    }

    override fun changeShapeViewHorizontalAlign() {
        iTalkToZoomView.changeShapeHorizontalAlign()
    }

    override fun changeShapeViewVerticalAlign() {
        iTalkToZoomView.changeShapeVerticalAlign()
    }

    override fun horizontalShapeFlip() {
        iTalkToZoomView.horizontalShapeFlip()
    }

    override fun verticalShapeFlip() {
        iTalkToZoomView.verticalShapeFlip()
    }

    override fun applyShapeAction(undoRedo: (ShapeAction) -> Unit, shapeAction: ShapeAction) {
        iTalkToZoomView.applyShapeAction(undoRedo, shapeAction)
    }

    override fun applyIJKAction(undoRedo: (IJKAction) -> Unit, textAction: IJKAction) {
        iTalkToZoomView.applyIJKAction(undoRedo, textAction)
    }

    override fun changeFocusCursorToShape() {
        this.editorEventListener.changeFocusCursorToShape()
    }

    override fun applyAutoFitData(newHeightList: HashMap<String, Float>?, newShapeObjects: HashMap<String, ShapeObjectProtos.ShapeObject>?, scaleMap: HashMap<String, kotlin.Pair<Float, Float>>?) {
        // Auto-fit results are forwarded only when the first key is a selected shape; null or
        // empty maps are dropped. HashMap key order is unspecified, so with several keys any one
        // of them may be the one checked.
        if (newShapeObjects != null && newShapeObjects.keys.isNotEmpty() && currentSlideState.selectedShapesList.contains(newShapeObjects.keys.first())) {
            editorEventListener.applyAutoFitData(newHeightList, newShapeObjects, scaleMap)
        }
    }

    override fun setCharSpacing(paragraphIds: MutableSet<String>, charSpacingStyle: CharSpacingStyle) {
        iTalkToZoomView.setCharSpacing(paragraphIds, charSpacingStyle)
    }

    override fun applyDeltaUpdate(iJKActionList: MutableList<IJKAction>) {
        iTalkToZoomView.applyDeltaUpdate(iJKActionList)
    }

    override fun undoRemovedShape(shapeObject: ShapeObjectProtos.ShapeObject) {
        iTalkToZoomView.undoRemovedShape(shapeObject)
    }

    private fun getShapeTypeOf(currentPosition: Int): AutoFitProtos.AutoFit.AutoFitType {
        val shape = editorContainer.getShapeView(currentPosition).shape
        return ShapeObjectUtil.getAutoFitType(shape, null)
    }

    override fun filter(attachedShapeView: ShapeView, filterData: FilterData): CharSequence? {
        val start = filterData.start
        val end = filterData.end
        val dstart = filterData.dStart
        val dend = filterData.dEnd
        val src = filterData.source
        val dst: String = filterData.destString
        var p = start
        var q = dstart
        src.toString()
        val cursorPosition = attachedShapeView.textContainer.cursorPosition
        if (cursorPosition != null) {
            iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
        }
        // An empty insert over an empty range changes nothing. The cursor update above still runs,
        // so the view follows the caret on every keystroke.
        if (start == end && dstart == dend) {
            return null
        }
        // This loop walks p and q past the characters shared by the new text and the replaced
        // range. For example, with source "abc" over dest "abx", it stops at p = q = 2.
        while (p != end && q != dend && src[p] - dst[q] == 0) {
            p++
            q++
        }
        val textParentShapeSubType: AutoFitProtos.AutoFit.AutoFitType
        val textParentShapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
        val textActionList = ArrayList<TextAction>()
        var viewProvidingTextArea: ViewParent?
        viewProvidingTextArea = attachedShapeView.parent

        if (viewProvidingTextArea is TableView) {
            textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME
            textParentShapeObject.graphicframe = viewProvidingTextArea.getGraphicFrame()
            textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
            // The table records which cell is being edited so its text is redrawn for that cell.
            viewProvidingTextArea.renderText = true
            viewProvidingTextArea.selectedCell = attachedShapeView
        } else {
            // Outside a table, this needs at least one selected shape; first() throws on an empty
            // selection list.
            val selectedShapeView = getShapeByID(currentSlideState.selectedShapesList.first(), true)
            if (selectedShapeView is GroupShapeView) {
                textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                textParentShapeObject.groupshape = selectedShapeView.groupShape
                selectedShapeView.renderText = true
                selectedShapeView.selectedInnerShape = attachedShapeView
                textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
                // Pointing at the group here makes the child-id and listener checks below treat
                // the edit as inside a group.
                viewProvidingTextArea = selectedShapeView
            } else {
                textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                textParentShapeObject.shape = attachedShapeView.shape
                textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
            }

        }

        val newInserted = src.subSequence(start, end).toString()
        val destDeleted = dst.substring(dstart, dend)

        // The edit is split into DELETE and INSERT actions. Each delete comes before its insert at
        // the same dstart, so the insert offset still points at the right place once the removed
        // range is gone.
        if (newInserted.length > destDeleted.length) {
            val health = newInserted.substring(0, destDeleted.length)

            //Adding text at end
            if (health == destDeleted) {
                // The replaced text is a prefix of the new text, so only the tail is inserted
                // after it. For example, dest "ab" at dstart 0 replaced by "abc" with start 0 and
                // end 3 gives INSERT "c" at 2.
                val textAction = TextAction(dstart + destDeleted.length, dstart + destDeleted.length, newInserted.substring(destDeleted.length, end), CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, textParentShapeSubType, textParentShapeObject.build())
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    // Actions are built on the parent table or group object, so the child id says
                    // which cell or inner shape the text belongs to.
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)
            } else {
                //Adding text at intermediate //Replace
                val health1 = newInserted.substring(0, destDeleted.length)
                if (health1 != destDeleted) {
                    //Remove then Add
                    var textAction = TextAction(dstart, dend, destDeleted, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                    if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                        textAction.setChildShapeID(attachedShapeView.shapeId)
                    }
                    textActionList.add(textAction)

                    textAction = TextAction(dstart, dstart, newInserted, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, textParentShapeSubType, textParentShapeObject.build())
                    if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                        textAction.setChildShapeID(attachedShapeView.shapeId)
                    }
                    textActionList.add(textAction)
                }
            }
        } else if (newInserted.length < destDeleted.length) {
            //case when backspace is clicked on selection mode
            if (start == end && filterData.source.isEmpty()) {
                // Backspace over a selection has an empty source, so the whole selected range is
                // removed with nothing inserted.
                val textAction = TextAction(dstart, dend, destDeleted, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)

            } else {
                val health1 = destDeleted.substring(0, newInserted.length)
                if (newInserted == health1) {
                    // The new text is a prefix of the replaced range, so only the leftover is
                    // deleted. For example, dest "hello" at 0..5 replaced by "hel" with start 0
                    // and end 3 gives DELETE "lo" over 3..5.
                    val textAction = TextAction(dstart + end, dend, dst.substring(dstart + end, dend), CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                    if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                        textAction.setChildShapeID(attachedShapeView.shapeId)
                    }
                    textActionList.add(textAction)
                } else {
                    val health = destDeleted.substring(0, newInserted.length)
                    if (newInserted != health) {
                        var textAction = TextAction(dstart, dend, destDeleted, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                        if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                            textAction.setChildShapeID(attachedShapeView.shapeId)
                        }
                        textActionList.add(textAction)

                        textAction = TextAction(dstart, dstart, newInserted, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, textParentShapeSubType, textParentShapeObject.build())
                        if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                            textAction.setChildShapeID(attachedShapeView.shapeId)
                        }
                        textActionList.add(textAction)
                    }
                }
            }
        } else {
            // When equal-length text is identical, no action is added, but the listener below is
            // still called with an empty list.
            if (newInserted != destDeleted) {
                var textAction = TextAction(dstart, dend, destDeleted, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)

                textAction = TextAction(dstart, dstart, newInserted, CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, textParentShapeSubType, textParentShapeObject.build())
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)

            }
        }

        // Table text edits go to a separate callback from shape and group edits.
        if (viewProvidingTextArea is TableView) {
            this.editorEventListener.onTableTextModified(textActionList)
        } else {
            this.editorEventListener.onTextModified(textActionList)
        }
        // This always returns null; the edit is only reported as text actions here, never
        // rewritten.
        return null

    }

}
