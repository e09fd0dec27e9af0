/*
 * Reports a chosen key-value entry with its dialog type, or a dismissal.
 */
package com.zoho.zohoone.listener;

import com.zoho.zohoone.views.DialogTop;

import java.util.Map;

public interface DialogListClickListener {
    void itemSelected(Map.Entry<String, String> item, DialogTop.DIALOG_TYPE dialogType);
    void itemDismissed();
}
