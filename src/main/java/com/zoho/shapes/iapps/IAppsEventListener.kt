/*
 * Declares a contract for listeners that expose a shape list and handle events, with a default
 * lookup from a shape id to its list position.
 */
package com.zoho.shapes.iapps

import com.zoho.shapes.ShapeObjectProtos
import com.zoho.shapes.util.ShapeObjectUtil

interface IAppsEventListener {
    val shapesList: List<ShapeObjectProtos.ShapeObject>

    /**
     * Returns the first match's index, and throws instead of returning -1 when no shape has that
     * id.
     */
    fun getShapeIndex(shapeId: String): Int {
        return shapesList.indexOfFirst {
            shapeId ==ShapeObjectUtil.getShapeId(it)
        }.takeIf { it != -1 } ?: throw Exception("NO SHAPE FOUND WITH ID: $shapeId")
    }

    fun performEvent(onEventType: OnEventType)
}
