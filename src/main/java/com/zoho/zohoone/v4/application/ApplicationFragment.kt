/*
 * Shows the admin's application accounts in one of two layouts, chosen by isSearchFragment: a
 * plain list bound through ActivityAppsNewBinding, or a search screen bound through
 * GroupSearchBinding. onViewCreated calls init, which builds AppsAdapter over the list held in the
 * activity-scoped ApplicationFragmentViewModel. It then loads that list through
 * setApplicationListBasedOnFilters, which dispatches on current_Filter to one of the filter
 * methods, and each of those reloads the list through setFragment. Tapping an app records its
 * index and opens its detail, either through AdminPanelViewModel panels or, in search mode,
 * through a child container or AppDetailActivity. Swipe-to-refresh starts a repository sync, and
 * the SyncListener callbacks reload the list. Long-press actions such as delete, assign user and
 * change owner come back from AppsMoreBottomSheet into this fragment.
 */
package com.zoho.zohoone.v4.application

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.zoho.welvevel.admin.database.ZohoOneDBHandler
import com.zoho.welvevel.admin.listener.Sync
import com.zoho.welvevel.admin.listener.SyncListener
import com.zoho.welvevel.admin.models.AppAccount
import com.zoho.welvevel.admin.utils.Util
import com.zoho.zohoone.EmptyView
import com.zoho.zohoone.R
import com.zoho.zohoone.addmember.MemberAddActivity
import com.zoho.zohoone.apps.AppListAdapter2
import com.zoho.zohoone.apps.AppsFilterBottomSheet
import com.zoho.zohoone.apps.AppsFilterFragment
import com.zoho.zohoone.apps.ChangeOwnerActivity
import com.zoho.zohoone.apps.ChangeOwnerDialogFragment
import com.zoho.zohoone.apps.SearchAppsActivity
import com.zoho.zohoone.apps.appdetail.AppsMoreBottomSheet
import com.zoho.zohoone.dashboard.QuickActionBottomSheetFragment
import com.zoho.zohoone.databinding.ActivityAppsNewBinding
import com.zoho.zohoone.databinding.GroupSearchBinding
import com.zoho.zohoone.groupdetail.NewAlertDialog
import com.zoho.zohoone.listener.AlertDialogClickListener
import com.zoho.zohoone.listener.EmptyStateListener
import com.zoho.zohoone.listener.FSUListClickListener
import com.zoho.zohoone.listener.ListClickListener
import com.zoho.zohoone.utils.AccessPermissions
import com.zoho.zohoone.utils.AppticsHelper
import com.zoho.zohoone.utils.Constants
import com.zoho.zohoone.utils.ZohoOneUtils
import com.zoho.zohoone.v4.admin.AdminPanelViewModel
import com.zoho.zohoone.v4.user.UserFragment
import com.zoho.zohoone.views.CustomPopupWindow
import com.zoho.zohoone.views.FilterItem
import com.zoho.zohoone.views.LoadingDialogFragment
import app.admin.AdminRepository
import app.ui.popup.ToastUtils
import scroll.ScrollStateListener
import com.zoho.zohoone.apps.AppsAdapter
import com.zoho.zohoone.apps.appdetail.AppDetailActivity

