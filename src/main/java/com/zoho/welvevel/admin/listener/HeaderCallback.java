package com.zoho.welvevel.admin.listener;

import exceptions.RequestException;

import java.util.HashMap;

/**
 * onHeadersReceived may throw RequestException. Failures reach onError as a message.
 */
public interface HeaderCallback {
    void onHeadersReceived(HashMap<String, String> headers) throws RequestException;

    void onError(String error);
}
