/*
 * Lists the threads of one ticket. It builds headers, lets the feature-flag helper read the
 * caller's params, copies those params into a new map for the department cleanup, and enqueues
 * getTicketThreadsList with callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment

class GetTicketThreadsAction(private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val ticketId: String, private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // This step still runs on the caller's own map, before the copy is made. Only the
        // department cleanup below is limited to the copy.
        params?.getFeatureFlags(filteredHeaders)
        val postParams = HashMap<String, Any>()
        postParams.putAll(params ?: HashMap<String, Any>())
        postParams.removeEmptyDepartment()
        repository.getNetworkInterface()
            .getTicketThreadsList(ticketId, postParams, filteredHeaders).enqueue(callback)
    }

}
