/*
 * Callbacks for an action on a WorkDrive item and for its favourite state.
 */
package com.zoho.searchsdk.listeners.actionListner;

public interface WorkDriveActionListener {
    void onActionClickListener(String id);

    void isFav(Boolean result);
}
