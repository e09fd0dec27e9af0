/*
 * Builds a group or department creation request from a form view, sends it to the SDK, and swaps
 * fragments in that view's container. attach must run first, because every other method reads the
 * form, the fragment manager and the context through the attached view. addGroup picks one of two
 * builders by group type. Each builder reads name, description and mail from the view's info map,
 * checks them with doBasicCheck, turns the selected users into role-tagged member entries, and
 * then sends the request. If a check fails, a toast names the first failing check and no request
 * is sent.
 */
package com.zoho.zohoone.addgroup

import androidx.fragment.app.Fragment

import net.AppBus
import com.zoho.welvevel.admin.ZohoOneSDK
import com.zoho.welvevel.admin.models.AddGroup
import com.zoho.welvevel.admin.models.AddGroupRequest
import com.zoho.welvevel.admin.models.GroupMail
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.response.NewAddMember
import com.zoho.zohoone.CustomToast
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment

class NewAddGroupViewPresenter : NewIAddGroupViewPresenter {
    private var domainList: ArrayList<Map.Entry<String,String>>? = null
    private var selectedDomain: Map.Entry<String,String>?=null

    /**
     * Set by attach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: NewIAddGroupView

    override fun attach(listener: NewIAddGroupView) {
        this.listener = listener
    }

    override fun setFragment(selectedFragment: Fragment, tag: String) {
        val fragmentTransaction = listener.getMyFragmentManager().beginTransaction()
        // If a fragment is already registered under tag, that fragment is reused and
        // selectedFragment is ignored.
        var newFragment = listener.getMyFragmentManager().findFragmentByTag(tag)
        if (newFragment == null) {
            newFragment = selectedFragment
            // add places the fragment in the container without removing fragments already there.
            // The else branch uses replace, which does remove them.
            fragmentTransaction.add(listener.getFragmentContainer().id, newFragment,tag)
        } else {
            fragmentTransaction.replace(listener.getFragmentContainer().id, newFragment,tag)
        }
        fragmentTransaction.commit()
    }


    override fun addGroup() {
        // 0 = collaborative group, 1 = department
        when(listener.getGroupType()){
            // Any other group type value matches neither branch, so nothing is built or sent.
            0 ->{
                addCollabrativeGroup()
            }
            1 ->{
                addDepartment()
            }
        }
    }

    /**
     * Wraps the single address in a one-element list, the shape the request's email field takes.
     */
    private fun getEmail(groupMail: String): List<GroupMail> {
        val groupMailList: MutableList<GroupMail> = ArrayList()
        val groupMailInfo = GroupMail()
        groupMailInfo.emailId = groupMail
        groupMailList.add(groupMailInfo)
        return groupMailList
    }

    fun addCollabrativeGroup() {
        // groupInfo!! throws if the view has no info map. A missing key gives null, and a
        // non-String value throws ClassCastException.
        val groupName = listener.groupInfo!!["group_name"] as String?
        val groupDesc = listener.groupInfo!!["group_description"] as String?
        val groupMail = listener.groupInfo!!["group_mail"] as String?
        val addGrouprequest = AddGroupRequest()
        val group = AddGroup()
        group.groupType= 0
        group.groupName= groupName
        group.groupDescription= groupDesc
        // A null or blank mail leaves the email field unset; validateEmail accepts both as no mail.
        if (!groupMail.isNullOrBlank()) {
            group.email= getEmail(groupMail)
        }
        var adminList: List<User?>? = listener.getModerators()
        var memberList: List<User?>? = listener.getMembers()
        // The !! on both lists throws before validation if the view returns null for either.
        if (doBasicCheck(groupName, groupMail, memberList!!, adminList!!)) {
            // Moderators are added before members, and no deduplication is done. A user in both
            // lists is sent twice, with roles 2 and 0.
            val list: MutableList<NewAddMember> = ArrayList()
            // member roles: 2 = moderator, 0 = member
            if (!adminList.isEmpty()) {
                for (users in adminList) {
                    val addMember = NewAddMember()
                    addMember.setUserId(users!!.userId)
                    addMember.setMemberRole(2)
                    list.add(addMember)
                }
            }
            if (!memberList.isEmpty()) {
                for (users in memberList) {
                    val addMember = NewAddMember()
                    addMember.setUserId(users!!.userId)
                    addMember.setMemberRole(0)
                    list.add(addMember)
                }
            }
            group.members= list

            addGrouprequest.setAddGroup(group)

            // The context is registered on the bus before the SDK call, so it is already
            // subscribed when the request starts.
            AppBus.getBus().register(listener.getContext())
            LoadingDialogFragment.newInstance(false).show(listener.getMyFragmentManager(),"")
            ZohoOneSDK.getInstance().addGroup(listener.getContext(),
                addGrouprequest)
        }
    }

