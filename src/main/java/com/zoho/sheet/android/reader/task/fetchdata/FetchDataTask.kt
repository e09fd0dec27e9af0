/*
 * Runs a viewport data fetch for a sheet by turning a FetchDataTaskData into resource objects for
 * injected web services, and stores what those services report in a FetchDataTaskResult. dispatch
 * picks the path: a timer service whose completion then starts the fetch, a direct fetch, or a
 * sparkline fetch. When a data fetch completes and the workbook allows editing, a viewport
 * prefetch follows, and its completion replaces the stored result. prepare must run before
 * dispatch, and getResult only works once a fetch, prefetch or sparkline callback has set
 * taskResult.
 */
package com.zoho.sheet.android.reader.task.fetchdata

import android.content.Context
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.range.Range
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.reader.service.web.fetchdata.FetchDataWebService
import com.zoho.sheet.android.reader.service.web.fetchdata.PreFetchViewportWebService
import com.zoho.sheet.android.reader.service.web.fetchdata.TimerService
import com.zoho.sheet.android.reader.task.base.AbstractBaseTask
import com.zoho.sheet.android.reader.task.base.BaseTask
import javax.inject.Inject

/**
 * Used by calling prepare, then dispatch, then getResult after a service completion; prepare sets
 * taskStatus to 0 and the fetch, prefetch and sparkline callbacks set it to 1.
 */
class FetchDataTask @Inject constructor() : AbstractBaseTask<FetchDataTask.FetchDataTaskResult>(), BaseTask<FetchDataTask.FetchDataTaskData> {
    @Inject lateinit var fetchDataWebService: FetchDataWebService
    @Inject lateinit var preFetchWebService: PreFetchViewportWebService
    @Inject lateinit var timerService: TimerService
    /**
     * Set only by prepare; the sparkline and timer resources read it on each getter call, so they
     * see whatever data the most recent prepare supplied.
     */
    lateinit var taskData: FetchDataTaskData
    /**
     * Each completion assigns a new object rather than updating the old one, so a later prefetch
     * completion discards every field the fetch completion set.
     */
    lateinit var taskResult: FetchDataTaskResult

    /**
     * Captures the given values in the resource, unlike the sparkline path, so the timer path can
     * pass values read from its own resource when the timer completes.
     */
    private fun executeFetchDataWebService(isFetch: Boolean, isSparklineFetch: Boolean, resourceId: String, context: Context?, ispersist: String, isTruncateViewPort: String, workbook: Workbook, sheet: Sheet?, counter: Int, viewportBoundaries: ViewportBoundaries) {
        fetchDataWebService.create(object : FetchDataWebService.FetchDataWebServiceResource() {
            override fun isFetch(): Boolean {
                return isFetch
            }

            override fun isSparklineFetch(): Boolean {
                return isSparklineFetch
            }

            override fun getSheet(): Sheet? {
                return sheet
            }

            override fun getResourceId(): String {
                return resourceId
            }

            override fun getContext(): Context? {
                return context
            }

            override fun getIspersist(): String {
                return ispersist
            }

            override fun isTruncateViewPort(): String {
                return isTruncateViewPort
            }

            override fun getWorkbook(): Workbook {
                return workbook
            }

            override fun getViewportBoundaries(): ViewportBoundaries {
                return viewportBoundaries
            }

            override fun counter(): Int {
                return counter
            }
        }).subscribe(object : FetchDataWebService.FetchDataWebServiceSubscription() {
            override fun onComplete(serviceResult: FetchDataWebService.FetchDataWebServiceResult) {
                // A fetch result marks isFetch and keeps the service resource, so the prefetch
                // below and any reader can reach the workbook, sheet and viewport used.
                taskResult = FetchDataTaskResult()
                taskResult!!.requestCode = serviceResult.resultCode
                taskResult!!.response = serviceResult.getResponse()
                taskResult!!.serviceResource = serviceResult.getCurrentServiceResource()
                taskResult!!.isFetch = true
                taskStatus = 1
                // A prefetch starts only when the service reports a current resource and its
                // workbook has editing enabled; otherwise this fetch result is the final one.
                serviceResult.getCurrentServiceResource()?.let {
                    tempResource->
                    if(tempResource.getWorkbook().isEditEnabled()){
                        executePrefetchWebService(tempResource)
                    }
                }
            }
        })
    }

