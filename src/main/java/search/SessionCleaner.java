package search;

import android.content.Context;

import com.zoho.searchsdk.ZohoOneSearchSDK;

/**
 * What the launcher asks of search for the signed-in session: the scopes that the session
 * resolved (a scope enhancement starts from them), clearing search's cache and the current user's
 * stored search data, and opening the search screen.
 */
public final class SessionCleaner {

    private SessionCleaner() {
    }

    /** The session's comma-separated scopes, empty when none were resolved. */
    public static String getStoredScopes(Context context) {
        String scopes = session.SessionCleaner.getScopes(context);
        return scopes != null ? scopes : "";
    }

    public static void clearSearchCache() {
        ZohoOneSearchSDK.clearCache();
    }

    public static void clearSearchIndex() {
        ZohoOneSearchSDK.clearCurrentUserSearchSDKData(false);
    }

    public static void openSearch() {
        ZohoOneSearchSDK.openSearchActivity();
    }
}
