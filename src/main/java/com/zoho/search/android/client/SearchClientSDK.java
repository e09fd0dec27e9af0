package com.zoho.search.android.client;

import android.content.Context;

import com.zoho.search.android.client.analytics.ZSClientSDKDiagnosticLogCollector;
import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.callout.CalloutAPI;
import com.zoho.search.android.client.model.ApplicationInfo;
import com.zoho.search.android.client.search.SSESearchAPI;
import com.zoho.search.android.client.search.SearchAPI;
import com.zoho.search.android.client.widgetdata.WidgetDataAPI;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import callout.AppWithTabs;

import search.SseSearch;
import search.SearchClient;

import app.widgetdata.WidgetDataClient;

import app.search.util.AppLog;

import searchanalytics.Analytics;
import com.zoho.search.android.client.auth.ScopeConstants;

/**
 * An abstract class to initialize the SDK and to get all the available apis
 */
public abstract class SearchClientSDK {

    /**
     * Tag passed to AppLog when instance creation fails.
     */
    private static final String TAG = "e";
    /**
     * Public, mutable and raw-typed; "4" appears in both sets, and a HashSet ignores duplicate
     * adds.
     */
    public static final Set primaryServiceCodes = new HashSet();
    public static final Set secondaryServiceCodes = new HashSet();
    private static Context appContext;
    private static ApplicationInfo applicationInfo;
    private static boolean debugEnabled;
    private static ZSClientAuthAdapter authAdapter;
    private static Analytics analytics;
    private static ZSClientSDKDiagnosticLogCollector diagnosticLogCollector;
    private static SearchAPI searchAPI;
    private static SSESearchAPI sseSearchAPI;
    private static CalloutAPI calloutAPI;
    private static WidgetDataAPI widgetDataAPI;


    static {
        primaryServiceCodes.add("4");
        primaryServiceCodes.add("9");
        primaryServiceCodes.add("8");
        primaryServiceCodes.add("31");
        secondaryServiceCodes.add("3");
        secondaryServiceCodes.add("4");
        secondaryServiceCodes.add("5");
        secondaryServiceCodes.add("6");
        secondaryServiceCodes.add("7");
    }

// ----------------------------
// PUBLIC API

    /**
     * Logs out the current user
     */
    public static void logOut(Context applicationContext) {
        // authAdapter stays null until initialize is given a non-empty adapter class name, so
        // calling this earlier throws NullPointerException.
        authAdapter.checkAndLogOut(applicationContext);
    }

    /**
     * Gets the applicationID
     *
     * @return returns the applicationID
     */
    public static String getAppId() {
        return applicationInfo.getAppId();
    }

    /**
     * Gets the App package
     *
     * @return returns the app package
     */
    public static String getAppPackage() {
        return applicationInfo.getAppPackage();
    }

    /**
     * Gets the app version
     *
     * @return returns the app version
     */
    public static String getAppVersion() {
        return applicationInfo.getAppVersion();
    }

    /**
     * Gets the application context
     *
     * @return the application context
     */
    public static Context getContext() {
        return appContext;
    }

    /**
     * Initializes the SearchClientSDK
     *
     * @param context
     * @param application
     * @param authAdapterName
     * @param isDebugEnabled
     */
    public synchronized static void initialize(
            final Context context
            , final ApplicationInfo application
            , final String authAdapterName
            , final boolean isDebugEnabled
    ) {
        // Null API names make each API fall back to its built-in default implementation.
        initialize(context, application, authAdapterName, isDebugEnabled, null, null, null, null);
    }


    /**
     * Initializes the SearchClientSDK
     *
     * @param context
     * @param application
     * @param authAdapterName
     * @param isDebugEnabled
     * @param widgetDataApiName
     * @param searchApiName
     * @param sseSearchApiName
     * @param calloutApiName
     */
    public synchronized static void initialize(
            final Context context
            , final ApplicationInfo application
            , final String authAdapterName
            , final boolean isDebugEnabled
            , String widgetDataApiName
            , String searchApiName
            , String sseSearchApiName
            , String calloutApiName) {

        // The application context is stored rather than the caller's context so the static field
        // does not hold a short-lived context; a null context throws before any state is set.
        setContext(context.getApplicationContext());
        setApplicationInfo(application);
        setDebugEnabled(isDebugEnabled);
        // Context, info and debug flag are set before the instances are built, so they keep their
        // new values even if instance creation fails.
        createApiInstances(authAdapterName, widgetDataApiName, searchApiName, sseSearchApiName, calloutApiName);
    }


