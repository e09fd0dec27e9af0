package com.zoho.zia.search.autosuggest.data;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

/**
 * Result callback for contact lookups; a failure carries only an APIRequestErrorCode, not the
 * exception.
 */
public interface ContactAPIListener {

    /**
     * Called if the request Succeeds
     * @param list List of contacts.
     */
     void onSuccess(List<Contact> list);

    /**
     * Called if there's an error in requesting the server
     * @param errorCode APIRequestErrorCode value.
     */
    void onFailure(APIRequestErrorCode errorCode);
}
