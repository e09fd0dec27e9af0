package com.zoho.shapes.editor

import android.content.Context
import android.widget.FrameLayout
import com.zoho.common.ElementCategoryProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView

class EditableArea(context: Context
) : FrameLayout(context), ShapeEventListener,
    ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var iTalkToZoomView: ITalkToZoomView
    private var isShapeEditing: Boolean = false

    lateinit var editorEventListener: EditorEventListener

    private val slideState = SlideState()

    internal lateinit var currentSlideState: SlideState
    private lateinit var connectorPointsMap: ConnectorPointsMap

    private var iAppsEventListener: IAppsEventListener? = null

    override fun handleEvent(viewEventType: ViewEventType) {
        when (viewEventType) {
            is ViewEventType.Anchor.Down -> {
                parent.requestDisallowInterceptTouchEvent(true)
            }
            is ViewEventType.Shape.Down -> {
                // Disallow the touch request for this view, executed before those in ancestors in a hierarchy.
                parent.requestDisallowInterceptTouchEvent(true)
                isShapeEditing = true
            }
            is ViewEventType.Shape.SingleTapUp -> {
                // A single tap places the cursor only while the selection is in cursor mode.
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    setFocusAndZoomToCursorLocation(getShapeByID(viewEventType.id, true), viewEventType.rawX, viewEventType.rawY)
                }
            }
            is ViewEventType.Shape.ZoomBegin -> {
                // Zoom starts before the parent is allowed to intercept again, so the pinch can be
                // handed to the ancestors.
                iTalkToZoomView.startZoom()
                // Allow the touch request for this view, executed before those in ancestors in a hierarchy.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            is ViewEventType.Shape.ZoomEnd -> {
                iTalkToZoomView.endZoom()
            }
            is ViewEventType.Shape.ResetShapeTouchListener -> {
                currentSlideState.selectedShapesList.forEach {
                    // Every selected ID must resolve to a shape. Only group shapes get their touch
                    // listener re-attached.
                    val shape = getShapeByID(it, false)!!
                    if (shape is GroupShapeView) {
                        editorContainer.addNewShapeTouchListener(shape)
                    }
                }
            }
            is ViewEventType.Shape.Move -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // When the touched shape is the selected inner shape, only that child moves (last
                // argument false), and not at all inside a smart element. Any other shape moves as
                // its top-level parent.
                if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    val shape = getShapeByID(viewEventType.baseParentShapeId!!, true) as GroupShapeView
                    if (!shape.isSmartElement) {
                        onShapeMove(viewEventType.id, viewEventType.diffX, viewEventType.diffY, false)
                    }
                } else {
                    val shapeID = viewEventType.baseParentShapeId ?: viewEventType.id
                    if (currentSlideState.selectedShapesList.isNotEmpty()) {
                        onShapeMove(shapeID, viewEventType.diffX, viewEventType.diffY)
                    } else {
                        // With nothing selected, a drag pans the zoomable view instead of moving a
                        // shape.
                        iTalkToZoomView.translate(viewEventType.diffX, viewEventType.diffY)
                    }
                }
            }
            is ViewEventType.Shape.Rotate -> {
                parent.requestDisallowInterceptTouchEvent(true)
                val shapeID: String = viewEventType.baseParentShapeId ?: viewEventType.id
                onShapeRotate(shapeID, viewEventType.angle, viewEventType.rotationalAnglePoint)
            }
            is ViewEventType.Shape.Up -> {
                // Ending a drag on the selected inner shape finishes the event for that child
                // only. Any other shape ends it for its top-level parent, matching how Move chose
                // the target.
                val shapeID: String = if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    viewEventType.id
                } else {
                    viewEventType.baseParentShapeId ?: viewEventType.id
                }
                onShapeEventEnded(shapeID, false)
                // Cleared only after onShapeEventEnded, so bounding-box touches stay refused until
                // the shape event is fully finished.
                isShapeEditing = false
            }
            is ViewEventType.Shape.DoubleTapConfirmed -> {
                val shape = getShapeByID(viewEventType.id, true)
                var inner = false
                var isShapeUngrouped = false
                var follower = false
                if (viewEventType.baseParentShapeId != null) {
                    val grpShape = getShapeByID(viewEventType.baseParentShapeId!!, true)!!
                    if (grpShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                        // It's a Group shape
                        inner = true
                        // True when any inner shape is currently selected.
                        isShapeUngrouped = currentSlideState.selectedInnerShapeID != null
                        follower = (grpShape as GroupShapeView).groupShape.category.type == ElementCategoryProtos.ElementCategory.ElementCategoryType.FOLLOWER
                    }
                }
                // A double tap only places the cursor on a top-level shape, on a group's child
                // once an inner shape is already selected, or on any child of a follower-category
                // group. A first double tap on an unselected group child is ignored here.
                val shapeChosen = !inner || inner && isShapeUngrouped || follower
                if (shapeChosen) {
                    setFocusAndZoomToCursorLocation(shape, viewEventType.rawX, viewEventType.rawY)
                }
            }

            is ViewEventType.Table.SingleTapUp -> {
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    setFocusAndZoomToCursorLocation(getShapeByID(viewEventType.childId, true), viewEventType.rawX, viewEventType.rawY)
                }
            }
            is ViewEventType.Table.DoubleTapConfirmed -> {
                isShapeEditing = true
                setFocusAndZoomToCursorLocation(getShapeByID(viewEventType.childId, true), viewEventType.rawX, viewEventType.rawY)
            }
            is ViewEventType.BBox.DoubleTapConfirmed -> {
                setFocusAndZoomToCursorLocation(getShapeByID(viewEventType.id, true), viewEventType.rawX, viewEventType.rawY)
            }
            is ViewEventType.Slide.DoubleTapConfirmed -> reDrawBBox()
            is ViewEventType.Slide.ZoomEnd -> reDrawBBox()
            // Drag event types: 0 = start, 1 = move, 2 = end
            is ViewEventType.Slide.LongPressDown -> dragEventSelection(0, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.LongPressAndDrag -> dragEventSelection(1, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.LongPressDragUp -> dragEventSelection(2, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionDown -> iTalkToZoomView.dragSelectionView.onDragEvent(0, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionMove -> iTalkToZoomView.dragSelectionView.onDragEvent(1, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionUp -> iTalkToZoomView.dragSelectionView.onDragEvent(2, viewEventType.x, viewEventType.y)
            is ViewEventType.WhiteBoardLayout.ReRenderCommentsLayout -> {
                commentsContainer.reScaleCommentsLayout()
            }
            else -> {
            }
        }
    }

    /**
     * Reads the private slideState, not currentSlideState, and throws if its slide ID was never
     * set.
     */
    override val slideID: String get() = slideState.currentSlideID!!

    override fun getShapeByIndex(shapeIndex: Int): BaseShapeView? {
        // Returns null for an index with no child. Every child of editorContainer is assumed to be
        // a BaseShapeView, and any other view fails the cast.
        return if (editorContainer.getChildAt(shapeIndex) != null) {
            editorContainer.getChildAt(shapeIndex) as BaseShapeView
        } else {
            null
        }
    }

    override fun indicesOfAllShapesList(): List<Int> {
        // Ordered from the last child (drawn on top) down to 0, so callers see frontmost shapes
        // first.
        return (editorContainer.childCount - 1 downTo 0).toList()
    }

    override fun indicesOfSelectedShapesList(): List<Int> {
        val selectedShapeIndicesList = mutableListOf<Int>()
        // Same top-down order as indicesOfAllShapesList, filtered to the selected IDs.
        for (i in editorContainer.childCount - 1 downTo 0) {
            val shapeID = (editorContainer.getChildAt(i) as BaseShapeView).shapeId
            if (currentSlideState.selectedShapesList.contains(shapeID)) {
                selectedShapeIndicesList.add(i)
            }
        }
        return selectedShapeIndicesList
    }

    override fun insertNewCommentThreads(commentThreadsPosition: List<CommentThreadPosition>) {
        val insertNewCommentThreadsCallback = InsertNewCommentThreadsCallback(editorEventListener)
        commentsContainer.insertNewCommentListPosition(commentThreadsPosition, insertNewCommentThreadsCallback)
    }

    override fun onBBoxDown(shapeID: String, bBoxTouchMode: BBoxView.BBoxTouchMode, angle: Float): Boolean {
        currentSlideState.selectedShapesList.forEach { selectedShapeID ->
            val shape = getShapeByID(selectedShapeID, true) ?: throw NullPointerException("The shape is missing...  $selectedShapeID")
            val bbox = getBboxContainer().getBboxByID(selectedShapeID)
            // The touched bounding box handles its own down event. Every other selected box is
            // primed with its initial dimensions and the same touch mode and angle, so the whole
            // selection is resized or rotated together.
            if (shape.shapeId != shapeID) {
                if (bbox is BBoxShapeView) bbox.setInitialDimen()
                when (bbox) {
                    is BBoxShapeView -> bbox.onBBoxDown(bBoxTouchMode, angle)
                }
            }
        }
        editorEventListener.onEventTriggered(ViewEventType.BBox.Down(currentSlideID = currentSlideState.currentSlideID!!))
        // The bounding box only takes the touch while no shape drag is in progress. The flag is
        // set on Shape.Down and cleared on Shape.Up.
        return !isShapeEditing
    }

    override fun onBBoxLongPress(shapeID: String) {
        editorEventListener.onEventTriggered(ViewEventType.BBox.LongPressDown(id = shapeID, currentSlideID = currentSlideState.currentSlideID!!))
    }

    override fun onBBoxModifiersBeingResized(shapeID: String, modifierList: ArrayList<Float>) {
        editorEventListener.onShapeModifiersBeingResized(shapeID, modifierList)
        // A bounding box must exist for this ID. New-connector boxes skip the connector-points
        // update, while every other box updates the map and then the attached connectors.
        with(getBboxContainer().getBboxByID(shapeID)!!) {
            when (this) {
                is BBoxNewConnectorView -> {
                }
                else -> {
                    connectorPointsMap.updateShapeModifiers(shapeID, modifierList)
                    fakeUpdateConnectedConnectors()
                }
            }
        }
        // The optional listener only gets the event when one is set.
        iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateShapeModifiers(shapeID, modifierList))
    }

    override fun onBBoxConnectorModified(shapeID: String, transform: TransformProtos.Transform?, modifierList: ArrayList<Float>?) {
        // Both values are required here even though the signature allows null.
        onConnectorModified(shapeID, transform!!, modifierList!!)
        val bbox = getShapeByID(shapeID, true)
        if (bbox is ConnectorView) {
            val bboxConnector = getBboxContainer().getBboxByID(shapeID)
            if (bboxConnector is BBoxConnectorView) bboxConnector.reRender(bbox)
        }
    }

    override fun onBBoxDoubleTap(rawX: Float, rawY: Float, shapeID: String) {
        editorEventListener.onEventTriggered(ViewEventType.BBox.DoubleTapConfirmed(rawX, rawY, shapeID, currentSlideID = currentSlideState.currentSlideID!!))
    }
}
