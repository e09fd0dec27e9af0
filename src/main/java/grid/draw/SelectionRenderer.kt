/*
 * Draws spreadsheet selection overlays on a Canvas. Each CustomSelectionBox supplies the geometry,
 * paths and paints, and the public entry points choose what to draw by comparing its selection
 * type string: some comparisons ignore case and some use exact matching. Most public paths go
 * through drawSelectionRect, then add handles only when the box is larger than one zoom-scaled
 * unit in both dimensions and dragging is enabled. The instance keeps one reusable Paint for
 * drawUserPresence and one mutable SelectionSizes that drawIcon refills before each
 * MarginCalculator call, so both are overwritten on every call.
 */
package grid.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import app.grid4.GridDrawableResources
import app.reactions.MarginCalculator
import com.zoho.grid.android.zgridview.constants.Point
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.grid.android.zgridview.utils.GridUtils2
import com.zoho.grid.android.zgridview.utils.GridViewHolder

/**
 * Holds no per-selection state. Every box is passed in, and only the shared paint and sizes
 * objects carry values from one call to the next.
 */
class SelectionRenderer(context: Context) {
    /**
     * Loaded once at construction. ContextCompat.getDrawable can return null, so drawIcon checks
     * it before setting bounds or drawing.
     */
    private val selectAllDrawable: Drawable?
    private val paint  = Paint()
    /**
     * Turns the filled-in sizes into the icon's anchor point and radius. It is read only in
     * drawIcon.
     */
    private var boundsCalculator: MarginCalculator
    /**
     * A single reused input object. drawIcon overwrites all three values before each
     * computeMargins call.
     */
    private var sizes: SelectionSizes


    init {
        selectAllDrawable = ContextCompat.getDrawable(context, GridDrawableResources.zs_ic_select_all)
        boundsCalculator = MarginCalculator()
        sizes = SelectionSizes()
    }


    /**
     * A mutable MarginCalculator.Input. The overridden read-only properties read private vars, so
     * one instance can be refilled through the setters instead of being built anew. All three
     * values stay 0 until their setters are called.
     */
    class SelectionSizes : MarginCalculator.Input() {

        private var widthValue: Int = 0
        private var heightValue: Int = 0
        private var scaleValue: Float = 0f


        override val height: Int
            get() = heightValue

        override val width: Int
            get() = widthValue

        override val scale: Float
            get() = scaleValue


        fun setHeight(height: Int) {
            this.heightValue = height
        }


        fun setWidth(width: Int) {
            this.widthValue = width
        }


        fun setScale(scale: Float) {
            this.scaleValue = scale
        }
    }

    /**
     * Draws the fill-series handles: the left and right ones unless the mode is 1,
     * the top and bottom ones unless the mode is 2. Each handle is a circle with a
     * triangle drawn on it.
     */
    private fun drawHandles(boxes: CustomSelectionBox, canvas: Canvas) {

        if (boxes.getMode() != 1) {
            canvas.drawCircle(
                boxes.getMiddleLeftX(),
                boxes.getMiddleLeftY(),
                boxes.getHandleFillSeriesInnerRadius(),
                boxes.getFillPaint()
            )
            canvas.drawCircle(
                boxes.getMiddleRightX(),
                boxes.getMiddleRightY(),
                boxes.getHandleFillSeriesInnerRadius(),
                boxes.getFillPaint()
            )
            // The triangles are drawn after the circles so they paint over them. All four calls
            // receive the same boxes.getClipPath(), so the path is reset only once, after the last
            // triangle.
            GridUtils2.drawTriangle(
                canvas,
                boxes.getPresencePaint(),
                boxes.getClipPath(),
                boxes.getMiddleLeftX(),
                boxes.getMiddleLeftY(),
                boxes.getHandleFillSeriesInnerRadius(),
                Point.border
            )
            GridUtils2.drawTriangle(
                canvas,
                boxes.getPresencePaint(),
                boxes.getClipPath(),
                boxes.getMiddleRightX(),
                boxes.getMiddleRightY(),
                boxes.getHandleFillSeriesInnerRadius(),
                Point.column
            )
        }
        if (boxes.getMode() != 2) {
            canvas.drawCircle(
                boxes.getMiddleTopX(),
                boxes.getMiddleTopY(),
                boxes.getHandleFillSeriesInnerRadius(),
                boxes.getFillPaint()
            )
            canvas.drawCircle(
                boxes.getMiddleBottomX(),
                boxes.getMiddleBottomY(),
                boxes.getHandleFillSeriesInnerRadius(),
                boxes.getFillPaint()
            )

            GridUtils2.drawTriangle(
                canvas,
                boxes.getPresencePaint(),
                boxes.getClipPath(),
                boxes.getMiddleTopX(),
                boxes.getMiddleTopY(),
                boxes.getHandleFillSeriesInnerRadius(),
                Point.footer
            )
            GridUtils2.drawTriangle(
                canvas,
                boxes.getPresencePaint(),
                boxes.getClipPath(),
                boxes.getMiddleBottomX(),
                boxes.getMiddleBottomY(),
                boxes.getHandleFillSeriesInnerRadius(),
                Point.cell
            )

        }
         // Runs even when both mode checks skip drawing. This leaves the shared clip path empty
         // for the next caller.
         boxes.getClipPath().reset()
    }


