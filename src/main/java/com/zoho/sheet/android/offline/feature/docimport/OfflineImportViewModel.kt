/*
 * Holds the import screen's flags and a TaskObserver that wraps one ImportUrlTask. importUrl
 * prepares that task with the caller's context and URL and dispatches it. The view watches
 * importURLTaskObserver for the outcome.
 */
package com.zoho.sheet.android.offline.feature.docimport

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.base.ZSBaseViewModel
import com.zoho.sheet.android.offline.task.ImportUrlTask
import com.zoho.sheet.android.reader.task.base.TaskObserver

@StabilityInferred(parameters = 0)
class OfflineImportViewModel : ZSBaseViewModel() {
    var isImporting = false
    val importURLTaskObserver = TaskObserver(ImportUrlTask())
    var isDialogVisible = false

    fun importUrl(url: String, context: Context) {
        this.importURLTaskObserver.run {
            // If the observer holds no task, the safe calls skip both prepare and dispatch.
            value?.prepare(object : ImportUrlTask.ImportUrlTaskData() {
                override fun context(): Context = context
                override fun url(): String = url

            })?.dispatch()
        }
    }
}
