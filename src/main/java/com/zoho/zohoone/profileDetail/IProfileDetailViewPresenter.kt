/*
 * Presenter contract for IProfileDetailView: attach receives the view, and setData fills it.
 */
package com.zoho.zohoone.profileDetail

interface IProfileDetailViewPresenter {
    fun attach(iProfileDetailView: IProfileDetailView)
    fun setData()
}
