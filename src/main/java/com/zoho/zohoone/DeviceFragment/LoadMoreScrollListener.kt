/*
 * Loads the next device page when scrolling reaches the end, but only while the view model reports
 * more results; it returns true whether or not it loaded.
 */
package com.zoho.zohoone.DeviceFragment

import androidx.recyclerview.widget.LinearLayoutManager
import com.zoho.zohoone.views.tabs.EndlessScrollListener

class LoadMoreScrollListener(layoutManager: LinearLayoutManager, private val fragment: DeviceFragment) :
    EndlessScrollListener(layoutManager) {
    override fun onLoadMore(): Boolean {
        if (fragment.mdmDeviceViewModel?.hasMore?.value as Boolean) {
            fragment.loadMore()
        }
        return true
    }
}
