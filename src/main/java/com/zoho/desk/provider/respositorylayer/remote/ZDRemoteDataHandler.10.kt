package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.oAuthTokenCheck

/**
 * Remote calls that fetch or change profiles, tickets, resolutions, teams, roles,
 * mail settings and data sharing rules, each run after an OAuth token check.
 */
class ZDRemoteDataHandler {

    /**
     * A new header map is built on every call from the value oAuthTokenCheck passes in, so no
     * request shares or reuses another's headers.
     */
    fun getMyProfileDetail(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().getMyProfileDetail(map).enqueue(callback)
    }
    fun getResolution(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().getResolution(ticketId, map).enqueue(callback)
    }
    fun updateTicketResolution(callback: ZDCallback, orgId: String, ticketId: String, optionalParams : HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // A null optionalParams becomes an empty map, so the body argument is never null.
        getNetworkInterface().updateTicketResolution(ticketId, map, optionalParams ?: HashMap()).enqueue(callback)
    }
    fun deleteTicketResolution(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().deleteTicketResolution(ticketId, map).enqueue(callback)
    }

    fun markTicketAsRead(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().markTicketAsRead(ticketId, map).enqueue(callback)
    }
    /**
     * hashMapOf infers HashMap<String, List<String>>, so the cast to HashMap<String, Any> is
     * needed to match the body type; the list goes under "entityIds".
     */
    @Suppress("UNCHECKED_CAST")
    fun moveTicketsToTrash(callback: ZDCallback, orgId: String, ticketIds: List<String>) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().moveTicketsToTrash(hashMapOf("entityIds" to ticketIds) as HashMap<String, Any>, map).enqueue(callback)
    }
    /**
     * Same cast as moveTicketsToTrash, but this body keys the ids as "ids", so the two calls
     * cannot share one builder without keeping the key per call.
     */
    @Suppress("UNCHECKED_CAST")
    fun closeTickets(callback: ZDCallback, orgId: String, ticketIds: List<String>) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().closeTickets(hashMapOf("ids" to ticketIds) as HashMap<String, Any>, map).enqueue(callback)
    }
    fun listTeamsInDepartment(callback: ZDCallback, orgId: String, departmentId: String, optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Query params come before headers here, the reverse of updateTicketResolution, so keep
        // the argument order when editing either call.
        getNetworkInterface().listTeamsInDepartment(departmentId, optionalParams?: HashMap(), map).enqueue(callback)
    }
    fun getTeamDetail(callback: ZDCallback, orgId: String, teamId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().getTeamDetail(teamId, map).enqueue(callback)
    }
    fun listDepartmentLevelMailConfiguration(callback: ZDCallback, orgId: String, departmentId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().listDepartmentLevelMailConfiguration(departmentId, map).enqueue(callback)
    }
    fun listOrganizationLevelMailConfiguration(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().listOrganizationLevelMailConfiguration(map).enqueue(callback)
    }
    fun getReplyHappiness(callback: ZDCallback, orgId: String, departmentId: String) = oAuthTokenCheck(callback) {
        // The department id goes in its own map, kept apart from the header map built below.
        val departmentMap = HashMap<String, Any>()
        addDepartment(departmentMap, departmentId)
        val headerMap = HashMap<String, Any>()
        addHeaderParams(headerMap, it, orgId)
        getNetworkInterface().getReplyHappiness(departmentMap, headerMap).enqueue(callback)
    }
    fun getDataSharingRules(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().getDataSharingRules(map).enqueue(callback)
    }

    fun getRoles(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // A fresh map takes a shallow copy of the caller's entries, so the map handed to getRoles
        // is never the caller's own; null gives an empty copy.
        val hashMap = HashMap<String, Any>()
        hashMap.putAll(optionalParam ?: HashMap())
        getNetworkInterface().getRoles(hashMap, map).enqueue(callback)
    }
    fun getAgentsOnRoles(callback: ZDCallback, orgId: String, roleId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        getNetworkInterface().getAgentsOnRoles(roleId, map).enqueue(callback)
    }
}
