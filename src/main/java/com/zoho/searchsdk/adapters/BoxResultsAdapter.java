/*
 * Binds results whose view model is BoxResultViewModel into the shared result card. The card shows
 * the title with the query highlighted, the file owner and last-modified time in the second row,
 * and an icon for the file type. The item is held as its FileTypeResultViewModel supertype, so
 * only that type's getters are used here.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.BoxResultViewModel;
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class BoxResultsAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    public BoxResultsAdapter(Context context, String queryString, List<ResultViewModel> resultsList, MetaDataObject metaData, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context, queryString, resultsList, metaData, longClickListenerForQuickActionsInterface);
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            // The cast to BoxResultViewModel means any other entry type in the list throws
            // ClassCastException here.
            FileTypeResultViewModel resultViewModel = (BoxResultViewModel) getItem(position);
            resultsHolder.firstRowTitle.setText(resultViewModel.getTitle());
            resultsHolder.secondRowTitle.setText(resultViewModel.getFileOwner());
            resultsHolder.secondRowSubTitle.setText(resultViewModel.getLastModifiedTime());
            Highlighter.highlightSearchResults(resultViewModel.getTitle(), getQuery(), resultsHolder.firstRowTitle);
            // The icon is looked up from the file type the view model reports for icons, through
            // the static helper on FileTypeResultViewModel.
            int imageResID = FileTypeResultViewModel.getImageDrawable(resultViewModel.getFileTypeForIcon());
            // -1 means the file type has no known icon, and no image is set here in that case.
            // Otherwise the tint is cleared so the drawable keeps its colors.
            if (imageResID != -1) {
                resultsHolder.image.setColorFilter(null);
                resultsHolder.image.setImageResource(imageResID);
            }

            openResult(position, resultsHolder.view);

        }
    }
}
