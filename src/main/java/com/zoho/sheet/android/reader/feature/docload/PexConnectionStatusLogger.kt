/*
 * Callable singleton applied to a PEX connector task: when the task status is 1 it logs the
 * exception held in the connection result, and for any other status it does nothing.
 */
package com.zoho.sheet.android.reader.feature.docload

import com.zoho.sheet.android.reader.task.wms.PexConnectorTask
import com.zoho.sheet.android.utils.ZSLogger

internal object PexConnectionStatusLogger  : (PexConnectorTask) -> Unit{
    override fun invoke(t: PexConnectorTask) {
        if(t.taskStatus == 1) {
            ZSLogger.LOGD(
                "ReaderLoadViewModel ",
                "PexConnection status result--------  ${t.pexConnectionResult.exception}"
            )
        }
    }
}
