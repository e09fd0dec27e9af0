/*
 * Shows one kind of card in a grid as a single page of the cards pager. When the view is created,
 * the fragment binds its views, takes the CardsDataViewModel scoped to the parent fragment and
 * asks CardsAndDashboardsDataRepository for cards of its type with the current sort value. It asks
 * again whenever the sort value changes. Fetched cards arrive through the callback and are stored
 * both in the shared LiveData and in a local per-type list. updateCards then passes them through
 * loadListForServices, and the observed output fills the adapter when CardsHolder reports search
 * status true for this type. Query and service-filter changes rerun loadListForServices on the
 * local list, and the screen switches between shimmer loading, grid, empty and error views.
 */
package com.zoho.searchsdk.activities.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.dashboard.CardsHolder
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.NetworkUtil
import com.zoho.searchsdk.view.ZOSTextView
import org.json.JSONArray

private const val CARD_TYPE = "card_type"
private const val QUERY = "query"

class CardsPagerFragment : Fragment() {

    // Card types: 0 = saved, 1 = system, 3 = preview, 5 = insight
    private var cardType: Int = 0
    /**
     * Collects every batch passed to updateCards. It is cleared when the view is created and
     * before each pull-to-refresh or retry.
     */
    private val cardsLists: MutableList<SearchCard> = mutableListOf()
    /**
     * This is the same list instance the CardAdapter was built with, so loadCards edits it in
     * place and notifies the adapter instead of creating a new one.
     */
    private val adapterList: MutableList<SearchCard> = mutableListOf()
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var shimmerViewContainer:ShimmerFrameLayout
    private lateinit var singleServiceShimmerLayout: LinearLayout
    private lateinit var errorLayout: LinearLayout
    private lateinit var errorMsg: ZOSTextView
    private lateinit var errorImage: ImageView
    private lateinit var retry: ZOSTextView
    private var query:String = ""
    private lateinit var cardsAdapter: CardAdapter
    private lateinit var cardsDataViewModel: CardsDataViewModel
    private lateinit var cardsOfDashboardCallBack: CardsOfDashboardCallBack
    /**
     * Holds the last non-empty list received for each type. The query and service-filter observers
     * reread these fields on every change, so filtering always starts from the latest fetch.
     */
    private var savedCardsLists :List<SearchCard> = listOf()
    private var previewCardsLists :List<SearchCard> = listOf()
    private var systemCardsLists :List<SearchCard> = listOf()
    private var insightCardsLists :List<SearchCard> = listOf()


