/*
 * Decides which ticket actions the current agent may take, using the agent's profile permissions,
 * the data-sharing setting, roles, the ticket's assignee and team, layout field rules and the
 * ticket's shared mode for the current department. Most checks start from getSharedMode. A null
 * mode is what isSharedTicket treats as unshared, and each action is allowed for null plus
 * whichever of FULL_ACCESS, RESTRICTED_ACCESS or READ_ONLY it lists. Many checks also require
 * getEditBasedOnRole and a flag from ZDTicketPermission. The single-purpose methods each answer
 * one question, while getPermission parses the profile once and fills a ZDTicketAbilities with
 * every answer together.
 */
package com.zoho.desk.provider.utils

import com.google.gson.Gson
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.tickets.ZDTicket
import com.zoho.desk.provider.tickets.ZDTicketDetail

import java.util.ArrayList

import app.util4.orFalse

/**
 * Has no fields of its own, so each result is recomputed from the arguments on every call and
 * nothing is cached between checks.
 */
class ZDPermissionUtility {

    /**
     * Reads only the layout's visibility rule for priority; sharing and role are not consulted,
     * unlike canEditPriority.
     */
    fun getPriorityVisibility(myForm: ZDLayoutDetails): Boolean {
        return isFieldVisible(myForm, "priority")
    }

