/*
 * Decides whether the current agent may post a public comment on a ticket and wraps the answer in
 * ZDTicketCommentEditorAbilities. getPermission only forwards its arguments to canPublicComment.
 * That method checks in turn the department sharing mode, light-agent status, public ticket data
 * sharing and an unassigned ticket, then finally assignee ownership, role hierarchy or team
 * membership, returning at the first check that decides.
 */
package com.zoho.desk.provider.utils

import app.util4.orFalse
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.tickets.ZDTicketDetail

object ZDTicketCommentEditorPermissionUtility {

    fun canPublicComment(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketDetail: ZDTicketDetail,
        currentDepartmentId:String,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        val sharedValue = getSharedMode(ticketDetail,currentDepartmentId)
        // A ticket shared into this department with read-only or restricted access blocks public
        // comments. Null means the department is the ticket's own or the id is not numeric, so
        // checking continues.
        if (sharedValue != null && sharedValue.type != ZDTicketSharedPermissions.FULL_ACCESS.type) {
            return false
        } else {
            if (ZDPermissionUtil.isUserLightAgent(permission)) {
                return false
            } else {
                val isSharedPublicly =
                    dataSharing.tickets == DATASHARING.PUBLIC.type
                return if (isSharedPublicly) {
                    true
                } else {
                    // With neither assignee nor team, any agent who passed the checks above may
                    // comment.
                    return if (ticketDetail.assigneeId == null && ticketDetail.teamId == null) {
                        true
                    } else {
                         (assigneeDetail?.run {
                            // Tickets assigned to the agent themselves, or to an agent whose role
                            // sits lower as judged by findRoleHierarchy, allow commenting. A null
                            // assigneeDetail makes this side false.
                            id == currentAgentDetail.id || findRoleHierarchy(
                                roles,
                                currentAgentDetail.roleId,
                                assigneeDetail.roleId
                            )
                        }.orFalse()) || (ticketDetail.assigneeId == null
                                 && (ticketDetail.teamId?.run {
                            // This applies only to team-only tickets: assigneeId null, teamId set
                            // and the team's derivedAgents holding the agent's id gives true,
                            // while a null teamDetail gives false.
                            teamDetail?.derivedAgents?.contains(currentAgentDetail.id)
                        }).orFalse())
                    }
                }
            }
        }

    }

    fun getPermission(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        currentAgentDetail: ZDAgentDetail,
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
    ): ZDTicketCommentEditorAbilities {
        return ZDTicketCommentEditorAbilities().apply {
            enablePublicComment = canPublicComment(
                permission,
                assigneeDetail = assigneeDetail,
                teamDetail = teamDetail,
                dataSharing = dataSharing,
                roles = roles,
                ticketDetail = ticketDetail,
                currentDepartmentId = currentDepartmentId,
                currentAgentDetail = currentAgentDetail
            )
        }
    }
}
