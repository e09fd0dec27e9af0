/*
 * Sizes legacy alert dialogs by screen class.
 */
package com.zoho.sheet.android.utils

import android.content.Context

import com.zoho.sheet.android.viewer.R
import com.zoho.sheet.android.zscomponents.dialog.ZSAlertDialogLegacy

object PopupWindowUtil {
    @JvmStatic
    fun setAlertWidth(dialogLegacy: ZSAlertDialogLegacy, context: Context) {
        // Only configurations with the 600dp flag set get the fixed width; otherwise the dialog's
        // width is left as it was.
        if (context.resources.getBoolean(R.bool.smallest_width_600dp)) {
            val width = context.resources.getDimension(R.dimen.alert_width).toInt()
            dialogLegacy.alertWidth = width
        }
    }
}
