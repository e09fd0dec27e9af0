/*
 * Relays each desk operation to the remote repository that was obtained once, when this object was
 * built. Every public method returns Unit and passes the caller's ZDCallback straight through,
 * along with the org id, record ids, files and optional maps, so any result or error reaches the
 * caller only through that callback. The remote method each wrapper calls is fixed in its body and
 * should be read there rather than inferred from the local name. Callers reach the shared object
 * through the companion's lazy instance, which reads the private Holder on first access. This
 * class keeps no state besides the remote reference and imposes no call order of its own.
 */
package com.zoho.desk.provider.respositorylayer

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.threads.ZDThreadAction
import com.zoho.desk.provider.uploads.ZDProgressRequestBody
import java.io.File
import java.util.ArrayList
import java.util.HashMap

// Lazily created singleton that forwards every request to the remote repository.
class DeskRepository {

    /**
     * instance is the shared access point. A `by lazy` property with the default mode synchronizes
     * its first evaluation, so threads that read it concurrently for the first time all get the
     * same DeskRepository.
     */
    companion object{
        val instance: DeskRepository by lazy { Holder.repository }
    }

    /**
     * A Kotlin object is initialized on first access, so the repository inside it is built only
     * when the lazy instance first evaluates Holder.repository. Before that, no repository is
     * created.
     */
    private object Holder {
        val repository = DeskRepository()
    }

    /**
     * The name is fully qualified because this class is also called DeskRepository; the bare name
     * would refer to this wrapper, not the remote one. The reference is read once at construction,
     * and this class assigns it nowhere else.
     */
    private var remoteRepository : com.zoho.desk.provider.respositorylayer.remote.DeskRepository = com.zoho.desk.provider.respositorylayer.remote.DeskRepository.instance

    /**
     * Needs only the callback and no org id. Only this method and getAppVersion take no org id.
     */
    fun fetchOrganizations(callback : ZDCallback){
        remoteRepository.fetchOrganizations(callback)
    }

    /**
     * Passes orgId, ticketId and threadId to remote fetchThread in this same order. All three are
     * Strings, so swapped arguments still compile and only show up as a wrong request.
     * optionalParams may be null and is forwarded as it is.
     */
    fun fetchThreadDetails(callback: ZDCallback, orgId: String, ticketId: String, threadId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.fetchThread(callback,orgId,ticketId,threadId,optionalParams)
    }

    /**
     * Calls remote listAllAgents2. The parameter spelled optionalParamas goes through as the third
     * argument and may be null.
     */
    fun listOrgSettings(callback: ZDCallback, orgId: String, optionalParamas: HashMap<String, Any>?) {
        remoteRepository.listAllAgents2(callback,orgId,optionalParamas)
    }

    /**
     * Takes no org id. Only the emailId and the callback reach remote fetchEmail.
     */
    fun getEmailDetails(callback: ZDCallback, emailId: String) {
        remoteRepository.fetchEmail(callback,emailId)
    }

    /**
     * attachmentUrl is a plain String passed between orgId and the optional map to remote
     * downloadAttachment. This class does not check or parse it.
     */
    fun downloadAttachment(callback: ZDCallback, orgId: String, attachmentUrl: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.downloadAttachment(callback, orgId,attachmentUrl,optionalParams)
    }

    /**
     * Goes to remote listModuleFields. The local listModuleFields further down goes to a different
     * remote method, listModuleLayoutsByModule.
     */
    fun getModuleFields(callback: ZDCallback, orgId: String,moduleName: String,optionalParams: HashMap<String, Any>?) {
        remoteRepository.listModuleFields(callback,orgId,moduleName,optionalParams)
    }

    /**
     * Hands the whole ZDThreadAction object to remote deleteDraft2. updateThreadAction has the
     * same parameters but calls sendDraft2, so the wrapper a caller picks decides which remote
     * call runs.
     */
    fun performThreadAction(callback: ZDCallback, orgId: String, action: ZDThreadAction) {
        remoteRepository.deleteDraft2(callback, orgId,action)
    }

    /**
     * Calls remote listDepartmentDetails. listContracts2 further down takes the same arguments but
     * calls listAllAccounts2.
     */
    fun listContracts(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listDepartmentDetails(callback,orgId,optionalParams)
    }

    /**
     * Calls remote listAllContracts2 with the org id and the nullable optional map.
     */
    fun listTeams(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listAllContracts2(callback,orgId,optionalParams)
    }

