package com.zoho.desk.provider

import com.google.gson.JsonObject
import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDMarkedAsRead
import com.zoho.desk.provider.tickets.ZDResolution
import com.zoho.desk.provider.tickets.ZDTicketDetail
import com.zoho.desk.provider.tickets.ZDTicketsList

/**
 * Each function passes its arguments unchanged to one repository call and returns what that call
 * returns. List arguments such as ticketIds and ticketIdsToBeMerged go through as given, with no
 * check for empty or duplicate entries. The isSpam flag is forwarded as is, so the same function
 * covers both marking and unmarking. Null optionalParams or data is passed on rather than replaced
 * with an empty map.
 */
object ZDTicketAPIHandler {

    /**
     * Obtained once, on first access to this object, and held for the process lifetime. An
     * exception from create() surfaces as ExceptionInInitializerError on that first call.
     */
    private val repository: DeskRepository = DeskRepository.instance

    /**
     * Executes a batch of API calls.
     **/
    fun batchCall(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketsPage(callback, orgId, optionalParams)

    /**
     * Close a list of tickets.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketIds ticket IDs to be closed
     **/
    fun closeTickets(callback: ZDCallback, orgId: String, ticketIds: List<String>) =
        repository.markTicketsSpam(callback, orgId, ticketIds)

    /**
     * Creates a new ticket with the details provided by the user.
     * @param callback Callback to post result with ZDTicketDetail
     * @param orgId
     * @param departmentId
     * @param contactId
     * @param subject
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun createTicket(
        callback: ZDCallback,
        orgId: String,
        departmentId: String,
        contactId: String,
        subject: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.createTicket(callback, orgId, departmentId, contactId, subject, optionalParams)


    /**
     * Delete the resolution for the specified ticket.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId
     **/
    fun deleteTicketResolution(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) = repository.getTicketDetails(callback, orgId, ticketId)

    /**
     * Fetch all the tickets that are available in the organization.
     * @param callback Callback to post result with ZDTicketsList
     * @param orgId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getAllTickets(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listCannedResponses(callback, orgId, optionalParams)

    /**
     * Returns most threaded tickets.
     **/
    fun getMostThreadedTickets(
        callback: ZDCallback,
        orgId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listLayouts(callback, orgId, optionalParams)

    /**
     * Gets the resolution of a particular ticket.
     * @param callback Callback to post result with ZDResolution
     * @param orgId
     * @param ticketId
     **/
    fun getResolution(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) = repository.markTicketRead(callback, orgId, ticketId)

    /**
     * To fetch the specified ticket details.
     * @param callback Callback to post result with JsonObject
     * @param orgId
     * @param ticket_Id
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun getTicketDetail(
        callback: ZDCallback,
        orgId: String,
        ticket_Id: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.getTicketSummary(callback, orgId, ticket_Id, optionalParams)

    /**
     * To mark the specified ticket as read.
     * @param callback Callback to post result with ZDMarkedAsRead
     * @param orgId
     * @param ticketId
     **/
    fun markTicketAsRead(
        callback: ZDCallback,
        orgId: String,
        ticketId: String
    ) = repository.getTicketAttachments(callback, orgId, ticketId)

    /**
     * To mark the list of tickets as spam.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param isSpam is spam or not
     * @param ticketIds ticket IDs to be marked
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun markTicketAsSpam(
        callback: ZDCallback,
        orgId: String,
        isSpam: Boolean,
        ticketIds: List<String>,
        optionalParams: HashMap<String, Any>?
    ) = repository.updateTicketsBulk(callback, orgId, isSpam, ticketIds, optionalParams)

    /**
     * Merges one ticket with the new ticket.
     * @param callback Callback to post result with ZDTicketDetail
     * @param orgId
     * @param ticketId
     * @param ticketIdsToBeMerged
     * @param data As Type HashMap<String, Any >
     **/
    fun mergeTwoTickets(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        ticketIdsToBeMerged: ArrayList<String>,
        data: HashMap<String, Any>?
    ) = repository.mergeTickets(callback, orgId, ticketId, ticketIdsToBeMerged, data)

    /**
     * Moves the ticket.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun moveTicket(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketSlaDetails(callback, orgId, ticketId, optionalParams)

    /**
     * Moves a list of tickets to the trash.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param ticketIds
     **/
    fun moveTicketsToTrash(callback: ZDCallback, orgId: String, ticketIds: List<String>) =
        repository.closeTickets(callback, orgId, ticketIds)

    /**
     * Splits the thread and creates a new ticket from it.
     * @param callback Callback to post result with ZDTicketDetail
     * @param orgId
     * @param ticketId
     * @param threadId
     **/
    fun splitTicket(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        threadId: String
    ) = repository.getThreadSummary(callback, orgId, ticketId, threadId)

    /**
     * Updates the details of multiple tickets.
     * @param callback Callback to post result with Void
     * @param orgId
     * @param fieldName
     * @param fieldValue
     * @param data As Type HashMap<String, Any >
     **/
    fun updateManyTickets(
        callback: ZDCallback,
        orgId: String,
        fieldName: String,
        fieldValue: String,
        data: HashMap<String, Any>?
    ) = repository.searchByField(callback, orgId, fieldName, fieldValue, data)

    /**
     * Updates the details of a specific ticket.
     * @param callback Callback to post result with ZDTicketDetail
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun updateTicket(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.updateTicket(callback, orgId, ticketId, optionalParams)

    /**
     * Updates the ticket resolution.
     * @param callback Callback to post result with ZDResolution
     * @param orgId
     * @param ticketId
     * @param optionalParams As Type HashMap<String, Any >
     **/
    fun updateTicketResolution(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParams: HashMap<String, Any>?
    ) = repository.listTicketTimeEntries(callback, orgId, ticketId, optionalParams)

}
