/*
 * Defines a closed set of editor UI events, grouped by the surface that raised them: tables,
 * shapes, bounding boxes, slides, anchors, slide thumbnails, image placeholders and the whiteboard
 * layout. Each leaf is an immutable object or data class that carries only the data for that
 * event, so a consumer can dispatch with an exhaustive when over the sealed types. The Table,
 * Shape, BBox and Slide groups take a slide id through their constructor and expose it as
 * currentSlideId, so a handler can read the slide without matching the leaf type. The other groups
 * carry no slide id.
 */
package com.zoho.shapes.editor

import android.graphics.PointF
import com.zoho.shapes.TransformProtos
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.util.Constants

sealed class ViewEventType {
    /**
     * A single shared instance with no fields, so every use refers to the same object.
     */
    object None : ViewEventType()

    /**
     * Each leaf passes its own slideId up to this constructor, so currentSlideId and the leaf's
     * slideId always hold the same string.
     */
    sealed class Table(val currentSlideId : String) : ViewEventType() {
        /**
         * rawX and rawY default to 0.0f, so an event built without coordinates cannot be told
         * apart from a tap at 0,0.
         */
        data class SingleTapUp(val rawX: Float = 0.0f, val rawY: Float = 0.0f, val parentId: String, val childId: String, val slideId: String) : Table(slideId)
        data class SingleTapConfirm(val parentId: String, val childId: String, val slideId: String) : Table(slideId)
        data class DoubleTapConfirmed(val rawX: Float = 0.0f, val rawY: Float = 0.0f, val parentId: String, val childId: String, val slideId: String) : Table(slideId)
        data class TableEditActions(val type: Constants.TableEditActions, val slideId: String) : Table(slideId)
        /**
         * The generated equals and hashCode use the array's own identity for rowHeights, so two
         * events with equal heights in different arrays compare as unequal.
         */
        data class TableRowOrColumnResize(val value: Float, val index: Int, val type: Constants.TableEditActions, val rowHeights: IntArray, val slideId: String) : Table(slideId)
        /**
         * The constructor stores the given MutableList itself, so the event sees any later change
         * a holder of that list makes.
         */
        data class AddCellCellSelectedList(val shapeId: String, val cellId: MutableList<String>, val slideId: String) : Table(slideId)
        data class CornerBoxTap(val shapeId: String, val slideId: String) : Table(slideId)
    }
    /**
     * Most leaves take an optional baseParentShapeId that defaults to null; ZoomEnd and
     * ResetShapeTouchListener carry only ids.
     */
    sealed class Shape(val currentSlideId: String) : ViewEventType() {
        data class Down(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class Up(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class ZoomBegin(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class ZoomEnd(val id: String, val slideId: String) : Shape(slideId)
        data class Rotate(val angle: Float, val rotationalAnglePoint: PointF, val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class Move(val diffX: Float, val diffY: Float, val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class Cancel(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class SingleTapConfirmed(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class SingleTapUp(val rawX: Float = 0.0f, val rawY: Float = 0.0f, val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class DoubleTapConfirmed(val rawX: Float = 0.0f, val rawY: Float = 0.0f, val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class LongPressDown(val id: String, val baseParentShapeId: String? = null, val slideId: String) : Shape(slideId)
        data class ResetShapeTouchListener(val slideId: String) : Shape(slideId)
    }
    sealed class BBox(val currentSlideId: String) : ViewEventType() {
        data class Down(val slideId: String) : BBox(slideId)
        data class SingleTapConfirmed(val id: String, val slideId: String) : BBox(slideId)
        data class DoubleTapConfirmed(val rawX: Float = 0.0f, val rawY: Float = 0.0f, val id: String, val slideId: String) : BBox(slideId)
        data class LongPressDown(val id: String, val slideId: String) : BBox(slideId)
        /**
         * The shared connector fields are declared open here and overridden by each subtype with
         * the same values it passes up, so code holding a ConnectorPointUp reads the subtype's
         * data without a cast. slideId is a plain parameter here, forwarded to BBox rather than
         * stored twice.
         */
        sealed class ConnectorPointUp(slideId: String, open val connectorTransform: TransformProtos.Transform, open val connectorPresetType: String, open val connectorModifiersList: List<Float>, open val startConnectedConnectorInfo: ConnectedConnectorInfo) : BBox(slideId){

            /**
             * This case ends at a point given by raw coordinates plus endPointX, endPointY and
             * angleOfAttachment, while ExistingShape instead carries a second
             * ConnectedConnectorInfo for the end.
             */
            data class NewShapeFromUI(val slideId: String, val rawX: Float, val rawY: Float, override val connectorTransform: TransformProtos.Transform, override val connectorPresetType: String, override val connectorModifiersList: List<Float>, override val startConnectedConnectorInfo: ConnectedConnectorInfo, val endPointX: Float, val endPointY: Float, val angleOfAttachment: Float): ConnectorPointUp(slideId, connectorTransform, connectorPresetType, connectorModifiersList, startConnectedConnectorInfo)
            data class ExistingShape(val slideId: String, override val connectorTransform: TransformProtos.Transform, override val connectorPresetType: String, override val connectorModifiersList: List<Float>, override val startConnectedConnectorInfo: ConnectedConnectorInfo, val endConnectedConnectorInfo: ConnectedConnectorInfo): ConnectorPointUp(slideId, connectorTransform, connectorPresetType, connectorModifiersList, startConnectedConnectorInfo)
        }

        data class ConnectorPointDown(val slideId: String): BBox(slideId)
    }

    sealed class Slide(val currentSlideId: String) : ViewEventType() {
        data class Move(val slideId: String) : Slide(slideId)
        data class ZoomBegin(val slideId: String) : Slide(slideId)
        data class ZoomEnd(val slideId: String) : Slide(slideId)
        /**
         * The percent position defaults to 0.0f, 0.0f, and isInsideSlide defaults to true unless
         * the sender passes false.
         */
        data class SingleTapConfirmed(val xPer: Float = 0.0f, val yPer: Float = 0.0f, val slideId: String, val isInsideSlide : Boolean = true) : Slide(slideId)
        data class DoubleTapConfirmed(val slideId: String) : Slide(slideId)
        data class LongPressDown(val x: Float = 0.0f, val y: Float = 0.0f, val slideId: String) : Slide(slideId)
        data class LongPressAndDrag(val x: Float = 0.0f, val y: Float = 0.0f, val slideId: String) : Slide(slideId)
        data class LongPressDragUp(val x: Float = 0.0f, val y: Float = 0.0f, val slideId: String) : Slide(slideId)
        data class DragSelectionDown(val x: Float = 0.0f, val y: Float = 0.0f, val slideId: String) : Slide(slideId)
        data class DragSelectionMove(val x: Float = 0.0f, val y: Float = 0.0f, val slideId: String) : Slide(slideId)
        /**
         * A LinkedHashSet keeps each selected id once and in the order it was added.
         */
        data class DragSelectionUp(val x: Float = 0.0f, val y: Float = 0.0f, val selectedShape: LinkedHashSet<String>, val slideId: String) : Slide(slideId)
    }

    /**
     * Anchor events are not tied to a slide; Down is a singleton with no data, and the other cases
     * identify the anchor by anchorId.
     */
    sealed class Anchor: ViewEventType(){
        object Down: Anchor()
        data class EditingStarted(val anchorId: String):Anchor()
        data class EditingClosed(val anchorId: String): Anchor()
        data class EditAnchorPositionAndText(val posX: Float, val posY: Float, val title: String, val anchorId: String): Anchor()
    }

    sealed class SlideThumbnail: ViewEventType(){
        object SingleTapConfirmed: SlideThumbnail()
    }

    sealed class ImagePlaceHolder: ViewEventType(){
        data class SingleTapConfirmed(val placeHolderType: ShapeTouchListener.PlaceHolderType, val id: String): ImagePlaceHolder()
    }

    sealed class WhiteBoardLayout(): ViewEventType(){
        /**
         * UpdateBoardPosition and TriggerLiveBoardPosition have identical fields; being distinct
         * types is the only way a handler can tell them apart.
         */
        data class UpdateBoardPosition(val left: Float, val top: Float, val right: Float, val bottom: Float, val zoomScale: Float): WhiteBoardLayout()
        /**
         * Only left and top are given here; zoomScale falls back to 1.1f when the sender omits it.
         */
        data class NavigateToPosition(val left: Float, val top: Float,val zoomScale: Float = 1.1f): WhiteBoardLayout()
        /**
         * Carries only the zoom scale, with no bounds.
         */
        data class ReRenderCommentsLayout(val zoomScale: Float): WhiteBoardLayout()
        data class TriggerLiveBoardPosition(val left: Float, val top: Float, val right: Float, val bottom: Float, val zoomScale: Float): WhiteBoardLayout()
    }
}
