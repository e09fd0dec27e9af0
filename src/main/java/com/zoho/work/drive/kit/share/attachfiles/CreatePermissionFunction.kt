/*
 * Wraps a single permission create as an RxJava Function. A null response becomes a
 * NullPointerException, so it reaches the observer's onError.
 */
package com.zoho.work.drive.kit.share.attachfiles

import com.zoho.teamdrive.sdk.client.ZTeamDriveAPIConnector
import com.zoho.teamdrive.sdk.model.Permission
import io.reactivex.rxjava3.functions.Function

internal class CreatePermissionFunction(private val sdkConnector: ZTeamDriveAPIConnector): Function<Permission, Permission> {
    override fun apply(it: Permission): Permission {
        return sdkConnector.permissionStore.create(it).response?: throw NullPointerException("Permission object is null")
    }

}
