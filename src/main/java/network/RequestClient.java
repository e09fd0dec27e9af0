/*
 * Base for clients that start an asynchronous fetch under a tag. cancelRequests cancels every
 * queued request carrying that tag.
 */
package network;

import com.zoho.search.android.client.networks.NetworkRequestCallBack;

public abstract class RequestClient {
    public abstract void fetch(String url, String tag, NetworkRequestCallBack callback);

    public void cancelRequests(String tag) {
        VolleyManager.getInstance().cancelAll(tag);
    }
}
