/*
 * Builds the bounding-box overlay views used to edit selected slide objects: whole shapes, shapes
 * inside a group, connectors, the crop and full-image boxes of a picture being cropped, ranges of
 * table cells, and the table adjustment overlay. It also builds new elbow connector shapes drawn
 * between two points. Most builders map the view's transform through its parent, then size the box
 * to the scaled dimensions plus padding on both sides and shift it back by that padding. They then
 * copy rotation, scale, lock and aspect-ratio settings onto the new view before returning it. The
 * crop and full-image picture boxes instead read positions from the crop data. Selection state
 * comes from SlideState, and the table builders work out the covered row and column range, spans
 * included, from the selected cell ids.
 */
package com.zoho.shapes.editor.bboxView

import Show.Fields
import android.content.Context
import android.widget.FrameLayout
import com.zoho.shapes.ColorProtos
import com.zoho.shapes.ConnectorProtos
import com.zoho.shapes.ShapeNodeTypeProtos
import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.StrokeProtos
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.ConnectorPointsMap
import com.zoho.shapes.editor.GridLines
import com.zoho.shapes.editor.ITalkToZoomView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.BBoxNewConnectorView
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxCropPictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxFakePictureView
import com.zoho.shapes.editor.bboxView.bboxShapeView.BBoxShapeView
import com.zoho.shapes.editor.isYoutubeEmbedObject
import com.zoho.shapes.editor.renderer.PictureViewType
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.TableUtil
import com.zoho.shapes.view.AudioView
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ChartView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.FrameView
import com.zoho.shapes.view.GroupShapeView
import com.zoho.shapes.view.PictureView
import com.zoho.shapes.view.ShapeView
import com.zoho.shapes.view.TableView
import java.util.UUID
import kotlin.math.abs
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Holds no state of its own; each method builds and returns a new view or builder from its
 * arguments alone.
 */
object CreateBBox {

    // Builds a solid black elbow connector with an open arrow at its tail end
    private fun constructConnectorShapeObjectBuilder(left: Float, top: Float, width: Float, height: Float, flipH: Boolean = false, flipV: Boolean = false, shapeId: String = UUID.randomUUID().toString()): ShapeObjectProtos.ShapeObject.Builder {

        // shapeId defaults to a fresh random UUID string, so each call that omits it gives a
        // distinct connector id. Position and size are stored exactly as given, so callers pass a
        // top-left corner and non-negative extents and express direction through flipH and flipV.
        return ShapeObjectProtos.ShapeObject.newBuilder().apply {
            connectorBuilder.propsBuilder.apply {
                transformBuilder.posBuilder.apply {
                    this.left = left
                    this.top = top
                }
                transformBuilder.dimBuilder.apply {
                    this.height = height
                    this.width = width
                }
                transformBuilder.fliph = flipH
                transformBuilder.flipv = flipV
                // Both rotAngle and rotate are zeroed, so a reader that prefers either field gets
                // zero rotation.
                transformBuilder.rotAngle = 0f
                transformBuilder.rotate = 0
                geomBuilder.presetBuilder.apply {
                    type = Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3
                }
                geomBuilder.type = Fields.GeometryField.ShapeGeometryType.PRESET

                blend = Fields.ShapeField.BlendMode.NORMAL
                // A single stroke of width 2 is added. The CUSTOM colour reference with RGB triple
                // 0, 0, 0 gives black, and the tail end marker is a medium-sized open arrow.
                addStrokes(
                    StrokeProtos.Stroke.newBuilder().apply {
                        captype = Fields.StrokeField.CapType.FLAT
                        jointype = Fields.StrokeField.JoinType.MITER
                        type = Fields.StrokeField.StrokeType.SOLID
                        position = Fields.StrokeField.StrokePosition.CENTER
                        this.width = 2f
                        fillBuilder.apply {
                            type = Fields.FillField.FillType.SOLID
                            hidden = false
                            solidBuilder.apply {
                                colorBuilder.apply {
                                    type = ColorProtos.Color.ColorReference.CUSTOM
                                    addAllRgb(listOf(0, 0, 0))
                                }
                            }
                        }
                        tailendBuilder.apply {
                            this.width = Fields.StrokeField.Size.MEDIUM
                            this.height = Fields.StrokeField.Size.MEDIUM
                            type = Fields.StrokeField.MarkerType.OPEN
                        }
                    }.build()
                )
                blend = Fields.ShapeField.BlendMode.NORMAL
            }
            connectorBuilder.nvOPropsBuilder.apply {
                // This id is the connector's identity in nvDProps; start and end attachments live
                // separately in nvODProps and are filled in by the caller.
                nvDPropsBuilder.setId(shapeId)
            }
            // Type CONNECTOR tells readers of the ShapeObject that its payload is the connector
            // built above.
            type = ShapeNodeTypeProtos.ShapeNodeType.CONNECTOR
        }
    }

