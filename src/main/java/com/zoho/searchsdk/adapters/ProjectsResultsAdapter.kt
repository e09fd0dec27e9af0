/*
 * Binds project search results into three-row list items, using its own layout for item view types
 * and leaving every other view type to AbstractResultsAdapter. For each position onBindViewHolder
 * reads a ProjectsResultViewModel. The first row is the title, highlighted with the query. The
 * second row holds an owner count or milestone icon, the status and a status dot. The third row
 * holds the project name, the module name, and either a category or a due date. The module ID
 * drives most branches and picks the leading icon. Branches set visibility both ways because
 * holders are recycled, and a view hidden for one item must reappear for the next.
 */
package com.zoho.searchsdk.adapters

import androidx.core.content.ContextCompat
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zoho.search.android.client.model.search.metadata.MetaDataObject
import com.zoho.searchsdk.R
import com.zoho.searchsdk.constants.ProjectModuleConstants
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment
import com.zoho.searchsdk.util.DataUtil
import com.zoho.searchsdk.util.DateUtils
import com.zoho.searchsdk.util.Highlighter
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel
import com.zoho.searchsdk.viewmodel.search.ResultViewModel

class ProjectsResultsAdapter(
    context: Context?, serviceName: String?,
    resultList: List<ResultViewModel>?, metaDataObject: MetaDataObject?, longClickListenerForQuickActionsInterface: BaseSearchResultFragment.LongClickListenerForQuickActionsInterface
) : AbstractResultsAdapter(context, serviceName, resultList, metaDataObject, longClickListenerForQuickActionsInterface) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only item rows get the project layout; any other view type is built by the base adapter.
        if (viewType == view_type_item) {
            val v =
                LayoutInflater.from(context).inflate(R.layout.searchsdk_project_adapter, parent, false)
            return ResultsHolder(v)
        }
        return super.onCreateViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        var drawable: Drawable?
        if (holder is ResultsHolder) {
            // The cast expects every item row to hold a ProjectsResultViewModel; any other model
            // throws ClassCastException.
            val viewObject = getItem(position) as ProjectsResultViewModel
            holder.firstRowTitle.setText(viewObject.getProjectTitle())
            holder.secondRowTitle.setText(viewObject.getSubTitle())
            // Module ID 4 shows the milestone icon in place of an owner count. A null ID falls to
            // the else branch.
            if (viewObject.getModuleID() != null && viewObject.getModuleID() == 4) {
                holder.secondRowDrawable.setVisibility(View.VISIBLE)
                holder.secondRowDrawable.setImageResource(R.drawable.searchsdk_milestones)
                holder.secondRowCount.setVisibility(View.GONE)
            } else {
                holder.secondRowDrawable.setVisibility(View.GONE)
                // The count shows owners beyond the first: an owner count of 3 yields "+2", and a
                // count of 0 or 1 hides it.
                if (viewObject.getOwnerCount() > 1) {
                    holder.secondRowCount.setVisibility(View.VISIBLE)
                    holder.secondRowCount.setText("+" + (viewObject.getOwnerCount() - 1))
                } else {
                    holder.secondRowCount.setVisibility(View.GONE)
                }
            }
            // The status shows for every module except 4. For 4 it is set to an empty string so a
            // recycled row shows no earlier status.
            if (viewObject.getModuleID() == null || viewObject.getModuleID() != 4) {
                holder.secondRowSubTitle.setText(viewObject.getStatus())
            } else {
                holder.secondRowSubTitle.setText("")
            }
            // The status dot is tinted with the parsed code, so "#FF0000" gives a red dot.
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
            if (DataUtil.isValid(viewObject.getStatusColorCode())) {
                drawable = ContextCompat.getDrawable(context, R.drawable.searchsdk_project_status)
                holder.secondRowProjectStatus.setImageDrawable(drawable)
                holder.secondRowProjectStatus.setColorFilter(Color.parseColor(viewObject.getStatusColorCode()))
                holder.secondRowProjectStatus.setVisibility(View.VISIBLE)
            } else {
                holder.secondRowProjectStatus.setVisibility(View.GONE)
            }
            holder.thirdRowLayout.setVisibility(View.VISIBLE)

            holder.thirdRowSubTitle.setText(R.string.searchsdk_website_results_service_name_prefix)
            holder.thirdRowSubTitle3.setText(viewObject.getProjectName())
            holder.thirdRowResultType.setText(viewObject.getModuleName())

            // Module ID 7 shows its category with the forum category icon. Every other module
            // shows the due date formatted by DateUtils with the time icon. Both branches hide the
            // title and the icon when the value is missing.
            if (viewObject.getModuleID() != null && viewObject.getModuleID() == 7) {
                if (DataUtil.isValid(viewObject.getCategory())) {
                    holder.thirdRowTitle.setVisibility(View.VISIBLE)
                    holder.thirdRowTitle.setText(viewObject.getCategory())
                    holder.thirdRowDrawable.setVisibility(View.VISIBLE)
                    holder.thirdRowDrawable.setImageResource(R.drawable.searchsdk_forum_category)
                } else {
                    holder.thirdRowDrawable.setVisibility(View.GONE)
                    holder.thirdRowTitle.setVisibility(View.GONE)
                }
            } else {
                if (DataUtil.isValid(viewObject.getDueDate())) {
                    holder.thirdRowTitle.setVisibility(View.VISIBLE)
                    holder.thirdRowTitle.setText(DateUtils.getDdMmYyyyFormatForProjects(viewObject.getDueDate()))
                    holder.thirdRowDrawable.setImageResource(R.drawable.searchsdk_time)
                    holder.thirdRowDrawable.setVisibility(View.VISIBLE)
                } else {
                    holder.thirdRowDrawable.setVisibility(View.GONE)
                    holder.thirdRowTitle.setVisibility(View.GONE)
                }
            }
            // The leading icon follows the module's ProjectModuleConstants ID. A null ID, or one
            // that matches none of them, falls back to the bugs icon.
            val collaborationImage: Int
            if (viewObject.getModuleID() == ProjectModuleConstants.BUGS.id) {
                collaborationImage = R.drawable.searchsdk_bugs
            } else if (viewObject.getModuleID() == ProjectModuleConstants.MILESTONES.id) {
                collaborationImage = R.drawable.searchsdk_milestone
            } else if (viewObject.getModuleID() == ProjectModuleConstants.TASKS.id) {
                collaborationImage = R.drawable.searchsdk_tasks
            } else if (viewObject.getModuleID() == ProjectModuleConstants.TASK_LIST.id) {
                collaborationImage = R.drawable.searchsdk_tasklist
            } else if (viewObject.getModuleID() == ProjectModuleConstants.FORUMS.id) {
                collaborationImage = R.drawable.searchsdk_forum
            } else if (viewObject.getModuleID() == ProjectModuleConstants.EVENTS.id) {
                collaborationImage = R.drawable.searchsdk_crm_events
            } else {
                collaborationImage = R.drawable.searchsdk_bugs
            }
            holder.image.setImageResource(collaborationImage)


            // The position and row view go to the base adapter's openResult. Highlighting then
            // runs over the title text already set above.
            openResult(position, holder.view)
            Highlighter.highlightSearchResults(viewObject.getProjectTitle().toString(), query, holder.firstRowTitle)
        }
    }
}
