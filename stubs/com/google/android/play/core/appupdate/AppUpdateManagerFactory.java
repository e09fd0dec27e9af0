package com.google.android.play.core.appupdate;

import android.content.Context;

/**
 * Stand-in for the Play in-app update service's factory: hands out a manager for a store that
 * holds no update for this app.
 */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return () -> false;
    }
}
