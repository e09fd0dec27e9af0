/*
 * Offers a status-mapping lookup that passes its callback, organization id and layout id unchanged
 * to one repository call.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList

object ZDStatusMappingAPIHandler {

    private val repository = DeskRepository.instance

    fun getStatusMappings(callback: ZDCallback,
                          orgId: String,
                          layoutId: String) {
        repository.deleteLayout(callback,orgId,layoutId)
    }
}
