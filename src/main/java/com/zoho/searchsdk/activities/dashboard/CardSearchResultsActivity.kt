/*
 * Shows one service's search results in a list, fed by one of three sources: a cached search card
 * looked up by the card_id extra or saved state, the first search-results response of a Zia query,
 * or a link-matched list handed over through ZiaResultHolder. onCreate picks the source, sets
 * serviceName and the title, wires the views and builds a service-specific adapter over
 * resultList, which the activity and adapter share and change together. Card lists page in as the
 * user nears the end, and swipe or retry calls refresh to reload the first batch. Long presses
 * publish the pressed item to an activity-scoped LongClickResult and open a bottom dialog. On
 * tablets the selected result opens after a delay in the detail pane, and the loading, list, empty
 * and error states each show one group of views and hide the rest.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.model.search.results.SearchResults
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.cards.SearchResultsCallBack
import com.zoho.searchsdk.adapters.AbstractResultsAdapter
import com.zoho.searchsdk.adapters.SearchResultsAdapterFactory
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.fragments.callout.NoResultsFragment
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment
import com.zoho.searchsdk.listeners.calloutlisteners.SDKCalloutListener
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.util.StatusBarUtils
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.view.ZOSToolbar
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel
import com.zoho.searchsdk.zia.data.ZiaQueryObject
import com.zoho.searchsdk.zia.data.ZiaResultHolder
import com.zoho.searchsdk.zia.data.ZiaSkillResponse
import org.json.JSONObject

/**
 * Search results activity to show search results for search cards.
 */
class CardSearchResultsActivity : AppCompatActivity() {
    /**
     * Portal of the shown results: the first cached result's portal on the card path, or the first
     * portal ID in the Zia service results.
     */
    private var portalId: String? = null

    private lateinit var recyclerView: RecyclerView
    /**
     * Null when the adapter is built; the card and Zia paths later get the real value and pass it
     * to the adapter with setMetaDataObject.
     */
    private var metaDataObject: MetaDataObject? = null