    /**
     * This is the only upload in the class that accepts a ZDProgressRequestBody.UploadCallbacks
     * listener. The account, contact, task and ticket uploads take no listener, so progress can be
     * reported only through this one.
     */
    fun uploadAttachment(callback: ZDCallback, orgId: String, file: File, listener: ZDProgressRequestBody.UploadCallbacks) {
        remoteRepository.uploadAttachment(callback,orgId,file,listener)
    }

    /**
     * Sends only the org id to remote fetchOrganization. No optional map can be passed here.
     */
    fun getOrgProfile(callback: ZDCallback, orgId: String) {
        remoteRepository.fetchOrganization(callback,orgId)
    }

    /**
     * Calls remote listTicketTags with orgId, ticketId and the nullable map, in that order.
     */
    fun listTicketHistory(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listTicketTags(callback,orgId,ticketId,optionalParams)
    }

    /**
     * Calls remote deleteTicketResolution2 with orgId and ticketId. There is no optional map.
     */
    fun getTicketDetails(callback: ZDCallback, orgId: String,ticketId: String) {
        remoteRepository.deleteTicketResolution2(callback,orgId,ticketId)
    }

    fun getDepartmentDetails(callback: ZDCallback, orgId: String, departmentId: String) {
        remoteRepository.fetchDepartment(callback,orgId,departmentId)
    }

    /**
     * Calls remote listAllDepartments2 with the org id and the nullable optional map.
     */
    fun listChannels(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listAllDepartments2(callback,orgId,optionalParams)
    }

    /**
     * Unlike uploadAttachment, there is no progress listener. The File is passed last, after
     * accountId, to remote uploadAccountAttachment.
     */
    fun uploadAccountFile(callback: ZDCallback, orgId: String, accountId: String, file: File) {
        remoteRepository.uploadAccountAttachment(callback, orgId,accountId,file)
    }

    /**
     * Calls remote deleteTicketTimeEntry2. ticketId comes before timeEntryId, and both are
     * Strings, so that order must be kept.
     */
    fun getTimeEntry(callback: ZDCallback, orgId: String, ticketId: String,timeEntryId: String) {
        remoteRepository.deleteTicketTimeEntry2(callback,orgId,ticketId,timeEntryId)
    }

    /**
     * Calls remote listTicketsByTag with the tag id and the nullable map.
     */
    fun getTagDetails(callback: ZDCallback, orgId: String, tagId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listTicketsByTag(callback,orgId,tagId,optionalParams)
    }

    /**
     * Calls remote deleteAccountAttachment2 with orgId, accountId and attachmentId, in that order.
     */
    fun downloadAccountAttachment(callback: ZDCallback, orgId: String, accountId: String, attachmentId: String) {
        remoteRepository.deleteAccountAttachment2(callback,orgId,accountId,attachmentId)
    }

    /**
     * Forwards orgId, ticketId, commentId and the nullable map to remote fetchComment, in the same
     * order.
     */
    fun getCommentDetails(callback: ZDCallback, orgId: String,ticketId: String,commentId: String,optionalParams: HashMap<String, Any>?) {
        remoteRepository.fetchComment(callback, orgId,ticketId,commentId,optionalParams)
    }

    /**
     * Calls remote listAllTasks2 with the org id and the nullable map.
     */
    fun listAgents(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listAllTasks2(callback,orgId,optionalParams)
    }

    /**
     * Calls remote deleteThreadAttachment2 with four String ids, in the order org, ticket, thread,
     * attachment.
     */
    fun downloadThreadAttachment(callback: ZDCallback, orgId: String,ticketId: String,threadId: String, attachmentId: String) {
        remoteRepository.deleteThreadAttachment2(callback,orgId,ticketId,threadId,attachmentId)
    }

    /**
     * Calls remote draftEmailReply. The nullable queryParams map is passed through as the fourth
     * argument.
     */
    fun listTicketComments(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.draftEmailReply(callback, orgId, ticketId,queryParams)
    }

    fun getLayoutDetails(callback: ZDCallback, orgId: String, layoutId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchLayoutDetails(callback, orgId,layoutId, queryParams)
    }

    /**
     * All six text values are Strings and are forwarded by position to remote sendEmailReply. For
     * example, passing the recipient as from and the sender as to would compile and send the
     * values swapped.
     */
    fun sendThreadEmail(callback: ZDCallback, orgId: String,ticketId: String,from: String,to: String,content: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.sendEmailReply(callback, orgId, ticketId,from,to,content,queryParams)
    }

