package com.zoho.zohoone.securitypolicydetail.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R

/**
 * The "Excluded users" page of a security policy's detail: the users the policy leaves out, each
 * with name and e-mail. The detail screen sets users whenever the policy loads.
 */
class ExcludeUserFragment : Fragment() {

    private var listView: PolicyPageList? = null

    var users: List<*>? = null
        set(value) {
            field = value
            render()
        }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        listView = PolicyPageList(requireContext())
        render()
        return listView!!
    }

    override fun onDestroyView() {
        listView = null
        super.onDestroyView()
    }

    private fun render() {
        val rows = users.orEmpty().filterIsInstance<User>().map { user ->
            listOfNotNull(user.fullName ?: user.firstName, user.primaryEmail).joinToString("\n")
        }
        listView?.show(rows, getString(R.string.common_zo_no_users_found))
    }
}
