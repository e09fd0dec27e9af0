/*
 * Holds nine app-wide restriction flags as mutable LiveData, each starting at false, so observers
 * see an unrestricted state until a new value is posted; being internal, they are writable only
 * inside this module.
 */
package com.zoho.sheet.android.utils

import androidx.lifecycle.MutableLiveData

internal object  AppRestriction {

    val shareRestricted = MutableLiveData<Boolean> (false)
    val cameraRestricted = MutableLiveData<Boolean> (false)
    val copyRestricted = MutableLiveData<Boolean> (false)
    val externalPasteRestricted = MutableLiveData<Boolean> (false)
    val screenCaptureRestricted = MutableLiveData<Boolean> (false)
    val downloadRestricted = MutableLiveData<Boolean> (false)
    val printRestricted = MutableLiveData<Boolean> (false)
    val multiAccountRestricted = MutableLiveData<Boolean> (false)
    val enforcePasscode = MutableLiveData<Boolean> (false)
}
