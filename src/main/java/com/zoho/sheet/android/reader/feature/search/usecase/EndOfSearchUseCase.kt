/*
 * Decides whether a find step has come back past the active cell, which ends the search.
 * isEndOfSearch compares a match at (row, col) with the active cell at (actRow, actCol) in the
 * direction given by isNext. It reports an end only when sheetId equals activeSheetId.
 */
package com.zoho.sheet.android.reader.feature.search.usecase

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class EndOfSearchUseCase @Inject constructor() {

    fun isEndOfSearch(
        input: EndOfSearchUseCaseInput
    ): Boolean {
        val isAboveRow = (input.actRow > input.row) && (input.actCol > input.col)
        val isLeftRow = (input.actRow > input.row) && (input.col == input.actCol)
        val isTopCol = (input.actCol > input.col) && (input.row == input.actRow)
        val isBelowRow = (input.actRow < input.row) && (input.actCol < input.col)
        val isRightRow = (input.actRow < input.row) && (input.col == input.actCol)
        val isBottomCol = (input.actCol < input.col) && (input.row == input.actRow)
        val isActiveSheet = input.sheetId == input.activeSheetId

        // With the active cell at row 5, col 5, a forward match at row 3, col 3 ends the search. A
        // match at row 3, col 7 fits none of the three cases and does not.
        val isNextEndOfSearch = input.isNext && (isAboveRow || isLeftRow || isTopCol)
        val isPreviousEndOfSearch = (input.isNext.not()) && (isBelowRow || isRightRow || isBottomCol)

        return (isNextEndOfSearch || isPreviousEndOfSearch) && isActiveSheet
    }

    abstract class EndOfSearchUseCaseInput {
        abstract var actRow: Int
        abstract var actCol: Int
        abstract var row: Int
        abstract var col: Int
        abstract var sheetId: String?
        abstract var activeSheetId: String?
        abstract var isNext: Boolean
    }
}
