/*
 * ViewModel holding the admin screen's state: the selected position, the user and admin lists, the
 * org and owner data, and the list adapters. getPositionOfAdapter checks a candidate position
 * against the item count of the stored admin list adapter.
 */
package com.zoho.zohoone.v4.admins

import androidx.lifecycle.ViewModel
import com.zoho.welvevel.admin.models.AdminListTable
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.welvevel.admin.models.OwnerInfo
import com.zoho.welvevel.admin.models.PersonalizeOrg
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter
import com.zoho.zohoone.apps.UserListAdapter

class AdminFragmentViewModel:ViewModel(){
    /**
     * Defaults to 0, the first row.
     */
    var selectedAdminPosition: Int = 0
    var userList: MutableList<User>? = null
    var user: User? = null
    var isSearchFragment: Boolean = false
    var ownerInfo: OwnerInfo? = null
    var adminUserList: List<User>? = null
    var customAppPermissionList: List<AppMember>? = null
    var adminListTable: AdminListTable? = null
    var personalizeOrg:PersonalizeOrg? = null
    /**
     * getPositionOfAdapter reads its item count from this adapter.
     */
    var adminListAdapter :AdminListAdapter? = null
    var frequentlySearchedAdminsAdapter : UserListAdapter? = null



    /**
     * Returns currentUser when it lies in 0 until itemCount, otherwise null; a null input
     * gives null. For example, with itemCount 5, inputs 0 to 4 pass, while -1 and 5 do not.
     */
    fun getPositionOfAdapter(currentUser: Int?):Int? {
        var validPosition:Int? = null
        if(currentUser!=null){
            val size = adminListAdapter?.itemCount
            // If the adapter is null, size!! throws NullPointerException for any non-null input.
            if(currentUser < size!!.toInt() && currentUser>=0){
                validPosition = currentUser
            }
        }
        return validPosition
    }
}
