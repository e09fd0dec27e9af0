package com.zoho.workdrive.webservice.constants

/**
 * A sharing role: FileRoles, FolderRoles and WorkspaceRoles, each with the server's role id.
 */
interface Roles {
    val roleId: Int
}
