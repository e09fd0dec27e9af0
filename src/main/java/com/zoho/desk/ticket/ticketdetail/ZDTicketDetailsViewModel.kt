/*
 * Loads everything a ticket detail screen needs through the Desk provider API handlers and exposes
 * each result as LiveData, while also copying values into dataSource so that permissions can be
 * worked out from one place. loadPage starts the chain: the ticket fetch triggers the layout,
 * status mapping, team, mail configuration, assignee and mark-as-read calls, and the mail
 * configuration result then triggers the latest-thread fetch. initDownload and channelLogo hand
 * groups of these LiveData to combine helpers, whose lambdas write the latest values into
 * dataSource and config. updateAbility then derives ticket and comment-editor permissions from
 * that state. Ticket actions (close, spam, trash, update) post a toast or an error and refetch the
 * ticket with isRefresh true.
 */
package com.zoho.desk.ticket.ticketdetail

import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.holder.CacheManager
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zoho.desk.provider.ZDAgentAPIHandler
import com.zoho.desk.provider.ZDChannelAPIHandler
import com.zoho.desk.provider.ZDDataSharingRulesAPIHandler
import com.zoho.desk.provider.ZDLayoutsAPIHandler
import com.zoho.desk.provider.ZDMailConfigurationsAPIHandler
import com.zoho.desk.provider.ZDProfilesAPIHandler
import com.zoho.desk.provider.ZDRolesAPIHandler
import com.zoho.desk.provider.ZDStatusMappingAPIHandler
import com.zoho.desk.provider.ZDTeamsAPIHandler
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.ZDTicketAPIHandler
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.channels.ZDChannel
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.roles.ZDRole
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDLastThread
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDPermissionUtility
import com.zoho.desk.provider.utils.ZDTicketCommentEditorAbilities
import com.zoho.desk.provider.utils.ZDTicketCommentEditorPermissionUtility
import com.zoho.desk.ticket.utils.ZDTicketDetailConfig
import com.zoho.desksdkui.StringResources
import com.zoho.desksdkui.ZDCacheModule
import app.conversation.ui.ConversationAction
import attachment.utils.getDefaultLocale
import retrofit2.Call
import ticket.ui.combineAllSources
import ticket.ui.combineTicketAndThread
import app.util4.orFalse

class ZDTicketDetailsViewModel: ViewModel() {
    /**
     * Recomputed only inside the initDownload lambda, from the channel that getCurrentChannel
     * picks; false until that lambda runs.
     */
    var isCustomChannel: Boolean = false
    /**
     * Shared state for the whole screen: its orgId and ticketId feed every request, and callbacks
     * and combine lambdas fill its fields for updateAbility and getCurrentChannel to read.
     */
    var dataSource = ZDTicketDataSource()

    /**
     * latestThread carries the thread from fetchLatestThread, while lastThreadForLogo carries the
     * thread used for the channel logo, which getLatestThreadForLogo may fetch separately.
     */
    var latestThread = MutableLiveData<ZDThreadDetail?>()
    var lastThreadForLogo = MutableLiveData<ZDThreadDetail?>()

    val channelList = MutableLiveData<ZDChannelList?>()
    val ticketDetail = MutableLiveData<ZDTicketDetail?>()
    val myForm = MutableLiveData<ZDLayoutDetails?>()
    val profilePermission = MutableLiveData<ZDProfile?>()


    var conversationAction = MutableLiveData<ConversationAction?>()
    var dataSharing = MutableLiveData<ZDDataSharing?>()
    var roles = MutableLiveData<ArrayList<ZDRole>?>()
    var assigneeDetail = MutableLiveData<ZDAgentDetail?>()
    var currentUser = MutableLiveData<ZDAgentDetail?>()
    var statusMapping = MutableLiveData<ZDStatusMappingList?>()
    /**
     * Holds a string resource id, such as StringResources.zd_ticket_closed, rather than message
     * text.
     */
    var triggerToast = MutableLiveData<Int?>()
    var errorMessage = MutableLiveData<String?>()
    /**
     * Set true when the ticket or latest-thread fetch starts; most failure callbacks set it false
     * so a spinner does not stay up.
     */
    var loader = MutableLiveData<Boolean?>()
    var mailConfig = MutableLiveData<ZDMailConfigurations?>()
    /**
     * Raised by failures of the ticket, profile, layout, channel list and latest-thread requests;
     * each checks the current value first so an already-true flag is not posted again.
     */
    val triggerSomethingWentWrong = MutableLiveData<Boolean?>()
    val mTeamDetail = MutableLiveData<ZDTeam?>()

