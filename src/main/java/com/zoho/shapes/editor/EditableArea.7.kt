package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.CombinedShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView

class EditableArea(context: Context)
    : FrameLayout(context), ShapeEventListener, ZoomViewListener, SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var iTalkToZoomView: ITalkToZoomView
    private lateinit var currentSlideState: SlideState
    private lateinit var connectorPointsMap: ConnectorPointsMap
    private var iAppsEventListener: IAppsEventListener? = null
    private var snapVolume: Float = 0f
    lateinit var editorEventListener: EditorEventListener
    private lateinit var productName: BBoxView.ProductName

    /**
     * Moves every selected bbox by the drag delta, then highlights frames under the moved shapes
     * and updates connectors. Snapping is worked out once, from the primary shape, so the whole
     * selection moves by the same delta.
     */
    private fun updateBBoxPosition(diffX: Float, diffY: Float, primaryShapeID: String, isSnapEnable: Boolean) {
        // Snap only applies when enabled and the primary bbox is a BBoxShapeView; otherwise the
        // raw delta is used.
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
        // When the dragged shape is the selected inner shape of a group, only that inner bbox
        // moves. Returning here also skips frame highlighting and connector updates.
        if (currentSlideState.selectedInnerShapeID != null &&
                primaryShapeID == currentSlideState.selectedInnerShapeID) {
            val innerShapeView = getBboxContainer().getBboxByID(primaryShapeID)
            (innerShapeView as BBoxShapeView).translate(snapX, snapY)
            return
        }

        val frameAdditionList = mutableListOf<String>()
        currentSlideState.selectedShapesList.forEach {
            val bboxView = getBboxContainer().getBboxByID(it)
            when {
                // A selected ID with no bbox throws instead of being skipped.
                bboxView == null -> throw NullPointerException("The shape is missing...  $it")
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
                    // Bbox deltas are in zoomed pixels, but connector points are divided by the
                    // zoom scale first. For example, a 30px drag at zoom 1.5 moves points by 20.
                    connectorPointsMap.translate(
                            snapX / iTalkToZoomView.getZoomScale(), snapY / iTalkToZoomView.getZoomScale(), setOf((bboxView.shapeID)))
                }
                // Locked shapes are not translated, but they still take part in the frame check
                // below.
                bboxView is BBoxShapeView && !bboxView.shapeLock -> {
                    bboxView.translate(snapX, snapY)
                    /* To move the connectors connecting to shapes, while shape is moved
                    **  We are checking the shape contains any inner shape below it, if it is true, we are
                    **  passing the String setOf Inner connectors to translate
                    * */
                    if (bboxView.innerShapeIdSet.isNotEmpty()) {
                        // Passing the inner shape IDs moves connectors attached to the group's
                        // children, not only those attached to the group itself.
                        connectorPointsMap.translate(
                                snapX / iTalkToZoomView.getZoomScale(), snapY / iTalkToZoomView.getZoomScale(),
                                bboxView.innerShapeIdSet)
                    } else {
                        connectorPointsMap.translate(
                                snapX / iTalkToZoomView.getZoomScale(), snapY / iTalkToZoomView.getZoomScale(),
                                setOf((bboxView.shapeID)))

                    }
                    iAppsEventListener?.performEvent(OnEventType.OnFakeUpdate.UpdateShapeTransform(bboxView.shapeID, bboxView.transform))
                }
                bboxView is BBoxConnectorView -> {
                    bboxView.translate(snapX, snapY)
                }
            }
            val transform = (bboxView as BBoxShapeView).transform
            // The frame is picked by the bbox centre. For example, left 100 and width 40 give a
            // centre X of 120.
            val finalBoxCenterX = transform.pos.left + transform.dim.width / 2
            val finalBoxCenterY = transform.pos.top + transform.dim.height / 2
            /*Select which frameView is getting on top of the current slide*/
            val frameId = findPossibleFrameId(finalBoxCenterX, finalBoxCenterY)

            // Only frames other than the current slide are collected for highlighting.
            if (frameId != this.currentSlideState.currentSlideID) {
                frameAdditionList.add(frameId)
            }


        }
        // Every frame is reset on each call, so a highlight disappears once no shape centre lies
        // over that frame.
        getAllFrames().forEach {
            if (it.shapeId in frameAdditionList) {
                it.setBackgroundColor(0xFF888888.toInt())
            } else {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
        }
        // Runs after all selected bboxes have moved, so connected connectors see the final
        // positions.
        fakeUpdateConnectedConnectors()
    }

    /**
     * Rebuilds the bboxes for the current selection from scratch. Existing ones are removed first
     * so they are not added twice.
     */
    private fun updateSelectedShapes() {
        removeAllBBox()
        val bboxContainer = getBboxContainer()
        val gridLines = getGridLines()
        // Refreshed before any bbox is created, because the bboxes and later drags use this same
        // map.
        connectorPointsMap = getConnectorPointsMap()
        currentSlideState.selectedShapesList.forEach {
            val shapeInformation = getShapeInformation(it, true)
            val shapeView = shapeInformation.shapeView
            val parentShapeView = shapeInformation.parentShapeView
            when (shapeView) {
                is TableView -> {
                    // A table always gets an adjustment view, plus either a whole-shape bbox or a
                    // cell bbox depending on cell selection.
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
                    if (currentSlideState.isPictureCropping) {
                        // Crop mode requires pictureViewType to be CropMode, otherwise this cast
                        // throws. Every fakePicturePosition field must be non-null.
                        val cropModeViewType = currentSlideState.pictureViewType as PictureViewType.CropMode
                        val cropData = cropModeViewType.cropData

                        val fakePicturePosition = cropData.fakePicturePosition
                        // The fake picture transform is pushed before the crop bboxes are added.
                        editorEventListener.cropFakeUpdatePictureTransform(it, fakePicturePosition.left!!, fakePicturePosition.top!!,
                                fakePicturePosition.width!!, fakePicturePosition.height!!, fakePicturePosition.flipH!!, fakePicturePosition.flipV!!)

                        // Cropping adds two bboxes: the fake picture bbox first, then the crop
                        // bbox.
                        bboxContainer.addView(CreateBBox.createBBoxFakePictureView(context, currentSlideState, shapeView,
                                parentShapeView, connectorPointsMap, snapVolume, iTalkToZoomView, cropData))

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
                    if (currentSlideState.selectedInnerShapeID != null) {
                        // A group with a selected inner shape gets a second bbox for that inner
                        // shape, on top of the group's own bbox.
                        bboxContainer.addView(CreateBBox.createBBoxInnerShapeView(context, currentSlideState, shapeView,
                                parentShapeView, connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                    }

                }
                is ShapeView, is ChartView, is CombinedShapeView, is FrameView, is AudioView -> {
                    // Shape views not matched by any branch get no bbox.
                    bboxContainer.addView(CreateBBox.createBBoxShapeView(context, currentSlideState, shapeView, parentShapeView,
                            connectorPointsMap, gridLines, snapVolume, iTalkToZoomView, productName))
                }
            }
        }
    }
}
