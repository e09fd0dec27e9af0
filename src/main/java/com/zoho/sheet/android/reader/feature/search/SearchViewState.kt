/*
 * Holds the search and replace UI state as LiveData fields that views observe and update, with one
 * instance per view-model scope through injection. The private fields only seed the starting
 * LiveData values, and nothing here writes them back. Callers read and set the LiveData objects
 * themselves. The class has no methods.
 */
package com.zoho.sheet.android.reader.feature.search

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope

import javax.inject.Inject

@ViewModelScope
open class SearchViewState @Inject constructor() {
    /**
     * These are plain starting values, and changing one after construction does not touch the
     * LiveData built from it.
     */
    private var searchViewVisibility = false
    private var matchCase = false
    private var matchCell = false
    private var replaceOptionsVisibility = false
    private var alertDialog = false
    private var endOfSearchIconVisibility = false
    /**
     * 251 is the code that SelecteTraversalModeUseCase.getSelectedTraversalMode returns for
     * FIND_IN_SHEET, so search starts in that mode.
     */
    private var selectedTraverseMode: Int = 251
    private var findAction = 1
    private var noOfMatchCount = 0
    private var searchIndex = 0;

    val searchViewVisibilityState = MutableLiveData(searchViewVisibility)
    val findTextState = MutableLiveData(TextFieldValue(text = ""))
    val replaceTextState = MutableLiveData(TextFieldValue(text = ""))
    val selectedTraverseModeState = MutableLiveData(selectedTraverseMode)
    val findActionState = MutableLiveData(findAction)
    val matchCaseState = MutableLiveData(matchCase)
    val matchCellState = MutableLiveData(matchCell)
    val includeFormulasState = MutableLiveData(false)
    val alertDialogVisibilityState = MutableLiveData(alertDialog)
    val replaceOptionsVisibilityState = MutableLiveData(replaceOptionsVisibility)
    val isAdvancedSearchViewVisible = MutableLiveData(false)
    val endOfSearchIconVisibilityState = MutableLiveData(endOfSearchIconVisibility)
    val noOfMatchTextState = MutableLiveData(noOfMatchCount)
    val searchIndexState = MutableLiveData(searchIndex)
    val enable = MutableLiveData(true)
    val selectedType = MutableLiveData(1)
    val isNext = MutableLiveData(true)
    val searchViewFocusState = MutableLiveData(false)
    val focusState = MutableLiveData(true)

}
