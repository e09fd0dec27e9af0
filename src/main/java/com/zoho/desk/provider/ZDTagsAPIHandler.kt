/*
 * Groups tag operations for tickets, each of which passes its arguments unchanged to one call on
 * the shared DeskRepository instance and returns nothing. Methods that act on a ticket take its
 * id, and tag-specific calls take a tag id. The callback is passed along as received.
 */
package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.HashMap

object ZDTagsAPIHandler {

    private val repository = DeskRepository.instance

    /**
     * Here optionalParams is non-null, unlike most list and search methods below, so callers must
     * supply a map even when it is empty.
     */
    fun associateTag(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        repository.updateTicketOwner(callback,orgId,ticketId,optionalParams)
    }
    /**
     * Takes the same non-null parameter map as associateTag.
     */
    fun dissociateTag(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        repository.listTicketDrafts(callback,orgId,ticketId,optionalParams)
    }
    fun getListRecentTicketTags(callback: ZDCallback,
                            orgId: String,
                            optionalParams: HashMap<String,Any>?) {
        repository.listCustomViews(callback,orgId,optionalParams)
    }
    /**
     * Needs the ticket id; the parameter map may be null.
     */
    fun getListTagsInTicket(callback: ZDCallback, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>?) {
        repository.listTicketHistory(callback,orgId,ticketId,optionalParams)
    }
    fun getListTicketTags(callback: ZDCallback,
                      orgId: String,
                      optionalParams: HashMap<String,Any>?) {
        repository.listTicketFields(callback,orgId,optionalParams)
    }
    /**
     * The tag id is sent with the nullable parameter map.
     */
    fun getListTicketsByTag(callback: ZDCallback,
                              orgId: String,
                              tagId: String,
                              optionalParams: HashMap<String,Any>?) {
        repository.getTagDetails(callback,orgId,tagId,optionalParams)
    }
    fun searchTags(callback: ZDCallback,
                          orgId: String,
                          optionalParams: HashMap<String,Any>?) {
        repository.listBusinessHours(callback,orgId,optionalParams)
    }
    /**
     * Takes a tag id and a nullable map, which are forwarded as received.
     */
    fun updateRecentTags(callback: ZDCallback, orgId: String, tagId: String, optionalParams: HashMap<String,Any>?) {
        repository.updateTag(callback,orgId,tagId,optionalParams)
    }
}
