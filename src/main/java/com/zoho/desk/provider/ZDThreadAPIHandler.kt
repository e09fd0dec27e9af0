package com.zoho.desk.provider

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.threads.ZDConversation
import com.zoho.desk.provider.threads.ZDConversationsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.threads.ZDTicketConversationThread

/**
 * Each function here hands its arguments unchanged to one repository call and returns whatever
 * that call returns. There are no checks of its own, so a null optionalParams or an empty ID
 * reaches the repository exactly as given. conversationParser is the one exception: it makes no
 * repository call and does its work locally.
 */
object ZDThreadAPIHandler {

    /**
     * This is created once, when the object is first accessed, and kept for the life of the
     * process. If create() throws at that point, the first call into this object fails with
     * ExceptionInInitializerError.
     */
    private val repository: DeskRepository = DeskRepository.instance

    /**
     * Cancels the scheduled thread.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId
     * @param threadId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun clearSchedule(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.updateThread(callback, orgId, ticketId, threadId, optionalParams)

    /**
     * Drafts a reply as Email for a Ticket.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun draftEmailReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketComments(callback, orgId, ticketId, optionalParams)

    /**
     * Drafts a reply as Facebook for a Ticket.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun draftFacebookReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketTasks(callback, orgId, ticketId, optionalParams)

    /**
     * Drafts a reply as Forum for a Ticket.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun draftForumReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketEvents(callback, orgId, ticketId, optionalParams)

    /**
     * Deletes the saved draft.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param action ZDThreadAction type
     **/
    fun deleteDraft(callback: ZDCallback, orgId: String, action: ZDThreadAction) =
        repository.performThreadAction(callback, orgId, action)

    /**
     * Deletes an attachment of a thread.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId
     * @param threadId
     * @param attachmentId
     **/
    fun deleteThreadAttachment(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        attachmentId: String
    ) = repository.downloadThreadAttachment(callback, orgId, ticketId, threadId, attachmentId)

    /**
     * Returns all ticket conversation details(REPLY and NOTE) for a Ticket.
     * @param callback Callback to post result with JsonObject
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getAllConversation(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.getTicketTags(callback, orgId, ticketId, optionalParams)

    /**
     * Returns all ticket threads details for a Ticket.
     * @param callback Callback to post result with ZDThreadList
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getAllThreads(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listRelatedTickets(callback, orgId, ticketId, optionalParams)

    /**
     * Returns the latest thread details for a Ticket.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getLatestThread(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketFiles(callback, orgId, ticketId, optionalParams)

    /**
     * Fetches the thread.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param threadId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getThread(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>? = null
    ) = repository.fetchThreadDetails(callback, orgId, ticketId, threadId, optionalParams)

    /**
     * Sends the saved draft.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param action ZDThreadAction type
     **/
    fun sendDraft(
        callback: ZDCallback,
        orgId: String,
        action: ZDThreadAction
    ) = repository.updateThreadAction(callback, orgId, action)

    /**
     * Sends a reply for a Ticket as Email.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param from
     * @param to
     * @param content
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun sendEmailReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        from: String,
        to: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.sendThreadEmail(
        callback,
        orgId,
        ticketId,
        from,
        to,
        content,
        optionalParams
    )

    /**
     * Sends a reply for a Ticket as Facebook.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param channel
     * @param content
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun sendFacebookReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        channel: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.sendTicketReply(
        callback,
        orgId,
        ticketId,
        channel,
        content,
        optionalParams
    )

    /**
     * Sends thread for review.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId
     * @param threadId
     **/
    fun sendForReview(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String
    ) = repository.deleteThread(callback, orgId, ticketId, threadId)

    /**
     * Sends a reply for a Ticket as Forum.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param channel
     * @param content
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun sendForumReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        channel: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.sendTicketReply(callback, orgId, ticketId, channel, content, optionalParams)

    /**
     * Sends reply for a Ticket via integrated custom channels.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun sendReplyViaIntegratedCustomChannels(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketSharing(callback, orgId, ticketId, optionalParams)

    /**
     * Sends a reply for a Ticket as Twitter.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param channel
     * @param content
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun sendTwitterReply(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        channel: String,
        content: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.sendTicketReply(
        callback,
        orgId,
        ticketId,
        channel,
        content,
        optionalParams
    )

    /**
     * Updates the details of a draft.
     * @param callback Callback to post result with ZDThreadDetail
     * @param orgId
     * @param ticketId
     * @param threadId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun updateDraft(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.updateThreadStatus(
        callback,
        orgId,
        ticketId,
        threadId,
        optionalParams
    )

    /**
     * Parses the "data" array of a conversation response into threads and comments.
     **/
    fun conversationParser(responseJson: JsonObject?): ZDConversationsList {

        // The result is never null. For a null response, an empty ZDConversationsList comes back
        // with data not assigned here.
        val conversationData = ZDConversationsList()
        // The block runs only for a non-null response, so data is set only when there is something
        // to parse.
        responseJson?.run {
            val conversationList = ArrayList<ZDConversation>()
            // Round-trips the object through its JSON text, so the loop reads a separate tree
            // rather than the caller's JsonObject.
            val jsonObject = JsonParser().parse(responseJson.toString()).asJsonObject
            // If "data" is absent, this is null and size() below throws. If "data" is present but
            // not an array, the cast throws.
            val dataObj = jsonObject.getAsJsonArray("data")
            // A single Gson instance is reused for every element instead of building one per item.
            val gson = Gson()
            // An empty "data" array still assigns data, as an empty list.
            for (index in 0 until dataObj.size()) {
                // Every element must be a JSON object, or asJsonObject throws.
                val conObj = dataObj.get(index).asJsonObject
                // The match is exact and case-sensitive. Only "thread" becomes a thread; any other
                // value becomes a comment. A missing "type" makes get() return null, and asString
                // then throws. For example, [{"type":"thread"},{"type":"note"}] yields a thread
                // followed by a comment.
                val json = if ("thread" == conObj.get("type").asString) {
                    gson.fromJson(conObj, ZDTicketConversationThread::class.java)
                } else {
                    gson.fromJson(conObj, ZDTicketConversationComment::class.java)
                }
                // Both branches are stored as ZDConversation, and the list keeps the order of the
                // response array.
                conversationList.add(json)
            }
            // Replaces any previous list wholesale; nothing is merged.
            conversationData.data = conversationList
        }
        return conversationData
    }
}
