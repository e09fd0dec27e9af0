/*
 * Sends a reply on a ticket. It builds headers and a body that defaults to a plain-text email,
 * merges caller overrides into it, adds sender and recipient only while the channel is still
 * email, and enqueues sendEmailReply with callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class SendEmailReplyAction(private val content: String, private val extraParams: HashMap<String, Any>?, private val fromEmailAddress: String, private val to: String, private val repository: DeskRepository, private val ticketId: String, private val callback: ZDCallback, private val orgId: String): (String, HashMap<String, Any>?) -> Unit {

    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        val hashMap = HashMap<String, Any>()
        hashMap["channel"] = "EMAIL"
        hashMap["contentType"] = "plainText"
        hashMap["content"] = content

        // Extra params can override the defaults above, including "channel" and "contentType".
        hashMap.putAll(extraParams ?: HashMap<String, Any>())

        // This is checked after the merge. If extraParams sets channel to something other than
        // EMAIL, fromEmailAddress and to are left out. If it stays EMAIL, the constructor values
        // overwrite any from or to keys taken from extraParams.
        if (hashMap["channel"] == "EMAIL") {
            hashMap["fromEmailAddress"] = fromEmailAddress
            hashMap["to"] = to
        }

        hashMap.removeEmptyDepartment()

        repository.getNetworkInterface().sendEmailReply(ticketId, filteredHeaders, hashMap).enqueue(callback)
    }
}
