/*
 * Requests the current user's info. It builds headers, passes the optional params through the
 * department helper and enqueues getMyInfo, with the response going to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class GetMyInfoAction(private val params: HashMap<String, Any>?, private val repository: DeskRepository, private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // Unlike the other params-based actions, this one never calls getFeatureFlags. The
        // caller's map is changed in place, and null becomes an empty map.
        params?.removeEmptyDepartment()
        repository.getNetworkInterface().getMyInfo(params ?: HashMap(), filteredHeaders)
            .enqueue(callback)
    }

}
