/*
 * Holds one process-wide Volley request queue built from the SDK context. `getInstance` lazily
 * creates the single manager, every request goes through `add2`, and `cancelAll2` cancels queued
 * requests by tag.
 */
package com.zoho.zia.search.autosuggest.networks;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;

public class NetworkRequestManager {

    private static NetworkRequestManager instance;

    private RequestQueue requestQueue;

    /**
     * Synchronized so concurrent first calls create only one manager and one queue.
     */
    public static synchronized NetworkRequestManager getInstance() {
        if (instance == null) {
            instance = new NetworkRequestManager();
        }
        return instance;
    }

    private NetworkRequestManager() {
        // The queue is built when the manager is first created, so the SDK context must be
        // available before the first `getInstance` call.
        requestQueue = getRequestQueue();
    }

    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(ZiaContactAutoSuggestSDK.getContext());
        }
        return requestQueue;
    }

    public void add2(final Request request) {
        getRequestQueue().add(request);
    }

    /**
     * Cancels every queued request whose tag equals this one, as set with `setTag`.
     */
    public void cancelAll2(final String tag) {
        getRequestQueue().cancelAll(tag);
    }

}
