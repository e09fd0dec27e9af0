/*
 * Shows the organisation's groups in a list, either as the admin panel tab or, when flagged before
 * its view is created, as a search screen with filter chips and recently searched groups. Groups
 * are read first from AdminRepository's local store, then fetched page by page through the
 * activity-scoped GroupFragmentViewModel. Responses arrive through its LiveData or the AppBus
 * subscription, and processResponse merges them: it sorts, saves and either appends or replaces,
 * then advances the page. The view model also holds the current filter, held list, selected
 * position and paging flags, so they outlive this fragment's view. Selecting a row builds a shared
 * GroupDetailFragment and routes it to the admin panel, a sliding pane or GroupDetailActivity,
 * depending on mode and tablet layout.
 */
package com.zoho.zohoone.v4.groups

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.slidingpanelayout.widget.SlidingPaneLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.gson.Gson
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.Group
import com.zoho.welvevel.admin.models.GroupResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addgroup.NewGroupAddActivity
import com.zoho.zohoone.dashboard.GroupFilterBottomSheetFragment
import com.zoho.zohoone.dashboard.GroupFilterFragment
import com.zoho.zohoone.dashboard.whatsNewBanner.WhatsNewFragment
import com.zoho.zohoone.databinding.FragmentUserNewBinding
import com.zoho.zohoone.databinding.GroupSearchBinding
import com.zoho.zohoone.groupsearch.SearchGroupAdapter
import com.zoho.zohoone.groupsearch.SearchGroupsActivity
import com.zoho.zohoone.listener.FSUListClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.listener.OnLoadMoreListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admin.AdminPanelFragment
import com.zoho.zohoone.v4.admin.AdminPanelViewModel
import com.zoho.zohoone.v4.groups.detail.GroupDetailActivity
import com.zoho.zohoone.v4.groups.detail.GroupDetailFragment
import com.zoho.zohoone.v4.groups.detail.GroupFragmentDetailViewModel
import com.zoho.zohoone.v4.groups.detail.GroupMoreBottomSheetFragment
import com.zoho.zohoone.v4.user.UserFragment
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.FilterItem
import com.zoho.zohoone.views.LoaderView

import net.AppBus

import app.admin.AdminRepository

import app.util3.PreferenceStore

import app.adapters.GroupFilterAdapter

import app.ui.popup.ToastUtils

import scroll.ScrollStateListener

/**
 * Implements the callbacks for rows of the main and frequently-searched lists, load-more paging,
 * the filter picker, the filter grid and group deletion; each is handled by one of the overrides
 * below.
 */
