/*
 * Fetches the list for a named lookup. It builds headers, runs the feature-flag and department
 * helpers on the optional params, and enqueues getLookupList with the result going to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.removeEmptyDepartment

class GetLookupListAction(private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val lookupName: String, private val callback: ZDCallback, private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // Both helpers act directly on the caller's params, not on a copy. A null params skips
        // them and sends an empty map instead.
        params?.getFeatureFlags(filteredHeaders)
        params?.removeEmptyDepartment()
        repository.getNetworkInterface()
            .getLookupList(lookupName, params ?: HashMap(), filteredHeaders).enqueue(callback)
    }

}
