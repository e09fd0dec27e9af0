/*
 * Handles the outcome of saving a reply thread by posting a Result to the model's resultantThread.
 * On success it marks the detail as a thread, changes a PENDING status to SUCCESS, publishes the
 * detail and flags the reply as saved.
 */
package com.zoho.desk.replyeditor

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDThreadDetail
import retrofit2.Call

class ThreadSaveCallback(
    private val detail: ZDThreadDetail,
    private val model: ZDReplyViewModel,
) : ZDCallback() {
    override fun onSuccess(result: ZDResult) {
        detail.type = "thread"
        // Statuses other than PENDING are kept as they are.
        if (detail.status == "PENDING") {
            detail.status = "SUCCESS"
        }
        model.resultantThread.value = Result(detail, null)
        // Set only after resultantThread is assigned, and only on success.
        model.isReplySaved = true
    }

    /**
     * Failures are posted to resultantThread; isReplySaved stays untouched.
     */
    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
        model.resultantThread.value = Result(null, exception)

    }
}
