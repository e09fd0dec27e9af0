/*
 * A second callback whose success and failure handlers both do nothing, so results and errors are
 * dropped.
 */
package com.zoho.desk.replyeditor

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import retrofit2.Call

class NoOpCallbackAlt : ZDCallback() {
    override fun onSuccess(result: ZDResult) {

    }

    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {

    }
}
