/*
 * Caches contact lists along with four flags that record whether each contact source has been
 * loaded. Callers read the live lists through the getters, append with updateContactInfo and mark
 * sources loaded with the setters. resetContactHolder clears both lists and sets every flag back
 * to false.
 */
package com.zoho.sheet.android.reader.model.user

import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList

class ContactHolder {
    /**
     * A copy-on-write list lets readers iterate while contacts are being added, at the cost of
     * copying the array on each write.
     */
    private var contactInfos = CopyOnWriteArrayList<ContactInfo>()
    /**
     * No method here adds to this list, so it is filled only through the reference returned by
     * getMobileNumberInfo.
     */
    private var mobileNumberInfo = ArrayList<ContactInfo>()
    private var isZohoContactupdated : Boolean = false
    private var isMobileEmailContactsupdate : Boolean = false
    private var isOrgContactUpdated: Boolean = false
    private var isMobileNumberInfoUpdated: Boolean = false

    fun getContacts(): CopyOnWriteArrayList<ContactInfo>? {
        return contactInfos
    }

    fun getMobileNumberInfo(): ArrayList<ContactInfo>? {
        return mobileNumberInfo
    }

    fun isMobileEmailContactsUpdated(): Boolean {
        return isMobileEmailContactsupdate
    }

    fun isMobileNumberInfoUpdated(): Boolean {
        return isMobileNumberInfoUpdated
    }

    fun isOrgContactUpdated(): Boolean {
        return isOrgContactUpdated
    }

    fun isZohoContactupdated(): Boolean {
        return isZohoContactupdated
    }

    fun setIsMobileEmailContactsUpdated(isUpdated: Boolean) {
        isMobileEmailContactsupdate = isUpdated
    }

    fun setIsMobileNumberInfoUpdated(isMobileContactsUpdated: Boolean) {
        isMobileNumberInfoUpdated = isMobileContactsUpdated
    }

    fun setIsOrgContactUpdated(orgContactUpdated: Boolean) {
        isOrgContactUpdated = orgContactUpdated
    }

    fun setIsZohoContactupdated(zohoContactUpdated: Boolean) {
        isZohoContactupdated = zohoContactUpdated
    }

    fun resetContactHolder(){
        isMobileNumberInfoUpdated = false
        isMobileEmailContactsupdate = false
        isOrgContactUpdated = false
        isZohoContactupdated  = false
        contactInfos.clear()
        mobileNumberInfo.clear()
    }

    fun updateContactInfo(contactInfos : CopyOnWriteArrayList<ContactInfo>){
        // addAllAbsent skips entries that are already in the list by equals. ContactInfo equality
        // covers all six fields, so a contact whose photo or label differs is added as a separate
        // entry.
        this.contactInfos.addAllAbsent(contactInfos)
    }


}
