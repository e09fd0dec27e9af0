/*
 * Singleton forwarding to the shared DeskRepository: getOrganization sends an org id to
 * getOrgProfile, while getAllOrganizations needs no org id and calls fetchOrganizations with only
 * the callback.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.respositorylayer.DeskRepository

object ZDOrganizationAPIHandler {
    private val repository = DeskRepository.instance

    fun getOrganization(callback: ZDCallback, orgId: String) {
        repository.getOrgProfile(callback, orgId)
    }

    fun getAllOrganizations(callback: ZDCallback) {
        repository.fetchOrganizations(callback)
    }

}
