/*
 * Shows the user's dashboards as a grid, with a shimmer placeholder while loading, an error or
 * empty layout when there is nothing to show, a search bar that filters locally, pull-to-refresh,
 * a sort dialog, and a child DashboardFragment that opens over the list when a dashboard is
 * picked. Repository callbacks store the full fetched list in dashBoardsList, and search() copies
 * the matching subset into adapterList, the same list instance the adapter reads, so
 * notifyDataSetChanged shows the result. The DashboardsHolder singleton keeps the search query and
 * sort choice across fetches, and DashboardViewModel receives the selected dashboard before the
 * child fragment replaces the container. onCreateView binds the views, restores search state,
 * builds the adapter and starts the first fetch, while onViewCreated builds the toolbar menu and
 * is called again after a dashboard is saved.
 */
package com.zoho.searchsdk.activities.dashboard

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.data.ZOSPrefManager
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.DefaultDashboard
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.SearchUtil
import com.zoho.searchsdk.view.SingleSelectionDialog
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.ZOSToolbar

/**
 * Hosts the dashboard list and reacts to a saved dashboard by reloading it; clicks on the clear,
 * cancel and retry views all arrive through the single onClick below.
 */
class DashboardListFragment : Fragment(), View.OnClickListener,
    DashboardFragment.DashboardSavedListener {

    private lateinit var recyclerView: RecyclerView
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorMsg: ZOSTextView
    private lateinit var errorInfo: ZOSTextView
    private lateinit var errorImage: ImageView
    private lateinit var dashboardContainer: RelativeLayout
    private lateinit var searchLayout: RelativeLayout
    private lateinit var searchBox: EditText
    private lateinit var clearIcon: ImageView
    private lateinit var dashboardsCancelIcon: ZOSTextView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Full unfiltered list from the latest fetch; refresh, retry and sort callbacks replace it
     * outright, while the first load appends to it.
     */
    private var dashBoardsList: MutableList<DashBoard> = ArrayList()
    /**
     * Same instance handed to DashboardsListAdapter and never reassigned, only cleared and
     * refilled, so the adapter always sees the current filtered rows.
     */
    private val adapterList = mutableListOf<DashBoard>()
    private lateinit var dashboardsListAdapter: DashboardsListAdapter
    private lateinit var toolbar: ZOSToolbar
    /**
     * Latest search box text, mirrored into DashboardsHolder.query on every change.
     */
    private var query: String = ""
    private lateinit var viewModel: DashboardViewModel
    /**
     * True while the search bar is open; saved across recreation so the bar reopens.
     */
    private var showSearch: Boolean = false
    /**
     * Whether the search box should regain focus after recreation; saved alongside showSearch.
     */
    private var searchBoxHasFocus = false
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var singleServiceShimmerLayout: LinearLayout
    /**
     * Root view inflated in onCreateView, also passed back into onViewCreated after a save.
     */
    private lateinit var view: View

    /**
     * Hides the keyboard using the search box window token, so it works whichever view has focus;
     * it expects the fragment to be attached, since the system service is read from the activity.
     */
    private fun closeKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(searchBox.windowToken, 0)
    }

    /**
     * Binds every view field; must run before setListeners or any method that touches those
     * fields, as they are lateinit.
     */
    private fun initView(view: View) {
        toolbar = view.findViewById(R.id.toolbar)
        toolbar.setTitle(getString(R.string.searchsdk_title_dashboards))
        recyclerView = view.findViewById(R.id.dashboard_recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.dashboard_swipeRefreshLayout)
        dashboardContainer = view.findViewById(R.id.dashboard_container)
        searchLayout = view.findViewById(R.id.search_layout)
        searchBox = view.findViewById(R.id.search_box)
        dashboardsCancelIcon = view.findViewById(R.id.dashboards_cancel_button)
        clearIcon = view.findViewById(R.id.clear_button)
        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        singleServiceShimmerLayout = view.findViewById(R.id.single_service_shimmer_layout)
        errorLayout = view.findViewById(R.id.error_layout)
        errorMsg = view.findViewById(R.id.error_text)
        errorInfo = view.findViewById(R.id.retry)
        // errorInfo starts visible because it doubles as the retry link and the generate-dashboard
        // link in the error layout.
        errorInfo.visibility = View.VISIBLE
        errorImage = view.findViewById(R.id.image)
    }

    /**
     * Shows the keyboard for the search box; called after the box requests focus from the search
     * menu item.
     */
    private fun openKeyboard() {
        val imm =
            activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(searchBox, 1)
    }

    /**
     * Rebuilds adapterList from dashBoardsList: an empty query keeps every dashboard, otherwise
     * SearchUtil picks the matches. Example: with five dashboards and query "", five rows show;
     * with a query that matches none, the list hides and the no-dashboards message appears. It
     * needs dashboardsListAdapter to exist already.
     */
    fun search(query: String) {
        adapterList.clear()
        val queryList: MutableList<DashBoard> = ArrayList()
        if (query.isNotEmpty()) {
            queryList.addAll(SearchUtil.searchDashboards(dashBoardsList, query))
        } else {
            queryList.addAll(dashBoardsList)
        }
        adapterList.clear()
        adapterList.addAll(queryList)
        dashboardsListAdapter.notifyDataSetChanged()
        // The visible state follows the filtered result, not the full list, so a query with no
        // hits shows the empty layout even when dashboards exist.
        val empty = queryList.isEmpty()
        if (empty) {
            recyclerView.visibility = View.GONE
            errorLayout.visibility = View.VISIBLE
            shimmerViewContainer.visibility = View.GONE
            errorImage.setImageResource(R.drawable.searchsdk_no_cards_found)
            errorMsg.text = context?.getString(R.string.searchsdk_no_dashboards_found)
            errorInfo.text = context?.getString(R.string.searchsdk_generate_dashboard)
            // The generate link is hidden here, so a search with no results offers no dashboard
            // creation, unlike the empty-fetch paths.
            errorInfo.visibility = View.GONE
            context?.resources?.apply {
                val color = getColor(R.color.searchsdk_generate_dashboard_color)
                errorInfo.setTextColor(color)
            }
            errorMsg.applyBoldCustomFont(context)
        } else {
            recyclerView.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            shimmerViewContainer.visibility = View.GONE
        }
    }

    /**
     * All three clickable views route to onClick, which tells them apart by view id.
     */
    private fun setListeners() {
        clearIcon.setOnClickListener(this)
        dashboardsCancelIcon.setOnClickListener(this)
        errorInfo.setOnClickListener(this)
    }

    /**
     * Pull-to-refresh fetches straight from the server with the stored sort; the spinner is
     * switched off in the success and failure callbacks and on the offline path.
     */
    private fun setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(
            R.color.searchsdk_darkred,
            R.color.searchsdk_darkgreen,
            R.color.searchsdk_darkblue,
            R.color.searchsdk_darkorange
        )
        // Keeps an explicit reference to the fragment so the nested anonymous callback can reach
        // its fields without ambiguous receivers.
        val fragment: DashboardListFragment = this
        swipeRefreshLayout.setOnRefreshListener {
            val isInternetAvailable: Boolean = NetworkUtil.isInternetAvailable(fragment.context)
            when (isInternetAvailable) {
                true -> {
                    fragment.swipeRefreshLayout.isRefreshing = true
                    val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                    if (instance != null) {
                        // Uses the holder's sortApplied so a refresh keeps the order chosen in the
                        // sort dialog.
                        CardsAndDashboardsDataRepository.getDashboardListFromServer(
                            object : DashboardsListCallback {
                                override fun onDashBoardsFetched(dashBoardList: List<DashBoard>?) {
                                    if (dashBoardList != null) {
                                        // The fetched list replaces dashBoardsList outright, so
                                        // later searches filter the fresh data.
                                        fragment.dashBoardsList = dashBoardList as MutableList<DashBoard>
                                        val empty: Boolean = dashBoardList.isEmpty()
                                        // Empty result shows the no-dashboards message with the
                                        // generate link visible and recoloured, so tapping it
                                        // opens the default dashboard dialog through onClick.
                                        when (empty) {
                                            true -> {
                                                fragment.recyclerView.visibility = View.GONE
                                                fragment.errorLayout.visibility = View.VISIBLE
                                                fragment.shimmerViewContainer.visibility =
                                                    View.GONE
                                                fragment.errorMsg.setText(R.string.searchsdk_no_dashboards_found)
                                                fragment.errorInfo.setText(R.string.searchsdk_generate_dashboard)
                                                fragment.errorInfo.visibility = View.VISIBLE
                                                fragment.context?.resources.apply {
                                                    val color =
                                                        this?.getColor(R.color.searchsdk_generate_dashboard_color)
                                                    if (color != null) {
                                                        fragment.errorInfo.setTextColor(color)
                                                    }
                                                }
                                            }
                                            false ->{
                                                fragment.recyclerView.visibility = View.VISIBLE
                                                // Reattaches the adapter and a fresh grid manager,
                                                // with the column count taken from resources, before
                                                // refiltering.
                                                fragment.recyclerView.adapter = fragment.dashboardsListAdapter
                                                val columnCount =
                                                    fragment.resources.getInteger(R.integer.searchsdk_column_count_cards)
                                                val layoutManager =
                                                    GridLayoutManager(fragment.context, columnCount)
                                                fragment.recyclerView.layoutManager = layoutManager
                                                fragment.errorLayout.visibility = View.GONE
                                                fragment.shimmerViewContainer.visibility =
                                                    View.GONE
                                                val dashBoardsHolder = DashboardsHolder.getInstance()
                                                if (dashBoardsHolder != null) {
                                                    // Reapplies the stored query so an active search
                                                    // survives the refresh instead of showing every
                                                    // dashboard.
                                                    fragment.search(dashBoardsHolder.query)
                                                }
                                            }

                                        }
                                    } else {
                                        // A null list is treated like a failed fetch.
                                        fragment.showErrorView()
                                    }
                                    fragment.swipeRefreshLayout.isRefreshing =
                                        false
                                }

                                override fun onFetchFailed() {
                                    fragment.swipeRefreshLayout.isRefreshing =
                                        false
                                    fragment.showErrorView()
                                }
                            },
                            instance.sortApplied
                        )
                    }
                }
                // Offline: no request is made; the spinner is stopped at once and a no-network
                // message is shown.
                false -> {
                    fragment.swipeRefreshLayout.isRefreshing = false
                    NetworkUtil.showNoNetworkMsg(fragment.view)
                }

            }
        }
    }

    /**
     * Opens DefaultDashboardDialog in the child fragment manager under the tag
     * "default_dashboard"; used by the generate link and the generate menu item.
     */
    private fun showDefaultDashboardDialog() {
        val blankDashboardDialog = DefaultDashboardDialog()
        blankDashboardDialog.show(childFragmentManager, "default_dashboard")
    }

    /**
     * Replaces the list and shimmer with the error layout; the image and message depend on
     * connectivity at the moment of the call. errorInfo is made visible with whatever text it
     * already holds, which onClick uses to decide between generating and retrying.
     */
    fun showErrorView() {
        if (shimmerViewContainer.isShimmerStarted) {
            shimmerViewContainer.stopShimmer()
        }
        shimmerViewContainer.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        errorInfo.visibility = View.VISIBLE
        // Sets the generic message first; the connectivity branch below may overwrite it with the
        // no-network text.
        errorMsg.setText(R.string.searchsdk_error_sorry_something_went_wrong)
        when (NetworkUtil.isInternetAvailable(activity)) {
            true -> {
                errorImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
                errorMsg.setText(R.string.searchsdk_error_sorry_something_went_wrong)
            }
            false -> {
                errorImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
                errorMsg.setText(R.string.searchsdk_error_no_network_connectivity)
            }
        }
    }

    /**
     * Starts the shimmer only when it is not already running, so repeated calls do not restart the
     * animation.
     */
    private fun showLoadingView() {
        if (!shimmerViewContainer.isShimmerStarted) {
            shimmerViewContainer.startShimmer()
        }
    }

    /**
     * Dispatches by view id; the clear, cancel and retry views all come here.
     */
    override fun onClick(view: View) {
        val id = view.id
        when (id) {
            R.id.clear_button -> {
                // Clearing the text fires the TextWatcher, which runs search("") and restores the
                // full list and hides the clear icon.
                searchBox.setText("")
                val instance = DashboardsHolder.getInstance()
                if (instance != null) {
                    instance.clearQuery()
                }
            }
            // Cancel also closes the search bar, brings back the search menu item and resets both
            // flags, so the bar is not restored after recreation.
            R.id.dashboards_cancel_button -> {
                searchBox.setText("")
                DashboardsHolder.getInstance()?.clearQuery()
                toolbar.menu?.findItem(R.id.search)?.setVisible(true)
                closeKeyboard()
                searchBoxHasFocus = false
                showSearch = false
                searchLayout.visibility = View.GONE
            }
            // errorInfo serves two roles, told apart by comparing its current text with the
            // generate-dashboard string: a match opens the default dashboard dialog, any other
            // text retries the fetch.
            R.id.retry -> {
                val text: CharSequence = errorInfo.text
                val context: Context? = context
                if (text == context?.getString(R.string.searchsdk_generate_dashboard)) {
                    showDefaultDashboardDialog()
                } else {
                    when (NetworkUtil.isInternetAvailable(context)) {
                        true -> {
                            val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                            if (instance != null) {
                                // Retries with a server fetch using the stored sort; the outcomes
                                // mirror pull-to-refresh, except the refresh spinner is only
                                // touched on failure.
                                CardsAndDashboardsDataRepository.getDashboardListFromServer(
                                    object : DashboardsListCallback {
                                        override fun onDashBoardsFetched(dashBoardList: List<DashBoard>?) {
                                            if (dashBoardList != null) {
                                                dashBoardsList = dashBoardList as MutableList<DashBoard>
                                                val empty: Boolean = dashBoardList.isEmpty()
                                                when (empty) {
                                                    true -> {
                                                        recyclerView.visibility = View.GONE
                                                        errorLayout.visibility = View.VISIBLE
                                                        shimmerViewContainer.visibility =
                                                            View.GONE
                                                        // Shows the no-dashboards image and message with the
                                                        // generate text, so a further tap on errorInfo opens
                                                        // the default dashboard dialog instead of retrying.
                                                        errorImage.setImageResource(R.drawable.searchsdk_no_dashboards_found)
                                                        errorMsg.setText(R.string.searchsdk_no_dashboards_found)
                                                        errorInfo.setText(R.string.searchsdk_generate_dashboard)

                                                        this@DashboardListFragment.context?.resources?.apply {
                                                            val color =
                                                                getColor(R.color.searchsdk_generate_dashboard_color)
                                                            errorInfo.setTextColor(color)
                                                        }
                                                    }
                                                    false ->{
                                                        recyclerView.visibility = View.VISIBLE
                                                        recyclerView.adapter =
                                                            dashboardsListAdapter
                                                        val columnCount =
                                                            resources.getInteger(R.integer.searchsdk_column_count_cards)
                                                        val layoutManager =
                                                            GridLayoutManager(
                                                                this@DashboardListFragment.context,
                                                                columnCount
                                                            )
                                                        recyclerView.layoutManager =
                                                            layoutManager
                                                        errorLayout.visibility =
                                                            View.GONE
                                                        shimmerViewContainer.visibility =
                                                            View.GONE
                                                        val dashBoardsHolder =
                                                            DashboardsHolder.getInstance()
                                                        if (dashBoardsHolder != null) {
                                                            // Reapplies the stored query so an active filter
                                                            // carries over to the retried list.
                                                            search(dashBoardsHolder.query)
                                                        }
                                                    }

                                                }
                                                // Returning here leaves the showErrorView below for
                                                // the null-list case only.
                                                return
                                            }
                                            showErrorView()
                                        }

                                        override fun onFetchFailed() {
                                            swipeRefreshLayout.isRefreshing = false
                                            showErrorView()
                                        }
                                    },
                                    instance.sortApplied
                                )
                            }
                        }
                        else -> {
                            // Offline retry only shows the no-network message; the error layout
                            // stays as it was.
                            NetworkUtil.showNoNetworkMsg(view)
                            return
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the screen in a fixed order: bind views, wire clicks, restore search state, create
     * listeners and adapter, show the shimmer, fetch dashboards, then enable pull-to-refresh.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        view = inflater.inflate(R.layout.searchsdk_fragment_listing_dashboard, container, false)
        initView(view)
        setListeners()
        // Both callback bodies are empty, so nothing in this fragment reacts to the result of this
        // request.
        CardsAndDashboardsDataRepository.getDefaultDashboardList(object : DefaultDashboardsListCallback {

            override fun onDefaultDashboardsFetched(defaultDashboardsList: List<DefaultDashboard>?) {
            }

            override fun onFetchFailed() {

            }

        })
        // The view model is scoped to this fragment; the selection is written into it before
        // DashboardFragment is placed in the container.
        viewModel = ViewModelProvider(this).get(DashboardViewModel::class.java)
        // onSaveInstanceState writes these keys only when the flag is true, so a missing key
        // leaves the default false.
        if (savedInstanceState != null && savedInstanceState.containsKey("show_search_box")) {
            showSearch = savedInstanceState.getBoolean("show_search_box")
        }
        if (savedInstanceState != null && savedInstanceState.containsKey("search_box_has_focus")) {
            searchBoxHasFocus = savedInstanceState.getBoolean("search_box_has_focus")
        }
        // Reopens the search bar after recreation, refocusing the box only if it had focus before.
        if (showSearch) {
            searchLayout.visibility = View.VISIBLE
            if (searchBoxHasFocus) {
                searchBox.requestFocus()
            }
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(searchBox, 1)
        }
        // Opening a dashboard needs a connection: it records the event, hides the keyboard, stores
        // the dashboard and the DASHBOARD type in the view model, then replaces the container with
        // DashboardFragment tagged "dashboard". Offline it only shows a message.
        val clickListener: DashboardsListAdapter.DashboardClickListener =
            object : DashboardsListAdapter.DashboardClickListener {
                override fun onClick(dashBoard: DashBoard) {
                    EventTracker.openSpecificDashboard()
                    when (NetworkUtil.isInternetAvailable(context)) {
                        true -> {
                            closeKeyboard()
                            viewModel.selectDashboard(dashBoard)
                            viewModel.type = DashboardViewModel.Type.DASHBOARD
                            val fragment = DashboardFragment()
                            childFragmentManager.beginTransaction()
                                .replace(R.id.dashboard_container, fragment, "dashboard").commit()
                        }
                        else -> {
                            NetworkUtil.showNoNetworkMsg(view)
                            return

                        }
                    }
                }
            }
        // Filtering already happens on every keystroke, so the search action only drops focus and
        // hides the keyboard; returning true consumes that action and any other action is left to
        // the system.
        searchBox.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchBox.clearFocus()
                searchBoxHasFocus = false
                val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    searchBox.windowToken,
                    InputMethodManager.RESULT_UNCHANGED_SHOWN
                )
                true
            } else {
                false
            }
        }
        // Every edit saves the query in the field and in DashboardsHolder, refilters at once, and
        // toggles the clear icon. Example: typing "s" shows the icon, and deleting back to ""
        // hides it and restores the full list.
        searchBox.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                query = searchBox.text.toString()
                val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                if (instance != null) {
                    instance.query = query
                }
                search(query)
                val isEmpty: Boolean = query.isEmpty()
                if (isEmpty) {
                    clearIcon.visibility = View.GONE
                } else {
                    clearIcon.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Initial state: list and error hidden, shimmer visible and running until the first fetch
        // answers.
        val columnCount: Int = resources.getInteger(R.integer.searchsdk_column_count_cards)
        val layoutManager: GridLayoutManager = GridLayoutManager(context, columnCount)
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.GONE
        shimmerViewContainer.visibility = View.VISIBLE
        showLoadingView()
        // The adapter gets adapterList itself, which is why every later update mutates that list
        // rather than assigning a new one.
        dashboardsListAdapter =
            DashboardsListAdapter(requireContext(), adapterList, clickListener)
        recyclerView.layoutManager = layoutManager
        // The first load uses the stored sort; when the holder is null no fetch is started.
        val instance: DashboardsHolder? = DashboardsHolder.getInstance()
        if (instance != null) {
            val sortApplied: Int = instance.sortApplied
            CardsAndDashboardsDataRepository.getDashBoardList(object : DashboardsListCallback {
                override fun onDashBoardsFetched(dashBoardList: List<DashBoard>?) {
                    if (shimmerViewContainer.isShimmerStarted()) {
                        shimmerViewContainer.stopShimmer()
                    }
                    shimmerViewContainer.setVisibility(8)
                    // A null list and an empty list are handled alike here, both showing the
                    // no-dashboards layout.
                    if (dashBoardList == null || dashBoardList.isEmpty()) {
                        recyclerView.setVisibility(8)
                        errorLayout.setVisibility(View.VISIBLE)
                        val accessingDashboards: Boolean =
                            ZOSPrefManager().accessingDashboardsForTheFirstTime()
                        // Only on the first visit are default dashboards fetched; each item of
                        // type "personal" selects itself and replaces the container, so when
                        // several exist the last one stays shown.
                        if (accessingDashboards) {
                            CardsAndDashboardsDataRepository.getDefaultDashboardList(object :
                                DefaultDashboardsListCallback {
                                override fun onDefaultDashboardsFetched(defaultDashboardsList: List<DefaultDashboard>?) {
                                    if (defaultDashboardsList != null && !defaultDashboardsList.isEmpty()) {

                                        for (item: DefaultDashboard in defaultDashboardsList) {
                                            val type = item.type
                                            if (type == "personal") {
                                                viewModel.selectDefaultDashboard(item)
                                                viewModel.type = DashboardViewModel.Type.DEFAULT_DASHBOARD
                                                val dashboardFragment = DashboardFragment()
                                                // commitAllowingStateLoss does not throw if the
                                                // fragment's state was already saved, which can
                                                // happen when this asynchronous callback arrives
                                                // late.
                                                childFragmentManager.beginTransaction()
                                                    .replace(
                                                        R.id.dashboard_container, dashboardFragment,
                                                        "dashboard"
                                                    ).commitAllowingStateLoss()
                                                // The first-visit flag is cleared only once a
                                                // personal default has been opened, so a visit that
                                                // finds none tries again next time.
                                                ZOSPrefManager().setAccessingDashboardsForTheFirstTime(
                                                    false
                                                )
                                            }
                                        }
                                    }
                                }

                                override fun onFetchFailed() {
                                }
                            })
                        }
                        // The empty-state texts are set even when a default dashboard is opening
                        // over the list, so they show once that child is gone.
                        errorImage.setImageResource(R.drawable.searchsdk_no_dashboards_found)
                        errorMsg.setText(R.string.searchsdk_no_dashboards_found)
                        errorInfo.setText(R.string.searchsdk_generate_dashboard)
                        context?.resources?.apply {
                            val color =
                                getColor(R.color.searchsdk_generate_dashboard_color)
                            errorInfo.setTextColor(color)
                        }
                    } else {
                        recyclerView.setVisibility(View.VISIBLE)
                        errorLayout.setVisibility(8)
                        // The navToDefault argument is honoured only on a fresh creation, so
                        // recreating the fragment does not reopen the dashboard.
                        if (savedInstanceState == null && arguments != null) {
                            val arguments = arguments
                            if (arguments != null) {
                                // Opens the first pinned dashboard when asked to navigate to the default one
                                if (arguments.containsKey("navToDefault")) {
                                    for (dashBoard: DashBoard in dashBoardList) {
                                        if (dashBoard.isPinned == true) {
                                            viewModel.selectDashboard(dashBoard)
                                            viewModel.type = DashboardViewModel.Type.DASHBOARD
                                            val dashboardFragment =
                                                DashboardFragment()
                                            childFragmentManager.beginTransaction()
                                                .replace(
                                                    R.id.dashboard_container,
                                                    dashboardFragment,
                                                    "dashboard"
                                                ).commitAllowingStateLoss()
                                            // Stops at the first pinned dashboard so only one
                                            // child fragment is committed.
                                            break
                                        }
                                    }
                                }
                            }
                        }
                        // The first load appends into both lists; adapterList receives every
                        // dashboard without applying the stored query.
                        dashBoardsList.addAll(dashBoardList)
                        adapterList.addAll(dashBoardsList)
                        // Reveals every toolbar item except filter once data exists, which covers
                        // the case where onViewCreated built the menu before the list arrived and
                        // left sort and search hidden.
                        val menu = toolbar.menu
                        val size = menu?.size()
                        if (size != null) {
                            for (i in 0 until size) {
                                if (toolbar.menu?.getItem(i)?.itemId != R.id.filter) {
                                    toolbar.menu?.getItem(i)?.isVisible = true
                                }
                            }
                        }
                    }
                    // Adapter and grid manager are attached in both branches, so later
                    // notifyDataSetChanged calls have a bound RecyclerView.
                    recyclerView.adapter = dashboardsListAdapter
                    recyclerView.layoutManager = layoutManager
                }

                // A failed first load stops the shimmer through showErrorView and shows the error
                // layout.
                override fun onFetchFailed() {
                    showErrorView()
                }
            }, sortApplied)
        }
        // Pull-to-refresh is wired last, after the adapter exists, because its callbacks reattach
        // and refill it.
        setSwipeListener()
        return view
    }

    /**
     * Runs when a dashboard has been saved: it reloads from the server like pull-to-refresh, then
     * calls onViewCreated again so the toolbar menu matches the new list size. Offline it stops
     * the spinner and shows a message.
     */
    override fun onDashboardSaved() {
        val isInternetAvailable: Boolean = NetworkUtil.isInternetAvailable(context)
        when (isInternetAvailable) {
            true -> {
                swipeRefreshLayout.isRefreshing = true
                val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                if (instance != null) {
                    CardsAndDashboardsDataRepository.getDashboardListFromServer(
                        object : DashboardsListCallback {
                            override fun onDashBoardsFetched(dashBoardList: List<DashBoard>?) {
                                if (dashBoardList != null) {
                                    // The fresh server list replaces the stored one before
                                    // deciding between the empty layout and the grid.
                                    dashBoardsList = dashBoardList as MutableList<DashBoard>
                                    val empty: Boolean = dashBoardList.isEmpty()
                                    when (empty) {
                                        true -> {
                                            recyclerView.visibility = View.GONE
                                            errorLayout.visibility = View.VISIBLE
                                            shimmerViewContainer.visibility = View.GONE
                                            errorMsg.setText(R.string.searchsdk_no_dashboards_found)
                                            errorInfo.setText(R.string.searchsdk_generate_dashboard)
                                            errorInfo.visibility = View.VISIBLE
                                            context?.resources.apply {
                                                val color =
                                                    this?.getColor(R.color.searchsdk_generate_dashboard_color)
                                                if (color != null) {
                                                    errorInfo.setTextColor(color)
                                                }
                                            }
                                        }
                                        false ->{
                                            recyclerView.visibility = View.VISIBLE
                                            recyclerView.adapter = dashboardsListAdapter
                                            val columnCount =
                                                resources.getInteger(R.integer.searchsdk_column_count_cards)
                                            val layoutManager =
                                                GridLayoutManager(context, columnCount)
                                            recyclerView.layoutManager = layoutManager
                                            errorLayout.visibility = View.GONE
                                            shimmerViewContainer.visibility = View.GONE
                                            val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                                            if (instance != null) {
                                                // Reapplies the stored query so the filter stays in
                                                // place after the reload.
                                                search(instance.query)
                                            }
                                        }

                                    }
                                    // Rebuilds the toolbar menu, which shows sort and search only
                                    // when dashBoardsList has entries; it runs in both the empty
                                    // and non-empty branches.
                                    onViewCreated(view, null)
                                } else {
                                    // A null list is handled like a failed fetch; the spinner is
                                    // cleared right after.
                                    showErrorView()
                                }
                                swipeRefreshLayout.isRefreshing = false
                            }
                            override fun onFetchFailed() {
                                swipeRefreshLayout.isRefreshing = false
                                showErrorView()
                            }
                        },
                        instance.sortApplied
                    )
                }
            }
            false -> {
                swipeRefreshLayout.isRefreshing = false
                NetworkUtil.showNoNetworkMsg(view)

            }
        }
    }

    /**
     * Only true values are written; onCreateView reads a missing key as false.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (showSearch) {
            outState.putBoolean("show_search_box", true)
        }
        if (searchBoxHasFocus) {
            outState.putBoolean("search_box_has_focus", true)
        }
    }

    /**
     * Builds the toolbar menu; it also runs again from onDashboardSaved, so it clears the menu
     * first to avoid duplicate items.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.menu?.clear()
        toolbar.inflateMenu(R.menu.searchsdk_cards_menu)
        // Generate is always offered; sort and search appear only when there are dashboards, and
        // search stays hidden while the search bar is open.
        toolbar.menu?.findItem(R.id.generate_dashboard)?.setVisible(true)
        if (dashBoardsList.size > 0) {
            toolbar.menu?.findItem(R.id.sort)?.setVisible(true)
            if (!showSearch) {
                toolbar.menu?.findItem(R.id.search)?.setVisible(true)
            }
        }
        val fragment: DashboardListFragment = this
        toolbar.setOnMenuItemClickListener { item ->
            val itemId = item.itemId
            when (itemId) {
                R.id.generate_dashboard -> {
                    fragment.closeKeyboard()
                    fragment.showDefaultDashboardDialog()
                    // Returning false leaves this click unconsumed after opening the dialog.
                    return@setOnMenuItemClickListener false
                }
                // Opening search shows the bar, focuses the box and hides the search item; the
                // flags let onSaveInstanceState restore this state.
                R.id.search -> {
                    fragment.searchLayout.visibility = View.VISIBLE
                    fragment.searchBox.requestFocus()
                    fragment.toolbar.menu?.findItem(R.id.search)?.setVisible(false)
                    fragment.searchBoxHasFocus = true
                    fragment.showSearch = true
                    fragment.openKeyboard()
                    return@setOnMenuItemClickListener true
                }
                // The sort dialog offers modified time at position 0 and alphabetical at position
                // 1, preselecting the holder's current sortApplied.
                R.id.sort -> {
                    val optionList: MutableList<String> = ArrayList<String>()
                    optionList.add(fragment.getString(R.string.searchsdk_modified_time))
                    optionList.add(fragment.getString(R.string.searchsdk_sort_alphabetically))
                    // sortRef holds the pending choice; it starts from the stored sort and changes
                    // only when the user taps an option.
                    var sortRef: Int? = null
                    val singleSelectionDialog: SingleSelectionDialog =
                        SingleSelectionDialog(optionList, fragment.getActivity())
                    singleSelectionDialog.setTitle(R.string.searchsdk_filter_sort_by_title)
                    val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                    if (instance != null) {
                        sortRef = instance.sortApplied
                    }
                    if (sortRef != null) {
                        singleSelectionDialog.setSelectedPosition(sortRef)
                    }
                    singleSelectionDialog.setItemClickListener(
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, position: Int) {
                                // Only positions 0 and 1 update sortRef; the dialog highlight
                                // follows the tapped position either way.
                                when (position) {
                                    0 -> {
                                        sortRef = 0
                                    }
                                    1 -> {
                                        sortRef = 1
                                    }
                                }
                                singleSelectionDialog.setSelectedPosition(position)
                            }
                        })
                    // Apply stores the choice in the holder and shows the shimmer before
                    // refetching. Example: stored sort 0, user taps the alphabetical option then
                    // apply, sortApplied becomes 1 and the list is fetched with 1.
                    singleSelectionDialog.setApplyClickListener(
                        object : DialogInterface.OnClickListener {
                            override fun onClick(dialog: DialogInterface, position: Int) {
                                val dashBoardsHolder: DashboardsHolder? =
                                    DashboardsHolder.getInstance()
                                if (dashBoardsHolder != null) {
                                    dashBoardsHolder.sortApplied = sortRef!!
                                }
                                fragment.shimmerViewContainer.visibility = View.VISIBLE
                                fragment.recyclerView.visibility = View.GONE
                                fragment.errorLayout.visibility = View.GONE
                                if (!fragment.shimmerViewContainer.isShimmerStarted) {
                                    fragment.shimmerViewContainer.startShimmer()
                                }
                                val instance: DashboardsHolder? = DashboardsHolder.getInstance()
                                if (instance != null) {
                                    // Refetches through getDashBoardList with the new sort value,
                                    // the same call used for the first load.
                                    CardsAndDashboardsDataRepository.getDashBoardList(
                                        object : DashboardsListCallback {
                                            override fun onDashBoardsFetched(dashBoardList: List<DashBoard>?) {
                                                if (dashBoardList != null) {
                                                    // The sorted list replaces the stored one, and
                                                    // adapterList is refilled from it through the stored
                                                    // query so the active filter is kept.
                                                    fragment.dashBoardsList = dashBoardList as MutableList<DashBoard>
                                                    fragment.adapterList.clear()
                                                    val query = DashboardsHolder.getInstance()?.query
                                                    if (query != null) {
                                                      val query1 = SearchUtil.searchDashboards( dashBoardList, query)
                                                        if (query1 != null) {
                                                            fragment.adapterList.addAll(query1)
                                                        }
                                                    }
                                                    // The shimmer is stopped and hidden only after the
                                                    // list is ready, then the adapter redraws the
                                                    // refilled rows.
                                                    if (fragment.shimmerViewContainer.isShimmerStarted) {
                                                        fragment.shimmerViewContainer.stopShimmer()
                                                    }
                                                    fragment.shimmerViewContainer.visibility =
                                                        View.GONE
                                                    fragment.recyclerView.visibility =
                                                        View.VISIBLE
                                                    fragment.errorLayout.visibility = View.GONE
                                                    fragment.dashboardsListAdapter.notifyDataSetChanged()
                                                } else {
                                                    // A null list shows the error view, which also stops
                                                    // the shimmer started by apply.
                                                    fragment.showErrorView()
                                                }
                                            }

                                            override fun onFetchFailed() {
                                                fragment.showErrorView()
                                            }
                                        },
                                        instance.sortApplied
                                    )
                                }
                            }
                        })
                    // Returning true marks sort as handled once the dialog is shown; any unknown
                    // item falls through to false.
                    singleSelectionDialog.show()
                    return@setOnMenuItemClickListener true
                }
                else -> return@setOnMenuItemClickListener false
            }
        }
    }
}
