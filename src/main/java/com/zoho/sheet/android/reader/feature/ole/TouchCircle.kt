package com.zoho.sheet.android.reader.feature.ole

/**
 * A round touch target around a selection handle of an OLE object. type numbers the handle
 * clockwise from the top-left corner, so odd types are the mid-edge handles.
 */
class TouchCircle(private val centerx: Float, private val centery: Float, private val radius: Float, private val type: Int) {
    fun getCenterx(): Float = centerx
    fun getCentery(): Float = centery
    fun getRadius(): Float = radius
    fun getType(): Int = type

    fun isInside(x: Float, y: Float): Boolean {
        val dx = x - centerx
        val dy = y - centery
        return dx * dx + dy * dy <= radius * radius
    }

    override fun toString(): String = "TouchCircle($centerx, $centery, r=$radius, type=$type)"
}
