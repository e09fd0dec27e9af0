/*
 * Holds process-wide SDK state in static fields: the application context and info, a debug flag,
 * an auth adapter, five API implementations, and optional event-listener and diagnostic-collector
 * hooks. An initialize overload must run before any getter that reads applicationInfo or
 * authAdapter, because those throw NullPointerException while the field is null. The longest
 * initialize overload stores the context, the info and the debug flag. It then creates each API
 * implementation, either by reflection from a supplied class name or from the built-in class. Auth
 * calls are passed straight to the adapter, and getRequiredOAuthScopes builds a comma-separated
 * scope list from the base search scopes plus per-vertical scopes.
 */
package com.zoho.search.android.client;

import android.content.Context;

import com.zoho.search.android.client.action.ContactFetchAPI;
import com.zoho.search.android.client.action.ZSContactFetchAPI;
import com.zoho.search.android.client.analytics.ZSClientSDKDiagnosticLogCollector;
import com.zoho.search.android.client.analytics.ZSClientSDKEventListeners;
import com.zoho.search.android.client.auth.ScopeConstants;
import com.zoho.search.android.client.auth.ZSClientAuthAdapter;
import com.zoho.search.android.client.auth.ZSClientTokenFetchCallback;
import com.zoho.search.android.client.callout.CalloutAPI;
import com.zoho.search.android.client.callout.ZSCalloutAPI;
import com.zoho.search.android.client.model.ApplicationInfo;
import com.zoho.search.android.client.search.SSESearchAPI;
import com.zoho.search.android.client.search.SearchAPI;
import com.zoho.search.android.client.search.ZSSSESearchAPI;
import com.zoho.search.android.client.search.ZSSearchAPI;
import com.zoho.search.android.client.util.ZSClientLogger;
import com.zoho.search.android.client.widgetdata.WidgetDataAPI;
import com.zoho.search.android.client.widgetdata.ZSWidgetDataAPI;

import java.util.Set;

public final class ZSClientSDK {

	private static final String LOG_TAG = ZSClientSDK.class.getSimpleName();

	/**
	 * Holds the result of getApplicationContext on the caller's context, so it is the
	 * application-wide context, and it stays null until initialize or setApplicationContext runs.
	 */
	private static Context applicationContext;

	/**
	 * getAppPackageName, getAppName and getAppVersion read this field, and each throws
	 * NullPointerException while it is null.
	 */
	private static ApplicationInfo applicationInfo;

	/**
	 * This flag is reset on every initialize, and the three-argument overload passes false.
	 */
	private static boolean debugEnabled = false;

	/**
	 * Replaced only when a non-empty adapter class name is given, so a later initialize without
	 * one keeps the earlier adapter. Every auth method forwards here and fails while it is still
	 * null.
	 */
	private static ZSClientAuthAdapter authAdapter = null;
	/**
	 * Each API field is reassigned by every initialize that completes without an exception.
	 */
	private static CalloutAPI calloutAPI = null;
    private static SearchAPI searchAPI = null;
    private static SSESearchAPI sseSearchAPI = null;
    private static WidgetDataAPI widgetDataAPI = null;
    private static ContactFetchAPI contactFetchAPI = null;

	/**
	 * Only the setter assigns this field, never initialize, so readers may get null.
	 */
	private static ZSClientSDKEventListeners clientSDKEventListeners = null;

	private static ZSClientSDKDiagnosticLogCollector diagnosticLogCollector = null;

	private ZSClientSDK(){}

	/**
	 * Delegates with debug off and the built-in implementation for every API.
	 */
	public static synchronized void initialize(Context context, ApplicationInfo applicationInfo, String authAdapterClassName) {
		initialize(context, applicationInfo, authAdapterClassName, false);
	}

	/**
	 * Passes null for every implementation class name, so each API gets its built-in class.
	 */
	public static synchronized void initialize(Context context, ApplicationInfo applicationInfo, String authAdapterClassName,
											   boolean isDebugEnabled) {
		initialize(context, applicationInfo, authAdapterClassName, isDebugEnabled, null, null, null, null);
	}

	public static synchronized void initialize(Context context, ApplicationInfo applicationInfo, String authAdapterClassName,
                                               boolean isDebugEnabled, String widgetDataAPIImplClassName, String searchAPIImplClassName,
                                               String sseSearchAPIImplClassName, String calloutAPIImplClassName) {
        // Stores the app-lifetime context in the static field instead of the passed context, which
        // could be an Activity or a Service.
        setApplicationContext(context.getApplicationContext());
        setApplicationInfo(applicationInfo);
        setDebugEnabled(isDebugEnabled);
        instantiateAPIImpl(authAdapterClassName, widgetDataAPIImplClassName, searchAPIImplClassName, sseSearchAPIImplClassName,
                           calloutAPIImplClassName);
    }

