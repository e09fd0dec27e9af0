package com.zoho.searchsdk.listeners;

import android.content.Context;

/**
 * Interface to notify when settings are clicked.
 */
public interface SettingsClickListener {
    /**
     * The Context arrives with each click, so implementers need not hold one.
     */
    void onSettingsClickListener(Context context);
}
