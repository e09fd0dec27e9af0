package com.zoho.searchsdk.maildetails.view;

/** Told when the mail body's content has been set in its page. */
public interface OnContentUpdateListener {
    void onContentUpdated();
}
