package com.zoho.shapes.editor

import android.graphics.PointF
import android.view.ActionMode
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.MathUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.ShapeView

class EditableArea: FrameLayout, ShapeEventListener,
    ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var connectorPointsMap: ConnectorPointsMap
    private lateinit var popupActionMode: ActionMode
    private lateinit var iTalkToZoomView: ITalkToZoomView
    private lateinit var currentSlideState: SlideState

    private fun getUpdatedConnectorData(): HashMap<String, ConnectorData> {
        val connectorDataMap = HashMap<String, ConnectorData>()

        for (it in 0 until editorContainer.childCount) {
            // The cast assumes every child of editorContainer is a BaseShapeView. Any other child
            // throws ClassCastException.
            val baseShape = editorContainer.getChildAt(it) as BaseShapeView

            if (baseShape is ConnectorView) {
                val id = baseShape.connector.nvOProps.nvDProps.id
                // Selected connectors are skipped, so the map only holds connectors that move
                // because a shape they are attached to moves.
                if (!currentSlideState.selectedShapesList.contains(id)) {
                    val start = baseShape.connector.nvOProps.nvODProps.start
                    val end = baseShape.connector.nvOProps.nvODProps.end

                    // A connector with neither end attached cannot follow any shape.
                    if (start.id.isEmpty() && end.id.isEmpty())
                        continue

                    // Top-level connectors are kept only if at least one end id is a key in
                    // connectorPointsMap. Connectors inside groups are not filtered this way.
                    if (!connectorPointsMap.containsKey(start.id) && !connectorPointsMap.containsKey(
                            end.id
                        )
                    )
                        continue

                    // The transform is built only to read values back out. rotate takes the
                    // truncated integer angle, while ConnectorData uses the float rotAngle.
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
                val groupShapeId = baseShape.shapeId

                baseShape.getAllInnerShapes().filterIsInstance<ConnectorView>()
                    .forEach { shape ->
                        val shapeId = shape.shapeId

                        if (!currentSlideState.selectedShapesList.contains(shapeId)) {
                            val start = shape.connector.nvOProps.nvODProps.start
                            val end = shape.connector.nvOProps.nvODProps.end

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

    private fun getUpdatedCropData(
        transform: TransformProtos.Transform,
        cropData: PictureViewType.CropData,
        isBBoxFakePictureView: Boolean = false
    ): PictureViewType.CropData {

        val left = transform.getPos().getLeft()
        val top = transform.getPos().getTop()

        val width = transform.getDim().getWidth()
        val height = transform.getDim().getHeight()

        // A fake picture view replaces only fakePicturePosition and keeps the crop position.
        // Otherwise only the crop position is replaced.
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

    private fun hideGridLines(){
        bboxContainer.hideHGrid()
        bboxContainer.hideVGrid()
        bboxContainer.hideShapeConnectorPoints()
        // Once the lines are hidden, each shape bbox is refreshed so it matches the current
        // gridLines.
        modifyGridLines()
    }

    private fun hidePopUp() {
        // The lateinit property throws if it is read before the first popup is created, so this
        // check makes the call a no-op until then.
        if (::popupActionMode.isInitialized) {
            popupActionMode.menu.clear()
            popupActionMode.finish()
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
        // The rotation angle is truncated to whole degrees before the corners are rotated, so 45.7
        // becomes 45 and a point near a corner can test slightly differently than against the
        // exact frame.
        val angle = frameTransform.getRotAngle().toInt()

        // For a frame at left 10 with width 100, the center x is 10 + 50 = 60. The center is the
        // reference point that always lies inside.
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

        // Each product is non-negative only when the point and the center lie on the same side of
        // the edge, or the point lies on it. Points exactly on an edge therefore count as inside.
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

        // All four edges must pass, and the corner order has to stay clockwise or anticlockwise so
        // that each edge is tested against the opposite side.
        return boundaryCheck1 >= 0 && boundaryCheck2 >= 0 && boundaryCheck3 >= 0 && boundaryCheck4 >= 0
    }


    private fun modifyGridLines() {
        val gridLine = gridLines
        val count = bboxContainer.childCount
        var bboxAt: View

        for (i in 0 until count) {
            bboxAt = bboxContainer.getChildAt(i)

            // The fake and crop picture views are matched before BBoxShapeView, so they skip the
            // grid update even if they are subtypes of it.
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
        val shapeAt = getShapeByID(shapeID,true)

        if (shapeAt is ConnectorView) {
            val connectorBuilder = shapeAt.connector.toBuilder()
            connectorBuilder.propsBuilder.setTransform(transform)

            for (i in 0 until modifierList.size) {
                // A preset with no modifiers gets one placeholder, so that setModifiers at index 0
                // has a slot to write into.
                if (connectorBuilder.propsBuilder.geomBuilder.presetBuilder.modifiersCount == 0) {
                    connectorBuilder.propsBuilder.geomBuilder.presetBuilder.addModifiers(0f)
                }
                connectorBuilder.propsBuilder.geomBuilder.presetBuilder.setModifiers(
                    i,
                    modifierList[i]
                )
            }
            // Only the view is updated here. The stored shape data is left as it was.
            shapeAt.fakeUpdatePosition(connectorBuilder.build())
        }
    }


    private fun onShapeDoubleTap(rawXY: Array<Float>) {
            // rawXY must hold at least two values, x first and then y.
            iTalkToZoomView.onShapeDoubleTap(rawXY[0], rawXY[1])
    }

}
