/*
 * Builds and submits a create-group request from the state held by an attached NewIAddGroupView,
 * and swaps fragments in that view's container. attachView must run before any other method,
 * because listener is lateinit. refreshGroupData picks the normal or department path from
 * groupType. Each path reads name, description and mail from groupInfo, validates them, and turns
 * the selected users into role-tagged member entries. It then shows a loading dialog and hands the
 * request to AdminRepository.addGroup2, while any failed check ends in a toast and sends nothing.
 */
package com.zoho.zohoone.addgroup

import androidx.fragment.app.Fragment
import com.zoho.welvevel.admin.models.AddGroup
import com.zoho.welvevel.admin.models.AddGroupRequest
import com.zoho.welvevel.admin.models.GroupMail
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.response.NewAddMember
import com.zoho.zohoone.R
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.LoadingDialogFragment
import net.AppBus
import app.admin.AdminRepository
import app.ui.popup.ToastUtils

class AddGroupPresenter : NewIAddGroupViewPresenter {

    lateinit var listener: NewIAddGroupView

    override fun attachView(listener: NewIAddGroupView) {
        this.listener = listener
    }

    /**
     * If a fragment already carries this tag, that existing instance is put back in the container
     * and selectedFragment is ignored; otherwise selectedFragment is added under the tag so later
     * calls can find it.
     */
    override fun showFragment(selectedFragment: Fragment, tag: String) {
        val transaction = listener.myFragmentManager.beginTransaction()
        val fragment = listener.myFragmentManager.findFragmentByTag(tag)

        if (fragment == null) {
            transaction.add(listener.fragmentContainer.id, selectedFragment, tag)
        } else {
            transaction.replace(listener.fragmentContainer.id, fragment)
        }

        transaction.commit()
    }

    /**
     * Any groupType other than 0 or 1 matches no branch, so nothing is built or sent.
     */
    override fun refreshGroupData() {
        // 0: normal group, 1: department
        when (listener.groupType) {
            0 -> addNormalGroup()
            1 -> addDepartmentGroup()
        }
    }

    fun addNormalGroup() {
        val groupName = listener.groupInfo["group_name"] as String?
        val groupDescription = listener.groupInfo["group_description"] as String?
        val mail = listener.groupInfo["group_mail"] as String?
        val addGroupRequest = AddGroupRequest()
        val addGroup = AddGroup()
        addGroup.groupType = 0
        addGroup.groupName = groupName
        addGroup.groupDescription = groupDescription
        // A null or blank address leaves email unset. Otherwise the group gets a one-entry mail list.
        mail?.takeIf { it.isNotBlank() }?.let { addGroup.email = createMailList(it) }
        val moderateList = listener.moderators
        val memberList = listener.members
        // The AddGroup is filled before validation, but members are collected and the request sent
        // only if every check passes.
        if (validateInput(groupName, mail, memberList, moderateList)) {
            // Moderators go in first with memberRole 2, then members with memberRole 0; a user in
            // both lists is added twice, once per role.
            val newAddMemberList: MutableList<NewAddMember> = mutableListOf()
            if (moderateList.isNotEmpty()) {
                for (i in moderateList.indices) {
                    val newAddMember = NewAddMember()
                    newAddMember.userId = moderateList[i].userId
                    newAddMember.memberRole = 2
                    newAddMemberList.add(newAddMember)
                }
            }
            if (memberList.isNotEmpty()) {
                for (i in memberList.indices) {
                    val newAddMember = NewAddMember()
                    newAddMember.userId = memberList[i].userId
                    newAddMember.memberRole = 0
                    newAddMemberList.add(newAddMember)
                }
            }
            addGroup.members = newAddMemberList
            addGroupRequest.addGroup = addGroup
            AppBus.getBus().register(listener.context)
            LoadingDialogFragment.newInstance(false).show(listener.myFragmentManager, "")
            AdminRepository.getInstance().addGroup2(listener.context, addGroupRequest)
        }
    }

