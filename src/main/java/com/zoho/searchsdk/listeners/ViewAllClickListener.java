/*
 * Callback that asks the host to switch to all portals or to one service, by name.
 */
package com.zoho.searchsdk.listeners;

public interface ViewAllClickListener {

    void switchToAllPortal(String viewAllPortalName);
    void switchToSingleService(String viewAllServiceName);

}
