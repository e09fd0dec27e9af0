package com.zoho.searchsdk.listeners.actionListner;

import com.zoho.searchsdk.actions.ResultActionObject;

/** Told when one of a result's actions is tapped. */
public interface ActionClickListener {
    void onActionClickListener(ResultActionObject actionObject);
}
