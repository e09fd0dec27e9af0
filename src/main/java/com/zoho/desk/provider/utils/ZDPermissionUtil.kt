/*
 * Classifies a ZDProfile by an exact, case-sensitive comparison of its type with fixed role names.
 */
package com.zoho.desk.provider.utils

import com.zoho.desk.provider.profile.ZDProfile

object ZDPermissionUtil {
    fun isUserAdmin(permission: ZDProfile): Boolean{
        return permission.type == "Administrator"
    }

    fun isUserLightAgent(permission: ZDProfile): Boolean{
        return permission.type == "Light"
    }



}
