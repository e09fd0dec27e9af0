/*
 * Hosts one slide's editing surface as a FrameLayout with six fixed layers (shapes, anchors,
 * comments, reactions, bounding boxes, highlights) and turns shape, bounding-box and slide
 * gestures into events for EditorEventListener and, when one is set, IAppsEventListener. New state
 * arrives through renderSlide, which compares it with the previous SlideState and rebuilds only
 * what changed: bounding boxes, grid and snap settings, popups, text focus and highlights. During
 * a drag, resize or rotate the bounding boxes move first, the cached ConnectorPointsMap is shifted
 * to match, and attached connectors are rerouted with fake updates. When the gesture ends, final
 * transforms are gathered and sent once. ITalkToZoomView is the zoom host that supplies scale and
 * drag selection.
 */
package com.zoho.shapes.editor

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.text.Spannable
import android.text.style.BackgroundColorSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.FrameLayout
import app.ui.res.StyleRes2
import com.zoho.collaboration.CollaborationProtos
import com.zoho.common.ElementCategoryProtos
import com.zoho.shapes.AutoFitProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.PathAnimationProtos
import com.zoho.shapes.PathObjectProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.container.AnchorContainer
import com.zoho.shapes.editor.container.BboxContainer
import com.zoho.shapes.editor.container.CommentsContainer
import com.zoho.shapes.editor.container.EditorContainer
import com.zoho.shapes.editor.container.ReactionContainer
import com.zoho.shapes.editor.container.scribbleContainer.ScribbleContainer
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SelectionType
import com.zoho.shapes.editor.renderer.SlidePopupVisibility
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.text.FilterData
import com.zoho.shapes.util.Constants
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.AnchorView
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.CapsuleView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.CombinedShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.DragSelectionView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import com.zoho.shapes.view.delegate.CompositeTouchDelegate
import java.util.ArrayList
import res.MenuIds


/**
 * Takes the state of the slide it renders, whether that slide is the one in view (this decides
 * whether its shape views get this area as autofit listener), and the product name handed to every
 * shape bounding box it creates. It implements the renderer and listener contracts itself, so
 * shape views, bounding boxes and the zoom view all call back into this one object.
 */
