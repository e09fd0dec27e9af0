/*
 * Orders licenses by their add-on's supported-service count, fewest first, so an add-on with 2
 * services precedes one with 5.
 */
package com.zoho.zohoone.lightuser

import app.license.AddUserLicenseModel

class ServiceCountComparator : Comparator<AddUserLicenseModel> {
    override fun compare(o1: AddUserLicenseModel, o2: AddUserLicenseModel): Int {
        // Throws NullPointerException when either add-on's service list is null.
        return compareValues(
            o1.addon.light_user_addon_supported_services_details!!.size,
            o2.addon.light_user_addon_supported_services_details!!.size
        )
    }
}
