/*
 * Shows the users an advance-filter search found, with the applied filters as a horizontal strip
 * above them. The users and filters arrive as JSON strings in the arguments that newInstance
 * builds, and onCreate decodes them. onViewCreated binds them to a UsersAdapter and a
 * FiltersAdapter, then shows either the list or an empty layout. Paging runs through the host
 * AdvanceFilterActivity: onLoadMore asks it to search page + 1, and addMoreUsers appends the
 * returned users and advances page. The fragment casts its activity to AdvanceFilterActivity in
 * several places, so it only works when hosted there.
 */
package com.zoho.zohoone.advanceFilter

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.models.User
import com.zoho.zohoone.R
import com.zoho.zohoone.v4.user.UserFragment
import com.zoho.zohoone.dashboard.user.UsersAdapter
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.OnLoadMoreListener
import com.zoho.zohoone.v4.user.userdetail.UserDetailActivity
import com.zoho.zohoone.utils.Analytics
import com.zoho.zohoone.utils.ZohoOneUtils

private const val USER_LIST = "user_list"
private const val SELECTED_FILTERS = "selected_filters"
private const val REQ_ID_USER_DETAIL = 11

/**
 * A simple [Fragment] subclass.
 * Use the [AdvanceFilterUserResultFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class AdvanceFilterUserResultFragment : Fragment(), ListClickListener, FiltersAdapter.FilterRemoveListener {
    /**
     * Holds the decoded search results that are bound to the adapter; addMoreUsers appends each
     * later page to it.
     */
    var users:ArrayList<User>? = ArrayList()
    var selectedFilters:List<FilterItem>? = ArrayList()
    var userListAdapter:UsersAdapter? = null
    /**
     * Number of the last page loaded, starting at 1. For example, onLoadMore requests page 2, and
     * an arriving result with hasMore true moves page to 2, so the next request is for page 3.
     */
    var page:Int = 1
    /**
     * Copied from the host activity in onViewCreated; addMoreUsers uses its own parameter of the
     * same name instead.
     */
    var hasMore:Boolean = false
    /**
     * Gson needs TypeToken to decode the generic lists. If the arguments are absent, both fields
     * keep their empty lists; if a stored string is null, Gson returns null for that field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val typeUser = object : TypeToken<List<User>?>() {}.type
            val typeFilter = object : TypeToken<List<FilterItem>?>() {}.type
            users = Gson().fromJson(it.getString(USER_LIST),typeUser)
            selectedFilters = Gson().fromJson(it.getString(SELECTED_FILTERS),typeFilter)
        }
    }
    /**
     * Appends only inside the arguments block, so users are added only when the fragment has
     * arguments. It then re-binds the full list and refreshes every row.
     */
    fun addMoreUsers(user: List<User>, hasMore: Boolean) {
        arguments?.let {
            val typeUser = object : TypeToken<List<User>?>() {}.type
            val typeFilter = object : TypeToken<List<FilterItem>?>() {}.type
            users?.addAll(user)
        }
        // Drops the loading row that onLoadMore inserted with insertUserNull before the list is
        // bound again.
        userListAdapter?.removeUserNull()
        userListAdapter?.setUsers(this.users)
        userListAdapter?.notifyDataSetChanged()
        userListAdapter?.setHasMore(hasMore)
        if (hasMore) {
            this.page++
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_advance_filter_user_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val userRecyclerView = view.findViewById<RecyclerView>(R.id.rv_user_list)
        // Throws ClassCastException if the host is not an AdvanceFilterActivity.
        hasMore = (activity as AdvanceFilterActivity).hasMore
        userRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        userListAdapter =
            UsersAdapter(
                context,
                userRecyclerView,
                users,
                this,
                UserFragment::class.java.simpleName
            )
        userRecyclerView.adapter = userListAdapter

        val filterRecyclerView = view.findViewById<RecyclerView>(R.id.rv_filters)
        filterRecyclerView.layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        // Uses context!!, so this requires the fragment to be attached, which holds during
        // onViewCreated.
        filterRecyclerView.adapter = FiltersAdapter(context!!, selectedFilters,this)

        val userView = view.findViewById<RelativeLayout>(R.id.user_view)
        val emptyLayout = view.findViewById<RelativeLayout>(R.id.empty_layout)
        val userCount = view.findViewById<TextView>(R.id.user_count)

        // A null or empty list shows the empty layout. Otherwise the count is formatted from
        // users, so 25 users gives "25"; the count is set only here and is not updated after
        // addMoreUsers.
        if (users.isNullOrEmpty()) {
            userView.visibility = View.GONE
            emptyLayout.visibility = View.VISIBLE
        } else {
            userCount.text = getString(R.string.user_count_adv_filter, "" + users!!.count())
            emptyLayout.visibility = View.GONE
            userView.visibility = View.VISIBLE

        }
        userListAdapter?.setOnLoadMoreListener(object :
            OnLoadMoreListener {
            override fun onLoadMore() {
                // The request asks for the page after the last loaded one; addMoreUsers advances
                // page once it arrives. With no network, no search is made and no row is inserted.
                if (ZohoOneUtils.isNetworkAvailable(context)) {
                    userListAdapter?.insertUserNull()
                    (activity as AdvanceFilterActivity).search(page + 1)
                }
            }
        })
    }
    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         */
        @JvmStatic
        fun newInstance(userList: List<User>?, selectedFilters:List<FilterItem>) =
            AdvanceFilterUserResultFragment().apply {
                arguments = Bundle().apply {
                    putString(USER_LIST, Gson().toJson(userList))
                    putString(SELECTED_FILTERS, Gson().toJson(selectedFilters))
                }
            }
    }

    /**
     * Looks up the user before the network check. When offline, a toast is shown and no screen
     * opens.
     */
    override fun onClicked(v: View, position: Int) {
        Analytics.addZAnalyticsEvent("CLICKED_USER_LIST", "USER_LIST")
        val user: User = userListAdapter!!.getUser(position)
        if (ZohoOneUtils.isNetworkAvailable(context)) {
            val intent = Intent(activity, UserDetailActivity::class.java)
            // For a pending user the pending email goes under the "zuid" key; for other users it
            // is their zuid. Both cases also send the userId and the whole user as JSON.
            if (user.isPendingUser) {
                intent.putExtra("is_pending_user", true).putExtra(
                    "zuid",
                    user.pendingUserEmail
                ).putExtra("user_id", user.userId).putExtra(
                    "user_instance",
                    Gson().toJson(user)
                )
            } else {
                intent.putExtra("is_pending_user", false).putExtra(
                    "zuid",
                    user.zuid
                ).putExtra("user_id", user.userId).putExtra(
                    "user_instance",
                    Gson().toJson(user)
                )
            }
            // Request code 11, matched in onActivityResult.
            startActivityForResult(intent, REQ_ID_USER_DETAIL)
            activity!!.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left)
        } else Toast.makeText(
            context,
            context!!.getString(R.string.no_internet_message),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onLongClicked(v: View, position: Int): Boolean {
        return false
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Acts only on an OK result for the user-detail request that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == REQ_ID_USER_DETAIL && data != null) {
            var position: Int
            val userDetailString = data.getStringExtra("user_detail")
            val operation = data.getStringExtra("action")

            val user = Gson().fromJson(userDetailString, User::class.java)
            val userListAdapter = userListAdapter
            // The row is found with indexOf, so matching depends on how User defines equality
            // against the decoded copy.
            position = userListAdapter?.getUsers()!!.indexOf(user)
            userListAdapter?.getUsers()?.removeAt(position)
            // Unless the action is "delete_pending", the returned user replaces the old one in
            // place. For example, an edited user at position 3 is removed, re-added at 3, and row
            // 3 is refreshed; a delete only removes the row.
            if ("delete_pending" != operation) {
                userListAdapter?.getUsers()?.add(position, user)
                userListAdapter?.notifyItemChanged(position)
            } else userListAdapter?.notifyItemRemoved(position)
        }
    }

    /**
     * Passes the removal to the host activity; this fragment's selectedFilters list is not changed
     * here.
     */
    override fun onFilterRemoved(filterItem: FilterItem) {
       (activity as AdvanceFilterActivity).removeFilter(filterItem)
    }
}