internal class EditableArea(
    context: Context,
    internal var editorEventListener: EditorEventListener,
    private var iTalkToZoomView: ITalkToZoomView,
    private val slideState: SlideState,
    private val isCurrentSlide: Boolean,
    private val productName: BBoxView.ProductName
) : FrameLayout(context), ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    /**
     * Child indexes of the six layers. Later children draw above earlier ones, so bounding boxes
     * sit over shapes, comments and reactions, and highlights sit over everything. The layer
     * getters below hard-code the same numbers, so both must change together.
     */
    companion object {
        const val EDITOR_CONTAINER_INDEX = 0
        const val ANCHOR_CONTAINER_INDEX = 1
        const val COMMENTS_CONTAINER_INDEX = 2
        const val REACTIONS_CONTAINER_INDEX = 3
        const val BBOX_CONTAINER_INDEX = 4
        const val HIGHLIGHT_CONTAINER_INDEX = 5
    }

    /**
     * Six density-independent pixels converted to raw pixels for the current screen, for example
     * 18 px at density 3.0. The value is passed to every bounding box built in
     * updateSelectedShapes.
     */
    private val snapVolume = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        6f,
        context.resources.displayMetrics
    )

    /**
     * Each layer getter casts the child at its fixed index every time it is read. If the child
     * order set in init changes, the cast throws ClassCastException.
     */
    private val anchorContainer
        get() = getChildAt(1) as AnchorContainer

    /**
     * Public so other editor code can reach the comments layer directly. Like the other getters,
     * it reads the child at index 2 on every access.
     */
    val commentsContainer: CommentsContainer
        get() = getChildAt(2) as CommentsContainer

    private val reactionContainer
        get() = getChildAt(3) as ReactionContainer

    /**
     * The layer that holds the real shape views. Shape lookups, grid lines, connection points and
     * drag selection all walk its children.
     */
    val editorContainer: EditorContainer
        get() = getChildAt(0) as EditorContainer

    private val highLightContainer get() = getChildAt(5) as HighLightContainer


    /**
     * Method returns a view for a given connector object
     */
    public lateinit var getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView
    /**
     * Set true on a shape Down and on a table double tap, and cleared on shape Up. onBBoxDown
     * returns its negation, so a bounding box reports false while a shape gesture is running.
     */
    private var isShapeEditing: Boolean = false


    /**
     * The last floating action mode started by showPopUp. It is kept so that hidePopUp can clear
     * its menu and finish it.
     */
    private var popupActionMode: ActionMode? = null
    /**
     * The state applied by the last renderSlide. It starts as a default SlideState, so the first
     * render compares every field against defaults. Handlers read the selection and slide id from
     * here rather than from the constructor's slideState.
     */
    private var currentSlideState = SlideState()


    /**
     * Optional second listener, set through setIAppsEventListener. While it is null, every
     * mirrored event is skipped, and onEventTriggered does not feed Move, Rotate or Up back into
     * handleEvent.
     */
    private var iAppsEventListener: IAppsEventListener? = null


    /**
     * Connection points of every shape on the slide. updateSelectedShapes rebuilds it, and it is
     * shifted, resized or rotated in place during a gesture, so rerouting sees live positions.
     * Reading it before the first updateSelectedShapes throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectorPointsMap: ConnectorPointsMap

    /**
     * Adds the six layers in index order. Each addView goes through the override further down,
     * which rejects any child after the sixth, so no other child may be added before these.
     */
    init {
        clipChildren = false
        clipToPadding = false

        // The constructor's slideState must carry a slide id, or the !! throws during
        // construction.
        addView(EditorContainer(context, this, iTalkToZoomView, slideState.currentSlideID!!), EDITOR_CONTAINER_INDEX)

        // The bounding-box container is created here but inserted only after the anchor, comments
        // and reaction layers, so that it lands at index 4.
        val bboxContainer = BboxContainer(context, iTalkToZoomView, this)

        addView(AnchorContainer(context, editorEventListener), ANCHOR_CONTAINER_INDEX)

        addView(CommentsContainer(context, iTalkToZoomView), COMMENTS_CONTAINER_INDEX)

        addView(ReactionContainer(context), REACTIONS_CONTAINER_INDEX)

        addView(bboxContainer, BBOX_CONTAINER_INDEX)

        addView(HighLightContainer(context), HIGHLIGHT_CONTAINER_INDEX)

        // Registers this area with the zoom host, which later calls onZoomStateChange.
        iTalkToZoomView.setZoomViewListener(this)

        // setDelegate posts its work, so the touch delegate is installed only after construction
        // returns.
        setDelegate()

        // The first render is posted as well, so it runs after construction. Because it compares
        // against the default currentSlideState, any non-default selection in the incoming state
        // builds bounding boxes on that first pass.
        post {
            renderSlide(slideState, isCurrentSlide)
        }
    }

    /**
     * Turns a checkbox toggle from a sketch tag into a shape event for the current slide, with an
     * empty set as the final argument.
     */
    private val sketchTagListener = object : SketchTagListener{
        override fun onCheckBoxSelected(viewId: String, checked: Boolean) {
            val currentSlideId = currentSlideState.currentSlideID
            // A toggle is dropped while no slide id is known.
            if (currentSlideId != null) {
                editorEventListener.onEventTriggered(
                    ViewEventType.Shape.OnCheckboxSelected(viewId, checked,
                        currentSlideId, emptySet())
                )
            }
        }
    }

    // dragEventType: 0 = down, 1 = move, 2 = up
    private fun dragEventSelection(dragEventType: Int, posX: Float, posY: Float){
        // Down and move only report the touch point upward, and only while a slide id is known.
        // The drag selection view itself is driven from handleEvent, which forwards DragSelection
        // events to it.
        val dragSelectionView = iTalkToZoomView.getDragSelectionView()
        when(dragEventType){
            0 -> {
                if(currentSlideState.currentSlideID != null) {
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionDown(
                            posX, posY,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
            1 -> {
                if(currentSlideState.currentSlideID != null) {
                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionMove(
                            posX, posY,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
            // On release, collects the ids of every top-level shape whose on-screen box meets the
            // drag rectangle, then reports them together with the release point.
            2 -> {
                if(currentSlideState.currentSlideID != null) {
                    // A LinkedHashSet keeps ids in child order, bottom to top, and ignores
                    // duplicates.
                    val ids = LinkedHashSet<String>()
                    val loc = IntArray(2) { 0 }

                    // Both rectangles are compared in screen pixels. The drag rectangle comes from
                    // the drag selection view's own rect, offset by that view's screen location.
                    dragSelectionView.getLocationOnScreen(loc)
                    val zoom = iTalkToZoomView.getZoomScale()
                    val shapeRect = RectF()
                    val count = editorContainer.childCount
                    val rect = dragSelectionView.rectF

                    val dragRect = RectF(rect)
                    dragRect.offset(loc[0].toFloat(), loc[1].toFloat())

                    val childLocation = IntArray(2) { 0 }
                    // Every child of the editor layer must be a BaseShapeView, or the cast throws.
                    repeat(count){
                        val view = editorContainer.getChildAt(it) as BaseShapeView

                        // Smart-element groups are left out of drag selection. Every other view,
                        // including ordinary groups, is tested.
                        if(view !is GroupShapeView || !view.isSmartElement) {
                            view.getLocationOnScreen(childLocation)
                            shapeRect.left = childLocation[0].toFloat()
                            shapeRect.top = childLocation[1].toFloat()
                            // A shape's screen box is its screen location plus its unscaled size
                            // times the zoom: a 100x50 shape at zoom 2 spans 200x100 screen
                            // pixels. getZoomScale may return null, in which case the !! throws.
                            shapeRect.right = childLocation[0] + view.width * zoom!!
                            shapeRect.bottom = childLocation[1] + view.height * zoom

                            // RectF.intersect also shrinks shapeRect to the overlap. That does no
                            // harm, because all four sides are set again for the next child.
                            if (shapeRect.intersect(dragRect)) ids.add(view.shapeId)
                        }
                    }

                    editorEventListener.onEventTriggered(
                        ViewEventType.Slide.DragSelectionUp(
                            posX, posY, ids,
                            currentSlideState.currentSlideID!!
                        )
                    )
                }
            }
        }
    }

    /**
     * Reroutes every unselected connector that has at least one end attached to a shape, using the
     * live points in connectorPointsMap, and reports the result as a fake update. Top-level
     * connectors use their own view geometry. Connectors inside a frame are converted to slide
     * coordinates with CreateBBox.generateTransform and back with reGenerateTransform before
     * reporting. Called after each step of a move, resize, rotate or modifier drag.
     */
    private fun fakeUpdateConnectedConnectors() {
        for (index in 0 until editorContainer.childCount) {
            val view = editorContainer.getChildAt(index) as BaseShapeView

            if (view is ConnectorView) {
                val connectorView = view
                val shapeId = connectorView.connector.nvOProps.nvDProps.id
                // Selected connectors are skipped here. Their own bounding boxes report them in
                // updateBBoxPosition and onBBoxResize.
                if (currentSlideState.selectedShapesList.contains(shapeId).not()) {
                    val start = connectorView.connector.nvOProps.nvODProps.start
                    val end = connectorView.connector.nvOProps.nvODProps.end
                    // An empty id means that end is free. A connector with both ends free is left
                    // alone.
                    if (start.id.isEmpty().not() || end.id.isEmpty().not()) {
                        val left = connectorView.shapeLeft
                        val top = connectorView.shapeTop
                        val width = connectorView.shapeWidth
                        val height = connectorView.shapeHeight
                        val flipH = connectorView.flipH
                        val flipV = connectorView.flipV
                        val rotation = connectorView.shapeRotation
                        val noAspectChange = connectorView.connector.nvOProps.nvODProps.locks.noAspectChange

                        val presetType = connectorView.connector.props.geom.preset.type.toString()
                        // ArrayList(...) copies the modifier list, so rerouting edits its own list
                        // and not the connector message.
                        val modifiersList = ArrayList(connectorView.connector.props.geom.preset.modifiersList)

                        // Packs the connector's current geometry, aspect lock, preset name and
                        // modifiers into the editable form that ConnectorReRouting works on.
                        val connectorEditingData = ConnectorEditingData(left, top, width, height, flipH, flipV, rotation, noAspectChange, presetType, modifiersList)

                        // The connector is rerouted from both ends only when both attached shapes
                        // are in the map. Otherwise only the end whose shape is known is moved,
                        // and when neither shape is known nothing is sent.
                        val rerouteStartAndEnd = (connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id))

                        if (rerouteStartAndEnd) {
                            //pair first is to start position second is to end position
                            val initConnectorStartEnd = connectorEditingData.startPoint to connectorEditingData.endPoint

                            // The cast expects the map entry for a shape id to be
                            // ShapeConnectorData. The attachment index selects one of its visible
                            // points, an [x, y] float array.
                            val curConnectorStartPoint = (connectorPointsMap[start.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[start.index]
                            val curConnectorEndPoint = (connectorPointsMap[end.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[end.index]

                            //distance from the connector's ends to the connection points of the connected shapes
                            val distanceStart = PointF(curConnectorStartPoint[0] - initConnectorStartEnd.first.x, curConnectorStartPoint[1] - initConnectorStartEnd.first.y)
                            // Each delta is the gap from the connector end to its shape's point.
                            // Example: start at (10, 20) with the point now at (15, 20) gives (5,
                            // 0), and resizeStartPoint moves the start onto the point.
                            val distanceEnd = PointF(curConnectorEndPoint[0] - initConnectorStartEnd.second.x, curConnectorEndPoint[1] - initConnectorStartEnd.second.y)

                            connectorEditingData.resizeStartPoint(distanceStart.x, distanceStart.y)
                            connectorEditingData.resizeEndPoint(distanceEnd.x, distanceEnd.y)

                            // ConnectorReRouting receives the moved geometry together with both
                            // attachment infos, and returns the final box, flips, rotation, preset
                            // and modifiers.
                            val reRoutedConnector = ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))

                            // The rerouted geometry goes to the editor listener first. The same
                            // data is then mirrored to the iApps listener as a Transform.
                            editorEventListener.fakeUpdateConnector(shapeId, reRoutedConnector.left, reRoutedConnector.top, reRoutedConnector.width, reRoutedConnector.height, reRoutedConnector.flipH, reRoutedConnector.flipV, reRoutedConnector.rotation, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                            iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(shapeId, TransformProtos.Transform.newBuilder().apply {
                                pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                fliph = reRoutedConnector.flipH
                                flipv = reRoutedConnector.flipV
                                rotAngle = reRoutedConnector.rotation
                                // rotate keeps only the integer part of rotAngle, so 45.7 becomes
                                // 45.
                                rotate = reRoutedConnector.rotation.toInt()
                            }.build(), reRoutedConnector.presetType, reRoutedConnector.modifiersList))
                        } else {
                            // Only the start shape is known, so only the start end is moved and
                            // the other end stays where it is.
                            if (connectorPointsMap.containsKey(start.id)) {
                                val initConnectorStartPoint = connectorEditingData.startPoint

                                val curConnectorStartPoint = (connectorPointsMap[start.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[start.index]

                                //distance from the connector's start to the connection point of the start shape
                                val distanceStart = PointF(
                                    curConnectorStartPoint[0] - initConnectorStartPoint.x,
                                    curConnectorStartPoint[1] - initConnectorStartPoint.y
                                )

                                connectorEditingData.resizeStartPoint(distanceStart.x, distanceStart.y)
                                val reRoutedConnector = ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))

                                editorEventListener.fakeUpdateConnector(shapeId, reRoutedConnector.left, reRoutedConnector.top, reRoutedConnector.width, reRoutedConnector.height, reRoutedConnector.flipH, reRoutedConnector.flipV, reRoutedConnector.rotation, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                                iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(shapeId, TransformProtos.Transform.newBuilder().apply {
                                    pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                    dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                    fliph = reRoutedConnector.flipH
                                    flipv = reRoutedConnector.flipV
                                    rotAngle = reRoutedConnector.rotation
                                    rotate = reRoutedConnector.rotation.toInt()
                                }.build(), reRoutedConnector.presetType, reRoutedConnector.modifiersList))
                            } else if (connectorPointsMap.containsKey(end.id)) {
                                val initConnectorEndPoint = connectorEditingData.endPoint

                                val curConnectorEndPoint = (connectorPointsMap[end.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[end.index]

                                //distance from the connector's end to the connection point of the end shape
                                val distanceEnd = PointF(curConnectorEndPoint[0] - initConnectorEndPoint.x, curConnectorEndPoint[1] - initConnectorEndPoint.y)

                                connectorEditingData.resizeEndPoint(distanceEnd.x, distanceEnd.y)
                                val reRoutedConnector = ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                                editorEventListener.fakeUpdateConnector(shapeId, reRoutedConnector.left, reRoutedConnector.top, reRoutedConnector.width, reRoutedConnector.height, reRoutedConnector.flipH, reRoutedConnector.flipV, reRoutedConnector.rotation, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                                iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(shapeId, TransformProtos.Transform.newBuilder().apply {
                                    pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                    dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                    fliph = reRoutedConnector.flipH
                                    flipv = reRoutedConnector.flipV
                                    rotAngle = reRoutedConnector.rotation
                                    rotate = reRoutedConnector.rotation.toInt()
                                }.build(), reRoutedConnector.presetType, reRoutedConnector.modifiersList))
                            }
                        }
                    }
                }
            } else if (view is FrameView) {
                // Connectors nested in a frame go through the same three cases. The result is
                // reported only to the editor listener, with no iApps event.
                for (innerShape in view.allInnerShapes) {
                    if (innerShape is ConnectorView) {
                        val innerConnector = innerShape
                        val shapeId = innerConnector.connector.nvOProps.nvDProps.id
                        if (currentSlideState.selectedShapesList.contains(shapeId).not()) {
                            val start = innerConnector.connector.nvOProps.nvODProps.start
                            val end = innerConnector.connector.nvOProps.nvODProps.end
                            if (start.id.isEmpty().not() || end.id.isEmpty().not()) {
                                // Converts the inner connector into slide coordinates so it can be
                                // measured against connectorPointsMap, where getConnectorPointsMap
                                // stores frame-inner shapes in slide coordinates.
                                val transform = CreateBBox.generateTransform(innerShape, view)
                                val left = transform.pos.left
                                val top = transform.pos.top
                                val width = transform.dim.width
                                val height = transform.dim.height
                                val flipH = transform.fliph
                                val flipV = transform.flipv
                                val rotation = transform.rotAngle
                                val noAspectChange = innerConnector.connector.nvOProps.nvODProps.locks.noAspectChange

                                val presetType = innerConnector.connector.props.geom.preset.type.toString()
                                val modifiersList = ArrayList(innerConnector.connector.props.geom.preset.modifiersList)

                                val connectorEditingData = ConnectorEditingData(left, top, width, height, flipH, flipV, rotation, noAspectChange, presetType, modifiersList)

                                // The same rule as for top-level connectors: rerouting from both
                                // ends requires both shapes in the map.
                                val rerouteStartAndEnd = (connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id))
                                // Evaluates to null when neither attached shape is in the map,
                                // which skips the report below.
                                val reRoutedConnector = if (rerouteStartAndEnd) {
                                    //pair first is to start position second is to end position
                                    val initConnectorStartEnd = connectorEditingData.startPoint to connectorEditingData.endPoint

                                    val curConnectorStartPoint = (connectorPointsMap[start.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[start.index]
                                    val curConnectorEndPoint = (connectorPointsMap[end.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[end.index]

                                    //distance from the connector's ends to the connection points of the connected shapes
                                    val distanceStart = PointF(curConnectorStartPoint[0] - initConnectorStartEnd.first.x, curConnectorStartPoint[1] - initConnectorStartEnd.first.y)
                                    val distanceEnd = PointF(curConnectorEndPoint[0] - initConnectorStartEnd.second.x, curConnectorEndPoint[1] - initConnectorStartEnd.second.y)

                                    connectorEditingData.resizeStartPoint(distanceStart.x, distanceStart.y)
                                    connectorEditingData.resizeEndPoint(distanceEnd.x, distanceEnd.y)

                                    ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                                } else if (connectorPointsMap.containsKey(start.id)) {
                                    val initConnectorStartPoint = connectorEditingData.startPoint

                                    val curConnectorStartPoint = (connectorPointsMap[start.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[start.index]

                                    //distance from the connector's start to the connection point of the start shape
                                    val distanceStart = PointF(
                                        curConnectorStartPoint[0] - initConnectorStartPoint.x,
                                        curConnectorStartPoint[1] - initConnectorStartPoint.y
                                    )

                                    connectorEditingData.resizeStartPoint(distanceStart.x, distanceStart.y)
                                    ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                                } else if (connectorPointsMap.containsKey(end.id)) {
                                    val initConnectorEndPoint = connectorEditingData.endPoint

                                    val curConnectorEndPoint = (connectorPointsMap[end.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[end.index]

                                    //distance from the connector's end to the connection point of the end shape
                                    val distanceEnd = PointF(curConnectorEndPoint[0] - initConnectorEndPoint.x, curConnectorEndPoint[1] - initConnectorEndPoint.y)

                                    connectorEditingData.resizeEndPoint(distanceEnd.x, distanceEnd.y)
                                    ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))
                                } else null

                                reRoutedConnector?.let {
                                    // Converts the rerouted slide-space geometry back into the
                                    // frame's own coordinates before reporting.
                                    val generatedTransform = CreateBBox.reGenerateTransform(TransformProtos.Transform.newBuilder().apply {
                                        pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                        dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                        fliph = reRoutedConnector.flipH
                                        flipv = reRoutedConnector.flipV
                                        rotAngle = reRoutedConnector.rotation
                                        rotate = reRoutedConnector.rotation.toInt()
                                    }.build(), view)

                                    // Preset and modifiers come straight from the rerouting
                                    // result, while position, size, flips and rotation come from
                                    // the frame-relative transform.
                                    editorEventListener.fakeUpdateConnector(shapeId, generatedTransform.pos.left, generatedTransform.pos.top, generatedTransform.dim.width, generatedTransform.dim.height, generatedTransform.fliph, generatedTransform.flipv, generatedTransform.rotAngle, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    @Deprecated(
        message = "not necessary use view.parent"
    )
    /**
     * Delegates to the editor container, which finds the id of the shape that holds the given
     * shape.
     */
    private fun getParentShapeID(selectedShapeID: String): String {
        return editorContainer.getParentShapeId(selectedShapeID)
    }

    /**
     * Returns the id of the topmost frame whose rotated outline contains the point, or the current
     * slide id when no frame does. Callers compare the result with the slide id to tell "inside a
     * frame" from "on the slide". Needs a current slide id, and every frame must return a
     * transform, or !! throws.
     */
    private fun findPossibleFrameId(x: Float, y: Float): String {
        getAllFrames().forEach { frame ->

            val frameTransform = frame.getFrameTransform()!!

            // Frames arrive top to bottom from getAllFrames, so the first match is the frame drawn
            // on top.
            if (isPointInsideFrameBoundary(frameTransform, x, y)) return frame.shapeId
        }
        return currentSlideState.getCurrentSlideID()!!
    }

    /**
     * Builds an android Path from a path animation's point list. M moves the pen, L draws a line,
     * CC a cubic through three points, and QC a quadratic through a control point and an end
     * point. A point whose close flag is set closes the contour after its own segment. Coordinates
     * are used as floats without scaling.
     */
    private fun generatePath(pathAnimation: PathAnimationProtos.PathAnimation): Path {
        val points = pathAnimation.listList
        val path = Path()

        for (point in points) {
            if (point.type === PathObjectProtos.PathObject.PathType.CC) {

                // Slots the point does not fill stay at (0, 0), so a cubic with fewer than three
                // points curves toward the origin.
                val curvePoints = Array(3) { FloatArray(2) }
                for (i in 0 until point.ccCount) {
                    curvePoints[i][0] = 1f * point.getCc(i).x
                    curvePoints[i][1] = 1f * point.getCc(i).y
                }
                path.cubicTo(
                    curvePoints[0][0],
                    curvePoints[0][1],
                    curvePoints[1][0],
                    curvePoints[1][1],
                    curvePoints[2][0],
                    curvePoints[2][1]
                )
            } else if (point.type === PathObjectProtos.PathObject.PathType.M) {
                // M and L segments are drawn only when the point actually carries that coordinate.
                if (point.hasM()) {
                    path.moveTo(1f * point.m.x, 1f * point.m.y)
                }
            } else if (point.type === PathObjectProtos.PathObject.PathType.L) {
                if (point.hasL()) {
                    path.lineTo(1f * point.l.x, 1f * point.l.y)
                }
            } else if (point.type === PathObjectProtos.PathObject.PathType.QC) {
                // Expects at least two quadratic entries, the control point first and the end
                // point second.
                val locPoint0 = point.getQc(0)
                val locPoint1 = point.getQc(1)
                path.quadTo(locPoint0.getX(), locPoint0.getY(), locPoint1.getX(), locPoint1.getY())
            }
            // The close flag is checked for every point type, after that point's segment.
            if (point.hasC() && point.c) path.close()
        }
        return path
    }

    /**
     * Starts a floating action mode anchored on the given view. The platform may return null when
     * it does not start one.
     */
    private fun getActionMode(
        firstShape: View,
        callback: ActionMode.Callback
    ): ActionMode? {
        return firstShape.startActionMode(callback, ActionMode.TYPE_FLOATING)
    }

    // Children are visited from the topmost to the bottommost
    private fun getAllFrames(): List<FrameView> {
        // Walking indexes in reverse puts frames added later, which draw on top, first in the
        // list. findPossibleFrameId relies on this order.
        return (editorContainer.childCount - 1 downTo 0)
            .map { editorContainer.getChildAt(it) }
            .filterIsInstance<FrameView>()
    }

    /**
     * The bounding-box layer, read afresh on every call like the other layer getters.
     */
    private fun getBboxContainer() = getChildAt(4) as BboxContainer

    /*Connector Guides*/
    private fun getConnectorPointsMap(): ConnectorPointsMap {

        // Builds a fresh map with the connection points of every shape that can take a connector:
        // top-level shapes and pictures with connector data, every shape inside a group (through
        // the group's own map), and frames together with the shapes inside them. Connector views
        // add no points.
        val connectorPointsMap = ConnectorPointsMap()

        // Every child of the editor layer must be a BaseShapeView, or the cast throws.
        for (i in 0 until editorContainer.childCount) {
            when (val shapeView = editorContainer.getChildAt(i) as BaseShapeView) {
                is ShapeView -> {
                    // A shape whose connectors list is null has no connection points and is
                    // skipped.
                    if (shapeView.connectors != null) {
                        connectorPointsMap.addConnectorPoint(
                            shapeView.shapeId,
                            shapeView.shape.props.geom.getPreset().type.toString(),
                            shapeView.connectors,
                            shapeView.getShapeLeft(),
                            shapeView.getShapeTop(),
                            shapeView.getShapeWidth(),
                            shapeView.getShapeHeight(),
                            shapeView.flipH,
                            shapeView.flipV,
                            shapeView.getShapeRotation(),
                            shapeView.isAspectRatioMaintained(),
                            shapeView.getModifiers()
                        )
                    }
                }

                is PictureView -> {
                    if (shapeView.connectors != null) {
                        connectorPointsMap.addConnectorPoint(
                            shapeView.shapeId,
                            shapeView.picture.props.geom.getPreset().type.toString(),
                            shapeView.connectors,
                            shapeView.getShapeLeft(),
                            shapeView.getShapeTop(),
                            shapeView.getShapeWidth(),
                            shapeView.getShapeHeight(),
                            shapeView.flipH,
                            shapeView.flipV,
                            shapeView.getShapeRotation(),
                            shapeView.isAspectRatioMaintained(),
                            shapeView.getModifiers()
                        )
                    }
                }

                is GroupShapeView -> {
                    // A group supplies the points of all its inner shapes at once, keyed by their
                    // own ids.
                    connectorPointsMap.putAll(shapeView.getAllShapeObjectsConnectorPointsMap())
                }

                is FrameView -> {
                    // A frame always adds its own entry, with an empty modifier list, whatever its
                    // connector data.
                    connectorPointsMap.addConnectorPoint(
                        shapeView.getShapeId(),
                        shapeView.getPreset().toString(),
                        shapeView.getConnectors(),
                        shapeView.getShapeLeft(),
                        shapeView.getShapeTop(),
                        shapeView.getShapeWidth(),
                        shapeView.getShapeHeight(),
                        shapeView.getFlipH(),
                        shapeView.getFlipV(),
                        shapeView.getShapeRotation(),
                        shapeView.isAspectRatioMaintained(),
                        listOf()
                    )
                    // Inner shapes are positioned relative to the frame. generateTransform
                    // converts each one to slide coordinates first, so every entry in the map
                    // shares one coordinate space.
                    for (childShapeView in shapeView.getAllInnerShapes()) {
                        val parentTransform =
                            CreateBBox.generateTransform(
                                childShapeView,
                                shapeView
                            )
                        when (childShapeView) {
                            is ShapeView -> {
                                if (childShapeView.connectors != null) {
                                    connectorPointsMap.addConnectorPoint(
                                        childShapeView.shapeId,
                                        childShapeView.shape.props.geom.getPreset().type.toString(),
                                        childShapeView.connectors,
                                        parentTransform.pos.left,
                                        parentTransform.pos.top,
                                        parentTransform.dim.width,
                                        parentTransform.dim.height,
                                        parentTransform.fliph,
                                        parentTransform.flipv,
                                        parentTransform.rotAngle,
                                        childShapeView.isAspectRatioMaintained(),
                                        childShapeView.getModifiers()
                                    )
                                }
                            }

                            is PictureView -> {
                                if (childShapeView.connectors != null) {
                                    connectorPointsMap.addConnectorPoint(
                                        childShapeView.shapeId,
                                        childShapeView.picture.props.geom.getPreset().type.toString(),
                                        childShapeView.connectors,
                                        parentTransform.pos.left,
                                        parentTransform.pos.top,
                                        parentTransform.dim.width,
                                        parentTransform.dim.height,
                                        parentTransform.fliph,
                                        parentTransform.flipv,
                                        parentTransform.rotAngle,
                                        childShapeView.isAspectRatioMaintained(),
                                        childShapeView.getModifiers()
                                    )
                                }
                            }

                            is GroupShapeView -> {
                                // Nested groups receive the frame-derived transform, so their
                                // inner points also come out in slide coordinates.
                                connectorPointsMap.putAll(
                                    childShapeView.getAllShapeObjectsConnectorPointsMap(
                                        parentTransform
                                    )
                                )
                            }
                        }
                    }
                }
            }
        }
        // Callers replace the cached map with this result; updateSelectedShapes does so before
        // building any bounding box.
        return connectorPointsMap
    }

    /**
     * Collects the reference rectangles that bounding boxes align against: the whole editor area
     * first, then the rotated bounding rectangle of every top-level shape except connectors.
     */
    private fun getGridLines(): GridLines {
        val gridLines = GridLines()
        // The slide rectangle is taken from the editor layer's layout params, which setDimensions
        // sets.
        gridLines.add(
            0f, 0f,
            editorContainer.layoutParams.width.toFloat(),
            editorContainer.layoutParams.height.toFloat()
        )
        // Only top-level children are added; shapes inside groups and frames add no lines of their
        // own.
        for (i in 0 until editorContainer.childCount) {
            when (val shapeView = editorContainer.getChildAt(i) as BaseShapeView) {
                is ConnectorView -> {
                }

                else -> {
                    gridLines.add(
                        shapeView.getRotatedLeft(), shapeView.getRotatedTop(),
                        shapeView.getRotatedShapeWidth(), shapeView.getRotatedShapeHeight()
                    )
                }
            }
        }
        return gridLines
    }

    private fun getScribbleContainer(): ScribbleContainer {
        return iTalkToZoomView.getScribbleContainer()
    }

    private fun getReactionContainer() = getChildAt(3) as ReactionContainer

    /**
     * Looks a shape up first by its top-level index in shapeToIndexMap. If it is absent and
     * findInHierarchy is true, it searches group views for an inner shape with that id and
     * connector views for a matching connector entry. When nothing matches, it returns a holder
     * with a null view and index -1.
     */
    private fun getShapeInformation(shapeId: String, findInHierarchy: Boolean): EditorContainer.ShapeInformation {
        currentSlideState.run {
            // The default result, which is returned unchanged when the id is found nowhere.
            val shapeInfo = EditorContainer.ShapeInformation(null, -1)
            if (shapeToIndexMap.containsKey(shapeId)) {
                val index = shapeToIndexMap[shapeId]
                // The stored index is used directly as a child index of the editor layer, so the
                // map must match the current child order.
                shapeInfo.shapeView = editorContainer.getChildAt(index!!) as BaseShapeView?
            } else if (findInHierarchy) {
                // The hierarchy search walks only the top-level children and asks each group to
                // search itself.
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
                        // Connectors are matched by the connector entry's id. The first match wins
                        // and returns at once.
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

    /**
     * Adds up left offsets while a shape sits in a CapsuleView inside a GroupShapeView, climbing
     * through nested groups, so the result is the left edge in top-level coordinates. Example:
     * inner left 10 in a group whose left is 40 gives 50.
     */
    private fun getShapeLeft(baseShapeView: BaseShapeView): Float {
        return if (baseShapeView.parent is CapsuleView) {
            baseShapeView.getShapeLeft() + getShapeLeft(baseShapeView.parent.parent as GroupShapeView)
        } else {
            baseShapeView.getShapeLeft()
        }
    }

    /**
     * The same climb as getShapeLeft, for the top edge.
     */
    private fun getShapeTop(baseShapeView: BaseShapeView): Float {
        return if (baseShapeView.parent is CapsuleView) {
            baseShapeView.getShapeTop() + getShapeTop(baseShapeView.parent.parent as GroupShapeView)
        } else {
            baseShapeView.getShapeTop()
        }
    }

    /**
     * Snapshots every unselected connector that has at least one attached end. Top-level
     * connectors are keyed by connector id, and connectors inside frames by connectorId_frameId.
     * Callers send the snapshot with their shape updates, so connector positions changed by
     * rerouting during the gesture are stored as well.
     */
    private fun getUpdatedConnectorData(): HashMap<String, ConnectorData> {
        val connectorDataMap = HashMap<String, ConnectorData>()

        for (it in 0 until editorContainer.childCount) {
            val baseShape = editorContainer.getChildAt(it) as BaseShapeView

            // Only top-level connectors and connectors directly listed among a frame's inner
            // shapes are collected.
            if (baseShape is ConnectorView) {
                val id = baseShape.connector.nvOProps.nvDProps.id
                if (!currentSlideState.selectedShapesList.contains(id)) {
                    val start = baseShape.connector.nvOProps.nvODProps.start
                    val end = baseShape.connector.nvOProps.nvODProps.end

                    // A connector with no attachment cannot have moved along with another shape.
                    if (start.id.isEmpty() && end.id.isEmpty())
                        continue

                    // A top-level connector whose two attached shapes are both missing from
                    // connectorPointsMap is skipped as well. Frame-inner connectors have no such
                    // check.
                    if (!connectorPointsMap.containsKey(start.id) && !connectorPointsMap.containsKey(
                            end.id
                        )
                    )
                        continue

                    // Builds the view's geometry into a Transform and reads it straight back. The
                    // rotate field keeps only the integer part of the angle.
                    val transform = TransformProtos.Transform.newBuilder().apply {
                        posBuilder.apply {
                            left = baseShape.getShapeLeft()
                            top = baseShape.getShapeTop()
                        }
                        dimBuilder.apply {
                            width = baseShape.getShapeWidth()
                            height = baseShape.getShapeHeight()
                        }
                        fliph = baseShape.getFlipH()
                        flipv = baseShape.getFlipV()
                        rotAngle = baseShape.getShapeRotation()
                        rotate = baseShape.getShapeRotation().toInt()
                    }.build()

                    // Besides the geometry, the record carries the preset, the modifiers and both
                    // attachment infos, so the listener can store attachments together with
                    // position.
                    connectorDataMap[id] = ConnectorData(
                        transform.getPos().getLeft(),
                        transform.getPos().getTop(),
                        transform.getDim().getWidth(),
                        transform.getDim().getHeight(),
                        transform.getFliph(),
                        transform.getFlipv(),
                        transform.getRotAngle(),
                        baseShape.presetType,
                        baseShape.modifiersList,
                        ConnectedConnectorInfo(baseShape.startConnection.id, baseShape.startConnection.index),
                        ConnectedConnectorInfo(baseShape.endConnection.id, baseShape.endConnection.index),
                    )
                }
            } else if (baseShape is FrameView) {
                // The frame id becomes part of the key, so the same connector id in different
                // frames gives different keys.
                val groupShapeId = baseShape.shapeId

                // Frame-inner connectors are recorded with the values from their own view getters,
                // with no conversion through the frame.
                baseShape.getAllInnerShapes().filterIsInstance<ConnectorView>()
                    .forEach { shape ->
                        val shapeId = shape.shapeId

                        if (!currentSlideState.selectedShapesList.contains(shapeId)) {
                            val start = shape.connector.nvOProps.nvODProps.start
                            val end = shape.connector.nvOProps.nvODProps.end

                            // return@forEach skips only this connector, not the rest of the frame.
                            if (start.id.isEmpty() && end.id.isEmpty())
                                return@forEach

                            // Connectors inside a group are keyed by connector id and group id
                            connectorDataMap["${shapeId}_${groupShapeId}"] = ConnectorData(
                                shape.getShapeLeft(),
                                shape.getShapeTop(),
                                shape.getShapeWidth(),
                                shape.getShapeHeight(),
                                shape.getFlipH(),
                                shape.getFlipV(),
                                shape.getShapeRotation(),
                                shape.presetType,
                                shape.modifiersList,
                                ConnectedConnectorInfo(shape.startConnection.id, shape.startConnection.index),
                                ConnectedConnectorInfo(shape.endConnection.id, shape.endConnection.index),
                            )
                        }
                    }
            }
        }

        return connectorDataMap
    }

    /**
     * Copies crop data and replaces one of its two positions with the given transform's flips and
     * box. The fake picture position is replaced when isBBoxFakePictureView is true, otherwise the
     * crop picture position. The preset and the other position are kept.
     */
    private fun getUpdatedCropData(
        transform: TransformProtos.Transform,
        cropData: PictureViewType.CropData,
        isBBoxFakePictureView: Boolean = false
    ): PictureViewType.CropData {

        val left = transform.getPos().getLeft()
        val top = transform.getPos().getTop()

        val width = transform.getDim().getWidth()
        val height = transform.getDim().getHeight()

        // The fake picture box is the picture being moved or scaled under the crop frame. The crop
        // box is the frame itself.
        return if (isBBoxFakePictureView) {
            PictureViewType.CropData(
                cropData.preset,
                PictureViewType.CropPosition(
                    transform.getFliph(),
                    transform.getFlipv(),
                    left,
                    top,
                    width,
                    height
                ),
                cropData.cropPicturePosition
            )
        } else
            PictureViewType.CropData(
                cropData.preset,
                cropData.fakePicturePosition,
                PictureViewType.CropPosition(
                    transform.getFliph(),
                    transform.getFlipv(),
                    left,
                    top,
                    width,
                    height
                ),

                )
    }

    /**
     * Hides both guide lines and the shape connector points, then pushes freshly computed grid
     * lines into the remaining boxes, so the next gesture aligns against current positions.
     */
    private fun hideGridLines(){
        val bboxContainer = getBboxContainer()
        bboxContainer.hideHGrid()
        bboxContainer.hideVGrid()
        bboxContainer.hideShapeConnectorPoints()
        // Recomputes grid lines from the shape views, which by now carry the committed positions.
        modifyGridLines()
    }

    private fun hidePopUp() {
        // The property is null until the first popup is created, so this call is a no-op until
        // then.
        popupActionMode?.let {
            it.menu.clear()
            it.finish()
        }
    }

    /**
     * Checks if a point is inside the boundary of a frame.
     * Rotates the frame corners around the frame's center and checks that the point lies
     * on the same side of every edge as the center.
     */
    private fun isPointInsideFrameBoundary(
        frameTransform: TransformProtos.Transform,
        x: Float,
        y: Float
    ): Boolean {
        // The angle is cut to whole degrees before the corners are rotated.
        val angle = frameTransform.getRotAngle().toInt()

        // The frame center is the rotation pivot and the reference inside point; for example, left
        // 100 and width 200 give a center x of 200.
        val frameCenterX =
            frameTransform.getPos().getLeft() + (frameTransform.getDim().getWidth() / 2f)
        val frameCenterY =
            frameTransform.getPos().getTop() + (frameTransform.getDim().getHeight() / 2f)

        val p = PointF().apply {
            this.x = frameCenterX
            this.y = frameCenterY
        }

        val p1 = PointF().apply {
            this.x = x
            this.y = y
        }

        // Each corner is rotated about the center by the frame angle, so the four edges follow the
        // frame as drawn.
        val topLeft =
            MathUtil.getRotatedValue(
                angle, frameTransform.getPos().getLeft(), frameTransform.getPos().getTop(),
                frameCenterX, frameCenterY
            )
        val topRight =
            MathUtil.getRotatedValue(
                angle,
                frameTransform.getPos().getLeft() + frameTransform.getDim().getWidth(),
                frameTransform.getPos().getTop(),
                frameCenterX, frameCenterY
            )
        val bottomRight = MathUtil.getRotatedValue(
            angle,
            frameTransform.getPos().getLeft() + frameTransform.getDim().getWidth(),
            frameTransform.getPos().getTop() + frameTransform.getDim().getHeight(),
            frameCenterX, frameCenterY
        )
        val bottomLeft = MathUtil.getRotatedValue(
            angle,
            frameTransform.getPos().getLeft(),
            frameTransform.getPos().getTop() + frameTransform.getDim().getHeight(),
            frameCenterX, frameCenterY
        )

        // Each check multiplies the side the center lies on by the side the point lies on, for one
        // edge. The product is at least zero when both are on the same side, or when the point
        // lies on the edge line, so a point on the outline counts as inside.
        val boundaryCheck1 =
            MathUtil.getLineFunction(p, topLeft, topRight) * MathUtil.getLineFunction(
                p1,
                topLeft,
                topRight
            )
        val boundaryCheck2 =
            MathUtil.getLineFunction(p, topRight, bottomRight) * MathUtil.getLineFunction(
                p1,
                topRight,
                bottomRight
            )
        val boundaryCheck3 =
            MathUtil.getLineFunction(p, bottomRight, bottomLeft) * MathUtil.getLineFunction(
                p1,
                bottomRight,
                bottomLeft
            )
        val boundaryCheck4 =
            MathUtil.getLineFunction(p, bottomLeft, topLeft) * MathUtil.getLineFunction(
                p1,
                bottomLeft,
                topLeft
            )

        // The point is inside only if it is on the center's side of all four edges.
        return boundaryCheck1 >= 0 && boundaryCheck2 >= 0 && boundaryCheck3 >= 0 && boundaryCheck4 >= 0
    }


    /**
     * Pushes freshly computed grid lines into every BBoxShapeView. Fake and crop picture boxes are
     * matched first and get no lines, even if they are also BBoxShapeViews.
     */
    private fun modifyGridLines() {
        val gridLine = getGridLines()
        val bboxContainer = getBboxContainer()
        val count = bboxContainer.childCount
        var bboxAt: View

        for (i in 0 until count) {
            bboxAt = bboxContainer.getChildAt(i)

            // `when` takes the first matching branch, so the order of these type checks decides
            // which boxes receive lines.
            when (bboxAt) {
                is BBoxFakePictureView -> {
                }
                is BBoxCropPictureView -> {
                }
                is BBoxShapeView -> {
                    bboxAt.updateGridLines(gridLine)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Applies the given transform and modifier values to the connector with the given id,
     * if that shape is a ConnectorView, and fake-updates its position.
     *
     * @param shapeID The id of the connector shape.
     * @param transform The new transform of the connector.
     * @param modifierList The new modifier values of the connector's preset.
     */
    private fun onConnectorModified(
        shapeID: String,
        transform: TransformProtos.Transform,
        modifierList: ArrayList<Float>
    ) {
        // Looks through groups as well, so a connector inside a group can be updated.
        val shapeAt = getShapeByID(shapeID,true)

        // Anything other than a ConnectorView is ignored.
        if (shapeAt is ConnectorView) {
            val connectorBuilder = shapeAt.connector.toBuilder()
            connectorBuilder.propsBuilder.setTransform(transform)

            // Writes each modifier by index. A preset with no modifiers gets one placeholder slot
            // first, so index 0 exists.
            for (i in 0 until modifierList.size) {
                if (connectorBuilder.propsBuilder.geomBuilder.presetBuilder.modifiersCount == 0) {
                    connectorBuilder.propsBuilder.geomBuilder.presetBuilder.addModifiers(0f)
                }
                connectorBuilder.propsBuilder.geomBuilder.presetBuilder.setModifiers(
                    i,
                    modifierList[i]
                )
            }
            // Only the view is updated in place; no listener is told here.
            shapeAt.fakeUpdatePosition(connectorBuilder.build())
        }
    }


    /**
     * Entry 0 is the raw x and entry 1 the raw y of the cursor, both handed to the zoom view.
     */
    private fun onShapeDoubleTap(rawXY: Array<Float>) {
            iTalkToZoomView.onShapeDoubleTap(rawXY[0], rawXY[1])
    }

    /**
     * Commits the end of a move, resize or rotate. The crop frame sends updated crop data. An
     * inner group shape sends its transform in group coordinates. Otherwise every selected shape's
     * final transform is gathered, with frames and cross-frame moves keyed specially, and sent
     * once together with a connector snapshot and table sizes. isEventFromBBox is true when the
     * gesture came from a bounding box.
     */
    private fun onShapeEventEnded(shapeID: String, isEventFromBBox: Boolean) {
        // BBOX_CROP_PICTURE_VIEW is the fixed id the crop frame box is registered under. The state
        // must be in CropMode, or the cast throws.
        if (shapeID == "BBOX_CROP_PICTURE_VIEW") {
            val bBoxCropPictureView = getBboxContainer().getBboxByID(shapeID) as BBoxCropPictureView
            val transform = bBoxCropPictureView.transform
            val boxCrop = currentSlideState.pictureViewType as PictureViewType.CropMode
            val cropData = getUpdatedCropData(transform, boxCrop.cropData)
            editorEventListener.onUpdateCropData(cropData)
            hideGridLines()
        } else {
            // An inner shape of a selected group is being edited. The group is the first selected
            // id, and the box transform is converted into the group's coordinates before it is
            // sent.
            if (!currentSlideState.selectedShapesList.contains(shapeID) && shapeID == currentSlideState.selectedInnerShapeID) {
                val componentID = currentSlideState.selectedShapesList.first()
                val info = getShapeInformation(componentID, true)
                val parentShapeView = info.parentShapeView
                // The inner shape must have a BBoxShapeView, or the cast throws.
                val bboxShapeView = getBboxContainer().getBboxByID(shapeID) as BBoxShapeView
                bboxShapeView.isRotating(false)
                val transform =
                    CreateBBox.reGenerateTransform(bboxShapeView.transform, parentShapeView)
                editorEventListener.onInnerShapeModified(
                    transform,
                    getUpdatedConnectorData()
                )
                // Returns early, so frame tints and grid lines are left as they are for this path.
                return
            } else {
                // transformMap holds committed transforms. crossFrameMovedShapesMap holds shapes
                // whose center ended in another frame. shapeSizes holds (height, width) for tables
                // and (0, 0) for everything else.
                val transformMap = HashMap<String, TransformProtos.Transform>()
                val crossFrameMovedShapesMap = HashMap<String, TransformProtos.Transform>()
                val shapeSizes = HashMap<String, Pair<Int,Int>>()
                // Every selected id is processed, and the ids keep the key formats described
                // below.
                currentSlideState.selectedShapesList.forEach {
                    var dimension = Pair(0,0)
                    val info = getShapeInformation(it, true)
                    val parentShapeView = info.parentShapeView
                    // A shape without a bounding box yields null here and falls through to the
                    // size bookkeeping only.
                    val bboxView = getBboxContainer().getBboxByID(it)
                    // While cropping, the fake picture box ends the whole pass: crop data is sent
                    // and nothing else is committed.
                    if (bboxView is BBoxFakePictureView) {
                        val transform = bboxView.transform
                        val boxCrop = currentSlideState.pictureViewType as PictureViewType.CropMode
                        val cropData = getUpdatedCropData(transform, boxCrop.cropData, true)
                        editorEventListener.onUpdateCropData(cropData)
                        hideGridLines()
                        return
                    }
                    // A lone connector dragged by its own bounding box is rerouted once more
                    // against connectorPointsMap before it is committed.
                    if (currentSlideState.selectedShapesList.size == 1 && bboxView is BBoxNewConnectorView && isEventFromBBox) {
                        val transform = bboxView.transform
                        val connectorEditingData = ConnectorEditingData(
                            transform.pos.left,
                            transform.pos.top,
                            transform.dim.width,
                            transform.dim.height,
                            transform.fliph,
                            transform.flipv,
                            transform.rotAngle,
                            bboxView.maintainAspectRatio,
                            bboxView.shapeGeometryType,
                            bboxView.modifiersList
                        )
                        // Rerouting uses the attachments stored on the box, which may have changed
                        // while its ends were dragged.
                        val reRoutedConnectorData = ConnectorReRouting.getReRoutedConnector(
                            connectorEditingData,
                            connectorPointsMap,
                            bboxView.startConnectedConnectorInfo,
                            bboxView.endConnectedConnectorInfo
                        )
                        // The builder carries the rerouted geometry. rotate is the integer part of
                        // the rerouted angle, and rotAngle the exact value.
                        val transform1 = TransformProtos.Transform.newBuilder()
                        transform1.posBuilder.left = reRoutedConnectorData.left
                        transform1.posBuilder.top = reRoutedConnectorData.top
                        transform1.dimBuilder.width = reRoutedConnectorData.width
                        transform1.dimBuilder.height = reRoutedConnectorData.height
                        transform1.fliph = reRoutedConnectorData.flipH
                        transform1.flipv = reRoutedConnectorData.flipV
                        transform1.rotate = reRoutedConnectorData.rotation.toInt()
                        transform1.rotAngle = reRoutedConnectorData.rotation
                        // Inside a parent, the key becomes connectorId_parentId, the same form
                        // getUpdatedConnectorData uses for frame-inner connectors.
                        val shapeID = if (info.parentShapeView != null) "${bboxView.shapeID}_${info.parentShapeView!!.shapeId}"
                        else bboxView.shapeID
                        editorEventListener.onConnectorModified(
                            shapeID, transform1.build(),
                            reRoutedConnectorData.presetType,
                            reRoutedConnectorData.modifiersList,
                            bboxView.startConnectedConnectorInfo,
                            bboxView.endConnectedConnectorInfo
                        )

                        // The iApps listener always receives the bare connector id.
                        iAppsEventListener?.performEvent(
                            OnEventType.OnEventEnded.UpdateConnector(
                                bboxView.shapeID, ConnectorData(
                                    reRoutedConnectorData.left,
                                    reRoutedConnectorData.top,
                                    reRoutedConnectorData.width,
                                    reRoutedConnectorData.height,
                                    reRoutedConnectorData.flipH,
                                    reRoutedConnectorData.flipV,
                                    reRoutedConnectorData.rotation,
                                    reRoutedConnectorData.presetType,
                                    reRoutedConnectorData.modifiersList,
                                    bboxView.startConnectedConnectorInfo,
                                    bboxView.endConnectedConnectorInfo
                                )
                            )
                        )
                    } else {
                        // The box stops its resize and rotate modes and redraws before its
                        // transform is read.
                        if(bboxView is BBoxShapeView){
                            bboxView.setResizing(false)
                            bboxView.isRotating(false)
                            bboxView.reDrawBBoxView()
                            if (parentShapeView == null) {
                                // A top-level frame is keyed id_id. When the gesture came from its
                                // bounding box, transforms for its inner shapes, derived from the
                                // frame's new transform, are added as well.
                                if(info.shapeView!! is FrameView){
                                    transformMap["${it}_${it}"] = bboxView.transform
                                    if(isEventFromBBox) {
                                        transformMap.putAll((info.shapeView as FrameView).generateTransformForInnerShapes(bboxView.transform))
                                    }
                                }
                                else{
                                    // The drop target is decided by the box center; for example,
                                    // left 100 and width 60 give an x of 130.
                                    val left = bboxView.transform.pos.left + bboxView.transform.dim.width / 2
                                    val top = bboxView.transform.pos.top + bboxView.transform.dim.height / 2
                                    val frameShapeId = findPossibleFrameId(left,top)
                                    if(frameShapeId != currentSlideState.currentSlideID!!){
                                        // Key form shapeId_fromId_toId, with the slide id as the
                                        // source for a top-level shape.
                                        crossFrameMovedShapesMap["${it}_${currentSlideState.currentSlideID!!}_$frameShapeId"] = bboxView.transform
                                        // Shapes moved to another frame skip the size bookkeeping below
                                        return@forEach
                                    }
                                    else{
                                        transformMap[it] = bboxView.transform
                                    }
                                }
                            }
                            else {
                                // A frame parent supplies its id. A group or any other parent
                                // yields an empty id, which turns off the cross-frame check and
                                // keeps the plain shape id.
                                val frameShapeId =
                                    if (parentShapeView is FrameView) {
                                        parentShapeView.shapeId.toString()
                                    } else if (parentShapeView is GroupShapeView) {
                                        ""
                                    } else {
                                        ""
                                    }
                                val left = bboxView.transform.pos.left + (bboxView.transform.dim.width / 2)
                                val top = bboxView.transform.pos.top + (bboxView.transform.dim.height / 2)
                                val frameId = findPossibleFrameId(left,top)
                                // The shape left its frame for another frame or for the slide, and
                                // is recorded as shapeId_frameId_targetId.
                                if (frameShapeId.isNotEmpty() && frameId != frameShapeId) {
                                    crossFrameMovedShapesMap["${it}_${frameShapeId}_$frameId"] = bboxView.transform
                                    // Shapes moved to another frame skip the size bookkeeping below
                                    return@forEach
                                } else {
                                    // The shape stayed in its frame or sits in a group. Its
                                    // transform is converted into parent coordinates and keyed
                                    // shapeId_frameId, or by the plain id when the parent is a
                                    // group.
                                    val id = if (frameShapeId.isEmpty()) it else "${it}_${frameShapeId}"
                                    val transform = CreateBBox.reGenerateTransform(
                                        bboxView.transform,
                                        parentShapeView
                                    )
                                    transformMap[id] = transform
                                }
                            }
                        }
                        else if(bboxView is BBoxConnectorView){
                            // Older connector boxes are committed with their transform as is;
                            // getTransform must not return null.
                            val transform = bboxView.getTransform()!!
                            transformMap[it] = transform.toBuilder().build()
                        }
                    }
                    // A table reports its size as (height, width), cut to Int. Other shapes keep
                    // the (0, 0) placeholder.
                    if (getShapeByID(it, true) is TableView) {
                        val height = getShapeByID(it, true)?.shapeHeight!!.toInt()
                        val width = getShapeByID(it, true)?.shapeWidth!!.toInt()
                        dimension = Pair(height, width)
                    }
                    shapeSizes[it] = dimension
                }

                // Connectors already committed in transformMap are removed from the snapshot, so
                // they are not sent twice.
                val connectorTransformMap = getUpdatedConnectorData()
                for (key in transformMap) {
                    connectorTransformMap.remove(key.key)
                }

                // All four maps go out in one call, so the listener receives the gesture as a
                // single update.
                editorEventListener.onShapeModified(transformMap, connectorTransformMap, shapeSizes, crossFrameMovedShapesMap)
                iAppsEventListener?.performEvent(
                    OnEventType.OnEventEnded.UpdateShapeTransform(
                        transformMap,
                        getUpdatedConnectorData().apply {
                            transformMap.keys.forEach { this.remove(it) }
                        }
                    )
                )
            }
            // Clears the grey drop-target tint that updateBBoxPosition puts on frames.
            getAllFrames().forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            // Guides and connector points are hidden, and boxes receive grid lines from the
            // committed positions.
            hideGridLines()
        }
    }

    /**
     * Moves bounding boxes only when the gesture's shape is selected. The snap default is read
     * from currentSlideState at call time, and handleEvent passes false for group inner shapes.
     */
    private fun onShapeMove(shapeID: String, diffX: Float, diffY: Float, isSnapEnable : Boolean = currentSlideState.isSnapEnabled()) {
        if (currentSlideState.selectedShapesList.contains(shapeID)) {
            updateBBoxPosition(diffX, diffY, shapeID, isSnapEnable)
        }
    }

    /**
     * Snaps the angle through the shape's bounding box when snapping is on and the box is a
     * BBoxShapeView, then applies it through onBboxRotate like a bounding-box rotation.
     */
    private fun onShapeRotate(shapeID: String, angle: Float, point: PointF) {
        val bboxView = getBboxContainer().getBboxByID(shapeID)
        val snappedAngle = when{
            // Any other box kind, or snapping off, passes the raw angle through.
            bboxView is BBoxShapeView && currentSlideState.isSnapEnabled() -> bboxView.snapRotate(angle)
            else -> angle
        }
        onBboxRotate(shapeID, snappedAngle, point)
    }

    /**
     * Hides guides first, then drops every bounding box, including crop, table and connector
     * helper boxes.
     */
    private fun removeAllBBox() {
        hideGridLines()
        getBboxContainer().removeAllViews()
    }

    private fun removeFocus() {
        // Text focus is dropped through the editor layer.
        editorContainer.removeFocus()
    }

    /**
     * Positions are ratios of this view's size; 0.5 and 0.25 on an 800x600 area give (400, 150).
     * The call is posted so the size is read on the next pass of the UI queue.
     */
    private fun restorePopUp(slidePopUpRatioX: Float, slidePopUpRatioY: Float, menuStyle: PopUpMenuStyle) {
        post {
            showPopUp(
                slidePopUpRatioX * width,
                slidePopUpRatioY * height,
                menuStyle
            )
        }
    }

    /**
     * Installs one composite touch delegate on the editor layer's parent, covering this area's hit
     * rectangle and listing the reaction, comment, bbox, anchor and editor layers in that order.
     * CompositeTouchDelegate decides which layer gets each touch. The highlight layer is not
     * included.
     */
    private fun applyTouchDelegate(view: EditableArea) {
        val editorContainer = view.editorContainer
        val bboxContainer = view.getBboxContainer()
        val anchorContainer = view.getAnchorContainer()
        val commentsContainer = view.getCommentsContainer()
        val reactionContainer = view.getReactionContainer()

        val viewRect = Rect()
        // The hit rectangle is in the parent's coordinates, which is where a touch delegate's
        // bounds are read.
        view.getHitRect(viewRect)

        val touchDelegateViews = mutableListOf<View>().apply {
            add(reactionContainer)
            add(commentsContainer)
            add(bboxContainer)
            add(anchorContainer)
            add(editorContainer)
        }

        // A new delegate replaces any earlier one on the same parent.
        val touchDelegate = CompositeTouchDelegate(viewRect, touchDelegateViews)

        (editorContainer.parent as? View)?.touchDelegate = touchDelegate
    }


    /**
     * Only text shapes react. Focus goes to the text at the raw touch point, the new selection is
     * reported, and, if the text container knows the cursor position, that position is passed to
     * the zoom view's double-tap handling.
     */
    private fun setFocusAndZoomToCursorLocation(baseShapeView : BaseShapeView, rawX: Float, rawY: Float) {
        when(baseShapeView) {
            is ShapeView -> {
                baseShapeView.textContainer.editText.setFocusAt(rawX, rawY)
                onSelectionChanged(baseShapeView.textContainer.editText.selectionStart, baseShapeView.textContainer.editText.selectionEnd)
                baseShapeView.textContainer.cursorPosition?.let {
                    onShapeDoubleTap(it)
                }
            }
        }
    }

    /**
     * Grid visibility is held by the bbox layer, not by each box.
     */
    private fun setIsGridVisible(isGridVisible: Boolean) {
        getBboxContainer().setIsGridVisible(isGridVisible)
    }

    /**
     * Every child of the bbox layer must be a BBoxView, or the cast throws.
     */
    private fun setIsSnapEnable(isSnapEnable: Boolean) {
        for (i in 0 until getBboxContainer().childCount) {
            with(getBboxContainer().getChildAt(i) as BBoxView) {
                setSnapEnable(isSnapEnable)
            }
        }
    }

    /**
     * Builds the floating context menu. It first scans the selection: a connector hides the lock
     * items and stops the scan, the lock state comes from the last scanned shape, and any group
     * hides the format painter. onCreateActionMode then trims the menu per PopUpMenuStyle. The
     * mode is started either on the zoom view (slide-level styles) or on the first selected
     * shape's bounding box, and only while this area does not have focus.
     */
    private fun showPopUp(x: Float, y: Float, popUpMenu: PopUpMenuStyle) {

        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        var isShapeLocked = false
        var shouldVisibleLock = true
        var shouldVisibleFormat= true
        // With no selection, lock and format stay at their defaults: unlocked, with lock and
        // format painter shown.
        if (!currentSlideState.selectedShapesList.isEmpty()) {
            for (obj in currentSlideState.selectedShapesList) {
                val shapeView= getShapeByID(obj, false)
                if(shapeView is ConnectorView)
                {
                    shouldVisibleLock = false
                    break
                }
                if (shapeView != null) {
                    // Overwritten for each shape, so with several shapes the last one scanned
                    // decides.
                    isShapeLocked = shapeView.isShapeLocked
                }
                // once a group shape is found, the format painter stays hidden
                if (shouldVisibleFormat) {
                    // Once a group has been seen, the flag stays false for the rest of the scan.
                    shouldVisibleFormat=(shapeView?.shapeType!= ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE)
                }
            }
        }
        // Callback2 allows onGetContentRect, which places slide-level popups at the tap point.
        val callback = object : ActionMode.Callback2() {

            // For a selected table with cells selected, works out the active row and column of the
            // first selected cell before handling the click.
            override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
                var maxColumns = 0
                var maxRows = 0
                var activeRow = 0
                var activeColumn = 0
                for (selectedShape in currentSlideState.selectedShapesList) {
                    val selectedShapeView = getShapeByID(selectedShape, false)
                    if (selectedShapeView is TableView && currentSlideState.isCellSelected) {
                        val tempView = getShapeByID(currentSlideState.cellSelectedList.first(), true)
                        val cellColumn: Int = selectedShapeView.getGraphicFrame().obj.table.grid.colCount
                        val cellRow: Int = selectedShapeView.getGraphicFrame().obj.table.rowCount
                        // The cell's position is its child index minus one, split by the column
                        // count. With 4 columns, child index 7 gives position 6, which is row 1,
                        // column 2.
                        val childIndex: Int = selectedShapeView.indexOfChild(tempView)-1
                        activeRow = childIndex / cellColumn
                        activeColumn = childIndex % cellColumn
                        maxColumns = cellColumn
                        maxRows = cellRow
                    }
                }
                // Paste goes straight to the listener. Table items are handled here, and every
                // other item goes to onItemSelected.
                if (item.itemId == MenuIds.paste) {
                    editorEventListener.pasteFromClipboard()
                    return true
                } else if (item.itemId == MenuIds.add_column_left) {
                    // Columns and rows are added only while the table has fewer than 10 of them.
                    // The click is consumed either way.
                    if (maxColumns < 10) {
                        onTableEditActions(activeColumn, Constants.TableEditActions.ADD_COLUMN_LEFT)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_column_right) {
                    if (maxColumns < 10) {
                        onTableEditActions(activeColumn, Constants.TableEditActions.ADD_COLUMN_RIGHT)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_row_above) {
                    if (maxRows < 10) {
                        onTableEditActions(activeRow, Constants.TableEditActions.ADD_ROW_ABOVE)
                    }
                    return true
                } else if (item.itemId == MenuIds.add_row_below) {
                    if (maxRows < 10) {
                        onTableEditActions(activeRow, Constants.TableEditActions.ADD_ROW_BELOW)
                    }
                    return true
                } else
                    return onItemSelected(item)
            }

            // Returning false tells the platform the menu was not changed.
            override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
                return false
            }

            // Nothing to release: popupActionMode stays set after the mode ends.
            override fun onDestroyActionMode(mode: ActionMode?) {

            }

            // Slide-level popups anchor to a small square around the tap point, one touch slop on
            // each side; x 200 with a slop of 24 spans 176 to 224.
            override fun onGetContentRect(mode: ActionMode, view: View, outRect: Rect) {
                val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
                if (popUpMenu == PopUpMenuStyle.SlidePopUp || popUpMenu == PopUpMenuStyle.RbBoardPopUp || popUpMenu == PopUpMenuStyle.WbSlidePopUp) {
                    outRect.set(
                        (x - touchSlop).toInt(),
                        (y - touchSlop).toInt(),
                        (x + touchSlop).toInt(),
                        (y + touchSlop).toInt()
                    )
                } else super.onGetContentRect(mode, view, outRect)
            }

            override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
                // The full menu is inflated, and then each style removes items or makes them
                // visible.
                mode.menuInflater.inflate(StyleRes2.style, menu)

                when (popUpMenu) {
                    // Slide popups drop shape editing items, and keep paste only while the
                    // clipboard holds at least one item.
                    PopUpMenuStyle.SlidePopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.format_painter)
                        // If reading the clipboard throws, the error is printed and paste stays in
                        // the menu.
                        try {
                            if( (clipboardManager.primaryClip != null && clipboardManager.primaryClip?.itemCount!! > 0))
                                return true
                            menu.removeItem(MenuIds.paste)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    // Shape popups offer delete and exactly one of lock or unlock, depending on
                    // the scanned lock state.
                    PopUpMenuStyle.ShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = true
                        // A locked shape loses every editing item and keeps unlock.
                        if(isShapeLocked){
                            menu.removeItem(MenuIds.lock_shape)
                            menu.removeItem(MenuIds.format)
                            menu.removeItem(MenuIds.cut)
                            menu.removeItem(MenuIds.copy)
                            menu.removeItem(MenuIds.paste)
                            menu.removeItem(MenuIds.delete)
                            menu.removeItem(MenuIds.format_painter)
                            menu.findItem(MenuIds.unlock_shape).isVisible = true
                        }
                        else {
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.findItem(MenuIds.lock_shape).isVisible = true
                        }
                        if (!shouldVisibleFormat){
                            menu.removeItem(MenuIds.format_painter)
                        }
                        // A connector in the selection removes both lock and unlock.
                        if (!shouldVisibleLock){
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.removeItem(MenuIds.lock_shape)
                        }
                    }
                    // Inner shapes of a group cannot be deleted, commented, cut, copied or pasted
                    // from this menu.
                    PopUpMenuStyle.InnerShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = false
                        menu.findItem(MenuIds.comment).isVisible = false
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.paste)
                        menu.removeItem(MenuIds.format_painter)
                    }
                    // Image popups add crop and download. A locked image loses them along with the
                    // other editing items.
                    PopUpMenuStyle.ImagePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.crop).isVisible = true
                        menu.findItem(MenuIds.delete).isVisible = true
                        menu.findItem(MenuIds.download_Image).isVisible = true
                        if(isShapeLocked) {
                            menu.removeItem(MenuIds.crop)
                            menu.removeItem(MenuIds.lock_shape)
                            menu.removeItem(MenuIds.format)
                            menu.removeItem(MenuIds.cut)
                            menu.removeItem(MenuIds.copy)
                            menu.removeItem(MenuIds.paste)
                            menu.removeItem(MenuIds.delete)
                            menu.removeItem(MenuIds.download_Image)
                            menu.removeItem(MenuIds.format_painter)
                            menu.findItem(MenuIds.unlock_shape).isVisible = true
                        }
                        else {
                            menu.removeItem(MenuIds.unlock_shape)
                            menu.findItem(MenuIds.lock_shape).isVisible = true
                        }
                    }
                    // Chart popups add chart editing and delete, and drop format and select-all.
                    PopUpMenuStyle.ChartPopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.delete).isVisible = true
                        menu.findItem(MenuIds.edit_chart).isVisible = true
                    }
                    PopUpMenuStyle.RbShapePopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.selectall)
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    // Board-level popups keep paste and select-all, and drop shape editing items.
                    PopUpMenuStyle.RbBoardPopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.delete)
                        menu.findItem(MenuIds.selectall).isVisible = true
                    }
                    PopUpMenuStyle.WbShapePopUp -> {
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    PopUpMenuStyle.WbSlidePopUp -> {
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.delete)
                        menu.findItem(MenuIds.paste).isVisible = true
                    }
                    // Table cell popups show only the four row and column insertion items among
                    // the editing ones.
                    PopUpMenuStyle.TableCellPopUp -> {
                        menu.removeItem(MenuIds.format)
                        menu.removeItem(MenuIds.cut)
                        menu.removeItem(MenuIds.copy)
                        menu.removeItem(MenuIds.paste)
                        menu.removeItem(MenuIds.selectall)
                        menu.removeItem(MenuIds.delete)
                        menu.removeItem(MenuIds.comment)
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.add_column_left).isVisible = true
                        menu.findItem(MenuIds.add_column_right).isVisible = true
                        menu.findItem(MenuIds.add_row_above).isVisible = true
                        menu.findItem(MenuIds.add_row_below).isVisible = true
                    }
                    // Table popups add convert-to-chart and delete.
                    PopUpMenuStyle.TablePopUp -> {
                        menu.removeItem(MenuIds.format_painter)
                        menu.findItem(MenuIds.convertToChart).isVisible = true
                        menu.findItem(MenuIds.delete).isVisible = true
                    }
                    else -> {
                    }
                }
                // Returning true lets the platform show the trimmed menu.
                return true
            }
        }
        // Popups are not started while this area itself has focus.
        if (!hasFocus()) {
            if (popUpMenu == PopUpMenuStyle.SlidePopUp || popUpMenu == PopUpMenuStyle.RbBoardPopUp || popUpMenu == PopUpMenuStyle.WbSlidePopUp) {
                if (iTalkToZoomView.startZoomViewActionMode(callback) != null)
                    popupActionMode = iTalkToZoomView.startZoomViewActionMode(callback)
            } else if (popUpMenu == PopUpMenuStyle.ShapePopUp || popUpMenu == PopUpMenuStyle.InnerShapePopUp || popUpMenu == PopUpMenuStyle.ChartPopUp || popUpMenu == PopUpMenuStyle.TableCellPopUp || popUpMenu == PopUpMenuStyle.TablePopUp || popUpMenu == PopUpMenuStyle.ImagePopUp || popUpMenu == PopUpMenuStyle.RbShapePopUp || popUpMenu == PopUpMenuStyle.WbShapePopUp) {
                // Shape-level popups anchor to the first selected shape's bounding box. If there
                // is none, or the platform returns null, no popup opens and popupActionMode keeps
                // its old value.
                if (currentSlideState.selectedShapesList.isNotEmpty()) {
                    val firstShape = getBboxContainer().getBboxByID(currentSlideState.selectedShapesList.first())
                    if (firstShape != null) {
                        val localActionMode = getActionMode(firstShape, callback)
                        if (localActionMode != null) {
                            popupActionMode = localActionMode
                        }

                    }
                }
            }
        }
    }

    // update the AutoFit Listener
    private fun updateAutofitListener(
        autoFitListener: ShapeView.AutoFitListener? = this@EditableArea
    ) {
        // Only top-level ShapeViews get the listener. renderSlide passes null for a slide that is
        // not current, which detaches this area.
        editorContainer.let {
            for (i in 0 until it.childCount) {
                val child = it.getChildAt(i)
                if (child is ShapeView) {
                    child.autoFitListener = autoFitListener

                }
            }
        }
    }

    /**
     * Moves every selected bounding box by the drag delta, keeps connectorPointsMap in step and
     * tints frames that would receive a dropped shape. The primary box snaps the delta once, and
     * every other box moves by that same snapped amount, so the selection moves as one.
     */
    private fun updateBBoxPosition(diffX: Float, diffY: Float, primaryShapeID: String, isSnapEnable: Boolean) {
        // Only a BBoxShapeView primary box can snap; any other box kind passes the raw delta
        // through.
        val (snapX, snapY) = if (isSnapEnable) {
            val primaryBBoxShapeWhileDragging = getBboxContainer().getBboxByID(primaryShapeID)
            if (primaryBBoxShapeWhileDragging is BBoxShapeView) {
                primaryBBoxShapeWhileDragging.snapTranslate(diffX, diffY)
            } else {
                diffX to diffY
            }
        } else {
            diffX to diffY
        }
        // A selected group inner shape moves alone, without connector, frame or iApps updates.
        if (currentSlideState.selectedInnerShapeID != null &&
                primaryShapeID == currentSlideState.selectedInnerShapeID) {
            val innerShapeView = getBboxContainer().getBboxByID(primaryShapeID)
            (innerShapeView as BBoxShapeView).translate(snapX, snapY)
            return
        }

        // Collects the frames that would receive a selected shape, by that shape's box center.
        val frameAdditionList = mutableListOf<String>()
        currentSlideState.selectedShapesList.forEach {
            val bboxView = getBboxContainer().getBboxByID(it)
            when {
                // A selected shape without a bounding box is treated as a broken state and throws.
                bboxView == null -> throw NullPointerException("The shape is missing...  $it")
                // While cropping, the picture under the crop frame is moved and fake-updated to
                // its new box.
                bboxView is BBoxFakePictureView -> {
                    bboxView.translate(snapX, snapY)

                    val transform = bboxView.transform
                    editorEventListener.cropFakeUpdatePictureTransform(it,
                            transform.pos.left,
                            transform.pos.top,
                            transform.dim.width,
                            transform.dim.height,
                            transform.fliph,
                            transform.flipv)
                    bboxView.reDrawBBoxView()
                }
                // A connector box moves, is converted into parent coordinates for the fake update,
                // and shifts its own entry in the points map.
                bboxView is BBoxNewConnectorView -> {
                    bboxView.translate(snapX, snapY)
                    val connectorInforamtion = getShapeInformation(it, true)
                    val newTransform = CreateBBox.reGenerateTransform(bboxView.transform, connectorInforamtion.parentShapeView)
                    val dimension = newTransform.dim
                    val pos = newTransform.pos
                    editorEventListener.fakeUpdateConnector(it, pos.left, pos.top, dimension.width, dimension.height,
                            newTransform.fliph, newTransform.flipv, newTransform.rotAngle,
                            bboxView.currentPresetType, bboxView.modifiersList)
                    iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(it, newTransform, bboxView.shapeGeometryType,
                            bboxView.modifiersList))
                    // Boxes move in screen pixels while the map is in slide units, so the delta is
                    // divided by the zoom scale: 30 px at zoom 1.5 moves the points 20 units.
                    connectorPointsMap.translate(
                            snapX / iTalkToZoomView.getZoomScale()!!, snapY / iTalkToZoomView.getZoomScale()!!, setOf((bboxView.shapeID)))
                }
                // Locked shapes do not move.
                bboxView is BBoxShapeView && !bboxView.shapeLock -> {
                    bboxView.translate(snapX, snapY)
                    /* To move the connectors connecting to shapes, while shape is moved
                    **  We are checking the shape contains any inner shape below it, if it is true, we are
                    **  passing the String setOf Inner connectors to translate
                    * */
                    if (bboxView.innerShapeIdSet.isNotEmpty()) {
                        connectorPointsMap.translate(
                                snapX / iTalkToZoomView.getZoomScale()!!, snapY / iTalkToZoomView.getZoomScale()!!,
                                bboxView.innerShapeIdSet)
                    } else {
                        connectorPointsMap.translate(
                                snapX / iTalkToZoomView.getZoomScale()!!, snapY / iTalkToZoomView.getZoomScale()!!,
                                setOf((bboxView.shapeID)))

                    }
                    iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateShapeTransform(bboxView.shapeID, bboxView.transform))
                }
                // Older connector boxes only translate; their points are not tracked in the map.
                bboxView is BBoxConnectorView -> {
                    bboxView.translate(snapX, snapY)
                }
            }
            val transform = (bboxView as BBoxShapeView).transform
            // The box center, in the box's coordinates, decides the frame under the shape.
            val finalBoxCenterX = transform.pos.left + transform.dim.width / 2
            val finalBoxCenterY = transform.pos.top + transform.dim.height / 2
            /*Select which frameView is getting on top of the current slide*/
            val frameId = findPossibleFrameId(finalBoxCenterX, finalBoxCenterY)

            // Landing on the bare slide adds nothing to the drop-target list.
            if (frameId != this.currentSlideState.currentSlideID) {
                frameAdditionList.add(frameId)
            }


        }
        // Frames in the drop-target list are tinted an opaque grey, and all others are reset to
        // transparent.
        getAllFrames().forEach {
            if (it.shapeId in frameAdditionList) {
                it.setBackgroundColor(0xFF888888.toInt())
            } else {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Attached connectors are rerouted once, after every box has moved and the map has been
        // updated.
        fakeUpdateConnectedConnectors()
    }

    /**
     * Rebuilds every bounding box from scratch for the current selection. Grid lines and
     * connectorPointsMap are computed first because each new box takes them. The box kind follows
     * the view: tables get an adjustment view plus a shape or cell box, connectors a connector
     * box, cropping pictures a fake and a crop box, and groups a box plus an inner-shape box when
     * one is selected.
     */
    private fun updateSelectedShapes() {
        // Old boxes are removed first, so ids are never registered twice in the bbox layer.
        removeAllBBox()
        val bboxContainer = getBboxContainer()
        val gridLines = getGridLines()
        // The cached map is replaced here, and gestures then update this instance in place until
        // the next rebuild.
        connectorPointsMap = getConnectorPointsMap()
        currentSlideState.selectedShapesList.forEach {
            val shapeInformation = getShapeInformation(it, true)
            val shapeView = shapeInformation.shapeView
            val parentShapeView = shapeInformation.parentShapeView
            when (shapeView) {
                is TableView -> {
                    bboxContainer.addView(CreateBBox.createTableAdjustmentView(context, currentSlideState, shapeView, parentShapeView, iTalkToZoomView))
                    if (!currentSlideState.isCellSelected) {
                        bboxContainer.addView(CreateBBox.createBBoxShapeView(context, currentSlideState, shapeView, parentShapeView,
                                connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                    } else {
                        bboxContainer.addView(CreateBBox.createBBoxTableCellView(context, currentSlideState, shapeView, parentShapeView, iTalkToZoomView))
                    }
                }
                is ConnectorView -> {
                    bboxContainer.addView(CreateBBox.createBBoxNewConnectorView(context, currentSlideState, shapeView, parentShapeView,
                            connectorPointsMap, gridLines, snapVolume, iTalkToZoomView))
                }
                is PictureView -> {
                    // While cropping, the picture is first fake-updated to its stored fake
                    // position. Every position field must be set, or !! throws.
                    if (currentSlideState.isPictureCropping) {
                        val cropModeViewType = currentSlideState.pictureViewType as PictureViewType.CropMode
                        val cropData = cropModeViewType.cropData

                        val fakePicturePosition = cropData.fakePicturePosition
                        editorEventListener.cropFakeUpdatePictureTransform(it, fakePicturePosition.left!!, fakePicturePosition.top!!,
                                fakePicturePosition.width!!, fakePicturePosition.height!!, fakePicturePosition.flipH!!, fakePicturePosition.flipV!!)

                        bboxContainer.addView(CreateBBox.createBBoxFakePictureView(context, currentSlideState, shapeView,
                                parentShapeView, connectorPointsMap, snapVolume, iTalkToZoomView, cropData))

                        // The crop frame box is added after the fake picture box, so it draws
                        // above it.
                        bboxContainer.addView(CreateBBox.createBBoxCropPictureView(context, shapeView, parentShapeView,
                                connectorPointsMap, snapVolume, iTalkToZoomView, cropData))

                    } else {
                        bboxContainer.addView(CreateBBox.createBBoxShapeView(context, currentSlideState, shapeView, parentShapeView,
                                connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                    }
                }
                is GroupShapeView -> {
                    bboxContainer.addView(CreateBBox.createBBoxShapeView(context, currentSlideState, shapeView, parentShapeView,
                            connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                    // An inner-shape box is added on top of the group box when the state names a
                    // selected inner shape.
                    if (currentSlideState.selectedInnerShapeID != null) {
                        bboxContainer.addView(CreateBBox.createBBoxInnerShapeView(context, currentSlideState, shapeView,
                                parentShapeView, connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                    }

                }
                is ShapeView, is ChartView, is CombinedShapeView, is FrameView, is AudioView -> {
                    bboxContainer.addView(CreateBBox.createBBoxShapeView(context, currentSlideState, shapeView, parentShapeView,
                            connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                }
            }
        }
    }

    /**
     * The same child as the private highLightContainer getter, exposed publicly.
     */
    val highlightContainer: HighLightContainer
        get() = getChildAt(5) as HighLightContainer

    override fun getLayoutHeight(): Int {
        return height
    }

    override fun getLayoutWidth(): Int {
        return width
    }

    /**
     * Fixed answers for the renderer contract: no extra line spacing, no slide-level style
     * defaults, no inner-shape or parent lookups, no font mapping, and left-to-right layout with
     * direction 0.
     */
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

    override fun getLayoutDirection(): Int {
        return 0
    }

    override fun isRTL(): Boolean {
        return false
    }

    /**
     * Typing lets the zoom view follow the cursor position.
     */
    override fun updateViewOnKeyStroke(cursorPosition: Array<Float>) {
        return iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
    }

    /**
     * Both scales report the zoom view's current zoom, so text and editing use the same factor.
     */
    override fun getCurrentSlideScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    override fun getEditorScale(): Float {
        return iTalkToZoomView.zoomScale.toFloat()
    }

    /**
     * Screen position of the editor layer, which already includes the translation set by
     * setDimensions.
     */
    override fun getEditorContainerLocationOnScreen(): IntArray {
        val location = intArrayOf(0, 0)
        editorContainer.getLocationOnScreen(location)
        return location
    }

    /**
     * Re-renders the text of every top-level ShapeView, then paints each highlight range in the
     * state with a translucent background span.
     */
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
        // Each highlighted id must resolve to a ShapeView, or the cast throws.
        for (textHighlight in currentSlideState.textHighlightList) {
            val shapeView = getShapeByID(textHighlight.shapeID, true) as ShapeView
            val editText = shapeView.textContainer.editText
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text typed at either edge of the range outside the
            // highlight.
            editText.editableText.setSpan(BackgroundColorSpan(Color.parseColor("#CCF57F17")), textHighlight.startIndex, textHighlight.endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * Returns null for an index that holds no anchor child.
     */
    override fun getAnchorByIndex(shapeIndex: Int): AnchorView? {
        if (anchorContainer.getChildAt(shapeIndex) != null) {
            return anchorContainer.getChildAt(shapeIndex) as AnchorView
        }
        return null
    }

    /**
     * The anchor layer does its own lookup by shape id.
     */
    override fun getAnchorById(selectedShapeID: String): AnchorView? {
        return anchorContainer.getShapeByID(selectedShapeID)
    }

    /**
     * @readme get the shape view of the given id
     * @param selectedShapeID Id of the shape to be search
     * @param findInHierarchy look in inner shape hierarchy
     */
    override fun getShapeByID(selectedShapeID: String, findInHierarchy: Boolean): BaseShapeView? {
        // Top-level ids resolve by index. findInHierarchy also searches groups and connector
        // entries.
        return getShapeInformation(selectedShapeID, findInHierarchy).shapeView
    }


    override fun addComment() {
        this.editorEventListener.addComment()
    }

    override fun deleteCommentListPosition(shapeId: String) {
        commentsContainer.deleteCommentListPosition(shapeId)
    }

    /**
     * Anchors are inserted at the same index as their shape, so both layers share one order.
     */
    override fun addViewToAnchorContainer(anchorView: AnchorView, shapeIndex: Int) {
        anchorContainer.addView(anchorView, shapeIndex)
    }

    /**
     * Inner views are placed inside their parent shape by the editor layer.
     */
    override fun addInnerViewToParentView(innerShapeView: BaseShapeView, innerShapeIndex: Int, parentShapeView: BaseShapeView) {
        editorContainer.addInnerView(innerShapeView, innerShapeIndex, parentShapeView)
    }

    override fun addViewToEditorContainer(shapeView: BaseShapeView, shapeIndex: Int) {
        editorContainer.addView(shapeView, shapeIndex)
    }

    override fun deleteViewFromEditorContainer(shapeView: BaseShapeView) {
        this.editorContainer.removeView(shapeView)
    }

    /**
     * Once all six layers exist, any further addView on this area throws, so shapes must be added
     * to the editor layer instead. FrameLayout's other addView overloads all end in this one.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        if (childCount == 6) {
            throw UnsupportedOperationException("Cannot add views to Editable Area")
        } else {
            super.addView(child, index, params)
        }
    }

    /**
     * Shape creation and every text and format call below are handed to the zoom view unchanged.
     */
    override fun addShape(selectedShapeData: SelectedShapeData, isNewShape: Boolean) {
        iTalkToZoomView.addShape(selectedShapeData, isNewShape)
    }

    override fun tableGrid(selectedShapeData: SelectedShapeData) {
        iTalkToZoomView.tableGrid(selectedShapeData)
    }

    override fun addPreDefinedShapeWithScale(selectedShapeData: SelectedShapeData, scaleFactorX: Float, scaleFactorY: Float, angle: Float) {
        iTalkToZoomView.addPreDefinedShapeWithScale(selectedShapeData, scaleFactorX, scaleFactorY, angle)
    }

    /**
     * The getConnectorView lambda must be assigned first; reading an unassigned lateinit throws.
     */
    override fun getConnectorView(connector: ConnectorProtos.Connector): BaseShapeView? {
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

    /**
     * Text deltas go to the zoom view, which owns applying them.
     */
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

    /**
     * The undo and redo callback travels with the action to the zoom view.
     */
    override fun applyShapeAction(undoRedo: (ShapeAction) -> Unit, shapeAction: ShapeAction) {
        iTalkToZoomView.applyShapeAction(undoRedo, shapeAction)
    }

    override fun applyIJKAction(undoRedo: (IJKAction) -> Unit, textAction: IJKAction) {
        iTalkToZoomView.applyIJKAction(undoRedo, textAction)
    }

    override fun changeFocusCursorToShape() {
        this.editorEventListener.changeFocusCursorToShape()
    }

    /**
     * Forwards autofit results only when the first key the map yields belongs to a selected shape.
     * Results for other shapes are dropped.
     */
    override fun applyAutoFitData(newHeightList: HashMap<String, Float>?, newShapeObjects: HashMap<String, ShapeObjectProtos.ShapeObject>?, scaleMap: HashMap<String, kotlin.Pair<Float, Float>>?) {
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

    /**
     * Reads the autofit type of the top-level shape at the given position.
     */
    private fun getShapeTypeOf(currentPosition: Int): AutoFitProtos.AutoFit.AutoFitType {
        val shape = editorContainer.getShapeView(currentPosition).shape
        return ShapeObjectUtil.getAutoFitType(shape, null)
    }

    /**
     * Turns a text edit into collaboration text actions by comparing the inserted source range
     * with the replaced destination range. A pure append becomes one INSERT after the kept prefix,
     * a pure shrink one DELETE, and any other change a DELETE of the old range followed by an
     * INSERT of the new text. Actions carry the parent shape (table, selected group, or the shape
     * itself) and, for tables and groups, the child id. Returning null lets the input filter
     * accept the edit unchanged.
     */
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
        // Every keystroke lets the zoom view follow the cursor, even when the edit turns out to be
        // empty.
        if (cursorPosition != null) {
            iTalkToZoomView.updateViewOnKeyStroke(cursorPosition)
        }
        // No source text and an empty destination range means nothing changed.
        if (start == end && dstart == dend) {
            return null
        }
        // Skips the common prefix of the new and old text.
        while (p != end && q != dend && src[p] - dst[q] == 0) {
            p++
            q++
        }
        val textParentShapeSubType: AutoFitProtos.AutoFit.AutoFitType
        val textParentShapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
        val textActionList = ArrayList<TextAction>()
        var viewProvidingTextArea: ViewParent?
        viewProvidingTextArea = attachedShapeView.parent

        // Text in a table cell: the action carries the whole graphic frame, and the table is
        // marked to re-render that cell.
        if (viewProvidingTextArea is TableView) {
            textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GRAPHICFRAME
            textParentShapeObject.graphicframe = viewProvidingTextArea.getGraphicFrame()
            textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
            viewProvidingTextArea.renderText = true
            viewProvidingTextArea.selectedCell = attachedShapeView
        } else {
            // Otherwise the first selected shape decides, and a selection is required or first()
            // throws. A group wraps the action in its group shape and becomes the reported text
            // area; anything else wraps the edited shape alone.
            val selectedShapeView = getShapeByID(currentSlideState.selectedShapesList.first(), true)
            if (selectedShapeView is GroupShapeView) {
                textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
                textParentShapeObject.groupshape = selectedShapeView.groupShape
                selectedShapeView.renderText = true
                selectedShapeView.selectedInnerShape = attachedShapeView
                textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
                viewProvidingTextArea = selectedShapeView
            } else {
                textParentShapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.SHAPE
                textParentShapeObject.shape = attachedShapeView.shape
                textParentShapeSubType = ShapeObjectUtil.getAutoFitType(textParentShapeObject.build())
            }

        }

        // Inserted text and replaced text are compared as plain strings.
        val newInserted = src.subSequence(start, end).toString()
        val destDeleted = dst.substring(dstart, dend)

        // Growth: if the old text is a prefix of the new text, only the tail is inserted.
        // Replacing "ab" with "abc" at dstart 0 inserts "c" at 2.
        if (newInserted.length > destDeleted.length) {
            val health = newInserted.substring(0, destDeleted.length)

            //Adding text at end
            if (health == destDeleted) {
                val textAction = TextAction(dstart + destDeleted.length, dstart + destDeleted.length, newInserted.substring(destDeleted.length), CollaborationProtos.DocumentContentOperation.Component.OperationType.INSERT, textParentShapeSubType, textParentShapeObject.build())
                // Tables and groups also record which inner shape holds the text.
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)
            } else {
                //Adding text at intermediate //Replace
                val health1 = newInserted.substring(0, destDeleted.length)
                // A different prefix: the old range is deleted and the new text is inserted at the
                // same start.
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
                val textAction = TextAction(dstart, dend, destDeleted, CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                    textAction.setChildShapeID(attachedShapeView.shapeId)
                }
                textActionList.add(textAction)

            } else {
                val health1 = destDeleted.substring(0, newInserted.length)
                // The new text is a prefix of the old text, so the tail is deleted. With dstart 0
                // and end 1, replacing "abc" with "a" deletes from 1 to 3, the text "bc".
                if (newInserted == health1) {
                    val textAction = TextAction(dstart + end, dend, dst.substring(dstart + end, dend), CollaborationProtos.DocumentContentOperation.Component.OperationType.DELETE, textParentShapeSubType, textParentShapeObject.build())
                    if (viewProvidingTextArea is TableView || viewProvidingTextArea is GroupShapeView) {
                        textAction.setChildShapeID(attachedShapeView.shapeId)
                    }
                    textActionList.add(textAction)
                } else {
                    // Otherwise the change is sent as a delete of the old range and an insert of
                    // the new text.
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
            // Same length: a different replacement is sent as DELETE then INSERT. Identical text
            // still calls the listener, with an empty list.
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

        // Tables use their own listener callback; all other text changes go through
        // onTextModified.
        if (viewProvidingTextArea is TableView) {
            this.editorEventListener.onTableTextModified(textActionList)
        } else {
            this.editorEventListener.onTextModified(textActionList)
        }
        // Always null, so the typed text is never altered by this filter.
        return null

    }

    /**
     * Reacts locally to view events. Down and Move stop ancestors from intercepting the touch,
     * zoom events start or end zoom on the host, taps place the text cursor, moves and rotations
     * drive the bounding boxes, Up commits, and slide long-press and drag events drive drag
     * selection.
     */
    override fun handleEvent(viewEventType: ViewEventType) {
        when (viewEventType) {
            is ViewEventType.Anchor.Down -> {
                // An anchor drag keeps the touch for this view tree.
                parent.requestDisallowInterceptTouchEvent(true)
            }
            is ViewEventType.Shape.Down -> {
                // Disallow the touch request for this view, executed before those in ancestors in a hierarchy.
                parent.requestDisallowInterceptTouchEvent(true)
                // Marks a shape gesture in progress until the matching Up.
                isShapeEditing = true
            }
            is ViewEventType.Shape.SingleTapUp -> {
                // In cursor mode, a single tap moves the text cursor to the touch point.
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    getShapeByID(viewEventType.id, true)?.let { setFocusAndZoomToCursorLocation(it, viewEventType.rawX, viewEventType.rawY) }
                }
            }
            is ViewEventType.Shape.ZoomBegin -> {
                // Pinch zoom begins on the host, and ancestors may intercept again.
                iTalkToZoomView.startZoom()
                // Allow the touch request for this view, executed before those in ancestors in a hierarchy.
                parent.requestDisallowInterceptTouchEvent(false)
            }
            is ViewEventType.Shape.ZoomEnd -> {
                iTalkToZoomView.endZoom()
            }
            is ViewEventType.Shape.ResetShapeTouchListener -> {
                // Re-attaches the editor's touch listener to each selected group. Every selected
                // id must resolve to a top-level view, or !! throws.
                currentSlideState.selectedShapesList.forEach {
                    val shape = getShapeByID(it, false)!!
                    if (shape is GroupShapeView) {
                        editorContainer.addNewShapeTouchListener(shape)
                    }
                }
            }
            is ViewEventType.Shape.Move -> {
                parent.requestDisallowInterceptTouchEvent(true)
                // Dragging a group's selected inner shape moves only its own box, without
                // snapping, and never inside a smart element.
                if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    val shape = getShapeByID(viewEventType.baseParentShapeId!!, true) as GroupShapeView
                    if (!shape.isSmartElement) {
                        onShapeMove(viewEventType.id, viewEventType.diffX, viewEventType.diffY, false)
                    }
                } else {
                    // Otherwise the top-level ancestor moves.
                    val shapeID = viewEventType.baseParentShapeId ?: viewEventType.id
                    if (currentSlideState.selectedShapesList.isNotEmpty()) {
                        onShapeMove(shapeID, viewEventType.diffX, viewEventType.diffY)
                    } else {
                        // With nothing selected, the drag pans the zoom view instead.
                        iTalkToZoomView.translate(viewEventType.diffX, viewEventType.diffY)
                    }
                }
            }
            is ViewEventType.Shape.Rotate -> {
                // Rotation always acts on the top-level ancestor.
                parent.requestDisallowInterceptTouchEvent(true)
                val shapeID: String = viewEventType.baseParentShapeId ?: viewEventType.id
                onShapeRotate(shapeID, viewEventType.angle, viewEventType.rotationalAnglePoint)
            }
            is ViewEventType.Shape.Up -> {
                // The inner shape commits under its own id; anything else commits under its
                // top-level ancestor.
                val shapeID: String = if (currentSlideState.selectedInnerShapeID != null && viewEventType.id == currentSlideState.selectedInnerShapeID) {
                    viewEventType.id
                } else {
                    viewEventType.baseParentShapeId ?: viewEventType.id
                }
                onShapeEventEnded(shapeID, false)
                // Cleared after the commit, so onBBoxDown reports true again.
                isShapeEditing = false
            }
            is ViewEventType.Shape.DoubleTapConfirmed -> {
                // Places the cursor on double tap for top-level shapes, for inner shapes of a
                // group already entered (an inner shape is selected) and for any inner shape of a
                // follower-category group. Inner shapes of other groups are ignored.
                val shape = getShapeByID(viewEventType.id, true)
                var inner = false
                var isShapeUngrouped = false
                var follower = false
                if (viewEventType.baseParentShapeId != null) {
                    val grpShape = getShapeByID(viewEventType.baseParentShapeId!!, true)!!
                    if (grpShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                        // It's a Group shape
                        inner = true
                        isShapeUngrouped = currentSlideState.selectedInnerShapeID != null
                        follower = (grpShape as GroupShapeView).groupShape.category.type == ElementCategoryProtos.ElementCategory.ElementCategoryType.FOLLOWER
                    }
                }
                // A parent that is not a group leaves inner false, so the shape is chosen.
                val shapeChosen = !inner || inner && isShapeUngrouped || follower
                if (shapeChosen) {
                    shape?.let { setFocusAndZoomToCursorLocation(it, viewEventType.rawX, viewEventType.rawY) }
                }
            }

            is ViewEventType.Table.SingleTapUp -> {
                if (currentSlideState.selectionType is SelectionType.Cursor) {
                    getShapeByID(viewEventType.childId, true)?.let { setFocusAndZoomToCursorLocation(it, viewEventType.rawX, viewEventType.rawY) }
                }
            }
            is ViewEventType.Table.DoubleTapConfirmed -> {
                // A table double tap starts text editing of the tapped cell.
                isShapeEditing = true
                getShapeByID(viewEventType.childId, true)?.let { setFocusAndZoomToCursorLocation(it, viewEventType.rawX, viewEventType.rawY) }
            }
            is ViewEventType.BBox.DoubleTapConfirmed -> {
                getShapeByID(viewEventType.id, true)?.let { setFocusAndZoomToCursorLocation(it, viewEventType.rawX, viewEventType.rawY) }
            }
            is ViewEventType.Slide.DoubleTapConfirmed -> reDrawBBox()
            is ViewEventType.Slide.ZoomEnd -> reDrawBBox()
            // Drag event types: 0 = start, 1 = move, 2 = end
            is ViewEventType.Slide.LongPressDown -> dragEventSelection(0, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.LongPressAndDrag -> dragEventSelection(1, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.LongPressDragUp -> dragEventSelection(2, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionDown -> iTalkToZoomView.getDragSelectionView().onDragEvent(0, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionMove -> iTalkToZoomView.getDragSelectionView().onDragEvent(1, viewEventType.x, viewEventType.y)
            is ViewEventType.Slide.DragSelectionUp -> iTalkToZoomView.getDragSelectionView().onDragEvent(2, viewEventType.x, viewEventType.y)
            is ViewEventType.WhiteBoardLayout.ReRenderCommentsLayout -> {
                // Rescales comment bubbles after the whiteboard layout changes.
                commentsContainer.reScaleCommentsLayout()
            }
            else -> {
            }
        }
    }

    /**
     * Fixed to the constructor's slide; renderSlide ignores states for any other slide.
     */
    override val slideID: String get() = slideState.currentSlideID!!

    /**
     * Returns null for an index with no child.
     */
    override fun getShapeByIndex(shapeIndex: Int): BaseShapeView? {
        return if (editorContainer.getChildAt(shapeIndex) != null) {
            editorContainer.getChildAt(shapeIndex) as BaseShapeView
        } else {
            null
        }
    }

    /**
     * Indexes run from the topmost child down to the bottom one.
     */
    override fun indicesOfAllShapesList(): List<Int> {
        return (editorContainer.childCount - 1 downTo 0).toList()
    }

    /**
     * Same top-to-bottom order, limited to top-level children whose id is selected.
     */
    override fun indicesOfSelectedShapesList(): List<Int> {
        val selectedShapeIndicesList = mutableListOf<Int>()
        for (i in editorContainer.childCount - 1 downTo 0) {
            val shapeID = (editorContainer.getChildAt(i) as BaseShapeView).shapeId
            if (currentSlideState.selectedShapesList.contains(shapeID)) {
                selectedShapeIndicesList.add(i)
            }
        }
        return selectedShapeIndicesList
    }

    /**
     * The callback wraps the listener, so the comments layer can report back through it.
     */
    override fun insertNewCommentThreads(commentThreadsPosition: List<CommentThreadPosition>) {
        val insertNewCommentThreadsCallback = InsertNewCommentThreadsCallback(editorEventListener)
        commentsContainer.insertNewCommentListPosition(commentThreadsPosition, insertNewCommentThreadsCallback)
    }

    /**
     * Prepares every other selected shape's box for the same gesture by recording its starting
     * size and passing on the touch mode and angle, so a multi-selection resizes and rotates
     * together. A selected id with no view throws.
     */
    override fun onBBoxDown(shapeID: String, bBoxTouchMode: BBoxView.BBoxTouchMode, angle: Float): Boolean {
        currentSlideState.selectedShapesList.forEach { selectedShapeID ->
            val shape = getShapeByID(selectedShapeID, true) ?: throw NullPointerException("The shape is missing...  $selectedShapeID")
            val bbox = getBboxContainer().getBboxByID(selectedShapeID)
            // The shape that started the gesture is skipped, because its own box is already
            // handling the touch.
            if (shape.shapeId != shapeID) {
                if (bbox is BBoxShapeView) bbox.setInitialDimen()
                when (bbox) {
                    is BBoxShapeView -> bbox.onBBoxDown(bBoxTouchMode, angle)
                }
            }
        }
        editorEventListener.onEventTriggered(ViewEventType.BBox.Down(currentSlideID = currentSlideState.currentSlideID!!))
        // Returns false while a shape gesture is in progress.
        return !isShapeEditing
    }

    override fun onBBoxLongPress(shapeID: String) {
        editorEventListener.onEventTriggered(ViewEventType.BBox.LongPressDown(id = shapeID, currentSlideID = currentSlideState.currentSlideID!!))
    }

    /**
     * While a shape's adjustment handles move, the listener is told, the shape's connection points
     * are updated and attached connectors are rerouted. A connector's own modifiers change no
     * points. The shape must have a bounding box, or !! throws.
     */
    override fun onBBoxModifiersBeingResized(shapeID: String, modifierList: ArrayList<Float>) {
        editorEventListener.onShapeModifiersBeingResized(shapeID, modifierList)
        with(getBboxContainer().getBboxByID(shapeID)!!) {
            when (this) {
                is BBoxNewConnectorView -> {
                }
                else -> {
                    // Points are updated before rerouting, so connectors follow the reshaped
                    // outline.
                    connectorPointsMap.updateShapeModifiers(shapeID, modifierList)
                    fakeUpdateConnectedConnectors()
                }
            }
        }
        // The iApps copy is sent for every kind of box.
        iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateShapeModifiers(shapeID, modifierList))
    }

    /**
     * Applies the connector change to its view, then redraws an older-style connector box from the
     * updated view. transform and modifierList must not be null.
     */
    override fun onBBoxConnectorModified(shapeID: String, transform: TransformProtos.Transform?, modifierList: ArrayList<Float>?) {
        onConnectorModified(shapeID, transform!!, modifierList!!)
        val bbox = getShapeByID(shapeID, true)
        if (bbox is ConnectorView) {
            val bboxConnector = getBboxContainer().getBboxByID(shapeID)
            // Only BBoxConnectorView boxes are redrawn here.
            if (bboxConnector is BBoxConnectorView) bboxConnector.reRender(bbox)
        }
    }

    override fun onBBoxDoubleTap(rawX: Float, rawY: Float, shapeID: String) {
        editorEventListener.onEventTriggered(ViewEventType.BBox.DoubleTapConfirmed(rawX, rawY, shapeID, currentSlideID = currentSlideState.currentSlideID!!))
    }

    /**
     * Resizes boxes as a handle moves. With a group inner shape selected, only that shape's box
     * resizes, and not inside a smart element. Otherwise each selected box resizes by the same
     * percentages, connectorPointsMap follows, and attached connectors are rerouted at the end.
     * Crop mode returns early, so connectors are not rerouted while cropping.
     */
    override fun onBBoxResize(shapeID: String, bBox_touch_mode: BBoxView.BBoxTouchMode, angle: Float, xPer: Float, yPer: Float) {
        val bboxContainer = getBboxContainer()
        // Inner-shape resizing sends no fake update and does not touch the points map.
        if (currentSlideState.selectedInnerShapeID != null) {
            if (shapeID == currentSlideState.selectedInnerShapeID) {
                val parentShapeView: GroupShapeView =
                    getShapeByID(currentSlideState.selectedShapesList.first(), true) as GroupShapeView
                if (!parentShapeView.isSmartElement) {
                    bboxContainer.getBboxByID(shapeID)!!.let { shapeBBox ->
                        shapeBBox as BBoxShapeView
                        shapeBBox.onBBoxResize(xPer, yPer, angle)
                        shapeBBox.updateLayoutParams()
                    }
                }
            }
        } else {
            // Every selected id must have a view, or !! throws.
            for (selectedShapeID in currentSlideState.selectedShapesList) {
                val shapeInformation =
                    getShapeInformation(selectedShapeID, true)
                val selectedShapeView = shapeInformation.shapeView!!
                val parentShapeView = shapeInformation.parentShapeView
                when (val shapeBBox = bboxContainer.getBboxByID(selectedShapeID)) {
                    is BBoxFakePictureView -> {
                        // Dragging the fake picture itself resizes it and reports the picture. Any
                        // other handle resizes the crop frame and copies its geometry into the
                        // fake picture box.
                        if (selectedShapeView.shapeId == shapeID) {
                            shapeBBox.onBBoxResize(xPer, yPer, angle)
                            shapeBBox.updateLayoutParams()
                            val transform = shapeBBox.transform
                            editorEventListener.cropFakeUpdatePictureTransform(
                                shapeID,
                                transform.pos.left,
                                transform.pos.top,
                                transform.dim.width,
                                transform.dim.height,
                                transform.fliph,
                                transform.flipv
                            )
                            // Returning here skips the remaining selected shapes and the connector
                            // reroute.
                            return
                        }
                        (bboxContainer.getBboxByID("BBOX_CROP_PICTURE_VIEW") as BBoxCropPictureView).let { shapeBBoxCrop ->
                            shapeBBoxCrop.onBBoxResize(xPer, yPer, angle)
                            shapeBBoxCrop.updateLayoutParams()
                            val transform = shapeBBoxCrop.transform
                            shapeBBox.setCropPictureDimensions(
                                transform.pos.left,
                                transform.pos.top,
                                transform.dim.width,
                                transform.dim.height,
                                transform.fliph,
                                transform.flipv
                            )
                            shapeBBox.reDrawBBoxView()
                        }
                        // Only the first fake picture box found is handled before returning.
                        return
                    }
                    is BBoxNewConnectorView -> {
                        shapeBBox as BBoxNewConnectorView
                        shapeBBox.onBBoxResize(xPer, yPer, angle)
                        shapeBBox.updateLayoutParams()
                        val reGenerateTransform = shapeBBox.transform

                        // The dragged connector is rerouted against its attachments, while other
                        // selected connectors only scale with the selection.
                        if (selectedShapeView.shapeId == shapeID) {
                            var connectorEditingData = ConnectorEditingData(
                                reGenerateTransform.pos.left,
                                reGenerateTransform.pos.top,
                                reGenerateTransform.dim.width,
                                reGenerateTransform.dim.height,
                                reGenerateTransform.fliph,
                                reGenerateTransform.flipv,
                                reGenerateTransform.rotAngle,
                                shapeBBox.maintainAspectRatio,
                                shapeBBox.shapeGeometryType,
                                shapeBBox.modifiersList
                            )
                            // Rerouting runs on slide coordinates and may change the preset and
                            // modifiers.
                            connectorEditingData = ConnectorReRouting.getReRoutedConnector(
                                connectorEditingData,
                                connectorPointsMap,
                                shapeBBox.startConnectedConnectorInfo,
                                shapeBBox.endConnectedConnectorInfo
                            )
                            val x= Transform.newBuilder().apply {
                                posBuilder.left = connectorEditingData.left
                                posBuilder.top = connectorEditingData.top
                                dimBuilder.width = connectorEditingData.width
                                dimBuilder.height = connectorEditingData.height
                                fliph = connectorEditingData.flipH
                                flipv = connectorEditingData.flipV
                                rotate = connectorEditingData.rotation.toInt()
                                rotAngle = connectorEditingData.rotation
                            }.build()
                            // The rerouted box is converted into parent coordinates before the
                            // fake update.
                            val regeneratedTransform = CreateBBox.reGenerateTransform(x, parentShapeView)
                            editorEventListener.fakeUpdateConnector(
                                shapeBBox.shapeID,
                                regeneratedTransform.pos.left,
                                regeneratedTransform.pos.top,
                                regeneratedTransform.dim.width,
                                regeneratedTransform.dim.height,
                                regeneratedTransform.fliph,
                                regeneratedTransform.flipv,
                                regeneratedTransform.rotAngle,
                                connectorEditingData.presetType,
                                connectorEditingData.modifiersList
                            )
                            iAppsEventListener?.performEvent(
                                OnEventType.OnFakeUpdate.UpdateConnectorData(
                                    shapeBBox.shapeID,
                                    regeneratedTransform,
                                    connectorEditingData.presetType,
                                    connectorEditingData.modifiersList
                                )
                            )
                        } else {
                            // A connector scaled with the selection keeps its preset and
                            // modifiers.
                            val regeneratedTransform = CreateBBox.reGenerateTransform(reGenerateTransform, parentShapeView)
                            editorEventListener.fakeUpdateConnector(
                                shapeBBox.shapeID,
                                regeneratedTransform.pos.left,
                                regeneratedTransform.pos.top,
                                regeneratedTransform.dim.width,
                                regeneratedTransform.dim.height,
                                regeneratedTransform.fliph,
                                regeneratedTransform.flipv,
                                regeneratedTransform.rotAngle,
                                shapeBBox.currentPresetType,
                                shapeBBox.modifiersList
                            )
                            iAppsEventListener?.performEvent(
                                OnEventType.OnFakeUpdate.UpdateConnectorData(
                                    shapeBBox.shapeID,
                                    regeneratedTransform,
                                    shapeBBox.shapeGeometryType,
                                    shapeBBox.modifiersList
                                )
                            )
                        }
                        // The map is updated with the box transform, not the rerouted one.
                        connectorPointsMap.resize(mapOf(Pair(shapeBBox.shapeID, reGenerateTransform)))
                    }
                    is BBoxShapeView -> {
                        shapeBBox.onBBoxResize(xPer, yPer, angle)
                        shapeBBox.updateLayoutParams()
                        // A box with inner shape ids belongs to a group. The group's points are
                        // recomputed from the new box transform instead of one entry being
                        // resized.
                        if (shapeBBox.innerShapeIdSet.isNotEmpty()) {
                            val groupShape = this.getShapeByID(shapeBBox.shapeID, true) as GroupShapeView
                            connectorPointsMap.putAll(groupShape.getAllShapeObjectsConnectorPointsMap(shapeBBox.transform))
                        } else {
                            connectorPointsMap.resize(mapOf(Pair(shapeBBox.shapeID, shapeBBox.transform)))
                        }
                        iAppsEventListener?.performEvent(
                            OnEventType.OnFakeUpdate.UpdateShapeTransform(
                                shapeBBox.shapeID,
                                shapeBBox.transform
                            )
                        )
                    }
                    is BBoxConnectorView -> shapeBBox.updateTransform(bBox_touch_mode, xPer, yPer)
                }
            }
            // Attached connectors are rerouted once, after all boxes have resized.
            fakeUpdateConnectedConnectors()
        }
    }

    /**
     * A tap on a box is reported with the current slide id, which must be set.
     */
    override fun onBBoxSingleTapConfirmed(shapeID: String) {
        editorEventListener.onEventTriggered(
                ViewEventType.BBox.SingleTapConfirmed(
                        shapeID,
                        currentSlideState.currentSlideID!!
                )
        )
    }

    /**
     * Commits through onShapeEventEnded, marked as coming from a bounding box. Final transforms
     * are read from the boxes there.
     */
    override fun onBboxEventEnded(shapeID: String, transform: Transform) {
        onShapeEventEnded(shapeID, true)
    }

    /**
     * Adds the angle step to every selected box and keeps connection points and attached
     * connectors in step. Tables and charts do not rotate but still report their rotation. A fake
     * picture box stops the whole pass. With a group inner shape selected, only that shape's
     * rotation touch point is updated.
     */
    override fun onBboxRotate(shapeId: String, incrementedAngle: Float, rotationAnglePoint: PointF) {
        val bboxContainer = getBboxContainer()
        if (currentSlideState.selectedInnerShapeID == null) {
            for (shapeID in currentSlideState.selectedShapesList) {
                when (val shapeBBox = bboxContainer.getBboxByID(shapeID)) {
                    is BBoxConnectorView -> shapeBBox.setRotate(incrementedAngle)
                    is BBoxFakePictureView -> return
                    is BBoxNewConnectorView -> {
                        val transform = shapeBBox.transform
                        // wrap the new rotation back into the 0..360 range
                        shapeBBox.rotation = when {
                            // Wraps into 0..360: 350 + 20 gives 10, and 5 - 10 gives 355. Exactly
                            // 360 is kept.
                            shapeBBox.rotation + incrementedAngle > 360f -> shapeBBox.rotation + incrementedAngle - 360
                            shapeBBox.rotation + incrementedAngle < 0f -> 360 + shapeBBox.rotation + incrementedAngle
                            else -> shapeBBox.rotation + incrementedAngle
                        }
                        editorEventListener.fakeUpdateConnector(
                            shapeBBox.shapeID,
                            transform.pos.left,
                            transform.pos.top,
                            transform.dim.width,
                            transform.dim.height,
                            transform.fliph,
                            transform.flipv,
                            transform.rotAngle,
                            shapeBBox.currentPresetType,
                            shapeBBox.modifiersList
                        )
                        connectorPointsMap.rotate(mapOf(Pair(shapeBBox.shapeID, shapeBBox.rotation)))
                    }
                    is BBoxShapeView -> {
                        val selectedShape = getShapeByID(shapeID, false)
                        // Tables and charts keep their angle, and their points are not rotated.
                        if (selectedShape !is TableView && selectedShape !is ChartView) {
                            // wrap the new rotation back into the 0..360 range
                            shapeBBox.rotation = when {
                                shapeBBox.rotation + incrementedAngle > 360f -> shapeBBox.rotation + incrementedAngle - 360
                                shapeBBox.rotation + incrementedAngle < 0f -> 360 + shapeBBox.rotation + incrementedAngle
                                else -> shapeBBox.rotation + incrementedAngle
                            }
                            // The touch point lets the box draw the rotation around the finger's
                            // position.
                            shapeBBox.setRotationTouchPoint(rotationAnglePoint)
                            // A group's points are recomputed from its rotated box, while a single
                            // shape's entry is rotated in place.
                            if (shapeBBox.innerShapeIdSet.isNotEmpty()) {
                                val groupShape = this.getShapeByID(shapeBBox.shapeID, false) as GroupShapeView
                                connectorPointsMap.putAll(groupShape.getAllShapeObjectsConnectorPointsMap(shapeBBox.transform))
                            } else {
                                connectorPointsMap.rotate(mapOf(Pair(shapeBBox.shapeID, shapeBBox.rotation)))
                            }
                        }
                        iAppsEventListener?.performEvent(
                            OnEventType.OnFakeUpdate.UpdateShapeRotation(
                                shapeBBox.shapeID,
                                shapeBBox.rotation
                            )
                        )
                    }
                }
            }
            // Reroutes attached connectors after every box has rotated.
            fakeUpdateConnectedConnectors()
        } else if (shapeId == currentSlideState.selectedInnerShapeID) {
            // The first selected shape must be a group when an inner shape is selected, or the
            // cast throws.
            val parentShapeView: GroupShapeView =
                    getShapeByID(currentSlideState.selectedShapesList.first(), true) as GroupShapeView
            if (!parentShapeView.isSmartElement) {
                (bboxContainer.getBboxByID(shapeId)!! as BBoxShapeView).setRotationTouchPoint(
                        rotationAnglePoint
                )
            }
        }
    }

    /**
     * Commits the modifier change with a fresh connector snapshot. The iApps copy needs a non-null
     * id and list.
     */
    override fun onBBoxModifiersResizeEventEnded(shapeID: String?, modifiersList: ArrayList<Float>?) {
        editorEventListener.onShapeModifiersUpdated(shapeID, modifiersList, getUpdatedConnectorData())
        iAppsEventListener?.performEvent(
            OnEventType.OnEventEnded.UpdateShapeModifiers(
                shapeID!!, modifiersList!!, getUpdatedConnectorData()
            )
        )
    }


    /**
     * Connector modifier changes go straight to the listener, with no rerouting.
     */
    override fun onModifiersChange(shapeID: String, modifierList: ArrayList<Float>) {
        editorEventListener.onConnectorModifierUpdated(shapeID, modifierList)
    }

    /**
     * Finishes a connector drawn from a shape's connection point. The temporary ConnectorView in
     * the bbox layer is the first ConnectorView child and must exist, or !! throws. Its geometry
     * is rerouted. The listener is then told either to create a new shape at the raw point (free
     * end) or to attach to the existing end shape, in which case connection points are hidden.
     */
    override fun onFlowChartConnectorEventEnded(
        rawX: Float, rawY: Float,
        endPointX: Float, endPointY: Float,
    ) {
        var connectorIndex: Int? = null;
        // Scans the bbox layer for the temporary connector added by onInsertFlowChartConnector.
        for (index in 0..<(getBboxContainer().childCount)) {
            if (getBboxContainer().getChildAt(index) is ConnectorView) {
                connectorIndex = index
                break
            }
        }
        val addedConnectorView = getBboxContainer().getChildAt(connectorIndex!!) as ConnectorView
        // A null parent keeps the transform in slide coordinates.
        val connectorTransform = CreateBBox.generateTransform(addedConnectorView, null)
        val connectorEditingData = ConnectorEditingData(
            connectorTransform.pos.left, connectorTransform.pos.top,
            connectorTransform.dim.width, connectorTransform.dim.height,
            connectorTransform.fliph, connectorTransform.flipv, connectorTransform.rotAngle,
            addedConnectorView.isAspectRatioMaintained, addedConnectorView.presetType,
            ArrayList(addedConnectorView.modifiersList)
        )
        val startConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.startConnection.id, addedConnectorView.startConnection.index
        )
        val endConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.endConnection.id, addedConnectorView.endConnection.index
        )
        // Rerouting uses the attachments stored on the temporary view, including any end
        // attachment set while dragging.
        val newConnector = ConnectorReRouting.getReRoutedConnector(
            connectorEditingData, connectorPointsMap, startConnectedInfo, endConnectedInfo
        )

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = pos.toBuilder().apply {
                left = newConnector.left
                top = newConnector.top
            }.build()

            dim = dim.toBuilder().apply {
                width = newConnector.width
                height = newConnector.height
            }.build()

            fliph = newConnector.flipH
            flipv = newConnector.flipV

            rotate = newConnector.rotation.toInt()
            rotAngle = newConnector.rotation
        }

        // An empty end id means the end was dropped away from any shape.
        if (endConnectedInfo.shapeId.isEmpty()) {
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.NewShapeFromUI(
                    currentSlideState.currentSlideID!!,
                    rawX,
                    rawY,
                    transform.build(),
                    newConnector.presetType,
                    newConnector.modifiersList,
                    startConnectedInfo,
                    endPointX,
                    endPointY,
                    newConnector.angleOfAttachment.second,
                )
            )
        } else {
            // An existing end shape is connected using both attachment infos.
            editorEventListener.onEventTriggered(
                ViewEventType.BBox.ConnectorPointUp.ExistingShape(
                    currentSlideId = currentSlideState.currentSlideID!!,
                    transform = transform.build(),
                    presetType = newConnector.presetType,
                    modifierList = newConnector.modifiersList,
                    connectorInfo = startConnectedInfo,
                    endConnectorInfo = endConnectedInfo,
                )
            )
            // Connection points stay visible in the new-shape path.
            getBboxContainer().hideShapeConnectorPoints()
        }
    }

    /**
     * Adds the temporary connector view that the later resize and end calls look up, built with
     * getConnectorView, then reports the connector point down.
     */
    override fun onInsertFlowChartConnector(
        fromX: Float, fromY: Float,
        toX: Float, toY: Float,
        startConnectedConnectorInfo: ConnectedConnectorInfo,
    ) {
        // The new view goes on top of the bbox layer.
        getBboxContainer().addView(
            CreateBBox.createFlowChartConnectorView(
                fromX, fromY,
                toX, toY,
                startConnectedConnectorInfo, getConnectorView
            )
        )

        // Reported with the current slide id, which must be set.
        editorEventListener.onEventTriggered(
            ViewEventType.BBox.ConnectorPointDown(currentSlideState.currentSlideID!!)
        )
    }

    /**
     * Moves the temporary connector's end by the drag delta, reroutes it against the shape now
     * under the end, if any, and fake-updates the view, including its end attachment.
     */
    override fun onResizeFlowChartConnector(
        diffX: Float, diffY: Float, endConnectedConnectorInfo: ConnectedConnectorInfo,
    ) {
        var connectorIndex: Int? = null;
        for (index in 0..<(getBboxContainer().childCount)) {
            if (getBboxContainer().getChildAt(index) is ConnectorView) {
                connectorIndex = index
                break
            }
        }
        val addedConnectorView = getBboxContainer().getChildAt(connectorIndex!!) as ConnectorView
        val connectorTransform = CreateBBox.generateTransform(addedConnectorView, null)
        val connectorEditingData = ConnectorEditingData(
            connectorTransform.pos.left, connectorTransform.pos.top,
            connectorTransform.dim.width, connectorTransform.dim.height,
            connectorTransform.fliph, connectorTransform.flipv, connectorTransform.rotAngle,
            addedConnectorView.isAspectRatioMaintained, addedConnectorView.presetType,
            ArrayList(addedConnectorView.modifiersList)
        )
        // Only the end moves; the start stays on its shape.
        connectorEditingData.resizeEndPoint(diffX, diffY)
        val startConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.startConnection.id, addedConnectorView.startConnection.index
        )
        // The end attachment comes from the caller, not from the view.
        val newConnector = ConnectorReRouting.getReRoutedConnector(
            connectorEditingData, connectorPointsMap, startConnectedInfo, endConnectedConnectorInfo
        )

        val transform = TransformProtos.Transform.newBuilder().apply {
            pos = pos.toBuilder().apply {
                left = newConnector.left
                top = newConnector.top
            }.build()

            dim = dim.toBuilder().apply {
                width = newConnector.width
                height = newConnector.height
            }.build()

            fliph = newConnector.flipH
            flipv = newConnector.flipV

            rotate = newConnector.rotation.toInt()
            rotAngle = newConnector.rotation
        }

        // A null parent returns the rerouted transform in slide coordinates.
        val newTransform: TransformProtos.Transform =
            CreateBBox.reGenerateTransform(transform.build(), null)

        // The end attachment is stored on the view, so onFlowChartConnectorEventEnded can read it
        // later.
        addedConnectorView.fakeUpdateConnectorData(
            newTransform.pos.left, newTransform.pos.top,
            newTransform.dim.width, newTransform.dim.height,
            newTransform.fliph, newTransform.flipv,
            newTransform.rotAngle, newConnector.presetType,
            newConnector.modifiersList,
            endConnectedConnectorInfo.shapeId,
            endConnectedConnectorInfo.connectorIndex
        )
    }

    /**
     * Called when a table row or column is resized
     */
    override fun onTableRowColumnResize(
        value: Float,
        index: Int,
        type: Constants.TableEditActions,
        maxRowHeight: IntArray
    ) {
        // The row or column end position, index, action and previous row heights go to the
        // listener in one event.
        editorEventListener.onEventTriggered(
            ViewEventType.Table.TableRowOrColumnResize(
                endPositionY = value, index = index, actionType = type,
                previousHeight = maxRowHeight, currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

    /**
     * Called when the corner box of a table is tapped
     * @param shapeID ID of the table shape
     */
    override fun onTableStateChange(shapeID: String) {
        // Needs a current slide id, or !! throws.
        editorEventListener.onEventTriggered(
            ViewEventType.Table.CornerBoxTap(
                shapeId = shapeID,
                currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

    /**
     * Table move events are passed on unchanged.
     */
    override fun onTableMove(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)
    }

    /**
     * Reports a table edit action for the current slide.
     */
    override fun onTableEditActions(index: Int, type: Constants.TableEditActions) {
        editorEventListener.onEventTriggered(
            ViewEventType.Table.TableEditActions(
                actionType = type,
                currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

    /**
     * The selected cell ids are reported for the given table.
     */
    override fun onCellList(shapeID: String, cellList: List<String>) {
        editorEventListener.onEventTriggered(
            ViewEventType.Table.AddCellCellSelectedList(
                shapeId = shapeID,
                cellSelectedList = cellList,
                currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

    /**
     * Every event goes to the editor listener first. With an iApps listener present, a shape tap
     * also sends a copy of the state with that shape selected, and Move, Rotate and Up are also
     * handled locally.
     */
    override fun onEventTriggered(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)

        when (viewEventType) {
            is ViewEventType.Shape.SingleTapConfirmed -> iAppsEventListener?.performEvent(
                OnEventType.OnTriggerNewState(
                    newSlideState = currentSlideState.copy(
                        selectedShapeIDSet = setOf(viewEventType.id)
                    )
                )
            )

            is ViewEventType.Shape.Move,
            is ViewEventType.Shape.Rotate,
            is ViewEventType.Shape.Up,
                -> if (iAppsEventListener != null) handleEvent(viewEventType)
        }
    }

    /**
     * Text selection changes go straight to the listener.
     */
    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        editorEventListener.onTextSelectionChanged(selStart, selEnd)
    }

    override fun onTextCopy(selStart: Int, selEnd: Int) {
        editorEventListener.onTextCopy(selStart, selEnd)
    }

    override fun onKeyboardStateChanged(resultCode: Int) {
        editorEventListener.onKeyboardStateChanged(resultCode)
    }

    /**
     * Menu items not handled in the popup callback go to the listener.
     */
    fun onItemSelected(item: MenuItem): Boolean = editorEventListener.onItemSelected(item)


    /**
     * Method to notify listeners about text cut
     */
    override fun onTextCut(textAction: TextAction) {
        // Text in a table cell makes the table re-render that cell. For an inner shape of a
        // selected group, the action is rewrapped around the group with the same range, value,
        // type and autofit type, the group as shape object, the group id as shape id and the inner
        // shape id as child.
        var parentShapeID = getParentShapeID(textAction.getShapeID())
        var isGroupTextRendering = false
        var groupShapeView: GroupShapeView? = null
        var parentGroupShapeID: String? = null
        // Any parent that is not a table only passes the action through.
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
            // The group path needs the first selected shape to resolve, or !! throws.
            if (currentSlideState.selectedShapesList.isNotEmpty()) {
                parentGroupShapeID = currentSlideState.selectedShapesList.first()
                val firstSelectedShape = getShapeByID(parentGroupShapeID, true)!!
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
        // The group wrapper is sent even when the cut shape is not one of the group's inner
        // shapes.
        if (isGroupTextRendering) {
            val groupShapeObject = groupShapeView!!.groupShape
            val shapeObject = ShapeObjectProtos.ShapeObject.newBuilder()
            shapeObject.type = ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE
            shapeObject.groupshape = groupShapeObject
            // A group-level text action is built so the listener edits the group, not the bare
            // inner shape.
            val groupTextAction =
                TextAction(textAction.si, textAction.ei, textAction.value, textAction.opType, textAction.autoFitType, shapeObject.build())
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
        // Marks the table cell or group inner shape that holds the pasted text for re-rendering
        // before the listener handles the paste.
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
                val groupShape = getShapeByID(currentSlideState.selectedShapesList.first(), false)
                if (groupShape is GroupShapeView) {
                    if (groupShape.setOfShapeIdInGroupShape.contains(shapeView.shapeId)) {
                        groupShape.renderText = true
                        groupShape.selectedInnerShape = shapeView
                    }
                }
            }
        }
        // The listener receives only the selection range.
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
        // Posted, so the delegate is set after the current pass of the UI queue.
        post(Runnable {
            this.setDelegateLambda(this)
        })
    }

    /**
     * Method to set the dimensions of the Containers
     */
    public fun setDimensions(width:Int,height:Int) {
        // Every layer gets the same size, so their coordinates line up.
        val layoutParams = FrameLayout.LayoutParams(width, height)
        editorContainer.layoutParams = layoutParams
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
        // Shifts all six layers together, so shapes, boxes and overlays stay aligned, then sizes
        // them.
        editorContainer.translationX = translationX
        editorContainer.translationY = translationY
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

        setDimensions(width, height)
    }

    /**
     * Once set, gesture updates are mirrored to this listener and Move, Rotate and Up taps are
     * routed through handleEvent.
     */
    public fun setIAppsEventListener(iAppsEventListener: IAppsEventListener) {
        this.iAppsEventListener = iAppsEventListener
    }

    /**
     * Method to notify listeners about the whiteboard board position
     */
    internal fun updateBoardPosition(left: Float, top: Float, right: Float, bottom: Float, scaleX: Float, scaleY: Float) {
        // Reports the board rectangle and horizontal scale to the listener.
        editorEventListener.onEventTriggered(ViewEventType.WhiteBoardLayout.UpdateBoardPosition(left, top, right, bottom, scaleX))
    }


    /**
     * Applies a new SlideState by comparing it with the previous one field by field. States for
     * another slide are ignored. Bounding boxes are rebuilt on changes in cropping, selection,
     * cell selection or inner selection, possibly more than once in one call. Grid, snap,
     * scribble, popup, cursor focus, highlights and text highlights follow.
     */
    override fun renderSlide(newState: SlideState, currentSlide: Boolean, updateFocus: Boolean) {
        // A state for another slide leaves currentSlideState unchanged.
        if (newState.currentSlideID != getSlideID()) {
            return
        }

        val oldState = currentSlideState
        // Stored first, because updateSelectedShapes and the other helpers read currentSlideState,
        // not newState.
        currentSlideState = newState

        // Picture Cropping
        if (oldState.isPictureCropping != newState.isPictureCropping) {
            // Entering or leaving crop mode swaps the picture's boxes.
            updateSelectedShapes()
        }

        // Selected Shapes
        if (oldState.selectedShapesList != newState.selectedShapesList) {
            // The editor layer also gets the previous selection, to reset its embed state.
            updateSelectedShapes()
            editorContainer.resetEmbedVariables(oldState.selectedShapesList)
        }

        // Table Cell Selection
        if (oldState.cellSelectedList != newState.cellSelectedList) {
            updateSelectedShapes()
        }

        // Group Inner Shape Selection
        if (oldState.selectedInnerShapeID != newState.selectedInnerShapeID) {
            updateSelectedShapes()
        }

        // Grid and snap changes update the existing boxes without rebuilding them.
        if (oldState.isGridVisible != newState.isGridVisible) {
            setIsGridVisible(newState.isGridVisible)
        }
        if (oldState.isSnapEnabled != newState.isSnapEnabled) {
            setIsSnapEnable(newState.isSnapEnabled)
        }

        // Scribble mode is refreshed only when the scribble stack changes.
        if (oldState.scribbleStack != newState.scribbleStack) {
            getScribbleContainer().setScribbleMode(
                newState.isScribbleMode, scribblePath = newState.currentScribbledPath,
                listener = RenderSlideListener(editorEventListener)
            )
        }

        // The popup is hidden or reopened at its stored ratios only when its visibility value
        // changes.
        if (oldState.contextPopupVisibility != newState.contextPopupVisibility) {
            when (newState.contextPopupVisibility) {
                is SlidePopupVisibility.Invisible -> {
                    hidePopUp()
                }

                is SlidePopupVisibility.Visible -> {
                    // restorePopUp posts the popup, so it opens after this render.
                    val popupState = newState.contextPopupVisibility as SlidePopupVisibility.Visible
                    restorePopUp(popupState.x, popupState.y, popupState.menuStyle)
                }
            }
        }

        // Focus changes are applied only when the selection type itself changes.
        if (oldState.selectionType != newState.selectionType) {
            when (newState.selectionType) {
                is SelectionType.Cursor -> {
                    // Cursor mode focuses text only for a single selection with a valid, ordered
                    // range. A table focuses the first selected cell.
                    if (newState.selectedShapesList.size == 1
                        && newState.textSelection.startIndex <= newState.textSelection.endIndex
                        && newState.textSelection.startIndex >= 0
                    ) {
                        var selectedShapeID = newState.selectedShapesList.first()
                        if (getShapeByID(selectedShapeID, true) is TableView) {
                            if (newState.isCellSelected) {
                                selectedShapeID = newState.cellSelectedList.first()
                            }
                        }

                        // Passed to requestTextFocus: 1 when the keyboard may show, 3 otherwise.
                        val animationReminder = if (newState.isAllowKeyboard) {
                            1
                        } else {
                            3
                        }

                        var selectedShape: BaseShapeView = getShapeByID(selectedShapeID, true)!!

                        // Inside a group, focus moves to the selected inner shape when it can be
                        // found.
                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                            if (newState.selectedInnerShapeID != null) {
                                val innerShape =
                                    editorContainer.getShapeInformation(newState.selectedInnerShapeID!!, true).shapeView
                                if (innerShape != null) {
                                    selectedShape = innerShape
                                }
                            }
                        }

                        // Only plain shapes get the stored text range applied after focusing.
                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE) {
                            (selectedShape as ShapeView).requestTextFocus(this, animationReminder)
                            selectedShape.getTextContainer().getEditText()
                                .updateTextSelection(newState.textSelection.startIndex, newState.textSelection.endIndex)
                        }

                        // A group's inner shape receives focus again by its inner id, which must
                        // be a ShapeView or the cast throws.
                        if (selectedShape.shapeType == ShapeNodeTypeProtos.ShapeNodeType.GROUPSHAPE) {
                            if (newState.selectedInnerShapeID != null) {
                                val groupInnerShapeView = getShapeByID(newState.selectedInnerShapeID!!, true)
                                (groupInnerShapeView as ShapeView).requestTextFocus(this, animationReminder)
                            }
                        }
                    }
                }

                is SelectionType.Shape -> {
                    // Leaving cursor mode drops text focus. If exactly one shape was being edited,
                    // its hint text is restored.
                    removeFocus()
                    if (oldState.selectedShapesList.isNotEmpty() && oldState.selectedShapesList.size == 1) {
                        // The previous state must have been a default cursor selection for the
                        // hint to be restored.
                        if (oldState.selectionType == SelectionType.Cursor()) {
                            val selectedShapeID = oldState.selectedShapesList.first()
                            val shapeView = getShapeByID(selectedShapeID, true)
                            if (shapeView is ShapeView) {
                                shapeView.getTextContainer().setHint()
                            }
                        }
                    }
                }
            }
        }

        // Highlights and text highlights are redrawn only when their lists change.
        if (oldState.highlightedShapesList != newState.highlightedShapesList) {
            updateHighlightedShapes()
        }

        if (oldState.textHighlightList != newState.textHighlightList) {
            updateTextHighLight()
        }

        // With a non-empty text range in a single shape, the shape's edit text is told whether the
        // slide is shrunk for the menu.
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

        // updateFocus needs a selection, since first() throws on an empty one, and acts only for
        // tables.
        if (updateFocus) {
            var selectedShapeID = newState.selectedShapesList.first()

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

        // Only the slide in view receives autofit callbacks.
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
        // Rebuilds boxes from the current state; handleEvent calls this after a slide double tap
        // and after a zoom ends.
        updateSelectedShapes()
    }

    /**
     * Re-renders the comment threads at the given positions.
     */
    override fun reRenderCommentsContainer(commentThreadsPosition: MutableList<CommentThreadPosition>) {
        // Comment threads are redrawn with a listener that reports back to the editor listener.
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
        // Reactions get two listeners, both built on the editor listener.
        getReactionContainer().reRenderReactions(reactionPositionsList, ReactionListener1(editorEventListener), ReactionListener2(editorEventListener))
    }

    /**
     * Updates the Bboxes of the selected and highlighted shapes.
     */
    override fun updateBBox() {
        // Rebuilds both the selection boxes and the highlight overlays.
        updateSelectedShapes()
        updateHighlightedShapes()
    }

    /**
     * Resets every audio player except the one of the given shape.
     */
    override fun reRenderAudioView(shapeId: String) {
        // Resets every top-level audio player except the one whose id matches the resolved shape.
        // If the id resolves to nothing, every player is reset.
        val shapeInformation = getShapeInformation(shapeId, true)
        val selectedParentShape = shapeInformation.shapeView
        for (i in 0 until editorContainer.childCount) {
            val currentShape = editorContainer.getChildAt(i) as BaseShapeView
            // Only top-level audio views are checked; audio inside groups is not reset here.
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
        // The zoom view scrolls so the raw point becomes visible.
        iTalkToZoomView.scrollToMakeVisible(rawX, rawY)
    }

    /**
     * Rebuilds highlight overlays from scratch. The slide id highlights the whole layer. Every
     * other id gets a view sized, placed and rotated like its shape, plus, for path-animation
     * previews, one extra view per matching animation that draws its path around the shape's
     * center. A missing shape throws.
     */
    override fun updateHighlightedShapes() {
        // Old overlays are cleared first, so each call draws only the current list.
        highlightContainer.removeAllViews()
        highlightContainer.clipChildren = false
        highlightContainer.clipToPadding = false
        currentSlideState.highlightedShapesList.forEach { shapeId ->
            val highlightView = HighlightView(context, Path(), PointF(0f, 0f))
            // The slide's own id covers the full layer size.
            if (currentSlideState.currentSlideID != null && currentSlideState.currentSlideID == shapeId) {
                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                highlightView.height = highlightContainer.layoutParams.height.toFloat()
            } else {

                // Looks through groups as well, but throws if the id matches nothing.
                val shapeView = getShapeByID(shapeId, true)
                        ?: throw NullPointerException("The shape is missing...  $shapeId")

                if (shapeView is ShapeView) {
                    // For path animations
                    val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                    val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                    // Matches are searched in the shape's animation data, its animation list and
                    // each paragraph's animation data, so one id can add several previews.
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        shapeView.shape.props.animDataList.forEach { animationData ->
                            if (animationData.id == animationId) {
                                val pathAnimation = animationData.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                if (path.isEmpty) {}
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                        shapeView.shape.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                        // Paragraph-level animations preview around the same shape center.
                        shapeView.shape.textBody.parasList.forEach { paragraph ->
                            paragraph.animationDatasList.forEach { animationData ->
                                if (animationData.id == animationId) {
                                    val pathAnimation = animationData.emphasis.path
                                    val path = generatePath(pathAnimation)
                                    val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                        clipToOutline = false
                                    }
                                    highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                    highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                    highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                                }
                            }
                        }
                    }
                } else if (shapeView is ConnectorView) {
                    // Connectors, pictures and groups search only their own animation list.
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.connector.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                } else if (shapeView is PictureView) {
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.picture.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                } else if (shapeView is GroupShapeView) {
                    currentSlideState.pathPreviewAnimList.forEach { animationId ->
                        val centerX = shapeView.shapeLeft + shapeView.shapeWidth / 2
                        val centerY = shapeView.shapeTop + shapeView.shapeHeight / 2
                        shapeView.groupShape.props.animList.forEach { animation ->
                            if (animation.data.id == animationId) {
                                val pathAnimation = animation.data.emphasis.path
                                val path = generatePath(pathAnimation)
                                val highlightView = HighlightView(context, path, PointF(centerX, centerY)).apply {
                                    clipToOutline = false
                                }
                                highlightView.width = highlightContainer.layoutParams.width.toFloat()
                                highlightView.height = highlightContainer.layoutParams.height.toFloat()
                                highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
                            }
                        }
                    }
                }


//              HighLightLayer covers the whole slide, but we scale the TextShapes. so multiply the scale factor to width and height.
                highlightView.width = if (shapeView is ConnectorView) {
                    // Connector overlays use the view's own size, while other shapes scale their
                    // shape size by the view scale.
                    shapeView.width.toFloat()
                } else {
                    // Example: width 100 at scale 1.5 gives an overlay 150 wide.
                    shapeView.shapeWidth * shapeView.scale
                }

                highlightView.height = if (shapeView is ConnectorView) {
                    shapeView.height.toFloat()
                } else {
                    shapeView.shapeHeight * shapeView.scale
                }

                // Connectors use their view's own translation. Other shapes use their left and
                // top, summed through any enclosing groups.
                highlightView.translationX = if (shapeView is ConnectorView) {
                    shapeView.translationX
                } else {
                    (this@EditableArea.getShapeLeft(shapeView))
                }
                highlightView.translationY = if (shapeView is ConnectorView) {
                    shapeView.translationY
                } else {
                    (this@EditableArea.getShapeTop(shapeView))
                }

                // Rotation pivots around the center of the overlay's size.
                highlightView.pivotX = highlightView.width_2 / 2
                highlightView.pivotY = highlightView.height_2 / 2
                // The overlay takes the shape's rotation, so it lines up with a rotated shape.
                highlightView.rotation = shapeView.shapeRotation.toFloat()
            }
            // Every id, the slide id included, adds its main overlay last, above its path
            // previews.
            highlightContainer.addView(highlightView, FrameLayout.LayoutParams(highlightView.width_2.toInt(), highlightView.height_2.toInt()))
        }
    }

    /**
     * Posted to the UI queue. In animation preview, a shown menu clears focus and selection.
     * Otherwise the touched view is selected and focused. Contribution data is reported whenever
     * the menu shows, and focus is dropped when it hides.
     */
    override fun updateMenuState(isMenuVisible: Boolean) {
        post {
            if (isMenuVisible) {
                // Animation preview never keeps a selection while the menu shows.
                if (currentSlideState.editorMode == EditorMode.ANIMATION_PREVIEW) {
                    unsetFocusShapeController()
                    editorEventListener.onClearSelectedShapes()
                } else {
                    currentSlideState.currentTouchedViewId?.apply {
                        getSlideStateController().onAddSelectedShape(this)
                        setFocusToShape(this)
                    }
                }
                // Reported in both branches whenever the menu becomes visible.
                notifyContributionDataChangedToListener()
            } else {
                // Hiding the menu only drops shape focus and leaves the selection as it is.
                unsetFocusShapeController()
            }
        }
    }

    override fun deleteViewFromEditorContainer(shapeIndex: Int) {
        editorContainer.removeViewAt(shapeIndex)
    }

    /**
     * Zoom state changes go straight to the listener.
     */
    override fun onZoomStateChange(isZoomed: Boolean) {
        editorEventListener.onZoomStateChanged(isZoomed)
    }
}


/**
 * Contract of the zoom host this area talks to: pivot, offset and zoom state, the drag selection
 * view and listener registration.
 */
interface ITalkToZoomView {
    fun getPivotX(): Float
    fun getPivotY(): Float
    /**
     * May return null; code in this area applies !! to it before dividing or multiplying by it.
     */
    fun getZoomScale(): Float?
    fun getOffsetX(): Float
    fun getOffsetY(): Float
    /**
     * Reports whether a zoom gesture is running.
     */
    fun isZooming(): Boolean
    fun getMinZoom(): Float
    fun isEmptyZoom(): Boolean
    fun setDoRedrawEdit(doRedraw : Boolean)
    /**
     * Returns the view that draws the drag-selection rectangle. dragEventSelection reads its rect
     * and screen location.
     */
    fun getDragSelectionView() : DragSelectionView
    /**
     * EditableArea registers itself here during construction.
     */
    fun setZoomViewListener(listener: ZoomViewListener)
    var anchorView: AnchorView
}
