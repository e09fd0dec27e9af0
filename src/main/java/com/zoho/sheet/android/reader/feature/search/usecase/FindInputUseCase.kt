/*
 * Turns a find or replace request into an action code: REPLACE, REPLACE_ALL, LOCK_ERROR, or -1
 * when there is nothing to do. getAction first rejects a null or empty find text. It then treats
 * input.action -1 as a single replace of the active cell and -2 as replace all, with lock checks
 * before each.
 */
package com.zoho.sheet.android.reader.feature.search.usecase

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class FindInputUseCase @Inject constructor() {
    private fun isValid(findText: String?): Boolean {
        return findText != null && findText.isNotEmpty()
    }

    fun getAction(
        input: ValidFindInputUseCaseInput
    ): Int {
        if (isValid(input.findText)) {
            return when (input.action) {
                -1 -> {
                    // Locks block a single replace only when a range is given, so with a null
                    // range the lock flags are ignored.
                    if (input.range == null || (input.isLockedSheet || input.isLockedRange).not()) {
                        val activeCellData = input.activeCellData?.let {
                            // Match case with match cell needs an exact equal, and match cell
                            // alone needs an equal that ignores case. Match case alone needs a
                            // substring, and neither needs a substring that ignores case. For
                            // example, "Total" with find text "tot" and both options off gives
                            // REPLACE. If the text is absent, indexOf gives -1, which
                            // regionMatches rejects.
                            if ((input.matchCase && input.matchCell && (input.activeCellData == input.findText))
                                || (!input.matchCase && input.matchCell && it.equals(input.findText, true))
                                || (input.matchCase && !input.matchCell && it.contains(input.findText!!))
                                || (!input.matchCase && !input.matchCell &&
                                    it.lowercase().indexOf(input.findText!!.lowercase())
                                        .let { index ->
                                            it.regionMatches(
                                                index, input.findText!!, 0, input.findText!!.length, true
                                            )
                                        }
                                )
                            ) REPLACE else -1
                        } ?: -1

                        // A null active cell and a failed match both return -1 from getAction
                        // right away.
                        if (activeCellData <= -1) {
                           return -1
                        } else {
                            activeCellData
                        }
                    } else { LOCK_ERROR }
                }
                -2 -> {
                    // Replace all checks only the sheet lock, not isLockedRange or range.
                    if (input.isLockedSheet) {
                        LOCK_ERROR
                    } else { REPLACE_ALL }
                }
                else -> { -1 }
            }
        }
        return -1
    }

    abstract class ValidFindInputUseCaseInput {
        abstract var findText: String?
        abstract var replaceText: String?
        abstract var action: Int
        abstract var matchCase: Boolean
        abstract var matchCell: Boolean
        abstract var range: Range<*>?
        abstract var isLockedSheet: Boolean
        abstract var isLockedRange: Boolean
        abstract var activeCellData: String?
    }

    companion object {
        const val LOCK_ERROR = 0
        const val REPLACE = 1
        const val REPLACE_ALL = 2
    }
}
