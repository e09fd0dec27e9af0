/*
 * Turns a list of dashboard cards into RecyclerView rows of three kinds: result-list cards, count
 * widgets, and placeholders for deleted or unsupported cards. getItemViewType picks the kind for
 * each position and onCreateViewHolder inflates the matching layout. Binding works in two passes
 * around the shared CardsResultHolder.instance store. On the first pass no finished status is
 * stored for the card, so the row shows a shimmer and starts a network fetch. The fetch callback
 * saves results, preview or embed data and a finished flag under the card id, then calls
 * notifyItemChanged; the second pass draws the row from the saved data. Taps open
 * CardSearchResultsActivity, hand a result to ResultUtil.selectResult or open a configured URL,
 * and long presses go to the fragment's quick-actions listener.
 */
package com.zoho.searchsdk.activities.dashboard

import com.zoho.search.android.client.model.search.results.AbstractSearchResult
import com.zoho.search.android.client.model.search.results.SearchResults
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.facebook.shimmer.ShimmerFrameLayout
import com.zoho.search.android.client.model.search.metadata.CampaignMetaData
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.search.results.PortalResults
import com.zoho.search.android.client.networks.NetworkRequestCallBack
import com.zoho.searchsdk.R
import com.zoho.searchsdk.activities.cards.EmbedCard
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.DataModelToViewModelUtil
import com.zoho.searchsdk.util.DeviceUtils
import com.zoho.searchsdk.util.ResultUtil
import com.zoho.searchsdk.util.StatusBarUtils
import com.zoho.searchsdk.util.URLGenerators
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.view.ServiceViewCreator
import com.zoho.searchsdk.view.ZOSImageView
import com.zoho.searchsdk.view.ZOSTextView
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.CampaignsCalloutViewModel
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

import app.search.parse.CalloutParser
import app.search.parse.CalloutResponse
import app.search.util.ServerUrls
import network.ErrorDetails
import network.OAuthRequestClient
import search.SearchClient

import org.json.JSONException
import org.json.JSONObject
import java.net.URLEncoder

/**
 * searchCardsList is only read by index, and fetch callbacks rebind the position captured when the
 * request started, so the list should keep its order while requests are pending. context starts
 * activities, inflates layouts, and for mail previews is cast to LifecycleOwner.
 * longClickListenerForQuickActionsInterface receives every long press on a result or preview view,
 * together with the adapter position.
 */