    /**
     * Reads the type and query set by newInstance. With no arguments the defaults 0 and "" stay,
     * while a missing query string becomes the text "null" through the string template.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            cardType = it.getInt(ARG_CARD_TYPE)
            query = "${it.getString(ARG_QUERY)}"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.searchsdk_fragment_saved_cards, container, false)
        recyclerView = view.findViewById(R.id.recycler_view)
        swipeRefreshLayout = view.findViewById(R.id.swipeRefreshLayout)
        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container)
        singleServiceShimmerLayout = view.findViewById(R.id.single_service_shimmer_layout)
        errorLayout = view.findViewById(R.id.error_layout)
        errorMsg = view.findViewById(R.id.error_text)
        errorImage = view.findViewById(R.id.image)
        retry = view.findViewById(R.id.retry)

        // Scoping to the parent fragment gives every page and the parent one shared
        // CardsDataViewModel. Without a parent fragment the lateinit field stays unset, and its
        // first use below throws.
        parentFragment?.let {
            cardsDataViewModel = ViewModelProvider(it)[CardsDataViewModel::class.java]
        }

        cardsAdapter = CardAdapter(adapterList, requireContext())
        recyclerView.adapter = cardsAdapter
        showLoadingView()
        cardsLists.clear()

        // With a column count of 2, for example, view type 0 items take one cell each and sit two
        // to a row, while view type 1 items take the whole row.
        val columnCount = resources.getInteger(R.integer.searchsdk_column_count_cards)
        val gridLayoutManager = GridLayoutManager(context, columnCount)
        gridLayoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (cardsAdapter.getItemViewType(position)) {
                    0 -> 1
                    1 -> columnCount
                    else -> -1
                }
            }
        })

        // The repository reports back through this object. Only onCardsFetched and onFailure
        // change the screen here.
        cardsOfDashboardCallBack = object : CardsOfDashboardCallBack {

            override fun onCardsFetchedInDashboard(cardList: List<SearchCard>?) {}
            override fun onDashboardFetched(dashboard: DashBoard) {}

            override fun onCardsFetched(cardType: Int, cardList: List<SearchCard>?) {
                // There are three outcomes: a non-empty list is stored and filtered, an empty list
                // stops the refresh spinner and shows the empty view, and a null list shows the
                // error view.
                if (cardList.isNullOrEmpty().not()) {
                    // The branch switches on the callback's own cardType argument, which shadows
                    // the field. A type other than 0, 1, 3 or 5 stores nothing but is still
                    // filtered by updateCards.
                    when(cardType){
                        0 ->{
                            cardsDataViewModel.savedCardsLiveData.setValue(cardList)
                            savedCardsLists = cardList.orEmpty()
                        }
                        1 -> {
                            cardsDataViewModel.systemCardsLiveData.setValue(cardList)
                            systemCardsLists = cardList.orEmpty()
                        }
                        5 -> {
                            cardsDataViewModel.insightCardsLiveData.setValue(cardList)
                            insightCardsLists = cardList.orEmpty()
                        }
                        3 -> {
                            cardsDataViewModel.previewCardsLiveData.setValue(cardList)
                            previewCardsLists = cardList.orEmpty()
                        }
                    }
                    updateCards(cardList.orEmpty())
                } else if (cardList?.isEmpty() == true) {
                    swipeRefreshLayout.isRefreshing = false
                    showEmptyView()
                } else {
                    showErrorView()
                }
            }

            override fun onCardsFetchedInDefaultDashboard(
                cardList: List<SearchCard>?,
                dashboardItemJSONArray: JSONArray
            ) {
            }

            override fun onFailure() {
               showErrorView()
            }
        }

        // Fetches at once with the current sort value, which is 0 from the ViewModel's init unless
        // something has changed it.
        cardsDataViewModel.sortTypeMutableLiveData.value?.let { sortTime ->
            CardsAndDashboardsDataRepository.getCards(cardsOfDashboardCallBack, cardType, sortTime)
        }
        // Each sort change triggers a new fetch. LiveData also hands an existing value to a new
        // observer once the view lifecycle starts, so the same sort value is requested again at
        // that point.
        cardsDataViewModel.sortTypeMutableLiveData.observe(viewLifecycleOwner) { sortTime ->
           CardsAndDashboardsDataRepository.getCards(cardsOfDashboardCallBack, cardType, sortTime)
        }
        // Each type wires three observers. The first watches the type's own list LiveData and
        // fills the grid only when CardsHolder reports search status true for this type; otherwise
        // it keeps the shimmer. The other two watch the query and the service filter and rerun
        // loadListForServices on the last fetched list.
        when (cardType) {
            0 -> {
                cardsDataViewModel.savedCardsLiveData.observe(viewLifecycleOwner) {cardList ->
                    if (CardsHolder.instance?.getCardTypeSearchStatus(cardType) == true){
                        loadCards(cardList)
                    }else{
                        showLoadingView()
                    }
                }
                cardsDataViewModel.queryMutableLiveData.observe(viewLifecycleOwner){ query ->
                    cardsDataViewModel.serviceList.value?.let { list -> cardsDataViewModel.loadListForServices(list,savedCardsLists,0) }
                }
                cardsDataViewModel.filteredServiceListMutableLiveData.observe(viewLifecycleOwner) {list ->
                    cardsDataViewModel.loadListForServices(list,savedCardsLists,0)
                }
            }
            1 -> {
                cardsDataViewModel.systemCardsLiveData.observe(viewLifecycleOwner) {cardList ->
                    if (CardsHolder.instance?.getCardTypeSearchStatus(cardType) == true){
                        loadCards(cardList)
                    }else{
                        showLoadingView()
                    }
                }
                cardsDataViewModel.queryMutableLiveData.observe(viewLifecycleOwner){ query ->
                    cardsDataViewModel.serviceList.value?.let { list -> cardsDataViewModel.loadListForServices(list,systemCardsLists,1) }
                }
                cardsDataViewModel.filteredServiceListMutableLiveData.observe(viewLifecycleOwner) {list ->
                    cardsDataViewModel.loadListForServices(list,systemCardsLists,1)
                }
            }
            // For type 5, loadListForServices publishes nothing, so these query and filter
            // observers leave insightCardsLiveData as the fetch callback set it.
            5 -> {
                cardsDataViewModel.insightCardsLiveData.observe(viewLifecycleOwner) {cardList ->
                    if (CardsHolder.instance?.getCardTypeSearchStatus(cardType) == true){
                        loadCards(cardList)
                    }else{
                        showLoadingView()
                    }
                }
                cardsDataViewModel.queryMutableLiveData.observe(viewLifecycleOwner){ query ->
                    cardsDataViewModel.serviceList.value?.let { list -> cardsDataViewModel.loadListForServices(list,insightCardsLists,5) }
                }
                cardsDataViewModel.filteredServiceListMutableLiveData.observe(viewLifecycleOwner) {list ->
                    cardsDataViewModel.loadListForServices(list,insightCardsLists,5)
                }
            }
            3 -> {
                cardsDataViewModel.previewCardsLiveData.observe(viewLifecycleOwner) {cardList ->
                    if (CardsHolder.instance?.getCardTypeSearchStatus(cardType) == true){
                        loadCards(cardList)
                    }else{
                        showLoadingView()
                    }
                }
                cardsDataViewModel.queryMutableLiveData.observe(viewLifecycleOwner){ query ->
                    cardsDataViewModel.serviceList.value?.let { list -> cardsDataViewModel.loadListForServices(list,previewCardsLists,3) }
                }
                cardsDataViewModel.filteredServiceListMutableLiveData.observe(viewLifecycleOwner) {list ->
                    cardsDataViewModel.loadListForServices(list,previewCardsLists,3)
                }
            }

        }


        recyclerView.layoutManager = gridLayoutManager
        setSwipeListener()

        return view
    }

    /**
     * Runs on every resume, including the first, so a page shows the shimmer and fetches again
     * each time it returns to the foreground. At startup this fetch follows the one made in
     * onCreateView.
     */
    override fun onResume() {
        super.onResume()
        showLoadingView()
        cardsDataViewModel.sortTypeMutableLiveData.value?.let { sortTime ->
            CardsAndDashboardsDataRepository.getCards(cardsOfDashboardCallBack, cardType, sortTime)
        }
    }

