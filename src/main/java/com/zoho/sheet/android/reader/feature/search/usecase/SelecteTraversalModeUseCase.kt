/*
 * Converts between the search-scope ids in the companion object and the traversal codes 250 to 253
 * and 290. getSelectedTraversalMode maps an id to its code, and setSelectedTraversalMode maps a
 * code back to its id. Both read the same id field of the input, and any other value gives -1.
 */
package com.zoho.sheet.android.reader.feature.search.usecase

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class SelecteTraversalModeUseCase @Inject constructor() {

    fun getSelectedTraversalMode(
        input: SelectedTraversalModeUseCaseInput
    ): Int {
        return when (input.id) {
            FIND_IN_WORKBOOK -> 250
            FIND_IN_SHEET -> 251
            FIND_IN_ROW -> 252
            FIND_IN_COL -> 253
            FIND_IN_RANGE -> 290
            else -> { -1 }
        }
    }

    fun setSelectedTraversalMode(
        input: SelectedTraversalModeUseCaseInput
    ): Int {
        return when (input.id) {
            250 -> FIND_IN_WORKBOOK
            251 -> FIND_IN_SHEET
            252 -> FIND_IN_ROW
            253 -> FIND_IN_COL
            290 -> FIND_IN_RANGE
            else -> { -1 }
        }
    }

    abstract class SelectedTraversalModeUseCaseInput {
        abstract var id: Int
    }

    companion object {
        const val FIND_IN_WORKBOOK = 0
        const val FIND_IN_SHEET = 1
        const val FIND_IN_ROW = 2
        const val FIND_IN_COL = 3
        const val FIND_IN_RANGE = 4
    }
}
