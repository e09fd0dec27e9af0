/*
 * Callback for removing an add-on, given along with its list position.
 */
package com.zoho.zohoone.lightuser

import com.zoho.welvevel.admin.models.response.LightUserAddon

interface AddonRemoveListener {
    fun onAddonRemove(position: Int, addon: LightUserAddon)
}
