/*
 * Callbacks for an action on a Cliq entity and for a Cliq user id.
 */
package com.zoho.searchsdk.listeners.actionListner;

public interface CliqActionListener {
    void onActionClickListener(String entityId);

    void contactZuid(String cliqUserId);
}
