/*
 * Turns SDK requests into asynchronous Retrofit calls through one shared instance. Apart from
 * resetDomain, each public method does its work inside oAuthTokenCheck with the caller's callback.
 * The token it hands over fills a fresh header map, through addHeaderParams with the orgId or
 * through addAuthorization alone. Optional parameters are usually copied into a new query or body
 * map next to the method's own fixed keys, and the order of those puts decides which value wins.
 * The request is then built on the interface from getNetworkInterface, which is rebuilt when the
 * SDK base URL changes, and enqueued so the callback gets the result later. File uploads check
 * that the file exists and report a missing file straight to the callback, with no network call.
 */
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
import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.utils.skipPlainTextConversion
import java.util.HashMap
import java.net.URLConnection
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.utils.addModule
import com.zoho.desk.provider.utils.addSearchString
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.addAttachments
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateDetail
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.contacts.ZDPortalUsers
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.contacts.ZDAccountList
import com.zoho.desk.provider.contacts.ZDContactStatistics
import com.zoho.desk.provider.contacts.ZDContactsHelpCenterList
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.layouts.ZDMyLayoutList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import okhttp3.ResponseBody
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.community.ZDCommunityCategoryList
import com.zoho.desk.provider.community.ZDCommunityTopic
import com.zoho.desk.provider.layoutrules.ZDLayoutRulesList
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tickets.ZDTicketFollowers
import com.zoho.desksdk.validationrules.ZDValidationRulesList

// Remote request methods: each one checks the OAuth token, builds the request
// headers and parameters, and enqueues the call on the current network interface.
class ZDRemoteDataHandler private constructor() {

    /**
     * Created on first access; Kotlin's default lazy initialisation is synchronized, so concurrent
     * first calls still get one object. With the private constructor this is the only instance, so
     * its baseUrl and networkInterface are shared by every caller.
     */
    companion object {
        val instance: ZDRemoteDataHandler by lazy { ZDRemoteDataHandler() }
    }

    /**
     * The base URL that the current networkInterface was built for, as last copied from the SDK in
     * getNetworkInterface. It is only compared here, never used to build a request.
     */
    private var baseUrl: String = ""
    /**
     * Built once when the singleton is made, then replaced by getNetworkInterface when the base
     * URL changes or by resetDomain. The request methods reach it only through
     * getNetworkInterface, so they always pick up a rebuilt instance.
     */
    private var networkInterface: ZDNetworkInterface = ZDNetworkInterface.Factory.create()

    // Recreates the network interface whenever the SDK base URL has changed.
    @Synchronized
    private fun getNetworkInterface(): ZDNetworkInterface {
        // Compares the cached URL with the SDK's current one on every request. Example: the SDK
        // switches to a different base URL; the first call after that stores the new value and
        // builds a fresh interface, and later calls reuse it until the URL changes again. The lock
        // keeps two threads from both rebuilding and keeps the two fields consistent with each
        // other.
        if(baseUrl != ZDeskSdk.instance.baseUrl) {
            baseUrl = ZDeskSdk.instance.baseUrl
            networkInterface = ZDNetworkInterface.Factory.create()
        }
        return networkInterface
    }

    /**
     * Replaces the interface unconditionally, without the lock that getNetworkInterface takes, and
     * leaves baseUrl as it was. The next request therefore keeps this new instance unless the SDK
     * URL also differs from the cached one.
     */
    fun resetDomain() {
        networkInterface = ZDNetworkInterface.Factory.create()
    }