    /**
     * Draws a focus ring only when getTouchState() is 2. The ring goes on the top circle when
     * touchedHandle is none and on the bottom circle when it is header; any other touched handle
     * draws nothing.
     */
    private fun drawCornerHandles(canvas: Canvas, bounds: CustomSelectionBox) {
        if (bounds.getTouchState() == 2) {
            if (bounds.selectionBoxProp.touchedHandle == Point.none) {
                // Inner radius with the range overlay paint first, then the outer radius with the
                // inside paint on top of it.
                canvas.drawCircle(
                    bounds.getCircleTopPoint().x,
                    bounds.getCircleTopPoint().y,
                    bounds.getHandleFocusedBgInnerRadius(),
                    bounds.getRangeOverlayPaint()
                )
                canvas.drawCircle(
                    bounds.getCircleTopPoint().x,
                    bounds.getCircleTopPoint().y,
                    bounds.getHandleFocusedBgRadius(),
                    bounds.getInsidePaint()
                )
            } else if (bounds.selectionBoxProp.touchedHandle == Point.header) {
                canvas.drawCircle(
                    bounds.getCircleBottomPoint().x,
                    bounds.getCircleBottomPoint().y,
                    bounds.getHandleFocusedBgInnerRadius(),
                    bounds.getRangeOverlayPaint()
                )
                canvas.drawCircle(
                    bounds.getCircleBottomPoint().x,
                    bounds.getCircleBottomPoint().y,
                    bounds.getHandleFocusedBgRadius(),
                    bounds.getInsidePaint()
                )
            }
        }
    }


    /**
     * Draws the border, then the inner band, then the selection path fill for the exact type
     * "Selection", then the edge handles. The fill and handles come later in that order, so they
     * paint over the border.
     */
    private fun drawSelectionBox(
        csb:CustomSelectionBox,
        canvas: Canvas, zoom: Float, clipBoundingBox: CustomSelectionBox?
    ) {
        val left = csb.getLeft()
        val top = csb.getTop()
        val right = left + csb.getWidth()
        val bottom = top + csb.getHeight()
        canvas.drawRect(left, top, right, bottom, csb.borderPaint)
        // A box no larger than one unit scaled by zoom, in either dimension, gets neither the
        // inner band nor the handles.
        if (csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && csb.getWidth() > GridUtils2.scaleByZoom(
                1f,
                zoom
            )
        ) {
            // The band is inset by the border stroke width on each side. For example, left 10,
            // width 50 and stroke 3 give an inner rect from x 13 to x 57.
            if (csb.isDragEnabled()) {
                // inner band drawn inside the border
                canvas.drawRect(
                    csb.getLeft() + csb.borderPaint.strokeWidth,
                    csb.getTop() + csb.borderPaint.strokeWidth,
                    csb.getLeft() + csb.getWidth() - csb.borderPaint.strokeWidth,
                    csb.getTop() + csb.getHeight() - csb.borderPaint.strokeWidth,
                    csb.getInnerBorderPaint()
                )
            }
        }
        // Exact, case-sensitive match. A type such as "selection" gets no path fill here.
        if (csb.getSelectionBoxType() == "Selection") {
            canvas.drawPath(csb.getSelectionPath(), csb.getFillPaint())
        }
        if (csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && csb.getWidth() > GridUtils2.scaleByZoom(
                1f,
                zoom
            )
        ) {
            if (csb.isDragEnabled()) {
                drawEdgeHandles(csb, canvas)
            }
        }
    }

