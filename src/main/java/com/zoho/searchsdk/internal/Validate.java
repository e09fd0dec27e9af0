/*
 * Static guards that throw before any work is done: one checks the SDK's initialized flag and
 * throws ZOSSDKException, the other rejects a null argument.
 */
package com.zoho.searchsdk.internal;

import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.exception.ZOSSDKException;

/** Checks that the SDK's public calls make before they run. */
public final class Validate {

    private Validate() {
    }

    public static void isSDKInitialized() {
        if (!ZohoOneSearchSDK.isSdkInitialized()) {
            throw new ZOSSDKException("ZohoOneSearchSDK has not been initialized; call ZohoOneSearchSDK.initialize first");
        }
    }

    /**
     * Throws NullPointerException instead of returning a flag, so callers need no result check;
     * name only labels the message.
     */
    public static void notNull(Object arg, String name) {
        if (arg == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
