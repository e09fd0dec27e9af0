/*
 * Turns a parsed search response JSON into ServiceResults, PortalResults, per-service metadata
 * objects and typed AbstractSearchResult lists. getServiceResults and getSSEServiceResults pick
 * one service's JSON and split it into portals: one per key under a multi-portal object, or a
 * single portal named after the service. For each portal they call getMetaDataForService and
 * getSearchResultsForService, which dispatch on the service name string to one builder per
 * service. The instance keeps the response plus two mutable fields, serviceJSON and
 * serviceMetaJSON, which the instance-level lookups overwrite on every call. The no-argument
 * metadata builders read serviceMetaJSON, so they only see data after
 * getMetaDataForService(String) has set it. Structural JSON problems surface as JSONException,
 * while numeric text is parsed with Long.parseLong or Integer.parseInt and fails with
 * NumberFormatException instead.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.model.search.metadata.BooksMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMModuleMetaData;
import com.zoho.search.android.client.model.search.metadata.CRMSearchDisplayField;
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData;
import com.zoho.search.android.client.model.search.metadata.CliqMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectMetaData;
import com.zoho.search.android.client.model.search.metadata.ConnectorMetaData;
import com.zoho.search.android.client.model.search.metadata.DeskMetaData;
import com.zoho.search.android.client.model.search.metadata.MailMetaData;
import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.metadata.ReportsMetaData;
import com.zoho.search.android.client.model.search.metadata.SpecificChatMetaData;
import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.search.android.client.model.search.metadata.WikiMetaData;
import com.zoho.search.android.client.model.search.results.AbstractSearchResult;
import com.zoho.search.android.client.model.search.results.BooksResult;
import com.zoho.search.android.client.model.search.results.CampaignsResult;
import com.zoho.search.android.client.model.search.results.CliqResult;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.search.android.client.model.search.results.ConnectorResult;
import com.zoho.search.android.client.model.search.results.ContactsResult;
import com.zoho.search.android.client.model.search.results.CreatorResult;
import com.zoho.search.android.client.model.search.results.CrmResult;
import com.zoho.search.android.client.model.search.results.DocsResult;
import com.zoho.search.android.client.model.search.results.MailResult;
import com.zoho.search.android.client.model.search.results.PeopleResult;
import com.zoho.search.android.client.model.search.results.PortalResults;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.search.android.client.model.search.results.ServiceResults;
import com.zoho.search.android.client.model.search.results.SupportResult;
import com.zoho.search.android.client.model.search.results.WebsiteResult;
import com.zoho.search.android.client.model.search.results.WikisResult;
import com.zoho.search.android.client.model.search.results.WorkDriveResult;
import com.zoho.search.android.client.util.HTMLUtils;
import com.zoho.search.android.client.util.ZSClientLogger;
import com.zoho.search.android.client.util.ZSClientUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds state for one response: build it once around the response JSON, then ask for one service
 * at a time. The static metadata helpers can be used without an instance because they take the
 * portal JSON explicitly.
 */
public class SearchResponseJSONParser {
    /**
     * Tag passed to ZSClientLogger when a results value cannot be read as an array.
     */
    private static final String LOG_TAG = SearchResponseJSONParser.class.getName();
    /**
     * The whole search response, set once by the constructor. For the non-streaming calls it is
     * keyed by service name. For getSSEServiceResults it instead holds service_name and
     * search_result.
     */
    private JSONObject responseJSON;
    /**
     * Service object from the most recent lookup, replaced by both getServiceResults and
     * getMetaDataForService(String). getServiceMetaJSON and getServiceResultsJSONArray read it, so
     * they reflect whichever service was requested last, not the one a caller may assume.
     */
    private JSONObject serviceJSON;
    /**
     * The meta_data object of the last service passed to getMetaDataForService(String). The
     * no-argument wiki, mail, connect and desk builders read it. It stays null until that method
     * has run, and it is set to null again when the requested service has no meta_data.
     */
    private JSONObject serviceMetaJSON;


    /**
     * Constructs a new {@link SearchResponseJSONParser} object.
     * @param responseJSON the {@link JSONObject} of the search response
     */
    SearchResponseJSONParser(JSONObject responseJSON) {
        this.responseJSON = responseJSON;
    }


    /**
     * Constructs a new {@link ServiceResults} object using search results of Non SSE Services
     * @param service_name the name of the service
     * @return {@link ServiceResults} object containing the service's result 
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    public ServiceResults getServiceResults(String service_name) throws JSONException {
        // optJSONObject gives null when the key is missing or is not an object, which makes this
        // method return null rather than throw. The same call also replaces the shared serviceJSON
        // field as a side effect.
        serviceJSON = responseJSON.optJSONObject(service_name);
        if (serviceJSON != null) {
            ServiceResults serviceResults = new ServiceResults(service_name);
            // The service-level response code is optional and is copied only when the key exists.
            // Per-portal codes are handled separately below.
            if(serviceJSON.has("response_code")){
                serviceResults. setResponseCode(serviceJSON.getLong("response_code"));
            }

            // These nine names are read as multi-portal, and their portals come only from
            // multiPortalResults, so any results or meta_data placed directly on their service
            // object are ignored. Every other name falls to default and becomes one portal whose
            // id is the service name.
            switch (service_name) { //list of all multi portal services
                case "mails":
                case "connect":
                case "support":
                case "wiki":
                case "reports":
                case "invoice":
                case "connector":
                case "campaigns":
                case "books":
                    // Without multiPortalResults, a multi-portal service returns a ServiceResults
                    // that has no portals but still carries any service-level response code.
                    if (serviceJSON.has("multiPortalResults")) {
                        JSONObject multiPortalResultsObject = serviceJSON.getJSONObject("multiPortalResults");
                        // Each key of multiPortalResults is a portal id. For example, an object
                        // with keys 123 and 456 yields two PortalResults named 123 and 456,
                        // processed in the order JSONTransformer.getKeys returns them.
                        List<String> keys = JSONTransformer.getKeys(multiPortalResultsObject);
                        for (String portalId : keys) {
                            JSONObject portalIDServiceJSON = multiPortalResultsObject.optJSONObject(portalId);
                            PortalResults portalResults = new PortalResults(portalId, service_name);
                            //set response code
                            if(portalIDServiceJSON.has("response_code")){
                                portalResults. setRespCode(portalIDServiceJSON.getLong("response_code"));
                            }
                            // Metadata and results are built from the same portal object, so both
                            // builders see only that portal's meta_data and results.
                            portalResults.setMetaDataObject(getMetaDataForService(service_name, portalIDServiceJSON));
                            List<AbstractSearchResult> results = getSearchResultsForService(service_name, portalId, portalIDServiceJSON);
                            portalResults.setSearchResults(results);
                            // A portal is recorded as result-bearing only when it produced at
                            // least one result. A null list (no usable results array, or an
                            // unhandled service) and an empty list are treated alike. The portal
                            // itself is still added below either way.
                            if (results != null && !results.isEmpty()) {
                                serviceResults.addResultsContainedPortalID(portalId);
                            }
                            serviceResults.addPortalResults(portalId, portalResults);
                        }
                    }
                    break;
                default: //list of all single portal services
                    // Single-portal services reuse the service name as their portal id, so callers
                    // find them under the same key they used for the request.
                    PortalResults portalResults = new PortalResults(service_name, service_name);
                    portalResults.setMetaDataObject(getMetaDataForService(service_name, serviceJSON));
                    List<AbstractSearchResult> results = getSearchResultsForService(service_name, service_name, serviceJSON);
                    portalResults.setSearchResults(results);
                    if (results != null && !results.isEmpty()) {
                        serviceResults.addResultsContainedPortalID(service_name);
                    }
                    serviceResults.addPortalResults(service_name, portalResults);
                    break;
            }
            return serviceResults;
        }
        return null;
    }


    /**
     * Constructs a new {@link ServiceResults} object using search results of SSE Services
     * @return {@link ServiceResults} object containing the service's result
     * @throws JSONException - If there is any parsing error in response JSON
     */
    public ServiceResults getSSEServiceResults() throws JSONException {
        // Both keys are required on this path. getString and getJSONObject throw JSONException
        // when service_name or search_result is absent, so a malformed streamed response fails
        // rather than returning null.
        String service_name = responseJSON.getString("service_name");
        JSONObject sseSearchResult = responseJSON.getJSONObject("search_result");
        if (sseSearchResult != null) {
            ServiceResults serviceResults = new ServiceResults(service_name);
            // The index only classifies the name. Values 0 to 3 take the multi-portal branch
            // below, and the default -1 takes the single-portal branch.
            int serviceIndex = -1;
            switch (service_name) {
                case "mails":
                    serviceIndex = 0;
                    break;
                case "connect":
                    serviceIndex = 1;
                    break;
                case "support":
                    serviceIndex = 2;
                    break;
                case "wiki":
                    serviceIndex = 3;
                    break;
                default:break;
            }
            // Streamed responses treat only mails, connect, support and wiki as multi-portal, with
            // portal ids as direct keys of search_result. Names such as books, reports or
            // campaigns, which getServiceResults splits by multiPortalResults, are handled here as
            // a single portal.
            if (serviceIndex == 0 || serviceIndex == 1 || serviceIndex == 2 || serviceIndex == 3) {
                List<String> keys = JSONTransformer.getKeys(sseSearchResult);
                for (String portalId : keys) {
                    JSONObject portalIDServiceJSON = sseSearchResult.optJSONObject(portalId);
                    // Unlike getServiceResults, this path records no response codes and never
                    // calls addResultsContainedPortalID, so the set of result-bearing portal ids
                    // stays empty for streamed services.
                    PortalResults portalResults = new PortalResults(portalId, service_name);
                    portalResults.setMetaDataObject(getMetaDataForService(service_name, portalIDServiceJSON));
                    portalResults.setSearchResults(getSearchResultsForService(service_name, portalId, portalIDServiceJSON));
                    serviceResults.addPortalResults(portalId, portalResults);
                }
            } else { //for Single Portal Services
                PortalResults portalResults = new PortalResults(service_name, service_name);
                portalResults.setMetaDataObject(getMetaDataForService(service_name, sseSearchResult));
                portalResults.setSearchResults(getSearchResultsForService(service_name, service_name, sseSearchResult));
                serviceResults.addPortalResults(service_name, portalResults);
            }
            return serviceResults;
        }
        return null;
    }


