/*
 * Draws a grid cell's bitmap into the cell rectangle, or a loading placeholder when the cell has
 * no bitmap yet. drawBitmap replaces missing alignment strings with defaults, writes the cell
 * bounds and BitmapState values into one reused BitmapCellLayout, and asks LayoutPositioner for
 * the destination rectangle. It then draws the whole bitmap into that rectangle, clipped to the
 * cell. Because the layout object and positioner are instance fields, each call overwrites every
 * layout value before compute reads them.
 */
package app.grid.border

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import app.grid.layout.LayoutPositioner
import app.image4.BitmapState
import grid.draw.GridIconRenderer

class BitmapCellRenderer {

    /**
     * Bitmap filtering together with anti-aliasing smooths the image when it is scaled into a
     * destination rectangle of a different size; the paint is only created on the first draw.
     */
    private val paint by lazy { Paint(Paint.FILTER_BITMAP_FLAG or Paint.ANTI_ALIAS_FLAG) }
    private val layoutCalculator = LayoutPositioner()
    /**
     * Reused for every draw instead of being allocated per cell; drawBitmap sets all nine fields
     * before each compute, so nothing carries over from the previous cell.
     */
    private val layoutParams = BitmapCellLayout()

    /**
     * Mutable input for LayoutPositioner: each setter stores a raw value and an overridden getter
     * reports it. Until set, numbers are 0, index is -1 and both alignments are empty strings.
     */
    class BitmapCellLayout : LayoutPositioner.LayoutInput() {

        private var left: Float = 0F
        private var top: Float = 0F
        private var right: Float = 0F
        private var bottom: Float = 0F
        private var width: Float = 0F
        private var height: Float = 0F
        private var index: Int = -1
        private var horizontalAlignment: String = ""
        private var verticalAlignment: String = ""

        fun setRight(right: Float) {
            this.right = right
        }

        fun setHorizontalAlignment(alignment: String) {
            this.horizontalAlignment = alignment
        }

        fun setHeight(height: Float) {
            this.height = height
        }

        fun setLeft(left: Float) {
            this.left = left
        }

        override val areaLeft: Float get() {
            return left
        }

        fun setTop(top: Float) {
            this.top = top
        }

        override val areaTop: Float get() {
            return top
        }

        fun setIndex(index: Int) {
            this.index = index
        }

        // Reports the stored index, which drawBitmap fills from BitmapState.sampleSize.
        override val fitMode: Int get() {
            return index
        }

        fun setBottom(bottom: Float) {
            this.bottom = bottom
        }

        override val contentWidth: Float get() {
            return bottom
        }

        fun setWidth(width: Float) {
            this.width = width
        }

        override val horizontalAlign: String get() {
            return horizontalAlignment
        }

        override val verticalAlign: String get() {
            return verticalAlignment
        }

        fun setVerticalAlignment(alignment: String) {
            verticalAlignment = alignment
        }

        override val areaRight: Float get() {
            return right
        }

        override val availableWidth: Float get() {
            return width
        }

        override val contentHeight: Float get() {
            return height
        }
    }

    /**
     * Draws into the cell bounded by left, top, right and bottom. When property.bitmap is null, it
     * delegates to GridIconRenderer.drawLoadImage with iconSize.
     */
    fun drawBitmap(
        drawGridComponent: GridIconRenderer,
        canvas: Canvas,
        verticalAlignment: String?,
        horizontalAlignment: String?,
        left: Float,
        top: Float,
        right: Float,
        bottom: Float,
        property: BitmapState,
        iconSize: Float
    ) {
        var vAlign = verticalAlignment
        // A null value, an empty string or the literal text "null" all fall back to "top".
        if (vAlign == null || vAlign.isEmpty() || vAlign == "null") {
            vAlign = "top"
        }
        var hAlign = horizontalAlignment
        // The same three cases fall back to "center" horizontally.
        if (hAlign == null || hAlign.isEmpty() || hAlign == "null") {
            hAlign = "center"
        }

        val bitmap = property.bitmap
        if (bitmap != null) {
            layoutParams.setIndex(property.sampleSize)
            layoutParams.setRight(right)
            layoutParams.setLeft(left)
            layoutParams.setTop(top)
            layoutParams.setBottom(bottom)
            layoutParams.setWidth(property.scaleX)
            layoutParams.setHeight(property.scaleY)
            val vAlignStr = vAlign
            layoutParams.setVerticalAlignment(vAlignStr)
            layoutParams.setHorizontalAlignment(hAlign)
            // The computed edges are converted to floats to build the RectF that the bitmap is
            // scaled into.
            val getImageSize = layoutCalculator.compute(layoutParams)
            val destRect = RectF(
                getImageSize.left.toFloat(),
                getImageSize.top.toFloat(),
                getImageSize.right.toFloat(),
                getImageSize.bottom.toFloat()
            )
            // The clip keeps a destination rectangle larger than the cell from painting over
            // neighbouring cells. The restore removes it again, so later drawing on the shared
            // canvas is not limited to this cell.
            canvas.save()
            canvas.clipRect(left, top, right, bottom)
            // A null source rectangle means the entire bitmap is scaled into destRect.
            canvas.drawBitmap(bitmap, null as Rect?, destRect, paint)
            canvas.restore()
            // Returning here keeps the loading placeholder from being drawn over a real image.
            return
        }

            drawGridComponent.drawLoadImage(canvas, iconSize, left, top, right, bottom)
    }

}
