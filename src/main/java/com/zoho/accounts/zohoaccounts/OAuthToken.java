/*
 * Models one stored OAuth token: its string, scopes, type code, expiry as epoch milliseconds, API
 * domain, state and owning user id. Callers ask it for the time left and for whether a refresh is
 * due. Only tokens whose type is "AT" are ever reported as needing refresh.
 */
package com.zoho.accounts.zohoaccounts;

public class OAuthToken {

    protected String scopes;
    protected String token;
    protected long expiry;
    protected String type;
    protected String apiDomain;
    private String state = "";
    private String zuid="";

    private boolean isAccessToken(){
        return type.equals("AT");
    }

    public String getState() {
        return state;
    }

    /**
     * Negative once the expiry instant has passed.
     */
    long getRemainingMillis(){
        return expiry - System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    boolean needsRefresh(boolean isRelogin){
        // A relogin asks for refresh 420000 ms (7 minutes) before expiry, otherwise 60000 ms (1
        // minute) before it; with 5 minutes left a relogin refreshes and a normal check does not.
        return isAccessToken() && (expiry-(isRelogin ? 420000:60000))<System.currentTimeMillis();
    }

    @Override
    public String toString() {
        return "Scopes='" + this.scopes + "'\n" +
                ", Token='" + this.token + "'\n" +
                ", Type='" + this.type + "'\n" +
                ", ValidUpto=" + this.expiry;
    }

    protected OAuthToken(String token, long expiry, String scopes, String type, String apiDomain, String state){
        this.token = token;
        this.expiry = expiry;
        this.scopes = scopes;
        this.type = type;
        this.apiDomain = apiDomain;
        this.state = state;
    }

    protected OAuthToken(String token, long expiry, String scopes, String type){
        this.scopes = scopes;
        this.token = token;
        this.expiry = expiry;
        this.type = type;
    }

    /**
     * Always builds an "AT" token and records the owning user id, which the other constructors
     * leave empty.
     */
    protected OAuthToken(String token,String scopes,String zuid,long expiry){
        this(token, expiry, scopes, "AT");
        this.zuid = zuid;
    }
}