    /**
     * Calls remote listRecentTicketTags with the org id and the nullable map.
     */
    fun listCustomViews(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listRecentTicketTags(callback, orgId, queryParams)
    }

    /**
     * Calls remote searchAccounts2 with the org id and the nullable map.
     */
    fun listSkills(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchAccounts2(callback, orgId, queryParams)
    }

    /**
     * isPublic is a nullable ArrayList<String>, not a Boolean. It is forwarded unchanged, together
     * with commentId and comment, to remote updateComment.
     */
    fun updateComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String, comment: String, isPublic: ArrayList<String>?,queryParams: HashMap<String, Any>?) {
        remoteRepository.updateComment(callback, orgId, ticketId,commentId,comment,isPublic,queryParams)
    }

    /**
     * Sends only the org id to remote listAllCountries2.
     */
    fun getSupportConfig(callback: ZDCallback, orgId: String) {
        remoteRepository.listAllCountries2(callback, orgId)
    }

    /**
     * Calls remote listModuleLayouts with moduleName before the nullable map.
     */
    fun getModuleRecords(callback: ZDCallback, orgId: String, moduleName: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.listModuleLayouts(callback,orgId,moduleName,queryParams)
    }

    /**
     * departmentId, contactId and subject are all Strings and go by position to remote
     * createTicketFromContact. Reordering them still compiles.
     */
    fun createTicket(callback: ZDCallback, orgId: String, departmentId: String,contactId: String,subject: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.createTicketFromContact(callback, orgId, departmentId,contactId,subject,queryParams)
    }

    /**
     * Calls remote listFollowers with orgId and ticketId. No request body or map is involved.
     */
    fun deleteTicket(callback: ZDCallback, orgId: String, ticketId: String) {
        remoteRepository.listFollowers(callback,orgId,ticketId)
    }

    fun listProducts(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchContacts2(callback, orgId, queryParams)
    }

    /**
     * Has the same shape as updateComment but without commentId. isPublic is again a nullable
     * list, forwarded to remote addComment.
     */
    fun addComment(callback: ZDCallback, orgId: String,ticketId: String,comment: String,isPublic: ArrayList<String>?,queryParams: HashMap<String, Any>?) {
        remoteRepository.addComment(callback, orgId, ticketId,comment,isPublic,queryParams)
    }

    /**
     * Calls remote sendForReview2 with the org, ticket and thread ids.
     */
    fun deleteThread(callback: ZDCallback, orgId: String,ticketId: String, threadId: String) {
        remoteRepository.sendForReview2(callback,orgId,ticketId,threadId)
    }

    /**
     * Calls remote getStatisticsByContact2 with contactId before the nullable map.
     */
    fun listContactTickets(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.getStatisticsByContact2(callback,orgId,contactId,queryParams)
    }

    /**
     * requestChargeType is a free String placed before the map. It is passed to remote
     * requestCharge without any check.
     */
    fun updateRequestCharge(callback: ZDCallback, orgId: String, ticketId: String, requestChargeType: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.requestCharge(callback,orgId,ticketId,requestChargeType,queryParams)
    }

    /**
     * Calls remote fetchTimeEntry with ticketId, then timeEntryId, then the nullable map.
     */
    fun updateTimeEntry(callback: ZDCallback, orgId: String, ticketId: String,timeEntryId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTimeEntry(callback, orgId,ticketId,timeEntryId,queryParams)
    }

    fun listBusinessHours(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchTags2(callback, orgId, queryParams)
    }

    /**
     * followerIds must be a non-null ArrayList. removeFollowers mirrors this method exactly but
     * calls removeFollowers2.
     */
    fun addFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        remoteRepository.addFollowers2(callback, orgId, ticketId,followerIds)
    }

    /**
     * Calls remote fetchTicketDetails with the ticket id and the nullable map.
     */
    fun listTicketTasks(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketDetails(callback, orgId,ticketId,queryParams)
    }

    fun getTaskDetails(callback: ZDCallback, orgId: String,taskId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTask(callback,orgId,taskId,queryParams)
    }

    /**
     * The single ticketId comes before the list ticketIdsToBeMerged. Both are forwarded in that
     * order, with the nullable map, to remote mergeTickets.
     */
    fun mergeTickets(callback: ZDCallback, orgId: String, ticketId: String,ticketIdsToBeMerged: ArrayList<String>,optionalParams: HashMap<String, Any>?) {
        remoteRepository.mergeTickets(callback, orgId, ticketId, ticketIdsToBeMerged,optionalParams)
    }

    fun listTicketFields(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketTagsAll(callback, orgId, queryParams)
    }

    fun listPermissions(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchTasks2(callback, orgId, queryParams)
    }

    /**
     * optionalParams is non-null here, unlike in most methods, so passing null will not compile.
     * The map goes to remote fetchTicketSummary.
     */
    fun updateTicketOwner(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>) {
        remoteRepository.fetchTicketSummary(callback, orgId,ticketId,optionalParams)
    }

    /**
     * Sends only the org id to remote listLanguages.
     */
    fun getTicketCount(callback: ZDCallback, orgId: String) {
        remoteRepository.listLanguages(callback,orgId)
    }

    /**
     * Calls remote listTicketComments with the ticket id and the nullable map.
     */
    fun getTicketMetrics(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.listTicketComments(callback,orgId,ticketId,optionalParams)
    }

    /**
     * isPublic is a Boolean here, and it comes before the File. Both are forwarded to remote
     * uploadTicketAttachment.
     */
    fun uploadTicketFile(callback: ZDCallback, orgId: String, ticketId: String,isPublic:Boolean, file: File) {
        remoteRepository.uploadTicketAttachment(callback, orgId, ticketId,isPublic,file)
    }

    fun getProfile(callback: ZDCallback, orgId: String, profileId: String) {
        remoteRepository.fetchProfile(callback, orgId,profileId)
    }

    fun listFeatures(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchTickets2(callback, orgId, queryParams)
    }

    /**
     * ids is a non-null ArrayList and is forwarded as is to remote fetchTicketsByIds. An empty
     * list is passed on unchanged.
     */
    fun fetchRelatedArticles(callback: ZDCallback, orgId: String, ids: ArrayList<String>, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketsByIds(callback, orgId,ids,queryParams)
    }

    /**
     * Calls remote splitTicket2 with the org, ticket and thread ids.
     */
    fun getThreadSummary(callback: ZDCallback, orgId: String,ticketId: String, threadId: String) {
        remoteRepository.splitTicket2(callback,orgId,ticketId,threadId)
    }

    fun listFieldValues(callback: ZDCallback, orgId: String,field: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchFieldOptions(callback, orgId,field,queryParams)
    }

    /**
     * This is one of the few wrappers whose remote method has the same name.
     */
    fun listTicketsPage(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketsPage(callback,orgId,queryParams)
    }

    /**
     * contactId comes before helpCenterId, and both go to remote addContactHelpCenter.
     */
    fun listArticles(callback: ZDCallback, orgId: String,contactId: String,helpCenterId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.addContactHelpCenter(callback, orgId,contactId,helpCenterId,queryParams)
    }

    /**
     * Calls remote updateSecondaryContactsPermission with the org id and the nullable map.
     */
    fun listPortals(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.updateSecondaryContactsPermission(callback, orgId, queryParams)
    }

    /**
     * Here the nullable map comes before templateId, not last as in the other methods. It is
     * forwarded in that order to remote fetchTemplate.
     */
    fun getTemplate(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?, templateId: String) {
        remoteRepository.fetchTemplate(callback,orgId,queryParams,templateId)
    }

    fun listTicketEvents(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketHistory(callback, orgId, ticketId ,queryParams)
    }

    /**
     * Takes a read-only List rather than an ArrayList. The list goes to remote deleteTickets.
     */
    fun markTicketsSpam(callback: ZDCallback, orgId: String, ticketIds: List<String>) {
        remoteRepository.deleteTickets(callback, orgId,ticketIds)
    }

    fun listArticleCategories(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listAgents(callback, orgId, queryParams)
    }

    /**
     * The Boolean isBlock comes first, followed by the contact id list and the nullable map, all
     * forwarded to remote blockContacts.
     */
    fun updateContacts(callback: ZDCallback, orgId: String, isBlock: Boolean, contactIds: List<String>, queryParams: HashMap<String, Any>?) {
        remoteRepository.blockContacts(callback, orgId, isBlock,contactIds,queryParams)
    }

    /**
     * Sends only the org id to remote listAllTimeZones.
     */
    fun getOrgCounts(callback: ZDCallback, orgId: String) {
        remoteRepository.listAllTimeZones(callback,orgId)
    }

    /**
     * Takes only the callback and sends it to remote fetchProfileInfo.
     */
    fun getAppVersion(callback: ZDCallback) {
        remoteRepository.fetchProfileInfo(callback)
    }

    /**
     * Calls remote fetchReplyHappiness with the department id.
     */
    fun listDepartmentAgents(callback: ZDCallback, orgId: String, departmentId: String) {
        remoteRepository.fetchReplyHappiness(callback,orgId,departmentId)
    }

    /**
     * Calls remote listChannels with the org id alone.
     */
    fun listAgentsInOrg(callback: ZDCallback, orgId: String) {
        remoteRepository.listChannels(callback,orgId)
    }

    /**
     * searchString is required, but moduleName may be null. Both are passed through unchanged to
     * remote searchRecords.
     */
    fun searchRecords(callback: ZDCallback, orgId: String, searchString: String, moduleName: String?, queryParams: HashMap<String, Any>?) {
        remoteRepository.searchRecords(callback, orgId,searchString,moduleName,queryParams)
    }

    /**
     * Has the same signature as performThreadAction but calls remote sendDraft2.
     */
    fun updateThreadAction(callback: ZDCallback, orgId: String, action: ZDThreadAction) {
        remoteRepository.sendDraft2(callback, orgId,action)
    }

    fun getContactDetails(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listContactAccounts(callback,orgId,contactId,queryParams)
    }

    fun getAccountDetails(callback: ZDCallback, orgId: String, accountId: String) {
        remoteRepository.fetchAccount(callback, orgId,accountId)
    }

    fun listIntegrations(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listMailReplies(callback, orgId, queryParams)
    }

    /**
     * The parameter is named ticket_Id. It is passed as the third argument to remote
     * fetchTicketActivity.
     */
    fun getTicketSummary(callback: ZDCallback, orgId: String, ticket_Id: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketActivity(callback, orgId, ticket_Id ,queryParams)
    }

    /**
     * Like the other non-progress uploads, it passes contactId and the File to remote
     * uploadContactAttachment.
     */
    fun uploadContactFile(callback: ZDCallback, orgId: String, contactId: String, file: File) {
        remoteRepository.uploadContactAttachment(callback, orgId,contactId,file)
    }

    /**
     * Sends only the org id to remote listOrganizationMailConfiguration.
     */
    fun getDashboard(callback: ZDCallback, orgId: String) {
        remoteRepository.listOrganizationMailConfiguration(callback,orgId)
    }

    fun listTicketAttachments(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketTasks(callback, orgId, ticketId, queryParams)
    }

    /**
     * Calls remote deleteAttachment2 with the ticket id before the attachment id.
     */
    fun deleteTicketAttachment(callback: ZDCallback, orgId: String,ticketId: String, attachmentId: String) {
        remoteRepository.deleteAttachment2(callback, orgId,ticketId,attachmentId)
    }

    /**
     * Calls remote fetchResolution with orgId and ticketId.
     */
    fun markTicketRead(callback: ZDCallback, orgId: String, ticketId: String) {
        remoteRepository.fetchResolution(callback,orgId,ticketId)
    }

    /**
     * tickedId is passed as the third argument to remote fetchTicketTemplates.
     */
    fun listRelatedTickets(callback: ZDCallback, orgId: String, tickedId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketTemplates(callback, orgId,tickedId,queryParams)
    }

    /**
     * channel and content are both Strings and are passed by position to remote sendForumReply2.
     */
    fun sendTicketReply(callback: ZDCallback, orgId: String, ticketId: String, channel: String, content: String, optionalParams: HashMap<String, Any>?) {
        remoteRepository.sendForumReply2(callback, orgId,ticketId,channel,content,optionalParams)
    }

    /**
     * The map here is named customHeaders. It is forwarded as the fifth argument to remote
     * fetchTicketAttachment, the slot other methods use for query params.
     */
    fun updateAttachment(callback: ZDCallback, orgId: String, ticketId: String, attachmentId: String, customHeaders: HashMap<String, Any>?) {
        remoteRepository.fetchTicketAttachment(callback, orgId, ticketId,attachmentId,customHeaders)
    }

    fun listTicketThreads(callback: ZDCallback, orgId: String,ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketTimeEntries(callback, orgId, ticketId,queryParams)
    }

    /**
     * Calls remote fetchThreadDetails with ticketId, threadId and the nullable map.
     */
    fun updateThread(callback: ZDCallback, orgId: String,ticketId: String,threadId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchThreadDetails(callback, orgId, ticketId,threadId,queryParams)
    }

    fun getAgentDetails(callback: ZDCallback, orgId: String, agentId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchAgent(callback,orgId,agentId,queryParams)
    }

    fun listAccountContacts(callback: ZDCallback, orgId: String, accountId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketsByAccount(callback, orgId, accountId, queryParams)
    }

    /**
     * Mirrors addFollowers: the non-null ArrayList of follower ids goes to remote
     * removeFollowers2.
     */
    fun removeFollowers(callback: ZDCallback, orgId: String, ticketId: String, followerIds: ArrayList<String>) {
        remoteRepository.removeFollowers2(callback, orgId, ticketId,followerIds)
    }

    fun listLayouts(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketSettings(callback, orgId, queryParams)
    }

    fun getContact(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketsByContact(callback,orgId,contactId,queryParams)
    }

    /**
     * accountName is forwarded as is to remote createAccount2.
     */
    fun searchAccounts(callback: ZDCallback, orgId: String, accountName: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.createAccount2(callback, orgId,accountName,queryParams)
    }

    /**
     * Calls remote fetchAgentSignatures with the agent id.
     */
    fun deleteAgent(callback: ZDCallback, orgId: String, agentId: String) {
        remoteRepository.fetchAgentSignatures(callback,orgId,agentId)
    }

    fun getAccountRecords(callback: ZDCallback, orgId: String, accountId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listAccountAttachments(callback, orgId, accountId, queryParams)
    }

    fun listUserProfiles(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchOrganizationSettings(callback, orgId, queryParams)
    }

    /**
     * Calls remote fetchThreadDraft with ticketId, threadId and the nullable map.
     */
    fun updateThreadStatus(callback: ZDCallback, orgId: String, ticketId: String,threadId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchThreadDraft(callback, orgId, ticketId,threadId,queryParams)
    }

    fun listTicketSubTasks(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketAttachments(callback, orgId, ticketId, queryParams)
    }

    /**
     * Takes a read-only List and calls the remote method with the same name.
     */
    fun deleteContacts(callback: ZDCallback, orgId: String, contactIds: List<String>) {
        remoteRepository.deleteContacts(callback, orgId,contactIds)
    }

    fun getTicketTags(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketPermissions(callback, orgId,ticketId,queryParams)
    }

    fun getContactSummary(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listContactAttachments(callback,orgId,contactId,queryParams)
    }

    /**
     * The Boolean isClose comes first. The ticket id list and the nullable requestBody follow, all
     * forwarded to remote updateTickets.
     */
    fun updateTicketsBulk(callback: ZDCallback, orgId: String, isClose: Boolean, ticketIds: List<String>, requestBody: HashMap<String, Any>?) {
        remoteRepository.updateTickets(callback, orgId, isClose,ticketIds,requestBody)
    }

    /**
     * Calls remote fetchMyInfo with the org id and the nullable map.
     */
    fun listRoles(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchMyInfo(callback, orgId, queryParams)
    }

    fun getTaskHistory(callback: ZDCallback, orgId: String, taskId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.listTaskAttachments(callback,orgId,taskId,queryParams)
    }

    fun listTeamsOrg(callback: ZDCallback, orgId: String) {
        remoteRepository.listDataSharingRules(callback,orgId)
    }

    /**
     * Calls remote listStatusMappings with the layout id.
     */
    fun deleteLayout(callback: ZDCallback, orgId: String, layoutId: String) {
        remoteRepository.listStatusMappings(callback,orgId,layoutId)
    }

    fun listModuleRecords(callback: ZDCallback, orgId: String, module: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketModules(callback,orgId,module,queryParams)
    }

    /**
     * Calls remote listAgentsOnRoles with the role id.
     */
    fun getRoleDetails(callback: ZDCallback, orgId: String, roleId: String) {
        remoteRepository.listAgentsOnRoles(callback,orgId,roleId)
    }

    /**
     * fieldName and fieldValue are both Strings passed by position to remote updateManyTickets2.
     * Swapping them compiles.
     */
    fun searchByField(callback: ZDCallback, orgId: String, fieldName: String, fieldValue: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.updateManyTickets2(callback,orgId,fieldName,fieldValue,queryParams)
    }

    fun listDepartmentTeams(callback: ZDCallback, orgId: String, departmentId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchDepartmentDetail(callback, orgId, departmentId,queryParams)
    }

    /**
     * Calls remote uploadTaskAttachment with the task id and the File. There is no progress
     * listener.
     */
    fun uploadTaskFile(callback: ZDCallback, orgId: String, taskId: String, file: File) {
        remoteRepository.uploadTaskAttachment(callback, orgId, taskId,file)
    }

    /**
     * This has the same parameters as getModuleFields, but it calls remote
     * listModuleLayoutsByModule.
     */
    fun listModuleFields(callback: ZDCallback, orgId: String, module: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listModuleLayoutsByModule(callback, orgId, module,queryParams)
    }

    fun listTicketSlaDetails(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketExtras(callback, orgId, ticketId,queryParams)
    }

    fun deleteContactAttachment(callback: ZDCallback, orgId: String, contactId: String, attachmentId: String) {
        remoteRepository.deleteContactAttachment2(callback, orgId, contactId,attachmentId)
    }

    fun listSubscriptions(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listPermissions(callback,orgId,queryParams)
    }

    fun listTicketSharing(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketTags(callback,orgId,ticketId,queryParams)
    }

    /**
     * departmentId comes before subject, and the nullable requestBody is last. All go to remote
     * createTask2.
     */
    fun createTask(callback: ZDCallback, orgId: String, departmentId: String, subject: String,requestBody: HashMap<String, Any>?) {
        remoteRepository.createTask2(callback, orgId, departmentId,subject,requestBody)
    }

    fun getTeamDetails(callback: ZDCallback, orgId: String, teamId: String) {
        remoteRepository.fetchTeamDetail(callback,orgId,teamId)
    }

    /**
     * The map is non-null. It goes with accountId to the remote method of the same name.
     */
    fun updateAccount(callback: ZDCallback, orgId: String, accountId: String, optionalParam: HashMap<String, Any>) {
        remoteRepository.updateAccount(callback, orgId, accountId, optionalParam)
    }

    /**
     * lastName is forwarded as is to remote createContact2.
     */
    fun searchContactsByName(callback: ZDCallback, orgId: String, lastName: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.createContact2(callback, orgId,lastName,queryParams)
    }

    /**
     * Calls remote fetchTicketTimeEntryDetail with ticketId, timeEntryId and the nullable map.
     */
    fun deleteTimeEntry(callback: ZDCallback, orgId: String, ticketId: String, timeEntryId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketTimeEntryDetail(callback, orgId, ticketId, timeEntryId, queryParams)
    }

    fun getTopicDetails(callback: ZDCallback, orgId: String, topicId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTopicDetails(callback,orgId,topicId,queryParams)
    }

    fun listTopics(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listAllContacts(callback, orgId, queryParams)
    }

    fun listContactAddresses(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listContactTags(callback, orgId, contactId,queryParams)
    }

    fun listContactEvents(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchContactDetails(callback, orgId, contactId,queryParams)
    }

    /**
     * Takes a read-only List and sends it to remote bulkDeleteTickets.
     */
    fun closeTickets(callback: ZDCallback, orgId: String, ticketIds: List<String>) {
        remoteRepository.bulkDeleteTickets(callback, orgId,ticketIds)
    }

    fun listWorkflowRules(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listRoles(callback,orgId,queryParams)
    }

    /**
     * updateAgentStatus has the same parameters, including the non-null data map. This method
     * calls updateAgentDetails, while that one calls updateAgentSettings.
     */
    fun updateAgent(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any>) {
        remoteRepository.updateAgentDetails(callback, orgId, agentId,data)
    }

    fun listCustomerSatisfaction(callback: ZDCallback, orgId: String) {
        remoteRepository.fetchPreferences(callback, orgId)
    }

    fun getDepartmentSettings(callback: ZDCallback, orgId: String, departmentId: String) {
        remoteRepository.listDepartmentMailConfiguration(callback,orgId,departmentId)
    }

    fun getUserDetails(callback: ZDCallback, orgId: String, userId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchUser(callback, orgId,userId,queryParams)
    }

    /**
     * Calls remote fetchCommunityTopic with the topic id.
     */
    fun deleteTopic(callback: ZDCallback, orgId: String, topicId: String) {
        remoteRepository.fetchCommunityTopic(callback,orgId,topicId)
    }

    fun listContactHistory(callback: ZDCallback, orgId: String, contactId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listHelpCenterByContact(callback, orgId,contactId,queryParams)
    }

    fun getProfileDetails(callback: ZDCallback, orgId: String, profileId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchProfileDetail(callback, orgId,profileId,queryParams)
    }

    fun deleteTaskAttachment(callback: ZDCallback, orgId: String, taskId: String, attachmentId: String) {
        remoteRepository.deleteTaskAttachment2(callback, orgId,taskId, attachmentId)
    }

    fun listHolidays(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchSettings(callback,orgId,queryParams)
    }

    /**
     * tagDetails may be null and is passed through to remote updateRecentTags2.
     */
    fun updateTag(callback: ZDCallback, orgId: String, tagId: String, tagDetails: HashMap<String, Any>?) {
        remoteRepository.updateRecentTags2(callback,orgId,tagId, tagDetails)
    }

    /**
     * moduleName and viewName are both nullable Strings, kept in that order for remote
     * updateTicketProperty.
     */
    fun listCustomReports(callback: ZDCallback, orgId: String, moduleName: String?, viewName: String?, queryParams: HashMap<String, Any>?) {
        remoteRepository.updateTicketProperty(callback,orgId,moduleName,viewName,queryParams)
    }

    /**
     * Calls remote markTicketAsRead2 with orgId and ticketId.
     */
    fun getTicketAttachments(callback: ZDCallback, orgId: String, ticketId: String) {
        remoteRepository.markTicketAsRead2(callback,orgId,ticketId)
    }

    fun updateAgentStatus(callback: ZDCallback, orgId: String, agentId: String, data: HashMap<String, Any>) {
        remoteRepository.updateAgentSettings(callback, orgId, agentId,data)
    }

    /**
     * optionalParams is non-null here, so null cannot be passed. The map goes to remote
     * listTicketsWithParams.
     */
    fun listTicketDrafts(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String, Any>) {
        remoteRepository.listTicketsWithParams(callback, orgId, ticketId,optionalParams)
    }

    fun listTicketFiles(callback: ZDCallback, orgId: String, ticketId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.fetchTicketDetailsExtra(callback, orgId, ticketId,queryParams)
    }

    fun updateTask(callback: ZDCallback, orgId: String, taskId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTaskFollowers(callback, orgId, taskId,queryParams)
    }

    fun listCannedResponses(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listOrgSettings(callback, orgId, queryParams)
    }

    fun listSla(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketTemplates(callback,orgId,queryParams)
    }

    /**
     * The nullable data map goes to remote listTicketPosts.
     */
    fun updateTicket(callback: ZDCallback, orgId: String, ticketId: String, data: HashMap<String, Any>?) {
        remoteRepository.listTicketPosts(callback, orgId, ticketId,data)
    }

    fun getCustomization(callback: ZDCallback, orgId: String) {
        remoteRepository.fetchMyProfile(callback,orgId)
    }

    /**
     * Calls remote fetchLayoutFields. updateLayoutFields below has the same parameters but calls
     * fetchLayout.
     */
    fun updateLayout(callback: ZDCallback, orgId: String, layoutId: String, data: HashMap<String, Any>?) {
        remoteRepository.fetchLayoutFields(callback, orgId,layoutId,data)
    }

    fun listTicketTimeEntries(callback: ZDCallback, orgId: String, ticketId: String,queryParams: HashMap<String, Any>?) {
        remoteRepository.listTicketContactLinks(callback, orgId, ticketId,queryParams)
    }

    fun getContractDetails(callback: ZDCallback, orgId: String, contractId: String) {
        remoteRepository.fetchContract(callback,orgId,contractId)
    }

    /**
     * Takes the same arguments as listContracts but calls remote listAllAccounts2.
     */
    fun listContracts2(callback: ZDCallback, orgId: String, queryParams: HashMap<String, Any>?) {
        remoteRepository.listAllAccounts2(callback,orgId,queryParams)
    }

    /**
     * Calls remote deleteTicketComment2 with the ticket id before the comment id.
     */
    fun deleteComment(callback: ZDCallback, orgId: String, ticketId: String, commentId: String) {
        remoteRepository.deleteTicketComment2(callback, orgId,ticketId,commentId)
    }

    /**
     * The nullable data map goes to remote fetchLayout along with the layout id.
     */
    fun updateLayoutFields(callback: ZDCallback, orgId: String, layoutId: String, data: HashMap<String, Any>?) {
        remoteRepository.fetchLayout(callback, orgId,layoutId,data)
    }

}
