/*
 * Hands requests to a remote data handler through a single shared repository instance: each public
 * method passes its arguments, in the order received and without checking or changing them, to a
 * handler method. That handler reference is the only state the class holds, and it is read once
 * when the repository is built. No method returns data. Any result or error reaches the caller
 * only through the ZDCallback it supplies, or through whatever exception the handler throws, since
 * nothing here catches exceptions. Most handler methods share the name of the method that calls
 * them; getAccountByContact and getAllCommunityCategories forward to differently named ones.
 */
package com.zoho.desk.provider.respositorylayer

import com.google.gson.JsonObject
import com.zoho.desk.provider.accounts.ZDAccountDetail
import com.zoho.desk.provider.accounts.ZDAccountsList
import com.zoho.desk.provider.agents.ZDAgentDetail
import com.zoho.desk.provider.agents.ZDAgentList
import com.zoho.desk.provider.agents.ZDMyPreferences
import com.zoho.desk.provider.agentsignature.ZDAgentSignature
import com.zoho.desk.provider.attachments.ZDAttachment
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.channels.ZDChannelList
import com.zoho.desk.provider.comments.ZDTicketCommentsList
import com.zoho.desk.provider.community.ZDCommunityCategoryList
import com.zoho.desk.provider.community.ZDCommunityTopic
import com.zoho.desk.provider.contacts.ZDAccountList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactStatistics
import com.zoho.desk.provider.contacts.ZDContactsHelpCenterList
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contacts.ZDPortalUsers
import com.zoho.desk.provider.contracts.ZDContractDetail
import com.zoho.desk.provider.contracts.ZDContractList
import com.zoho.desk.provider.datasharing.ZDDataSharing
import com.zoho.desk.provider.departments.ZDDepartment
import com.zoho.desk.provider.departments.ZDDepartmentList
import com.zoho.desk.provider.layoutrules.ZDLayoutRulesList
import com.zoho.desk.provider.layouts.ZDLayoutDetails
import com.zoho.desk.provider.layouts.ZDLayoutList
import com.zoho.desk.provider.layouts.ZDMyLayoutList
import com.zoho.desk.provider.locales.ZDCountries
import com.zoho.desk.provider.locales.ZDLanguages
import com.zoho.desk.provider.locales.ZDTimeZones
import com.zoho.desk.provider.mail.ZDMailConfigurations
import com.zoho.desk.provider.mail.ZDMailReplyAddressList
import com.zoho.desk.provider.mail.ZDReplyHappiness
import com.zoho.desk.provider.organizations.ZDOrganization
import com.zoho.desk.provider.organizations.ZDOrganizationList
import com.zoho.desk.provider.profile.ZDIAMProfiles
import com.zoho.desk.provider.profile.ZDProfile
import com.zoho.desk.provider.profile.ZDProfileList
import com.zoho.desk.provider.respositorylayer.remote.ZDRemoteDataHandler
import com.zoho.desk.provider.roles.ZDRolesAgentIds
import com.zoho.desk.provider.roles.ZDRolesList
import com.zoho.desk.provider.search.ZDSearchAccountsList
import com.zoho.desk.provider.search.ZDSearchContactsList
import com.zoho.desk.provider.search.ZDSearchTasksList
import com.zoho.desk.provider.search.ZDSearchTicketsList
import com.zoho.desk.provider.search.ZDSecondaryContactPermissionList
import com.zoho.desk.provider.statusmapping.ZDStatusMappingList
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.tasks.ZDTaskList
import com.zoho.desk.provider.tasks.ZDTasksDetail
import com.zoho.desk.provider.teams.ZDTeam
import com.zoho.desk.provider.teams.ZDTeamsList
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.threads.ZDThreadDetail
import com.zoho.desk.provider.threads.ZDThreadList
import com.zoho.desk.provider.threads.ZDTicketConversationComment
import com.zoho.desk.provider.ticketcount.ZDTicketCount
import com.zoho.desk.provider.tickets.ZDAttachmentsList
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketFollowers
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateDetail
import com.zoho.desk.provider.tickettemplate.ZDTicketTemplateList
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import com.zoho.desk.provider.views.ZDViewsList
import com.zoho.desksdk.validationrules.ZDValidationRulesList

import java.io.File
import java.util.ArrayList
import java.util.HashMap

import kotlin.Unit
import okhttp3.ResponseBody

/**
 * The constructor is public, so code outside the holder can build extra repositories. Each one
 * reads ZDRemoteDataHandler.instance in its own field initializer. Callers are expected to go
 * through instance so that they share one repository object.
 */
class ZDRepository {

    /**
     * Set once, when the repository is constructed, from ZDRemoteDataHandler.instance. It is
     * declared var, but nothing in this class reassigns it, so every call made through one
     * repository reaches the same handler object. Nothing here checks it or guards it with a lock,
     * so thread safety is whatever the handler itself provides.
     */
    private var remoteDataHandler = ZDRemoteDataHandler.instance

