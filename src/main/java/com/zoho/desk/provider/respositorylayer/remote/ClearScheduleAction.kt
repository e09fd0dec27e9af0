/*
 * Clears one schedule of an entity. When invoked with a token and properties, it builds the
 * request headers, prepares the optional params and enqueues the clearSchedule call, whose outcome
 * reaches callback instead of being returned.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment

class ClearScheduleAction(private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val entityId: String, private val scheduleId: String, private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // Both helpers run on the caller's own params map, so any change they make stays visible
        // to whoever passed it. A null params skips them both and sends an empty map.
        params?.getFeatureFlags(filteredHeaders)
        params?.removeEmptyDepartment()
        repository.getNetworkInterface().clearSchedule(entityId,scheduleId, filteredHeaders,params ?: HashMap()).enqueue(callback)
    }
}
