/*
 * An AppCompatImageView that, when radius is above zero, clips all its drawing to a rounded
 * rectangle covering the whole view before the image is drawn.
 */
package com.zoho.desk.image

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.zoho.desk.core.util.orZero

open class ZDRadialImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    var radius: Float? = null

    override fun onDraw(canvas: Canvas) {
        // A null, zero or negative radius draws without clipping; the same pixel value is used for
        // both corner axes.
        val radius = radius.takeIf { it.orZero() > 0 }
        if (radius != null) {
            Path().apply {
                addRoundRect(
                    RectF(0f, 0f, width.toFloat(), height.toFloat()), radius, radius, Path.Direction.CW
                )
                canvas.clipPath(this)
            }
        }
        super.onDraw(canvas)
    }
}