    /**
     * Wrapper to get the MetaDataObject of Non SSE Services
     * @param serviceName the name of the service
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link MetaDataObject} object providing the Meta data information of the service
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    public static MetaDataObject getMetaDataForService(String serviceName, JSONObject portalIDServiceJSON) throws JSONException {
        // Null is returned in three cases: the portal JSON is null, it has no meta_data object, or
        // the service name has no case below (for example documents, people, creator or
        // workdrive).
        MetaDataObject metaDataObject = null;
        JSONObject metaDataJSON = null;
        // Checking has and then calling optJSONObject means a meta_data value that is not an
        // object also leaves metaDataJSON null, instead of throwing.
        if(portalIDServiceJSON != null && portalIDServiceJSON.has("meta_data")) {
            metaDataJSON = portalIDServiceJSON.optJSONObject("meta_data");
        }
        if (metaDataJSON != null) {
            switch (serviceName) {
                case "mails":
                    metaDataObject = getMailMetaData(metaDataJSON);
                    break;
                case "connect":
                    metaDataObject = getConnectMetaData(metaDataJSON);
                    break;
                case "support":
                    metaDataObject = getDeskMetaData(metaDataJSON);
                    break;
                case "wiki":
                    metaDataObject = getWikiMetaData(metaDataJSON);
                    break;
                case "website":
                    metaDataObject = getWebsiteMetaData(metaDataJSON);
                    break;
                case "crm":
                    metaDataObject = getCRMMetaData(metaDataJSON);
                    break;
                case "cliq":
                    metaDataObject = getCliqMetaData(metaDataJSON);
                    break;
                case "reports":
                    metaDataObject = getReportsMetaData(metaDataJSON);
                    break;
                // books and invoice share one builder. The service name is passed to the
                // BooksMetaData constructor so the two can be told apart.
                case "books":
                case "invoice":
                    metaDataObject = getBooksMetaData(serviceName, metaDataJSON);
                    break;
                case "connector":
                    metaDataObject = getConnectorMetaData(metaDataJSON);
                    break;
                case "campaigns":
                    metaDataObject = getCampaignMetaData(metaDataJSON);
                    break;
            }
        }
        return metaDataObject;
    }


    /**
     * Method to get the portalId of Non SSE Services
     * @param serviceName the name of the service
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return portal id of the service
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    public static String getPortalId(String serviceName, JSONObject portalIDServiceJSON) throws JSONException {
        // The full metadata object is built just to read one id from it. Any exception those
        // builders throw therefore propagates from here too, such as a missing org_id for books or
        // invoice, or a missing workspace_id for reports.
        MetaDataObject metaDataObj = getMetaDataForService(serviceName, portalIDServiceJSON);
        if(metaDataObj != null) {
            // Each cast matches the builder the same name selects in getMetaDataForService, so the
            // cast cannot mismatch. website, crm and cliq do yield metadata but have no case here,
            // so they fall through to null, like services that have no metadata at all. Mail
            // returns its account id string unchanged, while every other case converts its id with
            // String.valueOf.
            switch (serviceName) {
                case "mails":
                    return ((MailMetaData) metaDataObj).getAccountID();
                case "connect":
                    return String.valueOf(((ConnectMetaData) metaDataObj).getAccountId());
                case "support":
                    return String.valueOf(((DeskMetaData) metaDataObj).getPortalId());
                case "wiki":
                    return String.valueOf(((WikiMetaData) metaDataObj).getWikiId());
                case "reports":
                    return String.valueOf(((ReportsMetaData) metaDataObj).getWorkspaceID());
                case "connector":
                    return String.valueOf(((ConnectorMetaData) metaDataObj).getOrgID());
                case "campaigns":
                    return String.valueOf(((CampaignMetaData) metaDataObj).getModuleID());
                case "books":
                case "invoice":
                    return String.valueOf(((BooksMetaData) metaDataObj).getOrgID());
            }
        }
        return null;
    }


    /**
     * Method to get the list of {@link AbstractSearchResult} object pertaining to a service
     * @param serviceName the name of the service
     * @param portalId portal id to which the service belongs
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return List of the {@link AbstractSearchResult} object pertaining to the service
     * @throws JSONException - If there is any parsing error in response JSON
     */
    public List<AbstractSearchResult> getSearchResultsForService(String serviceName, String portalId, JSONObject portalIDServiceJSON) throws JSONException {
        // Null means no usable results array was found or the name has no case below. An empty
        // array gives an empty list. getServiceResults treats both outcomes the same when marking
        // result-bearing portals.
        List<AbstractSearchResult> results = null;
        JSONArray searchResultsJSONArray = null;
        if(portalIDServiceJSON != null && portalIDServiceJSON.has("results")) {
            // A results value that is not an array is logged and yields null, so one bad portal
            // does not abort parsing of the whole response.
            try {
                searchResultsJSONArray = portalIDServiceJSON.getJSONArray("results");
            } catch (JSONException e) {
                ZSClientLogger.e(LOG_TAG,"Error while parsing search results" + e);
            }
        }
        if (searchResultsJSONArray != null) {
            // This switch covers more names than getMetaDataForService: documents, people,
            // personalContacts, creator and workdrive have result builders but no metadata
            // builder. A portal can therefore carry results alongside a null metadata object.
            switch (serviceName) {
                case "mails":
                    results = getMailResults(searchResultsJSONArray, portalId);
                    break;
                case "cliq":
                    results = getChatResults(searchResultsJSONArray, portalId);
                    break;
                case "connect":
                    results = getConnectResults(searchResultsJSONArray, portalId);
                    break;
                case "documents":
                    results = getDocResults(searchResultsJSONArray, portalId);
                    break;
                case "wiki":
                    results = getWikiResults(searchResultsJSONArray, portalId);
                    break;
                case "crm":
                    results = getCRMResults(searchResultsJSONArray, portalId);
                    break;
                case "support":
                    results = getSupportResults(searchResultsJSONArray, portalId);
                    break;
                case "people":
                    results = getPeopleResults(searchResultsJSONArray, portalId);
                    break;
                case "personalContacts":
                    results = getContactResults(searchResultsJSONArray, portalId);
                    break;
                case "website":
                    results = getWebsiteResults(searchResultsJSONArray, portalId);
                    break;
                case "creator":
                    results = getCreatorResults(searchResultsJSONArray, portalId);
                    break;
                case "reports":
                    results = getReportsResults(searchResultsJSONArray, portalId);
                    break;
                // invoice and books share BooksResult. The service name is passed through so that
                // each result keeps the service it came from.
                case "invoice":
                case "books":
                    results = getBooksResults(serviceName, searchResultsJSONArray, portalId);
                    break;
                case "connector":
                    results = getConnectorResults(searchResultsJSONArray, portalId);
                    break;
                case "campaigns":
                    results = getCampaignResults(searchResultsJSONArray, portalId);
                    break;
                case "workdrive":
                    results = getWorkDriveResults(searchResultsJSONArray, portalId);
                    break;
            }
        }
        return results;
    }


