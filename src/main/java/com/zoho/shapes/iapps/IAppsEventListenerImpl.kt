/*
 * Keeps an editable list of shape objects in step with the slide renderer's views, and records
 * each committed edit so it can be undone and redone. Every action goes through performEvent,
 * which sends it one of five ways: fake updates change only views, ended gestures become undoable
 * events, new states re-render the slide, box updates refresh the bounding box, and undo/redo
 * events change both view and model. Shapes are addressed by their index in shapesList, which has
 * to match the order of views in the editor container. The public edit methods build a list of
 * undo/redo events, apply each one through performEvent and hand the same list to the
 * UndoRedoStore. slideRenderer has to be assigned before any method that touches views is called.
 */
package com.zoho.shapes.iapps

import Show.Fields

import com.zoho.shapes.ShapeApi
import com.zoho.shapes.ShapeNodeTypeProtos.ShapeNodeType
import com.zoho.shapes.ShapeObjectProtos.ShapeObject
import com.zoho.shapes.TransformProtos.Transform
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectedConnectorInfo
import com.zoho.shapes.editor.bboxView.bboxConnectorView.ConnectorData
import com.zoho.shapes.editor.renderer.CreateSlideState
import com.zoho.shapes.editor.renderer.SlideRenderer
import com.zoho.shapes.util.ShapeObjectUtil
import com.zoho.shapes.view.BaseShapeView
import com.zoho.shapes.view.ConnectorView
import com.zoho.shapes.view.ShapeView

import java.util.ArrayList
import java.util.EmptyStackException

import kotlin.math.roundToInt

/**
 * Edits happen in place on shapesList, the list the caller passes in and reads through the
 * interface property, so the caller sees every change. isSnapEnabled is fixed at construction and
 * copied into every slide state this class builds.
 */
