/*
 * Holds per-resource synchronisation state: a response queue, a FIFO queue of pending action
 * objects, timing values and a server save response. Callers reach the queues through getters and
 * change them directly. reset swaps in a fresh response queue, while the request queue, timers and
 * server fields stay as they are.
 */
package com.zoho.sheet.android.reader.network.model

import com.zoho.sheet.android.reader.network.model.impl.ResponseQueueImpl
import com.zoho.sheet.android.reader.network.useraction.actionObject.ActionObject
import java.util.LinkedList
import java.util.Queue
import org.json.JSONObject

class UserGridActions (resourceId : String){

    private var resourceId: String = resourceId
    /**
     * All three ids start at -1, the same values reset uses.
     */
    private var responseQueue: ResponseQueue = ResponseQueueImpl(-1L, -1L, -1L)
    /**
     * LinkedList polls in insertion order, and this reference is never replaced, so a handle a
     * caller obtained stays valid.
     */
    private val requestQueue: Queue<ActionObject> = LinkedList<ActionObject>()
    private var lastResponseReceivedTime: Long = 0
    private var unOrderedWaitingTime:Long = 0
    private var syncRetardTime:Long = 0
    var tempServerActionId : Long = -1
    var serverSaveResponse : JSONObject? = null

    fun setLastResponseReceivedTime(lastResponseReceivedTime: Long) {
        this.lastResponseReceivedTime = lastResponseReceivedTime
    }

    fun getLastResponseReceivedTime(): Long {
        return lastResponseReceivedTime
    }

    fun setUnOrderedWaitingTime(unOrderedWaitingTime: Long) {
        this.unOrderedWaitingTime = unOrderedWaitingTime
    }

    fun getUnOrderedWaitingTime(): Long {
        return unOrderedWaitingTime
    }

    fun getSyncRetardTime(): Long {
        return syncRetardTime
    }

    fun setSyncRetardTime(syncRetardTime: Long) {
        this.syncRetardTime = syncRetardTime
    }

    fun getResourceId(): String {
        return resourceId
    }

    fun setResourceId(resourceId: String) {
        this.resourceId = resourceId
    }

    fun getResponseQueue(): ResponseQueue {
        return responseQueue
    }

    fun getRequestQueue(): Queue<ActionObject> {
        return requestQueue
    }

    fun reset() {
        responseQueue = ResponseQueueImpl(-1, -1, -1)
    }
}
