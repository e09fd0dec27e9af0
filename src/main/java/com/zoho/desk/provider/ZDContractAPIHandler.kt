/*
 * Singleton that forwards each call unchanged to the shared DeskRepository; no method returns a
 * value or checks its arguments.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.respositorylayer.DeskRepository

import java.util.HashMap

object ZDContractAPIHandler {
    private val repository = DeskRepository.instance

    fun listAllContracts(
        callback: ZDCallback,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        // Forwards to the repository's listTeams with the same three arguments, passing a null
        // optionalParam along as is.
        repository.listTeams(callback, orgId, optionalParam)
    }

    fun getContract(callback: ZDCallback, orgId: String, contractId: String) {
        repository.getContractDetails(callback, orgId, contractId)
    }
}
