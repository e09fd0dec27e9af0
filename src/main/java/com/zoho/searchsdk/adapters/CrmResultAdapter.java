/*
 * Shows one CRM or Bigin search result in a shared results row: the record's title with the query
 * highlighted, its subtitle, and the module's display name. The module's icon is looked up from
 * its lowercased name, and the row shows either that icon or a text badge of initials, never both.
 * Click handling comes from the base adapter's openResult, which is called at the end of each
 * bind.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.CrmResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

/**
 * Binds CRM (and Bigin) records: title, subtitle and module name, with the module's icon or the
 * module name's initials.
 */
public class CrmResultAdapter extends AbstractResultsAdapter {

    /**
     * Every argument goes straight to AbstractResultsAdapter, which holds the query and the result
     * list that getItem and getQuery read from.
     */
    public CrmResultAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    /** The icon of a CRM module (its lowercased name), or -1 when the module has none. */
    public static int moduleImageDrawable(String moduleName) {
        // Only "events" has an icon here, so every other module, and any name that is not already
        // lowercase, gets -1.
        if ("events".equals(moduleName)) {
            return R.drawable.searchsdk_crm_events;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Holders of any other class are left untouched, so this adapter binds only the standard
        // result row.
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            CrmResultViewModel item = (CrmResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(item.getTitle());
            resultsHolder.secondRowTitle.setText(item.getSub_title());
            resultsHolder.secondRowSubTitle.setText(item.getModuleDisplayName());

            // The name is lowercased before the lookup, so "Events" matches. A null module name
            // skips the lookup and goes straight to the initials badge.
            int imageID = item.getModuleName() != null ? moduleImageDrawable(item.getModuleName().toLowerCase()) : -1;
            // Both views are set visible or gone on every bind because recycled holders keep
            // whichever one the previous record used.
            if (imageID != -1) {
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.textImage.setVisibility(View.GONE);
                resultsHolder.image.setImageResource(imageID);
            } else {
                resultsHolder.image.setVisibility(View.GONE);
                resultsHolder.textImage.setVisibility(View.VISIBLE);
                // The badge colour comes from ZOSUtil.getRandomColor for the row's position. Its
                // initials come from the module display name, or from the record title when the
                // display name is null.
                resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
                resultsHolder.textImage.setText(ZOSUtil.getImageText(item.getModuleDisplayName() != null ? item.getModuleDisplayName() : item.getTitle()));
            }
            // This runs after the title text is set, so the highlighted text replaces the plain
            // text set above.
            Highlighter.highlightSearchResults(item.getTitle(), getQuery(), resultsHolder.firstRowTitle);

            openResult(position, resultsHolder.view);
        }
    }
}
