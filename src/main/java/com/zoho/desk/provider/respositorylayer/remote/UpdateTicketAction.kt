/*
 * Updates one ticket. It builds headers, runs the feature-flag and department helpers on the
 * caller's params in place, and enqueues updateTicket with the result going to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment

class UpdateTicketAction(private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val ticketId: String,private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // A null params skips both helpers and is sent as an empty map.
        params?.getFeatureFlags(filteredHeaders)
        params?.removeEmptyDepartment()
        repository.getNetworkInterface().updateTicket(ticketId, params ?: HashMap(), filteredHeaders).enqueue(callback)
    }

}
