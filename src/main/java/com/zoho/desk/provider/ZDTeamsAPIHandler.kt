/*
 * Looks up teams, singly by id or per department, by forwarding each call to the shared repository
 * instance.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList

import java.util.HashMap

object ZDTeamsAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * Takes no parameter map, only the team id.
     */
    fun getTeamDetail(callback: ZDCallback, orgId: String, teamId: String) {
        repository.getTeamDetails(callback,orgId,teamId)
    }

    /**
     * The department id is required; the parameter map may be null.
     */
    fun listTeamsInDepartment(callback: ZDCallback,
                                orgId: String,
                                departmentId: String,
                                optionalParams: HashMap<String,Any>?) {
        repository.listDepartmentTeams(callback,orgId,departmentId,optionalParams)
    }
}
