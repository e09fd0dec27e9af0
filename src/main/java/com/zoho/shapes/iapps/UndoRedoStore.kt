/*
 * Records each editing operation as the list of events that reverses it, so undo and redo can
 * replay stored lists. newOperationPerformed inverts the forward events onto undoStack and clears
 * redoStack. performUndoOperation pops a list for the caller to apply and pushes its inverse onto
 * redoStack, and performRedoOperation does the opposite without clearing anything. Each list is
 * re-inverted whenever it moves between the stacks.
 */
package com.zoho.shapes.iapps

import java.util.Stack

/**
 * Keeps the undo and redo stacks of event lists.
 */
internal class UndoRedoStore {
    /**
     * The top entry is the event list that undoes the latest operation; the top of redoStack
     * re-applies the latest undone one.
     */
    private val undoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()
    private val redoStack = Stack<List<OnEventType.OnUndoRedoEvent>>()

    private fun addToRedoStack(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>): Boolean {
        return redoStack.add(undoRedoEventList)
    }

    /**
     * isNewOperation is true only from newOperationPerformed; a redo passes false so the remaining
     * redo history survives.
     */
    private fun addToUndoStack(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>, isNewOperation: Boolean) {
        undoStack.add(undoRedoEventList)
        //whenever new operation is performed, reset the redoStack
        if (isNewOperation)
            redoStack.clear()
    }

    /**
     * When undo or redo operation are performed, inverse event list is used to complete / aka revert the operation
     */
    private fun getInverseEventList(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>): List<OnEventType.OnUndoRedoEvent> {
        // Entries are inserted at index 0, so the output is reversed: events [A, B, C] give
        // [inverse C, inverse B, inverse A], which undoes the last change first. Insert becomes
        // Delete and Delete becomes Insert with the same shape object and index, while the update
        // kinds are rebuilt from their old and new values.
        val inverseEventList = ArrayList<OnEventType.OnUndoRedoEvent>()
        undoRedoEventList.forEach { undoRedoEvent ->
            when (undoRedoEvent) {
                is OnEventType.OnUndoRedoEvent.UpdateShapeTransform -> {
                    inverseEventList.add(
                        0,
                        OnEventType.OnUndoRedoEvent.UpdateShapeTransform(
                            undoRedoEvent.shapeId,
                            undoRedoEvent.shapeIndex,
                            undoRedoEvent.oldTransform,
                            undoRedoEvent.newTransform
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateShapeModifiers -> {
                    inverseEventList.add(
                        0,
                        OnEventType.OnUndoRedoEvent.UpdateShapeModifiers(
                            undoRedoEvent.shapeId,
                            undoRedoEvent.shapeIndex,
                            undoRedoEvent.oldModifiersList,
                            undoRedoEvent.newModifiersList
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateConnector -> {
                    inverseEventList.add(
                        0,
                        OnEventType.OnUndoRedoEvent.UpdateConnector(
                            undoRedoEvent.shapeId,
                            undoRedoEvent.shapeIndex,
                            undoRedoEvent.oldConnectorData,
                            undoRedoEvent.newConnectorData
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.InsertSelectedShape -> {
                    inverseEventList.add(
                        0,
                        OnEventType.OnUndoRedoEvent.DeleteSelectedShape(
                            undoRedoEvent.shapeObject,
                            undoRedoEvent.shapeIndex
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.DeleteSelectedShape -> {
                    inverseEventList.add(
                        0,
                        OnEventType.OnUndoRedoEvent.InsertSelectedShape(
                            undoRedoEvent.shapeObject,
                            undoRedoEvent.shapeIndex
                        )
                    )
                }
                is OnEventType.OnUndoRedoEvent.UpdateSelectedShape -> {
                    inverseEventList.add(
                        0, OnEventType.OnUndoRedoEvent.UpdateSelectedShape(
                            undoRedoEvent.oldShapeObject,
                            undoRedoEvent.newShapeObject,
                            undoRedoEvent.shapeIndex
                        )
                    )
                }
            }
        }
        return inverseEventList
    }

    /**
     * @param undoRedoEventList - The UndoRedoList represents the individual events that are performed in a single operation
     */
    internal fun newOperationPerformed(undoRedoEventList: List<OnEventType.OnUndoRedoEvent>) {
        // An empty operation is ignored, so it neither adds an undo step nor clears the redo
        // history.
        if (undoRedoEventList.isNotEmpty()) {
            addToUndoStack(getInverseEventList(undoRedoEventList), isNewOperation = true)
        }
    }

    internal fun performRedoOperation(): List<OnEventType.OnUndoRedoEvent> {
        // Stack.pop throws EmptyStackException on an empty stack, so a redo must follow an undo
        // that no new operation has since cleared.
        val topList = redoStack.pop()
        addToUndoStack(getInverseEventList(topList), isNewOperation = false)
        return (topList)
    }

    internal fun performUndoOperation(): List<OnEventType.OnUndoRedoEvent> {
        // Returns the popped list for the caller to apply, and pushes its inverse onto redoStack
        // so a later redo can restore the change. Throws EmptyStackException when nothing is left
        // to undo.
        val topList = undoStack.pop()
        addToRedoStack(getInverseEventList(topList))
        return (topList)
    }
}
