/*
 * Callback that receives the single app account a user picks.
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.AppAccount

interface AppSelectListener {
   fun onAppSelected(appAccount: AppAccount)
}
