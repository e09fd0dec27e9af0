/*
 * Lets an admin pick users from a list in one of three modes chosen by the "callingClass"
 * argument: choosing users for a bulk password reset, refining an already chosen reset list, or
 * picking a single department head. onViewCreated fills allUsers from AdminRepository and builds a
 * MemberSelectAdapter over it, plus a horizontal strip of chosen users. Searching either filters
 * the loaded rows in place or, after a one second pause, asks the server. Paged server results
 * arrive through onUsersResponse or onError, which share page and hasMoreUser with onLoadMore and
 * resetSearch to decide whether to append, replace or roll back. The chosen users leave as JSON
 * through an activity result, a ResetPasswordActivity launch or a parent dialog fragment.
 */
package com.zoho.zohoone.addmember

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.widget.SearchView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zoho.welvevel.admin.listener.response.UserResponseListener
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UsersResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.fragment.ResetPasswordDialogFragment
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.OnLoadMoreListener
import com.zoho.zohoone.useradd.NewAddUserActivity
import com.zoho.zohoone.userdetail.ResetPasswordActivity
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.SlowSmoothScroller
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.user.AdvanceFilterActivity

import androidx.activity.result.contract.ActivityResultContracts

import net.AppBus

import app.admin.AdminRepository

import app.ui.popup.ToastUtils

import scroll.ScrollStateListener

/**
 * The fragment is the click listener for its own buttons and for list rows, the load-more listener
 * of MemberSelectAdapter, and the receiver of AdminRepository user fetches.
 */
