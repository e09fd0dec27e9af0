/*
 * Static entry point that sets up the search library once and then holds its process-wide state:
 * the application context, configuration, auth adapter, restriction flags and cached service
 * lists. initialize wires the bundled client, contact and mail libraries, creates the auth adapter
 * by reflection from the configured class name, marks the SDK ready, then checks that the
 * encrypted database opens with its key and configures the preview libraries. Many public methods
 * call Validate.isSDKInitialized first and then use the stored context and adapter. Service lists
 * are built lazily from stored preferences and the database and rebuilt when empty or when the
 * widget-data flag is set. The open methods launch activities by intent, and the sync helpers rely
 * on stored timestamps, a started service or WorkManager.
 */
package com.zoho.searchsdk;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteException;
import android.os.AsyncTask;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.zoho.desk.core.ZDAuthenticationInterface;
import com.zoho.desk.core.ZDSdkInterface;
import com.zoho.graphikos.slideshow.api.ShowOAuthHelper;
import com.zoho.notebook_api_kit.UrlConstructionModel;
import com.zoho.notebook_api_kit.ZNApiConfig;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.ApplicationInfo;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.activities.ListViewActivity;
import com.zoho.searchsdk.activities.WDNativeListActivity;
import com.zoho.searchsdk.activities.cards.CardsFragment;
import com.zoho.searchsdk.activities.cards.DashboardHostActivity;
import com.zoho.searchsdk.activities.dashboard.DashboardListFragment;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.activities.search.SearchSettings;
import com.zoho.searchsdk.activities.search.SearchSettingsWithSplit;
import com.zoho.searchsdk.activities.search.SuggestionActivity;
import com.zoho.searchsdk.adapters.ServicePreviewAdapter;
import com.zoho.searchsdk.analytics.SearchSDKEventListeners;
import com.zoho.searchsdk.analytics.clientsdk.ZSClientSDKDiagnosticLogCollectorImpl;
import com.zoho.searchsdk.analytics.clientsdk.ZSClientSDKErrorListenerImpl;
import com.zoho.searchsdk.analytics.listerners.debug.ZSViewSDKDiagnosticLogCollector;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.analytics.listerners.exceptions.SearchSDKExceptionTrackers;
import com.zoho.searchsdk.auth.CurrentUserData;
import com.zoho.searchsdk.auth.MailDetailsAuthImpl;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.auth.ZOSAuthAdapter;
import com.zoho.searchsdk.auth.ZSClientAuthImpl;
import com.zoho.searchsdk.auth.ZiaAutoSuggestAuthImpl;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.config.ZohoOneSearchConfig;
import com.zoho.searchsdk.constants.WorkdriveNativeType;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.data.ZOSDBContract;
import com.zoho.searchsdk.data.ZOSDBHelper;
import com.zoho.searchsdk.data.ZOSPrefManager;
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository;
import com.zoho.searchsdk.data.model.SavedSearchObject;
import com.zoho.searchsdk.data.model.SearchHistoryObject;
import com.zoho.searchsdk.internal.Validate;
import com.zoho.searchsdk.listeners.SettingsClickListener;
import com.zoho.searchsdk.maildetails.MailDetailsSDK;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.restrictions.SearchSDKRestrictionManager;
import com.zoho.searchsdk.security.SecureKeyUtil;
import com.zoho.searchsdk.services.WidgetDataService;
import com.zoho.searchsdk.services.WidgetDataSyncWorker;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.zia.compose.ZiaActivity;
import com.zoho.searchsdk.zia.data.ZiaResultHolder;
import com.zoho.searchsdk.zia.settings.ZiaSettingsActivity;
import com.zoho.sheet.android.httpclient.IAMTokenFetchCallback;
import com.zoho.sheet.android.iam.IAMCheckAndLogoutCallBack;
import com.zoho.sheet.android.iam.IAMOAuthSDKListener;
import com.zoho.sheet.android.integration.SheetReaderFlavor;
import com.zoho.sheet.android.integration.SheetReaderHelper;
import com.zoho.sheet.android.integration.SheetReaderOffline;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;
import com.zoho.zia.search.autosuggest.model.Contact;

import app.slideshow.AuthCredentials2;
import app.slideshow.SlideshowPreviewLauncher;

import java.io.File;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import net.zetetic.database.sqlcipher.SQLiteDatabase;

import notebook.config.NotebookApiConfig;

import org.koin.core.error.KoinAppAlreadyStartedException;

import org.json.JSONException;

import exceptions.ConfigException;

import deskconfig.DomainConfig;

import searchanalytics.Analytics;

/**
 * This is the main class, must be used to initialize Search SDK. It acts as
 * the entry point of the Search SDK.
 */
public final class ZohoOneSearchSDK {
    private static final String LOG_TAG = "ZohoOneSearchSDK";
    /**
     * Cache of the services to show, in preference order, filtered to those the database reports
     * as enabled. It is null or empty until refreshEnabledServiceList fills it, and
     * getEnabledServiceList hands out only copies of it.
     */
    private static Vector<String> enabledServiceList;
    /**
     * Same kind of cache for getZiaEnabledServiceList, but ordered by getSupportedZiaServicesList
     * rather than by the stored preference order.
     */
    private static Vector<String> ziaEnabledServiceList;
    /**
     * In-memory copy of the service order read from ZOSPrefManager. Setting it to null, as
     * setServiceOrderList and clearLocalVariables do, forces the next read to go back to
     * preferences.
     */
    private static List<String> serviceOrderListFromPreference;
    /**
     * Memory cache for getWorkDriveEdition; null means not read yet, and it is reset when the
     * current user's data is wiped.
     */
    private static String workDriveEdition;
    private static boolean isOnTheFlySaveEnabled;
    private static boolean debugEnabled;
    /**
     * Source of the download, print, share, share-URL, copy and screen-capture switches. Every
     * is...Enabled getter that reads it, except isScreenCaptureEnabled, dereferences it directly,
     * so it must be set before those getters are called.
     */
    private static SearchSDKRestrictionManager searchSDKRestrictionManager;
    /**
     * Per-service id sets built by getWidgetIdValueForSearchApi. Each call replaces the entry for
     * one service and returns the whole shared map, not a copy.
     */
    private static Map<String, Set<String>> widgetIdValueForSearchApi = new HashMap<>();
    /**
     * Portal ids per cloud service, rebuilt from the database by
     * getExternalWidgetIdValueForSearchApi. Entries are put or replaced there but never removed.
     */
    private static Map<String, Set<String>> externalConnectorWidgetIdValueForSearchApi = new HashMap<>();
    private static ZSViewSDKDiagnosticLogCollector diagnosticLogCollector;
    /**
     * Services the app asked for through setApplicationSet. An empty list stands for no choice,
     * and getAppSupportedServiceList then fills it with every key in SDK_SUPPORTED_SERVICE_LIST.
     */
    private static ArrayList<String> finalSupportedServices = new ArrayList<>();
    /**
     * Services whose previews the app opens itself. An empty list means no choice has been made,
     * and getAppHandledPreviewList then uses the APP_HANDLED_PREVIEW_LIST default.
     */
    private static ArrayList<String> externalPreviewSet = new ArrayList<>();
    private static boolean isUserDetailsLoaded = false;
    private static boolean isOnTheFlyEnabled;
    private static boolean isChatHistoryEnabled;
    /**
     * Held only for other code to read through getdBPassword. Nothing in this class sets it apart
     * from setdBPassword.
     */
    private static String dBPassword;
    private static boolean isRedirectToRespectiveAppEnabled = true;
    /**
     * Keys treated as external connectors by isExternalConnector and scanned by
     * getExternalWidgetIdValueForSearchApi. The static block below also appends them to
     * SDK_SUPPORTED_SERVICE_LIST.
     */
    private static Set<String> supportedCloudServices = new HashSet<>();
    /**
     * App-level switch that is combined with the restriction manager's value. It defaults to true
     * and is overwritten from the arguments on the first initialize call.
     */
    private static boolean isScreenCaptureEnabled = true;
    private static boolean isTextCopyEnabled = true;
    private static boolean isTab = false;
    private static ZohoOneSearchConfig zohoOneSearchConfig;
    private static Context applicationContext;
    /**
     * Set once initialize has created the auth adapter. While it is true, a later initialize call
     * only runs its callback and returns.
     */
    private static boolean sdkInitialized;
    private static boolean isZiaEnabled;

    static {
        // Adds eight cloud keys. This block has to come first because the
        // SDK_SUPPORTED_SERVICE_LIST block below copies this set, and Java runs static
        // initializers in textual order.
        supportedCloudServices.add("gdrive");
        supportedCloudServices.add("box");
        supportedCloudServices.add("dropbox");
        supportedCloudServices.add("onedrive");
        supportedCloudServices.add("gmail");
        supportedCloudServices.add("o365mail");
        supportedCloudServices.add("evernote");
        supportedCloudServices.add("zendesk");
    }
    /**
     * Created by reflection in initialize from the configured class name. Every token, user,
     * domain and header lookup in this class goes through it.
     */
    private static ZOSAuthAdapter zosAuthAdapter;
    private static boolean isDashboardsEnabled;
    private static View view;
    /**
     * While true, getEnabledServiceList and getZiaEnabledServiceList rebuild their caches on every
     * call. In this class only setIsWidgetDataChanged and setServiceOrderList change it.
     */
    private static boolean isWidgetDataChanged;
    private static SearchSDKEventListeners searchSDKEventListeners;
    private static SearchSDKExceptionTrackers searchSDKExceptionTrackers;
    /**
     * Cached ZUID of the signed-in user. getCurrentUserZuid or setCurrentUser fill it, and
     * clearLocalVariables resets it to null.
     */
    private static String zuid;

