/*
 * Loads search history suggestions on a background thread and passes them to the listener's
 * onSuccess on the main thread. Depending on the account id given, it uses either an
 * account-specific query or a general one.
 */
package com.zoho.searchsdk.data;

import android.os.AsyncTask;

import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.listeners.APIListener;

import java.util.List;

/**
 * An API Class that loads search history from the local database
 */
public class SearchHistoryAPI extends AsyncTask<Void, Void, List<SearchHistoryObject>> {
    private int startIndex;
    private int limit;
    private String query;

    private String zuid;

    private APIListener apiListener;


    /**
     * No account id is stored here, so tasks built this way always take the general suggestion
     * query.
     */
    public SearchHistoryAPI(String query, int startIndex, int limit, APIListener apiListener) {
        this.query = query;
        this.startIndex = startIndex;
        this.limit = limit;
        this.apiListener = apiListener;
        this.zuid = null;
    }

    public SearchHistoryAPI(String query, String zuid, int limit, APIListener apiListener) {
        this.query = query;
        this.zuid = zuid;
        this.limit = limit;
        this.apiListener = apiListener;
        this.startIndex = 0;
    }

    public SearchHistoryAPI(String query, String zuid, int startIndex, int limit, APIListener apiListener) {
        this.query = query;
        this.zuid = zuid;
        this.startIndex = startIndex;
        this.limit = limit;
        this.apiListener = apiListener;
    }

    @Override
    protected List<SearchHistoryObject> doInBackground(Void... params) {
        // The account-specific query is used only for a non-null, non-empty id other than "-1".
        // Any other value falls through to the general query.
        if (zuid != null && !zuid.isEmpty() && !zuid.equals("-1")) {
            return DBQueryUtil.getHistoryListUsingZuidAndQuery(query, zuid, limit);
        }

        return DBQueryUtil.getHistorySuggestionList(query, limit);
    }

    @Override
    protected void onPostExecute(List<SearchHistoryObject> objectList) {
        apiListener.onSuccess(objectList);
    }
}