    /**
     * Maps a child transform into the space the box is placed in. A null or GroupShapeView parent
     * returns the input unchanged, and a FrameView parent converts it through its own
     * generateTransform. Any other parent yields a Transform built with no fields set.
     */
    private fun generateTransform(transform: Transform, parentShapeView: BaseShapeView?): Transform {
        if (parentShapeView == null)
            return transform

        val transformBuilder = Transform.newBuilder()
        return when (parentShapeView) {
            is GroupShapeView -> transform
            is FrameView -> parentShapeView.generateTransform(transform)
            else -> transformBuilder.build()
        }
    }

    /**
     * Counterpart of generateTransform for the reverse direction. A FrameView parent converts
     * through its reGenerateTransform, a group or null parent passes the input through, and other
     * parents give a Transform with no fields set.
     */
    internal fun reGenerateTransform(transform: Transform, parentShapeView: BaseShapeView?): Transform {
        val transformBuilder = Transform.newBuilder()
        if (parentShapeView == null)
            return transform

        return when (parentShapeView) {
            is GroupShapeView -> transform
            is FrameView -> parentShapeView.reGenerateTransform(transform)
            else -> transformBuilder.build()
        }
    }

    /**
     * Snapshots the view's current position, size, flips and rotation into a Transform, then maps
     * it through the parent. Example: shapeRotation 45.7 stores rotAngle 45.7 and rotate 45,
     * because toInt truncates toward zero.
     */
    internal fun generateTransform(baseShapeView: BaseShapeView, parentShapeView: BaseShapeView?): Transform {
        val transformBuilder = Transform.newBuilder()
        transformBuilder.posBuilder.apply {
            left = baseShapeView.shapeLeft
            top = baseShapeView.shapeTop
        }
        transformBuilder.dimBuilder.apply {
            width = baseShapeView.shapeWidth
            height = baseShapeView.shapeHeight
        }
        transformBuilder.fliph = baseShapeView.flipH
        transformBuilder.flipv = baseShapeView.flipV
        transformBuilder.rotAngle = baseShapeView.shapeRotation
        transformBuilder.rotate = baseShapeView.shapeRotation.toInt()

        return generateTransform(transformBuilder.build(), parentShapeView)
    }

    /**
     * Box for the visible, cropped region of a picture during crop editing. Every size, position
     * and flip is read from cropData.cropPicturePosition. Those fields and cropData.preset must be
     * non-null, or the !! throws NullPointerException. Snapping is forced off, a new GridLines is
     * created, and the id is the fixed string BBOX_CROP_PICTURE_VIEW rather than the picture's
     * shapeId.
     */
    internal fun createBBoxCropPictureView(context: Context, pictureView: PictureView, parentShapeView: BaseShapeView?, connectorPointsMap: ConnectorPointsMap, snapVolume: Float, iTalkToZoomView: ITalkToZoomView, cropData: PictureViewType.CropData): BBoxCropPictureView {
        val cropPicturePosition = cropData.cropPicturePosition

        val flipH = cropPicturePosition.flipH!!
        val flipV = cropPicturePosition.flipV!!
        val preset = cropData.preset!!

        val bBoxCropPictureView = BBoxCropPictureView(
            context,
            "BBOX_CROP_PICTURE_VIEW",
            isFlipH = flipH,
            isFlipV = flipV,
            preset,
            connectorPointsMap,
            gridLines = GridLines(),
            snapVolume = snapVolume,
            isSnapEnabled = false,
            iTalkToZoomView = iTalkToZoomView
        )
        // Padding is read from the constructed view, so the box must exist before it is sized.
        // Example: width 100, scale 1.5 and padding 10 give 100 × 1.5 + 2 × 10 = 170 for both the
        // drawn size and the layout width.
        val bBoxPadding = bBoxCropPictureView.getBBoxPadding()
        bBoxCropPictureView.setWidthAndHeight(
            cropPicturePosition.width!! * pictureView.scale + 2 * bBoxPadding,
            cropPicturePosition.height!! * pictureView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = cropPicturePosition.width * pictureView.scale + 2 * bBoxPadding
        val layoutParamHeight = cropPicturePosition.height * pictureView.scale + 2 * bBoxPadding
        // roundToInt rounds to the nearest integer with ties going up, so a computed 170.5 becomes
        // a 171 px layout width, while setWidthAndHeight keeps the unrounded float.
        bBoxCropPictureView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())

        // Subtracting the padding makes the content edge, not the outer box edge, land on the
        // scaled left and top. Example: left 40, scale 1.5 and padding 10 give 40 × 1.5 − 10 = 50.
        val transX = -bBoxPadding + cropPicturePosition.left!! * pictureView.scale
        val transY = -bBoxPadding + cropPicturePosition.top!! * pictureView.scale

        bBoxCropPictureView.translationX = transX
        bBoxCropPictureView.translationY = transY
        bBoxCropPictureView.rotation = pictureView.shapeRotation
        bBoxCropPictureView.setScale(pictureView.scale)
        // The crop box never locks its aspect ratio, whatever the picture's own setting is.
        bBoxCropPictureView.setMaintainAspectRatio(false)
        return bBoxCropPictureView
    }

