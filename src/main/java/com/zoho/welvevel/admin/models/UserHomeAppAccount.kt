/*
 * Room entity extending AppAccountCommon, whose equality compares appId alone.
 */
package com.zoho.welvevel.admin.models

import androidx.room.Entity

@Entity
class UserHomeAppAccount : AppAccountCommon() {
    /**
     * Equal to a UserHomeAppAccount or UserAppAccount sharing this appId; any other type is
     * unequal.
     */
    override fun equals(obj: Any?): Boolean {
        return when (obj) {
            is UserHomeAppAccount -> {
                obj.appId == appId
            }
            is UserAppAccount -> {
                obj.appId == appId
            }
            else -> false
        }
    }

    override fun hashCode(): Int {
        return super.hashCode()
    }
}
