/*
 * Records the outcome of a PEX task for later reading. onFailure keeps the error's message as the
 * remote message. onComplete keeps the completion status and, if a response is present, its
 * message, which the getters then return. Send, timeout and progress callbacks do nothing, and
 * onSuccess only logs.
 */
package com.zoho.sheet.android.pex

import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.wms.common.pex.PEXBaseTask
import com.zoho.wms.common.pex.PEXError
import com.zoho.wms.common.pex.PEXResponse

class SheetPEXEventHandlerImpl : SheetPEXEventHandler {
    var pexMessage: String?=null
    var errorRemoteMessage: String?=null
    var isPexCompleted = false

    companion object {
        private const val TAG = "SheetPEXEventHandler"
    }

    override fun getMessage(): String? {
        return pexMessage
    }

    override fun getRemoteMessage(): String? {
        return errorRemoteMessage
    }

    override fun isCompleted(): Boolean {
        return false
    }

    override fun onBeforeSend(pexEvent: PEXBaseTask) {}
    override fun onTimeOut(pexEvent: PEXBaseTask) {}
    override fun onFailure(pexError: PEXError) {
        errorRemoteMessage = pexError.getMessage().toString()
        ZSLogger.LOGV(TAG, " onFailure  msg  " + pexError.getMessage() + " <> status  " + pexError.getStatus())
    }

    /**
     * The parameter shadows the field of the same name, so this. is needed to store it.
     */
    override fun onComplete(pexResponse: PEXResponse?, isPexCompleted: Boolean) {
        ZSLogger.LOGV(TAG, " onComplete status  $isPexCompleted")
        this.isPexCompleted = isPexCompleted
        // A null response leaves any earlier pexMessage in place rather than clearing it.
        if (pexResponse != null){
            pexMessage = pexResponse.getMessage()
        }
    }

    override fun onSuccess(pexResponse: PEXResponse) {
        ZSLogger.LOGV(TAG, " onSuccess   " + pexResponse.getMessage())
    }

    override fun onProgress(pexResponse: PEXResponse) {}
}
