/*
 * Handles a drag of the fill handle, turning each gesture event into a range through a
 * RangePredictor built for the tap type. ON_DOWN stores the active range as the fill range and
 * anchors the predictor on it, and ON_START reads that fill range back and anchors the predictor
 * again. ON_DRAG and ON_STOP have the predictor reshape the range stored under rangeId and write
 * the result back as a selection. ON_STOP also records the fill with a direction and offset taken
 * from the dragged handle. The predictor's fixedRange is state carried across one gesture, so
 * ON_DOWN or ON_START has to run before the stop step reads it.
 */
package com.zoho.sheet.android.reader.feature.selection.type.impl

import app.grid.selection2.SelectionBoxProperty
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.RangeImpl
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.reader.feature.selection.RangePredictor
import com.zoho.sheet.android.reader.feature.selection.constants.Event.Companion.ON_DOWN
import com.zoho.sheet.android.reader.feature.selection.constants.Event.Companion.ON_DRAG
import com.zoho.sheet.android.reader.feature.selection.constants.Event.Companion.ON_START
import com.zoho.sheet.android.reader.feature.selection.constants.Event.Companion.ON_STOP
import com.zoho.sheet.android.reader.feature.selection.constants.Point
import com.zoho.sheet.android.reader.feature.selection.type.Selection
import com.zoho.sheet.android.utils.ZSLogger

/**
 * tapType goes to the predictor and, in onStop, decides whether the final range is widened by
 * sheet.getExtendedRange.
 */
class FillSeriesImpl(var tapType: Int) : Selection {
    /**
     * Created with true as its second argument. onFill and onStart set its fixed range, which
     * onStop then reads back as fixedRange.
     */
    var rangePredictor: RangePredictor = RangePredictor(tapType, true)
    override fun getRange(
        workbook: Workbook, sheet: Sheet, csb: CustomSelectionBox,
        rangeId: Int, x: Float, y: Float, point: Int, eventType: Int, rangeSelectionMode: Boolean,
        isMousePointerFillSeries: Boolean
    ): Range<SelectionProps>? {
        // Any other code, such as SHEET_SELECT, falls through to an empty 0,0,0,0 range rather
        // than null.
        when (eventType) {
            ON_DOWN -> return onFill(sheet) as Range<SelectionProps>
            ON_START -> return onStart(
                workbook,
                sheet,
                x,
                y,
                point,
                isMousePointerFillSeries
            ) as Range<SelectionProps>
            ON_DRAG -> return onDrag(
                workbook,
                sheet,
                csb,
                rangeId,
                x,
                y,
                isMousePointerFillSeries
            ) as Range<SelectionProps>
            ON_STOP -> return onStop(
                workbook,
                sheet,
                csb,
                rangeId,
                x,
                y,
                point,
                isMousePointerFillSeries
            ) as Range<SelectionProps>
        }
        return RangeImpl<SelectionProps>(0, 0, 0, 0)
    }

    /**
     * Same four-way dispatch as the overload above, forwarding csbProp to the drag and stop steps.
     */
    override fun getRange(
        workbook: Workbook,
        sheet: Sheet,
        csbProp: SelectionBoxProperty,
        rangeId: Int,
        x: Float,
        y: Float,
        point: Int,
        eventType: Int,
        rangeSelectionMode: Boolean,
        extendFromActiveCell: Boolean,
        isRightClick: Boolean,
        isMousePointerFillSeries: Boolean
    ): Range<SelectionProps>? {
        when (eventType) {
            ON_DOWN -> return onFill(sheet) as Range<SelectionProps>
            ON_START -> return onStart(workbook, sheet, x, y, point, isMousePointerFillSeries) as Range<SelectionProps>
            ON_DRAG -> return onDrag(workbook, sheet, csbProp, rangeId, x, y, isMousePointerFillSeries) as Range<SelectionProps>
            ON_STOP -> return onStop(workbook, sheet, csbProp, rangeId, x, y, point, isMousePointerFillSeries) as Range<SelectionProps>
        }
        return RangeImpl<SelectionProps>(0, 0, 0, 0)
    }

    /**
     * Stores the current active range as the fill range and anchors the predictor on it. Returns
     * that same active range.
     */
    private fun onFill(sheet: Sheet): Range<*>? {
        ZSLogger.LOGD("FillSeriesImpl", "onFill " )
        // Requires an active range whose property has a type; the !! calls throw otherwise.
        val range = sheet.getActiveInfo().getActiveRange() as Range<SelectionProps>
        // Called once before setFixedRange with 0 as the last argument, then again after it with
        // -1, so the last call made carries -1.
        sheet.getActiveInfo().addFill(
            range,
            range.property!!.id,
            range.property!!.type!!, 0
        )
        rangePredictor.setFixedRange(sheet, range)
        sheet.getActiveInfo().addFill(
            range,
            range.property!!.id,
            range.property!!.type!!, -1
        )
        return range
    }

