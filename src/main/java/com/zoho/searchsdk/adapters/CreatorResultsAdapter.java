/*
 * Binds Creator app search results into ResultsHolder rows. The app name is the title, owner and
 * time fill the second row, and a colored text avatar replaces the image. The query is highlighted
 * in the app name before openResult sets up tap handling.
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
import com.zoho.searchsdk.viewmodel.search.CreatorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class CreatorResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public CreatorResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            // Each item is cast to CreatorResultViewModel, so the list must hold only that type.
            CreatorResultViewModel item = (CreatorResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(item.getAppName());
            resultsHolder.secondRowTitle.setText(item.getOwnerName());
            resultsHolder.secondRowSubTitle.setText(item.getTime());

            // Category 4 gets a trailing drawable on the title. Any other category clears compound
            // drawables on both the title and owner rows.
            if (item.getCategory() == 4) {
                resultsHolder.firstRowTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.searchsdk_creator_customapp, 0);
            } else {
                resultsHolder.secondRowTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                resultsHolder.firstRowTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }

            // The image view is always hidden in favor of the text avatar. Its color comes from
            // ZOSUtil.getRandomColor with the position, and its text from ZOSUtil.getImageText
            // with the app name.
            resultsHolder.image.setVisibility(View.GONE);
            resultsHolder.textImage.setVisibility(View.VISIBLE);
            resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
            resultsHolder.textImage.setText(ZOSUtil.getImageText(item.getAppName()));
            Highlighter.highlightSearchResults(item.getAppName(), getQuery(), resultsHolder.firstRowTitle);

            openResult(position, resultsHolder.view);
        }
    }

}
