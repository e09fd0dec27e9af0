/*
 * Defines the contract a profile detail screen implements so a presenter can reach its context,
 * title and subtitle views, tabs, root layout and the MDMProfile it shows; the app bar and the
 * profile may be null.
 */
package com.zoho.zohoone.profileDetail

import android.content.Context
import android.widget.LinearLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.zoho.welvevel.admin.models.response.MDMProfile
import com.zoho.zohoone.views.tabs.TabLayout

interface IProfileDetailView {
    fun getMyContext(): Context
    fun getTitleView(): TextView
    fun getSubTitleView(): TextView
    fun getTabLayout(): TabLayout
    fun getAppBarLayout(): LinearLayout?
    fun getCompleteLayout(): CoordinatorLayout
    fun getProfile(): MDMProfile?
}
