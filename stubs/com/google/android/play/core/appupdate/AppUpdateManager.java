package com.google.android.play.core.appupdate;

/**
 * Stand-in for the Play in-app update service (a store service that can't be had here): the
 * store holds no update for this app, so no update flow can start.
 */
public interface AppUpdateManager {

    /** Whether the store holds a newer version of the app. */
    boolean isUpdateAvailable();
}