    /**
     * Wrapper to get the MetaDataObject of a service
     * @param serviceName the name of the service
     * @return {@link MetaDataObject} object providing the Meta data information of the service
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    public MetaDataObject getMetaDataForService(String serviceName) throws JSONException {
        // Order matters here: serviceJSON must be assigned before getServiceMetaJSON reads it.
        // Both shared fields are overwritten even when the service is missing, which resets them
        // to null.
        serviceJSON = getServiceResult(serviceName);
        serviceMetaJSON = getServiceMetaJSON(serviceName);
        // Only mails, connect, support, wiki and crm produce metadata on this path. Every other
        // name returns null even when its meta_data exists, including names the static dispatcher
        // handles, such as website or reports.
        if (serviceMetaJSON != null) {
            int serviceIndex = -1; 
            switch (serviceName) {
                case "mails":
                    serviceIndex = 0;
                    break;
                case "connect":
                    serviceIndex = 1;
                    break;
                case "support":
                    serviceIndex = 2;
                    break;
                case "wiki":
                    serviceIndex = 3;
                    break;
                case "crm":
                    serviceIndex = 4;
                    break;
                default:break;
            }
            // Indices 0 to 3 call the no-argument builders, which read the serviceMetaJSON field
            // that was just set. crm instead passes that field explicitly to the static CRM
            // builder.
            if (serviceIndex == 0) {
                return getMailMetaData();
            } else if (serviceIndex == 1) {
                return getConnectMetaData();
            } else if (serviceIndex == 2) {
                return getDeskMetaData();
            } else if (serviceIndex == 3) {
                return getWikiMetaData();
            } else if(serviceIndex == 4){
                return getCRMMetaData(serviceMetaJSON);
            }
        }
        return null;
    }


    /**
     * Method to get the {@link WikiMetaData} object
     * @return {@link WikiMetaData}
     */
    private WikiMetaData getWikiMetaData() {
        // Reads the serviceMetaJSON field, so it depends on getMetaDataForService(String) having
        // set it first. Missing keys produce a count and id of 0 and an empty name.
        WikiMetaData wikiSearchMetaData = new WikiMetaData();
        wikiSearchMetaData.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        wikiSearchMetaData.setDisplayablePortalName(serviceMetaJSON.optString("wiki_name"));
        wikiSearchMetaData.setWikiId(serviceMetaJSON.optLong("wiki_id"));
        return wikiSearchMetaData;
    }


    /**
     * Method to get the {@link WikiMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link WikiMetaData}
     */
    private static WikiMetaData getWikiMetaData(JSONObject portalIDServiceJSON) {
        // Same key mapping as the no-argument variant, but it reads an explicit object, so the
        // static dispatcher can apply it to each portal in turn.
        WikiMetaData wikiSearchMetaData = new WikiMetaData();
        wikiSearchMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        wikiSearchMetaData.setDisplayablePortalName(portalIDServiceJSON.optString("wiki_name"));
        wikiSearchMetaData.setWikiId(portalIDServiceJSON.optLong("wiki_id"));
        return wikiSearchMetaData;
    }

    /**
     * Method to get the {@link WebsiteMetaData} object
     */
    private static WebsiteMetaData getWebsiteMetaData(JSONObject portalIDServiceJSON) {
        // The short keys rD, oD and pId go to the rendering-domain, opening-domain and portal-id
        // setters. All keys are optional: strings default to empty and the result count defaults
        // to 0.
        WebsiteMetaData websiteMetaData = new WebsiteMetaData();
        websiteMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        websiteMetaData.setRenderingDomain(portalIDServiceJSON.optString("rD"));
        websiteMetaData.setOpeningDomain(portalIDServiceJSON.optString("oD"));
        websiteMetaData.setPortalID(portalIDServiceJSON.optString("pId"));
        return websiteMetaData;
    }


