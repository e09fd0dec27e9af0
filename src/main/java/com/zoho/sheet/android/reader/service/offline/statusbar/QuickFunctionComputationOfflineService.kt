/*
 * Runs a status bar quick-function evaluation for one sheet range and hands the outcome to a
 * single subscriber. A caller first passes the range details to create, which keeps them. It then
 * calls subscribe, which stores the subscription and evaluates at once on the calling thread. The
 * evaluation result is wrapped in a result object that reports code 200, and reading that result
 * resets the shared injected evaluator.
 */
package com.zoho.sheet.android.reader.service.offline.statusbar

import android.content.Context

import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.reader.feature.statusbar.Function
import com.zoho.sheet.android.reader.feature.statusbar.FunctionEvaluator
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService

import javax.inject.Inject

/**
 * Computes the status bar quick functions for a range offline.
 */

class QuickFunctionComputationOfflineService @Inject constructor() :
    BaseService<QuickFunctionComputationOfflineService.QuickFunctionComputationOfflineServiceResource>,
    AbstractBaseService<QuickFunctionComputationOfflineService.QuickFunctionComputationOfflineServiceSubscription>() {

    /**
     * Shared evaluator whose evaluate output is held in a local value before reset is called, so
     * resetting inside getResult does not change which object is returned.
     */
    @Inject
    lateinit var evaluator: FunctionEvaluator

    /**
     * Must be set through create before subscribe runs; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var resource: QuickFunctionComputationOfflineServiceResource

    private fun computeForQuickFunctions() {
        val result = evaluator.evaluate(
            resource.sheetId(),
            resource.range(),
            resource.context(),
            resource.isOffline()
        )


        subscriber!!.onComplete(object : QuickFunctionComputationOfflineServiceResult() {
            override fun getResult(): Function {
                // The reset runs on every call to getResult, after the result has already been
                // captured by this closure.
                evaluator.reset()
                return result;
            }

            override val resultCode: Int get() {
                return 200
            }
        })
    }

    override fun create(data: QuickFunctionComputationOfflineServiceResource): QuickFunctionComputationOfflineService {
        resource = data
        return this
    }

    override fun subscribe(subscription: QuickFunctionComputationOfflineServiceSubscription): QuickFunctionComputationOfflineService {
        subscriber = subscription
        computeForQuickFunctions()
        return this
    }

    abstract class QuickFunctionComputationOfflineServiceResult : ServiceResult() {
        abstract fun getResult(): com.zoho.sheet.android.reader.feature.statusbar.Function
    }

    abstract class QuickFunctionComputationOfflineServiceSubscription :
        Subscription<QuickFunctionComputationOfflineServiceResult>() {
        abstract override fun onComplete(serviceResult: QuickFunctionComputationOfflineServiceResult)
    }

    abstract class QuickFunctionComputationOfflineServiceResource : ServiceResource() {
        abstract fun sheetId(): String?
        abstract fun isOffline(): Boolean
        abstract fun range(): Range<Any>?
        abstract fun rid(): String
        abstract fun context(): Context?
        abstract fun isDataAvailable(): Boolean
    }
}
