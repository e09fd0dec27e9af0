/*
 * Holds one group of search results together with its metadata. PortalResults keeps a list of
 * these, and ServiceResults picks a group by the module ID in its CampaignMetaData.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;

import java.util.List;

public class SearchResults {
    private MetaDataObject metaDataObject;
    private List searchResults;

    private long respCode;
    private String service;
    private String portal;
    private String insights;

    public SearchResults(String portal, String service) {
        this.portal = portal;
        this.service = service;
        this.respCode = 0;
    }

    /**
     * Appends to the list from setSearchResults, which must be called first because this method
     * never creates the list. ServiceResults.addCampaignResults relies on this.
     */
    public void addSearchResults(List searchResult) {
        this.searchResults.addAll(searchResult);
    }

    public MetaDataObject getMetaDataObject() {
        return metaDataObject;
    }

    public List getSearchResults() {
        return searchResults;
    }

    public void setInsights(String insights) {
        this.insights = insights;
    }

    public void setMetaDataObject(MetaDataObject metaDataObject) {
        this.metaDataObject = metaDataObject;
    }

    public void setSearchResults(List searchResults) {
        this.searchResults = searchResults;
    }
}
