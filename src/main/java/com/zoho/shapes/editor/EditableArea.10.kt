package com.zoho.shapes.editor

import android.content.Context
import android.graphics.PointF
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    /**
     * Read by every resize and rotate handler; using them before this is assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var connectorPointsMap: ConnectorPointsMap
    private var iAppsEventListener: IAppsEventListener? = null
    private var editorEventListener: EditorEventListener = presenter

    override fun onBBoxResize(shapeID: String, bBox_touch_mode: BBoxView.BBoxTouchMode, angle: Float, xPer: Float, yPer: Float) {
        // With an inner shape selected, only that shape's bbox is resized, only when the parent
        // group is not a smart element, and connected connectors are not refreshed.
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
            for (selectedShapeID in currentSlideState.selectedShapesList) {
                val shapeInformation =
                    getShapeInformation(selectedShapeID, true)
                // Every selected ID is expected to resolve to a shape view; otherwise this throws.
                val selectedShapeView = shapeInformation.shapeView!!
                val parentShapeView = shapeInformation.parentShapeView
                when (val shapeBBox = bboxContainer.getBboxByID(selectedShapeID)) {
                    is BBoxFakePictureView -> {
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
                            // Returning here ends the whole resize pass, so other selected shapes
                            // and fakeUpdateConnectedConnectors are skipped while a fake picture
                            // is resized.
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
                        // This also ends the pass early, so connected connectors are not refreshed
                        // during crop resizing.
                        return
                    }
                    is BBoxNewConnectorView -> {
                        shapeBBox as BBoxNewConnectorView
                        shapeBBox.onBBoxResize(xPer, yPer, angle)
                        shapeBBox.updateLayoutParams()
                        val reGenerateTransform = shapeBBox.transform

                        // Only the connector under the finger is rerouted against
                        // connectorPointsMap; other selected connectors just take their resized
                        // bbox transform.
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
                            connectorEditingData = ConnectorReRouting.getReRoutedConnector(
                                connectorEditingData,
                                connectorPointsMap,
                                shapeBBox.startConnectedConnectorInfo,
                                shapeBBox.endConnectedConnectorInfo
                            )
                            // rotate keeps the truncated whole degrees and rotAngle keeps the
                            // float, e.g. 45.7 gives rotate 45 and rotAngle 45.7.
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
                            // Listeners receive this regenerated transform, built with
                            // parentShapeView, not the bbox transform.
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
                        // The points map is fed the bbox transform as read before rerouting or
                        // regeneration.
                        connectorPointsMap.resize(mapOf(Pair(shapeBBox.shapeID, reGenerateTransform)))
                    }
                    is BBoxShapeView -> {
                        shapeBBox.onBBoxResize(xPer, yPer, angle)
                        shapeBBox.updateLayoutParams()
                        // A bbox with inner shapes is a group, so connection points of every inner
                        // shape are rebuilt from the group transform instead of resizing one
                        // entry.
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
            // Runs after every selected bbox has its new transform, so attached connectors follow
            // final positions.
            fakeUpdateConnectedConnectors()
        }
    }

    override fun onBBoxSingleTapConfirmed(shapeID: String) {
        // Throws if no slide is current when the tap is confirmed.
        editorEventListener.onEventTriggered(
                ViewEventType.BBox.SingleTapConfirmed(
                        shapeID,
                        currentSlideState.currentSlideID!!
                )
        )
    }

    override fun onBboxEventEnded(shapeID: String, transform: Transform) {
        // The transform is not used; ending goes through onShapeEventEnded with true.
        onShapeEventEnded(shapeID, true)
    }

    override fun onBboxRotate(shapeId: String, incrementedAngle: Float, rotationAnglePoint: PointF) {
        if (currentSlideState.selectedInnerShapeID == null) {
            for (shapeID in currentSlideState.selectedShapesList) {
                when (val shapeBBox = bboxContainer.getBboxByID(shapeID)) {
                    is BBoxConnectorView -> shapeBBox.setRotate(incrementedAngle)
                    is BBoxFakePictureView -> return
                    is BBoxNewConnectorView -> {
                        // The transform is read before rotation is changed below.
                        val transform = shapeBBox.transform
                        // wrap the new rotation back into the 0..360 range
                        shapeBBox.rotation = when {
                            // Only one wrap is applied: 350 + 20 gives 10 and 10 - 30 gives 340. A
                            // sum of exactly 360 stays 360, and a step beyond a full turn stays
                            // out of range.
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
                        // Tables and charts are not rotated, yet UpdateShapeRotation is still sent
                        // with their unchanged rotation.
                        if (selectedShape !is TableView && selectedShape !is ChartView) {
                            // wrap the new rotation back into the 0..360 range
                            shapeBBox.rotation = when {
                                shapeBBox.rotation + incrementedAngle > 360f -> shapeBBox.rotation + incrementedAngle - 360
                                shapeBBox.rotation + incrementedAngle < 0f -> 360 + shapeBBox.rotation + incrementedAngle
                                else -> shapeBBox.rotation + incrementedAngle
                            }
                            shapeBBox.setRotationTouchPoint(rotationAnglePoint)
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
            fakeUpdateConnectedConnectors()
        } else if (shapeId == currentSlideState.selectedInnerShapeID) {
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
     * The editor listener accepts null ID or modifiers, but the iApps event throws on either after
     * the editor has already been notified.
     */
    override fun onBBoxModifiersResizeEventEnded(shapeID: String?, modifiersList: ArrayList<Float>?) {
        editorEventListener.onShapeModifiersUpdated(shapeID, modifiersList, updatedConnectorData)
        iAppsEventListener?.performEvent(
            OnEventType.OnEventEnded.UpdateShapeModifiers(
                shapeID!!, modifiersList!!, updatedConnectorData
            )
        )
    }

    /**
     * Must be assigned before any bbox callback arrives, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentSlideState: SlideState
}