    /**
     * Keeps its default abilities until updateAbility replaces it.
     */
    var commentEditorAbilitie = ZDTicketCommentEditorAbilities()

    /**
     * Supplies a preloaded channel list and ticket lastThread, and receives channelList and
     * teamDetail from initDownload.
     */
    var config = ZDTicketDetailConfig()




    /**
     * Matches the latest thread's channel, falling back to the ticket's channelCode, against
     * config.channelList by code. For example, a thread channel of "EMAIL" returns the list entry
     * whose code is "EMAIL". The result is null if no channel list is set, neither code is known,
     * or no entry matches.
     */
    private fun getCurrentChannel(): ZDChannel? {
        return config.channelList?.let { channels ->
            val ticketChannel = dataSource.latestThread?.channel ?: dataSource.ticketDetail?.channelCode
            ticketChannel?.let { channelCode ->
                channels.data.firstOrNull { it.code == channelCode }
            }
        }
    }

    /**
     * On failure an empty ZDDataSharing is posted instead of null, so observers still get a value,
     * but the empty object is not stored in dataSource.
     */
    private fun getDataSharingDetail() {
        ZDDataSharingRulesAPIHandler.getDataSharingRules(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    dataSharing.postValue(ZDDataSharing())
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    val response = result.data as? ZDDataSharing

                    response?.let {
                        dataSharing.postValue(it)
                        dataSource.dataSharing = it
                    }
                }
            }, dataSource.orgId
        )
    }

    /**
     * Chooses where the logo thread comes from. When needPublic is false, it makes a separate
     * latest-thread request with needPublic=false. When needPublic is true, it reuses the thread
     * that fetchLatestThread already received. In both cases latestThreadUpdateIcon may copy that
     * thread onto the ticket.
     */
    private fun getLatestThreadForLogo(
        needPublic: Boolean,
        latestThread: ZDThreadDetail?
    ) {

        if (!needPublic){
            ZDThreadAPIHandler.getLatestThread(
                object : ZDCallback() {
                    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                        lastThreadForLogo.postValue(null)
                        dataSource.isLatestThreadAvailableForLogo = false
                        loader.postValue(false)
                    }

                    override fun onSuccess(result: ZDResult) {
                        val response: ZDThreadDetail? = result.data as? ZDThreadDetail
                        response?.apply {
                            // Tags the response as a thread and treats a PENDING status as
                            // SUCCESS, the same normalisation that fetchLatestThread applies.
                            type = "thread"
                            if (status == "PENDING") {
                                status = "SUCCESS"
                            }
                            latestThreadUpdateIcon(response)
                            lastThreadForLogo.postValue(response)
                            dataSource.isLatestThreadAvailableForLogo = true
                        } ?: run {
                            lastThreadForLogo.postValue(null)
                            dataSource.isLatestThreadAvailableForLogo = false
                        }
                    }
                }, dataSource.orgId, dataSource.ticketId,
                hashMapOf("needPublic" to needPublic)
            )
        }else{
            // Reuses the thread passed in, which may be null when the main latest-thread request
            // returned nothing or failed.
            lastThreadForLogo.postValue(latestThread)
            latestThreadUpdateIcon(latestThread)
        }

    }


    /**
     * The current user is stored in dataSource for updateAbility; a failure only clears the
     * loader, and currentUser then stays unset.
     */
    private fun getMyInfo() {
        ZDAgentAPIHandler.getMyInfo(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    val response = result.data as? ZDAgentDetail

                    response?.let {
                        currentUser.postValue(it)
                        dataSource.currentUser = it
                    }
                }
            },
            dataSource.orgId, null
        )
    }

    /**
     * Posts null on failure so team observers still receive a value; getTicketDetail also posts
     * null directly when the ticket has no teamId.
     */
    private fun getTeamDetails(teamId: String) {
        ZDTeamsAPIHandler.getTeamDetail(object : ZDCallback() {
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                mTeamDetail.postValue(null)
            }

            override fun onSuccess(result: ZDResult) {
                mTeamDetail.postValue(result.data as? ZDTeam)
            }

        }, dataSource.orgId, teamId)

    }

    /**
     * Only applies when the loaded ticket's channel is exactly "Email" and a thread is given. It
     * then replaces the ticket's lastThread with the thread's channel, direction and forward flag.
     * This mutates dataSource.ticketDetail in place and posts nothing.
     */
    private fun latestThreadUpdateIcon(thread: ZDThreadDetail?) {
        if (dataSource.ticketDetail?.channel == "Email" && thread != null) {
            thread.let {
                val lastThread = ZDLastThread().apply {
                    channel = it.channel
                    direction = it.direction
                    // Case-insensitive check, so a status of "Draft" or "DRAFT" both give isDraft
                    // true.
                    isDraft = it.status.lowercase() == "draft"
                    isForward = it.isForward
                }
                dataSource.ticketDetail?.apply {
                    this.lastThread = lastThread
                }
            }
        }
    }


    /**
     * Passes ticketDetail and lastThreadForLogo to combineTicketAndThread; the lambda stores each
     * received pair in dataSource for the logo to read.
     */
    fun channelLogo(): MutableLiveData<Boolean> {
        return combineTicketAndThread(ticketDetail,lastThreadForLogo,dataSource){
                ticket, thread ->
            dataSource.ticketDetail = ticket
            dataSource.latestThreadForLogo = thread
        }
    }

    /**
     * Closes only this ticket. An error code of 500 shows the generic toast; any other error posts
     * the server's details text.
     */
    fun  closeTicket() {
        ZDTicketAPIHandler.closeTickets(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    if (exception.errorCode == 500) {
                        triggerToast.postValue(StringResources.zd_something_went_wrong)
                    } else {
                        errorMessage.postValue(exception.details)
                    }
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    triggerToast.postValue(StringResources.zd_ticket_closed)
                    // Refetches with isRefresh true, so only the ticket-dependent team, mail,
                    // assignee and read calls run again, not the layout or status mapping calls.
                    getTicketDetail(true)
                }
            },
            dataSource.orgId, arrayListOf(dataSource.ticketId)
        )
    }


    /**
     * Success posts the original conversation with the action's method, so observers can tell
     * which action finished; failure posts it with "failed".
     */
    fun discardDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.deleteDraft(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    conversationAction.postValue(ConversationAction(conversation, "failed"))
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    conversationAction.postValue(ConversationAction(conversation, action.method))
                }
            }, dataSource.orgId, action
        )
    }

    /**
     * Fetches mail settings for the ticket's department and then always continues to
     * fetchLatestThread on success. A 403 posts an empty configuration and still continues. Any
     * other error stops the chain after clearing the loader.
     */
    fun downloadMailConfiguration(departmentId: String) {
        ZDMailConfigurationsAPIHandler.listDepartmentLevelMailConfiguration(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                    if (exception.errorCode == 403) {
                        mailConfig.postValue(ZDMailConfigurations())
                        fetchLatestThread()
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    val mailConfigDetail = result.data as? ZDMailConfigurations

                    mailConfigDetail?.let {
                        dataSource.mailConfig = it
                        mailConfig.postValue(it)
                    } ?: run {
                        // With no data, an empty configuration is posted but dataSource.mailConfig
                        // stays null. As a result, fetchLatestThread treats privateThreadConfig as
                        // false, and a later refresh of the ticket downloads the configuration
                        // again.
                        mailConfig.postValue(ZDMailConfigurations())
                    }
                    fetchLatestThread()
                }

            }, dataSource.orgId, departmentId
        )
    }

    /**
     * A null agentId, as for an unassigned ticket, makes no request and leaves assigneeDetail
     * unchanged.
     */
    fun getAgentDetail(agentId: String?) {
        agentId?.apply {
            ZDAgentAPIHandler.getAgent(
                object : ZDCallback() {
                    override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                        loader.postValue(false)
                    }

                    override fun onSuccess(result: ZDResult) {
                        val agentDetail = result.data as? ZDAgentDetail

                        agentDetail?.let {
                            assigneeDetail.postValue(it)
                            dataSource.assigneeDetail = it
                        }
                    }
                }, dataSource.orgId, this, null
            )
        }
    }

    /**
     * Feeds ten sources to combineAllSources. The lambda copies the ticket, profile, layout, data
     * sharing, roles, thread and mail configuration into dataSource, and the channels and team
     * into config. It also caches roles and channels per org and recomputes isCustomChannel.
     */
    fun initDownload(): MutableLiveData<Boolean> {
        return combineAllSources(
            ticketDetail, channelList, profilePermission,
            myForm, dataSharing, roles, latestThread,
            dataSource, mailConfig, mTeamDetail
        ) { ticket: ZDTicketDetail?, channels: ZDChannelList, profile: ZDProfile?, layout: ZDLayoutDetails?,
            dataSharing: ZDDataSharing?, roles: ArrayList<ZDRole>?, thread: ZDThreadDetail?,
            mailConfig: ZDMailConfigurations?, team: ZDTeam? ->
            dataSource.ticketDetail = ticket
            // A lastThread supplied through config overrides whatever the fetched ticket carries.
            config.ticket?.lastThread?.let {
                dataSource.ticketDetail?.lastThread = it
            }
            dataSource.profilePermission = profile
            dataSource.myForm = layout
            dataSource.dataSharing = dataSharing
            // Null roles become an empty list so that dataSource.roles is never null for
            // updateAbility.
            dataSource.roles = roles ?: arrayListOf()
            dataSource.latestThread = thread
            dataSource.mailConfig = mailConfig
            // Caching these lets the next loadPage for the same org skip the roles and channel
            // requests.
            CacheManager.put(dataSource.orgId, "roles", roles as Any)
            CacheManager.put(dataSource.orgId, ZDCacheModule.CHANNEL.key, channels)
            config.channelList = channels
            config.teamDetail = team
            // The channel type is compared lowercased with the default locale, so "Integration" or
            // "INTEGRATION" both mark the ticket as coming from a custom channel.
            isCustomChannel = getCurrentChannel()?.type?.lowercase(getDefaultLocale()) == "integration"
        }
    }

    /**
     * Starts the independent requests at once. The ticket fetch drives the dependent chain, and
     * roles and channels come from the cache when possible.
     */
    fun loadPage() {
        getTicketDetail(false)
        fetchProfilePermission()
        getDataSharingDetail()
        getMyInfo()

        // An empty cached roles list counts as missing and is fetched again from offset 0;
        // otherwise the cached list is posted without a request.
        if (CacheManager.has(dataSource.orgId, "roles")) {
            val roles =
                CacheManager.get(dataSource.orgId, "roles") as ArrayList<ZDRole>?
            if ((roles?.isEmpty()).orFalse()) {
                getRoles(0)
            } else {
                this.roles.postValue(roles)
            }
        } else {
            getRoles(0)
        }

        // Channel list precedence: config.channelList first, then the per-org cache, and only then
        // a network fetch.
        config.channelList?.let {
            channelList.postValue(it)
        } ?: run {
            (CacheManager.get(
                dataSource.orgId,
                ZDCacheModule.CHANNEL.key
            ) as ZDChannelList?)?.let {
                this.channelList.postValue(it)
            } ?: fetchChannelList()
        }
    }

    /**
     * Both request options follow markContactSpam. Marking the contact as spam therefore also
     * applies to that contact's existing tickets, and leaving it unchecked applies to neither.
     */
    fun markAsSpam(isSpam: Boolean, markContactSpam: Boolean) {
        val map = HashMap<String, Any>().apply {
            put("contactSpam", markContactSpam)
            put("handleExistingTickets", markContactSpam)
        }
        ZDTicketAPIHandler.markTicketAsSpam(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    if (exception.errorCode == 500) {
                        triggerToast.postValue(StringResources.zd_something_went_wrong)
                    } else {
                        errorMessage.postValue(exception.details)
                    }
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    triggerToast.postValue(StringResources.zd_ticket_mark_spam)
                    getTicketDetail(true)
                }
            },
            dataSource.orgId, isSpam, arrayListOf(dataSource.ticketId),
            map
        )
    }

    /**
     * Both callbacks ignore the result, so a failure here leaves no visible trace.
     */
    fun markTicketAsRead(ticketId: String) {
        ZDTicketAPIHandler.markTicketAsRead(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                }

                override fun onSuccess(result: ZDResult) {
                }
            },
            dataSource.orgId, ticketId
        )
    }

    /**
     * Same error handling as closeTicket, with a deleted toast and a refetch on success.
     */
    fun moveTicketsToTrash() {
        ZDTicketAPIHandler.moveTicketsToTrash(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    if (exception.errorCode == 500) {
                        triggerToast.postValue(StringResources.zd_something_went_wrong)
                    } else {
                        errorMessage.postValue(exception.details)
                    }
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    triggerToast.postValue(StringResources.zd_ticket_deleted)
                    getTicketDetail(true)
                }
            },
            dataSource.orgId, arrayListOf(dataSource.ticketId)
        )
    }

    /**
     * On confirm it runs the caller's onConfirm, starts closeTicket, then also runs onCancel.
     * closeTicket only starts an asynchronous request, so onCancel runs before the close result is
     * known.
     */
    fun onCloseConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getTitle(): String {
                return stringNames(StringResources.zd_close)
            }

            override fun getMessage(): String {
                return stringNames(StringResources.zd_close_ticket_confirmation_info)
            }


            override fun getConfirmText(): String {
                return stringNames(StringResources.zd_cancel)
            }

            override fun onConfirm() {
                onConfirm.invoke()
                closeTicket()
                onCancel.invoke()
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    }


    /**
     * Same confirm order as the close dialog, but it starts moveTicketsToTrash instead of
     * closeTicket.
     */
    fun onDeleteConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getTitle(): String {
                return stringNames(StringResources.zd_delete)
            }

            override fun getMessage(): String {
                return stringNames(StringResources.zd_delete_confirmation_info)
            }

            override fun getConfirmText(): String {
                return stringNames(StringResources.zd_cancel)
            }

            override fun onConfirm() {
                onConfirm.invoke()
                moveTicketsToTrash()
                onCancel.invoke()
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    }


    /**
     * The conversation must be a ZDThreadDetail that has a DELETE action. Otherwise the cast
     * throws ClassCastException or first() throws NoSuchElementException, and onCancel is never
     * reached.
     */
    fun onDiscardDraft(
        stringNames: (Int) -> String,
        getConversation: () -> ZDConversation,
        onCancel: () -> Unit
    ): ZDDeleteConfirmation {
        return object : ZDDeleteConfirmation {
            override fun getTitle(): String {
                return stringNames(StringResources.zd_discard)
            }

            override fun getMessage(): String {
                return stringNames(StringResources.zd_discard_thread_confirmation_info)
            }

            override fun getConfirmText(): String {
                return stringNames(StringResources.zd_cancel)
            }

            override fun onConfirm() {
                val conversation = getConversation.invoke()
                val discardAction = (conversation as ZDThreadDetail).actions.filter { it.method == "DELETE" }.first()
                discardDraft(conversation, discardAction)
                onCancel.invoke()
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    }


    /**
     * The spam dialog passes the contact-spam choice through to markAsSpam, always with isSpam
     * true.
     */
    fun onSpamConfirmationCallback(
        stringNames: (Int) -> String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit
    ): ZDSpamConfirmation {
        return object : ZDSpamConfirmation {
            override fun getTitle(): String {
                return stringNames(StringResources.zd_mark_spam)
            }

            override fun getMessage(): String {
                return stringNames(StringResources.zd_spam_confirmation_info)
            }

            override fun getConfirmText(): String {
                return stringNames(StringResources.zd_cancel)
            }

            override fun onConfirm(markContactSpam: Boolean) {
                onConfirm.invoke()
                markAsSpam(true, markContactSpam)
                onCancel.invoke()
            }

            override fun onCancel() {
                onCancel.invoke()
            }
        }
    }

    /**
     * Success posts the thread returned by the server, tagged as "thread", instead of the draft
     * passed in. If the result is not a ZDThreadDetail, nothing is posted and the loader is left
     * unchanged.
     */
    fun sendDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.sendDraft(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    conversationAction.postValue(ConversationAction(conversation, "failed"))
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    (result.data as? ZDThreadDetail)?.apply {
                        type = "thread"
                        conversationAction.postValue(ConversationAction(this, action.method))
                    }
                }
            }, dataSource.orgId, action
        )
    }

    /**
     * Run it after dataSource holds the profile, sharing rules, roles, user, ticket, layout and
     * assignee. Missing objects are replaced with empty defaults, so an early call yields
     * abilities computed from empty data instead of failing. Both the ticket and comment-editor
     * abilities are recomputed together.
     */
    fun updateAbility(){
        dataSource.ticketAbility = (
            ZDPermissionUtility().getPermission(
                dataSource.profilePermission ?: ZDProfile(),
                dataSource.dataSharing ?: ZDDataSharing(),
                dataSource.roles,
                dataSource.currentUser ?: ZDAgentDetail(),
                dataSource.ticketDetail ?: ZDTicketDetail(),
                dataSource.myForm ?: ZDLayoutDetails(),
                dataSource.assigneeDetail,
                config.teamDetail,
                dataSource.departmentId
            )
        )
        commentEditorAbilitie = ZDTicketCommentEditorPermissionUtility.getPermission(dataSource.profilePermission ?: ZDProfile(),
                    dataSource.dataSharing ?: ZDDataSharing(),
                    dataSource.roles,
                    dataSource.currentUser ?: ZDAgentDetail(),
                    dataSource.ticketDetail ?: ZDTicketDetail(),
                    dataSource.departmentId,
        dataSource.assigneeDetail,
        config.teamDetail)
    }

    /**
     * The toastRes passed in is shown only on success. Failures use the same 500 versus details
     * split as the other ticket actions.
     */
    fun updateTicket(data: HashMap<String, Any>, @StringRes toastRes: Int){
        ZDTicketAPIHandler.updateTicket(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    if (exception.errorCode == 500) {
                        triggerToast.postValue(StringResources.zd_something_went_wrong)
                    } else {
                        errorMessage.postValue(exception.details)
                    }
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    (result.data as? ZDTicketDetail)?.let {
                        triggerToast.postValue(toastRes)
                        getTicketDetail(true)
                    }
                }
            }, dataSource.orgId, dataSource.ticketId, data)
    }


    /**
     * On failure null is posted and the shared error flag is raised, because the screen depends on
     * the channel list.
     */
    private fun fetchChannelList() {

        ZDChannelAPIHandler.getChannels(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    channelList.postValue(null)
                    loader.postValue(false)
                    if (triggerSomethingWentWrong.value != true) {
                        triggerSomethingWentWrong.postValue(true)
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    val channelDetail = result.data as? ZDChannelList

                    channelDetail?.let {
                        channelList.postValue(it)
                    }
                }
            }, dataSource.orgId
        )
    }

    /**
     * Requested only on the first ticket load, with the ticket's layoutId; a null result posts
     * nothing.
     */
    private fun getMyForm(layoutId: String?) {
        ZDLayoutsAPIHandler.getMyForm(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                    if (triggerSomethingWentWrong.value != true) {
                        triggerSomethingWentWrong.postValue(true)
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    val myFormDetail = result.data as? ZDLayoutDetails

                    myFormDetail?.let {
                        myForm.postValue(it)
                    }
                }
            }, dataSource.orgId, layoutId, null, null
        )
    }

    /**
     * Profile permissions feed updateAbility through initDownload; failure raises the shared error
     * flag.
     */
    private fun fetchProfilePermission() {
        ZDProfilesAPIHandler.getMyProfileDetail(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                    if (triggerSomethingWentWrong.value != true) {
                        triggerSomethingWentWrong.postValue(true)
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    val profileDetail = result.data as? ZDProfile

                    profileDetail?.let {
                        profilePermission.postValue(it)
                    }
                }
            }, dataSource.orgId
        )
    }

    /**
     * Fetches the ticket with the include and feature-flag lists, parses it, and posts it. It then
     * fans out to the dependent requests. isRefresh true skips the layout and status mapping
     * calls, which the first load already made.
     */
    private fun getTicketDetail(isRefresh: Boolean) {
        loader.postValue(true)
        ZDTicketAPIHandler.getTicketDetail(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                    if (triggerSomethingWentWrong.value != true) {
                        triggerSomethingWentWrong.postValue(true)
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    // The ticket arrives as raw JSON and is turned into a ZDTicketDetail with
                    // Gson. The loader is cleared only on this path.
                    val ticketDetail = result.data as? JsonObject
                    ticketDetail?.let {
                        loader.postValue(false)
                        val ticketDetail = Gson().fromJson(it, ZDTicketDetail::class.java)
                        this@ZDTicketDetailsViewModel.ticketDetail.postValue(ticketDetail)
                        if (!isRefresh) {
                            getMyForm(ticketDetail.layoutId)
                            getStatusMapping(ticketDetail.layoutId)
                        }

                        if (ticketDetail.teamId.isNullOrEmpty()) {
                            mTeamDetail.postValue(null)
                        } else {
                            getTeamDetails(ticketDetail.teamId ?: "")
                        }
                        // Mail configuration is downloaded only while dataSource.mailConfig is
                        // unset, so refreshes normally do not start the latest-thread chain again.
                        if (dataSource.mailConfig == null) {
                            downloadMailConfiguration(ticketDetail.departmentId)
                        }
                        // Reloads the assignee on each fetch so permissions follow any
                        // reassignment; a null assigneeId does nothing.
                        getAgentDetail(ticketDetail.assigneeId)
                        markTicketAsRead(ticketDetail.id)
                    }
                }
            }, dataSource.orgId, dataSource.ticketId,
            hashMapOf("include" to INCLUDE_VAL, "featureFlags" to FEATURE_FLAGS_VAL)
        )
    }

    /**
     * Reads privateThreadConfig, defaulting to false, and sends its negation as the needPublic
     * query value. For example, privateThreadConfig true requests needPublic=false and then reuses
     * that thread for the logo. With false or unset, it requests needPublic=true and
     * getLatestThreadForLogo makes its own needPublic=false request.
     */
    fun fetchLatestThread() {
        val needPublic = dataSource.mailConfig?.privateThreadConfig ?: false
        loader.postValue(true)
        ZDThreadAPIHandler.getLatestThread(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    loader.postValue(false)
                    // On failure both thread LiveData are cleared, yet getLatestThreadForLogo
                    // still runs; when needPublic is false it may post a logo thread from its own
                    // request.
                    latestThread.postValue(null)
                    lastThreadForLogo.postValue(null)
                    dataSource.isLatestThreadAvailable = false
                    getLatestThreadForLogo(needPublic,null)
                    if (triggerSomethingWentWrong.value != true) {
                        triggerSomethingWentWrong.postValue(true)
                    }
                }

                override fun onSuccess(result: ZDResult) {
                    val response: ZDThreadDetail? = result.data as? ZDThreadDetail
                    response?.apply {
                        type = "thread"
                        if (status == "PENDING") {
                            status = "SUCCESS"
                        }

                        latestThread.postValue(this)
                        getLatestThreadForLogo(needPublic,this)
                        dataSource.isLatestThreadAvailable = true

                    } ?: run {
                        latestThread.postValue(null)
                        lastThreadForLogo.postValue(null)
                        getLatestThreadForLogo(needPublic,null)
                        dataSource.isLatestThreadAvailable = false
                    }
                    loader.postValue(false)
                }
            }, dataSource.orgId, dataSource.ticketId,
            hashMapOf("needPublic" to !needPublic, "featureFlags" to "internalInlineImageUrl"),
        )
    }

    /**
     * Pages through roles 500 at a time, appending each page to dataSource.roles and using the
     * accumulated size as the next offset. For example, 500 roles and then 120 roles lead to
     * requests at 0 and 500, followed by one post of 620 roles.
     */
    fun getRoles(from: Int) {
        ZDRolesAPIHandler.getRoles(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    // A failed page posts whatever roles have built up so far, which is empty if
                    // the first page fails.
                    roles.postValue(dataSource.roles)
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    (result.data as? ZDRolesList)?.let {
                        dataSource.roles.addAll(it.data)
                        // A full page means more roles may follow, so request the next page
                        if (it.data.size < 500) {
                            roles.postValue(dataSource.roles)
                        } else {
                            getRoles(dataSource.roles.size)
                        }
                    }

                }
            }, dataSource.orgId, hashMapOf("from" to from, "limit" to 500)
        )
    }

    /**
     * Stores the list in dataSource and posts it; failure posts null.
     */
    fun getStatusMapping(layoutId: String) {
        ZDStatusMappingAPIHandler.getStatusMappings(
            object : ZDCallback() {
                override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                    statusMapping.postValue(null)
                    loader.postValue(false)
                }

                override fun onSuccess(result: ZDResult) {
                    val response = result.data as? ZDStatusMappingList

                    response?.let {
                        dataSource.statusMappingList = it
                        statusMapping.postValue(it)
                    }
                }
            }, dataSource.orgId, layoutId
        )
    }

    companion object {
        /**
         * Related records requested with the ticket, sent as the include query value by
         * getTicketDetail.
         */
        const val INCLUDE_VAL = "contacts,products,departments,team,assignee"
        /**
         * Feature flags sent with every ticket detail request.
         */
        const val FEATURE_FLAGS_VAL =
            "multiLayout,ticketTeam,spamDetails,Blueprint,sharedDepartments,secondaryContacts"
    }

}
