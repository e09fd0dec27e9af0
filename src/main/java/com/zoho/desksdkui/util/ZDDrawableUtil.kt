/*
 * Sets a view's background to a StateListDrawable whose selected and unselected rectangles both
 * take the color read from a theme attribute.
 */
package com.zoho.desksdkui.util

import android.annotation.SuppressLint
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.view.View

fun createTryAgainBgSelector(attr: Int, view: View) {
    val states = StateListDrawable()

    val typedValue = TypedValue()
    @SuppressLint("ResourceType") val obtainStyledAttributes =
        view.context.obtainStyledAttributes(typedValue.data, intArrayOf(attr))
    // Falls back to 0, a fully transparent color, when the attribute cannot be resolved.
    val color = obtainStyledAttributes.getColor(0, 0)

    val shape = GradientDrawable()
    shape.shape = GradientDrawable.RECTANGLE
    shape.setColor(color)

    val shape1 = GradientDrawable()
    shape1.shape = GradientDrawable.RECTANGLE
    shape1.setColor(color)

    states.addState(intArrayOf(-android.R.attr.state_selected), shape)
    states.addState(intArrayOf(android.R.attr.state_selected), shape1)

    view.background = states
    // The TypedArray is recycled only after the color has been read, since it cannot be used
    // afterwards.
    obtainStyledAttributes.recycle()
}
