package com.zoho.zohoone.listener

import androidx.fragment.app.Fragment

// Notifies that the item count shown in a fragment's tab has changed
interface TabTitleListener {
    /**
     * size is the count to show in the given fragment's tab title.
     */
    fun onTabTitleUpdated(fragment: Fragment, size: Int)
}
