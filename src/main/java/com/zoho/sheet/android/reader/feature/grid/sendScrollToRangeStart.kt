/*
 * Asks the grid to scroll to the range's start row and column.
 */
package com.zoho.sheet.android.reader.feature.grid

import com.zoho.sheet.android.data.workbook.range.Range

internal suspend fun GridViewViewModel.scrollToRange(range: Range<Any>) {
    gridChannel.send(GridViewViewModel.GridEvent.ScrollToCell(range.startRow,range.startCol,false))
}
