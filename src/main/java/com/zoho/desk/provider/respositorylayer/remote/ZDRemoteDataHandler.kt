package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.core.ZDeskSdk
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.utils.addAuthorization
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import retrofit2.Callback

// Remote request methods: each one checks the OAuth token, builds the request
// headers and parameters, and enqueues the call on the current network interface.
class ZDRemoteDataHandler {

    companion object {
        /**
         * Lazily created shared handler. Kotlin's default lazy mode creates it at most once across
         * threads.
         */
        val instance: ZDRemoteDataHandler by lazy { ZDRemoteDataHandler() }
    }

    private var baseUrl: String = ""
    /**
     * Created when the handler is constructed, before getNetworkInterface has recorded any base
     * URL.
     */
    private var networkInterface: ZDNetworkInterface = ZDNetworkInterface.Factory.create()

    // Recreates the network interface whenever the SDK base URL has changed.
    private fun getNetworkInterface(): ZDNetworkInterface {
        // Compares against the URL the cached interface was built for. A change in the SDK base
        // URL rebuilds the interface before the next call uses it.
        if(baseUrl != ZDeskSdk.instance.baseUrl) {
            baseUrl = ZDeskSdk.instance.baseUrl
            networkInterface = ZDNetworkInterface.Factory.create()
        }
        return networkInterface
    }

    /**
     * Rebuilds the interface without updating baseUrl, so the next getNetworkInterface call still
     * compares against the previously recorded URL.
     */
    fun resetDomain() {
        networkInterface = ZDNetworkInterface.Factory.create()
    }


    fun getOrganizationsList(
        callback: ZDCallback
    ) {
        // The request is built only inside this block, from the value it supplies.
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            // Organization calls use only the authorization header. Calls that take orgId use
            // addHeaderParams to add it to the headers.
            map.addAuthorization(it)
            getNetworkInterface().getOrganizationsList(map)
                .enqueue(callback as Callback<ZDOrganizationList>)
        }
    }


    fun getOrganization(
            callback: ZDCallback,
            orgId: String
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addAuthorization(it)
            getNetworkInterface().getOrganization(
                orgId,
                map
            )
                    .enqueue(callback as Callback<ZDOrganization>)
        }
    }


    fun listAllDepartments(
            callback: ZDCallback,
            orgId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            // Copies the caller's map so the request never holds the caller's own instance. A null
            // map becomes an empty query.
            val paramMap = HashMap<String, Any>().apply {
                putAll(
                    optionalParam?:HashMap()
                )
            }
            getNetworkInterface().listAllDepartments(
                paramMap,
                map
            )
                .enqueue(callback as Callback<ZDDepartmentList>)
        }
    }


    fun getDepartmentDetailsByDepartmentIds(
            callback: ZDCallback,
            orgId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            val paramMap = HashMap<String, Any>().apply {
                putAll(
                    optionalParam?:HashMap()
                )
            }
            getNetworkInterface().getDepartmentDetailsByDepartmentIds(
                paramMap,
                map
            )
                .enqueue(callback as Callback<ZDDepartmentList>)
        }
    }


    fun getDepartment(
            callback: ZDCallback,
            orgId: String,
            departmentId: String
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            getNetworkInterface().getDepartment(
                departmentId,
                map
            )
                .enqueue(callback as Callback<ZDDepartment>)
        }
    }


    fun listAllAgents(
            callback: ZDCallback,
            orgId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            val paramMap = HashMap<String, Any>().apply {
                putAll(
                    optionalParam?:HashMap()
                )
            }
            getNetworkInterface().listAllAgents(
                paramMap,
                map
            )
                .enqueue(callback as Callback<ZDAgentList>)
        }
    }


    fun getAgent(
            callback: ZDCallback,
            orgId: String,
            agentId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            // Unlike the list calls, the caller's map is passed through directly, or a fresh empty
            // map when null.
            getNetworkInterface().getAgent(
                agentId,
                optionalParam?:HashMap(),
                map
            )
                .enqueue(callback as Callback<ZDAgentDetail>)
        }
    }


    fun getMyInfo(
            callback: ZDCallback,
            orgId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            getNetworkInterface().getMyInfo(
                optionalParam?:HashMap(),
                map
            )
                .enqueue(callback as Callback<ZDAgentDetail>)
        }
    }

    fun getTicketThreadsList(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            val paramMap = HashMap<String, Any>().apply {
                putAll(
                    optionalParams?:HashMap()
                )
            }
            getNetworkInterface().getTicketThreadsList(
                ticketId,
                paramMap,
                map
            )
                .enqueue(callback as Callback<ZDThreadList>)
        }
    }

    fun getThread(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            threadId: String,
            optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            // This endpoint takes no query map. Optional params reach the request only through
            // getFeatureFlags with the header map, and nothing is added when they are null.
            optionalParams?.getFeatureFlags(map)
            getNetworkInterface().getThread(
                ticketId,
                threadId,
                map
            )
                .enqueue(callback as Callback<ZDThreadDetail>)
        }
    }



    fun sendEmailReply(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            from:String,
            to: String,
            content: String,
            optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            val paramMap = hashMapOf<String, Any>(
                "channel" to "EMAIL",
                "contentType" to "plainText"
            ).apply {
                // Put before putAll, so "content", "channel" and "contentType" from optionalParams
                // override these defaults.
                put("content", content)
                putAll(
                    optionalParams?:HashMap()
                )
                // Runs after the merge, so it sees any channel the caller supplied. The sender and
                // recipient are added only while the channel is still EMAIL, and they replace
                // same-named keys from optionalParams.
                if(this["channel"] == "EMAIL"){
                    put("fromEmailAddress", from)
                    put("to", to)
                }

            }
            getNetworkInterface().sendEmailReply(
                ticketId,
                map,
                paramMap
            )
                .enqueue(callback as Callback<ZDThreadDetail>)
        }
    }

    fun draftEmailReply(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback){
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            val paramMap = hashMapOf<String, Any>(
                "contentType" to "plainText"
            ).apply {
                putAll(
                    optionalParams?:HashMap()
                )
                // Put after putAll, so a draft is always sent with channel EMAIL even if
                // optionalParams names another. "contentType" stays overridable.
                put("channel", "EMAIL")
            }
            getNetworkInterface().draftReply(
                ticketId,
                map,
                paramMap
            )
                .enqueue(callback as Callback<ZDThreadDetail>)
        }
    }

    }
