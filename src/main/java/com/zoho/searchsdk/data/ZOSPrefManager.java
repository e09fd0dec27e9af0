/*
 * Stores the search SDK's settings in one private SharedPreferences file, offering typed get/put
 * wrappers plus named accessors for per-user sync state, feature toggles, service order and a
 * database pass key. Per-user keys are a fixed prefix joined to a hash from
 * HashGenerator.generateSHA1 of "search_sdk_" plus the current zuid, so each account gets its own
 * entries in the same file. The current zuid and the service order lists pass through
 * KeyStoreHelper under the "SP_KEY" alias before storage and back through it on read.
 * getCurrentUserZuid also rewrites a stored plain-text zuid into that form. All writes and
 * removals go through one shared editor, and several setters also push the new value into
 * ZohoOneSearchSDK or ProjectFilterRepo.
 */
package com.zoho.searchsdk.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.ProjectFilterRepo;
import com.zoho.searchsdk.constants.ServiceNameConstants;
import com.zoho.searchsdk.security.HashGenerationException;
import com.zoho.searchsdk.security.HashGenerator;
import com.zoho.searchsdk.security.KeyStoreHelper;
import com.zoho.searchsdk.util.ZOSLogger;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Every instance opens the same named preference file, so values written through one instance are
 * visible through another in the same process.
 */
public class ZOSPrefManager {
    private static final String LOG_TAG = ZOSPrefManager.class.getCanonicalName();
    public static final String ENCRYPTED_PREF_NAME = "ZohoSearchSDK_Pref.encrypted.properties";
    private static final String PREF_NAME = "ZohoSearchSDK_Pref.properties";
    private static final String SHARED_PREF_KEY_ALIAS = "SP_KEY";
    /**
     * Many key constants here are used as prefixes joined to getEncryptedCurrentUserKeySuffix().
     * CURRENT_USER_ZUID, ZRAUTHKEY, IS_DASHBOARD_ENABLED, ACCESSING_DASHBOARDS_FOR_THE_FIRST_TIME,
     * ENCRYPTED_DB_PASS_KEY, IS_NEW_PASSWORD and the public toggle keys are used alone and shared
     * by all accounts.
     */
    private static final String LAST_WIDGET_DATA_SYNC_PREFIX = "last_widget_sync_";
    private static final String LAST_CONTACTS_SYNC_PREFIX = "last_contacts_sync_";
    private static final String WIDGET_DATA_IN_PROGRESS = "widget_data_inprogress_";
    private static final String USER_PREF_SERVICES_INT = "user_preferred_services_integer_";
    private static final String USER_PREF_SERVICES = "user_preferred_services_";
    private static final String HAS_MORE_CONTACTS = "has_more_contacts_in_server";
    private static final String ENCRYPTED_DB_PASS_KEY = "searchsdk_dbpasskey";
    private static final String FORCE_SYNC_ON_UPDATE = "force_sync_on_update";
    /**
     * Never used as a key on its own; it is joined to a zuid and hashed to build the per-user
     * suffix.
     */
    private static final String PREF_KEY_ZUID_PREFIX = "search_sdk_";
    private static final String CURRENT_USER_ZUID = "currentUserZuid";
    private static final String DEFAULT_SERVICE = "default_service_";
    private static final String WORK_DRIVE_EDITION = "workdriveedition";
    private static final String PROJECT_TIMEZONE = "projecttimezone";
    private static final String HIGHLIGHT_SWITCH = "highlight_switch_";
    private static final String PULLTOREFRESH_SWITCH = "pull_to_refresh_switch_";
    private static final String DEFAULT_SERVICE_HELPCARD = "default_service_help_card_visibility_";
    private static final String SERVICE_REORDER_HELPCARD = "service_reorder_help_card_visibility_";
    private static final String ZRAUTHKEY = "zrAuthKey";
    private static final String IS_DASHBOARD_ENABLED = "is_dashboard_enabled";
    private static final String ACCESSING_DASHBOARDS_FOR_THE_FIRST_TIME = "accessing_dashboards_for_the_first_time";
    private static final String ENABLED_SERVICE_LIST_ID = "enabled_services_id_";

