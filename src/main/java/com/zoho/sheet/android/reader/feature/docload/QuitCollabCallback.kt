/*
 * Subscription for the quit-collab web service whose completion handler only writes a debug log
 * and ignores the service result.
 */
package com.zoho.sheet.android.reader.feature.docload

import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService
import com.zoho.sheet.android.utils.ZSLogger

class QuitCollabCallback : QuitCollabWebService.QuitCollabSubscription() {
    override fun onComplete(serviceResult: QuitCollabWebService.QuitCollabServiceResult) {
        ZSLogger.LOGD("ReaderPanel", "onComplete QuitCollabWebService done")
    }
}
