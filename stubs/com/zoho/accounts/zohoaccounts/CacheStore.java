package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.List;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in (sign-in SDK internals, outside code): what the SDK's configuration and screens need
 * of its cache: the signed-in accounts (kept by DBHelper) and per-account values.
 */
public final class CacheStore {

    private final Context context;

    private CacheStore(Context context) {
        this.context = context.getApplicationContext();
    }

    static CacheStore getInstance(Context context) {
        return new CacheStore(context);
    }

    /** The signed-in accounts, for the manage screen. */
    List<UserData> getAllUsers() {
        return DBHelper.getInstance(context).getAllUsers();
    }

    /** The signed-in accounts, for the chooser. */
    List<UserData> getAccounts() {
        return getAllUsers();
    }

    /** The user's pending promotion (its payload), or null when none is or it has expired. */
    String getEntry(UserData user) {
        com.zoho.accounts.zohoaccounts.database.MicsCacheEntry entry = DBHelper.getInstance(context).findPromotion(user.getZuid());
        return SsoUtils.isEntryUnexpired(entry) ? entry.payloadData : null;
    }

    /** The user's stored promotion payload; empty when there is none. */
    String getPayloadFromDB(UserData user) {
        com.zoho.accounts.zohoaccounts.database.MicsCacheEntry entry = DBHelper.getInstance(context).findPromotion(user.getZuid());
        return entry == null ? "" : entry.payloadData;
    }

    /** Stores the user's promotion payload until expiryTime (an empty payload: none pending). */
    void saveNotification(String payload, long expiryTime, UserData user) {
        DBHelper.getInstance(context).savePromotion(user.getZuid(), payload, expiryTime);
    }

    /** A value stored for the account under key, or the default when there is none. */
    String getUserValue(String zuid, String key, String defaultValue) {
        String value = PreferenceStore.getString(context, zuid + "_" + key);
        return value != null ? value : defaultValue;
    }

    /** The scopes as one comma-separated list, each once, in their first order, without blanks. */
    static String formatScopes(String scopes) {
        Set<String> unique = new LinkedHashSet<>();
        for (String scope : scopes.split(",")) {
            String trimmed = scope.trim();
            if (!trimmed.isEmpty()) {
                unique.add(trimmed);
            }
        }
        return String.join(",", unique);
    }
}
