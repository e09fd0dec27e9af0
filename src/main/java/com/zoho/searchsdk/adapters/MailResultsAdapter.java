/*
 * Binds mail search results into the shared ResultsHolder rows of AbstractResultsAdapter. Each
 * bind casts the item at the position to MailResultViewModel, fills in subject, sender, time and
 * folder, and toggles the attachment and flag icons. It also styles the row by read state. Every
 * optional view is set both ways because RecyclerView reuses holders, so a row cannot keep the
 * previous item's state. The query highlight is applied after the title is styled, and the row
 * view is then passed to openResult together with its position.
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
import com.zoho.searchsdk.util.FilterUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class MailResultsAdapter extends AbstractResultsAdapter {

    private int selectedPosition=0;
    public MailResultsAdapter(Context context, String serviceName, List<ResultViewModel> resultItems, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListener) {
        super(context, serviceName, resultItems, metaDataObject,longClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders that are not ResultsHolder are left as they are. The cast below assumes that the
        // item at a ResultsHolder position is a MailResultViewModel; otherwise it throws
        // ClassCastException.
        if (holder instanceof ResultsHolder) {
            ResultsHolder mailResultViewHolder = (ResultsHolder) holder;
            MailResultViewModel mailResultViewModel = (MailResultViewModel) getItem(position);

            mailResultViewHolder.firstRowTitle.setText(mailResultViewModel.getSubject(), R.string.searchsdk_search_results_mail_no_subject);

            if (mailResultViewModel.hasAttachments()) {
                mailResultViewHolder.attachmentIcon.setVisibility(View.VISIBLE);
            } else {
                mailResultViewHolder.attachmentIcon.setVisibility(View.GONE);

            }

            // A flag id of 0 means no flag. Any other id is mapped by FilterUtil.getMailFlagColor
            // to a color string, and Color.parseColor throws IllegalArgumentException if it cannot
            // parse that string.
            if (mailResultViewModel.getFlagId() != 0) {
                mailResultViewHolder.flag.setVisibility(View.VISIBLE);
                mailResultViewHolder.flag.setColorFilter(Color.parseColor(FilterUtil.getMailFlagColor(mailResultViewModel.getFlagId())));
            } else {
                mailResultViewHolder.flag.setVisibility(View.GONE);

            }

            // Transition names must differ per row for shared-element transitions, so the position
            // is appended; position 3 gives "title_3".
            mailResultViewHolder.firstRowTitle.setTransitionName("title_" + position);

            mailResultViewHolder.secondRowTitle.setText(mailResultViewModel.getSender_name());
            mailResultViewHolder.secondRowSubTitle.setText(mailResultViewModel.getTime());
            mailResultViewHolder.firstRowSubTitle.setText(mailResultViewModel.getFolder_name());
            // Unread mail gets the unread icon tinted with the app color resource from ColorUtil
            // and a bold title. Read mail gets the read icon, a fixed tint parsed from a hex
            // string and the regular title font.
            if (mailResultViewModel.isMailUnread()) {

                mailResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_unread);
                mailResultViewHolder.image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
                mailResultViewHolder.firstRowTitle.applyBoldCustomFont(context);

            } else {

                mailResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_read);
                mailResultViewHolder.image.setColorFilter(Color.parseColor("#ADADAD"));
                mailResultViewHolder.firstRowTitle.applyRegularCustomFont(context);

            }

            Highlighter.highlightSearchResults(mailResultViewModel.getSubject(), getQuery(), mailResultViewHolder.firstRowTitle);
            // A tap swaps only the icon to the read drawable at once; the bold title stays until
            // the row is bound again. This listener is attached before openResult receives the
            // same view.
            mailResultViewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mailResultViewHolder.image.setImageResource(R.drawable.searchsdk_mail_read);
                }
            });

            openResult(position,mailResultViewHolder.view);
        }


    }

}
