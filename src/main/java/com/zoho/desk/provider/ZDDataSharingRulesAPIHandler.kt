/*
 * Singleton whose one method passes the callback and org id to the shared repository's
 * listTeamsOrg and returns nothing.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.respositorylayer.DeskRepository

object ZDDataSharingRulesAPIHandler {

    private val repository = DeskRepository.instance

    fun getDataSharingRules(callback: ZDCallback, orgId: String) {
        repository.listTeamsOrg(callback, orgId)
    }
}
