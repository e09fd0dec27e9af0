/*
 * Singleton that forwards two role calls to the shared DeskRepository and returns nothing.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList

import java.util.HashMap

object ZDRolesAPIHandler {

    private val repository = DeskRepository.instance

    fun getRoles(
        callback: ZDCallback,
        orgId: String,
        optionalParam: HashMap<String, Any>?

    ) {
        // Passed to listWorkflowRules with a possibly null optionalParam.
        repository.listWorkflowRules(callback, orgId, optionalParam)
    }

    fun getAgentsOnRoles(callback: ZDCallback, orgId: String, roleId: String) {
        // roleId alone selects the role for getRoleDetails.
        repository.getRoleDetails(callback, orgId, roleId)
    }
}
