package com.zoho.desk.replyeditor

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util4.orFalse
import com.zoho.desk.provider.ZDChannelAPIHandler
import com.zoho.desk.provider.ZDMailConfigurationsAPIHandler
import com.zoho.desk.provider.ZDMailReplyAddressAPIHandler
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.ZDTicketAPIHandler
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.channels.ZDChannel
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.utils.ZDAPIStatus
import com.zoho.desk.provider.utils.ZDReplyAction
import com.zoho.desk.provider.utils.ZDTicketChannel
import com.zoho.desk.provider.utils.ZDTicketReplyEditorAbilities
import com.zoho.desk.provider.utils.ZDTicketReplyEditorPermissionUtil
import retrofit2.Call

/**
 * State of the reply editor for one ticket: what the config brings is used as is, the rest
 * (ticket, channels, mail configuration, reply addresses) is loaded; [isReady] turns true through
 * combineReplyStates once everything is there. Sending posts the saved thread to [resultantThread].
 */
class ZDReplyViewModel(
    val orgId: String,
    val departmentId: String,
    val ticketId: String,
    val currentAgentName: String,
    val actionType: ZDReplyAction,
    val threadId: String?,
    var config: ZDReplyConfig,
) : ViewModel() {

    var replyEditorAbilities = ZDTicketReplyEditorAbilities()
    var channelCode: String = ZDTicketChannel.EMAIL.channel
    var topicStatus: String? = null
    val contentMap = HashMap<String, String>()
    val valueData = ZDReplyValueData()
    var isPrivate: Boolean
        get() = valueData.isPrivate
        set(value) {
            valueData.isPrivate = value
        }
    val resultantThread = MutableLiveData<Result<ZDThreadDetail>>()
    var isReplySaved = false

    private val ticket = MutableLiveData<ZDTicketDetail>()
    private val channels = MutableLiveData<ZDChannelList>()
    private val mailConfig = MutableLiveData<ZDMailConfigurations>()
    private val replyAddresses = MutableLiveData<ZDMailReplyAddressList>()

    val isReady: LiveData<Boolean> = combineReplyStates(
        channels, mailConfig,
        MutableLiveData(config.ccPermissionConfig ?: ZDSecondaryContactPermissionList()),
        MutableLiveData<ZDThreadDetail>().apply { value = config.lastThreadDetail }, null,
        MutableLiveData<Pair<ZDAgentSignature, ZDAPIStatus>?>(config.agentSignature?.let { it to ZDAPIStatus.SUCCESS }),
        ticket,
        MutableLiveData<Pair<ZDReplyHappiness, ZDAPIStatus>?>(config.happinessContent?.let { it to ZDAPIStatus.SUCCESS }),
        MutableLiveData(config.profilePermission ?: ZDProfile()),
        MutableLiveData(config.secondaryContacts ?: arrayListOf()),
        replyAddresses,
    ) { channelList, configurations, _, threadDetail, _, ticketDetail, _, _, _, addresses ->
        onLoaded(channelList, configurations, threadDetail, ticketDetail, addresses)
    }

    init {
        load()
    }

    private fun <T> loader(target: MutableLiveData<T>, empty: () -> T) = object : ZDCallback() {
        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(result: ZDResult) {
            target.postValue(result.data as T? ?: empty())
        }

        override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
            target.postValue(empty())
        }
    }

    private fun load() {
        config.ticketDetail?.let { ticket.value = it }
            ?: ZDTicketAPIHandler.getTicketDetail(loader(ticket) { ZDTicketDetail() }, orgId, ticketId, null)
        config.channelList?.let { channels.value = it }
            ?: ZDChannelAPIHandler.getChannels(loader(channels) { ZDChannelList() }, orgId)
        config.mailConfig?.let { mailConfig.value = it }
            ?: ZDMailConfigurationsAPIHandler.listDepartmentLevelMailConfiguration(
                loader(mailConfig) { ZDMailConfigurations() }, orgId, departmentId)
        config.mailAddressList?.let { replyAddresses.value = it }
            ?: ZDMailReplyAddressAPIHandler.listAllReplyAddresses(
                loader(replyAddresses) { ZDMailReplyAddressList() }, orgId, hashMapOf("departmentId" to departmentId))
    }

    private fun onLoaded(
        channelList: ZDChannelList,
        configurations: ZDMailConfigurations,
        threadDetail: ZDThreadDetail?,
        ticketDetail: ZDTicketDetail,
        addresses: ZDMailReplyAddressList,
    ) {
        config.ticketDetail = ticketDetail
        config.channelList = channelList
        config.mailConfig = configurations
        config.mailAddressList = addresses
        val replyTo = config.editThreadDetail ?: threadDetail
        channelCode = replyTo?.channel ?: ticketDetail.channelCode ?: ticketDetail.channel ?: ZDTicketChannel.EMAIL.channel
        val channel = channelList.data.firstOrNull { it.code == channelCode } ?: ZDChannel().apply { code = channelCode }
        replyEditorAbilities = ZDTicketReplyEditorPermissionUtil.getPermission(actionType, ticketDetail, replyTo, channel, configurations)
        valueData.fromAddressList = addresses.data.filter { it.isActive }.toCollection(ArrayList())
        if (!replyEditorAbilities.enablePrivateReplyAction) {
            isPrivate = false
        }
        if (actionType == ZDReplyAction.EDIT_DRAFT && config.editThreadDetail != null) {
            val draft = config.editThreadDetail!!
            contentMap[channelCode] = draft.content
            draft.to?.let { valueData.toAddressList.addAll(it.parseMailAddresses()) }
            draft.cc?.let { valueData.ccAddressList.addAll(it.parseMailAddresses()) }
            draft.bcc?.let { valueData.bccAddressList.addAll(it.parseMailAddresses()) }
        } else if (actionType != ZDReplyAction.TICKET_FORWARD) {
            // A reply goes back to whoever wrote the thread answered, else to the ticket's contact.
            val to = if (replyTo?.direction == "in") replyTo.from else null
            (to ?: ticketDetail.email)?.let { valueData.toAddressList.addAll(it.parseMailAddresses()) }
            if (actionType == ZDReplyAction.TICKET_REPLY_ALL) {
                replyTo?.cc?.let { cc ->
                    cc.parseMailAddresses().filter { valueData.ccAddressList.isNewRecipient(it) }
                        .forEach { valueData.ccAddressList.add(it) }
                }
            }
        }
    }

    fun setFromAddressIndex(index: Int) {
        valueData.fromAddressIndex = index
    }

    private fun ArrayList<ZDMailObj>.joinMailIds(): String? =
        if (isEmpty()) null else joinToString(",") { it.mailId.orEmpty() }

    fun getResult(content: String): ZDReplyResult {
        val from = valueData.fromAddressList.getOrNull(valueData.fromAddressIndex)?.address
        val channel = config.channelList?.data?.firstOrNull { it.code == channelCode }
        return ZDReplyResult(
            orgId, ticketId, content, channelCode, actionType.type, valueData.attachmentList, from,
            valueData.toAddressList.joinMailIds(), valueData.ccAddressList.joinMailIds(), valueData.bccAddressList.joinMailIds(),
            isPrivate, actionType == ZDReplyAction.TICKET_FORWARD, threadId,
            config.mailConfig?.createContactWithReplyTo.orFalse().not(), false,
            config.editThreadDetail?.id, config.editThreadDetail?.status, null, topicStatus,
            channel?.code ?: channelCode
        )
    }

    /** Sends the reply (or saves the edited draft); the saved thread arrives in [resultantThread]. */
    fun sendReply(result: ZDReplyResult) {
        val params = hashMapOf<String, Any>("contentType" to "html", "isForward" to result.isForward)
        result.cc?.let { params["cc"] = it }
        result.bcc?.let { params["bcc"] = it }
        if (result.isPrivate) params["visibility"] = "private"
        if (valueData.attachmentList.isNotEmpty()) params["attachmentIds"] = valueData.attachmentList.map { it.id }
        val editThread = config.editThreadDetail
        if (actionType == ZDReplyAction.EDIT_DRAFT && editThread != null) {
            params["content"] = result.content
            result.to?.let { params["to"] = it }
            editThread.content = result.content
            ZDThreadAPIHandler.updateDraft(ThreadSaveCallback(editThread, this), orgId, ticketId, editThread.id, params)
            return
        }
        val callback = object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                val thread = result.data as ZDThreadDetail?
                resultantThread.postValue(Result(thread, null))
                isReplySaved = thread != null
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                resultantThread.postValue(Result(null, exception))
            }
        }
        if (channelCode == ZDTicketChannel.EMAIL.channel) {
            ZDThreadAPIHandler.sendEmailReply(callback, orgId, ticketId, result.from.orEmpty(), result.to.orEmpty(), result.content, params)
        } else {
            ZDThreadAPIHandler.sendForumReply(callback, orgId, ticketId, result.channelAPIValue, result.content, params)
        }
    }
}
