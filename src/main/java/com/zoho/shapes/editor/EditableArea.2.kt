package com.zoho.shapes.editor

import android.graphics.PointF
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
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.ShapeView

/**
 * The editor surface that hosts the shape views. It implements the shape, zoom, renderer and
 * auto-fit listener contracts.
 */
class EditableArea : FrameLayout, ShapeEventListener, ZoomViewListener, SlideRenderer,
    ShapeView.AutoFitListener {

    /**
     * Optional. When this is null, the iApps fake-update events are simply not sent.
     */
    private var iAppsEventListener: IAppsEventListener? = null

    /**
     * Holds the current connection points, keyed by shape id. It is read, but never written, in
     * this method.
     */
    private lateinit var connectorPointsMap: ConnectorPointsMap

    /**
     * Re-routes every unselected connector that has at least one connected end, whether it sits at
     * the top level or inside a FrameView. Each connector is moved to the connection points now
     * stored in connectorPointsMap, and the result is reported as a fake update.
     * connectorPointsMap, currentSlideState and editorEventListener must all be initialized before
     * this runs, or a lateinit access throws.
     */
    private fun fakeUpdateConnectedConnectors() {
        for (index in 0 until editorContainer.childCount) {
            // Every child of editorContainer must be a BaseShapeView. Any other child makes this
            // cast throw ClassCastException before the type checks below run.
            val view = editorContainer.getChildAt(index) as BaseShapeView

            if (view is ConnectorView) {
                val connectorView = view
                val shapeId = connectorView.connector.nvOProps.nvDProps.id
                // Connectors that are currently selected are skipped here.
                if (currentSlideState.selectedShapesList.contains(shapeId).not()) {
                    val start = connectorView.connector.nvOProps.nvODProps.start
                    val end = connectorView.connector.nvOProps.nvODProps.end
                    // A connector is processed only if at least one of its ends has a non-empty
                    // shape id.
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
                        // A fresh ArrayList copy, so any change made through ConnectorEditingData
                        // leaves the connector's own modifiers list untouched.
                        val modifiersList = ArrayList(connectorView.connector.props.geom.preset.modifiersList)

                        val connectorEditingData = ConnectorEditingData(left, top, width, height, flipH, flipV, rotation, noAspectChange, presetType, modifiersList)

                        // Both ends are re-routed only when both connected shapes have an entry in
                        // connectorPointsMap. Otherwise only the end whose shape is present is
                        // moved, or none.
                        val rerouteStartAndEnd = (connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id))

                        if (rerouteStartAndEnd) {
                            //pair first is to start position second is to end position
                            val initConnectorStartEnd = connectorEditingData.startPoint to connectorEditingData.endPoint

                            // Each map entry for a connected shape must be a ShapeConnectorData,
                            // or this cast throws. start.index must also be within
                            // visibleShapeConnectorPoints, or the lookup throws an index
                            // exception. Each point is read as an [x, y] pair.
                            val curConnectorStartPoint = (connectorPointsMap[start.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[start.index]
                            val curConnectorEndPoint = (connectorPointsMap[end.id] as ConnectorPointsMap.ShapeConnectorData).visibleShapeConnectorPoints[end.index]

                            //distance from the connector's ends to the connection points of the connected shapes
                            val distanceStart = PointF(curConnectorStartPoint[0] - initConnectorStartEnd.first.x, curConnectorStartPoint[1] - initConnectorStartEnd.first.y)
                            val distanceEnd = PointF(curConnectorEndPoint[0] - initConnectorStartEnd.second.x, curConnectorEndPoint[1] - initConnectorStartEnd.second.y)

                            // Both ends are moved before re-routing, so getReRoutedConnector sees
                            // the new start and end positions together.
                            connectorEditingData.resizeStartPoint(distanceStart.x, distanceStart.y)
                            connectorEditingData.resizeEndPoint(distanceEnd.x, distanceEnd.y)

                            // Both ends' ConnectedConnectorInfo are passed in every branch, even
                            // when only one end's shape is in connectorPointsMap.
                            val reRoutedConnector = ConnectorReRouting.getReRoutedConnector(connectorEditingData, connectorPointsMap, ConnectedConnectorInfo(start.id, start.index), ConnectedConnectorInfo(end.id, end.index))

                            // The editor listener is updated first. The iApps listener then
                            // receives the same values packed into a Transform.
                            editorEventListener.fakeUpdateConnector(shapeId, reRoutedConnector.left, reRoutedConnector.top, reRoutedConnector.width, reRoutedConnector.height, reRoutedConnector.flipH, reRoutedConnector.flipV, reRoutedConnector.rotation, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                            iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateConnectorData(shapeId, TransformProtos.Transform.newBuilder().apply {
                                pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                fliph = reRoutedConnector.flipH
                                flipv = reRoutedConnector.flipV
                                rotAngle = reRoutedConnector.rotation
                                // toInt() truncates toward zero, so a rotation of 45.7 gives 45
                                // and -45.7 gives -45. rotAngle keeps the exact value.
                                rotate = reRoutedConnector.rotation.toInt()
                            }.build(), reRoutedConnector.presetType, reRoutedConnector.modifiersList))
                        } else {
                            // This branch runs when at most one end's shape is in the map. The
                            // start end is checked first, and only one end is moved.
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
                for (innerShape in view.allInnerShapes) {
                    if (innerShape is ConnectorView) {
                        val innerConnector = innerShape
                        val shapeId = innerConnector.connector.nvOProps.nvDProps.id
                        if (currentSlideState.selectedShapesList.contains(shapeId).not()) {
                            val start = innerConnector.connector.nvOProps.nvODProps.start
                            val end = innerConnector.connector.nvOProps.nvODProps.end
                            if (start.id.isEmpty().not() || end.id.isEmpty().not()) {
                                // Inner connectors are re-routed in the transform that
                                // generateTransform builds from the inner shape and its FrameView.
                                // The result is turned back through reGenerateTransform before it
                                // is reported.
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

                                val rerouteStartAndEnd = (connectorPointsMap.containsKey(start.id) && connectorPointsMap.containsKey(end.id))
                                // The value is null when neither end's shape is in
                                // connectorPointsMap, and then nothing is reported for this
                                // connector.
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
                                    // The re-routed values are relative to the generated
                                    // transform. They are mapped back against this FrameView, and
                                    // the editor listener gets the regenerated position, size,
                                    // flips and rotation. Preset type and modifiers are taken
                                    // unchanged from the re-routed result.
                                    val generatedTransform = CreateBBox.reGenerateTransform(TransformProtos.Transform.newBuilder().apply {
                                        pos = posBuilder.setLeft(reRoutedConnector.left).setTop(reRoutedConnector.top).build()
                                        dim = dimBuilder.setWidth(reRoutedConnector.width).setHeight(reRoutedConnector.height).build()
                                        fliph = reRoutedConnector.flipH
                                        flipv = reRoutedConnector.flipV
                                        rotAngle = reRoutedConnector.rotation
                                        rotate = reRoutedConnector.rotation.toInt()
                                    }.build(), view)

                                    // For connectors inside a FrameView, only editorEventListener
                                    // is notified. No iApps event is sent from this branch.
                                    editorEventListener.fakeUpdateConnector(shapeId, generatedTransform.pos.left, generatedTransform.pos.top, generatedTransform.dim.width, generatedTransform.dim.height, generatedTransform.fliph, generatedTransform.flipv, generatedTransform.rotAngle, reRoutedConnector.presetType, reRoutedConnector.modifiersList)
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * lateinit, so any read before assignment throws UninitializedPropertyAccessException.
     */
    internal lateinit var editorEventListener: EditorEventListener

    /**
     * Its selectedShapesList decides which connectors are left out of the fake re-routing.
     */
    internal lateinit var currentSlideState: SlideState

}
