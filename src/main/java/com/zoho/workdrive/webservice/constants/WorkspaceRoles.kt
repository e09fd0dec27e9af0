/*
 * Numeric role ids for workspace members, exposed as Roles roleId.
 */
package com.zoho.workdrive.webservice.constants

enum class WorkspaceRoles(override val roleId: Int) : Roles {
    ADMIN(1),
    ORGANIZER(2),
    EDITOR(5),
    COMMENTER(6),
    VIEWER(34)
}
