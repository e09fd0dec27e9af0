package com.zoho.zia.search.autosuggest.action;

import com.zoho.zia.search.autosuggest.APIResponse;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.List;

/**
 * The contacts that a contacts request brought, with the request's query, start and limit, and
 * whether the server holds more.
 */
public class ContactAPIResponse extends APIResponse {

    private String query;
    private int start;
    private int limit;
    private boolean hasMore;
    private List<Contact> contacts;

    /** The response names the action that was asked for. */
    public ContactAPIResponse(String action) {
        super(action);
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<Contact> getContacts() {
        return contacts;
    }

    public void setContacts(List<Contact> contacts) {
        this.contacts = contacts;
    }
}
