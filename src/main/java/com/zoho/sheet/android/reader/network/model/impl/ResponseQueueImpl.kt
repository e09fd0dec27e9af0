/*
 * Keeps server responses in a singly linked list of Response nodes, ordered by when each action id
 * was first added, with header as the first node and last as the tail. addResponse appends only
 * after isResponseAdded has searched for the id, so each id appears at most once. getResponse and
 * removeResponse walk the list from header. isActionNotExecuted and isResponseInOrder compare an
 * id with lastExecutedActionId and do not read the list.
 */
package com.zoho.sheet.android.reader.network.model.impl

import com.zoho.sheet.android.reader.network.model.ResponseQueue
import com.zoho.sheet.android.utils.ZSLogger
import org.json.JSONObject

class  ResponseQueueImpl(override var lastExecutedActionId:Long, override var requestedActionId: Long, override var maxRecievedIDByClient: Long) : ResponseQueue {
    /**
     * Null means the queue is empty; last is kept so appends reach the tail without walking the
     * list.
     */
    var header: Response? = null

    var last: Response? = null

    override fun addResponse(actionId:Long,response:JSONObject?){
        // For a repeated id, isResponseAdded fills the node's payload only if it is still null, so
        // a received payload is never replaced.
        if (!isResponseAdded(actionId,response)){
            if (header == null){
                header = Response(response, actionId)
                last = header
            }else{
                // Here header is non-null, so last is non-null too: removeResponse sets last to
                // null only when it empties the list.
                last!!.ptr = Response(response, actionId)
                last = last!!.ptr
            }
        }
    }

    /**
     * Id of the oldest node; throws NullPointerException when the queue is empty.
     */
    val actionId: Long
        get() {
            return header!!.actionID
        }
    /**
     * Counts by walking every node; isEmpty depends on this count.
     */
    override fun getQueueSize(): Int {
        var size = 0
        var temp = header
        while (temp != null) {
            size++
            temp = temp.ptr
        }
        return size
    }

    /**
     * Returns null both when the id is absent and when its node is still waiting for a payload.
     */
    override fun getResponse(actionId:Long): JSONObject? {
        var temp = header
        while (temp != null) {
            if (temp.actionID == actionId)
                return temp.data
            temp = temp.ptr
        }
        return null
    }

    override fun isActionIdExpired(actionId: Long): Boolean {
        return false
    }

    /**
     * True only for ids above lastExecutedActionId; e.g. with 10 executed, 11 is true and 10 is
     * false.
     */
    override fun isActionNotExecuted(actionId: Long):Boolean{
        return actionId > lastExecutedActionId
    }

    override fun isEmpty(): Boolean {
        return getQueueSize() == 0
    }

    /**
     * Besides reporting a match, this fills a null payload in place, which addResponse relies on.
     */
    override fun isResponseAdded(actionId:Long,response:JSONObject?): Boolean {
        var temp = header
        while (temp != null) {
            if (temp.actionID == actionId) {
                if (temp.data == null)
                    temp.data = response
                return true
            }
            temp = temp.ptr
        }
        return false
    }


    /**
     * Accepts the current id or the next one; with lastExecutedActionId 10, ids 10 and 11 pass but
     * 12 and 9 fail.
     */
    override fun isResponseInOrder(actionId: Long): Boolean {
        return  (actionId - lastExecutedActionId == 1L || actionId - lastExecutedActionId == 0L)
    }

    override fun removeResponse(actionId:Long) {
        var temp = header
        var prev: Response? = null
        while (temp != null) {
            if (temp.actionID == actionId) {
                if (prev == null) {
                    header = temp.ptr
                } else {
                    prev.ptr = temp.ptr
                }
                // Moving last back to prev keeps appends correct after the tail is removed;
                // removing the only node leaves header and last both null.
                if (last === temp) last = prev
                // The removed node is detached so it no longer points into the list.
                temp.ptr = null
                return
            }
            prev = temp
            temp = temp.ptr
        }
    }

    /**
     * Logs each id in list order, marked received or null depending on whether its payload has
     * arrived.
     */
    override fun tostring() {
        var temp = header
        val buffer = StringBuffer()
        while (temp != null) {
            buffer.append(temp.actionID)
            buffer.append(" > ")
            buffer.append(if (temp.data != null) " received " else " null ")
            temp = temp.ptr
        }
        ZSLogger.LOGD("ResponseQueue", "tostring() :  $buffer")
    }

    inner class Response {
        var data: JSONObject? = null
        var actionID:Long = 0
        var ptr: Response? = null
        constructor(data: JSONObject?, actionID:Long){
            this.data = data
            this.actionID = actionID
        }
    }

}
