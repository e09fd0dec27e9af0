/*
 * Stores or clears per-user ServerClip objects in the UserDataContainer singleton as
 * SheetMessageParser reports clipboard messages, and tells the UI through UiChannel.
 * serverClipData saves a clip under its user, stamps the copy time, marks a clip available and,
 * for range clips, posts an added or paste event. removeClipData clears that user's clip. If that
 * user has no stored clip, it walks every cached clip instead. It posts a removed event only for
 * clips whose rsid equals the user's raw client id, and all events go through the main looper.
 */
package com.zoho.sheet.android.pex

import android.os.Handler
import android.os.Looper

import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.data.workbook.range.type.serverclip.ServerClip
import com.zoho.sheet.android.reader.base.CopyClipEvents
import com.zoho.sheet.android.reader.data.UserDataContainer
import com.zoho.sheet.android.utils.ZSLogger
import com.zoho.sheet.android.zscomponents.base.UiChannel

/**
 * taskId is only logged here and later passed to UiChannel.postEvent with range clip events, so
 * listeners can tell which task produced them.
 */
class SheetMessageParserListenerImpl(var taskId : Int) : SheetMessageParser.SheetMessageParserListener {

    init {
        ZSLogger.LOGD("TTT","taskId : ${taskId}")
    }

    /**
     * A single instance is reused for every range clip event; each call overwrites its collabId
     * and action before posting it again.
     */
    var collaborationEvents = CopyClipEvents()

    private fun userId(rsid: String?): String? {
        return UserDataContainer.getInstance().getUserIdForRsid(rsid)
    }

    override fun removeClipData(removeAfterPaste: Boolean, rsid: String?, zuid: String?) {
        // An explicit zuid wins; the rsid lookup is used only when zuid is null.
        val userId = zuid ?: userId(rsid)
        val serverClip = UserDataContainer.getClipObject(userId)
        if (serverClip != null) {
            // With removeAfterPaste false the clip is always cleared; with it true the clip is
            // cleared only when its action is 761, e.g. action 760 leaves it stored.
            if (!removeAfterPaste || removeAfterPaste && serverClip.getAction() == 761) {
                UserDataContainer.getInstance().serverClipUtil.isClipObjectAvailable = false
                // A removed event is posted only when the clip's rsid matches this user's raw
                // client id; the clip is cleared either way.
                if (serverClip.getRsid() == UserDataContainer.getInstance().getRawClientId(userId)) {
                    val removedEvent = CopyClipEvents()
                    removedEvent.collabId = serverClip.getResourceId()
                    removedEvent.action = CopyClipEvents.COLLAB_EVENT_MSG_CLIP_REMOVED
                    // Posting through the main looper hands the event to UiChannel on the main
                    // thread, whatever thread this callback runs on.
                    Handler(Looper.getMainLooper()).post { UiChannel.postEvent(removedEvent) }
                }
                UserDataContainer.setClipObject(userId, null)
            }
        } else {
            // With no clip stored for the user, every cached clip is considered instead, keyed by
            // its own user id.
            UserDataContainer.getInstance().serverClipUtil.isClipObjectAvailable = false
            for (uId in UserDataContainer.getInstance().cachedServerClips.keys) {
                val cachedServerClip = UserDataContainer.getClipObject(uId)
                // When removeAfterPaste is true, a null clip or one whose action is not 761 is
                // skipped, so after a paste only 761 clips are removed.
                if (removeAfterPaste && (!removeAfterPaste || cachedServerClip == null || cachedServerClip.getAction() != 761)) continue
                if (cachedServerClip!!.getRsid() == UserDataContainer.getInstance().getRawClientId(uId)) {
                    val copyClipEvent = CopyClipEvents()
                    copyClipEvent.collabId = cachedServerClip.getResourceId()
                    copyClipEvent.action = CopyClipEvents.COLLAB_EVENT_MSG_CLIP_REMOVED
                    Handler(Looper.getMainLooper()).post { UiChannel.postEvent(copyClipEvent) }
                }
                UserDataContainer.setClipObject(uId, null)
            }
        }
    }

    override fun serverClipData(serverClipType: String, inopAvailabilityStatus: Boolean, serverClip: ServerClip, isFromPostDocLoad: Boolean, zuid: String?) {
        // As in removeClipData, zuid takes precedence over the user id derived from the clip's
        // rsid.
        val userId: String? = zuid ?: UserDataContainer.getInstance().getUserIdForRsid(serverClip.getRsid())
        ZSLogger.LOGD("COPYPASTE-PasteAction", " serverClipData > userid:" + userId + " ")
        UserDataContainer.setClipObject(userId, serverClip)
        ZSLogger.LOGD("COPYPASTE-PasteAction", " serverClipData > serverClip:" + serverClip.getRsid() + " ")
        // The copy time is recorded with each stored clip, so it reflects the latest clip for that
        // user.
        UserDataContainer.setLastCopiedTime(userId, System.currentTimeMillis())
        UserDataContainer.getInstance().serverClipUtil.isClipObjectAvailable = true
        val serverClipUtil = UserDataContainer.getInstance().serverClipUtil
        serverClipUtil.isFromPostDocLoad = isFromPostDocLoad
        // Other type strings match neither branch: the clip is still stored, but isRange is left
        // unchanged and no event or snackbar flag is set.
        if (serverClipType == "Sheet") {
            serverClipUtil.isRange = false
            UserDataContainer.setDisplayServerClipSnackbar(true)
        } else if (serverClipType == "Range") {
            serverClipUtil.isRange = true
            collaborationEvents.collabId = serverClip.getResourceId()
            // Clips delivered after document load are stored silently. Otherwise the action is
            // CLIP_ADDED when inopAvailabilityStatus is true and PASTE when it is false.
            if(!isFromPostDocLoad) {
                if (inopAvailabilityStatus) collaborationEvents.action = CopyClipEvents.COLLAB_EVENT_MSG_CLIP_ADDED else collaborationEvents.action = CopyClipEvents.COLLAB_EVENT_MSG_PASTE
                Handler(Looper.getMainLooper()).post { UiChannel.postEvent(collaborationEvents, taskId) }
            }
        }
    }
}