    /**
     * The focus rings from drawCornerHandles go first. The regular handle circles at
     * getCircleRadius are then drawn over them at the same centres.
     */
    private fun drawEdgeHandles(csb: CustomSelectionBox, canvas: Canvas) {
        drawCornerHandles(canvas, csb)
        canvas.drawCircle(
            csb.getCircleTopPoint().x, csb.getCircleTopPoint().y,
            csb.getCircleRadius(),
            csb.getFillPaint()
        )
        canvas.drawCircle(
            csb.getCircleBottomPoint().x,
            csb.getCircleBottomPoint().y,
            csb.getCircleRadius(),
            csb.getFillPaint()
        )
    }


    /**
     * Draws active cell.
     */
    fun drawActiveCell(csb: CustomSelectionBox, canvas: Canvas, zoom: Float, scrollX: Float, scrollY: Float) {
        // Fills only a visible box whose type is exactly "ActiveCellSelection"; for any other box
        // this draws nothing.
        if (csb.getVisibility() == View.VISIBLE && (csb.getSelectionBoxType() == "ActiveCellSelection")) {
            val p: Paint = csb.getFillPaint()
            canvas.drawRect(
                csb.getLeft(),
                csb.getTop(),
                csb.getLeft() + csb.getWidth(),
                csb.getTop() + csb.getHeight(),
                p
            )
        }
    }

    /**
     * Draws selection outline.
     */
    fun drawSelectionOutline(csb: CustomSelectionBox, canvas: Canvas, zoom: Float) {
        // Strokes the bounds path, then drawSelectionRect draws the rectangle border, inner band
        // and fill on top of it.
        val p: Paint = csb.borderPaint
        canvas.drawPath(csb.getBoundsPath(), p)
        drawSelectionRect(csb,canvas, zoom)
    }

    fun drawFillSeries(
        s: CustomSelectionBox,
        canvas: Canvas,
        zoom: Float,
        scrollX: Float,
        scrollY: Float,
        clipBoundingBox: CustomSelectionBox?
    ) {
        //dont draw selection if its invisible
        if (s.getVisibility() == View.VISIBLE) {
            // A fill-series box gets the plain rect plus the four-way handles. Any other visible
            // type except "UserPresenceEditSelection" goes to drawSelectionBox. The edit-presence
            // type draws nothing here and is handled by drawUserPresence.
            if (s.getSelectionBoxType().equals("fill_series", ignoreCase = true)) {
                drawSelectionRect(s,canvas, zoom)
                if (s.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && s.getWidth() > GridUtils2.scaleByZoom(
                        1f,
                        zoom
                    )
                ) {
                    if (s.isDragEnabled()) {
                        drawHandles(s, canvas)
                    }
                }
            }else if(s.getSelectionBoxType()!="UserPresenceEditSelection"){
                drawSelectionBox(s,canvas, zoom, clipBoundingBox)

            }
        }

    }

    /**
     * Draws icon.
     *
     * @param canvas    the canvas to draw the icon on.
     * @param left      left of the icon bounds.
     * @param right     right of the icon bounds.
     * @param h         height of the icon bounds.
     * @param zoom      current zoom of the grid view.
     * @param drawReverse true if the icon needs to be rotated by 90 degrees.
     */
    fun drawIcon(canvas: Canvas, left: Int, right: Int, h: Int, zoom: Float, drawReverse: Boolean) {
        // The save and restore bracket the optional rotation and the clip, so neither affects
        // later drawing on this canvas.
        canvas.save()
        if (drawReverse) {
            // Pivots on the horizontal centre of the strip and half its height. For example, left
            // 0, right 40 and h 30 give a pivot of (20, 15). (right - left) / 2 is integer
            // division, so left 0 and right 41 give 41 - 20 = 21.
            canvas.rotate(90f, right.toFloat() - (right - left) / 2, h / 2f)
        }
        // Anything outside the strip from left to right and from 0 to h is clipped, including the
        // rotated icon.
        canvas.clipRect(left, 0, right, h)

        sizes!!.setHeight(h)
        // The width is set to right, not to right - left, so the margins are computed against the
        // strip's right edge measured from x 0.
        sizes!!.setWidth(right)
        sizes!!.setScale(zoom)
        // horizontal and vertical become the drawable's bottom-right corner, and radius times the
        // GridViewHolder zoom is its extent up and to the left. For example, 40, 30 and radius 10
        // at zoom 1.5 give bounds (25, 15, 40, 30).
        val mBounds = boundsCalculator!!.computeMargins(sizes!!)
        val iconX = mBounds.horizontal
        val iconY = mBounds.vertical
        val iconScale = mBounds.radius
        if (selectAllDrawable != null) {
            selectAllDrawable!!.setBounds(
                (iconX - iconScale * GridViewHolder.instance.zoom).toInt(),
                (iconY - iconScale * GridViewHolder.instance.zoom).toInt(),
                iconX,
                iconY
            )
            selectAllDrawable!!.draw(canvas)
        }
        canvas.restore()
    }