    /**
     * Method to get the {@link MailMetaData} object
     * @return {@link MailMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private MailMetaData getMailMetaData() throws JSONException {
        // Without mail_account, the result is an empty MailMetaData. When mail_account exists,
        // accountId, displayName and emailAddr are required and throw JSONException if absent,
        // while isDefault defaults to false and accountType to an empty string.
        MailMetaData mailMetaData = new MailMetaData();
        if (serviceMetaJSON.has("mail_account")) {
            JSONObject mailAccount = serviceMetaJSON.getJSONObject("mail_account");
            mailMetaData.setAccountID(mailAccount.getString("accountId"));
            mailMetaData.setDisplayablePortalName(mailAccount.getString("displayName"));
            mailMetaData.setEmail_address(mailAccount.getString("emailAddr"));
            mailMetaData.setDefault(mailAccount.optBoolean("isDefault"));
            mailMetaData.setAccount_type(mailAccount.optString("accountType"));
        }
        return mailMetaData;
    }

    
    /**
     * Method to get the {@link MailMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link MailMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static MailMetaData getMailMetaData(JSONObject portalIDServiceJSON) throws JSONException{
        MailMetaData mailMetaData = new MailMetaData();
        if (portalIDServiceJSON.has("mail_account")) {
            JSONObject mailAccount = portalIDServiceJSON.getJSONObject("mail_account");
            mailMetaData.setAccountID(mailAccount.getString("accountId"));
            // Unlike the no-argument builder, which uses displayName, this variant uses emailAddr
            // as the displayable portal name. It does not read displayName, but it still does not
            // require it.
            mailMetaData.setDisplayablePortalName(mailAccount.getString("emailAddr"));
            mailMetaData.setEmail_address(mailAccount.getString("emailAddr"));
            mailMetaData.setDefault(mailAccount.optBoolean("isDefault"));
            mailMetaData.setAccount_type(mailAccount.optString("accountType"));
        }
        return mailMetaData;
    }


    /**
     * Method to get the {@link ConnectMetaData} object
     * @return {@link ConnectMetaData}
     */
    private ConnectMetaData getConnectMetaData() {
        // Ids are read with optLong here, so an absent account or network id becomes 0. The static
        // variant passes optString values to the same setters instead.
        ConnectMetaData connectMetaData = new ConnectMetaData();
        connectMetaData.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        connectMetaData.setAccountId(serviceMetaJSON.optLong("account_id"));
        connectMetaData.setNetworkId(serviceMetaJSON.optLong("network_id"));
        connectMetaData.setDisplayablePortalName(serviceMetaJSON.optString("network_name"));
        return connectMetaData;
    }


    /**
     * Method to get the {@link DeskMetaData} object
     * @return {@link DeskMetaData}
     */
    private DeskMetaData getDeskMetaData() {
        // Department and portal ids are read with optLong, giving 0 when absent. The static
        // variant below reads the same keys with optString.
        DeskMetaData deskMetaData = new DeskMetaData();
        deskMetaData.setNoOfResults(serviceMetaJSON.optInt("total_no_of_results"));
        deskMetaData.setDeptId(serviceMetaJSON.optLong("department_id"));
        deskMetaData.setDeptName(serviceMetaJSON.optString("department_name"));
        deskMetaData.setPortalId(serviceMetaJSON.optLong("portal_id"));
        deskMetaData.setDisplayablePortalName(serviceMetaJSON.optString("portal_name"));
        return deskMetaData;
    }


    /**
     * Method to get the {@link ConnectMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link ConnectMetaData}
     */
    private static ConnectMetaData getConnectMetaData(JSONObject portalIDServiceJSON) {
        // Reads the same keys as the no-argument builder, but hands the account and network ids to
        // the setters as strings.
        ConnectMetaData connectMetaData = new ConnectMetaData();
        connectMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        connectMetaData.setAccountId(portalIDServiceJSON.optString("account_id"));
        connectMetaData.setNetworkId(portalIDServiceJSON.optString("network_id"));
        connectMetaData.setDisplayablePortalName(portalIDServiceJSON.optString("network_name"));
        return connectMetaData;
    }


    /**
     * Method to get the {@link DeskMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link DeskMetaData}
     */
    private static DeskMetaData getDeskMetaData(JSONObject portalIDServiceJSON) {
        // Reads the same keys as the no-argument desk builder, with the ids passed as strings.
        // getPortalId later turns getPortalId back into text with String.valueOf.
        DeskMetaData deskMetaData = new DeskMetaData();
        deskMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        deskMetaData.setDeptId(portalIDServiceJSON.optString("department_id"));
        deskMetaData.setDeptName(portalIDServiceJSON.optString("department_name"));
        deskMetaData.setPortalId(portalIDServiceJSON.optString("portal_id"));
        deskMetaData.setDisplayablePortalName(portalIDServiceJSON.optString("portal_name"));
        return deskMetaData;
    }


    /**
     * Method to get the {@link CliqMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link CliqMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static CliqMetaData getCliqMetaData(JSONObject portalIDServiceJSON) throws JSONException{
        // chidVsMeta is required: getJSONObject throws JSONException when it is missing or is not
        // an object, so the check below never skips a missing map.
        CliqMetaData cliqMetaData = new CliqMetaData();
        cliqMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        JSONObject chidVsMetaJSONObject = portalIDServiceJSON.getJSONObject("chidVsMeta");
        if (chidVsMetaJSONObject != null) {
            // Each key is a chat id, and entries whose value is not an object are skipped. For
            // example, an entry with owner 7, pcount 3 and title T becomes chat metadata with
            // owner 7, three participants and title T. Missing fields default to 0 or an empty
            // string.
            Iterator<?> iterator = chidVsMetaJSONObject.keys();
            while (iterator.hasNext()) {
                String chidKey = (String) iterator.next();
                if ((chidVsMetaJSONObject.get(chidKey) instanceof JSONObject)) {
                    JSONObject eachChidItem = chidVsMetaJSONObject.getJSONObject(chidKey);
                    SpecificChatMetaData specificChatMetaData = new SpecificChatMetaData();
                    specificChatMetaData.setOwnerId(eachChidItem.optLong("owner"));
                    specificChatMetaData.setParticipantCount(eachChidItem.optInt("pcount"));
                    specificChatMetaData.setTitle(eachChidItem.optString("title"));
                    cliqMetaData.addChatMetaData(chidKey, specificChatMetaData);
                }
            }
        }
        return cliqMetaData;
    }


    /**
     * Method to get the {@link ConnectorMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link ConnectorMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static ConnectorMetaData getConnectorMetaData(JSONObject portalIDServiceJSON) throws JSONException {
        // The result count goes through the constructor. account_id becomes the org id, which
        // getPortalId returns as the connector portal id.
        ConnectorMetaData connectorMetaData = new ConnectorMetaData(portalIDServiceJSON.optInt("total_no_of_results"));
        connectorMetaData.setOrgID(portalIDServiceJSON.optString("account_id"));
        return connectorMetaData;
    }


    /**
     * Method to get the {@link CampaignMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link CampaignMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static CampaignMetaData getCampaignMetaData(JSONObject portalIDServiceJSON) throws JSONException {
        // module_id is kept as a string. getPortalId returns it as the campaigns portal id.
        CampaignMetaData campaignMetaData = new CampaignMetaData(portalIDServiceJSON.optInt("total_no_of_results"));
        campaignMetaData.setModuleID(portalIDServiceJSON.optString("module_id"));
        return campaignMetaData;
    }


    /**
     * Method to get the {@link CRMMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link CRMMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static CRMMetaData getCRMMetaData(JSONObject portalIDServiceJSON) throws JSONException{
        CRMMetaData crmMetaData = new CRMMetaData();
        crmMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        // modules_metadata is required; getJSONObject throws when it is absent or is not an
        // object.
        JSONObject moduleJSONObject = portalIDServiceJSON.getJSONObject("modules_metadata");

        if(moduleJSONObject != null){
            Iterator<?> iterator = moduleJSONObject.keys();
            while(iterator.hasNext()){
                // Each key is a module name, and non-object values are skipped. The module's
                // mand_col value defaults to an empty string when missing.
                String moduleName = (String) iterator.next();
                if(moduleJSONObject.get(moduleName) instanceof JSONObject){
                    JSONObject moduleArrayObject = moduleJSONObject.getJSONObject(moduleName);
                    CRMModuleMetaData crmModuleMetaData = new CRMModuleMetaData(moduleName,moduleArrayObject.optString("mand_col",""));
                    // search_data_type_columns maps each field name to a data type. For example, a
                    // single entry Email mapped to email adds one display field named Email with
                    // type email. Modules without this key get no display fields.
                    if(moduleArrayObject.has("search_data_type_columns")) {
                        JSONObject fieldToTypeJSONObject = moduleArrayObject.getJSONObject("search_data_type_columns");
                        Iterator<?> anIterator = fieldToTypeJSONObject.keys();
                        while (anIterator.hasNext()) {
                            String fieldName = (String) anIterator.next();
                            CRMSearchDisplayField crmSearchDisplayColumn = new CRMSearchDisplayField(fieldName);
                            crmSearchDisplayColumn.setDataType(fieldToTypeJSONObject.optString(fieldName,"unknown"));
                            crmModuleMetaData.addSearchDisplayColumn(crmSearchDisplayColumn);
                        }
                    }
                    // Modules are stored under their own name, so a lookup by module name finds
                    // the fields collected above.
                    crmMetaData.addCRMModuleMetaData(moduleName,crmModuleMetaData);
                }
            }
        }
        return crmMetaData;
    }


    /**
     * Method to get the {@link ReportsMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link ReportsMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static ReportsMetaData getReportsMetaData(JSONObject portalIDServiceJSON) throws JSONException{
        ReportsMetaData reportsMetaData = new ReportsMetaData();
        reportsMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        // workspace_id must be present as numeric text. getString throws JSONException when the
        // key is missing, and Long.parseLong throws NumberFormatException when the text is not a
        // number.
        reportsMetaData.setWorkspaceID(Long.parseLong(portalIDServiceJSON.getString("workspace_id")));
        reportsMetaData.setDisplayablePortalName(portalIDServiceJSON.optString("workspace_name"));
        return reportsMetaData;
    }


    /**
     * Method to get the {@link BooksMetaData} object
     * @param portalIDServiceJSON the {@link JSONObject} containing the service
     * @return {@link BooksMetaData}
     * @throws JSONException - If there is any parsing error in search response JSON
     */
    private static BooksMetaData getBooksMetaData(String serviceName, JSONObject portalIDServiceJSON) throws JSONException{
        // org_id is mandatory, since getString throws when it is absent, and getPortalId returns
        // it as the portal id. The count, org name and module fields are optional.
        BooksMetaData booksMetaData = new BooksMetaData(serviceName);
        booksMetaData.setNoOfResults(portalIDServiceJSON.optInt("total_no_of_results"));
        booksMetaData.setOrgID(portalIDServiceJSON.getString("org_id"));
        booksMetaData.setDisplayablePortalName(portalIDServiceJSON.optString("org_name"));
        booksMetaData.setModule(portalIDServiceJSON.optString("module"));
        return booksMetaData;
    }