    /**
     * Builds the box for the full image while cropping. Content size and the layout frame both
     * come from fakePicturePosition.
     */
    internal fun createBBoxFakePictureView(context: Context, slideState: SlideState, pictureView: PictureView, parentShapeView: BaseShapeView?, connectorPointsMap: ConnectorPointsMap, snapVolume: Float, iTalkToZoomView: ITalkToZoomView, cropData: PictureViewType.CropData): BBoxFakePictureView {
        // Unlike the crop box, this box takes the picture's shapeId, follows the slide's snap
        // setting and keeps the picture's aspect-ratio lock. Its flips come from
        // fakePicturePosition, and every field read with !! must be non-null.
        val fakePicturePosition = cropData.fakePicturePosition
        val cropPicturePosition = cropData.cropPicturePosition

        val shapeId = pictureView.shapeId
        val flipH = fakePicturePosition.flipH!!
        val flipV = fakePicturePosition.flipV!!
        val preset = cropData.preset!!

        val bBoxFakePictureView = BBoxFakePictureView(
            context,
            shapeId,
            isFlipH = flipH,
            isFlipV = flipV,
            preset,
            connectorPointsMap,
            gridLines = GridLines(),
            snapVolume = snapVolume,
            isSnapEnabled = slideState.isSnapEnabled,
            iTalkToZoomView = iTalkToZoomView
        )
        val bBoxPadding = bBoxFakePictureView.getBBoxPadding()
        bBoxFakePictureView.setWidthAndHeight(
            fakePicturePosition.width!! * pictureView.scale + 2 * bBoxPadding,
            fakePicturePosition.height!! * pictureView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = fakePicturePosition.width * pictureView.scale + 2 * bBoxPadding
        val layoutParamHeight = fakePicturePosition.height * pictureView.scale + 2 * bBoxPadding
        bBoxFakePictureView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())

        // The padding offset is the same as in the crop box, but it is measured from
        // fakePicturePosition's left and top, scaled by the picture's scale.
        val transX = -bBoxPadding + fakePicturePosition.left!! * pictureView.scale
        val transY = -bBoxPadding + fakePicturePosition.top!! * pictureView.scale

        bBoxFakePictureView.translationX = transX
        bBoxFakePictureView.translationY = transY
        bBoxFakePictureView.rotation = pictureView.shapeRotation
        bBoxFakePictureView.setScale(pictureView.scale)
        bBoxFakePictureView.setMaintainAspectRatio(pictureView.isAspectRatioMaintained)
        // The crop rectangle and its flips are handed to the full-image box along with its own
        // geometry. Each of these cropPicturePosition fields must be non-null, or the !! throws.
        bBoxFakePictureView.setCropPictureDimensions(
            cropPicturePosition.left!!,
            cropPicturePosition.top!!,
            cropPicturePosition.width!!,
            cropPicturePosition.height!!,
            cropPicturePosition.flipH!!,
            cropPicturePosition.flipV!!
        )
        return bBoxFakePictureView
    }

