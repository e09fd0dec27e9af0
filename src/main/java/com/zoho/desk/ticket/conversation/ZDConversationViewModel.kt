/*
 * Loads and holds the conversation feed of one ticket in one org, fetching full conversations,
 * threads only or comments only, depending on currentType. loadConversation picks the fetch for
 * the current type. Each fetch posts a ConversationResult with its request offset to
 * mConversationList, and a success is dropped if currentType has changed by the time the response
 * arrives. Channel metadata is resolved once at construction into mChannelList. Delete, discard
 * and send operations report through conversationAction, using "failed" as the method on error,
 * and the two nested confirmation classes connect dialog buttons to these operations.
 */
package com.zoho.desk.ticket.conversation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.JsonObject
import com.zoho.desk.provider.ZDChannelAPIHandler
import com.zoho.desk.provider.ZDThreadAPIHandler
import com.zoho.desk.provider.ZDTicketCommentsAPIHandler
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.callbacks.ZDResult
import com.zoho.desk.provider.channels.ZDChannel
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.exceptions.ZDBaseException
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.threads.ZDTicketConversationThread
import com.zoho.desk.ticket.ticketdetail.ZDDeleteConfirmation
import com.zoho.desksdkui.StringResources
import com.zoho.desksdkui.ZDCacheModule

import app.conversation.ui.ConversationAction
import app.desk.util.DataResult
import app.desk.util.LruMap
import app.holder.CacheManager
import attachment.utils.getDefaultLocale

import retrofit2.Call

class ZDConversationViewModel(val orgId : String, val ticketId: String) : ViewModel() {

    /**
     * Chooses which endpoint loadConversation calls and which success callbacks post their data;
     * switching it while a request is in flight makes that request's success be ignored.
     */
    var currentType = ZDConversationView.CONVERSATION.CONVERSATION
    var conversationList = arrayListOf<ZDConversation>()
    var config = ZDConversationConfig()
    val mThreadContentMap = LruMap.create<String, ZDThreadDetail>()
    val mChannelList = MutableLiveData<ZDChannelList?>()
    /**
     * Shared by all three fetchers for both outcomes; the from value carried with each result lets
     * an observer match it to the request that produced it.
     */
    var mConversationList = MutableLiveData<ConversationResult>()
    val conversationAction = MutableLiveData<ConversationAction>()

    init {
        // Only channel loading starts at construction; no conversation page is requested until
        // loadConversation is called.
        loadPage()
    }


