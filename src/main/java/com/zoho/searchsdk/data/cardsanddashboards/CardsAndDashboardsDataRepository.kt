/*
 * Fetches, caches and sorts cards and dashboards from the search server, and saves new dashboards
 * there. The singleton keeps in-memory lists per card type, for the dashboard metadata and for
 * default dashboards. It decides whether to serve those lists or refetch by checking flags in
 * CardsHolder and DashboardsHolder. Each fetch builds a server URL and sends it through
 * OAuthRequestClient, or through ParamRequests for saves. The response JSON goes to
 * CardsResponseJSONParser or DashboardResponseJSONParser, and the result is handed to the caller's
 * callback. Every failure path, whether network, parse or missing key, logs a non-fatal exception
 * where shown and ends in the callback's failure method.
 */
package com.zoho.searchsdk.data.cardsanddashboards

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.widget.Toast
import com.zoho.search.android.client.SearchClientSDK
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.search.results.SearchResults
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.cards.CardsOfDashboardCallBack
import com.zoho.searchsdk.activities.cards.SaveDashboardCallBack
import com.zoho.searchsdk.activities.cards.SearchResultsCallBack
import com.zoho.searchsdk.activities.dashboard.CardsHolder
import com.zoho.searchsdk.activities.dashboard.CardsResultHolder
import com.zoho.searchsdk.activities.dashboard.DashboardsHolder
import com.zoho.searchsdk.activities.dashboard.DashboardsListCallback
import com.zoho.searchsdk.activities.dashboard.DefaultDashboardsListCallback
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.model.DefaultDashboard
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import network.ErrorDetails
import network.OAuthRequestClient
import network.ParamRequests
import search.SearchClient
import app.search.util.RequestUtils
import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Collections
import java.util.Locale

object CardsAndDashboardsDataRepository {

    /**
     * Card caches, one per card type (0 saved, 1 system, 3 preview, 5 insight); each is null until
     * its first successful fetch and is emptied, not nulled, on failure or clearCards.
     */
    private var systemCardsList: MutableList<SearchCard>? = null
    private var savedCardsList: MutableList<SearchCard>? = null
    private var previewCardsList: MutableList<SearchCard>? = null
    private var insightCardsList: MutableList<SearchCard>? = null
    /**
     * Dashboard metadata cache; getDashBoardList refetches while it is null even if the holder
     * flag says metadata was fetched.
     */
    private var dashBoardList: MutableList<DashBoard>? = null
    /**
     * Default dashboards cache; an empty list counts as not cached, so getDefaultDashboardList
     * refetches after a parse failure cleared it.
     */
    private var defaultDashboardsList: MutableList<DefaultDashboard>? = null


    /**
     * Delivers a card list to the callback, sorted by name only when sortType is 1; any other
     * sortType keeps server order.
     */
    private fun applySortForCards(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        cardType: Int,
        sortType: Int,
        cardsList: MutableList<SearchCard>?
    ) {
        // A null or empty list skips sorting and is passed through unchanged, so the callback can
        // receive null for a never-fetched type.
        if (!cardsList.isNullOrEmpty() && sortType == 1) {
            // Sorting returns a new list and leaves the cached list in server order; lowercase
            // with Locale.ROOT makes the order case-insensitive and device-locale independent,
            // e.g. ["beta", "Alpha"] becomes ["Alpha", "beta"].
            val sortListOnName = (cardsList as ArrayList<SearchCard>).sortedBy { searchCard ->
                searchCard.getCardName().lowercase(Locale.ROOT)
            } as MutableList<SearchCard>
            cardsOfDashboardCallBack.onCardsFetched(cardType, sortListOnName)
        } else {
            cardsOfDashboardCallBack.onCardsFetched(cardType, cardsList)
        }
    }

    /**
     * Dashboard counterpart of applySortForCards; the list is never null here because callers
     * unwrap it first.
     */
    private fun applySortForDashboards(
        dashboardCallBack: DashboardsListCallback,
        sortType: Int,
        dashboardList: MutableList<DashBoard>
    ) {
        if (sortType == 1) {
            // The key is nullable, and sortedBy places dashboards with a null name before all
            // named ones; the cached list itself is not reordered.
            val sortDashboardListOnName = (dashboardList as ArrayList<DashBoard>).sortedBy { dashBoard ->
                dashBoard.dashBoardName?.lowercase(Locale.ROOT)
            } as MutableList<DashBoard>
            dashboardCallBack.onDashBoardsFetched(sortDashboardListOnName)
        } else {
            dashboardCallBack.onDashBoardsFetched(dashboardList)
        }
    }

    /**
     * Empties every card cache in place and resets CardsHolder's per-type flags, so the next
     * getCards call for any type goes to the server.
     */
    @JvmStatic
    fun clearCards() {
        savedCardsList?.clear()
        systemCardsList?.clear()
        previewCardsList?.clear()
        insightCardsList?.clear()
        CardsHolder.instance?.clearSearchStatus()
    }

