/*
 * Callbacks a filter sheet uses to report which app list was picked.
 */
package com.zoho.zohoone.launcher.mdm

interface MDMFilterListener
{
    enum class FILTER
    {
        ALL_APPS,
        YET_TO_INSTALLED,
        UPDATES

    }
    fun onAllAppsClicked()
    fun onYetToInstallClicked()
    fun onUpdatesClicked()
}
