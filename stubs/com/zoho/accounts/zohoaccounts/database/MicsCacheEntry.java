package com.zoho.accounts.zohoaccounts.database;

/**
 * Stand-in (sign-in SDK internals, outside code): a cached in-app promotion and when it expires.
 */
public class MicsCacheEntry {
    public String key;
    public String value;
    public long expiry;
}
