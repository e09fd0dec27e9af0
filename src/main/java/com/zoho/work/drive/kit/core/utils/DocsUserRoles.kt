package com.zoho.work.drive.kit.core.utils

import com.zoho.workdrive.webservice.constants.Roles

/**
 * Role mapping between the kit's roles and the teamdrive SDK's role ids: both speak the server's
 * role ids (view 34, edit 5, ...), so a role maps to its own id.
 */
object DocsUserRoles {
    fun toTeamDriveRole(role: Roles): Int = role.roleId
}
