/*
 * Shows the organisation's admins in one of two layouts and lets the user add, search, open and
 * unassign them. The layout is the full admin panel or a search screen, chosen by the shared view
 * model's isSearchFragment flag. init reads the cached admin table and owner record from
 * AdminRepository, fills viewModel.userList, binds it to an AdminListAdapter and starts a network
 * fetch. Results come back as Otto events on the @Subscribe methods, which only fire while the
 * fragment is registered between onStart and onStop. The list, adapter, admin table and selected
 * positions live in an activity-scoped AdminFragmentViewModel. On tablet landscape, picking a row
 * builds a UserInfoFragment and hands it to AdminPanelViewModel, or places it in this fragment's
 * own container in search mode.
 */
package com.zoho.zohoone.v4.admins

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SearchView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.squareup.otto.Subscribe
import com.zoho.welvevel.admin.models.AdminListTable
import com.zoho.welvevel.admin.models.AdminUserResponse
import com.zoho.welvevel.admin.models.UnassignAdminResponse
import com.zoho.welvevel.admin.models.User
import com.zoho.welvevel.admin.models.UserDetail
import com.zoho.welvevel.admin.models.UserInfoResponse
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.adminpanel.tabs.AdminFragmentBottomSheet
import com.zoho.zohoone.adminpanel.tabs.SearchAdminActivity
import com.zoho.zohoone.apps.UserListAdapter
import com.zoho.zohoone.databinding.ActivityAdminPanelNewBinding
import com.zoho.zohoone.databinding.GroupSearchBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.CommonListener
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.FSUListClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admin.AdminPanelViewModel
import com.zoho.zohoone.userInfo.UserInfoActivity
import com.zoho.zohoone.adminpanel.tabs.AdminListAdapter
import com.zoho.zohoone.v4.userInfo.UserInfoFragment
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.util3.PreferenceStore
import app.ui.popup.ToastUtils
import net.AppBus
import scroll.ScrollStateListener
import java.lang.reflect.Type
import java.util.Collections
import java.util.Locale

/**
 * Implements the list, empty-state and frequently-searched-list callbacks itself, so it passes
 * this to the adapters, the bottom sheet and the detail fragment instead of separate listener
 * objects.
 */
class AdminFragment : Fragment(), View.OnClickListener, ListClickListener, CommonListener, EmptyStateListener, FSUListClickListener {
    /**
     * Only inflated when viewModel.isSearchFragment is true; reading it in panel mode throws
     * UninitializedPropertyAccessException, so every use sits behind a search-mode check.
     */
    private lateinit var bindingGroup: GroupSearchBinding
    /**
     * Only inflated in panel mode, the counterpart of bindingGroup.
     */
    lateinit var binding: ActivityAdminPanelNewBinding

    /**
     * Selected row index, starting null; it is passed to viewModel.getPositionOfAdapter to find
     * the matching adapter row, and a null result there means no detail can be shown.
     */
    private var currentUser: Int? = null
    /**
     * Assigned only on phone layouts in panel mode; on tablets and in search mode it stays null,
     * so the fab?. calls do nothing there.
     */
    private var fab: FloatingActionButton? = null
    /**
     * Set in init from the recyclerView getter, so it points at recycler_view in search mode and
     * rv_admin_list in panel mode.
     */
    private var adminListView: RecyclerView? = null
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Assigned in initSearch and read with !! in setFilterGridView, so it is non-null only after
     * the search setup has run.
     */
    private var filterView: GridView? = null
    /**
     * Loaded from the repository in setFrequentUserRecyclerView (search mode only);
     * setFilterVisibility dereferences it with !!.
     */
    private var frequentlySearched : List<User>? = null

    /**
     * Obtained from the activity in onCreate, so all fragments of the same activity share this
     * state.
     */
    lateinit var viewModel: AdminFragmentViewModel
    /**
     * Written only by setUserVisibleHint; setDetailFragment() requires it to be true before it
     * opens a detail view.
     */
    private var isVisibleToUserScreen = false

