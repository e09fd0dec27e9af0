/*
 * Callbacks from the launcher bottom sheet: done, carrying a type and an ID and optionally a tab,
 * or cancel with just the type.
 */
package com.zoho.zohoone.listener;

import com.zoho.welvevel.admin.models.MyTabs;

public interface LauncherBottomSheetListener {
    void onDoneClicked(int type, String id);

    void onCancelClicked(int type);

    void onDoneClicked(int type,String id,MyTabs myTabs);
}