    /**
     * Gives callers the shared repository without letting them see the holder object that builds
     * it.
     */
    companion object {
        /**
         * Kotlin's lazy delegate uses synchronized initialization by default, and the holder
         * object is only initialized when it is first touched. Either way, the first read of
         * instance creates the repository, and every later read returns that same object.
         */
        val instance: ZDRepository by lazy { Holder.INSTANCE }
    }

    /**
     * Private nested object whose only job is to own the one repository that instance hands out.
     * Its initialization runs when the JVM first loads the object.
     */
    private object Holder {
        /**
         * Built the first time Holder is accessed, which happens inside the lazy block above. That
         * read also triggers the field initializer that captures the remote handler.
         */
        val INSTANCE = ZDRepository()
    }

    /**
     * Affects only the handler. This repository has no cached domain or other state of its own to
     * clear, so its later calls keep using the same handler reference.
     */
    fun resetDomain() {
        remoteDataHandler.resetDomain()
    }
    /**
     * One of the few calls that take no orgId. Together with getOrganization, it is how an
     * organization id can be obtained for the many org-scoped methods below.
     */
    fun getOrganizationsList(callback: ZDCallback) {
        remoteDataHandler.getOrganizationsList(callback)
    }

    fun getOrganization(callback: ZDCallback, orgId: String) {
        remoteDataHandler.getOrganization(callback, orgId)
    }

    /**
     * A null optionalParam is passed on as null rather than replaced with an empty map. This
     * applies to every method in this class with a nullable parameter map.
     */
    fun listAllDepartments(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.listAllDepartments(callback, orgId, optionalParam)
    }

    /**
     * Takes no explicit department id list. Any ids have to travel inside optionalParam, which may
     * be null, and the handler decides what a null map means.
     */
    fun getDepartmentDetailsByDepartmentIds(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getDepartmentDetailsByDepartmentIds(callback, orgId, optionalParam)
    }

    fun getDepartment(callback: ZDCallback, orgId: String, departmentId: String) {
        remoteDataHandler.getDepartment(callback, orgId, departmentId)
    }

    /**
     * Same org plus optional-map shape as listAllDepartments. The agent-specific filtering, if
     * any, depends on the keys the caller puts in the map.
     */
    fun listAllAgents(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.listAllAgents(callback, orgId,optionalParam)
    }

    /**
     * Unlike getDepartment, this lookup also accepts an optional parameter map, passed after
     * agentId.
     */
    fun getAgent(callback: ZDCallback, orgId: String, agentId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getAgent(callback, orgId, agentId, optionalParam)
    }

    /**
     * Needs no agent id, only orgId, unlike getAgent above.
     */
    fun getMyInfo(callback: ZDCallback,orgId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getMyInfo(callback,orgId, optionalParam)
    }

    fun getAllTickets(callback: ZDCallback, orgId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getAllTickets(callback,orgId,optionalParams)
    }

    fun getMostThreadedTickets(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getMostThreadedTickets(callback, orgId, optionalParams)
    }

    /**
     * The parameter name ticket_Id is used as it stands. The map here is called params, but it is
     * nullable and forwarded just like the optionalParams maps elsewhere.
     */
    fun getTicketDetail(callback: ZDCallback, orgId: String, ticket_Id: String, params: HashMap<String, Any>?) {
        remoteDataHandler.getTicketDetail(callback,orgId,ticket_Id,params)
    }

    /**
     * Every request detail for this call comes from optionalParams. This class neither builds nor
     * inspects a batch body, so an empty or null map is passed through unchanged.
     */
    fun batchCall(callback: ZDCallback, orgId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.batchCall(callback,orgId, optionalParams)
    }

    /**
     * Four required string identifiers plus subject precede the optional map. None are checked for
     * emptiness here, so an empty departmentId or contactId goes to the handler as is.
     */
    fun createTicket(callback: ZDCallback, orgId: String, departmentId: String, contactId: String,
                           subject: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.createTicket(callback,orgId, departmentId, contactId, subject, optionalParams)
    }

