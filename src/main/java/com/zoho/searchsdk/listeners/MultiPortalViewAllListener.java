package com.zoho.searchsdk.listeners;

/**
 * Listener used to request that the fragment of a specific portal be shown.
 */
public interface MultiPortalViewAllListener {

    /**
     * Switches to the fragment of a specific portal.
     */
    void onSwitchToSpecificPortalFragment(String portal, String additionalId);


}
