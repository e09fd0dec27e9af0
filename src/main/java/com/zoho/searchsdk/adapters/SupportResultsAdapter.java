/*
 * Binds desk search results into the shared ResultsHolder rows of AbstractResultsAdapter. Each row
 * shows the title, the first subtitle and the modified time. The module id picks the icon and
 * decides whether the modified time stays visible. The title is then highlighted against the
 * current query, and the row is handed to openResult from the base class.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class SupportResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public SupportResultsAdapter(Context context, String query, List<ResultViewModel> searchResults, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context,query,searchResults,metaDataObject,longClickListenerForQuickActionsInterface);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            final ResultsHolder resultHolder = (ResultsHolder) holder;
            // Every item in the list must be a DeskResultViewModel, otherwise this cast throws
            // ClassCastException.
            DeskResultViewModel deskResultViewModel = (DeskResultViewModel) getItem(position);
            resultHolder.firstRowTitle.checkAndSetText(deskResultViewModel.getTitle());
            resultHolder.secondRowTitle.setText(deskResultViewModel.getSubtitle1());
            resultHolder.secondRowSubTitle.setText(deskResultViewModel.getModified_time());
            // Ids "1" and "2" keep the time visible and "3" and "4" hide it; any other id matches
            // no case and leaves the image and time visibility as this recycled holder last had
            // them.
            switch (deskResultViewModel.getModule_id()) {
                case "1":
                    resultHolder.secondRowSubTitle.setVisibility(View.VISIBLE);
                    resultHolder.image.setImageResource(R.drawable.searchsdk_desk_request);
                    break;
                case "2":
                    resultHolder.secondRowSubTitle.setVisibility(View.VISIBLE);
                    resultHolder.image.setImageResource(R.drawable.searchsdk_desk_knowledge);
                    break;
                case "3":
                    resultHolder.secondRowSubTitle.setVisibility(View.GONE);
                    resultHolder.image.setImageResource(R.drawable.searchsdk_desk_contacts);
                    break;
                case "4":
                    resultHolder.secondRowSubTitle.setVisibility(View.GONE);
                    resultHolder.image.setImageResource(R.drawable.searchsdk_desk_accounts);
                    break;
            }
            // Runs after checkAndSetText so the highlight applies to the title text just set.
            Highlighter.highlightSearchResults(deskResultViewModel.getTitle(), getQuery(), resultHolder.firstRowTitle);
            openResult(position, resultHolder.view);
        }
    }
}
