package com.zoho.accounts.zohoaccounts;

import com.zoho.zanalytics.ZAnalyticsNonFatal;

/** Stand-in (sign-in SDK internals, outside code): the SDK's log of non-fatal errors. */
final class Log {

    private Log() {
    }

    static void logNonFatalToJanalytics(Exception e) {
        ZAnalyticsNonFatal.setNonFatalException(e);
    }
}
