/*
 * Binds website search results into ResultsHolder rows. The title goes in the first row, and an
 * HTML summary goes in the second row when one is present. The third row shows a fixed prefix
 * string beside the result's service name. Instead of an icon, each row shows a text image built
 * from the service name and colored from the row position. The title is highlighted against the
 * query, and the row is passed to openResult.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.Layout;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

import java.util.List;

public class WebsiteResultAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    public WebsiteResultAdapter(Context context, String query, List<ResultViewModel> searchResults, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context,query,searchResults,metaDataObject,longClickListenerForQuickActionsInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            final ResultsHolder resultHolder = (ResultsHolder) holder;
            // Every item in the list must be a WebsiteResultViewModel, otherwise this cast throws
            // ClassCastException.
            WebsiteResultViewModel websiteResultViewModel = (WebsiteResultViewModel) getItem(position);
            resultHolder.firstRowTitle.checkAndSetText(websiteResultViewModel.getTitle());
            String summary = websiteResultViewModel.getSummary();
            if(summary!=null && !summary.isEmpty()) {
                // Html.fromHtml turns the summary markup into styled text rather than showing the
                // tags literally.
                resultHolder.secondRowTitle.setText(Html.fromHtml(summary));
                // Inter-word justification exists only from API 26, so older devices keep the
                // default alignment.
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    resultHolder.secondRowTitle.setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
                }
                resultHolder.secondRowTitle.setMaxLines(2);
                resultHolder.secondRowLayout.setVisibility(View.VISIBLE);
            } else {
                // Hiding the whole second-row layout with GONE removes its space when there is no
                // summary.
                resultHolder.secondRowLayout.setVisibility(View.GONE);
            }
            // Both visibilities are set on every bind because holders are reused and must not keep
            // state from an earlier bind.
            resultHolder.image.setVisibility(View.GONE);
            resultHolder.textImage.setVisibility(View.VISIBLE);
            resultHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
            resultHolder.textImage.setText(ZOSUtil.getImageText(websiteResultViewModel.getResultServiceName()));
            resultHolder.thirdRowLayout.setVisibility(View.VISIBLE);
            resultHolder.thirdRowTitle.setText(R.string.searchsdk_website_results_service_name_prefix);
            // Both third-row texts get an explicit size in sp, so they scale with the user's font
            // setting.
            resultHolder.thirdRowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultHolder.thirdRowSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultHolder.thirdRowSubTitle.setText(websiteResultViewModel.getResultServiceName());
            Highlighter.highlightSearchResults(websiteResultViewModel.getTitle(), getQuery(), resultHolder.firstRowTitle);
            openResult(position, resultHolder.view);
        }
    }
}
