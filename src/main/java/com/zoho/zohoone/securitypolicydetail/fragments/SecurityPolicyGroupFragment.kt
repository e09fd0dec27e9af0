package com.zoho.zohoone.securitypolicydetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.welvevel.admin.models.Group
import com.zoho.zohoone.R

/**
 * The "Groups" page of a security policy's detail: the groups the policy is configured for, one
 * name a row. The detail screen hands the list in through setGroupList whenever it loads.
 */
class SecurityPolicyGroupFragment : Fragment() {

    private var groups: List<*> = emptyList<Any>()
    private var isDefaultPolicy = false
    private var listView: PolicyPageList? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = PolicyPageList(requireContext())
        render()
        return listView!!
    }

    override fun onDestroyView() {
        listView = null
        super.onDestroyView()
    }

    /** The default policy applies to every user that no other policy holds, so it lists no groups. */
    fun setGroupList(isDefaultPolicy: Boolean, groups: List<*>) {
        this.isDefaultPolicy = isDefaultPolicy
        this.groups = groups
        render()
    }

    private fun render() {
        val names = groups.filterIsInstance<Group>().map { it.groupName ?: "" }
        listView?.show(
            names,
            getString(if (isDefaultPolicy) R.string.applies_to_all_users else R.string.common_zo_no_groups_found)
        )
    }
}
