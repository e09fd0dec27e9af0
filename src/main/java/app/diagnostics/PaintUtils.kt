/*
 * Small drawing and unit helpers: Paint extensions that set color and style on the receiver and
 * return it for chaining, plus plain float conversions for percentages, zoom, scale and density.
 */
package app.diagnostics

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Paint
import com.zoho.grid.android.zgridview.utils.GridUtils2

fun StringBuilder.clear() {
    delete(0, this.length)
}



fun Paint.strokePaint(
    strockeWidth : Float,
    strockeColor : Int,
    antiAlias : Boolean
): Paint {
    color = strockeColor
    style = Paint.Style.STROKE
    this.strokeWidth = strockeWidth
    // Passing false leaves the current anti-alias setting as it is rather than turning it off.
    if (antiAlias == true) {
        isAntiAlias = true
    }
    return this
}

fun Paint.strokePaintColor(
    strockColor : Int, antiAlias: Boolean
): Paint {
    color = strockColor
    style = Paint.Style.STROKE
    if (antiAlias == true) {
        isAntiAlias = true
    }
    return this
}

fun Paint.fillPaint(
    fillColor : Int, antiAlias : Boolean
): Paint {
    color = fillColor
    style = Paint.Style.FILL
    if (antiAlias == true) {
        isAntiAlias = true
    }
    return this
}

fun Paint.fillPaintWithColor(
    paintColor: String, antiAlias: Boolean
): Paint {
    // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
    color = Color.parseColor(paintColor)
    style = Paint.Style.FILL
    if (antiAlias == true) {
        isAntiAlias = true
    }
    return this
}

fun Bitmap.clearBitmap() {
    eraseColor(Color.TRANSPARENT)
}

/**
 * For example base 200 and percent 12.5 give 25.0.
 */
fun percentOf(base: Int, percent: Float): Float = base * percent / 100

infix fun Float.minOf(other: Float): Float = GridUtils2.unscale(this, other)

infix fun Float.maxOf(other: Float): Float = GridUtils2.scaleByZoom(this, other)

/** A length at the given zoom, e.g. 40 at zoom 1.5 gives 60. */
fun applyZoom(value: Float, zoom: Float): Float = value * zoom

fun scale(value: Float, scale: Float): Float = value * scale

/**
 * For example 16 dp at density 2.0 give 32 px; pixelsToDp is the inverse.
 */
fun dpToPx(dp: Float, density: Float): Float = dp * density

fun pixelsToDp(px: Float, density: Float): Float = px / density