    /**
     * Creates instances for all the API implementation
     *
     * @param authAdapterName
     * @param widgetDataApiName
     * @param searchApiName
     * @param sseSearchApiName
     * @param calloutApiName
     */
    private static void createApiInstances(String authAdapterName, String widgetDataApiName, String searchApiName, String sseSearchApiName, String calloutApiName) {
        try {
            // A null name throws NullPointerException here, which is caught below, and the other
            // APIs are still created. An empty name leaves any earlier adapter in place.
            if (!(authAdapterName.isEmpty())) {
                // Reflection needs an accessible no-argument constructor; a failed lookup, a
                // failed construction or a wrong type is caught below.
                SearchClientSDK.authAdapter = (ZSClientAuthAdapter) Class.forName(authAdapterName).newInstance();
            }
        } catch (Exception e) {
            AppLog.logWithThrowable(TAG, "Exception while creating instance of API implementation", e);
        }

        try {
            if (widgetDataApiName != null && !widgetDataApiName.isEmpty()) {
                widgetDataAPI = (WidgetDataAPI) Class.forName(widgetDataApiName).newInstance();
            } else {
                widgetDataAPI = new WidgetDataClient();
            }

            if (searchApiName != null && !searchApiName.isEmpty()) {
                searchAPI = (SearchAPI) Class.forName(searchApiName).newInstance();
            } else {
                searchAPI = new SearchClient();
            }

            if (sseSearchApiName != null && !sseSearchApiName.isEmpty()) {
                sseSearchAPI = (SSESearchAPI) Class.forName(sseSearchApiName).newInstance();
            } else {
                sseSearchAPI = new SseSearch();
            }

            if (calloutApiName != null && !calloutApiName.isEmpty()) {
                calloutAPI = (CalloutAPI) Class.forName(calloutApiName).newInstance();
            } else {
                calloutAPI = new AppWithTabs();
            }

        } catch (Exception e) {
            AppLog.logWithThrowable(TAG, "Exception while creating instance of API implementation", e);
        }
    }

    /**
     * Returns the boolean value for debug enabled
     *
     * @return the boolean for debug enabled
     */
    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Sets the context
     *
     * @param context
     */
    public static void setContext(Context context) {
        appContext = context;
    }

    /**
     * Sets the application info
     *
     * @param application
     */
    public static void setApplicationInfo(ApplicationInfo application) {
        applicationInfo = application;
    }

    /**
     * Gets the Analytics object
     *
     * @return analytics
     */
    public static Analytics getAnalytics() {
        return analytics;
    }

    /**
     * Sets the Analytics object
     *
     * @param _analytics
     */
    public static void setAnalytics(Analytics _analytics) {
        analytics = _analytics;
    }

    /**
     * Sets the debug enabled boolean
     *
     * @param enabled
     */
    public static void setDebugEnabled(boolean enabled) {
        debugEnabled = enabled;
    }

    /**
     * Sets the diagnostic log collector
     *
     * @param logCollector
     */
    public static void setDiagnosticLogCollector(ZSClientSDKDiagnosticLogCollector logCollector) {
        diagnosticLogCollector = logCollector;
    }

    public static Map getAdditionalRequestHeaders() {
        // Delegates to the adapter; throws NullPointerException if no adapter was created.
        return authAdapter.getAdditionalRequestHeaders();
    }

