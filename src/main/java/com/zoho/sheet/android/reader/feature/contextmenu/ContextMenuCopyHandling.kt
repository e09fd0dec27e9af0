/*
 * Processes a finished copy task's result: it may put HTML and plain text on the system clipboard,
 * may save a server clip from the JSON response, and records the last copy time per user id.
 */
package com.zoho.sheet.android.reader.feature.contextmenu

import android.content.ClipData

import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.task.contextmenu.CopyTask
import com.zoho.sheet.android.utils.AppRestrictionUtil
import com.zoho.sheet.android.utils.ClipBoardManagerUtil

import org.json.JSONObject

internal fun ContextMenuViewModel.handleCopyTask(copyTask: CopyTask) {
    val remoteZuid = workbook.getRemoteZuid() ?: this.zuid.toString()
    try {
        val jsonObject = JSONObject(copyTask.getResult().response)
        var time: Long? = null
        // A null restriction value also skips the clipboard, since only an explicit false passes
        // this check.
        if (AppRestrictionUtil.externalPasteRestricted.value == false && copyTask.getResult().copiedText != null) {
            val clipData =
                ClipData.newHtmlText(
                    "HTML Text",
                    getPlainText(),
                    copyTask.getResult().copiedText
                )
            val state: Boolean = ClipBoardManagerUtil.setPrimaryClip(context, clipData)
            if (state) {
                time = System.currentTimeMillis()
                UserDataContainer.setLastCopiedTime(remoteZuid, time)
            }
        }
        // Key "292" triggers saveClip; the time from a successful clipboard write is reused,
        // otherwise the current time is taken.
        if (jsonObject.has("292")) {
            saveClip(jsonObject)
            UserDataContainer.setLastCopiedTime(
                remoteZuid,
                time ?: System.currentTimeMillis()
            )
        }
    } catch (ex: Exception) {
        // Failures while handling the copy result are ignored
    }
}
