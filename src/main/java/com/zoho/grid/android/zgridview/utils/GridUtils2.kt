/*
 * Stateless helpers for the grid view: device checks, zoom conversion, colour parsing, triangle
 * and dash drawing, column letters, and mapping touches to grid positions. Zoom-dependent methods
 * read the one shared zoom from GridViewHolder.instance, so scaleByZoom and unscale undo each
 * other only while that zoom stays unchanged. The extent methods strip zoom and scale factor from
 * a screen offset and add a GridMetrics origin, using the frozen-pane origin when the offset falls
 * inside a frozen area.
 */
package com.zoho.grid.android.zgridview.utils

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Region
import android.util.LayoutDirection
import app.grid.freeze.FreezePaneController
import app.layout2.GridMetrics
import com.zoho.grid.android.zgridview.constants.Point
import com.zoho.grid.android.zgridview.data.range.GRange
import com.zoho.grid.android.zgridview.data.range.GridRangeImpl
import com.zoho.grid.android.zgridview.view.TouchHandler
import java.util.regex.Pattern

object GridUtils2 {

    val isTouchEnabled: Boolean
        get() = TouchHandler.isScrollActive

    /**
     * Returns whether the layout direction is right-to-left
     * @param context current context
     */
    fun isRtl(context: Context): Boolean {
        return context.resources.configuration.layoutDirection == LayoutDirection.RTL
    }

    fun isSingleSelection(selectionMode: Int): Boolean {
        return selectionMode == 1
    }

    fun isSelectionMode(selectionMode: Int): Boolean {
        return selectionMode == 1 || selectionMode == 2
    }

    /**
     * Smallest width ignores rotation, so a device gets the same answer in portrait and landscape;
     * 600 dp and above counts as a tablet.
     */
    fun isTablet(context: Context): Boolean {
        val configuration = context.resources.configuration
        val screenWidthDp = configuration.smallestScreenWidthDp
        return screenWidthDp >= 600
    }

    /**
     * Multiplies by the shared zoom and the given factor: value 10 at zoom 1.5 and factor 1.2
     * gives 18, and unscale(18, 1.2) at the same zoom returns 10.
     */
    fun scaleByZoom(value: Float, scaleFactor: Float): Float {
        return value * GridViewHolder.instance.zoom * scaleFactor
    }

    fun getStrokeWidth(context: Context): Float {
        return if (isTablet(context)) ZGridConstants.doubleZoom else ZGridConstants.maxZoom
    }

    /**
     * Draws a triangle around (x, y) whose orientation depends on the given area
     */
    fun drawTriangle(canvas: Canvas, paint: Paint, trianglePath: Path, x: Float, y: Float, distance: Float, area: Int) {
        // The vertices form an equilateral triangle of side distance·√3 centred on (x, y), with
        // the apex distance from the centre; column points it right, border left, cell up and
        // footer down.
        val height = distance * Math.sqrt(3.0)
        var firstX = -1f; var firstY = -1f
        var secondX = -1f; var secondY = -1f
        var thirdX = -1f; var thirdY = -1f
        // Both insets are truncated to whole pixels and pull vertices towards the centre; scale /
        // 2 is integer division, so at zoom 1 it adds 0. Column at (100, 50), distance 10 gives
        // apex (107, 50) and base corners (97, 43.34) and (97, 56.66).
        val border = (2 * GridViewHolder.instance.zoom).toInt()
        val scale = (1 * GridViewHolder.instance.zoom).toInt()
        when (area) {
            Point.column -> {
                firstX = x + distance - border - scale
                firstY = y
                secondX = x - distance / 2f + border - scale / 2
                secondY = (y - height.toFloat() / 2f + border)
                thirdX = x - distance / 2f + border - scale / 2
                thirdY = (y + height.toFloat() / 2f - border)
            }

            Point.border -> {
                firstX = x - distance + border + scale
                firstY = y
                secondX = x + distance / 2f - border + scale / 2
                secondY = (y - height.toFloat() / 2f + border)
                thirdX = x + distance / 2f - border + scale / 2
                thirdY = (y + height.toFloat() / 2f - border)
            }

            Point.cell -> {
                firstX = x
                firstY = (y - distance + border + scale)
                secondX = x - height.toFloat() / 2f + border
                secondY = (y + distance / 2f - border + scale / 2)
                thirdX = x + height.toFloat() / 2f - border
                thirdY = (y + distance / 2f - border + scale / 2)
            }

            Point.footer -> {
                firstX = x
                firstY = (y + distance - border - scale)
                secondX = x - height.toFloat() / 2f + border
                secondY = (y - distance / 2f + border - scale / 2)
                thirdX = x + height.toFloat() / 2f - border
                thirdY = (y - distance / 2f + border - scale / 2)
            }
        }

        // An unmatched area keeps the -1 sentinel and draws nothing, as does any case whose first
        // vertex lands left of x 0; points are appended to the caller's path without a reset.
        if (firstX >= 0) {
            trianglePath.fillType = Path.FillType.EVEN_ODD
            trianglePath.moveTo(firstX, firstY)
            trianglePath.lineTo(secondX, secondY)
            trianglePath.lineTo(thirdX, thirdY)

            canvas.drawPath(trianglePath, paint)
        }
    }

