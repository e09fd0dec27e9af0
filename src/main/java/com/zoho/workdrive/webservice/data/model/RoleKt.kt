/*
 * Maps a stored Role to the matching constant in the Roles enum for its group.
 */
@file:JvmName("RoleKt")

package com.zoho.workdrive.webservice.data.model

import com.zoho.workdrive.webservice.constants.FileRoles
import com.zoho.workdrive.webservice.constants.FolderRoles
import com.zoho.workdrive.webservice.constants.RoleGroup
import com.zoho.workdrive.webservice.constants.Roles
import com.zoho.workdrive.webservice.constants.WorkspaceRoles

/**
 * Picks the enum values by groupId, then returns the first one whose roleId equals id parsed as an
 * Int. An unknown group searches an empty array and yields null.
 */
fun Role.toRoles(): Roles? = when (RoleGroup.findById(groupId)) {
    RoleGroup.WORKSPACE -> WorkspaceRoles.values()
    RoleGroup.FOLDER -> FolderRoles.values()
    RoleGroup.FILE -> FileRoles.values()
    else -> emptyArray<Roles>()
}.find { it.roleId == id.toIntOrNull() }
