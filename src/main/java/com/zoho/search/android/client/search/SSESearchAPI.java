/*
 * Search contract that takes a query and a portal ID, reports through either a Zia callback or a
 * network callback, and offers cancel() to stop the search.
 */
package com.zoho.search.android.client.search;

import com.zoho.search.android.client.networks.SSENetworkRequestCallBack;
import com.zoho.search.android.client.zia.network.ZiaRequestCallBack;

public interface SSESearchAPI {

    void searchWithZia(String query, String portalID,ZiaRequestCallBack ziaRequestCallBack);
    void searchWithNetwork(String query, String portalID,SSENetworkRequestCallBack networkRequestCallBack);
    void cancel();
}