    /**
     * Box for one shape selected inside a group. The inner transform is looked up by
     * slideState.selectedInnerShapeID; a null id or a missing transform throws at the !!. Sizing
     * and translation use the group's scale, not a scale of the inner shape.
     */
    internal fun createBBoxInnerShapeView(context: Context, slideState: SlideState, groupShapeView: GroupShapeView, parentShapeView: BaseShapeView?, connectorPointsMap: ConnectorPointsMap, gridLines: GridLines, snapVolume: Float, iTalkToZoomView: ITalkToZoomView, productName: BBoxView.ProductName): BBoxShapeView {
        val transformTemp = groupShapeView.getInnerShapeTransform(slideState.selectedInnerShapeID)!!
        val transform = generateTransform(transformTemp, parentShapeView)

        // Smart elements turn snapping off here and, further down, also hide the anchor. Other
        // groups follow the slide's snap setting.
        val isSnapEnabled = if (groupShapeView.isSmartElement) false else slideState.isSnapEnabled

        val bBoxInnerShapeView = BBoxShapeView(
            context,
            slideState.selectedInnerShapeID!!,
            transform.fliph,
            transform.flipv,
            connectorPointsMap,
            gridLines,
            snapVolume,
            isSnapEnabled,
            productName.bBoxDesign,
            iTalkToZoomView
        )
        val bBoxPadding = bBoxInnerShapeView.getBBoxPadding()
        bBoxInnerShapeView.setWidthAndHeight(
            (transform.dim.width * groupShapeView.scale + 2 * bBoxPadding),
            transform.dim.height * groupShapeView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = transform.dim.width * groupShapeView.scale + 2 * bBoxPadding
        val layoutParamHeight = transform.dim.height * groupShapeView.scale + 2 * bBoxPadding
        bBoxInnerShapeView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())

        val transX = -bBoxPadding + transform.pos.left * groupShapeView.scale
        val transY = -bBoxPadding + transform.pos.top * groupShapeView.scale

        bBoxInnerShapeView.translationX = transX
        bBoxInnerShapeView.translationY = transY
        // rotAngle is used when the transform carries it; otherwise the integer rotate field is
        // used. For example, a transform holding only rotate 30 gives rotation 30f.
        bBoxInnerShapeView.rotation = if (transform.hasRotAngle()) transform.rotAngle else transform.rotate.toFloat()
        bBoxInnerShapeView.setScale(groupShapeView.scale)
        // Lock and aspect-ratio settings come from the enclosing group, so a locked group also
        // locks its inner shape's box.
        bBoxInnerShapeView.setShapeLock(groupShapeView.isShapeLocked)
        bBoxInnerShapeView.setAnchorVisible(!groupShapeView.isSmartElement)
        bBoxInnerShapeView.setMaintainAspectRatio(groupShapeView.isAspectRatioMaintained)
        return bBoxInnerShapeView
    }

    /**
     * Box for an existing connector. Snapping is on only when the slide allows it and this
     * connector is the sole selected shape. The anchor is always hidden.
     */
    internal fun createBBoxNewConnectorView(context: Context, slideState: SlideState, connectorView: ConnectorView, parentShapeView: BaseShapeView?, connectorPointsMap: ConnectorPointsMap, gridLines: GridLines, snapVolume: Float, iTalkToZoomView: ITalkToZoomView): BBoxNewConnectorView {
        val shapeId = connectorView.shapeId
        val flipH = connectorView.flipH
        val flipV = connectorView.flipV
        val isSnapEnabled = slideState.isSnapEnabled && slideState.selectedShapesList.size == 1
        val bBoxNewConnectorView = BBoxNewConnectorView(
            context,
            shapeId,
            flipH,
            flipV,
            connectorPointsMap,
            gridLines,
            snapVolume,
            isSnapEnabled,
            iTalkToZoomView
        )
        val bBoxPadding = bBoxNewConnectorView.getBBoxPadding()
        val transform = generateTransform(connectorView, parentShapeView)
        bBoxNewConnectorView.setWidthAndHeight(
            transform.dim.width * connectorView.scale + 2 * bBoxPadding,
            transform.dim.height * connectorView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = transform.dim.width * connectorView.scale + 2 * bBoxPadding
        val layoutParamHeight = transform.dim.height * connectorView.scale + 2 * bBoxPadding
        bBoxNewConnectorView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())
        val transX = -bBoxPadding + transform.pos.left * connectorView.scale
        val transY = -bBoxPadding + transform.pos.top * connectorView.scale

        bBoxNewConnectorView.translationX = transX
        bBoxNewConnectorView.translationY = transY
        bBoxNewConnectorView.rotation = if (transform.hasRotAngle()) transform.rotAngle else transform.rotate.toFloat()
        bBoxNewConnectorView.setScale(connectorView.scale)
        bBoxNewConnectorView.setShapeLock(connectorView.isShapeLocked)
        bBoxNewConnectorView.setAnchorVisible(false)
        // The box receives the preset geometry name, as the enum's string form, and the preset's
        // modifier values.
        bBoxNewConnectorView.setShapeGeometryType(connectorView.connector.props.geom.preset.type.toString())
        bBoxNewConnectorView.setModifiers(connectorView.connector.props.geom.preset.modifiersList)
        // Handles are attached only when exactly one shape is selected and the connector view has
        // handles.
        if (slideState.selectedShapesList.size == 1) connectorView.handles?.let { bBoxNewConnectorView.setHandles(it) }

        // Each endpoint attachment is copied only if it exists and its shape id has an entry in
        // connectorPointsMap. Otherwise the box's start or end info object is not touched here.
        val connectedConnectors = connectorView.connector.nvOProps.nvODProps
        if (connectedConnectors.hasStart() && connectorPointsMap.containsKey(connectedConnectors.start.id)) {
            bBoxNewConnectorView.startConnectedConnectorInfo.apply {
                this.shapeId = connectedConnectors.start.id
                this.connectorIndex = connectedConnectors.start.index
            }
        }

        if (connectedConnectors.hasEnd() && connectorPointsMap.containsKey(connectedConnectors.end.id)) {
            bBoxNewConnectorView.endConnectedConnectorInfo.apply {
                this.shapeId = connectedConnectors.end.id
                this.connectorIndex = connectedConnectors.end.index
            }
        }
        bBoxNewConnectorView.setMaintainAspectRatio(connectorView.isAspectRatioMaintained)
        return bBoxNewConnectorView
    }

