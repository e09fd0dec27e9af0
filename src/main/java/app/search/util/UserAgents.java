package app.search.util;

import com.zoho.search.android.client.SearchClientSDK;

public abstract class UserAgents {
    private static String cachedUserAgent;

    /**
     * Built once under the class lock. Everything before the first "(" in http.agent is replaced
     * with "appId/appVersion ", so "Agent/1.0 (X)" becomes "id/ver (X)". If there is no "(",
     * substring throws.
     */
    public static synchronized String getUserAgent() {
        if (cachedUserAgent == null) {
            String property = System.getProperty("http.agent");
            cachedUserAgent = property;
            cachedUserAgent = property.replace(property.substring(0, property.indexOf("(")), SearchClientSDK.getAppId() + "/" + SearchClientSDK.getAppVersion() + " ");
        }
        return cachedUserAgent;
    }
}