    /** Draws the selection according to its type. */
    fun drawSelectionByType(
        csb: CustomSelectionBox,
        canvas: Canvas,
        zoom: Float,
        scrollX: Float,
        scrollY: Float
    ) {
        // Every visible type except "UserPresenceEditSelection" gets the rect first; the branches
        // below only add to it. Types not matched below get just the rect.
        if (csb.getVisibility() == View.VISIBLE) {
            if(csb.getSelectionBoxType()!="UserPresenceEditSelection") {
                drawSelectionRect(csb,canvas, zoom)
            }
            // For copy-paste boxes, the bounds path is stroked over the filled rect so the marker
            // outline stays on top.
            if (csb.getSelectionBoxType().equals("CopyPaste", ignoreCase = true)) {
                val p: Paint = csb.borderPaint
                val markerPath = csb.getBoundsPath()
                canvas.drawPath(markerPath, p)
            } else if (csb.getSelectionBoxType().equals("fill_series", ignoreCase = true)) {
                if (csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && csb.getWidth() > GridUtils2.scaleByZoom(
                        1f,
                        zoom
                    )
                ) {
                    if (csb.isDragEnabled()) {
                        drawHandles(csb, canvas)
                    }
                }
            } else if (csb.getSelectionBoxType().equals("Selection", ignoreCase = true) ||
                csb.getSelectionBoxType().equals("FormulaSelection", ignoreCase = true)
            ) {
                // Selection and formula selection, matched without regard to case, get the top and
                // bottom edge handles instead of the four-way fill-series handles.
                if (csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && csb.getWidth() > GridUtils2.scaleByZoom(
                        1f,
                        zoom
                    )
                ) {
                    if (csb.isDragEnabled()) {
                        drawEdgeHandles(csb, canvas)
                    }
                }
            }
        }
    }