    private lateinit var retry: ZOSTextView
    private lateinit var messageLayout: LinearLayout
    private lateinit var messageImage: ImageView
    private lateinit var messageText: ZOSTextView
    private lateinit var messageInfo: ZOSTextView
    /**
     * Assigned only on some onCreate paths, so onCreate checks isInitialized before reading it and
     * finishes when no path set it.
     */
    private lateinit var serviceName: String
    /**
     * Set only when card_id resolves in CardsResultHolder; its presence selects the card path and
     * is what lets paging and refresh do any work.
     */
    private var searchCard: SearchCard? = null
    /**
     * Set only on the Zia path; onCreate reads its first SearchResults skill response from
     * ZiaResultHolder.
     */
    private var ziaQueryObject: ZiaQueryObject? = null
    private var convContext: JSONObject? = null
    /**
     * True while a page request is in flight, so repeated onScrolled calls near the end start one
     * loadMoreResults at a time; it is cleared on failure, on success and when the list size rules
     * out another page.
     */
    private var isLoading: Boolean = false
    /**
     * Built in onCreate by SearchResultsAdapterFactory for serviceName; the long-press observers,
     * onResume and the paging callbacks all call its notify methods.
     */
    lateinit var resultsAdapter: AbstractResultsAdapter
    /**
     * Shared by reference with the adapter, so it is changed in place and each change is followed
     * by a notify call; a null entry is the loading footer row added by loadMoreResults.
     */
    private lateinit var resultList: MutableList<ResultViewModel?>
    private lateinit var shimmerViewContainer: ShimmerFrameLayout
    private lateinit var allServiceShimmerLayout: LinearLayout
    private lateinit var singleServiceShimmerLayout: LinearLayout
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    /**
     * Row to open automatically on tablets; it comes from the selected_position extra or saved
     * state, is reset to 0 after refresh and is saved in onSaveInstanceState.
     */
    private var selectedPosition: Int = 0
    /**
     * Steps run in order: theme, source selection, view lookup, adapter, scroll paging, then
     * loading the chosen source; with no usable serviceName the activity finishes at once.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // setTheme runs before super.onCreate and setContentView so the inflated layout uses the
        // app theme color.
        val theme = ColorUtil.getAppThemeColor()
        setTheme(theme)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.searchsdk_activity_dash_board_item)

        // The intent extra wins; saved state is read only when the intent carries no card_id.
        var cardId: String? = null
        if (intent != null) {
            cardId = intent.getStringExtra("card_id")
        }
        if (cardId == null) {
            if (savedInstanceState != null) {
                cardId = savedInstanceState.getString("card_id")
            }
        }

        resultList = mutableListOf()

        // A card_id that CardsResultHolder does not know leaves searchCard null and serviceName
        // unset, which leads to finish below.
        if (cardId != null) {
            val cardsResultHolder = CardsResultHolder.instance
            searchCard = cardsResultHolder?.getSearchCard(cardId)
            searchCard?.let {
                serviceName = it.serviceName
                title = it.cardName
            }
        } else {
            // search results from Zia
            if (intent != null && intent.hasExtra("zia")) {
                // The Zia query and conversation context come from the shared ZiaResultHolder, not
                // the intent; the intent only marks the path and names the service.
                ziaQueryObject = ZiaResultHolder.instance.ziaQueryObject
                convContext = ZiaResultHolder.instance.convContext
                serviceName = intent?.getStringExtra("service") ?: ""
                title = safeDisplayName(serviceName)
            } else if (intent != null && intent.hasExtra("result_list")) {
                serviceName = intent?.getStringExtra("service") ?: ""
                // Replaces the empty list with the holder's link-matched list before the adapter
                // is built, so the adapter receives this list; this path sets neither searchCard
                // nor ziaQueryObject, so nothing is fetched or refreshed.
                resultList = ZiaResultHolder.instance.linkMatchedList as MutableList<ResultViewModel?>
                title = safeDisplayName(serviceName)
            }
        }

        // isInitialized guards the lateinit read, which would throw if unassigned; an empty name
        // from a missing service extra also goes to finish.
        if (::serviceName.isInitialized && serviceName.isNotEmpty()) {
            if (intent != null) {
                // getIntExtra falls back to 0, so a missing extra selects the first row.
                selectedPosition = intent.getIntExtra("selected_position", 0)
            } else if (savedInstanceState != null) {
                selectedPosition = savedInstanceState.getInt("selected_position", 0)
            }

            // Views are looked up only once a service is known; the show methods and paging
            // callbacks below use these fields.
            recyclerView = findViewById(R.id.recyclerView) as RecyclerView
            val toolbar = findViewById(R.id.toolbar) as ZOSToolbar
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
            messageLayout = findViewById(R.id.message_layout) as LinearLayout
            retry = findViewById(R.id.retry) as ZOSTextView
            messageImage = findViewById(R.id.image) as ImageView
            messageText = findViewById(R.id.message) as ZOSTextView
            messageInfo = findViewById(R.id.message_info) as ZOSTextView
            shimmerViewContainer = findViewById(R.id.shimmer_view_container) as ShimmerFrameLayout
            allServiceShimmerLayout = findViewById(R.id.all_service_shimmer_layout) as LinearLayout
            singleServiceShimmerLayout = findViewById(R.id.single_service_shimmer_layout) as LinearLayout
            swipeRefreshLayout = findViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout
            setSwipeListener()
            setSupportActionBar(toolbar)
            supportActionBar?.setTitle(title)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)

            // TODO: get meta object
            resultsAdapter = SearchResultsAdapterFactory.getAdapterForService(
                this,
                serviceName,
                resultList,
                metaDataObject,
                object : BaseSearchResultFragment.LongClickListenerForQuickActionsInterface {
                    // Long press on a search result: if it has actions, the item and its metadata
                    // are stored in the LongClickResult ViewModel scoped to this activity, then a
                    // ZOSBaseBottomDialog with dialog_name 1 is shown on this activity's fragment
                    // manager; without actions a toast says nothing can be done.
                    override fun onLongClick(
                        resultViewModel: ResultViewModel,
                        metaDataObject: MetaDataObject,
                        position: Int,
                        view: View
                    ) {
                        if (resultViewModel.actionList?.isNotEmpty() == true) {
                            val longClickResult =
                                ViewModelProvider(this@CardSearchResultsActivity).get(
                                    BaseSearchResultFragment.LongClickResult::class.java
                                )
                            longClickResult.setResultViewModel(resultViewModel)
                            longClickResult.setMetaDataObject(metaDataObject)
                            // The callout slot is cleared because the same activity-scoped
                            // LongClickResult lives across presses and may still hold a callout
                            // from an earlier one.
                            longClickResult.setCalloutViewModel(null)
                            longClickResult.setView(view)
                            val bundle = Bundle()
                            bundle.putInt("dialog_name", 1)
                            val fragmentTransaction = ZOSBaseBottomDialog()
                            fragmentTransaction.arguments = bundle
                            fragmentTransaction.show(supportFragmentManager, "test")
                            // Per service, one-shot observers on the item's LiveData redraw only
                            // the pressed row when the value changes (read state or flag for
                            // mails, name for WorkDrive, title or assignee for Projects), and each
                            // observer removes itself after its first call.
                            if (resultViewModel.serviceName.equals("mails")) {
                                // The cast relies on a mails result being a MailResultViewModel;
                                // any other type would throw ClassCastException.
                                val item = resultViewModel as MailResultViewModel
                                val readStatusLiveData = item.readStatusLiveData
                                readStatusLiveData?.observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<Boolean?> {
                                        override fun onChanged(value: Boolean?) {
                                            resultsAdapter.notifyItemChanged(position)
                                            item.readStatusLiveData?.removeObserver(this)
                                        }

                                    })
                                item.flag?.observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<Int> {
                                        override fun onChanged(value: Int) {
                                            resultsAdapter.notifyItemChanged(position)
                                            item.flag?.removeObserver(this)
                                        }

                                    })
                            } else if (resultViewModel.serviceName == "workdrive") {
                                val item = resultViewModel as WorkDriveResultViewModel
                                item.getfName().observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<String?> {
                                        override fun onChanged(value: String?) {
                                            resultsAdapter.notifyItemChanged(position)
                                            item.getfName().removeObserver(this)
                                        }

                                    })
                            } else if (resultViewModel.serviceName == "projects") {
                                val item = resultViewModel as ProjectsResultViewModel
                                item.liveTitle.observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<String> {
                                        override fun onChanged(value: String) {
                                            resultsAdapter.notifyItemChanged(position)
                                            item.liveTitle.removeObserver(this)
                                        }
                                    })
                                item.liveAssigneeListener.observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<ProjectUsers> {
                                        override fun onChanged(value: ProjectUsers) {
                                            resultsAdapter.notifyItemChanged(position)
                                            item.liveAssigneeListener.removeObserver(this)
                                        }
                                    })
                            }

                        } else {
                            Toast.makeText(
                                this@CardSearchResultsActivity,
                                R.string.searchsdk_results_long_press_no_action_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Logged whether or not the item had actions; this variant reports the
                        // item's own positionIndex.
                        EventTracker.longPressedResult(resultViewModel.serviceName, resultViewModel.positionIndex)
                    }

                    // Same flow for a callout item: the callout goes into LongClickResult while
                    // the result and metadata slots are cleared.
                    override fun onLongClick(
                        calloutViewModel: CalloutViewModel,
                        position: Int,
                        view: View
                    ) {
                        if (calloutViewModel.actionList?.isNotEmpty() == true) {
                            val longClickResult =
                                ViewModelProvider(this@CardSearchResultsActivity).get(
                                    BaseSearchResultFragment.LongClickResult::class.java
                                )
                            longClickResult.setResultViewModel(null)
                            longClickResult.setMetaDataObject(null)
                            longClickResult.setCalloutViewModel(calloutViewModel)
                            longClickResult.setView(view)
                            val bundle = Bundle()
                            bundle.putInt("dialog_name", 1)
                            val fragmentTransaction = ZOSBaseBottomDialog()
                            fragmentTransaction.arguments = bundle
                            fragmentTransaction.show(supportFragmentManager, "test")
                            // Only mails and WorkDrive callouts get redraw observers; other
                            // services just show the dialog.
                            if (calloutViewModel.serviceName == "mails") {
                                val mailCalloutViewModel = calloutViewModel as MailCalloutViewModel
                                val readStatusLiveData = mailCalloutViewModel.getReadStatusLiveData()
                                readStatusLiveData?.observe(
                                    this@CardSearchResultsActivity,
                                    object : Observer<Boolean?> {
                                        override fun onChanged(value: Boolean?) {
                                            resultsAdapter.notifyItemChanged(position)
                                            mailCalloutViewModel.getReadStatusLiveData()?.removeObserver(this)
                                        }
                                    })
                            } else if (calloutViewModel.serviceName == "workdrive") {
                                val workdriveCalloutViewModel =
                                    calloutViewModel as WorkDriveCalloutViewModel
                                workdriveCalloutViewModel.nameLiveData
                                    .observe(this@CardSearchResultsActivity, object : Observer<String?> {
                                        override fun onChanged(value: String?) {
                                            resultsAdapter.notifyItemChanged(position)
                                            workdriveCalloutViewModel.nameLiveData
                                                .removeObserver(this)
                                        }
                                    })
                            }
                        } else {
                            Toast.makeText(
                                this@CardSearchResultsActivity,
                                R.string.searchsdk_results_long_press_no_action_msg,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        // Unlike the result variant, this logs the adapter position passed in.
                        EventTracker.longPressedResult(
                            calloutViewModel.serviceName,
                            position
                        )
                    }
                })
            recyclerView.setAdapter(resultsAdapter)
            recyclerView.setLayoutManager(LinearLayoutManager(this))
            // Paging trigger: once the last visible row is within 5 of the end, one
            // loadMoreResults runs and isLoading blocks more until it ends. Example: with 25 items
            // and last visible index 20, 25 <= 20 + 5, so a load starts; at index 19 it does not.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = recyclerView.layoutManager as LinearLayoutManager?
                    layoutManager?.let {
                        val totalItemCount = it.itemCount
                        val visibleThreshold = 5
                        val lastVisibleItem = it.findLastVisibleItemPosition()
                        if (!isLoading
                            && totalItemCount <= lastVisibleItem + visibleThreshold
                        ) {
                            isLoading = true
                            loadMoreResults()
                        }
                    }
                }
            })
            // Card path: a card whose search is not done shows shimmer and fetches the first page;
            // otherwise the holder's cached results are shown right away.
            if (searchCard != null) {
                var showLoading = false
                searchCard?.cardID?.let { cardId ->
                    val resultHolder = CardsResultHolder.instance
                    // Only an explicit false starts loading; a missing holder or status compares
                    // as not equal to false and takes the cached branch.
                    showLoading = resultHolder?.getSearchStatus(cardId) == false
                }
                if (showLoading) {
                    showLoadingView()
                    refresh()
                } else {
                    // Campaign cards keep raw SearchResults rather than view models, so the first
                    // searchResultsList entry is converted with DataModelToViewModelUtil; get(0)
                    // needs that list to have an entry.
                    if(serviceName != "campaigns") {
                        searchCard?.cardID?.let { cardId ->
                            CardsResultHolder.instance?.getResultList(cardId)?.let { resultList.addAll(it) }
                        }
                    } else {
                        val searchResult = searchCard?.cardID?.let {
                            CardsResultHolder.instance?.getSearchResult(it)
                        }
                        searchResult?.let {
                            resultList.addAll(
                                DataModelToViewModelUtil.getViewModelList(
                                    (it.searchResultsList?.get(0) as SearchResults?)?.searchResults as List<AbstractSearchResult>?,
                                    serviceName
                                )
                            )
                        }
                    }
                    // Runs after the addAll calls so the adapter redraws with the cached rows.
                    resultsAdapter.notifyDataSetChanged()

                    // Metadata comes from the card's stored search result, or for campaigns from
                    // its first SearchResults entry, and goes to the adapter; an empty cache shows
                    // the no-results view instead.
                    if (resultList.isNotEmpty()) {
                        if (serviceName != "campaigns") {
                            portalId = resultList[0]?.getPortalID()
                            metaDataObject = searchCard?.cardID?.let {
                                CardsResultHolder.instance?.getSearchResult(it)?.metaDataObject
                            }
                        }
                        else {
                            metaDataObject = searchCard?.cardID?.let {
                                (CardsResultHolder.instance?.getSearchResult(it)?.searchResultsList?.get(0) as SearchResults?)?.metaDataObject
                            }
                        }
                            resultsAdapter.setMetaDataObject(metaDataObject)
                    } else {
                        showEmptyView()
                    }
                    // On tablets the selected row opens in the detail pane after the
                    // searchsdk_callout_call_delay delay. This happens only on first creation, not
                    // after recreation, and only for services with callouts or deep links; the
                    // range check skips a stale selected_position, such as 7 with 5 results.
                    if (ZohoOneSearchSDK.isTab()) {
                        if (savedInstanceState == null) {
                            Handler().postDelayed({
                                if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
                                    val listSize = resultList.size
                                    if (selectedPosition in 0 until listSize) {
                                        val resultViewModel =
                                            resultList[selectedPosition]
                                        val metaDataObject =
                                            searchCard?.cardID?.let {
                                                // This local metaDataObject shadows the field and is
                                                // read from the holder with getMetaData for the
                                                // callout.
                                                CardsResultHolder.instance?.getMetaData(
                                                    it
                                                )
                                            }
                                        val sdkCalloutListener = SDKCalloutListener(
                                            this,
                                            resultViewModel,
                                            metaDataObject
                                        )
                                        sdkCalloutListener.openResult(
                                            recyclerView, true, true, ZohoOneSearchSDK.isTab()
                                        )
                                    }
                                }
                            }, resources.getInteger(R.integer.searchsdk_callout_call_delay).toLong())
                        }
                    }
                }
            } else if (ziaQueryObject != null) {
                // Zia path: takes the first SearchResults response among the query's skill
                // responses; if there is none, the error view is shown.
                val response = ZiaResultHolder
                    .instance
                    .getSkillResponses(ziaQueryObject!!)
                    .filterIsInstance<ZiaSkillResponse.SearchResults>().firstOrNull()
                val searchResult = response?.response
                if (searchResult != null) {
                    // Only the first portal's results and metadata are shown; with two portal IDs,
                    // the second one's results never appear.
                    val serviceResultHolder = searchResult.getResults(serviceName)

                    (serviceResultHolder?.getPortalIDs() as List<String>?)?.let { portalIds ->
                        if (portalIds.isNotEmpty()) {
                            portalId = portalIds[0]
                            resultList.addAll(
                                DataModelToViewModelUtil.getViewModelList(
                                    serviceResultHolder.getSearchResults(portalId) as List<AbstractSearchResult>,
                                    serviceName
                                )
                            )
                            val metaDataObject =
                                serviceResultHolder.getMetaDataObject(portalId)
                            resultsAdapter.setMetaDataObject(metaDataObject)
                            resultsAdapter.notifyDataSetChanged()

                            // Checked after conversion, since the converted list may be empty.
                            if (resultList.isEmpty()) {
                                showEmptyView()
                            }
                            // Same delayed tablet auto-open as the card path, using this portal's
                            // metadata.
                            if (ZohoOneSearchSDK.isTab()) {
                                if (savedInstanceState == null) {
                                    Handler().postDelayed({
                                        if (ZOSServiceUtil.isCallOutEnabledService(serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(serviceName)) {
                                            if (selectedPosition in 0 until resultList.size) {
                                                val sdkCalloutListener = SDKCalloutListener(
                                                    this,
                                                    resultList[selectedPosition],
                                                    metaDataObject
                                                )
                                                sdkCalloutListener.openResult(
                                                    recyclerView, true, true, ZohoOneSearchSDK.isTab()
                                                )
                                            }
                                        }
                                    }, resources.getInteger(R.integer.searchsdk_callout_call_delay).toLong())
                                }
                            }
                        }
                    }
                } else {
                    showErrorView()
                }
            }

        } else {
            // Reached when no source set a non-empty serviceName, e.g. an unknown card_id or an
            // intent with none of card_id, zia or result_list.
            finish()
        }
    }

    /**
     * Loads the next page of results as the user scrolls down the list.
     * More results are requested only while the list size is a multiple of 25.
     */