    private fun getChannel() {

        // Network fallback used by loadPage when neither the cache nor the config holds channels.
        ZDChannelAPIHandler.getChannels(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                mChannelList.postValue(result.data as ZDChannelList?)
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                // Posting null on failure still gives observers a value instead of leaving
                // mChannelList unset.
                mChannelList.postValue(null)
            }
        }, orgId)

    }

    private fun getComment(from: Int, limit: Int) {
        val query = HashMap<String, Any>()
        query["include"] = "mentions"
        query["from"] = from
        query["limit"] = limit
        // Comments come newest first, sorted by commentedTime descending.
        query["sortBy"] = "-commentedTime"
        query["skipPlainTextConversion"] = true

        ZDTicketCommentsAPIHandler.getAllTicketComments(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                val comment = result.data as ZDTicketCommentsList?
                comment?.let {
                    // Ignore responses that arrive after the user switched to another tab
                    if (currentType == ZDConversationView.CONVERSATION.COMMENT) {
                        val c = commentParser(comment)
                        mConversationList.postValue(ConversationResult(DataResult(c, null),
                            from
                        ))
                    }

                }

            }

            // Unlike success, a failure is posted whatever currentType is now.
            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                mConversationList.postValue(ConversationResult(DataResult(null, exception),
                    from
                ))
            }
        }, orgId, ticketId, query)
    }

    /**
     * Sets type to "comment" on each response item in place, then copies the items into a new
     * ZDConversationsList; the list returned by map is discarded and map is only used for the
     * assignment.
     */
    fun commentParser(zdTicketsThreadListResponse : ZDTicketCommentsList) : ZDConversationsList {
        var commentsList = ZDConversationsList()
        val commentList = ArrayList<ZDConversation>()
        zdTicketsThreadListResponse.data.map { it.type = "comment" }
        commentList.addAll(zdTicketsThreadListResponse.data.asIterable())
        commentsList.data = commentList
        return commentsList
    }

    private fun getConversation(from: Int, limit: Int) {
        // Unlike the comment query, this one has no sortBy.
        val query = hashMapOf<String, Any>("from" to from, "limit" to limit,  "skipPlainTextConversion" to true)
        query["include"] = "mentions"
        ZDThreadAPIHandler.getAllConversation(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                var conv = result.data as JsonObject?
                conv?.let {
                    if (currentType == ZDConversationView.CONVERSATION.CONVERSATION) {
                        // The response arrives as a raw JsonObject and is turned into a list by
                        // the handler's conversationParser, while threads and comments arrive
                        // typed and are tagged by this class's own parsers.
                        val c = ZDThreadAPIHandler.conversationParser(conv)
                        mConversationList.postValue(ConversationResult(DataResult(c, null),
                            from
                        ))
                    }
                }

            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                mConversationList.postValue(ConversationResult(DataResult(null, exception),
                    from
                ))
            }
        }, orgId, ticketId, query)
    }

    private fun getCurrentChannel(code: String?): ZDChannel? {
        if (code == null) return null
        // Looks in config.channelList, not in mChannelList; returns null when no config list
        // exists or no channel has this code.
        return config.channelList?.data?.find { it.code == code }
    }

    private fun getThreadList(from: Int, limit: Int) {
        ZDThreadAPIHandler.getAllThreads(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                var conv = result.data as ZDThreadList?
                conv?.let {
                    if (currentType == ZDConversationView.CONVERSATION.THREAD) {
                        val c = threadParser(conv)
                        mConversationList.postValue(ConversationResult(DataResult(c, null),
                            from
                        ))
                    }
                }

            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                mConversationList.postValue(ConversationResult(DataResult(null, exception),
                    from
                ))
            }
        }, orgId, ticketId, hashMapOf("from" to from, "limit" to limit))
    }

    // Channels come from the cache first, then from the config, and only then from the network
    private fun loadPage() {
        var channelList: ZDChannelList?
        channelList = CacheManager.get(orgId, ZDCacheModule.CHANNEL.key) as ZDChannelList?
        channelList?.let {
            mChannelList.postValue(channelList)
        } ?: run {
            config.channelList?.let {
                mChannelList.postValue(it)
            } ?: run {
                getChannel()
            }
        }


    }

    /**
     * Same steps as commentParser, but every item is tagged "thread".
     */
    private fun threadParser(zdTicketsThreadListResponse: ZDThreadList): ZDConversationsList {

        var threadList = ZDConversationsList()

        val list = ArrayList<ZDConversation>()
        zdTicketsThreadListResponse.data.map { it.type = "thread" }
        list.addAll(zdTicketsThreadListResponse.data.asIterable())
        threadList.data = list
        return threadList
    }

    /**
     * On success the caller's action string is echoed back, for example "DELETE" from
     * DeleteCommentConfirmation, together with the same conversation object that was passed in.
     */
    fun deleteComment(conversation: ZDConversation, action: String) {
        ZDTicketCommentsAPIHandler.deleteTicketComment(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                conversationAction.postValue(ConversationAction(conversation, action))
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                conversationAction.postValue(ConversationAction(conversation, "failed"))
            }
        }, orgId, ticketId, conversation.id)
    }

    /**
     * The draft to delete is identified only through action, since conversation is not sent and is
     * only echoed back in the posted ConversationAction.
     */
    fun discardDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.deleteDraft(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {

                conversationAction.postValue(
                    ConversationAction(
                        conversation,
                        action.method
                    )
                )
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {
                conversationAction.postValue(ConversationAction(conversation, "failed"))
            }
        }, orgId, action)
    }

    /**
     * Fetches one thread with the internalInlineImageUrl feature flag, tags it "thread" and turns
     * a PENDING status into SUCCESS before posting it with action.method; a failure posts nothing.
     */
    fun getThread(threadId: String, action: ZDThreadAction) {
        ZDThreadAPIHandler.getThread(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                val conversation = result.data as ZDThreadDetail?
                conversation?.let {
                    it.type = "thread"

                    if (it.status == "PENDING") {

                        it.status = "SUCCESS"
                    }

                    conversationAction.postValue(ConversationAction(it, action.method))
                }
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {

            }
        }, orgId, ticketId, threadId, hashMapOf("featureFlags" to "internalInlineImageUrl"))
    }

    fun isCustomChannel(channel: String?): Boolean {
        // Compares in lowercase with the default locale, so a type of "INTEGRATION" counts; a null
        // or unknown code gives a null type, which never equals "integration", so the result is
        // false.
        return getCurrentChannel(channel)?.type?.lowercase(getDefaultLocale()) == "integration"
    }

    /**
     * Single entry point for paging; from and limit are passed unchanged to whichever fetch
     * matches currentType.
     */
    fun loadConversation(from: Int, limit: Int) {
        when (currentType) {
            ZDConversationView.CONVERSATION.CONVERSATION -> {
                getConversation(from, limit)
            }

            ZDConversationView.CONVERSATION.THREAD -> {
                getThreadList(from, limit)
            }

            ZDConversationView.CONVERSATION.COMMENT -> {
                getComment(from, limit)
            }
        }
    }

    /**
     * Only builds the dialog model; the lambdas and the delete request run later when the user
     * answers.
     */
    fun onDeleteComment(stringName: (Int) -> String, conversation: ZDConversation, onConfirm: () -> Unit, onCancel: () -> Unit): ZDDeleteConfirmation {
        return DeleteCommentConfirmation(stringName, onCancel, onConfirm, this, conversation)
    }

    fun onDiscardDraft(
        cancelText: String,
        confirmText: String,
        titleText: String,
        onConfirm: () -> Unit,
        onCancel: () -> Unit,
        conversation: () -> ZDConversation
    ): ZDDeleteConfirmation {
        return DiscardDraftConfirmation(cancelText, confirmText, titleText, onCancel, onConfirm, conversation, this)
    }

    /**
     * On success nothing is posted directly: the sent thread is fetched again by its returned id,
     * and getThread posts the refreshed detail with action.method.
     */
    fun sendDraft(conversation: ZDConversation, action: ZDThreadAction) {
        ZDThreadAPIHandler.sendDraft(object : ZDCallback() {
            override fun onSuccess(result: ZDResult) {
                val conversation = result.data as ZDThreadDetail?
                conversation?.let {
                    getThread(it.id, action)
                }
            }

            override fun onFailure(call: Call<Any?>?, exception: ZDBaseException) {

                // Failure reports the original draft object, not a server copy.
                conversationAction.postValue(ConversationAction(conversation, "failed"))
            }
        }, orgId, action)
    }

    // A loaded page of conversations together with the offset it was requested from
    data class ConversationResult(var result: DataResult, var from: Int)
    /**
     * Dialog model for deleting a comment; its texts are resolved lazily through stringName from
     * string resource ids.
     */
    class DeleteCommentConfirmation(
        private val stringName: (Int) -> String,
        private val onCancel: () -> Unit,
        private val onConfirm: () -> Unit,
        private val model: ZDConversationViewModel,
        private val conversation: ZDConversation) : ZDDeleteConfirmation {
        override fun getTitle(): String {
            return stringName.invoke(StringResources.zd_delete)
        }

        override fun getMessage(): String {
            return stringName.invoke(StringResources.zd_delete_comment_confirmation_info)
        }

        override fun getConfirmText(): String {
            return stringName.invoke(StringResources.zd_cancel)
        }

        /**
         * Runs onConfirm first, then starts the delete request, then also calls onCancel, so the
         * onCancel callback runs on both answers; the delete outcome arrives later through
         * conversationAction.
         */
        override fun onConfirm() {
            onConfirm.invoke()
            model.deleteComment(conversation, "DELETE")
            onCancel.invoke()
        }

        override fun onCancel() {
            onCancel.invoke()
        }
    }
    /**
     * Dialog model for discarding a draft, taking its three texts as ready strings fixed at
     * construction.
     */
    class DiscardDraftConfirmation(
        private val cancelText: String,
        private val confirmText: String,
        private val titleText: String,
        private val onCancel: () -> Unit,
        private val onConfirm: () -> Unit,
        private val conversation: () -> ZDConversation,
        private val model: ZDConversationViewModel
    ): ZDDeleteConfirmation {
        override fun getTitle(): String {
            return confirmText
        }

        override fun getMessage(): String {
            return titleText
        }

        override fun getConfirmText(): String {
            return cancelText
        }

        /**
         * Requires the lambda to yield a ZDThreadDetail holding at least one action with method
         * "DELETE"; otherwise the cast or first() throws. The lambda is called twice, so it must
         * return the same draft both times.
         */
        override fun onConfirm() {
            onConfirm.invoke()
            val actions = (conversation.invoke() as ZDThreadDetail).actions.filter {
                it.method == "DELETE"
            }
            model.discardDraft(conversation.invoke(), actions.first())
            onCancel.invoke()
        }

        /**
         * Only forwards to the callback; no request is made when the dialog is cancelled.
         */
        override fun onCancel() {
            onCancel.invoke()
        }
    }
}