    fun isMoreActionAvailable(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // Needs both an unshared ticket and role-based edit rights, so a ticket shared in with
        // FULL_ACCESS still gets false; getPermission's moreAction uses the same rule.
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        return mode == null && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail)
    }

    fun ticketMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Only unshared tickets qualify; any shared mode, FULL_ACCESS included, returns false.
        // ticketPropertyQuickEdit, ticketTimeTracking and timeLine use the same rule.
        return getSharedMode(ticketDetail, currentDepartmentId) == null
    }

    fun ticketPropertyQuickEdit(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId) == null
    }

    fun threadVisibilityOnEditor(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Allows unshared tickets and FULL_ACCESS; RESTRICTED_ACCESS and READ_ONLY give false.
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun commentVisibilityOnEditor(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun ticketTimeTracking(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId) == null
    }

    fun suggestedArticle(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Inverted check: it refuses only READ_ONLY, so null, FULL_ACCESS, RESTRICTED_ACCESS and
        // any other mode pass.
        return getSharedMode(ticketDetail, currentDepartmentId) != ZDTicketSharedPermissions.READ_ONLY
    }

    fun timeEntryAdd(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun resolutionMore(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun commentEdit(permission: ZDProfile, ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        var commentPermission: ZDCommentPermission = ZDCommentPermission()
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // Only the comments entry is converted and other keys are ignored; if the profile has no
        // comments entry, the default ZDCommentPermission created above decides the result.
        permission.permissions.forEach { fieldMap ->
            val key = fieldMap.key
            // Serialising the untyped map value back to JSON and parsing it with Gson turns it
            // into a typed ZDCommentPermission.
            val gsonObj = Gson()
            when (key) {
                "comments" -> commentPermission = gsonObj.fromJson(gsonObj.toJson(fieldMap.value), ZDCommentPermission::class.java)
            }
        }
        // Example: a profile with comment edit on a ticket shared as RESTRICTED_ACCESS gives
        // false; the same profile on an unshared ticket gives true.
        return commentPermission.edit && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS)
    }

    fun commentDelete(permission: ZDProfile, ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        var commentPermission: ZDCommentPermission = ZDCommentPermission()
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        permission.permissions.forEach { fieldMap ->

            val key = fieldMap.key
            val gsonObj = Gson()
            when (key) {
                "comments" -> commentPermission = gsonObj.fromJson(gsonObj.toJson(fieldMap.value), ZDCommentPermission::class.java)


            }
        }
        // Same shared-mode rule as commentEdit, but reads the delete flag.
        return commentPermission.delete && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS)
    }

    fun canEditTicket(
        ticketPermission: ZDTicketPermission,
        ticketDetail: ZDTicketDetail,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {

        // Profile edit flag, role-based edit and non-spam must all hold. Shared mode is not
        // checked here, whereas edit in getPermission also requires an unshared ticket.
        return ticketPermission.edit && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail) && !ticketDetail.isSpam
    }

    fun canEditPriority(
        myForm: ZDLayoutDetails,
        ticketDetail: ZDTicketDetail,
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail,
        currentDepartmentId: String

    ): Boolean {
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // The layout must mark priority editable and the ticket must be unshared or FULL_ACCESS,
        // on top of the role and profile edit checks; spam state is not part of this rule.
        return isFieldEditable(myForm, "priority") && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS) && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail) &&
                ticketPermission.edit
    }

    fun isBluePrintTicket(ticketDetail: ZDTicketDetail): Boolean {
        // A non-null blueprint makes canEditStatus and canCloseTicket refuse the ticket.
        return ticketDetail.blueprint != null
    }

    fun canReply(
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // Reply or forward is enough. Example: under RESTRICTED_ACCESS, ticketReply is false but
        // ticketForward is true, so an eligible agent on a non-spam ticket still gets true.
        return getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail) && !ticketDetail.isSpam && (ticketReply(ticketDetail, currentDepartmentId) || ticketForward(ticketDetail, currentDepartmentId))
    }

    fun canComment(ticketDetail: ZDTicketDetail): Boolean {
        // Depends only on spam state, not on shared mode or role.
        return !ticketDetail.isSpam
    }

    fun isSharedTicket(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {

        // Any non-null mode counts as shared, FULL_ACCESS included.
        return getSharedMode(ticketDetail, currentDepartmentId) != null

    }

    fun getCurrentAgentId(currentAgentDetail: ZDAgentDetail): String {
        return currentAgentDetail.id
    }

    // Light agents never edit; others may if they are admins, tickets are shared publicly, the ticket is
    // unassigned, they are the assignee or above the assignee's role, or they belong to the ticket's team.
    fun getEditBasedOnRole(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticket: ZDTicket,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // The light-agent test runs first, so it takes precedence over isUserAdmin.
        if (!ZDPermissionUtil.isUserLightAgent(permission)) {
            // Clauses short-circuit left to right. The assignee clause is false when
            // assigneeDetail is null and passes the current agent's role first to
            // findRoleHierarchy. The team clause applies only with no assignee and needs both
            // teamId and teamDetail. Example: no assignee, teamId set, and
            // teamDetail.derivedAgents containing the current id gives true; the same ticket with
            // teamDetail null gives false unless an earlier clause held.
            return ZDPermissionUtil.isUserAdmin(permission) ||
                    dataSharing.tickets == DATASHARING.PUBLIC.type ||
                    (ticket.assigneeId == null && ticket.teamId == null) ||
                    assigneeDetail?.let { it.id == currentAgentDetail.id || findRoleHierarchy(roles, currentAgentDetail.roleId, it.roleId) }.orFalse() ||
                    (ticket.assigneeId == null && (if (ticket.teamId != null && teamDetail != null) teamDetail.derivedAgents.contains(currentAgentDetail.id) else null).orFalse())
        }
        return false
    }

    fun ticketReply(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Only unshared or FULL_ACCESS; RESTRICTED_ACCESS may forward, resend and draft but not
        // reply.
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun ticketResend(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Resend, forward, draft and thread more actions share this rule: null, FULL_ACCESS or
        // RESTRICTED_ACCESS pass, and modes such as READ_ONLY are refused.
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS || it == ZDTicketSharedPermissions.RESTRICTED_ACCESS }
    }

    fun ticketForward(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS || it == ZDTicketSharedPermissions.RESTRICTED_ACCESS }
    }

    fun ticketDraft(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS || it == ZDTicketSharedPermissions.RESTRICTED_ACCESS }
    }

    fun ticketThreadMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS || it == ZDTicketSharedPermissions.RESTRICTED_ACCESS }
    }

    fun ticketCommentMoreAction(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        // Narrower than ticketThreadMoreAction: RESTRICTED_ACCESS is refused for comment actions.
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun timeLine(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId) == null
    }

    fun ticketPropertyEdit(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun canResolutionAdd(ticketDetail: ZDTicketDetail, currentDepartmentId: String): Boolean {
        return getSharedMode(ticketDetail, currentDepartmentId)
            .let { it == null || it == ZDTicketSharedPermissions.FULL_ACCESS }
    }

    fun canEditStatus(
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // Three gates: no blueprint, an unshared ticket, and canEditTicket (profile edit, role
        // check, not spam).
        return ticketDetail.blueprint == null && mode == null && canEditTicket(ticketPermission,ticketDetail,permission,dataSharing,roles,assigneeDetail,teamDetail,currentAgentDetail)
    }

    fun canEditDueDate(
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail,
        myForm: ZDLayoutDetails
    ): Boolean {
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // Example: an unshared ticket whose statusType equals STATUS_TYPE.ONHOLD.type gives false
        // whatever the agent's rights. With a status type other than on-hold or closed,
        // canEditTicket true and dueDate editable in the layout, it gives true.
        return mode == null &&
                ticketDetail.statusType != STATUS_TYPE.ONHOLD.type &&
                ticketDetail.statusType != STATUS_TYPE.CLOSED.type &&
                canEditTicket(ticketPermission,ticketDetail,permission,dataSharing,roles,assigneeDetail,teamDetail,currentAgentDetail) && isFieldEditable(myForm, "dueDate")
    }

    fun canMoveTicket(
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketDetail: ZDTicketDetail,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // Uses moveRecords as given. In getPermission that flag may first be overridden by the
        // setup entry.
        return ticketPermission.moveRecords && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail)
    }

    fun canMarkSpam(
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketDetail: ZDTicketDetail,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {

        // Same condition as canEditTicket, so a ticket already marked as spam cannot be marked
        // again.
        return ticketPermission.edit && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail) && !ticketDetail.isSpam

    }

    fun canRevokeBlueprint(ticketPermission: ZDTicketPermission): Boolean {
        // Blueprint revocation reads the profile's automation flag.
        return ticketPermission.automation
    }

    fun canMergeTickets(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.mergeTickets
    }

    fun canShareTicket(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.shareTickets
    }

    fun canHandleUnassigned(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.handleUnassigned
    }

    fun canMailReview(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.mailReview
    }

    fun canMailSend(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.mailSend
    }

    fun canImportTicket(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.`import`
    }

    fun canExport(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.export
    }

    fun canDeleteTicket(
        ticketPermission: ZDTicketPermission,
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketDetail: ZDTicketDetail,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // Profile delete flag plus role check only; shared mode and spam state are not consulted.
        return ticketPermission.delete && getEditBasedOnRole(permission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail)
    }

    fun canCreateTicket(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.create
    }

    fun canAddFollowers(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.addFollowers
    }

    fun canViewTicket(ticketPermission: ZDTicketPermission): Boolean {
        return ticketPermission.view
    }

    fun canCloseTicket(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketPermission: ZDTicketPermission,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        ticketDetail: ZDTicketDetail,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {
        // Compares statusType with the literal "Closed". getPermission's closeTicket applies only
        // the first three conditions.
        return ticketPermission.closeTicket
                && getEditBasedOnRole(
            permission,
            dataSharing,
            roles,
            ticketDetail,
            assigneeDetail,
            teamDetail,
            currentAgentDetail
        ) && !isBluePrintTicket(ticketDetail) && ticketDetail.statusType != "Closed"
    }

    fun canChangeOwner(
        permission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        ticketPermission: ZDTicketPermission,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String,
        currentAgentDetail: ZDAgentDetail
    ): Boolean {

        val mode = getSharedMode(ticketDetail, currentDepartmentId)

        // Example: a profile without changeOwner but with unassignedChangeOwner, on an unshared
        // ticket with no assignee and no team, gives true once the role check passes; setting a
        // team on that ticket makes it false.
        return mode == null
                && getEditBasedOnRole(
            permission,
            dataSharing,
            roles,
            ticketDetail,
            assigneeDetail,
            teamDetail,
            currentAgentDetail
        ) && (ticketPermission.changeOwner || (ticketPermission.unassignedChangeOwner && ticketDetail.assigneeId == null && ticketDetail.teamId == null))
    }

    fun canChangeOwnerForUnassignedTicket(
        ticketPermission: ZDTicketPermission,
        ticketDetail: ZDTicketDetail,
        currentDepartmentId: String
    ): Boolean {
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // Checks only the unshared state and the profile flag; assignee, team and role are not
        // consulted here.
        return mode == null && ticketPermission.unassignedChangeOwner
    }

    fun getPermission(
        profilePermission: ZDProfile,
        dataSharing: ZDDataSharing,
        roles: ArrayList<ZDRole>,
        currentAgentDetail: ZDAgentDetail,
        ticketDetail: ZDTicketDetail,
        myForm: ZDLayoutDetails,
        assigneeDetail: ZDAgentDetail?,
        teamDetail: ZDTeam?,
        currentDepartmentId: String
    ): ZDTicketAbilities {
        // Fetched once and reused for every ability below.
        val mode = getSharedMode(ticketDetail, currentDepartmentId)
        // These defaults decide the result for any key missing from the profile; setupMoveRecords
        // stays null unless a setup entry is present.
        var ticketPermission: ZDTicketPermission = ZDTicketPermission()
        var commentPermission: ZDCommentPermission = ZDCommentPermission()
        var viewPermission: ZDTimeTrackingPermission = ZDTimeTrackingPermission()
        var setupMoveRecords: Boolean? = null
        profilePermission.permissions.forEach { fieldMap ->
            val key = fieldMap.key
            val gsonObj = Gson()
            when (key) {
                "tickets" -> ticketPermission = gsonObj.fromJson(gsonObj.toJson(fieldMap.value), ZDTicketPermission::class.java)
                "comments" -> commentPermission = gsonObj.fromJson(gsonObj.toJson(fieldMap.value), ZDCommentPermission::class.java)
                "timeEntry" -> viewPermission = gsonObj.fromJson(gsonObj.toJson(fieldMap.value), ZDTimeTrackingPermission::class.java)
                "setup" -> setupMoveRecords = fieldMap.value["moveRecords"] as Boolean? ?: false
            }
        }
        // Applied after the loop so the setup value wins whichever order the tickets and setup
        // entries are visited in; without a setup entry the tickets value stands.
        setupMoveRecords?.let { ticketPermission.moveRecords = it }

        val ticketAbilities = ZDTicketAbilities()
        val ticketSharedPermission = ZDSharedTicketPermission()
        // Uses the same shared-mode rules as the like-named single methods. Here shareTickets and
        // ticketAssign simply mean the ticket is unshared, not the profile's share permission.
        ticketSharedPermission.apply {
            this.shareTickets = mode == null
            this.resolutionAdd = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.resolutionMore = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.timeEntryAdd = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.ticketPropertyQuickEdit = mode == null
            this.ticketTimeTracking = mode == null
            this.timeLine = mode == null
            this.suggestedArticle = mode != ZDTicketSharedPermissions.READ_ONLY
            this.ticketPropertyEdit = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.ticketAssign = mode == null
            this.ticketMoreAction = mode == null
            this.ticketCommentMoreAction = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.ticketThreadMoreAction = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS || mode == ZDTicketSharedPermissions.RESTRICTED_ACCESS
            this.ticketReply = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.ticketDraft = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS || mode == ZDTicketSharedPermissions.RESTRICTED_ACCESS
            this.ticketResend = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS || mode == ZDTicketSharedPermissions.RESTRICTED_ACCESS
            this.ticketForward = mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS || mode == ZDTicketSharedPermissions.RESTRICTED_ACCESS
            this.commentVisibilityOnEditor = mode== null || mode == ZDTicketSharedPermissions.FULL_ACCESS
            this.threadVisibilityOnEditor = mode== null || mode == ZDTicketSharedPermissions.FULL_ACCESS
        }

        // Properties are assigned in order, and later lines read earlier ones (isSpam,
        // editBasedOnRole, isBluePrintApplied, isSharedTicket, edit, ticketReply, ticketForward,
        // changeOwner). Moving a line above one it reads would pick up a value not yet set in this
        // block.
        ticketAbilities.apply {
            this.isAdmin = ZDPermissionUtil.isUserAdmin(profilePermission)
            this.isLightAgent = ZDPermissionUtil.isUserLightAgent(profilePermission)
            this.currentUserId = getCurrentAgentId(currentAgentDetail)
            this.editBasedOnRole = getEditBasedOnRole(profilePermission, dataSharing, roles, ticketDetail, assigneeDetail, teamDetail, currentAgentDetail)
            this.isBluePrintApplied = isBluePrintTicket(ticketDetail)
            // Same rule as isMoreActionAvailable, reusing the role result computed above.
            this.moreAction = mode == null && editBasedOnRole
            this.addFollowers = ticketPermission.addFollowers
            this.isSpam = ticketDetail.isSpam
            // ticketAssign is true only for unshared tickets, and isSpam is the value assigned
            // just above.
            this.changeOwner = ticketSharedPermission.ticketAssign && editBasedOnRole && (ticketPermission.changeOwner || (ticketPermission.unassignedChangeOwner && ticketDetail.assigneeId == null && ticketDetail.teamId == null)) && !isSpam
            this.closeTicket = ticketPermission.closeTicket && editBasedOnRole && !isBluePrintApplied
            this.create = ticketPermission.create
            this.delete = ticketPermission.delete && editBasedOnRole
            // True whenever the mode is non-null.
            this.isSharedTicket = !ticketSharedPermission.shareTickets
            // Stricter than canEditTicket because it also requires an unshared ticket; this
            // carries into editStatus and editDueDate.
            this.edit = ticketPermission.edit && editBasedOnRole && !ticketDetail.isSpam && !isSharedTicket
            this.export = ticketPermission.export
            this.handleUnassigned = ticketPermission.handleUnassigned
            this.`import` = ticketPermission.`import`
            this.mailReview = ticketPermission.mailReview
            this.mailSend = ticketPermission.mailSend
            this.mergeTickets = ticketPermission.mergeTickets
            // The profile's share permission, separate from ticketSharedPermission.shareTickets.
            this.shareTickets = ticketPermission.shareTickets
            this.revokeBlueprint = ticketPermission.automation
            // moveRecords here already reflects any setup override applied after the parsing loop.
            this.moveTicket = ticketPermission.moveRecords && editBasedOnRole
            this.markSpam = ticketPermission.edit && editBasedOnRole && !ticketDetail.isSpam
            this.unassignedChangeOwner = ticketSharedPermission.ticketAssign && ticketPermission.unassignedChangeOwner
            this.view = ticketPermission.view
            // edit already requires an unshared ticket, so the mode test repeats that condition.
            this.editStatus = ticketDetail.blueprint == null && mode == null && edit
            this.editDueDate = mode == null &&
                    ticketDetail.statusType != STATUS_TYPE.ONHOLD.type &&
                    ticketDetail.statusType != STATUS_TYPE.CLOSED.type &&
                    this.edit && isFieldEditable(myForm, "dueDate")
            // Built from the role and profile flags rather than from edit, so a spam ticket or one
            // shared with FULL_ACCESS can still have priority editable.
            this.editPriority = isFieldEditable(myForm, "priority") && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS) && editBasedOnRole &&
                    ticketPermission.edit
            this.priorityVisibility  =isFieldVisible(myForm, "priority")
            this.resolutionAdd = ticketSharedPermission.resolutionAdd
            this.resolutionMore = ticketSharedPermission.resolutionMore
            this.timeEntryAdd = ticketSharedPermission.timeEntryAdd
            this.ticketPropertyQuickEdit = ticketSharedPermission.ticketPropertyQuickEdit
            this.timeLine = ticketSharedPermission.timeLine
            this.suggestedArticle = ticketSharedPermission.suggestedArticle
            this.ticketPropertyEdit = ticketSharedPermission.ticketPropertyEdit
            this.ticketMoreAction = ticketSharedPermission.ticketMoreAction
            this.ticketTimeTracking = ticketSharedPermission.ticketTimeTracking
            this.ticketCommentMoreAction = ticketSharedPermission.ticketCommentMoreAction
            this.ticketThreadMoreAction = ticketSharedPermission.ticketThreadMoreAction
            this.ticketReply = ticketSharedPermission.ticketReply
            this.ticketDraft = ticketSharedPermission.ticketDraft
            this.ticketResend = ticketSharedPermission.ticketResend
            this.ticketForward = ticketSharedPermission.ticketForward
            this.commentVisibilityOnEditor = ticketSharedPermission.commentVisibilityOnEditor
            this.threadVisibilityOnEditor = ticketSharedPermission.threadVisibilityOnEditor
            // Reads the ticketReply and ticketForward values set above; under RESTRICTED_ACCESS
            // forward alone makes this true.
            this.canReply = editBasedOnRole && !ticketDetail.isSpam && (ticketReply || ticketForward)
            this.canComment = !ticketDetail.isSpam
            this.commentEdit = commentPermission.edit && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS)
            this.commentDelete = commentPermission.delete && (mode == null || mode == ZDTicketSharedPermissions.FULL_ACCESS)
            this.viewTimeTracking = viewPermission.view
            this.createTimeTracking = viewPermission.create
            this.editTimeTracking = viewPermission.edit
            this.deleteTimeTracking = viewPermission.delete
            // A null mode is reported as FULL_ACCESS, so callers must use isSharedTicket to tell
            // unshared tickets from those shared with full access.
            this.sharedMode = mode?:ZDTicketSharedPermissions.FULL_ACCESS
            // Example: an unshared, non-spam ticket with no assignee and no team, where the
            // profile has unassignedChangeOwner but not changeOwner, gives true for both
            // changeOwner and canPickTicket; a profile with changeOwner but not
            // unassignedChangeOwner gives false here.
            this.canPickTicket = ticketPermission.unassignedChangeOwner && ticketDetail.assigneeId == null && ticketDetail.teamId == null && changeOwner
        }
        return ticketAbilities
    }
}
