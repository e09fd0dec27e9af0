/*
 * Receives chat-channel callbacks and republishes them as JoinCollabEvents on
 * ZSAppUIEventHandler.eventFlow. Each handler calls the base adapter and builds an event whose
 * action marks the kind of callback (joined, removed or a server message) and whose collabId is
 * the channel id. It then emits the event from a coroutine launched in the injected app scope, so
 * the callback returns without waiting for the emit. Join and remove are also counted through
 * JanalyticsEventUtil. The injected context and scope are lateinit, so both must be set before the
 * first callback arrives.
 */
package com.zoho.sheet.android.pex

import android.app.ActivityManager
import android.content.Context
import com.zoho.sheet.android.reader.base.CollaborationEvents
import com.zoho.sheet.android.reader.base.JoinCollabEvents
import com.zoho.sheet.android.uievent.ZSAppUIEventHandler
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import java.util.ArrayList
import java.util.Hashtable
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.ChatEventAdapter

/**
 * One shared instance from the injection graph serves every channel.
 */
@Singleton
class SheetCollaborationHandler @Inject constructor() : ChatEventAdapter() {
    @Inject
    lateinit var context: Context
    @Inject
    lateinit var appCoroutineScope: CoroutineScope
    override fun onJoin(
        chid: String,
        title: String,
        issecret: String,
        users: ArrayList<*>,
        blockpnsinterval: String?,
        addinfo: String,
        pcount: String,
        extras: Hashtable<*, *>?
    ) {
        ZSLogger.LOGD(
            "SCollaborationHandler", "onJoin " +
                    "chid " + chid + " title " + title + " issecret " +
                    " " + issecret + " users " + users + " blockpnsinterval " + blockpnsinterval + " addinfo " + addinfo +
                    " pcount " + pcount
        )
        super.onJoin(chid, title, issecret, users, blockpnsinterval, addinfo, pcount, extras)
        JanalyticsEventUtil.addEvent("ONJOIN", "zsandroid_pex")
        val collabDataModel: CollaborationEvents = JoinCollabEvents()
        collabDataModel.action = JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_JOINED
        collabDataModel.collabId = chid
        // Launching, instead of emitting inline, lets this non-suspending callback hand the event
        // over without blocking.
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(collabDataModel)
        }
    }


    override fun onRemove(chid: String, deletedby: String, deletedby_dname: String) {
        val activityManager: ActivityManager =
            context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks: List<ActivityManager.AppTask>? = activityManager.appTasks
        // Counted for every removal, even when the app has no task.
        JanalyticsEventUtil.addEvent("ONREMOVE", "zsandroid_pex")

        // With no app tasks the removal is only counted: the base onRemove is skipped and no event
        // is emitted.
        if (appTasks != null && !appTasks.isEmpty()) {
            ZSLogger.LOGD("SCollaborationHandler", "onRemove")
            super.onRemove(chid, deletedby, deletedby_dname)
            val collaboDataModel: CollaborationEvents = JoinCollabEvents()
            collaboDataModel.action = JoinCollabEvents.COLLAB_EVENT_MSG_COLLAB_REMOVED
            collaboDataModel.collabId = chid
            appCoroutineScope.launch {
                ZSAppUIEventHandler.eventFlow.emit(collaboDataModel)
            }
        }
    }


    override fun onMessage(
        chid: String?, sender: String?, dname: String?, issecret: String?, msg: Any?, msgid: String?,
        msguid: String?, time: String?, newchat: Boolean?, addinfo: String?, meta: Any?, m: String?,
        extras: Hashtable<*, *>?
    ) {
        ZSLogger.LOGD(
            "SheetCollaborationHandler ResponseQueueEEE", "PEX child :instance " + chid + " sender : " + sender + ", dname : "
                    + dname + ", isSecret : " + issecret + ", msg : " + msg + ", msgId : " + msgid + ", meta : " + meta
        )
        super.onMessage(chid, sender, dname, issecret, msg, msgid, msguid, time, newchat, addinfo, meta, m, extras)
        val collabDataModel: CollaborationEvents
        // Messages without a channel id still reach the base adapter and the log, but produce no
        // event.
        if (chid != null) {
            collabDataModel = JoinCollabEvents()
            collabDataModel.action = JoinCollabEvents.COLLAB_EVENT_MSG_WMS_RESPONSE
            // msg may be null or any object, and its toString() becomes the message text, so a
            // null msg gives the text "null".
            collabDataModel.collabMessage = msg.toString()
            collabDataModel.collabId = chid
            appCoroutineScope.launch { ZSAppUIEventHandler.eventFlow.emit(collabDataModel) }
        }
    }
}
