package com.zoho.desk.provider

import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDAgentAPIHandler {

    /**
     * Obtained once on first use and shared by every agent call in this object.
     */
    private val repository = DeskRepository.instance

    /**
     * This method is used to list all the agents of an organization.
     **/
    fun listAllAgents(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?){
        // optionalParam may be null and is forwarded unchanged, with no defaults added here.
        repository.listOrgSettings(callback, orgId, optionalParam)
    }

    /**
     * This method is used to fetch the details of an agent based on their agent ID received from the org ID.
     **/
    fun getAgent(callback: ZDCallback, orgId: String, agentId: String, optionalParam: HashMap<String, Any>?) {
        repository.getAgentDetails(callback, orgId, agentId, optionalParam)
    }

    /**
     * This method is used to access the details of the currently logged-in agent.
     **/
    fun getMyInfo(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?){
        // No agent ID is taken. Only orgId and the optional map are forwarded.
        repository.listRoles(callback, orgId, optionalParam)
    }

    /**
     * This method is used to fetch the preferences of the currently logged-in agent.
     */
    fun getMyPreferences(callback: ZDCallback, orgId: String){
        // Takes no optional parameters, so orgId alone is sent.
        repository.listCustomerSatisfaction(callback, orgId)
    }
}
