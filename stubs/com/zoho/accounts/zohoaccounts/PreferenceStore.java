package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stand-in (sign-in SDK internals, outside code): the SDK's own preferences.
 */
final class PreferenceStore {

    private static final String FILE = "iam_sdk_prefs";

    private PreferenceStore() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    static String getValue(Context context, String key) {
        return getString(context, key);
    }

    static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /** The app's resource of that type and name (0 when it has none). */
    static int getResourceId(com.zoho.accounts.zohoaccounts.constants.ResourceType type, String name, Context context) {
        return context.getResources().getIdentifier(name, type.name(), context.getPackageName());
    }

    static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    static void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }

    static String readKey(Context context, String key) {
        return getString(context, key);
    }

    static void storeKey(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
