/*
 * Shared checker that reads the group-members read flag from the admin repository's personalize
 * permissions for a context.
 */
package app.util3

import android.content.Context
import app.admin.AdminRepository

class PermissionChecker {

    fun hasGroupMembersReadPermission(context: Context):Boolean{
        return AdminRepository.getInstance().getPersonalizePermission2(context).personalizeUserPermission.groupMembersRead
    }

    companion object {
        private var instance: PermissionChecker? = null
        /**
         * Creates the instance on the first call and returns that same instance afterwards.
         */
        fun getInstance(): PermissionChecker {
            if (instance == null) {
                instance = PermissionChecker()
            }
            return instance!!
        }
    }
}