    /**
     * Each named class must have a public no-argument constructor. A null or empty name falls back
     * to the built-in implementation, except for the auth adapter. A null or empty adapter name
     * leaves the previous adapter in place.
     */
    private static void instantiateAPIImpl(String authAdapterClassName, String widgetDataAPIImplClassName,
										   String searchAPIImplClassName, String sseSearchAPIImplClassName, String calloutAPIImplClassName) {
		try {
			// A null or empty adapter name keeps the previous adapter.
			if (authAdapterClassName != null && !(authAdapterClassName.isEmpty())) {
				// A class that does not implement ZSClientAuthAdapter fails at this cast with
				// ClassCastException, which the catch below also handles.
				authAdapter = (ZSClientAuthAdapter) Class.forName(authAdapterClassName).newInstance();
			}
			if(widgetDataAPIImplClassName != null && !widgetDataAPIImplClassName.isEmpty()) {
				widgetDataAPI = (WidgetDataAPI) Class.forName(widgetDataAPIImplClassName).newInstance();
			}
			else {
				widgetDataAPI = new ZSWidgetDataAPI();
			}
			if(searchAPIImplClassName != null && !searchAPIImplClassName.isEmpty()) {
				searchAPI = (SearchAPI) Class.forName(searchAPIImplClassName).newInstance();
			}
			else {
				searchAPI = new ZSSearchAPI();
			}
			if(sseSearchAPIImplClassName != null && !sseSearchAPIImplClassName.isEmpty()) {
				sseSearchAPI = (SSESearchAPI) Class.forName(sseSearchAPIImplClassName).newInstance();
			}
			else {
				sseSearchAPI = new ZSSSESearchAPI();
			}
			if(calloutAPIImplClassName != null && !calloutAPIImplClassName.isEmpty()) {
				calloutAPI = (CalloutAPI) Class.forName(calloutAPIImplClassName).newInstance();
			}
			else {
				calloutAPI = new ZSCalloutAPI();
			}
			// This is always the built-in implementation, because there is no class-name parameter
			// for it.
			contactFetchAPI = new ZSContactFetchAPI();
		}
		catch (Exception exception) {
			// The first failure skips the remaining steps. Later APIs keep their previous values,
			// and any API still unset falls back to the built-in implementation.
			ZSClientLogger.e(LOG_TAG, "Exception while creating instance of API implementation", exception);
			if (widgetDataAPI == null) {
				widgetDataAPI = new ZSWidgetDataAPI();
			}
			if (searchAPI == null) {
				searchAPI = new ZSSearchAPI();
			}
			if (sseSearchAPI == null) {
				sseSearchAPI = new ZSSSESearchAPI();
			}
			if (calloutAPI == null) {
				calloutAPI = new ZSCalloutAPI();
			}
			if (contactFetchAPI == null) {
				contactFetchAPI = new ZSContactFetchAPI();
			}
		}
	}

	public static Context getApplicationContext() {
		return applicationContext;
	}

	public static void setApplicationContext(Context context) {
		ZSClientSDK.applicationContext = context;
	}

	/**
	 * Needs initialize or setApplicationInfo with a non-null value first, and the same holds for
	 * getAppName and getAppVersion.
	 */
	public static String getAppPackageName() { return applicationInfo.getAppPackage(); }

	public static ApplicationInfo getApplicationInfo() {
		return applicationInfo;
	}

	public static void setApplicationInfo(ApplicationInfo applicationInfo) {
		ZSClientSDK.applicationInfo = applicationInfo;
	}

	public static String getAppName() { return applicationInfo.getAppName(); }

	public static String getAppVersion() { return applicationInfo.getAppVersion(); }

	public static boolean isDebugEnabled() {
		return debugEnabled;
	}

	public static void setDebugEnabled(boolean debugEnabled) {
		ZSClientSDK.debugEnabled = debugEnabled;
	}

	//***** Auth Adapter API *****

	public static String getToken() {
		// Throws NullPointerException until some initialize call has supplied an adapter class
		// name.
		return authAdapter.getToken();
	}

	public static void getTokenWithCallback(ZSClientTokenFetchCallback callback) {
		authAdapter.getTokenWithCallback(callback);
	}

