/*
 * Defines the lifecycle contract for a presenter that binds an IUserInfoView, refreshes it and
 * fetches a user's info by email.
 */
package com.zoho.zohoone.userInfo

interface IUserInfoViewPresenter {

    fun attachView(iUserInfoView: IUserInfoView)

    fun detachView()

    fun refreshView()

    fun onResume()

    fun onPause()

    fun onDestroy()

    fun fetchUserInfo(email : String)

}
