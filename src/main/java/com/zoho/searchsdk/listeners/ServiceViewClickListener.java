package com.zoho.searchsdk.listeners;

/** Told which service's row was tapped in the settings. */
public interface ServiceViewClickListener {
    void Click(String serviceName);
}