class MemberAddFragment : Fragment(), ListClickListener, View.OnClickListener,
    OnLoadMoreListener, EmptyStateListener, UserResponseListener {

    /**
     * Selects the mode; read from the required "callingClass" argument and compared as plain
     * strings throughout.
     */
    protected var callingClass : String? = null
    private var empty: EmptyView? = null
    /**
     * True while a paged load-more is expected; false after a search starts, which tells
     * onUsersResponse to replace allUsers rather than append.
     */
    private var hasMoreUser = false
    /**
     * Last server page requested; onLoadMore bumps it before fetching and onError steps it back.
     */
    private var page = 0
    private var filter: String? = null
    private var userType: String? = null
    /**
     * Backing rows for the user list; setRecyclerView hands it to a new adapter.
     */
    private var allUsers: ArrayList<User>? = null

    private var etSearch: EditText? = null
    private var searchView : SearchView? = null
    private var userList: RecyclerView? = null
    private var userListAdapter: MemberSelectAdapter? = null
    private var existingGroupMembersForAddGroup: ArrayList<User>? = null
    /**
     * Kept as a copy of the excluded group members, cleared when a search result replaces the
     * list.
     */
    private var tempexistingGroupMembersForAddGroup = ArrayList<User>()
    /**
     * Passed to MemberSelectAdapter; only department-head mode sets it to true.
     */
    private var selectOneUser = false
    private var closeView: ImageView? = null
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>
    /**
     * Filter id and items returned by AdvanceFilterActivity, sent back to it on the next launch so
     * it can restore the choice.
     */
    private var selectedFilter: String? = null
    private var selectedItem: List<Any>? = null
    private var filterTitle: TextView? = null
    var isResetPasswordShortcut = false
    var dismissListener: DismissListener? = null
    var selectedUserListener: ResetPasswordDialogFragment.SelectedUserListener? = null

    private var selectedUsersAdapter: SelectedMembersAdapter? = null

    /**
     * Current choice; onClick replaces it with the adapter's selection before acting, so the
     * export paths always see the latest rows.
     */
    private var selectedUsers: ArrayList<User> = ArrayList()

    /**
     * Main-looper handler used to delay server searches; searchRunnable holds the pending one so a
     * newer keystroke or resetSearch can cancel it.
     */
    private val searchHandler = Handler(Looper.getMainLooper())
    private var searchRunnable: Runnable? = null
    /**
     * Context registered with AppBus during a server search, and whether the fragment itself was
     * registered during load-more; onDestroy undoes both.
     */
    private var registeredHost: Context? = null
    private var isBusRegistered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // registerForActivityResult has to run before the fragment is started, so the launcher is
        // made here; AdvanceFilterActivity results come back through it, not through
        // onActivityResult.
        activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult())
        { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                handleResultUser(result.data)
            }
        }
    }

    override fun onDestroy() {
        // Cancels a pending delayed search so it cannot run against a destroyed fragment.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        registeredHost?.let {
            try {
                AppBus.getBus().unregister(it)
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
            // Clearing the debug flag lets the next fragment instance register its context again
            // in getSearchUsers.
            AppBus.setDebug(false)
            registeredHost = null
        }
        if (isBusRegistered) {
            try {
                AppBus.getBus()!!.unregister(this)
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
            isBusRegistered = false
        }
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.activity_member_add, container, false)
    }

    override fun onViewCreated(view: View, saveInstanceState: Bundle?) {
        super.onViewCreated(view, saveInstanceState)
        searchView = view.findViewById(R.id.searchView)
        userList = view.findViewById(R.id.user_list)
        empty = view.findViewById(R.id.empty_list)
        closeView = view.findViewById(R.id.close)
        filterTitle = view.findViewById(R.id.tv_select_all)
        closeView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.back))
        closeView?.setOnClickListener(this)
        selectOneUser = false
        // requireArguments throws if the fragment was created without arguments.
        callingClass = requireArguments().getString("callingClass")
        // The done button starts hidden; the reset-list mode or a preselected list shows it again
        // below.
        view.findViewById<View>(R.id.add_member).visibility = View.GONE
        ZohoOneUtils.noOp(context as Activity?)
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById<RelativeLayout>(R.id.parent_layout)
                .setBackgroundResource(R.drawable.app_more_dialog_background)
        }
        // Any other callingClass value leaves the list unbuilt, so only these three branches set
        // filter, userType and allUsers.
        when (callingClass) {
            "QuickActionBottomSheetFragment" -> {
                filter = "1"
                userType = "confirmed"
                selectOneUser = false
                view.findViewById<View>(R.id.next_nav).visibility = View.VISIBLE
                view.findViewById<View>(R.id.select_all).visibility = View.VISIBLE
                // Bulk reset mode shows every active, confirmed user that the admin may reset,
                // with next_nav leading to ResetPasswordActivity.
                filterTitle!!.text = ContextCompat.getString(requireContext(), R.string.common_zo_users_active_users)
                closeView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.close))
                val activeUsers: List<User> =
                    (AdminRepository.getInstance().getActiveAndConfirmedUsers(context) as List<User>)
                setResetPasswordList(activeUsers)
                val modified= getString(R.string.common_zo_user_choose_user)
                setToolbarTitle(modified)
                setSelectedUserList()
                view.findViewById<View>(R.id.next_nav).setOnClickListener(this)
                view.findViewById<View>(R.id.select_all).setOnClickListener(this)
                view.findViewById<ImageView>(R.id.filter).setOnClickListener(this)
            }

            "quick_action_reset_password" -> {
                filter = "1"
                userType = "confirmed"
                selectOneUser = false
                view.findViewById<ImageView>(R.id.filter).setOnClickListener(this)
                view.findViewById<View>(R.id.add_member).visibility = View.VISIBLE
                view.findViewById<View>(R.id.select_all).visibility = View.VISIBLE
                requireView().findViewById<RecyclerView>(R.id.selected_users).visibility = View.GONE
                val selectedUserList =
                    arguments?.getString("user_list")
                val type = object : TypeToken<ArrayList<User?>?>() {}.type
                selectedUsers = Gson().fromJson(selectedUserList, type)
                val selectedUserIds = ArrayList<String>()
                for (selectedUser in selectedUsers) {
                    selectedUserIds.add(selectedUser.userId)
                }
                closeView?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.close
                    ))
                // Resolves to the id overload, which prepends the preselected users before the
                // repository lookup.
                setResetPasswordList(selectedUserIds)
                setSelectedUserList()
                val modified= getString(R.string.common_zo_user_choose_user)
                setToolbarTitle(modified)
            }

            "add_department_head" -> {
                filter = "1"
                userType = "confirmed"
                selectOneUser = true
                val modified= getString(R.string.android_zo_groups_addDepartmentHead)
                setToolbarTitle(modified)
                // An empty list is passed, so setUserListForAddGroup removes nobody from allUsers.
                val usersFromZAMS = ArrayList<User>()
                allUsers =
                    AdminRepository.getInstance().getActiveAndConfirmedUsers(context) as ArrayList<User>?
                setUserListForAddGroup(usersFromZAMS)
                setSelectedUserList()
            }
        }
        setSearchUser()
        clickListeners()
        // Only the reset-list branch assigns selectedUsers here, so only it restores the chosen
        // rows and shows the done button.
        if (selectedUsers.size > 0) {
            updateLists()
            view.findViewById<View>(R.id.add_member).visibility = View.VISIBLE
        }
    }

    private fun clickListeners() {
        var applyFilter = view?.findViewById<TextView>(R.id.add_member)
        applyFilter!!.setOnClickListener(this)
    }

    /**
     * Returns allUsers minus the chosen users, compared with User.equals, keeping the original
     * order.
     */
    private fun getRemainingUsers(): ArrayList<User> {
        val remainingUsers = ArrayList<User>()
        for (user in allUsers!!) {
            if (!selectedUsers.contains(user)) {
                remainingUsers.add(user)
            }
        }
        return remainingUsers
    }

    private fun getSearchViewHintText(): String {
        return if (callingClass == "QuickActionBottomSheetFragment") {
            requireContext().getResources().getString(R.string.common_zo_users_search_users)
        } else {
            requireContext().getResources().getString(R.string.android_zo_search_user)
        }
    }

    private fun openAdvanceFilterActivity() {
        val intent = Intent(requireContext(), AdvanceFilterActivity::class.java)
        intent.putExtra("user_filter_type", Constants.USER_FILTER.ACTIVE)
        intent.putExtra("callingClass", callingClass)
        // The previous filter is sent only when both parts came back from an earlier filter
        // result.
        if (selectedFilter != null && selectedItem != null) {
            intent.putExtra(
                "reset_password_selected_filter",
                Gson().toJson(selectedItem)
            )
            intent.putExtra("filter_id", selectedFilter)

        }
        activityResultLauncher.launch(intent)
    }

    /**
     * Hides the list when empty; otherwise swaps the rows into the existing adapter rather than
     * building a new one.
     */
    private fun setListForRecyclerView(usersFromZAMS: ArrayList<User>?) {
        if (Util.isListEmpty(usersFromZAMS)) {
            userList?.visibility = View.GONE
        } else {
            userList?.visibility = View.VISIBLE
            setUsersAdapter(usersFromZAMS!!)
        }
    }

    /**
     * Builds a fresh adapter each call, so the row selection held by an older adapter is lost;
     * callers such as setResetPasswordUsers re-apply it afterwards.
     */
    private fun setRecyclerView(usersFromZAMS: ArrayList<User>) {
        userList!!.layoutManager = LinearLayoutManager(context)
        userListAdapter = MemberSelectAdapter(context, usersFromZAMS, userList, this, this, selectOneUser)
        userList!!.adapter = userListAdapter
        userListAdapter?.setOnLoadMoreListener(this)
        // When ScrollStateListener reports onHide, the search box loses focus and the keyboard
        // closes so it does not cover the rows.
        userList!!.addOnScrollListener(object : ScrollStateListener() {
            public override fun onHide() {
                searchView!!.clearFocus()
                ZohoOneUtils.hideKeyboard(userList, context)
            }

            public override fun onShow() {
            }
        })
    }

    /**
     * Example: with preselected users A and B and ids [A, B], the list gets A, B and then whatever
     * the repository returns for those ids, before the permission filter runs.
     */
    private fun setResetPasswordList(selectedUserIds: java.util.ArrayList<String>) {
        val resetPasswordUsers = ArrayList<User>()
        resetPasswordUsers.addAll(selectedUsers)
        resetPasswordUsers.addAll(
            AdminRepository.getInstance().filterActiveAndConfirmedUsers(context, selectedUserIds) as List<User>
        )
        setResetPasswordList(resetPasswordUsers)
    }

    /**
     * Puts the chosen users first and the rest after; for allUsers [A, B, C] and choice [B] in
     * bulk reset mode, allUsers is rebuilt as B, A, C, assuming all pass the permission check.
     */
    private fun setResetPasswordUsers(){
            val resetPasswordUsers = ArrayList<User>()
            resetPasswordUsers.addAll(selectedUsers)
            resetPasswordUsers.addAll(getRemainingUsers())
            setResetPasswordList(resetPasswordUsers)
            userListAdapter?.addSelectedUsers(selectedUsers)
    }

    private fun setSearchUser() {
        searchView!!.isIconified = false
        searchView!!.setIconifiedByDefault(false)
        // Clearing with the close button also marks more pages as available, since the list goes
        // back to paged browsing.
        searchView!!.findViewById<View>(R.id.search_close_btn).setOnClickListener {
            etSearch?.text?.clear()
            resetSearch()
            hasMoreUser = true
        }
        etSearch = searchView!!.findViewById<EditText>(R.id.search_src_text)
        etSearch?.hint = getSearchViewHintText()
        etSearch?.textSize = 13f
        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(newText: String): Boolean {
                // A query of only spaces counts as empty and resets the list instead of searching.
                if (newText.trim().length >= 1) {
                    getSearchUsers(newText,filter, userType)
                } else {
                    setLoading(false)
                    resetSearch()
                }
                // Returning false leaves the default SearchView handling in place.
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                if (query.trim().length >= 1) {
                    getSearchUsers(query,filter, userType)
                } else {
                    setLoading(false)
                    resetSearch()
                }
                return false
            }
        })
    }

    private fun setSelectedUserList() {
        // These modes have no selection strip, so the adapter is not built.
        if (callingClass == "approves_to" || callingClass == "submits_to"){ return }
        val selectedUserList = requireView().findViewById<RecyclerView>(R.id.selected_users)
        selectedUserList.layoutManager = LinearLayoutManager(context,RecyclerView.HORIZONTAL,false)
        // Tapping a chip removes that user from both the strip and the main list, then reloads
        // selectedUsers from the strip adapter.
        selectedUsersAdapter = SelectedMembersAdapter(context, selectedUsers, object : ListClickListener{
            override fun onClicked(view: View, position: Int) {
                val user = selectedUsersAdapter?.getUser(position)!!
                selectedUsersAdapter?.removeUser(user)
                userListAdapter?.removeSelectedUser(user)
                selectedUsers=(selectedUsersAdapter?.getSelectedUsers() as ArrayList<User>?)!!
                selectedUsers?.remove(user)
                if(callingClass == "app_detail" || callingClass == "assign_user"){
                    requireView().findViewById<View>(R.id.next_nav).visibility = View.VISIBLE
                }else if(callingClass == "QuickActionBottomSheetFragment") {
                    requireView().findViewById<View>(R.id.selected_user).visibility = View.GONE
                } else {
                    // Other modes hide the done button once the strip is empty.
                    showEnableOption(selectedUsersAdapter!!.getSelectedUsers().isEmpty())
                }
            }

            override fun onLongClicked(view: View, position: Int): Boolean {
                return false
            }
        })
        selectedUserList.setAdapter(selectedUsersAdapter)
    }

    private fun setToolbarTitle(modified: String) {
        val title = requireView().findViewById<TextView>(R.id.tv_add_member)
        title.text=modified

    }

    /**
     * Replaces the adapter rows and redraws all of them; a null pointer here is recorded instead
     * of crashing.
     */
    private fun setUsersAdapter(usersFromZAMS: List<User>) {
        try {
            userListAdapter?.setUsers(usersFromZAMS)
            userListAdapter?.notifyDataSetChanged()
        } catch (e: NullPointerException) {
            AppticsHelper.recordException(e)
        }
    }

    private fun showResetPasswordActivity() {
        val selectedUserList: String = Gson().toJson(selectedUsers)
        // In reset-list mode the caller already shows the reset screen, so the choice goes back as
        // the activity result.
        if (callingClass == "quick_action_reset_password") {
            activity?.setResult(
                Activity.RESULT_OK,
                Intent().putExtra("user_list", selectedUserList)
            )
            activity?.finish()
        } else {
            // Otherwise ResetPasswordActivity opens with request code REQUEST_CODE_7006; its
            // edited list comes back in onActivityResult.
            startActivityForResult(
                Intent(context, ResetPasswordActivity::class.java)
                    .putExtra("user_list", selectedUserList)
                    .putExtra("callingClass", QuickActionBottomSheetFragment::class.java.simpleName),
                Constants.REQUEST_CODE_7006
            )
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.push_down_in,
                R.anim.stay,
                1
            )
        }
    }

    /**
     * Used on tablets; the cast requires this fragment to sit two levels below a
     * ResetPasswordDialogFragment.
     */
    private fun showResetPasswordDialogFragment() {
        dismissListener?.onDismiss()
        (parentFragment?.parentFragment as ResetPasswordDialogFragment).setAndUpdateSelectedUsers(
            selectedUsers
        )
    }

    /**
     * addSelectedUsersSilently marks the rows without callbacks, so the full redraw after it is
     * what shows the marks.
     */
    private fun updateLists() {
        userListAdapter?.addSelectedUsersSilently(selectedUsers)
        userListAdapter?.notifyDataSetChanged()
        selectedUsersAdapter?.addUsers(selectedUsers)
    }

    fun getSearchUsers(newText: String, filter: String?, userType: String?) {
        // QuickActionBottomSheetFragment and quick_action_reset_password modes only filter the
        // rows already loaded. Other modes ask the server unless every user is already cached.
        if(callingClass=="QuickActionBottomSheetFragment" || callingClass=="quick_action_reset_password"){
            userListAdapter?.filterUsers(newText)
            setLoading(false)
        }
        else if (!Util.isAllUsersCached(context)) {
            try {
                setLoading(true)
                userIsSearched()
                // Each new query cancels the pending one and waits one second, so typing sends at
                // most one request per pause.
                val handler = searchHandler
                searchRunnable?.let { handler.removeCallbacks(it) }
                val r = Runnable {
                    if (newText.trim().length >= 1) {
                        // The debug flag doubles as a guard so the context is registered with
                        // AppBus only once until onDestroy resets it.
                        if (!AppBus.isDebug()) {
                            AppBus.setDebug(true)
                            AppBus.getBus().register(context)
                            registeredHost = context
                        }
                        // Server search always asks for page "1"; the result reaches
                        // onUsersResponse with hasMoreUser already false from userIsSearched.
                        AdminRepository.getInstance().fetchUsersByFilter(context, "1", filter, userType, newText, this)
                    }
                }
                searchRunnable = r
                handler.postDelayed(r, 1000L)
            } catch (e: NullPointerException) {
                AppticsHelper.recordException(e)
            }
        } else {
            userListAdapter?.filterUsers(newText)
        }
    }

    /**
     * Handles the AdvanceFilterActivity result: the filtered users, plus the filter id, name and
     * items kept for the next launch.
     */
    fun handleResultUser(data: Intent?) {
        if (data != null) {
            val selectedUserList = data.getStringExtra("user")
            val type = object : TypeToken<List<User?>?>() {}.type
            val resetPasswordusers: List<User>? = Gson().fromJson(selectedUserList, type)
            val selectedfilter = data.getStringExtra("filter_name")
            selectedFilter = data.getStringExtra("filter_id")
            val filterModelList = data.getStringExtra("reset_password_selected_filter")
            val typeToken = object : TypeToken<List<Any?>?>() {}.type
            selectedItem = Gson().fromJson(filterModelList, typeToken)
            // The filter name becomes the heading only when it and its items are non-empty;
            // otherwise the default active-users heading returns.
            if (selectedfilter != null && !selectedfilter.isEmpty() && !selectedItem!!.isEmpty()) {
                filterTitle?.text=selectedfilter
            } else {
                filterTitle?.text=ContextCompat.getString(requireContext(), R.string.common_zo_users_active_users)
            }
            if (resetPasswordusers != null) {
                // In bulk reset mode the list is replaced by the filtered users; in other modes
                // they are appended to allUsers.
                setResetPasswordList(resetPasswordusers)
            }
        }
    }

    /**
     * Reads the list edited in ResetPasswordActivity back into selectedUsers and rebuilds the main
     * list with those users first.
     */
    fun handleSelectedUsersList(data: Intent?) {
        val selectedUserListPlace = data?.getStringExtra("user_list")
        val typeToken =
            object : TypeToken<ArrayList<User?>?>() {}.type
        selectedUsers=(Gson().fromJson(selectedUserListPlace, typeToken))
        val selectedUserIds=ArrayList<String?>()
        for (selectedUser in selectedUsers) {
            selectedUserIds.add(selectedUser.userId)
        }
        closeView?.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.close))
        setResetPasswordUsers()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result, including a cancel, ends the host activity with RESULT_OK.
        if (requestCode == Constants.REQUEST_CODE_7006 && Activity.RESULT_OK == resultCode) {
            handleSelectedUsersList(data)
        } else {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }
    }

    override fun onClick(v: View?) {
        val currentSelectedUsers = userListAdapter?.getSelectedList()
        // Snapshot of the adapter's selection taken before any button acts, so all branches below
        // use it.
        selectedUsers = currentSelectedUsers as ArrayList<User>

        val id = v?.id
        // next_nav acts only in bulk reset mode; an empty selection shows an error toast instead
        // of moving on.
        if (id != null && id == R.id.next_nav) {
            if ("QuickActionBottomSheetFragment" == callingClass) {
                AppticsHelper.logEventWithValue(
                    "BULK_USER_RESET_PASSWORD_CHOOSE_USER_NEXT_CLICKED",
                    "BULK_USER_RESET_PASSWORD"
                )

                if (userListAdapter?.getSelectedList() != null && !userListAdapter?.getSelectedList()!!.isEmpty()) {
                    showResetPasswordActivity()
                } else {
                    ToastUtils.showToast(
                        context,
                        R.drawable.toast_sad,
                        R.color.error_container_color,
                        getString(R.string.android_zo_user_userNotSelected_error),
                        Toast.LENGTH_SHORT
                    )
                }
            }
        } else if (id != null && id == R.id.close) {
            if (isResetPasswordShortcut) {
                activity?.finish()
            } else {
                activity?.finish()
            }
        } else if (id != null && id == R.id.add_member) {
            AppticsHelper.logEventWithValue(
                "BULK_USER_RESET_PASSWORD_SELECTED_USER_DONE_CLICKED",
                "RESET_PASSWORD"
            )
            // Tablets hand the choice to the parent dialog fragment; phones go through
            // showResetPasswordActivity.
            if ((userListAdapter!!.getSelectedList() != null)
                && !userListAdapter!!.getSelectedList().isEmpty()) {
                if(ZohoOneUtils.isTabletLayout(context))
                    showResetPasswordDialogFragment()
                else
                    showResetPasswordActivity()
            } else {
                ToastUtils.showToast(
                    context,
                    R.drawable.toast_sad,
                    R.color.error_container_color,
                    getString(R.string.android_zo_user_userNotSelected_error),
                    Toast.LENGTH_SHORT
                )
                // v is the add_member view itself, and findViewById matches the view it is called
                // on; onClicked enables the button again when a row is tapped.
                v!!.findViewById<TextView>(R.id.add_member).isEnabled = false
            }
        } else if (id != null && id == R.id.filter) {
            openAdvanceFilterActivity()
            ZohoOneUtils.overrideTransition(
                requireActivity(),
                R.anim.slide_in_up,
                R.anim.stay,
                0
            )
        }
    }

    override fun onClicked(view: View?, position: Int) {
        val selectedUser = userListAdapter!!.getUser(position)
        ZohoOneUtils.hideKeyboard(userList, context)
        // In both reset modes a row tap toggles the user in the strip rather than finishing.
        if ("quick_action_reset_password" == callingClass || callingClass == "QuickActionBottomSheetFragment") {

            if(callingClass == "QuickActionBottomSheetFragment")
                requireView().findViewById<RecyclerView>(R.id.selected_users).setVisibility(View.GONE)
            selectedUsersAdapter?.toggleUser(selectedUser)
            requireView().findViewById<View>(R.id.add_member).isEnabled = true
            // From five chosen users on, the strip scrolls slowly toward its end so the newest
            // chip stays in view.
            if(selectedUsersAdapter!!.getSelectedUsers().size>=5) {
                val selectedUserList = requireView().findViewById<RecyclerView>(R.id.selected_users)
                val smoothScroller: RecyclerView.SmoothScroller = SlowSmoothScroller(requireContext())
                smoothScroller.targetPosition = selectedUsersAdapter!!.getSelectedUsers().size
                selectedUserList.layoutManager?.startSmoothScroll(smoothScroller)                    }
        } else if ("add_department_head".equals(callingClass, ignoreCase = true)) {
            // Department-head mode returns the tapped user as JSON under "selectedUser" and
            // closes, so only one user can be chosen.
            val selectedUserJson = Gson().toJson(selectedUser)
            activity?.setResult(
                Activity.RESULT_OK,
                Intent(context, NewAddUserActivity::class.java)
                    .putExtra("selectedUser", selectedUserJson)
            )
            activity?.finish()
        }
    }

    override fun onLongClicked(view: View?, position: Int): Boolean {
        return false
    }

    /**
     * Removes existing members from allUsers by equals, builds the list, and decides whether
     * paging is needed.
     */
    fun setUserListForAddGroup(existingGroupMembersForAddGroup: ArrayList<User>?) {
        this.existingGroupMembersForAddGroup = existingGroupMembersForAddGroup
        tempexistingGroupMembersForAddGroup.clear()
        tempexistingGroupMembersForAddGroup.addAll(this.existingGroupMembersForAddGroup!!)
        allUsers!!.removeAll(existingGroupMembersForAddGroup!!)
        setRecyclerView(allUsers!!)
        // Integer division by 500 of the cached user count; with 1200 cached users page becomes 2,
        // so the next onLoadMore asks for page 3.
        page = AdminRepository.getInstance().getAllUsers2(context).size / 500
        if (Util.isAllUsersCached(context)) {
            userListAdapter!!.setLoadMoreEnabled(false)
            hasMoreUser = false
        } else {
            userListAdapter!!.setLoadMoreEnabled(true)
            hasMoreUser = true
        }
    }

    fun resetSearch() {
        // Cancels any delayed server search so it cannot overwrite the restored list.
        searchRunnable?.let { searchHandler.removeCallbacks(it) }
        if (userListAdapter != null) {
            if (!Util.isAllUsersCached(context)) {
                userListAdapter?.setLoadMoreEnabled(true)
                setHasMore(true)
            } else {
                userListAdapter?.setLoadMoreEnabled(false)
                setHasMore(false)
            }
            userListAdapter?.clearFilter()
            // A server search replaces allUsers in department-head mode, so the cached list is
            // loaded again.
            if (callingClass == "add_department_head" && !Util.isAllUsersCached(context)) {
                allUsers =
                    AdminRepository.getInstance().getActiveAndConfirmedUsers(context) as ArrayList<User>?
                setUserListForAddGroup(existingGroupMembersForAddGroup)
            }
        }
    }

    /**
     * Does nothing offline; checkNetworkAndNotify is expected to tell the user.
     */
    override fun onLoadMore() {
        val isOnline: Boolean =
            ZohoOneUtils.checkNetworkAndNotify(context, view?.findViewById<View>(R.id.parent_layout))
        if (isOnline) {
            // The loading row stays until onUsersResponse or onError removes it.
            userListAdapter!!.addLoadingItem()
            try {
                AppBus.getBus()!!.register(this)
                isBusRegistered = true
            } catch (e: Exception) {
                AppticsHelper.recordException(e)
            }
            page += 1
            // Pages ignore any search text and userType; only the stored filter is sent.
            AdminRepository.getInstance().fetchUsersByFilter(
                context,
                page.toString(),
                filter,
                null,
                null,
                this
            )
        }
    }

    /**
     * Marks the next response as a search result so it replaces allUsers.
     */
    fun userIsSearched() {
        hasMoreUser = false
    }

    override fun removeEmptyState() {
        userList!!.visibility = View.VISIBLE
        empty!!.visibility = View.GONE
    }

    override fun setEmptyState() {
        userList!!.visibility = View.GONE
        empty!!.visibility = View.VISIBLE
        if (callingClass == "QuickActionBottomSheetFragment") {
            empty!!.setTitle(ContextCompat.getString(requireContext(), R.string.common_zo_reset_password_empty_state_title))
        }
        else{
            empty!!.setTitle(ContextCompat.getString(requireContext(), R.string.common_zo_no_users_found))
        }
    }

    fun setHasMore(hasMoreUser: Boolean) {
        this.hasMoreUser = hasMoreUser
    }

    /**
     * Swaps the thin top line for the horizontal progress bar while a request runs.
     */
    fun setLoading(isLoading: Boolean) {
        if (isLoading) {
            requireView().findViewById<View>(R.id.top_line).visibility = View.GONE
            requireView().findViewById<View>(R.id.horizontal_progress).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.top_line).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.horizontal_progress).visibility = View.GONE
        }
    }

    override fun onUsersResponse(context: Context, resultObject: UsersResponse?) {
        // Responses that arrive after the view is gone or below STARTED are dropped, so no view is
        // touched after it is destroyed.
        if (view != null && isAdded && viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            setLoading(false)

            if (Util.processDefaultResponse(context, "get", resultObject)) {
                removeEmptyState()
                // Only department-head mode uses server responses; the reset modes work on locally
                // loaded users.
                if (callingClass == "add_department_head") {
                    val usersFromZAMS = resultObject!!.users
                    if (!Util.isListEmpty(resultObject.users)) {
                        removeEmptyState()
                        // hasMoreUser true means a load-more page: drop the loading row and
                        // append. False means a search: replace the whole list.
                        if (hasMoreUser) {
                            userListAdapter!!.removeLoadingItem()
                            userListAdapter!!.setLoaded()
                            tempexistingGroupMembersForAddGroup = existingGroupMembersForAddGroup!!
                            allUsers!!.addAll(usersFromZAMS)
                        } else {
                            tempexistingGroupMembersForAddGroup.clear()
                            allUsers = usersFromZAMS as ArrayList<User>?
                        }
                        setListForRecyclerView(allUsers)
                    } else {
                        // An empty page or search ends paging; the empty state shows only if
                        // nothing is loaded at all.
                        userListAdapter?.removeLoadingItem()
                        userListAdapter?.setLoadMoreEnabled(false)
                        hasMoreUser = false
                        if (allUsers == null || allUsers!!.isEmpty()) {
                            setEmptyState()
                        }
                    }
                }
            }
        }
    }

    override fun onError(error: Throwable?) {
        setLoading(false)
        // Only a failed load-more leaves the loading row (a null entry) at the end; a failed
        // search has none, and removeLoadingItem would drop the last user instead.
        val adapter = userListAdapter
        if (hasMoreUser && adapter != null && adapter.itemCount > 0 && adapter.getUser(adapter.itemCount - 1) == null) {
            adapter.removeLoadingItem()
            adapter.setLoaded()
            // Stepping page back makes the next load-more ask for the same page again.
            page -= 1
        }
    }

    private fun setResetPasswordList(selectedUsers: List<User>) {
        // Bulk reset mode always rebuilds the list; other modes append to rows already in
        // allUsers.
        if (allUsers == null || "QuickActionBottomSheetFragment" == callingClass) {
            allUsers = ArrayList()
        }
        for (user in selectedUsers) {
            // Users the admin may not reset are silently left out, so the list can end up empty
            // and show the empty state.
            if (AccessPermissions.canResetUserPassword(context, user)) {
                allUsers!!.add(user)
            }
        }
        setRecyclerView(allUsers!!)
        if (Util.isListEmpty(allUsers)) {
            setEmptyState()
        }
    }

    /**
     * True hides the done button, false shows it.
     */
    fun showEnableOption(isEnableOption: Boolean) {
        if (isEnableOption) requireView().findViewById<View>(R.id.add_member).visibility = View.GONE else requireView().findViewById<View>(
            R.id.add_member
        ).visibility = View.VISIBLE

    }

    /**
     * Lets the host close the dialog before the choice is handed to ResetPasswordDialogFragment on
     * tablets.
     */
    interface DismissListener{
        fun onDismiss()
    }
}
