package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.HashMap

/**
 * All calls forward to the shared repository. Callbacks typed Void report completion without a
 * body.
 */
object ZDTagsAPIHandler {

    private val repository = DeskRepository.getInstance()

    /**
     * Unlike the list and search calls, associating and dissociating take a non-null
     * optionalParams map, so callers must always supply one.
     */
    fun associateTag(callback: ZDCallback<ZDTagsList>, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        repository.associateTag(callback,orgId,ticketId,optionalParams)
    }
    fun dissociateTag(callback: ZDCallback<Void>, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>) {
        repository.dissociateTag(callback,orgId,ticketId,optionalParams)
    }
    fun getListRecentTicketTags(callback: ZDCallback<ZDTagsList>,
                            orgId: String,
                            optionalParams: HashMap<String,Any>?) {
        repository.getListRecentTicketTags(callback,orgId,optionalParams)
    }
    fun getListTagsInTicket(callback: ZDCallback<ZDTicketTagsList>, orgId: String, ticketId: String, optionalParams: HashMap<String,Any>?) {
        repository.getListTagsInTicket(callback,orgId,ticketId,optionalParams)
    }
    fun getListTicketTags(callback: ZDCallback<ZDTagsList>,
                      orgId: String,
                      optionalParams: HashMap<String,Any>?) {
        repository.getListTicketTags(callback,orgId,optionalParams)
    }
    fun getListTicketsByTag(callback: ZDCallback<ZDTicketsList>,
                              orgId: String,
                              tagId: String,
                              optionalParams: HashMap<String,Any>?) {
        repository.getListTicketsByTag(callback,orgId,tagId,optionalParams)
    }
    fun searchTags(callback: ZDCallback<ZDTagsList>,
                          orgId: String,
                          optionalParams: HashMap<String,Any>?) {
        repository.searchTags(callback,orgId,optionalParams)
    }
    /**
     * tagId is required and the map may be null. Success carries no data.
     */
    fun updateRecentTags(callback: ZDCallback<Void>, orgId: String, tagId: String, optionalParams: HashMap<String,Any>?) {
        repository.updateRecentTags(callback,orgId,tagId,optionalParams)
    }
}