    private fun loadMoreResults() {
        // currentSize is both the request offset and the index of the footer row, and the
        // callbacks capture it to remove that row.
        val currentSize = resultList.size
        searchCard?.let {
            // Full pages keep the size a multiple of 25: after two pages of 25 the size is 50, so
            // offset 50 is requested; a short page of 18 leaves 43 and paging stops. A size of 0
            // also passes.
            if (currentSize % 25 == 0) {
                // Page size comes from the searchsdk_search_results_count_limit resource.
                val limit =
                    resources.getInteger(R.integer.searchsdk_search_results_count_limit)
                // A null entry is added as a loading footer and removed in both callbacks before
                // any new rows go in.
                resultList.add(null)
                resultsAdapter.notifyItemInserted(currentSize)
                CardsAndDashboardsDataRepository.getSearchResultsForCard(
                    object : SearchResultsCallBack {
                        override fun onFailure() {
                            isLoading = false
                            // remove(null) drops the first null entry, which is then announced as
                            // removed at currentSize.
                            resultList.remove(null)
                            resultsAdapter.notifyItemRemoved(currentSize)
                            StatusBarUtils.displayStatusWithDismiss(
                                recyclerView,
                                R.string.searchsdk_error_request_failed,
                                0
                            )
                        }

                        override fun onSearchResultsFetched(
                            viewModelList: List<ResultViewModel>,
                            metaDataObject: MetaDataObject?
                        ) {
                            resultList.remove(null)
                            resultsAdapter.notifyItemRemoved(currentSize)
                            // An empty page adds no rows; only the footer removal is announced.
                            if (viewModelList.isNotEmpty()) {
                                resultList.addAll(viewModelList)
                                resultsAdapter.notifyItemRangeInserted(
                                    currentSize,
                                    viewModelList.size
                                )
                            }
                            isLoading = false
                            swipeRefreshLayout.isRefreshing =
                                false

                        }
                    },
                    it.cardID,
                    serviceName,
                    it.cardType,
                    currentSize,
                    limit
                )
            } else {
                isLoading = false
            }
        }
    }

