package com.zoho.apptics.core

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.zoho.apptics.core.di.AppticsCoreGraph

/**
 * Stand-in (analytics SDK core, outside code): the periodic sync of recorded engagements; the
 * analytics server is an outside service, so the sync hands the batch over to the engagement
 * manager's flush.
 */
class StatsSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        AppticsModule.setContext(applicationContext)
        AppticsCoreGraph.appticsEngagementManager.flush()
        return Result.success()
    }
}
