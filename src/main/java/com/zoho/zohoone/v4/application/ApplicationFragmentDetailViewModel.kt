package com.zoho.zohoone.v4.application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.welvevel.admin.models.AppAccount

class ApplicationFragmentDetailViewModel : ViewModel() {
    /**
     * setAppAccount and getCurrentAppAccount only touch this private field; outside code gets it
     * through the LiveData appAccount.
     */
    private val _appAccount : MutableLiveData<AppAccount?> = MutableLiveData<AppAccount?>()
    val appAccount: LiveData<AppAccount?> = _appAccount
    var fragmentListener : ApplicationFragment? = null

    fun setAppAccount(appAccount : AppAccount?)
    {
        this._appAccount.setValue(appAccount)
    }


    fun getCurrentAppAccount() : AppAccount?
    {
        return _appAccount.getValue()
    }
}
