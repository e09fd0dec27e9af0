package com.zoho.accounts.zohoaccounts;

/** Stand-in (sign-in SDK internals, outside code): the SDK's debug log, to the platform log. */
final class AppLogger {

    private AppLogger() {
    }

    static void logUrl(String url) {
        log("url: " + url);
    }

    static void log(String message) {
        android.util.Log.d("IAMSDK", message);
    }
}
