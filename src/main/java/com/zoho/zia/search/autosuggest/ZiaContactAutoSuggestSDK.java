/*
 * Static entry point that holds the SDK's shared state: the application context, application info,
 * an auth adapter created by reflection, the contact fetch implementation, and an in-memory cache
 * of contact lists keyed by query. initialize must run first, because the cache, auth adapter and
 * application info are only set there and most methods use them directly. Contact lookups go
 * through ContactsAPI with a start and a limit. A full sync first asks the auth adapter for a
 * token, then hands it to a WorkManager job whose progress is passed on to a ContactSyncListener.
 */
package com.zoho.zia.search.autosuggest;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.zoho.zia.search.autosuggest.action.ContactFetchAPI;
import com.zoho.zia.search.autosuggest.action.ZSContactFetchAPI;
import com.zoho.zia.search.autosuggest.auth.ZSClientTokenFetchCallback;
import com.zoho.zia.search.autosuggest.auth.ZiaAutoSuggestAuthAdapter;
import com.zoho.zia.search.autosuggest.contacts.ContactSyncListener;
import com.zoho.zia.search.autosuggest.data.ContactAPIListener;
import com.zoho.zia.search.autosuggest.data.ContactsAPI;
import com.zoho.zia.search.autosuggest.data.ContactsSyncWorker;
import com.zoho.zia.search.autosuggest.data.ZiaAutoSuggestDB;
import com.zoho.zia.search.autosuggest.exceptions.ContactsSDKExceptionTracker;
import com.zoho.zia.search.autosuggest.model.ApplicationInfo;
import com.zoho.zia.search.autosuggest.model.Contact;
import com.zoho.zia.search.autosuggest.util.ZSClientLogger;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class ZiaContactAutoSuggestSDK {

    private static final String TAG = ZiaContactAutoSuggestSDK.class.getSimpleName();

    private static Context appContext;
    private static ZiaAutoSuggestAuthAdapter authAdapter;
    private static ContactFetchAPI fetchAPI;

    private static ApplicationInfo applicationInfo;
    private static boolean debugEnabled = false;
    private static boolean dbEnabled = true;
    private static Map contactsCache;
    private static ContactsSDKExceptionTracker exceptionTracker;

    private ZiaContactAutoSuggestSDK() {
    }

    public static void setDebugEnabled(boolean isDebugEnabled) {
        debugEnabled = isDebugEnabled;
    }

    /**
     * Token fetching is asynchronous, so the sync job is only enqueued from the callback. If the
     * token fetch fails, the listener gets onSyncFailed and no work is scheduled.
     */
    public static void startContactSync(final ContactSyncListener listener, final String zuid) {
        requestToken(new ZSClientTokenFetchCallback() {
            @Override
            public void onTokenFetched(String token) {
                Data.Builder inputData = new Data.Builder();
                inputData.putString("token", token);
                inputData.putString("zuid", zuid);


                OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(ContactsSyncWorker.class).setInputData(inputData.build()).addTag("contact_api_call").build();
                // Unique work with KEEP means a sync already queued or running under the same name
                // stays in place, and this request is dropped instead of replacing it.
                WorkManager.getInstance(getContext()).enqueueUniqueWork("contact_api_call", ExistingWorkPolicy.KEEP, request);
                final LiveData<List<WorkInfo>> workInfoLiveData = WorkManager.getInstance(getContext()).getWorkInfosByTagLiveData("contact_api_call");
                // observeForever is not tied to a lifecycle, so the observer removes itself once
                // the work it tracks finishes; otherwise it would stay registered.
                workInfoLiveData.observeForever(new Observer<List<WorkInfo>>() {
                    // Ids of tagged work seen in an unfinished state. A sync started earlier and
                    // kept by the KEEP policy is still followed this way, even though its id
                    // differs from the request's id.
                    private final Set<UUID> activeIds = new HashSet<>();

                    @Override
                    public void onChanged(List workInfos) {

                        boolean done = false;
                        for (Object item : workInfos) {
                            WorkInfo info = (WorkInfo) item;
                            if (info != null && !info.getState().isFinished()) {
                                activeIds.add(info.getId());
                            }
                            // Skips finished work from earlier syncs that this observer never saw
                            // running, unless that work is this request itself.
                            if (info == null || !(activeIds.contains(info.getId()) || request.getId().equals(info.getId()))) {
                                continue;
                            }
                            // Any tracked item that reaches SUCCEEDED, FAILED or CANCELLED marks
                            // the observation done; CANCELLED ends it without calling the
                            // listener.
                            done |= info.getState().isFinished();
                            if (info != null && info.getState() == WorkInfo.State.ENQUEUED) {
                                listener.onSyncInitiated();
                            }

                            if (info != null && info.getState() == WorkInfo.State.SUCCEEDED && info.getState().isFinished()) {
                                listener.onSyncCompleted();
                            }

                            if (info != null && info.getState() == WorkInfo.State.FAILED) {
                                listener.onSyncFailed();
                            }
                        }
                        // Removal happens after the loop, so every item in this update still
                        // reports to the listener first.
                        if (done) {
                            workInfoLiveData.removeObserver(this);
                        }

                    }
                });
            }

            @Override
            public void onTokenFetchError() {
                listener.onSyncFailed();
            }
        });

    }


    /**
     * Once the cache holds more than 100 queries, it is emptied entirely before the new entry goes
     * in; for example, the 102nd put leaves a single entry. A null list still causes that clearing
     * but is not stored.
     */
    public static void cacheContacts(String query, List list) {
        if (ZiaContactAutoSuggestSDK.contactsCache.size() > 100) {
            ZiaContactAutoSuggestSDK.contactsCache.clear();
        }
        if (list == null) {
            return;
        }
        ZiaContactAutoSuggestSDK.contactsCache.put(query, list);
    }

    public static void logOut(Context context) {
        authAdapter.checkAndLogOut(context);
    }

    /**
     * Empties the whole in-memory cache for every zuid, but deletes database rows only for the
     * given zuid.
     */
    public static void clearContacts(String zuid) {
        contactsCache.clear();
        ZiaAutoSuggestDB.getInstance().contactDAO().deleteContacts(zuid);
    }

    public static String getAppId() {
        return applicationInfo.getAppId();
    }

    public static String getApiConsumer() {
        return applicationInfo.getApiConsumer();
    }

    public static String getAppPlatform() {
        return applicationInfo.getAppPlatform();
    }

    public static Context getContext() {
        return ZiaContactAutoSuggestSDK.appContext;
    }

    /**
     * Returns an empty immutable list on a miss. A cached query returns the same list object that
     * was stored.
     */
    public static List<Contact> getCachedContacts(String email) {

        if (ZiaContactAutoSuggestSDK.isCached(email)) {
            return (List<Contact>) ZiaContactAutoSuggestSDK.contactsCache.get(email);
        } else {
            return Collections.emptyList();
        }
    }

    public static ContactFetchAPI getFetchAPI() {
        return ZiaContactAutoSuggestSDK.fetchAPI;
    }

    public static void executeContactsRequest(String query, int start, int limit, ContactAPIListener handler, String service,String zuid) {
        new ContactsAPI(query, start, limit, handler, service,zuid).execute();
    }

    public static void fetchContacts(String email, ContactAPIListener handler,String zuid) {
        fetchContactsPage(email, handler, null,zuid);
    }

    /**
     * Always asks for the first page, with start 0 and limit 25.
     */
    public static void fetchContactsPage(String query, ContactAPIListener handler, String service,String zuid) {
        executeContactsRequest(query, 0, 25, handler, service,zuid);
    }

    public static ContactsSDKExceptionTracker getExceptionTracker() {
        return exceptionTracker;
    }

    public static Map<String, String> getRequestHeaders() {
        return ZiaContactAutoSuggestSDK.authAdapter.getAdditionalRequestHeaders();
    }

    public static void requestToken(ZSClientTokenFetchCallback callback) {
        ZiaContactAutoSuggestSDK.authAdapter.getTokenWithCallback(callback);
    }

    public static String transformUrl(String url) {
        return ZiaContactAutoSuggestSDK.authAdapter.getTransformedURL(url);
    }


    public static boolean isCached(String email) {
        return ZiaContactAutoSuggestSDK.contactsCache.containsKey(email);
    }


    /**
     * Passes true into initWithDebug's enableDb parameter, and initWithDebug passes false for
     * debug, so plain init leaves the database on and debug off.
     */
    public synchronized static void init(Context context, ApplicationInfo applicationInfo, String classname) {
        initWithDebug(context, applicationInfo, classname, true);
    }

    public synchronized static void initWithDebug(Context context, ApplicationInfo applicationInfo, String classname, boolean enableDb) {
        initialize(context, applicationInfo, classname, false, enableDb);
    }

    /**
     * Stores the application context rather than the context given, so no Activity is held. The
     * cache is recreated on every call, so initialising again drops all cached queries.
     */
    public synchronized static void initialize(Context context, ApplicationInfo applicationInfo, String classname, boolean isDebugEnabled, boolean isDbEnabled) {
        setContext(context.getApplicationContext());
        setApplicationInfo(applicationInfo);
        setDebugEnabled(isDebugEnabled);
        setDbEnabled(isDbEnabled);
        createAuthAdapter(classname);
        contactsCache = new HashMap();
    }

    /**
     * An empty class name keeps any existing adapter. The adapter class needs a public no-arg
     * constructor. If reflection fails, or the class name is null, the exception is logged and
     * fetchAPI stays unset, because its assignment comes after the line that throws.
     */
    private static void createAuthAdapter(String classname) {
        try {

            if (!classname.isEmpty()) {
                Class<?> adapterClass = Class.forName(classname);
                authAdapter = (ZiaAutoSuggestAuthAdapter) adapterClass.newInstance();
            }
            ZiaContactAutoSuggestSDK.fetchAPI = new ZSContactFetchAPI();
        } catch (Exception e) {
            ZSClientLogger.logWithThrowable(ZiaContactAutoSuggestSDK.TAG, "Exception while creating instance of API implementation", e);
            ZSClientLogger.logNonFatalExceptionWithMessage(e, "Exception while creating instance of API implementation");
        }

    }

    /**
     * Both the runtime flag and the bundled resource boolean must be true; either one alone can
     * switch the database off.
     */
    public static boolean isDbEnabled() {
        return ZiaContactAutoSuggestSDK.dbEnabled && ZiaContactAutoSuggestSDK.getContext().getResources().getBoolean(R.bool.searchautosuggestsdk_is_db_enabled);
    }

    public static boolean isDebugEnabled() {
        return ZiaContactAutoSuggestSDK.debugEnabled;
    }

    public static void setContext(Context context) {
        ZiaContactAutoSuggestSDK.appContext = context;
    }

    public static void setApplicationInfo(ApplicationInfo zAppInfo) {
        ZiaContactAutoSuggestSDK.applicationInfo = zAppInfo;
    }

    public static void setDbEnabled(boolean isDBEnabled) {
        ZiaContactAutoSuggestSDK.dbEnabled = isDBEnabled;
    }
}
