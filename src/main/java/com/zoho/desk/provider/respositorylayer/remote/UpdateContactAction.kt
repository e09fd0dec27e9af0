/*
 * Updates one contact. It builds headers, cleans empty departments out of the caller's contactData
 * in place, and enqueues updateContact with callback. A null contactData is sent as an empty map.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class UpdateContactAction(private val contactData: HashMap<String, Any>?, private val repository: DeskRepository, private val contactId: String,private val callback: ZDCallback,private val orgId: String): (String, HashMap<String, Any>?) -> Unit {
    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        // Acts on the caller's own map, so whoever passed contactData sees any change this helper
        // makes.
        contactData?.removeEmptyDepartment()
        repository.getNetworkInterface().updateContact(contactId, contactData ?: HashMap(), filteredHeaders).enqueue(callback)
    }

}
