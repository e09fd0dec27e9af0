/*
 * Receives push messages through the MessageEventAdapter callbacks and turns them into
 * DocumentEvents that are emitted on ZSAppUIEventHandler.eventFlow. A cross-product message is
 * turned from a map into JSON and dispatched on its ACTION or action key to a private builder.
 * Each builder sets the event's action and, where the message has them, collabId and
 * collabMessage, then emits from the injected application scope. Custom messages go instead to a
 * fresh SheetMessageParser whose listener is bound to the app's first task id, and Zoho messages
 * are forwarded as text. Both injected fields must be set before any callback runs, since the
 * message paths depend on them.
 */
package com.zoho.sheet.android.pex

import android.app.ActivityManager
import android.content.Context
import product.ProductId
import com.zoho.sheet.android.data.parser.SheetMessageParser
import com.zoho.sheet.android.reader.base.CopyClipEvents
import com.zoho.sheet.android.reader.base.DocumentEvents
import com.zoho.sheet.android.uievent.ZSAppUIEventHandler
import com.zoho.sheet.android.utils.JanalyticsEventUtil
import com.zoho.sheet.android.utils.ZSLogger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import listeners.MessageEventAdapter
import org.json.JSONException
import org.json.JSONObject

/**
 * Only the constructor is injected, so the two lateinit fields are filled afterwards by member
 * injection.
 */
@Singleton
class SheetMessageHandler @Inject constructor() : MessageEventAdapter() {

    /**
     * Every emit is launched here, so the callbacks, which are not suspending, return without
     * waiting for collectors.
     */
    @Inject
    lateinit var appCoroutineScope: CoroutineScope

    /**
     * Used only by onCustomMessage to reach the ActivityManager.
     */
    @Inject
    lateinit var applicationContext: Context