    private static final String IS_NEW_PASSWORD = "isnewpassword";

    public static final String IS_ASKZIA_ENABLED="is_askzia_enabled";
    public static final String IS_ON_THE_FLY_ENABLED = "is_on_the_fly_enabled";
    public static final String IS_ON_THE_FLY_SAVE_ENABLED = "is_on_the_fly_save_enabled";
    /**
     * A single editor is shared by every write and removal. Staged removals stay pending until
     * some later apply() on it.
     */
    private SharedPreferences.Editor editor;
    private SharedPreferences pref;

    /**
     * Opens the same file as the Context constructor but skips the KeyStoreHelper.createKeys step.
     */
    public ZOSPrefManager() {
        pref = ZohoOneSearchSDK.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    /**
     * If the provider or algorithm is unavailable, the error is logged as non-fatal and
     * construction goes on. The context is used only for key creation; the file itself comes from
     * the SDK's application context.
     */
    public ZOSPrefManager(Context context) {
        // Create the Android Keystore keys for the preference alias
        try {
            KeyStoreHelper.createKeys(context, SHARED_PREF_KEY_ALIAS);
        } catch (NoSuchProviderException | NoSuchAlgorithmException | InvalidAlgorithmParameterException e) {
            ExceptionLogger.logNonFatalException(e);
        }

        pref = ZohoOneSearchSDK.getApplicationContext().getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
        editor = pref.edit();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return pref.getBoolean(key, defaultValue);
    }

    /**
     * Each put wrapper applies at once. apply() updates the in-memory values immediately and saves
     * to disk in the background, so a get right after sees the new value.
     */
    public void putBoolean(String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    public String getString(String key, String defaultValue) {
        return pref.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public void putStringArray(String key, Set value) {
        editor.putStringSet(key, value);
        editor.apply();
    }

    public int getInt(String key, int defaultValue) {
        return pref.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    public long getLong(String key, long defaultValue) {
        return pref.getLong(key, defaultValue);
    }

    public void putLong(String key, long value) {
        editor.putLong(key, value);
        editor.apply();
    }

    public boolean contains(String key) {
        return pref.contains(key);
    }

    public float getFloat(String key, float defaultValue) {
        return pref.getFloat(key, defaultValue);
    }

    public void putFloat(String key, float value) {
        editor.putFloat(key, value);
        editor.apply();
    }

    public void putStringSet(String key, Set value) {
        editor.putStringSet(key, value);
        editor.apply();
    }

    public Set getStringSet(String key, Set defaultValue) {
        return pref.getStringSet(key, defaultValue);
    }

    public void setAccessingDashboardsForTheFirstTime(boolean isAccessingDashboardsForTheFirstTime) {
        putBoolean(ACCESSING_DASHBOARDS_FOR_THE_FIRST_TIME, isAccessingDashboardsForTheFirstTime);
    }

    /**
     * Defaults to true, so a user for whom the flag was never written counts as accessing
     * dashboards for the first time.
     */
    public boolean accessingDashboardsForTheFirstTime() {
        return getBoolean(ACCESSING_DASHBOARDS_FOR_THE_FIRST_TIME, true);
    }

    /**
     * Only stages the removal on the shared editor. clearAllUserPreferences applies it right
     * after; any other caller needs a later apply() for it to persist.
     */
    public void clearZRAuthKey() {
        if (contains(ZRAUTHKEY)) {
            editor.remove(ZRAUTHKEY);
        }
    }

    /**
     * Removes the current user's sync bookkeeping: widget and contact sync times, the in-progress
     * flag, the force-sync flag and has-more-contacts. Service and display settings are kept, and
     * the suffix hash is recomputed for each key.
     */
    public void clearDBPreferences() {
        editor.remove(LAST_WIDGET_DATA_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix());
        editor.remove(LAST_CONTACTS_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix());
        editor.remove(WIDGET_DATA_IN_PROGRESS + getEncryptedCurrentUserKeySuffix());
        editor.remove(FORCE_SYNC_ON_UPDATE + getEncryptedCurrentUserKeySuffix());
        editor.remove(HAS_MORE_CONTACTS + getEncryptedCurrentUserKeySuffix());
        editor.apply();
    }

    /**
     * Removes the current account's per-user keys plus the global zuid, dashboard and ZR auth
     * entries in one apply(). ENCRYPTED_DB_PASS_KEY, IS_NEW_PASSWORD and the Zia and on-the-fly
     * toggles are kept.
     */
    public void clearAllUserPreferences() {
        editor.remove(LAST_WIDGET_DATA_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix());
        editor.remove(LAST_CONTACTS_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix());
        editor.remove(WIDGET_DATA_IN_PROGRESS + getEncryptedCurrentUserKeySuffix());
        editor.remove(USER_PREF_SERVICES + getEncryptedCurrentUserKeySuffix());
        editor.remove(USER_PREF_SERVICES_INT + getEncryptedCurrentUserKeySuffix());
        editor.remove(ENABLED_SERVICE_LIST_ID + getEncryptedCurrentUserKeySuffix());
        editor.remove(DEFAULT_SERVICE + getEncryptedCurrentUserKeySuffix());
        editor.remove(HIGHLIGHT_SWITCH + getEncryptedCurrentUserKeySuffix());
        editor.remove(PULLTOREFRESH_SWITCH + getEncryptedCurrentUserKeySuffix());
        editor.remove(SERVICE_REORDER_HELPCARD + getEncryptedCurrentUserKeySuffix());
        editor.remove(DEFAULT_SERVICE_HELPCARD + getEncryptedCurrentUserKeySuffix());
        editor.remove(FORCE_SYNC_ON_UPDATE + getEncryptedCurrentUserKeySuffix());
        editor.remove(HAS_MORE_CONTACTS + getEncryptedCurrentUserKeySuffix());
        // The stored zuid is a single global entry, so it is removed without a suffix.
        editor.remove(CURRENT_USER_ZUID);
        editor.remove(WORK_DRIVE_EDITION + getEncryptedCurrentUserKeySuffix());
        editor.remove(PROJECT_TIMEZONE + getEncryptedCurrentUserKeySuffix());
        editor.remove(IS_DASHBOARD_ENABLED);
        editor.remove(ACCESSING_DASHBOARDS_FOR_THE_FIRST_TIME);
        // Stages the ZR auth key removal so the apply() below commits it with the rest.
        clearZRAuthKey();
        editor.apply();
    }

    /**
     * Clears only the comma-string service list. The integer id list under USER_PREF_SERVICES_INT
     * stays, and getServiceOrder checks that one first.
     */
    public void clearUserServiceList() {
        editor.remove(USER_PREF_SERVICES + getEncryptedCurrentUserKeySuffix());
        editor.apply();
    }

    /**
     * After this, getLastWidgetSyncTime returns -1 and the in-progress flag reads false, while the
     * contact sync time is kept.
     */
    public void clearDataSyncStatus() {
        editor.remove(LAST_WIDGET_DATA_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix());
        editor.remove(WIDGET_DATA_IN_PROGRESS + getEncryptedCurrentUserKeySuffix());
        editor.apply();
    }

    /**
     * Checks presence only, so a stored empty pass key still counts.
     */
    public boolean containsDBKey(){
        return this.contains(ENCRYPTED_DB_PASS_KEY);
    }

    /**
     * Callers must handle the declared checked exceptions, although only the boolean write is
     * performed.
     */
    public void setNewPasswordStatus(boolean isNewPassword) throws GeneralSecurityException, IOException {
        putBoolean(IS_NEW_PASSWORD, isNewPassword);
    }

    public boolean isNewPassword() {
       return getBoolean(IS_NEW_PASSWORD,false);
    }

    /**
     * Hashes "search_sdk_" plus ZohoOneSearchSDK.getCurrentUserZuid(). If hashing fails it logs a
     * warning and returns an empty string, so each per-user key falls back to its bare prefix and
     * is shared by all accounts.
     */
    public String getEncryptedCurrentUserKeySuffix() {
        String KEY = PREF_KEY_ZUID_PREFIX + ZohoOneSearchSDK.getCurrentUserZuid();
        String encryptedKey = "";
        try {
            encryptedKey = HashGenerator.generateSHA1(KEY);
        } catch (HashGenerationException e) {
            ZOSLogger.w(LOG_TAG, "Failed to encrypt the user zuid");
        }
        return encryptedKey;
    }

    /**
     * Same hashing as getEncryptedCurrentUserKeySuffix, but for a given zuid, so keys of a user
     * who is not current can be reached. A null zuid is concatenated as the text "null".
     */
    public String getUnEncryptedCurrentUSerKeySuffix(String zuidOwner) {
        String KEY = PREF_KEY_ZUID_PREFIX + zuidOwner;
        String encryptedKey = "";
        try {
            encryptedKey = HashGenerator.generateSHA1(KEY);
        } catch (HashGenerationException e) {
            ZOSLogger.w(LOG_TAG, "Failed to encrypt the user zuid");
        }
        return encryptedKey;
    }

    /**
     * The zuid is stored only after KeyStoreHelper.encrypt under SP_KEY; getCurrentUserZuid
     * reverses it with decrypt.
     */
    public void setCurrentUserZuid(String zuid) {
        putString(CURRENT_USER_ZUID, KeyStoreHelper.encrypt(SHARED_PREF_KEY_ALIAS, zuid));
    }

    /**
     * Returns the decrypted zuid, or null when none is stored. A stored value judged to be plain
     * text has its sync keys cleared and is re-saved through setCurrentUserZuid, and then the
     * method calls itself to return the decrypted form.
     */
    public String getCurrentUserZuid() {
        String zuid = getString(CURRENT_USER_ZUID, null);
        if (zuid != null) {
            // With a live user, a stored value equal to that user's zuid is treated as plain text;
            // any other value is treated as encrypted and decrypted.
            if(ZohoOneSearchSDK.getCurrentUser() != null)
            {
                if (!zuid.equals(ZohoOneSearchSDK.getCurrentUser().getZuid())) {
                    zuid = KeyStoreHelper.decrypt(SHARED_PREF_KEY_ALIAS, zuid);
                } else {
                    // Clears the sync keys hashed from this plain zuid, re-stores it encrypted and
                    // reads again. Because apply() updates the in-memory map at once, the
                    // recursive call sees the new value and decrypts it when it no longer equals
                    // the live zuid.
                    clearDBPreferences(zuid);
                    setCurrentUserZuid(zuid);
                    zuid = getCurrentUserZuid();

                }
            }
            else {
                 // With no live user to compare against, a value is taken as encrypted only when
                 // its length is a multiple of 4, it uses only Base64 characters and it is not
                 // made of digits alone.
                 if (zuid.length()%4 == 0 && zuid.matches("^[A-Za-z0-9+/=]+$") && !zuid.matches("^[0-9]+$")) {
                    // Example: an all-digit stored value fails the last test and goes to the else
                    // branch, while a 24-character Base64 string that is not all digits is
                    // decrypted.
                    zuid = KeyStoreHelper.decrypt(SHARED_PREF_KEY_ALIAS, zuid);
                } else {
                    // Same re-save and re-read path as the live-user case above.
                    clearDBPreferences(zuid);
                    setCurrentUserZuid(zuid);
                    zuid = getCurrentUserZuid();
                }
            }
        }
        return zuid;
    }

    /**
     * The key uses the hashed suffix of whichever user is current at call time.
     */
    public void setLastWidgetSyncTime(String zuid, long lastSyncTime) {
        putLong(LAST_WIDGET_DATA_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix(), lastSyncTime);
    }

    /**
     * -1 means no widget sync has been recorded for the current user. It is also the value
     * resetLastWidgetSyncTimeFotAllAccounts writes.
     */
    public long getLastWidgetSyncTime(String zuid) {
        return getLong(LAST_WIDGET_DATA_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix(), -1);
    }

    public void setLastContactSyncTime(long lastSyncTime) {
        putLong(LAST_CONTACTS_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix(), lastSyncTime);
    }

    /**
     * -1 when no contact sync has been recorded for the current user.
     */
    public long getLastContactSyncTime() {
        return getLong(LAST_CONTACTS_SYNC_PREFIX + getEncryptedCurrentUserKeySuffix(), -1);
    }

    /**
     * Persists the flag under a global key, then pushes the same value into ZohoOneSearchSDK.
     */
    public void setZiaEnabled(boolean isEnabled) {
        putBoolean(IS_ASKZIA_ENABLED, isEnabled);
        ZohoOneSearchSDK.setZiaEnabled(isEnabled);
    }

    public boolean isZiaEnabled() {
        return false;
    }

    /**
     * As with setZiaEnabled, the stored value and the SDK's value are set together; the getter
     * defaults to false.
     */
    public void setOnTheFlyEnabled(boolean isEnabled) {
        putBoolean(IS_ON_THE_FLY_ENABLED, isEnabled);
        ZohoOneSearchSDK.setOnTheFlyEnabled(isEnabled);
    }

    public boolean isOnTheFlyEnabled() {
        return getBoolean(IS_ON_THE_FLY_ENABLED, false);
    }

    public void setOnTheFlySaveEnabled(boolean isEnabled) {
        putBoolean(IS_ON_THE_FLY_SAVE_ENABLED, isEnabled);
        ZohoOneSearchSDK.setOnTheFlySaveEnabled(isEnabled);
    }

    public boolean isOnTheFlySaveEnabled() {
        return getBoolean(IS_ON_THE_FLY_SAVE_ENABLED, false);
    }

    /**
     * Global, not per-user. clearAllUserPreferences removes it, after which isDashboardEnabled
     * reports false.
     */
    public void setDashboardEnabled(boolean isEnabled) {
        putBoolean(IS_DASHBOARD_ENABLED, isEnabled);
        ZohoOneSearchSDK.setDashboardsEnabled(isEnabled);
    }

    public boolean isDashboardEnabled() {
        return getBoolean(IS_DASHBOARD_ENABLED, false);
    }

    /**
     * Defaults to true, so until a value is stored the server is assumed to hold more contacts.
     */
    public boolean hasMoreContacts() {
        return getBoolean(HAS_MORE_CONTACTS + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setHasMoreContacts(boolean hasMoreContacts) {
        putBoolean(HAS_MORE_CONTACTS + getEncryptedCurrentUserKeySuffix(), hasMoreContacts);
    }

    /**
     * Defaults to true, so a user with no stored flag gets a forced sync. clearDBPreferences
     * removes the flag, so the next check forces again.
     */
    public boolean getForceSyncStatus(String zuid) {
        return getBoolean(FORCE_SYNC_ON_UPDATE + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setForceSyncOnUpdateStatus(String zuid, boolean flag) {
        putBoolean(FORCE_SYNC_ON_UPDATE + getEncryptedCurrentUserKeySuffix(), flag);
    }

    public void setWorkDriveEdition(String edition) {
        putString(WORK_DRIVE_EDITION + getEncryptedCurrentUserKeySuffix(), edition);
    }

    /**
     * Returns an empty string when no edition is stored for the current user.
     */
    public String getWorkDriveEdition() {
        return getString(WORK_DRIVE_EDITION + getEncryptedCurrentUserKeySuffix(), "");
    }

    /**
     * Stores the choice per user, then applies it to ProjectFilterRepo straight away.
     * isProjectPortalTimeZone defaults to true.
     */
    public void setProjectTimezone(boolean isProjectTimeZone) {
        putBoolean(PROJECT_TIMEZONE + getEncryptedCurrentUserKeySuffix(), isProjectTimeZone);
        ProjectFilterRepo.Companion.applyPortalTimeZone(isProjectTimeZone);
    }

    public boolean isProjectPortalTimeZone() {
        return getBoolean(PROJECT_TIMEZONE + getEncryptedCurrentUserKeySuffix(), true);
    }

    /**
     * Stored under a global key exactly as given; clearAllUserPreferences keeps it.
     */
    public void setDbPassKey(String dbPassKey) {
        putString(ENCRYPTED_DB_PASS_KEY, dbPassKey);
    }

    /**
     * Returns an empty string when absent; use containsDBKey to tell absent from empty.
     */
    public String getDbPassKey() {
        return getString(ENCRYPTED_DB_PASS_KEY, "");
    }

    /**
     * The help-card and switch flags below all default to true when absent, and
     * clearAllUserPreferences removes them per user.
     */
    public void setServiceReorderHelpCardVisibilty(String zuid, boolean flag) {
        putBoolean(SERVICE_REORDER_HELPCARD + getEncryptedCurrentUserKeySuffix(), flag);
    }

    public boolean getServiceReorderHelpCardVisibilty(String zuid) {
        return getBoolean(SERVICE_REORDER_HELPCARD + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setDefaultServiceHelpCardVisibilty(String zuid, boolean flag) {
        putBoolean(DEFAULT_SERVICE_HELPCARD + getEncryptedCurrentUserKeySuffix(), flag);
    }

    public boolean getDefaultServiceHelpCardVisibilty(String zuid) {
        return getBoolean(DEFAULT_SERVICE_HELPCARD + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setPullToRefrehSwitchStatus(String zuid, boolean flag) {
        putBoolean(PULLTOREFRESH_SWITCH + getEncryptedCurrentUserKeySuffix(), flag);
    }

    public boolean getPullToRefreshSwitchStatus(String zuid) {
        return getBoolean(PULLTOREFRESH_SWITCH + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setHighlightSwitchStatus(String zuid, boolean flag) {
        putBoolean(HIGHLIGHT_SWITCH + getEncryptedCurrentUserKeySuffix(), flag);
    }

    public boolean getHighlightSwitchStatus(String zuid) {
        return getBoolean(HIGHLIGHT_SWITCH + getEncryptedCurrentUserKeySuffix(), true);
    }

    public void setDefaultService(String defaultService) {
        putString(DEFAULT_SERVICE + getEncryptedCurrentUserKeySuffix(), defaultService);
    }

    /**
     * Falls back to "all" when the current user has no default service stored.
     */
    public String getDefaultService() {
        return getString(DEFAULT_SERVICE + getEncryptedCurrentUserKeySuffix(), "all");
    }

    /**
     * Removes entries whose key is one of the ten single digits "0" to "9"; a key such as "10" or
     * "01" does not match and stays. Removals are staged during the loop and applied once at the
     * end.
     */
    public void resetServiceOrder() {
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if (entry.getKey().equals("0") || entry.getKey().equals("1") || entry.getKey().equals("2") || entry.getKey().equals("3") || entry.getKey().equals("4") || entry.getKey().equals("5") || entry.getKey().equals("6") || entry.getKey().equals("7") || entry.getKey().equals("8") || entry.getKey().equals("9")) {
                editor.remove(entry.getKey());
            }
        }
        editor.apply();
    }

    /**
     * Matches the raw prefix, so widget sync times of every account, not only the current one,
     * become -1. Each putLong applies on its own.
     */
    public void resetLastWidgetSyncTimeFotAllAccounts() {
        for(Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if(entry.getKey().startsWith(LAST_WIDGET_DATA_SYNC_PREFIX)){
                putLong(entry.getKey(),-1);
            }
        }
    }

    /**
     * Reads the current user's service order from one of three stored forms, taking the first that
     * is present.
     */
    public List<String> getServiceOrder() {
        // Newest form: an encrypted comma list of integer ids under the per-user key.
        if(pref.contains(USER_PREF_SERVICES_INT+getEncryptedCurrentUserKeySuffix())) {
            String entityIdLists = getString(USER_PREF_SERVICES_INT + getEncryptedCurrentUserKeySuffix(),"");
            // A blank stored value skips this block and ends with the empty list at the bottom.
            if(!entityIdLists.trim().isEmpty()) {
                String entityIdList = KeyStoreHelper.decrypt(SHARED_PREF_KEY_ALIAS, entityIdLists);
                List<String> stringTypeList = new ArrayList<>();
                if(!entityIdList.trim().isEmpty()) {
                    // Splits on commas with optional surrounding whitespace; a non-numeric id
                    // makes Integer.parseInt throw NumberFormatException. Example: "3, 1,99" gives
                    // ids 3, 1 and 99; names for 3 and 1 are kept in that order if idVsServiceName
                    // has them, and 99 is dropped if it does not.
                    List<String> integerTypeList = Arrays.asList(entityIdList.split("\\s*,\\s*"));
                        for (String value : integerTypeList) {
                            if(ServiceNameConstants.idVsServiceName.containsKey(Integer.parseInt(value))) {
                                stringTypeList.add(ServiceNameConstants.idVsServiceName.get(Integer.parseInt(value)));
                            }
                        }
                    }
                return stringTypeList;
            }
        } else if(pref.contains(USER_PREF_SERVICES_INT)) {
            setUserPrefServicesWithInt(getString(USER_PREF_SERVICES_INT,""));
        } else {
                // Oldest form: an encrypted comma list of service names, returned as a mutable
                // LinkedList without mapping through idVsServiceName.
                String entityIdLists = getString(USER_PREF_SERVICES + getEncryptedCurrentUserKeySuffix(),"");
                if(!entityIdLists.isEmpty()) {
                    String entityIdList = KeyStoreHelper.decrypt(SHARED_PREF_KEY_ALIAS,entityIdLists);
                    return new LinkedList<>(Arrays.asList(entityIdList.split("\\s*,\\s*")));
                }
        }
        return Collections.emptyList();
    }

    /**
     * False when absent, meaning no widget data fetch is marked as running for the current user.
     */
    public boolean getWidgetDataInProgress(String zuid) {
        return getBoolean(WIDGET_DATA_IN_PROGRESS + getEncryptedCurrentUserKeySuffix(), false);
    }

    public void setWidgetDataInProgress(String zuid, boolean inprogress) {
        putBoolean(WIDGET_DATA_IN_PROGRESS + getEncryptedCurrentUserKeySuffix(), inprogress);
    }

    /**
     * Joins the ids with "," and no spaces, e.g. [4, 2, 7] becomes "4,2,7", the form
     * getServiceOrder splits. An empty list passes an empty string on to be encrypted and stored.
     */
    public void setServiceID(List<Integer> servicesIdList) {
        StringBuilder appendedString = new StringBuilder();
        for(int i=0; i < servicesIdList.size() ; i++) {
            int value = servicesIdList.get(i);
            if(appendedString.length() > 0) {
                appendedString.append(",");
            }
            appendedString.append(value);
        }
        setUserPrefServicesWithInt(appendedString.toString());
    }

    /**
     * Encrypts and stores the list under the current user's key before calling
     * ZohoOneSearchSDK.setServiceOrderList(), so the stored value is already in place when the SDK
     * is told.
     */
    private void setUserPrefServicesWithInt(String valueList) {
        String encryptedValueList = KeyStoreHelper.encrypt(SHARED_PREF_KEY_ALIAS,valueList);
        putString(USER_PREF_SERVICES_INT+getEncryptedCurrentUserKeySuffix(),encryptedValueList);
        ZohoOneSearchSDK.setServiceOrderList();
    }

    /**
     * Removes the same sync keys as clearDBPreferences(), but hashed from the given zuid, so a
     * user other than the current one can be cleared. getCurrentUserZuid calls it on a plain-text
     * zuid before re-storing it.
     */
    public void clearDBPreferences(String prevUserId) {
        editor.remove(LAST_WIDGET_DATA_SYNC_PREFIX + getUnEncryptedCurrentUSerKeySuffix(prevUserId));
        editor.remove(LAST_CONTACTS_SYNC_PREFIX + getUnEncryptedCurrentUSerKeySuffix(prevUserId));
        editor.remove(WIDGET_DATA_IN_PROGRESS + getUnEncryptedCurrentUSerKeySuffix(prevUserId));
        editor.remove(FORCE_SYNC_ON_UPDATE + getUnEncryptedCurrentUSerKeySuffix(prevUserId));
        editor.remove(HAS_MORE_CONTACTS + getUnEncryptedCurrentUSerKeySuffix(prevUserId));
        editor.apply();
    }
}