    /**
     * Same flow as addNormalGroup with groupType 1, plus a required department head taken from
     * listener.user and admins added with memberRole 3 after moderators and members.
     */
    fun addDepartmentGroup() {
        val groupName = listener.groupInfo["group_name"] as String?
        val groupDescription = listener.groupInfo["group_description"] as String?
        val mail = listener.groupInfo["group_mail"] as String?
        val departmentHead = listener.user
        val addGroupRequest = AddGroupRequest()
        val addGroup = AddGroup()
        addGroup.groupType = 1
        addGroup.groupName = groupName
        addGroup.groupDescription = groupDescription
        mail?.takeIf { it.isNotBlank() }?.let { addGroup.email = createMailList(it) }
        // Only the head's userId is stored; a null head leaves this null and is then caught by
        // hasDepartmentHead.
        addGroup.departmentHead = departmentHead?.userId
        val moderateList = listener.moderators
        val memberList = listener.members
        val adminList = listener.admins
        val newAddMemberList: MutableList<NewAddMember> = mutableListOf()
        if (validateInput(groupName, mail, memberList, moderateList)) {
            // The head check runs only after validateInput passes, so a blank name is reported
            // before a missing head. Admins do not count toward hasAnyMember, so a department with
            // only admins is still rejected.
            if (hasDepartmentHead(departmentHead)) {
                if (moderateList.isNotEmpty()) {
                    for (i in moderateList.indices) {
                        val newAddMember = NewAddMember()
                        newAddMember.userId = moderateList[i].userId
                        newAddMember.memberRole = 2
                        newAddMemberList.add(newAddMember)
                    }
                }
                if (memberList.isNotEmpty()) {
                    for (i in memberList.indices) {
                        val newAddMember = NewAddMember()
                        newAddMember.userId = memberList[i].userId
                        newAddMember.memberRole = 0
                        newAddMemberList.add(newAddMember)
                    }
                }
                if (adminList.isNotEmpty()) {
                    for (i in adminList.indices) {
                        val newAddMember = NewAddMember()
                        newAddMember.userId = adminList[i].userId
                        newAddMember.memberRole = 3
                        newAddMemberList.add(newAddMember)
                    }
                }
                addGroup.members = newAddMemberList
                addGroupRequest.addGroup = addGroup
                AppBus.getBus().register(listener.context)
                LoadingDialogFragment.newInstance(false).show(listener.myFragmentManager, "")
                AdminRepository.getInstance().addGroup2(listener.context, addGroupRequest)
            } else {
                ToastUtils.show(listener.context, "department head cannot be mt")
            }
        }
    }

    /**
     * Checks run in the order name, email, members, and only the first failure is toasted; a blank
     * name with a bad email shows just the empty-name message.
     */
    fun validateInput(groupName: String?, groupEmail: String?, memberList: List<User>, moderaList: List<User>): Boolean {
        if (hasGroupName(groupName)) {
            if (isOptionalEmail(groupEmail)) {
                if (hasAnyMember(memberList, moderaList)) {
                    return true
                } else {
                    ToastUtils.show(
                        listener.context,
                        listener.context.getString(R.string.android_zo_groups_mandatory_one_memberOrModerator)
                    )
                }
            } else {
                ToastUtils.show(listener.context, listener.context.getString(R.string.common_zo_error_invalid_email))
            }
        } else {
            ToastUtils.show(listener.context, listener.context.getString(R.string.common_zo_error_empty_group_name))
        }
        return false
    }

    fun hasGroupName(groupName: String?): Boolean {
        // A whitespace-only name such as "   " trims to empty and is rejected.
        return groupName != null && groupName.trim() != ""
    }

    fun hasAnyMember(memberList: List<User>, moderaList: List<User>): Boolean {
        // True when either list has at least one user; admins are not considered here.
        return memberList.size > 0 || moderaList.size > 0
    }

    fun hasDepartmentHead(departmentHead: User?): Boolean {
        return departmentHead != null
    }

    fun isOptionalEmail(email: String?): Boolean {
        // Null or blank mail counts as valid because the address is optional, matching the
        // isNotBlank guard that then leaves email unset; anything else goes to isValidEmail
        // untrimmed.
        return email == null || email.trim() == "" || ZohoOneUtils.isValidEmail(email)
    }

    /**
     * Wraps the single address in a new one-element list, the shape AddGroup.email takes.
     */
    private fun createMailList(emailId: String): MutableList<GroupMail> {
        val groupMailList: MutableList<GroupMail> = mutableListOf()
        val groupMail = GroupMail()
        groupMail.emailId = emailId
        groupMailList.add(groupMail)
        return groupMailList
    }
}
