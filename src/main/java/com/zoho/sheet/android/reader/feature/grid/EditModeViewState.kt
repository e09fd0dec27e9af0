/*
 * Groups observable cell-editing state, shared within one view-model scope through injection.
 */
package com.zoho.sheet.android.reader.feature.grid

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class EditModeViewState @Inject constructor(

) {
    /**
     * Starts as Pair(false, null), so observers get a value before any edit begins.
     */
    val editModeState = MutableLiveData<Pair<Boolean, Any?>>(Pair(false, null))
    val activeCellEditContent = MutableLiveData<Any?>()
    val cellEditRange = MutableLiveData<Any?>()
    val isVisible = MutableLiveData<Boolean>(false)
}
