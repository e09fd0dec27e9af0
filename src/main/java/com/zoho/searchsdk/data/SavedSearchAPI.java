/*
 * Reads a page of saved searches for a query on a background thread and passes it to the
 * listener's onSuccess on the main thread.
 */
package com.zoho.searchsdk.data;

import android.os.AsyncTask;

import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.listeners.APIListener;

import java.util.ArrayList;
import java.util.List;

/**
 * An API Class that loads saved searches from the local database
 */
public class SavedSearchAPI extends AsyncTask<Void, Void, List<SavedSearchObject>> {
    private int startIndex;
    private int limit;
    private String query;
    private APIListener apiListener;


    public SavedSearchAPI(String query, int limit, APIListener apiListener) {
        this.query = query;
        this.limit = limit;
        this.apiListener = apiListener;
        this.startIndex = 0;
    }

    public SavedSearchAPI(String query, int startIndex, int limit, APIListener apiListener) {
        this.query = query;
        this.startIndex = startIndex;
        this.limit = limit;
        this.apiListener = apiListener;
    }

    @Override
    protected List<SavedSearchObject> doInBackground(Void... params) {
        // The database query only takes a total row limit, so it fetches startIndex + limit rows
        // and drops the first startIndex. For example, start 10 with limit 20 reads up to 30 rows
        // and returns rows 10 to 29.
        List<SavedSearchObject> list = DBQueryUtil.getSavedSearchWithLimit(query, startIndex + limit);
        // A null result, or a start of zero or less, is returned unchanged, so the listener can
        // receive null.
        if (list == null || startIndex <= 0) {
            return list;
        }
        // Math.min keeps subList in range when fewer than startIndex rows exist, giving an empty
        // list.
        return new ArrayList<>(list.subList(Math.min(startIndex, list.size()), list.size()));
    }

    @Override
    protected void onPostExecute(List<SavedSearchObject> objectList) {
        apiListener.onSuccess(objectList);
    }
}
