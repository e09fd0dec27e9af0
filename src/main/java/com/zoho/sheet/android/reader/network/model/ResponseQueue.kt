package com.zoho.sheet.android.reader.network.model

import org.json.JSONObject

/**
 * Stores server responses by action id, along with the requested, highest received and last
 * executed action ids.
 */
interface ResponseQueue {

    fun addResponse(actionId: Long, response: JSONObject?)

    fun getResponse(actionId: Long): JSONObject?

    fun removeResponse(actionId: Long)

    fun isResponseAdded(actionId: Long, response:JSONObject?): Boolean

    fun isActionNotExecuted(actionId: Long) : Boolean

    fun isActionIdExpired(actionId: Long) : Boolean

    fun isResponseInOrder(actionId: Long): Boolean

    fun getQueueSize() : Int

    fun isEmpty() : Boolean

    fun getMaxRecievedIDByClient(): Long

    fun setMaxRecievedIDByClient(maxReceivedID: Long)

    fun getRequestedActionId(): Long

    fun setRequestedActionId(requestedActionId: Long)

    fun getLastExecutedActionId(): Long

    fun setLastExecutedActionId(excutedActionId: Long)

    fun tostring()
}
