/*
 * Searches contacts for a user off the main thread, logs the outcome, and stores any contacts
 * found, tagged with that user.
 */
package com.zoho.work.drive.kit.share.addmember

import com.zoho.work.drive.kit.core.utils.Logger
import com.zoho.workdrive.webservice.data.Query
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.files.ContactsService
import app.permissions.ContactRepository

class SearchAddMemberRepository {
    fun doSearchContact(userID: String, encodedQuery: String) {
        // The method returns before the search runs, so callers get neither the contacts nor any
        // error.
        CoroutineScope(Dispatchers.IO).launch {
            runCatching  {
                // A null response or a null contact list becomes an exception, so it is logged
                // instead of being inserted.
                ContactsService.instance.fetchContacts(
                    Query(
                        searchValue = encodedQuery
                    ), userID)?.contacts ?: throw NullPointerException("Response is Null")
            }.onFailure {
                Logger.print("UserStore failed for query $encodedQuery", it, this@SearchAddMemberRepository.javaClass.simpleName)
            }.onSuccess {
                Logger.print("doSearchContact() called: ${it.size}", this@SearchAddMemberRepository.javaClass.simpleName)
                // Storing the found contacts is best effort; failures are ignored
                runCatching {
                    // Each contact is copied with orgUserId set to userID; an empty result still
                    // calls insertContacts with an empty list.
                    ContactRepository.insertContacts(it.map { contact ->
                        contact.copy(orgUserId = userID)
                    })
                }
            }
        }
    }
}
