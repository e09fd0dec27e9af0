/*
 * Binds campaign search results into the shared ResultsHolder rows of AbstractResultsAdapter.
 * Title, subtitle and time fill three text views, the module ID picks an icon, the query is
 * highlighted in the title, and openResult sets up the row's tap handling. A holder that is not a
 * ResultsHolder, or a position whose item is null, is left untouched.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.CampaignsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class CampaignResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public CampaignResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Items are cast to CampaignsResultViewModel, so the list given to the constructor must
        // hold only that type or the cast throws.
        if (holder instanceof ResultsHolder && getItem(position) != null) {
            CampaignsResultViewModel item = (CampaignsResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            resultsHolder.firstRowTitle.checkAndSetText(item.getTitle());
            resultsHolder.secondRowTitle.setText(item.getSubtitle());
            resultsHolder.secondRowSubTitle.setText(item.getTime());
            // Each of the three known module IDs sets its own drawable. Any other ID leaves the
            // image as the layout or an earlier bind of this recycled holder set it.
            switch (item.getModuleID()) {
                case "1" -> {
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_campaigns_campaignicon);
                }
                case "2" -> {
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_campaigns_contacts);
                }
                case "3" -> {
                    resultsHolder.image.setImageResource(R.drawable.searchsdk_campaigns_list);
                }
                default -> {
                }
            }
            Highlighter.highlightSearchResults(item.getTitle(), getQuery(), resultsHolder.firstRowTitle);

            // openResult gets the bind-time position, so tap handling is set up again each time a
            // recycled holder is bound.
            openResult(position, resultsHolder.view);
        }
    }

}