    /**
     * Box for a selected shape. When selectedInnerShapeID is set, it is treated as an inner shape,
     * which turns snapping off and is passed to the view as isInnerShape. The transform is taken
     * from the view's own current geometry, mapped through its parent.
     */
    internal fun createBBoxShapeView(context: Context, slideState: SlideState, baseShapeView: BaseShapeView, parentShapeView: BaseShapeView?, connectorPointsMap: ConnectorPointsMap, gridLines: GridLines, snapVolume: Float, iTalkToZoomView: ITalkToZoomView, productName: BBoxView.ProductName): BBoxShapeView {
        val isInnerShape = slideState.selectedInnerShapeID != null
        val isSnapEnabled = if (isInnerShape) false else slideState.isSnapEnabled
        val shapeId = baseShapeView.shapeId

        val bBoxShapeView = BBoxShapeView(
            context,
            shapeId,
            baseShapeView.flipH,
            baseShapeView.flipV,
            connectorPointsMap,
            gridLines,
            snapVolume,
            isSnapEnabled,
            productName.bBoxDesign,
            iTalkToZoomView,
            isInnerShape
        )
        val bBoxPadding = bBoxShapeView.getBBoxPadding()
        val transform = generateTransform(baseShapeView, parentShapeView)
        bBoxShapeView.setWidthAndHeight(
            (transform.dim.width * baseShapeView.scale + 2 * bBoxPadding),
            transform.dim.height * baseShapeView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = transform.dim.width * baseShapeView.scale + 2 * bBoxPadding
        val layoutParamHeight = transform.dim.height * baseShapeView.scale + 2 * bBoxPadding
        bBoxShapeView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())

        val transX = -bBoxPadding + transform.pos.left * baseShapeView.scale
        val transY = -bBoxPadding + transform.pos.top * baseShapeView.scale

        bBoxShapeView.translationX = transX
        bBoxShapeView.translationY = transY
        bBoxShapeView.rotation = if (transform.hasRotAngle()) transform.rotAngle else transform.rotate.toFloat()
        // For a group, the box records every shape id the group reports, in innerShapeIdSet.
        if (baseShapeView is GroupShapeView) {
            bBoxShapeView.innerShapeIdSet.addAll(baseShapeView.setOfShapeIdInGroupShape)
        }
        bBoxShapeView.setScale(baseShapeView.scale)
        bBoxShapeView.setShapeLock(baseShapeView.isShapeLocked)
        // Embedded objects, connectors, tables, charts and frames get no anchor
        when (baseShapeView) {
            is ShapeView -> {
                bBoxShapeView.setAnchorVisible(!baseShapeView.shape.nvOProps.nvProps.hasEmbed())
            }
            is PictureView -> {
                bBoxShapeView.setAnchorVisible(!baseShapeView.picture.nvOProps.nvProps.hasEmbed())
            }
            is ConnectorView -> {
                bBoxShapeView.setAnchorVisible(false)
            }
            is GroupShapeView -> {
                bBoxShapeView.setAnchorVisible(true)
            }
            is FrameView, is TableView, is ChartView -> {
                bBoxShapeView.setAnchorVisible(false)
            }
            else -> {
                // Any view type not matched above keeps the anchor visible.
                bBoxShapeView.setAnchorVisible(true)
            }
        }
        // A plain shape that isYoutubeEmbedObject reports as an embed gets a minimum embed size of
        // 200 by 200.
        if (baseShapeView.shapeType == ShapeNodeTypeProtos.ShapeNodeType.SHAPE && baseShapeView is ShapeView) {
            if (baseShapeView.shape.isYoutubeEmbedObject()) {
                bBoxShapeView.setMinEmbedDimensions(200f, 200f)
            }
        }
        // Handles, preset geometry and modifiers are set only for a single selection, so boxes in
        // a multi-selection skip them. An AudioView gets geometry and modifiers but no handles,
        // and other view types get none of these.
        if (slideState.selectedShapesList.size == 1) {
            when (baseShapeView) {
                is ShapeView -> {
                    baseShapeView.handles?.let { bBoxShapeView.setHandles(it) }
                    bBoxShapeView.setShapeGeometryType(baseShapeView.shape.props.geom.preset.type.toString())
                    bBoxShapeView.setModifiers(baseShapeView.shape.props.geom.preset.modifiersList)
                }
                is PictureView -> {
                    baseShapeView.handles?.let { bBoxShapeView.setHandles(it) }
                    bBoxShapeView.setShapeGeometryType(baseShapeView.picture.props.geom.preset.type.toString())
                    bBoxShapeView.setModifiers(baseShapeView.picture.props.geom.preset.modifiersList)
                }
                is AudioView -> {
                    bBoxShapeView.setShapeGeometryType(baseShapeView.shape.props.geom.preset.type.toString())
                    bBoxShapeView.setModifiers(baseShapeView.shape.props.geom.preset.modifiersList)
                }
            }
            // Connector points are shown only with the ANCHOR_ON_CORNER design and only when the
            // box's shape id has an entry in connectorPointsMap. The call happens only for a
            // single selection.
            bBoxShapeView.setConnectorPointsVisible(
                productName.bBoxDesign == BBoxView.BBoxDesign.ANCHOR_ON_CORNER && connectorPointsMap.containsKey(
                    bBoxShapeView.shapeID
                )
            )
        }
        bBoxShapeView.setMaintainAspectRatio(baseShapeView.isAspectRatioMaintained)
        return bBoxShapeView
    }

