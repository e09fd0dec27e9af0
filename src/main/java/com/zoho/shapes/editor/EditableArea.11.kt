package com.zoho.shapes.editor

import android.content.Context
import android.view.MenuItem
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.util.Constants
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.ShapeView

/**
 * Hosts the editing views and turns their shape, connector, table and text callbacks into editor
 * events.
 */
internal class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener,
    ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    override fun onModifiersChange(shapeID: String, modifierList: ArrayList<Float>) {
        editorEventListener.onConnectorModifierUpdated(shapeID, modifierList)
    }

    override fun onFlowChartConnectorEventEnded(
        rawX: Float, rawY: Float,
        endPointX: Float, endPointY: Float,
    ) {
        // Uses the first ConnectorView in the bbox container, which is the one added by
        // onInsertFlowChartConnector. If the container holds none, the !! below throws.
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
        val startConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.startConnection.id, addedConnectorView.startConnection.index
        )
        val endConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.endConnection.id, addedConnectorView.endConnection.index
        )
        val newConnector = ConnectorReRouting.getReRoutedConnector(
            connectorEditingData, connectorPointsMap, startConnectedInfo, endConnectedInfo
        )

        // Starts from a default transform; only position, size, flips and rotation are set from
        // the rerouted connector.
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

            // rotate holds the truncated whole degrees, while rotAngle keeps the exact value. For
            // example, 45.7 gives rotate 45 and rotAngle 45.7.
            rotate = newConnector.rotation.toInt()
            rotAngle = newConnector.rotation
        }

        // An empty end shape ID means the drag ended on no shape. A new shape is then requested at
        // the raw and end-point coordinates, with the attachment angle. Otherwise the connector is
        // attached to the existing shape.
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
            // Connector points stay visible when the drag ends on no shape, and are hidden only
            // after attaching to an existing one.
            getBboxContainer().hideShapeConnectorPoints()
        }
    }

    override fun onInsertFlowChartConnector(
        fromX: Float, fromY: Float,
        toX: Float, toY: Float,
        startConnectedConnectorInfo: ConnectedConnectorInfo,
    ) {
        // The connector view must be in the bbox container before any resize or end call, because
        // both look it up there.
        getBboxContainer().addView(
            CreateBBox.createFlowChartConnectorView(
                fromX, fromY,
                toX, toY,
                startConnectedConnectorInfo, getConnectorView
            )
        )

        // currentSlideID must be set here, and in every handler below, or the !! throws.
        editorEventListener.onEventTriggered(
            ViewEventType.BBox.ConnectorPointDown(currentSlideState.currentSlideID!!)
        )
    }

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
        // The end point is moved before rerouting, so the rerouted path starts from the dragged
        // position.
        connectorEditingData.resizeEndPoint(diffX, diffY)
        val startConnectedInfo = ConnectedConnectorInfo(
            addedConnectorView.startConnection.id, addedConnectorView.startConnection.index
        )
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

        // Updates only the on-screen connector during the drag. No editor event is sent here; the
        // result is reported only when the drag ends, in onFlowChartConnectorEventEnded.
        val newTransform: TransformProtos.Transform =
            CreateBBox.reGenerateTransform(transform.build(), null)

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
        editorEventListener.onEventTriggered(
            ViewEventType.Table.CornerBoxTap(
                shapeId = shapeID,
                currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

    override fun onTableMove(viewEventType: ViewEventType) {
        editorEventListener.onEventTriggered(viewEventType)
    }

    override fun onTableEditActions(index: Int, type: Constants.TableEditActions) {
        editorEventListener.onEventTriggered(
            ViewEventType.Table.TableEditActions(
                actionType = type,
                currentSlideId = currentSlideState.currentSlideID!!
            )
        )
    }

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
     * Every event is forwarded to the editor listener first. Single taps and shape move, rotate
     * and up events are then also handled for iApps.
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

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        editorEventListener.onTextSelectionChanged(selStart, selEnd)
    }

    override fun onTextCopy(selStart: Int, selEnd: Int) {
        editorEventListener.onTextCopy(selStart, selEnd)
    }

    override fun onKeyboardStateChanged(resultCode: Int) {
        editorEventListener.onKeyboardStateChanged(resultCode)
    }

    fun onItemSelected(item: MenuItem): Boolean = editorEventListener.onItemSelected(item)

    /**
     * lateinit: reading any of these before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectorPointsMap: ConnectorPointsMap

    /**
     * May be null; iApps handling is skipped while it is.
     */
    private var iAppsEventListener: IAppsEventListener? = null

    private lateinit var editorEventListener: EditorEventListener

    internal lateinit var currentSlideState: SlideState


}
