/*
 * Deletes contacts in bulk. On invoke it builds headers and sends a body holding only the
 * contactIds list, with no extra params, through deleteContact, and the response goes to callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams

class DeleteContactAction(private val contactIds: List<String>, private val repository: DeskRepository, private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        val hashMap = HashMap<String, Any>()
        // The whole list goes under one key. An empty list is sent as is, without any check.
        hashMap["contactIds"] = contactIds

        repository.getNetworkInterface().deleteContact(hashMap, filteredHeaders).enqueue(callback)
    }
}
