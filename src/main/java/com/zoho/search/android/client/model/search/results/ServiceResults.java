/*
 * Gathers one service's search outcome across portals, keyed by portal ID. putPortalResults is the
 * main entry point: it stores a PortalResults and records a per-portal status from whether it
 * holds results and from its response code. It also keeps two ordered sets, one of portals that
 * have results and one of portals that have insights. hasResults and the getters read this shared
 * state. addPortalSearchResults and addCampaignResults append only to portals already stored, so
 * putPortalResults must come first for a portal or those calls do nothing.
 */
package com.zoho.search.android.client.model.search.results;

import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java.util.LinkedHashSet;

public class ServiceResults {

    private String service;

    private Map<String, PortalResults> portalIDVsPortalResults;

    /**
     * Status per portal ID; portals never given a status report NOT_SEARCHED through
     * getPortalSearchStatus.
     */
    private Map<String,ServiceSearchStatus> portalVsSearchStatus;

    // Portals that have results for the given query
    private Set<String> resultsContainedPortalList;

    // Portals that have insights for the given query
    private Set<String> insightsContainedPortalList;

    private long responseCode;

    /**
     * LinkedHashSet keeps the two portal sets in the order portals were first added.
     */
    public ServiceResults(String service) {
        this.service = service;
        this.portalIDVsPortalResults = new HashMap<>();
        this.portalVsSearchStatus = new HashMap<>();
        this.resultsContainedPortalList = new LinkedHashSet<>();
        this.insightsContainedPortalList = new LinkedHashSet<>();
        responseCode = 0;
    }

    public void addInsightsContainedPortal(String portal) {
        this.insightsContainedPortalList.add(portal);
    }

    /**
     * Appends the batch to every stored group whose CampaignMetaData module ID equals moduleId, so
     * each group in the portal must carry CampaignMetaData. Unknown portals, and portals without
     * groups, are skipped silently.
     */
    public void addCampaignResults(String portalId, String moduleId, List searchResults) {
        if(portalIDVsPortalResults.containsKey(portalId)) {
            PortalResults p = portalIDVsPortalResults.get(portalId);
            if(p != null && p.getSearchResultsList() != null) {
                List<SearchResults> searchResultsList = p.getSearchResultsList();
                for (SearchResults searchResult : searchResultsList) {
                    CampaignMetaData metaData = (CampaignMetaData) searchResult.getMetaDataObject();
                    if(metaData.getModuleID().equals(moduleId)) {
                        searchResult.addSearchResults(searchResults);
                    }
                }
            }
        }
    }

    public void addPortalSearchResults(String portalId, List searchResults) {
        if(portalIDVsPortalResults.containsKey(portalId)) {
            portalIDVsPortalResults.get(portalId).addSearchResults(searchResults);
        }
    }



    /**
     * Replaces any earlier entry for the portal, then recomputes its status and its set
     * membership.
     */
    public void putPortalResults(String portal, PortalResults portalResults) {

        portalIDVsPortalResults.put(portal, portalResults);

        // A portal counts as empty only when both its group list and its flat list are null or
        // empty. It then leaves the results set, and the response code picks the status: -3 gives
        // ZERO_RESULT, -2 SERVER_ERROR and -1 SEARCH_DISABLED. Any other code, such as the initial
        // 0, leaves the previous status in place.
        if((portalResults.getSearchResultsList() == null || portalResults.getSearchResultsList().isEmpty()) && (portalResults.getSearchResults() == null || portalResults.getSearchResults().isEmpty())) {
            resultsContainedPortalList.remove(portal);
            if(portalResults.getRespCode() == -3) {
                setPortalSearchStatus(portal, ServiceSearchStatus.ZERO_RESULT);
            } else if(portalResults.getRespCode() == -2) {
                setPortalSearchStatus(portal, ServiceSearchStatus.SERVER_ERROR);
            }  else if(portalResults.getRespCode() == -1) {
                setPortalSearchStatus(portal, ServiceSearchStatus.SEARCH_DISABLED);
            }
        } else {
            // Adds the portal name held inside portalResults, while the removal above and the
            // status use the map key. The sets stay in step only when both names match.
            addResultsContainedPortal(portalResults.getPortal());
            setPortalSearchStatus(portal, ServiceSearchStatus.HAS_SEARCH_RESULTS);
        }

        // Insights count only when non-null and non-empty. Otherwise the portal is dropped from
        // the insights set, so putting the portal again can clear it.
        if(portalResults.getInsights() != null && !portalResults.getInsights().isEmpty()) {
            addInsightsContainedPortal(portalResults.getPortal());
        } else {
            insightsContainedPortalList.remove(portal);
        }
    }

