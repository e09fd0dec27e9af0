/*
 * Holds the state of the user detail screen as LiveData shared by the hosting activity and its
 * fragments. The selected User drives the first load. The detail, app accounts and groups are
 * published either one by one or all at once through userDetailTable. Plain properties wrap each
 * LiveData so callers read and write values directly, and refreshAppAccounts and addAppAccounts
 * act as signals for observers. Local license counts are adjusted after a user is deactivated.
 */
package com.zoho.zohoone.v4.user.userdetail

import app.admin.AdminRepository
import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserAppAccount
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserDetailTable
import com.zoho.welvevel.admin.models.UserGroup
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.UserFragment

class UserDetailViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * The three LiveData values are set before the backing field. Observers that run during those
     * synchronous setValue calls therefore still read the previous table here. A null table clears
     * all three.
     */
    var userDetailTable: UserDetailTable? = null
        set(value) {
            appAccounts = value?.appAccounts
            userGroups = value?.userGroups
            userDetail = value?.userDetail
            field = value
        }

    /**
     * Set from outside; detail actions use it to update, refresh or delete entries in the user
     * list.
     */
    var userFragment: UserFragment? = null

    var context: Application = context

    /**
     * The tab position to reopen; 1 is the Applications tab when the Info tab is present.
     */
    var recentViewPager: Int = 1

    private val _user = MutableLiveData<User>()
    val user: LiveData<User> get() = _user

    private var _userDetail = MutableLiveData<UserDetail?>()
    var userDetailData: LiveData<UserDetail?> = _userDetail

    private var _userAppAccount = MutableLiveData<List<UserAppAccount>?>()
    var userAppAccount: LiveData<List<UserAppAccount>?> = _userAppAccount

    private var _userGroup = MutableLiveData<List<UserGroup>?>()
    var userGroup: LiveData<List<UserGroup>?> = _userGroup

    /**
     * setValue(Unit) notifies observers on every call even though the value never changes, so it
     * works as a repeatable signal.
     */
    private val _refreshAppAccounts = MutableLiveData<Unit>()
    var refreshAppAccounts: LiveData<Unit> = _refreshAppAccounts

    private val _addAppAccounts = MutableLiveData<Boolean>()
    var addAppAccounts: LiveData<Boolean> = _addAppAccounts

    init {
        _addAppAccounts.setValue(false)
    }

    private val _motionLayoutProgress = MutableLiveData<Float>()
    val motionLayoutProgress: LiveData<Float> get() = _motionLayoutProgress

    private val _visibility = MutableLiveData(0)
    val visibility: LiveData<Int> get() = _visibility

    fun isNewLiteUserSupported(context: Context): Boolean {
        return AccessPermissions.hasLightUserAddon(context) && AccessPermissions.isNewLightUserFlowSupported(context)
    }
    /**
     * For a light user, each add-on assigned to the user has its used count raised by one while
     * room is left: total 10 and used 9 becomes 10, while used 10 stays 10. Otherwise, the
     * subscription's total_users grows by one only when a license is still available. Nothing
     * changes unless both the new flow and the add-on are present.
     */
    fun updateAvailableLicenseCount(context: Context, isLightUser: Boolean) {
        if (AccessPermissions.isNewLightUserFlowSupported(context) && AccessPermissions.hasLightUserAddon(context)) {
            if (isLightUser) {
                val userAddonByUserId = AdminRepository.getInstance().getUserById(context, userDetailData.value?.userId)
                val addonList = userAddonByUserId.userAddonList
                if (addonList != null) {
                    val iterator = addonList.iterator() // Get an iterator for the list
                    while (iterator.hasNext()) {
                        val userAddon = iterator.next()
                        val addon = AdminRepository.getInstance().getAddOn2(context, userAddon.addon_id)
                        val intValue = addon.total_addon_value - addon.used_addon_value
                        val i = if (intValue > 0) addon.used_addon_value + 1 else addon.used_addon_value
                        AdminRepository.getInstance().updateLicenseCount3(context, i, userAddon.addon_id)
                    }
                }
            } else {
                val subscription = AdminRepository.getInstance().getSubscription2(context)
                val i5 = subscription.total_users
                subscription.max_users
                if (subscription.getAvailableLicense() > 0) {
                    subscription.total_users = i5 + 1
                }
                AdminRepository.getInstance().updateLicenseCount2(context, subscription.total_users)
            }
        }
    }

    fun refreshAppAccounts() {
        _refreshAppAccounts.setValue(Unit)
    }

    fun setVisibility() {
        // 8 and 0 equal View.GONE and View.VISIBLE.
        _visibility.setValue(if (ZohoOneUtils.isTabletLandscape(context)) 8 else 0)
    }

    /**
     * userId, selectedUser and getCurrentUser all read the current value of user, and they are
     * null until setUser has run.
     */
    val userId: String?
        get() = user.value?.userId

    fun getCurrentUser(): User? = user.value

    val selectedUser: User? get() = user.value

    fun updateMotionLayoutProgress(progress: Float) {
        _motionLayoutProgress.setValue(progress)
    }

    /**
     * A table is created only if none exists, holding the detail on screen, and it gets the current
     * user's id when one is known. The assignment goes through the setter, so the three LiveData
     * properties are republished from the new table.
     */
    fun setEmptyData() {

        if (userDetailTable == null) {
            userDetailTable = UserDetailTable().also { it.userDetail = userDetail }
            if (userId != null) {
                userDetailTable?.userId = userId!!
            }
        }
    }

    /**
     * LiveData.setValue must be called on the main thread, so this setter must be too.
     */
    var userDetail: UserDetail?
        get() = userDetailData.value
        set(value) {
            _userDetail.setValue(value)
        }


    fun setUser(newUser: User) {
        _user.setValue(newUser)
    }


    var appAccounts: List<UserAppAccount>?
        get() = userAppAccount.value
        set(value) {
            _userAppAccount.setValue(value)
        }

    val isPendingUser: Boolean
        get() = user.value?.isPendingUser ?: false


    var userGroups: List<UserGroup>?
        get() = userGroup.value
        set(value) {
            _userGroup.setValue(value)
        }


    fun addAppAccounts() {
        _addAppAccounts.setValue(true)
    }

    /**
     * Forwards only when both the user and the user list fragment are present.
     */
    fun deleteUser(status: String, user: User?) {
        if (user != null) {
            userFragment?.deleteUser(status, user)
        }
    }
}
