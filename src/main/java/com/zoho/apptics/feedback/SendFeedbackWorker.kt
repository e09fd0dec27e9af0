/*
 * Runs a queued feedback send in the background through WorkManager, passing the stored feedback
 * row id to the feedback manager and returning its result.
 */
package com.zoho.apptics.feedback

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

internal class SendFeedbackWorker(private val context: Context, private val workerParams: WorkerParameters): CoroutineWorker(context, workerParams) {

    private val feedbackManager by lazy { AppticsFeedback.feedbackManager() }

    init {
        // Sets up the core SDK with the worker's context before doWork runs, since the worker may
        // start in a fresh process.
        AppticsFeedback.feedbackManager().appticsCoreInitializer(context = context)
    }

    override suspend fun doWork(): ListenableWorker.Result {
        // Uses -1 when the input data holds no row id.
        return feedbackManager.sendFeedbackViaWorkManager(workerParams.inputData.getInt(AppticsFeedback.FEEDBACK_ROW_ID, -1))

    }

}