    /**
     * Registered in a property initializer so registration happens while the fragment is being
     * constructed, before it reaches STARTED, which the Activity Result API requires. It receives
     * the users picked in MemberAddActivity as a JSON array under the "user" extra.
     */
    private val userSelectionLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        if (result.resultCode == Activity.RESULT_OK && result.data != null) {
            // The anonymous TypeToken subclass keeps the generic List<User> type at runtime so
            // Gson can build User objects instead of maps.
            val listType: Type = object : TypeToken<List<User?>?>() {}.type
            val users = Gson().fromJson<List<User>>(result.data?.getStringExtra("user"), listType)
            // If the list is null the merge is skipped, but the detail pane is still refreshed
            // below.
            var userList = viewModel.userList
            if (userList != null) {
                userList.addAll(users)
                if(userList.size > 1){
                    // Sorting is skipped for zero or one entries; with more, names are ordered
                    // case-insensitively by first name.
                    userList.sortWith(FirstNameComparator())
                }

                // Keep the org admin at the top of the list
                var admin = adminUser
                admin?.let {
                    // indexOf relies on User.equals and yields -1 when the admin is absent, so no
                    // swap happens then. The swap exchanges two slots rather than shifting. For
                    // example, with the admin at index 3, the user previously at 0 moves to 3 and
                    // leaves the rest out of alphabetical order.
                    var adminIndex = userList.indexOf(admin)
                    if(adminIndex > 0){
                        Collections.swap(userList, adminIndex, 0);
                    }
                }
            }
            // Refreshes the adapter, or the tablet detail pane when the conditions in
            // setDetailFragment() hold.
            setDetailFragment()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads viewModel.isSearchFragment to choose the
        // layout.
        viewModel = ViewModelProvider(requireActivity()).get(AdminFragmentViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View {
        // In search mode the search layout is used and the admin-panel binding is never inflated.
        if (viewModel.isSearchFragment) {
            bindingGroup = GroupSearchBinding.inflate(inflater, container, false)
            return bindingGroup.root
        }
        binding = ActivityAdminPanelNewBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init is called here rather than in onCreate because almost every step looks views up
        // through requireView().
        init()
    }

    // The fragment always resolves its context from the hosting activity
    override fun getContext(): Context? {
        return activity
    }

    /**
     * Order matters here: the admin table, owner and userList must be ready before setRecyclerView
     * builds the adapter. mSwipeRefreshLayout must be assigned before setRecyclerView dereferences
     * it, and fetchAdmin comes last so its response finds the adapter in place.
     */
    fun init() {
        // The cached admin table is keyed by the org_id stored in preferences and may be null when
        // nothing was cached for that org.
        viewModel.adminListTable = AdminRepository.getInstance().getAdminListTable2(requireContext(), PreferenceStore.getString(requireContext(), "org_id"))
        // The spinner stays up until stopLoading in onAdminResponseReceived or
        // onUserInfoResponseRecieved hides it.
        setLoading()
        // An empty table tagged with the org id is created so adminUser and
        // onAdminResponseReceived can dereference viewModel.adminListTable with !!.
        if (viewModel.adminListTable == null) {
            viewModel.adminListTable = AdminListTable()
            viewModel.adminListTable!!.setOrgId(PreferenceStore.getString(requireContext(), "org_id"))
        }
        // These per-session fields are reset on every init so a recreated view does not reuse a
        // previous org's data.
        viewModel.adminUserList = ArrayList()
        viewModel.ownerInfo = null
        viewModel.customAppPermissionList = ArrayList()
        viewModel.personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(requireContext())
        // The owner is looked up in the local cache by the org's ownerUserId; a null result makes
        // the panel branch below fetch it from the network.
        viewModel.user = AdminRepository.getInstance().getUserById(requireContext(), viewModel.personalizeOrg!!.ownerUserId)
        ZohoOneUtils.noOp(activity)
        // Must come after viewModel is set, since the recyclerView getter reads isSearchFragment.
        adminListView = recyclerView
        viewModel.userList = ArrayList()
        // A failure while reading the cached sorted users is recorded and swallowed, leaving
        // userList empty until the network response fills it.
        try {
            if(viewModel.adminListTable!!.adminUserResponse != null && viewModel.adminListTable!!.adminUserResponse.getSortedUser(requireContext()) != null){
                viewModel.userList?.addAll(viewModel.adminListTable!!.adminUserResponse.getSortedUser(requireContext()))
            }
            } catch (e: Exception) {
            AppticsHelper.recordException(e)
        }
        setSearchViewHint()
        // The panel branch sets up the owner header and the add-admin control; the else branch
        // wires the search screen.
        if (!viewModel.isSearchFragment) {
            if (ZohoOneUtils.isTabletLayout(requireContext())) {
                requireView().findViewById<View>(R.id.search_user).setOnClickListener(this)
            }
            // A cached owner fills the header at once; otherwise fetchUserInfo is started and
            // onUserInfoResponseRecieved fills the header when the response arrives.
            if (viewModel.user != null) {
                fillUserDetails()
            } else {
                // Without network, checkNetworkAndNotify reports to the user on parent_layout and
                // the header stays empty.
                if (ZohoOneUtils.checkNetworkAndNotify(requireContext(), requireView().findViewById<View>(R.id.parent_layout))) {
                    AdminRepository.getInstance().fetchUserInfo(requireContext(), viewModel.personalizeOrg!!.ownerUserId )
                    if (ZohoOneUtils.isTabletLayout(requireContext())) {
                        setLoading()
                    }
                }
            }
            requireView().findViewById<View>(R.id.owner_appbar).visibility = View.GONE
            mSwipeRefreshLayout = requireView().findViewById(R.id.admin_swipe_refresh)
            // Tablets use the add_admin_button and hide the floating button and its divider line;
            // phones use the FAB with scroll-driven hiding.
            if (ZohoOneUtils.isTabletLayout(requireContext())) {
                requireView().findViewById<View>(R.id.add_admin_button).setOnClickListener(this)
                requireView().findViewById<View>(R.id.add_admin).visibility = View.GONE
                requireView().findViewById<View>(R.id.top_line).visibility = View.GONE
                if (!AccessPermissions.canCreateAdmins(requireContext())) {
                    requireView().findViewById<View>(R.id.add_admin_button).visibility = View.GONE
                }
            } else {
                fab = requireView().findViewById(R.id.add_admin)
                if (!AccessPermissions.canCreateAdmins(requireContext())) {
                    fab?.visibility = View.GONE
                } else {
                    fab?.visibility = View.VISIBLE
                }
                fab?.setOnClickListener(this)
                // Newstate 0 is RecyclerView.SCROLL_STATE_IDLE, so the FAB reappears whenever
                // scrolling stops.
                adminListView!!.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrollStateChanged(recyclerView: RecyclerView,
                        newState: Int) {
                        if (newState == 0) {
                            setFabVisibility(true)
                        }
                        super.onScrollStateChanged(recyclerView, newState)
                    }
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Returns for dy == 0 and for upward scrolls while the FAB is already
                        // hidden. So any downward scroll, or an upward one while it is shown,
                        // hides it; for example dy = -12 with the FAB visible hides it.
                        if (dy <= 0 && (dy >= 0 || !fab!!.isShown)) {
                            return
                        }
                        setFabVisibility(false)
                    }
                })
            }
        } else {
            // Search mode uses a different swipe-refresh id from the panel layout.
            forSearchAlone()
            mSwipeRefreshLayout = requireView().findViewById(R.id.swipe_refresh)
        }
        ZohoOneUtils.setRefreshColors(mSwipeRefreshLayout, requireContext())
        // Pull-to-refresh stays disabled until the first admin response re-enables it in
        // onAdminResponseReceived.
        mSwipeRefreshLayout?.isEnabled = false
        setRecyclerView()
        fetchAdmin()
        // Only phone search screens get the surface-container background on the list area.
        if (viewModel.isSearchFragment && !ZohoOneUtils.isTabletLayout(requireContext())) {
            requireView().findViewById<LinearLayout>(R.id.user_list_layout).
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_container_color))
        }
    }

    /**
     * Order matters: initSearch assigns filterView before setFilterGridView dereferences it with
     * !!.
     */
    private fun forSearchAlone() {
        requireView().findViewById<View>(R.id.user_filter_label).visibility = View.GONE
        initSearch()
        setFilterGridView()
        setSearchView()
        // Starting a scroll drops focus from the search field and hides the keyboard so it does
        // not cover the results.
        recyclerView!!.addOnScrollListener(object : ScrollStateListener() {
            override fun onScrollStarted() {
                searchView.clearFocus()
                ZohoOneUtils.hideKeyboard(recyclerView, requireContext())
            }

            override fun onScrollStopped() {}
        })
        setFrequentUserRecyclerView()
        setUserSearchEmptyView()
        val group = requireView().findViewById<MotionLayout>(R.id.motion_layout)
        // Jumps the motion layout to its end state as soon as the search screen opens.
        group?.transitionToEnd()
    }

    /**
     * Builds a fresh AdminListAdapter over viewModel.userList on every init and stores it in the
     * view model, where the search listener, click handlers and setDetailFragment reach it.
     */
    fun setRecyclerView() {
        val layoutManager = LinearLayoutManager(requireContext())
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        viewModel.adminListAdapter = AdminListAdapter(requireContext(), viewModel.userList!!, this, this)
        adminListView?.itemAnimator?.setChangeDuration(0)
        adminListView?.layoutManager = layoutManager
        // With network the refresh spinner keeps running until onAdminResponseReceived stops it;
        // without network it is stopped at once.
        mSwipeRefreshLayout!!.setOnRefreshListener(refreshListener@{
            if (ZohoOneUtils.checkNetworkAndNotify(requireContext(), requireView().findViewById<View>(R.id.parent_layout))) {
                fetchAdmin()
                return@refreshListener
            }
            mSwipeRefreshLayout?.isRefreshing = false
        })
        adminListView?.itemAnimator?.setChangeDuration(0)
        adminListView?.adapter = viewModel.adminListAdapter
        adminListView?.adapter?.notifyDataSetChanged()
    }

    /**
     * The org admin as reported by the cached response, used by the result launcher to move that
     * user to the top.
     */
    private val adminUser: User?
        get() {
            var adminListTable = viewModel.adminListTable
            return adminListTable!!.adminUserResponse.getAdminUser(requireContext())
        }

    /**
     * The SearchView's internal text field, found by its appcompat id search_src_text.
     */
    val searchEditText: EditText
        get() = searchView.findViewById(R.id.search_src_text)

    /**
     * The activity is only started while the fragment is attached; the click event is logged
     * either way.
     */
    fun startSearchAdminActivity() {
        if (isAdded) {
            startActivity(Intent(requireActivity(), SearchAdminActivity::class.java))
        }
        AppticsHelper.logEventWithValue("CLICKED_SEARCH", "USER_LIST")
    }

    /**
     * Reverses setEmptyState; the swipe-refresh container is only hidden in search mode, so it is
     * only shown again there.
     */
    override fun removeEmptyState() {
        var empty = getEmptyView()
        if (empty != null) {
            empty.visibility = View.GONE
        }
        var list = recyclerView
        if (list != null) {
            list.visibility = View.VISIBLE
        }
        if (viewModel.isSearchFragment) {
            mSwipeRefreshLayout!!.visibility = View.VISIBLE
        }
    }

    /**
     * The EmptyView is filled with the admin-search image and a "no admin found" title while the
     * list is hidden.
     */
    override fun setEmptyState() {
        showDetailView(false)
        var emptyView = requireView().findViewById<EmptyView>(R.id.empty)
        if (emptyView != null) {
            emptyView.visibility = View.VISIBLE
        }
        emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.admin_search))

        emptyView?.setTitle(getString(R.string.common_zo_admins_noAdmin_found))
        var list = recyclerView
        if (list != null) {
            list.visibility = View.GONE
        }
        if (viewModel.isSearchFragment) mSwipeRefreshLayout?.visibility = View.GONE
    }

    /**
     * These need the view to exist, so they can only run between onViewCreated and onDestroyView.
     */
    private fun setLoading() {
        requireView().findViewById<View>(R.id.loading).visibility = View.VISIBLE
    }

    private fun stopLoading() {
        requireView().findViewById<View>(R.id.loading).visibility = View.GONE
    }

    /**
     * Skipped entirely when offline. The loading spinner is shown only when pull-to-refresh is not
     * already spinning, so only one indicator appears, and the FAB is hidden until the response
     * shows it again.
     */
    private fun fetchAdmin() {
        if (ZohoOneUtils.checkNetworkAndNotify(requireContext(), requireView().findViewById<View>(R.id.parent_layout))) {
            if (mSwipeRefreshLayout == null || !(mSwipeRefreshLayout)!!.isRefreshing) {
                setLoading()
            }
            AdminRepository.getInstance().getAllAdmins2(requireContext())
            setFabVisibility(false)
        }
    }

    /**
     * The name comes from the cached or fetched owner record, but the email comes from the
     * personalized org record.
     */
    private fun fillUserDetails() {
        var user = viewModel.user!!
        userNameTextView.text = Util.nullToEmpty(user.fullName)
        userMailTextView.text = AdminRepository.getInstance().getPersonalizeOrg2(requireContext()).ownerEmail
        ZohoOneUtils.loadUserImage(requireContext(), user.displayName, user, userImageView, user.zuid, false)
    }

    private val userNameTextView: TextView
        get() = requireView().findViewById(R.id.tv_user_name)

    private val userMailTextView: TextView
        get() = requireView().findViewById(R.id.tv_user_email)

    private val userImageView: ImageView
        get() = requireView().findViewById(R.id.iv_user_image)

    /**
     * Expands the SearchView permanently and sets its hint, text size and clear button, which is
     * routed to onClick.
     */
    private fun setSearchView() {
        val mSearchView = searchView
        mSearchView.isIconified = false
        mSearchView.setIconifiedByDefault(false)
        searchClearIcon.setOnClickListener(this)
        searchEditText.hint = requireContext().resources.getString(R.string.common_zo_search_admins)
        searchEditText.setTextSize(15f)
        ZohoOneUtils.hideSearchIcon(mSearchView)
        mSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each keystroke hides the filter card and the frequently-searched list, filters the
            // adapter and refreshes the detail pane. Returning false leaves the SearchView's
            // default handling in place.
            override fun onQueryTextChange(newText: String): Boolean {
                getFilterView().visibility = View.GONE
                getRecentlySearchedUserLayout().visibility = View.GONE
                viewModel.adminListAdapter!!.filter.filter(newText)
                setDetailFragment()
                return false
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                viewModel.adminListAdapter!!.filter.filter(query)
                setDetailFragment()
                return false
            }
        })
    }

    val searchView: SearchView
        get() = requireView().findViewById(R.id.search_view)

    private val searchClearIcon: View
        get() = searchView.findViewById(R.id.search_close_btn)

    /**
     * Chooses the list id by mode; adminListView caches the result once in init.
     */
    val recyclerView: RecyclerView?
        get() = if (viewModel.isSearchFragment) requireView().findViewById(
            R.id.recycler_view
        ) else requireView().findViewById(
            R.id.rv_admin_list
        )

    /**
     * In this screen the user filter grid and custom filter layout are kept hidden.
     */
    private fun setFilterGridView() {
        filterView!!.visibility = View.GONE
        requireView().findViewById<View>(R.id.custom_filter_layout).visibility = View.GONE
    }

    private fun setSearchViewHint() {
        var adminText = getString(R.string.common_zo_admins)
        // Only search mode gets this hint; it joins the search-user text and the admins label with
        // no separator added here.
        if (viewModel.isSearchFragment) searchEditText.hint = requireContext().resources.getString(R.string.android_zo_search_user) + adminText
    }

    /**
     * Handles results sent with REQ_CODE; unlike userSelectionLauncher, it appends users without
     * sorting or moving the admin to the top.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE && data != null && resultCode == Activity.RESULT_OK) {
            val listType: Type = object : TypeToken<List<User?>?>() {}.type
            var users: List<User> = Gson().fromJson(data.getStringExtra("user"), listType)
            viewModel.userList!!.addAll(users)
            setDetailFragment()
        }
    }

    /**
     * Only tablets react to a row tap; on phones the click does nothing here.
     */
    override fun onClicked(v: View, position: Int) {
        if (ZohoOneUtils.isTabletLayout(requireContext())) {
            viewModel.adminListAdapter!!.notifyDataSetChanged()
            setCurrentPosition(position)
            // The list index is first translated to an adapter row, and nothing happens when
            // getPositionOfAdapter returns null.
            viewModel.getPositionOfAdapter(currentUser)?.let { adapterPos ->
                viewModel.adminListAdapter!!.selectUserAt(adapterPos)
                var user = viewModel.adminListAdapter!!.getUser(adapterPos)
                if (viewModel.isSearchFragment) {
                    // In search mode each opened admin increments its frequency count, which feeds
                    // the frequently-searched list.
                    AdminRepository.getInstance().updateAdminFrequencyCount(requireContext(), user!!.userId, Constants.SEARCH_FRAGMENTS.ADMIN.toString())
                }
                if (user != null) {
                    setFirstFragment(user)
                }
            }
        }
    }

    private fun getCurrentPosition(): Int? {
        return currentUser
    }

    fun setCurrentPosition(current_user: Int?) {
        currentUser = current_user
    }

    /**
     * Dispatches clicks for both layouts, since the same fragment is the listener for panel and
     * search controls.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.add_admin_button, R.id.add_admin -> {
                addAdmin()
            }
            R.id.iv_close -> {
                requireActivity().finish()
            }
            R.id.search_close_btn -> {
                // Clearing the query without submitting triggers onQueryTextChange, which resets
                // the adapter filter.
                searchView.setQuery("", false)
                searchView.clearFocus()
            }
            R.id.iv_filter, R.id.filter_card_view ->{
                AppticsHelper.logEventWithValue("CLICKED_FILTER", "SEARCH_USER")
                setFilterVisibility()
            }
            R.id.search_user -> startSearchAdminActivity()
        }
    }

    /**
     * Compares the admin count with the stored org_users_count, which defaults to 0. With 12 users
     * and 12 admins a toast says every user is already an admin and the picker is not opened.
     * Otherwise the current admins go to MemberAddActivity as JSON under add_admin, and the result
     * arrives in userSelectionLauncher.
     */
    fun addAdmin() {
        var org_user_count = PreferenceStore.getInt(requireContext(), "org_users_count", 0)
        if (viewModel.userList!!.size == org_user_count) {
            ToastUtils.showToast(requireContext(), getString(R.string.android_zo_users_allAdminAssigned))
            return
        }
        AppticsHelper.logEventWithValue("CLICKED_ADD_ADMIN", "ADMIN_PANEL")
        var json = Gson()
        val intent = Intent(
            requireContext(),
            MemberAddActivity::class.java
        ).putExtra("callingClass", "add_admin")
            .putExtra("add_admin", json.toJson(viewModel.userList))
        userSelectionLauncher.launch(intent)
        ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_up, R.anim.stay, 0)
    }

    /**
     * Toggles the frequently-searched list; it is only shown when the repository returned at least
     * one user.
     */
    fun setFilterVisibility() {
        if(getRecentlySearchedUserLayout().visibility == View.VISIBLE){
            getRecentlySearchedUserLayout().visibility = View.GONE
        }
        else if(!frequentlySearched!!.isEmpty()) getRecentlySearchedUserLayout().visibility = View.VISIBLE
    }

    /**
     * Re-evaluates the detail pane each time the fragment resumes.
     */
    override fun onResume() {
        super.onResume()
        setDetailFragment()
    }

    /**
     * Bus registration is limited to the started state, so admin, user-info and unassign responses
     * posted while stopped are not delivered; registration errors are swallowed.
     */
    override fun onStart() {
        super.onStart()
        try {
            AppBus.getBus().register(this)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        try {
            AppBus.getBus().unregister(this)
        } catch (e: Exception) {
        }
        super.onStop()
    }

    /**
     * The response is stored in the table and persisted before the success check, so the cache
     * holds the latest response even when it reports failure. The list is cleared first and
     * refilled only on success, so a failed response leaves it empty.
     */
    @Subscribe
    fun onAdminResponseReceived(usersResponse: AdminUserResponse) {
        stopLoading()
        var adminListTable = viewModel.adminListTable
        adminListTable!!.setAdminUserResponse(usersResponse)
        AdminRepository.getInstance().insertAdminList2(requireContext(), viewModel.adminListTable)
        mSwipeRefreshLayout?.isEnabled = true
        mSwipeRefreshLayout?.isRefreshing = false
        viewModel.userList?.clear()
        if (Util.processDefaultResponse(requireContext(), "get", usersResponse)) {
            setFabVisibility(true)
            viewModel.userList?.addAll(usersResponse.getSortedUser(requireContext()))
        }
        viewModel.adminListAdapter?.notifyDataSetChanged()
    }

    /**
     * On success the message is shown with a success style and onSuccess removes the row at
     * viewModel.selectedAdminPosition; on failure only the error toast appears.
     */
    @Subscribe
    fun onUnassignAdminResponseRecieved(adminResponse: UnassignAdminResponse) {
        LoadingDialogFragment.newInstance(false).dismiss()
        if (Util.processDefaultResponse(requireContext(), "post", adminResponse)) {
            ToastUtils.showToastWithIcon(requireContext(), R.drawable.toast_smile, R.color.success_toast_bg, adminResponse.getMessage(), 0)
            onSuccess(true, adminResponse.getMessage())
        } else {
            ToastUtils.showToastWithIcon(requireContext(), R.drawable.toast_sad, R.color.error_container_color, adminResponse.getMessage(), 0)
        }
    }

    /**
     * A successful response replaces the owner, saves it to the local cache for the next init, and
     * fills the header.
     */
    @Subscribe
    fun onUserInfoResponseRecieved(userInfoResponse: UserInfoResponse) {
        stopLoading()
        if (Util.processDefaultResponse(requireContext(), "get", userInfoResponse)) {
            viewModel.user = userInfoResponse.userDetail
            AdminRepository.getInstance().saveUser(requireContext(), viewModel.user)
            fillUserDetails()
        }
    }

    /**
     * Only acts on phone layouts in panel mode; without create-admin permission the FAB is hidden
     * whatever fabVisibility asks.
     */
    fun setFabVisibility(fabVisibility: Boolean) {
        if (!ZohoOneUtils.isTabletLayout(requireContext()) && !viewModel.isSearchFragment) {
            if (AccessPermissions.canCreateAdmins(requireContext())) {
                if (fabVisibility) {
                    fab?.show()
                } else {
                    fab?.hide()
                }
            } else {
                fab?.hide()
            }
            if (ZohoOneUtils.isTabletLayout(requireContext())) fab?.visibility = View.GONE
        }
    }

    /**
     * Long press is ignored on tablet landscape. The permission check is per user, and the chosen
     * position is stored so onSuccess can remove that row after the unassign response. Returning
     * false does not consume the long-click.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        if (!ZohoOneUtils.isTabletLandscape(requireContext())) {
            AppticsHelper.logEventWithValue("LONG_CLICKED_ADMIN", "ADMIN_PANEL")
            if (AccessPermissions.canDeleteAdmins(requireContext(),viewModel.adminListAdapter!!.getUser(position))) {
                viewModel.selectedAdminPosition = position
                var sheet = AdminFragmentBottomSheet.newInstance(viewModel.adminListAdapter!!.getUser(position), this)
                sheet.show(childFragmentManager, sheet.tag)
            }else{
                ToastUtils.showToastWithIcon(requireContext(), R.drawable.toast_sad, R.color.error_container_color, getString(R.string.android_zo_permission_denied),0)
            }
        }
        return false
    }

    /**
     * Marks the tapped frequently-searched user as selected in the main adapter and opens that
     * user's detail.
     */
    override fun onFSULItemClicked(v: View, position: Int) {
        var user = viewModel.frequentlySearchedAdminsAdapter!!.getUser(position)
        viewModel.adminListAdapter!!.selectedUser = user
        setDetailFragment(user)
    }

    override fun onFSULItemLongClicked(v: View, position: Int): Boolean {
        return false
    }

    /**
     * Removes the unassigned row and moves currentUser back by one, for example 4 to 3, before
     * refreshing the detail pane.
     */
    override fun onSuccess(status: Boolean, message: String) {
        if (status ) {
            if(viewModel.userList!!.size >= viewModel.selectedAdminPosition){
                viewModel.userList!!.removeAt(viewModel.selectedAdminPosition)
                currentUser?.let {    currentUser = it - 1 }
                setDetailFragment()
            }

        }
    }

    /**
     * Called through the AddAdminListener given to UserInfoFragment. It resolves the selected
     * adapter row, records it for onSuccess and asks for confirmation.
     */
    fun unAssignAdmin() {
        viewModel.getPositionOfAdapter(currentUser)?.let { adapterPos ->
            var user = viewModel.adminListAdapter!!.getUser(adapterPos)
            viewModel.selectedAdminPosition = adapterPos
            showAlertDialog(user!!)
        }
    }

    /**
     * Callback the detail fragment uses to ask this list to unassign the admin it shows.
     */
    interface AddAdminListener {
        fun onAdminUnassign()
    }

    private val frequentUserRecyclerView: RecyclerView
        get() = requireView().findViewById(R.id.frequently_searched_users_list)

    fun getRecentlySearchedUserLayout(): LinearLayout {
        return requireView().findViewById(R.id.frequently_searched_users)
    }

    /**
     * Loads the recently searched admins, binds them to a UserListAdapter with this as click
     * listener, and shows the section only when it is non-empty.
     */
    private fun setFrequentUserRecyclerView() {
        frequentlySearched = AdminRepository.getInstance().getRecentlySearchedAdmins2(requireContext()) as List<User>?
        val linearLayoutManager = LinearLayoutManager(requireContext())
        linearLayoutManager.orientation = RecyclerView.VERTICAL
        frequentUserRecyclerView.layoutManager = linearLayoutManager
        viewModel.frequentlySearchedAdminsAdapter = UserListAdapter(requireContext(), frequentlySearched, this)
        frequentUserRecyclerView.adapter = viewModel.frequentlySearchedAdminsAdapter
        if(!frequentlySearched!!.isEmpty()) getRecentlySearchedUserLayout().visibility = View.VISIBLE
        else getRecentlySearchedUserLayout().visibility = View.GONE
    }

    /**
     * Details open only on tablet landscape; on other layouts selecting a user here opens nothing.
     */
    private fun setFirstFragment(user: User?) {
        if (ZohoOneUtils.isTabletLandscape(requireContext())) {
            openDetailsPage(user)
        }
    }

    private fun getFilterView(): View {
        return requireView().findViewById(R.id.filter_card_view)
    }

    /**
     * Opens the current user's detail only when the adapter has rows, the device is tablet
     * landscape and the fragment is marked visible. If the selection cannot be mapped to an
     * adapter row the detail panel is cleared; otherwise the adapter is just refreshed.
     */
    private fun setDetailFragment() {
        if (context != null) {
            if (viewModel.adminListAdapter!!.itemCount != 0 && ZohoOneUtils.isTabletLandscape(requireContext()) && viewModel.adminListAdapter!!.itemCount != 0 && isVisibleToUserScreen) {
                if (viewModel.getPositionOfAdapter(currentUser) != null) {
                    var user = viewModel.adminListAdapter?.getUser(viewModel.getPositionOfAdapter(currentUser)!!)
                    viewModel.adminListAdapter?.selectUserAt(viewModel.getPositionOfAdapter(currentUser)!!)
                    setDetailFragment(user)
                } else {
                    displayNoUserView()
                }
            } else {
                viewModel.adminListAdapter!!.notifyDataSetChanged()
            }
        }
    }

    private fun displayNoUserView() {
        // Passing null to the activity-scoped panel view model clears the detail panel.
        ViewModelProvider(requireActivity()).get(AdminPanelViewModel::class.java).setCurrentAdminPanelModuleDetails(null)
    }

    /**
     * Always refreshes the adapter first; on tablet landscape it opens the user's detail, or in
     * search mode with a null user shows the empty detail state.
     */
    private fun setDetailFragment(user: User?) {
        viewModel.adminListAdapter!!.notifyDataSetChanged()
        if (ZohoOneUtils.isTabletLandscape(requireContext())) {
            if (viewModel.adminListAdapter!!.itemCount == 0) {
                return
            }
            if (user != null) {
                setFirstFragment(user)
            } else if (viewModel.isSearchFragment) {
                showDetailView(false)
            }
        }
    }

    /**
     * Wraps the user in a UserDetail sent as JSON with a callingClass tag, and wires unassign
     * requests back to this fragment. Search mode shows the fragment locally. Panel mode hands it
     * to AdminPanelViewModel only while this fragment is visible, using the tablet-landscape or
     * mobile slot.
     */
    private fun openDetailsPage(user: User?) {
        var userDetail = UserDetail()
        userDetail.setUser(user)
        var userInfoFragment = UserInfoFragment()
        var userDetailBundle = Bundle()
        userDetailBundle.putString("user_detail", Gson().toJson(userDetail))
        userDetailBundle.putString("callingClass", AdminDetailFragment::class.java.simpleName)
        userInfoFragment.arguments = userDetailBundle
        userInfoFragment.setAddAdminListener(object : AdminFragment.AddAdminListener {
            override fun onAdminUnassign() {
                unAssignAdmin()
            }
        })
        val mViewModel = ViewModelProvider(requireActivity())[AdminPanelViewModel::class.java]
        if (viewModel.isSearchFragment) {
            openSearchDetail(userInfoFragment, user!!)
            return
        }
        if (isVisible) {
            if (ZohoOneUtils.isTabletLandscape(requireActivity())) {
                mViewModel.setCurrentAdminPanelModuleDetails(userInfoFragment)
            } else {
                mViewModel.setCurrentMobileAdminPanelModuleDetails(userInfoFragment)
            }
        }
    }

    /**
     * On tablet landscape the detail fragment replaces the local container and the sliding pane
     * opens. Otherwise, when online, UserInfoActivity is started from the hosting activity with
     * request code 1, so its result reaches the activity rather than this fragment. An open pane
     * is then closed.
     */
    private fun openSearchDetail(userInfoFragment: UserInfoFragment, user: User) {
        if (viewModel.isSearchFragment) {
            if (ZohoOneUtils.isTabletLandscape(context)) {
                ZohoOneUtils.replaceFragmentFade(userInfoFragment, requireView().findViewById(R.id.container), childFragmentManager)
                bindingGroup.slidingPaneLayout?.openPane()
                showDetailView(true)
                return
            }
            if (ZohoOneUtils.checkNetworkAndNotify(context, requireView().findViewById<View>(R.id.parent_layout))) {
                val userDetail = UserDetail()
                userDetail.setUser(user)
                val intent = Intent(activity, UserInfoActivity::class.java)
                intent.putExtra("user_detail", Gson().toJson(userDetail))
                intent.putExtra("callingClass", AdminDetailFragment::class.java.simpleName)
                requireActivity().startActivityForResult(intent, 1)
                ZohoOneUtils.overrideTransition(requireActivity(), R.anim.slide_in_left, R.anim.slide_out_left, 0)
            }
            if (bindingGroup.slidingPaneLayout?.isOpen() == true) {
                bindingGroup.slidingPaneLayout?.closePane()
            }
        }
    }

    /**
     * Hides the detail container and shows the empty detail view; on tablet landscape its search
     * placeholder is filled with the admin image and a "select user" title.
     */
    private fun setUserSearchEmptyView() {
        val detailsView = requireView().findViewById<View>(R.id.container)
        detailsView?.visibility = View.GONE

        val emptyView = requireView().findViewById<View>(R.id.empty_detail_view)
        emptyView?.visibility = View.VISIBLE

        if (ZohoOneUtils.isTabletLandscape(context)) {
            val searchView = requireView().findViewById<EmptyView>(R.id.empty_search_view)
            searchView.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.admin_search))
            searchView.setTitle(getString(R.string.android_zo_select_user))
        }
    }

    /**
     * The close icon becomes a back arrow wired to onClick, which finishes the activity. The
     * filter controls are hidden and the search icon is routed to the same click handler.
     */
    private fun initSearch() {
        val mCloseView = requireView().findViewById<View>(R.id.iv_close) as ImageView
        requireView().findViewById<View>(R.id.filter_card_view).visibility = View.GONE
        filterView = requireView().findViewById(R.id.user_filter)
        requireView().findViewById<View>(R.id.iv_filter).visibility = View.GONE
        requireView().findViewById<View>(R.id.search_view).findViewById<View>(R.id.search_mag_icon).setOnClickListener(this)
        ZohoOneUtils.setBackIcon(mCloseView, requireContext())
        mCloseView.contentDescription =  getString(R.string.common_acc_navigate_up)
        mCloseView.setOnClickListener(this)
    }

    fun getEmptyView(): EmptyView? {
        return requireView().findViewById(R.id.empty)
    }

    /**
     * Only affects tablets in search mode; hiding the detail also resets the empty-view text to
     * "no users found".
     */
    private fun showDetailView(visible: Boolean) {
        if (viewModel.isSearchFragment && ZohoOneUtils.isTabletLayout(requireContext())) {
            if (visible) {
                requireView().findViewById<View>(R.id.container)?.visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.frame_layout).visibility = View.VISIBLE
                requireView().findViewById<View>(R.id.empty_detail_view).visibility = View.GONE
            } else {
                setEmptyStateTextAndTitle()
                setUserSearchEmptyView()
            }
        }
    }

    private fun setEmptyStateTextAndTitle() {
        val emptyView = getEmptyView()
        emptyView?.setTitle(getString(R.string.common_zo_no_users_found))
        emptyView?.setImage(ContextCompat.getDrawable(requireContext(), R.drawable.admin_search))
    }


    companion object {
        /**
         * Request code matched in onActivityResult.
         */
        private const val REQ_CODE = 105
    }

    /**
     * Records the visibility hint that setDetailFragment() checks before opening a detail.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isVisibleToUserScreen = isVisibleToUser
    }

    /**
     * The user's capitalized first name and the app name are filled into the confirmation text.
     * Confirming calls unAssignAdmin(user); cancelling does nothing.
     */
    private fun showAlertDialog(user: User) {
        val userName = Util.capitalizeFirst(user.firstName)
        val appName = getString(R.string.iam_z_app_name)

        val alertDialogClickListener: AlertDialogClickListener = object : AlertDialogClickListener {
            override fun onAlertDialogDoneClicked(orgName: String) {
                unAssignAdmin(user)
            }

            override fun onAlertDialogCancelClicked() {}
        }
        val newWarningAlertDialogFragment:NewAlertDialog = NewAlertDialog.createDeleteDialog(
            R.drawable.alert_warning,
            getString(R.string.android_zo_alert_admin_unassign_admin),
            getString(R.string.common_zo_cancel),
            getString(R.string.common_zo_admin_unassign),
            getString(R.string.android_zo_admins_unassign_admin, userName, appName),
            null
        )
        newWarningAlertDialogFragment.show(childFragmentManager, "")
        newWarningAlertDialogFragment.setAlertDialogClickListener(alertDialogClickListener)
    }

    /**
     * Sends the unassign request and shows a progress dialog; the outcome arrives through
     * onUnassignAdminResponseRecieved.
     */
    fun unAssignAdmin(user: User) {
        AdminRepository.getInstance().unassignAdmin(requireContext(), user.userId)
        LoadingDialogFragment.newInstance(false, 17).show(childFragmentManager, "")
    }

    /**
     * Compares first names lower-cased with Locale.ROOT, so the order does not change with the
     * device language; for example "adam" sorts before "Bob" because "adam" < "bob".
     */
    class FirstNameComparator : Comparator<User> {
        override fun compare(user1: User, user2: User): Int {
            return compareValues(user1.firstName.lowercase(Locale.ROOT), user2.firstName.lowercase(Locale.ROOT))
        }
    }
}
