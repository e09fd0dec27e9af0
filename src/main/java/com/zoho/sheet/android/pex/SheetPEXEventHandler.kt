/*
 * Extends PEXEventHandler with accessors for the last message, the last remote error message and a
 * completion flag, and redeclares each PEX callback so implementers see them in one place.
 */
package com.zoho.sheet.android.pex

import com.zoho.wms.common.pex.PEXEventHandler
import com.zoho.wms.common.pex.PEXBaseTask
import com.zoho.wms.common.pex.PEXError
import com.zoho.wms.common.pex.PEXResponse

interface SheetPEXEventHandler : PEXEventHandler {
    /**
     * Nullable: null until a message has been recorded.
     */
    fun getMessage(): String?
    fun getRemoteMessage(): String?
    fun isCompleted(): Boolean
    override fun onBeforeSend(event: PEXBaseTask)
    override fun onTimeOut(event: PEXBaseTask)
    override fun onFailure(response: PEXError)
    override fun onComplete(response: PEXResponse?, status: Boolean)
    override fun onSuccess(response: PEXResponse)
    override fun onProgress(response: PEXResponse)
}
