/*
 * Singleton that forwards two calls to the shared DeskRepository and returns nothing itself.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDMailReplyAddressAPIHandler {
    private val repository = DeskRepository.instance

    fun listAllReplyAddresses(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // Calls listIntegrations; a null optionalParams is forwarded as is.
        repository.listIntegrations(callback, orgId, optionalParams)
    }

    fun getReplyHappiness(callback: ZDCallback, orgId: String, departmentId: String) {
        // departmentId is the only selector passed to listDepartmentAgents.
        repository.listDepartmentAgents(callback, orgId, departmentId)
    }

}
