package com.zoho.welvevel.admin.listener;

import com.zoho.networking.Exception.ZohoOneException;

import java.util.HashMap;

/**
 * onHeadersReceived may throw ZohoOneException. Failures reach onError as a message.
 */
public interface HeaderCallback {
    void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException;

    void onError(String error);
}
