/*
 * Puts the profile name in the title view and a platform-and-version string, built from a string
 * resource, in the subtitle, reading everything through the attached view.
 */
package com.zoho.zohoone.profileDetail

import com.zoho.zohoone.R

class ProfileDetailViewPresener : IProfileDetailViewPresenter {
    var iProfileDetailView:IProfileDetailView?=null
    override fun attach(iProfileDetailView: IProfileDetailView) {
        this.iProfileDetailView = iProfileDetailView
    }

    override fun setData() {
        iProfileDetailView?.getTitleView()?.text=iProfileDetailView?.getProfile()?.profileName
        val platformName = iProfileDetailView?.getProfile()?.platformType
        // The version is forced non-null here and then turned into text.
        val version = iProfileDetailView?.getProfile()?.profileVersion!!.toString()
        val subTitle = String.format(iProfileDetailView?.getMyContext()?.getString(R.string.platform_version,platformName,version)!!)
        iProfileDetailView?.getSubTitleView()?.text=subTitle
    }
}
