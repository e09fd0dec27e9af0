/*
 * Holds the chosen CRM owner in LiveData so that fragments sharing this ViewModel can pass on the
 * selection. select must run on the main thread, and cRMOwner is null until select is called.
 */
package com.zoho.searchsdk.view.bottomdialog

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zoho.search.android.client.model.widgetdata.crm.CRMOwner

class CRMActionViewModel : ViewModel() {
    var crmOwnerMutableLiveData = MutableLiveData<CRMOwner>()

    fun select(item: CRMOwner) {
        crmOwnerMutableLiveData.setValue(item)
    }

    val cRMOwner: CRMOwner?
        get() {
            return crmOwnerMutableLiveData.value
        }
}
