/*
 * Marks or unmarks tickets as spam in one request. It builds headers, combines the id list and
 * flag with the optional params into a fresh body, and enqueues markTicketAsSpam with callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class MarkTicketSpamAction(private val ticketIds: List<String>, private val isSpam: Boolean, private val params: HashMap<String, Any>?, private val repository: DeskRepository,private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        val postParams = HashMap<String, Any>()
        postParams["ids"] = ticketIds
        postParams["isSpam"] = isSpam
        // Merged last, so keys in params override the ids and isSpam just set. For example, an
        // "isSpam" entry of false turns a true flag into false.
        postParams.putAll(params ?: HashMap<String, Any>())
        postParams.removeEmptyDepartment()
        repository.getNetworkInterface().markTicketAsSpam(postParams, filteredHeaders)
            .enqueue(callback)
    }

}
