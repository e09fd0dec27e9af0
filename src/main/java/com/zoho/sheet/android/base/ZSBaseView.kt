/*
 * Base for views bound to an activity's lifecycle: construction registers the view as a lifecycle
 * observer and as an activity-event observer, so one object gets both lifecycle callbacks and
 * forwarded result, permission and network events. onCreate registers it with UiChannel under the
 * activity's task id, onStart runs the subclass init() once, and onDestroy undoes each
 * registration.
 */
package com.zoho.sheet.android.base

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.base.UiChannel

/**
 * The owner passed in must be an Activity that also implements ActivityEventOwner, because the
 * constructor and onDestroy cast it to both.
 */
abstract class ZSBaseView<T : ZSBaseViewModel>(owner: LifecycleOwner, viewModel: T) : DefaultLifecycleObserver, ActivityEventObserver {

    var initOver: Boolean = false;

    private var taskId: Int = 0
    /**
     * Tablet flag read from the smallest_width_600dp boolean resource when the view is built.
     */
    private var sw600dp: Boolean? = null
    var isChromebook = false

    init {
        ZSLogger.LOGD(ZSBaseView::class.java.simpleName, "ZSBaseView ${javaClass.simpleName}")

        taskId = (owner as Activity).taskId
        if (sw600dp == null) {
            sw600dp = owner.resources.getBoolean(R.bool.smallest_width_600dp)
        }
        owner.lifecycle.addObserver(this)
        (owner as ActivityEventOwner).addObserver(this)


        // True only when the device name matches the ARC pattern and a hardware keyboard is
        // present and not hidden.
        isChromebook  = Build.DEVICE != null && Build.DEVICE.matches(".+_cheets|cheets_.+".toRegex()) && owner.resources.configuration.keyboard != Configuration.KEYBOARD_NOKEYS && owner.resources.configuration.hardKeyboardHidden == Configuration.HARDKEYBOARDHIDDEN_NO
    }

    protected fun isTablet() : Boolean{
        return sw600dp!!
    }

    open fun init() {}

    override fun onCreate(owner: LifecycleOwner) {
        ZSLogger.LOGD(ZSBaseView::class.java.simpleName, "onCreate called ()")

        // Uses the task id captured at construction, and onDestroy unregisters with the same id.
        UiChannel.register(this, taskId)
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        ZSLogger.LOGD(ZSBaseView::class.java.simpleName, "onStart called initOver = $initOver")

        // initOver limits init() to the first onStart, so a later restart does not rerun it.
        if (!initOver) {
            ZSLogger.LOGD(ZSBaseView::class.java.simpleName, "onStart calling init()")
            initOver = true
            init()
        }
        super.onStart(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        owner.lifecycle.removeObserver(this)
        (owner as ActivityEventOwner).removeObserver(this)
        ZSLogger.LOGD(ZSBaseView::class.java.simpleName, "onDestroy called ()")
        UiChannel.unregister(this, taskId)
        super.onDestroy(owner)
    }

    override fun onRestoreInstanceState(state: Bundle?) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Override me
    }

    override fun onRequestPermissionResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Override me
    }

    override fun onNetworkConnected() {
        // Override me
    }

    override fun onNetworkDisconnected() {
        // Override me
    }
    companion object {
        const val ARC_DEVICE_PATTERN = ".+_cheets|cheets_.+"
    }

}