    fun addDepartment() {
        val groupName = listener.groupInfo!!["group_name"] as String?
        val groupDesc = listener.groupInfo!!["group_description"] as String?
        val groupMail = listener.groupInfo!!["group_mail"] as String?
        var departmentHead: User? = listener.getDepartmentHead()
        val addGrouprequest = AddGroupRequest()
        val group = AddGroup()
        group.setGroupType(1)
        group.setGroupName(groupName)
        group.setGroupDescription(groupDesc)
        if (!groupMail.isNullOrBlank()){
            group.setEmail(getEmail(groupMail))
        }
        // With no head this sets null, but validateDepartmentHead stops the request before it is
        // sent.
        group.setDepartmentHead(departmentHead?.userId)

        var adminList: List<User?>? = listener.getModerators()
        var memberList: List<User?> = listener.getMembers()
        val followerList: List<User?> = listener.getFollowers()
        // Built outside the checks but filled and used only when both the basic and head checks
        // pass.
        val list: MutableList<NewAddMember> = ArrayList()
        if (doBasicCheck(groupName, groupMail, memberList, adminList!!)) {
            // Runs only after the basic checks pass, so a blank name is reported before a missing
            // head.
            if (validateDepartmentHead(departmentHead)) {
                // member roles: 2 = moderator, 0 = member, 3 = follower
                if (!adminList.isEmpty()) {
                    for (users in adminList) {
                        val addMember= NewAddMember()
                        addMember.setUserId(users!!.userId)
                        addMember.setMemberRole(2)
                        list.add(addMember)
                    }
                }
                if (!memberList.isEmpty()) {
                    for (users in memberList) {
                        val addMember = NewAddMember()
                        addMember.setUserId(users!!.userId)
                        addMember.setMemberRole(0)
                        list.add(addMember)
                    }
                }
                if (!followerList.isEmpty()) {
                    for (users in followerList) {
                        val addMember = NewAddMember()
                        addMember.setUserId(users!!.userId)
                        addMember.setMemberRole(3)
                        list.add(addMember)
                    }
                }

                group.setMembers(list)
                addGrouprequest.setAddGroup(group)

                AppBus.getBus().register(listener.getContext())
                LoadingDialogFragment.newInstance(false).show(listener.getMyFragmentManager(),"")
                ZohoOneSDK.getInstance().addGroup(listener.getContext(),
                    addGrouprequest)
            }else{
                CustomToast.show(listener.getContext(),"department head cannot be mt")
            }
        }
    }

    /**
     * Checks run in order: name, then email, then membership. Only the first failure shows a
     * toast. For example, a blank name plus a bad mail shows only the empty-name message.
     */
    fun doBasicCheck(
        groupName: String?,
        groupMail: String?,
        memberList: List<User?>,
        moderaList: List<User?>
    ): Boolean {
        if (validateGroupInfo(groupName)) {
            if (validateEmail(groupMail)) {
                if (validateMemberAndModerator(memberList, moderaList)) {
                    return true
                } else {
                    // getContext()!! throws if the view has no context at that moment.
                    CustomToast.show(
                        listener.getContext(),
                        listener.getContext()!!.getString(R.string.mandatory_to_have_atleast_one_member_or_moderator)
                    )
                }
            } else {
                CustomToast.show(
                    listener.getContext(),
                    listener.getContext()!!.getString(R.string.error_invalid_email)
                )
            }
        } else {
            CustomToast.show(
                listener.getContext(),
                listener.getContext()!!.getString(R.string.error_empty_group_name)
            )
        }
        return false
    }

    fun validateGroupInfo(groupName: String?): Boolean {
        // Trimming makes a whitespace-only name such as "   " count as empty.
        return groupName != null && groupName.trim() != ""
    }

    fun validateEmail(groupMail: String?): Boolean {
        // No mail at all is valid because the address is optional. Any other text must pass the
        // utility's email check.
        if (groupMail == null || groupMail.trim() == "") {
            return true
        }
        return ZohoOneUtils.isValidEmail(groupMail)
    }

    fun validateMemberAndModerator(memberList: List<User?>, moderaList: List<User?>): Boolean {
        // Sizes are never negative, so this fails only when both lists are empty. One moderator
        // and zero members passes. Followers are not counted here, so a department with only
        // followers fails.
        return if (memberList.size <= 0 && moderaList.size <= 0) {
            false
        } else true
    }

    /**
     * Only presence is checked. The head's user id is not examined.
     */
    fun validateDepartmentHead(departmentHead: User?): Boolean {
        return departmentHead != null
    }

}
