/*
 * Binds wiki search results into ResultsHolder rows, showing the page name, the author display
 * name and the time, with the first-row subtitle hidden. Results of type "1" get a document icon
 * picked from the page's file extension. All other results get the wiki icon tinted with the app
 * color. The page name is highlighted against the query, and the row is passed to openResult.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;

import java.util.List;

public class WikisResultAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    public WikisResultAdapter(Context context, String query, List<ResultViewModel> searchResults, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context,query,searchResults,metaDataObject,longClickListenerForQuickActionsInterface);
    }
    
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            final ResultsHolder resultHolder = (ResultsHolder) holder;
            // Every item in the list must be a WikiResultViewModel, otherwise this cast throws
            // ClassCastException.
            WikiResultViewModel wikiResultViewModel = (WikiResultViewModel) getItem(position);
            resultHolder.firstRowTitle.checkAndSetText(wikiResultViewModel.getPage());
            resultHolder.secondRowTitle.setText(wikiResultViewModel.getAuthorDisplayName());
            resultHolder.secondRowSubTitle.setText(wikiResultViewModel.getTime());
            resultHolder.firstRowSubTitle.setVisibility(View.GONE);
            if (wikiResultViewModel.getType().equals("1")) {
                String page = wikiResultViewModel.getPage();
                // Clears any tint left by a recycled row that showed the wiki icon, since only
                // that icon is tinted.
                resultHolder.image.clearColorFilter();
                // Only all-lowercase and all-uppercase extensions match, so "a.pdf" and "b.JPG"
                // get icons but "c.Pdf" falls through to the unknown icon.
                if (page.endsWith(".pdf") || page.endsWith(".PDF")) {
                    resultHolder.image.setImageResource(R.drawable.searchsdk_docs_pdf);
                } else if (page.endsWith(".png") || page.endsWith(".PNG") || page.endsWith(".jpg") || page.endsWith(".JPG") || page.endsWith(".jpeg") || page.endsWith(".JPEG")) {
                    resultHolder.image.setImageResource(R.drawable.searchsdk_docs_image);
                } else {
                    resultHolder.image.setImageResource(R.drawable.searchsdk_docs_unknown);
                }
            }  else {
                resultHolder.image.setImageResource(R.drawable.searchsdk_wiki);
                // The tint is applied on every bind of this branch, so the wiki icon is tinted
                // again after the holder cleared it for a document icon.
                resultHolder.image.setColorFilter(context.getResources().getColor(ColorUtil.getAppColor()));
            }
            Highlighter.highlightSearchResults(wikiResultViewModel.getPage(), getQuery(), resultHolder.firstRowTitle);
            openResult(position, resultHolder.view);
        }
    }
}
