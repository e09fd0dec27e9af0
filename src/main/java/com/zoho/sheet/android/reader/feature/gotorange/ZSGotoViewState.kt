/*
 * Holds the go-to feature's UI state for one view-model scope. Visibility, input value,
 * submit-icon state, offsets and the range-error flag are each exposed as LiveData. The private
 * fields only supply each LiveData's starting value, and nothing here writes them back after that.
 * Suggestions are snapshot lists, so Compose readers recompose when entries change.
 */
package com.zoho.sheet.android.reader.feature.gotorange

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.data.workbook.range.type.namedRange.NamedExpression
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class ZSGotoViewState @Inject constructor() {

    private var showGoto: Boolean = false
    private var gotoInputValue: TextFieldValue = TextFieldValue("")
    private var gotoSubmitIconEnabled: Boolean = false

    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private var validRangeError: Boolean = false

    val showGotoData = MutableLiveData(showGoto)
    val gotoInputValueData = MutableLiveData(gotoInputValue)
    val gotoSubmitIconEnabledData = MutableLiveData(gotoSubmitIconEnabled)

    /**
     * Declared var, so the whole list can be replaced; anything still holding the old list keeps
     * reading that one.
     */
    var nameRangeSuggestionData = SnapshotStateList<NamedExpression>()
    var suggestionData = SnapshotStateList<Any>()
    val offsetXData = MutableLiveData(offsetX)
    val offsetYData = MutableLiveData(offsetY)
    val validRangeErrorData = MutableLiveData(validRangeError)

}