class ApplicationFragment : Fragment(),
    ListClickListener, View.OnClickListener, SyncListener, EmptyStateListener,
    AppsMoreBottomSheetListener, AppsFilterFragment.AppsFilterBottomSheetListener,
    AdapterView.OnItemClickListener,
    FSUListClickListener {
    /**
     * Inflated only when isSearchFragment is true; in list mode it stays uninitialized, so
     * searchEditText, initSearch and the search branches of onClick and openSearchDetail can only
     * run in search mode.
     */
    private lateinit var bindingGroup: GroupSearchBinding
    /**
     * Inflated only in list mode; it is the counterpart of bindingGroup, so exactly one of the two
     * is set.
     */
    lateinit var binding: ActivityAppsNewBinding
    /**
     * Must be set before onCreateView runs, because it decides which layout and binding exist;
     * recyclerView, init, the scroll listener and the empty-state methods all branch on it
     * afterwards.
     */
    var isSearchFragment = false
    /**
     * Analytics page and action names, logged when openSearchDetail starts AppDetailActivity.
     */
    private val EVENT_PAGE: String = "APPS LIST"
    private val ACTION_APP_DETAIL: String = "APP DETAIL"
    /**
     * The tablet filter popup, handed back by CustomPopupWindow through onPopupReady; openFilter
     * and each filter method dismiss it.
     */
    private var popUp: PopupWindow? = null

    /**
     * Cached in onViewCreated before init, because setApplicationListBasedOnFilters may show it
     * during the first load and syncSuccess hides it.
     */
    private var loading: View? = null
    /**
     * Index in appsAdapter of the last opened app; setFirstFragment reopens it in tablet landscape
     * while it is still in range.
     */
    private var currentApp: Int? = null
    /**
     * Recomputed on every openFilter call, so each tap on tablets alternates between opening and
     * closing the popup.
     */
    private var isFilterOpen = true
    /**
     * Fetched from the activity's ViewModelProvider in onCreate, so it is shared with other
     * fragments of the same activity. It holds current_Filter, the list behind appsAdapter, the
     * frequently searched apps and the filter sheets.
     */
    lateinit var viewModel: ApplicationFragmentViewModel
    private var mSwipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Adapter for the recently searched apps list, built only in search mode by
     * setFrequentUserRecyclerView.
     */
    private var frequentlySearchedUsersAdapter: AppListAdapter2? = null
    /**
     * Built in init over viewModel.appAccounts; most list, position and empty-state logic reads
     * its itemCount and getAppAccount.
     */
    var appsAdapter: AppsAdapter? = null
    private var appsFilterLabel: TextView? = null
    /**
     * Request code used by assignUser when starting MemberAddActivity.
     */
    val REQ_ADD_MEMBER = 101
    /**
     * Written by isAddServiceAdmin from the fragment arguments and forwarded by openAppDetail to
     * AppDetailFragment.
     */
    private var callingClass: String? = null
    /**
     * Set on the first syncSuccess; until then an empty database is read as data still loading.
     */
    private var hasSynced = false


    /**
     * The position is stored before opening so that setFirstFragment can restore the selection
     * later. appAccount must be non-null, or the !! throws. onFSULItemClicked may pass position
     * -1, which getPositionOfAdapter later treats as no selection.
     */
    private fun commonAdaptorClick(appAccount: AppAccount?, position: Int) {
        setCurrentPosition(position)
        openDetailsPage(appAccount!!)
    }

    /**
     * Closes the filter sheet that viewModel holds: the dialog fragment on tablet layouts, the
     * bottom sheet otherwise.
     */
    private fun dismissBottomSheet() {
        if (context != null && ZohoOneUtils.isTabletLayout(context)) {
            viewModel?.appsFilterDialogFragment?.dismiss()
        } else {
            viewModel?.appsFilterBottomSheet?.dismiss()
        }
    }

    /**
     * In tablet landscape, passing null to AdminPanelViewModel clears the detail panel. Elsewhere
     * it shows this fragment's empty view with the select-application image and title.
     */
    private fun displayNoUserView() {
        if (ZohoOneUtils.isTabletLandscape(context)) {
            ViewModelProvider(requireActivity()).get(AdminPanelViewModel::class.java)
                .setCurrentAdminPanelModuleDetails(null)
        } else {
            emptyView?.visibility = View.VISIBLE
            emptyView?.setImage(
                ContextCompat.getDrawable(
                    requireContext(),
                    com.zoho.zohoone.R.drawable.application_search
                )
            )
            emptyView?.setTitle(getString(com.zoho.zohoone.R.string.android_zo_select_application))
        }
    }

    /**
     * Search-mode setup, called from init after setSearchView. It wires the filter chips, hides
     * the keyboard when scrolling starts, fills the recent list and shows the empty detail pane.
     * It then jumps the MotionLayout to its end state, which setFilterVisibility later toggles.
     */
    private fun forSearchAlone() {
        initSearch()
        setFilterGridView()
        recyclerView.addOnScrollListener(object : ScrollStateListener() {
            override fun onScrollStarted() {
                bindingGroup.searchView.clearFocus()
                ZohoOneUtils.hideKeyboard(recyclerView, context)
            }

            override fun onScrollStopped() {

            }
        })
        setFrequentUserRecyclerView()
        setUserSearchEmptyView()

        var motionLayout =
            requireView().findViewById<MotionLayout>(com.zoho.zohoone.R.id.motion_layout)
        motionLayout.transitionToEnd()
    }
    private fun getCurrentPosition(): Int? {
        return currentApp
    }

    /**
     * Looked up on each access; requireView throws when the fragment has no view, which is why
     * callers such as syncSuccess check view first.
     */
    val emptyView: EmptyView?
        get() = requireView().findViewById(com.zoho.zohoone.R.id.empty)

    private fun getFilterView(): View {
        return requireView().findViewById(com.zoho.zohoone.R.id.filter_card_view)
    }

    /**
     * Exists only in the search layout, so it is read only from search-mode code.
     */
    private val frequentUserRecyclerView: RecyclerView
        get() = requireView().findViewById(com.zoho.zohoone.R.id.frequently_searched_users_list)

    /**
     * Returns null for a null or negative position, or one not below itemCount. appsAdapter must
     * be set, because itemCount!! throws when it is null.
     */
    private fun getPositionOfAdapter(currentPosition: Int?): Int? {
        if (currentPosition != null && appsAdapter?.itemCount!! > currentPosition!! && currentPosition!! >= 0) {
            return currentPosition;
        }
        return null
    }

    private fun getSearchClearIcon() : View {
        return bindingGroup.searchView.findViewById(com.zoho.zohoone.R.id.search_close_btn);
    }

    /**
     * The two layouts hold the list under different views: the search layout's recycler_view, or
     * rvApps in the list binding.
     */
    val recyclerView: RecyclerView
        get() {
            if (isSearchFragment) {
                return requireView().findViewById(com.zoho.zohoone.R.id.recycler_view)
            } else {
                return binding.rvApps
            }
        }

    fun getRecentlySearchedUserLayout(): LinearLayout {
        return requireView().findViewById(com.zoho.zohoone.R.id.frequently_searched_users)
    }

    val searchEditText: EditText
        get() = bindingGroup.searchView.findViewById(com.zoho.zohoone.R.id.search_src_text)

    /**
     * Registers this fragment as the click listener for all four views, so what happens on each
     * tap is decided by the view's id in onClick.
     */
    private fun initSearch() {

            var mSearchCloseIcon = bindingGroup.closeIcon

            requireView().findViewById<View>(com.zoho.zohoone.R.id.filter_card_view)
                .setOnClickListener(this)

            bindingGroup.filterIcon.setOnClickListener(this)

            bindingGroup.searchView.findViewById<View>(com.zoho.zohoone.R.id.search_mag_icon)
                .setOnClickListener(this)

            ZohoOneUtils.setBackIcon(mSearchCloseIcon, requireContext());

            mSearchCloseIcon.contentDescription =
            getString(com.zoho.zohoone.R.string.common_acc_navigate_up)

        mSearchCloseIcon.setOnClickListener(this)
    }

    /**
     * Re-reads the argument on every call; the result is true only when the fragment was opened
     * from QuickActionBottomSheetFragment.
     */
    private fun isAddServiceAdmin(): Boolean {
        callingClass = this.arguments?.getString("callingClass")
        return QuickActionBottomSheetFragment::class.java.simpleName == callingClass
    }

    /**
     * Pushes the account into the adapter row, then publishes the account and this fragment as
     * listener on the shared detail view model before branching. This way every detail screen
     * opened below can read both.
     */
    private fun openAppDetail(appAccount: AppAccount) {

        updateAppAccount(appAccount);

        ViewModelProvider(requireActivity()).get(ApplicationFragmentDetailViewModel::class.java)
            .setAppAccount(appAccount)

        // This local shadows the fragment's viewModel property; below, viewModel means
        // AdminPanelViewModel.
        var viewModel = ViewModelProvider(requireActivity()).get(AdminPanelViewModel::class.java)

        ViewModelProvider(requireActivity()).get(ApplicationFragmentDetailViewModel::class.java)
            .fragmentListener = this

        // Search mode opens its own detail screens and skips the admin-panel navigation below.
        if (isSearchFragment) {
            openSearchDetail(appAccount);
            return;
        }


        // Nothing is pushed while the fragment is not visible.
        if (isVisible) {
            val fragment = AppDetailFragment()
            // Passes the add-service-admin origin on, so AppDetailFragment receives the same
            // callingClass value.
            if (isAddServiceAdmin()) {
                val bundle = Bundle()
                bundle.putString("callingClass", callingClass)
                fragment.arguments = bundle
            }
            // Tablet landscape shows the detail in the side panel; other layouts use the mobile
            // panel slot.
            if (ZohoOneUtils.isTabletLandscape(requireActivity())) {

                viewModel.setCurrentAdminPanelModuleDetails(fragment)
            }else {
                viewModel.setCurrentMobileAdminPanelModuleDetails(fragment)
            }
        }
    }

    private fun openDetailsPage(appAccount: AppAccount) {
        openAppDetail(appAccount)
    }

    /**
     * On tablet layouts it toggles a popup anchored to the tapped view. On other layouts it
     * creates a new bottom sheet on each call and stores it in viewModel, so that
     * dismissBottomSheet can close it later.
     */
    private fun openFilter(view: View) {
        // If a popup is showing, this becomes false and the else branch dismisses it; if popUp is
        // null or hidden, a new popup is shown.
        isFilterOpen = !(popUp != null && popUp!!.isShowing)
        if (context != null && ZohoOneUtils.isTabletLayout(context)) {
            if (isFilterOpen) {
                CustomPopupWindow().showAppsFilter(requireContext(),
                    view,
                    this,
                    object : UserFragment.FilterListener {
                        override fun onPopupReady(
                            readyState: Boolean,
                            popupWindow: PopupWindow
                        ) {
                            popUp = popupWindow
                        }
                    })
            } else {
                if (popUp != null) popUp!!.dismiss()
            }
        } else {
            viewModel.appsFilterBottomSheet = (AppsFilterBottomSheet())
            viewModel.appsFilterBottomSheet?.appsFilterBottomSheetListener = this
            viewModel.appsFilterBottomSheet?.show(childFragmentManager, "")
        }
    }

    /**
     * In tablet landscape it puts a new AppDetailFragment into the child container and opens the
     * sliding pane. On other devices it starts AppDetailActivity, but only when the network check
     * passes, and then closes the pane if it is open.
     */
    private fun openSearchDetail(appAccount: AppAccount) {
            if (isSearchFragment) {
                val isTablet = ZohoOneUtils.isTabletLandscape(context)
                if (isTablet) {
                    val fragment = AppDetailFragment()
                    ZohoOneUtils.replaceFragmentFade(
                        fragment,
                        requireView().findViewById(R.id.container),
                        childFragmentManager
                    )
                    val slidingPanel = bindingGroup.slidingPaneLayout
                    slidingPanel?.openPane()
                    requireView().findViewById<View>(R.id.container)?.visibility =
                        View.VISIBLE
                    requireView().findViewById<View>(R.id.empty_detail_view)?.visibility =
                        View.GONE
                } else {
                    if (ZohoOneUtils.checkNetworkAndNotify(
                            context,
                            requireView().findViewById(R.id.parent_layout)
                        )
                    ) {
                        // The account travels as a Gson JSON string under "app_account", so the
                        // receiving screen must parse it back into the same model.
                        val sharedPreference = Gson().toJson(appAccount)
                        val intent = Intent(activity, AppDetailActivity::class.java)
                        intent.putExtra("app_account", sharedPreference)
                        // Started on the host activity with request code 1, so the result goes to
                        // the activity.
                        requireActivity().startActivityForResult(intent, 1)
                        ZohoOneUtils.overrideTransition(
                            requireActivity(),
                            R.anim.slide_in_left,
                            R.anim.slide_out_left,
                            0
                        )
                        AppticsHelper.logEventWithValue(EVENT_PAGE, ACTION_APP_DETAIL)
                    }
                    val slidingPanel = bindingGroup.slidingPaneLayout
                    if (slidingPanel != null && slidingPanel.isOpen()) {
                        bindingGroup.slidingPaneLayout?.closePane()
                    }
                }
            }
    }

    private fun setAppAccountData() {
        setApplicationListBasedOnFilters()
    }

    private fun setCurrentPosition(position: Int?) {
        currentApp = position
    }

    /**
     * Swaps the user filter for the app filter chips. Each chip first collapses the panel through
     * setFilterVisibility and then applies its filter through the same method the filter sheet
     * calls.
     */
    private fun setFilterGridView() {
        requireView().findViewById<View>(R.id.user_filter).visibility = View.GONE

            requireView().findViewById<View>(R.id.custom_filter_layout).visibility =
                View.VISIBLE
            val allApps =
                requireView().findViewById<FilterItem>(R.id.all_apps)
            val activeApps =
                requireView().findViewById<FilterItem>(R.id.active_apps)
            val inActiveApps =
                requireView().findViewById<FilterItem>(R.id.inactive_apps)
            val hiddenApps =
                requireView().findViewById<FilterItem>(R.id.hidden_apps)
            requireView().findViewById<View>(R.id.all_apps)
                .setOnClickListener { v: View? ->
                    setFilterVisibility()
                    allApps()
                }
            requireView().findViewById<View>(R.id.active_apps)
                .setOnClickListener { v: View? ->
                    setFilterVisibility()
                    activeApps()
                }
            requireView().findViewById<View>(R.id.inactive_apps)
                .setOnClickListener { v: View? ->
                    setFilterVisibility()
                    inactiveApps()
                }
            requireView().findViewById<View>(R.id.hidden_apps)
                .setOnClickListener { v: View? ->
                    setFilterVisibility()
                    hiddenApps()
                }
            // The chip background colour is set only on non-tablet layouts.
            if (!ZohoOneUtils.isTabletLayout(context)) {
                val color = R.color.filter_bg
                allApps.setColor(color)
                activeApps.setColor(color)
                inActiveApps.setColor(color)
                hiddenApps.setColor(color)
            }

    }

    /**
     * After each list update on tablet layouts, the first app is opened, so the detail pane
     * follows the list. Index 0 becomes currentApp.
     */
    private fun setFilterListener() {
        appsAdapter?.setOnListUpdatedListener {

            if (ZohoOneUtils.isTabletLayout(context) && it != null && it.isNotEmpty()) {
                commonAdaptorClick(it[0], 0)
            }

        }
    }

    /**
     * Toggles the MotionLayout state and the filter panel together. The recent-apps block
     * reappears with the panel only when it has entries, and it is hidden whenever the panel
     * closes.
     */
    private fun setFilterVisibility() {
        val filterView = getFilterView()
        val motionLayout =
            requireView().findViewById<MotionLayout>(R.id.motion_layout)
        if (motionLayout.currentState == R.id.start) {
            motionLayout.transitionToEnd()
        } else {
            motionLayout.transitionToStart()
        }
        if (filterView.visibility == View.VISIBLE) {
            filterView.visibility = View.GONE
            getRecentlySearchedUserLayout().visibility = View.GONE
        } else {
            filterView.visibility = View.VISIBLE
            // The !! requires setFrequentUserRecyclerView to have run first, which forSearchAlone
            // does during init.
            if (viewModel.frequentlySearched!!.isNotEmpty()) {
                getRecentlySearchedUserLayout().visibility = View.VISIBLE
            }
        }
    }

    /**
     * Runs from onResume and after a reload from the database. An empty adapter shows the empty
     * state. Otherwise, in tablet landscape, the stored index is reopened, falling back to the
     * no-selection view when it is out of range. For example, currentApp 7 after the list shrinks
     * to 3 items falls back.
     */
    private fun setFirstFragment() {
        if (context != null) {
            // A null adapter takes the else branch, not the empty state.
            if (appsAdapter!=null && appsAdapter?.itemCount == 0) {
                setEmptyState()
            } else {
                removeEmptyState()
                if (ZohoOneUtils.isTabletLandscape(requireActivity()) && isVisible) {
                    if(getPositionOfAdapter(getCurrentPosition()) != null) {
                        var appAccount =  appsAdapter?.getAppAccount(getPositionOfAdapter(getCurrentPosition())!!)
                        if (appAccount != null) {
                            openDetailsPage(appAccount)
                        } else {
                            displayNoUserView()
                        }
                    } else {
                        displayNoUserView()
                    }
                }
            }
        }
    }

    /**
     * Clears and refills the same list object that the adapter was built on in init, rather than
     * assigning a new list. It then tags the adapter with current_Filter and hides the loading
     * view. The empty state is chosen from the resulting itemCount.
     */
    private fun setFragment() {
        viewModel.appAccounts?.clear()
        // The cast is unchecked, so the element type is not verified here.
        viewModel.appAccounts?.addAll(
            ZohoOneUtils.getAppListByFilter(
                viewModel.current_Filter,
                context
            ) as List<AppAccount>
        )
        appsAdapter?.currentFilter = viewModel.current_Filter
        appsAdapter?.setData(viewModel.appAccounts, null)
        appsAdapter?.notifyDataSetChanged()
        // setApplicationListBasedOnFilters may show the loading view again right after this call,
        // when no sync has finished and the database is empty.
        requireView().findViewById<View>(R.id.loading).visibility = View.GONE

        if (appsAdapter?.itemCount == 0) {
            setEmptyState()
        } else {
            removeEmptyState()
        }
    }

    /**
     * Loads the recently searched apps from AdminRepository into viewModel.frequentlySearched and
     * shows the section only when it has entries. The size!! throws if the repository returns
     * null.
     */
    private fun setFrequentUserRecyclerView() {
        viewModel.frequentlySearched =
            AdminRepository.getInstance()
                .getRecentlySearchedApps2(context) as List<AppAccount>?
        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL)
        frequentUserRecyclerView.setLayoutManager(linearLayoutManager)
        frequentlySearchedUsersAdapter =
            AppListAdapter2(context, viewModel.frequentlySearched, this)
        frequentUserRecyclerView.setAdapter(frequentlySearchedUsersAdapter)
        if (viewModel.frequentlySearched!!.size > 0) {
            getRecentlySearchedUserLayout().visibility = View.VISIBLE
        } else {
            getRecentlySearchedUserLayout().visibility = View.GONE
        }
    }

    /**
     * Keeps the SearchView expanded and builds its hint from the search string plus the current
     * filter's title. Both submit and text change run the adapter's filter. A text change also
     * hides the filter panel and the recent list, so the results take their place. Returning false
     * leaves SearchView's default handling in place.
     */
    private fun setSearchView() {
        bindingGroup.searchView.setIconified(false)
        bindingGroup.searchView.setIconifiedByDefault(false)
        getSearchClearIcon().setOnClickListener(this)


        searchEditText.hint =
                requireContext().resources.getString(R.string.android_zo_search_user) + ZohoOneUtils.getAppFilterTitle(context, viewModel.current_Filter)
            searchEditText.textSize = 15f
            ZohoOneUtils.hideSearchIcon(bindingGroup.searchView)
        bindingGroup.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(s: String): Boolean {
                showDetailView(false)
                appsAdapter?.filter?.filter(s)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                showDetailView(false)
                getFilterView().visibility = View.GONE
                getRecentlySearchedUserLayout().visibility = View.GONE
                appsAdapter?.filter?.filter(newText)
                return false
            }
        })
    }

    /**
     * Only in search mode, because searchEditText reads bindingGroup. It is called after
     * current_Filter changes, so the hint names the new filter.
     */
    private fun setSearchViewHint() {
        if (isSearchFragment) {
            searchEditText.hint =
                    requireContext().resources.getString(R.string.android_zo_search_user) + ZohoOneUtils.getAppFilterTitle(context, viewModel.current_Filter)

        }
    }

    /**
     * Sets up the list, then the refresh gesture: a sync runs only if the network check passes;
     * otherwise the spinner is stopped at once. The last step loads the list for the current
     * filter.
     */
    private fun setUpRecyclerView() {
        val mLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.setLayoutManager(mLayoutManager)
        ZohoOneUtils.setRefreshColors(
            mSwipeRefreshLayout,
            context
        )
        mSwipeRefreshLayout?.isEnabled = true
        mSwipeRefreshLayout?.setOnRefreshListener {
            if (ZohoOneUtils.checkNetworkAndNotify(
                    context,
                    requireView().findViewById<View>(R.id.parent_layout)
                )
            ) {
                refreshApplication(true)
            } else mSwipeRefreshLayout?.isRefreshing = false
        }
        recyclerView.addOnScrollListener(object : ScrollStateListener() {
            override fun onScrollStarted() {
                // Guards bindingGroup, which does not exist in list mode.
                if (isSearchFragment) {
                    bindingGroup.searchView.clearFocus()
                }
                ZohoOneUtils.hideKeyboard(recyclerView, context)
            }

            override fun onScrollStopped() {
            }
        })
        setAppAccountData()
    }

    /**
     * Starts the search screen with the detail container hidden and the placeholder shown. The
     * placeholder's image and title are set only in tablet landscape.
     */
    private fun setUserSearchEmptyView() {
        requireView().findViewById<View>(R.id.container)?.visibility = View.GONE
        requireView().findViewById<View>(R.id.empty_detail_view)?.visibility =
            View.VISIBLE
        if (ZohoOneUtils.isTabletLandscape(context)) {
            val emptyView =
                requireView().findViewById<EmptyView>(R.id.empty_search_view)
            emptyView.setImage(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.user_search
                )
            )
            emptyView.setTitle(getString(R.string.android_zo_select_application))
        }
    }

    /**
     * Reads the host activity's intent, not the fragment arguments that isAddServiceAdmin reads.
     * When true, refreshApplication skips the sync.
     */
    private fun showOnlyUserAppAccount(): Boolean {
        return requireActivity().getIntent().hasExtra("callingClass") &&
                requireActivity().getIntent().getStringExtra("callingClass") ==
                QuickActionBottomSheetFragment::class.java.simpleName
    }

    /**
     * Each filter method follows the same order. It sets the label, clears the list and sets
     * current_Filter before setSearchViewHint and setFragment, because both read the code. It then
     * closes the popup. The label !! requires init to have assigned appsFilterLabel.
     */
    override fun activeApps() {
        appsFilterLabel!!.text = getString(R.string.common_zo_applications_activeApps)
        viewModel.appAccounts!!.clear()
        viewModel.current_Filter = 101
        setSearchViewHint()
        setFragment()
        if (popUp != null) popUp!!.dismiss()
    }

    override fun allApps() {

        appsFilterLabel?.text = getString(R.string.common_zo_applications_allApps)
        viewModel.appAccounts!!.clear()
        viewModel.current_Filter = 100
        setSearchViewHint()
        setFragment()
        if (popUp != null) popUp!!.dismiss()
    }

    /**
     * Opens the member picker for this app once the network check passes. The account goes as
     * JSON, with the custom-app flag and add_admin false.
     */
    override fun assignUser(appAccount: AppAccount) {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById<View>(R.id.parent_layout)
            )
        ) {
            val intent = Intent(context, MemberAddActivity::class.java)
            intent.putExtra("callingClass", "assign_user")
            intent.putExtra("app_account", Gson().toJson(appAccount))
            intent.putExtra("isCustomApp", appAccount.isCustomApp)
            intent.putExtra("add_admin", false)
            requireActivity().startActivityForResult(intent, REQ_ADD_MEMBER)
        }
    }

    /**
     * Phones open ChangeOwnerActivity; tablet layouts show a cancelable dialog. Both receive only
     * the app name.
     */
    override fun changeOwner(appAccount: AppAccount) {
        if (!ZohoOneUtils.isTabletLayout(context)) {
            val intent = Intent(activity, ChangeOwnerActivity::class.java)
            intent.putExtra("app", appAccount.appName)
            startActivity(intent)
        } else {
            val newFragment = ChangeOwnerDialogFragment.newInstance(appAccount.appName)
            newFragment.isCancelable = true
            newFragment.show(childFragmentManager, "ChangeOwner")
        }
    }

    override fun copyAppLink(appAccount: AppAccount) {
    }

    /**
     * Asks for confirmation first. On confirm, a loading dialog is shown and the delete request is
     * sent with AppDeleteResponseListener, which shows the result and removes the local copy on
     * success. Cancel does nothing.
     */
    override fun delete(appAccount: AppAccount) {
        if (ZohoOneUtils.checkNetworkAndNotify(
                context,
                requireView().findViewById<View>(R.id.parent_layout)
            )
        ) {
            val alertDialog = NewAlertDialog.createDeleteDialog(
                R.drawable.ic_alert_warning, getString(
                    R.string.common_zo_delete_user,
                    appAccount.getAppDisplayName(context)
                ), requireContext().getString(R.string.common_zo_cancel), getString(
                    R.string.common_zo_delete
                ), getString(R.string.android_zo_applications_desc_delete_app), null
            )
            alertDialog.setAlertDialogClickListener(object : AlertDialogClickListener {
                override fun onAlertDialogDoneClicked(message: String) {
                    val fragment = LoadingDialogFragment.newInstance(false)
                    fragment.show(childFragmentManager, "")
                    AdminRepository.getInstance().deleteAppAccountById(
                        context, appAccount.appId,
                        AppDeleteResponseListener(this@ApplicationFragment, appAccount)
                    )
                }

                override fun onAlertDialogCancelClicked() {
                }
            })
            alertDialog.show(childFragmentManager, "")
        }
    }

    override fun dismissDialog() {
        dismissBottomSheet()
    }

    override fun editPermission() {
    }

    override fun hiddenApps() {
        appsFilterLabel!!.text = getString(R.string.common_zo_applications_hiddenApps)
        viewModel.appAccounts!!.clear()
        viewModel.current_Filter = 103
        setSearchViewHint()
        setFragment()
        if (popUp != null) popUp!!.dismiss()
    }

    override fun inactiveApps() {
        appsFilterLabel!!.text = getString(R.string.common_zo_applications_inactive_apps)
        viewModel.appAccounts!!.clear()
        viewModel.current_Filter = 102
        setSearchViewHint()
        setFragment()
        if (popUp != null) popUp!!.dismiss()
    }

    /**
     * Order matters. The list must exist before the adapter that wraps it. Both branches assign
     * mSwipeRefreshLayout before setUpRecyclerView attaches the refresh listener. appsAdapter must
     * exist before setFilterListener registers on it.
     */
    fun init() {
        // A fresh list replaces any earlier one in the shared view model, so the view model and
        // the new adapter hold the same list object.
        viewModel.appAccounts = java.util.ArrayList()
        appsAdapter = AppsAdapter(context, viewModel.appAccounts, this, this)
        recyclerView.adapter = appsAdapter
        appsFilterLabel = requireView().findViewById(R.id.user_filter_label)
        if (isSearchFragment) {
            setSearchView()
            if (!ZohoOneUtils.isTabletLayout(context)) {
                val rvParent =
                    requireView().findViewById<LinearLayout>(R.id.user_list_layout)
                rvParent.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.surface_container_color))
            }
            forSearchAlone()
            mSwipeRefreshLayout =
                requireView().findViewById(R.id.swipe_refresh)
        } else {
            requireView().findViewById<View>(R.id.search)
                .setOnClickListener(this)
            binding.userFilterLabel.setOnClickListener(this)
            binding.filterLayout.setOnClickListener(this)
            mSwipeRefreshLayout = binding.appSwipeRefresh
            }
        refreshApplicationFromDB()
        setUpRecyclerView()
        setFilterListener()
        handlingAddServiceAdminFlow()
    }

    override fun isExpired() {
    }

    override fun isInactiveUser() {
    }

    override fun isOrgInactive() {
    }

    override fun isSubscriptionPaused() {
    }

    override fun isZohoOneUser() {
    }

    override fun isZohoUser() {
    }

    override fun unAssign() {
    }

    /**
     * Any activity result, whatever its code, reloads the list for the current filter.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        setApplicationListBasedOnFilters()
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.search -> {
                startSearchAppsActivity()
            }

            R.id.search_close_btn -> {
                // Clearing the text goes through onQueryTextChange, so the adapter is refiltered
                // with the empty query.
                bindingGroup.searchView.setQuery("", false)
                bindingGroup.searchView.clearFocus()
            }
            R.id.filter_card_view -> {
                AppticsHelper.logEventWithValue("CLICKED_FILTER", "SEARCH_USER")
                setFilterVisibility()
            }

            R.id.iv_filter -> {
                AppticsHelper.logEventWithValue("CLICKED_FILTER", "SEARCH_USER")
                setFilterVisibility()
            }

            // Both list-mode filter triggers open the filter popup or sheet.
            R.id.user_filter_label,
            R.id.filter_layout,
            -> {
                openFilter(v)
            }

            // Closes the whole host activity, not just this fragment.
            R.id.iv_close -> {
                requireActivity().finish()
            }
        }
    }

    /**
     * In search mode, the pick is first recorded with AdminRepository under the APPLICATION search
     * type; both modes then open the detail.
     */
    override fun onClicked(v: View, position: Int) {
        val appAccount = appsAdapter?.getAppAccount(position)
        if (isSearchFragment) {
            AdminRepository.getInstance().updateAdminsFrequency(
                context,
                appAccount?.appId,
                Constants.SEARCH_FRAGMENTS.APPLICATION.toString()
            )
        }
        commonAdaptorClick(appAccount, position)
    }

    /**
     * Scoped to the activity, so the filter and the list outlive this fragment's view.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(requireActivity()).get(ApplicationFragmentViewModel::class.java)
    }

    /**
     * Returns only the binding chosen by isSearchFragment; the other binding is never inflated.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        if (isSearchFragment) {
            bindingGroup = (GroupSearchBinding.inflate(inflater,container, false))
            return bindingGroup.root
        } else {
            binding = (ActivityAppsNewBinding.inflate(inflater, container, false))
            return binding.root

        }
    }

    /**
     * Finds the same appId in the main adapter by a linear scan. For example, a recent app that
     * sits at index 2 of the main list opens with position 2, and an app missing from the current
     * filter gets -1.
     */
    override fun onFSULItemClicked(v: View, pos: Int) {
        val appAccount = frequentlySearchedUsersAdapter!!.getAppAccount(pos)
        val position = (0 until (appsAdapter?.itemCount ?: 0)).firstOrNull {
            appsAdapter?.getAppAccount(it)?.appId == appAccount?.appId
        } ?: -1
        commonAdaptorClick(appAccount, position)
    }

    override fun onFSULItemLongClicked(v: View, pos: Int): Boolean {
        return false
    }

    override fun onItemClick(parent: AdapterView<*>?, view: View, i: Int, id: Long) {
    }

    /**
     * The more-actions sheet opens only if the admin may manage this app, and then only in the
     * add-service-admin flow or on non-tablet layouts. It receives only the appId. The method
     * returns true in every case, so the long press is consumed even when no sheet opens.
     */
    override fun onLongClicked(v: View, position: Int): Boolean {
        val user = appsAdapter?.getAppAccount(position)
        if (AccessPermissions.canManageAppAdmin(context, user)
            && (isAddServiceAdmin() || !ZohoOneUtils
                    .isTabletLayout(context))
        ) {
            val appsMoreBottomSheet = AppsMoreBottomSheet()
            val bundle = Bundle()
            bundle.putString("from", "apps_activity")
            bundle.putString("app_account", user?.appId)
            appsMoreBottomSheet.arguments = bundle
            appsMoreBottomSheet.setListener(this)
            appsMoreBottomSheet.show(
                childFragmentManager,
                ""
            )
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        // In the add-service-admin flow, the previous selection is not restored.
        if (!isAddServiceAdmin()) {
            setFirstFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loading = requireView().findViewById<View>(R.id.loading)
        init()
    }

    /**
     * Sync results arrive in syncSuccess or syncFailure. When the activity is limited to the
     * user's own accounts, no sync runs and the spinner is stopped.
     */
    fun refreshApplication(isSwipeToRefresh: Boolean) {
        if (!showOnlyUserAppAccount()) {
            if (isSwipeToRefresh) mSwipeRefreshLayout?.isRefreshing = true
            AdminRepository.getInstance().syncUserApps(context, this)
        } else {
            mSwipeRefreshLayout?.isRefreshing = false
        }
    }

    fun refreshApplicationFromDB() {
        setApplicationListBasedOnFilters()
        setFirstFragment()
    }

    /**
     * Reverses setEmptyState. On tablet layouts showDetailView(true) brings the list back; the
     * search list is made visible again only in search mode.
     */
    override fun removeEmptyState() {
        if(context != null) {
            showDetailView(true)
            emptyView?.visibility = View.GONE
            if (isSearchFragment) {
                recyclerView.visibility = View.VISIBLE
            }
            mSwipeRefreshLayout?.visibility = View.VISIBLE
        }
    }

    fun setApplicationListBasedOnFilters() {
        // Filter codes: 100 all, 101 active, 102 inactive, 103 hidden apps
        when (viewModel.current_Filter) {
            100 -> {
                allApps()
            }
            101 -> {
                activeApps()
            }

            102 -> {
                inactiveApps()
            }
            103 -> {
                hiddenApps()
            }

        }
        // Checks the whole database, not the filtered list. With no accounts at all and no sync
        // finished yet, a sync is assumed to be pending, so loading replaces the empty view.
        if (!hasSynced && AdminRepository.getInstance().getAllAppAccounts2(context).isEmpty()) {
            ZohoOneUtils.showLoading(loading)
            emptyView?.visibility = View.GONE
        }
    }

    /**
     * Shows the no-applications image and title, then hides the list and refresh layout. On tablet
     * layouts it also clears the detail pane through showDetailView(false).
     */
    override fun setEmptyState() {
        showDetailView(false)
        emptyView?.visibility = View.VISIBLE
        emptyView?.setImage(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.application_search
            )
        )
        emptyView?.setTitle(getString(R.string.common_zo_applications_found))
        if (isSearchFragment) {
            recyclerView.visibility = View.GONE
        }
        mSwipeRefreshLayout?.visibility = View.GONE
    }

    fun showAlert(displayMessage: String) {
        Toast.makeText(context, displayMessage, Toast.LENGTH_SHORT).show()
    }

    /**
     * Acts only on tablet layouts; on phones it does nothing.
     */
    fun showDetailView(showView: Boolean) {
        if (ZohoOneUtils.isTabletLayout(context)) {
            if (showView) {
                mSwipeRefreshLayout?.visibility = View.VISIBLE
            } else {
                displayNoUserView()
                mSwipeRefreshLayout?.visibility = View.GONE
            }
        }
    }

    fun startSearchAppsActivity() {
        if (isAdded) {
            val intent = Intent(requireActivity(), SearchAppsActivity::class.java)
            startActivity(intent)
        }
        // The event is logged even when the fragment is not added and no activity starts.
        AppticsHelper.logEventWithValue("CLICKED_SEARCH", "USER_LIST")
    }

    override fun syncFailure(syncData: Sync, message: String) {
        mSwipeRefreshLayout?.setRefreshing(false)
        ToastUtils.showToast(context, message)
    }

    /**
     * The first success sets hasSynced. For DEPARTMENT_APP_ACCOUNT, the loading view is hidden,
     * and if the "creator" account has departments, a department sync is chained. That sync calls
     * back here with another Sync value, which reaches the else branch and reloads the list.
     * Otherwise the list reloads at once.
     */
    override fun syncSuccess(syncData: Sync, message: String) {
        hasSynced = true
        if (syncData === Sync.DEPARTMENT_APP_ACCOUNT) {
            if (context != null) {
                // loading!! relies on onViewCreated having cached the view.
                loading!!.visibility = View.GONE
            }
            val appAccount = ZohoOneDBHandler.getInstance(
                context
            ).getAppAccount("creator")
            if (appAccount != null && !Util.isListEmpty(appAccount.departments)) {
                AdminRepository.getInstance()
                    .syncDepartments(context, appAccount.appId, this as SyncListener)
            } else {
                mSwipeRefreshLayout?.setRefreshing(false)
                // The context and view checks skip the reload when the callback arrives after the
                // view is gone.
                if (context != null && view != null) {
                    ZohoOneUtils.hideLoading(requireView().findViewById(R.id.parent_layout))
                    viewModel.appAccounts!!.clear()
                    if (isAdded()) setAppAccountData()
                }
            }
        } else {
            mSwipeRefreshLayout?.setRefreshing(false)
            if (context != null && view != null) {
                viewModel.appAccounts!!.clear()
                setAppAccountData()
            }
        }
    }

    /**
     * Only the adapter's row is updated; viewModel and the database are not touched here.
     */
    fun updateAppAccount(appAccount: AppAccount?){

        appsAdapter?.updateAppAccount(appAccount);
    }

    override fun hideApp(appAccount: AppAccount, appVisibility: Boolean) {

    }

    fun activateAndDeactivate(appAccount: AppAccount, activate: Boolean) {

    }

    private fun handlingAddServiceAdminFlow() {
    }
}
