/*
 * Lazily creates one process-wide VolleyManager holding a single RequestQueue built from the SDK
 * context. Every client shown adds and cancels requests through it.
 */
package network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.zoho.search.android.client.SearchClientSDK;

public class VolleyManager {

    private static VolleyManager instance = null;
    private RequestQueue requestQueue = null;

    private VolleyManager() {
        requestQueue = getRequestQueue();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized VolleyManager getInstance() {
        if (instance == null)
            instance = new VolleyManager();
        return instance;
    }

    /**
     * The constructor already sets requestQueue, so the null check only creates the queue on that
     * first call.
     */
    private RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(SearchClientSDK.getContext());
        }
        return requestQueue;
    }

    public void addRequest(Request request) {
        getRequestQueue().add(request);
    }

    public void cancelAll(String tag) {
        getRequestQueue().cancelAll(tag);
    }
}
