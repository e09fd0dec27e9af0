/*
 * Binds OneDrive file results into ResultsHolder rows: the title with the query highlight, the
 * owner, the last-modified time and a file-type icon looked up through FileTypeResultViewModel.
 * After that, the row view and its position go to openResult.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.FileTypeResultViewModel;
import com.zoho.searchsdk.viewmodel.search.OneDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class OneDriveResultsAdapter extends AbstractResultsAdapter {


    public OneDriveResultsAdapter(Context context, String serviceName,
                                  List<ResultViewModel> resultItems, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListener) {
        super(context, serviceName, resultItems, metaDataObject,longClickListener);

    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder ResultHolder = (ResultsHolder) holder;
            OneDriveResultViewModel fileTypeResultViewModel = (OneDriveResultViewModel) getItem(position);
            ResultHolder.firstRowTitle.setText(fileTypeResultViewModel.getTitle());
            ResultHolder.secondRowTitle.setText(fileTypeResultViewModel.getFileOwner());
            // When getTime is null the subtitle is cleared to an empty string, so a reused holder
            // shows no stale time. Otherwise the subtitle shows getLastModifiedTime.
            if (fileTypeResultViewModel.getTime() != null)
                ResultHolder.secondRowSubTitle.setText(fileTypeResultViewModel.getLastModifiedTime());
            else
                ResultHolder.secondRowSubTitle.setText("");
            Highlighter.highlightSearchResults(fileTypeResultViewModel.getTitle(), getQuery(), ResultHolder.firstRowTitle);

            // getImageDrawable returns -1 when it has no drawable for the file type, and the image
            // is then left as it is. Otherwise any tint is removed first so the icon keeps its own
            // colors.
            int drawable_id = FileTypeResultViewModel.getImageDrawable(fileTypeResultViewModel.getFileTypeForIcon());
            if (drawable_id != -1) {
                ResultHolder.image.setColorFilter(null);
                ResultHolder.image.setImageResource(drawable_id);
            }
            openResult(position,ResultHolder.view);


        }
    }

}