    /**
     * rgba is tested before rgb because every rgba string also contains rgb. Only thrown
     * exceptions fall back to black; a helper's -1 on a failed match is returned as is.
     */
    fun parseColor(color: String?): Int {
        try {
            return if (color != null && color.contains("rgba", true)) {
                parseRgbaColor(color)
            } else if (color != null && color.contains("rgb", true)) {
                parseRgbColor(color)
            } else {
                Color.parseColor(color)
            }
        } catch (exception: Exception) {
            /* Returning default color => Black */
            return Color.BLACK
        }
    }

    /**
     * Method to parse rgb color code
     *
     * matches the input string to the pattern and returns the color for="rgb"
     * eg - rgb(102, 0, 0) => *102 is the red value
     * 0 is the green value
     * 0 is the blue value
     */
    fun parseRgbColor(rgbColor: String): Int {

        // matches() needs the whole string to fit: rgb or RGB, three unsigned integers, no space
        // before commas, so rgb(102, 0, 0) passes and rgb(102 ,0,0) returns -1.
        val m = Pattern.compile("(rgb|RGB) *\\( *([0-9]+), *([0-9]+), *([0-9]+) *\\)").matcher(rgbColor)
        if (m.matches())
            return Color.rgb(Integer.valueOf(m.group(2)), Integer.valueOf(m.group(3)), Integer.valueOf(m.group(4)))
        return -1

    }

    /**
     * Method to parse rgba color code
     *
     * matches the input string to the pattern and returns the color for="rgba"
     * eg - rgba(255, 255, 255, 0.0) => *255 is the red value
     * 255 is the green value
     * 255 is the blue value
     * 0.0 is the alpha value
     */
    fun parseRgbaColor(rgbaColor: String): Int {

        // The alpha group accepts 0 followed by one decimal digit, or 1.0; values such as 0.25 or
        // .5 fail the match and return -1.
        val m = Pattern.compile("(rgba|RGBA) *\\( *([0-9]+), *([0-9]+), *([0-9]+), *" +
                "(([0][.][0-9])|([1].[0])) *\\)").matcher(rgbaColor)
        if (m.matches()) {
            // Alpha maps to 0..255 with rounding: 0.5 gives 127.5 + 0.5 = 128, 1.0 gives 255, 0.0
            // gives 0.
            val a = (255f * java.lang.Float.valueOf(m.group(5)) + .5f).toInt()
            return Color.argb(a, Integer.valueOf(m.group(2)),
                    Integer.valueOf(m.group(3)), Integer.valueOf(m.group(4)))
        }
        return -1

    }

    fun isRegionNonEmpty(calcRegion: Region): Boolean {
        // Uses OR, so bounds with positive width but zero height, or the reverse, still count as
        // non-empty.
        return (calcRegion.bounds.left < calcRegion.bounds.right || calcRegion.bounds.top < calcRegion.bounds.bottom)
    }

    fun unscale(value: Float, scaleFactor:Float): Float {
        return value / GridViewHolder.instance.zoom / scaleFactor
    }

    /**
     * freezeColWidth is compared in screen units before unscaling. With colState modeFill or
     * modeSingle, an offset left of it adds viewportBoundaries.opacity; past it, the width is
     * removed and scaleX added. At zoom 1, factor 1, width 100, scaleX 400: value 150 gives 450,
     * while exactly 100 is not reduced and gives 500.
     */
    internal fun calcHorizontalExtent(value: Float, scaleFactor:Float, viewportBoundaries : GridMetrics, freezePaneController : FreezePaneController?) : Float {
        var curValue: Float
        var sX: Float

        if (freezePaneController != null){
            when(freezePaneController.colState){
                0 -> {
                    sX = unscale(value, scaleFactor)
                    curValue = viewportBoundaries.scaleX
                }
                ZGridConstants.modeFill, ZGridConstants.modeSingle -> {
                    if(value < freezePaneController!!.freezeColWidth){
                        sX = unscale(value, scaleFactor)
                        curValue = viewportBoundaries.opacity
                    }else{
                        sX = unscale(if ((freezePaneController!!.colState == ZGridConstants.modeFill || freezePaneController!!.colState == ZGridConstants.modeSingle) && value > freezePaneController!!.freezeColWidth )
                            value - freezePaneController!!.freezeColWidth else value, scaleFactor)
                        curValue = viewportBoundaries.scaleX
                    }
                }
                else -> {
                    sX = unscale(value, scaleFactor)
                    curValue = viewportBoundaries.scaleX
                }
            }
        }else {
            sX = unscale(value, scaleFactor)
            curValue = viewportBoundaries.scaleX
        }
        return sX + curValue
    }