    /**
     * Draws selection rect.
     */
    fun drawSelectionRect(csb:CustomSelectionBox,canvas: Canvas, zoom: Float) {
        // Exact, case-sensitive matches. These two types draw their border only when larger than
        // one scaled unit in both dimensions, while every other type always draws it.
        if (csb.getSelectionBoxType().equals("FilterSelection") || csb.getSelectionBoxType().equals(
                "fill_series_pointer"
            )
        ) {
            if (csb.getWidth() > GridUtils2.scaleByZoom(
                    1f,
                    zoom
                ) && csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom)
            ) {
                canvas.drawRect(
                    csb.getLeft(),
                    csb.getTop(),
                    csb.getLeft() + csb.getWidth(),
                    csb.getTop() + csb.getHeight(),
                    csb.borderPaint
                )
            }
        } else {
            val left = csb.getLeft()
            val top = csb.getTop()
            val right = left + csb.getWidth()
            val bottom = top + csb.getHeight()
            val borderRect = csb.borderPaint
            canvas.drawRect(left, top, right, bottom, borderRect)
        }
        // Same size and drag guard as elsewhere; the band sits one stroke width inside the border.
        if (csb.getHeight() > GridUtils2.scaleByZoom(1f, zoom) && csb.getWidth() > GridUtils2.scaleByZoom(
                1f,
                zoom
            )
        ) {
            if (csb.isDragEnabled()) {
                // inner band drawn inside the border
                canvas.drawRect(
                    csb.getLeft() + csb.borderPaint.strokeWidth,
                    csb.getTop() + csb.borderPaint.strokeWidth,
                    csb.getLeft() + csb.getWidth() - csb.borderPaint.strokeWidth,
                    csb.getTop() + csb.getHeight() - csb.borderPaint.strokeWidth,
                    csb.getInnerBorderPaint()
                )
            }
        }
        // The fill is drawn last, over the border and band. Sparkline boxes use the cell overlay
        // paint and all others use the fill paint.
        if (csb.getSelectionBoxType() == "SparklineSelection") {
            canvas.drawRect(
                csb.getLeft(), csb.getTop(), csb.getLeft() + csb.getWidth(),
                csb.getTop() + csb.getHeight(), csb.getCellOverlayPaint()
            )
        } else {
            canvas.drawRect(
                csb.getLeft(), csb.getTop(), csb.getLeft() + csb.getWidth(),
                csb.getTop() + csb.getHeight(), csb.getFillPaint()
            )
        }

    }

    public fun drawUserPresence(
        csb:CustomSelectionBox,
        canvas: Canvas,
        zoom: Float,
        scrollX: Float,
        scrollY: Float,
        drawSelectAll: Boolean,
        isRTL: Boolean,
        viewWidth: Int,
        height: Int,
        selectAllWidth: Float
    ) {
        // Returns without drawing unless the type is one of the two user-presence types, matched
        // without regard to case.
        if (!(csb.getSelectionBoxType().equals("UserPresenceSelection", ignoreCase = true) || csb.getSelectionBoxType().equals(
                "UserPresenceEditSelection", ignoreCase = true
            ))
        ) {
            return
        }

        paint.set(csb.borderPaint)

        if (csb.getSelectionBoxType().equals("UserPresenceEditSelection", ignoreCase = true))
        {
            // Only the edit variant gets the dotted outline. The stroke style is set here because
            // the copied border paint's style is not assumed.
            paint.setPathEffect(GridUtils2.dottedEffect)
            paint.style =Paint.Style.STROKE;
            canvas.drawPath(csb.getBoundsPath(), paint)
        }

        // Switched to FILL for the label box below. Any path effect set above stays on the paint.
        paint.style =Paint.Style.FILL;
        canvas.save()
        if (!isRTL) {
            // A box must be wider and taller than 10 pixels to get a label; smaller boxes draw
            // only the outline, if any.
            if (csb.getWidth() > 10.0f) { // user presence drawing case
                if (csb.getHeight() > 10.0f) { // user presence drawing case
                    // The label box extends selectAllWidth to the left of the box and is centred
                    // on its top edge. For example, top 100 and box height 20 give y 90 to 110.
                    canvas.drawRect(
                        (csb.getLeft() - selectAllWidth),
                        (csb.getTop() - csb.getPresenceTextBoxHeight() / 2),
                        (csb.getLeft() + csb.getScaledPresenceTextSize() + 2 * csb.getPresenceTextPadding()),
                        (csb.getTop() + csb.getPresenceTextBoxHeight() / 2),
                        paint
                    )
                    val lStyle = csb.getPresenceText()
                    if (lStyle != null) {
                        val textPaint = csb.getPresenceTextPaint()
                        if (textPaint != null) {
                            // The baseline is top - h/2 + (h / 1.4) truncated. With top 100 and h
                            // 20 this is 100 - 10 + 14 = 104.
                            canvas.drawText(
                                lStyle,
                                csb.getLeft() + csb.getPresenceTextPadding(), (csb.getTop()
                                        - csb.getPresenceTextBoxHeight() / 2
                                        + (csb.getPresenceTextBoxHeight() / 1.4).toInt()), textPaint
                            )
                        }
                    }
                }
            }
        } else {
            if (csb.getWidth() > 10.0f) { // user presence drawing case
                if (csb.getHeight() > 10.0f) { // user presence drawing case
                    // Same box as the left-to-right case, except it extends only half of
                    // selectAllWidth to the left.
                    canvas.drawRect(
                        (csb.getLeft() - selectAllWidth / 2f),
                        (csb.getTop() - csb.getPresenceTextBoxHeight() / 2),
                        (csb.getLeft() + csb.getScaledPresenceTextSize() + 2 * csb.getPresenceTextPadding()),
                        (csb.getTop() + csb.getPresenceTextBoxHeight() / 2),
                        paint
                    )
                    val lStyle = csb.getPresenceText()
                    if (lStyle != null) {
                        val textPaint = csb.getPresenceTextPaint()
                        if (textPaint != null) {
                            canvas.save()
                            // Mirrors x about the view centre, so a drawing x of X lands at screen
                            // x viewWidth - X. For example, viewWidth 1000, left 200, text size 80
                            // and padding 6 give a drawing x of 714, which lands at screen x 286.
                            canvas.scale(-1f, 1f, viewWidth.toFloat() / 2f, height / 2f)
                            canvas.drawText(
                                lStyle,
                                viewWidth.toFloat() - (csb.getLeft() + csb.getScaledPresenceTextSize() + csb.getPresenceTextPadding()),
                                (csb.getTop()
                                        - csb.getPresenceTextBoxHeight() / 2
                                        + (csb.getPresenceTextBoxHeight() / 1.4).toInt()), textPaint
                            )
                            // Undoes only the mirror, before the outer restore.
                            canvas.restore()
                        }
                    }
                }
            }
        }
        // Pairs with the save made before the LTR/RTL branch.
        canvas.restore()
    }
}
