package com.zoho.searchsdk.maildetails.view;

/** Told when the mail body's page has finished rendering. */
public interface OnDetailsLoadedListener {
    void onFinishedRendering();
}
