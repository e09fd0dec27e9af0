/*
 * Subscription for the close-workbook web service that only writes a debug log when the call
 * completes and does not read the result.
 */
package com.zoho.sheet.android.reader.feature.docload

import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService
import com.zoho.sheet.android.utils.ZSLogger

class CloseWorkbookCallback : CloseWorkbookWebService.CloseWorkbookSubscription() {
    override fun onComplete(serviceResult: CloseWorkbookWebService.CloseWorkbookServiceResult) {
        ZSLogger.LOGD("ReaderPanel", "onComplete CloseWorkbookWebService complete")
    }
}
