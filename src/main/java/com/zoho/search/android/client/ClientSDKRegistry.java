package com.zoho.search.android.client;

import searchanalytics.Analytics;

/**
 * Where the client's helpers find what the host registered through {@link SearchClientSDK}.
 */
public final class ClientSDKRegistry {

    private ClientSDKRegistry() {
    }

    public static Analytics getSdkAnalytics() {
        return SearchClientSDK.getAnalytics();
    }
}
