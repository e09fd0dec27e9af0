/*
 * Works out whether find next and find previous are enabled, keyed by FIND_NEXT and FIND_PREVIOUS.
 * refreshFindViews clears, refills and returns the one shared options map. A map returned earlier
 * therefore changes on the next call.
 */
package com.zoho.sheet.android.reader.feature.search.usecase

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
class RefreshFindViewUseCase @Inject constructor() {

    val options = HashMap<Int, Boolean>()

    fun refreshFindViews(
        input: RefreshFindViewUseCaseInput
    ): HashMap<Int, Boolean> {
        options.clear()
        if (input.initState) {
            options[FIND_NEXT] = false
            options[FIND_PREVIOUS] = false
        } else {
            // Trimming every char up to a space drops blanks and control chars, so text of only
            // spaces disables both buttons.
            val value = input.textChanged.trim { it <= ' ' }
            if (value.isNotEmpty()) {
                options[FIND_NEXT] = true
                options[FIND_PREVIOUS] = true
            } else {
                options[FIND_NEXT] = false
                options[FIND_PREVIOUS] = false
            }
        }
        return options
    }

    companion object {
        const val FIND_NEXT = 0
        const val FIND_PREVIOUS = 1
    }

    abstract class RefreshFindViewUseCaseInput {
        abstract var initState: Boolean
        abstract var textChanged: String
    }
}
