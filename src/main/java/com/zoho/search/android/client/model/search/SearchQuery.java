/*
 * Turns the values collected through the setters into the JSON array of search parameters that
 * buildSearchParams returns. The setters only store values, and buildSearchParams reads them when
 * it is called, so every setter call must come before it. The filter supplies the first entries
 * and its sort name. The query, mention and sort entries are then appended after them, in that
 * order. Each added entry is an object holding a name, a one-element value array, a type code and
 * an operator.
 */
package com.zoho.search.android.client.model.search;

import com.zoho.search.android.client.model.filter.AbstractFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import search.SortOrders;

public class SearchQuery {

    private static final String LOG_TAG = SearchQuery.class.getName();

    private AbstractFilter filterObject;
    private String query;
    /**
     * -1 means no user ID is set, and buildSearchParams then falls back to the email if one is
     * set.
     */
    private long mentionedUserZUID=-1;
    private String mentionUserEmailID;
    private boolean isNLPSearch;

    /**
     * Build search params
     * @return list of search params as a JSONArray object
     * @throws JSONException if a param can't be added
     */
    public JSONArray buildSearchParams() throws JSONException {

        // Starting from the filter's own array puts its entries first; with no filter, or a null
        // array from toJSONArray, an empty array is used instead.
        JSONArray jsonArray = (this.filterObject != null) ? this.filterObject.toJSONArray() : null;
        if (jsonArray == null) {
            jsonArray = new JSONArray();
        }

        // query text
        if (this.query != null && !this.query.isEmpty()) {
            // A null or empty query adds nothing; otherwise the text is wrapped in a one-element
            // value array.
            jsonArray.put(new JSONObject().put("name", "zs_query")
                    .put("value", new JSONArray().put(this.query))
                    .put("type", 0)
                    .put("operator", 0));
        }

        // mention user
        if (this.mentionedUserZUID != -1) {
            // The ID takes precedence: when both an ID and an email are set, only this entry is
            // added, so at most one mention entry appears.
            jsonArray.put(new JSONObject().put("name", "zs_mention")
                    .put("value", new JSONArray().put(this.mentionedUserZUID))
                    .put("type", 1)
                    .put("operator", 0));
        } else if ((this.mentionUserEmailID) != null) {
            // Reached only while the ID is still -1; only null is checked, so an empty email
            // string still adds an entry.
            jsonArray.put(new JSONObject().put("name", "mentioned_email")
                    .put("value", new JSONArray().put(this.mentionUserEmailID))
                    .put("type", 8)
                    .put("operator", 0));
        }

        // sort criteria
        if(this.filterObject != null && this.filterObject.getSortName() != null) {
            // Added only when a filter exists and has a sort name; the value put in is whatever
            // SortOrders.sortOrders holds for that name.
            jsonArray.put(new JSONObject().put("name", "sort_criteria")
                    .put("value", new JSONArray().put(SortOrders.sortOrders.get(this.filterObject.getSortName())))
                    .put("type", 5)
                    .put("operator", 0));
        }

        return jsonArray;
    }

    /**
     * set filter object
     * @param filterObject FilterObject instance
     */
    public void setFilterObject(AbstractFilter filterObject) {
        this.filterObject = filterObject;
    }

    /**
     * set mentionedUserEmailID
     * @param mentionedUserEmailID mentionedUserEmailID
     */
    public void setMentionUserEmailID(String mentionedUserEmailID) {
        this.mentionUserEmailID = mentionedUserEmailID;
    }

    /**
     * set mentioned user zuid
     * @param zuid zuid
     */
    public void setMentionedUserZUID(long zuid) {
        // Setting -1 here lets a stored email be used again for the mention entry.
        this.mentionedUserZUID = zuid;
    }

    /**
     * set query
     * @param query String value
     */
    public void setQuery(String query) {
        this.query = query;
    }
}
