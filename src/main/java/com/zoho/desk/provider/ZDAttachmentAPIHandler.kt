package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

import okhttp3.ResponseBody

object ZDAttachmentAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * This method is used to download an attachment from its URL.
     **/
    fun downloadAttachment(callback: ZDCallback, orgId: String, attachmentUrl:String, optionalParams: HashMap<String, Any>? = null){
        // optionalParams defaults to null, so callers may omit it. The URL is passed through
        // without any validation.
        repository.downloadAttachment(callback, orgId, attachmentUrl, optionalParams)
    }

}
