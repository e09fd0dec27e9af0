/*
 * Schedules a fetch signal 100 ms after subscribe and delivers it only if no newer fetch was
 * requested in between. create stores the resource, and subscribe stores the subscriber and posts
 * a Fetch runnable to the main thread. Fetch captures the resource and its counter() value when it
 * is built. When it runs, it compares that counter with the global FetchDataUtil.fetchDataCounter
 * and reports a result with code 200 only on a match. create must come before subscribe, because
 * startTimer reads serviceResource.
 */
package com.zoho.sheet.android.reader.service.web.fetchdata

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.data.workbook.sheet.Sheet
import com.zoho.sheet.android.data.workbook.sheet.data.ViewportBoundaries
import com.zoho.sheet.android.reader.feature.FetchDataUtil
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import javax.inject.Inject

class TimerService @Inject constructor() :
    AbstractBaseService<TimerService.TimerServiceSubscription>(),
    BaseService<TimerService.TimerServiceResource> {

    /**
     * Assigned only by create; calling subscribe first makes startTimer throw
     * UninitializedPropertyAccessException.
     */
    lateinit var serviceResource: TimerServiceResource

    inner class Fetch(resourceValue: TimerServiceResource) : Runnable {
        val currentServiceResource: TimerServiceResource = resourceValue
        /**
         * Read once, when the fetch is scheduled. For example, if it is scheduled with counter 5
         * and the global counter moves to 6 within the 100 ms, run delivers nothing.
         */
        val counter: Int = resourceValue.counter()

        // Completes only if no newer fetch has been requested since this one was scheduled
        override fun run() {
            if (counter == FetchDataUtil.fetchDataCounter) {
                // subscriber is read when the runnable fires, so a later subscribe call decides
                // who receives an earlier pending fetch.
                subscriber!!.onComplete(object : TimerServiceResult() {
                    // This reads currentServiceResource, captured when the fetch was scheduled,
                    // so a create() call made during the delay does not change
                    // what the result carries.
                    override val resource: TimerServiceResource
                        get() = this@Fetch.currentServiceResource
                    override val resultCode: Int
                        get() = 200
                })
            }
        }
    }

    abstract class TimerServiceSubscription : Subscription<TimerServiceResult>() {
        abstract override fun onComplete(serviceResult: TimerServiceResult)
    }

    abstract class TimerServiceResult : ServiceResult() {
        abstract val resource: TimerServiceResource
    }

    abstract class TimerServiceResource : ServiceResource() {
        abstract val context: Context?
        abstract val viewportBoundaries: ViewportBoundaries
        abstract val workbook: Workbook
        abstract val sheet: Sheet?
        abstract fun counter(): Int
        abstract val ispersist: String
        abstract val isFetch: Boolean
        abstract val isSparklineFetch: Boolean
        abstract val resourceId: String
        abstract val isTruncateViewPort: String
    }

    private fun startTimer() {
        val fetch = Fetch(serviceResource)
        // Each call posts a new runnable that runs on the main thread after 100 ms. Nothing
        // cancels earlier ones, so repeated subscribes queue several checks.
        Handler(Looper.getMainLooper()).postDelayed(fetch, 100)
    }

    override fun create(data: TimerServiceResource): TimerService {
        serviceResource = data
        return this
    }

    override fun subscribe(subscription: TimerServiceSubscription): TimerService {
        subscriber = subscription
        startTimer()
        return this
    }
}
