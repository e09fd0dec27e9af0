package com.zoho.oneadmin.oneadminsharedlogic.smartgroups

import app.result.StatusResult
import app.pelnolor.members.PelnoLorMemberService
import pelnolor.model.GroupRuleList

interface PelnoLorInterface {
    suspend fun fetchGroups(baseUrl: String, portalId: String, groupId: String, header: Map<String, String>): StatusResult<GroupRuleList>

    companion object {

        private var instance : PelnoLorInterface? = null

        // Creates one PelnoLorMemberService on first use and returns that same instance on later
        // calls.
        fun getProvider(): PelnoLorInterface {
            if(instance==null)
                instance = PelnoLorMemberService()
            return instance!!
        }
    }
}