    /**
     * Reloads the card's first 25 results from offset 0, for card types 0 and 1 only. Non-empty
     * results replace the list, reset the selection to the first row and stop the swipe spinner;
     * without network the error view is shown instead.
     */
    private fun refresh() {
        val networkAvailable = NetworkUtil.isInternetAvailable(this)
        if (networkAvailable) {
            if (searchCard != null) {
                if (searchCard!!.cardType == 0 || searchCard!!.cardType == 1) {
                    CardsAndDashboardsDataRepository.getSearchResultsForCard(
                        object : SearchResultsCallBack {
                            override fun onFailure() {
                                swipeRefreshLayout.isRefreshing = false
                                showErrorView()
                            }

                            override fun onSearchResultsFetched(
                                viewModelList: List<ResultViewModel>,
                                metaDataObject: MetaDataObject?
                            ) {
                                if (viewModelList.isNotEmpty()) {
                                    resultsAdapter.setMetaDataObject(metaDataObject)
                                    // Clear then addAll keeps the same list instance the adapter
                                    // holds, so the adapter sees the new rows after
                                    // notifyDataSetChanged.
                                    resultList.clear()
                                    resultList.addAll(viewModelList)
                                    // Resetting both the service object's selection and this
                                    // activity's selectedPosition keeps onResume and the tablet
                                    // auto-open aimed at row 0 of the new list.
                                    ZOSServiceUtil.getServiceObject(serviceName)
                                        .setSelectedPosition(0)
                                    selectedPosition = 0
                                    if (resultList.isEmpty()) {
                                        showEmptyView()
                                    } else {
                                        showRecyclerView()
                                        resultsAdapter.notifyDataSetChanged()
                                        if (ZohoOneSearchSDK.isTab()) {
                                            Handler().postDelayed({
                                                if (ZOSServiceUtil.isCallOutEnabledService(
                                                        serviceName
                                                    ) || ZOSServiceUtil.isDeeplinkingAvailable(
                                                        serviceName
                                                    )
                                                ) {
                                                    // Only the upper bound is checked, since
                                                    // selectedPosition was just set to 0.
                                                    if (selectedPosition < viewModelList.size) {
                                                        val resultViewModel =
                                                            viewModelList[selectedPosition]
                                                        val sdkCalloutListener = SDKCalloutListener(
                                                            this@CardSearchResultsActivity,
                                                            resultViewModel,
                                                            metaDataObject
                                                        )
                                                        sdkCalloutListener.openResult(
                                                            recyclerView, true, true, ZohoOneSearchSDK.isTab()
                                                        )
                                                    }
                                                }
                                            }, resources.getInteger(R.integer.searchsdk_callout_call_delay).toLong())
                                        }
                                    }
                                } else {
                                    showEmptyView()
                                }
                                swipeRefreshLayout.isRefreshing = false
                            }
                        },
                        searchCard!!.cardID,
                        serviceName,
                        searchCard!!.cardType,
                        0,
                        25
                    )
                }
            }
        } else {
            showErrorView()
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Title for a service: its display-name string resource, or the service name itself when the
     * lookup throws or returns 0; an empty name is returned as is without a lookup.
     */
    private fun safeDisplayName(serviceName: String): String {
        if (serviceName.isEmpty()) return ""
        val resID = try {
            ZOSServiceUtil.getDisplayNameResID(serviceName)
        } catch (e: Exception) {
            0
        }
        return if (resID != 0) getString(resID) else serviceName
    }

    /**
     * Swipe-to-refresh calls refresh, with the spinner cycling through four colors.
     */
    private fun setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(
            R.color.searchsdk_darkred,
            R.color.searchsdk_darkgreen,
            R.color.searchsdk_darkblue,
            R.color.searchsdk_darkorange
        )
        swipeRefreshLayout.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { refresh() })
    }