    //Result methods

    /**
     * Method to get the list of {@link MailResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    private List<AbstractSearchResult> getMailResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        // Every result builder below creates its result from the portal id, the array index i and,
        // where present, a required id key. The index therefore records the server's ordering
        // within the portal.
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // message_id is required; a missing key throws JSONException and aborts the whole mail
            // list.
            MailResult mailResult = new MailResult(portalId, i, resultJSON.getString("message_id"));

            mailResult.setPortalID(portalId);
            // A sender name is derived only when sender_name is absent: it takes the text before
            // the first @ of from_address, so local@domain gives local. If both keys are missing,
            // the sender name ends up empty.
            String senderEmail = resultJSON.optString("from_address");
            if ((senderEmail != null) && !resultJSON.has("sender_name")) {
                mailResult.setSenderName((senderEmail.split("@")[0]));
            }else{
                mailResult.setSenderName(resultJSON.optString("sender_name"));
            }
            mailResult.setFromAddress(senderEmail);
            mailResult.setSenderZuid(resultJSON.optString("zuid"));
            // account_id is read with getString and then parsed, so it must be present and
            // numeric.
            mailResult.setAccountID(Long.parseLong(resultJSON.getString("account_id")));
            // The subject is HTML-unescaped before storage, whereas the summary and folder name
            // are kept exactly as sent.
            mailResult.setSubject(HTMLUtils.htmlUnescape(resultJSON.optString("subject")));
            mailResult.setSummary(resultJSON.optString("mail_summary"));
            mailResult.setFolderName(resultJSON.optString("folder_name"));
            // folder_id is looked up leniently but parsed strictly. When it is absent, parseLong
            // receives no digits and throws NumberFormatException, which the throws clause does
            // not cover.
            mailResult.setFolderId(Long.parseLong(resultJSON.optString("folder_id")));
            // received_time, is_mail_unread and has_attachment are required and must have matching
            // JSON types, or getLong and getBoolean throw JSONException.
            mailResult.setReceivedTime(resultJSON.getLong("received_time"));
            mailResult.setMailUnread(resultJSON.getBoolean("is_mail_unread"));
            mailResult.setHasAttachment(resultJSON.getBoolean("has_attachment"));

            results.add(mailResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link ConnectResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    private List<AbstractSearchResult> getConnectResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // id, title and hasAttach are the required keys for a connect result.
            ConnectResult connectResult = new ConnectResult(portalId, i, resultJSON.getString("id"));

            connectResult.setPortalID(portalId);
            // HTML entities are unescaped first. Then every run of whitespace, including newlines
            // and tabs, collapses to a single space, so a title of A followed by two newlines and
            // spaces and then B becomes "A B".
            connectResult.setTitle(HTMLUtils.htmlUnescape(resultJSON.getString("title")).replaceAll("\\s+", " "));
            connectResult.setAuthor(resultJSON.optString("author"));
            // streamModifiedTime and, below, zuid go through Long.parseLong, so each must be
            // present as numeric text or NumberFormatException is thrown.
            connectResult.setTime(Long.parseLong(resultJSON.optString("streamModifiedTime")));
            connectResult.setHasAttachment(resultJSON.getBoolean("hasAttach"));
            connectResult.setUrl(resultJSON.optString("url"));
            connectResult.setZuid(Long.parseLong(resultJSON.optString("zuid")));
            connectResult.setpName(resultJSON.optString("pname"));

            // BLOG and FORUMS both map to the FORUMS post type. Any other type leaves the post
            // type at whatever a new ConnectResult starts with.
            String postTypeStr = resultJSON.optString("type");
            if (postTypeStr.equals("BLOG") || postTypeStr.equals("FORUMS")) {
                connectResult.setPostType(ConnectResult.PostType.FORUMS);
            }
            results.add(connectResult);
        }

        return results;
    }


    /**
     * Method to get the list of {@link CliqResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    public List<AbstractSearchResult> getChatResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // chid and ctype are required. time must be numeric text for Long.parseLong, and
            // channeltype defaults to 0 when missing.
            CliqResult cliqResult = new CliqResult(portalId, i, resultJSON.getString("chid"));
            cliqResult.setPortalID(portalId);
            // Only the message text is HTML-unescaped; the file name and file comment are stored
            // exactly as sent.
            cliqResult.setMessage(HTMLUtils.htmlUnescape(resultJSON.optString("message")));
            cliqResult.setChatType(resultJSON.getInt("ctype"));
            cliqResult.setMsgTime(Long.parseLong(resultJSON.optString("time")));
            cliqResult.setSenderName(resultJSON.optString("sender_name"));
            cliqResult.setfName(resultJSON.optString("fname"));
            cliqResult.setfComment(resultJSON.optString("fcomment"));
            cliqResult.setChannelType(resultJSON.optInt("channeltype"));
            results.add(cliqResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link DocsResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    public List<AbstractSearchResult> getDocResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);

            // document_id is the only required key for a docs result; the other fields default to
            // empty strings.
            DocsResult docsResult = new DocsResult(portalId, i, resultJSON.getString("document_id"));
            docsResult.setPortalID(portalId);
            docsResult.setDocName(resultJSON.optString("document_name"));
            docsResult.setAuthor(resultJSON.optString("author"));
            docsResult.setDoc_type(resultJSON.optString("document_type"));
            docsResult.setService(resultJSON.optString("service"));
            docsResult.setLast_modified_time(resultJSON.optString("last_modified_time"));
            // The icon type comes from file_extension when it is present, and from the service
            // name otherwise. In the second case the file extension is left unset.
            if (resultJSON.has("file_extension")) {
                docsResult.setIcon_type(resultJSON.optString("file_extension"));
                docsResult.setFile_extn(resultJSON.optString("file_extension"));
            }else{
                docsResult.setIcon_type(resultJSON.optString("service"));
            }
            results.add(docsResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link WikisResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    public List<AbstractSearchResult> getWikiResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // wiki_id is the required id. The page title is HTML-unescaped, and author_zuid
            // defaults to 0 when missing.
            WikisResult wikisResult = new WikisResult(portalId, i, resultJSON.getString("wiki_id"));
            wikisResult.setPortalID(portalId);
            wikisResult.setAuthor(resultJSON.optString("author_name"));
            wikisResult.setPage(HTMLUtils.htmlUnescape(resultJSON.optString("page")));
            wikisResult.setTime(resultJSON.optString("last_modified_time"));
            wikisResult.setWiki_category_id(resultJSON.optString("wiki_category_id"));
            wikisResult.setPage_id(resultJSON.optString("page_id"));
            wikisResult.setType(resultJSON.optString("type"));
            wikisResult.setAuthorZUID(resultJSON.optLong("author_zuid"));
            wikisResult.setAuthorDisplayName(resultJSON.optString("author_display_name"));
            wikisResult.setLastModifierDisplayName(resultJSON.optString("lm_author_display_name"));
            results.add(wikisResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link CrmResult} object
     * @param searchResultsJSONArray the {@link JSONArray} containing the {@link JSONObject} of search results
     * @param portalId portal id to which each search results belong to
     * @return List of {@link AbstractSearchResult} object
     * @throws JSONException - If there is any parsing error in response JSON
     */
    private List<AbstractSearchResult> getCRMResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // Only id is required. mod becomes the module name, and every other key of the object
            // is copied as an extra field through getString. An object with id, mod and Last_Name
            // therefore yields exactly one extra field, Last_Name, so the field set follows
            // whatever the server sends.
            CrmResult crmResult = new CrmResult(portalId, i,resultJSON.getString("id"));
            crmResult.setPortalID(portalId);
            crmResult.setModuleName(resultJSON.optString("mod"));
            Iterator<?> extraFieldsItr = resultJSON.keys();
            while(extraFieldsItr.hasNext()){
                String availableKey = (String) extraFieldsItr.next();
                if(!availableKey.equals("id") && !availableKey.equals("mod")) {
                    crmResult.addExtraFields(availableKey, (resultJSON.getString(availableKey)));
                }
            }
            results.add(crmResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link WebsiteResult} object
     */
    private List<AbstractSearchResult> getWebsiteResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for(int i = 0; i <searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // Website results have no id key, so each result is identified only by its portal id
            // and array index.
            WebsiteResult websiteResult = new WebsiteResult(portalId,i);
            websiteResult.setPortalID(portalId);
            websiteResult.setPath(resultJSON.optString("path"));
            websiteResult.setResultServiceName(resultJSON.optString("service_name"));
            websiteResult.setSummary(resultJSON.optString("sm"));
            websiteResult.setTitle(resultJSON.optString("title"));
            websiteResult.setArticleId(resultJSON.optString("article_id"));
            websiteResult.setVideoURL(resultJSON.optString("vURL"));
            results.add(websiteResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link CreatorResult} object
     */
    private List<AbstractSearchResult> getCreatorResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for(int i = 0; i < searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // aId is required. The short keys aN, cg, lN, auth and sN map to the app name,
            // category, link name, owner name and scope name. cg, time and zuid default to 0 when
            // missing.
            CreatorResult creatorResult = new CreatorResult(portalId, i, resultJSON.getString("aId"));
            creatorResult.setPortalID(portalId);
            creatorResult.setAppName(resultJSON.optString("aN"));
            creatorResult.setCategory(resultJSON.optInt("cg"));
            creatorResult.setLinkName(resultJSON.optString("lN"));
            creatorResult.setOwnerName(resultJSON.optString("auth"));
            creatorResult.setScopeName(resultJSON.optString("sN"));
            creatorResult.setTime(resultJSON.optLong("time"));
            creatorResult.setZuid(resultJSON.optLong("zuid"));
            results.add(creatorResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link ReportsResult} object
     */
    private List<AbstractSearchResult> getReportsResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for(int i = 0; i < searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // vId is the required id for a reports result.
            ReportsResult reportsResult = new ReportsResult(portalId, i, resultJSON.getString("vId"));
            reportsResult.setPortalID(portalId);
            reportsResult.setViewName(resultJSON.optString("vN"));
            // A missing ty yields UNKNOWN, and so does any value that getReportsViewType does not
            // recognise.
            if(resultJSON.has("ty")){
                reportsResult.setViewType(getReportsViewType(resultJSON.optString("ty")));
            }else{
                reportsResult.setViewType(ReportsResult.ReportsViewType.UNKNOWN);
            }
            // When mT is present it must be numeric text and becomes the modified time. When only
            // mDT is present, the time is set to -1 as a marker. With neither key, the modified
            // time is never set.
            if(resultJSON.has("mT")){
                reportsResult.setLastModifiedTime(Long.parseLong(resultJSON.optString("mT")));
            }else if(resultJSON.has("mDT")){
                reportsResult.setLastModifiedTime(-1L);
            }
            // The modifier fields have explicit defaults: empty name and email, and -1 for the
            // ZUID.
            reportsResult.setModifierName(resultJSON.optString("auth",""));
            reportsResult.setModifierEmail(resultJSON.optString("mBy",""));
            reportsResult.setModifierZUID(resultJSON.optLong("mZUID",-1L));
            results.add(reportsResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link BooksResult} object
     */
    private List<AbstractSearchResult> getBooksResults(String serviceName, JSONArray searchResultsJSONArray, String portalId) throws JSONException{
        List<AbstractSearchResult> results = new ArrayList<>();

        for(int i = 0; i < searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // The service name is passed to the constructor so that invoice and books results stay
            // distinguishable. id is required, and every listed field is an optional string.
            BooksResult booksResult = new BooksResult(serviceName, portalId, i, resultJSON.getString("id"));
            booksResult.setPortalID(portalId);
            booksResult.setModule(resultJSON.optString("modules"));
            booksResult.setName(resultJSON.optString("name"));
            booksResult.setAmount(resultJSON.optString("amt"));
            booksResult.setDate(resultJSON.optString("date"));
            booksResult.setEmail(resultJSON.optString("email"));
            booksResult.setMobile(resultJSON.optString("mobile"));
            booksResult.setPhone(resultJSON.optString("phone"));
            booksResult.setRefName(resultJSON.optString("refname"));
            booksResult.setRefNum(resultJSON.optString("ref_no"));
            booksResult.setStatus(resultJSON.optString("status"));
            results.add(booksResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link WorkDriveResult}object
     */
    private List<AbstractSearchResult> getWorkDriveResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // documentId is required. folderId feeds the library id, and isFolder defaults to
            // false when missing.
            WorkDriveResult workDriveResult = new WorkDriveResult(portalId, i, resultJSON.getString("documentId"));
            workDriveResult.setPortalID(portalId);
            workDriveResult.setName(resultJSON.optString("documentName"));
            workDriveResult.setTime(resultJSON.optString("time"));
            workDriveResult.setAuthor(resultJSON.optString("author"));
            workDriveResult.setType(resultJSON.optString("type"));
            workDriveResult.setIconType(resultJSON.optString("icon"));
            workDriveResult.setDownloadURL(resultJSON.optString("downloadURL"));
            workDriveResult.setLibraryID(resultJSON.optString("folderId"));
            workDriveResult.setFolder(resultJSON.optBoolean("isFolder"));
            workDriveResult.setCreatorZUID(resultJSON.optString("zuid"));
            workDriveResult.setTeamID(resultJSON.optString("teamId"));
            results.add(workDriveResult);
        }
        return results;
    }

    /**
     * Method to get the list of {@link CampaignsResult} object
     */
    private List<AbstractSearchResult> getCampaignResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        // One array can mix three kinds of record. The first of campaign_key, contacts_id and
        // listkey found in the object decides which fields are read, and that key's value becomes
        // the result id.
        List<AbstractSearchResult> results = new ArrayList<>();
        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            CampaignsResult campaignsResult = null;
            if (resultJSON.has("campaign_key")) {
                campaignsResult = new CampaignsResult(portalId, i, resultJSON.getString("campaign_key"));
                campaignsResult.setPortalID(portalId);
                campaignsResult.setMailTitle(resultJSON.optString("email_name"));
                campaignsResult.setStatus(resultJSON.optString("campaign_status"));
                campaignsResult.setTime(resultJSON.optString("campaign_created_time"));
                campaignsResult.setCampaignPreview(resultJSON.optString("campaign_preview"));
                campaignsResult.setCampaignType(resultJSON.optString("campaigntype"));
            } else if (resultJSON.has("contacts_id")) {
                campaignsResult = new CampaignsResult(portalId, i, resultJSON.getString("contacts_id"));
                campaignsResult.setPortalID(portalId);
                campaignsResult.setEmail(resultJSON.optString("contact_email"));
                campaignsResult.setFirstName(resultJSON.optString("firstname"));
                campaignsResult.setLastName(resultJSON.optString("lastname"));
                campaignsResult.setPhone(resultJSON.optString("phone"));
            } else if (resultJSON.has("listkey")) {
                campaignsResult = new CampaignsResult(portalId, i, resultJSON.getString("listkey"));
                campaignsResult.setPortalID(portalId);
                campaignsResult.setListOwner(resultJSON.optString("owner"));
                campaignsResult.setListName(resultJSON.optString("listname"));
                campaignsResult.setCreatedTime(resultJSON.optString("created_time"));
            }
            results.add(campaignsResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link ConnectorResult} object
     */
    private List<AbstractSearchResult> getConnectorResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();
        for(int i = 0; i < searchResultsJSONArray.length(); i++){
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);
            // object_id and zs_preview_type are required. The preview-type number selects which
            // extra group of fields is read below.
            ConnectorResult connectorResult = new ConnectorResult(portalId, i, resultJSON.getString("object_id"));
            connectorResult.setPortalID(portalId);
            connectorResult.setConnectorName(resultJSON.optString("display_name"));
            connectorResult.setConnectorId(resultJSON.optString("connector_id"));
            int previewType = resultJSON.getInt("zs_preview_type");
            connectorResult.setPreviewType(previewType);

            // Preview types 5, 2 and 8 each fill their own group of fields, and type 2 also flags
            // the result as a wiki. Any other type gets only the common fields set after the
            // branch.
            if(previewType == 5){
                connectorResult.setContactName(resultJSON.optString("contact_name"));
                connectorResult.setContactDepartment(resultJSON.optString("department"));
                connectorResult.setContactEmailID(resultJSON.optString("email"));
                connectorResult.setDescription(resultJSON.optString("description"));
                connectorResult.setContactExtension(resultJSON.optString("contact_extension"));
                connectorResult.setContactPhoneNumber(resultJSON.optString("contact_number"));
                connectorResult.setContactTelephoneNum(resultJSON.optString("telephone_no"));
                connectorResult.setContactLocation(resultJSON.optString("location"));
            }else if(previewType == 2){
                connectorResult.setWiki(true);
                connectorResult.setWikiId(resultJSON.optString("wikiid"));
                connectorResult.setWikiName(resultJSON.optString("wikiname"));
                connectorResult.setWikiCatId(resultJSON.optString("wikicatid"));
            }else if(previewType == 8){
                connectorResult.setDeptName(resultJSON.optString("department"));
                connectorResult.setDeptCliqChannelURL(resultJSON.optString("cliqchannel"));
                connectorResult.setDeptMailID(resultJSON.optString("deptmailalias"));
                connectorResult.setDeptSupportMail(resultJSON.optString("supportmailalias"));
                connectorResult.setDeptSupportExtn(resultJSON.optString("supportextn"));
            }

            // These common fields are set for every preview type, after the type-specific group.
            connectorResult.setUrl(resultJSON.optString("url"));
            connectorResult.setDescription(resultJSON.optString("description"));
            // summary is optional. When present, it is unescaped and its whitespace runs are
            // collapsed to single spaces, the same treatment connect titles receive.
            if(resultJSON.has("summary")){
                connectorResult.setSummary(HTMLUtils.htmlUnescape(resultJSON.getString("summary")).replaceAll("\\s+", " "));
            }
            connectorResult.setTitle(resultJSON.optString("title"));
            connectorResult.setDocId(resultJSON.optString("docid"));
            results.add(connectorResult);

        }
        return results;
    }


    /**
     * Method to get the {@link ReportsResult.ReportsViewType} for a particular string
     */
    private ReportsResult.ReportsViewType getReportsViewType(String viewTypeStr){
        // Matching is exact and case-sensitive, so "table" stays UNKNOWN rather than TABLE. The
        // names differ from the enum in two cases: AnalysisView maps to CHARTVIEW and Report maps
        // to TABULARREPORT.
        ReportsResult.ReportsViewType viewType = ReportsResult.ReportsViewType.UNKNOWN;
        switch (viewTypeStr) {
            case "Dashboard":
                viewType = ReportsResult.ReportsViewType.DASHBOARD;
                break;
            case "Table":
                viewType = ReportsResult.ReportsViewType.TABLE;
                break;
            case "Pivot":
                viewType = ReportsResult.ReportsViewType.PIVOTVIEW;
                break;
            case "AnalysisView":
                viewType = ReportsResult.ReportsViewType.CHARTVIEW;
                break;
            case "QueryTable":
                viewType = ReportsResult.ReportsViewType.QUERYTABLE;
                break;
            case "SummaryView":
                viewType = ReportsResult.ReportsViewType.SUMMARYVIEW;
                break;
            case "Report":
                viewType = ReportsResult.ReportsViewType.TABULARREPORT;
                break;
            default:break;
        }
        return viewType;
    }


    /**
     * Method to get the list of {@link PeopleResult} object
     */
    public List<AbstractSearchResult> getPeopleResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);

