/*
 * Binds chat search results into ResultsHolder rows. Title, subtitle and time fill the text rows,
 * and the icon comes from one of three sources. A label for the chat type appears beside the
 * title, and the query is highlighted before openResult sets up tap handling. Every image branch
 * sets padding explicitly, because holders are recycled and the branches use different padding.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class ChatResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public ChatResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder && getItem(position) != null) {
            ChatResultViewModel item = (ChatResultViewModel) getItem(position);
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            resultsHolder.firstRowTitle.checkAndSetText(item.getTitle());
            resultsHolder.secondRowTitle.setText(item.getSubTitle());
            resultsHolder.secondRowSubTitle.setText(item.getTime());

            // Icon source in priority order: a resource ID from the view model, where -1 means
            // none; then a contact photo URL built from getImageZuid; then the default chat
            // drawable.
            int imageResource = item.getImageResource();
            if (imageResource != -1) {
                // The padding integer resource is passed through UnitUtils.getInt with the
                // context, and the result is applied to all four sides.
                int padding = UnitUtils.getInt(context.getResources().getInteger(R.integer.searchsdk_icon_padding), context);
                resultsHolder.image.setPadding(padding, padding, padding, padding);
                resultsHolder.image.setImageResource(imageResource);
            } else if (item.getImageZuid() != null) {
                // Padding is cleared so a photo loaded by Glide into a holder last bound with an
                // inset icon does not keep that inset.
                resultsHolder.image.setPadding(0, 0, 0, 0);
                String imageURL = URLGenerators.getContactsImageURL(item.getImageZuid());
                GlideImageLoader.loadCircularImage(imageURL, resultsHolder.image, context);
            } else {
                resultsHolder.image.setImageResource(R.drawable.searchsdk_cliq_chat);
                int padding = UnitUtils.getInt(context.getResources().getInteger(R.integer.searchsdk_icon_padding), context);
                resultsHolder.image.setPadding(padding, padding, padding, padding);
            }

            // The chat type is appended to a fixed key prefix. For example, type 2 looks up
            // searchsdk_filter_cliq_module_2 through ZOSUtil.getStringUsingKey.
            int typeOfChat = item.getChatType();
            String labelText = ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + typeOfChat);
            resultsHolder.firstRowSubTitle.setText(labelText);
            // Set visible on every bind, so the label shows whatever visibility the layout or an
            // earlier bind left.
            resultsHolder.firstRowSubTitle.setVisibility(View.VISIBLE);
            Highlighter.highlightSearchResults(item.getTitle(), getQuery(), resultsHolder.firstRowTitle);

            openResult(position, resultsHolder.view);
        }
    }
}
