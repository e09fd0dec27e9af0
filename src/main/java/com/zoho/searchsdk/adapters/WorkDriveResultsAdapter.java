/*
 * Binds file search results into ResultsHolder rows, showing the title, the file owner and the
 * last modified time, with the first-row subtitle hidden. The file-type icon comes from
 * FileTypeResultViewModel.getImageDrawable. The row is passed to openResult before the title is
 * highlighted against the query.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class WorkDriveResultsAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    public WorkDriveResultsAdapter(Context context, String query, List<ResultViewModel> searchResults, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context,query,searchResults,metaDataObject,longClickListenerForQuickActionsInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            final ResultsHolder resultHolder = (ResultsHolder) holder;
            // Every item in the list must be a FileTypeResultViewModel, otherwise this cast throws
            // ClassCastException.
            FileTypeResultViewModel fileTypeResultViewModel = (FileTypeResultViewModel) getItem(position);
            resultHolder.firstRowTitle.checkAndSetText(fileTypeResultViewModel.getTitle());
            resultHolder.secondRowTitle.setText(fileTypeResultViewModel.getFileOwner());
            resultHolder.secondRowSubTitle.setText(fileTypeResultViewModel.getLastModifiedTime());
            resultHolder.firstRowSubTitle.setVisibility(View.GONE);
            // A result of -1 means no icon for this file type, and the image and its color filter
            // are then left as the holder last had them.
            int imageResID = FileTypeResultViewModel.getImageDrawable(fileTypeResultViewModel.getFileTypeForIcon());
            if(imageResID != -1) {
                // Clearing the filter first lets the file-type icon show untinted even if an
                // earlier bind tinted this view.
                resultHolder.image.setColorFilter(null);
                resultHolder.image.setImageResource(imageResID);
            }
            openResult(position, resultHolder.view);
            Highlighter.highlightSearchResults(fileTypeResultViewModel.getTitle(), getQuery(), resultHolder.firstRowTitle);
        }
    }
}
