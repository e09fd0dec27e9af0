/*
 * Scrolls to the range's start row but keeps the active sheet's current viewport start column, so
 * only the vertical position changes.
 */
package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Sheet

internal suspend fun GridViewViewModel.scrollToRowRange(range: Range<Any>, activeSheet : Sheet) {
    gridChannel.send(GridViewViewModel.GridEvent.ScrollToCell(range.startRow,activeSheet.getViewportBoundaries().startCol,false))
}
