/*
 * Shows a list of SearchCard items in a RecyclerView, with one inflated card layout per item. Each
 * row gets a title, an optional description and time, and a service icon drawn on a tinted rounded
 * background. Each row's click handler picks a path from the card's kind: widget cards open their
 * configured URL in a browser, and cards for services the app does not list show a toast. The
 * remaining cards start CardSearchResultsActivity or CalloutActivity, or open a custom tab. The
 * list and context passed to the constructor are used for the adapter's whole life.
 */
package com.zoho.searchsdk.activities.cards

import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.activities.callout.CalloutActivity
import com.zoho.searchsdk.activities.dashboard.CardSearchResultsActivity
import com.zoho.searchsdk.analytics.EventTracker
import com.zoho.searchsdk.data.cardsanddashboards.CardsAndDashboardsDataRepository
import com.zoho.searchsdk.model.SearchCard
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.ZOSServiceUtil
import com.zoho.searchsdk.view.ZOSImageView
import com.zoho.searchsdk.view.ZOSTextView

internal class CardAdapter(private val searchCards : List<SearchCard>, private val context : Context) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount() : Int {
        return searchCards.size
    }

    /**
     * onCreateViewHolder only ever returns CardItemHolder, so every row reaches the binding below.
     */
    override fun onBindViewHolder(holder : RecyclerView.ViewHolder, position : Int) {
        if (holder is CardItemHolder) {
            val holder = holder as CardItemHolder
            val card = searchCards[position]
            // The checks run in order, and the first match wins. The widget check comes before the
            // supported-service check, so a widget card opens its URL even when its service is not
            // in the app's list.
            holder.cardView.setOnClickListener {
                EventTracker.openCardFromCardsSection()
                if (card.subCardType == CardsConstants.WIDGET_CARD_TYPE) {
                    // The URL is read from the "value" key of the first config entry. An empty
                    // array or a missing key makes the JSON call throw inside the click.
                    CardsAndDashboardsDataRepository.openUrlInDefaultBrowser(context, card.cardConfigJSONArray.getJSONObject(0).getString("value"));
                } else if (!ZohoOneSearchSDK.getAppSupportedServiceList().contains(card.serviceName)) {
                    Toast.makeText(
                            context, context.getString(R.string.searchsdk_this_card_is_not_supported), Toast.LENGTH_SHORT
                    ).show()
                } else if (!card.isSupportedService() && !card.isSupportedModule()) {
                    Toast.makeText(
                            context, context.getString(R.string.searchsdk_this_card_is_not_supported), Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // Example: cardType 2 goes to the results screen. cardType 3 with subCardType
                    // 0 goes to CalloutActivity. cardType 3 with subCardType 2 opens a custom tab.
                    // subCardType 1 never gets here, because the widget branch above has already
                    // taken it.
                    if (card.cardType != CardsConstants.PREVIEW_CARD_TYPE) {
                        val intent = Intent(context, CardSearchResultsActivity::class.java)
                        // Resets the service object's selected position to 0 before the results
                        // screen is started.
                        ZOSServiceUtil.getServiceObject(card.serviceName).setSelectedPosition(0)
                        intent.putExtra("card_id", card.cardID)
                        intent.putExtra("card_type", card.cardType)
                        intent.putExtra("subcardtype", card.subCardType)
                        intent.putExtra("service_name", card.serviceName)
                        context.startActivity(intent)
                    } else if (card.subCardType == 0) {
                        val intent = Intent(context, CalloutActivity::class.java)
                        intent.putExtra("card_id", card.cardID)
                        intent.putExtra("card_type", card.cardType)
                        intent.putExtra("subcardtype", card.subCardType)
                        intent.putExtra("service_name", card.serviceName)
                        context.startActivity(intent)
                    } else {
                        // The custom tab shows the page title. It is pinned to the package
                        // returned by getAppPackageName, so only that app handles the tab.
                        val customTabsIntent = CustomTabsIntent.Builder().setShowTitle(true).build()
                        customTabsIntent.intent.setPackage(ZohoOneSearchSDK.getAppPackageName())
                        customTabsIntent.launchUrl(
                                context, Uri.parse(card.cardConfigJSONArray.getJSONObject(
                                0
                        ).getString("value"))
                        )
                    }
                }
            }

            holder.heading.text = card.cardName
            holder.heading.applyBoldCustomFont(context)
            // Rows are recycled, so every field is set to visible or gone on each bind. Otherwise
            // a hidden view from an earlier card would stay hidden.
            if (DataUtil.isValid(card.description)) {
                holder.description.visibility = View.VISIBLE
                holder.description.text = card.description
            } else holder.description.visibility = View.GONE
            if (card.time.isNotEmpty()) {
                holder.date.visibility = View.VISIBLE
                holder.date.text = card.time
            } else holder.date.visibility = View.GONE
            holder.serviceImage.visibility = View.VISIBLE

            // Listed services use their own icon. Other cards fall back to the widget icon, the
            // insight icon tinted with the insight colour, or a generic not-supported icon,
            // checked in that order.
            if (ZohoOneSearchSDK.getAppSupportedServiceList().contains(card.serviceName)) {
                holder.serviceImage.setImageResource(ZOSServiceUtil.getIconResID(card.serviceName))
            } else {
                if (card.subCardType == CardsConstants.WIDGET_CARD_TYPE) {
                    holder.serviceImage.setImageResource(R.drawable.searchsdk_cards_embed_url)
                } else if (card.cardType == CardsConstants.INSIGHT_CARD_TYPE) {
                    holder.serviceImage.setImageResource(R.drawable.searchsdk_cards_insights)
                    holder.serviceImage.setColorFilter(CardsAndDashboardsDataRepository.getInsightCardBGColorResID(card.insightCardType));
                } else {
                    holder.serviceImage.setImageResource(R.drawable.searchsdk_dashboards_cards_notsupported_apps)
                }
            }

            // mutate() gives this row its own copy of the drawable state. Without it, the colour
            // and radius set below would change every view that uses the same resource.
            val shape = ContextCompat.getDrawable(
                    context, R.drawable.searchsdk_dashboard_title_background
            )?.mutate()
            // The background colour is chosen in the same order as the click routing: widget blue,
            // then the insight colour for insight cards, then the service's own imageBgColor. Each
            // branch rounds the corners to 30.
            if (card.subCardType == CardsConstants.WIDGET_CARD_TYPE) {
                if (shape is GradientDrawable) {
                    shape.cornerRadius = 30f
                    shape.setColor(context.resources.getColor(R.color.searchsdk_blue_bg_color))
                }
            } else if (card.cardType == CardsConstants.INSIGHT_CARD_TYPE) {
                if (shape is GradientDrawable) {
                    shape.cornerRadius = 30f
                    shape.setColor(context.resources.getColor(CardsAndDashboardsDataRepository.getInsightCardBGColorResID(card.insightCardType)))
                }
            } else {
                if (shape is GradientDrawable) {
                    val serviceObject = ZOSServiceUtil.getServiceObject(card.serviceName)
                    shape.cornerRadius = 30f
                    shape.setColor(context.resources.getColor(serviceObject.imageBgColor))
                }
            }
            holder.serviceImage.background = shape
            holder.serviceImage.colorFilter = null
        }
    }

    override fun onCreateViewHolder(parent : ViewGroup, viewType : Int) : RecyclerView.ViewHolder {
        return CardItemHolder(
                LayoutInflater.from(
                        context
                ).inflate(
                        R.layout.searchsdk_card_item, parent, false
                )
        )
    }

    companion object {
        const val TYPE_CARD : Int = 0
        const val TYPE_HEADING : Int = 1
    }

    /**
     * Looks up the row's views once per inflated layout, so binding a recycled row does not search
     * the view tree again.
     */
    internal inner class CardItemHolder(itemView : View) : RecyclerView.ViewHolder(itemView) {
        var cardView : CardView = itemView.findViewById(R.id.card_view)
        var heading : ZOSTextView = itemView.findViewById(R.id.heading)
        var date : ZOSTextView = itemView.findViewById(R.id.date)
        var serviceImage : ZOSImageView = itemView.findViewById(R.id.service_image)
        var description : ZOSTextView = itemView.findViewById(R.id.subtitle)
    }
}
