/*
 * Applies device-management restrictions controlled by MdmSettings. It reports developer or
 * debugging settings through a callback, strips cut, copy and paste actions from edit texts, and
 * marks activity and dialog windows secure against screenshots. Each helper reads its MdmSettings
 * flag when it is called, so a later change to a flag only affects views or windows set up after
 * that change.
 */
package com.zoho.work.drive.kit.core.utils

import android.app.Activity
import android.app.Dialog
import android.os.Build
import android.provider.Settings
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatEditText

// Notifies the MDM callback when developer options, USB debugging or wireless debugging is on.
internal fun Activity.checkDeveloperOptionAndADBEnabled() {
    val isDevOptionsEnabled= Settings.Secure.getInt(contentResolver,
        Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0)
    val isAdbEnabled = Settings.Global.getInt(contentResolver,
        Settings.Global.ADB_ENABLED, 0)
    val isAdbWifiEnabled = Settings.Global.getInt(contentResolver,
        "adb_wifi_enabled", 0)

    // Developer options count when the value is nonzero, but the two debugging settings count only
    // when the value is exactly 1. For example, adb 1 with developer options 0 still fires the
    // callback.
    if (isDevOptionsEnabled != 0 || isAdbEnabled== 1|| isAdbWifiEnabled==1) {
        MdmSettings.developerOptionsDeducted.invoke()
    }
}

/**
 * With the flag off, this disables selection and long press and installs one callback for both the
 * selection and the insertion action modes. With the flag on, or with a null receiver, nothing
 * changes. The receiver is returned either way so calls can be chained.
 */
internal fun AppCompatEditText?.disableSelection(): AppCompatEditText? {
    if(!MdmSettings.cutCopyPasteEnabled) {
        Logger.print("disableSelection() called")
        this?.setTextIsSelectable(false)
        this?.setLongClickable(false)
        val callback = object : ActionMode.Callback {
            // Returning true still lets the mode start, but its menu is empty, so no text actions
            // are shown.
            override fun onCreateActionMode(mode: ActionMode?, menu: Menu): Boolean {
                menu.disableSelection()
                menu.clear()
                return true
            }

            override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
                menu?.disableSelection()
                menu?.clear()
                return true
            }

            // Returning false means no item is handled here, which is expected because the menu is
            // already empty.
            override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
                return false
            }

            override fun onDestroyActionMode(mode: ActionMode) {
            }
        }
        this?.customSelectionActionModeCallback = callback
        this?.customInsertionActionModeCallback = callback
    }
    return this
}

internal fun Activity?.restrictScreenShot(): Activity? {
    if(!MdmSettings.screenshotCaptureEnabled) {
        Logger.print("restrictScreenShot() called")
        this?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
    }
    return this
}

/**
 * A dialog draws in its own window, so the secure flag set on the activity does not cover it, and
 * this separate overload is needed.
 */
internal fun Dialog?.restrictScreenShot(): Dialog? {
    if(!MdmSettings.screenshotCaptureEnabled) {
        Logger.print("restrictScreenShot() called")
        this?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE)
    }
    return this
}

/**
 * Removing an id the menu does not contain has no effect. The SDK checks make sure the newer ids
 * are only used on O and TIRAMISU or later.
 */
private fun Menu.disableSelection(){
    removeItem(android.R.id.copyUrl)
    removeItem(android.R.id.selectAll)
    removeItem(android.R.id.cut)
    removeItem(android.R.id.copy)
    removeItem(android.R.id.paste)
    removeItem(android.R.id.replaceText)
    removeItem(android.R.id.pasteAsPlainText)
    removeItem(android.R.id.shareText)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) removeItem(android.R.id.autofill)
    removeItem(android.R.id.extractArea)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        removeItem(android.R.id.inputExtractAction)
        removeItem(android.R.id.inputExtractAccessories)
    }
    removeItem(android.R.id.inputExtractEditText)
}