    /**
     * Resetting the metadata flag is what forces the next getDashBoardList to refetch, because the
     * emptied list is still non-null.
     */
    @JvmStatic
    fun clearDashboardList() {
        DashboardsHolder.getInstance()?.isDashboardsMetaFetched = false
        dashBoardList?.clear()
    }

    /**
     * Loads the default dashboards, replaces the cache with the parsed list and reports it; called
     * only by getDefaultDashboardList when the cache is empty.
     */
    private fun getDefaultDashboardsListFromServer(defaultDashboardsListCallback: DefaultDashboardsListCallback) {

        val defaultDashboardUrl =
            URLGenerators.getSearchServerURL() + "/api/v4/dashboard/default"

        OAuthRequestClient().fetch(
            defaultDashboardUrl,
            "default_dashboard",
            object : NetworkRequestCallBack {

                override fun onSuccess(result: String) {
                    try {
                        val defaultDashboardsJSONArray = JSONArray(result)

                        // A fresh list replaces the old cache before parsing, so a partial parse
                        // leaves only the entries read so far, which the catch below then clears.
                        defaultDashboardsList = ArrayList()

                        for (i in 0 until defaultDashboardsJSONArray.length()) {
                            val singleDefaultDashBoardObj =
                                defaultDashboardsJSONArray.getJSONObject(i)
                            val singleDefaultDashboard =
                                DashboardResponseJSONParser().parseDefaultDashBoard(
                                    singleDefaultDashBoardObj
                                )
                            defaultDashboardsList?.add(singleDefaultDashboard)
                        }

                        defaultDashboardsListCallback.onDefaultDashboardsFetched(
                            defaultDashboardsList
                        )

                    } catch (jsonException: JSONException) {
                        // Clearing makes the cache empty rather than partial, so the next
                        // getDefaultDashboardList call retries the server; a network failure
                        // leaves the previous cache as it was.
                        defaultDashboardsList?.clear()
                        defaultDashboardsListCallback.onFetchFailed()
                    }
                }

                override fun onFailure(networkRequestError: ErrorDetails) {
                    ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                    defaultDashboardsListCallback.onFetchFailed()
                }
            })
    }

    /**
     * Reads a string-array resource by name from the host app's package; an unknown name makes
     * getIdentifier return 0, getStringArray(0) then throws NotFoundException, and the method
     * returns null.
     */
    private fun getStringUsingKey(label: String): Array<String>? {
        return try {
            val id = SearchClientSDK.getContext().getResources()
                .getIdentifier(label, "array", SearchClientSDK.getAppPackage())
            SearchClientSDK.getContext().getResources().getStringArray(id);
        } catch (e: Resources.NotFoundException) {
            ExceptionLogger.logNonFatalException(e)
            null
        }
    }

    // A card is supported when its "module" config value matches one of the service's supported modules.
    @JvmStatic
    fun isSupportedModule(serviceName: String?, searchCard: SearchCard): Boolean {
        // With no supported-modules list for the service every card passes; a card with an empty
        // config array fails.
        val supportedModules = ZOSServiceUtil.getSupportedModules(serviceName)
        if (supportedModules.isNullOrEmpty()) {
            return true
        } else if (searchCard.getCardConfigJSONArray().length() > 0) {
            var i = 0
            // The length is re-read on each pass from the card's config array; configs are scanned
            // in order until the first entry named "module".
            while (i < searchCard.getCardConfigJSONArray().length()) {
                try {
                    // Only the first "module" entry decides the result, e.g. supported ["Leads"]
                    // and value ["Leads","Deals"] gives true, while value "Tasks" gives false.
                    if (searchCard.getCardConfigJSONArray().getJSONObject(i).optString("name") == "module") {
                        for (module in supportedModules) {
                            // A "module" entry with no value rejects the card outright, before any
                            // module is compared.
                            val value =
                                searchCard.getCardConfigJSONArray().getJSONObject(i).opt("value")
                                    ?: return false
                            // The value may be a JSON array of modules or a single string; any
                            // other type never matches.
                            if (value is JSONArray) {
                                val moduleValue: JSONArray = value as JSONArray
                                for (j in 0 until moduleValue.length()) {
                                    if (moduleValue[j] == module) {
                                        return true
                                    }
                                }
                            } else if (value is String) {
                                if (value == module) {
                                    return true
                                }
                            }
                        }
                        // Reached when no supported module matched the "module" entry.
                        return false
                    } else if (i == searchCard.getCardConfigJSONArray().length() - 1) {
                        return true
                    }
                } catch (e: JSONException) {
                    ExceptionLogger.logNonFatalException(e)
                }
                i++
            }
        }
        return false
    }

