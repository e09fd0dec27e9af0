/*
 * A GradientDrawable that keeps its own copies of the corner radii and fill color so they can be
 * read back. setCornerRadius fills all eight radius slots with one value, setCornerRadii replaces
 * them unless given null, and setColor records the color in bgColor.
 */
package com.zoho.desk.image

import android.graphics.drawable.GradientDrawable

class ZDGradientDrawable : GradientDrawable {
    private var localCornerRadius: Float = 0f
    private var localCornerRadii = FloatArray(8) { 0f }

    var bgColor = 0

    constructor() : super()
    constructor(orientation: Orientation, colors: IntArray) : super(orientation, colors)

    override fun setCornerRadius(radius: Float) {
        localCornerRadii = floatArrayOf(
            radius, radius, radius, radius,
            radius, radius, radius, radius
        )
        localCornerRadius = radius
        super.setCornerRadius(radius)
    }

    override fun setCornerRadii(radii: FloatArray?) {
        radii?.let {
            // Stored without copying, so later edits to the caller's array show through
            // getCornerRadii.
            localCornerRadii = it
        }
        super.setCornerRadii(radii)
    }

    /**
     * Returns the stored array itself: eight values, an x/y pair per corner.
     */
    override fun getCornerRadii(): FloatArray {
        return localCornerRadii
    }

    override fun getCornerRadius(): Float {
        return super.getCornerRadius()
    }

    override fun setColor(argb: Int) {
        bgColor = argb
        super.setColor(argb)
    }
}
