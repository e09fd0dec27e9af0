/*
 * Callback that receives the last-login option a user picks.
 */
package com.zoho.zohoone.advanceFilter

import com.zoho.zohoone.utils.Constants

interface LastLoginListener {
    fun onLastLoginClicked(lastLoginFilter: Constants.LastLogin)
}
