package com.zoho.accounts.zohoaccounts;

import java.util.HashMap;

/**
 * Stand-in (sign-in SDK, outside code): a sign-in option for one data centre (its login page
 * URL and the parameters sent with the sign-in page).
 */
public class h1_2 {

    private final g1_2 dataCenter;
    private final String loginUrl;
    private final HashMap<String, String> params;

    public h1_2(g1_2 dataCenter, String loginUrl, HashMap<String, String> params) {
        this.dataCenter = dataCenter;
        this.loginUrl = loginUrl;
        this.params = params;
    }

    public g1_2 getDataCenter() {
        return dataCenter;
    }

    public String getLoginUrl() {
        return loginUrl;
    }

    /** The data centre's sign-up page (the second argument), or null. */
    public String getAlternateUrl() {
        return loginUrl;
    }

    /** Forgets what a sign-in on this option chose; the stand-in keeps nothing per option. */
    public void reset() {
    }

    public HashMap<String, String> getParams() {
        return params;
    }
}
