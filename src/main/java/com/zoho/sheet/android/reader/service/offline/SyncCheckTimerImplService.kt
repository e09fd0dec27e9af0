/*
 * Schedules sync-status checks for a document using two timers. When the waiting timer fires, it
 * checks how long it has been since the last response. If that gap has reached waitingTime, it
 * calls getStatus, which arms the sync timer, and the sync timer's listener passes a SUCCESS
 * result to the subscriber. create and subscribe store their argument and return this, and
 * subscribe must run before the sync timer fires. clearTimers stops both timers and discards them,
 * so later timer calls do nothing until resumeTimers builds new ones.
 */
package com.zoho.sheet.android.reader.service.offline

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.zoho.sheet.android.common.ZSheetConstants
import com.zoho.sheet.android.di.PanelScope
import com.zoho.sheet.android.network.response.TimerImpl
import com.zoho.sheet.android.network.response.TimerListener
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.reader.service.AbstractBaseService
import com.zoho.sheet.android.reader.service.BaseService
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService.SyncCheckTimerResource
import com.zoho.sheet.android.reader.service.offline.SyncCheckTimerImplService.SyncCheckTimerSubscription
import com.zoho.sheet.android.reader.service.web.docload.DocumentSyncStatusWebService
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import javax.inject.Named

@StabilityInferred(parameters = 0)
@PanelScope
class SyncCheckTimerImplService @Inject constructor() :
    AbstractBaseService<SyncCheckTimerSubscription>(),
    BaseService<SyncCheckTimerResource> {
    lateinit var resource: SyncCheckTimerResource

    @Inject
    lateinit var context: Context

    var syncTimer: TimerImpl? = null
    var waiting: TimerImpl? = null
    var syncCheckTime: Long = 0
    var waitingTime: Long = 0
    @Inject
    lateinit var syncWebService: DocumentSyncStatusWebService

    @Inject
    @Named
    lateinit var rid: StringBuffer

    /**
     * Both timers are created at construction, and both durations are copied from constants into
     * mutable fields, so they can be changed before any timer is set.
     */
    init {
        syncTimer = TimerImpl()
        waiting = TimerImpl()
        syncCheckTime = ZSheetConstants.RESPONSE_SYNC_CHECK_TIME
        waitingTime = ZSheetConstants.RESPONSE_WAITING_TIME
    }

    /**
     * Once the fields are null, every ?.-guarded timer call in this class does nothing until
     * resumeTimers assigns new instances.
     */
    fun clearTimers() {
        waiting?.setIsStop(true)
        syncTimer?.setIsStop(true)
        removeSyncTimer()
        removeWaitingTimer()
        syncTimer = null
        waiting = null
    }

    fun getStatus() {
        removeSyncTimer()
        ZSLogger.LOGD("SyncCheckTimerImplService", "getStatus $syncCheckTime")
        syncTimer?.setInterval(syncCheckTime,object : TimerListener {
            override fun listen() {
                // subscriber!! throws NullPointerException if subscribe was not called before this
                // fires, and each firing sends a new result whose code is SUCCESS.
                subscriber!!.onComplete(SyncCheckTimerResult())
            }
        })
    }

    fun removeSyncTimer() {
        syncTimer?.stopTimer()
    }

    fun removeWaitingTimer() {
        waiting?.stopTimer()
    }

    fun resetSyncCheckImpl() {
        syncTimer?.reset()
        waiting?.reset()
    }

    fun resumeTimers() {
        // New instances replace the fields, so this works even after clearTimers set them to null,
        // but any timers held before are not stopped here.
        waiting = TimerImpl()
        syncTimer = TimerImpl()
        waiting?.setIsStop(false)
        syncTimer?.setIsStop(false)
    }

    // Requests the sync status once no response has arrived for at least waitingTime.
    fun setWaitingTimer() {
        removeWaitingTimer()
        ZSLogger.LOGD(
            "SyncCheckTimerImplService",
            "setWaitingTimer   >=  $waitingTime"
        )
        ZSLogger.LOGD(
            "SyncCheckTimerImplService",
            "setWaitingTimer previous " + System.currentTimeMillis() + "   " + UserDataContainer.getGridActions(syncWebService.requestParameters.workbook.getRemoteZuid() ?: rid.toString()).getLastResponseReceivedTime().toString() + "  >=  " + waitingTime
        )
        waiting?.setTimeOut(waitingTime,object : TimerListener {
            override fun listen() {
                // Grid actions are looked up by the workbook's remote zuid, or by rid's text when
                // that is null, and the lookup happens when the timeout fires, not when it is set.
                val lastAck: Long =  UserDataContainer.getGridActions(syncWebService.requestParameters.workbook.getRemoteZuid() ?: rid.toString()).getLastResponseReceivedTime()
                ZSLogger.LOGD(
                    "SyncCheckTimerImplService",
                    "setWaitingTimer " + System.currentTimeMillis() + "   " + lastAck + " " + (System.currentTimeMillis() - lastAck) + "  >=  " + waitingTime
                )
                // Hypothetical example: with waitingTime 5000, a response received 3000 ms ago
                // gives 3000 < 5000, so nothing happens, while one 6000 ms ago calls getStatus,
                // which arms the sync timer instead of notifying right away.
                if ((System.currentTimeMillis() - lastAck) >= waitingTime) {
                    getStatus()
                }
            }
        })
    }

    @StabilityInferred(parameters = 0)
    class SyncCheckTimerResult:AbstractBaseService.ServiceResult(){

        /**
         * result is mutable but starts as SUCCESS, and the annotation limits what lint accepts
         * when it is assigned.
         */
        @AbstractBaseService.ServiceResult.AllowedServiceResult
        var result = SUCCESS

        override val resultCode: Int
            get() = result
    }

    @StabilityInferred(parameters = 0)
    abstract class SyncCheckTimerSubscription : AbstractBaseService.Subscription<SyncCheckTimerResult>()

    @StabilityInferred(parameters = 0)
    abstract class SyncCheckTimerResource:AbstractBaseService.ServiceResource()

    /**
     * This returns the same instance it was called on, and a second call overwrites the stored
     * resource.
     */
    override fun create(data: SyncCheckTimerResource): SyncCheckTimerImplService {
        this.resource = data
        return this
    }

    /**
     * Only the latest subscription is kept, so an earlier subscriber stops receiving results once
     * it is replaced.
     */
    override fun subscribe(subscription: SyncCheckTimerSubscription): SyncCheckTimerImplService {
        this.subscriber = subscription
        return this
    }
}
