/*
 * Creates a ticket. When invoked, it fills headers from token, properties and orgId, then builds a
 * fresh body from the department, contact and subject plus any extra params, and enqueues
 * createTicket so the result arrives through callback.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.removeEmptyDepartment

class CreateTicketAction(private val orgId: String, private val repository: DeskRepository, private val callback: ZDCallback, private val departmentId: String, private val contactId: String, private val subject: String, private val params: HashMap<String, Any>?): (String, HashMap<String, Any>?) -> Unit {

    override fun invoke(token: String, properties: HashMap<String, Any>?) {

        val filteredHeaders = HashMap<String, Any>()

        filteredHeaders.addHeaderParams(token, properties, orgId)

        val hashMap = HashMap<String, Any>()
        hashMap.addDepartment(departmentId)
        hashMap["contactId"] = contactId
        hashMap["subject"] = subject
        // Extra params are merged last, so they win on duplicate keys. For example, params
        // containing "subject" to "B" replaces the subject passed to the constructor.
        hashMap.putAll(params ?: HashMap())
        // This runs on the local copy only, so the caller's params map is left untouched.
        hashMap.removeEmptyDepartment()
        repository.getNetworkInterface().createTicket(hashMap, filteredHeaders).enqueue(callback)
    }
}
