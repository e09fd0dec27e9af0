/*
 * Singleton with two calls forwarded to the shared DeskRepository: the organization-level one
 * sends only the org id to getDashboard, and the department-level one adds departmentId for
 * getDepartmentSettings.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.respositorylayer.DeskRepository

object ZDMailConfigurationsAPIHandler {

    private val repository = DeskRepository.instance

    fun listOrganizationLevelMailConfiguration(
        callback: ZDCallback,
        orgId: String
    ) {
        repository.getDashboard(callback, orgId)
    }

    fun listDepartmentLevelMailConfiguration(
        callback: ZDCallback,
        orgId: String,
        departmentId: String
    ) {
        repository.getDepartmentSettings(callback, orgId, departmentId)
    }

}
