package com.zoho.accounts.zohoaccounts;

import org.json.JSONObject;

/**
 * Stand-in (sign-in SDK internals, outside code): one error with the device facts it happened on.
 */
public class ErrorReport {

    private final JSONObject info;
    private final Throwable error;

    public ErrorReport(JSONObject info, Throwable error) {
        this.info = info;
        this.error = error;
    }

    public JSONObject getInfo() {
        return info;
    }

    public Throwable getError() {
        return error;
    }
}
