/*
 * Declares a queue of JSON responses keyed by numeric action id, with checks for whether an action
 * was executed, expired or arrived in order, plus counters for requested, received and last
 * executed ids.
 */
package com.zoho.sheet.android.reader.network.model

import org.json.JSONObject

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

    var maxRecievedIDByClient: Long

    var requestedActionId: Long

    var lastExecutedActionId: Long

    fun tostring()
}
