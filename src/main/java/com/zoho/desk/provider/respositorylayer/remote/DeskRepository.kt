/*
 * Turns each public method into one network request whose result is delivered to the caller's
 * ZDCallback through enqueue. Every method passes oAuthTokenCheck a piece of work shaped like
 * (token, map) -> Unit: either an inline lambda or an object built from the method's arguments,
 * several of which are the nested action and call classes declared below. Inside that work,
 * addHeaderParams or addAuthorization turns the token, the map and usually the orgId into a header
 * map. The caller's optional parameters are merged with any fixed fields and passed through
 * removeEmptyDepartment, and one ZDNetworkInterface call is enqueued. Every request reaches the
 * service through the synchronized getNetworkInterface, which builds a new service whenever
 * DomainConfig reports a different base URL. Where fixed fields go into a map before the caller's
 * optional parameters, an optional entry with the same key replaces the fixed one.
 */
package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.utils.addAuthorization
import com.zoho.desk.provider.utils.addDepartment
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.getFeatureFlags
import com.zoho.desk.provider.utils.oAuthTokenCheck
import com.zoho.desk.provider.utils.removeEmptyDepartment
import com.zoho.desk.provider.utils.skipPlainTextConversion
import java.io.File
import java.net.URLConnection
import deskconfig.DomainConfig
import com.zoho.desk.provider.utils.addAttachments
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.utils.addModule
import com.zoho.desk.provider.utils.addSearchString
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

// The remote repository: the request methods, the action classes they hand to the token check,
// and the call classes that build each request.
class DeskRepository private constructor() {


    /**
     * Gives access to the single repository and to its URL-checked network interface.
     */
    companion object {
        /**
         * Lazy wrapper around Holder.INSTANCE. Holder is an object and is itself set up on first
         * access, so this property, InstanceHolder and RepositoryInstanceProvider all return the
         * same repository.
         */
        val instance: DeskRepository by lazy { Holder.INSTANCE }

        /**
         * Lets code outside the class reach the internal getNetworkInterface of a given
         * repository. The caller then gets the same base-URL check and locking as the request
         * methods, rather than reading mNetworkInterface directly.
         */
        fun getNetworkInterface(repository: DeskRepository): ZDNetworkInterface = repository.getNetworkInterface()
    }
    /**
     * Shared service used by every request. It is built once at construction and replaced only
     * inside getNetworkInterface, so reads should go through that method to pick up a domain
     * change.
     */
    private var mNetworkInterface: ZDNetworkInterface =
        ZDNetworkInterface.ZDNetworkServiceFactory.createService()
    /**
     * Base URL the current mNetworkInterface was last rebuilt for. It is compared with
     * DomainConfig's URL on every request.
     */
    private var previousBaseUrl = ""

    // Rebuilds the network service whenever the configured base URL changes.
    @Synchronized
    internal fun getNetworkInterface(): ZDNetworkInterface {
        // @Synchronized makes the compare, record and rebuild one step. When two threads see a new
        // URL at the same time, only one rebuilds; the other finds previousBaseUrl already updated
        // and returns the new service.
        if (previousBaseUrl != DomainConfig.getInstance().getBaseUrl()) {
            // The URL is recorded before the rebuild, so later calls with the same URL skip
            // straight to the cached service.
            previousBaseUrl = DomainConfig.getInstance().getBaseUrl()
            mNetworkInterface = ZDNetworkInterface.ZDNetworkServiceFactory.createService()
        }
        return mNetworkInterface
    }