    /**
     * Adds only the authorization from the token, with no orgId, unlike the organisation-scoped
     * calls below that use addHeaderParams.
     */
    fun getOrganizationsList(
        callback: ZDCallback
    ) {
        // The lambda's it is the token that oAuthTokenCheck hands over, and the request is built
        // and enqueued only inside that lambda. The callback is cast to the Retrofit Callback type
        // that matches the response model.
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addAuthorization(it)
            getNetworkInterface().getOrganizationsList(map)
                .enqueue(callback as Callback<ZDOrganizationList>)
        }
    }


    /**
     * Here the orgId is a path argument of the request rather than a header value, and again only
     * the authorization is added to the headers.
     */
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


    /**
     * Lists the departments of one organisation. The orgId goes into the headers, and every
     * caller-supplied option becomes a query parameter.
     */
    fun listAllDepartments(
            callback: ZDCallback,
            orgId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            // Copies the options into a new map, so the map handed to Retrofit is never the
            // caller's own object, and a null input becomes an empty query.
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


    /**
     * Takes no ID argument of its own. Whatever selects the departments has to arrive in
     * optionalParam, which is copied and sent as the query map exactly as in listAllDepartments.
     */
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


    /**
     * A single department lookup: departmentId goes into the path, and no query options are
     * accepted.
     */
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


    /**
     * Same copy-then-send pattern as listAllDepartments, with an agent list as the response model.
     */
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


    /**
     * Unlike the list calls, optionalParam is passed through without copying, so the caller's own
     * map object reaches the network call; null becomes a new empty map.
     */
    fun getAgent(
            callback: ZDCallback,
            orgId: String,
            agentId: String,
            optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) {
            val map = HashMap<String, Any>()
            map.addHeaderParams(it, orgId)
            getNetworkInterface().getAgent(
                agentId,
                optionalParam?:HashMap(),
                map
            )
                .enqueue(callback as Callback<ZDAgentDetail>)
        }
    }


    /**
     * Fetches the agent tied to the current token, so no agent ID is given. The options go through
     * uncopied, as in getAgent.
     */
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

    /**
     * Lists the threads of one ticket: ticketId is the path value, and the options are copied into
     * the query map.
     */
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

    /**
     * Fetches one thread of a ticket by its ticket and thread IDs, with a header map as the only
     * other argument to the request.
     */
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
            // optionalParams is used only by getFeatureFlags together with the header map. It is
            // not passed to the request, so no query options are sent from it. When it is null,
            // this step is skipped.
            optionalParams?.getFeatureFlags(map)
            getNetworkInterface().getThread(
                ticketId,
                threadId,
                map
            )
                .enqueue(callback as Callback<ZDThreadDetail>)
        }
    }



    /**
     * Builds an email reply body. The caller's options can override the defaults and the content,
     * but the from and to arguments are applied last whenever the final channel is EMAIL.
     */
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
            // The defaults are the EMAIL channel and the plainText content type. Both can be
            // replaced by optionalParams, because putAll runs after them.
            val paramMap = hashMapOf<String, Any>(
                "channel" to "EMAIL",
                "contentType" to "plainText"
            ).apply {
                // content is put before putAll, so an optionalParams entry named content replaces
                // the content argument.
                put("content", content)
                putAll(
                    optionalParams?:HashMap()
                )
                // The channel is checked after the merge. Example: options {channel=FACEBOOK}
                // leave the channel as FACEBOOK, and no fromEmailAddress or to is added. With no
                // channel option the channel stays EMAIL, and from and to overwrite any options
                // with the same names.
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

    /**
     * Creates an email draft. Unlike sendEmailReply it takes no from, to or content arguments, so
     * all of those must come from optionalParams.
     */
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
                // Put after the merge, so the channel is EMAIL whatever optionalParams says, while
                // the plainText contentType can still be overridden.
                put("channel", "EMAIL")
            }
            // Uses draftReply, the same interface call that the Facebook and forum drafts use; the
            // channel value differs between them.
            getNetworkInterface().draftReply(
                ticketId,
                map,
                paramMap
            )
                .enqueue(callback as Callback<ZDThreadDetail>)
        }
    }

    // Each method wraps a network call in an OAuth token check.
    fun sendReplyViaIntegratedCustomChannels(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        // Calls addHeaderParams in plain function form, with the map as the first argument. From
        // here on the callback is enqueued without a cast to a typed Callback.
        oAuthTokenCheck(callback) { oauthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            // The options go to the request uncopied, with null becoming an empty map. No channel
            // or content is added by this method.
            getNetworkInterface().sendReplyViaIntegratedCustomChannels(ticketId, headerMap, optionalParams ?: HashMap())
                    .enqueue(callback)
        }
    }

    // Sets the channel on the caller's map (or a new one) and sends it as the draft body.
    fun draftFacebookReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        // Creates a draft whose channel is fixed to FACEBOOK.
        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            // When the caller passes a map, that same map is used and gets the channel written
            // into it, so the caller sees channel=FACEBOOK afterwards. Only a null input gets a
            // fresh map.
            val requestData = optionalParams ?: HashMap()
            // Written after the map is chosen, so any channel the caller supplied is replaced.
            requestData["channel"] = "FACEBOOK"
            getNetworkInterface().draftReply(ticketId, headerMap, requestData)
                .enqueue(callback)
        }
    }

    /**
     * Forum counterpart of draftFacebookReply, sharing the same draftReply request.
     */
    fun draftForumReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            val requestData = optionalParams ?: HashMap()
            // Overwrites any caller channel with FORUMS, writing into the caller's map when one
            // was given, just as draftFacebookReply does.
            requestData["channel"] = "FORUMS"
            getNetworkInterface().draftReply(ticketId, headerMap, requestData)
                .enqueue(callback)
        }
    }

    /**
     * Updates an existing draft thread. ticketId and threadId identify it, and the options are the
     * whole body, with no channel forced.
     */
    fun updateDraft(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) { oauthToken ->
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oauthToken, orgId)
            getNetworkInterface().updateDraft(ticketId, threadId, headerMap, optionalParams ?: HashMap())
                .enqueue(callback)
        }
    }


    /**
     * Removes one attachment from a thread, addressed by the ticket, thread and attachment IDs,
     * with headers only.
     */
    fun deleteThreadAttachment(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, attachmentId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            getNetworkInterface().deleteThreadAttachment(ticketId, threadId, attachmentId, headerMap)
                    .enqueue(callback)
        }

    }


    /**
     * Lists the conversation of a ticket. The options feed both a header helper and the query.
     */
    fun getAllConversation(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            // The options map is handed to skipPlainTextConversion with the header map before it
            // is copied, so one key can shape both the headers and the query. This step is skipped
            // when the map is null.
            optionalParams?.skipPlainTextConversion(headerMap)
            val queryParams = HashMap<String, Any>()
            // Copied after the header step, so the query carries every option the caller gave,
            // including any key that was also used for the headers.
            queryParams.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getAllConversation(ticketId, queryParams, headerMap)
                    .enqueue(callback)
        }
    }

    /**
     * Same shape as getAllConversation, except that the header step is getFeatureFlags instead of
     * skipPlainTextConversion.
     */
    fun getLatestThread(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, oAuthToken, orgId)
            optionalParams?.getFeatureFlags(headerMap)
            val queryParams = HashMap<String, Any>()
            queryParams.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getLatestThread(ticketId, queryParams, headerMap)
                    .enqueue(callback)
        }
    }

    /**
     * Sends a forum reply whose channel is chosen by the caller, unlike the draft methods, which
     * fix it.
     */
    fun sendForumReply(
            callback: ZDCallback,
            orgId: String,
            ticketId: String,
            channel: String,
            content: String,
            optionalParams: HashMap<String, Any>?
    ) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            val reqData = HashMap<String, Any>()
            // channel and content are written before the options, so optionalParams keys with the
            // same names replace these two arguments.
            reqData["channel"] = channel
            reqData["content"] = content
            reqData.putAll(optionalParams ?: HashMap())
            getNetworkInterface().sendForumReply(ticketId, headerParams, reqData)
                    .enqueue(callback)
        }
    }

    /**
     * The target comes from action.href, so the draft that is deleted is whatever URL the action
     * object carries. No ticket or thread ID is taken.
     */
    fun deleteDraft(callback: ZDCallback, orgId: String, action: ZDThreadAction) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().deleteDraft(action.href, headerParams)
                    .enqueue(callback)
        }
    }

    /**
     * Like deleteDraft, it addresses the request by the URL in action.href and sends headers only.
     */
    fun sendDraft(callback: ZDCallback, orgId: String, action: ZDThreadAction) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().sendDraft(action.href, headerParams)
                    .enqueue(callback)
        }
    }

    /**
     * Sends a draft thread for review, addressed by the ticket and thread IDs, with no body.
     */
    fun sendForReview(callback: ZDCallback, orgId: String, ticketId: String, threadId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().sendForReview(ticketId, threadId, headerParams)
                    .enqueue(callback)
        }
    }


    /**
     * Lists accounts; the copied options form the whole query.
     */
    fun listAllAccounts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            val queryParams = HashMap<String, Any>()
            queryParams.putAll(optionalParam ?: HashMap())
            getNetworkInterface().listAllAccounts(queryParams, headerParams)
                    .enqueue(callback)
        }
    }

    /**
     * Fetches a single account by ID, with headers only.
     */
    fun getAccount(callback: ZDCallback, orgId: String, accountId: String) {

        oAuthTokenCheck(callback) { oAuthToken ->

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, oAuthToken, orgId)
            getNetworkInterface().getAccount(accountId, headerParams)
                    .enqueue(callback)
        }
    }

    /*
    * Sends requests to the Desk remote API.
    * Each request method checks the OAuth token, then calls the network interface with the prepared parameters.
    */
    fun createAccount(callback: ZDCallback, orgId: String,
                      accountName: String, optionalParam: HashMap<String, Any>?) {

        // accountName is put before the options, so an accountName inside optionalParam takes
        // precedence over the argument.
        oAuthTokenCheck(callback) {

            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params["accountName"] = accountName
            params.putAll(optionalParam ?: HashMap())

            getNetworkInterface().createAccount(headerParams, params).enqueue(callback)
        }
    }

    /**
     * optionalParam is non-null here and is sent as the body without copying.
     */
    fun updateAccount(callback: ZDCallback, orgId: String,
                      accountId: String, optionalParam: HashMap<String, Any>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            getNetworkInterface().updateAccount(accountId, headerParams, optionalParam).enqueue(callback)
        }
    }

    /**
     * Lists the tickets linked to one account: accountId is the path value, and the copied options
     * form the query.
     */
    fun getTicketsByAccount(callback: ZDCallback, orgId: String,
                            accountId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().getTicketsByAccount(accountId, params, headerParams).enqueue(callback)
        }
    }

    /**
     * Lists the attachments of one account, with the same copy-then-send pattern.
     */
    fun listAllAccountAttachments(callback: ZDCallback, orgId: String,
                                  accountId: String, optionalParam: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParam ?: HashMap())

            getNetworkInterface().listAllAccountAttachments(accountId, params, headerParams).enqueue(callback)
        }
    }

    fun createAccountAttachment(callback: ZDCallback, orgId: String,
                                accountId: String, file: File) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            // The existence check runs inside the token check, so a missing file still goes
            // through oAuthTokenCheck first. It is then reported through callback.onFailure
            // instead of being thrown.
            if (file.exists()) {
                // guessContentTypeFromName maps the file name's extension to a MIME type and
                // returns null for an unknown one. In that case no MediaType is parsed, and the
                // null goes to RequestBody.create as a missing media type.
                val requestFile = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.let { MediaType.parse(it) }, file)
                // The multipart part is named file and carries the file's own name as its file
                // name.
                val body = MultipartBody.Part.createFormData("file", file.getName(), requestFile)

                getNetworkInterface().createAccountAttachment(accountId, body, headerParams).enqueue(callback)
            } else {
                // No Call exists on this path, so the first argument is null. The error carries
                // code 1000 and the same text for message and detail, so callers of onFailure must
                // handle a null call.
                callback.onFailure(null, ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
            }
        }
    }

    /**
     * Deletes one account attachment by the account and attachment IDs.
     */
    fun deleteAccountAttachment(callback: ZDCallback, orgId: String,
                                accountId: String, attachmentId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            getNetworkInterface().deleteAccountAttachment(accountId, attachmentId, headerParams).enqueue(callback)
        }
    }

    /**
     * Searches across modules. Order matters: the module and then the search string are added, and
     * after that optionalParams can replace either key.
     */
    fun searchAcrossEntities(callback: ZDCallback, orgId: String,
                             searchString: String, module: String?, optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            // Inside this let, it is the options map, shadowing the token. The options are only
            // handed to getFeatureFlags here; they are copied into params further down.
            optionalParams?.let {
                getFeatureFlags(it, headerParams)
            }

            val params = HashMap<String, Any>()

            // module is optional. When it is null this step adds no module key, though
            // optionalParams could still supply one.
            module?.let {
                addModule(params, module)
            }
            addSearchString(params, searchString)
            // Merged last, so an option that uses the same key that addModule or addSearchString
            // wrote wins over the method arguments.
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().searchAcrossEntities(params, headerParams).enqueue(callback)
        }
    }

    /**
     * Searches tickets with the copied options as the whole query. There is no search string
     * argument, unlike searchAcrossEntities.
     */
    fun searchTickets(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchTickets(params, headerParams).enqueue(callback)
        }
    }

    /**
     * Same copy pattern, for the secondary contact permission request.
     */
    fun secondaryContactsPermission(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().secondaryContactsPermission(params, headerParams).enqueue(callback)
        }
    }

    /**
     * Account search; every criterion has to come in through the options.
     */
    fun searchAccounts(callback: ZDCallback, orgId: String,
                      optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchAccounts(params, headerParams).enqueue(callback)
        }
    }

    /**
     * Contact search, built the same way as searchAccounts.
     */
    fun searchContacts(callback: ZDCallback, orgId: String,
                       optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchContacts(params, headerParams).enqueue(callback)
        }
    }

    /**
     * Task search, built the same way as searchAccounts.
     */
    fun searchTasks(callback: ZDCallback, orgId: String,
                    optionalParams: HashMap<String, Any>?) {

        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)

            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())

            getNetworkInterface().searchTasks(params, headerParams).enqueue(callback)
        }
    }

    fun getAllTickets(callback: ZDCallback, orgId: String,
                    optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            addHeaderParams(headerParams, it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            // Runs on params, the copy, after the merge, so the feature-flag step sees the same
            // values that go out as the query. With null options it receives an empty map.
            getFeatureFlags(params, headerParams)

            getNetworkInterface().getAllTickets(params, headerParams).enqueue(callback)
        }
    }

    /**
    * Ticket operations: fetching, creating, updating, merging, moving, splitting
    * and commenting on tickets. Each one passes its request through the OAuth
    * token check and then enqueues the call on the network interface.
    */
    fun getMostThreadedTickets(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            // Named arguments call the same helper that other methods use in extension form,
            // passing the token and then the orgId.
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            // As in getAllTickets, the feature flags are derived from the merged copy rather than
            // from the caller's map.
            getFeatureFlags(params, headerMap)
            getNetworkInterface().getMostThreadedTickets(params, headerMap).enqueue(callback)
        }
    }

    fun getTicketDetail(callback: ZDCallback, orgId: String, ticketId: String, params: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // params reaches the request as given, not copied. When it is null, a new empty map is
            // sent and the feature-flag step is skipped.
            params?.apply { getFeatureFlags(this, headerMap) }
            getNetworkInterface().getTicketDetail(ticketId, params ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    /**
     * Batch request: the copied options are the whole body, with no fixed keys, so the batch
     * contents are entirely the caller's.
     */
    fun batchCall(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().batchCall(params, headerMap).enqueue(callback)
        }
    }

    fun createTicket(callback: ZDCallback, orgId: String, departmentId: String, contactId: String, subject: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            // addDepartment writes the department into the body before contactId and subject. All
            // three can be replaced by keys of the same names in optionalParams, which is merged
            // next.
            addDepartment(params, departmentId)
            params["contactId"] = contactId
            params["subject"] = subject
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().createTicket(params, headerMap).enqueue(callback)
        }
    }

    fun updateTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // The options are both the input to the feature-flag step and the body. They are
            // passed uncopied, and null sends an empty body.
            optionalParams?.apply { getFeatureFlags(this, headerMap) }
            getNetworkInterface().updateTicket(ticketId, optionalParams ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    fun mergeTwoTickets(callback: ZDCallback, orgId: String, ticketId: String, ticketIdsToBeMerged: ArrayList<String>, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            // The list to merge is stored under ids before the options, so an ids option replaces
            // it. ticketId is the target in the path.
            params["ids"] = ticketIdsToBeMerged
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().mergeTwoTickets(ticketId,params, headerMap).enqueue(callback)
        }
    }

    fun moveTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // The move details come only from optionalParams, which is sent uncopied.
            getNetworkInterface().moveTicket(ticketId, optionalParams ?: hashMapOf(), headerMap).enqueue(callback)
        }
    }

    fun splitTicket(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // Splits the ticket at threadId; there is no body and there are no options.
            getNetworkInterface().splitTicket(ticketId, threadId, headerMap).enqueue(callback)
        }
    }

    /**
     * Bulk field update. No ticket IDs are taken as arguments, so any selection of tickets has to
     * arrive in optionalParams.
     */
    fun updateManyTickets(callback: ZDCallback, orgId: String, fieldName: String, fieldValue: String, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            val params = HashMap<String, Any>()
            // fieldName and fieldValue go in before the options, so options with those keys
            // override the two arguments.
            params["fieldName"] = fieldName
            params["fieldValue"] = fieldValue
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().updateManyTickets(params, headerMap).enqueue(callback)
        }
    }

    fun createTicketComment(callback: ZDCallback, orgId: String, ticketId: String, comment: String, attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            // The options feed skipPlainTextConversion for the headers and are also merged into
            // the body below, so the same keys travel in both places.
            optionalParams?.apply { skipPlainTextConversion(this, headerMap) }
            val params = hashMapOf<String, Any>("content" to comment)
            // addAttachments runs only for a non-null list, and before the merge, so an option
            // with the same key would replace what it wrote.
            attachmentIds?.apply { params.addAttachments(this) }
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().createTicketComment(ticketId, params, headerMap).enqueue(callback)
        }
    }

    /**
     * Builds the body the same way as createTicketComment, addressed by ticketId and commentId.
     */
    fun updateTicketComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String, comment: String, attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            optionalParams?.apply { skipPlainTextConversion(this, headerMap) }
            val params = hashMapOf<String, Any>("content" to comment)
            attachmentIds?.apply { params.addAttachments(this) }
            optionalParams?.let {operationalParam -> params.putAll(operationalParam) }
            getNetworkInterface().updateTicketComment(ticketId, commentId, params, headerMap).enqueue(callback)
        }
    }

    /**
     * Deletes one comment, with headers only.
     */
    fun deleteTicketComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String, ) {
        oAuthTokenCheck(callback){
            val headerMap = HashMap<String, Any>()
            addHeaderParams(headerMap, accessToken = it, orgId = orgId)
            getNetworkInterface().deleteTicketComment(ticketId, commentId, headerMap).enqueue(callback)
        }
    }

    fun getTicketComment(callback: ZDCallback, orgId:String, ticketId:String, commentId:String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // The options are given to the header helper when present, and are also sent uncopied
            // as the query, with null becoming empty.
            if(optionalParams!=null){
                optionalParams.skipPlainTextConversion(headers)
            }
            getNetworkInterface().getTicketComment(ticketId, commentId, optionalParams
                    ?: HashMap(), headers)
                    .enqueue(callback)
        }
    }

    fun getTicketCommentsList(callback: ZDCallback, orgId:String, ticketId:String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // Both header helpers run on the same options map, feature flags first and then
            // skipPlainTextConversion; each is skipped when the map is null.
            if(optionalParams!=null){
                optionalParams.getFeatureFlags(headers)
            }
            if(optionalParams!=null){
                optionalParams.skipPlainTextConversion(headers)
            }
            // The query is a copy taken after both header steps.
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTicketCommentsList(ticketId, params, headers)
                    .enqueue(callback)
        }
    }

    /**
     * Lists ticket templates, with the copied options as the query.
     */
    fun getTicketTemplateList(callback: ZDCallback, orgId:String, optionalParams:HashMap<String, Any>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTicketTemplateList(params, headers)
                    .enqueue(callback)
        }
    }

    /**
     * templateId is the last parameter here, after the options, while most methods put the ID
     * before them.
     */
    fun getTemplateDetail(callback: ZDCallback, orgId:String, optionalParams:HashMap<String, Any>?, templateId:String){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().getTemplateDetail(templateId, params, headers)
                    .enqueue(callback)
        }
    }

    /**
     * The options are typed with String values but are copied into an Any-valued map, which putAll
     * accepts because String is a subtype of Any.
     */
    fun listAllAttachments(callback: ZDCallback, orgId:String, ticketId:String, optionalParams:HashMap<String, String>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().listAllAttachments(ticketId, params, headers)
                    .enqueue(callback)
        }
    }

    /**
     * Uploads a ticket attachment; isPublic travels in a separate parameter map next to the
     * multipart part.
     */
    fun createAttachment(callback: ZDCallback, orgId:String, ticketId:String, isPublic:Boolean, file:File){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params = HashMap<String, Any>()
            // Set before the existence check, but used only when the file exists.
            params["isPublic"] = isPublic
            if (file.exists()) {
                // Same MIME guess as the account upload: an unrecognised extension leaves the
                // media type null.
                val requestFile = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.let { MediaType.parse(it) }, file)
                val body =
                        MultipartBody.Part.createFormData("file", file.name, requestFile)
                getNetworkInterface().createAttachment(ticketId, body, params, headers)
                        .enqueue(callback)
            } else {
                // Same failure path as the account upload: null call and code 1000.
                callback.onFailure(null, ZDBaseException("File Not Exist", 1000, "File Not Exist", null))
            }
        }
    }

    fun updateAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // The body is the options, uncopied; null sends an empty map.
            getNetworkInterface().updateAttachment(ticketId, attachmentId, optionalParams?: HashMap(), headers).enqueue(callback)
        }
    }

    fun deleteAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // Deletes one ticket attachment, with headers only.
            getNetworkInterface().deleteAttachment(ticketId, attachmentId, headers).enqueue(callback)
        }
    }

    fun getTicketTimeEntryList(callback: ZDCallback, orgId: String, ticketId: String, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            val params=HashMap<String, Any>()
            // Lists the time entries of a ticket; the copied options form the query.
            params.putAll(optionalParam?: HashMap())
            getNetworkInterface().getTicketTimeEntryList(ticketId, params, headers).enqueue(callback)
        }
    }

    fun getTicketTimeEntry(callback: ZDCallback, orgId: String, ticketId: String, timeEntryId:String, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){
            val headers=HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // Fetches a single time entry, with the options passed uncopied.
            getNetworkInterface().getTicketTimeEntry(ticketId, timeEntryId, optionalParam?: HashMap(), headers).enqueue(callback)
        }
    }

    fun addNewTicketTimeEntry(callback: ZDCallback, orgId:String, ticketId:String, requestChargeType:String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(it, orgId)
            // The feature flags are derived from the raw options before the copy, and only when
            // the options are not null.
            if(optionalParams!=null){
                optionalParams.getFeatureFlags(headers)
            }
            val params=HashMap<String, Any>()
            // Written before the merge, so an option with the requestChargeType key overrides the
            // argument.
            params["requestChargeType"]=requestChargeType
            params.putAll(optionalParams ?: HashMap())
            getNetworkInterface().addNewTicketTimeEntry(ticketId, params, headers)
                    .enqueue(callback)
        }
    }

    // Ticket time entry, ticket tag, tag search and contact requests, each run after an OAuth token check.
    fun updateTicketTimeEntry(callback: ZDCallback, orgId:String, ticketId: String, timeEntryId: String,
                              optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        // This group builds a HashMap with nullable values for the headers, unlike the maps
        // elsewhere. Each function returns whatever oAuthTokenCheck returns, because its body is
        // an expression.
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val networkInterface = getNetworkInterface()
        // Named arguments make the body and header maps explicit; the options are the body,
        // uncopied, with null becoming empty.
        networkInterface.updateTicketTimeEntry(ticketId,timeEntryId, bodyParams = optionalParams ?: HashMap(), headerParams = headerParams).enqueue(callback)
    }

    fun deleteTicketTimeEntry(callback: ZDCallback,orgId:String,ticketId: String,timeEntryId: String) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        // Deletes one time entry, with headers only.
        getNetworkInterface().deleteTicketTimeEntry(ticketId,timeEntryId, headerParams).enqueue(callback)
    }

    fun getListTicketTags(callback: ZDCallback,orgId:String,
                          optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        // Lists ticket tags; the query is a copy of the options.
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().getListTicketTags(queryParams,headerParams).enqueue(callback)
    }

    fun searchTags(callback: ZDCallback, orgId:String,
                   optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        // There is no search argument, so the search terms have to be among the copied options.
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().searchTags(queryParams,headerParams).enqueue(callback)
    }

    fun getListTicketsByTag(callback: ZDCallback, orgId:String, tagId: String,
                            optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        // Lists the tickets that carry tagId, with the same copy pattern.
        getNetworkInterface().getListTicketsByTag(tagId,queryParams,headerParams).enqueue(callback)
    }

    fun associateTag(callback: ZDCallback, orgId:String, ticketId: String,
                     optionalParams: HashMap<String, Any>) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        // The non-null options are sent uncopied as the data for associating tags with the ticket.
        getNetworkInterface().associateTag(ticketId,optionalParams,headerParams).enqueue(callback)
    }

    fun dissociateTag(callback: ZDCallback, orgId:String, ticketId: String,
                      optionalParams: HashMap<String, Any>) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        // Same as associateTag, but sent to the dissociate request.
        getNetworkInterface().dissociateTag(ticketId,optionalParams,headerParams).enqueue(callback)
    }

    fun getListTagsInTicket(callback: ZDCallback, orgId:String, ticketId: String,
                            optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        // Lists the tags of one ticket; the copied options form the query.
        getNetworkInterface().getListTagsInTicket(ticketId, queryParams, headerParams).enqueue(callback)
    }

    fun getListRecentTicketTags(callback: ZDCallback, orgId:String,
                                optionalParams: HashMap<String, Any>?) =  oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        // Lists recent tags, with the same copy pattern.
        getNetworkInterface().getListRecentTicketTags(queryParams,headerParams).enqueue(callback)
    }

    fun updateRecentTags(callback: ZDCallback, orgId:String, tagId: String,
                         optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        // tagId is the path value; the options are copied and sent alongside it.
        getNetworkInterface().updateRecentTags(tagId, queryParams,headerParams).enqueue(callback)
    }

    fun getAllContacts(callback: ZDCallback, orgId: String,
                       optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())

        // Lists contacts; the query is the copy of the options.
        getNetworkInterface().getAllContacts(queryParams,headerParams).enqueue(callback)
    }

    fun getContact(callback: ZDCallback, orgId:String, contactId: String,
                   optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        // Fetches a single contact, with the options uncopied and null becoming empty.
        getNetworkInterface().getContact(contactId,optionalParams?:HashMap(),headerParams).enqueue(callback)
    }

    fun createContact(callback: ZDCallback, orgId: String, lastName: String,
                      optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        val bodyParams = HashMap<String, Any>()
        // lastName goes in before the options, so an option with the lastName key overrides the
        // argument.
        bodyParams["lastName"] = lastName
        bodyParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().createContact(bodyParams,headerParams).enqueue(callback)
    }

    fun updateContact(callback: ZDCallback, orgId:String, contactId: String,
                      optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        // The options are the update body, uncopied.
        getNetworkInterface().updateContact(contactId,optionalParams?:HashMap(),headerParams).enqueue(callback)
    }

    fun updatePortalUser(
        callback: ZDCallback,
        orgId: String,
        userId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // Uses a named token parameter in the lambda, and casts the callback to the
            // portal-user Callback type.
            getNetworkInterface().updatePortalUser(userId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDPortalUsers>)
        }
    }

    fun listAllContactAttachments(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // Copies the options into a fresh map before sending, as the other list calls do.
            queryParams.putAll(optionalParam ?: hashMapOf())

            getNetworkInterface().listAllContactAttachments(contactId, queryParams, headers)
                .enqueue(callback as Callback<ZDAttachmentsList>)

        }

    }

    fun createContactAttachment(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        file: File
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // Same existence check as the other uploads, here with the callback cast to the
            // attachment Callback type.
            if (file.exists()) {
                val imageBody = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.let { MediaType.parse(it) }, file)
                val uploadfile = MultipartBody.Part.createFormData("file", file.name, imageBody)
                getNetworkInterface().createContactAttachment(contactId, uploadfile, headers)
                    .enqueue(callback as Callback<ZDAttachment>)
            } else {
                // Reports the missing file with a null call and code 1000, the same way as the
                // ticket and account uploads.
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "File Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }
        }
    }

    fun deleteContactAttachment(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // The delete has no response body, so the callback is cast to Callback<Void>.
            getNetworkInterface().deleteContactAttachment(contactId, attachmentId, headers)
                .enqueue(callback as Callback<Void>)
        }
    }

    fun listAllTasks(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {

        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // Lists tasks, with the copied options as the query.
            queryParams.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().listAllTasks(queryParams, headers).enqueue(callback as Callback<ZDTaskList>)
        }

    }

    fun getTask(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // Fetches a single task, with the options uncopied.
            getNetworkInterface().getTask(taskId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }


    fun createTask(
        callback: ZDCallback,
        orgId: String,
        departmentId: String,
        subject: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val bodyValues = hashMapOf<String, Any>()
            // The department and then the subject are written first; optionalParams, merged next,
            // can override either.
            bodyValues.addDepartment(departmentId)
            bodyValues["subject"] = subject
            bodyValues.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().createTask(bodyValues, headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }

    fun updateTask(
        callback: ZDCallback, orgId: String,
        taskId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback) { oauth ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(oauth, orgId)
            // The options are the update body, uncopied.
            getNetworkInterface().updateTask(taskId, optionalParams
                ?: hashMapOf(), headers).enqueue(callback as Callback<ZDTasksDetail>)
        }
    }

    fun getTicketTasksList(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // Lists the tasks of one ticket; the copied options form the query.
            queryParams.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().getTicketTasksList(ticketId, queryParams, headers)
                .enqueue(callback as Callback<ZDTaskList>)
        }
    }

    fun listAllTaskAttachments(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            val queryParams = hashMapOf<String, Any>()
            // Lists task attachments, with the same copy pattern.
            queryParams.putAll(optionalParams ?: hashMapOf())

            getNetworkInterface().listAllTaskAttachments(taskId, queryParams, headers)
                .enqueue(callback as Callback<ZDAttachmentsList>)

        }

    }

    fun createTaskAttachment(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        file: File
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            // Same upload steps as the contact attachment, addressed by taskId.
            if (file.exists()) {
                val imageBody = RequestBody.create(URLConnection.guessContentTypeFromName(file.name)?.let { MediaType.parse(it) }, file)
                val uploadfile = MultipartBody.Part.createFormData("file", file.name, imageBody)
                getNetworkInterface().createTaskAttachment(taskId, uploadfile, headers)
                    .enqueue(callback as Callback<ZDAttachment>)
            } else {
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "File Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }
        }
    }

    fun deleteTaskAttachment(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        attachmentId: String,
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)

            // Another delete with no response body, so the callback is cast to Callback<Void>.
            getNetworkInterface().deleteTaskAttachment(taskId, attachmentId, headers)
                .enqueue(callback as Callback<Void>)

        }
    }

    fun uploadFile(
        callback: ZDCallback,
        orgId: String,
        file: File,
        listener: ZDProgressRequestBody.UploadCallbacks
    ) {
        oAuthTokenCheck(callback) { token ->
            val headers = hashMapOf<String, Any>()
            headers.addHeaderParams(token, orgId)
            if (file.exists()) {
                // Any Exception thrown while building the body or enqueuing the call goes to
                // onFailure with a null call instead of propagating to the caller.
                try {
                    // The body is a ZDProgressRequestBody that receives both the file and the
                    // listener, instead of the plain RequestBody used by the other uploads.
                    val requestFile = ZDProgressRequestBody(file, listener)
                    val body = MultipartBody.Part.createFormData("file", file.name, requestFile)

                    getNetworkInterface().uploadFile(body, headers).enqueue(callback as Callback<ZDAttachment>)
                } catch (ex: Exception) {
                    callback.onFailure(null, ex)
                }
            } else {
                // A missing file is reported with code 1000, as in the other uploads.
                callback.onFailure(
                    null,
                    ZDBaseException(
                        "file Not Exist",
                        1000,
                        "File Not Exist",
                        null
                    )
                )
            }

        }
    }

    /*
    * Remote calls that attach the OAuth token and organisation header and the
    * optional parameters to a request, covering mail reply addresses, views,
    * tickets, contacts, accounts and contracts.
    */
    fun getMailReplyList(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {

        // The return type is Unit, so returning oAuthTokenCheck's result means that call returns
        // Unit as well.
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            // The feature flags are derived from the merged copy, after putAll.
            params.getFeatureFlags(headerParams)
            getNetworkInterface().getMailReplyList(params, headerParams).enqueue(callback)
        }
    }

    fun listAllView(callback: ZDCallback, orgId: String, module: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParam = hashMapOf<String, Any>()
            headerParam.addHeaderParams(oauthToken, orgId)
            optionalParams?.getFeatureFlags(headerParam)

            val requestParam = hashMapOf<String, Any>()
            // module is written before the merge, so an option with the module key overrides the
            // argument.
            requestParam["module"] = module
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().listAllView(requestParam, headerParam).enqueue(callback)
        }
    }

    fun markTicketAsSpam(callback: ZDCallback, orgId: String, isSpam: Boolean, ticketIds: List<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            // ids and isSpam go in first, so options with either key replace them.
            params["ids"] = ticketIds
            params["isSpam"] = isSpam
            params.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().markTicketAsSpam(params, headerParams).enqueue(callback)
        }
    }

    fun getTicketsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            // Lists the tickets of one contact; contactId is the path value and the copy of the
            // options is the query.
            getNetworkInterface().getTicketsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getStatisticsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            // Fetches contact statistics, with the same copy pattern.
            getNetworkInterface().getStatisticsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getHelpCenterByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            // Fetches the contact's help centre data, with the same copy pattern.
            getNetworkInterface().getHelpCenterByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun getAccountsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            params.putAll(optionalParams ?: hashMapOf())
            // Lists the accounts of a contact, with the same copy pattern.
            getNetworkInterface().getAccountsByContact(contactId, params, headerParams).enqueue(callback)
        }
    }

    fun deleteContact(callback: ZDCallback, orgId: String, contactIds: List<String>) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestData = hashMapOf<String, Any>()
            // Only the contact IDs are sent, as a list under contactIds; no options are taken.
            requestData["contactIds"] = contactIds
            getNetworkInterface().deleteContact(requestData, headerParams).enqueue(callback)
        }
    }

    fun markContactAsSpam(callback: ZDCallback, orgId: String, isSpam: Boolean, contactIds: List<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParam = hashMapOf<String, Any>()
            requestParam["ids"] = contactIds
            // Same key order as markTicketAsSpam, applied to contacts.
            requestParam["isSpam"] = isSpam
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().markContactAsSpam(requestParam, headerParams).enqueue(callback)
        }
    }

    fun inviteAsEndUser(callback: ZDCallback, orgId: String, contactId: String, helpCenterId: String, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParam = hashMapOf<String, Any>()
            // helpCenterId is written before the merge, so an option with the same key overrides
            // it.
            requestParam["helpCenterId"] = helpCenterId
            requestParam.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().inviteAsEndUser(contactId, requestParam, headerParams).enqueue(callback)
        }
    }

    fun listContactsByIds(callback: ZDCallback, orgId: String, ids: ArrayList<String>, optionalParams: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val requestParams = hashMapOf<String, Any>()
            // Flattens the list to comma-separated text. Example: [1, 2, 3] gives "[1, 2, 3]" from
            // toString; trimming the brackets gives "1, 2, 3", and removing the spaces gives
            // "1,2,3". Spaces inside an ID are removed too.
            requestParams["ids"] = ids.toString().trim('[').trim(']').replace(" ", "")
            requestParams.putAll(optionalParams ?: hashMapOf())
            getNetworkInterface().listContactsByIds(requestParams, headerParams).enqueue(callback)
        }
    }

    fun getContract(callback: ZDCallback, orgId: String, contractId: String) {
        return oAuthTokenCheck(callback) { oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)
            // Fetches a single contract, with headers only.
            getNetworkInterface().getContract(contractId, headerParams).enqueue(callback)
        }
    }

    fun listAllContracts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        return oAuthTokenCheck(callback) {oauthToken ->
            val headerParams = hashMapOf<String, Any>()
            headerParams.addHeaderParams(oauthToken, orgId)

            val params = hashMapOf<String, Any>()
            // Lists contracts, with the copied options as the query.
            params.putAll(optionalParam ?: hashMapOf())

            getNetworkInterface().listAllContracts(params, headerParams).enqueue(callback)
        }
    }

    // Remote calls that fetch and update profiles, layouts, agent signatures, ticket counts and attachments.
    fun getProfileInfo(callback: ZDCallback) {
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            // Only the authorization is added, with no orgId. The request goes to an absolute
            // endpoint derived from the SDK base URL.
            headerParams.addAuthorization(accessToken)
            // Swaps the desk host prefix for the profile one. replace changes every occurrence and
            // leaves the URL unchanged when the prefix is absent. The include list asks for
            // emails, locale and photo in one response.
            val endPoint = ZDeskSdk.getInstance().baseUrl.replace("https://desk", "https://profile") + "/api/v1/user/self/profile?include=emails,locale,photo"
            getNetworkInterface().getProfileInfo(endPoint, headerParams).enqueue(callback)
        }
    }

    fun downloadProfilePicture(callback: ZDCallback, emailId: String) {

        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addAuthorization(accessToken)
            val queryParams = hashMapOf<String, Any>("photo_size" to "original")
            // emailId is placed into the path as given, with no encoding step here. The host swap
            // is the same as in getProfileInfo.
            val endPoint = ZDeskSdk.getInstance().baseUrl.replace("https://desk", "https://profile") + "/api/v1/user/$emailId/photo"

            getNetworkInterface().downloadProfilePicture(endPoint, queryParams,headerParams).enqueue(callback)
        }

    }

    fun getMyForm(callback: ZDCallback, orgId: String, layoutId: String?, module: String?, optionalParam: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            optionalParam?.getFeatureFlags(headerMap)
            val queryParams : HashMap<String, Any >  = HashMap()
            // layoutId takes precedence. Example: with layoutId set, only layoutId is queried and
            // the options feed only the feature flags. With layoutId null and module set, module
            // plus the options are queried. With both null, the query is empty.
            if(layoutId != null){
                queryParams["layoutId"] = layoutId
            } else {
                val moduleName = module
                if(moduleName != null){
                    queryParams["module"] = moduleName
                    queryParams.putAll(optionalParam?: HashMap())
                }
            }
            getNetworkInterface().getMyForm(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getLayouts(callback: ZDCallback, orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // module goes in first, so an option with the module key overrides moduleName.
            val queryParams = hashMapOf<String, Any>("module" to moduleName)
            queryParams.putAll(optionalParams?: HashMap())
            getNetworkInterface().getLayouts(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getMyLayouts(callback: ZDCallback, orgId: String, moduleName: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // Same key order as getLayouts, for the caller's own layouts.
            val queryParams = hashMapOf<String, Any>("module" to moduleName)
            queryParams.putAll(optionalParams?: HashMap())
            getNetworkInterface().getMyLayouts(queryParams, headerMap).enqueue(callback)
        }
    }

    fun getSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // Fetches an agent's signatures, with headers only.
            getNetworkInterface().getSignaturesOfAgent(agentId,headerMap).enqueue(callback)
        }
    }

    fun updateSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any> ){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // data is the update body, non-null and uncopied.
            getNetworkInterface().updateSignaturesOfAgent(agentId,data,headerMap).enqueue(callback)
        }
    }

    fun updateCustomizedSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any> ){
        oAuthTokenCheck(callback){ accessToken ->
            val headerMap = HashMap<String, Any>()
            headerMap.addHeaderParams(accessToken, orgId)
            // Same as updateSignaturesOfAgent, sent to the customised-signature request.
            getNetworkInterface().updateCustomizedSignaturesOfAgent(agentId,data,headerMap).enqueue(callback)
        }
    }

    fun downloadAttachment(callback: ZDCallback, orgId: String, attachmentUrl: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken, orgId)
            // attachmentUrl identifies the file to download; the options are passed uncopied.
            getNetworkInterface().downloadAttachment(attachmentUrl,optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getTicketCount(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            // Fetches the ticket count; the options are passed uncopied, with null becoming empty.
            getNetworkInterface().getTicketCount(optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getTicketCountByField(callback: ZDCallback, orgId: String, field: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            // field is written before the merge, so an option with the field key overrides it.
            val queryParams = hashMapOf<String, Any>("field" to field)
            queryParams.putAll(optionalParams?: HashMap())
            getNetworkInterface().getTicketCountByField(queryParams,headerParams).enqueue(callback)
        }
    }

    fun getProfileList(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            // Lists profiles, with the options uncopied.
            getNetworkInterface().getProfileList(optionalParams?: HashMap(),headerParams).enqueue(callback)
        }
    }

    fun getProfile(callback: ZDCallback, orgId: String, profileId: String){
        oAuthTokenCheck(callback){ accessToken ->
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(accessToken,orgId)
            // Fetches a single profile by ID, with headers only.
            getNetworkInterface().getProfile(profileId,headerParams).enqueue(callback)
        }
    }

    /**
    * Remote calls that fetch or change profiles, tickets, resolutions, teams, roles,
    * mail settings and data sharing rules, each run after an OAuth token check.
    */
    fun getMyProfileDetail(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Fetches the caller's own profile detail; the headers are the only input.
        getNetworkInterface().getMyProfileDetail(map).enqueue(callback)
    }
    fun getResolution(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Reads the resolution of one ticket.
        getNetworkInterface().getResolution(ticketId, map).enqueue(callback)
    }
    fun updateTicketResolution(callback: ZDCallback, orgId: String, ticketId: String, optionalParams : HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // The options are the resolution body, uncopied.
        getNetworkInterface().updateTicketResolution(ticketId, map, optionalParams ?: HashMap()).enqueue(callback)
    }
    fun deleteTicketResolution(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Deletes a ticket's resolution, with headers only.
        getNetworkInterface().deleteTicketResolution(ticketId, map).enqueue(callback)
    }

    fun markTicketAsRead(callback: ZDCallback, orgId: String, ticketId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Marks one ticket as read, with headers only.
        getNetworkInterface().markTicketAsRead(ticketId, map).enqueue(callback)
    }
    @Suppress("UNCHECKED_CAST")
    fun moveTicketsToTrash(callback: ZDCallback, orgId: String, ticketIds: List<String>) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // hashMapOf infers a map of lists, and the suppressed unchecked cast lets it pass as
        // HashMap<String, Any>; the IDs go under entityIds.
        getNetworkInterface().moveTicketsToTrash(hashMapOf("entityIds" to ticketIds) as HashMap<String, Any>, map).enqueue(callback)
    }
    @Suppress("UNCHECKED_CAST")
    fun closeTickets(callback: ZDCallback, orgId: String, ticketIds: List<String>) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Same cast pattern as moveTicketsToTrash, with the IDs under ids.
        getNetworkInterface().closeTickets(hashMapOf("ids" to ticketIds) as HashMap<String, Any>, map).enqueue(callback)
    }
    fun listTeamsInDepartment(callback: ZDCallback, orgId: String, departmentId: String, optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // departmentId is the path value; the options are passed uncopied.
        getNetworkInterface().listTeamsInDepartment(departmentId, optionalParams?: HashMap(), map).enqueue(callback)
    }
    fun getTeamDetail(callback: ZDCallback, orgId: String, teamId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Fetches a single team, with headers only.
        getNetworkInterface().getTeamDetail(teamId, map).enqueue(callback)
    }
    fun listDepartmentLevelMailConfiguration(callback: ZDCallback, orgId: String, departmentId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Lists the mail configuration for one department.
        getNetworkInterface().listDepartmentLevelMailConfiguration(departmentId, map).enqueue(callback)
    }
    fun listOrganizationLevelMailConfiguration(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Lists the mail configuration at organisation level, with headers only.
        getNetworkInterface().listOrganizationLevelMailConfiguration(map).enqueue(callback)
    }
    fun getReplyHappiness(callback: ZDCallback, orgId: String, departmentId: String) = oAuthTokenCheck(callback) {
        val departmentMap = HashMap<String, Any>()
        // addDepartment writes into a separate map that is sent next to the headers, rather than
        // into the header map.
        addDepartment(departmentMap, departmentId)
        val headerMap = HashMap<String, Any>()
        addHeaderParams(headerMap, it, orgId)
        getNetworkInterface().getReplyHappiness(departmentMap, headerMap).enqueue(callback)
    }
    fun getDataSharingRules(callback: ZDCallback, orgId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Fetches the data sharing rules, with headers only.
        getNetworkInterface().getDataSharingRules(map).enqueue(callback)
    }

    fun getRoles(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        val hashMap = HashMap<String, Any>()
        // Copies the options into a new map before sending.
        hashMap.putAll(optionalParam ?: HashMap())
        getNetworkInterface().getRoles(hashMap, map).enqueue(callback)
    }
    fun getAgentsOnRoles(callback: ZDCallback, orgId: String, roleId: String) = oAuthTokenCheck(callback) {
        val map = HashMap<String, Any>()
        addHeaderParams(map, it, orgId)
        // Lists the agents assigned to roleId.
        getNetworkInterface().getAgentsOnRoles(roleId, map).enqueue(callback)
    }

    /*
    * Fetches status mappings, preferences, validation rules, layout rules, channels,
    * community topics and categories, reference lists, and ticket followers. Each
    * call checks the OAuth token first, then sends the request through the network
    * interface.
    */
    fun getStatusMappings(callback: ZDCallback, orgId: String, layoutId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Fetches the status mappings of one layout, with headers only.
            getNetworkInterface().getStatusMappings(layoutId, headerParams).enqueue(callback)
        }
    }

    fun getMyPreferences(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Fetches the caller's preferences; there are no parameters besides the headers.
            getNetworkInterface().getMyPreferences(headerParams).enqueue(callback)
        }
    }

    fun getLayoutValidationRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // The options are passed uncopied, with null becoming empty.
            getNetworkInterface().getLayoutValidationRules(layoutId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun getLayoutRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Same shape as getLayoutValidationRules, for layout rules.
            getNetworkInterface().getLayoutRules(layoutId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun getChannels(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Lists channels, with headers only.
            getNetworkInterface().getChannels(headerParams).enqueue(callback)
        }
    }

    fun getCommunityTopic(callback: ZDCallback, orgId: String, topicId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Fetches one community topic by topicId.
            getNetworkInterface().getCommunityTopic(topicId, headerParams).enqueue(callback)
        }
    }

    fun updateCommunityTopic(callback: ZDCallback, orgId: String, topicId: String, optionalParams: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // The options are the update body, uncopied.
            getNetworkInterface().updateCommunityTopic(topicId, optionalParams
                    ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun listAllCountries(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Lists countries, with headers only.
            getNetworkInterface().listAllCountries(headerParams).enqueue(callback)
        }
    }

    fun listAllLanguages(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Lists languages, with headers only.
            getNetworkInterface().listAllLanguages(headerParams).enqueue(callback)
        }
    }

    fun listAllTimeZones(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Lists time zones, with headers only.
            getNetworkInterface().listAllTimeZones(headerParams).enqueue(callback)
        }
    }

    fun listAllCommunityCategories(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Calls the interface method getAllCommunityCategories; the options are passed
            // uncopied.
            getNetworkInterface().getAllCommunityCategories(optionalParam ?: HashMap(), headerParams).enqueue(callback)
        }
    }

    fun addFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // The follower IDs go in a new single-key map under followerIds.
            getNetworkInterface().addFollowers(ticketId, hashMapOf("followerIds" to followerIds), headerParams).enqueue(callback)
        }
    }

    fun removeFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Same body shape as addFollowers, sent to the removal request.
            getNetworkInterface().removeFollowers(ticketId, hashMapOf("followerIds" to followerIds), headerParams).enqueue(callback)
        }
    }

    fun getFollowers(callback: ZDCallback, orgId: String, ticketId: String) {
        oAuthTokenCheck(callback) {
            val headerParams = HashMap<String, Any>()
            headerParams.addHeaderParams(it, orgId)
            // Lists the followers of a ticket, with headers only.
            getNetworkInterface().getFollowers(ticketId, headerParams).enqueue(callback)
        }
    }
}