    /**
     * Hides the message and list and shows only the single-service shimmer while the first page
     * loads; showRecyclerView undoes this.
     */
    private fun showLoadingView() {
        messageLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        allServiceShimmerLayout.visibility = View.GONE
        singleServiceShimmerLayout.visibility = View.VISIBLE
        shimmerViewContainer.visibility = View.VISIBLE
        shimmerViewContainer.startShimmer()
    }

    /**
     * Stops the shimmer animation as well as hiding it.
     */
    private fun showRecyclerView() {
        messageLayout.visibility = View.GONE
        recyclerView.visibility = View.VISIBLE
        allServiceShimmerLayout.visibility = View.GONE
        singleServiceShimmerLayout.visibility = View.GONE
        shimmerViewContainer.visibility = View.GONE
        shimmerViewContainer.stopShimmer()
    }

    /**
     * The Zia query object and the link-matched list are cleared when this activity is finishing,
     * whichever path opened it.
     */
    override fun onDestroy() {
        super.onDestroy()
        // isFinishing is false on a configuration change, so a rotation keeps the Zia data for the
        // recreated activity.
        if (isFinishing) {
            ZiaResultHolder.instance.clearZiaQueryObject()
            ZiaResultHolder.instance.clearLinkMatchedList()
        }
    }

