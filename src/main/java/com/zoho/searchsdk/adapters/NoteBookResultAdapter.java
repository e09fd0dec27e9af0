/*
 * Binds notebook-app results into the shared ResultsHolder rows, choosing one of two layouts by
 * the module id string of each NoteBookResultViewModel. Notebook rows show the creator and
 * modified time on the second row, with either a circular cover image or a locked placeholder.
 * Note rows show a type label, the modified time and the parent notebook name, plus either a text
 * badge with a description preview or a locked placeholder. For any other module id, only the
 * title, the openResult hookup and the query highlight are applied. Both branches switch views on
 * and off explicitly because RecyclerView reuses holders across both kinds.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class NoteBookResultAdapter extends AbstractResultsAdapter {

    private int selectedPosition=0;
    public NoteBookResultAdapter(Context context, String serviceName, List<ResultViewModel> resultItems, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListener) {
        super(context, serviceName, resultItems, metaDataObject,longClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {

            ResultsHolder notebookResultUtils = (ResultsHolder) holder;
            NoteBookResultViewModel notebookresultViewModel = (NoteBookResultViewModel) getItem(position);
            notebookResultUtils.firstRowTitle.setText(notebookresultViewModel.getTitle());
            // module "1" is a notebook, module "2" is a note
            if(notebookresultViewModel.getNotebookModuleId().equals("1"))
            {
                // Notebook rows hide the first-row subtitle and the text badge and use the image
                // view instead. The creator name is limited to one line, and the unlocked note
                // branch sets two lines, so each branch sets its own limit on a reused holder.
                notebookResultUtils.firstRowSubTitle.setVisibility(View.GONE);
                notebookResultUtils.textImage.setVisibility(View.GONE);
                notebookResultUtils.image.setVisibility(View.VISIBLE);
                notebookResultUtils.secondRowTitle.setVisibility(View.VISIBLE);
                notebookResultUtils.secondRowTitle.setText(notebookresultViewModel.getCreatorName());
                notebookResultUtils.secondRowTitle.setMaxLines(1);
                notebookResultUtils.secondRowSubTitle.setVisibility(View.VISIBLE);
                notebookResultUtils.secondRowSubTitle.setText(notebookresultViewModel.getModifiedTime());
                notebookResultUtils.thirdRowLayout.setVisibility(View.GONE);
                if(!notebookresultViewModel.isLocked()
                )
                {

                    // Unlocked notebooks load their cover URL as a circular image into the image
                    // view through GlideImageLoader.
                    GlideImageLoader.loadCircularImage(notebookresultViewModel.getCoverImageURL(), notebookResultUtils.image, context);

                }
                else {
                    // The GradientDrawable cast below relies on this drawable resource inflating
                    // to a GradientDrawable, or it throws ClassCastException. The fill behind the
                    // lock icon is then set to white.
                    notebookResultUtils.image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                    notebookResultUtils.image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
                    ((GradientDrawable)notebookResultUtils.image.getBackground()).setColor(Color.WHITE);


                }

            }
            else if(
                    notebookresultViewModel.getNotebookModuleId().equals("2")) {
                // Note rows move the modified time to the third row and hide the second-row
                // subtitle that the notebook branch uses.
                notebookResultUtils.secondRowSubTitle.setVisibility(View.GONE);
                notebookResultUtils.thirdRowLayout.setVisibility(View.VISIBLE);
                notebookResultUtils.thirdRowResultType.setText(notebookresultViewModel.getModifiedTime());
                // getType returns a string resource id, with 0 meaning no label. context.getString
                // resolves the id and throws Resources.NotFoundException for a nonzero id that is
                // not a string resource.
                if(notebookresultViewModel.getType()!=0) {
                    notebookResultUtils.firstRowSubTitle.setVisibility(View.VISIBLE);
                    notebookResultUtils.firstRowSubTitle.setText(context.getString(notebookresultViewModel.getType()));
                }
                else {
                    notebookResultUtils.firstRowSubTitle.setVisibility(View.GONE);

                }
                // A non-empty notebook name is shown as the searchsdk_callout_connect_posted_in
                // label followed by the name. The name must not be null, since isEmpty is called
                // on it directly.
                if(!notebookresultViewModel.geNoteBookName().isEmpty()) {
                    notebookResultUtils.thirdRowTitle.setVisibility(View.VISIBLE);
                    notebookResultUtils.thirdRowSubTitle.setVisibility(View.VISIBLE);
                    notebookResultUtils.thirdRowTitle.setText(R.string.searchsdk_callout_connect_posted_in);
                    notebookResultUtils.thirdRowTitle.setTextColor(ZohoOneSearchSDK.getApplicationContext().getResources().getColor(R.color.searchsdk_text_light_color));
                    notebookResultUtils.thirdRowSubTitle.setText(notebookresultViewModel.geNoteBookName());
                }
                else {
                    notebookResultUtils.thirdRowTitle.setVisibility(View.GONE);
                    notebookResultUtils.thirdRowSubTitle.setVisibility(View.GONE);
                }
                if(!notebookresultViewModel.isLocked()
                )
                {
                    // The badge background must be set here, before the GradientDrawable cast
                    // further down recolors it with the note's color string. Color.parseColor
                    // throws IllegalArgumentException if that string is not a valid color.
                    notebookResultUtils.textImage.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                    // Html.fromHtml reduces the description to plain text. trim() only strips
                    // characters up to ' ', so U+00A0 is mapped to a space first. For example,
                    // "&nbsp;&nbsp;" becomes "  ", then "", and the line is hidden.
                    String str = Html.fromHtml(notebookresultViewModel.getDescription()).toString();
                    // replace non-breaking spaces with plain spaces
                    str = str.replace('\u00A0', ' ');
                    if (str.trim().isEmpty())
                        notebookResultUtils.secondRowTitle.setVisibility(View.GONE);
                    else {
                        notebookResultUtils.secondRowTitle.setVisibility(View.VISIBLE);
                        // The trimmed copy is shown, so leading and trailing blanks from the HTML
                        // never reach the row. A note preview gets at most two lines.
                        notebookResultUtils.secondRowTitle.setText(str.trim());
                        notebookResultUtils.secondRowTitle.setMaxLines(2);
                    }
                    notebookResultUtils.image.setVisibility(View.GONE);
                    notebookResultUtils.textImage.setVisibility(View.VISIBLE);
                    notebookResultUtils.textImage.setTextColor(Color.BLACK);
                    // The badge shows text that ZOSUtil.getImageText derives from the title, drawn
                    // in black over the note color.
                    notebookResultUtils.textImage.setText(ZOSUtil.getImageText(notebookresultViewModel.getTitle()));
                    ((GradientDrawable)notebookResultUtils.textImage.getBackground()).setColor(Color.parseColor(notebookresultViewModel.getNotesColor()));
                }
                else
                {
                    // Locked notes show the creator name in place of the description, and the lock
                    // icon on a background tinted with the note color, using the image view rather
                    // than the text badge.
                    notebookResultUtils.secondRowTitle.setVisibility(View.VISIBLE);
                    notebookResultUtils.secondRowTitle.setText(notebookresultViewModel.getCreatorName());
                    notebookResultUtils.textImage.setVisibility(View.GONE);
                    notebookResultUtils.image.setVisibility(View.VISIBLE);
                    notebookResultUtils.image.setBackground(context.getResources().getDrawable(R.drawable.searchsdk_nb_image_bg));
                    ((GradientDrawable)notebookResultUtils.image.getBackground()).setColor(Color.parseColor(notebookresultViewModel.getNotesColor()));
                    notebookResultUtils.image.setImageResource(R.drawable.searchsdk_notebook_locked_note);
                }

            }

            // The row view goes to openResult with its position, and the title highlight is
            // applied last.
            openResult(position,notebookResultUtils.view);

            Highlighter.highlightSearchResults(notebookresultViewModel.getTitle(), getQuery(), notebookResultUtils.firstRowTitle);

        }

    }

}