    /**
     * Requires RESOURCE_ID; getString throws JSONException without it, which
     * parseCrossProductMessage catches, so no event is sent. The whole payload travels as
     * collabMessage.
     */
    private fun changePermission(json: JSONObject) {
        val resourceId = json.getString("RESOURCE_ID")
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_PERMISSION_CHANGED
        documentEvents.collabId = resourceId
        documentEvents.collabMessage = json.toString()
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * The event carries only its action, with no collabId or message.
     */
    private fun documentCreated() {
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_DOCUMENT_CREATED
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * Serves both RESOURCE_LOCKED and RESOURCE_UNLOCKED; the ACTION value read below picks the
     * event type.
     */
    private fun documentLocked(prdMessage: JSONObject) {
        val resourceId = prdMessage.getString("RESOURCE_ID")
        val actionByObj = JSONObject()

        // Both user keys must be present; if either is missing, collabMessage ends up as an empty
        // JSON object.
        if (prdMessage.has("ACTION_BY_USERNAME") && prdMessage.has("ACTION_BY")) {
            actionByObj.put("ACTION_BY_USERNAME", prdMessage.getString("ACTION_BY_USERNAME"))
            actionByObj.put("ACTION_BY", prdMessage.getString("ACTION_BY"))
        }
        val action = prdMessage.getString("ACTION")
        val documentEvents = DocumentEvents()
        // Only an ACTION of exactly RESOURCE_LOCKED gives DOCUMENT_LOCKED; any other value,
        // RESOURCE_UNLOCKED included, gives DOCUMENT_UNLOCKED.
        documentEvents.action = if (action == "RESOURCE_LOCKED") DocumentEvents.DOCUMENT_LOCKED else DocumentEvents.DOCUMENT_UNLOCKED
        documentEvents.collabId = resourceId
        documentEvents.collabMessage = actionByObj.toString()
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * Accepts two payload shapes, RESOURCE_ID with NAME or resourceId with newDocumentName. If
     * neither id key exists, both values stay null and the event is still emitted with a null id
     * and name.
     */
    private fun documentRenamed(productMsg: JSONObject) {
        var resourceId: String? = null
        var newDocName: String? = null
        if (productMsg.has("RESOURCE_ID")) {
            resourceId = productMsg.getString("RESOURCE_ID")
            // NAME must come with RESOURCE_ID, or the JSONException ends handling and nothing is
            // emitted.
            newDocName = productMsg.getString("NAME")
        } else if (productMsg.has("resourceId")) {
            resourceId = productMsg.getString("resourceId")
            newDocName = productMsg.getString("newDocumentName")
        }

        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_DOCUMENT_RENAMED
        documentEvents.collabMessage = newDocName
        documentEvents.collabId = resourceId
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * Sends the full payload and no collabId, so receivers must read any id out of collabMessage.
     */
    private fun documentShared(prdMessage: JSONObject) {
        val documentEvents = DocumentEvents()
        documentEvents.collabMessage = prdMessage.toString()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_DOCUMENT_SHARED
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * RESOURCE_TRASHED, DELETE and RESTORE all arrive here, so receivers get the same trashed
     * action for each of them.
     */
    private fun documentTrashed(json: JSONObject) {
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_DOCUMENT_TRASHED
        // Prefers RESOURCE_ID and falls back to resourceId; with neither, getString throws and no
        // event is emitted.
        documentEvents.collabId = if (!json.has("RESOURCE_ID")) {
            json.getString("resourceId")
        } else {
            json.getString("RESOURCE_ID")
        }
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * Needs RESOURCE_ID and forwards the whole payload as collabMessage.
     */
    private fun documentUnshared(json: JSONObject) {
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_DOCUMENT_UNSHARED
        documentEvents.collabId = json.getString("RESOURCE_ID")
        documentEvents.collabMessage = json.toString()
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    private fun isLinkShare(prdMessage: JSONObject): Boolean {
        if (prdMessage.has("ACTION_INFO")) {
            try {
                val action = prdMessage.getString("ACTION")
                val actionInfo = if (prdMessage.has("ACTION_INFO")) prdMessage.getString("ACTION_INFO") else null
                val shareType: String?
                var owner: String? = null
                if (actionInfo != null && !actionInfo.isEmpty()) {
                    val jsonObject = JSONObject(actionInfo)
                    shareType = if (jsonObject.has("SHARED_TYPE")) jsonObject.getString("SHARED_TYPE") else null
                } else {
                    shareType = null
                }
                if (prdMessage.has("OWNER")) {
                    owner = prdMessage.getString("OWNER")
                }
                if (shareType != null && shareType.toInt() != 2) {
                    if (action == "RESOURCE_UNSHARED") {
                        documentUnshared(prdMessage)
                    }
                    return true
                }
            } catch (e: JSONException) {
                return false
            }
        }
        return false
    }


    /**
     * Returns quietly on a null message, a missing action key or a JSONException, so dropped
     * messages leave no trace beyond the caller's log line.
     */
    private fun parseCrossProductMessage(msg: Any?) {
        if (msg == null) {
            return
        }
        val hashtable = msg
        val prdMessage : JSONObject
        try {
            // msg is cast to a Map and its entries are wrapped in a JSONObject so the builders can
            // read them by key.
            prdMessage = JSONObject(hashtable as Map<*, *>)
            if (!prdMessage.has("ACTION") && !prdMessage.has("action")) {
                return
            }
            // The uppercase ACTION key wins when both spellings are present.
            val action = if (prdMessage.has("ACTION")) prdMessage.getString("ACTION") else prdMessage.getString("action")
            if(action==null){
                return
            }
            // Actions not listed fall into the empty else branch and are ignored.
            when (action) {
                "CREATE_NEW_DOCUMENT" -> documentCreated()
                "RESOURCE_LOCKED" -> documentLocked(prdMessage)
                "RESOURCE_UNLOCKED" -> documentLocked(prdMessage)
                "RESOURCE_RENAMED" -> documentRenamed(prdMessage)
                "RESOURCE_PERMISSION_CHANGED" -> changePermission(prdMessage)
                "RESOURCE_TRASHED" -> documentTrashed(prdMessage)
                "RESOURCE_SHARED" -> documentShared(prdMessage)
                "RESOURCE_UNSHARED" -> documentUnshared(prdMessage)
                "DELETE" -> documentTrashed(prdMessage)
                "RESTORE" -> documentTrashed(prdMessage)
                "DOC_FINAL" -> {
                    // Any failure while reading the final-status payload is ignored
                    try {
                        ZSLogger.LOGD("MessageHandler ", "CrossProductMessage $prdMessage")
                        val resourceId = if(prdMessage.has("resourceId")) prdMessage.getString("resourceId") else null
                        // respObj may be a JSONObject or a JSON string; any other type becomes an
                        // empty object, fails the length check below and sends no event.
                        if (prdMessage.has("respObj")) {
                            val responseObj = prdMessage.get("respObj")
                            ZSLogger.LOGD("MessageHandler ", "Cross Product Message responseObj  " + (responseObj is JSONObject) + " " + (responseObj is JSONObject && responseObj.has("response")))
                            val jsonObj : JSONObject = when(responseObj){
                                is JSONObject -> responseObj
                                is String -> JSONObject(responseObj)
                                else -> JSONObject()
                            }

                            if(jsonObj.length() >0 && jsonObj.has("response") && !jsonObj.isNull("response")){
                                val responseObject = jsonObj.get("response")
                                ZSLogger.LOGD("MessageHandler ", "Cross Product Message response $responseObject")
                                if(responseObject is JSONObject && responseObject.length() > 0 && responseObject.has("FINAL_INFO") && !responseObject.isNull("FINAL_INFO")) {
                                    val finalInfo = responseObject.get("FINAL_INFO")
                                    ZSLogger.LOGD("MessageHandler ", "Cross Product Message finalInfo $finalInfo")
                                    // Each FINAL_INFO field falls back to a default when finalInfo
                                    // is not a non-empty object or lacks the key. For example,
                                    // FINAL_INFO {"finalStatus":true} yields timestamp -1, null
                                    // name and zuid, and status true.
                                    val lastModifiedTimeStamp = if(finalInfo is JSONObject && finalInfo.length() > 0 && finalInfo.has("lastModifiedTimeStamp")) finalInfo.getLong("lastModifiedTimeStamp") else -1L
                                    val lastModifiedByUserName = if(finalInfo is JSONObject && finalInfo.length() > 0 && finalInfo.has("lastModifiedByName")) finalInfo.getString("lastModifiedByName") else null
                                    val lastModifiedByZuid = if(finalInfo is JSONObject && finalInfo.length() > 0 && finalInfo.has("lastModifiedByZuid")) finalInfo.getString("lastModifiedByZuid") else null
                                    val finalStatus = if(finalInfo is JSONObject && finalInfo.length() > 0 && finalInfo.has("finalStatus")) finalInfo.getBoolean("finalStatus") else false
                                    ZSLogger.LOGD("MessageHandler ", "Cross Product Message info $lastModifiedTimeStamp  $lastModifiedByUserName  $lastModifiedByZuid $finalStatus")
                                    // resourceId may be null here when the message carried no
                                    // resourceId key.
                                    publishFinalStatus(resourceId, lastModifiedTimeStamp, lastModifiedByUserName, lastModifiedByZuid,  finalStatus)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
                else -> {
                }
            }
        } catch (e: JSONException) {
        }

    }

    /**
     * Packs the final-status fields into a JSON string for collabMessage. Android's JSONObject.put
     * drops the key when the value is null, so a null name or zuid is absent from the string
     * rather than stored as null.
     */
    private fun publishFinalStatus(resourceId: String?, lastModifiedTimeStamp: Long = -1L, lastModifiedByUserName: String? = null, lastModifiedByZuid: String? = null, finalStatus: Boolean = false) {
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.MARK_AS_FINAL
        documentEvents.collabId = resourceId
        documentEvents.collabMessage =  JSONObject().apply {
            this.put("finalStatus", finalStatus)
            this.put("lastModifiedTimeStamp", lastModifiedTimeStamp)
            this.put("lastModifiedByUserName",lastModifiedByUserName)
            this.put("lastModifiedByZuid", lastModifiedByZuid)
        }.toString()
        ZSLogger.LOGD("publishFinalStatus ", "SheetMessageHandler" +documentEvents.action + " "+documentEvents.collabMessage + " "+documentEvents.collabId )
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    private fun updateSharedDetailsList() {
        val documentEvents = DocumentEvents()
        documentEvents.action = "SHARE"
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }

    /**
     * Only logs; ACS messages produce no event.
     */
    override fun onACSMessage(type: String?, data: Any?) {
        super.onACSMessage(type, data)
        ZSLogger.LOGD("messagehandler", "onACSMessage  " + type)
    }

    override fun onCrossProductMessage(prd: ProductId?, msg: Any?) {
        super.onCrossProductMessage(prd, msg)
        ZSLogger.LOGD("messagehandler", "onCrossProductMessage  " + msg)
        // The analytics event is recorded before parsing, so it is counted even for messages the
        // parser then drops.
        JanalyticsEventUtil.addEvent("CROSS_PRODUCT_MESSAGE", "zsandroid_pex")
        parseCrossProductMessage(msg)
    }

    /**
     * Each call builds a new listener and parser, so no parse state carries over between messages.
     */
    override fun onCustomMessage(msg: Any?) {
        super.onCustomMessage(msg)
        ZSLogger.LOGD("messagehandler", "onCustomMessage  " + msg)
        val am = applicationContext.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val appTasks = am.appTasks
        // Stays 0 when the app has no tasks; otherwise it takes the id of the first task in the
        // list.
        var taskId = 0
        if (appTasks != null && appTasks.size > 0) {
            taskId = appTasks.get(0).taskInfo.id
        }

        val listener = SheetMessageParserListenerImpl(taskId)
        // The listener's collaborationEvents must be set before parseMessage runs, since it is
        // assigned here ahead of the parse call.
        listener.collaborationEvents = CopyClipEvents()
        val parser = SheetMessageParser()
        parser.listener = listener
        // A null message still creates the parser and listener but parses nothing.
        if (msg != null) {
            parser.parseMessage(msg.toString(), false, null)
        }
    }

    /**
     * Only logs; messages by type produce no event.
     */
    override fun onMessage(mtype: Int?, msg: Any?) {
        super.onMessage(mtype, msg)
        ZSLogger.LOGD("messagehandler", "onMessage  " + msg + " mtype  " + mtype)
    }

    override fun onZohoMessage(prd: ProductId?, msg: Any?, url: String?, urlstring: String?, category: String?, sender: String?, attachments: Any?, params: String?, id: String?, dname: String?, orgs: String?, groups: String?) {
        super.onZohoMessage(prd, msg, url, urlstring, category, sender, attachments, params, id, dname, orgs, groups)
        ZSLogger.LOGD("messagehandler", "onZohoMessage instance $msg")
        val documentEvents = DocumentEvents()
        documentEvents.action = DocumentEvents.COLLAB_EVENT_MSG_ON_ZOHO_MSG
        // Kotlin's nullable toString gives the text "null" for a null msg, so an event is still
        // emitted in that case.
        documentEvents.collabMessage = msg.toString()
        appCoroutineScope.launch {
            ZSAppUIEventHandler.eventFlow.emit(documentEvents)
        }
    }
}