	public static void checkAndLogout(Context context) {
		authAdapter.checkAndLogOut(context);
	}

	public static String getTransformedURl(String url) {
		return authAdapter.getTransformedURL(url);
	}

	//***** End Auth Adapter API *****

	//***** APIs *****

	public static CalloutAPI getCalloutAPI() {
		// Returns the instance from the last initialize, or null if initialize has never run.
		return calloutAPI;
	}

    public static SearchAPI getSearchAPI() {
        return searchAPI;
    }

	public static ContactFetchAPI getContactFetchAPI() {
		return contactFetchAPI;
	}

    public static SSESearchAPI getSSESearchAPI() {
        return sseSearchAPI;
    }

    public static WidgetDataAPI getWidgetDataAPI() {
        return widgetDataAPI;
    }

	//***** End APIs *****

	//***** Event Listeners *****

	public static ZSClientSDKEventListeners getClientSDKEventListeners() {
		return clientSDKEventListeners;
	}

	/**
	 * Replaces any earlier listeners, and passing null clears them.
	 */
	public static void setClientSDKEventListeners(ZSClientSDKEventListeners listeners) {
		ZSClientSDK.clientSDKEventListeners = listeners;
	}

	//***** End Event Listeners *****

	//***** Diagnostic Log Collector *****

	public static ZSClientSDKDiagnosticLogCollector getDiagnosticLogCollector() {
		return diagnosticLogCollector;
	}

	public static void setDiagnosticLogCollector(ZSClientSDKDiagnosticLogCollector diagnosticLogCollector) {
		ZSClientSDK.diagnosticLogCollector = diagnosticLogCollector;
	}

	//***** End Diagnostic Log Collector *****

	public static String getRequiredOAuthScopes(Set<String> appVertical) {
		// Example: for {"mails", "other"} the result is the search scopes joined by commas,
		// followed by a comma and each mail scope, while "other" adds nothing.
		StringBuilder scopesBuilder = new StringBuilder();
		String[] scopes = ScopeConstants.SEARCH_SCOPES;
		// Puts commas only between the base scopes, and the vertical loop then writes a comma
		// before every scope it adds, so exactly one separator sits between all entries.
		for (int i = 0, length = scopes.length; i < length; i++) {
			if (i > 0) {
				scopesBuilder.append(",");
			}
			scopesBuilder.append(scopes[i]);
		}
		// appVertical must be non-null, and a null element throws NullPointerException in the
		// switch. An empty set yields only the search scopes. Matching is case-sensitive, so
		// "Mails" is skipped, and verticals are added in the set's iteration order.
		for (String vertical : appVertical) {
			switch (vertical) {
				case "mails":
					scopes = ScopeConstants.MAIL_SCOPES;
					break;
				case "personalContacts":
					scopes = ScopeConstants.CONTACTS_SCOPES;
					break;
				case "people":
					scopes = ScopeConstants.PEOPLE_SCOPES;
					break;
				case "connect":
					scopes = ScopeConstants.CONNECT_SCOPES;
					break;
				case "crm":
					scopes = ScopeConstants.CRM_SCOPES;
					break;
				case "support":
					scopes = ScopeConstants.DESK_SCOPES;
					break;
				case "wiki":
					scopes = ScopeConstants.WIKI_SCOPES;
					break;
				case "reports":
					scopes = ScopeConstants.REPORTS_SCOPES;
					break;
				case "cliq":
					scopes = ScopeConstants.CLIQ_SCOPES;
					break;
				case "creator":
					scopes = ScopeConstants.CREATOR_SCOPES;
					break;
				case "campaigns":
					scopes = ScopeConstants.CAMPAIGNS_SCOPES;
					break;
				case "connector":
					scopes = ScopeConstants.CONNECTORS_SCOPES;
					break;
				case "books":
					scopes = ScopeConstants.BOOK_SCOPES;
					break;
				case "invoice":
					scopes = ScopeConstants.INVOICE_SCOPES;
					break;
				case "workdrive":
					scopes = ScopeConstants.WORK_DRIVE_SCOPES;
					break;
				default:
					// continue bypasses the append loop, so an unrecognised vertical adds nothing
					// instead of appending again the previous vertical's scopes, which scopes
					// still holds.
					continue;
			}
			for (String scope : scopes) {
				scopesBuilder.append(",");
				scopesBuilder.append(scope);
			}
		}
		return scopesBuilder.toString();
	}
}
