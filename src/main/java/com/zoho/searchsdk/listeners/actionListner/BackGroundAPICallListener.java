/*
 * Callbacks for a background call keyed by an int identifier: flag and label updates, plus a
 * failure hook.
 */
package com.zoho.searchsdk.listeners.actionListner;

public interface BackGroundAPICallListener {
    void BackGroundCall(int identifier);

    void updateFlag(int flag);
    void addLabel(String label);
    void removeLabel(String label);

    void somethingWentWrong();
}