    /**
     * Builds a new list with the given dashboard first and the cached ones after it, then swaps it
     * in, so the newest dashboard heads the cache; a null cache becomes a one-item list.
     */
    fun addToDashboardList(dashboard: DashBoard) {
        val newDashboardsList: MutableList<DashBoard> = ArrayList()
        newDashboardsList.add(dashboard)
        if (dashBoardList != null)
            newDashboardsList.addAll(dashBoardList!!)
        dashBoardList = newDashboardsList;
    }

    /**
     * Serves a card type from cache when CardsHolder says it was already fetched, otherwise
     * fetches it from the server.
     */
    fun getCards(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        cardType: Int,
        sortType: Int
    ) {
        // When CardsHolder.instance is null the cached branch is taken, which may hand the
        // callback a null list for a never-fetched type.
        if (CardsHolder.instance != null && !CardsHolder.instance!!
                .getCardTypeSearchStatus(cardType)
        ) {
            getCardsFromServer(cardsOfDashboardCallBack, cardType, sortType)
        } else {
            // Only card types 0, 1, 3 and 5 have a cache; any other type gets no callback on this
            // branch.
            when (cardType) {
                0 ->
                    this.applySortForCards(
                        cardsOfDashboardCallBack,
                        cardType,
                        sortType,
                        savedCardsList
                    )
                1 ->
                    this.applySortForCards(
                        cardsOfDashboardCallBack,
                        cardType,
                        sortType,
                        systemCardsList
                    )
                3 ->
                    this.applySortForCards(
                        cardsOfDashboardCallBack,
                        cardType,
                        sortType,
                        previewCardsList
                    )
                5 ->
                    this.applySortForCards(
                        cardsOfDashboardCallBack,
                        cardType,
                        sortType,
                        insightCardsList
                    )
            }
        }
    }

    /**
     * Fetches one card type from the server, stores it in that type's cache and in CardsHolder,
     * then sorts and delivers it.
     */
    fun getCardsFromServer(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        cardType: Int,
        sortType: Int
    ) {
        // Clearing the status first means getCards keeps refetching this type until a response
        // arrives and parses.
        CardsHolder.instance?.removeSearchStatus(cardType)
        try {
            val cardTypeJSONArray = JSONArray()
            // The server expects the card type as a JSON array, e.g. type 3 is sent as
            // cardtype=%5B3%5D after URL-encoding "[3]".
            cardTypeJSONArray.put(cardType)
            val dashboardExternalURL =
                URLGenerators.getSearchServerURL() + "/api/v1/gscards?action=getallcards&cardtype=" + URLEncoder.encode(
                    cardTypeJSONArray.toString(),
                    "UTF-8"
                )
            OAuthRequestClient().fetch(dashboardExternalURL, "cards", object :
                NetworkRequestCallBack {

                override fun onSuccess(result: String) {
                    try {
                        // The type is marked fetched before parsing; if parsing throws, the catch
                        // removes the mark again.
                        CardsHolder.instance?.addCardTypeSearchStatus(cardType, true)
                        val responseJSONObject = JSONObject(result)
                        // A response for a type other than 0, 1, 3 or 5 sets the fetched flag but
                        // produces no callback.
                        when (cardType) {
                            0 -> {
                                savedCardsList =
                                    CardsResponseJSONParser().parseSavedCards(responseJSONObject).toMutableList()
                                CardsHolder.instance
                                    ?.addCardList(cardType, savedCardsList)
                                applySortForCards(
                                    cardsOfDashboardCallBack,
                                    cardType,
                                    sortType,
                                    savedCardsList
                                )
                            }
                            1 -> {
                                systemCardsList =
                                    CardsResponseJSONParser().parseSystemCards(responseJSONObject).toMutableList()
                                CardsHolder.instance
                                    ?.addCardList(cardType, systemCardsList)

                                applySortForCards(
                                    cardsOfDashboardCallBack,
                                    cardType,
                                    sortType,
                                    systemCardsList
                                )
                            }
                            3 -> {
                                previewCardsList =
                                    CardsResponseJSONParser().parsePreviewCards(responseJSONObject).toMutableList()
                                CardsHolder.instance
                                    ?.addCardList(cardType, previewCardsList)

                                applySortForCards(
                                    cardsOfDashboardCallBack,
                                    cardType,
                                    sortType,
                                    previewCardsList
                                )
                            }
                            5 -> {
                                insightCardsList =
                                    CardsResponseJSONParser().parseInsightCards(responseJSONObject).toMutableList()
                                CardsHolder.instance
                                    ?.addCardList(cardType, insightCardsList)

                                applySortForCards(
                                    cardsOfDashboardCallBack,
                                    cardType,
                                    sortType,
                                    insightCardsList
                                )
                            }
                        }
                    } catch (jsonException: JSONException) {
                        // Parse failure reports failure, resets the fetched flag and empties only
                        // this type's cache, leaving other types intact.
                        cardsOfDashboardCallBack.onFailure()
                        ExceptionLogger.logNonFatalException(jsonException)
                        CardsHolder.instance?.removeSearchStatus(cardType)
                        when (cardType) {
                            0 -> savedCardsList?.clear()
                            1 -> systemCardsList?.clear()
                            3 -> previewCardsList?.clear()
                            5 -> insightCardsList?.clear()
                        }
                    }
                }

                // Network failure empties this type's cache; the fetched flag was already removed
                // before the request, so the next getCards retries.
                override fun onFailure(networkRequestError: ErrorDetails) {
                    cardsOfDashboardCallBack.onFailure()
                    ExceptionLogger.logNonFatalException(
                        Exception(
                            networkRequestError.toString()
                        )
                    )
                    when (cardType) {
                        0 -> savedCardsList?.clear()
                        1 -> systemCardsList?.clear()
                        3 -> previewCardsList?.clear()
                        5 -> insightCardsList?.clear()
                    }
                }
            })
        } catch (exception: UnsupportedEncodingException) {
            ExceptionLogger.logNonFatalException(exception)
            cardsOfDashboardCallBack.onFailure()
        }
    }

