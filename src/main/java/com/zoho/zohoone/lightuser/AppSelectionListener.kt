/*
 * Callback pair reporting each user app account as it is selected or unselected.
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.UserAppAccount

interface AppSelectionListener {
    fun onAppSelected(userAppAccount: UserAppAccount)
    fun onAppUnselected(userAppAccount: UserAppAccount)
}
