/*
 * Copies value to the clipboard with message as its label and toasts message, unless MdmSettings
 * disables cut, copy and paste. If the clipboard service is missing, the toast still shows.
 */
package com.zoho.work.drive.kit.core.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun copyToClipBoard(context: Context, value : String,message : String ){
    if(!MdmSettings.cutCopyPasteEnabled){
        return
    }
    val clipboard =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
    clipboard?.setPrimaryClip(ClipData.newPlainText(message, value))
    Toasty.show(message)
}
