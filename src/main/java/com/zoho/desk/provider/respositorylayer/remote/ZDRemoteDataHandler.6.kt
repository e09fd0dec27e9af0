package com.zoho.desk.provider.respositorylayer.remote

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.tags.ZDTagsList
import com.zoho.desk.provider.tags.ZDTicketTagsList
import com.zoho.desk.provider.tickets.ZDTicketTimeEntry
import com.zoho.desk.provider.tickets.ZDTicketsList
import com.zoho.desk.provider.utils.addHeaderParams
import com.zoho.desk.provider.utils.oAuthTokenCheck

// Ticket time entry, ticket tag, tag search and contact requests, each run after an OAuth token check.
class ZDRemoteDataHandler {

    /**
     * Optional params go in the request body here, not the query. A null map is sent as an empty
     * body map.
     */
    fun updateTicketTimeEntry(callback: ZDCallback, orgId:String, ticketId: String, timeEntryId: String,
                              optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        // Headers are built inside the token-check block because they need the value it hands over
        // as `it`, together with orgId.
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val networkInterface = getNetworkInterface()
        networkInterface.updateTicketTimeEntry(ticketId,timeEntryId, bodyParams = optionalParams ?: HashMap(), headerParams = headerParams).enqueue(callback)
    }

    fun deleteTicketTimeEntry(callback: ZDCallback,orgId:String,ticketId: String,timeEntryId: String) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        getNetworkInterface().deleteTicketTimeEntry(ticketId,timeEntryId, headerParams).enqueue(callback)
    }

    fun getListTicketTags(callback: ZDCallback,orgId:String,
                          optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        // Entries are copied into a fresh map, so the request holds the entries present at this
        // point; a null map gives no query parameters.
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().getListTicketTags(queryParams,headerParams).enqueue(callback)
    }

    fun searchTags(callback: ZDCallback, orgId:String,
                   optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().searchTags(queryParams,headerParams).enqueue(callback)
    }

    fun getListTicketsByTag(callback: ZDCallback, orgId:String, tagId: String,
                            optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().getListTicketsByTag(tagId,queryParams,headerParams).enqueue(callback)
    }

    /**
     * optionalParams is non-null here and goes to the call as given, so the caller must supply the
     * tag data itself.
     */
    fun associateTag(callback: ZDCallback, orgId:String, ticketId: String,
                     optionalParams: HashMap<String, Any>) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        getNetworkInterface().associateTag(ticketId,optionalParams,headerParams).enqueue(callback)
    }

    /**
     * The callback is typed Void, so success carries no body.
     */
    fun dissociateTag(callback: ZDCallback, orgId:String, ticketId: String,
                      optionalParams: HashMap<String, Any>) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        getNetworkInterface().dissociateTag(ticketId,optionalParams,headerParams).enqueue(callback)
    }

    fun getListTagsInTicket(callback: ZDCallback, orgId:String, ticketId: String,
                            optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().getListTagsInTicket(ticketId, queryParams, headerParams).enqueue(callback)
    }

    fun getListRecentTicketTags(callback: ZDCallback, orgId:String,
                                optionalParams: HashMap<String, Any>?) =  oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().getListRecentTicketTags(queryParams,headerParams).enqueue(callback)
    }

    fun updateRecentTags(callback: ZDCallback, orgId:String, tagId: String,
                         optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        // Optional params go in the query, not the body, even though this updates the recent tags
        // for tagId.
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().updateRecentTags(tagId, queryParams,headerParams).enqueue(callback)
    }

    fun getAllContacts(callback: ZDCallback, orgId: String,
                       optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)
        val queryParams = HashMap<String, Any>()
        queryParams.putAll(optionalParams ?: HashMap())

        getNetworkInterface().getAllContacts(queryParams,headerParams).enqueue(callback)
    }

    fun getContact(callback: ZDCallback, orgId:String, contactId: String,
                   optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        // A null optionalParams becomes an empty map, since the call takes a non-null map.
        getNetworkInterface().getContact(contactId,optionalParams?:HashMap(),headerParams).enqueue(callback)
    }

    fun createContact(callback: ZDCallback, orgId: String, lastName: String,
                      optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {
        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        val bodyParams = HashMap<String, Any>()
        // lastName goes in before the optional entries, so a "lastName" key in optionalParams
        // replaces the lastName argument. Example: lastName "Lee" with optionalParams {"lastName":
        // "Kim"} sends "Kim".
        bodyParams["lastName"] = lastName
        bodyParams.putAll(optionalParams ?: HashMap())
        getNetworkInterface().createContact(bodyParams,headerParams).enqueue(callback)
    }

    fun updateContact(callback: ZDCallback, orgId:String, contactId: String,
                      optionalParams: HashMap<String, Any>?) = oAuthTokenCheck(callback) {

        val headerParams = HashMap<String, Any?>()
        headerParams.addHeaderParams(it, orgId)

        // The update payload is only optionalParams; null sends an empty map.
        getNetworkInterface().updateContact(contactId,optionalParams?:HashMap(),headerParams).enqueue(callback)
    }

}
