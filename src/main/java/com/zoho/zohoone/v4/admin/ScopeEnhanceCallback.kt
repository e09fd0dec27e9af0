/*
 * Opens the fragment's device management entry when scope enhancement succeeds or reports
 * scope_already_enhanced; other failures do nothing.
 */
package com.zoho.zohoone.v4.admin

import com.zoho.accounts.zohoaccounts.IAMErrorCodes
import com.zoho.welvevel.admin.ZohoAuthSDK

class ScopeEnhanceCallback(private val fragment: AdminPanelListFragment) :
    ZohoAuthSDK.ScopeEnhanceListener {
    override fun onScopeEnhanced() {
        fragment.openData(fragment.binding.deviceManagementLayout.id)
    }

    override fun onScopeEnhanceFailed(errorCodes: IAMErrorCodes) {
        if (errorCodes == IAMErrorCodes.scope_already_enhanced) {
            fragment.openData(fragment.binding.deviceManagementLayout.id)
        }
    }
}