    /**
     * For a mouse pointer, the handle is passed to the predictor as Point.NULL and the stored fill
     * range's bounds are returned. Otherwise the predicted bounds are returned. Either way, the
     * result carries the fill range's property.
     */
    private fun onStart(
        workbook: Workbook,
        sheet: Sheet,
        x: Float,
        y: Float,
        point: Int,
        isMousePointerFillSeries: Boolean
    ): Range<*>? {
        // Reads what onFill stored, so ON_DOWN must have run on this sheet; the cast assumes the
        // result is not null.
        val fillRange = sheet.getActiveInfo().getFillRange() as Range<SelectionProps>
        rangePredictor.setFixedRange(sheet, fillRange)
        ZSLogger.LOGD("FillSeriesImpl", "onStart " + point + " " + fillRange)
        val predictedRange = rangePredictor.getRange(
            workbook,
            sheet,
            x,
            y,
            if (isMousePointerFillSeries) Point.NULL else point,
            fillRange,
            isMousePointerFillSeries
        )
        val range = if (isMousePointerFillSeries) RangeImpl<Any>(
            fillRange.startRow,
            fillRange.startCol,
            fillRange.endRow,
            fillRange.endCol
        ) else RangeImpl<Any>(
            predictedRange.startRow,
            predictedRange.startCol,
            predictedRange.endRow,
            predictedRange.endCol
        )
        // Copied so callers can read id and type off the returned range; throws if the fill range
        // has no property.
        range.property = fillRange.property!!
        return range
    }

    /**
     * Looks up the stored range by rangeId and lets the predictor reshape it for the touch
     * position. The result is stored back as a selection under the same id and type. Throws if the
     * id is unknown, the predictor returns null or the property has no type.
     */
    private fun onDrag(
        workbook: Workbook,
        sheet: Sheet,
        csb: CustomSelectionBox,
        rangeId: Int,
        x: Float,
        y: Float,
        isMousePointerFillSeries: Boolean
    ): Range<*>? {
        val range = sheet.getActiveInfo().getRange(rangeId)!!
        val modifiedRange = rangePredictor.modifyForFill(
            workbook,
            sheet,
            csb,
            x,
            y,
            range,
            isMousePointerFillSeries
        )!!
        // Only the four bounds are taken from the prediction; the property is then copied from the
        // dragged range, so id and type stay unchanged.
        val newRange = RangeImpl<SelectionProps>(
            modifiedRange.startRow,
            modifiedRange.startCol,
            modifiedRange.endRow,
            modifiedRange.endCol
        )
        newRange.property = range.property!!
        sheet.getActiveInfo().addSelection(newRange, newRange.property!!.id, newRange.property!!.type!!)
        return newRange
    }

    /**
     * Same as the CustomSelectionBox version, passing the SelectionBoxProperty to the predictor
     * instead.
     */
    private fun onDrag(
        workbook: Workbook,
        sheet: Sheet,
        csbProp: SelectionBoxProperty,
        rangeId: Int,
        x: Float,
        y: Float,
        isMousePointerFillSeries: Boolean
    ): Range<*>? {
        val range = sheet.getActiveInfo().getRange(rangeId)!!
        val modifiedRange = rangePredictor.modifyForFill(
            workbook,
            sheet,
            csbProp,
            x,
            y,
            range,
            isMousePointerFillSeries
        )!!
        val newRange = RangeImpl<SelectionProps>(
            modifiedRange.startRow,
            modifiedRange.startCol,
            modifiedRange.endRow,
            modifiedRange.endCol
        )
        newRange.property = range.property!!
        sheet.getActiveInfo().addSelection(newRange, newRange.property!!.id, newRange.property!!.type!!)
        return newRange
    }

