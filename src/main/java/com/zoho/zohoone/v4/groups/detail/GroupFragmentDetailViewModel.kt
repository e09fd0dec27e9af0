/*
 * Holds the state shared by the group detail screens. The selected group, its detail table and its
 * member list are exposed as LiveData. Refresh, member refresh, add-member click, empty state,
 * initialization flag and visibility are signalled through their own LiveData values that
 * observers react to. setGroup is the entry point and also records the group id, which
 * refreshGroupFragment later uses to reload the group from AdminRepository and push it into the
 * attached GroupFragment's adapter. clearData returns every field to its starting value so the
 * same instance can serve another group.
 */
package com.zoho.zohoone.v4.groups.detail

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupDetailTable
import com.zoho.welvevel.admin.models.GroupMember
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.groups.GroupFragment
import app.admin.AdminRepository

class GroupFragmentDetailViewModel(var context: Application) : AndroidViewModel(context) {

    private val _group: MutableLiveData<Group?> = MutableLiveData<Group?>()
    val group: LiveData<Group?> = _group

    private var _groupDetailTable = MutableLiveData<GroupDetailTable?>()
    var groupDetailTable: LiveData<GroupDetailTable?> = _groupDetailTable

    private val _groupMembers: MutableLiveData<List<GroupMember>?> = MutableLiveData<List<GroupMember>?>()
    val groupMembers: LiveData<List<GroupMember>?> = _groupMembers

    /**
     * Reset to 0 by clearData along with the lists below.
     */
    var setRecentViewPager = 0
    /**
     * These are plain lists, not LiveData, so changing them notifies no observer; clearData
     * empties them in place instead of replacing them.
     */
    var members: MutableList<GroupMember> = ArrayList()
    var moderators: MutableList<GroupMember> = ArrayList()
    var followers: MutableList<GroupMember> = ArrayList()
    /**
     * Assigned from outside; while it is null, refreshes and deletions are not passed on to the
     * group list.
     */
    var groupFragment: GroupFragment? = null

    private var followerFragmentInitialized = false
    private var groupID: String? = null
    val groupId: String?
        get() = groupID

    /**
     * Looks the group up again by the id stored in setGroup and hands it to the list adapter; with
     * no fragment attached the lookup still runs but its result is dropped.
     */
    private fun refreshGroupFragment() {
        val group = AdminRepository.getInstance().getGroup(context, groupId)
        groupFragment?.groupAdapter?.updateGroup(group)
    }

    private val _refreshEvent: MutableLiveData<Unit?> = MutableLiveData<Unit?>()
    val refreshEvent: LiveData<Unit?> =
        _refreshEvent

    private val _initializationState: MutableLiveData<Int?> = MutableLiveData<Int?>()
    val initializationState: LiveData<Int?> =
        _initializationState

    /**
     * Starts at false rather than null, and clearData puts it back to false.
     */
    private val _addMemberEvent: MutableLiveData<Boolean?> =
        MutableLiveData<Boolean?>(false)

    val addMemberEvent: LiveData<Boolean?> =
        _addMemberEvent

    fun onAddMemberClicked() {
        _addMemberEvent.setValue(true)
    }

    private val _emptyState: MutableLiveData<Unit?> = MutableLiveData<Unit?>()
    val emptyState: LiveData<Unit?> =
        _emptyState

    private val _refreshMembers: MutableLiveData<Unit?> = MutableLiveData<Unit?>()
    val refreshMembers: LiveData<Unit?> =
        _refreshMembers

    /**
     * Stays VISIBLE until setVisibility recomputes it.
     */
    private val _visibility: MutableLiveData<Int?> = MutableLiveData<Int?>(View.VISIBLE)
    val visibility: LiveData<Int?> =
        _visibility

    /**
     * LiveData.setValue must run on the main thread, so this must too; because groupID is cleared,
     * a refresh before the next setGroup passes a null id.
     */
    fun clearData() {
        _group.setValue(null)
        _groupDetailTable.setValue(null)
        _groupMembers.setValue(null)
        followers.clear()
        members.clear()
        moderators.clear()
        groupID=null
        setRecentViewPager = 0
        followerFragmentInitialized = false
        _initializationState.setValue(null)
        _visibility.setValue(View.VISIBLE)
        _refreshEvent.setValue(null)
        _addMemberEvent.setValue(false)
        _emptyState.setValue(null)
        _refreshMembers.setValue(null)
        groupFragment = null
    }

    val isFollowerFragmentInitialized: Boolean
        get() = followerFragmentInitialized

    fun setFollowerFragmentInitialized(followerFragmentInitialized: Boolean) {
        this.followerFragmentInitialized = followerFragmentInitialized
    }

    fun setGroupDetailTable(groupDetailTable: GroupDetailTable?) {
        _groupDetailTable.setValue(groupDetailTable)
    }

    fun initialized(flag: Int) {
        _initializationState.setValue(flag)
    }

    fun setEmpty() {
        _emptyState.setValue(Unit)
    }

    /**
     * Reloads the list entry first, then emits Unit on refreshEvent.
     */
    fun onRefresh() {
        refreshGroupFragment()
        _refreshEvent.setValue(Unit)
    }

    fun onRefreshMembers() {
        _refreshMembers.setValue(Unit)
    }

    /**
     * Updates only the list entry; neither refreshEvent nor refreshMembers is emitted.
     */
    fun onMemberRemoved() {
        refreshGroupFragment()
    }

    /**
     * Passes the deleted group id on to the list fragment, if one is attached.
     */
    fun onGroupDeleted(zgid: String) {
        if (groupFragment!=null){
            groupFragment?.onGroupDeleted(zgid)
        }
    }

    /**
     * Reads the current value directly, so it is null before setGroup and after clearData.
     */
    val currentGroup: Group?
        get() = group.getValue() as Group?

    val currentGroupDetailTable: GroupDetailTable?
        get() = groupDetailTable.getValue() as GroupDetailTable?

    fun setGroupMember(listGroupMember: List<GroupMember>?) {
        _groupMembers.setValue(listGroupMember)
    }

    val groupMember: List<GroupMember>?
        get() = groupMembers.getValue() as List<GroupMember>?

    fun setGroup(group: Group?) {
        // The id is stored before the group is published, so observers of group already see the
        // matching groupId; a null group clears the id.
        groupID = group?.zgid
        _group.setValue(group)
    }

    fun setVisibility() {
        // In tablet landscape the view is hidden with GONE; in every other layout it is shown.
        _visibility.setValue(if (ZohoOneUtils.isTabletLandscape(context))View.GONE else View.VISIBLE)
    }
}