            // The id comes from optString("zuid"), so a missing zuid gives an empty id instead of
            // throwing. The object's own id key is stored separately as pkId.
            PeopleResult peopleResult = new PeopleResult(portalId, i, resultJSON.optString("zuid"));
            peopleResult.setPortalID(portalId);
            peopleResult.setName(resultJSON.optString("empFname"));
            peopleResult.setLname(resultJSON.optString("empLname"));
            peopleResult.setEmail(resultJSON.optString("mailid"));
            peopleResult.setExtn(resultJSON.optString("extn"));
            peopleResult.setPhoto(resultJSON.optString("photo"));
            peopleResult.setZuid(resultJSON.optString("zuid"));
            peopleResult.setEmpID(resultJSON.optString("empid"));
            peopleResult.setDeptNme(resultJSON.optString("deptname"));
            peopleResult.setDesignation(resultJSON.optString("desgname"));
            peopleResult.setLocation(resultJSON.optString("location"));
            peopleResult.setMobile(resultJSON.optString("mobile"));
            peopleResult.setGender(resultJSON.optString("gender"));
            // issameorg defaults to false, so a result without the flag is treated as being from
            // another organisation.
            peopleResult.setSameOrg(resultJSON.optBoolean("issameorg"));
            peopleResult.setReportingFirstName(resultJSON.optString("reportFname"));
            peopleResult.setReportingLastName(resultJSON.optString("reportLname"));
            peopleResult.setDepartmentEmail(resultJSON.optString("deptmail"));
            peopleResult.setPkId(resultJSON.optString("id"));
            results.add(peopleResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link ContactsResult} object
     */
    public List<AbstractSearchResult> getContactResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject resultJSON = searchResultsJSONArray.getJSONObject(i);

