/*
 * Role-hierarchy, layout-field and department-sharing helpers for ticket permission checks.
 * findRoleHierarchy compares two roles by their depth in the reportsTo chain and falls back to the
 * peer-sharing flag on a tie. getSharedMode resolves which shared-access level, if any, the
 * current department holds on a ticket.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.tickets.ZDIdTypePair
import com.zoho.desk.provider.tickets.ZDTicketDetail

private fun isStandard(permission: ZDProfile): Boolean {
    return permission.type == "Standard"
}

/**
 * Depth counts the roles on the chain plus one for the id that matches none: a top role without
 * reportsTo gives 2, its direct report 3, an unknown id 1.
 */
private fun backTraverse(
    roleList: ArrayList<ZDRole>,
    roleId: String
): Int {
    val role = roleList.firstOrNull { it.id == roleId }
    return role?.run {
        1 + backTraverse(roleList, this.reportsTo.orEmpty())
    } ?: 1
}

private fun canShareWithPeer(
    roleList: ArrayList<ZDRole>,
    currentUserRole: String,
): Boolean {
    val role = roleList.firstOrNull { it.id == currentUserRole }
    return role?.shareDataWithPeers ?: false
}

fun findRoleHierarchy(
    roleList: ArrayList<ZDRole>,
    currentUserRole: String,
    assigneeRole: String
): Boolean {
    val userLevel = backTraverse(roleList, currentUserRole)
    val assigneeLevel = backTraverse(roleList, assigneeRole)
    // A lower level is nearer the top, so user level 2 against assignee level 3 gives true, while
    // equal levels defer to the peer-sharing flag.
    return if (assigneeLevel == userLevel) {
        canShareWithPeer(roleList,currentUserRole)
    } else {
        userLevel < assigneeLevel
    }
}

internal fun isFieldVisible(myForm: ZDLayoutDetails, type: String): Boolean {
    var isAvailable = false
    myForm.sections.forEach { section ->
        section.fields.forEach { fields ->
            if (fields.containsValue(type)) {
                isAvailable = true
            }
        }
    }
    return isAvailable
}

/**
 * When several fields share the name, the last one's isReadOnly wins, and no match leaves the
 * field not editable.
 */
internal fun isFieldEditable(myForm: ZDLayoutDetails, type: String): Boolean {
    var isReadOnly = true
    myForm.sections.forEach { section ->
        section.fields.forEach { fields ->
            if (fields["name"] == type) {
                   isReadOnly = fields["isReadOnly"] as Boolean
            }
        }
    }
    return !isReadOnly
}

fun getSharedMode(ticketDetail: ZDTicketDetail,currentDepartmentId:String):ZDTicketSharedPermissions?{
    val sharedList = ticketDetail.sharedDepartments.filter { it.id==currentDepartmentId }
    val sharedValue = if(sharedList.isNotEmpty()){
        sharedList[0].type
    } else {
        // Without an explicit share entry, the ticket's own department or a non-numeric id yields
        // no mode, and any other department gets restricted access.
        if(currentDepartmentId==ticketDetail.departmentId||currentDepartmentId.toLongOrNull()==null){
            null
        } else {
            ZDTicketSharedPermissions.RESTRICTED_ACCESS.type
        }
    }
    // A type string matching none of the three modes returns null.
    return when(sharedValue){
        ZDTicketSharedPermissions.FULL_ACCESS.type->{
            ZDTicketSharedPermissions.FULL_ACCESS
        }
        ZDTicketSharedPermissions.RESTRICTED_ACCESS.type->{
            ZDTicketSharedPermissions.RESTRICTED_ACCESS
        }
        ZDTicketSharedPermissions.READ_ONLY.type->{
            ZDTicketSharedPermissions.READ_ONLY
        }
        else->{
            null
        }
    }
}
