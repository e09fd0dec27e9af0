/*
 * Contract for fetching contacts, either synchronously with a token the caller supplies or
 * asynchronously through a callback.
 */
package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;

public interface ContactFetchAPI {

    ContactAPIResponse fetchContacts(ContactsRequestParams params, String token,String zuid);

    void fetchContactsAsync(ContactsRequestParams params, RequestCallBack callBack,String zuid);
}
