/*
 * Factory for two Cliq action entries, each a new ActionObject pairing a label string resource
 * with an icon drawable.
 */
package com.zoho.searchsdk.actions;

import com.zoho.searchsdk.R;

public class CliQActionUtill {

    public static ActionObject getOpenInCliqObject() {
        return new ActionObject(R.string.searchsdk_quick_actions_open_in_parent_app, R.drawable.searchsdk_service_cliq_action);
    }
    public static ActionObject getCopyObject(){
        return new ActionObject(R.string.searchsdk_action_copy_message, R.drawable.searchsdk_workdrive_copy);
    }

}
