/*
 * Adds the offline screen's LiveData state to the reader load state: a timeout flag, a
 * remote-document error key with format arguments, and the password dialog state.
 * OfflineLoadView's dialogs read and reset these values.
 */
package com.zoho.sheet.android.offline.feature.docLoad

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.MutableLiveData

import com.zoho.sheet.android.di.ViewModelScope
import com.zoho.sheet.android.reader.feature.docload.ZSReaderLoadViewState

import javax.inject.Inject

@ViewModelScope
open class ZSOfflineLoadViewState
@Inject constructor() : ZSReaderLoadViewState() {

    val isTimeoutAlertVisible: MutableLiveData<Boolean> = MutableLiveData(false)

    // First value -1 means no error. The second element holds optional format arguments for the
    // string resource.
    val remoteDocErrorMsgkey: MutableLiveData<Pair<Int, Array<Any>?>> =
        MutableLiveData(Pair(-1, null))

    val isPasswordDialogVisible: MutableLiveData<Boolean> = MutableLiveData(false)
    val passwordTextInputField: MutableLiveData<TextFieldValue> = MutableLiveData(TextFieldValue())
    val isWrongPassword: MutableLiveData<Boolean?> = MutableLiveData(false)
}
