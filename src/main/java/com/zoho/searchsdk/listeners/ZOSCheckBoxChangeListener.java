package com.zoho.searchsdk.listeners;

/** Told when a ZOSCheckBox or ZOSCheckBox2 is checked or unchecked by the user. */
public interface ZOSCheckBoxChangeListener {
    void onCheckedChanged(boolean isChecked);
}
