package com.zoho.accounts.zohoaccounts;

/**
 * Stand-in (sign-in SDK core, outside code): the session facts the SDK's helpers read, and the
 * app's callback for the SDK's error reports (this app registers none).
 */
final class SdkSessionHolder {

    /** Receives the SDK's error reports. */
    interface SdkCallback {
        void log(ErrorReport report);
    }

    static final SdkSessionHolder instance = new SdkSessionHolder();

    private static SdkCallback sdkCallback;

    private SdkSessionHolder() {
    }

    static SdkCallback getSdkCallback() {
        return sdkCallback;
    }

    static void setSdkCallback(SdkCallback callback) {
        sdkCallback = callback;
    }

    /** Tokens of a sign-in still waiting for the user's confirmation: the local sign-in has none. */
    boolean hasUnconfirmedToken() {
        return false;
    }
}
