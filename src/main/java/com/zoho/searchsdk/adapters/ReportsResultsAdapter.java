/*
 * Renders analytics report results as rows showing the view name, the modifier name, the time and
 * an icon chosen by view type, with the search query highlighted in the name. Item lookup, the
 * query and row opening come from AbstractResultsAdapter.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.search.results.ReportsResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

/**
 * Module to represent analytics result in the app.
 */
public class ReportsResultsAdapter extends AbstractResultsAdapter {

    private int selectedPosition;

    /**
     * Adapter for reports.
     *
     * @param ctx                             Context for this adapter.
     * @param serviceName                     Name of the service.
     * @param reportDataList                  List of results
     * @param metaDataObject                  Metadata object which incluldes information that can be used to render the results.
     * @param longClickListenerInterfaceClass Long click listener interface to show quick actions for the result.
     */
    public ReportsResultsAdapter(Context ctx, String serviceName, List<ResultViewModel> reportDataList, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerInterfaceClass) {
        // SearchResultsAdapterFactory finds this constructor by reflection using exactly these
        // five parameter types. Changing the signature makes the factory log a
        // NoSuchMethodException and return null.
        super(ctx, serviceName, reportDataList, metaDataObject, longClickListenerInterfaceClass);
    }

    /**
     * UNKNOWN and any unlisted type fall back to the charts icon, which CHARTVIEW also uses.
     * viewType must not be null, because switching on a null enum throws NullPointerException.
     */
    public static int getImageDrawable(ReportsResult.ReportsViewType viewType) {
        switch (viewType) {
            case DASHBOARD:
                return R.drawable.searchsdk_analytics_dashboard;
            case TABLE:
                return R.drawable.searchsdk_analytics_table;
            case PIVOTVIEW:
                return R.drawable.searchsdk_analytics_pivot;
            case CHARTVIEW:
                return R.drawable.searchsdk_analytics_charts;
            case QUERYTABLE:
                return R.drawable.searchsdk_analytics_query_table;
            case SUMMARYVIEW:
                return R.drawable.searchsdk_analytics_summary;
            case TABULARREPORT:
                return R.drawable.searchsdk_analytics_tabular;
            case UNKNOWN:
                return R.drawable.searchsdk_analytics_charts;
            default:
                return R.drawable.searchsdk_analytics_charts;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder baseViewHolder, int position) {
        // Holders of any other type from the base adapter are left as they are.
        if (baseViewHolder instanceof ResultsHolder) {
            ResultsHolder holder = (ResultsHolder) baseViewHolder;
            // Every item in this adapter is expected to be a ReportsResultViewModel; any other
            // type throws ClassCastException here.
            ReportsResultViewModel result = (ReportsResultViewModel) getItem(position);

            holder.firstRowTitle.setText(result.getViewName(), R.string.searchsdk_result_empty_title_text);
            holder.secondRowTitle.setText(result.getModifierName());
            holder.secondRowSubTitle.setText(result.getTime());
            holder.image.setImageResource(getImageDrawable(result.getViewType()));
            Highlighter.highlightSearchResults(result.getViewName(), getQuery(), holder.firstRowTitle);
            // Called on every bind because holders are recycled, so openResult always receives the
            // row view together with the position it now shows.
            openResult(position, holder.view);
        }
    }
}
