/*
 * Looks up contact suggestions, trying local data first and the network second. Run as an
 * AsyncTask, doInBackground cancels pending requests tagged contact_api_call and searches either
 * the user's stored contacts or the in-memory cache for the query. onPostExecute hands those
 * results to the listener only when there are more than 10; otherwise it calls requestContacts.
 * requestContacts picks an action from its arguments, fetches asynchronously, caches the response
 * under its query and reports to the listener.
 */
package com.zoho.zia.search.autosuggest.data;

import android.os.AsyncTask;

import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.APIRequestException;
import com.zoho.zia.search.autosuggest.APIResponse;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.action.ContactAPIResponse;
import com.zoho.zia.search.autosuggest.contacts.ContactsRequestParams;
import com.zoho.zia.search.autosuggest.contacts.RequestCallBack;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.networks.NetworkRequestManager;
import com.zoho.zia.search.autosuggest.util.SearchUtil;

import java.util.List;

public class ContactsAPI extends AsyncTask<String, Void, List<Contact>> {
    private int start, limit;
    private String query, service, zuid;
    private List emails;
    private ContactAPIListener listener;

    public ContactsAPI(String query, int start, int limit, ContactAPIListener listener,String service,String zuid) {
        this.query = query;
        this.start = start;
        this.limit = limit;
        this.listener = listener;
        this.service = service;
        this.zuid = zuid;
    }

    /**
     * A non-blank query wins and uses the caller's limit. With no query, a non-null email list
     * asks for those contacts; otherwise top contacts are fetched with a fixed limit of 500.
     */
    public static void requestContacts(int start, int limit, String query, String service, List emails, ContactAPIListener listener,String zuid) {
        ContactsRequestParams.ContactsRequestParamBuilder builder = new ContactsRequestParams.ContactsRequestParamBuilder();

        if (query != null && !query.trim().isEmpty()) {
            builder.setAction("getContacts").setLimit(limit).setQuery(query)
                    .setService(service).setStart(start);
        } else {
            if (emails != null) {
                builder.setAction("getContactsForEmails").setEmails(emails);
            } else {
                builder.setAction("topContacts").setLimit(500).setQuery(query)
                        .setService(service).setStart(start);
            }
        }

        ZiaContactAutoSuggestSDK.getFetchAPI().fetchContactsAsync(builder.build(), new RequestCallBack() {
            @Override
            public void onResponse(APIResponse response) {
                // A response of any other type throws ClassCastException here.
                ContactAPIResponse contactsResponse = (ContactAPIResponse) response;
                ZiaContactAutoSuggestSDK.cacheContacts(contactsResponse.getQuery(),contactsResponse.getContacts());
                listener.onSuccess(contactsResponse.getContacts());
            }

            @Override
            public void onError(APIRequestException obj) {
                listener.onFailure(obj.getErrorCode());
            }
        },zuid);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected List doInBackground(String... strings) {
        // Cancels queued network calls tagged contact_api_call before the local search starts.
        NetworkRequestManager.getInstance().cancelAll2("contact_api_call");
        List<Contact> contacts = ZiaAutoSuggestDB.getInstance().contactDAO().getContacts(zuid);
        // With the database enabled, this searches the user's stored rows; otherwise it searches
        // the cache for this query. When emails is set, null is returned so onPostExecute goes to
        // the network.
        if (ZiaContactAutoSuggestSDK.isDbEnabled() && emails == null) {
            return SearchUtil.Companion.searchContacts(contacts, query);
        } else if (emails == null) {
            return SearchUtil.Companion.searchContacts(ZiaContactAutoSuggestSDK.getCachedContacts(query), query);
        }
        return null;
    }

    @Override
    protected void onPostExecute(List list) {
        // Local results are used only when more than 10 match: 11 matches go straight to the
        // listener, untrimmed, while 8 or none trigger a network request.
        if (list != null && !list.isEmpty() && list.size() > 10) {
            listener.onSuccess(list);
        } else {
            requestContacts(start, limit, query, service, emails, new ContactAPIListener() {
                @Override
                public void onSuccess(List list) {
                    if (list != null) {
                        // Network results are capped at limit: 60 results with limit 20 become the
                        // first 20 through a subList view.
                        if (list.size() > limit) {
                            listener.onSuccess(list.subList(0, limit));
                        } else {
                            listener.onSuccess(list);
                        }
                    } else {
                        // A null list from the network is reported as a server error.
                        listener.onFailure(APIRequestErrorCode.SERVER_ERROR);
                    }
                }

                @Override
                public void onFailure(APIRequestErrorCode errorCode) {
                    listener.onFailure(errorCode);
                }
            },zuid);
        }
    }
}