    /**
     * Stops the shimmer animation and swaps the adapter contents in place. An empty list switches
     * to the empty view; otherwise the grid replaces the error and shimmer views.
     */
    private fun loadCards(cardsList: List<SearchCard>){
        stopLoadingView()
        adapterList.clear()
        adapterList.addAll(cardsList)
        cardsAdapter.notifyDataSetChanged()
        if (adapterList.isEmpty()) {
            showEmptyView()
        } else {
            recyclerView.visibility = View.VISIBLE
            errorLayout.visibility = View.GONE
            shimmerViewContainer.visibility = View.GONE
        }
    }
    /**
     * Used by pull-to-refresh and by retry. It calls getCardsFromServer instead of getCards, and
     * the results arrive through the same callback.
     */
    private fun refresh() {
        cardsLists.clear()
        cardsDataViewModel.sortTypeMutableLiveData.value?.let { sortTime ->
            CardsAndDashboardsDataRepository.getCardsFromServer(cardsOfDashboardCallBack, cardType, sortTime)
        }
    }
    private fun setSwipeListener() {
        swipeRefreshLayout.setColorSchemeResources(
            R.color.searchsdk_darkred,R.color.searchsdk_darkgreen,R.color.searchsdk_darkblue,R.color.searchsdk_darkorange
        )
        swipeRefreshLayout.setOnRefreshListener { refresh() }
    }

