/*
 * Callback asking the implementer to reload its home fragment content.
 */
package com.zoho.searchsdk.listeners;

public interface RefreshHomeFragment {

    void refreshHomeFragment();
}
