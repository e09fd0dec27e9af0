/*
 * Callbacks to refresh the launcher, open the personal tab, rename, sort or delete tabs.
 */
package com.zoho.zohoone.listener;

public interface UpdateTabListener {
    void refreshLauncher();
    void goToPersonalTab();
    void tabNameChanged();
    void sortByAppName();
    void deleteTab(String tabName);
}
