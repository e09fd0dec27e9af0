/*
 * Requests ticket counts grouped by one field. It builds headers, assembles a fresh body from
 * field and the optional params, and enqueues getTicketCountByField so the result reaches
 * callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class GetTicketCountByFieldAction(private val field: String, private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val callback: ZDCallback,private val orgId: String):(String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        val postParams = HashMap<String, Any>()
        // Field goes in first, so a "field" key inside params overrides it after putAll.
        postParams["field"] = field
        postParams.putAll(params ?: HashMap<String, Any>())

        // Working on the copy keeps the caller's params map unchanged by the department cleanup.
        postParams.removeEmptyDepartment()
        repository.getNetworkInterface()
            .getTicketCountByField(postParams, filteredHeaders)
            .enqueue(callback)
    }

}