    /**
     * Loads one dashboard's cards; the id goes into the URL as given, and the response is a JSON
     * object keyed by that id.
     */
    fun getCardsOfDashboard(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        dashboardId: String
    ) {
        val cardsOfDashboardURL =
            URLGenerators.getSearchServerURL() + "/api/v1/gsdashboards?action=getdashboardinfo&dashboardid=" + dashboardId
        OAuthRequestClient().fetch(cardsOfDashboardURL, "dashboard", object :
            NetworkRequestCallBack {
            override fun onSuccess(result: String) {
                val responseJSONObject = try {
                    JSONObject(result)
                } catch (jsonException: JSONException) {
                    ExceptionLogger.logNonFatalException(jsonException)
                    cardsOfDashboardCallBack.onFailure()
                    return
                }
                // A response without the requested id as a key is treated as failure.
                if (responseJSONObject.has(dashboardId)) {
                    val responseJSONObjectParser = DashboardResponseJSONParser()
                    val dashboardJSONObj =
                        responseJSONObjectParser.parseDashBoard(
                            responseJSONObject.getJSONObject(dashboardId),
                            false,
                            dashboardId
                        )
                    // The holder is keyed by the id the parser produced, not by the requested one;
                    // a null parsed id skips caching, but the cards are still delivered.
                    dashboardJSONObj.dashBoardID?.let {
                        DashboardsHolder.getInstance()?.addDashboardSearchStatus(it, true)
                        DashboardsHolder.getInstance()
                            ?.addDashboardVsCardsList(it, dashboardJSONObj.cardsLists)
                    }
                    cardsOfDashboardCallBack.onCardsFetchedInDashboard(dashboardJSONObj.cardsLists)
                } else {
                    ExceptionLogger.logNonFatalException(Exception("no value for dashboard id"))
                    cardsOfDashboardCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                cardsOfDashboardCallBack.onFailure()
            }
        })
    }

    /**
     * Loads the cards of a default dashboard of the given type; the response holds the dashboard
     * under the key "0".
     */
    fun getCardsOfDefaultDashboard(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        defaultDashboardType: String
    ) {
        val cardsOfDefaultDashboardURL =
            URLGenerators.getSearchServerURL() + "/api/v1/gsdashboards?action=defaultdashboard&type=" + defaultDashboardType
        OAuthRequestClient().fetch(cardsOfDefaultDashboardURL, "dashboard", object :
            NetworkRequestCallBack {
            override fun onSuccess(result: String) {
                val responseJSONObject = try {
                    JSONObject(result)
                } catch (jsonException: JSONException) {
                    ExceptionLogger.logNonFatalException(jsonException)
                    cardsOfDashboardCallBack.onFailure()
                    return
                }
                if (responseJSONObject.has("0")) {
                    val responseJSONObjectParser = DashboardResponseJSONParser()
                    // Parsing runs before the item fields are stripped below, so the parser sees
                    // each item complete.
                    val dashboardObj =
                        responseJSONObjectParser.parseDashBoard(
                            responseJSONObject.getJSONObject("0"),
                            false,
                            ""
                        )
                    val defaultDashboardAllCardsJSONArray: JSONArray? =
                        responseJSONObject.getJSONObject("0").optJSONArray("dashboarditems")
                    if (defaultDashboardAllCardsJSONArray != null) {
                        for (i in 0 until defaultDashboardAllCardsJSONArray.length()) {
                            val singularCardAndTypeJSONObject =
                                defaultDashboardAllCardsJSONArray.getJSONObject(i)
                            // These three keys are removed in place from each item, so the array
                            // given to the callback no longer carries them.
                            singularCardAndTypeJSONObject.remove("viewdetails")
                            singularCardAndTypeJSONObject.remove("cardstatus")
                            singularCardAndTypeJSONObject.remove("itemId")
                        }
                    } else {
                        cardsOfDashboardCallBack.onFailure()
                        return
                    }
                    // Default dashboards are parsed with an empty id, so caching here depends on
                    // whether the parser sets an id from the JSON.
                    dashboardObj.dashBoardID?.let {
                        DashboardsHolder.getInstance()?.addDashboardSearchStatus(it, true)
                        DashboardsHolder.getInstance()
                            ?.addDashboardVsCardsList(it, dashboardObj.cardsLists)
                    }
                    cardsOfDashboardCallBack.onCardsFetchedInDefaultDashboard(
                        dashboardObj.cardsLists,
                        defaultDashboardAllCardsJSONArray
                    )
                } else {
                    ExceptionLogger.logNonFatalException(Exception("no value for dashboard id"))
                    cardsOfDashboardCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                cardsOfDashboardCallBack.onFailure()
            }
        })
    }

    /**
     * Builds a dashboard on the server for an email address; the address is URL-encoded because it
     * is a free-form query value.
     */
    fun getCardsOfOTFDashboard(
        cardsOfDashboardCallBack: CardsOfDashboardCallBack,
        emailID: String
    ) {
        val cardsOfOTFDashboardURL =
            URLGenerators.getSearchServerURL() + "/api/v1/dashboard/onthefly?email=" + URLEncoder.encode(
                emailID,
                "UTF-8"
            )
        OAuthRequestClient().fetch(cardsOfOTFDashboardURL, "dashboard", object :
            NetworkRequestCallBack {
            override fun onSuccess(result: String) {
                val responseJSONObject = try {
                    JSONObject(result)
                } catch (jsonException: JSONException) {
                    ExceptionLogger.logNonFatalException(jsonException)
                    cardsOfDashboardCallBack.onFailure()
                    return
                }

                // The response names its dashboard in "dashboardid" and stores the dashboard under
                // a key equal to that id; both must be present.
                if (responseJSONObject.has("dashboardid")) {
                    val dashboardId = responseJSONObject.getString("dashboardid")
                    if (responseJSONObject.has(dashboardId)) {
                        val responseJSONObjectParser = DashboardResponseJSONParser()
                        val dashboardJSONObj =
                            responseJSONObjectParser.parseDashBoard(
                                responseJSONObject.getJSONObject(dashboardId),
                                true,
                                dashboardId
                            )

                        // The whole dashboard is delivered first, then the holder is updated, then
                        // the card list is delivered in a second callback.
                        cardsOfDashboardCallBack.onDashboardFetched(dashboardJSONObj)
                        dashboardJSONObj.dashBoardID?.let {
                            DashboardsHolder.getInstance()?.addDashboardSearchStatus(it, true)
                            DashboardsHolder.getInstance()
                                ?.addDashboardVsCardsList(it, dashboardJSONObj.cardsLists)
                        }

                        cardsOfDashboardCallBack.onCardsFetchedInDashboard(dashboardJSONObj.cardsLists)
                    } else {
                        ExceptionLogger.logNonFatalException(Exception("No value for dashboard id"))
                        cardsOfDashboardCallBack.onFailure()
                    }
                } else {
                    ExceptionLogger.logNonFatalException(Exception("No value for dashboard id"))
                    cardsOfDashboardCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                cardsOfDashboardCallBack.onFailure()
            }
        })
    }

    /**
     * Refetches when the holder says metadata is stale or nothing is cached; if DashboardsHolder
     * has no instance, a non-null cache is served.
     */
    fun getDashBoardList(dashboardCallBack: DashboardsListCallback, sortType: Int) {
        if ((DashboardsHolder.getInstance() != null && !DashboardsHolder.getInstance()!!.isDashboardsMetaFetched) || dashBoardList == null) {
            getDashboardListFromServer(dashboardCallBack, sortType)
        } else {
            dashBoardList?.let { applySortForDashboards(dashboardCallBack, sortType, it) }
        }
    }

    /**
     * Loads dashboard metadata, replaces dashBoardList with the parsed list and delivers it
     * sorted.
     */
    fun getDashboardListFromServer(dashboardCallBack: DashboardsListCallback, sortType: Int) {

        val dashboardExternalURL =
            URLGenerators.getSearchServerURL() + "/api/v1/gsdashboards?action=getdashboardmeta"

        OAuthRequestClient().fetch(dashboardExternalURL, "dashboard", object :
            NetworkRequestCallBack {

            override fun onSuccess(result: String) {
                try {
                    // The flag is set before parsing and set back to false on every failure path
                    // below, so a bad response forces the next call to refetch.
                    DashboardsHolder.getInstance()?.isDashboardsMetaFetched = true
                    val responseJSONObject = JSONObject(result)
                    if (responseJSONObject.has("dashboards")) {
                        val dashboardJSONArray = responseJSONObject.getJSONArray("dashboards")

                        // The previous cache is dropped here; a parse error later in the loop
                        // leaves only the entries parsed so far until the catch clears them.
                        dashBoardList = ArrayList()

                        for (i in 0 until dashboardJSONArray.length()) {
                            val singularObj = dashboardJSONArray.getJSONObject(i)
                            val dashboardResponseJSONParser =
                                DashboardResponseJSONParser().parseDashBoard(singularObj, false, "")
                            dashBoardList?.add(dashboardResponseJSONParser)
                        }

                        if (dashBoardList != null)
                            applySortForDashboards(dashboardCallBack, sortType, dashBoardList!!)
                        else
                            dashboardCallBack.onFetchFailed()
                    } else {
                        DashboardsHolder.getInstance()?.isDashboardsMetaFetched = false
                        dashboardCallBack.onFetchFailed()
                    }
                } catch (jsonException: JSONException) {
                    dashBoardList?.clear()
                    DashboardsHolder.getInstance()?.isDashboardsMetaFetched = false
                    dashboardCallBack.onFetchFailed()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                DashboardsHolder.getInstance()?.isDashboardsMetaFetched = false
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                dashboardCallBack.onFetchFailed()
            }
        })
    }

    /**
     * Maps a default dashboard type to its background colour; "personal", null and any unknown
     * type share the same colour.
     */
    fun getDefaultDashboardBGColorResID(type: String?): Int {
        return when (type) {
            "support" ->
                R.color.searchsdk_dashboards_default_support_dashboard_bg_color
            "projects" ->
                R.color.searchsdk_dashboards_default_projects_dashboard_bg_color
            "finance" ->
                R.color.searchsdk_dashboards_default_finance_dashboard_bg_color
            "crm" ->
                R.color.searchsdk_dashboards_default_crm_dashboard_bg_color
            "personal" ->
                R.color.searchsdk_dashboards_default_my_dashboard_bg_color
            "collaboration" ->
                R.color.searchsdk_dashboards_default_collaboration_dashboard_bg_color
            else ->
                R.color.searchsdk_dashboards_default_my_dashboard_bg_color
        }
    }

    /**
     * Same type mapping as the background colour, for the icon colour; unknown types fall back to
     * the personal colour.
     */
    fun getDefaultDashboardIconColorResID(type: String?): Int {
        return when (type) {
            "support" ->
                R.color.searchsdk_dashboards_default_support_dashboard_icon_color
            "projects" ->
                R.color.searchsdk_dashboards_default_projects_dashboard_icon_color
            "finance" ->
                R.color.searchsdk_dashboards_default_finance_dashboard_icon_color
            "crm" ->
                R.color.searchsdk_dashboards_default_crm_dashboard_icon_color
            "personal" ->
                R.color.searchsdk_dashboards_default_my_dashboard_icon_color
            "collaboration" ->
                R.color.searchsdk_dashboards_default_collaboration_dashboard_icon_color
            else ->
                R.color.searchsdk_dashboards_default_my_dashboard_icon_color
        }
    }

    /**
     * Same type mapping for the dashboard illustration; unknown types fall back to the personal
     * drawable.
     */
    fun getDefaultDashboardImageResID(type: String?): Int {
        return when (type) {
            "support" ->
                R.drawable.searchsdk_dashboard_support_dashboard
            "projects" ->
                R.drawable.searchsdk_dashboard_projects_dashboard
            "finance" ->
                R.drawable.searchsdk_dashboard_finance_dashboard
            "crm" ->
                R.drawable.searchsdk_dashboard_crm_dashboard
            "personal" ->
                R.drawable.searchsdk_dashboard_my_dashboard
            "collaboration" ->
                R.drawable.searchsdk_dashboard_collaboration_dashboard
            else ->
                R.drawable.searchsdk_dashboard_my_dashboard
        }
    }

    /**
     * Serves the cached default dashboards unless the cache is null or empty, in which case it
     * fetches from the server.
     */
    fun getDefaultDashboardList(defaultDashboardsListCallback: DefaultDashboardsListCallback) {
        if (defaultDashboardsList.isNullOrEmpty()) {
            getDefaultDashboardsListFromServer(defaultDashboardsListCallback)
        } else {
            defaultDashboardsListCallback.onDefaultDashboardsFetched(defaultDashboardsList)
        }
    }

    /**
     * Insight card types reuse the default-dashboard background colours under other keys, e.g.
     * "sales" takes the personal colour; "my", null and unknown types take the support colour.
     */
    fun getInsightCardBGColorResID(type: String?): Int {
        return when (type) {
            "my" ->
                R.color.searchsdk_dashboards_default_support_dashboard_bg_color
            "sales" ->
                R.color.searchsdk_dashboards_default_my_dashboard_bg_color
            "support" ->
                R.color.searchsdk_dashboards_default_projects_dashboard_bg_color
            "projects" ->
                R.color.searchsdk_dashboards_default_finance_dashboard_bg_color
            else ->
                R.color.searchsdk_dashboards_default_support_dashboard_bg_color
        }
    }

    /**
     * Fetches one page of results for a card: start and limit page through them, and only the
     * first page is cached in CardsResultHolder.
     */
    fun getSearchResultsForCard(
        searchResultsCallBack: SearchResultsCallBack,
        cardID: String,
        serviceName: String,
        cardType: Int,
        start: Int,
        limit: Int
    ) {
        // The card id is appended unencoded, so it must already be safe to use in a query string.
        var finalUrl =
            StringBuilder(URLGenerators.getSearchServerURL() + "/api/v4/getsearchresultsforcard")
        finalUrl.append("?cardId=")
        finalUrl.append(cardID)
        finalUrl.append("&")
        finalUrl.append("cardtype=")
        finalUrl.append(cardType)
        finalUrl.append("&start=")
        finalUrl.append(start)
        finalUrl.append("&limit=")
        finalUrl.append(limit)

        // The service name doubles as a string-array resource name; if no such array exists or it
        // is empty, no widgetCriteriaInfo parameter is sent.
        val modulesJSONArray: Array<String>? = getStringUsingKey(serviceName)

        if (!modulesJSONArray.isNullOrEmpty()) {
            try {
                val widgetCriteriaInfoJSONObject = JSONObject()
                val userModulesJSONObject = JSONObject()
                // The parameter has the shape {serviceName: {"modules": [...]}}, e.g. service
                // "crm" with modules ["Leads"] encodes {"crm":{"modules":["Leads"]}}.
                userModulesJSONObject.put("modules", RequestUtils.toJsonArray(modulesJSONArray))
                widgetCriteriaInfoJSONObject.put(serviceName, userModulesJSONObject)
                if (widgetCriteriaInfoJSONObject.length() > 0) {
                    finalUrl.append("&widgetCriteriaInfo=")
                    finalUrl.append(
                        URLEncoder.encode(
                            widgetCriteriaInfoJSONObject.toString(),
                            "UTF-8"
                        )
                    )
                }
            } catch (jsonException: JSONException) {
                ExceptionLogger.logNonFatalException(jsonException)
                // Failure is reported here, yet the code still goes on to the request below,
                // without the criteria parameter.
                searchResultsCallBack.onFailure()
            } catch (ex: UnsupportedEncodingException) {
                ExceptionLogger.logNonFatalException(ex)
                searchResultsCallBack.onFailure()
            }
        }

        OAuthRequestClient().fetch(finalUrl.toString(), "cards", object :
            NetworkRequestCallBack {

            override fun onSuccess(result: String) {
                // The result is marked fetched for this card before the parsed response is
                // checked, so even a null parse sets the status.
                val searchClientResponse = SearchClient.parsePortalResults(result)
                CardsResultHolder.instance?.addSearchStatus(cardID, true)

                if (searchClientResponse != null) {
                    // A response code of -3 is delivered as an empty result list with null
                    // metadata rather than as a failure.
                    if (searchClientResponse.respCode != -3L) {
                        val searchResults: List<ResultViewModel>
                        val metaDataObject: MetaDataObject

                        // For "campaigns" the results and metadata come from the first entry of
                        // searchResultsList instead of the top-level response.
                        if (serviceName != "campaigns") {
                            searchResults = DataModelToViewModelUtil.getViewModelList(
                                searchClientResponse.searchResults as List<AbstractSearchResult>,
                                serviceName
                            )
                            metaDataObject = searchClientResponse.metaDataObject
                        } else {
                            val portalSearchResults =
                                searchClientResponse.searchResultsList[0] as SearchResults
                            searchResults = DataModelToViewModelUtil.getViewModelList(
                                portalSearchResults.searchResults as List<AbstractSearchResult>, serviceName
                            )
                            metaDataObject = portalSearchResults.metaDataObject
                        }
                        // Only the first page is stored, so later pages do not overwrite the
                        // cached first page.
                        if (start == 0)
                            CardsResultHolder.instance?.addSearchResult(cardID, searchClientResponse)
                        searchResultsCallBack.onSearchResultsFetched(searchResults, metaDataObject)
                    } else {
                        searchResultsCallBack.onSearchResultsFetched(Collections.emptyList(), null)
                    }
                } else {
                    searchResultsCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                searchResultsCallBack.onFailure()
            }

        })
    }

    /**
     * Opens the URL with whatever app handles ACTION_VIEW; FLAG_ACTIVITY_NEW_TASK allows starting
     * it from a non-activity context.
     */
    fun openUrlInDefaultBrowser(context: Context, url: String) {
        try {
            val openURLIntent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            openURLIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(openURLIntent)
        } catch (anfe: ActivityNotFoundException) {
            // With no app able to open the link, a short toast replaces the crash that
            // ActivityNotFoundException would cause.
            Toast.makeText(
                context,
                R.string.searchsdk_cards_no_browser_available, Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Saves a new dashboard from a JSON array of items under a name; both travel URL-encoded in
     * the query and are sent through ParamRequests.
     */
    fun saveDashboard(
        saveDashboardCallBack: SaveDashboardCallBack,
        dashboardItems: JSONArray,
        name: String
    ) {
        val saveDashboardURL: String =
            (URLGenerators.getSearchServerURL() + "/api/v1/gsupdatedashboards?action=savedashboard&name=" + URLEncoder.encode(name, "UTF-8")
                    + "&dashboarditems=" + URLEncoder.encode(dashboardItems.toString(), "UTF-8"))

        ParamRequests.fetchStringWithParams(saveDashboardURL, null, object :
            NetworkRequestCallBack {
            override fun onSuccess(result: String) {
                val responseJSONObject = try {
                    JSONObject(result)
                } catch (jsonException: JSONException) {
                    ExceptionLogger.logNonFatalException(jsonException)
                    saveDashboardCallBack.onFailure()
                    return
                }
                val status = responseJSONObject.optString("status")
                // Only status "1011" counts as success; any other value, including a missing
                // status, reports failure.
                if (status == "1011") {
                    val dashboardId = responseJSONObject.optString("dashboardid")
                    // optString returns an empty string for a missing id, so the length check
                    // rejects it before the key lookup.
                    if (dashboardId.length > 0 && responseJSONObject.has(dashboardId)) {
                        val responseJSONObjectParser = DashboardResponseJSONParser()
                        val dashBoardObject: DashBoard =
                            responseJSONObjectParser.parseDashBoard(
                                responseJSONObject.getJSONObject(dashboardId),
                                false, dashboardId
                            )
                        // The saved dashboard goes only to the callback; this method does not
                        // change dashBoardList.
                        saveDashboardCallBack.onSuccess(dashBoardObject)
                    } else {
                        ExceptionLogger.logNonFatalException(Exception("Dashboard id is not present in save dashboard"))
                        saveDashboardCallBack.onFailure()
                    }
                } else {
                    ExceptionLogger.logNonFatalException(Exception("Save dashboard failure"))
                    saveDashboardCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                saveDashboardCallBack.onFailure()
            }
        })
    }

    /**
     * Saves an on-the-fly dashboard under a name; the id is appended unencoded and the name is
     * URL-encoded.
     */
    fun saveOnTheFlyDashboard(
        saveDashboardCallBack: SaveDashboardCallBack,
        dashboardId: String,
        name: String
    ) {
        val saveOTFDashboardURL: String = (URLGenerators.getSearchServerURL()
                + "/api/v1/dashboard/onthefly/save?dashboardid=" + dashboardId + "&name=" + URLEncoder.encode(name, "UTF-8"))
        ParamRequests.fetchStringWithParams(saveOTFDashboardURL, null, object :
            NetworkRequestCallBack {
            override fun onSuccess(result: String) {
                val responseJSONObject = try {
                    JSONObject(result)
                } catch (jsonException: JSONException) {
                    ExceptionLogger.logNonFatalException(jsonException)
                    saveDashboardCallBack.onFailure()
                    return
                }
                val status = responseJSONObject.optString("status")
                if (status == "1011") {
                    // The dashboard parsed is the one the response names, which is used as given
                    // instead of the id that was sent.
                    val otfDashboardId = responseJSONObject.optString("dashboardid")
                    if (otfDashboardId.length > 0 && responseJSONObject
                            .has(otfDashboardId)
                    ) {
                        val responseJSONObjectParser = DashboardResponseJSONParser()
                        val dashBoardObject: DashBoard =
                            responseJSONObjectParser.parseDashBoard(
                                responseJSONObject.getJSONObject(otfDashboardId),
                                false, otfDashboardId
                            )
                        saveDashboardCallBack.onSuccess(dashBoardObject)
                    } else {
                        ExceptionLogger.logNonFatalException(Exception("Dashboard id is not present in save dashboard"))
                        saveDashboardCallBack.onFailure()
                    }
                } else {
                    ExceptionLogger.logNonFatalException(Exception("Save dashboard failure"))
                    saveDashboardCallBack.onFailure()
                }
            }

            override fun onFailure(networkRequestError: ErrorDetails) {
                ExceptionLogger.logNonFatalException(Exception(networkRequestError.toString()))
                saveDashboardCallBack.onFailure()
            }
        })
    }

}
