/*
 * Helpers over one lazily created WorkManager for building one-time requests, enqueueing them as
 * unique work, watching their status and cancelling by tag. The WorkManager is obtained on first
 * use from InternalCoreModule.applicationContext, so that context must be ready before any helper
 * runs.
 */
package com.zoho.work.drive.kit.core.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.Operation
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.zoho.work.drive.kit.core.InternalCoreModule

internal val workManager: WorkManager by lazy { WorkManager.getInstance(InternalCoreModule.applicationContext) }

inline fun Class<out ListenableWorker>.oneTimeWorkRequest(
    tag: String = "",
    inputData: Data = Data.EMPTY,
    constraints: Constraints = Constraints.NONE
): OneTimeWorkRequest {
    // The tag is always added, so with the default value the empty string becomes the request's
    // tag.
    return OneTimeWorkRequest.Builder(this).setInputData(
        inputData
    ).setConstraints(constraints).addTag(tag).build()
}

internal inline fun initWorkForRequest(
    uniqueWorkName: String,
    workRequest: OneTimeWorkRequest,
    existingWorkPolicy: ExistingWorkPolicy = ExistingWorkPolicy.KEEP
): Operation {
    // With the default KEEP policy, a name that still has unfinished work keeps that work, and the
    // new request is ignored.
    return workManager.enqueueUniqueWork(uniqueWorkName, existingWorkPolicy, workRequest)
}

@Suppress("NOTHING_TO_INLINE")
internal inline fun getWorkInfoByIdLiveData(workRequest: WorkRequest): LiveData<WorkInfo?> {
    return workManager.getWorkInfoByIdLiveData(workRequest.id)
}

internal inline fun getWorkInfoByTagLiveData(tag: String): LiveData<WorkInfo?> {
    return workManager.getWorkInfosByTagLiveData(tag).map {
        // Only the first WorkInfo for the tag is emitted, and null when nothing matches.
        it.firstOrNull()
    }
}

internal inline fun cancelWorkByTag(workerId: String) = workManager.cancelAllWorkByTag(workerId)