    /**
     * Reshapes the range as onDrag does, then records the fill with a direction and offset from
     * the handle. Cell taps are then widened, and the result is stored as the selection. This
     * overload tolerates a null stored range, property, fixed range or extended range by falling
     * back to defaults.
     */
    private fun onStop(
        workbook: Workbook,
        sheet: Sheet,
        csb: CustomSelectionBox,
        rangeId: Int,
        x: Float,
        y: Float,
        point: Int,
        isMousePointerFillSeries: Boolean
    ): Range<*>? {
        val beforeFill = sheet.getActiveInfo().getRange(rangeId)
        // Anchor set by onFill or onStart; its span sizes the offset below.
        val fixedRange = rangePredictor.fixedRange
        val modifiedRange = rangePredictor.modifyForFill(
            workbook,
            sheet,
            csb,
            x,
            y,
            beforeFill,
            isMousePointerFillSeries
        )
        val newRange = RangeImpl<SelectionProps>(
            modifiedRange.startRow,
            modifiedRange.startCol,
            modifiedRange.endRow,
            modifiedRange.endCol
        )
        if (beforeFill != null) {
            val property = beforeFill.property
            if (property != null) {
                newRange.property = property
            }
        }
        // Corner handles and Point.NULL match no branch, so they keep an empty direction and
        // offset 0.
        var selectionDir = ""
        var offset = 0
        // The dragged handle decides the fill direction and the offset from the fixed range
        when (point) {
            Point.MID_TOP -> {
                // Offset is the anchor's span plus one, e.g. a fixed range with rowSpan 2 gives
                // offset 3 for the top or bottom edge handle; with no anchor it stays 0.
                offset = if (fixedRange != null) fixedRange.rowSpan + 1 else 0
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_TOP
            }
            Point.RIGHT_MID -> {
                offset = if (fixedRange != null) fixedRange.colSpan + 1 else 0
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_RIGHT
            }
            Point.MID_BOTTOM -> {
                offset = if (fixedRange != null) fixedRange.rowSpan + 1 else 0
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_BOTTOM
            }
            Point.LEFT_MID -> {
                offset = if (fixedRange != null) fixedRange.colSpan + 1 else 0
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_LEFT
            }
            Point.NULL -> {}
        }
        // Falls back to id 0 when the stored range had no property, since newRange then has none
        // either.
        val type1 = (newRange.property as SelectionProps?)?.id ?: 0
        // The fill is recorded with the bounds before widening; the extension below changes only
        // the stored selection and the returned range.
        sheet.getActiveInfo().addFill(newRange, type1, selectionDir, offset)
        // Only cell taps are widened, to whatever sheet.getExtendedRange returns for these bounds;
        // a null result keeps the bounds unchanged.
        if (tapType == ZSheetConstants.CELL_SELECT) {
            val extendedRange = sheet.getExtendedRange(
                newRange.startRow,
                newRange.startCol,
                newRange.endRow,
                newRange.endCol
            )
            if (extendedRange != null) {
                newRange.startRow = extendedRange.startRow
                newRange.startCol = extendedRange.startCol
                newRange.endRow = extendedRange.endRow
                newRange.endCol = extendedRange.endCol
            }
        }
        // Without a property the selection is not stored, though the range is still returned; a
        // null type is stored as an empty string.
        val selectionProps = newRange.property as SelectionProps?
        if (selectionProps != null) {
            sheet.getActiveInfo().addSelection(newRange, selectionProps.id, selectionProps.type ?: "")
        }
        ZSLogger.LOGD("FillSeriesImpl", "onStop " + newRange)
        return newRange
    }

    /**
     * Same steps as the overload above, but every lookup is asserted. Each of these throws: a
     * missing stored range or property, a null predictor result, a null fixedRange on an edge
     * handle, a null extended range for a cell tap, or a null type.
     */
    private fun onStop(
        workbook: Workbook,
        sheet: Sheet,
        csbProp: SelectionBoxProperty,
        rangeId: Int,
        x: Float,
        y: Float,
        point: Int,
        isMousePointerFillSeries: Boolean
    ): Range<*>? {
        val beforeFill = sheet.getActiveInfo().getRange(rangeId)
        val fixedRange = rangePredictor.fixedRange
        val modifiedRange = rangePredictor.modifyForFill(
            workbook,
            sheet,
            csbProp,
            x,
            y,
            beforeFill,
            isMousePointerFillSeries
        )!!
        val newRange = RangeImpl<SelectionProps>(
            modifiedRange.startRow,
            modifiedRange.startCol,
            modifiedRange.endRow,
            modifiedRange.endCol
        )
        newRange.property = beforeFill!!.property!!
        var selectionDir = ""
        var offset = 0
        // The dragged handle decides the fill direction and the offset from the fixed range
        when (point) {
            Point.MID_TOP -> {
                offset = fixedRange!!.rowSpan + 1
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_TOP
            }
            Point.RIGHT_MID -> {
                offset = fixedRange!!.colSpan + 1
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_RIGHT
            }
            Point.MID_BOTTOM -> {
                offset = fixedRange!!.rowSpan + 1
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_BOTTOM
            }
            Point.LEFT_MID -> {
                offset = fixedRange!!.colSpan + 1
                selectionDir = ZSheetConstants.FILLDIRECTION_TO_LEFT
            }
        }
        // Recorded before the cell widening, as in the overload above.
        sheet.getActiveInfo().addFill(newRange, newRange.property!!.id, selectionDir, offset)
        if (tapType == ZSheetConstants.CELL_SELECT) {
            val extendedRange = sheet.getExtendedRange(
                newRange.startRow,
                newRange.startCol,
                newRange.endRow,
                newRange.endCol
            )!!
            newRange.startRow = extendedRange.startRow
            newRange.startCol = extendedRange.startCol
            newRange.endRow = extendedRange.endRow
            newRange.endCol = extendedRange.endCol
        }
        sheet.getActiveInfo().addSelection(newRange, newRange.property!!.id, newRange.property!!.type!!)
        ZSLogger.LOGD("FillSeriesImpl", "onStop " + newRange)
        return newRange
    }
}
