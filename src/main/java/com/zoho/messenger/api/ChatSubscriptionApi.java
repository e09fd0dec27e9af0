package com.zoho.messenger.api;

import com.zoho.messenger.comm.WMSPEXAdapter;
import listeners.MessageEventAdapter;
import registry.ChatAdapterRegistry;

/**
 * Class for making subscription calls related to Chat Module.
 */

public abstract class ChatSubscriptionApi extends ChatAdapterRegistry {

    /**
     * Sets a listener on the adapter of the given org id.
     * @param orgid org id whose adapter receives the listener.
     * @param listener listener implemented by the user.
     */
    public static void subscribe(String orgid, MessageEventAdapter listener) {
        // A null org id is ignored silently; no adapter is looked up and the listener is not set.
        if (orgid != null) {
            WMSPEXAdapter adapter = ChatAdapterRegistry.getAdapter(orgid);
            adapter.setCustomListener(listener);
        }

    }
}
