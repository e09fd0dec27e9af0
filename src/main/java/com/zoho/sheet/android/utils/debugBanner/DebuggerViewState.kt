/*
 * Injectable state holder that exposes the debug banner's BannerValues as mutable LiveData that
 * the UI can observe.
 */
package com.zoho.sheet.android.utils.debugBanner

import androidx.lifecycle.MutableLiveData
import com.zoho.sheet.android.di.ViewModelScope
import javax.inject.Inject

@ViewModelScope
open class DebuggerViewState @Inject constructor() {
    var debuggingBannerValues: MutableLiveData<BannerValues> = MutableLiveData()
}
