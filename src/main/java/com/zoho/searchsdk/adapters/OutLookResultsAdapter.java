/*
 * Binds Outlook mail results into ResultsHolder rows: the subject with a fallback string resource
 * and the query highlight, sender, time, folder and attachment icon. It also picks an icon, tint
 * and title font by read state. Each view is set both ways because holders are reused. A click
 * listener marks the icon read, and the row then goes to openResult with its position.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.OutLookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class OutLookResultsAdapter extends AbstractResultsAdapter {

    private int selectedPosition=0;

    public OutLookResultsAdapter(Context context, String serviceName, List<ResultViewModel> resultItems, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListener) {
        super(context, serviceName, resultItems, metaDataObject,longClickListener);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ResultsHolder rows are bound. The cast assumes that the item at such a position is
        // an OutLookResultViewModel; otherwise it throws ClassCastException.
        if (holder instanceof ResultsHolder) {
            ResultsHolder outLookResultViewHolder = (ResultsHolder) holder;
            OutLookResultViewModel outViewModel = (OutLookResultViewModel) getItem(position);
            outLookResultViewHolder.firstRowTitle.setText(outViewModel.getSubject(),R.string.searchsdk_search_results_mail_no_subject);
            if (outViewModel.hasAttachments()) {
                outLookResultViewHolder.attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                outLookResultViewHolder.attachmentIcon.setVisibility(View.GONE);

            }
            outLookResultViewHolder.secondRowTitle.setText(outViewModel.getSender_name());
            outLookResultViewHolder.secondRowSubTitle.setText(outViewModel.getTime());
            outLookResultViewHolder.firstRowSubTitle.setText(outViewModel.getFolder_name());
            // Unread rows use the unread icon tinted with the app color resource from ColorUtil
            // and a bold title. Read rows use the read icon, a fixed tint parsed from a hex string
            // and the regular font.
            if (outViewModel.isMailUnread()) {
                outLookResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_unread);
                outLookResultViewHolder.image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
                outLookResultViewHolder.firstRowTitle.applyBoldCustomFont(context);

            } else {

                outLookResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_read);
                outLookResultViewHolder.image.setColorFilter(Color.parseColor("#ADADAD"));
                outLookResultViewHolder.firstRowTitle.applyRegularCustomFont(context);

            }

            Highlighter.highlightSearchResults(outViewModel.getSubject(), getQuery(), outLookResultViewHolder.firstRowTitle);
            // A tap only swaps the icon to the read drawable; the title font stays bold until the
            // next bind. The listener is set before the same view is passed to openResult.
            outLookResultViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    outLookResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_read);
                }
            });
            openResult(position,outLookResultViewHolder.view);
        }


    }

}
