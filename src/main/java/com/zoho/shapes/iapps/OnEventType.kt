/*
 * Defines the closed set of events that shape editing and rendering exchange, as one sealed
 * hierarchy so a `when` over it can be exhaustive. OnFakeUpdate variants carry live, per-shape
 * property changes keyed by shapeId. OnEventEnded variants carry committed results, where
 * transform and connector maps can report several shapes at once. OnUndoRedoEvent variants pair
 * each new value with its old value and a shapeIndex, so one event holds what is needed to apply
 * the change in either direction.
 */
package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.renderer.SlideState
import com.zoho.shapes.util.ShapeObjectUtil

sealed class OnEventType {
    /**
     * when a new state of rendering is triggered because of shape update(s)
     */
    class OnTriggerNewState(val slideState: SlideState) : OnEventType()

    /**
     * when the bbox is going to update the shape's shape-object
     */
    sealed class OnFakeUpdate(open val shapeId: String) : OnEventType() {

        //real-time
        class UpdateShape(override val shapeId: String, val shapeObject: ShapeObject) : OnFakeUpdate(shapeId)
        /**
         * Each variant from here down carries only shapeId plus the one changed property, unlike
         * UpdateShape, which carries a whole ShapeObject.
         */
        class UpdateShapeRotation(override val shapeId: String, val rotation: Float) : OnFakeUpdate(shapeId)
        class UpdateShapeModifiers(override val shapeId: String, val modifiersList: List<Float>) : OnFakeUpdate(shapeId)
        /**
         * Bundles transform, preset type and modifiers into one event, so these connector values
         * arrive together rather than as separate updates.
         */
        class UpdateConnectorData(override val shapeId: String, val transform: Transform, val presetType: String, val modifiersList: List<Float>) : OnFakeUpdate(shapeId)

        class UpdateShapeTransform(override val shapeId: String, val transform: Transform) : OnFakeUpdate(shapeId)
        class UpdateStrokeColor(override val shapeId: String, val colorInt: Int) : OnFakeUpdate(shapeId)
        class UpdateStrokeWidth(override val shapeId: String, val strokeWidth: Float) : OnFakeUpdate(shapeId)
        class UpdateStrokeTransparency(override val shapeId: String, val transparency: Float) : OnFakeUpdate(shapeId)
        class UpdateFillColor(override val shapeId: String, val colorInt: Int) : OnFakeUpdate(shapeId)
        class UpdateFillTransparency(override val shapeId: String, val transparency: Float) : OnFakeUpdate(shapeId)
    }

    /**
     * when a shape is updated by BBox
     */
    sealed class OnEventEnded : OnEventType() {
        //when selection ends
        class UpdateShapeTransform(val updatedTransformMap: Map<String, Transform>,
                                   val updatedConnectorData: Map<String, ConnectorData>) : OnEventEnded()

        /**
         * Carries a connector data map alongside the single shape's modifiers, so one event can
         * report connector changes as well.
         */
        class UpdateShapeModifiers(val shapeId: String, val modifiersList: List<Float>,
                                   val updatedConnectorData: Map<String, ConnectorData>) : OnEventEnded()

        class UpdateConnector(val shapeId: String, val newConnectorData: ConnectorData) : OnEventEnded()
    }

    /**
     * A payload-free singleton, so receivers match it with `is` or identity, and every use shares
     * the one instance.
     */
    object OnUpdateBBox : OnEventType()

    /**
     * Subclasses redeclare shapeId and shapeIndex with override val and pass the same values to
     * this constructor, so both views agree.
     */
    sealed class OnUndoRedoEvent(open val shapeId: String, open val shapeIndex: Int) : OnEventType() {

        /**
         * shapeId is read from the new shape object at construction, not from the old one.
         */
        class UpdateSelectedShape(val newShapeObject: ShapeObject, val oldShapeObject: ShapeObject, override val shapeIndex: Int) :
            OnUndoRedoEvent(ShapeObjectUtil.getShapeId(newShapeObject), shapeIndex)

        class UpdateShapeTransform(override val shapeId: String, override val shapeIndex: Int, val newTransform: Transform,
                                   val oldTransform: Transform) : OnUndoRedoEvent(shapeId, shapeIndex)

        class UpdateShapeModifiers(override val shapeId: String,
                                   override val shapeIndex: Int,
                                   val newModifiersList: List<Float>,
                                   val oldModifiersList: List<Float>) :
            OnUndoRedoEvent(shapeId, shapeIndex)

        class UpdateConnector(override val shapeId: String, override val shapeIndex: Int, val newConnectorData: ConnectorData,
                              val oldConnectorData: ConnectorData) : OnUndoRedoEvent(shapeId, shapeIndex)

        /**
         * Insert and delete keep the full shape object with its index, so undo of either has what
         * it needs to reverse it.
         */
        class InsertSelectedShape(val shapeObject: ShapeObject, override val shapeIndex: Int) :
            OnUndoRedoEvent(ShapeObjectUtil.getShapeId(shapeObject), shapeIndex)

        class DeleteSelectedShape(val shapeObject: ShapeObject, override val shapeIndex: Int) :
            OnUndoRedoEvent(ShapeObjectUtil.getShapeId(shapeObject), shapeIndex)
    }
}
