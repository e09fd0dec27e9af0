/*
 * Wraps a bulk create call on the connector's permission store as an RxJava Function, so a whole
 * recipient list is created in one map step.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector
import com.zoho.teamdrive.sdk.model.Permission
import io.reactivex.rxjava3.functions.Function

internal class CreateAllPermissionsFunction(private val apiConnector: ZTeamDriveAPIConnector): Function<ArrayList<Permission>, List<Permission>> {
    override fun apply(it: ArrayList<Permission>): List<Permission> {
        return apiConnector.permissionStore.createAll(it).response
    }
}
