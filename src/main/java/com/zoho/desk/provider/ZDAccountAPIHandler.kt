package com.zoho.desk.provider

import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.HashMap

object ZDAccountAPIHandler {

    /**
     * Fetched once, when this object is first used, so every call below goes through the same
     * repository reference.
     */
    private val repository = DeskRepository.instance

    /**
     * This method is used to create an account by the agent using the mandatory Account name.
     **/
    fun createAccount(callback: ZDCallback, orgId: String, accountName: String, optionalParam: HashMap<String, Any>?){
        // accountName is not checked here, so an empty name is forwarded as given. A null
        // optionalParam is also passed on as null.
        repository.searchAccounts(callback, orgId, accountName, optionalParam)
    }

    /**
     * This method is used to fetch the details of an account by the agent based on the account ID received from the orgId.
     **/
    fun getAccount(callback: ZDCallback, orgId: String, accountId: String){
        repository.getAccountDetails(callback, orgId, accountId)
    }

    /**
     * This method is used to obtain the tickets associated with an account.
     **/
    fun getTicketsByAccount(callback: ZDCallback, orgId: String, accountId: String, optionalParams: HashMap<String, Any>?) {
        repository.listAccountContacts(callback, orgId, accountId, optionalParams)
    }
    
    /**
     * This method is used to fetch the details of all accounts present in an organization.
     **/
    fun listAllAccounts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        repository.listContracts2(callback, orgId, optionalParam)
    }

    /**
     * This method is used to update the details of an account by the agent.
     **/
    fun updateAccount(callback: ZDCallback, orgId: String, accountId: String, optionalParam: HashMap<String, Any>){
        // Unlike the other calls, this map is non-null, so callers must pass a map even when it
        // has no entries.
        repository.updateAccount(callback, orgId, accountId, optionalParam)
    }
}
