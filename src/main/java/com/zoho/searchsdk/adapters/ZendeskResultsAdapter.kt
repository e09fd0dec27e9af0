/*
 * Binds ticket and user search results into the same row layout the projects adapter uses, and
 * hands non-item view types to the base adapter. For each position it reads a
 * ZendeskResultViewModel and first hides the second-row extras. It then shows a colored status
 * line for tickets, an organization line when one exists, and a label and image that depend on the
 * module. User photos load through Glide, circle-cropped with a placeholder, and other cases use
 * fixed drawables. Visibility, pending image loads and the subtitle width are reset on every bind
 * so recycled holders carry nothing over from an earlier row.
 */
package com.zoho.searchsdk.adapters

import android.content.Context
import android.text.Spannable
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.search.android.client.model.search.results.ZendeskResult
import com.zoho.searchsdk.R
import com.zoho.searchsdk.ZohoOneSearchSDK
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment
import com.zoho.searchsdk.util.Highlighter
import com.zoho.searchsdk.util.UnitUtils
import com.zoho.searchsdk.viewmodel.search.ResultViewModel
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel

class ZendeskResultsAdapter(
    context: Context, serviceName: String,
    resultList: List<ResultViewModel>?, metaDataObject: MetaDataObject?, longClickListenerForQuickActionsInterface: BaseSearchResultFragment.LongClickListenerForQuickActionsInterface
) : AbstractResultsAdapter(context, serviceName, resultList, metaDataObject, longClickListenerForQuickActionsInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Item rows reuse the project row layout, so the ResultsHolder fields line up with those
        // in ProjectsResultsAdapter.
        if (viewType == view_type_item) {
            val v = LayoutInflater.from(context)
                .inflate(R.layout.searchsdk_project_adapter, parent, false)
            return ResultsHolder(v)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ResultsHolder) {
            val holder: ResultsHolder = viewHolder
            val result = getItem(position) as ZendeskResultViewModel
            holder.firstRowTitle.setText(result.getZendeskTitle())
            holder.thirdRowResultType.setText(result.getUpdatedTime())
            // A null or empty subtitle hides the second-row title so that it takes no space.
            if (result.getSubTitle() == null || result.getSubTitle()!!.length == 0) {
                holder.secondRowTitle.visibility = View.GONE
            } else {
                holder.secondRowTitle.visibility = View.VISIBLE
                holder.secondRowTitle.setText(result.getSubTitle())
            }
            // All four second-row extras start hidden; only the ticket branch below brings the
            // subtitle back.
            holder.secondRowProjectStatus.visibility = View.GONE
            holder.secondRowSubTitle.visibility = View.GONE
            holder.secondRowCount.visibility = View.GONE
            holder.secondRowDrawable.visibility = View.GONE
            if (result.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
                val customStatus = result.getCustomStatus()
                if (customStatus != null) {
                    holder.secondRowSubTitle.visibility = View.VISIBLE
                    val title = context.getString(R.string.searchsdk_zendesk_callout_status) + " " + customStatus
                    var spannable = Spannable.Factory.getInstance().newSpannable(title)
                    // The color span covers the space and the status. For example, the prefix
                    // "Status:" and the status "Open" make the 12-character title "Status: Open".
                    // The start index is 12 - 4 - 1 = 7 and the end index is 12.
                    spannable.setSpan(
                        ForegroundColorSpan(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_text_dark_color)),
                        title.length - customStatus.length - 1,
                        title.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    holder.secondRowSubTitle.setText(spannable)
                }
            } else {
                holder.secondRowSubTitle.visibility = View.GONE
            }
            holder.thirdRowLayout.visibility = View.VISIBLE
            // The organization label and name are hidden together when the name is missing. Their
            // text is still set below, so only visibility depends on this check.
            if (result.getOrganizationName() == null || result.getOrganizationName()!!.length == 0) {
                holder.thirdRowTitle.visibility = View.GONE
                holder.thirdRowSubTitle.visibility = View.GONE
            } else {
                holder.thirdRowTitle.visibility = View.VISIBLE
                holder.thirdRowSubTitle.visibility = View.VISIBLE
            }
            holder.thirdRowTitle.setText(R.string.searchsdk_website_results_service_name_prefix)
            holder.thirdRowSubTitle.setTextColor(context.getResources().getColor(R.color.searchsdk_text_dark_color))
            holder.thirdRowSubTitle.setText(result.getOrganizationName())
            // The width is changed on the view's existing layout params object, starting at
            // WRAP_CONTENT. Only user results widen it to MATCH_PARENT.
            val layoutParams = holder.secondRowTitle.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            // Clearing any pending Glide request on the recycled image stops an earlier user photo
            // from replacing the icon set below.
            Glide.with(context).clear(holder.image)
            if (result.getModule() == ZendeskResult.ZendeskModuleType.TICKET) {
                holder.firstRowSubTitle.setText(context.getString(R.string.searchsdk_result_zendesk_tickets))
                holder.image.setImageResource(R.drawable.searchsdk_zendesk_ticket)
                holder.image.setPadding(24, 24, 24, 24)
            } else if (result.getModule() == ZendeskResult.ZendeskModuleType.USER) {
                holder.firstRowSubTitle.setText(context.getString(R.string.searchsdk_result_zendesk_users))
                // A user with no photo URL gets the contacts drawable. Otherwise the photo loads
                // with the user image drawable as both placeholder and error fallback.
                if (result.getPhoto() == null || result.getPhoto()!!.length == 0) {
                    holder.image.setImageResource(R.drawable.searchsdk_desk_contacts)
                    holder.image.setPadding(24, 24, 24, 24)
                } else {
                    var requestOptions: RequestOptions = RequestOptions()
                        .override(Int.MIN_VALUE)
                        .dontAnimate()
                    val px: Int = UnitUtils.getInt(1, context).toInt()
                    holder.image.setPadding(px, px, px, px)
                    Glide.with(context)
                        .load(result.getPhoto())
                        .apply(requestOptions)
                        .apply(RequestOptions.circleCropTransform())
                        .apply(RequestOptions().placeholder(R.drawable.searchsdk_user_image).error(R.drawable.searchsdk_user_image))
                        .into(holder.image)
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            }
            // Highlighting matches result.title against the query and marks the first-row view
            // filled above.
            Highlighter.highlightSearchResults(result.title, query, holder.firstRowTitle)
            openResult(position, holder.view)
        }
    }
}
