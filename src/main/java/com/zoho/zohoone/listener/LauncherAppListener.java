/*
 * Single callback invoked with the launcher app that was clicked.
 */
package com.zoho.zohoone.listener;

import com.zoho.welvevel.admin.models.MyApps;

public interface LauncherAppListener {
    void onAppClicked(MyApps app);
}
