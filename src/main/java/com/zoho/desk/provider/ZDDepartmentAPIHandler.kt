/*
 * Singleton that forwards each department call to the shared DeskRepository without checking input
 * or returning a value.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDDepartmentAPIHandler {
    private val repository = DeskRepository.instance


    fun listAllDepartments(
        callback: ZDCallback,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        // Passes through to listChannels; a null optionalParam is forwarded as is.
        repository.listChannels(callback, orgId, optionalParam)
    }

    fun getDepartment(callback: ZDCallback, orgId: String, departmentId: String) {
        repository.getDepartmentDetails(callback, orgId, departmentId)
    }

    fun getDepartmentDetailsByDepartmentIds(
        callback: ZDCallback,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        // Routed to listContracts; with no id parameter, any department ids must travel inside
        // optionalParam.
        repository.listContracts(callback, orgId, optionalParam)
    }
}
