package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketTimeEntryList

/**
 * Every method forwards its arguments in the order received. Deletion reports through
 * ZDCallback, while add, get and update deliver a ZDTicketTimeEntry. The requestChargeType
 * passed to addTicketTimeEntry is a plain string, forwarded without checking it against any set of
 * allowed values. The parameter is named optionalParam in the read methods and optionalParams in
 * the write methods, which matters for callers using named arguments.
 */
object ZDTicketTimeEntryAPIHandler {

    /**
     * Captured once at object initialisation and reused by all five time entry calls.
     */
    private val deskRepository: DeskRepository = DeskRepository.instance

        /**
         * Get list of ticket time entry
         *
         * @param callback list of ticket time entry.
         * @param orgId organization id.
         * @param ticketId ticket id.
         * @param optionalParam optional parameters.
         */
    fun getAllTicketTimeEntries(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        optionalParam: HashMap<String, Any>?
    ) = deskRepository.listTicketThreads(callback, orgId, ticketId, optionalParam)

        /**
         * get ticket time entry
         *
         * @param callback ticket time entry.
         * @param orgId organization id.
         * @param ticketId ticket id.
         * @param timeEntryId time entry id.
         * @param optionalParam optional parameters.
         */
    fun getTicketTimeEntry(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        timeEntryId: String,
        optionalParam: HashMap<String, Any>?
    ) = deskRepository.updateTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParam)

        /**
         * delete ticket time entry
         *
         * @param callback success or failure status.
         * @param orgId organization id.
         * @param ticketId ticket id.
         * @param timeEntryId time entry id.
         */
    fun deleteTicketTimeEntry(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        timeEntryId: String
    ) = deskRepository.getTimeEntry(callback, orgId, ticketId, timeEntryId)

        /**
         * Add Ticket TimeEntry
         *
         * @param callback ticket time entry.
         * @param orgId organization id.
         * @param ticketId ticket id.
         * @param requestChargeType request charge type.
         * @param optionalParams optional parameters.
         */

    fun addTicketTimeEntry(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        requestChargeType: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.updateRequestCharge(callback, orgId, ticketId, requestChargeType, optionalParams)

        /**
         * Update Ticket TimeEntry
         *
         * @param callback updated ticket time entry.
         * @param orgId organization id.
         * @param ticketId ticket id.
         * @param timeEntryId time entry id.
         * @param optionalParams optional parameters.
         */
    fun updateTicketTimeEntry(
        callback: ZDCallback,
        orgId: String,
        ticketId: String,
        timeEntryId: String,
        optionalParams: HashMap<String, Any>?
    ) = deskRepository.deleteTimeEntry(callback, orgId, ticketId, timeEntryId, optionalParams)
}
