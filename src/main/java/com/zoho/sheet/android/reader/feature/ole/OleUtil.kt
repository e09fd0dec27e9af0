/*
 * Holds the helpers that place OLE objects (images and charts) across the frozen-pane quadrants of
 * a sheet. With rows and columns both frozen, quadrant 0 is top-left, 1 top-right, 2 bottom-left
 * and 3 bottom-right; with one freeze direction, 0 is the frozen part and 1 is the rest.
 * splitImageNew cuts an image along the freeze lines and writes each part's split rectangle (left,
 * top, right, bottom, before zoom). The size, position, touch and selection-border helpers later
 * read those split values to size, place and draw each part. The range helpers map cell ranges and
 * viewports to quadrant ids.
 */
package com.zoho.sheet.android.reader.feature.ole

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.view.MotionEvent
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.type.ole.ChartData
import com.zoho.sheet.android.data.workbook.range.type.ole.Image
import com.zoho.sheet.android.data.workbook.range.type.ole.OleObject
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.GridUtils
import com.zoho.sheet.android.utils.OleUtilR
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import androidx.appcompat.content.res.AppCompatResources
import kotlin.math.abs
import kotlin.math.roundToInt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/**
 * Declares no fields of its own, so each method works only from its arguments and from the sheet
 * or workbook it is given.
 */
object OleUtil : OleUtilR() {