            // contact_id is required. account_id is the value this result stores as its zuid.
            ContactsResult contactsResult = new ContactsResult(portalId, i, resultJSON.getString("contact_id"));
            contactsResult.setPortalID(portalId);
            contactsResult.setFullname(resultJSON.optString("full_name"));
            contactsResult.setZuid(resultJSON.optString("account_id"));
            contactsResult.setEmail(resultJSON.optString("email_address"));
            contactsResult.setPhoto(resultJSON.optString("photo"));
            contactsResult.setMobile(resultJSON.optString("mobile_number"));
            results.add(contactsResult);
        }
        return results;
    }


    /**
     * Method to get the list of {@link SupportResult} object
     */
    public List<AbstractSearchResult> getSupportResults(JSONArray searchResultsJSONArray, String portalId) throws JSONException {
        List<AbstractSearchResult> results = new ArrayList<>();

        for (int i = 0; i < searchResultsJSONArray.length(); i++) {
            JSONObject object = searchResultsJSONArray.getJSONObject(i);

            // entity_id must be a JSON number, read with getLong, and becomes the string id.
            // module_id must be numeric text for Integer.parseInt, and ZSOID numeric text for
            // Long.parseLong; either one failing throws NumberFormatException.
            SupportResult supportResult = new SupportResult(portalId, i, "" + object.getLong("entity_id"));
            supportResult.setPortalID(portalId);
            int moduleId = Integer.parseInt(object.getString("module_id"));
            supportResult.setModule_id("" + moduleId);
            // Every module first gets CREATEDTIME as its modified time; the contact case sets it
            // again with the same key.
            supportResult.setModified_time(object.optString("CREATEDTIME"));  //No I18N
            supportResult.setOrgID(Long.parseLong(object.optString("ZSOID")));
            // The module id chooses the display fields: 1 is Ticket, 2 Solution, 3 Contact and 4
            // Account. Any other id keeps only the common fields set above and gets no module
            // name.
            switch (moduleId) {
                case 1:
                    supportResult.setModule_name("Ticket");
                    supportResult.setTitle(object.optString("CASESUBJECT"));
                    supportResult.setSubtitle1(object.optString("CONTACTNAME"));
                    supportResult.setSubtitle2(object.optString("STATUS"));
                    // DEP_ID is handed as text to ZSClientUtil.getLongList, and the returned list
                    // becomes the department ids.
                    supportResult.setDepartmentIDList(ZSClientUtil.getLongList(object.optString("DEP_ID")));
                    supportResult.setMode(object.optString("MODE"));
                    supportResult.setEmail(object.optString("EMAIL"));
                    break;
                case 2:
                    supportResult.setModule_name("Solution");
                    supportResult.setTitle(object.optString("SOLUTIONTITLE"));
                    supportResult.setSubtitle1(object.optString("TOPIC_NAME"));
                    supportResult.setSubtitle2(object.optString("STATUS"));
                    supportResult.setDepartmentIDList(ZSClientUtil.getLongList(object.optString("DEP_ID")));
                    break;
                case 3:
                    supportResult.setModule_name("Contact");
                    supportResult.setTitle(object.optString("CONTACTNAME"));
                    supportResult.setPhone(object.optString("PHONE"));
                    supportResult.setEmail(object.optString("EMAIL"));
                    // For contacts, the email address also serves as the first subtitle.
                    supportResult.setSubtitle1(object.optString("EMAIL"));
                    supportResult.setMobile(object.optString("MOBILE"));  //No I18N
                    supportResult.setModified_time(object.optString("CREATEDTIME"));  //No I18N
                    break;
                case 4:
                    // Module 4 swaps in a new SupportResult built with a null id, then replaces it
                    // with the object returned by addContacts. That call receives the account
                    // name, phone, mobile, email, the label Account and the created time. The
                    // fields set above were set on the earlier object that this branch replaces.
                    supportResult = new SupportResult(portalId, i, null);
                    String title = object.optString("ACCOUNTNAME");
                    String phone = object.optString("PHONE");
                    String email = object.optString("EMAIL");
                    String mobile = object.optString("MOBILE");  //No I18N
                    String createdTime = object.optString("CREATEDTIME");  //No I18N
                    supportResult = supportResult.addContacts("" + moduleId, title, phone, mobile, email, "Account", createdTime, i);  //No I18N
            }
            results.add(supportResult);
        }
        return results;
    }


    /**
     * Returns the named service's object, or null when the key is absent. A key that is present
     * but whose value is not an object throws JSONException.
     */
    private JSONObject getServiceResult(String serviceName) throws JSONException {
        if(responseJSON.has(serviceName)) {
            return responseJSON.getJSONObject(serviceName);
        }
        return null;
    }


    /**
     * Reads the shared serviceJSON field, so the result belongs to whichever service was looked up
     * last.
     */
    private JSONObject getServiceMetaJSON(String serviceName) throws JSONException {
        if(serviceJSON!=null && serviceJSON.has("meta_data")) {
            return serviceJSON.getJSONObject("meta_data");
        }
        return null;
    }


    /**
     * True exactly when the response has the key. A present but non-object value throws, as in
     * getServiceResult, and neither shared field is changed.
     */
    public boolean hasServiceResult(String serviceName) throws JSONException {
        return (getServiceResult(serviceName) == null)? false : true;
    }


    /**
     * Reads the results array from the shared serviceJSON. As in getSearchResultsForService, a
     * non-array results value is logged and gives null.
     */
    private JSONArray getServiceResultsJSONArray (String serviceName) {
        if(serviceJSON!=null && serviceJSON.has("results")) {
            try {
                return serviceJSON.getJSONArray("results");
            } catch (JSONException e) {
                ZSClientLogger.e(LOG_TAG,"Error while parsing search results" + e);
                return null;
            }
        }
        return null;
    }


}
