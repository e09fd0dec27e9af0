/*
 * Resolves the Cliq and search server base URLs by reading a string resource through the SDK
 * context and passing it through the SDK's URL transform. Nothing is cached, so each call reads
 * the resource again.
 */
package app.search.util;

import com.zoho.search.android.client.SearchClientResources;
import com.zoho.search.android.client.SearchClientSDK;

public abstract class ServerUrls {
    public static String getCliqServerUrl() {
        return SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_cliq_server_url));
    }

    public static String getSearchServerUrl() {
        return SearchClientSDK.getTransformedURL(SearchClientSDK.getContext().getResources().getString(SearchClientResources.searchclientsdk_search_server_url));
    }
}
