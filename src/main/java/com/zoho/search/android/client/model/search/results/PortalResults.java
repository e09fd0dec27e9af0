/*
 * Collects the search results of one portal within one service, plus its metadata, insights text
 * and response code. Results are kept in two ways: a flat list set with setSearchResults and
 * extended with addSearchResults, and a list of SearchResults groups built up with
 * addSearchResult. ServiceResults reads both lists to decide whether the portal has results.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;

import java.util.ArrayList;
import java.util.List;

public class PortalResults {

    private MetaDataObject metaDataObject;
    private List searchResults;
    private List<SearchResults> searchResultsList;

    private long respCode;
    private String service;
    private String portal;
    private String insights;

    /**
     * The response code starts at 0. ServiceResults maps 0 to no search status.
     */
    public PortalResults(String portal, String service) {
        this.portal = portal;
        this.service = service;
        this.respCode = 0;
    }

    /**
     * Creates the group list on first use, so getSearchResultsList stays null until a group is
     * added.
     */
    public void addSearchResult(SearchResults searchResult) {
        if(searchResultsList == null) {
            searchResultsList = new ArrayList<>();
        }
        this.searchResultsList.add(searchResult);
    }

    /**
     * Appends to the list given by setSearchResults. That setter must run first, because this
     * method does not create the list.
     */
    public void addSearchResults(List searchResult) {
        this.searchResults.addAll(searchResult);
    }

    public String getInsights() {
        return insights;
    }

    public MetaDataObject getMetaDataObject() {
        return metaDataObject;
    }

    public String getPortal() {
        return portal;
    }

    public long getRespCode() {
        return respCode;
    }

    public List getSearchResults() {
        return searchResults;
    }

    public List getSearchResultsList() {
        return searchResultsList;
    }

    public void setInsights(String insights) {
        this.insights = insights;
    }

    public void setMetaDataObject(MetaDataObject metaDataObject) {
        this.metaDataObject = metaDataObject;
    }

    public void setRespCode(long respCode) {
        this.respCode = respCode;
    }

    public void setSearchResults(List searchResults) {
        this.searchResults = searchResults;
    }

}
