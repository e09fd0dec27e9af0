package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList

import java.util.HashMap

object ZDTeamsAPIHandler {

    private val repository = DeskRepository.getInstance()

    /**
     * This call takes no optional parameters. Only the listing call accepts a nullable
     * optionalParams map.
     */
    fun getTeamDetail(callback: ZDCallback<ZDTeam>, orgId: String, teamId: String) {
        repository.getTeamDetail(callback,orgId,teamId)
    }

    fun listTeamsInDepartment(callback: ZDCallback<ZDTeamsList>,
                                orgId: String,
                                departmentId: String,
                                optionalParams: HashMap<String,Any>?) {
        repository.listTeamsInDepartment(callback,orgId,departmentId,optionalParams)
    }
}