    /**
     * Filtering runs with the current service list, which init seeds with an empty list. The
     * refresh spinner stops whether or not the list changed anything.
     */
    private fun updateCards(cardsList: List<SearchCard>) {
        cardsLists.addAll(cardsList)
        cardsDataViewModel.serviceList.value?.let { list ->
            cardsDataViewModel.loadListForServices(list,cardsList,cardType)
        }
        swipeRefreshLayout.isRefreshing = false
    }

    /**
     * Hides the grid and the error layout, shows both shimmer layouts, and starts the animation
     * only if it is not already running.
     */
    private fun showLoadingView() {
        shimmerViewContainer.visibility = View.VISIBLE
        singleServiceShimmerLayout.visibility = View.VISIBLE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.GONE
        if (shimmerViewContainer.isShimmerStarted().not()) shimmerViewContainer.startShimmer()
    }

    /**
     * Hides the grid and the shimmer and fills the error layout with the no-cards image and
     * message.
     */
    private fun showEmptyView() {
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        shimmerViewContainer.visibility = View.GONE
        errorImage.setImageResource(R.drawable.searchsdk_no_cards_found)
        errorMsg.text = context?.getString(R.string.searchsdk_no_cards_found)
        errorMsg.applyBoldCustomFont(context)
    }

    /**
     * The message depends on connectivity at the moment of the call. With a network, the generic
     * error appears with a retry that calls refresh; without one, the no-network message appears
     * and retry is hidden.
     */
    private fun showErrorView() {
        shimmerViewContainer.visibility = View.GONE
        singleServiceShimmerLayout.visibility = View.GONE
        recyclerView.visibility = View.GONE
        errorLayout.visibility = View.VISIBLE
        swipeRefreshLayout.isRefreshing = false
        if (NetworkUtil.isInternetAvailable(activity)) {
            errorImage.setImageResource(R.drawable.searchsdk_something_went_wrong)
            errorMsg.setText(R.string.searchsdk_error_sorry_something_went_wrong)
            retry.visibility = View.VISIBLE
            // Setting the listener again replaces the previous one, so repeated errors do not
            // stack up retries.
            retry.setOnClickListener {
                refresh()
            }
        } else {
            errorImage.setImageResource(R.drawable.searchsdk_no_network_connectivity)
            errorMsg.setText(R.string.searchsdk_error_no_network_connectivity)
            retry.visibility = View.GONE
        }
    }

    private fun stopLoadingView() {
        if (shimmerViewContainer.isShimmerStarted()) {
            shimmerViewContainer.stopShimmer()
        }
    }

    /**
     * Writes the type and query into the saved state only when the activity is being recreated for
     * a configuration change.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (activity?.isChangingConfigurations == true) {
            outState.putInt(ARG_CARD_TYPE, cardType)
            outState.putString(ARG_QUERY,query)
        }
    }

    companion object {
        private const val ARG_CARD_TYPE = "card_type"

        private const val ARG_QUERY = "query"

        /**
         * Builds a page with its type and query in the arguments that onCreate reads, so they
         * survive when the fragment is recreated.
         */
        @JvmStatic
        fun newInstance(cardType: Int,query:String): CardsPagerFragment {
            return CardsPagerFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_CARD_TYPE, cardType)
                    putString(ARG_QUERY,query)
                }
            }
        }
    }
}