    /**
     * Gets the scope string for the specified access that should be required in token
     *
     * @param scopeNames
     * @return the comma separated scopes
     */
    public static String buildScopeString(List<String> scopeNames) {
        // Result starts with the base scopes, followed by each recognised service's scopes. For
        // example, base {"a","b"} and wiki {"w"} with ["wiki"] give "a,b,w".
        String requiredScope = null;
        StringBuilder scopeStringBuilder = new StringBuilder();
        String[] fetchIds = ScopeConstants.SEARCH_SCOPES;

        // The comma goes before every element except the first, so there is no trailing separator.
        for (int index = 0; index < fetchIds.length; index++) {
            if (index > 0) {
                scopeStringBuilder.append(",");
            }

            scopeStringBuilder.append(fetchIds[index]);
        }


        // A null list throws NullPointerException. Names match case-sensitively, unknown names add
        // nothing, and a repeated name appends its scopes again.
        for (String scopeName : scopeNames) {
            String[] fetchScopes = null;
            // A null element throws NullPointerException, because switch on a String calls
            // hashCode.
            switch (scopeName) {
                case "wiki":
                    fetchScopes = ScopeConstants.WIKI_SCOPES;
                    break;
                case "cliq":
                    fetchScopes = ScopeConstants.CLIQ_SCOPES;
                    break;
                case "mails":
                    fetchScopes = ScopeConstants.MAIL_SCOPES;
                    break;
                case "calendar":
                    fetchScopes = ScopeConstants.CALENDAR_SCOPES;
                    break;
                case "people":
                    fetchScopes = ScopeConstants.PEOPLE_SCOPES;
                    break;
                case "crm":
                    fetchScopes = ScopeConstants.CRM_SCOPES;
                    break;
                case "personalContacts":
                    fetchScopes = ScopeConstants.CONTACTS_SCOPES;
                    break;
                case "creator":
                    fetchScopes = ScopeConstants.CREATOR_SCOPES;
                    break;
                case "reports":
                    fetchScopes = ScopeConstants.REPORTS_SCOPES;
                    break;
                case "workdrive":
                    fetchScopes = ScopeConstants.WORK_DRIVE_SCOPES;
                    break;
                case "notebook":
                    fetchScopes = ScopeConstants.NOTE_BOOK_SCOPES;
                    break;
                case "campaigns":
                    fetchScopes = ScopeConstants.CAMPAIGNS_SCOPES;
                    break;
                case "books":
                    fetchScopes = ScopeConstants.BOOK_SCOPES;
                    break;
                case "invoice":
                    fetchScopes = ScopeConstants.INVOICE_SCOPES;
                    break;
                case "inventory":
                    fetchScopes = ScopeConstants.INVENTORY_SCOPES;
                    break;
                case "projects":
                    fetchScopes = ScopeConstants.PROJECTS_SCOPES;
                    break;
                case "connector":
                    fetchScopes = ScopeConstants.CONNECTORS_SCOPES;
                    break;
                case "support":
                    fetchScopes = ScopeConstants.DESK_SCOPES;
                    break;
                case "connect":
                    fetchScopes = ScopeConstants.CONNECT_SCOPES;
                    break;
                case "bigin":
                    fetchScopes = ScopeConstants.BIGIN_SCOPES;
                    break;
                default:
                    break;
            }
            if (fetchScopes != null) {
                /* Append the scopes of this service */
                for (String scope : fetchScopes) {
                    // Always prefixes a comma, because the base scopes come first; if BASE_SCOPES
                    // is empty, the result begins with a comma.
                    scopeStringBuilder.append(",");
                    scopeStringBuilder.append(scope);
                }
            }
        }

        requiredScope = scopeStringBuilder.toString();
        return requiredScope;
    }

    /**
     * Gets the SSESearchAPI instance
     *
     * @return returns the SSESearchAPI instance
     */
    public static SSESearchAPI getSSESearchAPI() {
        return sseSearchAPI;
    }

    /**
     * Gets the SearchAPI instance
     *
     * @return returns the SearchAPI instance
     */
    public static SearchAPI getSearchAPI() {
        return searchAPI;
    }

    /**
     * Gets the CalloutAPI instance
     *
     * @return returns the CalloutAPI instance
     */
    public static CalloutAPI getCalloutAPI() {
        return calloutAPI;
    }

    /**
     * Fetches the token for the signed in user
     *
     * @param tokenFetchCallback
     */
    public static void fetchToken(ZSClientTokenFetchCallback tokenFetchCallback) {
        // Delegates to the adapter, which must exist from initialize; the callback is passed
        // through unchanged.
        authAdapter.getTokenWithCallback(tokenFetchCallback);
    }

    public static String getTransformedURL(String url) {
        // The adapter decides the transformed form; throws NullPointerException if no adapter was
        // created.
        return authAdapter.getTransformedURL(url);
    }

    public static WidgetDataAPI getWidgetDataAPI(){
        return widgetDataAPI;
    }

}