    /**
     * Builds the prefetch resource from the completed fetch resource, so the prefetch uses the
     * same context, resource id, sheet, viewport and workbook.
     */
    private fun executePrefetchWebService(tempResource: FetchDataWebService.FetchDataWebServiceResource) {
        preFetchWebService.create(object : PreFetchViewportWebService.PreFetchViewportWebServiceResource() {
            override val context: Context?
                get() = tempResource.getContext()

            override val resourceId: String
                get() = tempResource.getResourceId()

            override fun getSheet(): Sheet? {
                return tempResource.getSheet()
            }

            override fun getViewportBoundaries(): ViewportBoundaries {
                return tempResource.getViewportBoundaries()
            }

            override fun getWorkbook(): Workbook {
               return tempResource.getWorkbook()
            }

        }).subscribe(object : PreFetchViewportWebService.PreFetchViewportWebServiceSubscription() {
            override fun onComplete(serviceResult: PreFetchViewportWebService.PreFetchViewportWebServiceResult) {
                // Replaces the fetch result: after this, isFetch is false, serviceResource is
                // null, and only the prefetch response and boundaryRange are set.
                taskResult = FetchDataTaskResult()
                taskResult!!.requestCode = serviceResult.resultCode
                taskResult!!.response = serviceResult.response
                taskResult!!.boundaryRange = serviceResult.boundaryRange
                taskResult!!.isPrefetch = true
                taskStatus = 1
            }
        })
    }

    /**
     * Unlike executeFetchDataWebService, every getter reads taskData when it is called, not when
     * the resource is created.
     */
    private fun executeSparklineFetch() {
        fetchDataWebService.create(object : FetchDataWebService.FetchDataWebServiceResource() {
            override fun isFetch(): Boolean {
                return taskData!!.isFetchData()
            }

            override fun isSparklineFetch(): Boolean {
                return taskData!!.sparklineFetch()
            }

            override fun getSheet(): Sheet? {
                return taskData!!.getSheet()
            }

            override fun getResourceId(): String {
                return taskData!!.getResourceId()
            }

            override fun getContext(): Context {
                return taskData!!.getContext()
            }

            override fun getIspersist(): String {
                return taskData!!.ispersist()
            }

            override fun isTruncateViewPort(): String {
                return taskData!!.isTruncateViewPort()
            }

            override fun getWorkbook(): Workbook {
                return taskData!!.getWorkbook()
            }

            override fun getViewportBoundaries(): ViewportBoundaries {
                return taskData!!.getViewportBoundaries()
            }

            override fun counter(): Int {
                return taskData!!.fetchDataCounter()
            }
        }).subscribe(object : FetchDataWebService.FetchDataWebServiceSubscription() {
            override fun onComplete(serviceResult: FetchDataWebService.FetchDataWebServiceResult) {
                taskResult = FetchDataTaskResult()
                taskResult!!.requestCode = serviceResult.resultCode
                taskResult!!.response = serviceResult.getResponse()
                taskResult!!.serviceResource = serviceResult.getCurrentServiceResource()
                // This path sets isSparklineFetch and rangesLength and leaves isFetch false, which
                // lets readers tell it apart from a data fetch.
                taskResult!!.isSparklineFetch = true
                taskResult!!.rangesLength = serviceResult.getRangesLength()
                taskStatus = 1

            }
        })

    }

