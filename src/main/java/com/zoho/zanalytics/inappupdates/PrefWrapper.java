/*
 * Static helpers over SharedPreferences for the in-app update feature, plus its key constants.
 * setData and getIntData always use the private file named by ANALYTICS_PREF_JPROXY_DEVICE_ID,
 * opened through the engine's context. The string and boolean helpers take the context and file
 * name from the caller; Executors passes that same name, so the cached update reply lives in the
 * same file. Int and boolean writes use apply, which writes asynchronously, while string writes
 * use commit, which writes synchronously.
 */
package com.zoho.zanalytics.inappupdates;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.zanalytics.Singleton;

public class PrefWrapper {

    /**
     * Reassigned by each context-taking helper, so it holds whichever file was opened last; the
     * int and boolean setters never read it.
     */
    static SharedPreferences prefs;

    /**
     * Used as the SharedPreferences file name, not as a stored key.
     */
    public static final String ANALYTICS_PREF_JPROXY_DEVICE_ID = "JProxyHandsetId";

    static final String AVAILABLE_UPDATE_VERSION = "available_update_version";

    /**
     * Constants keys for In-App updates
     */
    static final String IS_APPUPDATE_CANCELLED = "is_appupdate_cancelled";
    static final String APPUDATE_VERSION = "appupdate_version";
    static final String APPUPDATE_LAST_SHOWN_DATE = "appupdate_popup_last_show_date";
    static final String APPUPDATE_TO_FORCE_TIME = "appupdate_to_force_time";
    static final String APPUDATE_REMIND_ME_CLICKS = "appupdate_remind_me_clicks";
    static final String APPUPDATE_UNSUPPORTED_CANCELLED = "appupdate_unsupported_cancelled";
    static final String APPUPDATE_LAST_NETWORK_RESPONSE = "appupdate_last_network_response";

    private static SharedPreferences getPrefrence() {
        return Singleton.engine.getContext().getSharedPreferences(ANALYTICS_PREF_JPROXY_DEVICE_ID, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getEditor() {
        return getPrefrence().edit();
    }

    static void setData(int value, String key) {
        getEditor().putInt(key, value).apply();
    }

    static void setData(boolean value, String key) {
        getEditor().putBoolean(key, value).apply();
    }

    static int getIntData(String key) {
        // Returns 0 when the key was never stored.
        return getPrefrence().getInt(key, 0);
    }

    static void setStringPrefrences(Context context, String key, String value, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString(key, value);
        edit.commit();
    }

    static String getStringPreferences(Context context, String key, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Returns "" rather than null when the key is absent, so callers can test isEmpty.
        if (prefs.contains(key))
            return prefs.getString(key, null);
        return "";
    }

    static boolean getBooleanPreferences(Context context, String key, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Returns false when the key is absent, as well as when false is stored.
        if (prefs.contains(key))
            return prefs.getBoolean(key, false);
        return false;
    }

    public static boolean getBooleanPreferencesWithTrueDefault(Context context, String key, String prefName) {
        prefs = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
        // Returns true when the key is absent; otherwise returns the stored value.
        if (prefs.contains(key))
            return prefs.getBoolean(key, true);
        return true;
    }
}
