/*
 * Scrolls to the range's start column but keeps the active sheet's current viewport start row, so
 * only the horizontal position changes.
 */
package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Sheet

internal suspend fun GridViewViewModel.scrollToColRange(activeSheet:Sheet, range: Range<Any>) {
    gridChannel.send(GridViewViewModel.GridEvent.ScrollToCell(activeSheet.getViewportBoundaries().startRow,range.startCol,false))
}