    /**
     * Plain pattern shared by the small fetch and delete methods. The lambda is built now, but the
     * headers are filled only when it receives the token and oAuth map from oAuthTokenCheck.
     * contractId is passed to getContract as a separate argument from the headers.
     */
    fun fetchContract(callback: ZDCallback, orgId: String, contractId: String) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getContract(
                contractId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Query-map pattern repeated across the list and search methods. optionalParams is copied into
     * a fresh map, so removeEmptyDepartment changes only the copy and never the caller's map. A
     * null optionalParams gives an empty map, and the request is still sent.
     */
    fun listAllAgents2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                // Null means "no extra query entries", not "skip the request".
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllAgents(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Takes no orgId, so addAuthorization fills the headers from the token and oAuth map alone.
     * fetchOrganization and fetchProfileInfo build their headers the same way.
     */
    fun fetchOrganizations(callback: ZDCallback) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addAuthorization(args, token, oAuthResp)
            getNetworkInterface().getOrganizationsList(args).enqueue(callback)
        })
    }

    /**
     * Both ids are passed to deleteTicketComment as separate arguments. No query map is built, so
     * nothing here goes through removeEmptyDepartment.
     */
    fun deleteTicketComment2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteTicketComment(
                ticketId,
                commentId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Routed through LayoutRulesCall, which ends in getLayoutValidationRules. orgId becomes that
     * class's headerValue, and optionalParams is handed over without a copy.
     */
    fun fetchLayout(
        callback: ZDCallback,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            LayoutRulesCall(
                optionalParams,
                this,
                layoutId,
                callback,
                orgId
            )
        )
    }

    /**
     * The only arguments passed on are emailId, the repository and the callback; no orgId is
     * given. The request itself is built inside DownloadProfilePictureAction.
     */
    fun fetchEmail(callback: ZDCallback, emailId: String) {
        oAuthTokenCheck(
            callback,
            DownloadProfilePictureAction(emailId, this, callback)
        )
    }

    /**
     * Routed through GetThreadAction, which calls getThread. The arguments are positional, in that
     * class's order: params, repository, ticketId, threadId, callback, orgId.
     */
    fun fetchThread(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        // The instance is created now, but its execute runs only when oAuthTokenCheck invokes it
        // with a token.
        oAuthTokenCheck(
            callback,
            GetThreadAction(
                optionalParams,
                this,
                ticketId,
                threadId,
                callback,
                orgId
            )
        )

    }

    /**
     * Ends in getAllCommunityCategories through GetAllCommunityCategoriesAction. optionalParams is
     * passed on as the same map, and that class runs removeEmptyDepartment on it directly.
     */
    fun fetchOrganizationSettings(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetAllCommunityCategoriesAction(
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * The target comes from action.href rather than from ids. The map named urlParams holds only
     * headers, so anything it adds travels as headers.
     */
    fun deleteDraft2(callback: ZDCallback, orgId: String, action:ZDThreadAction) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val urlParams = HashMap<String, Any>()
            addHeaderParams(urlParams, token, oAuthResp, orgId)
            getNetworkInterface().deleteDraft(action.href, urlParams).enqueue(callback)
        })
    }

    /**
     * attachmentUrl, optionalParams and orgId go to DownloadAttachmentRequest, which builds and
     * sends the request.
     */
    fun downloadAttachment(
        callback: ZDCallback,
        orgId: String,
        attachmentUrl: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            DownloadAttachmentRequest(
                optionalParams,
                this,
                attachmentUrl,
                callback,
                orgId
            )
        )
    }

    /**
     * Arguments are handed to Layouts in the order moduleName, optionalParams, repository,
     * callback, orgId.
     */
    fun listModuleFields(
        callback: ZDCallback,
        orgId: String,
        moduleName: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            Layouts(
                moduleName,
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * Unlike the other upload methods, this one also forwards a progress listener, to
     * UploadFileAction.
     */
    fun uploadAttachment(
        callback: ZDCallback,
        orgId: String,
        file: File,
        listener: ZDProgressRequestBody.UploadCallbacks
    ) {
        oAuthTokenCheck(
            callback,
            UploadFileAction(
                file,
                listener,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * Same copy-then-filter query pattern as listAllAgents2, ending in getListRecentTicketTags.
     */
    fun listRecentTicketTags(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams = HashMap<String, Any>().also {
                    if (optionalParams != null) {
                        it.putAll(optionalParams)
                    }
                }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().getListRecentTicketTags(
                    queryParams,
                    args
                ).enqueue(callback)
            })
    }

    /**
     * Copy-then-filter query pattern; the caller's optionalParams is left as it was.
     */
    fun listAllContracts2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllContracts(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Header-only delete: only ticketId and the headers are passed to deleteTicketResolution.
     */
    fun deleteTicketResolution2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteTicketResolution(
                ticketId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * orgId is not put in the headers here. It is passed to getOrganization as the id of the
     * record, and the headers come from addAuthorization.
     */
    fun fetchOrganization(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addAuthorization(args, token, oAuthResp)
            getNetworkInterface().getOrganization(
                orgId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * ticketId is passed beside the copied query map. Keys the caller puts in optionalParams
     * cannot replace it, because it is not part of that map.
     */
    fun listTicketTags(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams = HashMap<String, Any>().also {
                    if (optionalParams != null) {
                        it.putAll(optionalParams)
                    }
                }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().getListTagsInTicket(
                    ticketId,
                    queryParams,
                    args
                ).enqueue(callback)
            })
    }

    /**
     * The file is handed to CreateAccountAttachment with accountId. Building the upload request is
     * left to that class.
     */
    fun uploadAccountAttachment(
        callback: ZDCallback,
        orgId: String,
        accountId: String,
        file: File
    ) {
        oAuthTokenCheck(
            callback,
            CreateAccountAttachment(
                file,
                this,
                accountId,
                callback,
                orgId
            )
        )
    }

    /**
     * Header-only fetch: departmentId is passed to getDepartment apart from the headers.
     */
    fun fetchDepartment(
        callback: ZDCallback,
        orgId: String,
        departmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getDepartment(
                departmentId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in listAllDepartments.
     */
    fun listAllDepartments2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllDepartments(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Both ids are passed directly to deleteAccountAttachment; no query map is built.
     */
    fun deleteAccountAttachment2(
        callback: ZDCallback,
        orgId: String,
        accountId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteAccountAttachment(
                accountId,
                attachmentId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Header-only delete keyed by ticketId and timeEntryId.
     */
    fun deleteTicketTimeEntry2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        timeEntryId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteTicketTimeEntry(
                ticketId,
                timeEntryId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * tagId is passed beside the copied query map.
     */
    fun listTicketsByTag(
        callback: ZDCallback,
        orgId: String,
        tagId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getListTicketsByTag(
                tagId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Three ids are passed in the order ticketId, threadId, attachmentId; keep that order if the
     * interface signature changes.
     */
    fun deleteThreadAttachment2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteThreadAttachment(
                ticketId,
                threadId,
                attachmentId,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Routed through TicketCommentCall, which ends in getTicketComment and also runs
     * skipPlainTextConversion on optionalParams.
     */
    fun fetchComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            TicketCommentCall(
                optionalParams,
                this,
                ticketId,
                commentId,
                callback,
                orgId
            )
        )
    }

    /**
     * Copy-then-filter query pattern, ending in listAllTasks.
     */
    fun listAllTasks2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllTasks(queryParams, args).enqueue(callback)
        })
    }

    /**
     * from, to and content are all forwarded to SendEmailReplyAction, which builds the reply
     * request.
     */
    fun sendEmailReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        from: String,
        to: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            SendEmailReplyAction(
                content,
                optionalParams,
                from,
                to,
                this,
                ticketId,
                callback,
                orgId
            )
        )
    }

    /**
     * The map starts with contentType set to plainText, then the caller's entries are added, then
     * channel is forced. For example, optionalParams {contentType: html, channel: FORUM} ends up
     * as {contentType: html, channel: EMAIL}.
     */
    fun draftEmailReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams: HashMap<String, Any> =
                    hashMapOf<String, Any>("contentType" to "plainText").also {
                        if (optionalParams != null) {
                            it.putAll(optionalParams)
                        }
                        // channel is set after putAll, so whatever the caller passed for it is
                        // always overwritten.
                        it["channel"] = "EMAIL"
                    }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().draftReply(ticketId, args, queryParams)
                    .enqueue(callback)
            })
    }

    /**
     * layoutId and optionalParams go to GetLookupListAction.
     */
    fun fetchLayoutDetails(
        callback: ZDCallback,
        orgId: String,
        layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetLookupListAction(
                optionalParams,
                this,
                layoutId,
                callback,
                orgId
            )
        )
    }

    /**
     * Routed through UpdateTicketCommentAction. privateList fills that class's attachments
     * parameter, so each id is added to the body with addAttachments.
     */
    fun updateComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        commentId: String,
        comment: String,
        privateList: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateTicketCommentAction(
                comment,
                optionalParams,
                this,
                ticketId,
                commentId,
                callback,
                orgId,
                privateList
            )
        )
    }

    /**
     * Copy-then-filter query pattern, ending in getListTicketTags.
     */
    fun listTicketTagsAll(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams = HashMap<String, Any>().also {
                    if (optionalParams != null) {
                        it.putAll(optionalParams)
                    }
                }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().getListTicketTags(
                    queryParams,
                    args
                ).enqueue(callback)
            })
    }

    /**
     * Copy-then-filter query pattern, ending in searchAccounts.
     */
    fun searchAccounts2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().searchAccounts(queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * CreateTicketAction takes orgId as its first argument, unlike most constructors here, which
     * take it last.
     */
    fun createTicketFromContact(
        callback: ZDCallback,
        orgId: String,
        departmentId: String,
        contactId: String,
        subject: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            CreateTicketAction(
                orgId,
                this,
                callback,
                departmentId,
                contactId,
                subject,
                optionalParams
            )
        )
    }

    /**
     * Header-only call: listAllCountries takes no query map.
     */
    fun listAllCountries2(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().listAllCountries(args).enqueue(callback)
        })
    }

    /**
     * Routed through GetMyLayoutsAction, which puts moduleName under the "module" key. An optional
     * "module" entry replaces it there.
     */
    fun listModuleLayouts(
        callback: ZDCallback,
        orgId: String,
        moduleName: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetMyLayoutsAction(
                moduleName,
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * Routed through CreateTicketCommentAction. comment becomes the "content" field and
     * privateList becomes its attachments.
     */
    fun addComment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        comment: String,
        privateList: ArrayList<String>?,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            CreateTicketCommentAction(
                comment,
                optionalParams,
                this,
                ticketId,
                callback,
                orgId,
                privateList
            )
        )
    }

    /**
     * Header-only fetch of the followers of ticketId.
     */
    fun listFollowers(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                getNetworkInterface().getFollowers(ticketId, args).enqueue(callback)
            })
    }

    /**
     * Copy-then-filter query pattern, ending in searchContacts.
     */
    fun searchContacts2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().searchContacts(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Routed through AddNewTicketTimeEntryAction. requestChargeType becomes a field that
     * optionalParams can replace, and the call ends in addNewTicketTimeEntry.
     */
    fun requestCharge(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        requestChargeType: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            AddNewTicketTimeEntryAction(
                optionalParams,
                this,
                ticketId,
                callback,
                orgId,
                requestChargeType
            )
        )
    }

    /**
     * Header-only call keyed by ticketId and threadId.
     */
    fun sendForReview2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().sendForReview(ticketId, threadId, args).enqueue(callback)
        })
    }

    /**
     * contactId is passed beside the copied query map.
     */
    fun getStatisticsByContact2(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface()
                .getStatisticsByContact(contactId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * The ids are sent as a body map with the single key followerIds, built here rather than taken
     * from the caller. removeFollowers2 builds the same shape.
     */
    fun addFollowers2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        followerIds: ArrayList<String>
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface()
                .addFollowers(
                    ticketId,
                    hashMapOf("followerIds" to followerIds),
                    args
                ).enqueue(callback)
        })
    }

    /**
     * Routed through GetTicketTimeEntryAction, which runs removeEmptyDepartment on the caller's
     * own map.
     */
    fun fetchTimeEntry(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        timeEntryId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetTicketTimeEntryAction(
                optionalParams,
                this,
                ticketId,
                timeEntryId,
                callback,
                orgId
            )
        )
    }

    /**
     * Copy-then-filter query pattern, ending in searchTags.
     */
    fun searchTags2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().searchTags(queryParams, args).enqueue(callback)
        })
    }

    /**
     * The ids are placed under "ids" before the caller's entries are merged. For example,
     * ticketIdsToBeMerged [A, B] with optionalParams {ids: [C]} sends ids [C].
     */
    fun mergeTickets(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        ticketIdsToBeMerged: ArrayList<String>,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                // Set first so that the following putAll can override it.
                it["ids"] = ticketIdsToBeMerged
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().mergeTwoTickets(ticketId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * optionalParams, ticketId and orgId go to FacebookDraftReply, which builds the request.
     */
    fun fetchTicketDetails(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            FacebookDraftReply(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * Routed through TaskDetailCall, which ends in getTask.
     */
    fun fetchTask(
        callback: ZDCallback,
        orgId: String,
        taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            TaskDetailCall(
                optionalParams,
                this,
                taskId,
                callback,
                orgId
            )
        )
    }

    /**
     * optionalParams is non-null here, unlike most methods, so callers must always pass a map,
     * even an empty one, to AssociateTag.
     */
    fun fetchTicketSummary(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>
    ) {
        oAuthTokenCheck(
            callback,
            AssociateTag(
                optionalParams,
                this,
                ticketId,
                callback,
                orgId
            )
        )
    }

    /**
     * Arguments are handed to GetLookupDataListRequest without a ticket or record id.
     */
    fun listAgents(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetLookupDataListRequest(
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }


    /**
     * Copy-then-filter query pattern, ending in searchTasks.
     */
    fun searchTasks2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().searchTasks(queryParams, args).enqueue(callback)
        })
    }

    /**
     * isPublic is passed last to CreateAttachmentRequest, after orgId.
     */
    fun uploadTicketAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        isPublic: Boolean,
        file: File
    ) {
        oAuthTokenCheck(
            callback,
            CreateAttachmentRequest(
                file,
                this,
                ticketId,
                callback,
                orgId,
                isPublic
            )
        )
    }

    /**
     * Header-only call: listAllLanguages takes no query map.
     */
    fun listLanguages(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().listAllLanguages(args).enqueue(callback)
        })
    }

    /**
     * Both helpers run on the caller's optionalParams before the copy is made. Whatever they
     * change in that map, and whatever they put into args, is already in place when the query map
     * is built.
     */
    fun listTicketComments(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            if (optionalParams != null) {
                // getFeatureFlags reads optionalParams and also receives args, so header entries
                // can be added before the request is sent.
                getFeatureFlags(optionalParams, args)
            }
            if (optionalParams != null) {
                // Runs after getFeatureFlags. The separate null check gives the same result as
                // nesting both calls under one check.
                skipPlainTextConversion(optionalParams, args)
            }
            val queryParams = HashMap<String, Any>().also {
                // The copy picks up optionalParams as the two helpers above left it.
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getTicketCommentsList(
                ticketId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * ids is handed to ListContactsByIds together with optionalParams.
     */
    fun fetchTicketsByIds(
        callback: ZDCallback,
        orgId: String,
        ids: ArrayList<String>,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            ListContactsByIds(
                ids,
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * Header-only fetch keyed by profileId.
     */
    fun fetchProfile(
        callback: ZDCallback,
        orgId: String,
        profileId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getProfile(profileId, args).enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in searchTickets.
     */
    fun searchTickets2(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().searchTickets(queryParams, args).enqueue(callback)
        })
    }

    /**
     * BatchCallRequest takes orgId first and optionalParams last.
     */
    fun listTicketsPage(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            BatchCallRequest(
                orgId, this, callback, optionalParams
            )
        )
    }

    /**
     * Header-only call keyed by ticketId and threadId.
     */
    fun splitTicket2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().splitTicket(ticketId, threadId, args).enqueue(callback)
        })
    }

    /**
     * The field name goes to GetTicketCountByFieldAction as its first argument.
     */
    fun fetchFieldOptions(
        callback: ZDCallback,
        orgId: String,
        field: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetTicketCountByFieldAction(
                field,
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * templateId is the last parameter of this method but is passed first to getTemplateDetail.
     */
    fun fetchTemplate(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?,
        templateId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface()
                .getTemplateDetail(templateId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * Routed through InviteAsEndUserAction, which puts helpCenterId under "helpCenterId". An
     * optional entry with that key replaces it.
     */
    fun addContactHelpCenter(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        helpCenterId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            InviteAsEndUserAction(
                helpCenterId,
                optionalParams,
                this,
                contactId,
                callback,
                orgId
            )
        )
    }

    /**
     * Copy-then-filter pattern. The whole optional map becomes the payload of
     * secondaryContactsPermission.
     */
    fun updateSecondaryContactsPermission(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().secondaryContactsPermission(queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * Routed through CloseTicketsAction, which wraps the list as {ids: ticketIds}. An empty list
     * is still sent.
     */
    fun deleteTickets(
        callback: ZDCallback,
        orgId: String,
        ticketIds: List<String>
    ) {
        oAuthTokenCheck(
            callback,
            CloseTicketsAction(
                ticketIds,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * optionalParams and ticketId go to DraftReplyRequest.
     */
    fun fetchTicketHistory(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            DraftReplyRequest(
                optionalParams,
                this,
                ticketId,
                callback,
                orgId
            )
        )
    }

    /**
     * isSpam and the contact ids are handed to MarkContactAsSpam with optionalParams.
     */
    fun blockContacts(
        callback: ZDCallback,
        orgId: String,
        isSpam: Boolean,
        contactIds: List<String>,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            MarkContactAsSpam(
                contactIds,
                isSpam,
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * Unlike listTicketComments, the flags are read from the copy, not from the caller's map, so
     * the caller's optionalParams is left as it was.
     */
    fun listMailReplies(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams = HashMap<String, Any>().also {
                    // The caller's entries are copied in first, so getFeatureFlags finds the flags
                    // among them and moves them into the headers.
                    if (optionalParams != null) {
                        it.putAll(optionalParams)
                    }
                    getFeatureFlags(it, args)
                }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().getMailReplyList(
                    queryParams,
                    args
                ).enqueue(callback)
            })
    }

    /**
     * Header-only call: listAllTimeZones takes no query map.
     */
    fun listAllTimeZones(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().listAllTimeZones(args).enqueue(callback)
        })
    }

    /**
     * Takes no orgId. The headers come from addAuthorization, and the full URL is passed to
     * getProfileInfo.
     */
    fun fetchProfileInfo(callback: ZDCallback) {
        // String.replace changes every occurrence of the prefix. If the base URL does not contain
        // it, the URL is used unchanged and the profile path is appended to it.
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addAuthorization(args, token, oAuthResp)
            // The profile service lives on the same domain as desk, under the "profile" subdomain.
            val url =
                DomainConfig.getInstance().getBaseUrl().replace("https://desk", "https://profile") + "/api/v1/user/self/profile?include=emails,locale,photo"
            getNetworkInterface().getProfileInfo(url, args).enqueue(callback)
        })
    }

    /**
     * The department id is the only query entry. addDepartment puts it into its own map, which
     * removeEmptyDepartment then filters before it is passed as the query map.
     */
    fun fetchReplyHappiness(
        callback: ZDCallback,
        orgId: String,
        departmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val departmentIdMap: HashMap<String, Any> = HashMap()
            addDepartment(departmentIdMap, departmentId)
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            removeEmptyDepartment(departmentIdMap)
            getNetworkInterface().getReplyHappiness(departmentIdMap, args).enqueue(callback)
        })
    }

    /**
     * Header-only call: getChannels takes no query map.
     */
    fun listChannels(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getChannels(args).enqueue(callback)
        })
    }


    /**
     * Routed through SearchCall. searchModule may be null, in which case no module entry is added,
     * while searchString is always added.
     */
    fun searchRecords(
        callback: ZDCallback, orgId: String, searchString: String,
        searchModule: String?,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            SearchCall(
                optionalParams,
                this,
                callback,
                orgId,
                searchModule,
                searchString
            )
        )
    }

    /**
     * TicketDetailCall takes orgId first and ends in getTicketDetail with the caller's own
     * optionalParams.
     */
    fun fetchTicketActivity(
        callback: ZDCallback, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback, TicketDetailCall(
                orgId, optionalParams, this, ticketId, callback
            )
        )
    }

    /**
     * Like deleteDraft2, the target comes from action.href and only headers are added.
     */
    fun sendDraft2(
        callback: ZDCallback,
        orgId: String,
        action: ZDThreadAction
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().sendDraft(action.href, args).enqueue(callback)
        })
    }

    /**
     * contactId is passed beside the copied query map.
     */
    fun listContactAccounts(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getAccountsByContact(
                contactId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * ticketId is passed beside the copied query map.
     */
    fun listTicketTasks(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getTicketTasksList(
                ticketId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Header-only fetch keyed by accountId.
     */
    fun fetchAccount(
        callback: ZDCallback,
        orgId: String,
        accountId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getAccount(accountId, args).enqueue(callback)
        })
    }

    /**
     * MostThreadedTicketsFetcher takes orgId first and optionalParams last.
     */
    fun fetchTicketSettings(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            MostThreadedTicketsFetcher(orgId, this, callback, optionalParams)
        )
    }

    /**
     * optionalParams and ticketId go to GetTicketThreadsAction.
     */
    fun fetchTicketTemplates(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetTicketThreadsAction(
                optionalParams,
                this,
                ticketId,
                callback,
                orgId
            )
        )
    }

    /**
     * Routed through AttachmentUploadCall, which checks that the file exists before building the
     * multipart part.
     */
    fun uploadContactAttachment(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        file: File
    ) {
        oAuthTokenCheck(
            callback,
            AttachmentUploadCall(
                file,
                this,
                contactId,
                callback,
                orgId
            )
        )
    }

    /**
     * Header-only call for the organization-level configuration.
     */
    fun listOrganizationMailConfiguration(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().listOrganizationLevelMailConfiguration(args).enqueue(callback)
        })
    }

    /**
     * ticketId is passed beside the copied query map.
     */
    fun listTicketTimeEntries(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getTicketTimeEntryList(
                ticketId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Header-only delete keyed by ticketId and attachmentId.
     */
    fun deleteAttachment2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteAttachment(ticketId, attachmentId, args).enqueue(callback)
        })
    }

    /**
     * Header-only fetch keyed by ticketId.
     */
    fun fetchResolution(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getResolution(ticketId, args).enqueue(callback)
        })
    }

    /**
     * accountId is passed beside the copied query map.
     */
    fun listTicketsByAccount(
        callback: ZDCallback,
        orgId: String,
        accountId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface()
                .getTicketsByAccount(accountId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * channel and content are placed first, so optional entries with the same keys replace them.
     * For example, an optional {content: "x"} replaces the content argument.
     */
    fun sendForumReply2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        channel: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                // These fixed fields are set before putAll, so callers can override them.
                it["channel"] = channel
                it["content"] = content
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().sendForumReply(ticketId, args, queryParams).enqueue(callback)
        })
    }

    /**
     * Routed through AttachmentUpdateCall, which passes optionalParams as the data of
     * updateAttachment.
     */
    fun fetchTicketAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        attachmentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            AttachmentUpdateCall(
                optionalParams,
                this,
                ticketId,
                attachmentId,
                callback,
                orgId
            )
        )
    }

    /**
     * contactId is passed beside the copied query map.
     */
    fun listTicketsByContact(
        callback: ZDCallback, orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface()
                .getTicketsByContact(contactId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * The ids and optionalParams go to ClearScheduleAction.
     */
    fun fetchThreadDetails(
        callback: ZDCallback, orgId: String, ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            ClearScheduleAction(
                optionalParams,
                this,
                ticketId,
                threadId,
                callback,
                orgId
            )
        )
    }

    /**
     * Routed through AgentDetailCall, which ends in getAgent.
     */
    fun fetchAgent(
        callback: ZDCallback,
        orgId: String,
        agentId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            AgentDetailCall(
                optionalParams,
                this,
                agentId,
                callback,
                orgId
            )
        )
    }

    /**
     * accountId is passed beside the copied query map.
     */
    fun listAccountAttachments(
        callback: ZDCallback,
        orgId: String,
        accountId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllAccountAttachments(
                accountId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Sends the same {followerIds: list} body shape as addFollowers2.
     */
    fun removeFollowers2(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        followerIds: ArrayList<String>
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().removeFollowers(
                ticketId,
                hashMapOf("followerIds" to followerIds),
                args
            ).enqueue(callback)
        })
    }

    /**
     * GetMyInfoAction receives optionalParams, the repository, the callback and orgId.
     */
    fun fetchMyInfo(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, GetMyInfoAction(optionalParams, this, callback, orgId))
    }

    /**
     * ticketId is passed beside the copied query map.
     */
    fun listTicketAttachments(
        callback: ZDCallback, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllAttachments(ticketId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * accountName is set before the caller's entries, so an optional "accountName" replaces the
     * argument.
     */
    fun createAccount2(
        callback: ZDCallback,
        orgId: String,
        accountName: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams =
                    HashMap<String, Any>().also {
                        // The required name is seeded first; putAll may overwrite it.
                        it["accountName"] = accountName
                        if (optionalParams != null) {
                            it.putAll(optionalParams)
                        }
                    }
                removeEmptyDepartment(queryParams)
                getNetworkInterface()
                    .createAccount(args, queryParams)
                    .enqueue(callback)
            })
    }

    /**
     * Header-only fetch keyed by agentId.
     */
    fun fetchAgentSignatures(
        callback: ZDCallback,
        orgId: String,
        agentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getSignaturesOfAgent(agentId, args).enqueue(callback)
        })
    }

    /**
     * contactId is passed beside the copied query map.
     */
    fun listContactAttachments(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllContactAttachments(
                contactId,
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in getAllContacts.
     */
    fun listAllContacts(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getAllContacts(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Routed through DraftUpdateCall. threadId is stored as its draftId and sent as threadId, and
     * optionalParams becomes the body of updateDraft.
     */
    fun fetchThreadDraft(
        callback: ZDCallback, orgId: String, ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            DraftUpdateCall(optionalParams, this, ticketId, threadId, callback, orgId)
        )
    }

    /**
     * taskId is passed beside the copied query map.
     */
    fun listTaskAttachments(
        callback: ZDCallback, orgId: String, taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllTaskAttachments(taskId, queryParams, args).enqueue(callback)
        })
    }

    /**
     * The contact ids go to DeleteContactAction together with the repository, the callback and
     * orgId.
     */
    fun deleteContacts(
        callback: ZDCallback,
        orgId: String,
        contactIds: List<String>
    ) {
        oAuthTokenCheck(callback, DeleteContactAction(contactIds, this, callback, orgId))
    }

    /**
     * Routed through GetAllConversationAction, which ends in getAllConversation.
     */
    fun fetchTicketPermissions(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetAllConversationAction(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * Routed through ViewListCall, which puts module under "module" and ends in listAllView.
     */
    fun listTicketModules(
        callback: ZDCallback,
        orgId: String, module: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, ViewListCall(optionalParams, this, callback, orgId, module))
    }

    /**
     * isSpam and the ticket ids go to MarkTicketSpamAction together with optionalParams.
     */
    fun updateTickets(
        callback: ZDCallback,
        orgId: String,
        isSpam: Boolean,
        ticketIds: List<String>,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            MarkTicketSpamAction(ticketIds, isSpam, optionalParams, this, callback, orgId)
        )
    }

    /**
     * optionalParams goes to GetProfileListRequest.
     */
    fun listPermissions(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, GetProfileListRequest(optionalParams, this, callback, orgId))
    }

    /**
     * Routed through TeamsListCall, which ends in listTeamsInDepartment keyed by departmentId.
     */
    fun fetchDepartmentDetail(
        callback: ZDCallback,
        orgId: String,
        departmentId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            TeamsListCall(optionalParams, this, departmentId, callback, orgId)
        )
    }

    /**
     * Header-only call: getDataSharingRules takes no query map.
     */
    fun listDataSharingRules(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getDataSharingRules(args).enqueue(callback)
        })
    }

    /**
     * Header-only fetch keyed by layoutId.
     */
    fun listStatusMappings(
        callback: ZDCallback,
        orgId: String, layoutId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getStatusMappings(layoutId, args).enqueue(callback)
        })
    }

    /**
     * optionalParams and ticketId go to MoveTicket.
     */
    fun fetchTicketExtras(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            MoveTicket(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * Header-only fetch keyed by roleId.
     */
    fun listAgentsOnRoles(
        callback: ZDCallback,
        orgId: String,
        roleId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getAgentsOnRoles(roleId, args).enqueue(callback)
        })
    }

    /**
     * fieldName and fieldValue are seeded before the caller's entries, so optional keys with the
     * same names replace them.
     */
    fun updateManyTickets2(
        callback: ZDCallback,
        orgId: String,
        fieldName: String,
        fieldValue: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                // Placed before putAll, so the optional map has the last word.
                it["fieldName"] = fieldName
                it["fieldValue"] = fieldValue
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().updateManyTickets(queryParams, args).enqueue(callback)
        })
    }

    /**
     * optionalParams and ticketId go to SendReplyRequest.
     */
    fun fetchTicketTags(
        callback: ZDCallback, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            SendReplyRequest(
                optionalParams,
                this,
                ticketId,
                callback,
                orgId
            )
        )
    }

    /**
     * The file and taskId go to CreateTaskAttachmentRequest.
     */
    fun uploadTaskAttachment(
        callback: ZDCallback,
        orgId: String, taskId: String,
        file: File
    ) {
        oAuthTokenCheck(
            callback,
            CreateTaskAttachmentRequest(
                file,
                this,
                taskId,
                callback,
                orgId
            )
        )
    }

    /**
     * AvailableFieldList takes module last, after orgId.
     */
    fun listModuleLayoutsByModule(
        callback: ZDCallback,
        orgId: String, module: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            AvailableFieldList(optionalParams, this, callback, orgId, module)
        )
    }

    /**
     * optionalParam is non-null. UpdateAccountAction uses this map itself as the body and runs
     * removeEmptyDepartment on it.
     */
    fun updateAccount(
        callback: ZDCallback,
        orgId: String, accountId: String,
        optionalParam: HashMap<String, Any>
    ) {
        oAuthTokenCheck(
            callback,
            UpdateAccountAction(optionalParam, this, accountId, callback, orgId)
        )
    }

    /**
     * Header-only delete keyed by contactId and attachmentId.
     */
    fun deleteContactAttachment2(
        callback: ZDCallback, orgId: String, contactId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().deleteContactAttachment(contactId, attachmentId, args).enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in getRoles.
     */
    fun listRoles(
        callback: ZDCallback,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getRoles(queryParams, args).enqueue(callback)
        })
    }

    /**
     * optionalParams and topicId go to UpdateCommunityTopic.
     */
    fun listTopicDetails(
        callback: ZDCallback,
        orgId: String, topicId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateCommunityTopic(optionalParams, this, topicId, callback, orgId)
        )
    }


    /**
     * The map is seeded by addDepartment and with subject, then the caller's entries are merged,
     * and then removeEmptyDepartment runs over the result. That step therefore sees the department
     * entry added here as well as any from the caller.
     */
    fun createTask2(
        callback: ZDCallback, orgId: String, departmentId: String,
        subject: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams = HashMap<String, Any>().also {
                    // addDepartment goes first, so an optional entry under the same key replaces
                    // what it wrote.
                    addDepartment(it, departmentId)
                    it["subject"] = subject
                    if (optionalParams != null) {
                        it.putAll(optionalParams)
                    }
                }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().createTask(queryParams, args).enqueue(callback)
            })
    }

    /**
     * Header-only fetch keyed by teamId.
     */
    fun fetchTeamDetail(
        callback: ZDCallback,
        orgId: String, teamId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getTeamDetail(teamId, args).enqueue(callback)
        })
    }

    /**
     * optionalParams and contactId go to UpdateContactAction.
     */
    fun fetchContactDetails(
        callback: ZDCallback,
        orgId: String, contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateContactAction(optionalParams, this, contactId, callback, orgId)
        )
    }

    /**
     * lastName is seeded before the caller's entries, so an optional "lastName" replaces it.
     */
    fun createContact2(
        callback: ZDCallback, orgId: String, lastName: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            action = { token, oAuthResp ->
                val args: HashMap<String, Any> = HashMap()
                addHeaderParams(args, token, oAuthResp, orgId)
                val queryParams =
                    HashMap<String, Any>().also {
                        // Set before putAll; an optional value with this key wins.
                        it["lastName"] = lastName
                        if (optionalParams != null) {
                            it.putAll(optionalParams)
                        }
                    }
                removeEmptyDepartment(queryParams)
                getNetworkInterface().createContact(queryParams, args).enqueue(callback)
            })
    }

    /**
     * The ids and optionalParams go to UpdateTicketTimeEntry.
     */
    fun fetchTicketTimeEntryDetail(
        callback: ZDCallback,
        orgId: String, ticketId: String, timeEntryId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateTicketTimeEntry(
                optionalParams,
                this,
                ticketId,
                timeEntryId,
                callback,
                orgId
            )
        )
    }

    /**
     * Routed through UpdateCustomizedSignaturesAction. data is non-null and is used directly as
     * the body of updateCustomizedSignaturesOfAgent.
     */
    fun updateAgentDetails(
        callback: ZDCallback,
        orgId: String, agentId: String,
        data: HashMap<String, Any>
    ) {
        oAuthTokenCheck(
            callback,
            UpdateCustomizedSignaturesAction(
                data,
                this,
                agentId,
                callback,
                orgId
            )
        )
    }

    /**
     * TicketListCall takes orgId first and ends in getAllTickets on a copy of optionalParams.
     */
    fun listOrgSettings(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            TicketListCall(orgId, this, callback, optionalParams)
        )
    }

    /**
     * Routed through ContactFetchCall, which ends in getContact keyed by contactId.
     */
    fun listContactTags(
        callback: ZDCallback,
        orgId: String,
        contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            ContactFetchCall(optionalParams, this, contactId, callback, orgId)
        )
    }

    /**
     * optionalParams and userId go to UpdatePortalUserRequest.
     */
    fun fetchUser(
        callback: ZDCallback, orgId: String, userId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdatePortalUserRequest(optionalParams, this, userId, callback, orgId)
        )
    }

    /**
     * The ticket ids go to MoveToTrashRequest with no optional map.
     */
    fun bulkDeleteTickets(
        callback: ZDCallback,
        orgId: String, ticketIds: List<String>
    ) {
        oAuthTokenCheck(
            callback,
            MoveToTrashRequest(ticketIds, this, callback, orgId)
        )
    }

    /**
     * optionalParams goes to GetTicketCountRequest.
     */
    fun fetchSettings(
        callback: ZDCallback,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetTicketCountRequest(
                optionalParams,
                this,
                callback,
                orgId
            )
        )
    }

    /**
     * optionalParams and profileId go to ProfileUpdateLambda.
     */
    fun fetchProfileDetail(
        callback: ZDCallback,
        orgId: String, profileId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            ProfileUpdateLambda(
                optionalParams, this, profileId, callback, orgId
            )
        )
    }

    /**
     * Header-only call: getMyPreferences takes no query map.
     */
    fun fetchPreferences(callback: ZDCallback, orgId: String) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getMyPreferences(args).enqueue(callback)
        })
    }

    /**
     * Header-only fetch keyed by departmentId.
     */
    fun listDepartmentMailConfiguration(
        callback: ZDCallback,
        orgId: String, departmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().listDepartmentLevelMailConfiguration(departmentId, args).enqueue(
                callback
            )
        })
    }

    /**
     * tagId is passed beside the copied query map.
     */
    fun updateRecentTags2(
        callback: ZDCallback,
        orgId: String, tagId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().updateRecentTags(tagId, queryParams, args).enqueue(callback)
        })
    }

    /**
     * Header-only fetch keyed by topicId.
     */
    fun fetchCommunityTopic(
        callback: ZDCallback,
        orgId: String, topicId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getCommunityTopic(topicId, args).enqueue(callback)
        })
    }

    /**
     * contactId is passed beside the copied query map.
     */
    fun listHelpCenterByContact(
        callback: ZDCallback,
        orgId: String, contactId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface()
                .getHelpCenterByContact(contactId, queryParams, args)
                .enqueue(callback)
        })
    }

    /**
     * data is non-null and goes to UpdateAgentSignatures together with agentId.
     */
    fun updateAgentSettings(
        callback: ZDCallback,
        orgId: String, agentId: String,
        data: HashMap<String, Any>
    ) {
        oAuthTokenCheck(
            callback,
            UpdateAgentSignatures(data, this, agentId, callback, orgId)
        )
    }

    /**
     * Header-only delete keyed by taskId and attachmentId.
     */
    fun deleteTaskAttachment2(
        callback: ZDCallback, orgId: String, taskId: String,
        attachmentId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface()
                .deleteTaskAttachment(taskId, attachmentId, args)
                .enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in getTicketTemplateList.
     */
    fun listTicketTemplates(
        callback: ZDCallback,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getTicketTemplateList(queryParams, args).enqueue(callback)
        })
    }

    /**
     * optionalParams and taskId go to UpdateTaskRequest.
     */
    fun listTaskFollowers(
        callback: ZDCallback, orgId: String, taskId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateTaskRequest(optionalParams, this, taskId, callback, orgId)
        )
    }

    /**
     * ticketId and type are nullable here and are passed as they are to GetMyFormRequest.
     */
    fun updateTicketProperty(
        callback: ZDCallback,
        orgId: String, ticketId: String?, type: String?,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetMyFormRequest(ticketId, type, optionalParams, this, callback, orgId)
        )
    }

    /**
     * Header-only call keyed by ticketId.
     */
    fun markTicketAsRead2(
        callback: ZDCallback,
        orgId: String, ticketId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface()
                .markTicketAsRead(ticketId, args)
                .enqueue(callback)
        })
    }

    /**
     * optionalParams and ticketId go to UpdateTicketAction.
     */
    fun listTicketPosts(
        callback: ZDCallback, orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateTicketAction(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * optionalParams is non-null, so callers must supply a map when calling into DissociateTag.
     */
    fun listTicketsWithParams(
        callback: ZDCallback,
        orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>
    ) {
        oAuthTokenCheck(
            callback,
            DissociateTag(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * optionalParams and ticketId go to GetLatestThreadRequest.
     */
    fun fetchTicketDetailsExtra(
        callback: ZDCallback,
        orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetLatestThreadRequest(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * optionalParams and ticketId go to UpdateTicketResolution.
     */
    fun listTicketContactLinks(
        callback: ZDCallback,
        orgId: String, ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            UpdateTicketResolution(optionalParams, this, ticketId, callback, orgId)
        )
    }

    /**
     * Copy-then-filter pattern. The department ids are expected to arrive inside optionalParams,
     * since no id argument is taken.
     */
    fun listDepartmentDetails(
        callback: ZDCallback,
        orgId: String, optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().getDepartmentDetailsByDepartmentIds(
                queryParams,
                args
            ).enqueue(callback)
        })
    }

    /**
     * Copy-then-filter query pattern, ending in listAllAccounts.
     */
    fun listAllAccounts2(
        callback: ZDCallback, orgId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            val queryParams = HashMap<String, Any>().also {
                if (optionalParams != null) {
                    it.putAll(optionalParams)
                }
            }
            removeEmptyDepartment(queryParams)
            getNetworkInterface().listAllAccounts(queryParams, args).enqueue(callback)
        })
    }

    /**
     * Header-only call: getMyProfileDetail takes no query map.
     */
    fun fetchMyProfile(
        callback: ZDCallback,
        orgId: String
    ) {
        oAuthTokenCheck(callback, action = { token, oAuthResp ->
            val args: HashMap<String, Any> = HashMap()
            addHeaderParams(args, token, oAuthResp, orgId)
            getNetworkInterface().getMyProfileDetail(args).enqueue(callback)
        })
    }


    /**
     * Routed through GetLayoutRulesAction. layoutId fills that class's module parameter and ends
     * up as the first argument of getLayoutRules.
     */
    fun fetchLayoutFields(
        callback: ZDCallback,
        orgId: String, layoutId: String,
        optionalParams: HashMap<String, Any>?
    ) {
        oAuthTokenCheck(
            callback,
            GetLayoutRulesAction(
                optionalParams,
                this,
                layoutId,
                callback,
                orgId
            )
        )
    }

    // Holds the single repository instance handed out by the lazy companion property.
    private object Holder {
        /**
         * Built when Holder is first touched, which happens through the companion's lazy instance
         * or through InstanceHolder.
         */
        val INSTANCE = DeskRepository()
    }

    /** The network interface for the current base URL, as the action classes read it. */
    internal val networkInterface: ZDNetworkInterface @JvmName("actionNetworkInterface") get() = getNetworkInterface()

    /** The same interface, as the call classes read it. */
    internal val zdni: ZDNetworkInterface get() = getNetworkInterface()

    /**
     * Second route to the same object; RepositoryInstanceProvider reads through it.
     */
    private object InstanceHolder {
        // A getter, not a stored copy, so every read returns Holder.INSTANCE.
        val instance: DeskRepository get() = Holder.INSTANCE
    }

    // Each action builds the request headers from the auth token and sends one API call.


    class GetLayoutRulesAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val module: String,
        private val callback: ZDCallback,
        private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Lets the object be passed wherever oAuthTokenCheck expects a (token, map) lambda. All
         * the work happens in execute, which can also be called directly with a token.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        /**
         * Runs removeEmptyDepartment on the caller's map itself, not on a copy, so any change it
         * makes is visible to the caller afterwards. A null map is replaced by an empty one for
         * the request.
         */
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            // uniqueID is the map supplied beside the token. It is folded into the headers
            // together with orgId.
            headers.addHeaderParams(token, uniqueID, orgId)
            params?.removeEmptyDepartment()
            me.networkInterface
                .getLayoutRules(module, params ?: HashMap(), headers).enqueue(callback)
        }
    }


    /**
     * Used by fetchOrganizationSettings. Apart from the header step, params is sent as the only
     * option map.
     */
    class GetAllCommunityCategoriesAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val callback:
        ZDCallback,
        private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute so the object can stand in for a lambda.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        /**
         * As in GetLayoutRulesAction, the filtering happens on the caller's own map, and null
         * becomes an empty map.
         */
        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            params?.removeEmptyDepartment()
            me.networkInterface
                .getAllCommunityCategories(params ?: HashMap(), headers)
                .enqueue(callback)
        }

    }

    /**
     * Builds a new map seeded with "module", so filtering happens on that map and the caller's
     * params stays as it was.
     */
    class GetMyLayoutsAction(
        private val module: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository, private val callback: ZDCallback,
        private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            val fields = hashMapOf<String, Any>("module" to module)
            // Merged after the seed, so a "module" key in params replaces the constructor value.
            fields.putAll(params ?: HashMap())
            fields.removeEmptyDepartment()
            me.networkInterface.getMyLayouts(fields, headers).enqueue(callback)
        }
    }


    /**
     * Builds the comment body. content is seeded, the attachment ids are added, and params goes in
     * last, so params can replace either.
     */
    class CreateTicketCommentAction(
        private val content: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String, private val callback: ZDCallback,
        private val orgId: String?,
        private val attachments: ArrayList<String>?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)


        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Runs on the caller's params before they are merged, and receives the headers, so its
            // effect on headers is in place before the request is built.
            params?.skipPlainTextConversion(headers)
            val fields = hashMapOf<String, Any>("content" to content)
            // Skipped when attachments is null; an empty list still reaches addAttachments.
            attachments?.let { fields.addAttachments(it) }
            // params goes in after content, so a "content" entry in params replaces the
            // constructor's content.
            fields.putAll(params ?: HashMap())
            fields.removeEmptyDepartment()
            me.networkInterface.createTicketComment(
                ticketId, fields, headers
            ).enqueue(callback)
        }
    }

    /**
     * Used by fetchTicketPermissions. Two helpers run on the caller's map, and filtering runs on a
     * copy.
     */
    class GetAllConversationAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val ticketId: String, private val callback: ZDCallback, private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Both helpers receive the caller's own params and the headers, in this order:
            // plain-text option first, then feature flags.
            params?.skipPlainTextConversion(headers)
            params?.getFeatureFlags(headers)
            // Copied after the helpers, so it reflects params as they left it.
            // removeEmptyDepartment then acts only on this copy.
            val paramsFields = HashMap<String, Any>()
            paramsFields.putAll(params ?: HashMap())
            paramsFields.removeEmptyDepartment()
            me.networkInterface.getAllConversation(
                ticketId, paramsFields,
                headers
            ).enqueue(callback)
        }
    }

    /**
     * Used by fetchThread. It adds the feature-flag step that GetLayoutRulesAction lacks.
     */
    class GetThreadAction(
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val ticketId: String, private val threadId: String, private val callback: ZDCallback,
        private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Receives the caller's params together with the headers.
            params?.getFeatureFlags(headers)
            params?.removeEmptyDepartment()
            // getThread receives only the two ids and the headers; params is not passed to it.
            me.networkInterface.getThread(
                ticketId, threadId, headers
            ).enqueue(callback)
        }
    }

    /**
     * Takes a non-null map, so there is no null fallback. The caller's map is used as the body
     * directly.
     */
    class UpdateCustomizedSignaturesAction(
        private val params: HashMap<String, Any>, private val me: DeskRepository,
        private val agentId: String, private val callback: ZDCallback,
        private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Filters the caller's map itself; the same object is then sent as the body.
            params.removeEmptyDepartment()
            me.networkInterface.updateCustomizedSignaturesOfAgent(
                agentId, params, headers
            ).enqueue(callback)
        }
    }

    /**
     * Used by updateAccount. The caller's non-null map is filtered in place and sent as the body.
     */
    class UpdateAccountAction(
        private val params: HashMap<String, Any>, private val me: DeskRepository,
        private val accountId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            params.removeEmptyDepartment()

            // updateAccount takes the headers before the body, the reverse of most calls here;
            // keep that order.
            me.networkInterface.updateAccount(
                accountId, headers, params
            ).enqueue(callback)

        }

    }

    /**
     * Mirror of CreateTicketCommentAction, with commentId added. The body is seeded with content,
     * then attachments, then params.
     */
    class UpdateTicketCommentAction(
        private val content: String, private val params: HashMap<String, Any>?,
        private val me: DeskRepository, private val ticketId: String, private val commentId: String,
        private val callback: ZDCallback, private val orgId: String?,
        private val attachments: ArrayList<String>?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Runs on the caller's params before the body is built and receives the headers.
            params?.skipPlainTextConversion(headers)
            val fields = hashMapOf<String, Any>("content" to content)
            attachments?.let { fields.addAttachments(it) }
            // Merged last, so params can override content or attachment entries.
            fields.putAll(params ?: HashMap())
            fields.removeEmptyDepartment()
            me.networkInterface.updateTicketComment(
                ticketId, commentId, fields, headers
            ).enqueue(callback)
        }
    }

    /**
     * Used by fetchTimeEntry. params is filtered in place, and null is sent as an empty map.
     */
    class GetTicketTimeEntryAction(
        private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String, private val timeEntryId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            params?.removeEmptyDepartment()
            me.networkInterface.getTicketTimeEntry(ticketId, timeEntryId, params ?: HashMap(), headers)
                .enqueue(callback)
        }
    }

    /**
     * Used by addContactHelpCenter. helpCenterId is seeded into a new body map before params.
     */
    class InviteAsEndUserAction(
        private val helpCenterId: String,
        private val params: HashMap<String, Any>?, private val me: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback, private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            val paramsFields = hashMapOf<String, Any>("helpCenterId" to helpCenterId)
            // Merged after the seed, so a "helpCenterId" in params takes precedence.
            paramsFields.putAll(params ?: HashMap())
            paramsFields.removeEmptyDepartment()
            me.networkInterface.inviteAsEndUser(
                contactId, paramsFields, headers
            ).enqueue(callback)
        }
    }

    /**
     * Used by deleteTickets. Takes no optional map, so removeEmptyDepartment never runs here.
     */
    class CloseTicketsAction(
        private val ticketIds: List<String>, private val me: DeskRepository,
        private val callback: ZDCallback, private val orgId: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // The list is sent as is under the single key ids. An empty or duplicate-containing
            // list is not filtered.
            val ids = hashMapOf<String, Any>("ids" to ticketIds)
            me.networkInterface.closeTickets(ids, headers).enqueue(callback)
        }
    }

    /**
     * Used by requestCharge. requestChargeType is seeded into a new map, and params is merged over
     * it.
     */
    class AddNewTicketTimeEntryAction(
        private val params: HashMap<String, Any>?,
        private val me: DeskRepository,
        private val ticketId: String,
        private val callback: ZDCallback, private val orgId: String?, private val requestChargeType: String
    ) : (String, HashMap<String, Any>?) -> Unit {
        /**
         * Delegates to execute.
         */
        override fun invoke(token: String, uniqueID: HashMap<String, Any>?) = execute(token, uniqueID)

        fun execute(token: String, uniqueID: HashMap<String, Any>?) {
            val headers = HashMap<String, Any>()
            headers.addHeaderParams(token, uniqueID, orgId)
            // Runs on the caller's params before the merge, so it sees the caller's entries, not
            // requestChargeType.
            params?.getFeatureFlags(headers)
            val reqParams = hashMapOf<String, Any>("requestChargeType" to requestChargeType)
            // Merged after the seed, so a "requestChargeType" in params replaces the argument.
            reqParams.putAll(params ?: HashMap())
            reqParams.removeEmptyDepartment()
            me.networkInterface.addNewTicketTimeEntry(
                ticketId, reqParams, headers
            ).enqueue(callback)
        }
    }



    /**
     * Supplies the repository as a () -> DeskRepository function. Each call returns the same
     * singleton through InstanceHolder.
     */
    object RepositoryInstanceProvider : () -> DeskRepository {
        override fun invoke(): DeskRepository = InstanceHolder.instance
    }

    /**
     * Call class used by fetchDepartmentDetail. headerValue receives the orgId, and params is
     * filtered in place.
     */
    class TeamsListCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val departmentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTeamsInDepartment(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            val headers = HashMap<String, Any>().apply {
                // The map from oAuthTokenCheck is forwarded unchanged; null stays null.
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Filters the caller's own map, not a copy.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .listTeamsInDepartment(
                    departmentId = departmentId,
                    options = params ?: hashMapOf(),
                    header = headers
                )
                .enqueue(callback)
        }

        /**
         * Lets the object act as the (token, map) lambda by delegating to fetchTeamsInDepartment.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchTeamsInDepartment(token, existingHeaderParams)
    }

    /**
     * Call class used by listOrgSettings. The first constructor argument is the orgId, used as
     * headerValue.
     */
    class TicketListCall(
        private val headerValue: String?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val params: HashMap<String, Any>?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAllTickets(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // Headers are built first, because the feature-flag step below writes into them.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // A fresh map receives the caller's entries, so the steps that follow act on the copy
            // and leave params as it was.
            val queryParams = HashMap<String, Any>().apply {
                putAll(params ?: hashMapOf())
                // Runs with the copy as receiver after putAll, so it sees every caller entry.
                getFeatureFlags(headers)
                // Runs after getFeatureFlags, on the same copy.
                removeEmptyDepartment()
            }

            repository
                .zdni
                .getAllTickets(queryParams, headers)
                .enqueue(callback)
        }

        /**
         * Delegates to fetchAllTickets.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchAllTickets(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchTicketActivity. The first argument is the orgId, used as
     * headerValue.
     */
    class TicketDetailCall(
        private val headerValue: String?,
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val callback: ZDCallback
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTicketDetail(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // The supplied map is forwarded as is.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Unlike TicketListCall, both helpers act on the caller's params itself.
            params?.getFeatureFlags(headers)
            params?.removeEmptyDepartment()

            // A null params is sent as an empty options map.
            repository
                .zdni
                .getTicketDetail(
                    ticketId = ticketId,
                    options = params ?: hashMapOf(),
                    headerParams = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates to fetchTicketDetail.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchTicketDetail(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchAgent. params is filtered in place and sent as the query map of
     * getAgent.
     */
    class AgentDetailCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val agentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAgent(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId passed by fetchAgent.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Acts on the caller's map itself.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getAgent(
                    agentId = agentId,
                    params = params ?: hashMapOf(),
                    headerParams = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates to fetchAgent.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchAgent(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchTask, ending in getTask.
     */
    class TaskDetailCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val taskId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTask(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // Same header construction as the other call classes.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Acts on the caller's map itself; null is replaced below.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getTask(
                    taskId = taskId,
                    options = params ?: hashMapOf(),
                    header = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates to fetchTask.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchTask(token, existingHeaderParams)
    }

    /**
     * Call class used by searchRecords. module is nullable, and searchString is always required.
     */
    class SearchCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val headerValue: String?,
        private val module: String?,
        private val searchString: String
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun searchAcrossEntities2(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Runs on the caller's params, before the copy below is built.
            params?.getFeatureFlags(headers)

            // Seeded in order: module (if any), then the search string, then the caller's entries.
            // Entries from params under the same keys replace the seeded ones.
            val queryParams = HashMap<String, Any>().apply {
                // With a null module, no module entry is written at all.
                module?.let { addModule(it) }
                addSearchString(searchString)
                putAll(params ?: hashMapOf())
                // Filters the merged copy, not the caller's map.
                removeEmptyDepartment()
            }

            repository
                .zdni
                .searchAcrossEntities(queryParams, headers)
                .enqueue(callback)

        }

        /**
         * Delegates to searchAcrossEntities2.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            searchAcrossEntities2(token, existingHeaderParams)
    }

    /**
     * Call class used by listTicketModules, ending in listAllView.
     */
    class ViewListCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val callback: ZDCallback,
        private val headerValue: String?,
        private val module: String
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchAllViews(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Runs on the caller's params before the copy.
            params?.getFeatureFlags(headers)

            val queryParams = HashMap<String, Any>().apply {
                // Seeded first, so a "module" entry in params replaces the constructor value.
                put("module", module)
                putAll(params ?: hashMapOf())
                // Filters the merged copy only.
                removeEmptyDepartment()
            }

            repository
                .zdni
                .listAllView(queryParams, headers)
                .enqueue(callback)
        }

        /**
         * Delegates to fetchAllViews.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchAllViews(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchLayout, ending in getLayoutValidationRules.
     */
    class LayoutRulesCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val layoutId: String,
        private val callback: ZDCallback,
        private val headerValue: String?,
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchLayoutValidationRules(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Acts on the caller's map itself.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getLayoutValidationRules(
                    layoutId = layoutId,
                    options = params ?: hashMapOf(),
                    header = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates to fetchLayoutValidationRules.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchLayoutValidationRules(token, existingHeaderParams)
    }

    /**
     * Call class used by listContactTags, ending in getContact keyed by contactId.
     */
    class ContactFetchCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchContact(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Acts on the caller's map itself.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getContact(
                    contactId = contactId,
                    options = params ?: hashMapOf(),
                    header = headers
                )
                .enqueue(callback)

        }

        /**
         * Delegates to fetchContact.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchContact(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchComment. It applies the plain-text option before filtering.
     */
    class TicketCommentCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val commentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun fetchTicketComment(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Runs before filtering, and receives the headers, so it reads the caller's entries as
            // passed.
            params?.skipPlainTextConversion(headers)
            // Acts on the caller's map itself, after the plain-text step.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .getTicketComment(
                    ticketId = ticketId,
                    commentId = commentId,
                    options = params ?: hashMapOf(),
                    header = headers
                )
                .enqueue(callback)
        }

        /**
         * Delegates to fetchTicketComment.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            fetchTicketComment(token, existingHeaderParams)
    }

    /**
     * Call class used by uploadContactAttachment. The file is checked only once a token has been
     * supplied.
     */
    class AttachmentUploadCall(
        private val file: File,
        private val repository: DeskRepository,
        private val contactId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and uploads [file] if it exists. */
        fun uploadContactAttachment(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // The headers are built even when the file turns out to be missing.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // A missing file never reaches the network; it is reported through the callback
            // instead.
            if (file.exists()) {
                // guessContentTypeFromName returns null for unknown extensions, and the safe call
                // then gives a null media type, so the body is created without one.
                val requestFile = RequestBody.create(
                    URLConnection.guessContentTypeFromName(file.name)?.toMediaTypeOrNull(), file
                )

                // Sent as a multipart part named file, using the file's own name as the filename.
                val uploadFile = MultipartBody.Part.createFormData(
                    "file",
                    file.name, requestFile
                )

                repository
                    .zdni
                    .createContactAttachment(
                        contactId = contactId,
                        file = uploadFile,
                        header = headers
                    )
                    .enqueue(callback)
            } else {
                // Reports the missing file through the same callback that a request would use,
                // passing a null first argument and a ZDBaseException with the message "File Not
                // Exist" and code 1000.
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

        /**
         * Delegates to uploadContactAttachment.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            uploadContactAttachment(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchThreadDraft. draftId is sent as the threadId of updateDraft, and
     * params becomes its body.
     */
    class DraftUpdateCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val draftId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun updateDraft(
            token: String,
            existingHeaderParams: HashMap<String, Any>?,
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Filters the caller's map itself before it is sent as the body.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .updateDraft(
                    ticketId = ticketId,
                    threadId = draftId,
                    headerParams = headers,
                    body = params ?: hashMapOf(),
                )
                .enqueue(callback)
        }

        /**
         * Delegates to updateDraft.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            updateDraft(token, existingHeaderParams)
    }

    /**
     * Call class used by fetchTicketAttachment. params becomes the data of updateAttachment.
     */
    class AttachmentUpdateCall(
        private val params: HashMap<String, Any>?,
        private val repository: DeskRepository,
        private val ticketId: String,
        private val attachmentId: String,
        private val callback: ZDCallback,
        private val headerValue: String?
    ) : (String, HashMap<String, Any>?) -> Unit {
        /** Builds the request headers from [token] and enqueues the call. */
        fun updateAttachment(
            token: String,
            existingHeaderParams: HashMap<String, Any>?
        ) {
            // headerValue is the orgId.
            val headers = HashMap<String, Any>().apply {
                addHeaderParams(token, (existingHeaderParams as? HashMap<String, Any>), headerValue)
            }

            // Acts on the caller's map itself; null is sent as an empty map.
            params?.removeEmptyDepartment()

            repository
                .zdni
                .updateAttachment(
                    ticketId = ticketId,
                    attachmentId = attachmentId,
                    header = headers,
                    data = params ?: hashMapOf()
                )
                .enqueue(callback)
        }

        /**
         * Delegates to updateAttachment.
         */
        override fun invoke(token: String, existingHeaderParams: HashMap<String, Any>?) =
            updateAttachment(token, existingHeaderParams)
    }
}