    public void setPortalSearchStatus(String portalId, ServiceSearchStatus portalSearchStatus) {
        portalVsSearchStatus.put(portalId, portalSearchStatus);
    }

    public void addResultsContainedPortal(String portal) {
        resultsContainedPortalList.add(portal);
    }

    /**
     * Drops only the map entry. The portal's status and its place in the results and insights sets
     * remain, so hasResults can still return true.
     */
    public ServiceResults removePortalResults(String portal) {
        this.portalIDVsPortalResults.remove(portal);
        return this;
    }

    public String getInsights(String portal) {
        PortalResults portalResults = portalIDVsPortalResults.get(portal);

        if(portalResults != null && portalResults.getInsights() != null) {
            return portalResults.getInsights();
        }

        return null;
    }

    public MetaDataObject getMetaDataObject(String portal) {
        PortalResults portalResults = portalIDVsPortalResults.get(portal);

        if(portalResults != null) {
            return portalResults.getMetaDataObject();
        }

        return null;
    }

    public Map getPortalIDVsPortalResults() {
        return portalIDVsPortalResults;
    }

    /**
     * Copies the keys into a new list, so callers can change it without touching the map. The
     * order follows the HashMap and is not fixed.
     */
    public List getPortalIDs() {
        Set<String> portalIds = portalIDVsPortalResults.keySet();
        return new ArrayList<>(portalIds);
    }

    public PortalResults getPortalResults(String portal) {
        return portalIDVsPortalResults.get(portal);
    }

    public ServiceSearchStatus getPortalSearchStatus(String portalID) {
        if(portalVsSearchStatus.containsKey(portalID)) {
            return portalVsSearchStatus.get(portalID);
        }
        return ServiceSearchStatus.NOT_SEARCHED;
    }

    public long getResponseCode() {
        return responseCode;
    }

    public List getSearchResults(String portal) {
        PortalResults portalResults = portalIDVsPortalResults.get(portal);
        if(portalResults != null && portalResults.getSearchResults() != null) {
            return portalResults.getSearchResults();
        }
        return null;
    }

    /**
     * Returns the flat list of the first group whose module ID matches, unlike addCampaignResults,
     * which touches every match. Returns null when nothing matches.
     */
    public List getCampaignSearchResults(String portal, String module) {
        PortalResults portalResults = portalIDVsPortalResults.get(portal);
        if(portalResults != null && portalResults.getSearchResultsList() != null) {
            List<SearchResults> searchResultsList = portalResults.getSearchResultsList();
            for (SearchResults searchResult : searchResultsList) {
                CampaignMetaData metaData = (CampaignMetaData) searchResult.getMetaDataObject();
                if(metaData.getModuleID().equals(module)) {
                    return searchResult.getSearchResults();
                }
            }
        }
        return null;
    }

    public Set getResultsContainedPortalList() {
        return resultsContainedPortalList;
    }

    public String getService() {
        return service;
    }

    /**
     * True once any portal has been recorded with results and has not since been put again without
     * them.
     */
    public boolean hasResults() {
        return !(resultsContainedPortalList.isEmpty());
    }

    public void setResponseCode(long responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * Ignored for portals not yet put, so it must follow putPortalResults.
     */
    public void setPortalMetaDataObject(String portal, MetaDataObject metaDataObject) {
        if(portalIDVsPortalResults.containsKey(portal)) {
            PortalResults portalResults = portalIDVsPortalResults.get(portal);
            if(portalResults != null) {
                portalResults.setMetaDataObject(metaDataObject);
            }
        }
    }
}
