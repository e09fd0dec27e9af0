package com.zoho.welvevel.admin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zoho.networking.Util.Util;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;

/**
 * Every value lives in a single private preferences file, so clearAll wipes all of them at once.
 */
public class SharedPreferenceHelper {

    private final static String SHARED_PREF = "oneadmin.properties";

    /**
     * apply() writes to disk asynchronously. A NullPointerException, for example from a null
     * context, is swallowed, so the write is silently dropped.
     */
    public static void setPref(Context context, String _key, String _value) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            prefs.edit().putString(_key, _value).apply();
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return;
        }
    }

    /**
     * Gets a String value from stored preference.
     *
     * @param _key - A string representation which is the key for the preference
     * @param _def - Default String value supplied if no such key/value present in preferences
     * @return String
     */

    public static String getFromStoredPref(Context context, String _key, String _def) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            // If the lookup throws, the result is "" rather than _def.
            return prefs.getString(_key, _def);
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return "";
        }
    }

    public static String getString(Context context, String _key) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            // Returns null when the key is absent.
            return prefs.getString(_key, null);
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return null;
        }
    }

    /**
     * Sets an int value to stored preference.
     *
     * @param _key   - A string representation which is the key for the preference
     * @param _value - int value associated with the key
     */

    public static void setPref(Context context, String _key, int _value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            //noinspection ConstantConditions
            prefs.edit().putInt(_key, _value).apply();
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return;
        }
    }

    public static void setPref(Context context, String _key, long _value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            //noinspection ConstantConditions
            prefs.edit().putLong(_key, _value).apply();
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return;
        }
    }

    /**
     * Sets a Boolean value to stored preference.
     *
     * @param _key   - A string representation which is the key for the preference
     * @param _value - boolean value associated with the key
     */

    public static void setPref(Context context, String _key, boolean _value) {
        try {
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            //noinspection ConstantConditions
            prefs.edit().putBoolean(_key, _value).apply();
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return;
        }
    }

    /**
     * _def is a boxed Boolean. A null default throws on unboxing, and the catch then returns
     * false.
     */
    public static boolean getBoolean(Context context, String _key, Boolean _def) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            return prefs.getBoolean(_key, _def);
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return false;
        }
    }

    /**
     * Gets an integer value from stored preference.
     *
     * @param _key - A string representation which is the key for the preference
     * @param _def - Default int value supplied if no such key/value present in preferences
     * @return int
     */

    public static int getInt(Context context, String _key, int _def) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            // If the lookup throws, the result is -1 rather than _def.
            return prefs.getInt(_key, _def);
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return -1;
        }
    }

    /**
     * The int default is widened to long. If the lookup throws, the result is -1.
     */
    public static long getLong(Context context, String _key, int _def) {
        try {
            //noinspection ConstantConditions
            SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
            return prefs.getLong(_key, _def);
        } catch (NullPointerException e) {
            //noinspection UnnecessaryReturnStatement
            return -1;
        }
    }

    /**
     * Wipes everything except the base and image URLs, the FCM token, the theme and the logging
     * flag. These are read before the clear, so the reads must stay above it.
     */
    public static void clearAll(Context context) {
        String baseUrl = SharedPreferenceHelper.getString(context, PrefKeys.BASE_URL);
        String imageUrl = SharedPreferenceHelper.getString(context, PrefKeys.IMAGE_URL);
        String thirdImageUrl = SharedPreferenceHelper.getString(context, PrefKeys.THIRD_PARTY_IMAGE_URL);
        String fcmToken = SharedPreferenceHelper.getString(context, PrefKeys.FCM_TOKEN);
        String theme = SharedPreferenceHelper.getString(context, PrefKeys.THEME);
        boolean isLoggingEnabled = Util.getLogger(context);
        SharedPreferences prefs = context.getSharedPreferences(SHARED_PREF, Context.MODE_PRIVATE);
        // apply() updates the in-memory map right away, so the restores below land after the clear
        // and are not erased by it.
        prefs.edit().clear().apply();
        // putString with null removes the key, so a value that was absent before the clear stays
        // absent.
        SharedPreferenceHelper.setPref(context, PrefKeys.BASE_URL, baseUrl);
        SharedPreferenceHelper.setPref(context, PrefKeys.IMAGE_URL, imageUrl);
        SharedPreferenceHelper.setPref(context, PrefKeys.THIRD_PARTY_IMAGE_URL, thirdImageUrl);
        SharedPreferenceHelper.setPref(context, PrefKeys.FCM_TOKEN, fcmToken);
        SharedPreferenceHelper.setPref(context, PrefKeys.THEME, theme);
        Util.setLogger(context, isLoggingEnabled);
    }

    /**
     * Copies the service-admin flag from the database into the preferences under IS_SERVICE_ADMIN.
     */
    public static void setPersonalize(Context context) {
        SharedPreferenceHelper.setPref(context, PrefKeys.IS_SERVICE_ADMIN, ZohoOneDBHandler.getInstance(context).getPersonalizePermission().isServiceAdmin());
    }

}
