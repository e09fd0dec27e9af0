/*
 * Forced-update check task data whose executeOnce override always returns true.
 */
package com.zoho.sheet.android.reader.feature.docload

import com.zoho.sheet.android.reader.task.newurl.ForcedUpdateCheckTask

class CheckForcedUpdateData(): ForcedUpdateCheckTask.ForcedUpdateCheckTaskData() {
    override fun executeOnce():Boolean = true
}
