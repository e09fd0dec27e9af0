/*
 * Holds the observable visibility flag for the install banner.
 */
package com.zoho.sheet.android.integration.installzs

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
class InstallZSViewState @Inject constructor() {


    /**
     * Starts false, so the banner stays hidden until the view model shows it.
     */
    val installZSBannerVisibleState = MutableLiveData(false)



}
