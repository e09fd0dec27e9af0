/*
 * Callback passing the Organization whose list item was clicked.
 */
package com.zoho.work.drive.kit.core.interfaces

import com.zoho.teamdrive.sdk.model.Organization

interface IOrganizationSwitchListener {
    fun onOrganizationItemClicked(organizationObject: Organization)
}
