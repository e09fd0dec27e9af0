/*
 * Base activity that sets the window's secure flag, which blocks screenshots and screen recording,
 * when the screen-capture restriction value is true, and clears it otherwise, including when the
 * value is null. Checking in onResume as well as onCreate applies a change made while the activity
 * was in the background.
 */
package com.zoho.sheet.android.common

import android.app.Activity
import android.os.Bundle
import android.view.WindowManager

import com.zoho.sheet.android.utils.AppRestrictionUtil

open class ZSReaderRestrictionListenerActivity : LibBaseActivity() {

    private fun updateScreenShotRestriction(activity: Activity) {
        if (AppRestrictionUtil.screenCaptureRestricted.value == true) {
            activity.window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else {
            activity.window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        updateScreenShotRestriction(this)
    }

    override fun onResume() {
        super.onResume()
        updateScreenShotRestriction(this)
    }
}
