package com.zoho.accounts.zohoaccounts.database;

/**
 * Stand-in (sign-in SDK internals, outside code): a row of the SDK's token table IAMOAuthTokens,
 * whose columns its database classes create and read.
 */
public class TokenTable {
    public String ZUID;
    public String token;
    public String scopes;
    public long expiry;
    public String type;
    public String apiDomain = "";
    public String state = "";
}
