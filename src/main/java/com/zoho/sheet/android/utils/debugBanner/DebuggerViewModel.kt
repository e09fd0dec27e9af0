/*
 * View model for the debug banner, injected per view-model scope. It takes qaid, xaid, last saved,
 * last xaid and reload ids, handles banner toggling, and turns BannerValues into display text.
 */
package com.zoho.sheet.android.utils.debugBanner

import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class DebuggerViewModel @Inject constructor (
): ZSBaseViewModel(){

    fun updateDebuggingBannerValues(qaid: Long? = null) {
    }

    fun getDebugBannerDisplay(debugBannerValues: BannerValues?): String = ""

    fun debugBannerToggled() {
    }

    fun debuggerBannerTextUpdaterNew(){
    }

    fun setLastXaidAndLastSavedId(lastSavedId:Long, lastXaidId: Long) {
    }

    fun setQaidXaidValuesToLiveData(qaid: Long, xaid: Long) {
    }

    fun setReloadXaidToLiveData(reloadXaid: Long){
    }

}
