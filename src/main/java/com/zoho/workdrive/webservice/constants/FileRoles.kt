/*
 * Numeric role ids for files, exposed as Roles roleId.
 */
package com.zoho.workdrive.webservice.constants

enum class FileRoles(override val roleId: Int) : Roles {
    SHARE(4),
    EDIT(5),
    VIEW_AND_COMMENT(6),
    VIEW_AND_FILL(33),
    VIEW(34),
    DOWNLOAD(35)
}
