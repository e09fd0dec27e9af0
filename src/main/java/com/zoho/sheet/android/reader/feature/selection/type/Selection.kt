/*
 * Turns one gesture event on the grid into a selection range. Both overloads take the same touch
 * coordinates, Point handle code and Event code. They differ only in whether the selection box
 * arrives as a CustomSelectionBox or a SelectionBoxProperty. Only the second overload takes the
 * extendFromActiveCell and isRightClick flags.
 */
package com.zoho.sheet.android.reader.feature.selection.type

import app.grid.selection2.SelectionBoxProperty
import com.zoho.grid.android.zgridview.grid.selection.CustomSelectionBox
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.range.selection.SelectionProps
import com.zoho.sheet.android.data.workbook.sheet.Sheet

interface Selection {
    /**
     * point is a Point code, eventType an Event code and rangeId identifies the stored range the
     * gesture acts on; the result may be null.
     */
    fun getRange(
        workbook: Workbook, sheet: Sheet, csb: CustomSelectionBox,
        rangeId: Int, x: Float, y: Float, point: Int, eventType: Int, rangeSelectionMode: Boolean,
        isMousePointerFillSeries: Boolean = false
    ): Range<SelectionProps>?

    fun getRange(
        workbook: Workbook, sheet: Sheet, csbProp: SelectionBoxProperty,
        rangeId: Int, x: Float, y: Float, point: Int, eventType: Int, rangeSelectionMode: Boolean,
        extendFromActiveCell: Boolean = false, isRightClick: Boolean = false, isMousePointerFillSeries: Boolean = false
    ): Range<SelectionProps>?
}
