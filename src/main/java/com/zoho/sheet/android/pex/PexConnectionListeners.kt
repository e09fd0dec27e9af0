/*
 * Turns connection callbacks into UI events that ask the open app tasks to join the collaboration.
 * onConnect first stores the connection's client ids in UserDataContainer, while onNetworkUp and
 * onReconnect reuse the stored client id. All three then go through doJoinCollab, which on the
 * main looper posts one JoinCollabEvent per app task through UiChannel, tagged with that task's
 * id. onDisconnect does nothing.
 */
package com.zoho.sheet.android.pex

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.zoho.sheet.android.iam.IAMOAuthController
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel
import java.util.Hashtable

class PexConnectionListeners {

    /**
     * Event payload posted to each app task; joinCollab is set to true before posting.
     */
    class JoinCollabEvent {
        var joinCollab = false;
    }

    private fun doJoinCollab(context: Context, pexId: String?) {
        /**
         * we pass taskId from appTask with event for identifying who should join the collab.
         * The pexId "rsid" can be null if network change or reconnection
         * triggered from onNetworkUp() and onReconnect()
         * */
        Handler(Looper.getMainLooper()).post {
            // This runs inside the posted block, so the task lookup and the posting happen on the
            // main thread after the caller has returned.
            val activityManager: ActivityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val appTasks: List<ActivityManager.AppTask>? = activityManager.appTasks
            if (appTasks != null && !appTasks.isEmpty()) {
                // The try wraps the whole loop, so if reading one task's info throws, the tasks
                // after it get no event.
                try {
                    // With two open tasks, ids 11 and 12 for example, two separate events are
                    // posted, one tagged 11 and one tagged 12.
                    appTasks.forEach {
                        val taskId = it.taskInfo.id
                        UiChannel.postEvent(JoinCollabEvent().apply {
                            joinCollab = true
                        }, taskId)
                    }
                } catch (e : IllegalArgumentException) {
                    ZSLogger.LOGD("PexConnectionListener", "doJoinCollab exception : ${e.message}")

                }
            }
        }
    }

    fun onDisconnect() {

    }

    fun onConnect(context: Context, wmsid: String?, orgid: String?, rsid: String, sid: String?, xa: String?, addinfo: Hashtable<*, *>?) {
        ZSLogger.LOGD("ExternalShare_OPENTEST", "onConnect $wmsid $rsid")
        // Only when the connection belongs to the signed-in user are rsid and sid also stored as
        // that user's raw and plain client ids; setClientIds below runs for every connection.
        if (wmsid == IAMOAuthController.getInstance().getCurrentUserZuid()) {
            UserDataContainer.getInstance().setRawClientId(rsid)
            UserDataContainer.getInstance().setClientId(sid)
        }
        UserDataContainer.getInstance().setClientIds(wmsid,rsid,sid)
        doJoinCollab(context, rsid)
    }


    fun onNetworkUp(context: Context) {
        doJoinCollab(context,UserDataContainer.getInstance().getClientId(null))
    }

    fun onReconnect(context: Context) {
        doJoinCollab(context,UserDataContainer.getInstance().getClientId(null))
    }
}