class GroupFragment : Fragment(), ListClickListener, View.OnClickListener, OnLoadMoreListener,
    GroupFilterFragment.GroupFilterListener, GroupMoreBottomSheetFragment.GroupMoreListener,
    AdapterView.OnItemClickListener, FSUListClickListener {

    /**
     * Kept across selections and reused by getDetailFragment while it stays added; setLayouts
     * replaces it with a fresh instance each time the view is built.
     */
    private var detailFragment: GroupDetailFragment? = null
    private var userEmptyView: EmptyView? = null
    /**
     * The handler and pending runnable carry the one-second debounce of remote search in
     * setSearchedGroups; the runnable is also removed on a blank query and in onDestroyView.
     */
    private var handler: Handler? = null
    private var runnable: Runnable? = null
    private var loader: LoaderView? = null
    var groupAdapter: GroupListAdapter? = null
    private var frequentlySearchedAdapter: SearchGroupAdapter? = null
    /**
     * Chooses between the two layouts in onCreateView, so it must be set, for example through
     * setIsSearchFragment, before the view is created.
     */
    var isSearchFragment: Boolean = false
    /**
     * Scoped to the activity in onCreate, so the filter, held list, page and selection are shared
     * with other fragments of the same activity and survive view recreation.
     */
    lateinit var viewModel: GroupFragmentViewModel
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var filterGridAdapter: GroupFilterAdapter? = null
    private var popUp: PopupWindow? = null
    /**
     * Only list mode inflates this binding, and only search mode inflates bindingGroup. Code that
     * touches either one is guarded by isSearchFragment, because reading an uninitialised lateinit
     * throws.
     */
    lateinit var binding: FragmentUserNewBinding
    private lateinit var bindingGroup : GroupSearchBinding

    /**
     * Takes the filter at the tapped grid position; when there is no adapter, or it returns null,
     * the current filter is applied again.
     */
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        if (filterGridAdapter != null) {
            filterGridAdapter!!.getFilter(position)?.let {
                viewModel!!.filter = it
            }
        }
        onFilterClicked(viewModel!!.filter!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // RESULT_OK carries the edited group as JSON under "group", and that group replaces its
        // matching row in the adapter.
        if (resultCode == Activity.RESULT_OK) {
            if (data != null) {
                val group = Gson().fromJson(data.getStringExtra("group"), Group::class.java)
                groupAdapter?.updateGroup(group)
            }
        } else if (resultCode == 123) {
            getGroupsFromDB()
            if (ZohoOneUtils.isTabletLandscape(context) && data != null) {
                showGroupDetailInRightPane(data.getStringExtra("zgid"))
            }
        } else if (resultCode == 2) {
            // The detail screen reports a deleted group with its id
            onGroupDeleted(data?.getStringExtra("zgid")!!)
        }
    }

    /**
     * Adds a loading row at the list end, then requests the page number held by the view model.
     * processResponse advances that number after each response that reports more pages. Without a
     * network no request is made.
     */
    override fun onLoadMore() {
        groupAdapter?.addLoadingItem()
        if (ZohoOneUtils.isNetworkAvailable(requireContext())!!) {
            this.viewModel?.fetchGroups(
                requireContext(), ZohoOneUtils.getGroupFilterIndex(
                    viewModel!!.filter
                )!!, viewModel!!.page.toString() + ""
            )
        }
    }

    /**
     * Shared tap path for the main and frequently-searched lists: it drops search focus, stores
     * the position as the selection and opens the group's detail.
     */
    private fun commonAdaptorClick(group: Group, position: Int) {
        if (isSearchFragment)
            bindingGroup.searchView.clearFocus()
        setCurrentPosition(position)
        setDetailFragment(group, position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Both filter_card_view and iv_filter toggle the search filter panel through
            // setFilterVisibility.
            R.id.filter_card_view -> {
                AppticsHelper.logEventWithValue("CLICKED_FILTER", "SEARCH_USER")
                setFilterVisibility()
            }
            R.id.filter_layout, R.id.user_filter_label -> showGroupFilter()
            R.id.iv_close -> activity?.finish()
            R.id.iv_filter -> {
                AppticsHelper.logEventWithValue("CLICKED_FILTER", "SEARCH_USER")
                setFilterVisibility()
            }
            R.id.add_user_fab -> addGroup()
            // Clearing the query text through setQuery reaches the query listener, which restores
            // the unfiltered list for the current type.
            R.id.search_close_btn -> {
                setFilterLabel()
                bindingGroup.searchView?.setQuery("", false)
                bindingGroup.searchView?.clearFocus()
            }
        }
    }

    /**
     * Wires the back icon and the filter toggles of the search layout; it needs the view, so it
     * runs from setLayouts through forSearchAlone.
     */
    private fun initSearch() {
        val close: ImageView = requireView().findViewById(R.id.iv_close)
        requireView().findViewById<View>(R.id.filter_card_view).setOnClickListener(this)
        requireView().findViewById<View>(R.id.iv_filter).setOnClickListener(this)
        requireView().findViewById<View>(R.id.search_view)
            .findViewById<View>(R.id.search_mag_icon).setOnClickListener(this)
        ZohoOneUtils.setBackIcon(close, requireContext())
        close.contentDescription = getString(R.string.common_acc_navigate_up)
        close.setOnClickListener(this)
    }

    /**
     * Treats menu visibility as the tab being shown. When the user may view groups, groups are
     * held and the stored "dep_whats_new" flag is false, the what's-new banner is shown.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (context != null) {
            if (menuVisible) {
                if (AccessPermissions.canViewGroups(requireContext())) {
                    // The flag reads as true when absent and is written as true right after
                    // showing, so each false setting yields at most one banner.
                    if (!viewModel!!.allGroups!!.isEmpty() && !PreferenceStore.getBoolean(
                            requireContext(),
                            "dep_whats_new",
                            true
                        )
                    ) {
                        val banner: Drawable? =
                            ContextCompat.getDrawable(requireContext(), R.drawable.dep_whats_new)
                        val whatsNewFragment = WhatsNewFragment.newInstance(
                            banner!!,
                            getString(R.string.common_zo_new_features),
                            getString(R.string.common_zo_groups_createManageDepartment_desc),
                            getString(R.string.common_zo_apply_policy_to_group)
                        )
                        whatsNewFragment.show(requireFragmentManager(), "")
                        PreferenceStore.putBoolean(
                            requireContext(),
                            "dep_whats_new",
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks the parent AdminPanelFragment to show search only when the list has groups; a null or
     * empty list hides it, and with no parent fragment nothing is called.
     */
    private fun setSearchAndFilterVisiblity(userResponse: List<Group>?) {
        val adminPanelFragment = parentFragment as AdminPanelFragment?
        adminPanelFragment?.setVisibilityOfSearch(!(userResponse.isNullOrEmpty()))
    }

    /**
     * The search-mode detail pane starts empty: the detail container is hidden and the empty
     * placeholder shown, with its image and title set only on a tablet in landscape.
     */
    private fun setUserSearchEmptyView() {
        val userLayout: View? = requireView().findViewById(R.id.detail_container)
        userLayout?.visibility = View.GONE
        val userEmpty: View? = requireView().findViewById(R.id.empty_detail_view)
        userEmpty?.visibility = View.VISIBLE
        if (ZohoOneUtils.isTabletLandscape(context)) {
            val userEmpty1 = requireView().findViewById<EmptyView>(R.id.empty_search_view)
            userEmpty1.setImage(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.group_search
                )
            )
            userEmpty1.setTitle(getString(R.string.android_zo_select_group))
        }
    }

    /**
     * Applies a new filter. Pending requests are cancelled and load-more is turned off; then
     * either the current search is re-run or the list for the filter is reloaded.
     */
    override fun onFilterClicked(groupFilter: Constants.GROUP_FILTER) {
        this.viewModel!!.cancelPendingRequests()
        trackGroupFilterAnalytics(groupFilter)
        viewModel!!.filter = groupFilter
        val type = ZohoOneUtils.getGroupFilterIndex(
            groupFilter
        )
        groupAdapter?.setEnableLoadMore(false)
        viewModel!!.hasMoreGroups = false

        // With a query in the search field, the filtered search replaces the list and the rest of
        // the method is skipped.
        if (isSearchFragment && bindingGroup.searchView.query.toString().isNotEmpty()) {
            setSearchedGroups(bindingGroup.searchView.query.toString())
            return
        } else {
            // The local store is shown first; a network fetch for the type follows only when
            // Util.hasOrgGroups is false.
            viewModel!!.allGroups = AdminRepository.getInstance().getGroupsByType(
                requireContext(),
                type
            ) as MutableList<Group>?
            setGroups()
            if (!Util.hasOrgGroups(requireContext())!!) {
                viewModel?.fetchGroups(requireContext(), type)
            }
        }
        // Reached only on the non-query path. In search mode with a network, it updates the hint,
        // hides the recent section and toggles the filter panel.
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById(R.id.parent_layout)
            ) && isSearchFragment
        ) {
            getSelectedFilter()
            recentlySearchedUserLayout.visibility = View.GONE
            setFilterVisibility()
        }
    }

    /**
     * Maps each filter to its analytics event. The when has no else, so it covers every
     * GROUP_FILTER value, and a new value needs a branch here.
     */
    private fun trackGroupFilterAnalytics(groupFilter: Constants.GROUP_FILTER) {
        val tracker = when (groupFilter) {
            Constants.GROUP_FILTER.ALL -> "CLICKED_ALL_GROUPS_FILTER"
            Constants.GROUP_FILTER.GROUP -> "CLICKED_COLLABORATION_GROUP_FILTER"
            Constants.GROUP_FILTER.DEPARTMENT -> "CLICKED_DEPARTMENT_GROUPS_FILTER"
            Constants.GROUP_FILTER.SMART -> "CLICKED_SMART_GROUPS_FILTER"
        }
        AppticsHelper.logEventWithValue(tracker, "GROUP_FILTER")
    }

    /**
     * The hint is the search prompt followed by the filter title, the same form that observe and
     * searchGroups set.
     */
    private fun setHint(filter: Constants.GROUP_FILTER) {
        searchEditText!!.hint = requireContext().resources.getString(R.string.android_zo_search_user) + ZohoOneUtils.getGroupFilterTitle(
            requireContext(), filter
        )
    }

    /**
     * Builds the layout for the current mode, then sets up the shared list, refresh and adapter
     * parts and starts loading; every lookup uses requireView, so the view must already exist.
     */
    private fun setLayouts() {
        detailFragment = GroupDetailFragment()
        // Search mode takes the empty view, refresh layout and list from the search layout, moves
        // the motion layout to its end state and starts with an empty detail pane.
        if (isSearchFragment) {
            userEmptyView = requireView().findViewById(R.id.empty)
            userEmptyView?.setImage(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.group_search
                )
            )
            mSwipeRefreshLayout =
                requireView().findViewById(R.id.swipe_refresh)
            recyclerView = requireView().findViewById(R.id.recycler_view)
            setFrequentUserRecyclerView()
            forSearchAlone()
            if (!ZohoOneUtils.isTabletLayout(requireContext())!!) {
                val userList: LinearLayout = requireView().findViewById(R.id.user_list_layout)
                userList.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.surface_container_color
                    )
                )
            }
            val motionLayout: MotionLayout = requireView().findViewById(R.id.motion_layout)
                motionLayout.transitionToEnd()
            setUserSearchEmptyView()
        } else {
            // List mode uses other view ids and replaces the content with an access-denied message
            // when the user may not view groups.
            recyclerView = requireView().findViewById(R.id.users)
            userEmptyView = requireView().findViewById(R.id.no_user_view)
            mSwipeRefreshLayout =
                requireView().findViewById(R.id.user_swipe_refresh)
            binding!!.filterLayout.contentDescription = binding!!.userFilterLabel.text
            binding!!.filterLayout.setOnClickListener(this)
            binding!!.userFilterLabel.setOnClickListener(this)
            if (AccessPermissions.canViewGroups(requireContext())) {
                binding!!.accessDeniedLayout.visibility = View.GONE
                binding!!.userView.visibility = View.VISIBLE
            } else {
                binding!!.accessDeniedLayout.visibility = View.VISIBLE
                val deniedView: TextView =
                    requireView().findViewById(R.id.tv_permission_denied)
                deniedView.text = getString(
                    R.string.common_zo_access_denied_to_view,
                    getString(R.string.common_zo_groups)
                )
                binding!!.userView.visibility = View.GONE
                setSearchAndFilterVisiblity(null)
            }
            // Tablets drop the inline filter list and send the search button to
            // SearchGroupsActivity. Adding a group is offered by a button on tablets and a FAB on
            // phones, each only with create permission.
            if (ZohoOneUtils.isTabletLayout(requireContext())!!) {
                binding!!.filterUsers.visibility = View.GONE
                binding!!.searchUser.findViewById<View>(R.id.search_button).setOnClickListener {
                    presentGroupSearch()
                }
                if (AccessPermissions.canCreateGroup(requireContext())) {
                    binding!!.addUsers?.setOnClickListener { addGroup() }
                } else {
                    binding!!.addUsers?.visibility = View.GONE
                }
            } else if (AccessPermissions.canCreateGroup(requireContext())) {
                binding!!.addUserFab?.setOnClickListener(this)
                binding!!.addUserFab?.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_add_group
                    )
                )
            } else {
                binding!!.addUserFab?.visibility = View.GONE
            }
        }
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        recyclerView?.itemAnimator?.setChangeDuration(0)
        recyclerView?.layoutManager = layoutManager
        userEmptyView?.setOnClickListener(this)
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, requireContext())
        // Pull-to-refresh restarts paging at page 1 with hasMoreGroups false, so processResponse
        // replaces the list rather than appending. Offline, it only stops the spinner and shows a
        // toast.
        mSwipeRefreshLayout?.setOnRefreshListener {
            if (ZohoOneUtils.isNetworkAvailable(requireContext())) {
                viewModel?.hasMoreGroups = false
                viewModel?.page = 1
                mSwipeRefreshLayout?.isRefreshing = true
                viewModel?.fetchGroups(
                    requireContext(),
                    ZohoOneUtils.getGroupFilterIndex(viewModel!!.filter)!!
                )
            } else {
                mSwipeRefreshLayout?.isRefreshing = false
                ToastUtils.show(
                    requireContext(),
                    getString(R.string.android_no_internet_message)
                )
            }
        }
        // The adapter starts without data. fetchGroups at the end fills it from the local store,
        // so it must run after the adapter is attached.
        groupAdapter =
            GroupListAdapter(requireContext(), null, recyclerView, this)
        groupAdapter?.setOnLoadMoreListener(this)
        recyclerView?.adapter = groupAdapter
        fetchGroups()
    }

    /**
     * Loads groups of the current filter type from the local store; an empty result leaves the
     * held list and the screen unchanged.
     */
    private fun getGroupsFromDB() {
        val groups =
            AdminRepository.getInstance().getGroupsByType(requireContext(), groupType)
        if (Util.isListEmpty(groups)) {
            return
        }
        viewModel!!.allGroups = groups as MutableList<Group>?
        setGroups()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[GroupFragmentViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout choice is fixed here by isSearchFragment and does not change for the life of
        // this view.
        if (isSearchFragment) {
            bindingGroup = GroupSearchBinding.inflate(inflater,container,false)
            return bindingGroup.root
        }
        binding = FragmentUserNewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The loader and handler are set before setLayouts, which may show the loader, and the
        // observers are attached after the adapter exists.
        loader = view.findViewById(R.id.loading)
        handler = Handler()
        setLayouts()
        observe()
    }
    /**
     * Observers are tied to viewLifecycleOwner, so they stop with the view and are added again
     * when it is recreated.
     */
    private fun observe() {
        // A filter change updates the label and, in search mode, the hint, and resets paging to
        // page 1.
        viewModel!!.currentFilter.observe(viewLifecycleOwner, FunctionObserver { filter: Constants.GROUP_FILTER? ->
            val filterTitle =
                ZohoOneUtils.getGroupFilterTitle(context, filter)
            val label : TextView? = requireView().findViewById(R.id.user_filter_label)
            label?.text = filterTitle
            if (isSearchFragment) {
                requireView().findViewById<View>(R.id.search_view).findViewById<EditText>(
                    R.id.search_src_text
                ).hint = requireContext().resources.getString(R.string.android_zo_search_user) + filterTitle
            }
            viewModel?.page = 1
        })
        // Responses delivered through the view model take the same path as those from the AppBus
        // subscription.
        viewModel!!.groupResponse.observe(viewLifecycleOwner, FunctionObserver { response: GroupResponse? ->
            if (response != null)
                processResponse(response)
        })
        viewModel!!.stopLoading.observe(viewLifecycleOwner, FunctionObserver { result: Boolean? ->
            if (result == true)
                ZohoOneUtils.hideLoading(loader)
        })
        viewModel!!.currentlySelectedGroup.observe(viewLifecycleOwner, FunctionObserver { result: Group? ->
            groupAdapter?.updateGroup(result)
        })
    }

    /**
     * Returns when detached, since it reads resources and the context. The empty state hides the
     * list and, on phones, the refresh layout; in list mode displayNoUserView also clears the
     * detail.
     */
    private fun showEmptyLayout(shouldShowEmpty: Boolean) {
        if (!isAdded) return
        if (shouldShowEmpty) {
            displayNoUserView()
            userEmptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.group_search))
            // The department filter gets its own empty message; every other filter uses the
            // generic one.
            val emptyMsg =
                if (Constants.GROUP_FILTER.DEPARTMENT == viewModel!!.filter) R.string.android_zo_groups_no_dep_found else R.string.common_zo_no_groups_found
            userEmptyView?.setTitle(getString(emptyMsg))
            userEmptyView?.setButtonText(getString(R.string.common_zo_users_add_to_group))
            recyclerView?.visibility = View.GONE
            if (!ZohoOneUtils.isTabletLayout(requireContext())) mSwipeRefreshLayout?.visibility =
                View.GONE
            userEmptyView?.visibility = View.VISIBLE
            showDetailView(false)
            userEmptyView?.emptyStateListener = object : EmptyView.EmptyStateListener {
            override fun onClick(view: View) {
            }
        }
        } else {
            showDetailView(true)
            recyclerView?.visibility = View.VISIBLE
            userEmptyView?.visibility = View.GONE
            if (!ZohoOneUtils.isTabletLayout(requireContext())) mSwipeRefreshLayout?.visibility =
                View.VISIBLE
        }
    }


    /**
     * Handles one page of groups. It returns when detached and stops the refresh and progress
     * indicators. On success it saves, sorts and appends or replaces the list; on failure it
     * clears the stored groups and shows the empty state.
     */
    fun processResponse(response: GroupResponse?) {
        if (context == null) return
        mSwipeRefreshLayout?.isRefreshing = false
        AppBus.setDebug(false)
        if (!isSearchFragment) binding?.progressBar?.visibility = View.GONE
        // Util.processDefaultResponse decides success; its else branch below deletes every stored
        // group.
        if (Util.processDefaultResponse(
                requireContext(),
                "get",
                response
            )
        ) {
            // Only type -1 records the response's total count, under "org_groups_count".
            if (groupType == -1) {
                PreferenceStore.putInt(
                    requireContext(),
                    "org_groups_count",
                    response?.totalCount!!
                )
            }
            val groups = response!!.groups
            if (!Util.isListEmpty(groups)) {
                AdminRepository.getInstance().saveAllGroups(requireContext(), groups)
                // hasMoreGroups still holds the previous response's flag here. True means this
                // response is a following page to append; false means a first page that replaces
                // the list.
                if (viewModel!!.hasMoreGroups) {
                    if (!Util.isListEmpty(groups)) {
                        if (groupAdapter?.itemCount!! > 0) {
                            // Removes the loading row added by onLoadMore before new rows are
                            // appended.
                            groupAdapter?.removeLoadingItem()
                        }
                        // Only this page is sorted, by name ignoring case, and its rows are
                        // appended after those already held.
                        groups!!.sortWith { group: Group?, group2: Group? ->
                            group?.groupName!!.compareTo(
                                group2?.groupName!!, ignoreCase = true
                            )
                        }
                        viewModel!!.allGroups?.addAll(groups)
                        groupAdapter?.setLoaded()
                        setGroups()
                    } else {
                        showEmptyLayout(true)
                    }
                } else {
                    if (Util.isListEmpty(groups)) {
                        showEmptyLayout(true)
                    } else {
                        groups!!.sortWith { group: Group?, group2: Group? ->
                            group?.groupName!!.compareTo(
                                group2?.groupName!!, ignoreCase = true
                            )
                        }
                        viewModel!!.allGroups = groups
                        setGroups()
                    }
                }
            } else {
                showEmptyLayout(true)
            }
            // Paging state follows the list update. For example, a first response that reports
            // more moves page from 1 to 2 for the next onLoadMore, and the adapter's load-more is
            // turned on or off to match.
            viewModel!!.hasMoreGroups = response.isHasMore
            if (viewModel!!.hasMoreGroups) {
                viewModel!!.page = viewModel!!.page + 1
            }
            groupAdapter?.setEnableLoadMore(viewModel!!.hasMoreGroups)
        } else {
            AdminRepository.getInstance().deleteAllGroups2(requireContext())
            showEmptyLayout(true)
        }
    }

    /**
     * Null means no group is selected.
     */
    private fun setCurrentPosition(integer: Int?) {
        viewModel!!.selectedGroupPosition = integer
    }

    /**
     * In search mode a tap raises the group's search frequency, which feeds the
     * frequently-searched list.
     */
    override fun onClicked(view: View, position: Int) {
        val group: Group? = groupAdapter?.getGroup(position)
        if (isSearchFragment) {
            AdminRepository.getInstance().updateGroupFrequency(requireContext(), group?.zgid, Constants.SEARCH_FRAGMENTS.GROUP.toString())
        }
        commonAdaptorClick(group!!, position)
    }

    /**
     * Finds the tapped group in the held list by zgid; for example, a match at index 4 selects row
     * 4. When there is no match, the selection is cleared and the frequent-list position is used
     * for highlighting.
     */
    override fun onFSULItemClicked(view: View, position: Int) {
        val group: Group? = frequentlySearchedAdapter?.getGroup(position)
        val index = viewModel.allGroups?.indexOfFirst { it?.zgid == group?.zgid } ?: -1
        if (index >= 0) {
            commonAdaptorClick(group!!, index)
        } else {
            bindingGroup.searchView.clearFocus()
            setCurrentPosition(null)
            setDetailFragment(group!!, position)
        }
    }

    override fun onFSULItemLongClicked(view: View, position: Int): Boolean {
        return false
    }

    /**
     * A long press opens the group action sheet, only on phones and only when the user can update
     * or delete groups. It always returns true, consuming the event.
     */
    override fun onLongClicked(view: View, position: Int): Boolean {
        AppticsHelper.logEventWithValue("LONG CLICKED", "GROUP_LIST")
        if (!ZohoOneUtils.isTabletLayout(requireContext())!!) {
            if (AccessPermissions.canUpdateGroups(requireContext()) || AccessPermissions.canDeleteGroups(requireContext())) {
                val group: Group? = groupAdapter?.getGroup(position)
                val bottomSheetFragment =
                    GroupListBottomSheetFragment.newInstance(
                        group,
                        object :
                            GroupListBottomSheetFragment.GroupListBottomSheetListener {
                            override fun onGroupUpdated(group: Group) {
                                groupAdapter?.updateGroup(group)
                            }
                        }
                    )
                bottomSheetFragment.show(
                    requireActivity().supportFragmentManager,
                    bottomSheetFragment.tag
                )
            } else {
                ZohoOneUtils.showSnackbar(
                    requireContext(), requireView().findViewById(R.id.parent_layout),
                    getString(R.string.android_zo_permission_denied)
                )
            }
        }
        return true
    }

    /**
     * Toggles the motion layout between its start and end states together with the filter card;
     * the recent section appears with the card only when there are frequently searched groups.
     */
    fun setFilterVisibility() {
        val filterItem: View? = getFilterView()
        val motionLayout: MotionLayout = requireView().findViewById(R.id.motion_layout)
            if (motionLayout.currentState == R.id.start) {
                motionLayout.transitionToEnd()
            } else {
                motionLayout.transitionToStart()
            }
        if (filterItem?.visibility == View.VISIBLE) {
            filterItem.visibility = View.GONE
            recentlySearchedUserLayout.visibility = View.GONE
        } else {
            filterItem?.visibility = View.VISIBLE
            if (viewModel!!.frequentlySearched?.isNotEmpty()!!) recentlySearchedUserLayout.visibility =
                View.VISIBLE
        }
    }

    private fun getFilterView(): View {
        return requireView().findViewById(R.id.filter_card_view)
    }

    /**
     * Looked up on every read, so it is valid only while the view exists, and only in the search
     * layout.
     */
    val recentlySearchedUserLayout: LinearLayout
        get() = requireView().findViewById(R.id.frequently_searched_users)
    fun getRecyclerView(): RecyclerView {
        return requireView().findViewById(R.id.recycler_view)
    }

    fun setIsSearchFragment(isSearchFragment: Boolean) {
        this.isSearchFragment = isSearchFragment
    }

    /**
     * Opens the standalone group search and tags the caller with this class's simple name under
     * "callingClass".
     */
    fun presentGroupSearch() {
        val intent = Intent(requireContext(), SearchGroupsActivity::class.java)
        intent.putExtra("callingClass", GroupFragment::class.java.simpleName)
        startActivity(intent)
    }

    /**
     * Shows local groups first. Only when Util.hasOrgGroups is false does it fetch from the
     * network, showing the loader only when no groups are held.
     */
    private fun fetchGroups() {
        getGroupsFromDB()
        if (!Util.hasOrgGroups(requireContext())) {
            if (viewModel!!.allGroups != null) {
                if (viewModel!!.allGroups!!.isEmpty()) ZohoOneUtils.showLoading(
                    loader
                )
            } else {
                ZohoOneUtils.showLoading(loader)
            }
            val groupType =
                ZohoOneUtils.getGroupFilterIndex(viewModel!!.filter)
            this.viewModel?.fetchGroups(requireContext(), groupType!!)
        }
    }

    /**
     * Current filter as the numeric type used by the repository and by requests; -1 takes separate
     * paths in processResponse and setSearchedGroups.
     */
    private val groupType: Int
        get() = ZohoOneUtils.getGroupFilterIndex(viewModel!!.filter)!!

    /**
     * Keeps the search field expanded and routes its clear button to onClick. It filters on every
     * text change and on submit; each change also hides the filter card and the recent section.
     */
    private fun searchGroups() {
        bindingGroup.searchView!!.setIconified(false)
        bindingGroup.searchView!!.setIconifiedByDefault(false)
        searchClearIcon.setOnClickListener(this)
        searchEditText!!.hint =
            requireContext().resources.getString(R.string.android_zo_search_user) + ZohoOneUtils.getGroupFilterTitle(
                requireContext(), viewModel!!.filter
            )
        searchEditText!!.setTextSize(15f)
        ZohoOneUtils.hideSearchIcon(bindingGroup.searchView)
        bindingGroup.searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextChange(query: String): Boolean {
                getFilterView()!!.visibility = View.GONE
                recentlySearchedUserLayout.visibility = View.GONE
                setSearchedGroups(query)
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                setSearchedGroups(query)
                return false
            }
        })
    }

    /**
     * Searches with the query trimmed of spaces and control characters. When org groups are stored
     * locally, the store is searched at once. Otherwise a remote fetch runs 1000 ms after the last
     * call, and each new call cancels the pending one, so three letters typed within a second send
     * one request.
     */
    fun setSearchedGroups(query: String) {
        if (query.trim { it <= ' ' }.isNotEmpty()) {
            if (Util.hasOrgGroups(requireContext())) {
                // Type -1 searches every stored group; other types use the search limited to that
                // type.
                val group: MutableList<Group?>? =
                    (if (groupType == -1) AdminRepository.getInstance().getSearchedGroups2(
                        requireContext(),
                        query
                    ) else AdminRepository.getInstance()
                        .getSearchedGroupsLimited(
                            requireContext(),
                            query,
                            groupType
                        )) as MutableList<Group?>?
                if (group!!.size > 0) {
                    showEmptyLayout(false)
                    groupAdapter?.setGroups(group)
                } else {
                    showEmptyLayout(true)
                }
            } else {
                // The remote result is not read here. hasMoreGroups is cleared so that a response
                // handled by processResponse replaces the list instead of being appended.
                viewModel!!.hasMoreGroups = false
                if (runnable != null) {
                    handler?.removeCallbacks(runnable!!)
                }
                // Debounce the remote search while the user is typing
                runnable = Runnable {
                    if (!isSearchFragment) binding!!.progressBar.visibility =
                        View.VISIBLE
                    AdminRepository.getInstance().fetchGroups(
                        requireContext(),
                        query,
                        groupType
                    )
                }
                handler?.postDelayed(runnable!!, 1000)
            }
        } else {
            if (runnable != null) handler?.removeCallbacks(runnable!!)
            viewModel!!.hasMoreGroups = false
            viewModel!!.allGroups = AdminRepository.getInstance()
                .getGroupsByType(requireContext(), groupType) as MutableList<Group>?
            setGroups()
        }
    }

    fun getSelectedFilter() {
        setHint(viewModel!!.filter!!)
    }

    private val searchClearIcon: View
        get() = bindingGroup.searchView.findViewById(R.id.search_close_btn)

    private val searchEditText: EditText
        get() = bindingGroup.searchView.findViewById(R.id.search_src_text)

    /**
     * On phones the search icon follows the trimmed text, so "  " counts as empty: the close icon
     * when empty, the back icon otherwise. Tablets keep their icon.
     */
    fun setIconInSearch(newText: String) {
        newText.trim { it <= ' ' }.length.let {
            if (it == 0) {
                if (!ZohoOneUtils.isTabletLayout(requireContext())!!) {
                    ZohoOneUtils.setSearchCloseIcon(bindingGroup.searchView, requireContext())
                }
            }
        }
        newText.trim { it <= ' ' }.length.let {
            if (it > 0) {
                if (!ZohoOneUtils.isTabletLayout(requireContext())!!) {
                    ZohoOneUtils.setSearchBackIcon(bindingGroup.searchView, requireContext())
                }
            }
        }
    }

    fun getEmptyView(): EmptyView {
        return requireView().findViewById(R.id.empty_view)
    }

    /**
     * Opens the add-group screen with request code 1 and a slide-up transition.
     */
    fun addGroup() {
        AppticsHelper.logEventWithValue("CLICKED_ADD_GROUP", "QUICK_ACTION_BOTTOM_SHEET")
        val addGroupIntent = Intent(activity, NewGroupAddActivity::class.java)
        startActivityForResult(addGroupIntent, 1)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    /**
     * Search-mode setup: it wires the controls, shows the filter grid, and drops focus and hides
     * the keyboard once the list starts scrolling.
     */
    fun forSearchAlone() {
        initSearch()
        setFilterGridView()
        recyclerView?.addOnScrollListener(object : ScrollStateListener() {
            override fun onScrollStarted() {
                bindingGroup.searchView!!.clearFocus()
                ZohoOneUtils.hideKeyboard(recyclerView, context)
            }

            override fun onScrollStopped() {}
        })
        setFilterLabel()
        searchGroups()
    }

    /**
     * Only list mode has the filter label, so in search mode this call does nothing.
     */
    private fun setFilterLabel() {
        if (!isSearchFragment) binding!!.userFilterLabel.text =
            ZohoOneUtils.getGroupFilterTitle(requireContext(), viewModel!!.filter)
    }

    /**
     * Replaces the user filter with the four group filter chips, each applying its filter through
     * onFilterClicked; phones also tint them.
     */
    private fun setFilterGridView() {
        requireView().findViewById<View>(R.id.user_filter).visibility = View.GONE
        val linear: View = requireView().findViewById(R.id.group_filter_layout)
        linear.visibility = View.VISIBLE
        val allGroupsFilter: FilterItem = requireView().findViewById(R.id.all_groups_filter)
        val departmentGroupsFilter: FilterItem = requireView().findViewById(R.id.departments_filter)
        val groupsFilter: FilterItem = requireView().findViewById(R.id.collaborative_group_filter)
        val smartGroupsFilter: FilterItem = requireView().findViewById(R.id.smart_group_filter)

        requireView().findViewById<View>(R.id.all_groups_filter)
            .setOnClickListener { onFilterClicked(Constants.GROUP_FILTER.ALL) }
        requireView().findViewById<View>(R.id.departments_filter)
            .setOnClickListener { onFilterClicked(Constants.GROUP_FILTER.DEPARTMENT) }
        requireView().findViewById<View>(R.id.collaborative_group_filter)
            .setOnClickListener { onFilterClicked(Constants.GROUP_FILTER.GROUP) }
        requireView().findViewById<View>(R.id.smart_group_filter)
            .setOnClickListener { onFilterClicked(Constants.GROUP_FILTER.SMART) }

        if (!ZohoOneUtils.isTabletLayout(requireContext())) {
            allGroupsFilter.setColor(R.color.filter_bg)
            departmentGroupsFilter.setColor(R.color.filter_bg)
            groupsFilter.setColor(R.color.filter_bg)
            smartGroupsFilter.setColor(R.color.filter_bg)
        }
    }

    /**
     * Reloads from the store when nothing is held or when the stored count of all groups differs
     * from the held list size; for example, 12 stored against 11 held triggers a reload. It then
     * refreshes recent searches and, on tablets, the detail.
     */
    override fun onResume() {
        super.onResume()
        val groupCount =
            AdminRepository.getInstance().getAllGroups2(requireContext()).size
        if (viewModel!!.allGroups == null || groupCount != viewModel!!.allGroups?.size) getGroupsFromDB()
        if (isSearchFragment) setFrequentUserRecyclerView()
        setFirstFragment()
    }

    override fun onStart() {
        super.onStart()
        try {
            AppBus.getBus().register(this)
        } catch (e: Exception) {
        }
    }

    /**
     * Bus responses go through the same processResponse as the view model's LiveData.
     */
    @Subscribe
    fun onGroupResponseReceived(response: GroupResponse?) {
        processResponse(response)
    }

    /**
     * Shows the error message and makes the list visible again. The empty state appears only when
     * no groups are held, and the refresh spinner is stopped.
     */
    @Subscribe
    fun onErrorResponseReceived(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        hideLoading()
        if (Util.isListEmpty(viewModel!!.allGroups)) {
            showEmptyLayout(true)
        }
        mSwipeRefreshLayout?.isRefreshing = false
    }

    override fun onStop() {
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    /**
     * Removes the pending search runnable so it cannot run after the view is gone.
     */
    override fun onDestroyView() {
        runnable?.let { handler?.removeCallbacks(it) }
        ZohoOneUtils.hideKeyboard(
            requireView().findViewById(R.id.parent_layout),
            requireContext()
        )
        super.onDestroyView()
    }

    /**
     * Pushes the held list to the adapter and reselects the row that the view model maps from the
     * stored position; a null or empty list shows the empty state instead.
     */
    fun setGroups() {
        if (!Util.isListEmpty(viewModel!!.allGroups)) {
            ZohoOneUtils.hideLoading(loader)
            showEmptyLayout(false)
            groupAdapter?.setGroupsAndSelect(
                viewModel!!.allGroups, viewModel!!.getPositionOfAdapter(
                    position
                )
            )
            groupAdapter?.notifyDataSetChanged()
        } else {
            showEmptyLayout(true)
        }
    }

    private fun hideLoading() {
        recyclerView?.visibility = View.VISIBLE
    }

    /**
     * Stored selection from the view model; null when nothing is selected.
     */
    val position: Int?
        get() = viewModel!!.selectedGroupPosition

    override fun onPause() {
        super.onPause()
        ZohoOneUtils.hideKeyboard(
            requireView().findViewById(R.id.parent_layout),
            requireContext()
        )
    }

    /**
     * Rebuilds the recently searched list from the store with a new adapter on each call, from
     * setLayouts and onResume; the section shows only when there is at least one group.
     */
    private fun setFrequentUserRecyclerView() {
        viewModel!!.frequentlySearched =
            AdminRepository.getInstance().getRecentlySearchedGroups(
                requireContext()
            ) as List<Group>?
        val layoutManager =
            LinearLayoutManager(requireContext())
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        frequentUserRecyclerView.layoutManager = layoutManager
        frequentlySearchedAdapter =
            SearchGroupAdapter(
                requireContext(),
                viewModel!!.frequentlySearched,
                this
            )
        frequentUserRecyclerView.adapter = frequentlySearchedAdapter
        if (viewModel!!.frequentlySearched!!.size > 0) recentlySearchedUserLayout.visibility =
            View.VISIBLE else recentlySearchedUserLayout.visibility =
            View.GONE
    }

    /**
     * Acts only on a tablet in landscape while visible. It opens the detail of the mapped selected
     * row, or clears the detail when the adapter is empty or nothing maps.
     */
    fun setFirstFragment() {
        if(context == null) return
        if (ZohoOneUtils.isTabletLandscape(requireContext()) && isVisible) {
            if(groupAdapter?.itemCount == 0){
                displayNoUserView()
            } else if (viewModel!!.getPositionOfAdapter(position) != null){
                viewModel!!.getPositionOfAdapter(
                    position
                )?.toInt()?.let {
                    val group: Group? = groupAdapter?.getGroup(
                        it
                    )
                    setDetailFragment(group!!, it)
                }
            } else {
                displayNoUserView()
            }
        }
    }

    /**
     * Highlights the row, then routes its detail by mode: search mode uses openSearchDetail, and
     * list mode hands it to the admin panel view model for the tablet-landscape pane or the mobile
     * slot. Offline, only a toast follows the highlight.
     */
    private fun setDetailFragment(group: Group, position: Int) {
        if (context != null) {
            // An empty adapter clears the detail instead, even though a group was passed.
            if (groupAdapter != null && groupAdapter!!.itemCount == 0) {
                displayNoUserView()
                return
            }
            groupAdapter?.highlightGroup(group)
            groupAdapter?.notifyItemChanged(position)
            AppticsHelper.logEventWithValue("CLICKED_SEARCH", "GROUP_LIST")
            if (ZohoOneUtils.isNetworkAvailable(requireContext())!!) {
                val adminPanelViewModel =
                    ViewModelProvider(requireActivity())[AdminPanelViewModel::class.java]
                val detailFragment = getDetailFragment(group)
                if (isSearchFragment) {
                    openSearchDetail(detailFragment, group)
                } else {
                    if (ZohoOneUtils.isTabletLandscape(requireContext())!!) {
                        adminPanelViewModel.setCurrentAdminPanelModuleDetails(detailFragment)
                    } else {
                        adminPanelViewModel.setCurrentMobileAdminPanelModuleDetails(detailFragment)
                    }
                }
            } else {
                Toast.makeText(
                    requireContext(),
                    requireContext().getString(R.string.android_no_internet_message),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * On a tablet in landscape, it swaps the detail into the child container and opens the sliding
     * pane. Otherwise it starts GroupDetailActivity from the activity with the group's zgid and
     * JSON, and closes the pane if it is open.
     */
    private fun openSearchDetail(detailFragment: GroupDetailFragment, group: Group) {

        if (ZohoOneUtils.isTabletLandscape(context)) {
            ZohoOneUtils.replaceFragmentFade(
                detailFragment,
                requireView().findViewById(R.id.container),
                childFragmentManager
            )
            val slidingPaneLayout : SlidingPaneLayout? = bindingGroup.slidingPaneLayout
            slidingPaneLayout?.openPane()
            val container: View? = requireView().findViewById(R.id.container)
            container?.visibility = View.VISIBLE
            val emptyViewLayout: View? = requireView().findViewById(R.id.empty_detail_view)
            emptyViewLayout?.visibility = View.GONE
        } else {
            val intent = Intent(activity, GroupDetailActivity::class.java)
            intent.putExtra("zgid", group.zgid)
                .putExtra("group", Gson().toJson(group))
            requireActivity().startActivityForResult(intent, 1)
            ZohoOneUtils.overrideTransition(
                requireActivity(), R.anim.slide_in_left,
                R.anim.slide_out_left, 0
            )
            val slidingPaneLayout : SlidingPaneLayout? = bindingGroup.slidingPaneLayout
            if (slidingPaneLayout != null && slidingPaneLayout.isOpen()) {
                slidingPaneLayout.closePane()
            }
        }
    }

    /**
     * The same GroupDetailFragment instance is reused for every selection while it is shown. The
     * group and this fragment are passed through the activity-scoped view model, not through
     * arguments. A detail closed since (back) is not added again: it keeps its view's saved state,
     * whose pager state names tab fragments of a child fragment manager that is gone.
     */
    private fun getDetailFragment(group: Group): GroupDetailFragment {
        val groupDetailFragmentViewModel: GroupFragmentDetailViewModel =
            ViewModelProvider(requireActivity())[GroupFragmentDetailViewModel::class.java]
        groupDetailFragmentViewModel.groupFragment = this
        groupDetailFragmentViewModel.setGroup(group)
        if (!detailFragment!!.isAdded) detailFragment = GroupDetailFragment()
        return detailFragment!!
    }

    /**
     * On tablets, isFilterOpen becomes the opposite of the popup's shown state, or true before any
     * popup exists, and the popup is shown or dismissed to match. Phones always open the bottom
     * sheet with the current filter.
     */
    fun showGroupFilter() {
        if (popUp != null) {
            viewModel!!.isFilterOpen = !popUp!!.isShowing
        } else {
            viewModel!!.isFilterOpen = true
        }
        if (context != null && ZohoOneUtils.isTabletLayout(requireContext())!!) {
            val label: TextView? = requireView().findViewById(R.id.user_filter_label)
            if (viewModel!!.isFilterOpen) {
                CustomPopupWindow().showGroupFilter(
                    requireContext(),
                    label!!,
                    this,
                    object : UserFragment.FilterListener {
                        // Keeps the popup so the next call can read its state and dismiss it.
                        override fun onPopupReady(_changed: Boolean, popupWindow: PopupWindow) {
                            popUp = popupWindow
                        }
                    })
            } else {
                popUp?.dismiss()
            }
        } else {
            GroupFilterBottomSheetFragment.create(
                viewModel!!.filter!!, this
            ).show(requireActivity().supportFragmentManager, "")
        }
    }

    private val frequentUserRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.frequently_searched_users_list)

    /**
     * Picks the row before the stored selection after a delete. A selection of 3 with 10 groups
     * gives 2, a selection of 1 gives 0, and a selection of 0 or none gives null.
     */
    private fun getCurrentGroupsAfterDelete(): Int? {
        if (position != null) {
            val size = viewModel!!.allGroups?.size!!
            if (!(size < position!! - 1 || position!! - 1 < 0)) {
                return position!! - 1
            }
        }
        return null
    }

    /**
     * Removes the group from the adapter, the held list and the store, and moves the selection to
     * the previous row. On tablets it highlights that row and refreshes the detail, then the list
     * is redrawn.
     */
    override fun onGroupDeleted(zgId: String) {
        groupAdapter?.removeGroup(zgId)
        viewModel!!.allGroups?.removeAll { group -> group?.zgid == zgId }
        AdminRepository.getInstance().deleteGroup(requireContext(), zgId)
        setCurrentPosition(getCurrentGroupsAfterDelete())
        if (ZohoOneUtils.isTabletLayout(requireContext())!!) {
            try {
                // Any failure while re-highlighting is recorded through AppticsHelper, and the
                // deletion continues.
                val pos = viewModel!!.getPositionOfAdapter(
                    position
                )?.toInt()
                if (pos != null) {
                    groupAdapter?.highlightGroup(groupAdapter?.getGroup(pos))
                }
            } catch (e: java.lang.Exception) {
                AppticsHelper.recordException(e)
            }
            setFirstFragment()
        }
        setGroups()
    }

    /**
     * Clears the admin panel's detail; in search mode it does nothing.
     */
    private fun displayNoUserView() {
        if (!isSearchFragment) ViewModelProvider(
            requireActivity()
        )[AdminPanelViewModel::class.java].setCurrentAdminPanelModuleDetails(null)
    }

    fun showDetailView(visible: Boolean) {
    }

    /**
     * Selects the group with the given zgid, scrolls it to the middle and shows its detail; a
     * missing list, a null zgid or no match does nothing.
     */
    private fun showGroupDetailInRightPane(zgid: String?) {
        val groups = viewModel?.allGroups ?: return
        if (zgid == null) return

        val index = groups.indexOfFirst { it?.zgid == zgid }
        if (index == -1) return

        val group = groups[index] ?: return
        setCurrentPosition(index)
        scrollToCenter(index)
        setDetailFragment(group, index)
    }

    /**
     * Posted so that heights are measured; the offset centres the row, for example a 1000 px list
     * and a 200 px row give 400. When the row is not laid out, the first child's height is used,
     * and 0 when there are no children.
     */
    private fun scrollToCenter(position: Int) {
        recyclerView?.post {
            val layoutManager =
                recyclerView?.layoutManager as? LinearLayoutManager ?: return@post
            val rvHeight = recyclerView?.height ?: 0
            val itemHeight =
                layoutManager.findViewByPosition(position)?.height
                    ?: recyclerView?.getChildAt(0)?.height ?: 0
            val offset = ((rvHeight - itemHeight) / 2)
            layoutManager.scrollToPositionWithOffset(position, offset)
        }
    } }
