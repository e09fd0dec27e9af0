/*
 * Lists the members of one app account inside a parent AppDetailFragment, which does the actual
 * fetching. onViewCreated reads the account JSON and admin flag from the arguments, checks view
 * permission, then builds the adapter and a scroll listener. The parent pushes results back
 * through refreshData, setHasMore and setLoaded. The fragment asks the parent to fetch again when
 * the user scrolls near the end or returns from adding a member. isLoading and hasMoreUser gate
 * paging, and members backs the adapter.
 */
package com.zoho.zohoone.v4.application

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.models.AppMember
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.listener.CommonListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.TabTitleListener
import com.zoho.zohoone.userdetail.AppAccountBottomSheetFragment
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.views.tabs.EndlessScrollListener
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract
import com.zoho.zohoone.adapter.MembersAdapter
import java.util.Collections

class AppUserFragment : Fragment(), View.OnClickListener, ListClickListener, CommonListener {

    private var appId: String? = null
    private var recyclerView: RecyclerView? = null
    private var memberAdapter: MembersAdapter? = null
    private var emptyView: EmptyView? = null
    private var appMemberListener: AppMemberListener? = null
    private var tabListener: TabTitleListener? = null
    private var emptyStateListener: EmptyStateListener? = null
    /**
     * Set true when a load-more request starts and cleared in setLoaded, so scroll events in
     * between don't request the same page twice.
     */
    var isLoading: Boolean = false
    /**
     * Handed to the adapter by reference in refreshData; long-click positions index straight into
     * it, so its order must match what the adapter shows.
     */
    var members: MutableList<AppMember> = ArrayList<AppMember>()
    var appAccount: AppAccount? = null
    /**
     * Written only by setHasMore; the scroll listener fetches more only while this is true.
     */
    var hasMoreUser = false
    var isAdmin = false


    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is created. On RESULT_OK the parent refetches so the new member shows up.
     */
    private val addMemberLauncher = registerForActivityResult(StartActivityContract()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val appDetailFragment: AppDetailFragment? =
                this@AppUserFragment.parentFragment as AppDetailFragment?
            appDetailFragment?.fetchAppMembers()
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing "app_account" key leaves appAccount null and isAdmin false, which the
        // permission checks below then receive.
        if (arguments != null && requireArguments().containsKey("app_account")
        ) {
            this.appAccount = Gson().fromJson<AppAccount>(
                requireArguments().getString("app_account"),
                AppAccount::class.java
            )
            isAdmin = requireArguments().getBoolean("is_admin", false)
        }
        if (ZohoOneUtils.isTabletLayout(context)) {
            view.findViewById<View>(R.id.parent_layout)
                .setBackgroundColor(resources.getColor(R.color.surface_container_color))
        }
        // Tells the listener the view exists; the listener is cleared in onDetach.
        if (appMemberListener != null) {
            (appMemberListener as AppMemberListener).fragmentCreated()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh).setEnabled(false);

        recyclerView = view.findViewById<RecyclerView>(R.id.user_list)
        emptyView = view.findViewById<EmptyView>(R.id.empty)
        emptyView?.emptyStateListener = object : EmptyView.EmptyStateListener {
            override fun onClick(view: View) { add() }
        }
        appId = ""
        if (appAccount != null) {
            appId = appAccount!!.appId
        }
        // Without view permission no adapter is created, so memberAdapter stays null and the
        // null-checked adapter calls elsewhere do nothing.
        if (!AccessPermissions.canViewAppMembers(requireContext(), appAccount)
        ) {
            stopLoading()
            val appDetailFragment: AppDetailFragment? =
                this@AppUserFragment.parentFragment as AppDetailFragment?
            appDetailFragment?.setFab(this)

            emptyView?.setImage(
                ContextCompat.getDrawable(
                    requireContext(), R.drawable.users_no_permission_icon
                )
            )
            emptyView?.setVisibility(View.VISIBLE)
            emptyView?.setTitle(getString(R.string.common_zo_apps_no_permission_view_appmembers))
        } else {
            val layoutManager: LinearLayoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            if (recyclerView != null) {
                recyclerView!!.setLayoutManager(layoutManager)
            }
            memberAdapter = MembersAdapter(context, recyclerView, appAccount, null, this)
            if (recyclerView != null) {
                recyclerView!!.setAdapter(memberAdapter)
            }
            // The spinner stays up until refreshData or setEmptyView calls stopLoading.
            showLoading()
            setLoadMoreListener(layoutManager)
        }

    }

