/*
 * Single-method callback that tells a listener to close its dialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

public interface DialogDismissCallBack {
    public void dismissDialog();
}
