package com.zoho.zia.search.autosuggest.contacts;

/**
 * Hears how a contacts sync (ContactsSyncWorker) goes.
 */
public interface ContactSyncListener {

    void onSyncInitiated();

    void onSyncCompleted();

    void onSyncFailed();
}
