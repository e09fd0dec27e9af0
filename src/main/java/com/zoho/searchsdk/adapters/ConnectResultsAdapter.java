/*
 * Binds Connect posts into ResultsHolder rows. The title row carries a label for forums or feeds,
 * and the second row shows author and time. An attachment icon is toggled, and the author's photo
 * is loaded as a circle from a URL built from the item's ZUID. The query is highlighted in the
 * title, and openResult sets up tap handling last.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.ConnectResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.viewmodel.search.ConnectResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class ConnectResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public ConnectResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            // Every item is cast to ConnectResultViewModel, so the list must hold only that type.
            ConnectResultViewModel item = (ConnectResultViewModel) getItem(position);
            resultsHolder.firstRowTitle.checkAndSetText(item.getTitle());
            resultsHolder.firstRowSubTitle.setVisibility(View.VISIBLE);

            // Only FORUMS posts get the forums label; every other post type is labeled as feeds.
            if (item.getConnectType() == ConnectResult.PostType.FORUMS) {
                resultsHolder.firstRowSubTitle.setText(R.string.searchsdk_filter_connect_search_in_forums);
            } else {
                resultsHolder.firstRowSubTitle.setText(R.string.searchsdk_filter_connect_search_in_feeds);
            }

            // Both branches set the visibility, so a recycled holder does not keep the attachment
            // icon from an earlier post.
            if (item.getHasAttachment()) {
                resultsHolder.attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                resultsHolder.attachmentIcon.setVisibility(View.GONE);
            }

            resultsHolder.secondRowSubTitle.setText(item.getTime());
            resultsHolder.secondRowTitle.setText(item.getAuthor());


            // The ZUID is turned into a string with String.valueOf before building the contacts
            // image URL, which Glide loads as a circular image.
            String url = URLGenerators.getContactsImageURL(String.valueOf(item.getZuid()));
            GlideImageLoader.loadCircularImage(url, resultsHolder.image, context);
            Highlighter.highlightSearchResults(item.getTitle(), getQuery(), resultsHolder.firstRowTitle);
            openResult(position, resultsHolder.view);
        }
    }
}
