package com.zoho.desk.attachment.viewer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util4.getOrNull
import com.zoho.desk.provider.ZDAttachmentAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.ZDAPIStatus
import okhttp3.ResponseBody
import retrofit2.Call

internal class ZDAttachmentViewerViewModel(val attachments: ArrayList<ZDAttachment>) : ViewModel() {

    val onDownLoadedResponseBody = MutableLiveData<Pair<Int,ResponseBody>>()

    /**
     * An index with no attachment makes this a no-op.
     */
    fun downloadAttachment(attachmentIndex: Int){
        attachments.getOrNull(attachmentIndex)?.run{
            val status = onChangeAPIStatus.value ?: ZDAPIStatus.NONE
            // A request starts only from NONE or FAILED, so repeated calls while RUNNING never
            // send a second download.
            if(status == ZDAPIStatus.NONE || status == ZDAPIStatus.FAILED){
                ZDAttachmentAPIHandler.downloadAttachment(object: ZDCallback(){
                    override fun onSuccess(result: ZDResult) {
                        (result.data as ResponseBody?)?.let {
                            // The index travels with the body so observers know which attachment
                            // it belongs to.
                            onDownLoadedResponseBody.value = Pair(attachmentIndex, it)
                        }
                    }

                    override fun onFailure(call: Call<out Any>?, zdExp: ZDBaseException) {
                        // Setting FAILED lets the next call retry.
                        onChangeAPIStatus.value = ZDAPIStatus.FAILED
                    }

                }, url.headers?.get("orgId")?.toString() ?: "", url.url)
                onChangeAPIStatus.value = ZDAPIStatus.RUNNING
            }
        }
    }
}