    /**
     * The timer resource forwards taskData lazily, and its completion hands that resource to
     * executeFetchDataWebService, so the fetch uses values read when the timer finishes.
     */
    private fun executeTimerService() {
        timerService.create(object : TimerService.TimerServiceResource() {
            override val isFetch: Boolean
                get() = taskData!!.isFetchData()

            override val isSparklineFetch: Boolean
                get() = taskData!!.sparklineFetch()

            override val sheet: Sheet?
                get() = taskData!!.getSheet()

            override val resourceId: String
                get() = taskData!!.getResourceId()

            override val context: Context
                get() = taskData!!.getContext()

            override val ispersist: String
                get() = taskData!!.ispersist()

            override val isTruncateViewPort: String
                get() = taskData!!.isTruncateViewPort()

            override val workbook: Workbook
                get() = taskData!!.getWorkbook()

            override val viewportBoundaries: ViewportBoundaries
                get() = taskData!!.getViewportBoundaries()

            override fun counter(): Int {
                return taskData!!.fetchDataCounter()
            }
        }).subscribe(object : TimerService.TimerServiceSubscription() {
            override fun onComplete(serviceResult: TimerService.TimerServiceResult) {
                // Both the result and its resource are force-unwrapped, so a null from the timer
                // service throws here instead of starting a fetch.
                val resource = serviceResult!!.resource
                executeFetchDataWebService(resource!!.isFetch, resource!!.isSparklineFetch, resource!!.resourceId, resource!!.context, resource!!.ispersist, resource!!.isTruncateViewPort, resource!!.workbook, resource!!.sheet, resource!!.counter(), resource!!.viewportBoundaries)

            }
        })
    }

    /**
     * Routing: when supportOffline is true nothing runs and no result is set. When isFetchData is
     * true, the fetch runs even if sparklineFetch is also true, and the sparkline flag travels
     * inside the fetch resource. When both flags are false, nothing runs.
     */
    override fun dispatch() {
        if (!taskData!!.supportOffline()) {
            if (taskData!!.isFetchData()) {
                // enableTimer is consulted only on the data-fetch path, to delay the fetch behind
                // the timer service.
                if (taskData!!.enableTimer()) {
                    executeTimerService()
                } else {
                    executeFetchDataWebService(taskData!!.isFetchData(), taskData!!.sparklineFetch(), taskData!!.getResourceId(), taskData!!.getContext(), taskData!!.ispersist(), taskData!!.isTruncateViewPort(), taskData!!.getWorkbook(), taskData!!.getSheet(), taskData!!.fetchDataCounter(), taskData!!.getViewportBoundaries())
                }
            } else if (taskData!!.sparklineFetch()) {
                executeSparklineFetch()
            }
        }
    }

    /**
     * Throws if no completion has assigned taskResult yet, for example after an offline dispatch.
     */
    override fun getResult(): FetchDataTaskResult {
        return taskResult!!
    }

    /**
     * Does not clear taskResult, so a result from an earlier run stays readable until a new
     * completion replaces it.
     */
    override fun prepare(data: FetchDataTaskData): FetchDataTask {
        taskStatus = 0
        this.taskData = data
        return this
    }

    /**
     * Caller-supplied inputs; dispatch reads supportOffline, isFetchData, enableTimer and
     * sparklineFetch to choose the path, and the rest are passed to the services.
     */
    abstract class FetchDataTaskData : AbstractBaseTask.PrincipleData() {

        abstract fun enableTimer(): Boolean

        /**
         * Passed unchanged to the fetch service as the resource counter.
         */
        abstract fun fetchDataCounter(): Int

        abstract fun supportOffline(): Boolean

        abstract fun getContext(): Context

        abstract fun ispersist(): String

        abstract fun isTruncateViewPort(): String

        abstract fun getSheet(): Sheet?

        abstract fun sparklineFetch(): Boolean

        abstract fun isFetchData(): Boolean

        abstract fun getResourceId(): String

        abstract fun getWorkbook(): Workbook

        abstract fun getViewportBoundaries(): ViewportBoundaries
    }

    /**
     * Which fields are filled depends on the completing path: fetch sets response, requestCode and
     * serviceResource; prefetch sets boundaryRange; sparkline sets rangesLength.
     */
    class FetchDataTaskResult : AbstractBaseTask.PrincipleResult() {
        var response: String? = null
        var boundaryRange: Range<*>? = null
        /**
         * Copied from the service's resultCode on every completion path.
         */
        var requestCode: Int = 0
        var isFetch: Boolean = false
        var isSparklineFetch: Boolean = false
        var ranges: String? = null
        var rangesLength: Int = 0
        var serviceResource: FetchDataWebService.FetchDataWebServiceResource? = null
        var isPrefetch: Boolean = false

    }
}