    fun updateTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateTicket(callback,orgId, ticketId, optionalParams)
    }

    /**
     * ticketIdsToBeMerged is passed as the same ArrayList object, not a copy. If the caller
     * changes the list while the handler still holds it, the handler sees the change. The data map
     * may be null.
     */
    fun mergeTwoTickets(callback: ZDCallback,orgId: String, ticketId: String, ticketIdsToBeMerged: ArrayList<String>,
                               data: HashMap<String, Any>?) {
        remoteDataHandler.mergeTwoTickets(callback, orgId, ticketId, ticketIdsToBeMerged, data)
    }

    fun moveTicket(callback: ZDCallback,orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.moveTicket(callback, orgId, ticketId, optionalParams)
    }

    /**
     * Takes only identifiers, no optional map. Which thread is split off is chosen entirely by
     * threadId.
     */
    fun splitTicket(callback: ZDCallback,orgId: String, ticketId: String, threadId: String) {
        remoteDataHandler.splitTicket(callback, orgId, ticketId, threadId)
    }

    /**
     * fieldName and fieldValue are both plain strings, so any value type conversion is left to the
     * handler. data carries the remaining request content and may be null.
     */
    fun updateManyTickets(callback: ZDCallback,orgId: String, fieldName: String, fieldValue: String, data: HashMap<String, Any>?) {
        remoteDataHandler.updateManyTickets(callback, orgId, fieldName, fieldValue, data)
    }

    /**
     * attachmentIds may be null, and so may the map. The two are forwarded independently, so a
     * caller can send attachments without options or the other way round.
     */
    fun createTicketComment(callback: ZDCallback,orgId: String, ticketId: String, comment: String,
                                  attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.createTicketComment(callback, orgId, ticketId, comment, attachmentIds, optionalParams)
    }

    /**
     * The argument order is the same as in createTicketComment, with commentId inserted after
     * ticketId.
     */
    fun updateTicketComment(callback: ZDCallback,orgId: String, ticketId: String, commentId: String, comment: String,
                                  attachmentIds: ArrayList<String>?, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateTicketComment(callback,orgId, ticketId, commentId, comment, attachmentIds, optionalParams)
    }

    fun deleteTicketComment(callback: ZDCallback,orgId: String,ticketId: String,commentId: String){
        remoteDataHandler.deleteTicketComment(callback,orgId,ticketId,commentId)
    }

    /**
     * The four identifier arguments are required strings and are not validated here. Only the
     * trailing map may be null.
     */
    fun getTicketComment(callback: ZDCallback,orgId: String,ticketId: String,commentId: String,
                               optionalParams: HashMap<String,Any>?){
        remoteDataHandler.getTicketComment(callback,orgId,ticketId,commentId,optionalParams)
    }

    fun getTicketCommentsList(callback: ZDCallback,orgId: String,ticketId: String,
                           optionalParams: HashMap<String,Any>?){
        remoteDataHandler.getTicketCommentsList(callback,orgId,ticketId,optionalParams)
    }

    fun getTicketTemplateList(callback: ZDCallback,orgId: String,
                                   optionalParams: HashMap<String,Any>?){
        remoteDataHandler.getTicketTemplateList(callback,orgId,optionalParams)
    }

    /**
     * Unlike most methods here, the optional map comes before the identifier. Callers must pass
     * templateId last, or a String meant for the id will not type-check against the HashMap slot.
     */
    fun getTemplateDetail(callback: ZDCallback,orgId: String,
                               optionalParams: HashMap<String,Any>?,templateId:String){
        remoteDataHandler.getTemplateDetail(callback,orgId,optionalParams,templateId)
    }

    /**
     * This is the one method whose optional map is typed HashMap<String, String> instead of
     * HashMap<String, Any>. Values must already be strings before the call.
     */
    fun listAllAttachments(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, String>?) {
        remoteDataHandler.listAllAttachments(callback, orgId, ticketId, optionalParams)
    }

    /**
     * isPublic is a required Boolean with no default. The File object is handed over without any
     * check that it exists or can be read.
     */
    fun createAttachment(callback: ZDCallback, orgId: String, ticketId: String, isPublic: Boolean, file: File) {
        remoteDataHandler.createAttachment(callback,orgId, ticketId, isPublic, file)
    }

    fun updateAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateAttachment(callback, orgId, ticketId, attachmentId, optionalParams)
    }

    fun deleteAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String) {
        remoteDataHandler.deleteAttachment(callback, orgId, ticketId, attachmentId)
    }

    /**
     * The time entry calls below form a full create/read/update/delete set keyed by ticketId and,
     * after creation, timeEntryId.
     */
    fun getTicketTimeEntryList(callback: ZDCallback, orgId: String, ticketId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getTicketTimeEntryList(callback, orgId, ticketId, optionalParam)
    }

    fun getTicketTimeEntry(callback: ZDCallback,orgId: String, ticketId: String,timeEntryId: String,optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getTicketTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParam)
    }

    /**
     * requestChargeType is a required string placed between ticketId and the optional map. It is
     * forwarded unchecked, so its accepted values are defined outside this class.
     */
    fun addNewTicketTimeEntry(callback: ZDCallback, orgId: String, ticketId: String,requestChargeType:String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.addNewTicketTimeEntry(callback,orgId,ticketId,requestChargeType,optionalParams)
    }

    fun updateTicketTimeEntry(callback: ZDCallback, orgId: String, ticketId: String, timeEntryId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateTicketTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParams)
    }

    fun deleteTicketTimeEntry(callback: ZDCallback,orgId: String, ticketId: String, timeEntryId: String) {
        remoteDataHandler.deleteTicketTimeEntry(callback, orgId, ticketId, timeEntryId)
    }

    /**
     * The tag methods from here to updateRecentTags differ mainly in which id they require: none,
     * tagId, or ticketId.
     */
    fun getListTicketTags(callback: ZDCallback, orgId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getListTicketTags(callback,orgId, optionalParams)
    }

    fun searchTags(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.searchTags(callback, orgId, optionalParams)
    }

    fun getListTicketsByTag(callback: ZDCallback,orgId: String,tagId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getListTicketsByTag(callback,orgId,tagId, optionalParams)
    }

    /**
     * Unlike most maps in this class, this one is non-null. The tags to link must therefore be
     * supplied through the map, and Kotlin rejects a null argument at compile time.
     */
    fun associateTag(callback: ZDCallback,orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        remoteDataHandler.associateTag(callback,orgId, ticketId, optionalParams)
    }

    /**
     * Mirrors associateTag, including the required non-null map.
     */
    fun dissociateTag(callback: ZDCallback,orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        remoteDataHandler.dissociateTag(callback,orgId, ticketId, optionalParams)
    }

    fun getListTagsInTicket(callback: ZDCallback,orgId: String, ticketId: String,optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getListTagsInTicket(callback,orgId, ticketId, optionalParams)
    }

    fun getListRecentTicketTags(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getListRecentTicketTags(callback, orgId, optionalParams)
    }

    fun updateRecentTags(callback: ZDCallback, orgId: String, tagId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateRecentTags(callback, orgId, tagId, optionalParams)
    }

    fun getAllContacts(callback: ZDCallback, orgId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getAllContacts(callback,orgId,optionalParams)
    }

    fun getContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getContact(callback,orgId,contactId,optionalParams)
    }

    /**
     * lastName is the only required field besides orgId. Every other contact field has to travel
     * in the optional map.
     */
    fun createContact(callback: ZDCallback, orgId: String, lastName: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.createContact(callback,orgId,lastName,optionalParams)
    }

    fun updateContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.updateContact(callback,orgId,contactId,optionalParams)
    }

    /**
     * Takes userId rather than contactId, even though it sits among the contact methods.
     */
    fun updatePortalUser(callback: ZDCallback, orgId: String, userId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.updatePortalUser(callback,orgId,userId,optionalParams)
    }

    fun listAllContactAttachments(callback: ZDCallback, orgId: String, contactId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.listAllContactAttachments(callback, orgId, contactId, optionalParam)
    }

    /**
     * Contact, task and account attachment uploads take only a File, with no isPublic flag, unlike
     * createAttachment for tickets.
     */
    fun createContactAttachment(callback: ZDCallback, orgId: String, contactId: String, file: File) {
        remoteDataHandler.createContactAttachment(callback, orgId, contactId, file)
    }

    fun deleteContactAttachment(callback: ZDCallback, orgId: String, contactId: String, attachmentId: String) {
        remoteDataHandler.deleteContactAttachment(callback, orgId, contactId, attachmentId)
    }

    fun listAllTasks(callback: ZDCallback,orgId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.listAllTasks(callback,orgId,optionalParams)
    }

    fun getTask(callback: ZDCallback, orgId: String, taskId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getTask(callback,orgId,taskId,optionalParams)
    }

    /**
     * Mirrors createTicket's shape but requires only departmentId and subject, with no contact id.
     */
    fun createTask(callback: ZDCallback, orgId: String, departmentId: String, subject: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.createTask(callback,orgId,departmentId,subject,optionalParams)
    }

    fun updateTask(callback: ZDCallback, orgId: String, taskId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.updateTask(callback,orgId,taskId,optionalParams)
    }

    fun getTicketTasksList(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getTicketTasksList(callback,orgId,ticketId,optionalParams)
    }

    fun listAllTaskAttachments(callback: ZDCallback, orgId: String, taskId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.listAllTaskAttachments(callback,orgId,taskId,optionalParams)
    }

    fun createTaskAttachment(callback: ZDCallback, orgId: String, taskId: String, file: File) {
        remoteDataHandler.createTaskAttachment(callback,orgId,taskId,file)
    }

    fun deleteTaskAttachment(callback: ZDCallback, orgId: String, taskId: String, attachmentId: String) {
        remoteDataHandler.deleteTaskAttachment(callback,orgId,taskId,attachmentId)
    }

    /**
     * Receives two separate receivers, callback and listener. This class calls neither one itself;
     * both go to the handler, which decides how each is used.
     */
    fun uploadFile(callback: ZDCallback, orgId: String,file:File,listener:ZDProgressRequestBody.UploadCallbacks) {
        remoteDataHandler.uploadFile(callback,orgId,file,listener)
    }

    fun getMailReplyList(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getMailReplyList(callback, orgId, optionalParams)
    }

    /**
     * The parameter name tickedId is used as it stands. It fills the ticket id slot of the handler
     * call.
     */
    fun getTicketThreadsList(callback: ZDCallback, orgId: String, tickedId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getTicketThreadsList(callback, orgId, tickedId, optionalParams)
    }

    fun getThread(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getThread(callback, orgId, ticketId, threadId, optionalParams)
    }

    /**
     * from, to and content are required strings passed in that order after ticketId. Mixing up
     * from and to would not be caught by the compiler, since all three share one type.
     */
    fun sendEmailReply(callback: ZDCallback, orgId: String, ticketId: String, from: String, to: String, content: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.sendEmailReply(callback, orgId, ticketId, from, to, content, optionalParams)
    }

    /**
     * The three draft methods for email, Facebook and forum have identical signatures. The reply
     * type is chosen only by which method is called, not by any argument.
     */
    fun draftEmailReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.draftEmailReply(callback, orgId, ticketId, optionalParams)
    }

    fun draftFacebookReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.draftFacebookReply(callback, orgId, ticketId, optionalParams)
    }

    fun draftForumReply(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.draftForumReply(callback, orgId, ticketId, optionalParams)
    }

    /**
     * Needs threadId in addition to ticketId, because it addresses an existing draft rather than
     * creating one.
     */
    fun updateDraft(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.updateDraft(callback, orgId, ticketId, threadId, optionalParams)
    }

    fun deleteThreadAttachment(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, attachmentId: String) {
        remoteDataHandler.deleteThreadAttachment(callback, orgId, ticketId, threadId, attachmentId)
    }

    fun getAllConversation(callback: ZDCallback,orgId: String,ticketId: String, optionalParams: HashMap<String,Any>?){
        remoteDataHandler.getAllConversation(callback,orgId,ticketId,optionalParams)
    }
    fun getLatestThread(callback: ZDCallback,orgId: String,ticketId: String, optionalParams: HashMap<String,Any>?){
        remoteDataHandler.getLatestThread(callback,orgId,ticketId,optionalParams)
    }
    fun sendForumReply(callback: ZDCallback,orgId: String,ticketId: String,channel:String,content:String,optionalParams: HashMap<String, Any>?){
        remoteDataHandler.sendForumReply(callback,orgId,ticketId,channel,content,optionalParams)
    }
    /**
     * Identifies the draft through a ZDThreadAction object instead of separate ticket and thread
     * ids. The caller builds that object before calling.
     */
    fun deleteDraft(callback: ZDCallback,orgId: String,action:ZDThreadAction){
        remoteDataHandler.deleteDraft(callback,orgId,action)
    }

    /**
     * Uses the same ZDThreadAction shape as deleteDraft, so one action object can be reused to
     * either delete or send a draft.
     */
    fun sendDraft(callback: ZDCallback,orgId: String,action:ZDThreadAction){
        remoteDataHandler.sendDraft(callback,orgId,action)
    }

    fun sendForReview(callback: ZDCallback,orgId: String,ticketId: String,threadId: String) {
        remoteDataHandler.sendForReview(callback,orgId,ticketId,threadId)
    }

    /**
     * Apart from the ids, everything the reply needs goes in the optional map. This class has no
     * channel or content parameter here, unlike sendForumReply.
     */
    fun sendReplyViaIntegratedCustomChannels(callback: ZDCallback,orgId: String,ticketId: String,optionalParams: HashMap<String,Any>?){
        remoteDataHandler.sendReplyViaIntegratedCustomChannels(callback,orgId,ticketId,optionalParams)
    }

    /**
     * The account methods write return before the delegated call. Because these functions declare
     * no return type, that value is Unit, and callers still get results only through callback.
     */
    fun listAllAccounts(callback: ZDCallback, orgId: String, optionalParam: HashMap<String, Any>?) {
        return remoteDataHandler.listAllAccounts(callback, orgId, optionalParam)
    }

    fun getAccount(callback: ZDCallback, orgId: String, accountId: String) {
        return remoteDataHandler.getAccount(callback, orgId, accountId)
    }

    fun createAccount(callback: ZDCallback, orgId: String, accountName: String, optionalParam: HashMap<String, Any>?) {
        return remoteDataHandler.createAccount(callback, orgId, accountName, optionalParam)
    }

    /**
     * This map is non-null, unlike the one in createAccount. An update therefore always sends a
     * map, even if it is empty.
     */
    fun updateAccount(callback: ZDCallback, orgId: String, accountId: String, optionalParam: HashMap<String, Any>) {
        return remoteDataHandler.updateAccount(callback, orgId, accountId, optionalParam)
    }

    fun getTicketsByAccount(callback: ZDCallback, orgId: String, accountId: String, optionalParams: HashMap<String, Any>?) {
        return remoteDataHandler.getTicketsByAccount(callback, orgId, accountId, optionalParams)
    }

    fun listAllAccountAttachments(callback: ZDCallback, orgId: String, accountId: String, optionalParam: HashMap<String, Any>?) {
        return remoteDataHandler.listAllAccountAttachments(callback, orgId, accountId, optionalParam)
    }

    fun createAccountAttachment(callback: ZDCallback, orgId: String, accountId: String, file: File) {
        return remoteDataHandler.createAccountAttachment(callback, orgId, accountId, file)
    }

    fun deleteAccountAttachment(callback: ZDCallback, orgId: String, accountId: String, attachmentId: String) {
        return remoteDataHandler.deleteAccountAttachment(callback, orgId, accountId, attachmentId)
    }

    /**
     * module is the only nullable String among the search inputs. A null module is forwarded
     * unchanged, and the handler decides the search scope.
     */
    fun searchAcrossEntities(callback: ZDCallback,orgId: String,searchString: String,module:String?,optionalParams:HashMap<String,Any>?) {
      remoteDataHandler.searchAcrossEntities(callback,orgId,searchString,module,optionalParams)
    }

    /**
     * The entity-specific searches from here to searchTasks carry all their criteria in the
     * optional map. Only orgId is required.
     */
    fun searchTickets(callback: ZDCallback,orgId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.searchTickets(callback, orgId, optionalParams)
    }

    fun secondaryContactsPermission(callback: ZDCallback,orgId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.secondaryContactsPermission(callback, orgId, optionalParams)
    }

    fun searchAccounts(callback: ZDCallback,orgId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.searchAccounts(callback, orgId, optionalParams)
    }

    fun searchContacts(callback: ZDCallback,orgId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.searchContacts(callback, orgId, optionalParams)
    }

    fun searchTasks(callback: ZDCallback,orgId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.searchTasks(callback, orgId, optionalParams)
    }

    /**
     * isSpam is forwarded as given, so one method can both mark and unmark. ticketIds is a
     * read-only List, and an empty list is not rejected here.
     */
    fun markTicketAsSpam(callback: ZDCallback,orgId: String,isSpam:Boolean,ticketIds:List<String>,optionalParams:HashMap<String,Any>?){
        remoteDataHandler.markTicketAsSpam(callback,orgId,isSpam,ticketIds,optionalParams)
    }

    fun getTicketsByContact(callback: ZDCallback,orgId: String,contactId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.getTicketsByContact(callback, orgId, contactId, optionalParams)
    }

    fun getStatisticsByContact(callback: ZDCallback,orgId: String,contactId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.getStatisticsByContact(callback, orgId, contactId, optionalParams)
    }

    fun getHelpCenterByContact(callback: ZDCallback,orgId: String,contactId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.getHelpCenterByContact(callback, orgId, contactId, optionalParams)
    }

    /**
     * Forwards to getAccountsByContact, a plural handler name, while this method's name is
     * singular.
     */
    fun getAccountByContact(callback: ZDCallback,orgId: String,contactId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.getAccountsByContact(callback, orgId, contactId, optionalParams)
    }

    /**
     * Takes a List of ids with no optional map. An empty list is passed through rather than
     * short-circuited.
     */
    fun deleteContact(callback: ZDCallback,orgId: String,contactIds:List<String>){
        remoteDataHandler.deleteContact(callback,orgId,contactIds)
    }

    /**
     * Has the same isSpam-plus-id-list shape as markTicketAsSpam, but for contacts.
     */
    fun markContactAsSpam(callback: ZDCallback,orgId: String,isSpam:Boolean,contactIds: List<String>,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.markContactAsSpam(callback, orgId, isSpam, contactIds, optionalParams)
    }

    /**
     * Both contactId and helpCenterId are required. Neither is checked against the other here.
     */
    fun inviteAsEndUser(callback: ZDCallback,orgId: String,contactId:String,helpCenterId:String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.inviteAsEndUser(callback, orgId, contactId, helpCenterId, optionalParams)
    }

    /**
     * ids is an ArrayList rather than a List, so callers holding a read-only List must convert it
     * first.
     */
    fun listContactsByIds(callback: ZDCallback,orgId: String,ids:ArrayList<String>,optionalParams:HashMap<String,Any>?){
      remoteDataHandler.listContactsByIds(callback,orgId,ids,optionalParams)
    }

    fun getContract(callback: ZDCallback,orgId: String,contractId: String) {
        remoteDataHandler.getContract(callback,orgId,contractId)
    }

    fun listAllContracts(callback: ZDCallback,orgId: String,optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.listAllContracts(callback,orgId,optionalParam)
    }

    fun listAllView(callback: ZDCallback,orgId: String,module:String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.listAllView(callback, orgId, module, optionalParams)
    }

    /**
     * Takes no orgId, like downloadProfilePicture below. It works without an organization being
     * chosen first.
     */
    fun getProfileInfo(callback: ZDCallback) {
        remoteDataHandler.getProfileInfo(callback)
    }

    /**
     * The picture is selected by emailId alone. How the downloaded data is delivered depends on
     * what the handler passes to callback.
     */
    fun downloadProfilePicture(callback: ZDCallback,emailId:String){
        remoteDataHandler.downloadProfilePicture(callback,emailId)
    }

    /**
     * Both layoutId and module may be null. They are forwarded unchanged, leaving the handler to
     * decide which form applies when either is missing.
     */
    fun getMyForm(callback: ZDCallback, orgId: String, layoutId: String?, module:String?, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getMyForm(callback,orgId,layoutId,module,optionalParam)
    }

    /**
     * getLayouts and getMyLayouts share a signature. They differ only in which handler method
     * receives the call.
     */
    fun getLayouts(callback: ZDCallback,orgId: String,moduleName:String,optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getLayouts(callback,orgId,moduleName,optionalParams)
    }

    fun getMyLayouts(callback: ZDCallback,orgId: String,moduleName:String,optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getMyLayouts(callback,orgId,moduleName,optionalParams)
    }

    fun getSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String) {
        remoteDataHandler.getSignaturesOfAgent(callback,orgId,agentId)
    }

    /**
     * The customized-signature update below takes the same non-null data map. The two differ only
     * in which handler method is called.
     */
    fun updateSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data:HashMap<String,Any>) {
        remoteDataHandler.updateSignaturesOfAgent(callback,orgId,agentId,data)
    }

    fun updateCustomizedSignaturesOfAgent(callback: ZDCallback, orgId: String, agentId: String, data:HashMap<String,Any>) {
        remoteDataHandler.updateCustomizedSignaturesOfAgent(callback,orgId,agentId,data)
    }

    /**
     * Takes a full attachmentUrl string rather than ticket and attachment ids. The URL is not
     * parsed or checked here.
     */
    fun downloadAttachment(callback: ZDCallback, orgId: String, attachmentUrl:String, optionalParams: HashMap<String, Any>?){
        remoteDataHandler.downloadAttachment(callback,orgId,attachmentUrl,optionalParams)
    }

    fun getTicketCount(callback: ZDCallback,orgId: String,optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getTicketCount(callback,orgId,optionalParams)
    }

    /**
     * field is a required string naming what to group counts by, checked only by the handler.
     */
    fun getTicketCountByField(callback: ZDCallback,orgId: String,field:String,optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getTicketCountByField(callback,orgId,field,optionalParams)
    }

    fun getProfileList(callback: ZDCallback,orgId: String,optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.getProfileList(callback,orgId,optionalParams)
    }

    fun getProfile(callback: ZDCallback,orgId: String,profileId:String) {
        remoteDataHandler.getProfile(callback,orgId,profileId)
    }

    /**
     * Takes no profile id. It serves the same purpose as getProfile, but for the signed-in user.
     */
    fun getMyProfileDetail(callback: ZDCallback,orgId: String) {
        remoteDataHandler.getMyProfileDetail(callback,orgId)
    }

    fun getResolution(callback: ZDCallback,orgId: String,ticketId: String) {
        remoteDataHandler.getResolution(callback,orgId,ticketId)
    }

    /**
     * Update and delete of a resolution are keyed only by ticketId, since the handler calls take
     * no resolution id.
     */
    fun updateTicketResolution(callback: ZDCallback,orgId: String,ticketId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.updateTicketResolution(callback,orgId,ticketId,optionalParams)
    }

    fun deleteTicketResolution(callback: ZDCallback,orgId: String,ticketId: String) {
        remoteDataHandler.deleteTicketResolution(callback,orgId,ticketId)
    }

    fun listTeamsInDepartment(callback: ZDCallback,orgId: String,departmentId: String,optionalParams:HashMap<String,Any>?) {
        remoteDataHandler.listTeamsInDepartment(callback,orgId,departmentId,optionalParams)
    }

    fun getTeamDetail(callback: ZDCallback,orgId: String,teamId: String) {
        remoteDataHandler.getTeamDetail(callback,orgId,teamId)
    }

    /**
     * Department-level and organization-level mail configuration lookups differ only by the extra
     * departmentId.
     */
    fun listDepartmentLevelMailConfiguration(callback: ZDCallback,orgId: String,departmentId:String) {
        remoteDataHandler.listDepartmentLevelMailConfiguration(callback,orgId,departmentId)
    }

    fun listOrganizationLevelMailConfiguration(callback: ZDCallback,orgId: String) {
        remoteDataHandler.listOrganizationLevelMailConfiguration(callback,orgId)
    }

    fun getReplyHappiness(callback: ZDCallback, orgId: String, departmentId: String){
        remoteDataHandler.getReplyHappiness(callback,orgId,departmentId)
    }

    fun getDataSharingRules(callback: ZDCallback,orgId: String) {
        remoteDataHandler.getDataSharingRules(callback,orgId)
    }

    fun getRoles(callback: ZDCallback,orgId: String, optionalParam: HashMap<String, Any>?) {
        remoteDataHandler.getRoles(callback,orgId, optionalParam)
    }

    /**
     * Takes a single roleId with no optional map, unlike getRoles above it.
     */
    fun getAgentsOnRoles(callback: ZDCallback,orgId: String,roleId:String) {
        remoteDataHandler.getAgentsOnRoles(callback,orgId,roleId)
    }

    /**
     * Status mappings are requested per layoutId, so a layout id from getLayouts or getMyLayouts
     * would fit here.
     */
    fun getStatusMappings(callback: ZDCallback,orgId: String,layoutId:String) {
        remoteDataHandler.getStatusMappings(callback,orgId,layoutId)
    }

    fun markTicketAsRead(callback: ZDCallback,orgId: String,ticketId: String) {
        remoteDataHandler.markTicketAsRead(callback,orgId,ticketId)
    }

    /**
     * moveTicketsToTrash and closeTickets both take a plain List of ids. An empty list is passed
     * on rather than skipped.
     */
    fun moveTicketsToTrash(callback: ZDCallback, orgId: String, ticketIds: List<String>) {
        remoteDataHandler.moveTicketsToTrash(callback,orgId,ticketIds)
    }

    fun closeTickets(callback: ZDCallback, orgId: String, ticketIds: List<String>) {
        remoteDataHandler.closeTickets(callback,orgId,ticketIds)
    }

    fun getMyPreferences(callback: ZDCallback, orgId: String) {
        remoteDataHandler.getMyPreferences(callback,orgId)
    }

    /**
     * Validation rules and layout rules share the same layoutId-plus-map signature but go to
     * separate handler methods.
     */
    fun getLayoutValidationRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getLayoutValidationRules(callback,orgId,layoutId,optionalParams)
    }

    fun getLayoutRules(callback: ZDCallback, orgId: String, layoutId: String, optionalParams: HashMap<String, Any>?) {
        remoteDataHandler.getLayoutRules(callback,orgId,layoutId,optionalParams)
    }

    fun getChannels(callback: ZDCallback, orgId: String) {
        remoteDataHandler.getChannels(callback,orgId)
    }

    /**
     * Reading a topic takes only ids, while updating one adds a nullable map of changes.
     */
    fun getCommunityTopic(callback: ZDCallback, orgId: String, topicId: String) {
        remoteDataHandler.getCommunityTopic(callback,orgId,topicId)
    }

    fun updateCommunityTopic(callback: ZDCallback, orgId: String, topicId: String, optionalParams: HashMap<String,Any>?) {
        remoteDataHandler.updateCommunityTopic(callback,orgId,topicId,optionalParams)
    }

    /**
     * The three locale lists take no options. Only orgId scopes them.
     */
    fun listAllCountries(callback: ZDCallback, orgId: String) {
        remoteDataHandler.listAllCountries(callback,orgId)
    }

    fun listAllLanguages(callback: ZDCallback, orgId: String) {
        remoteDataHandler.listAllLanguages(callback,orgId)
    }
    fun listAllTimeZones(callback: ZDCallback, orgId: String) {
        remoteDataHandler.listAllTimeZones(callback,orgId)
    }

    /**
     * Forwards to listAllCommunityCategories, so the handler name differs from this method's name.
     */
    fun getAllCommunityCategories(
        callback: ZDCallback,
        orgId: String,
        optionalParam: HashMap<String, Any>?
    ) {
        remoteDataHandler.listAllCommunityCategories(callback, orgId,optionalParam)
    }

    /**
     * The follower calls take ZDCallback (kotlin.Unit), while the other calls with no result
     * body take ZDCallback. A callback written for one type will not compile against the
     * other.
     */
    fun addFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        // followerIds is handed over as the same ArrayList object. removeFollowers below has the
        // identical signature, so adding versus removing depends only on which method is called.
        remoteDataHandler.addFollowers(callback, orgId, ticketId, followerIds)
    }
    fun removeFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        remoteDataHandler.removeFollowers(callback, orgId, ticketId, followerIds)
    }
    /**
     * Takes no follower ids. It only needs the ticket whose followers are read.
     */
    fun getFollowers(callback: ZDCallback, orgId: String,ticketId: String) {
        remoteDataHandler.getFollowers(callback,orgId,ticketId)
    }


}
