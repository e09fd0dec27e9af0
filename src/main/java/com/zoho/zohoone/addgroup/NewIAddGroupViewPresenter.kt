/*
 * Drives the wizard: it attaches the view, shows step fragments by tag, and refreshes group data.
 */
package com.zoho.zohoone.addgroup

import androidx.fragment.app.Fragment

interface NewIAddGroupViewPresenter {
    fun showFragment(fragment: Fragment, tag: String)
    fun attachView(v: NewIAddGroupView)
    fun refreshGroupData()
}
