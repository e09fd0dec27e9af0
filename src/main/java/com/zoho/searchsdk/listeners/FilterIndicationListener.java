package com.zoho.searchsdk.listeners;

/**
 * Interface to notify when a filter is applied or selected.
 */
public interface FilterIndicationListener {
    /**
     * Receives only the uid string; any other filter state must be looked up by the implementer.
     */
    void onChange(String uid);
}