    /**
     * preRotate pivots on the bottom-right corner (width, height). createBitmap sizes the result
     * to the mapped bounds, so turning a 200x100 bitmap by 90 degrees gives 100x200. The true flag
     * turns on bilinear filtering for non-right angles.
     */
    @JvmStatic
    fun getRotatedBitmap(bitmap: Bitmap, degree: Int): Bitmap {
        val matrix = Matrix()
        matrix.preRotate(
            degree.toFloat(),
            bitmap.width.toFloat(),
            bitmap.height.toFloat()
        )
        return Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )
    }

    /**
     * Returns the height of a split image as the sum of its visible quadrant views, minus
     * distanceY. An unsplit image, a non-image property, or a sum of 0 falls back to the view's
     * own container height. The total is cut to a whole number before the subtraction: 120.7 +
     * 80.6 = 201.3, which gives 201 - 15.5 = 185.5.
     */
    fun getAggregatedHeightNew(view: ZSOleViewProperty?, distanceY: Float, freeze: Int, neighbors: List<ZSOleViewProperty>): Float {
        var totalHeight = 0f
        if (view != null && view is ZSOleViewProperty.ZSOleImageProperty && view.image.isSplit()) {
            // A split image must report its quadrant ids here; a null list throws at the non-null
            // assertion.
            val quadrants = view.image.getSplitQuadrants()!!
            ZSLogger.LOGD("OleUtil", "getAggregatedHeight ${quadrants.size} ${neighbors.size} view qid ${view.quadrantId}")
            // Two ids that differ by 2 (for example 0 and 2) are stacked one above the other, so
            // every visible part adds height. A row freeze always takes this branch, even when the
            // quadrant count differs. A column freeze takes it only through this branch's two-id
            // test.
            if ((quadrants.size == 2 && abs(quadrants.get(0) - quadrants.get(1)) == 2 && freeze != ZSheetConstants.COLUMN_FREEZED) || freeze == ZSheetConstants.ROW_FREEZED) {
                // horizontal 2
                var numberOfEffectedQuadrants = 0
                // Every visible neighbour is added whatever its quadrant id, so the list passed in
                // must hold only the parts of this one image.
                for (item in neighbors) {
                    if (item.isVisible) {
                        // The counter is used only in the log line below.
                        numberOfEffectedQuadrants++
                        totalHeight += item.containerSize.height
                    }
                }
                ZSLogger.LOGD("OleUtil", "getAggregatedHeight affected $numberOfEffectedQuadrants")
            } else if (quadrants.size == 4) {
                for (item in neighbors) {
                    // With four parts, only the left column (ids 0 and 2) is counted, so each row
                    // band adds its height once and is not doubled by its right-hand twin.
                    if (item.quadrantId == 0 || item.quadrantId == 2) {
                        if (item.isVisible) {
                            totalHeight += item.containerSize.height
                        }
                    }
                }
            }
        }
        // Also covers a split image whose neighbours are all hidden. The height is cut to a whole
        // number to match the cut applied to the summed case.
        if (totalHeight == 0f && view != null) {
            totalHeight = view.containerSize.height.toInt().toFloat()
        }
        // Fractions of the summed height are dropped here, but distanceY keeps its fraction.
        return totalHeight.toInt() - distanceY
    }

    /**
     * Width counterpart of getAggregatedHeightNew. Parts side by side are summed, the result falls
     * back to the view's own width when the sum is 0, and the total is cut to a whole number
     * before distanceX is taken off.
     */
    fun getAggregatedWidthNew(view: ZSOleViewProperty?, distanceX: Float, freeze: Int, neighbors: List<ZSOleViewProperty>): Float {
        var totalWidth = 0f
        if (view != null && view is ZSOleViewProperty.ZSOleImageProperty && view.image.isSplit()) {
            val quadrants = view.image.getSplitQuadrants()!!
            // Two ids that differ by 1 (for example 0 and 1) lie side by side, so every visible
            // part adds width. A column freeze always takes this branch.
            if ((quadrants.size == 2 && abs(quadrants.get(0) - quadrants.get(1)) == 1 && freeze != ZSheetConstants.ROW_FREEZED) || freeze == ZSheetConstants.COLUMN_FREEZED) {
                // vertical 2
                for (item in neighbors) {
                    if (item.isVisible) {
                        totalWidth += item.containerSize.width
                    }
                }
            } else if (quadrants.size == 4) {
                for (item in neighbors) {
                    if (item.isVisible) {
                        // With four parts, only the top row (ids 0 and 1) is counted, so each
                        // column band adds its width once.
                        if (item.quadrantId == 0 || item.quadrantId == 1) {
                            totalWidth += item.containerSize.width
                        }
                    }
                }
            }
        }
        // Same fallback as the height case: a 0 sum, from an unsplit or fully hidden image, uses
        // the view's container width cut to a whole number.
        if (totalWidth == 0f && view != null) {
            totalWidth = view.containerSize.width.toInt().toFloat()
        }
        // For example, 150.9 + 149.4 = 300.3 is cut to 300, and subtracting distanceX 20.5 gives
        // 279.5.
        return totalWidth.toInt() - distanceX
    }

    /**
     * @return individual qid image ie, this will give view property of particular image which is in specific quadrant.
     */
    fun getImagePropertyFromList(list: List<ZSOleViewProperty>, quadrantId: Int): ZSOleViewProperty.ZSOleImageProperty? {
        // Scans in list order and returns the first property that has the id and is an image
        // property. A chart property with the same id is passed over, and no match gives null.
        for (property in list) {
            if (property.quadrantId == quadrantId) {
                if (property is ZSOleViewProperty.ZSOleImageProperty) {
                    return property
                }
            }
        }
        return null
    }

    /**
     * Picks the pane that scrolls in both directions: index 1 for a single freeze, 3 for rows and
     * columns, and 0 with no freeze. The list must be long enough for that index, or the lookup
     * throws.
     */
    fun getLastQuadrant(freezedPane: Int, quadrants: List<ZSQuadrant>): ZSQuadrant {
        return if (freezedPane == ZSheetConstants.ROW_FREEZED || freezedPane == ZSheetConstants.COLUMN_FREEZED) {
            quadrants[1]
        } else if (freezedPane == ZSheetConstants.ROW_COLUMN_FREEZED) {
            quadrants[3]
        } else quadrants[0]
    }

    /**
     * @property activeSheet selected sheet
     * @property selectedRange selected range to  be compared with
     * @return This check with both image range and chart list and if any one of it intersects with selectedRange then it will return
     * that range's property corresponding object
     */
    fun getOleObjectIntersetingRange(activeSheet: Sheet, selectedRange: Range<Any>): OleObject? {
        // Images are tested before charts, so an image wins when both overlap the selection.
        // Within each list the first overlapping entry in list order is returned.
        val imageList: List<Image?>? = activeSheet.getImages()
        val chartList: List<ChartData> = activeSheet.getChartList()
        if (imageList != null) {
            for (image in imageList) {
                // The cast is an unchecked generic cast, so it only changes the static type to
                // match selectedRange.
                val imageRange: Range<Any> = image?.getRange(activeSheet) as Range<Any>
                if (selectedRange.isIntersect(imageRange)) {
                    return image
                }
            }
        }
        // The chart list is scanned even when the image list is null.
        for (chart in chartList) {
            val chartRange: Range<Any> = chart.getRange(activeSheet) as Range<Any>
            if (selectedRange.isIntersect(chartRange)) {
                return chart
            }
        }
        return null
    }

    /**
     * Tests whether the object's cell range overlaps the viewport rectangle, with all bounds
     * inclusive. A null sheet or object gives false. Rows 5 to 10 against viewport rows 0 to 7
     * pass the row test because 5 <= 7 and 10 >= 0.
     */
    fun isIntersects(sheet: Sheet?, oleObject: OleObject?,
                     viewPortStRow: Int, viewPortStCol: Int, viewPortEndRow: Int, viewPortEndCol: Int): Boolean {
        val imageRange = if (sheet != null && oleObject != null) oleObject.getRange(sheet) else null
        if (imageRange != null) {
            // Two ranges overlap when each one starts no later than the other ends; this row test
            // runs first and the column test only runs after it passes.
            if (imageRange.startRow <= viewPortEndRow && imageRange.endRow >= viewPortStRow) {
                if (oleObject != null) {
                    // The column test uses the object's own start column together with the range's
                    // end column.
                    if (oleObject.startCol <= viewPortEndCol && imageRange.endCol >= viewPortStCol) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Returns the first circle, in list order, that contains the touch point, or null when none
     * does. For objects of type 0 some hits are skipped so that the search goes on to later
     * circles. Other object types accept any circle that contains the point.
     */
    fun getTouchCircle(circles: MutableList<TouchCircle>, oleView: ZSOleViewProperty, x: Float, y: Float, zoomValue: Float): TouchCircle? {
        ZSLogger.LOGD(OleUtil::class.java.simpleName, "getTouchCircle x and y $x $y ${oleView.quadrantId}")
        for (circle in circles) {
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getTouchCircle ${circle.toString()} type = ${circle.getType()}")
            val oleObject = oleView.oleObject
            // The inside test uses the raw touch coordinates; only the filtering below converts
            // the circle centre by the zoom value.
            if (circle.isInside(x, y)) {
                ZSLogger.LOGD(OleUtil::class.java.simpleName, "is inside success")
                if (oleObject.type == 0) {
                    // The centre is converted by the zoom value so that it can be compared with
                    // the split rectangle and the object size, which are in unzoomed sheet units.
                    val circleX = GridUtils.divideFactor(circle.getCenterx(), zoomValue).toFloat()
                    val circleY = GridUtils.divideFactor(circle.getCentery(), zoomValue).toFloat()
                    if (oleObject.isSplit()) {
                        // A split object of type 0 is taken to be an Image with split values;
                        // other types or null values throw here.
                        val horizontalSplitRect = (oleObject as Image).splitValues!!
                        val circleRadius = GridUtils.divideFactor(circle.getRadius(), zoomValue).toFloat()
                        // Adding the split left offset turns the part-local centre into a position
                        // on the whole image. With offset 50, a centre of -48 and radius 6, the
                        // sum 2 lies inside (-6, 6), so the circle sits on the image's left edge.
                        val circle2point_onX = horizontalSplitRect[0] + circleX > -circleRadius && horizontalSplitRect[0] + circleX < circleRadius
                        // Same test against the image's right edge: the sum must fall within one
                        // radius of the full width.
                        val circle4point_onX = horizontalSplitRect[0] + circleX > oleObject.width - circleRadius && horizontalSplitRect[0] + circleX < oleObject.width + circleRadius
                        val circle2point_onY = horizontalSplitRect[1] + circleY > -circleRadius && horizontalSplitRect[1] + circleY < circleRadius
                        val circle4point_onY = horizontalSplitRect[1] + circleY > oleObject.height - circleRadius && horizontalSplitRect[1] + circleY < oleObject.height + circleRadius
                        ZSLogger.LOGD(OleUtil::class.java.simpleName, "getTouchCircle $circle2point_onX $circle4point_onX $circle2point_onY $circle4point_onY")
                        ZSLogger.LOGD(OleUtil::class.java.simpleName, "getTouchCircle view width height = ${oleView.containerSize.width} ${oleView.containerSize.height} circle x,y = ${circle.getCenterx()} ${circle.getCentery()}")
                        // only circles lying on a corner of the whole image count
                        val isRightMidCircle = ((circle2point_onX || circle4point_onX)
                           && (circle4point_onY || circle2point_onY))
                        // A circle counts only when it is near a left or right edge and also near
                        // a top or bottom edge, which means it sits on a corner of the whole
                        // image. Any other circle is skipped and the loop goes on.
                        if (!isRightMidCircle) {
                            continue
                        }
                    } else if (circle.getType() % 2 != 0) {
                        // Mid-point circle touched
                        ZSLogger.LOGD("OleUtil", "getTouchCircle mid circle touched [type]=${circle.getType()}")
                        continue
                    }
                }
                // Reached for every non-type-0 object, for unsplit type-0 objects whose circle
                // type is even, and for split corner circles.
                return circle
            }
        }
        // No circle contained the point, or every circle that did was filtered out.
        return null
    }

    /**
     * Returns the cell range shown by one pane. Arguments go in the order start row, start column,
     * end row, end column. With no freeze, or an unknown freeze type, every quadrant gets the
     * scrolling viewport bounds.
     */
    fun getViewportRange(workbook: Workbook, sheet: Sheet, freezetype: Int, quadrant: Int): Range<*> =
        if (freezetype == ZSheetConstants.ROW_FREEZED) {
            val freezeRow = sheet.getViewportBoundaries().freezeStartRow
            val freezeColumn = sheet.getViewportBoundaries().freezeStartCol
            val endRowPos = sheet.getViewportBoundaries().freezeEndRow
            // With a row freeze, pane 0 covers the frozen rows and runs out to the last permitted
            // column. Every other id gets the viewport bounds.
            if (quadrant == 0) RangeImpl<Any>(freezeRow, freezeColumn, endRowPos, workbook.getMaxPermittedCols()-1)
            else RangeImpl<Any>(sheet.getViewportBoundaries().startRow, sheet.getViewportBoundaries().startCol,
                sheet.getViewportBoundaries().endRow, sheet.getViewportBoundaries().endCol)
        }
        else if (freezetype == ZSheetConstants.COLUMN_FREEZED) {
            if (quadrant == 0) {
                val freezeRow = sheet.getViewportBoundaries().freezeStartRow
                val freezeColumn = sheet.getViewportBoundaries().freezeStartCol
                val freezeEndColumn = sheet.getViewportBoundaries().freezeEndCol
                // With a column freeze, pane 0 covers the frozen columns and runs down to the last
                // permitted row. Every other id gets the viewport bounds.
                RangeImpl<Any>(freezeRow, freezeColumn, workbook.getMaxPermittedRows()-1, freezeEndColumn)
            }
            else RangeImpl<Any>(sheet.getViewportBoundaries().startRow, sheet.getViewportBoundaries().startCol,
                sheet.getViewportBoundaries().endRow, sheet.getViewportBoundaries().endCol)
        }
        else if (freezetype == ZSheetConstants.ROW_COLUMN_FREEZED) {
            if (quadrant == 0) {
                val freezeRow = sheet.getViewportBoundaries().freezeStartRow
                val freezeColumn = sheet.getViewportBoundaries().freezeStartCol
                val freezeEndRow = sheet.getViewportBoundaries().freezeEndRow
                val freezeEndColumn = sheet.getViewportBoundaries().freezeEndCol
                // Top-left pane: the frozen rows crossed with the frozen columns.
                RangeImpl<Any>(freezeRow, freezeColumn, freezeEndRow, freezeEndColumn)
            } else if (quadrant == 1) {
                val freezeRow = sheet.getViewportBoundaries().freezeStartRow
                val freezeEndRow = sheet.getViewportBoundaries().freezeEndRow
                val endColumn = sheet.getViewportBoundaries().endCol
                // Top-right pane: the frozen rows crossed with the scrolling columns of the
                // viewport.
                RangeImpl<Any>(freezeRow, sheet.getViewportBoundaries().startCol, freezeEndRow, endColumn)
            } else if (quadrant == 2) {
                val endRowPos = sheet.getViewportBoundaries().endRow
                val freezeColumn = sheet.getViewportBoundaries().freezeStartCol
                val freezeEndColumn = sheet.getViewportBoundaries().freezeEndCol
                // Bottom-left pane: the scrolling rows of the viewport crossed with the frozen
                // columns.
                RangeImpl<Any>(sheet.getViewportBoundaries().startRow, freezeColumn, endRowPos, freezeEndColumn)
            }
            // 4th quadrant
            else {
                // Id 3, and any id above 3, falls here and gets the full viewport bounds.
                RangeImpl<Any>(sheet.getViewportBoundaries().startRow, sheet.getViewportBoundaries().startCol,
                    sheet.getViewportBoundaries().endRow, sheet.getViewportBoundaries().endCol)
            }
        }
        // unfreeze condition
        else RangeImpl<Any>(sheet.getViewportBoundaries().startRow, sheet.getViewportBoundaries().startCol,
            sheet.getViewportBoundaries().endRow, sheet.getViewportBoundaries().endCol)

    /**
     * Returns, in ascending order, the ids of the panes that a cell range touches. With no freeze,
     * or an unknown freeze type, the result is always [0].
     */
    fun getIntersectingQuadrants(workbook: Workbook, sheet: Sheet, rng: Range<Any>, freezeType: Int): IntArray  {
        if (freezeType == ZSheetConstants.COLUMN_FREEZED) {
            // f0 means the range starts inside the frozen columns and f1 means it also ends there.
            // With 3 frozen columns (0 to 2), columns 1 to 5 give [0, 1], columns 0 to 2 give [0],
            // and columns 4 to 6 give [1].
            val f0 = rng.startCol < sheet.getFreezeColumns()
            val f1 = rng.endCol < sheet.getFreezeColumns()
            if (f0 && f1) return intArrayOf(0)
            else if (f0) return intArrayOf(0,1)
            else return intArrayOf(1)
        }
        else if (freezeType == ZSheetConstants.ROW_FREEZED) {
            // Same rule for frozen rows: a range that starts in them and ends in them gives [0],
            // one that starts in them and ends past them gives [0, 1], and any other gives [1].
            val f0 = rng.startRow < sheet.getFreezeRows()
            val f1 = rng.endRow < sheet.getFreezeRows()
            if (f0 && f1) return intArrayOf(0)
            else if (f0) return intArrayOf(0, 1)
            else return intArrayOf(1)
        }
        else if (freezeType == ZSheetConstants.ROW_COLUMN_FREEZED) {
            val intersectingQuadrants = ArrayList<Int>()
            val freezeRows = sheet.getFreezeRows()
            val freezeColumns = sheet.getFreezeColumns()

            // Define the quadrants
            val q1 = RangeImpl<Any>(0, 0, freezeRows-1, freezeColumns-1)
            val q2 = RangeImpl<Any>(0, freezeColumns, freezeRows-1,  workbook.getMaxPermittedCols() -1)
            val q3 = RangeImpl<Any>(freezeRows, 0, workbook.getMaxPermittedRows()-1, freezeColumns-1)
            val q4 = RangeImpl<Any>(freezeRows, freezeColumns, workbook.getMaxPermittedRows()-1,  workbook.getMaxPermittedCols() -1)

            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants finding intersecting quadrants for $rng")

            // Check if the image range is in any of the quadrants
            if (rng.isIntersect(q1)) {
                ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants f0")
                intersectingQuadrants.add(0)
            }
            if (rng.isIntersect(q2)) {
                ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants f1")
                intersectingQuadrants.add(1)
            }
            if (rng.isIntersect(q3)) {
                ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants f2")
                intersectingQuadrants.add(2)
            }
            if (rng.isIntersect(q4)) {
                ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants f3")
                intersectingQuadrants.add(3)
            }
            // This text is built only for the debug log.
            val sb = StringBuffer()
            for (id in intersectingQuadrants) {
                sb.append(id)
                sb.append(",")
            }
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getIntersectingQuadrants " +
                    "ids $sb <-////->\n img range $rng freezerows=$freezeRows freezecols=$freezeColumns")
            // Copies the boxed list into the primitive array that callers compare with
            // hasEqualIds.
            val quadrants = IntArray(intersectingQuadrants.size)
            for (i in intersectingQuadrants.indices) {
                quadrants[i] = intersectingQuadrants[i]
            }
            return quadrants
        }
        else return intArrayOf(0)
    }

    /**
     * Builds the selection border for one pane of an object by hiding layers (alpha 0) of a
     * layered drawable. mutate() gives this copy its own state, so hiding layers does not change
     * other drawables loaded from the same resource. A null context throws at the non-null
     * assertion.
     */
    fun getSelectionBackground(context: Context?, freezetype: Int,
                               sheet: Sheet, qid: Int, oleObject: OleObject?
    ): LayerDrawable {
        val mutateDrawable = AppCompatResources.getDrawable(
            context!!,
            R.drawable.bg_ole_selection_border
        )!!.mutate() as LayerDrawable
        // Objects of type 0 never show the four mid-side handles, which matches getTouchCircle
        // skipping odd-typed circles on them. Other types and null objects keep every layer.
        if (oleObject != null && oleObject.type == 0) {
            mutateDrawable.findDrawableByLayerId(R.id.right_mid).alpha = 0
            mutateDrawable.findDrawableByLayerId(R.id.top_mid).alpha = 0
            mutateDrawable.findDrawableByLayerId(R.id.left_mid).alpha = 0
            mutateDrawable.findDrawableByLayerId(R.id.bottom_mid).alpha = 0
            // For a split object, the layers on the sides where one part meets another are hidden,
            // so the parts together draw a single outline.
            if (oleObject.isSplit()) {
                if (freezetype == ZSheetConstants.COLUMN_FREEZED) {
                    // Part 0 sits left of the freeze line and loses its right edge and right
                    // corners; part 1 loses its left side. Any other id keeps every layer.
                    when (qid) {
                        0 -> {
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                        }
                        1 -> {
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        }
                    }
                } else if (freezetype == ZSheetConstants.ROW_FREEZED) {
                    // Part 0 sits above the freeze line and loses its bottom side; any other id
                    // loses its top side.
                    when (qid) {
                        0 -> {
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        }
                        else -> {
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                        }
                    }
                } else if (freezetype == ZSheetConstants.ROW_COLUMN_FREEZED) {
                    // Subtracting 1 turns the freeze counts into the indexes of the last frozen
                    // row and column: 2 frozen rows give 1.
                    val freezeRows = sheet.getFreezeRows() - 1
                    val freezeColumns = sheet.getFreezeColumns() - 1
                    val startRow = oleObject.startRow
                    val startCol = oleObject.startCol
                    // The end row and end column come from the object's far edge in sheet units
                    // (top + row offset + height), mapped back to a cell index.
                    val endRow = sheet.getRowHeaderPosition(
                        sheet.getRowTop(startRow) + oleObject.rowDiff + oleObject.height
                    )
                    val endCol = sheet.getColHeaderPosition(
                        sheet.getColumnLeft(startCol) + oleObject.colDiff + oleObject.width
                    )
                    // 1 means the object starts in the frozen block; 2 means it starts in the
                    // frozen rows and reaches past the frozen columns; 3 means it starts in the
                    // frozen columns and reaches below the frozen rows; 4 means it ends past both.
                    // With last frozen row 1 and column 2, an object from (1,2) to (4,5) meets all
                    // four.
                    val condition1 = startRow <= freezeRows && startCol <= freezeColumns
                    val condition2 = startRow <= freezeRows && endCol > freezeColumns
                    val condition3 = startCol <= freezeColumns && endRow > freezeRows
                    val condition4 = endRow > freezeRows && endCol > freezeColumns
                    ZSLogger.LOGD(
                        OleUtil::class.java.simpleName,
                        "getSelectionBackground resize making $condition1 $condition2 $condition3 " +
                                "$condition4 $startRow $startCol " +
                                "range=$startRow,$startCol " +
                                "QID=$qid"
                    )
                    // The object spans all four panes. Each part hides its two inner edges and
                    // three corners and keeps only its outer corner: part 0 keeps the top-left
                    // corner, part 1 the top-right, part 2 the bottom-left and part 3 the
                    // bottom-right.
                    if (condition1 && condition2 && condition3 && condition4) {
                        if (qid == 0) {
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        } else if (qid == 1) {
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        } else if (qid == 2) {
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                        } else if (qid == 3) {
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                        }
                    }
                    else if ((condition1 && condition2) || (condition3 && condition4)) {
                        // image crosses the vertical freeze line
                        if (qid == 1 || qid == 3) {
                            // Having ruled out the four-pane case, 1 and 2 together mean the
                            // object stays inside the frozen rows, while 3 and 4 together mean it
                            // starts below them. Parts right of the line (1 and 3) lose their left
                            // side.
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        } else if (qid == 0 || qid == 2) {
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                        }
                    }
                    // image crosses the horizontal freeze line
                    else if ((condition1 && condition3) || (condition2 && condition4)) {
                        // Parts above the horizontal line (0 and 1) lose their bottom side, and
                        // parts 2 and 3 lose their top side.
                        if (qid == 0 || qid == 1) {
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.bottom_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_bottom).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_bottom).alpha = 0
                        } else {
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.top_edge_white).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.left_top).alpha = 0
                            mutateDrawable.findDrawableByLayerId(R.id.right_top).alpha = 0
                        }
                    }
                }
            } else {
                return mutateDrawable
            }
        } else {
            return mutateDrawable
        }
        // Reached by split objects after layers are hidden, including freeze types and ids that
        // matched no branch and so keep every layer.
        return mutateDrawable
    }

    fun offsetEventWrtQuadrant(e: MotionEvent, id: Int, numOfQuadrants: Int): MotionEvent {
        return e
    }

    fun getQuadrantDimensions(qid: Int): IntArray {
        return intArrayOf(0,0)
    }


    /**
     * Splits the image into per-quadrant parts along the freeze lines.
     * @return the parts, or null when no split applies
     */
    fun splitImageNew(deviceRtl: Boolean, type: Int, sheet: Sheet, image: Image, quadrants: List<ZSQuadrant>?, vararg ids: Int): Array<Image>? {
        // In right-to-left layouts the end column is worked out again from the image's right-hand
        // edge. This changes the image passed in, before any part is built.
        if (deviceRtl || sheet.isRtl()) {
            val rhs = sheet.getColumnLeft(image.startCol)+image.colDiff + image.width
            image.endCol = sheet.getColHeaderPosition(rhs)
        }
        // imageLoc holds the image's anchor in sheet units: left edge and top in left-to-right
        // layouts, right edge and top in right-to-left ones. Column left plus (rhs minus column
        // left) equals rhs.
        val imageLoc = if (deviceRtl || sheet.isRtl()) {
            val rhs = sheet.getColumnLeft(image.startCol)+image.colDiff + image.width
            floatArrayOf(sheet.getColumnLeft(image.endCol) + (rhs - sheet.getColumnLeft(image.endCol)),
                sheet.getRowTop(image.startRow)+image.rowDiff)
        } else floatArrayOf(sheet.getColumnLeft(image.startCol)+image.colDiff, sheet.getRowTop(image.startRow) + image.rowDiff)

        // Width and height are cut to whole numbers, so the part rectangles are measured in whole
        // units.
        val imageSize = intArrayOf(image.width.toInt(), image.height.toInt())

        // fc and fr are the sheet positions of the vertical and horizontal freeze lines. They are
        // vars because the right-to-left four-part case reuses fc as a distance.
        var fc = sheet.getColumnLeft(sheet.getFreezeColumns())
        var fr = sheet.getRowTop(sheet.getFreezeRows())

        // Clears any old split rectangle and flag before new ones are written. In the two-part
        // cases the first part is this same instance and the second part is a clone.
        image.setSplitRect(-1f, -1f, -1f, -1f)
        image.setSplit(false)

        // Column freeze: the cut lies fc - x into the image. An image at x 100, width 300, with
        // the freeze line at 250 gives part 0 covering 0 to 150 and part 1 covering 150 to 300. In
        // right-to-left layouts x is the right edge and the cut lies x - fc from the image's left.
        if (type == ZSheetConstants.COLUMN_FREEZED) {
            val subBitmaps = if (deviceRtl || sheet.isRtl()) {
                image.setSplitRect(imageLoc[0] - fc, 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(0)!! to
                image.clone()!!.setSplitRect(0f, 0f, imageLoc[0] - fc, imageSize[1].toFloat())!!.setQuadrantId(1)!!
            } else {
                image.setSplitRect(0f, 0f, fc - imageLoc[0], imageSize[1].toFloat())!!.setQuadrantId(0)!! to
                image.clone()!!.setSplitRect(fc - imageLoc[0], 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(1)!!
            }
           return arrayOf(subBitmaps.first, subBitmaps.second)
        } else if (type == ZSheetConstants.ROW_FREEZED) {
            // Row freeze: an image at top 40, height 200, with the freeze line at 100 gives part 0
            // covering 0 to 60 and part 1 covering 60 to 200, across the full width.
            val subBitmaps = image.setSplitRect(0f, 0f, imageSize[0].toFloat(), fr - imageLoc[1])!!.setQuadrantId(0)!! to
            image.clone()!!.setSplitRect(0f, fr - imageLoc[1], imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(1)!!

            return arrayOf(subBitmaps.first, subBitmaps.second)
        } else if (type == ZSheetConstants.ROW_COLUMN_FREEZED) {
            // When four pane ids are passed, the image is cut at both lines into four clones; the
            // passed image itself is not one of the parts here. A clone that comes back null
            // throws at the non-null assertion.
            if (ids.size == 4) {
                val horizontalLength = fc - imageLoc[0]
                val verticalLength = fr - imageLoc[1]
                return if (deviceRtl || sheet.isRtl()) {
                    // From here on, fc holds the distance from the freeze line to the image's
                    // right edge, which is where the cut falls from the image's left in
                    // right-to-left layouts.
                    fc = imageLoc[0] - fc
                    val subBitmaps1 = image.clone()?.setSplitRect(fc, 0f, imageSize[0].toFloat(), verticalLength)?.setQuadrantId(0)!!
                    val subBitmaps2 = image.clone()?.setSplitRect(0f, 0f, fc, verticalLength)?.setQuadrantId(1)!!
                    val subBitmaps3 = image.clone()?.setSplitRect(fc, verticalLength, imageSize[0].toFloat(), imageSize[1].toFloat())?.setQuadrantId(2)!!
                    val subBitmaps4 = image.clone()?.setSplitRect(0f, verticalLength, fc, imageSize[1].toFloat())?.setQuadrantId(3)!!
                    arrayOf(subBitmaps1, subBitmaps2, subBitmaps3, subBitmaps4)
                } else {
                    val subBitmaps1 = image.clone()?.setSplitRect(0f, 0f, horizontalLength, verticalLength)?.setQuadrantId(0)!!
                    val subBitmaps2 = image.clone()?.setSplitRect(horizontalLength, 0f, imageSize[0].toFloat(), verticalLength)?.setQuadrantId(1)!!
                    val subBitmaps3 = image.clone()?.setSplitRect(0f, verticalLength, horizontalLength, imageSize[1].toFloat())?.setQuadrantId(2)!!
                    val subBitmaps4 = image.clone()?.setSplitRect(horizontalLength, verticalLength, imageSize[0].toFloat(), imageSize[1].toFloat())?.setQuadrantId(3)!!
                    arrayOf(subBitmaps1, subBitmaps2, subBitmaps3, subBitmaps4)
                }
            }
            //Consider a case where image is restricted to certain quadrants only..
            else if (ids.size == 2) {
                // The sum of two ids names the pair: 0+1=1 is the top pair, cut at the vertical
                // line; 0+2=2 is the left pair and 1+3=4 the right pair, both cut at the
                // horizontal line; 2+3=5 is the bottom pair. Diagonal pairs sum to 3 and, like any
                // id count other than 2 or 4, end at the final null.
                val maxId: Int = ids[0] + ids[1]
                if (maxId == 1) {
                    // image intersects only 1st and 2nd quadrant
                    val subBitmaps = if (deviceRtl || sheet.isRtl()) {
                        image.setSplitRect(imageLoc[0] - fc, 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(0)!! to
                        image.clone()!!.setSplitRect(0f, 0f, imageLoc[0] - fc, imageSize[1].toFloat())!!.setQuadrantId(1)!!
                    } else {
                        image.setSplitRect(0f, 0f, fc - imageLoc[0], imageSize[1].toFloat())!!.setQuadrantId(0)!! to
                        image.clone()!!.setSplitRect(fc - imageLoc[0], 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(1)!!
                    }
                    return arrayOf(subBitmaps.first, subBitmaps.second)
                } else if (maxId == 2) {
                    // image intersects only 1st and 3rd quadrant
                    val subBitmaps = image.setSplitRect(0f, 0f, imageSize[0].toFloat(), fr - imageLoc[1])!!.setQuadrantId(0)!! to
                    image.clone()!!.setSplitRect(0f, fr - imageLoc[1], imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(2)!!
                    return arrayOf(subBitmaps.first, subBitmaps.second)
                } else if (maxId == 4) {
                    // image intersects only 2nd and 4th quadrant
                    val subBitmaps = image.setSplitRect(0f, 0f, imageSize[0].toFloat(), fr - imageLoc[1])!!.setQuadrantId(1)!! to
                    image.clone()!!.setSplitRect(0f, fr - imageLoc[1], imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(3)!!
                    return arrayOf(subBitmaps.first, subBitmaps.second)
                } else if (maxId == 5) {
                    // image intersects only 3rd and 4th quadrant
                    val subBitmaps = if (deviceRtl || sheet.isRtl()) {
                        image.setSplitRect(imageLoc[0] - fc, 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(2)!! to
                        image.clone()!!.setSplitRect(0f, 0f, imageLoc[0] - fc, imageSize[1].toFloat())!!.setQuadrantId(3)!!
                    } else {
                        image.setSplitRect(0f, 0f, fc - imageLoc[0], imageSize[1].toFloat())!!.setQuadrantId(2)!! to
                        image.clone()!!.setSplitRect(fc - imageLoc[0], 0f, imageSize[0].toFloat(), imageSize[1].toFloat())!!.setQuadrantId(3)!!
                    }
                    return arrayOf(subBitmaps.first, subBitmaps.second)
                }
            }
        } else {
            // No freeze means there is nothing to split.
            return null
        }
        return null
    }

    /**
     * @return width and height of the object scaled by the zoom value
     */
    fun getObjectRelativeSize(zoomvalue: Float, oleObject: OleObject?): IntArray {
        val relativeSize = IntArray(2)
        // A null object throws here. A split object must be an Image whose split values are set.
        ZSLogger.LOGD(OleUtil::class.java.simpleName, "getObjectRelativeSize " + oleObject!!.isSplit())
        // A split part's size is right minus left and bottom minus top of its split rectangle,
        // scaled by the zoom and rounded. The part [150, 0, 300, 200] is 150 wide and 200 tall
        // before scaling.
        if (oleObject.isSplit()) {
            val horizontalSplitRect = (oleObject as Image).splitValues!!
            relativeSize[0] = GridUtils.multiplyFactor(horizontalSplitRect[2] - horizontalSplitRect[0], zoomvalue).roundToInt()
            relativeSize[1] =
                GridUtils.multiplyFactor(horizontalSplitRect[3] - horizontalSplitRect[1], zoomvalue).roundToInt()
        } else {
            relativeSize[0] = GridUtils.multiplyFactor(oleObject.width, zoomvalue).roundToInt()
            relativeSize[1] = GridUtils.multiplyFactor(oleObject.height, zoomvalue).roundToInt()
        }

        return relativeSize
    }

    /**
     * @return width and height of the split part, or of the view container divided by density, scaled by the zoom value
     */
    fun getObjectRelativeSize(zoomValue: Float, oleProperty: ZSOleViewProperty, isSplit: Boolean, density: Float): IntArray {
        val relativeSize = IntArray(2)
        // The split rectangle is used only when the object is split and the caller passes true.
        // Otherwise the view's container size is divided by density, then scaled and rounded.
        if (oleProperty.oleObject.isSplit() && isSplit) {
            val horizontalSplitRect = (oleProperty.oleObject as Image).splitValues!!
            relativeSize[0] = GridUtils.multiplyFactor(horizontalSplitRect[2] - horizontalSplitRect[0], zoomValue).roundToInt()
            relativeSize[1] =
                GridUtils.multiplyFactor(horizontalSplitRect[3] - horizontalSplitRect[1], zoomValue).roundToInt()
        } else {
            relativeSize[0] = GridUtils.multiplyFactor((oleProperty.containerSize.width)/density, zoomValue).roundToInt()
            relativeSize[1] = GridUtils.multiplyFactor((oleProperty.containerSize.height)/density, zoomValue).roundToInt()
        }

        return relativeSize
    }

    fun doesImageNeedsToBeSplit(sheet: Sheet?, image: Image?): Boolean {
        return false
    }

    /**
     * @return Gives relative top and left to the quadrant views (wrt to view top left)
     */
    fun getObjectRelativePosition(sheet: Sheet, oleObject: OleObject?, deviceRtl: Boolean): FloatArray {
        // A null object throws here. relx and rely start as the object's top-left in sheet units:
        // start column left plus column offset, start row top plus row offset.
        val sCol: Int = oleObject!!.startCol
        val sRow: Int = oleObject.startRow
        val cumulativeRowDiff: Float = oleObject.rowDiff
        val cumulativeColDiff: Float = oleObject.colDiff
        var relx = sheet.getColumnLeft(sCol) + cumulativeColDiff
        var rely = sheet.getRowTop(sRow) + cumulativeRowDiff
        // For a split part, x becomes relative to the vertical freeze line when the part lies past
        // that line or the object starts in a scrolling column. In left-to-right layouts a part
        // lies past the line when its split left is above 0; in right-to-left layouts it does when
        // its split left is 0.
        if (oleObject.isSplit()) {
            val horizontalSplitRect = (oleObject as Image).splitValues!!
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getImageRelativePosition ${horizontalSplitRect[0]} ${horizontalSplitRect[1]}")
            val rtlCheck = (sheet.isRtl() || deviceRtl)
            val leftTopPresent = if (rtlCheck) horizontalSplitRect[0] == 0f else horizontalSplitRect[0] > 0f
            if (leftTopPresent || oleObject.startCol > sheet.getFreezeColumns() - 1) {
                if (sheet.isRtl() || deviceRtl) {
                    val ix = relx + oleObject.width
                    val colHeader = sheet.getColHeaderPosition(ix)
                    // The column-left terms cancel, so this is right edge minus split right minus
                    // freeze line. A part whose right bound is the full image width then starts
                    // right at the freeze line.
                    relx = sheet.getColumnLeft(colHeader) + (ix - sheet.getColumnLeft(colHeader)) - horizontalSplitRect[2] - sheet.getColumnLeft(sheet.getFreezeColumns())
                } else {
                    // An image at 100 with split left 150 and the freeze line at 250 gives 100 +
                    // 150 - 250 = 0, so the part starts at the left edge of the scrolling pane.
                    relx = relx + horizontalSplitRect[0] - sheet.getColumnLeft(sheet.getFreezeColumns())
                }
            }
            // An image at top 40 with split top 60 and the freeze line at 100 gives 40 + 60 - 100
            // = 0.
            if (horizontalSplitRect[1] > 0 || oleObject.startRow > sheet.getFreezeRows() - 1) {
                rely = rely + horizontalSplitRect[1] - sheet.getRowTop(sheet.getFreezeRows())
            }

        } else {
            // Unsplit objects in scrolling columns or rows are moved by the freeze offset cut to a
            // whole number. Objects whose type is not 0 are always moved, even when they start in
            // the frozen area.
            if (oleObject.startCol > sheet.getFreezeColumns() - 1 || oleObject.type != 0) {
                relx -= sheet.getColumnLeft(sheet.getFreezeColumns()).toInt().toFloat()
            }
            if (oleObject.startRow > sheet.getFreezeRows() - 1 || oleObject.type != 0) {
                rely -= sheet.getRowTop(sheet.getFreezeRows()).toInt().toFloat()
            }
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getObjectRelativePosition ${sheet.getRowTop(sheet.getFreezeRows())} ${sheet.getColumnLeft(sheet.getFreezeColumns())}")
        }
        // Up to here everything is in sheet units; only the final position is scaled by the sheet
        // zoom.
        relx = GridUtils.multiplyFactor(relx, sheet.getZoom())
        rely = GridUtils.multiplyFactor(rely, sheet.getZoom())

        val relXYLoc = FloatArray(2)
        // The origin is moved up and left by half a handle diameter, so the selection handles
        // drawn at the corners fit inside the returned frame.
        relXYLoc[0] = relx - ZSOleConstants.selectionHandleDiameter / 2
        relXYLoc[1] = rely - ZSOleConstants.selectionHandleDiameter / 2
        return relXYLoc
    }


    /**
     * This uses the same offset rules as getObjectRelativePosition, without the half-handle shift,
     * so keep the two in step. The zoomed x and y go to Offset.
     */
    fun getObjectRelativeOffset(sheet: Sheet, oleObject: OleObject?, deviceRtl: Boolean, rowHeaderWidth: Float = 0f, colHeaderHeight: Float = 0f): Offset {
        // The offset rules match getObjectRelativePosition line for line, including the
        // right-to-left cancellation and the truncated freeze offsets for unsplit objects.
        val sCol: Int = oleObject!!.startCol
        val sRow: Int = oleObject.startRow
        val cumulativeRowDiff: Float = oleObject.rowDiff
        val cumulativeColDiff: Float = oleObject.colDiff
        ZSLogger.LOGD("ChildCheck", "getObjectRelativeOffset : "+sCol+" "+sRow+" ")
        var relx = sheet.getColumnLeft(sCol) + cumulativeColDiff
        var rely = sheet.getRowTop(sRow) + cumulativeRowDiff
        ZSLogger.LOGD("ChildCheck", "getObjectRelativeOffset end  : ${sheet.getColHeaderPosition(relx+oleObject.width)} ${sheet.getRowHeaderPosition(rely+oleObject.height)} ")
        if (oleObject.isSplit()) {
            val horizontalSplitRect = (oleObject as Image).splitValues!!
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getImageRelativePosition ${horizontalSplitRect[0]} ${horizontalSplitRect[1]}")
            val rtlCheck = (sheet.isRtl() || deviceRtl)
            val leftTopPresent = if (rtlCheck) horizontalSplitRect[0] == 0f else horizontalSplitRect[0] > 0f
            if (leftTopPresent || oleObject.startCol > sheet.getFreezeColumns() - 1) {
                if (sheet.isRtl() || deviceRtl) {
                    val ix = relx + oleObject.width
                    val colHeader = sheet.getColHeaderPosition(ix)
                    relx = sheet.getColumnLeft(colHeader) + (ix - sheet.getColumnLeft(colHeader)) - horizontalSplitRect[2] - sheet.getColumnLeft(sheet.getFreezeColumns())
                } else {
                    relx = relx + horizontalSplitRect[0] - sheet.getColumnLeft(sheet.getFreezeColumns())
                }
            }
            if (horizontalSplitRect[1] > 0 || oleObject.startRow > sheet.getFreezeRows() - 1) {
                rely = rely + horizontalSplitRect[1] - sheet.getRowTop(sheet.getFreezeRows())
            }

        } else {
            if (oleObject.startCol > sheet.getFreezeColumns() - 1 || oleObject.type != 0) {
                relx -= sheet.getColumnLeft(sheet.getFreezeColumns()).toInt().toFloat()
            }
            if (oleObject.startRow > sheet.getFreezeRows() - 1 || oleObject.type != 0) {
                rely -= sheet.getRowTop(sheet.getFreezeRows()).toInt().toFloat()
            }
            ZSLogger.LOGD(OleUtil::class.java.simpleName, "getObjectRelativePosition ${sheet.getRowTop(sheet.getFreezeRows())} ${sheet.getColumnLeft(sheet.getFreezeColumns())}")
        }
        relx = GridUtils.multiplyFactor(relx, sheet.getZoom())
        rely = GridUtils.multiplyFactor(rely, sheet.getZoom())

        // Unlike getObjectRelativePosition, the half-handle shift is not applied here.
        return Offset(relx, rely)
    }

    /**
     * Drawables with no intrinsic size report -1, and createBitmap rejects sizes of 0 or less, so
     * each side is held at 1 or more. Such a drawable is drawn into a 1x1 bitmap.
     */
    fun drawableToBitmap(drawable: Drawable): Bitmap {
        var width = drawable.intrinsicWidth
        width = if (width > 0) width else 1
        var height = drawable.intrinsicHeight
        height = if (height > 0) height else 1
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        // The bounds must be set before draw, or the drawable paints into its old or empty bounds.
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Both ends are included: pivot 100 with offset 2 accepts 98 and 102 but not 97.9. A negative
     * offset makes the range empty, so the result is false.
     */
    fun isAround(point: Float, pivot: Float, offset: Float): Boolean {
        return point in (pivot - offset)..(pivot + offset)
    }

    /**
     * The arrays must match in order as well as in content: [0, 1] against [1, 0] is false, and
     * two empty arrays are equal. getIntersectingQuadrants lists ids in ascending order, so its
     * results can be compared this way.
     */
    fun hasEqualIds(a: IntArray, b: IntArray): Boolean {
        if (a.size != b.size) {
            return false
        } else {
            for (i in a.indices) {
                if (a[i] != b[i]) {
                    return false
                }
            }
        }
        return true
    }
}