    /**
     * The services listed below are supported by the SDK.
     */
    private static final ArrayList<String> SDK_SUPPORTED_SERVICE_LIST;
    private static SettingsClickListener settingsClickListener;
    /**
     * Set by setApplicationSet, whose one-argument overload stores -1. The field stays 0 if
     * setApplicationSet is never called.
     */
    private static long externalConnetorAppId;

    static {
        SDK_SUPPORTED_SERVICE_LIST = new ArrayList<>();
        SDK_SUPPORTED_SERVICE_LIST.add("people");
        SDK_SUPPORTED_SERVICE_LIST.add("personalContacts");
        SDK_SUPPORTED_SERVICE_LIST.add("mails");
        SDK_SUPPORTED_SERVICE_LIST.add("cliq");
        SDK_SUPPORTED_SERVICE_LIST.add("connect");
        SDK_SUPPORTED_SERVICE_LIST.add("crm");
        SDK_SUPPORTED_SERVICE_LIST.add("support");
        SDK_SUPPORTED_SERVICE_LIST.add("creator");
        SDK_SUPPORTED_SERVICE_LIST.add("reports");
        SDK_SUPPORTED_SERVICE_LIST.add("wiki");
        SDK_SUPPORTED_SERVICE_LIST.add("website");
        SDK_SUPPORTED_SERVICE_LIST.add("connector");
        SDK_SUPPORTED_SERVICE_LIST.add("books");
        SDK_SUPPORTED_SERVICE_LIST.add("invoice");
        SDK_SUPPORTED_SERVICE_LIST.add("campaigns");
        SDK_SUPPORTED_SERVICE_LIST.add("workdrive");
        SDK_SUPPORTED_SERVICE_LIST.add("notebook");
        SDK_SUPPORTED_SERVICE_LIST.add("calendar");
        SDK_SUPPORTED_SERVICE_LIST.add("bigin");
        SDK_SUPPORTED_SERVICE_LIST.add("projects");
        SDK_SUPPORTED_SERVICE_LIST.add("inventory");
        SDK_SUPPORTED_SERVICE_LIST.add("orgContacts");
        // The result is the 22 keys above followed by the 8 cloud keys. Because these come from a
        // HashSet, the cloud keys have no fixed order in the list.
        SDK_SUPPORTED_SERVICE_LIST.addAll(supportedCloudServices);
    }

    /**
     * The services listed below are handled by the app itself when previews are
     * opened.
     */
    private static final ArrayList<String> APP_HANDLED_PREVIEW_LIST;

    static {
        APP_HANDLED_PREVIEW_LIST = new ArrayList<>();
        // This is the only key accepted by setServicePreviewSet, because that method checks its
        // input for containment in this list.
        APP_HANDLED_PREVIEW_LIST.add("cliq");
    }

    /**
     * The services listed below are Calendar Supported.
     */
    public static final Set<String> CALENDAR_SUPPORTED_SERVICES = new HashSet<>();

    static {
        // Only ids in this set survive the filter in getWidgetIdValueForSearchApi.
        CALENDAR_SUPPORTED_SERVICES.add("4");
        CALENDAR_SUPPORTED_SERVICES.add("9");
    }


    /**
     * Private, so the class is used only through its static members.
     */
    private ZohoOneSearchSDK() {
    }

    /**
     * Unlike getApplicationContext, this does not validate initialization, so library callbacks
     * can reach the context without that check.
     */
    static Context getContext() {
        return applicationContext;
    }

    static ZOSAuthAdapter getAuthAdapter() {
        return zosAuthAdapter;
    }

    /**
     * @return A boolean value indicating whether or not the user should be able
     * to open the app its using search sdk
     */
    public static boolean canOpenParentApp() {
        // Reads a boolean resource, so the answer is fixed for each build and resource
        // configuration. applicationContext must already be set, because this method does not call
        // Validate.
        return applicationContext.getResources().getBoolean(R.bool.searchsdk_can_open_parent_app);
    }

    /**
     * Asks the auth adapter to verify the auth token and log out if needed.
     */
    public static void checkAndLogout() {
        // After validation, the auth adapter receives the stored application context and decides
        // for itself whether to log out.
        Validate.isSDKInitialized();
        zosAuthAdapter.checkAndLogOut(applicationContext);
    }

