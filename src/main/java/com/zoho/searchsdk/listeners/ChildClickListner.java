package com.zoho.searchsdk.listeners;

/** Told which item of a list was tapped. */
public interface ChildClickListner {
    void onClick(int position, String item);
}
