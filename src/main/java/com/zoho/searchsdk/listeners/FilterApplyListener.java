package com.zoho.searchsdk.listeners;

/** Told when a filter dialog's choices are applied. */
public interface FilterApplyListener {
    void onApply();
}