    /**
     * Method to check if any sync is required and call {@link WidgetDataService} if the need
     * arises.
     */
    public static void checkAndSyncWidgetData() {
        // Returns early while a sync is marked in progress for this user, so a second
        // WidgetDataService start is not issued. forceWidgetDataSync clears that mark.
        ZOSPrefManager zosPrefManager = new ZOSPrefManager(getApplicationContext());
        if (zosPrefManager.getWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid()))
            return;
        // A stored value of -1 is what the check below treats as never synced.
        long lastSyncTime = zosPrefManager.getLastWidgetSyncTime(ZohoOneSearchSDK.getCurrentUserZuid());
        long timeElapsedSinceLastSync = System.currentTimeMillis() - lastSyncTime;
        // Starts the service when there has been no sync yet, when a forced sync is pending, or
        // when the elapsed milliseconds reach the delay string resource parsed as a long. Example:
        // a last sync 3,000 ms ago with a delay of 5,000 and no force flag skips the start; at
        // 5,000 ms it starts. The resource must parse as a number, or Long.parseLong throws
        // NumberFormatException.
        if (lastSyncTime == -1 || zosPrefManager.getForceSyncStatus(ZohoOneSearchSDK.getCurrentUserZuid()) || timeElapsedSinceLastSync >= Long.parseLong(applicationContext.getString(R.string.searchsdk_widget_sync_delay))) {
            Intent widgetDataSyncService = new Intent(ZohoOneSearchSDK.getApplicationContext(), WidgetDataService.class);
            // The service reads this key: mode 0 marks a first sync after -1, and mode 1 marks
            // every later one.
            if (lastSyncTime == -1) {
                widgetDataSyncService.putExtra("widget_data_sync_mode", 0);
            } else {
                widgetDataSyncService.putExtra("widget_data_sync_mode", 1);
            }
            // The zuid is sent as a long, so it must be a numeric string. When there is no
            // signed-in user, the extra is left out.
            if (getCurrentUserZuid() != null) {
                widgetDataSyncService.putExtra("zuid", Long.parseLong(getCurrentUserZuid()));
            }
            ZohoOneSearchSDK.getApplicationContext().startService(widgetDataSyncService);
        }
    }

    private static void checkDBStatus() {
        String dbKey = SecureKeyUtil.getEncryptedDBPassword();
        File oldDBFile = ZohoOneSearchSDK.getApplicationContext().getDatabasePath("ZohoSearchSDK.db");
        File encryptedDBFile = new File(ZohoOneSearchSDK.getApplicationContext().getDatabasePath("ZohoSearchSDK.db").getPath());
        try {
            // Only an existing file is checked. The helper is created, then the database is opened
            // with the key and closed again, so a file that the key cannot open raises
            // SQLiteException.
            if (encryptedDBFile.exists()) {
                ZOSDBHelper.getInstance(applicationContext);
                SQLiteDatabase database = SQLiteDatabase.openDatabase(oldDBFile.getPath(), dbKey, null, 0, null);
                database.close();
            }
        } catch (SQLiteException e) {
            // Recovery path: the unreadable file is deleted, the stored database preferences are
            // cleared, and the helper and an empty database are created again with the same key.
            // Any data in the old file is lost.
            if (encryptedDBFile.exists()) {
                encryptedDBFile.delete();
            }
            new ZOSPrefManager().clearDBPreferences();
            ZOSDBHelper.getInstance(applicationContext).getWritableDatabase();
            SQLiteDatabase database = SQLiteDatabase.openOrCreateDatabase(oldDBFile.getPath(), dbKey, null, null);
            database.close();
        }
    }

    public static void clearCache() {
        try {
            // clearDir removes the cache directory itself as well as its contents. Any exception
            // is swallowed, and a partial delete is not reported.
            clearDir(applicationContext.getCacheDir());
        } catch (Exception ignored) {
        }
    }

    public static void clearCacheFolder() {
        // CacheDirectoryClearTask runs on a background thread and removes the cache only when it
        // holds a connector entry.
        new CacheDirectoryClearTask().execute();
    }

    private static void clearContactsFromFSTTable() {
        // The delete has no selection, so rows for every user are removed, not only those of the
        // current one.
        ZOSDBHelper.getInstance(ZohoOneSearchSDK.getApplicationContext()).getWritableDatabase().delete("contacts_search", null, null);
    }

    /**
     * replaceAllPrefs true clears every user preference, and false clears only the data-sync
     * status. Returns true when at least one account row for the current user was deleted.
     */
    public static boolean clearCurrentUserSearchSDKData(boolean replaceAllPrefs) {
        // WorkManager jobs are cancelled before any data is removed.
        stopAllBackgroundTasks();
        String selection = "zuid = ?";
        // The zuid comes from the auth adapter here, before clearLocalVariables resets the cached
        // zuid further down.
        String[] selectionArgs = {getCurrentUser().getZuid()};
        clearContactsFromFSTTable();
        int count = applicationContext.getContentResolver().delete(ZOSDBContract.UserAccountsTable.CONTENT_URI, selection, selectionArgs);
        // Deleted with no selection, so every row in WorkDriveFoldersTable goes.
        applicationContext.getContentResolver().delete(ZOSDBContract.WorkDriveFoldersTable.CONTENT_URI, null, null);
        ZOSPrefManager zosPrefManager = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        if(replaceAllPrefs){
            zosPrefManager.clearAllUserPreferences();
        } else {
            zosPrefManager.clearDataSyncStatus();
        }
        // Must run before clearLocalVariables. Here getCurrentUserZuid still returns the cached
        // zuid; afterwards it would look in preferences or the auth adapter again.
        ZiaContactAutoSuggestSDK.clearContacts(getCurrentUserZuid());
        // Next the in-memory caches and the cache directory are dropped, then the repositories and
        // holders that keep service data, dashboards, cards and ZiaResultHolder results.
        clearLocalVariables();
        clearCache();
        ServiceDataRepository.INSTANCE.clearCachedData();
        CardsAndDashboardsDataRepository.clearDashboardList();
        CardsAndDashboardsDataRepository.clearCards();
        ZiaResultHolder.getInstance().clear();
        return count > 0;
    }

    /**
     * Recursive depth-first delete that also removes dir itself. It returns false at the first
     * entry that cannot be deleted and leaves the remaining siblings in place. It also returns
     * false for null and for a path that is neither a file nor a directory.
     */
    public static boolean clearDir(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (String child : children) {
                boolean success = clearDir(new File(dir, child));
                if (!success) {
                    return false;
                }
            }
            // The directory is now empty so delete it
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }

    public static void clearEnabledAndPreferenceServiceList() {
        // Empties both caches in place but keeps the objects, so getEnabledServiceList rebuilds on
        // its next call because the list is empty.
        if (enabledServiceList != null) {
            enabledServiceList.clear();
        }
        if (serviceOrderListFromPreference != null) {
            serviceOrderListFromPreference.clear();
        }
    }

    /**
     * This method will clear all the search history
     */
    public static void clearHistory() {
        Validate.isSDKInitialized();
        // The delete has no selection, so the whole history table is emptied, not only the current
        // user's entries.
        applicationContext.getContentResolver().delete(ZOSDBContract.SearchHistoryTable.CONTENT_URI, null, null);
    }

    private static void clearLocalVariables() {
        // Resets only in-memory state. The getters fill the nulled fields again lazily the next
        // time they are used.
        zuid = null;
        serviceOrderListFromPreference = null;
        enabledServiceList = null;
        workDriveEdition = null;
        widgetIdValueForSearchApi.clear();
        SearchResultsHolder.getInstance().clear();
        SearchFiltersHolder.getInstance().clear();
    }

    public static void clearServiceList() {
        if (enabledServiceList != null) {
            enabledServiceList.clear();
        }
    }

    public static void clearZiaData() {
        ZiaResultHolder.getInstance().clear();
    }

    /**
     * Reads the current user from the auth adapter and stores its ZUID.
     */
    public static void currentUserChanged() {
        // getCurrentUser asks the auth adapter, and setCurrentUser ignores a null result, so when
        // no one is signed in the old cached zuid stays.
        setCurrentUser(getCurrentUser());
    }

    public static void doPeriodicContactSync() {
        final ZOSPrefManager zosPrefManager1 = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        long lastSyncTime = zosPrefManager1.getLastContactSyncTime();
        long currentTime = System.currentTimeMillis();
        // Syncs when there has been no sync yet (-1) or when the elapsed milliseconds reach the
        // configured contact sync delay. Only onSyncCompleted stores a new time, so after a failed
        // sync the old time stays and the next call tries again.
        if (lastSyncTime == -1 || currentTime - lastSyncTime >= zohoOneSearchConfig.getDataSyncConfig().getContactSyncDelay()) {
            ZiaContactAutoSuggestSDK.startContactSync(new ContactSyncListener() {
                @Override
                public void onSyncInitiated() {

                }

                @Override
                public void onSyncCompleted() {
                    zosPrefManager1.setLastContactSyncTime(System.currentTimeMillis());
                }

                @Override
                public void onSyncFailed() {

                }
            }, getCurrentUserZuid());
        }
    }

    private static boolean doesDatabaseExist(Context context, String dbName) {
        File dbFile = context.getDatabasePath(dbName);
        return dbFile.exists();
    }

    public static void forceWidgetDataSync() {
        // Clears the in-progress mark and sets the force flag, so the next checkAndSyncWidgetData
        // call starts a sync whatever the elapsed time. This method does not start one itself.
        Validate.isSDKInitialized();
        ZOSPrefManager zosPrefManager1 = new ZOSPrefManager(ZohoOneSearchSDK.getApplicationContext());
        zosPrefManager1.setWidgetDataInProgress(ZohoOneSearchSDK.getCurrentUserZuid(), false);
        zosPrefManager1.setForceSyncOnUpdateStatus(ZohoOneSearchSDK.getCurrentUserZuid(), true);
    }

    public static List<String> getAppHandledPreviewList() {
        // Falls back lazily to the default list. The stored list is returned rather than a copy,
        // so changes a caller makes show up in later calls.
        if (externalPreviewSet.isEmpty()) {
            externalPreviewSet = new ArrayList<String>(APP_HANDLED_PREVIEW_LIST);
        }
        return externalPreviewSet;
    }

    public static int getAppLogoResourceId() {
        return zohoOneSearchConfig.getApplicationInfo().getAppLogoResourceID();
    }

    public static String getAppPackageName() {
        Validate.isSDKInitialized();
        return zohoOneSearchConfig.getApplicationInfo().getAppPackage();
    }

    /**
     * If app hasn't expressed an interest in any particular service, then all
     * the app-supported services will be included.
     *
     * @return The list of all the supported services.
     */
    public static List<String> getAppSupportedServiceList() {
        // An empty list, whether never set or set from an empty LinkedHashSet, is replaced by a
        // copy of every SDK-supported service. As with getAppHandledPreviewList, the stored list
        // itself is returned.
        if (finalSupportedServices.isEmpty()) {
            finalSupportedServices = new ArrayList<String>(SDK_SUPPORTED_SERVICE_LIST);
        }
        return finalSupportedServices;
    }

    public static Context getApplicationContext() {
        // This is the validated accessor, so calling it before initialize fails through Validate,
        // unlike getContext.
        Validate.isSDKInitialized();
        return applicationContext;
    }

    public static String getApplicationName() {
        // Does no validation; zohoOneSearchConfig must already be set by initialize or
        // setZohoOneSearchConfig. The same holds for getApplicationVersion and
        // getAppLogoResourceId.
        return zohoOneSearchConfig.getApplicationInfo().getAppName();
    }

    public static String getApplicationVersion() {
        return zohoOneSearchConfig.getApplicationInfo().getAppVersion();
    }

    public static Set<String> getCalendarSupportedServices() {
        return CALENDAR_SUPPORTED_SERVICES;
    }

    public static Fragment getCardsFragment() {
        Validate.isSDKInitialized();
        return new CardsFragment();
    }

    public static CurrentUserData getCurrentUser() {
        Validate.isSDKInitialized();
        return zosAuthAdapter.getCurrentUser(applicationContext);
    }

    /**
     * Use this method to get the current user zuid. It will return null if there is
     * no user signed in.
     *
     * @return The users ZUID or null if there is no user currently signed in
     */
    public static String getCurrentUserZuid() {
        // Three-step lookup: the cached field, then preferences (cached in the field when found),
        // then the auth adapter. The last step writes the zuid to preferences but not to the
        // field, so the next call finds it in preferences. Returns null when none of the three has
        // it.
        if (zuid != null) {
            return zuid;
        } else {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager();
            zuid = zosPrefManager.getCurrentUserZuid();
            if (zuid != null) {
                return zuid;
            } else {
                // getCurrentUser runs Validate, so reaching this step before initialize fails
                // there.
                CurrentUserData currentUser = getCurrentUser();
                if (currentUser != null && currentUser.getZuid() != null) {
                    zosPrefManager.setCurrentUserZuid(currentUser.getZuid());
                    return currentUser.getZuid();
                }
            }
        }
        return null;
    }

    public static boolean getDashboardsEnabled() {
        return isDashboardsEnabled;
    }

    public static Fragment getDashboardsFragment() {
        Validate.isSDKInitialized();
        return new DashboardListFragment();
    }

    public static ZSViewSDKDiagnosticLogCollector getDiagnosticLogCollector() {
        return diagnosticLogCollector;
    }

    /**
     * Method to get the list of services that are enabled and should be shown by the app.
     *
     * @return
     */
    public static List<String> getEnabledServiceList() {
        // Rebuilds when the cache is missing, empty or flagged as changed.
        // refreshEnabledServiceList empties a list that holds only all, so that case is rebuilt on
        // every call.
        if (enabledServiceList == null || enabledServiceList.isEmpty() || isWidgetDataChanged) {
            refreshEnabledServiceList();
        }
        // Callers receive a copy, so changes they make do not reach the cache.
        return new ArrayList<String>(enabledServiceList);
    }

    public static long getExternalConnetorAppId() {
        return externalConnetorAppId;
    }

    public static Map<String, Set<String>> getExternalWidgetIdValueForSearchApi() {
        // For each cloud key, reads its portals from the database and stores their ids when there
        // are any. Example: if gdrive has portals with ids a and b and box has none, gdrive maps
        // to {a, b} and any earlier box entry is kept as it was.
        List<String> cloudSupServiceList = new ArrayList<String>(supportedCloudServices);

        for (int i = 0; i < cloudSupServiceList.size(); i++) {
            List<ParentFilterObject> parentFilterObject = DBQueryUtil.getPortalsList(cloudSupServiceList.get(i));
            Set<String> portalidsSet = new HashSet<>(FilterUtil.getIdsOfPortals(parentFilterObject));
            if (!portalidsSet.isEmpty()) {
                externalConnectorWidgetIdValueForSearchApi.put(cloudSupServiceList.get(i), portalidsSet);
            }
        }
        return externalConnectorWidgetIdValueForSearchApi;
    }

    public static String getFlavor() {
        return applicationContext.getString(R.string.searchsdk_flavor);
    }

    public static List<SearchHistoryObject> getRecentSearches(int limit) {
        Validate.isSDKInitialized();
        List<SearchHistoryObject> searchHistoryObject = new ArrayList<>();
        // Delegates to DBQueryUtil with an empty text and the caller's limit; the list created
        // above is discarded.
        searchHistoryObject = DBQueryUtil.getHistorySuggestionList("", limit);
        return searchHistoryObject;
    }

    /**
     * This method will return the additional request headers
     *
     * @return the additional request headers provided by the auth adapter
     */
    public static Map<String, String> getRequestHeaders() {
        Validate.isSDKInitialized();
        // The adapter supplies the headers. initialiseDeskPreviewSDK and initializeShowSDK cast
        // the result to HashMap, so the adapter must return that type for them.
        return zosAuthAdapter.getAdditionalRequestHeaders();
    }

    public static List<SavedSearchObject> getSavedSearches(int limit) {
        Validate.isSDKInitialized();
        // Keeps saved searches whose service is in the enabled list and stops once limit of them
        // have been kept. Example: with limit 2, saved searches for mails, crm and mails, and only
        // mails enabled, the two mails entries are returned. getEnabledServiceList is called again
        // for each item, so while the changed flag is set the list is rebuilt each time.
        List<SavedSearchObject> getSavedSearch = DBQueryUtil.getSavedSearch();
        List<SavedSearchObject> removeUnsupportedSavedSearch = new ArrayList<>();
        int count = 0;
        Iterator<SavedSearchObject> iterator = getSavedSearch.iterator();

        while (iterator.hasNext()) {
            SavedSearchObject savedSearch = iterator.next();
            if (getEnabledServiceList().contains(savedSearch.getService())) {
                removeUnsupportedSavedSearch.add(savedSearch);
                ++count;
            }

            if (count >= limit) {
                return removeUnsupportedSavedSearch;
            }
        }
        return removeUnsupportedSavedSearch;
    }

    public static SearchSDKEventListeners getSearchSDKEventListeners() {
        return searchSDKEventListeners;
    }

    public static SearchSDKExceptionTrackers getSearchSDKExceptionTrackers() {
        return searchSDKExceptionTrackers;
    }

    public static SearchSDKRestrictionManager getSearchSDKRestrictionManager() {
        return searchSDKRestrictionManager;
    }

    public static List<String> getServiceOrderListFromPreference() {
        // Preferences are read when the cache is null or empty, so an empty stored order is read
        // again on every call. Both branches return a copy.
        if (serviceOrderListFromPreference == null || serviceOrderListFromPreference.isEmpty()) {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager();
            serviceOrderListFromPreference = zosPrefManager.getServiceOrder();
            return new ArrayList<>(serviceOrderListFromPreference);
        } else {
            return new ArrayList<>(serviceOrderListFromPreference);
        }
    }

    public static SettingsClickListener getSettingsClickListener() {
        return settingsClickListener;
    }

    public static Set<String> getSupportedCloudServices() {
        return supportedCloudServices;
    }

    public static List<String> getSupportedZiaServicesList() {
        // Builds a new list on each call. all comes first, and the order here sets the order of
        // getZiaEnabledServiceList.
        List<String> listOfSupportedServices = new ArrayList<>();
        listOfSupportedServices.add("all");
        listOfSupportedServices.add("cliq");
        listOfSupportedServices.add("people");
        listOfSupportedServices.add("mails");
        listOfSupportedServices.add("support");
        listOfSupportedServices.add("workdrive");
        listOfSupportedServices.add("notebook");
        listOfSupportedServices.add("crm");
        listOfSupportedServices.add("bigin");
        listOfSupportedServices.add("projects");
        listOfSupportedServices.add("connect");
        listOfSupportedServices.add("reports");
        listOfSupportedServices.add("website");
        listOfSupportedServices.add("connector");
        return listOfSupportedServices;
    }

    public static void getTokenWithCallback(TokenFetchCallback tokenFetchCallback) {
        Validate.isSDKInitialized();
        // The adapter receives the stored application context and reports back through the
        // callback. initialiseSheetSDK also fetches its tokens through this method.
        zosAuthAdapter.getTokenWithCallback(applicationContext, tokenFetchCallback);
    }

    public static String getTransformedURl(String url) {
        Validate.isSDKInitialized();
        return zosAuthAdapter.getTransformedURl(applicationContext, url);
    }

    public static String getUserBaseDomain() {
        Validate.isSDKInitialized();
        return zosAuthAdapter.getUserBaseDomain(applicationContext);
    }

    public static String getUserLocation() {
        Validate.isSDKInitialized();
        return zosAuthAdapter.getUserLocation(applicationContext);
    }

    public static View getView() {
        return view;
    }

    /**
     * Returns the Services ID's per Filter
     *
     * @param portalFilterObjectArrayList List of filters of service
     * @param service Service Name
     * @return
     */
    public static Map<String, Set<String>> getWidgetIdValueForSearchApi(List<ParentFilterObject> portalFilterObjectArrayList, String service) {
        // Keeps only the portal ids found in CALENDAR_SUPPORTED_SERVICES, stores the filtered set
        // under service and returns the shared map. Example: ids {4, 7, 9} become {4, 9}.
        Set<String> portalidsSet = new HashSet<>(FilterUtil.getIdsOfPortals(portalFilterObjectArrayList));
        // Removal goes through the iterator, because removing from the HashSet directly while
        // looping over it throws ConcurrentModificationException.
        for (Iterator<String> iter = portalidsSet.iterator(); iter.hasNext(); ) {
            String id = iter.next();
            if (!CALENDAR_SUPPORTED_SERVICES.contains(id))
                iter.remove();
        }
        widgetIdValueForSearchApi.put(service, portalidsSet);
        return widgetIdValueForSearchApi;
    }

    public static String getWorkDriveEdition() {
        // Checks memory first, then preferences. A value that fails DataUtil.isValid returns null
        // and is not cached, so preferences are read again on the next call.
        if (workDriveEdition != null) {
            return workDriveEdition;
        }

        ZOSPrefManager zosPrefManager = new ZOSPrefManager();
        String edition = zosPrefManager.getWorkDriveEdition();
        if (DataUtil.isValid(edition)) {
            setWorkDriveEdition(edition);
            return workDriveEdition;
        }
        return null;
    }

    public static List<String> getZiaEnabledServiceList() {
        // Same rebuild rule as getEnabledServiceList, applied to ziaEnabledServiceList.
        if (ziaEnabledServiceList == null || ziaEnabledServiceList.isEmpty() || isWidgetDataChanged) {
            refreshNLPEnabledServiceList();
        }
        return new ArrayList<String>(ZohoOneSearchSDK.ziaEnabledServiceList);
    }

    public static ZohoOneSearchConfig getZohoOneSearchConfig() {
        return zohoOneSearchConfig;
    }

    public static String getdBPassword() {
        return dBPassword;
    }

    private static void initialiseDeskPreviewSDK(){
        // Registers an authentication interface with DomainConfig. The token is supplied only
        // through the asynchronous overload; the synchronous one returns null.
        DomainConfig.Companion.getInstance().init(new ZDAuthenticationInterface() {
            @Override
            public String getAuthToken() {
                return null;
            }

            @Override
            public void getAuthToken(final ZDSdkInterface zdSdkInterface) {
                // On success the token is set on the library's interface. On a fetch error nothing
                // is passed to it.
                getAuthAdapter().getTokenWithCallback(getContext(), new TokenFetchCallback() {
                    @Override
                    public void onTokenFetchError() {

                    }

                    @Override
                    public void onTokenFetched(final String token, Long timeRemaining) {
                        zdSdkInterface.setOAuthToken(token);
                    }
                });
            }

            @Nullable
            @Override
            public HashMap<String, String> getDeviceIDMDMHeader() {
                // The cast needs the adapter to return a HashMap; any other Map type throws
                // ClassCastException here.
                HashMap<String, String> headers = (HashMap<String, String>)getAuthAdapter().getAdditionalRequestHeaders();
                return headers;
            }
        },applicationContext);
    }

    private static void initialiseNBSDK() throws ConfigException {
        try {
        // Gives NotebookApiConfig a URL model built from the user's base domain and location, a
        // fixed platform name, a base URL ending in a slash, and a token provider backed by the
        // auth adapter.
        NotebookApiConfig.Companion.setConfig(new ZNApiConfig() {

            @Nullable
            @Override
            public UrlConstructionModel urlConstruction() {
                return new UrlConstructionModel(ZohoOneSearchSDK.getUserBaseDomain(), false, ZohoOneSearchSDK.getUserLocation(), "PRODUCTION", "debug");
            }

            @NonNull
            public String getPlatform() {
                return "ZiaSearch";
            }

            /** The notes server is the search settings' notebook server. */
            @Override
            public String getBaseUrl() {
                return URLGenerators.getNoteBookServerURL() + "/";
            }

            @Nullable
            @Override
            public Object getOauthToken(@NonNull Continuation<? super String> continuation) {
                // This is the Java form of a Kotlin suspend function, so the Continuation is
                // handed on to NotebookSdkHelper together with the adapter and context.
                return NotebookSdkHelper.INSTANCE.fetchOauthToken(ZohoOneSearchSDK.getAuthAdapter(), ZohoOneSearchSDK.getApplicationContext(), continuation);
            }

        });
        } catch (KoinAppAlreadyStartedException e) {
            // The notes kit keeps the configuration it was first given.
        }
    }

    public static void initialiseSheetSDK() {
        // The cast to Application depends on initialize having stored getApplicationContext(),
        // which on Android is the Application object. Another context stored through
        // setApplicationContext would throw ClassCastException here.
        SheetReaderOffline.INSTANCE.init((Application) applicationContext, new SheetReaderHelper() {
            @NonNull
            @Override
            public String applicationId() {
                return ZohoOneSearchSDK.getAppPackageName();
            }

            @Override
            public String baseHost() {
                return ZohoOneSearchSDK.getContext().getString(R.string.searchsdk_base_domain);
            }

            @NonNull
            @Override
            public IAMOAuthSDKListener regOAuthHelper() {
                // Every callback is answered by this class's own static methods, so
                // SheetReaderOffline sees the same user, token, headers, domain and location as
                // the rest of the SDK. The userId arguments are not used.
                return new IAMOAuthSDKListener() {
                    @Override
                    public void checkAndLogout(@NonNull String s, @NonNull IAMCheckAndLogoutCallBack iamCheckAndLogoutCallBack) {
                        // The library's callback object is not invoked; the auth adapter decides
                        // about logout.
                        ZohoOneSearchSDK.checkAndLogout();
                    }

                    @NonNull
                    @Override
                    public Map<String, String> getDeviceIDMDMHeader() {
                        return ZohoOneSearchSDK.getRequestHeaders();
                    }

                    @Override
                    public void getToken(@Nullable String userId, @NonNull IAMTokenFetchCallback iamTokenFetchCallback) {
                        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
                            @Override
                            public void onTokenFetchError() {

                            }

                            @Override
                            public void onTokenFetched(String token, Long aLong) {
                                // Only a successful fetch reaches the library. On an error its
                                // callback is never called.
                                iamTokenFetchCallback.onTokenFetchComplete(token, aLong);
                            }
                        });
                    }

                    @Nullable
                    @Override
                    public String currentUserBaseDomain() {
                        return ZohoOneSearchSDK.getUserBaseDomain();
                    }

                    @Nullable
                    @Override
                    public String currentUserDisplayName() {
                        return ZohoOneSearchSDK.getCurrentUser().getDisplayName();
                    }

                    @Override
                    public boolean isUserSignedIn(@Nullable String userId) {
                        return ZohoOneSearchSDK.isUserSignedIn();
                    }

                    @Nullable
                    @Override
                    public String transformURL(@Nullable String userId, @NonNull String url) {
                        return ZohoOneSearchSDK.getTransformedURl(url);
                    }

                    @Nullable
                    @Override
                    public String currentUserLocation() {
                        return ZohoOneSearchSDK.getUserLocation();
                    }

                    @Nullable
                    @Override
                    public String getCurrentUserZuid() {
                        return ZohoOneSearchSDK.getCurrentUserZuid();
                    }

                    @Override
                    public void getWMSToken(@Nullable String userId, @NonNull IAMTokenFetchCallback iamTokenFetchCallback) {
                        // WMS tokens come from the same OAuth token path as getToken.
                        getToken(userId, iamTokenFetchCallback);
                    }
                };
            }

            @NonNull
            @Override
            public SheetReaderFlavor regProductSetup() {
                // The nic flavor string selects SheetReaderFlavor.NIC, and any other flavor
                // selects the other product setup.
                if (ZohoOneSearchSDK.getFlavor().equals("nic"))
                    return SheetReaderFlavor.NIC;
                else return SheetReaderFlavor.ZOHO;
            }
        });
    }

    private static void initialiseWDShareSDK() {
        // Passes the auth adapter to ZohoWorkdriveSDKHelper, so this must run after initialize has
        // created the adapter.
        ZohoWorkdriveSDKHelper zohoWorkdriveSDKHelper = new ZohoWorkdriveSDKHelper();
        zohoWorkdriveSDKHelper.initWorkdrievSDK(zosAuthAdapter);
    }

    /**
     * This method will initialize Search SDK.
     *
     * @param applicationContext  The application context
     * @param zohoOneSearchConfig config for zoho one search sdk. Refer {@link ZohoOneSearchConfig}
     * @throws ConfigException
     */
    public static synchronized void initialize(@NonNull Context applicationContext, @NonNull ZohoOneSearchConfig zohoOneSearchConfig)
            throws ConfigException {
        // Defaults: no callback, debug off, and both screen capture and text copy allowed.
        initialize(applicationContext, zohoOneSearchConfig, null, false, true, true);
    }

    private static void initializeShowSDK() {
        // Sets up SlideshowPreviewLauncher with the show server URL, a token provider, the library
        // toolbar theme, and whether the flavor is nic. openSearchActivity runs this again before
        // each launch.
        SlideshowPreviewLauncher.Companion.initialize(applicationContext, URLGenerators.getShowServerURL(), new ShowOAuthHelper() {
            @Override
            public void getOAuthToken(@NonNull final Function1<? super AuthCredentials2, Unit> function1) {
                getAuthAdapter().getTokenWithCallback(getContext(), new TokenFetchCallback() {
                    @Override
                    public void onTokenFetchError() {

                    }

                    @Override
                    public void onTokenFetched(String authToken, Long timeRemaining) {
                        // Each token is wrapped in AuthCredentials2 with the scheme prefix shown
                        // in the string and the adapter's extra headers, which must be a HashMap
                        // for the cast to succeed.
                        function1.invoke(new AuthCredentials2("Zoho-oauthtoken " + authToken, (HashMap<String, String>) getRequestHeaders()));
                    }
                });
            }
        }, R.style.searchsdk_toolbar_theme_for_libraries, getFlavor().equals("nic"));

    }

    public static boolean isDebugEnabled() {
        return debugEnabled;
    }

    public static boolean isDownloadEnabled() {
        // Needs setSearchSDKRestrictionManager to have run, since the manager is used without a
        // null check. isPrintEnabled, isShareEnabled and isShareURLEnabled behave the same way.
        return getSearchSDKRestrictionManager().isDownloadEnabled();
    }

    public static Boolean isExternalConnector(String serviceName) {
        return supportedCloudServices.contains(serviceName);
    }

    public static boolean isIsWidgetDataChanged() {
        return isWidgetDataChanged;
    }

    public static boolean isOnTheFLyEnabled() {
        return isOnTheFlyEnabled;
    }

    public static boolean isOnTheFlySaveEnabled() {
        return isOnTheFlySaveEnabled;
    }

    public static boolean isPrintEnabled() {
        return getSearchSDKRestrictionManager().isPrintEnabled();
    }

    public static boolean isRedirectToRespectiveAppEnabled() {
        return isRedirectToRespectiveAppEnabled;
    }

    public static boolean isScreenCaptureEnabled() {
        if (getSearchSDKRestrictionManager() != null) {
            // Capture is allowed only when both the manager and the app flag allow it; for
            // example, manager true and app false gives false. With no manager, a non-fatal error
            // is logged and the app flag alone decides.
            return getSearchSDKRestrictionManager().isScreenCaptureEnabled() && isScreenCaptureEnabled;
        } else {
            ExceptionLogger.logNonFatalException("SearchSDK Restriction Manager is null");
        }
        return isScreenCaptureEnabled;
    }

    public static boolean isSdkInitialized() {
        return sdkInitialized;
    }

    public static boolean isShareEnabled() {
        return getSearchSDKRestrictionManager().isShareEnabled();
    }

    public static boolean isShareURLEnabled() {
        return getSearchSDKRestrictionManager().isShareURLEnabled();
    }

    /**
     * Checking the UI type(tab/phone)
     *
     * @return
     */
    public static boolean isTab() {
        // Reads the view-type string resource on every call instead of the isTab field set in
        // initialize; both come from the same resource.
        return applicationContext.getString(R.string.searchsdk_view_type).equals("multipane_view");
    }

    public static boolean isTextCopyEnabled() {
        // Copy is allowed only when both the manager and the app flag allow it. The manager must
        // already be set.
        return getSearchSDKRestrictionManager().isTextCopyEnabled() && isTextCopyEnabled;
    }

    /**
     * Checks whether there is a user currently signed in.
     *
     * @return true if a user is currently signed in
     */
    public static boolean isUserSignedIn() {
        Validate.isSDKInitialized();
        return zosAuthAdapter.isUserSignedIn(applicationContext);
    }

    public static boolean isZiaEnabled() {
        return isZiaEnabled;
    }

    /**
     * Start the app settings activity
     */
    public static void openAppSettingsActivity(Context context) {
        Validate.isSDKInitialized();
        Intent intent;
        // Phones get SearchSettings and tablets get SearchSettingsWithSplit, and both open on the
        // app_settings fragment. The caller's context starts the activity, so no new-task flag is
        // added.
        if (!ZohoOneSearchSDK.isTab()) {
            intent = new Intent(applicationContext, SearchSettings.class);
        } else {
            intent = new Intent(applicationContext, SearchSettingsWithSplit.class);
        }
        intent.putExtra("settings_fragment", "app_settings");
        context.startActivity(intent);
    }

    /**
     * This method will open Cards activity
     */
    public static void openCardsActivity() {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, DashboardHostActivity.class);
        intent.putExtra("fragment_name", "cards");
        // The activity is started from the application context, which Android allows only with
        // FLAG_ACTIVITY_NEW_TASK. The same holds for every other launcher here that uses
        // applicationContext.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * This method will open Dashboard activity
     */
    public static void openDashboardsActivity() {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, DashboardHostActivity.class);
        intent.putExtra("fragment_name", "dashboards");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * This launches a specific service.
     *
     * @param serviceToOpen name of the service to opened.
     */
    public static void openListPage(String serviceToOpen) {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, ListViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("service_name", serviceToOpen);
        applicationContext.startActivity(intent);
    }

    /**
     * This method will open OTF dashboard activity
     *
     * @param context
     * @param otfMailId email address for On the fly dashboard
     */
    public static void openOTFDashboardActivity(Context context, String otfMailId) {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, DashboardHostActivity.class);
        intent.putExtra("fragment_name", "on_the_fly_dashboard");
        intent.putExtra("email", otfMailId);
        // Started with the caller's context, so no new-task flag is needed.
        context.startActivity(intent);
    }


    /**
     * This method will open the search history screen
     */
    public static void openRecentSearchActivity() {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, SearchSettings.class);
        intent.putExtra("settings_fragment", "search_history");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * This method will open the saved searches screen of the search settings
     *
     * @param context the activity context
     */
    public static void openSavedSearchActivity(Context context) {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, SearchSettings.class);
        intent.putExtra("settings_fragment", "saved_search");
        // On tablets, fromHome is set to the string true, not to a boolean.
        if (isTab()) {
            intent.putExtra("fromHome", "true");
        }
        context.startActivity(intent);
    }

    public static void openSearchActivity() {
        Validate.isSDKInitialized();
        // The show server URL is transformed for the signed-in user, who may have signed in after initialize.
        initializeShowSDK();
        Intent intent = new Intent(applicationContext, SuggestionActivity.class);
        intent.putExtra("suggestion_activity", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * Opens the search results for the given query.
     *
     * @param searchQuery search text to query
     */
    public static void openSearchActivity(String searchQuery) {
        SearchQueryObject searchQueryObject = new SearchQueryObject();
        searchQueryObject.setQuery(searchQuery);
        // Uses "-1" as the mentioned-user zuid, the same value as the two-argument overload;
        // openSearchActivityWithContact sets the contact's own zuid instead.
        searchQueryObject.setMentionedUserZuid("-1");
        openSearchActivityWithQueryObject(searchQueryObject);
    }

    /**
     * Opens the search results for the given query.
     *
     * @param searchQuery    api key search text to query
     * @param serviceToQuery service api key name to query
     */
    public static void openSearchActivity(String searchQuery, String serviceToQuery) {
        SearchQueryObject searchQueryObject = new SearchQueryObject();
        searchQueryObject.setQuery(searchQuery);
        // A service name that fails DataUtil.isValid is not set on the query object.
        if (DataUtil.isValid(serviceToQuery))
            searchQueryObject.setServiceSelected(serviceToQuery);
        searchQueryObject.setMentionedUserZuid("-1");
        openSearchActivityWithQueryObject(searchQueryObject);
    }

    public static void openSearchActivityWithContact(Contact contactObject, String serviceSelected) {
        SearchQueryObject searchQueryObject = new SearchQueryObject();
        searchQueryObject.setQuery("");
        searchQueryObject.setMentionedUserZuid(contactObject.getZuid());
        searchQueryObject.setMentionedUserMailID(contactObject.getEmailId());
        searchQueryObject.setMentionedUserImageURL(contactObject.getImageUrl());
        searchQueryObject.setMentionedUserName(contactObject.getName());
        searchQueryObject.setServiceSelected(serviceSelected);

        openSearchActivityWithQueryObject(searchQueryObject);
    }

    public static void openSearchActivityWithHistory(SearchHistoryObject searchQueryObject) {
        openSearchActivityWithQueryObject(ZOSUtil.getQueryObject(searchQueryObject));
    }

    public static void openSearchActivityWithHistory(SearchHistoryObject searchHistoryObject,
                                                     String savedServiceSelected) {
        SearchQueryObject searchQueryObject = ZOSUtil.getQueryObject(searchHistoryObject);
        // The saved service replaces whatever service the history entry carried.
        searchQueryObject.setServiceSelected(savedServiceSelected);
        openSearchActivityWithQueryObject(searchQueryObject);
    }

    private static void openSearchActivityWithQueryObject(SearchQueryObject searchQueryObject) {
        Validate.isSDKInitialized();
        Intent intent;
        // A valid query opens SearchActivity with the whole query object as an extra. Otherwise
        // the list page opens, for the selected service when one is set.
        if (searchQueryObject.isValidQuery()) {
            intent = new Intent(applicationContext, SearchActivity.class);
            intent.putExtra("query_object", searchQueryObject);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        } else {
            intent = new Intent(applicationContext, ListViewActivity.class);
            if (searchQueryObject.getServiceSelected() != null) {
                intent.putExtra("service_name", searchQueryObject.getServiceSelected());
            }
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            applicationContext.startActivity(intent);
        }
    }

    /**
     * This method will open the search for a saved search, applying its filters
     *
     * @param searchQueryObject Search SDK saved search object
     * @see SearchQueryObject
     * @see SearchActivity
     */
    public static void openSearchActivityWithSavedSearch(SavedSearchObject searchQueryObject) {
        try {
            SearchQueryObject savedSearchQueryObject = searchQueryObject.getSearchQueryObject();
            // Filters saved as JSON are loaded into the shared filter state before launch. A saved
            // search without JSON resets its service's filters, so earlier filters do not carry
            // over. A JSONException is swallowed and no screen opens.
            if (searchQueryObject.getQueryJson() != null) {
                FilterUtil.setFiltersUsingSavedSearch(searchQueryObject);
            } else {
                SearchFiltersHolder.getInstance().resetFilter(searchQueryObject.getService());
            }
            openSearchActivityWithQueryObject(savedSearchQueryObject);
        } catch (JSONException e) {
        }
    }

    public static void openSearchSettingsActivity() {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, SearchSettings.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * This method will open Native Activity in application
     *
     * @param workdriveNativeType Values refer to {@link WorkdriveNativeType}
     */
    public static void openWDNativeActivity(WorkdriveNativeType workdriveNativeType) {
        Validate.isSDKInitialized();
        Intent intent = new Intent(applicationContext, WDNativeListActivity.class);
        // The enum is passed as its getValues() result under the native key.
        intent.putExtra("native", workdriveNativeType.getValues());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    /**
     * Start the zia activity
     *
     */
    public static void openZiaActivity(Context context) {
        Validate.isSDKInitialized();
        Intent intent;
        // Started with the caller's context, so no new-task flag is added, unlike
        // openZiaSettingsActivity below.
        intent = new Intent(applicationContext, ZiaActivity.class);
        context.startActivity(intent);
    }

    /**
     * Start the zia settings activity
     */
    public static void openZiaSettingsActivity() {
        Validate.isSDKInitialized();
        Intent intent;
        intent = new Intent(applicationContext, ZiaSettingsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        applicationContext.startActivity(intent);
    }

    public static void refreshContacts() {
        // Unlike doPeriodicContactSync, this syncs without checking the last sync time, but it
        // still records the time when the sync completes.
        ZiaContactAutoSuggestSDK.startContactSync(new ContactSyncListener() {
            @Override
            public void onSyncInitiated() {

            }

            @Override
            public void onSyncCompleted() {
                ZOSPrefManager zosPrefManager = new ZOSPrefManager();
                zosPrefManager.setLastContactSyncTime(System.currentTimeMillis());
            }

            @Override
            public void onSyncFailed() {

            }
        }, getCurrentUserZuid());
    }

    /**
     * Method to construct the service list from preference and enabled service list.
     */
    public static void refreshEnabledServiceList() {
        // Builds the list in preference order, keeping each key the database reports as enabled
        // plus the all key. Example: a preference order of [all, mails, crm] with only mails
        // enabled gives [all, mails]. If nothing is enabled, only all remains and the list is
        // emptied.
        List<String> prefServiceList = getServiceOrderListFromPreference();
        List<String> enabledApiList = DBQueryUtil.getEnabledServiceList();
        // The same Vector is reused and cleared rather than replaced.
        if (enabledServiceList == null) {
            enabledServiceList = new Vector<>();
        } else {
            enabledServiceList.clear();
        }
        for (String key : prefServiceList) {
            if (enabledApiList.contains(key) || key.equals("all")) {
                enabledServiceList.add(key);
            }
        }
        if (enabledServiceList.size() == 1 && enabledServiceList.contains("all")) {
            enabledServiceList.clear();
        }
    }

    public static void refreshNLPEnabledServiceList() {
        // Same filter as refreshEnabledServiceList, but over the fixed supported list. With mails
        // and crm enabled, the result is [all, mails, crm].
        List<String> apiList = DBQueryUtil.getEnabledServiceList();
        List<String> supportedServiceList = ZohoOneSearchSDK.getSupportedZiaServicesList();
        if (ziaEnabledServiceList == null) {
            ziaEnabledServiceList = new Vector<>();
        } else {
            ziaEnabledServiceList.clear();
        }
        for (String key : supportedServiceList) {
            if (apiList.contains(key) || key.equals("all")) {
                ziaEnabledServiceList.add(key);
            }
        }
        if (ziaEnabledServiceList.size() == 1 && ziaEnabledServiceList.contains("all")) {
            ziaEnabledServiceList.clear();
        }
    }

    public static void refreshWidgetData() {
        // Fetches a token, then enqueues WidgetDataSyncWorker with the token under the oauth key.
        // REPLACE cancels any pending or running work of the same unique name, so only the latest
        // request remains. Nothing is enqueued if the token fetch fails.
        getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetchError() {

            }

            @Override
            public void onTokenFetched(String authToken, Long timeRemaining) {
                Data.Builder builder = new Data.Builder();
                builder.putString("oauth", authToken);
                Data data = builder.build();
                OneTimeWorkRequest downloadJob = new OneTimeWorkRequest.Builder(WidgetDataSyncWorker.class)
                        .setInputData(data).addTag("Widget Data Sync").build();
                WorkManager.getInstance(getApplicationContext()).enqueueUniqueWork("Widget Data Sync", ExistingWorkPolicy.REPLACE, downloadJob);
            }
        });

    }

    public static void setApplicationContext(Context applicationContext) {
        // Stores the context exactly as given. initialiseSheetSDK later casts it to Application.
        ZohoOneSearchSDK.applicationContext = applicationContext;
    }

    public static void setApplicationSet(@NonNull LinkedHashSet<String> appDemandingServices) {
        // Stores -1 as the external connector app id.
        setApplicationSet(appDemandingServices, -1L);
    }

    public static void setApplicationSet(@NonNull LinkedHashSet<String> appDemandingServices, long externalConnetorAppId) {
        // The id is stored before the set is checked, so it stays even when the set is rejected.
        ZohoOneSearchSDK.externalConnetorAppId = externalConnetorAppId;
        Validate.notNull(appDemandingServices, "appDemandingServices");
        // Every requested key must be in SDK_SUPPORTED_SERVICE_LIST, or IllegalArgumentException
        // is thrown, and the set's order becomes the list order. An empty set passes, and
        // getAppSupportedServiceList then returns every service.
        if (SDK_SUPPORTED_SERVICE_LIST.containsAll(appDemandingServices)) {
            finalSupportedServices = new ArrayList<String>(appDemandingServices);
        } else {
            throw new IllegalArgumentException("One or more services requested by the app, may not be supported by Search SDK. ");
        }
    }

    public static void setChatHistoryEnabled(boolean isChatHistory) {
        isChatHistoryEnabled = isChatHistory;
    }

    public static void setCurrentUser(CurrentUserData currentUserData) {
        // A null user is ignored, which leaves the cached and stored zuid unchanged. Otherwise
        // both are updated.
        if (currentUserData != null) {
            ZOSPrefManager zosPrefManager = new ZOSPrefManager();
            zuid = currentUserData.getZuid();
            zosPrefManager.setCurrentUserZuid(currentUserData.getZuid());
        }
    }

    public static void setDashboardsEnabled(boolean isDashbordsSupported) {
        isDashboardsEnabled = isDashbordsSupported;
    }

    public static void setDebugEnabled(boolean debugEnabled) {
        ZohoOneSearchSDK.debugEnabled = debugEnabled;
    }

    public static void setDiagnosticLogCollector(ZSViewSDKDiagnosticLogCollector updatedCollector) {
        diagnosticLogCollector = updatedCollector;
    }

    public static void setIsWidgetDataChanged(boolean widgetDataState) {
        isWidgetDataChanged = widgetDataState;
    }

    /**
     * @param isChatHistory true OnTheFly will be enabled else OnTheFly will be disabled
     */
    public static void setOnTheFlyEnabled(boolean isChatHistory) {
        isOnTheFlyEnabled = isChatHistory;
    }

    public static void setOnTheFlySaveEnabled(boolean isSaveEnabled) {
        isOnTheFlySaveEnabled = isSaveEnabled;
    }

    public static void setRedirectToRespectiveAppEnabled(boolean enabled) {
        isRedirectToRespectiveAppEnabled = enabled;
    }

    /**
     * To disable app screen capture.
     *
     * @param screenCaptureEnabled true to enable and false to disable screen capture, default value is {@code true}
     */
    public static void setScreenCaptureEnabled(boolean screenCaptureEnabled) {
        isScreenCaptureEnabled = screenCaptureEnabled;
    }

    /**
     * Sets whether searchsdk is marked as initialized.
     *
     * @param sdkInitialized
     */
    public static void setSdkInitialized(boolean sdkInitialized) {
        // Setting false lets a later initialize call run the whole setup again instead of
        // returning early.
        ZohoOneSearchSDK.sdkInitialized = sdkInitialized;
    }

    /**
     * To know the state of search sdk.
     *
     * @param searchSDKEventListeners
     */
    public static void setSearchSDKEventListeners(SearchSDKEventListeners searchSDKEventListeners) {
        ZohoOneSearchSDK.searchSDKEventListeners = searchSDKEventListeners;
    }

    /**
     * to know exceptions thrown in search sdk
     *
     * @param searchSDKExceptionTrackers
     */
    public static void setSearchSDKExceptionTrackers(SearchSDKExceptionTrackers searchSDKExceptionTrackers) {
        ZohoOneSearchSDK.searchSDKExceptionTrackers = searchSDKExceptionTrackers;
    }

    /**
     * to set restriction manager for searchsdk
     *
     * @param searchSDKRestrictionManager
     */
    public static void setSearchSDKRestrictionManager(SearchSDKRestrictionManager searchSDKRestrictionManager) {
        ZohoOneSearchSDK.searchSDKRestrictionManager = searchSDKRestrictionManager;
        // The new manager's settings are pushed into MailDetailsSDK and SheetReaderOffline
        // straight away. The sheet copy and capture values combine the manager with the app flags,
        // while mail copy uses the manager's value alone. A null manager fails on this line.
        MailDetailsSDK.setTextCopyEnabled(searchSDKRestrictionManager.isTextCopyEnabled());
        SheetReaderOffline.INSTANCE.setPrintRestriction(ZohoOneSearchSDK.isPrintEnabled());
        SheetReaderOffline.INSTANCE.setDownloadRestriction(ZohoOneSearchSDK.isDownloadEnabled());
        SheetReaderOffline.INSTANCE.setScreenShotRestriction(ZohoOneSearchSDK.isScreenCaptureEnabled());
        SheetReaderOffline.INSTANCE.setCopyRestriction(ZohoOneSearchSDK.isTextCopyEnabled());
    }

    public static void setServiceOrderList() {
        // Drops the cached order and sets the changed flag, so the next list request rebuilds from
        // preferences and the database.
        serviceOrderListFromPreference = null;
        setIsWidgetDataChanged(true);
    }

    public static void setServicePreviewClientImpl(ServicePreviewAdapter servicePreviewClientImpl) {
        ServicePreviewClientImpl.registerAdapter(servicePreviewClientImpl);
    }

    public static void setServicePreviewSet(@NonNull LinkedHashSet<String> appHandlingPreviewSet) {
        Validate.notNull(appHandlingPreviewSet, "appHandlingPreviewSet");
        // Only keys in APP_HANDLED_PREVIEW_LIST may appear, or IllegalArgumentException is thrown.
        // An empty set passes, and getAppHandledPreviewList then falls back to the default.
        if (APP_HANDLED_PREVIEW_LIST.containsAll(appHandlingPreviewSet)) {
            externalPreviewSet = new ArrayList<String>(appHandlingPreviewSet);
        } else {
            throw new IllegalArgumentException("One or more services preview handled by the app, may not be supported by Search SDK. ");
        }
    }

    public static void setSettingsClickListener(SettingsClickListener settingsClickListener) {
        ZohoOneSearchSDK.settingsClickListener = settingsClickListener;
    }

    /**
     * To disable text copy of message in mail.
     *
     * @param textCopyEnabled true to enable and false to disable text copy in search sdk, default value is {@code true}
     */
    public static void setTextCopyEnabled(boolean textCopyEnabled) {
        isTextCopyEnabled = textCopyEnabled;
        // Also pushed to MailDetailsSDK immediately, so mail copy follows this flag until a
        // restriction manager is set.
        MailDetailsSDK.setTextCopyEnabled(textCopyEnabled);
    }

    public static void setView(View view1) {
        view = view1;
    }

    public static void setWorkDriveEdition(String edition) {
        workDriveEdition = edition;
    }

    public static void setZiaEnabled(boolean isZiaEnabled) {
        ZohoOneSearchSDK.isZiaEnabled = isZiaEnabled;
    }

    /**
     * This method will set the search sdk config
     *
     * @param zohoOneSearchConfig
     */
    public static void setZohoOneSearchConfig(ZohoOneSearchConfig zohoOneSearchConfig) {
        // Replaces the config read by getters such as getAppPackageName and by
        // doPeriodicContactSync. initialize also sets it.
        ZohoOneSearchSDK.zohoOneSearchConfig = zohoOneSearchConfig;
    }

    public static void setdBPassword(String dBPassword) {
        ZohoOneSearchSDK.dBPassword = dBPassword;
    }

    public static void stopAllBackgroundTasks() {
        // Cancels all WorkManager work of the app, not only work enqueued by this class.
        WorkManager.getInstance(applicationContext).cancelAllWork();
    }

    public static synchronized void initialize(@NonNull Context applicationContext,
                                               @NonNull ZohoOneSearchConfig zohoOneSearchConfig,
                                               InitializeCallback initializeCallback, boolean debugEnabled) throws ConfigException {
        // No screen-capture or text-copy restriction is applied; both default to allowed.
        initialize(applicationContext, zohoOneSearchConfig, initializeCallback, debugEnabled, true, true);
    }

    /**
     * This method will initialize Search SDK.
     *
     * @param applicationContext  The application context
     * @param zohoOneSearchConfig config for zoho one search sdk. Refer {@link ZohoOneSearchConfig}
     * @param debugEnabled        true if debug mode is enabled else false
     * @throws ConfigException
     */
    public static synchronized void initialize(@NonNull Context applicationContext, @NonNull ZohoOneSearchConfig zohoOneSearchConfig,
                                               boolean debugEnabled) throws ConfigException {
        initialize(applicationContext, zohoOneSearchConfig, null, debugEnabled, true, true);
    }

    /**
     * This method will initialize Search SDK.
     *
     * @param applicationContext   The application context
     * @param zohoOneSearchConfig  config for zoho one search sdk. Refer {@link ZohoOneSearchConfig}
     * @param debugEnabled         true if debug mode is enabled else false
     * @param screenCaptureEnabled screen capture enabled restriction
     * @param textCopyEnabled      textCopy restriction
     * @throws ConfigException
     */
    public static synchronized void initialize(@NonNull Context applicationContext, @NonNull ZohoOneSearchConfig zohoOneSearchConfig,
                                               boolean debugEnabled, boolean screenCaptureEnabled,
                                               boolean textCopyEnabled) throws ConfigException {
        initialize(applicationContext, zohoOneSearchConfig, null, debugEnabled, screenCaptureEnabled, textCopyEnabled);
    }

    /**
     * This method will initialize Search SDK.
     *
     * @param applicationContext  The application context
     * @param zohoOneSearchConfig config for zoho one search sdk. Refer {@link ZohoOneSearchConfig}
     * @param initializeCallback  initializeCallback to get initialize sdk.
     * @throws ConfigException
     */
    public static synchronized void initialize(@NonNull Context applicationContext, @NonNull ZohoOneSearchConfig zohoOneSearchConfig,
                                               InitializeCallback initializeCallback) throws ConfigException {
        initialize(applicationContext, zohoOneSearchConfig, initializeCallback, false, true, true);
    }

    /**
     * This method will initialize Search SDK.
     *
     * @param applicationContext  The application context
     * @param zohoOneSearchConfig config for zoho one search sdk. Refer {@link ZohoOneSearchConfig}
     * @param initializeCallback  initializeCallback to get initialize sdk.
     * @param debugEnabled        true if debug mode is enabled else false
     * @param screenCaptureEnabled screen capture enabled restriction
     * @param textCopyEnabled textCopy restriction
     * @throws ConfigException
     */
    public static synchronized void initialize(@NonNull Context applicationContext,
                                               @NonNull ZohoOneSearchConfig zohoOneSearchConfig,
                                               InitializeCallback initializeCallback, boolean debugEnabled,
                                               boolean screenCaptureEnabled, boolean textCopyEnabled) throws ConfigException {
        // Runs before the already-initialized check, so it is evaluated on every call.
        isTab = applicationContext.getString(R.string.searchsdk_view_type).equals("multipane_view");
        // A repeat call only notifies the callback, and its new config and flags are ignored.
        if (sdkInitialized) {
            if (initializeCallback != null) {
                initializeCallback.onInitialized();
            }
            return;
        }
        Validate.notNull(applicationContext, "applicationContext");
        Validate.notNull(zohoOneSearchConfig, "zohoOneSearchConfig");
        // The application context is stored instead of the one passed in, so a shorter-lived
        // context such as an Activity is not held in a static field.
        ZohoOneSearchSDK.applicationContext = applicationContext.getApplicationContext();
        ZohoOneSearchSDK.zohoOneSearchConfig = zohoOneSearchConfig;
        // The client search SDK, the contact autosuggest SDK and MailDetailsSDK each receive the
        // app name, version and package, plus the name of an auth class to create themselves.
        SearchClientSDK.initialize(applicationContext, new ApplicationInfo(zohoOneSearchConfig.getApplicationInfo().getAppName(), ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppVersion(), ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppPackage()), ZSClientAuthImpl.class.getName(), false);
        Analytics analytics = new Analytics();
        analytics.setErrorListener(new ZSClientSDKErrorListenerImpl());
        SearchClientSDK.setAnalytics(analytics);
        SearchClientSDK.setDiagnosticLogCollector(new ZSClientSDKDiagnosticLogCollectorImpl());
        ZiaContactAutoSuggestSDK.initialize(applicationContext, new com.zoho.zia.search.autosuggest.model.ApplicationInfo(ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppName(), ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppVersion(), ZohoOneSearchSDK.zohoOneSearchConfig.getApplicationInfo().getAppPackage()), ZiaAutoSuggestAuthImpl.class.getName(), debugEnabled, true);
        DateUtils.getInstance().initDateUtil(applicationContext, ZohoOneSearchSDK.zohoOneSearchConfig.getDisplayTimeConfig());
        MailDetailsSDK.initialize(applicationContext, MailDetailsAuthImpl.class.getName());
        try {
            // A missing or empty class name leaves zosAuthAdapter unchanged. Any reflection
            // failure, including a class that is not a ZOSAuthAdapter, becomes an
            // IllegalStateException.
            String classname = ZohoOneSearchSDK.zohoOneSearchConfig.getAuthImplClassName();
            if (classname != null && !classname.isEmpty()) {
                zosAuthAdapter = (ZOSAuthAdapter) Class.forName(classname).newInstance();
            }
        } catch (Exception e) {
            throw new IllegalStateException(
                    "Implementation for ZOSAuthAdapter must be provided. \n" + "It is used to obtain a valid OAuth token");
        }
        // Marked as initialized before the steps below because checkDBStatus and the library
        // setups call getApplicationContext and other methods that run Validate.isSDKInitialized.
        ZohoOneSearchSDK.sdkInitialized = true;
        checkDBStatus();
        setDebugEnabled(debugEnabled);
        setScreenCaptureEnabled(screenCaptureEnabled);
        setRedirectToRespectiveAppEnabled(isRedirectToRespectiveAppEnabled);
        setTextCopyEnabled(textCopyEnabled);
        // The callback fires before DomainConfig, ZohoWorkdriveSDKHelper, NotebookApiConfig,
        // SlideshowPreviewLauncher and SheetReaderOffline are set up below, so code inside it
        // cannot rely on them yet.
        if (initializeCallback != null) {
            initializeCallback.onInitialized();
        }
        initialiseDeskPreviewSDK();
        initialiseWDShareSDK();
        initialiseNBSDK();
        initializeShowSDK();
        initialiseSheetSDK();
        ZOSPrefManager zosPrefManager = new ZOSPrefManager();
        // clearZRAuthKey runs on the first initialize of each process.
        zosPrefManager.clearZRAuthKey();
        try {
            // A missing database file marks that a new password is needed; checkDBStatus does not
            // create the file when it is absent. The two security exceptions come from the
            // preference manager and are logged as non-fatal.
            if (!doesDatabaseExist(applicationContext, "ZohoSearchSDK.db")) {
                new ZOSPrefManager(applicationContext).setNewPasswordStatus(true);
            }
        } catch (GeneralSecurityException e) {
            ExceptionLogger.logNonFatalException(e);
        } catch (IOException e) {
            ExceptionLogger.logNonFatalException(e);
        }
    }

    /**
     * Chat history is always reported as disabled.
     */
    public static boolean isChatHistoryEnabled() {
        return false;
    }

    /**
     * Called once setup reaches that point, or immediately on a repeat initialize call.
     */
    public interface InitializeCallback {
        public void onInitialized();
    }

    private static class CacheDirectoryClearTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected Void doInBackground(Void... voids) {
            // Runs off the main thread. The whole cache directory is deleted, but only when its
            // top level has an entry named connector.
            File cacheDir = getContext().getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                if (Arrays.asList(cacheDir.list()).contains("connector")) {
                    ZOSUtil.deleteDir(cacheDir);
                }
            }
            return null;
        }
    }
}
