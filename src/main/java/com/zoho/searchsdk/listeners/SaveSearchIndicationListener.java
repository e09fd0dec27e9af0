package com.zoho.searchsdk.listeners;

import androidx.fragment.app.Fragment;

/**
 * Interface to notify when the displayed fragment changes.
 */
public interface SaveSearchIndicationListener {
    /**
     * Receives the fragment now displayed; the previous one is not passed.
     */
    void onFragmentChange(Fragment fragment);
}
