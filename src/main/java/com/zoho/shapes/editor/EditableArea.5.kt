package com.zoho.shapes.editor

import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.graphics.Rect
import android.view.View
import android.widget.FrameLayout
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.BBoxView
import com.zoho.shapes.editor.bboxView.CreateBBox
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorEditingData
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorReRouting
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.perceiver.ShapeEventListener
import com.zoho.shapes.editor.perceiver.ZoomViewListener
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.iapps.IAppsEventListener
import com.zoho.shapes.iapps.OnEventType
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import com.zoho.shapes.view.delegate.CompositeTouchDelegate

/**
 * Editing surface hosting the editor, bounding-box, anchor, comment and reaction containers.
 */
internal class EditableArea(context: Context) : FrameLayout(context), ShapeEventListener, ZoomViewListener,
    SlideRenderer, ShapeView.AutoFitListener {

    private lateinit var connectorPointsMap: ConnectorPointsMap

    internal lateinit var editorEventListener: EditorEventListener
    private var iAppsEventListener: IAppsEventListener? = null
    internal lateinit var currentSlideState: SlideState

    /**
     * Ends a move, resize, rotate or crop gesture and reports the result. The crop box, an edited
     * inner shape and the regular selection each take a separate path.
     */
    private fun onShapeEventEnded(shapeID: String, isEventFromBBox: Boolean) {
        // The crop box is only present in crop mode; the cast below throws if pictureViewType is
        // anything other than CropMode.
        if (shapeID == "BBOX_CROP_PICTURE_VIEW") {
            val bBoxCropPictureView = getBboxContainer().getBboxByID(shapeID) as BBoxCropPictureView
            val transform = bBoxCropPictureView.transform
            val boxCrop = currentSlideState.pictureViewType as PictureViewType.CropMode
            val cropData = getUpdatedCropData(transform, boxCrop.cropData)
            editorEventListener.onUpdateCropData(cropData)
            hideGridLines()
        } else {
            // The shape is an inner shape of the first selected component. Its transform is
            // converted back into parent coordinates before reporting. first() requires a
            // non-empty selection.
            if (!currentSlideState.selectedShapesList.contains(shapeID) && shapeID == currentSlideState.selectedInnerShapeID) {
                val componentID = currentSlideState.selectedShapesList.first()
                val info = getShapeInformation(componentID, true)
                val parentShapeView = info.parentShapeView
                val bboxShapeView = getBboxContainer().getBboxByID(shapeID) as BBoxShapeView
                bboxShapeView.isRotating(false)
                val transform =
                    CreateBBox.reGenerateTransform(bboxShapeView.transform, parentShapeView)
                editorEventListener.onInnerShapeModified(
                    transform,
                    getUpdatedConnectorData()
                )
                return
            } else {
                val transformMap = HashMap<String, TransformProtos.Transform>()
                val crossFrameMovedShapesMap = HashMap<String, TransformProtos.Transform>()
                val shapeSizes = HashMap<String, Pair<Int,Int>>()
                currentSlideState.selectedShapesList.forEach {
                    var dimension = Pair(0,0)
                    val info = getShapeInformation(it, true)
                    val parentShapeView = info.parentShapeView
                    val bboxView = getBboxContainer().getBboxByID(it)
                    if (bboxView is BBoxFakePictureView) {
                        val transform = bboxView.transform
                        val boxCrop = currentSlideState.pictureViewType as PictureViewType.CropMode
                        val cropData = getUpdatedCropData(transform, boxCrop.cropData, true)
                        editorEventListener.onUpdateCropData(cropData)
                        hideGridLines()
                        // Inside this inline forEach, return leaves the whole function, so the
                        // remaining selected shapes are skipped and onShapeModified is not sent.
                        return
                    }
                    // Rerouting runs only for a single selected connector whose gesture came from
                    // its own bounding box.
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
                        val reRoutedConnectorData = ConnectorReRouting.getReRoutedConnector(
                            connectorEditingData,
                            connectorPointsMap,
                            bboxView.startConnectedConnectorInfo,
                            bboxView.endConnectedConnectorInfo
                        )
                        val transform1 = TransformProtos.Transform.newBuilder()
                        transform1.posBuilder.left = reRoutedConnectorData.left
                        transform1.posBuilder.top = reRoutedConnectorData.top
                        transform1.dimBuilder.width = reRoutedConnectorData.width
                        transform1.dimBuilder.height = reRoutedConnectorData.height
                        transform1.fliph = reRoutedConnectorData.flipH
                        transform1.flipv = reRoutedConnectorData.flipV
                        // rotate keeps the truncated whole degrees and rotAngle keeps the exact
                        // value, e.g. 45.7 gives rotate 45 and rotAngle 45.7.
                        transform1.rotate = reRoutedConnectorData.rotation.toInt()
                        transform1.rotAngle = reRoutedConnectorData.rotation
                        // A nested connector is keyed as "connectorId_parentId", and a top-level
                        // one by its own id.
                        val shapeID = if (info.parentShapeView != null) "${bboxView.shapeID}_${info.parentShapeView!!.shapeId}"
                        else bboxView.shapeID
                        editorEventListener.onConnectorModified(
                            shapeID, transform1.build(),
                            reRoutedConnectorData.presetType,
                            reRoutedConnectorData.modifiersList,
                            bboxView.startConnectedConnectorInfo,
                            bboxView.endConnectedConnectorInfo
                        )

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
                        if(bboxView is BBoxShapeView){
                            bboxView.setResizing(false)
                            bboxView.isRotating(false)
                            bboxView.reDrawBBoxView()
                            if (parentShapeView == null) {
                                if(info.shapeView!! is FrameView){
                                    // A top-level frame is keyed as "id_id". Transforms for its
                                    // inner shapes are added only when the gesture came from the
                                    // bounding box.
                                    transformMap["${it}_${it}"] = bboxView.transform
                                    if(isEventFromBBox) {
                                        transformMap.putAll((info.shapeView as FrameView).generateTransformForInnerShapes(bboxView.transform))
                                    }
                                }
                                else{
                                    // The box centre decides which frame the shape now belongs to,
                                    // e.g. left 100 and width 50 give 125.
                                    val left = bboxView.transform.pos.left + bboxView.transform.dim.width / 2
                                    val top = bboxView.transform.pos.top + bboxView.transform.dim.height / 2
                                    val frameShapeId = findPossibleFrameId(left,top)
                                    if(frameShapeId != currentSlideState.currentSlideID!!){
                                        // The key is "shapeId_sourceId_targetId", with the slide
                                        // id as the source for a top-level shape.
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
                                // A group parent, or any parent other than a frame, uses an empty
                                // id. The shape is then keyed by its bare id below.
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
                                if (frameId != frameShapeId) {
                                    crossFrameMovedShapesMap["${it}_${frameShapeId}_$frameId"] = bboxView.transform
                                    // Shapes moved to another frame skip the size bookkeeping below
                                    return@forEach
                                } else {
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
                            val transform = bboxView.getTransform()!!
                            transformMap[it] = transform.toBuilder().build()
                        }
                    }
                    // Only tables report a size, stored as (height, width). Every other shape
                    // reports (0, 0).
                    if (getShapeByID(it, true) is TableView) {
                        val height = getShapeByID(it, true)?.shapeHeight!!.toInt()
                        val width = getShapeByID(it, true)?.shapeWidth!!.toInt()
                        dimension = Pair(height, width)
                    }
                    shapeSizes[it] = dimension
                }

                // Connectors already present in transformMap are removed, so no shape appears in
                // both maps.
                val connectorTransformMap = getUpdatedConnectorData()
                for (key in transformMap) {
                    connectorTransformMap.remove(key.key)
                }

                editorEventListener.onShapeModified(transformMap, connectorTransformMap, shapeSizes, crossFrameMovedShapesMap)
                iAppsEventListener?.performEvent(
                    OnEventType.OnEventEnded.UpdateShapeTransform(
                        transformMap,
                        getUpdatedConnectorData().apply {
                            // The connector data is fetched again and filtered the same way as the
                            // map above.
                            transformMap.keys.forEach { this.remove(it) }
                        }
                    )
                )
            }
            // Frame backgrounds go back to transparent on every non-crop gesture end, including
            // the inner-shape path, which does not return until after the rotation is reported.
            getAllFrames().forEach {
                it.setBackgroundColor(Color.TRANSPARENT)
            }
            hideGridLines()
        }
    }

    /**
     * The default snap flag is read from the slide state at each call. Moves for unselected shapes
     * are ignored.
     */
    private fun onShapeMove(shapeID: String, diffX: Float, diffY: Float, isSnapEnable : Boolean = currentSlideState.isSnapEnabled()) {
        if (currentSlideState.selectedShapesList.contains(shapeID)) {
            updateBBoxPosition(diffX, diffY, shapeID, isSnapEnable)
        }
    }

    private fun onShapeRotate(shapeID: String, angle: Float, point: PointF) {
        val bboxView = getBboxContainer().getBboxByID(shapeID)
        // Angle snapping applies only to shape bounding boxes, and only while snapping is enabled.
        val snappedAngle = when{
            bboxView is BBoxShapeView && currentSlideState.isSnapEnabled() -> bboxView.snapRotate(angle)
            else -> angle
        }
        onBboxRotate(shapeID, snappedAngle, point)
    }

    private fun removeAllBBox() {
        hideGridLines()
        getBboxContainer().removeAllViews()
    }

    private fun removeFocus() {
        getEditorContainer().removeFocus()
    }

    private fun restorePopUp(slidePopUpRatioX: Float, slidePopUpRatioY: Float, menuStyle: PopUpMenuStyle) {
        // The call is posted so width and height are read later. The ratios scale with the view
        // size, e.g. 0.5 on an 800-pixel width gives 400.
        post {
            showPopUp(
                slidePopUpRatioX * width,
                slidePopUpRatioY * height,
                menuStyle
            )
        }
    }

    private fun applyTouchDelegate(view: EditableArea) {
        val editorContainer = view.getEditorContainer()
        val bboxContainer = view.getBboxContainer()
        val anchorContainer = view.getAnchorContainer()
        val commentsContainer = view.getCommentsContainer()
        val reactionContainer = view.getReactionContainer()

        val viewRect = Rect()
        view.getHitRect(viewRect)

        // Containers are listed from reactions down to the editor, in the order handed to
        // CompositeTouchDelegate.
        val touchDelegateViews = mutableListOf<View>().apply {
            add(reactionContainer)
            add(commentsContainer)
            add(bboxContainer)
            add(anchorContainer)
            add(editorContainer)
        }

        // The delegate's bounds are this view's hit rectangle, taken when this method runs.
        val touchDelegate = CompositeTouchDelegate(viewRect, touchDelegateViews)

        (editorContainer.parent as? View)?.touchDelegate = touchDelegate
    }


    /**
     * Only ShapeView is handled, and any other view type is ignored. The double-tap zoom runs only
     * when a cursor position exists after focusing.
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

    private fun setIsGridVisible(isGridVisible: Boolean) {
        getBboxContainer().setIsGridVisible(isGridVisible)
    }

    private fun setIsSnapEnable(isSnapEnable: Boolean) {
        for (i in 0 until getBboxContainer().childCount) {
            // Every child of the bounding-box container must be a BBoxView, or this cast throws.
            with(getBboxContainer().getChildAt(i) as BBoxView) {
                setSnapEnable(isSnapEnable)
            }
        }
    }

}
