package com.zoho.searchsdk.view;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zoho.searchsdk.R;

/** The alert dialogs of the search screens, in the search dialog style. */
public class ZOSDialogBuilder extends AlertDialog.Builder {

    public ZOSDialogBuilder(Context context) {
        super(context, R.style.searchsdk_alert_dialog_theme);
    }
}
