package com.zoho.messenger.api;

import com.zoho.messenger.comm.WMSPEXAdapter;
import listeners.ChatEventAdapter;
import registry.ChatAdapterRegistry;

/**
 * Class for making calls related to Collaboration Module.
 */

public abstract class CollaborationApi extends ChatAdapterRegistry {

    /**
     * Adds a collaboration handler for the given org id.
     * @param orgId org id for which the collaboration event handler will be added
     * @param listener subclass implemented by the user, does every action needed on collaboration events.
     */
    public static void addCollaborationHandler(String orgId, ChatEventAdapter listener) {
        // A null org id is ignored without error.
        if (orgId != null) {
            WMSPEXAdapter adapter = ChatAdapterRegistry.getAdapter(orgId);
            adapter.addHandler(BaseChatAPI.handlerType.COLLABORATION, listener);
        }
    }

    /**
     * Clears existing collaboration handlers, but only on an adapter already registered for the
     * org, then adds the listener; a null org id does nothing.
     */
    public static void replaceCollaborationHandler(String orgId, ChatEventAdapter listener) {
        if(orgId != null) {
            if(ChatAdapterRegistry.adapters.containsKey(orgId)) {
                ((WMSPEXAdapter) ChatAdapterRegistry.adapters.get(orgId)).removeHandlers(BaseChatAPI.handlerType.COLLABORATION);
            }
            addCollaborationHandler(orgId, listener);
        }
    }

}
