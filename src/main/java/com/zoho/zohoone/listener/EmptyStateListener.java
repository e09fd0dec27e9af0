/*
 * Callbacks that switch an empty-state display on or off.
 */
package com.zoho.zohoone.listener;

public interface EmptyStateListener {
    void setEmptyState();
    void removeEmptyState();
}