    /**
     * Box over a rectangular range of selected table cells. slideState.cellSelectedList must be
     * non-empty, since first() throws NoSuchElementException on an empty list. Every id in it must
     * be found in the map from TableUtil.getTableCellListWithIndex, or the !! throws.
     */
    internal fun createBBoxTableCellView(context: Context, slideState: SlideState, tableView: TableView, parentShapeView: BaseShapeView?,iTalkToZoomView: ITalkToZoomView): BBoxTableCellView {
        val selectedCellView = tableView.getInnerShapeById(slideState.cellSelectedList.first().toString())
        val tableCellWithindex = TableUtil.getTableCellListWithIndex(slideState.cellSelectedList.toMutableSet(), tableView.graphicFrame.obj.table)

        // The ranges start at opposite extremes, so the first selected cell sets all four bounds.
        // Each later cell can only widen them, spans included.
        var minRow = Int.MAX_VALUE
        var maxRow = Int.MIN_VALUE
        var maxCol = Int.MIN_VALUE
        var minCol = Int.MAX_VALUE
        slideState.cellSelectedList.forEach { item ->
            tableCellWithindex[item]!!.rowIndex.let { rowIndex ->
                tableCellWithindex[item]!!.colIndex.let { colIndex ->

                    if (rowIndex < minRow) {
                        minRow = rowIndex
                    }

                    if (rowIndex > maxRow) {
                        maxRow = rowIndex
                    }

                    if (colIndex < minCol) {
                        minCol = colIndex
                    }

                    if (colIndex > maxCol) {
                        maxCol = colIndex
                    }

                    // The column span is read from the last row the cell spans
                    var tempspanRow = rowIndex
                    // A row span stretches the range downward. Example: a cell at row 2 with row
                    // span 3 gives tempspanRow 2 + 3 − 1 = 4, so maxRow becomes at least 4.
                    if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasRow() && tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.hasSpan()) {
                        tempspanRow = rowIndex + tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.span - 1
                        if (tempspanRow > maxRow) {
                            maxRow = tempspanRow
                        }
                    }
                    // The column span is then read at tempspanRow, not at the cell's own row.
                    // Example: column 1 with span 2 there widens maxCol to at least 1 + 2 − 1 = 2.
                    if (tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).hasCol() && tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).col.hasSpan()) {
                        val tempspanCol = colIndex + tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).col.span - 1
                        if (tempspanCol > maxCol) {
                            maxCol = tempspanCol
                        }
                    }
                }
            }
        }
        // The top-left cell of the range, at minRow and minCol, is looked up by its id. Its view
        // supplies the inner offsets passed to the translation setters below, and it must exist,
        // as the !! there requires.
        val selectedCellViewLastSelected = tableView.getInnerShapeById(tableView.graphicFrame.obj.table.getRow(minRow).getCell(minCol).id)
        // The frame is based on the whole table's transform, while drawn size, scale, lock and
        // aspect ratio come from the first selected cell's view.
        val transform = CreateBBox.generateTransform(tableView, parentShapeView)

        val bBoxTableCellView = BBoxTableCellView(
            context,
            tableView.shapeId,
            slideState.isSnapEnabled,
            iTalkToZoomView,
            minRow,
            minCol,
            maxRow,
            maxCol,
            tableView.graphicFrame,
            tableView.maxRowHeight,
            tableView
        )
        val bBoxPadding = bBoxTableCellView.getBBoxPadding()
        val padding = bBoxTableCellView.getPadding()

        // The drawn size is the first selected cell's scaled size plus the bbox padding on each
        // side.
        bBoxTableCellView.setWidthAndHeight(
            selectedCellView.shapeWidth * selectedCellView.scale + 2 * bBoxPadding,
            selectedCellView.shapeHeight * selectedCellView.scale + 2 * bBoxPadding
        )

        // The layout frame covers the whole scaled table, and getPadding, an Int separate from the
        // bbox padding, is added on each side after rounding. Example: table width 400 at scale
        // 0.5 with padding 8 gives 200 + 16 = 216 px.
        val layoutParamWidth = transform.dim.width * tableView.scale
        val layoutParamHeight = (transform.dim.height * tableView.scale)

        bBoxTableCellView.layoutParams = FrameLayout.LayoutParams(
            layoutParamWidth.roundToInt() + 2 * padding,
            layoutParamHeight.roundToInt() + 2 * padding
        )

        // Each setter receives two offsets: the table's scaled origin minus padding, and the
        // top-left cell's scaled origin plus padding. Example: table left 100, scale 0.5 and
        // padding 8 give 42; a cell left of 60 at the same scale gives 38.
        bBoxTableCellView.setTanslationX(
            transform.pos.left * tableView.scale - padding,
            selectedCellViewLastSelected!!.shapeLeft * selectedCellViewLastSelected.scale + padding
        )
        bBoxTableCellView.setTanslationY(
            transform.pos.top * tableView.scale - padding,
            selectedCellViewLastSelected.shapeTop * selectedCellViewLastSelected.scale + padding
        )
        // The view itself is moved only by the table's origin, so its frame sits over the whole
        // table. The cell offset is kept only through the setters above.
        bBoxTableCellView.translationX = transform.pos.left * tableView.scale - padding
        bBoxTableCellView.translationY = transform.pos.top * tableView.scale - padding
        bBoxTableCellView.rotation = if (transform.hasRotAngle()) transform.rotAngle else transform.rotate.toFloat()
        // Scale, aspect ratio and lock come from the first selected cell's view, not from the
        // table. The anchor stays hidden.
        bBoxTableCellView.setScale(selectedCellView.scale)

        bBoxTableCellView.setMaintainAspectRatio(selectedCellView.isAspectRatioMaintained)
        bBoxTableCellView.setShapeLock(selectedCellView.isShapeLocked)
        bBoxTableCellView.setAnchorVisible(false)

        return bBoxTableCellView
    }

    /**
     * Creates a connector between two points, attached at its start. The stored box is the
     * normalized rectangle between the points, and the flips record which way the line runs.
     * Example: from (300, 50) to (100, 150) gives left 100, top 50, width 200, height 100, flipH
     * true and flipV false.
     */
    internal fun createFlowChartConnectorView(fromX: Float, fromY: Float, toX: Float, toY: Float, startConnectedConnectorInfo: ConnectedConnectorInfo, getConnectorView: (ConnectorProtos.Connector) -> BaseShapeView): BaseShapeView {
        val mX = min(fromX, toX)
        val mY = min(fromY, toY)
        val mWidth = abs(toX - fromX)
        val mHeight = abs(toY - fromY)
        val connectorShapeObjectBuilder = constructConnectorShapeObjectBuilder(
            left = mX,
            top = mY,
            width = mWidth,
            height = mHeight,
            flipH = fromX > toX,
            flipV = fromY > toY
        )
        // Only the start attachment is set, from the given info. The end is left unset, and the
        // builder's default random UUID becomes the connector id.
        connectorShapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.apply {
            this.id = startConnectedConnectorInfo.shapeId
            this.index = startConnectedConnectorInfo.connectorIndex
        }

        // Only the Connector message inside the built ShapeObject is passed on; getConnectorView
        // turns it into the view that is returned.
        return getConnectorView(connectorShapeObjectBuilder.connector)
    }

    /**
     * Table overlay used for row and column adjustment. When cells are selected, it computes the
     * same span-aware range as createBBoxTableCellView. Otherwise the minimums stay at
     * Int.MAX_VALUE and the maximums at Int.MIN_VALUE, and they are passed on unchanged. The
     * current slide id must be non-null, or the !! throws.
     */
    internal fun createTableAdjustmentView(context: Context, slideState: SlideState, tableView: TableView, parentShapeView: BaseShapeView?, iTalkToZoomView: ITalkToZoomView): TableAdjustmentView {
        var minRow = Int.MAX_VALUE
        var maxRow = Int.MIN_VALUE
        var maxCol = Int.MIN_VALUE
        var minCol = Int.MAX_VALUE

        if (slideState.isCellSelected) {
            val tableCellWithindex = TableUtil.getTableCellListWithIndex(slideState.cellSelectedList.toMutableSet(), tableView.graphicFrame.obj.table)
            slideState.cellSelectedList.forEach { item ->
                tableCellWithindex[item]!!.rowIndex.let { rowIndex ->
                    tableCellWithindex[item]!!.colIndex.let { colIndex ->

                        if (rowIndex < minRow) {
                            minRow = rowIndex
                        }

                        if (rowIndex > maxRow) {
                            maxRow = rowIndex
                        }

                        if (colIndex < minCol) {
                            minCol = colIndex
                        }

                        if (colIndex > maxCol) {
                            maxCol = colIndex
                        }

                        // The column span is read from the last row the cell spans
                        var tempspanRow = rowIndex
                        // Same span rule as in the cell box. Example: row 1 with row span 2 gives
                        // tempspanRow 2, so maxRow becomes at least 2.
                        if (tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).hasRow() && tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.hasSpan()) {
                            tempspanRow = rowIndex + tableView.graphicFrame.obj.table.getRow(rowIndex).getCell(colIndex).row.span - 1
                            if (tempspanRow > maxRow) {
                                maxRow = tempspanRow
                            }
                        }
                        // The column span is read at the last spanned row, as in the cell box, so
                        // a cell stretched down and across widens both bounds.
                        if (tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).hasCol() && tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).col.hasSpan()) {
                            val tempspanCol = colIndex + tableView.graphicFrame.obj.table.getRow(tempspanRow).getCell(colIndex).col.span - 1
                            if (tempspanCol > maxCol) {
                                maxCol = tempspanCol
                            }
                        }
                    }
                }
            }
        }

        val transform = CreateBBox.generateTransform(tableView, parentShapeView)

        val tableAdjustmentView = TableAdjustmentView(
            context,
            tableView.shapeId,
            slideState.isSnapEnabled,
            iTalkToZoomView,
            tableView.graphicFrame,
            tableView.maxRowHeight,
            minRow,
            minCol,
            maxRow,
            maxCol,
            slideState.getCurrentSlideID()!!
        )

        // Unlike the cell box, this overlay is sized and placed like a shape box. Its size is the
        // table's scaled size plus bbox padding on each side, and it is shifted back by that
        // padding.
        val bBoxPadding = tableAdjustmentView.getBBoxPadding()

        tableAdjustmentView.setWidthAndHeight(
            (transform.dim.width * tableView.scale + 2 * bBoxPadding),
            transform.dim.height * tableView.scale + 2 * bBoxPadding
        )
        val layoutParamWidth = transform.dim.width * tableView.scale + 2 * bBoxPadding
        val layoutParamHeight = transform.dim.height * tableView.scale + 2 * bBoxPadding
        tableAdjustmentView.layoutParams = FrameLayout.LayoutParams(layoutParamWidth.roundToInt(), layoutParamHeight.roundToInt())

        val transX = -bBoxPadding + transform.pos.left * tableView.scale
        val transY = -bBoxPadding + transform.pos.top * tableView.scale

        tableAdjustmentView.translationX = transX
        tableAdjustmentView.translationY = transY
        tableAdjustmentView.rotation = if (transform.hasRotAngle()) transform.rotAngle else transform.rotate.toFloat()
        tableAdjustmentView.setScale(tableView.scale)
        tableAdjustmentView.setMaintainAspectRatio(tableView.isAspectRatioMaintained)
        // The lock follows the table's own setting, and the anchor is always hidden for this
        // overlay.
        tableAdjustmentView.setShapeLock(tableView.isShapeLocked)
        tableAdjustmentView.setAnchorVisible(false)
        return tableAdjustmentView
    }
}