internal class IAppsEventListenerImpl(
    override val shapesList: MutableList<ShapeObject>,
    private val shapeApi: ShapeApi,
    private val isSnapEnabled: Boolean = false
) : IAppsEventListener {
    /**
     * Optional listener. When it is null, selection and undo/redo notifications are skipped with
     * no error.
     */
    private var selectedShapeListCallback: SelectedShapeListCallback? = null
    /**
     * Holds the event lists recorded by newOperationPerformed. It is the only source of the lists
     * replayed by performUndoOperation and performRedoOperation.
     */
    private val undoRedoStore = UndoRedoStore()
    /**
     * It is lateinit, so calling any method that uses it before assignment throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var slideRenderer: SlideRenderer

    /***
     * this method inserts the newly created shape into the view(editorContainer)
     */
    fun insertNewShape(shapeObject: ShapeObject, shapeIndex: Int = shapesList.size) {
        // The default index, shapesList.size, appends the shape: with 3 shapes it goes in at index
        // 3. An index in the middle shifts the later shapes up by one.
        val undoRedoEvent = OnEventType.OnUndoRedoEvent.InsertSelectedShape(shapeObject, shapeIndex)
        val undoRedoEventList = listOf(undoRedoEvent)
        undoRedoEventList.forEach {
            performEvent(it)
        }

        // After the insert, the slide is re-rendered with only the new shape selected, so the
        // selection callback reports just that shape.
        performEvent(
            OnEventType.OnTriggerNewState(
                slideState = CreateSlideState.getSlideState(
                    slideId = "TEST",
                    selectedShapeIds = setOf(ShapeObjectUtil.getShapeId(shapeObject)),
                    isSnapEnabled = isSnapEnabled,
                )
            )
        )
        // The event is recorded only after it has been applied, so the store never holds an insert
        // that did not run.
        undoRedoStore.newOperationPerformed(
            undoRedoEventList = undoRedoEventList
        )
    }

    /**
     * Position and size are compared after rounding to whole numbers, so sub-unit drift does not
     * count as a change. For example, width 99.6 vs 100.4 rounds to 100 and 100. Rotation is not
     * compared at all. Flips, preset type, modifiers and both endpoint attachments (shape id and
     * connector index) must match exactly.
     */
    private fun isConnectorDataUpdated(oldConnectorData: ConnectorData, newConnectorData: ConnectorData): Boolean {
        return oldConnectorData.left.roundToInt() != newConnectorData.left.roundToInt() ||
                oldConnectorData.top.roundToInt() != newConnectorData.top.roundToInt() ||
                oldConnectorData.width.roundToInt() != newConnectorData.width.roundToInt() ||
                oldConnectorData.height.roundToInt() != newConnectorData.height.roundToInt() ||
                oldConnectorData.flipH != newConnectorData.flipH ||
                oldConnectorData.flipV != newConnectorData.flipV ||
                isModifiersUpdated(oldConnectorData.modifierList, newConnectorData.modifierList) ||
                oldConnectorData.presetType != newConnectorData.presetType ||
                oldConnectorData.startConnectedConnectorInfo.shapeId != newConnectorData.startConnectedConnectorInfo.shapeId ||
                oldConnectorData.startConnectedConnectorInfo.connectorIndex != newConnectorData.startConnectedConnectorInfo.connectorIndex ||
                oldConnectorData.endConnectedConnectorInfo.shapeId != newConnectorData.endConnectedConnectorInfo.shapeId ||
                oldConnectorData.endConnectedConnectorInfo.connectorIndex != newConnectorData.endConnectedConnectorInfo.connectorIndex

    }

    /**
     * Lists of different length always count as changed. Otherwise the lists are compared element
     * by element with exact float equality, stopping at the first mismatch. Two empty lists count
     * as unchanged.
     */
    private fun isModifiersUpdated(oldModifiers: List<Float>, newModifiers: List<Float>): Boolean {
        return if (oldModifiers.size != newModifiers.size) {
            true
        } else {
            var isModified = false
            for (i in oldModifiers.indices) {
                if (oldModifiers[i].toFloat() != newModifiers[i].toFloat()) {
                    isModified = true
                    break
                }
            }
            isModified
        }
    }

    /**
     * Uses the same rounding rule as the connector check. Left 10.2 vs 10.4 rounds to 10 and 10,
     * so that alone is no change, while 10.4 vs 10.6 rounds to 10 and 11, which is a change.
     * rotAngle and rotate are compared exactly. roundToInt throws on NaN.
     */
    private fun isTransformUpdated(oldTransform: Transform, newTransform: Transform): Boolean {
        return oldTransform.pos.left.roundToInt() != newTransform.pos.left.roundToInt() ||
                oldTransform.pos.top.roundToInt() != newTransform.pos.top.roundToInt() ||
                oldTransform.dim.width.roundToInt() != newTransform.dim.width.roundToInt() ||
                oldTransform.dim.height.roundToInt() != newTransform.dim.height.roundToInt() ||
                oldTransform.fliph != newTransform.fliph ||
                oldTransform.flipv != newTransform.flipv ||
                oldTransform.rotAngle != newTransform.rotAngle ||
                oldTransform.rotate != newTransform.rotate
    }

    /**
     * Turns the end of a gesture into one undoable step. It compares the final values with the
     * current model, records only what differs, then applies those events and refreshes the
     * bounding box. The previous values are read from shapesList before anything is applied, so
     * they hold the state before the gesture.
     */
    private fun performOnEventEnded(onEventEnded: OnEventType.OnEventEnded) {
        val undoRedoEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        when (onEventEnded) {
            is OnEventType.OnEventEnded.UpdateShapeModifiers -> {
                // Plain shapes keep modifiers under shape props and connectors under connector
                // props. Every type other than SHAPE is read as a connector.
                val shapeIndex = getShapeIndex(onEventEnded.shapeId)
                val currentShapeModifiers = if (shapesList[shapeIndex].type == ShapeNodeType.SHAPE)
                    shapesList[shapeIndex].shape.props.geom.preset.modifiersList
                else
                    shapesList[shapeIndex].connector.props.geom.preset.modifiersList
                // If the handle was released without a net change, nothing is recorded, and
                // attached connectors are not checked either.
                if (isModifiersUpdated(currentShapeModifiers, onEventEnded.modifiersList)) {
                    val updateShapeModifiers = OnEventType.OnUndoRedoEvent.UpdateShapeModifiers(
                        shapeId = onEventEnded.shapeId,
                        newModifiersList = onEventEnded.modifiersList,
                        shapeIndex = shapeIndex,
                        previousModifiersList = if (shapesList[shapeIndex].type == ShapeNodeType.SHAPE)
                            shapesList[shapeIndex].shape.props.geom.preset.modifiersList
                        else
                            shapesList[shapeIndex].connector.props.geom.preset.modifiersList
                    )
                    undoRedoEventList.add(updateShapeModifiers)

                    // Connectors attached to the reshaped shape may have moved with it. Each one
                    // is added only if its data differs from the model.
                    onEventEnded.updatedConnectorData.entries.forEach { connectorMap ->
                        updateUndoRedoListWithConnectorData(undoRedoEventList, connectorMap.key, connectorMap.value)
                    }
                }
            }

            is OnEventType.OnEventEnded.UpdateShapeTransform -> {
                // Set when at least one shape in the map really changed. It decides whether
                // connector data is considered at all.
                var isTransformUpdated = false

                //this loop will iterate and populate undoRedo event list with shape transform data
                onEventEnded.updatedTransformMap.entries.forEach { transformMap ->
                    val shapeIndex = getShapeIndex(transformMap.key)
                    // The !! means every shape in the map must have a transform, or a
                    // NullPointerException is thrown.
                    val currentTransform =
                        ShapeObjectUtil.getTransform(shapesList[shapeIndex])!!

                    if (isTransformUpdated(currentTransform, transformMap.value)) {
                        isTransformUpdated = true
                        val transformEvent = OnEventType.OnUndoRedoEvent.UpdateShapeTransform(
                            shapeId = transformMap.key,
                            newTransform = transformMap.value,
                            shapeIndex = shapeIndex,
                            previousTransform = currentTransform
                        )

                        undoRedoEventList.add(transformEvent)
                    }
                }

                //this loop will iterate and populate undoRedo event list with connector data
                if (isTransformUpdated) {
                    // Connectors are skipped when no shape moved, so a drag that ends where it
                    // started leaves no connector events.
                    onEventEnded.updatedConnectorData.entries.forEach { connectorMap ->
                        updateUndoRedoListWithConnectorData(undoRedoEventList, connectorMap.key, connectorMap.value)
                    }
                }
            }

            is OnEventType.OnEventEnded.UpdateConnector -> {
                // A direct connector edit is compared with the model in the same way, so an
                // unchanged connector adds nothing.
                updateUndoRedoListWithConnectorData(undoRedoEventList, onEventEnded.shapeId, onEventEnded.newConnectorData)
            }
        }

        //populate undo redo store with latest undoRedo event
        undoRedoStore.newOperationPerformed(undoRedoEventList = undoRedoEventList)

        //now perform the event on ended event
        undoRedoEventList.forEach {
            // Each event goes back through performEvent, so the selection callback's
            // onUndoRedoEvent fires for every applied change.
            performEvent(it)
        }

        //now perform delayed bBox view update
        performEvent(OnEventType.OnUpdateBBox)
    }

    /**
     * Changes only the on-screen view, for live feedback during a gesture. It does not touch
     * shapesList or the undo store, so the model keeps the old values until an ended event or
     * undo/redo event commits them.
     */
    private fun performOnFakeUpdate(onFakeUpdate: OnEventType.OnFakeUpdate) {

        when (onFakeUpdate) {
            is OnEventType.OnFakeUpdate.UpdateShapeTransform -> {
                // getShapeByID is always called here with false as its second argument. The !!
                // throws if no view has this id.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                // The transform is pushed one property at a time. rotate is not pushed, only
                // rotAngle.
                shapeView.fakeUpdateShapeLeft(onFakeUpdate.transform.pos.left)
                shapeView.fakeUpdateShapeTop(onFakeUpdate.transform.pos.top)
                shapeView.fakeUpdateWidth(onFakeUpdate.transform.dim.width)
                shapeView.fakeUpdateHeight(onFakeUpdate.transform.dim.height)
                shapeView.fakeUpdateFlipH(onFakeUpdate.transform.fliph)
                shapeView.fakeUpdateFlipV(onFakeUpdate.transform.flipv)
                shapeView.fakeUpdateRotation(onFakeUpdate.transform.rotAngle)
            }

            is OnEventType.OnFakeUpdate.UpdateShapeRotation -> {
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateRotation(onFakeUpdate.rotation)
            }

            is OnEventType.OnFakeUpdate.UpdateShapeModifiers -> {
                // This is the only branch that accepts a missing view. If the view is null or
                // neither a ShapeView nor a ConnectorView, the call does nothing.
                val shapeView: BaseShapeView<*>? = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)
                if (shapeView is ShapeView) {
                    shapeView.fakeUpdateModifiers(onFakeUpdate.modifiersList)
                } else if (shapeView is ConnectorView) {
                    shapeView.fakeUpdateModifiers(onFakeUpdate.modifiersList)
                }
            }

            is OnEventType.OnFakeUpdate.UpdateConnectorData -> {
                // The cast throws ClassCastException if the id names a non-connector view or no
                // view.
                val connectorView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false) as ConnectorView
                // The modifiers are passed as a new ArrayList built from the event's list.
                connectorView.fakeUpdateConnectorData(
                    onFakeUpdate.transform.pos.left,
                    onFakeUpdate.transform.pos.top,
                    onFakeUpdate.transform.dim.width,
                    onFakeUpdate.transform.dim.height,
                    onFakeUpdate.transform.fliph,
                    onFakeUpdate.transform.flipv,
                    onFakeUpdate.transform.rotAngle,
                    onFakeUpdate.presetType,
                    ArrayList(onFakeUpdate.modifiersList)
                )
            }

            is OnEventType.OnFakeUpdate.UpdateFillTransparency -> {
                // Fill transparency goes only to the view. The model is updated only if a later
                // event writes it.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateFillTransparency(onFakeUpdate.transparency)
            }

            is OnEventType.OnFakeUpdate.UpdateFillColor -> {
                // Only the view's fill color changes. shapesList keeps the old color.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateFillColor(onFakeUpdate.colorInt)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeTransparency -> {
                // Only the view's stroke transparency changes. shapesList keeps the old value.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateStrokeTransparency(onFakeUpdate.transparency)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeColor -> {
                // Only the view's stroke color changes. shapesList keeps the old color.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateStrokeColor(onFakeUpdate.colorInt)
            }

            is OnEventType.OnFakeUpdate.UpdateStrokeWidth -> {
                // Only the view's stroke width changes. shapesList keeps the old width.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.fakeUpdateStrokeWidth(onFakeUpdate.strokeWidth)
            }

            is OnEventType.OnFakeUpdate.UpdateShape -> {
                // Replaces the whole object shown by the view and redraws it, while shapesList
                // keeps the old object.
                val shapeView = slideRenderer.getShapeByID(onFakeUpdate.shapeId, false)!!
                shapeView.setShapeObject(onFakeUpdate.shapeObject)
                shapeView.reRender()
            }
        }
    }

    /**
     * Applies a committed change to both the view and shapesList at the stored index. Undo and
     * redo replay events through this same path, so an index here must still point at the same
     * shape when the event is replayed.
     */
    private fun performOnUndoRedoEvent(onUndoRedoEvent: OnEventType.OnUndoRedoEvent) {
        when (onUndoRedoEvent) {
            is OnEventType.OnUndoRedoEvent.DeleteSelectedShape -> {
                // The view is removed before the list entry, and both use the same index, which
                // keeps the two orders aligned.
                slideRenderer.deleteViewFromEditorContainer(onUndoRedoEvent.shapeIndex)
                shapesList.removeAt(onUndoRedoEvent.shapeIndex)
            }

            is OnEventType.OnUndoRedoEvent.InsertSelectedShape -> {
                // A fresh view is built from the stored object, so re-inserting after an undo
                // rebuilds the view rather than reusing the old one.
                slideRenderer.addViewToEditorContainer(
                    shapeApi.getShapeView(onUndoRedoEvent.shapeObject),
                    onUndoRedoEvent.shapeIndex
                )
                shapesList.add(onUndoRedoEvent.shapeIndex, onUndoRedoEvent.shapeObject)
            }

            is OnEventType.OnUndoRedoEvent.UpdateSelectedShape -> {
                // The !! throws if the renderer has no view at this index.
                val shapeView = slideRenderer.getShapeByIndex(onUndoRedoEvent.shapeIndex)!!
                shapeView.setShapeObject(onUndoRedoEvent.newShapeObject)
                shapeView.reRender()
                // The model entry is swapped for the new object after the view has re-rendered,
                // keeping both in step.
                shapesList[onUndoRedoEvent.shapeIndex] = onUndoRedoEvent.newShapeObject
            }

            is OnEventType.OnUndoRedoEvent.UpdateShapeModifiers -> {
                // The view is updated first through a fake update, then the same modifiers are
                // written into the model.
                performEvent(
                    OnEventType.OnFakeUpdate.UpdateShapeModifiers(
                        shapeId = onUndoRedoEvent.shapeId,
                        modifiersList = onUndoRedoEvent.newModifiersList
                    )
                )

                val shapeObjectBuilder = shapesList[onUndoRedoEvent.shapeIndex].toBuilder()

                // The existing modifiers are cleared before the new ones are added. Without
                // clearing, addAllModifiers would append, so [0.5] plus [0.3] would give [0.5,
                // 0.3].
                ShapeObjectUtil.getShapeProps(shapeObjectBuilder).geomBuilder.presetBuilder.clearModifiers()
                ShapeObjectUtil.getShapeProps(shapeObjectBuilder).geomBuilder.presetBuilder.addAllModifiers(onUndoRedoEvent.newModifiersList)

                shapesList[onUndoRedoEvent.shapeIndex] = shapeObjectBuilder.build()
            }

            is OnEventType.OnUndoRedoEvent.UpdateShapeTransform -> {
                performEvent(
                    OnEventType.OnFakeUpdate.UpdateShapeTransform(
                        shapeId = onUndoRedoEvent.shapeId,
                        transform = onUndoRedoEvent.newTransform
                    )
                )

                val shapeObjectBuilder = shapesList[onUndoRedoEvent.shapeIndex].toBuilder()
                // The whole transform is replaced, including flips and rotation, so the event must
                // carry every field it wants to keep.
                ShapeObjectUtil.getShapeProps(shapeObjectBuilder).transform = onUndoRedoEvent.newTransform

                shapesList[onUndoRedoEvent.shapeIndex] = shapeObjectBuilder.build()
            }

            is OnEventType.OnUndoRedoEvent.UpdateConnector -> {

                // Rebuilds a Transform from the connector data. rotate is the rotation cut toward
                // zero, so 45.9 gives 45 and -10.7 gives -10.
                val transformBuilder = Transform.newBuilder()
                transformBuilder.posBuilder.left = onUndoRedoEvent.newConnectorData.left
                transformBuilder.posBuilder.top = onUndoRedoEvent.newConnectorData.top
                transformBuilder.dimBuilder.width = onUndoRedoEvent.newConnectorData.width
                transformBuilder.dimBuilder.height = onUndoRedoEvent.newConnectorData.height
                transformBuilder.fliph = onUndoRedoEvent.newConnectorData.flipH
                transformBuilder.flipv = onUndoRedoEvent.newConnectorData.flipV
                transformBuilder.rotAngle = onUndoRedoEvent.newConnectorData.rotation
                transformBuilder.rotate = onUndoRedoEvent.newConnectorData.rotation.toInt()
                val newTransform = transformBuilder.build()

                val shapeObjectBuilder = shapesList[onUndoRedoEvent.shapeIndex].toBuilder()
                shapeObjectBuilder.connectorBuilder.propsBuilder.transform = newTransform

                // Clearing first stops the new modifiers from being appended to the old ones.
                shapeObjectBuilder.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.clearModifiers()
                shapeObjectBuilder.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.addAllModifiers(onUndoRedoEvent.newConnectorData.modifierList)

                // The endpoint attachments are written to the model so that a later event sees the
                // connector attached where this event says.
                shapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.id = onUndoRedoEvent.newConnectorData.startConnectedConnectorInfo.shapeId
                shapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.startBuilder.index = onUndoRedoEvent.newConnectorData.startConnectedConnectorInfo.connectorIndex

                shapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.endBuilder.id = onUndoRedoEvent.newConnectorData.endConnectedConnectorInfo.shapeId
                shapeObjectBuilder.connectorBuilder.nvOPropsBuilder.nvODPropsBuilder.endBuilder.index =
                    onUndoRedoEvent.newConnectorData.endConnectedConnectorInfo.connectorIndex

                // The preset arrives as a string and is turned back into the enum. Unknown names
                // fall back to ELBOW_CONNECTOR3.
                shapeObjectBuilder.connectorBuilder.propsBuilder.geomBuilder.presetBuilder.type =
                    getShapeGeometryType(onUndoRedoEvent.newConnectorData.presetType)

                // The model is updated before the view, because the view is then loaded from
                // shapesList itself.
                shapesList[onUndoRedoEvent.shapeIndex] = shapeObjectBuilder.build()

                // Unlike the fake updates, the lookup here passes true. The cast throws if the
                // view is not a ConnectorView.
                val connectorView =
                    slideRenderer.getShapeByID(onUndoRedoEvent.shapeId, true) as ConnectorView
                connectorView.setShapeObject(shapesList[onUndoRedoEvent.shapeIndex])
                connectorView.reRender()
            }
        }
    }

    /**
     * Matches the string against the toString of nine known presets. Anything else, including an
     * empty string, becomes ELBOW_CONNECTOR3. Adding a new connector preset needs a branch here,
     * or it is quietly stored as ELBOW_CONNECTOR3.
     */
    private fun getShapeGeometryType(type: String): Fields.GeometryField.PresetShapeGeometry {
        return when (type) {
            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2.toString() -> Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR2
            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3.toString() -> Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3
            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4.toString() -> Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR4
            Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5.toString() -> Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR5
            Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2.toString() -> Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR2
            Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3.toString() -> Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR3
            Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4.toString() -> Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR4
            Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5.toString() -> Fields.GeometryField.PresetShapeGeometry.CURVED_CONNECTOR5
            Fields.GeometryField.PresetShapeGeometry.LINE.toString() -> Fields.GeometryField.PresetShapeGeometry.LINE
            else -> Fields.GeometryField.PresetShapeGeometry.ELBOW_CONNECTOR3
        }
    }

    /**
     * Adds an UpdateConnector event only when the incoming data differs from the model under
     * isConnectorDataUpdated. The old values are kept in the event so the change can be reversed.
     */
    private fun updateUndoRedoListWithConnectorData(
        undoRedoEventList: ArrayList<OnEventType.OnUndoRedoEvent>,
        shapeId: String,
        connectorData: ConnectorData,
    ) {
        val shapeIndex = getShapeIndex(shapeId)
        // Unlike the shape-transform branch, there is no !! here, so the nullability of
        // getTransform's result is left to its signature.
        val currentTransform =
            ShapeObjectUtil.getTransform(shapesList[shapeIndex])
        // Snapshots the connector's current model state in the same shape as the incoming data, so
        // the two can be compared field by field. The preset is turned into its enum name so it
        // compares as a string.
        val currentConnectorData = ConnectorData(
            left = currentTransform.pos.left,
            top = currentTransform.pos.top,
            width = currentTransform.dim.width,
            height = currentTransform.dim.height,
            flipH = currentTransform.fliph,
            flipV = currentTransform.flipv,
            rotation = currentTransform.rotAngle,
            presetType = shapesList[shapeIndex].connector.props.geom.preset.type.toString(),
            modifierList = shapesList[shapeIndex].connector.props.geom.preset.modifiersList,
            startConnectedConnectorInfo = ConnectedConnectorInfo(
                shapeId = shapesList[shapeIndex].connector.nvOProps.nvODProps.start.id,
                connectorIndex = shapesList[shapeIndex].connector.nvOProps.nvODProps.start.index
            ),
            endConnectedConnectorInfo = ConnectedConnectorInfo(
                shapeId = shapesList[shapeIndex].connector.nvOProps.nvODProps.end.id,
                connectorIndex = shapesList[shapeIndex].connector.nvOProps.nvODProps.end.index
            )
        )
        // An unchanged connector adds nothing, so a gesture that leaves every connector in place
        // records no connector events.
        if (isConnectorDataUpdated(currentConnectorData, connectorData)) {
            val updateConnectorEvent = OnEventType.OnUndoRedoEvent.UpdateConnector(
                shapeId = shapeId,
                shapeIndex = shapeIndex,
                newConnectorData = connectorData,
                previousConnectorData = currentConnectorData
            )
            undoRedoEventList.add(updateConnectorEvent)
        }
    }

    /***
     * this method de selects all the selected shapes from the view(editorContainer)
     */
    fun deSelectAllShapes() {
        // Re-renders with an empty selection. This is not recorded in the undo store, and the
        // callback then reports an empty list.
        performEvent(
            OnEventType.OnTriggerNewState(
                slideState = CreateSlideState.getSlideState(
                    slideId = "TEST",
                    selectedShapeIds = setOf(),
                    isSnapEnabled = isSnapEnabled,
                )
            )
        )
    }

    /***
     * this method removes all the shapes from the view(editorContainer)
     */
    fun deleteAllShapes() {
        // Builds one delete event per index reported by the renderer, capturing each shape object
        // so undo can re-insert it at the same index.
        val undoRedoEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        slideRenderer.indicesOfAllShapesList().forEach { shapeIndex ->
            undoRedoEventList.add(
                OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                    shapesList[shapeIndex],
                    shapeIndex
                )
            )
        }

        // Applies each delete in the order the renderer listed the indices.
        undoRedoEventList.forEach {
            performEvent(it)
        }
        // Clearing the selection after deleting makes the re-render and callback show no selected
        // shapes.
        deSelectAllShapes()

        // The whole batch is recorded as one operation, so a single undo covers all the deleted
        // shapes.
        undoRedoStore.newOperationPerformed(
            undoRedoEventList = undoRedoEventList
        )
    }

    /***
     * this method removes selected shapes from the view(editorContainer)
     */
    fun deleteSelectedShapes() {
        // Same as deleteAllShapes, but only for the selected indices. Each event captures the
        // shape object and its index.
        val undoRedoEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        slideRenderer.indicesOfSelectedShapesList().forEach { shapeIndex ->
            undoRedoEventList.add(
                OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                    shapesList[shapeIndex],
                    shapeIndex
                )
            )
        }

        undoRedoEventList.forEach {
            performEvent(it)
        }
        // Nothing stays selected after a delete, so the selection is cleared and the callback gets
        // an empty list.
        deSelectAllShapes()

        // All the deletes are stored as one undoable step.
        undoRedoStore.newOperationPerformed(
            undoRedoEventList = undoRedoEventList
        )
    }

    /***
     * this method will update the fill color of the selected shape without rendering the shapes
     */
    fun fakeUpdateFillColor(colorInt: Int) {
        // The name says ids, but these are indices into shapesList. Each one is turned into a
        // shape id, which must not be null because of the !!.
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateFillColor(shapeId, colorInt))
        }
    }

    /***
     * this method will update the fill transparency of the selected shape without rendering the shapes
     */
    fun fakeUpdateFillTransparency(transparency: Float) {
        // Uses the same index-to-id step as the fill color method. The view changes, but the model
        // and the undo history do not.
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateFillTransparency(shapeId, transparency))
        }
    }

    /***
     * this method will accept changed list of selected shape objects then it render the shapes without change in state
     * @throws ShapeIdMisMatchException
     * @throws ShapeCountMisMatchException
     */
    @Throws(ShapeIdMisMatchException::class, ShapeCountMisMatchException::class)
    fun fakeUpdateSelectedShapes(newShapesList: List<ShapeObject>) {
        // The count check comes first, so a list with a different length is rejected before any
        // view changes. For example, 2 selected shapes and 3 new objects throws
        // ShapeCountMisMatchException(3, 2).
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        if (newShapesList.size != selectedShapeIds.size) {
            throw ShapeCountMisMatchException(newShapesList.size, selectedShapeIds.size)
        }

        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])
            // New objects are matched by shape id, not by position. If an id appears twice, the
            // first match wins.
            val shapeObject = newShapesList.firstOrNull { shapeId == ShapeObjectUtil.getShapeId(it) }
                ?: throw ShapeIdMisMatchException(shapeId = shapeId!!)
            // This fake update goes straight to performOnFakeUpdate, so the model and the undo
            // store stay unchanged.
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateShape(shapeId!!, shapeObject))
        }
    }

    /***
     * this method will update the stroke color of the selected shape without rendering the shapes
     */
    fun fakeUpdateStrokeColor(colorInt: Int) {
        // Each selected index is turned into a shape id and only that view's stroke color changes.
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateStrokeColor(shapeId, colorInt))
        }
    }

    /***
     * this method will update the stroke transparency of the selected shape without rendering the shapes
     */
    fun fakeUpdateStrokeTransparency(transparency: Float) {
        // The stroke transparency is pushed to each selected view. The model keeps its old value.
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateStrokeTransparency(shapeId, transparency))
        }
    }

    /**
     * Applies a live stroke width to each selected view by shape id, without touching the model or
     * the undo history.
     */
    fun fakeUpdateStrokeWidth(strokeWidth: Float) {
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])!!
            performOnFakeUpdate(OnEventType.OnFakeUpdate.UpdateStrokeWidth(shapeId, strokeWidth))
        }
    }

    /***
     * this method will return a list of selected shape objects
     */
    fun getSelectedShapesList(): List<ShapeObject> {
        // The order follows the renderer's selection indices, not the order of shapesList.
        return slideRenderer.indicesOfSelectedShapesList().map {
            shapesList[it]
        }
    }

    fun isSnapEnabled(): Boolean {
        return isSnapEnabled
    }

    /**
     * The checks run in a fixed order, and anything that is not a fake update, ended event, new
     * state or box update is cast to OnUndoRedoEvent. A new OnEventType subtype must get its own
     * branch, or the cast throws ClassCastException.
     */
    override fun performEvent(onEventType: OnEventType) {
        //First check event type is onFakeEvent or not.
        if (onEventType is OnEventType.OnFakeUpdate) {
            performOnFakeUpdate(onEventType)
            return
        }

        //Now check for OnEventEnded event
        if (onEventType is OnEventType.OnEventEnded) {
            performOnEventEnded(onEventType)
            return
        }

        if (onEventType is OnEventType.OnTriggerNewState) {
            // The selection callback is sent after rendering, so getSelectedShapesList reads the
            // new selection.
            slideRenderer.renderSlide(onEventType.slideState, isRendering = true)

            //update callback about new shape list selection
            selectedShapeListCallback?.onShapesSelected(shapesList = getSelectedShapesList())

        } else {
            if(onEventType == OnEventType.OnUpdateBBox){
                slideRenderer.updateBBox()
            } else{
                val undoRedoEvent = onEventType as OnEventType.OnUndoRedoEvent
                performOnUndoRedoEvent(undoRedoEvent)
                // The callback runs after the event has been applied, so shapesList already holds
                // the new values.
                selectedShapeListCallback?.onUndoRedoEvent(undoRedoEvent)
            }
        }
    }

    /**
     * this api will perform a redo operation on the slide renderer
     * @throws EmptyStackException
     */
    @Throws(EmptyStackException::class)
    fun performRedoOperation() {
        // Each returned event is replayed through performEvent. The method is declared to throw
        // EmptyStackException.
        val redoOperation = undoRedoStore.performRedoOperation()
        redoOperation.forEach {
            performEvent(it)
        }

        //now perform delayed bBox view update
        performEvent(OnEventType.OnUpdateBBox)
    }

    /**
     * this api will perform an undo operation on the slide renderer
     * @throws EmptyStackException
     */
    @Throws(EmptyStackException::class)
    fun performUndoOperation() {
        // Replays the store's undo list through the same dispatch as a redo, then refreshes the
        // bounding box once at the end.
        val undoOperation = undoRedoStore.performUndoOperation()
        undoOperation.forEach {
            performEvent(it)
        }

        //now perform delayed bBox view update
        performEvent(OnEventType.OnUpdateBBox)
    }

    /***
     * this method is used to register for selected shapes callback
     * @param selectedShapeListCallback
     */
    fun setSelectedShapesListCallback(selectedShapeListCallback: SelectedShapeListCallback) {
        // Only one listener is kept. Registering again replaces the previous one.
        this.selectedShapeListCallback = selectedShapeListCallback
    }

    /***
     * this method will accept changed list of shape objects then it render the shapes with change in state
     * @throws ShapeIdMisMatchException
     * @throws ShapeCountMisMatchException
     */
    @Throws(ShapeIdMisMatchException::class, ShapeCountMisMatchException::class)
    fun updateSelectedShapes(newShapesList: List<ShapeObject>) {
        // Rejects a list whose size does not match the selection before any change is made.
        val selectedShapeIds = slideRenderer.indicesOfSelectedShapesList()
        if (newShapesList.size != selectedShapeIds.size) {
            throw ShapeCountMisMatchException(newShapesList.size, selectedShapeIds.size)
        }
        // All events are built before any is applied, so a missing id throws
        // ShapeIdMisMatchException with nothing changed. Each event keeps the old object so it can
        // be undone.
        val undoRedoEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        selectedShapeIds.forEach { shapeIndex ->
            val shapeId = ShapeObjectUtil.getShapeId(shapesList[shapeIndex])
            val newShape = newShapesList.firstOrNull { shapeId == ShapeObjectUtil.getShapeId(it) }
                ?: throw ShapeIdMisMatchException(shapeId = shapeId!!)
            val previousShape = shapesList[shapeIndex]
            val updateSelectedShape = OnEventType.OnUndoRedoEvent.UpdateSelectedShape(newShape, previousShape, shapeIndex)
            undoRedoEventList.add(updateSelectedShape)
        }

        // Each replacement updates the view and shapesList, and the callback fires once per shape.
        undoRedoEventList.forEach {
            performEvent(it)
        }

        // The replacements are stored as one operation, so a single undo restores every selected
        // shape.
        undoRedoStore.newOperationPerformed(
            undoRedoEventList = undoRedoEventList
        )
    }
}
