/*
 * Binds each dashboard in a fixed list to a card row in a RecyclerView and passes card taps to the
 * supplied listener. onCreateViewHolder inflates the card layout and wraps it in CardItemHolder,
 * which looks up its child views once. onBindViewHolder then fills those views from the dashboard
 * at the given position. Every row shows a text badge in place of the service image, colored by a
 * value computed from the row position.
 */
package com.zoho.searchsdk.activities.dashboard

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.zoho.searchsdk.R
import com.zoho.searchsdk.model.DashBoard
import com.zoho.searchsdk.util.ColorUtil
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.FilterUtil
import com.zoho.searchsdk.util.ZOSUtil
import com.zoho.searchsdk.view.ZOSImageView
import com.zoho.searchsdk.view.ZOSTextView

class DashboardsListAdapter(
    private val context: Context,
    private val dashBoardList : List<DashBoard>,
    private val dashboardClickListener: DashboardClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dashBoardList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever returns CardItemHolder, so this check holds for every
        // holder this adapter creates.
        if(holder is CardItemHolder){
            val dashboardBean = dashBoardList[position]
            holder.heading.text = dashboardBean.dashBoardName
            holder.heading.applyBoldCustomFont(context)

            // Rows without a valid description set it to GONE, so a recycled holder does not keep
            // an earlier row's text or space.
            if(DataUtil.isValid(dashboardBean.description)){
                holder.description.text = dashboardBean.description
                holder.description.visibility = View.VISIBLE
            }
            else{
                holder.description.visibility = View.GONE
            }

            // Both visibilities are set on every bind because holders are reused across rows.
            holder.serviceImage.visibility = View.GONE
            holder.textImage.visibility = View.VISIBLE
            // The position-based color tints the badge text directly and its background through a
            // saturated variant, drawn with SRC_ATOP.
            val TextViewColor = ZOSUtil.getRandomColorForDashboards(position)
            holder.textImage.background.setColorFilter(ColorUtil.saturatedColor(TextViewColor),
                PorterDuff.Mode.SRC_ATOP)

            holder.textImage.setTextColor(TextViewColor)
            holder.textImage.text = ZOSUtil.getImageText(FilterUtil.booksModuleDisplayName(dashboardBean.dashBoardName))

            holder.date.text = dashboardBean.modifiedTimems

            // The lambda captures the position at bind time, so a tap reports whichever dashboard
            // sat at that index when the row was bound.
            holder.cardView.setOnClickListener {
                dashboardClickListener.onClick(dashBoardList[position])
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CardItemHolder(LayoutInflater.from(context).inflate(R.layout.searchsdk_card_item, parent, false))
    }

    inner class CardItemHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var heading: ZOSTextView
        var date: ZOSTextView
        var description: ZOSTextView
        var textImage: ZOSTextView
        var cardView: CardView
        var serviceImage: ZOSImageView

        init {
            heading = itemView.findViewById(R.id.heading)
            date = itemView.findViewById(R.id.date)
            description = itemView.findViewById(R.id.subtitle)
            textImage = itemView.findViewById(R.id.text_image)
            cardView = itemView.findViewById(R.id.card_view)
            serviceImage = itemView.findViewById(R.id.service_image)
        }

    }

    interface DashboardClickListener {
        fun onClick(dashBoard: DashBoard)
    }
}