open class DashBoardAdapter(private val searchCardsList: List<SearchCard>, @JvmField val context: Context,
                            private val longClickListenerForQuickActionsInterface: BaseSearchResultFragment.LongClickListenerForQuickActionsInterface) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder.
     * getItemViewType only ever returns these three values. The widget id is private, so code
     * outside the adapter can only test for the results and deleted types.
     */
    companion object {
        const val TYPE_DELETED_CARD = -1
        const val TYPE_RESULTS_CARD = 0
        private const val TYPE_WIDGET_CARD = 1
    }

    override fun getItemCount(): Int {
        return searchCardsList.size
    }

    /**
     * A card gets a live row only when its status is exactly "active" and it either has
     * subCardType 0 or is flagged as both a supported service and a supported module. Among live
     * rows, dashboardCardType 1 picks the widget layout and any other value picks the results
     * layout. Example: an active card with subCardType 1, a supported service and an unsupported
     * module gets TYPE_DELETED_CARD. A card whose status is "deleted" or any other non-"active"
     * value always gets TYPE_DELETED_CARD, whatever its flags.
     */
    override fun getItemViewType(position: Int): Int {
        return if (searchCardsList[position].cardStatus == "active" && (searchCardsList[position].subCardType == 0 || (searchCardsList[position].isSupportedService && searchCardsList[position].isSupportedModule))) {
            if (searchCardsList[position].dashboardCardType == 1) {
                TYPE_WIDGET_CARD
            } else {
                TYPE_RESULTS_CARD
            }
        } else {
            TYPE_DELETED_CARD
        }
    }

    /**
     * Chooses the branch by holder class, not by view type. Every network callback below writes
     * only to CardsResultHolder and calls notifyItemChanged; none touches the holder. This way a
     * holder that has been recycled for another card is never changed by a late response.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card: SearchCard = searchCardsList[position]
        if (holder is DashBoardHolder) {
            // Holders are reused between cards, so state from the last card is cleared first. This
            // removes the old result rows, hides the expand icon, shows the loading shimmer and
            // drops the title click, which only the person, contact and calendar preview branch
            // sets.
            holder.layout.removeAllViews()
            holder.expand.setVisibility(View.GONE)
            holder.shimmerFrameLayout.setVisibility(View.VISIBLE)
            holder.titleLayout.setVisibility(View.VISIBLE)
            holder.titleLayout.setOnClickListener(null)
            // An active subCardType 0 card whose service is not supported fails this test and
            // falls to the not-supported view at the end of this branch, with the generic app
            // icon.
            if (card.isSupportedService || card.subCardType == 1) {
                // A supported service with an unsupported module gets the not-supported view that
                // keeps the service icon, and no fetch is made.
                if (card.isSupportedModule) {
                    // True only after a fetch for this card has finished, whether it succeeded or
                    // failed. A missing store instance or an unset status leads to the loading
                    // branch, which starts the fetch.
                    if (CardsResultHolder.instance?.getSearchStatus(card.cardID) == true) {
                        holder.heading.setText(card.cardName)
                        // Card type 3 is handled in the else branch, as a preview card or an
                        // embedded URL card. Every other card type shows up to three result rows
                        // here.
                        if (card.cardType != 3) {
                            holder.serviceImage.setVisibility(View.VISIBLE)
                            holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                            if (DeviceUtils.isDarkMode(context)) {
                                holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                            } else {
                                holder.serviceImage.setColorFilter(null)
                            }
                            // Filled only in the campaigns path. The other services read a list of
                            // view models that the store has already built.
                            val resultViewModelList = ArrayList<ResultViewModel>()
                            holder.viewAllButton.setVisibility(View.VISIBLE)
                            // Campaign results are turned into view models here, from the first
                            // SearchResults group of the stored PortalResults. The module id
                            // passed to each row comes from that group's CampaignMetaData. Other
                            // services use each view model's own portalID instead.
                            if (card.serviceName == "campaigns") {
                                val searchResult = CardsResultHolder.instance?.getSearchResult(card.cardID)
                                if (searchResult != null) {
                                    val searchResultsLists = searchResult.getSearchResultsList()
                                    if (searchResultsLists != null && !searchResultsLists.isEmpty()) {
                                        // The first entry of the results list is cast to
                                        // SearchResults, and its results to a list of
                                        // AbstractSearchResult. If the stored data has another
                                        // shape, the cast throws ClassCastException during
                                        // binding.
                                        resultViewModelList.addAll(DataModelToViewModelUtil.getViewModelList((searchResultsLists.get(0) as SearchResults).searchResults as List<AbstractSearchResult>, card.serviceName))
                                        // The group's metadata goes to every row's selectResult
                                        // and long-click call, so quick actions and previews see
                                        // the campaign module.
                                        val campaignModuleObject: MetaDataObject? = (searchResultsLists.get(0) as SearchResults).metaDataObject
                                        if (!resultViewModelList.isEmpty()) {
                                            val limitResult = resultViewModelList.size
                                            // Before the full card screen starts, the service
                                            // object's selected position is reset to 0. The
                                            // activity gets the card id and a fromDashboard flag
                                            // as extras.
                                            holder.viewAllButton.setOnClickListener {
                                                EventTracker.openCardFromDashboardsSection()
                                                ZOSServiceUtil.getServiceObject(card.serviceName).setSelectedPosition(0)
                                                val cardOpenIntent = Intent(context, CardSearchResultsActivity::class.java)
                                                cardOpenIntent.putExtra("card_id", card.cardID)
                                                cardOpenIntent.putExtra("fromDashboard", true)
                                                context.startActivity(cardOpenIntent)
                                            }
                                            // At most three rows are drawn: the loop breaks once i
                                            // passes 2. Example: with 5 results, rows 0, 1 and 2
                                            // are added and the rest can be reached through the
                                            // view-all button.
                                            var i = 0
                                            while (i < limitResult) {
                                                if (i > 2) {
                                                    break
                                                }
                                                val multi = resultViewModelList[i]
                                                var view: View
                                                val service = multi.serviceName
                                                view = ServiceViewCreator.createServiceSpecificView(context, service, (campaignModuleObject as CampaignMetaData).getModuleID(), multi, false)
                                                // The divider shows under every row except the last
                                                // one drawn. Example: with 2 results, row 0 has a
                                                // divider and row 1 has none. With 5 results, rows 0
                                                // and 1 have dividers and row 2, the third and last
                                                // drawn, has none.
                                                if (i != limitResult - 1 && i != 2) {
                                                    view.findViewById<View>(R.id.divider).setVisibility(View.VISIBLE)
                                                } else {
                                                    view.findViewById<View>(R.id.divider).setVisibility(View.GONE)
                                                }
                                                // This is only a pre-check on the service name. When
                                                // tapped, the service object's own callout and
                                                // deeplinking flags are checked again, and if both
                                                // are off the tap shows the no-preview status
                                                // message instead of opening anything.
                                                if (ZOSServiceUtil.isCallOutEnabledService(multi.serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(multi.serviceName)) {
                                                    // i is a var, and a Kotlin lambda that captures a
                                                    // var shares it. Copying it into a val fixes each
                                                    // row's own index; without the copy, every listener
                                                    // would read i after the loop ends.
                                                    val index = i
                                                    view.setOnClickListener {
                                                        EventTracker.openCardFromDashboardsSection()
                                                        if (ZOSServiceUtil.getServiceObject(multi.serviceName).isCalloutEnabled()
                                                                || ZOSServiceUtil.getServiceObject(multi.serviceName).isDeeplinkingAvailable()) {
                                                            ResultUtil.selectResult(context, resultViewModelList.get(index), campaignModuleObject, it, false, false)
                                                        } else {
                                                            StatusBarUtils.displayStatus(it, R.string.searchsdk_error_no_preview_available)
                                                        }
                                                    }
                                                } else {
                                                    view.setOnClickListener {
                                                        StatusBarUtils.displayStatus(it, R.string.searchsdk_error_no_preview_available)
                                                    }
                                                }
                                                val index = i
                                                view.setOnLongClickListener {
                                                    // position is the adapter position at bind time. The
                                                    // listener also receives the metadata and the tapped
                                                    // view.
                                                    longClickListenerForQuickActionsInterface.onLongClick(resultViewModelList.get(index), campaignModuleObject, position, it)
                                                    true
                                                }
                                                holder.layout.addView(view)
                                                // The shimmer is hidden as soon as the first row is
                                                // in place. Running the same call again for later
                                                // rows has no further effect.
                                                holder.shimmerFrameLayout.setVisibility(View.GONE)
                                                i++
                                            }
                                        } else {
                                            // Results were parsed but produced no view models. The
                                            // row shows the no-results image and text from the
                                            // shared error layout, with that layout's own title
                                            // bar hidden so the card's title stays the only one.
                                            holder.shimmerFrameLayout.setVisibility(View.GONE)
                                            holder.viewAllButton.setVisibility(View.GONE)
                                            val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                            view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                            val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                            val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                            deletedImage.setImageResource(R.drawable.searchsdk_dashboard_noresults)
                                            deletedText.setText(context.getString(R.string.searchsdk_no_search_results_found))
                                            holder.layout.addView(view)
                                        }
                                    } else {
                                        // The stored result has no result groups, or a null list,
                                        // so the same no-results view is shown.
                                        holder.shimmerFrameLayout.setVisibility(View.GONE)
                                        holder.viewAllButton.setVisibility(View.GONE)
                                        val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                        view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                        val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                        val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                        deletedImage.setImageResource(R.drawable.searchsdk_dashboard_noresults)
                                        deletedText.setText(context.getString(R.string.searchsdk_no_search_results_found))
                                        holder.layout.addView(view)
                                    }
                                } else {
                                    // No PortalResults is stored for this card. This happens when
                                    // the fetch failed or the response parsed to null, since the
                                    // status is set in both cases. The row shows the generic error
                                    // text without an image.
                                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                                    holder.viewAllButton.setVisibility(View.GONE)
                                    val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                    view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                    val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                    val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                    deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                                    deletedImage.setVisibility(View.GONE)
                                    deletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                                    holder.layout.addView(view)
                                }
                            } else {
                                // Non-campaign path. The PortalResults is used only for its
                                // metadata and as a check that the fetch produced something. The
                                // rows themselves come from the view-model list the store returns
                                // for the card.
                                if (null != CardsResultHolder.instance) {
                                    var searchResult: PortalResults? = null
                                    searchResult = CardsResultHolder.instance!!.getSearchResult(card.cardID)
                                    var cardsSearchResultsViewModelList: List<ResultViewModel> = CardsResultHolder.instance!!.getResultList(card.cardID)
                                    if (null != searchResult) {
                                        val moduleObject: MetaDataObject? = searchResult.getMetaDataObject()
                                        // An empty view-model list alongside a non-null result
                                        // leads to the no-results view, not the error view.
                                        if (!cardsSearchResultsViewModelList.isEmpty()) {
                                            val limitResult = cardsSearchResultsViewModelList.size
                                            holder.viewAllButton.setOnClickListener {
                                                EventTracker.openCardFromDashboardsSection()
                                                ZOSServiceUtil.getServiceObject(card.serviceName).setSelectedPosition(0)
                                                val cardOpenIntent = Intent(context, CardSearchResultsActivity::class.java)
                                                cardOpenIntent.putExtra("card_id", card.cardID)
                                                cardOpenIntent.putExtra("fromDashboard", true)
                                                context.startActivity(cardOpenIntent)
                                            }
                                            var i = 0
                                            while (i < limitResult) {
                                                if (i > 2) {
                                                    break
                                                }
                                                val multi = cardsSearchResultsViewModelList.get(i)
                                                var view: View
                                                // Each row gets its own portalID, so a card can mix
                                                // rows from different portals.
                                                view = ServiceViewCreator.createServiceSpecificView(context, multi.serviceName, multi.portalID, multi, false)
                                                if (i != limitResult - 1 && i != 2) {
                                                    view.findViewById<View>(R.id.divider).setVisibility(View.VISIBLE)
                                                } else {
                                                    view.findViewById<View>(R.id.divider).setVisibility(View.GONE)
                                                }
                                                if (ZOSServiceUtil.isCallOutEnabledService(multi.serviceName) || ZOSServiceUtil.isDeeplinkingAvailable(multi.serviceName)) {
                                                    val index = i
                                                    view.setOnClickListener {
                                                        EventTracker.openCardFromDashboardsSection()
                                                        if (ZOSServiceUtil.getServiceObject(multi.serviceName).isCalloutEnabled() || ZOSServiceUtil.getServiceObject(multi.serviceName).isDeeplinkingAvailable()) {
                                                            ResultUtil.selectResult(context, cardsSearchResultsViewModelList.get(index), moduleObject, it, false, false)
                                                        } else {
                                                            StatusBarUtils.displayStatus(it, R.string.searchsdk_error_no_preview_available)
                                                        }
                                                    }
                                                } else {
                                                    view.setOnClickListener {
                                                        StatusBarUtils.displayStatus(it, R.string.searchsdk_error_no_preview_available)
                                                    }
                                                }
                                                // Same per-row copy of i as the one for the click
                                                // listener, for the same reason.
                                                var index = i
                                                view.setOnLongClickListener {
                                                    longClickListenerForQuickActionsInterface.onLongClick(cardsSearchResultsViewModelList.get(index), moduleObject, position, it)
                                                    true
                                                }
                                                holder.layout.addView(view)
                                                holder.shimmerFrameLayout.setVisibility(View.GONE)
                                                i++
                                            }
                                        } else {
                                            // Same no-results view as in the campaigns path.
                                            holder.shimmerFrameLayout.setVisibility(View.GONE)
                                            holder.viewAllButton.setVisibility(View.GONE)
                                            val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                            view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                            val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                            val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                            deletedImage.setImageResource(R.drawable.searchsdk_dashboard_noresults)
                                            deletedText.setText(context.getString(R.string.searchsdk_no_search_results_found))
                                            holder.layout.addView(view)
                                        }
                                    } else {
                                        // Fetch finished but no result was stored, so the generic
                                        // error view is shown.
                                        holder.shimmerFrameLayout.setVisibility(View.GONE)
                                        holder.viewAllButton.setVisibility(View.GONE)
                                        val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                        view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                        val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                        val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                        deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                                        deletedImage.setVisibility(View.GONE)
                                        deletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                                        holder.layout.addView(view)
                                    }
                                } else {
                                    // No store instance, so no data can be read and the generic
                                    // error view is shown.
                                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                                    holder.viewAllButton.setVisibility(View.GONE)
                                    val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                    view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                    val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                    val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                    deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                                    deletedImage.setVisibility(View.GONE)
                                    deletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                                    holder.layout.addView(view)
                                }
                            }
                        } else {
                            //GS Card
                            if (card.subCardType == 0) {
                                // A preview card shows a single item, so the view-all button is
                                // hidden. The heading was already set above from the card name.
                                holder.viewAllButton.setVisibility(View.GONE)
                                holder.serviceImage.setVisibility(View.VISIBLE)
                                holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                                if (DeviceUtils.isDarkMode(context)) {
                                    holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                                } else {
                                    holder.serviceImage.setColorFilter(null)
                                }
                                var calloutViewModel: CalloutViewModel? = null
                                // Filled by the preview fetch callback further down, only after a
                                // parse that succeeded with a non-null entity id.
                                calloutViewModel = CardsResultHolder.instance?.getPreviewData(card.cardID)
                                if (null != calloutViewModel) {
                                    var view: View? = null
                                    // Campaign previews build their view with the module id from
                                    // CampaignsCalloutViewModel. Other previews use the callout's
                                    // account id and the card's service name rather than the
                                    // callout's.
                                    if (calloutViewModel.serviceName == "campaigns") {
                                        view = ServiceViewCreator.createServiceSpecificView(context, calloutViewModel.serviceName, (calloutViewModel as CampaignsCalloutViewModel).moduleID, calloutViewModel, false)
                                    } else {
                                        view = ServiceViewCreator.createServiceSpecificView(context, card.serviceName, calloutViewModel.accountID, calloutViewModel, false)
                                    }
                                    // A single preview view never needs a divider below it.
                                    view.findViewById<View>(R.id.divider).setVisibility(View.GONE)
                                    // For people, personalContacts and calendar previews, taps go
                                    // to the expand icon and the title bar, and the preview body
                                    // gets no click listener. For every other service the whole
                                    // preview view is tappable.
                                    if (calloutViewModel.serviceName == "people" || calloutViewModel.serviceName == "personalContacts" || calloutViewModel.serviceName == "calendar") {
                                        holder.expand.setVisibility(View.VISIBLE)
                                        val searchTextColor = TypedValue()
                                        // The theme attribute is looked up without following
                                        // references. Whatever raw value it holds in data is
                                        // passed to the expand icon's setColor.
                                        context.getTheme().resolveAttribute(R.attr.searchsdk_clickableColor, searchTextColor, false)
                                        holder.expand.setColor(searchTextColor.data)
                                        holder.expand.setOnClickListener {
                                            EventTracker.openCardFromDashboardsSection()
                                            ResultUtil.selectResult(context, calloutViewModel, it, false, false, false)
                                        }
                                        holder.titleLayout.setOnClickListener {
                                            EventTracker.openCardFromDashboardsSection()
                                            ResultUtil.selectResult(context, calloutViewModel, it, false, false, false)
                                        }
                                    } else {
                                        view.setOnClickListener {
                                            EventTracker.openCardFromDashboardsSection()
                                            ResultUtil.selectResult(context, calloutViewModel, it, false, false, false)
                                            // For mail previews, the read-status LiveData is
                                            // observed after opening, and each change rebinds this
                                            // item. This needs the context to be a LifecycleOwner,
                                            // and earlier observers are removed before observing.
                                            if (card.serviceName == "mails") {
                                                val readStatusLiveData = (calloutViewModel as MailCalloutViewModel).getReadStatusLiveData()
                                                readStatusLiveData?.removeObservers(context as LifecycleOwner)
                                                // The observer calls notifyItemChanged for the
                                                // position captured at bind time. The next bind
                                                // reads the same stored preview, so the row is
                                                // redrawn from the updated view model.
                                                readStatusLiveData?.observe(context as LifecycleOwner) {
                                                    notifyItemChanged(position)
                                                }
                                            }
                                        }
                                    }
                                    // Uses the onLongClick overload that takes only the view
                                    // model, the position and the view, with no metadata argument.
                                    view.setOnLongClickListener {
                                        longClickListenerForQuickActionsInterface.onLongClick(calloutViewModel, position, it)
                                        true
                                    }
                                    // The preview is written back under the card id after the view
                                    // is built and its listeners are attached.
                                    CardsResultHolder.instance?.addPreviewData(card.cardID, calloutViewModel)
                                    holder.layout.addView(view)
                                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                                } else {
                                    // Fetch finished without a usable preview, for example a
                                    // failed request, an empty body or an unexpected response
                                    // code. The generic error view is shown.
                                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                                    holder.viewAllButton.setVisibility(View.GONE)
                                    val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                    view.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                    val deletedImage: ImageView = view.findViewById(R.id.card_deleted_image)
                                    val deletedText: ZOSTextView = view.findViewById(R.id.card_deleted_text)
                                    deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                                    deletedImage.setVisibility(View.GONE)
                                    deletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                                    holder.layout.addView(view)
                                }
                            } else {
                                // Embedded-URL card, chosen when a type 3 card has a subCardType
                                // other than 0. Nothing is waiting to load, so the shimmer is
                                // hidden at once, and the view-all button is relabeled with the
                                // open string.
                                holder.shimmerFrameLayout.setVisibility(View.GONE)
                                holder.viewAllButton.setVisibility(View.VISIBLE)
                                holder.serviceImage.setVisibility(View.VISIBLE)
                                holder.heading.setText(card.cardName)
                                holder.serviceImage.setImageResource(R.drawable.searchsdk_cards_embed_url)
                                holder.viewAllButton.setText(R.string.searchsdk_cliq_callout_open)
                                if (DeviceUtils.isDarkMode(context)) {
                                    holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                                } else {
                                    holder.serviceImage.setColorFilter(null)
                                }
                                var embedCard: EmbedCard? = null
                                // Stored by the embed fetch callback only when the response status
                                // matched. After any other outcome this stays null and the error
                                // layout is used.
                                embedCard = CardsResultHolder.instance?.getEmbedData(card.cardID)
                                var embedLayout: View? = null

                                if (null != embedCard) {
                                    embedLayout = LayoutInflater.from(context).inflate(R.layout.searchsdk_embed_url_card, null, false)
                                    val title: ZOSTextView = embedLayout.findViewById(R.id.url_title)
                                    val description: ZOSTextView = embedLayout.findViewById(R.id.url_description)
                                    val link: ZOSTextView = embedLayout.findViewById(R.id.url_link)
                                    val image: ImageView = embedLayout.findViewById(R.id.url_image)
                                    // The favicon URL is loaded with Glide when the unfurl data
                                    // gave one; otherwise the generic embed icon is shown. Title,
                                    // description and link are each set only when present, so the
                                    // layout's default text stays for missing fields.
                                    if (null != embedCard.imageURL) {
                                        Glide.with(context).load(embedCard.imageURL).into(image)
                                    } else {
                                        image.setImageResource(R.drawable.searchsdk_cards_embed_url)
                                    }
                                    if (null != embedCard.title) {
                                        title.setText(embedCard.title)
                                        title.applyBoldCustomFont(context)
                                    }
                                    if (null != embedCard.description) {
                                        description.setText(embedCard.description)
                                    }
                                    if (null != embedCard.url) {
                                        link.setText(embedCard.url)
                                    }
                                } else {
                                    // The error layout stands in for the preview but still gets
                                    // the same click listener. The configured URL can then be
                                    // opened even when no preview data came back.
                                    embedLayout = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                                    embedLayout.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                                    val deletedImage: ImageView = embedLayout.findViewById(R.id.card_deleted_image)
                                    val deletedText: ZOSTextView = embedLayout.findViewById(R.id.card_deleted_text)
                                    deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                                    deletedImage.setVisibility(View.GONE)
                                    deletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                                }
                                // Both the preview body and the button open the "value" string of
                                // the first card config entry. This is the same value the embed
                                // fetch encoded into its request.
                                embedLayout.setOnClickListener {
                                    CardsAndDashboardsDataRepository.openUrlInDefaultBrowser(context, card.cardConfigJSONArray.getJSONObject(0).getString("value"))
                                }
                                holder.viewAllButton.setOnClickListener {
                                    CardsAndDashboardsDataRepository.openUrlInDefaultBrowser(context, card.cardConfigJSONArray.getJSONObject(0).getString("value"))
                                }
                                holder.layout.addView(embedLayout)
                            }
                        }
                    } else {
                        // Not fetched yet: the title and icon show at once, and the shimmer stays
                        // visible until a callback rebinds the row.
                        holder.shimmerFrameLayout.setVisibility(View.VISIBLE)
                        holder.viewAllButton.setVisibility(View.GONE)
                        holder.heading.setText(card.cardName)
                        holder.serviceImage.setVisibility(View.VISIBLE)
                        holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                        if (DeviceUtils.isDarkMode(context)) {
                            holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                        } else {
                            holder.serviceImage.setColorFilter(null)
                        }
                        holder.shimmerFrameLayout.setVisibility(View.VISIBLE)
                        if (card.cardType != 3) {
                            // Example URL: for cardID 42, cardType 1 and a null dashboardID this
                            // builds server +
                            // "/api/v4/getsearchresultsforcard?cardId=42&cardtype=1". A non-null
                            // dashboardID appends "&dashboardtype=…&dashboardid=…".
                            val url = StringBuilder(URLGenerators.getSearchServerURL())
                            url.append("/api/v4/getsearchresultsforcard")
                            url.append("?cardId=")
                            url.append(card.cardID)
                            url.append("&")
                            url.append("cardtype=").append(card.cardType)
                            if (null != card.dashboardID) {
                                url.append("&")
                                url.append("dashboardtype=").append(card.dashboardType)
                                url.append("&")
                                url.append("dashboardid=").append(card.dashboardID)
                            }
                            // The "cards" tag labels this request. Both callbacks set the finished
                            // status before calling notifyItemChanged, so the rebind takes the
                            // data branch instead of starting another fetch.
                            OAuthRequestClient().fetch(url.toString(), "cards", object : NetworkRequestCallBack {
                                override fun onFailure(networkRequestError: ErrorDetails) {
                                    // A failure still counts as finished. The rebind then finds no
                                    // stored result and shows the error view, and the error is
                                    // logged as non-fatal.
                                    CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                    notifyItemChanged(position)
                                    ExceptionLogger.logNonFatalException(networkRequestError.toString())
                                }

                                override fun onSuccess(responseString: String) {
                                    val portalResults = SearchClient.parsePortalResults(responseString)
                                    // The card is stored alongside its results. A null parse
                                    // result leaves nothing stored, and the rebind shows the
                                    // generic error view.
                                    CardsResultHolder.instance?.addCard(card.cardID, card)
                                    CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                    if (null != portalResults) {
                                        CardsResultHolder.instance?.addSearchResult(card.cardID, portalResults)
                                    }
                                    notifyItemChanged(position)
                                }
                            })
                        } else {
                            //GS Card
                            if (card.subCardType == 0) {
                                // This URL is built from ServerUrls rather than URLGenerators, and
                                // its card type is fixed at 3 instead of being read from the card.
                                val url = StringBuilder(ServerUrls.getSearchServerUrl())
                                url.append("/api/v4/getsearchresultsforcard?cardId=" + card.cardID + "&cardtype=3")
                                if (null != card.dashboardID) {
                                    url.append("&")
                                    url.append("dashboardtype=").append(card.dashboardType)
                                    url.append("&")
                                    url.append("dashboardid=").append(card.dashboardID)
                                }
                                // The preview fetch stores only the parsed preview. Whatever the
                                // response contains, onSuccess ends by marking the card finished
                                // and rebinding the row.
                                OAuthRequestClient().fetch(url.toString(), "preview_cards", object : NetworkRequestCallBack {
                                    override fun onFailure(networkRequestError: ErrorDetails) {
                                        CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                        notifyItemChanged(position)
                                        ExceptionLogger.logNonFatalException(networkRequestError.toString())
                                    }

                                    override fun onSuccess(responseString: String) {
                                        // An empty body skips parsing, and the row still rebinds
                                        // into the error view through the calls at the end.
                                        if (responseString.length > 0) {
                                            try {
                                                val responseJSONObject = JSONObject(responseString)
                                                val calloutResponse = CalloutResponse()
                                                val service = responseJSONObject.optString("service")
                                                // A preview is parsed only when response_code is
                                                // present and equals the string "1004" and a data
                                                // object exists. Any other code leaves no preview
                                                // stored.
                                                if (responseJSONObject.has("response_code")) {
                                                    val responseCode = responseJSONObject.getString("response_code")
                                                    if (responseCode == "1004") {
                                                        if (responseJSONObject.has("data")) {
                                                            val callOutJSON = responseJSONObject.optJSONObject("data")
                                                            val calloutParser = CalloutParser(callOutJSON)
                                                            val calloutModuleObject = calloutParser.parseCallout(service)
                                                            // A parsed callout without an entity id is dropped.
                                                            // It gets the response's service name before being
                                                            // turned into the view model that the preview bind
                                                            // reads.
                                                            if (calloutModuleObject != null && calloutModuleObject.getEntityID() != null) {
                                                                calloutModuleObject.setServiceName(service)
                                                                calloutResponse.setResult(calloutModuleObject)
                                                                val calloutViewModel = DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResult(), service)
                                                                CardsResultHolder.instance?.addPreviewData(card.cardID, calloutViewModel)
                                                            }
                                                        }
                                                    }
                                                }
                                            } catch (e: JSONException) {
                                                // A malformed body marks the card finished and
                                                // rebinds it here. Execution then reaches the same
                                                // two calls after the try block as well.
                                                CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                                notifyItemChanged(position)
                                            }
                                        }
                                        CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                        notifyItemChanged(position)
                                    }
                                })
                            } else {
                                // Reading the card config can throw JSONException before any
                                // request is made. The catch below then marks the card finished so
                                // it settles on the error layout.
                                try {
                                    holder.heading.setText(card.cardName)
                                    holder.serviceImage.setImageResource(R.drawable.searchsdk_cards_embed_url)
                                    val url = StringBuilder(ServerUrls.getSearchServerUrl())
                                    // The URL is encoded and appended to the query.
                                    url.append("/api/v1/gscards?action=geturlpreviewdata&url=" + URLEncoder.encode(card.getCardConfigJSONArray().getJSONObject(0).getString("value"), "UTF-8"))
                                    if (null != card.dashboardID) {
                                        url.append("&")
                                        url.append("dashboardtype=").append(card.dashboardType)
                                        url.append("&")
                                        url.append("dashboardid=").append(card.dashboardID)
                                    }
                                    // Embed previews use the "embed_cards" tag and the v1 gscards
                                    // endpoint with the geturlpreviewdata action.
                                    OAuthRequestClient().fetch(url.toString(), "embed_cards", object : NetworkRequestCallBack {
                                        override fun onFailure(networkRequestError: ErrorDetails) {
                                            CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                            notifyItemChanged(position)
                                            ExceptionLogger.logNonFatalException(networkRequestError.toString())
                                        }

                                        override fun onSuccess(responseString: String) {
                                            try {
                                                val responseJSONObject = JSONObject(responseString)
                                                // Embed data is stored only when the top-level
                                                // status string equals "1004". Otherwise no embed
                                                // data is stored and the bind shows the error
                                                // layout.
                                                if (responseJSONObject.optString("status") == "1004") {
                                                    val embedCard = EmbedCard()
                                                    // The link text always comes from the card config,
                                                    // not from the response. unfurlData and each of its
                                                    // title, description and favicon fields are
                                                    // optional, and any missing one stays null for the
                                                    // bind to skip.
                                                    embedCard.url = card.getCardConfigJSONArray().getJSONObject(0).getString("value")
                                                    if (responseJSONObject.has("unfurlData")) {
                                                        val jsonObject = responseJSONObject.getJSONObject("unfurlData")
                                                        if (jsonObject.has("title")) {
                                                            embedCard.title = jsonObject.getString("title")
                                                        }
                                                        if (jsonObject.has("description")) {
                                                            embedCard.description = jsonObject.getString("description")
                                                        }
                                                        if (jsonObject.has("favicon")) {
                                                            embedCard.imageURL = jsonObject.getString("favicon")
                                                        }
                                                    }
                                                    CardsResultHolder.instance?.addEmbedData(card.cardID, embedCard)
                                                }
                                            } catch (e: JSONException) {
                                                // Parse errors are logged, and the card is still
                                                // marked finished and rebound just below.
                                                ExceptionLogger.logNonFatalException(e)
                                            }
                                            CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                            notifyItemChanged(position)
                                        }
                                    })
                                } catch (e: JSONException) {
                                    CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                                    notifyItemChanged(position)
                                    ExceptionLogger.logNonFatalException(e)
                                }
                            }
                        }
                    }
                } else {
                    // Supported service but unsupported module. The service icon is kept, the
                    // not-supported message is shown, and nothing is fetched.
                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                    holder.heading.setText(card.cardName)
                    holder.viewAllButton.setVisibility(View.GONE)
                    holder.serviceImage.setVisibility(View.VISIBLE)
                    holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                    if (DeviceUtils.isDarkMode(context)) {
                        holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                    } else {
                        holder.serviceImage.setColorFilter(null)
                    }
                    val errorLayout = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                    errorLayout.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                    val deletedImage: ImageView = errorLayout.findViewById(R.id.card_deleted_image)
                    val deletedText: ZOSTextView = errorLayout.findViewById(R.id.card_deleted_text)
                    deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                    deletedImage.setVisibility(View.VISIBLE)
                    deletedText.setText(context.getString(R.string.searchsdk_this_card_is_not_supported))
                    holder.layout.addView(errorLayout)
                }
            } else {
                // Unsupported service that is not subCardType 1. The generic unsupported-app icon
                // is shown without any tint.
                holder.shimmerFrameLayout.setVisibility(View.GONE)
                holder.heading.setText(card.cardName)
                holder.viewAllButton.setVisibility(View.GONE)
                holder.serviceImage.setVisibility(View.VISIBLE)
                holder.serviceImage.setImageResource(R.drawable.searchsdk_dashboards_cards_notsupported_apps)
                holder.serviceImage.setColorFilter(null)
                val errorLayout = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_error, null, false)
                errorLayout.findViewById<RelativeLayout>(R.id.title_layout).setVisibility(View.GONE)
                val deletedImage: ImageView = errorLayout.findViewById(R.id.card_deleted_image)
                val deletedText: ZOSTextView = errorLayout.findViewById(R.id.card_deleted_text)
                deletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                deletedImage.setVisibility(View.VISIBLE)
                deletedText.setText(context.getString(R.string.searchsdk_this_card_is_not_supported))
                holder.layout.addView(errorLayout)
            }
        } else if (holder is DashBoardWidgetHolder) {
            // Widget rows show the card name and a result count. The icon sits on a rounded
            // background colored for the service, and the count stays hidden until a fetch has
            // finished.
            holder.shimmerFrameLayout.setVisibility(View.GONE)
            holder.shimmerFrameLayout.setVisibility(View.VISIBLE)
            holder.numOfResult.setVisibility(View.GONE)
            holder.heading.setText(card.cardName)
            holder.serviceImage.setVisibility(View.VISIBLE)
            // mutate gives this row its own copy of the drawable. Setting the radius and color
            // then leaves other users of the same drawable resource unchanged.
            val shape: Drawable? = ContextCompat.getDrawable(context, R.drawable.searchsdk_dashboard_title_background)?.mutate()
            if (shape is GradientDrawable) {
                // The radius is 30 pixels, not dp, so the rounding looks different depending on
                // screen density.
                shape.cornerRadius = 30.0f
                shape.setColor(context.resources.getColor(ZOSServiceUtil.getServiceObject(card.serviceName).getImageBgColor()))
            }
            holder.serviceImage.background = shape
            holder.serviceImage.setColorFilter(null)
            holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
            // With a finished status, the count comes from the stored metadata. The fetch path
            // below stores the card and PortalResults through the same store the metadata is read
            // from.
            if (CardsResultHolder.instance?.getSearchStatus(card.cardID) == true) {
                var moduleObject: MetaDataObject? = null
                moduleObject = CardsResultHolder.instance?.getMetaData(card.cardID)
                if (moduleObject != null) {
                    holder.numOfResult.setText(moduleObject.getNoOfResults().toString())
                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                    holder.numOfResult.setVisibility(View.VISIBLE)
                    // The listener reads the metadata again when tapped and opens the card screen
                    // only when the count is above 0. Example: a widget showing 0 does nothing
                    // when tapped.
                    holder.widgetLayout.setOnClickListener(View.OnClickListener {
                        val moduleObject = CardsResultHolder.instance?.getMetaData(card.cardID)
                        if (null != moduleObject) {
                            if (moduleObject.getNoOfResults() > 0) {
                                EventTracker.openCardFromDashboardsSection()
                                ZOSServiceUtil.getServiceObject(card.serviceName).setSelectedPosition(0)
                                val cardOpenIntent = Intent(context, CardSearchResultsActivity::class.java)
                                cardOpenIntent.putExtra("card_id", card.cardID)
                                cardOpenIntent.putExtra("fromDashboard", true)
                                context.startActivity(cardOpenIntent)
                            }
                        }
                    })
                } else if (CardsResultHolder.instance?.getSearchStatus(card.cardID) == true) {
                    holder.shimmerFrameLayout.setVisibility(View.GONE)
                    holder.numOfResult.setText("0")
                    holder.numOfResult.setVisibility(View.VISIBLE)
                }
            } else {
                // Same request URL as for result cards, with cardId, cardtype and, when a
                // dashboard id exists, the dashboard parameters.
                val url = StringBuilder(URLGenerators.getSearchServerURL())
                url.append("/api/v4/getsearchresultsforcard")
                url.append("?cardId=")
                url.append(card.cardID)
                url.append("&")
                url.append("cardtype=").append(card.cardType)
                if (null != card.dashboardID) {
                    url.append("&")
                    url.append("dashboardtype=").append(card.dashboardType)
                    url.append("&")
                    url.append("dashboardid=").append(card.dashboardID)
                }
                OAuthRequestClient().fetch(url.toString(), "cards", object : NetworkRequestCallBack {
                    // As with result cards, failure marks the card finished. The rebind then takes
                    // the finished branch and shows a count of 0.
                    override fun onFailure(networkRequestError: ErrorDetails) {
                        CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                        notifyItemChanged(position)
                        ExceptionLogger.logNonFatalException(networkRequestError.toString())
                    }

                    override fun onSuccess(responseString: String) {
                        val portalResults = SearchClient.parsePortalResults(responseString)
                        CardsResultHolder.instance?.addCard(card.cardID, card)
                        CardsResultHolder.instance?.addSearchStatus(card.cardID, true)
                        if (null != portalResults) {
                            CardsResultHolder.instance?.addSearchResult(card.cardID, portalResults)
                        } else {
                            LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_deleted, null, false)
                        }
                        notifyItemChanged(position)
                    }
                })
            }
        } else if (holder is DashboardDeletedHolder) {
            // Placeholder rows. The image is shown again first because the supported-card branch
            // below hides it, and the holder may have been used for that case.
            holder.cardDeletedImage.setVisibility(View.VISIBLE)
            // Deleted cards show only the deleted image and text; the title bar is hidden.
            if (card.cardStatus == "deleted") {
                holder.cardDeletedText.setText(context.getString(R.string.searchsdk_card_is_deleted_text))
                holder.cardDeletedImage.setImageResource(R.drawable.searchsdk_dashboard_carddeleted)
                holder.titleLayout.setVisibility(View.GONE)
            } else if (card.isSupportedService && card.isSupportedModule) {
                holder.serviceImage.setVisibility(View.VISIBLE)
                holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                if (DeviceUtils.isDarkMode(context)) {
                    holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                } else {
                    holder.serviceImage.setColorFilter(null)
                }
                holder.cardDeletedImage.setVisibility(View.GONE)
                holder.cardDeletedText.setText(context.getString(R.string.searchsdk_error_sorry_something_went_wrong))
                holder.titleLayout.setVisibility(View.VISIBLE)
                holder.heading.setText(card.cardName)
            } else {
                // Not supported. An unsupported service shows the generic app icon; a supported
                // service with an unsupported module keeps its tinted service icon. Both cases end
                // with the not-supported image and text.
                if (!card.isSupportedService) {
                    holder.cardDeletedText.setText(context.getString(R.string.searchsdk_this_card_is_not_supported))
                    holder.serviceImage.setImageResource(R.drawable.searchsdk_dashboards_cards_notsupported_apps)
                    holder.serviceImage.setColorFilter(null)
                } else {
                    holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
                    if (DeviceUtils.isDarkMode(context)) {
                        holder.serviceImage.setColor(R.color.searchsdk_text_dark_color)
                    } else {
                        holder.serviceImage.setColorFilter(null)
                    }
                }
                holder.cardDeletedImage.setImageResource(R.drawable.searchsdk_dashboard_unsupported)
                holder.cardDeletedText.setText(context.getString(R.string.searchsdk_this_card_is_not_supported))
                holder.titleLayout.setVisibility(View.VISIBLE)
                holder.heading.setText(card.cardName)
            }
            holder.cardDeletedText.applyBoldCustomFont(context)
        }
    }


    /**
     * Inflates each layout against the parent without attaching it, so the parent's layout params
     * apply. The else branch gives a bare View in an EmptyHolder, which onBindViewHolder does not
     * bind.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_RESULTS_CARD -> {
                val viewHolderView: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item, parent, false)
                DashBoardHolder(viewHolderView)
            }
            TYPE_WIDGET_CARD -> {
                val viewHolderView: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_widget, parent, false)
                DashBoardWidgetHolder(viewHolderView)
            }
            TYPE_DELETED_CARD -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.searchsdk_dashboard_item_deleted, parent, false)
                DashboardDeletedHolder(view)
            }
            else -> EmptyHolder(View(context))
        }
    }

    protected inner class EmptyHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inner class so it can use the adapter's context to apply the bold font to the heading.
     * layout is the container that result rows, previews, embeds and error views are added to, and
     * it is cleared on each bind.
     */
    inner class DashBoardHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var layout: LinearLayout
        var viewAllButton: ZOSTextView
        var heading: ZOSTextView
        var serviceImage: ZOSImageView
        var shimmerFrameLayout: ShimmerFrameLayout
        var expand: ZOSImageView
        var titleLayout: RelativeLayout

        init {
            heading = itemView.findViewById(R.id.heading)
            titleLayout = itemView.findViewById(R.id.title_layout)
            heading.applyBoldCustomFont(context)
            viewAllButton = itemView.findViewById(R.id.viewAllButton)
            layout = itemView.findViewById(R.id.list)
            serviceImage = itemView.findViewById(R.id.service_image)
            shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)
            expand = itemView.findViewById(R.id.expand)
        }
    }

    /**
     * Holds the widget's title, icon, count and shimmer. widgetLayout is the tap target that opens
     * the card screen once a count above 0 is stored. The count text uses the bold custom font.
     */
    inner class DashBoardWidgetHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var heading: ZOSTextView
        var numOfResult: ZOSTextView
        var serviceImage: ZOSImageView
        var shimmerFrameLayout: ShimmerFrameLayout
        var widgetLayout: RelativeLayout

        init {
            heading = itemView.findViewById(R.id.heading)
            numOfResult = itemView.findViewById(R.id.num_of_result)
            numOfResult.applyBoldCustomFont(context)
            serviceImage = itemView.findViewById(R.id.service_image)
            shimmerFrameLayout = itemView.findViewById(R.id.shimmer_view_container)
            widgetLayout = itemView.findViewById(R.id.widget_parent)
        }
    }

    /**
     * Holds the placeholder's title bar, heading, service icon and the image and text that explain
     * why the card cannot be shown.
     */
    inner class DashboardDeletedHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleLayout: RelativeLayout
        var cardDeletedText: ZOSTextView
        var heading: ZOSTextView
        var serviceImage: ZOSImageView
        var cardDeletedImage: ImageView

        init {
            titleLayout = itemView.findViewById(R.id.title_layout)
            cardDeletedText = itemView.findViewById(R.id.card_deleted_text)
            heading = itemView.findViewById(R.id.heading)
            serviceImage = itemView.findViewById(R.id.service_image)
            cardDeletedImage = itemView.findViewById(R.id.card_deleted_image)
        }
    }

}
