package app.util3;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (org id, URLs, sign-in state, theme...). They live in the same
 * private file as com.zoho.welvevel.admin.utils.SharedPreferenceHelper, the admin SDK's store, so
 * both read the same values; the names here are the ones the app's callers use.
 */
public class PreferenceStore {
    private static final String SHARED_PREF = "oneadmin.properties";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static String getString(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public static String getStringWithDefault(Context context, String key, String defaultValue) {
        return getString(context, key, defaultValue);
    }

    public static String getPreference(Context context, String key) {
        return getString(context, key);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return prefs(context).getLong(key, defaultValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void setString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void setPreference(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveString(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void saveInt(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveBoolean(Context context, String key, boolean value) {
        putBoolean(context, key, value);
    }

    public static void put(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void putValue(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, int value) {
        putInt(context, key, value);
    }

    public static void saveValue(Context context, String key, int value) {
        putInt(context, key, value);
    }

    /**
     * Wipes every value but the server URLs, the push token, the theme (the same rule as
     * SharedPreferenceHelper.clearAll), the chosen org and the reports' date ranges: the admin's
     * personalize sync clears the store right after the org is chosen, and every org call reads
     * "org_id"; home's first sync clears it after the reports dashboard has stored each list's
     * range (keys ending in start_date, end_date, date_range), which its labels and detail sheets read.
     */
    public static void clear(Context context) {
        java.util.List<String> kept = java.util.Arrays.asList("base_url", "image_url", "third_party_image_url", "fcm_token", "THEME", "org_id");
        java.util.Map<String, ?> all = prefs(context).getAll();
        SharedPreferences.Editor editor = prefs(context).edit().clear();
        for (java.util.Map.Entry<String, ?> entry : all.entrySet()) {
            if (kept.contains(entry.getKey()) || entry.getKey().matches(".*(start_date|end_date|date_range)")) {
                editor.putString(entry.getKey(), (String) entry.getValue());
            }
        }
        editor.apply();
    }
}
