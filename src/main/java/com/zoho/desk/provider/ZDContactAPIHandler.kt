package com.zoho.desk.provider

import com.zoho.desk.provider.callbacks.ZDCallback
import com.zoho.desk.provider.contacts.ZDAccountList
import com.zoho.desk.provider.contacts.ZDContactDetail
import com.zoho.desk.provider.contacts.ZDContactStatistics
import com.zoho.desk.provider.contacts.ZDContactsHelpCenterList
import com.zoho.desk.provider.contacts.ZDContactsList
import com.zoho.desk.provider.contacts.ZDPortalUsers
import com.zoho.desk.provider.respositorylayer.DeskRepository
import com.zoho.desk.provider.tickets.ZDTicketsList

import java.util.ArrayList
import java.util.HashMap

object ZDContactAPIHandler {

    /**
     * Obtained once on first use. Every contact call below shares this one reference.
     */
    private val repository = DeskRepository.instance

    /**
     * This method is used to create a contact by the agent.
     **/
    fun createContact(callback: ZDCallback, orgId: String, lastName: String, optionalParams: HashMap<String, Any>?) {
        // lastName is the only required value besides orgId. It is not checked, so a blank name is
        // forwarded as given.
        repository.searchContactsByName(callback, orgId, lastName, optionalParams)
    }

    /**
     * This method is used to delete contacts.
     **/
    fun deleteContact(callback: ZDCallback, orgId: String, contactIds: List<String>) {
        // contactIds is forwarded as given. An empty list or duplicate IDs are not filtered here.
        repository.deleteContacts(callback, orgId, contactIds)
    }

    /**
     * This method is used to fetch all the accounts associated with a contact.
     **/
    fun getAccountByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.getContactDetails(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to fetch the contacts of an organization.
     **/
    fun getAllContacts(callback: ZDCallback, orgId: String, optionalParams: HashMap<String, Any>?) {
        repository.listTopics(callback, orgId, optionalParams)
    }

    /**
     * This method is used to fetch the details of a contact based on their contact ID received from the organization ID.
     **/
    fun getContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.listContactAddresses(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to fetch the help centers associated with a contact.
     **/
    fun getHelpCenterByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.listContactHistory(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to fetch the statistics of a contact.
     **/
    fun getStatisticsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.listContactTickets(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to get the tickets associated with a contact.
     **/
    fun getTicketsByContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        repository.getContact(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to invite a contact as an end user of a help center.
     **/
    fun inviteAsEndUser(callback: ZDCallback, orgId: String, contactId: String, helpCenterId: String, optionalParams: HashMap<String, Any>?) {
        // Both contactId and helpCenterId are required. The Void callback means no response body
        // comes back.
        repository.listArticles(callback, orgId, contactId, helpCenterId, optionalParams)
    }

    /**
     * This method is used to fetch contact details based on a set of contact IDs received from the organization ID.
     **/
    fun listContactsByIds(callback: ZDCallback, orgId: String, ids: ArrayList<String>, optionalParams: HashMap<String, Any>?) {
        // Requires an ArrayList rather than any List, so callers holding another List type must
        // copy it first, for example ArrayList(list).
        repository.fetchRelatedArticles(callback, orgId, ids, optionalParams)
    }

    /**
     * This method is used to mark a contact as spam or not spam.
     **/
    fun markContactAsSpam(callback: ZDCallback, orgId: String, isSpam: Boolean, contactIds: List<String>, optionalParams: HashMap<String, Any>?) {
        // A single isSpam value is sent for the whole list, so one call cannot mark some IDs as
        // spam and others as not spam.
        repository.updateContacts(callback, orgId, isSpam, contactIds, optionalParams)
    }

    /**
     * This method is used to update the details of a contact.
     **/
    fun updateContact(callback: ZDCallback, orgId: String, contactId: String, optionalParams: HashMap<String, Any>?) {
        // optionalParams may be null and is forwarded unchanged. No fields are added or removed
        // here.
        repository.listContactEvents(callback, orgId, contactId, optionalParams)
    }

    /**
     * This method is used to update the details of a portal user.
     **/
    fun updatePortalUser(callback: ZDCallback, orgId: String, userId: String, optionalParams: HashMap<String, Any>?) {
        // The user is identified by userId, not by a contact ID. optionalParams may be null and is
        // passed on unchanged.
        repository.getUserDetails(callback, orgId, userId, optionalParams)
    }
}
