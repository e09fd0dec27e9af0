package com.zoho.accounts.zohoaccounts.database;

/**
 * Stand-in (sign-in SDK internals, outside code): a row of the SDK's MICSCache table, a user's
 * cached in-app promotion and when it expires.
 */
public class MicsCacheEntry {
    public String ZUID;
    public String payloadData;
    public long expiry;
}
