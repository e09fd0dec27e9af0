/*
 * Builds this reader panel's dependency graph and, when a join-collaboration event arrives for an
 * open workbook, runs a join task and relays its outcome to the UI. onCreate must run first: it
 * stores the task id, registers with UiChannel, builds the Dagger components that fill the
 * injected fields, and wraps the join task in an observer. The event handler then attaches an
 * observer, prepares the task with data read from the workbook and dispatches it. A finished
 * result either stores the collab id and posts a joined event, or posts a reload event, each on
 * the main thread for the same task id.
 */
package com.zoho.sheet.android.reader

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.zoho.sheet.android.data.workbook.Workbook
import com.zoho.sheet.android.di.reader.DaggerReaderAppComponent
import com.zoho.sheet.android.di.reader.DaggerReaderPanelComponent
import com.zoho.sheet.android.di.reader.ReaderAppComponent
import com.zoho.sheet.android.di.reader.ReaderPanelComponent
import com.zoho.sheet.android.pex.PexConnectionListeners
import com.zoho.sheet.android.reader.base.CollaborationEvents
import com.zoho.sheet.android.reader.base.JoinCollabEvents
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import com.zoho.sheet.android.reader.service.web.CloseWorkbookWebService
import com.zoho.sheet.android.reader.service.web.wms.QuitCollabWebService
import com.zoho.sheet.android.reader.task.base.TaskObserver
import com.zoho.sheet.android.reader.task.wms.HJoinCollabTask
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel
import com.zoho.sheet.android.zscomponents.base.eventbus.Receiver
import com.zoho.sheet.android.zscomponents.panel.BasePanel
import javax.inject.Inject
import javax.inject.Named

open class ReaderPanel : BasePanel() {

    @Inject
    @Named
    lateinit var rid: StringBuffer

    @Inject
    @Named
    lateinit var zuid: StringBuffer

    @Inject
    lateinit var workbook: Workbook

    @Inject
    lateinit var joinCollabTask: HJoinCollabTask

    /**
     * Wraps joinCollabTask so its status changes can be observed; it is only created in onCreate,
     * after injection, so touching it earlier throws.
     */
    lateinit var joincollabTaskObserver: TaskObserver<HJoinCollabTask>

    /**
     * Selects the UiChannel this panel registers on and posts to, and is also handed to the panel
     * component.
     */
    var taskId: Int = 0

    @Inject
    lateinit var closeWorkbookWebService: CloseWorkbookWebService

    @Inject
    lateinit var quitCollabWebService: QuitCollabWebService

    lateinit var readerAppComponent: ReaderAppComponent

    lateinit var readerPanelComponent: ReaderPanelComponent

    /**
     * Builds the app component, then the panel component on top of it with taskId, and injects
     * this panel; taskId must already be set, and ReaderViewModelContainer later reads both
     * components.
     */
    open fun initComponent() {
        readerAppComponent = DaggerReaderAppComponent.factory().create(application)
        readerPanelComponent =
                DaggerReaderPanelComponent.builder().appComponent(readerAppComponent).taskId(taskId).build()
        readerPanelComponent.inject(this)
    }


    override fun onCreate(taskId: Int) {
        ZSLogger.LOGD("ReaderPanel", "onCreate called ")
        this.taskId = taskId
        UiChannel.register(this, taskId)
        initComponent()
        // Must come after initComponent, because joinCollabTask is only injected there.
        joincollabTaskObserver = TaskObserver(joinCollabTask)
    }

    override fun onDestroy() {
        super.onDestroy()
        ZSLogger.LOGD("ReaderPanel", "onDestroy called closing workbook")
    }

    @Receiver
    open fun onJoinCollabEventReceived(event: PexConnectionListeners.JoinCollabEvent) {
        ZSLogger.LOGD(
            "ReaderPanel",
            "onJoinCollabEventReceived joining colllab = " + (event.joinCollab && workbook.isOpen())
        )
        JanalyticsEventUtil.addEvent("ON_JOIN_CALLED_FROM_HANDLER", "zsandroid_pex")
        // Nothing is observed or dispatched unless the event asks to join and the workbook is
        // open.
        if (event.joinCollab && workbook.isOpen()) {
            ZSLogger.LOGD("ReaderPanel", "onJoinCollabEventReceived starting join collab service")
            joincollabTaskObserver.observeForever(object : Observer<HJoinCollabTask> {
                override fun onChanged(t: HJoinCollabTask) {
                    // Only status 1 is acted on; other status changes leave the observer attached
                    // so it still sees later updates.
                    if (t.taskStatus == 1) {
                        // observeForever is not tied to a lifecycle, so the observer removes
                        // itself to stop reacting to later runs of the same task.
                        joincollabTaskObserver.removeObserver(this)
                        ZSLogger.LOGD(
                            "ReaderPanel",
                            "onJoinCollabEventReceived onChanged " + t.getResult().msgKey
                        )
                        if (t.getResult().msgKey == JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED) {
                            ZSLogger.LOGD(
                                "ReaderPanel",
                                "onChanged COLLAB_EVENT_MSG_COLLAB_JOINED " + t.getResult().collabId
                            )
                            // A null collab id leaves the workbook's stored id unchanged, but the
                            // joined event is still posted.
                            t.getResult().collabId?.let { workbook.setCollabId(it) }
                            // Posting to the main looper delivers the event to UI receivers on the
                            // main thread, whichever thread reported the task result.
                            Handler(Looper.getMainLooper()).post {
                                val events: CollaborationEvents = JoinCollabEvents()
                                events.action =
                                    JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED
                                UiChannel.postEvent(events, taskId)
                            }

                        } else if (t.getResult().msgKey == JoinCollabEvents.COLLAB_EVENT_MSG_RELOAD_DOCUMENT) {
                            ZSLogger.LOGD(
                                "ReaderPanel",
                                "onChanged " + "COLLAB_EVENT_MSG_RELOAD_DOCUMENT posting event to DocLoadView"
                            )
                            Handler(Looper.getMainLooper()).post {
                                val events: CollaborationEvents =
                                    JoinCollabEvents()
                                events.action =
                                    JoinCollabEvents.COLLAB_EVENT_MSG_RELOAD_DOCUMENT
                                UiChannel.postEvent(events, taskId)
                            }

                        }
                    }
                }
            })
            // The observer is attached before dispatch so it is in place when the result comes
            // back; the task data supplies the application context, the workbook's resource id,
            // the active sheet's name and the injected zuid, with offline processing off and no
            // action object.
            joinCollabTask.prepare(object : HJoinCollabTask.JoinCollabTaskData() {
                override fun context(): Context {
                    return application
                }

                override fun rid(): String {
                    return workbook.getResourceId()
                }

                override fun activeSheetId(): String? {
                    return workbook.getActiveSheet()?.getAssociatedName()
                }

                override fun zuid(): String? {
                    return zuid.toString()
                }

                override fun processOffline(): Boolean {
                    return false
                }

                override fun actionObject(): ActionObject? {
                    return null
                }
            }).dispatch()

        }
    }
}
