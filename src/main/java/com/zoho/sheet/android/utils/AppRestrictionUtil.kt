/*
 * Exposes the restriction flags as read-only LiveData views and offers setters for four of them:
 * copy, download, print and screen capture. Each view is the same instance as its AppRestriction
 * field, so an observer of either one sees every posted value. The other five flags have no setter
 * here.
 */
package com.zoho.sheet.android.utils

import android.content.BroadcastReceiver
import androidx.lifecycle.LiveData

object AppRestrictionUtil {

    private var restrictionFilterReceiver:BroadcastReceiver? = null
    /**
     * The LiveData type hides the setters, so callers of this object can only observe these flags
     * and must use the set functions below to change them.
     */
    val shareRestricted: LiveData<Boolean> = AppRestriction.shareRestricted
    val cameraRestricted: LiveData<Boolean> = AppRestriction.cameraRestricted
    val copyRestricted: LiveData<Boolean> = AppRestriction.copyRestricted
    val externalPasteRestricted: LiveData<Boolean> = AppRestriction.externalPasteRestricted
    val screenCaptureRestricted: LiveData<Boolean> = AppRestriction.screenCaptureRestricted
    val downloadRestricted: LiveData<Boolean> = AppRestriction.downloadRestricted
    val printRestricted: LiveData<Boolean> = AppRestriction.printRestricted
    val multiAccountRestricted: LiveData<Boolean> = AppRestriction.multiAccountRestricted
    val enforcePasscode: LiveData<Boolean> = AppRestriction.enforcePasscode

    fun setCopyRestriction(restrict:Boolean){
        AppRestriction.copyRestricted.postValueT(restrict)

    }

    fun setDownloadRestriction(restrict:Boolean){
        AppRestriction.downloadRestricted.postValueT(restrict)

    }

    fun setPrintRestriction(restrict:Boolean){
        AppRestriction.printRestricted.postValueT(restrict)

    }

    /**
     * Despite the screenshot name, this writes the screenCaptureRestricted flag.
     */
    fun setScreenShotRestriction(restrict: Boolean){
        AppRestriction.screenCaptureRestricted.postValueT(restrict)
    }

}