    /**
     * Mirrors calcHorizontalExtent for y, also switching on colState: modeRange or modeSingle uses
     * freezeRowHeight, with viewportBoundaries.density as the frozen origin and scaleY otherwise.
     */
    internal fun calcVerticalExtent(value: Float, scaleFactor:Float, viewportBoundaries : GridMetrics, freezePaneController : FreezePaneController?) : Float {
        var curValue: Float
        var sY: Float

        if (freezePaneController != null) {
            when (freezePaneController.colState) {
                0 -> {
                    sY = unscale(value, scaleFactor)
                    curValue = viewportBoundaries.scaleY
                }
                ZGridConstants.modeRange, ZGridConstants.modeSingle -> {
                    if (value < freezePaneController!!.freezeRowHeight) {
                        sY = unscale(value, scaleFactor)
                        curValue = viewportBoundaries.density
                    } else {
                        sY = unscale(if ((freezePaneController!!.colState == ZGridConstants.modeRange || freezePaneController!!.colState == ZGridConstants.modeSingle) && value > freezePaneController!!.freezeRowHeight)
                            value - freezePaneController!!.freezeRowHeight else value, scaleFactor)
                        curValue = viewportBoundaries.scaleY
                    }
                }
                else -> {
                    sY = unscale(value, scaleFactor)
                    curValue = viewportBoundaries.scaleY
                }
            }
        }else {
            sY = unscale(value, scaleFactor)
            curValue = viewportBoundaries.scaleY
        }
        return sY + curValue
    }

    /**
     * Returns a dotted paint effect class
     */
    val dottedEffect: DashPathEffect
        get() = DashPathEffect(floatArrayOf(10f, 10f), 0f)

    /**
     * Returns a small dash of paint effect class
     */
    val shortDashEffect: DashPathEffect
        get() = DashPathEffect(floatArrayOf(5f, 5f), 0f)

    /**
     * Returns a long dash of paint effect class
     */
    val longDashEffect: DashPathEffect
        get() = DashPathEffect(floatArrayOf(18f, 10f), 0f)

    /**
     * Returns a short and dot paint effect class
     */
    val dashDotEffect: DashPathEffect
        get() = DashPathEffect(floatArrayOf(18f, 5f, 5f, 5f), 0f)

    /**
     * Converts a 0-based index to spreadsheet letters, least significant letter first, then
     * reversed: 0 gives A, 25 Z, 26 AA, 701 ZZ, 702 AAA.
     */
    fun toColumnName(col: Int): String {
        var div = col / 26
        var rem = col % 26

        val letters = StringBuilder()
        val columnName = StringBuilder()

        while (div != 0) {
            letters.append((rem + 65).toChar())
            // Decrementing before dividing makes each higher digit start at A rather than a zero
            // digit; for 26, A is appended, div becomes 0, and the final A gives AA.
            div -= 1
            rem = div % 26
            div /= 26
        }
        letters.append((rem + 65).toChar())

        for (i in letters.indices.reversed()) columnName.append(letters[i])
        return columnName.toString()
    }

    /**
     * Tablets use zoomStep (1.2), other devices defaultZoom (1).
     */
    fun getScaleFactor(context: Context): Float {
        return if (isTablet(context)) ZGridConstants.zoomStep else ZGridConstants.defaultZoom
    }

    /**
     * Tablets use smallScale (0.75), other devices minZoom (0.5).
     */
    fun getTextScale(context: Context): Float {
        return if (isTablet(context)) ZGridConstants.smallScale else ZGridConstants.minZoom
    }

    /**
     * Only a 4-element array converts, with elements passed in array order; any other length
     * returns null.
     */
    fun toGRange(range: IntArray): GRange<*>? {
        if (range.size == 4) {
            return GridRangeImpl<Any>(range[0], range[1], range[2], range[3])
        }
        return null
    }
}
