/*
 * Callback that ignores both success and failure, for calls whose outcome needs no handling.
 */
package com.zoho.desk.replyeditor

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import retrofit2.Call

class NoOpCallback : ZDCallback() {
    override fun onSuccess(result: ZDResult) {
    }

    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
    }
}