    /**
     * Redraws the row the service object marks as selected, so that row shows its latest state
     * when the screen returns.
     */
    override fun onResume() {
        super.onResume()
        if (serviceName == "mails" ||
            serviceName == "workdrive" ||
            serviceName == "projects"
        ) {
            resultsAdapter.notifyItemChanged(ZOSServiceUtil.getServiceObject(serviceName).selectedPosition)
        }
    }

    /**
     * Only the card id and the selection are saved; the card's results are read again from
     * CardsResultHolder in onCreate.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (searchCard != null) outState.putString("card_id", searchCard!!.cardID)
        outState.putInt("selected_position", selectedPosition)
    }

    /**
     * The toolbar up arrow acts like back.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Shows the no-results image and text, hides retry and info, and stops any shimmer.
     */
    fun showEmptyView() {
        messageLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        retry.visibility = View.GONE
        messageImage.setImageResource(R.drawable.searchsdk_no_results_found)
        messageInfo.visibility = View.GONE
        messageText.setText(R.string.searchsdk_no_search_results_found)
        allServiceShimmerLayout.visibility = View.GONE
        singleServiceShimmerLayout.visibility = View.GONE
        shimmerViewContainer.visibility = View.GONE
        shimmerViewContainer.stopShimmer()

        // TODO: check for error conditions and get and pass the error strings
        if (ZohoOneSearchSDK.isTab()) {
            // On tablets the detail pane is replaced with a NoResultsFragment after the callout
            // delay; commitAllowingStateLoss lets this delayed commit run even if state was saved
            // in the meantime, where commit would throw.
            Handler().postDelayed({
                val noResultsFragment: Fragment = NoResultsFragment()
                val bundle = Bundle()
                bundle.putString(
                    "message",
                    resources.getString(R.string.searchsdk_no_search_results_found)
                )
                noResultsFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.detail_pane, noResultsFragment)
                    .commitAllowingStateLoss()
            }, resources.getInteger(R.integer.searchsdk_callout_call_delay).toLong())
        }
    }

    /**
     * The message depends on connectivity when called: with network, a generic error and a retry
     * button that runs refresh; without network, a no-connectivity message and no retry.
     */
    fun showErrorView() {
        recyclerView.visibility = View.GONE
        messageLayout.visibility = View.VISIBLE
        allServiceShimmerLayout.visibility = View.GONE
        singleServiceShimmerLayout.visibility = View.GONE
        shimmerViewContainer.visibility = View.GONE
        // The shimmer is stopped only if it was started.
        if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer()
        }
        if (NetworkUtil.isInternetAvailable(this)) {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong)
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page)
            retry.visibility = View.VISIBLE
            retry.setOnClickListener(View.OnClickListener { refresh() })
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
            messageText.setText(R.string.searchsdk_error_no_network_connectivity)
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again)
            retry.visibility = View.GONE
        }

        // TODO: check for error conditions and get and pass the error strings
        if (ZohoOneSearchSDK.isTab()) {
            // Same delayed tablet detail-pane replacement as showEmptyView, with the no-results
            // message.
            Handler().postDelayed({
                val noResultsFragment: Fragment = NoResultsFragment()
                val bundle = Bundle()
                bundle.putString(
                    "message",
                    resources.getString(R.string.searchsdk_no_search_results_found)
                )
                noResultsFragment.arguments = bundle
                supportFragmentManager.beginTransaction()
                    .replace(R.id.detail_pane, noResultsFragment)
                    .commitAllowingStateLoss()
            }, resources.getInteger(R.integer.searchsdk_callout_call_delay).toLong())
        }
    }
}