    private fun add() {
        AppticsHelper.logEventWithValue("CLICKED_ADD_APP_MEMBER", "APP_DETAIL")
        if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById<View>(R.id.parent_layout))) {
            val addUser =
                Intent(context, MemberAddActivity::class.java)
                    .putExtra("callingClass", "app_detail")
                    .putExtra("app_account", Gson().toJson(appAccount))
                    .putExtra("isCustomApp", appAccount?.isCustomApp)
                    .putExtra("add_admin", isAdmin)
            addMemberLauncher.launch(addUser)
        }
    }


    /**
     * Runs only in the permitted branch, after recyclerView has been looked up.
     */
    private fun setLoadMoreListener(layoutManager: LinearLayoutManager) {
        recyclerView!!.addOnScrollListener(AppUserFragment.LoadMoreScrollListener(layoutManager, this)!!)

    }

    /**
     * Holds the fragment directly so it can read and set its paging flags.
     */
    private class LoadMoreScrollListener(manager: LinearLayoutManager, fragment: AppUserFragment) : EndlessScrollListener(manager) {
        private val fragment: AppUserFragment = fragment

        override fun onLoadMore(): Boolean {
            // Example: with hasMoreUser true and isLoading false, the first call sets isLoading,
            // shows the adapter's load-more row and asks the parent to fetch. Later calls do
            // nothing until setLoaded runs.
            if (fragment.hasMoreUser && !fragment.isLoading) {
                fragment.isLoading = true
                fragment.memberAdapter?.showLoadMore()
                val appDetailFragment: AppDetailFragment? =
                    fragment.parentFragment as AppDetailFragment?
                appDetailFragment?.fetchAppMembers()
            }
            return false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_member_list, container, false)
    }

    override fun onDetach() {
        super.onDetach()
        appMemberListener = null
    }

    override fun onClicked(view: View, position: Int) {
    }

    /**
     * Opens the action sheet only when the user may modify the member at this position.
     */
    override fun onLongClicked(view: View, position: Int): Boolean {
        AppticsHelper.logEventWithValue("LONG CLICKED", "APP_DETAIL")
        if (AccessPermissions.canModifyAppMember(
                context, members[position], appAccount
            )
        ) {
            showBottomSheet(position)
        }
        return false
    }

    /**
     * Passes this fragment as the sheet's callback, so a completed action arrives in onSuccess.
     */
    private fun showBottomSheet(position: Int) {
        val bottomSheetFragment =
            AppAccountBottomSheetFragment.newInstance(
                appAccount, members[position].isActive, members[position],
                AppUserFragment::class.java.getSimpleName(), this
            )
        bottomSheetFragment.show(requireActivity().supportFragmentManager, bottomSheetFragment.tag)
    }

    /**
     * Any success from the bottom sheet triggers a full reload through the listener, which must
     * have been set.
     */
    override fun onSuccess(status: Boolean, message: String) {
        appMemberListener!!.refreshAppMembers()
    }

    /**
     * Pass clearAndAddList true to replace the list and false to append a page. The parent's FAB
     * is updated on every call.
     */
    fun refreshData(userList: List<AppMember>?, clearAndAddList: Boolean) {
        // Sorts only the incoming page, in place, by trimmed first name ignoring case; null
        // entries compare as equal. Appended pages are not merged: members [Ann, Zed] plus page
        // [Bob] gives [Ann, Zed, Bob].
        Collections.sort<AppMember?>(userList, Comparator { x: AppMember?, y: AppMember? ->
            if (x != null && y != null) {
                return@Comparator x.getFirstName().trim { it <= ' ' }
                    .compareTo(y.getFirstName().trim { it <= ' ' }, true)
            } else {
                return@Comparator 0
            }
        })

        if (clearAndAddList) {
            members.clear()
        }
        // The page is skipped only if every one of its items is already in members; otherwise all
        // of its items are added.
        if (!members.containsAll(userList!!)) {
            members.addAll(userList)
        }
        if (members.isEmpty()) {
            setEmptyView()
        } else {
            // View updates happen only while attached; members is still updated when detached.
            if (context != null && isAdded) {
                stopLoading()
                if (emptyView != null) emptyView!!.setVisibility(View.GONE)
                recyclerView!!.setVisibility(View.VISIBLE)
                if (memberAdapter != null) {
                    memberAdapter!!.setItems(members)
                }

                if (memberAdapter != null) {
                    memberAdapter!!.notifyDataSetChanged()
                }
            }
        }
        val appDetailFragment: AppDetailFragment? =
            this@AppUserFragment.parentFragment as AppDetailFragment?
        appDetailFragment?.setFab(this)
    }

    /**
     * Stored both in the adapter and in hasMoreUser, which the scroll listener reads.
     */
    fun setHasMore(hasMore: Boolean) {
        if (memberAdapter != null) {
            memberAdapter!!.setHasMore(hasMore)
        }
        hasMoreUser = hasMore
    }

    /**
     * Ends a paging round so the scroll listener may request the next page.
     */
    fun setLoaded() {
        memberAdapter!!.setLoaded()
        isLoading = false
    }

    /**
     * Guarded by isAdded because requireView throws once the view is gone.
     */
    private fun stopLoading() {
        if (isAdded) {
            requireView().findViewById<View>(R.id.loading).setVisibility(View.GONE)
        }
    }


    fun setEmptyView() {
        if (context != null) {
            stopLoading()
            emptyView!!.setVisibility(View.VISIBLE)
            recyclerView!!.setVisibility(View.GONE)
            setFab()
        }
    }

    private fun showLoading() {
        requireView().findViewById<View>(R.id.loading).setVisibility(View.VISIBLE)
        requireView().findViewById<View>(R.id.lottie_animation)
            .let { (it as LottieAnimationView).playAnimation() }
    }

    /**
     * Does nothing unless members is empty. Title, image and button text depend on add permission
     * and isAdmin.
     */
    fun setFab() {
        if (members.isEmpty()) {
            val emptyView = requireView().findViewById<EmptyView>(R.id.empty)
            // With add permission, the empty view's action button is hidden.
            if (AccessPermissions.canAddSingleMember(
                    context, appAccount
                )
            ) {
                emptyView?.setActionButtonVisisbility(View.GONE)
                emptyView?.setTitle(getString(R.string.common_zo_no_users_found))
                if (AccessPermissions.canAddSingleMember(context, appAccount)) {
                    emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.add_user_permission))
                } else {
                    emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_users_found))
                }
                if (isAdmin) {
                    emptyView?.setButtonText(getString(R.string.common_zo_applications_addAdmin));
                } else {
                    emptyView?.setButtonText(getString(R.string.common_zo_applications_assign_user));
                }
            } else {
                // Without add permission the title says users cannot be assigned.
                emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.no_users_found))
                if (isAdmin) {
                    emptyView?.setButtonText(getString(R.string.common_zo_applications_addAdmin))
                } else {
                    emptyView?.setButtonText(getString(R.string.common_zo_applications_assign_user))
                }
                emptyView?.setVisibility(View.VISIBLE)
                emptyView?.setTitle(getString(R.string.android_zo_users_cannot_be_assigned))
            }
        }
    }


    fun removeNull() {
        memberAdapter?.removeNullItem()
    }

    fun setAppMemberListener(appMemberListener: AppMemberListener?) {
        this.appMemberListener = appMemberListener
    }

    fun setEmptyStateListener(emptyStateListener: EmptyStateListener?) {
        this.emptyStateListener = emptyStateListener
    }

    fun setTabListener(tabListener: TabTitleListener?) {
        this.tabListener = tabListener
    }

    /**
     * The add_user view leads to the same add() path as the empty view's action.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_user -> {
                add()
            }

        }
    }

    interface AppMemberListener {
        fun fragmentCreated()

        fun refreshAppMembers()
    }

    interface EmptyStateListener {}

    companion object {
        const val REQ_ADD_MEMBER = 101
    }
}
