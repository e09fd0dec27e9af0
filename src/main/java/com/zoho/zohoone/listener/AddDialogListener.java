/*
 * Callbacks a caller receives when an add dialog succeeds or is dismissed.
 */
package com.zoho.zohoone.listener;

public interface AddDialogListener {
    void onSuccess();
    void onDismissed();
}
