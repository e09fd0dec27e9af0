/*
 * A view that draws the comments icon stretched over its whole area, sized at construction from
 * 48dp divided by the zoom scale.
 */
package com.zoho.shapes.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.ui.res.DrawableRes2
import com.zoho.shapes.editor.ITalkToZoomView

class CommentDrawableView(context: Context, iTalkToZoomView: ITalkToZoomView) : View(context) {
    private val commentDrawable: Drawable?

    init {
        commentDrawable = ContextCompat.getDrawable(context, DrawableRes2.comments_icon)
        val sizeDp = 48f
        val sizePx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, sizeDp, context.resources.displayMetrics
        )

        val zoomScale = iTalkToZoomView.getZoomScale()
        // At density 2, 48dp is 96 px, and a zoom scale of 2 gives 48 px sides. toInt truncates,
        // and the scale is read only once, here.
        val sizeReal: Int = (sizePx / zoomScale.toFloat()).toInt()
        setLayoutParams(ViewGroup.LayoutParams(sizeReal, sizeReal))
    }


    override fun onDraw(canvas: Canvas) {
        commentDrawable!!.setBounds(0, 0, width, height)
        commentDrawable.draw(canvas)
    }
}
