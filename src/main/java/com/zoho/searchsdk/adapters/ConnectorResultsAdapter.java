/*
 * Binds connector search results into ResultsHolder rows of up to three lines. These are the
 * title, an optional two-line description, and a third row with a phone number or extension
 * followed by a bold prefix and the connector name. The leading image is a fixed drawable for the
 * CONTACTS and TOOLS connector types and a colored text avatar from the connector name for all
 * others. Because holders are recycled, each branch sets the visibility of the views it uses. The
 * query is highlighted in the title, and openResult sets up tap handling last.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.util.UnitUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.viewmodel.search.ConnectorResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class ConnectorResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public ConnectorResultsAdapter(Context context, String query, List<ResultViewModel> resultViewModels, MetaDataObject metaDataObject, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface quickActionListener) {
        super(context, query, resultViewModels, metaDataObject, quickActionListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            ConnectorResultViewModel item = (ConnectorResultViewModel) getItem(position);
            resultsHolder.firstRowTitle.checkAndSetText(item.getTitle());
            // The first-row subtitle is not used for connectors, so it is hidden on every bind.
            resultsHolder.firstRowSubTitle.setVisibility(View.GONE);

            // DataUtil.isValid decides whether a description exists. If it does, the second row
            // shows it on at most two lines and hides its subtitle; otherwise the whole second row
            // is hidden.
            if (DataUtil.isValid(item.getSubTitle())) {
                resultsHolder.secondRowLayout.setVisibility(View.VISIBLE);
                // setJustificationMode exists only from API 26, so the call is guarded by the SDK
                // version; older devices keep the default justification.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    resultsHolder.secondRowTitle.setJustificationMode(1/*JUSTIFICATION_MODE_INTER_WORD*/); // API 26
                }
                resultsHolder.secondRowTitle.setMaxLines(2);
                resultsHolder.secondRowTitle.setText(item.getSubTitle());
                resultsHolder.secondRowSubTitle.setVisibility(View.GONE);
            } else {
                resultsHolder.secondRowLayout.setVisibility(View.GONE);
            }

            // CONTACTS and TOOLS show a fixed drawable with zero padding and hide the text avatar.
            // Any other type hides the image and shows the text avatar instead.
            if (item.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.CONTACTS) {
                resultsHolder.textImage.setVisibility(View.GONE);
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.image.setPadding(0, 0, 0, 0);
                resultsHolder.image.setImageResource(R.drawable.searchsdk_user_image);
            } else if (item.getConnectorType() == ConnectorResultViewModel.CONNECTOR_TYPE.TOOLS) {
                resultsHolder.textImage.setVisibility(View.GONE);
                resultsHolder.image.setVisibility(View.VISIBLE);
                resultsHolder.image.setPadding(0, 0, 0, 0);
                resultsHolder.image.setImageResource(R.drawable.searchsdk_campaigns_tools);
            } else {
                resultsHolder.image.setVisibility(View.GONE);
                resultsHolder.textImage.setVisibility(View.VISIBLE);
                // The avatar color comes from ZOSUtil.getRandomColor given the adapter position,
                // and its text from ZOSUtil.getImageText given the connector name.
                resultsHolder.textImage.setTextColor(ZOSUtil.getRandomColor(position));
                resultsHolder.textImage.setText(ZOSUtil.getImageText(item.getConnectorName()));
            }

            // The third row is always shown because it also carries the prefix and connector name;
            // only its title view is hidden when there is no number.
            resultsHolder.thirdRowLayout.setVisibility(View.VISIBLE);
            resultsHolder.thirdRowTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            // A phone number takes precedence over an extension. Each shows its own leading
            // drawable and gets wrap-content params with margins of 4 left and 12 right, both
            // passed through UnitUtils.getInt.
            if (DataUtil.isValid(item.getContactPhoneNumber())) {
                resultsHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                resultsHolder.thirdRowTitle.setText(item.getContactPhoneNumber());
                resultsHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_mobile, 0, 0, 0);
                // Fresh RelativeLayout params replace the ones the view had, so any layout rules
                // defined on it in XML are dropped.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
                resultsHolder.thirdRowTitle.setLayoutParams(layoutParams);
            } else if (DataUtil.isValid(item.getContactExtension())) {
                resultsHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                resultsHolder.thirdRowTitle.setText(item.getContactExtension());
                resultsHolder.thirdRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_extn, 0, 0, 0);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(UnitUtils.getInt(4, context), 0, UnitUtils.getInt(12, context), 0);
                resultsHolder.thirdRowTitle.setLayoutParams(layoutParams);
            } else {
                resultsHolder.thirdRowTitle.setVisibility(View.GONE);

            }
            // Prefix and connector name are set to 16sp on every bind, with a bold font on the
            // prefix, overriding what the shared layout gives these views.
            resultsHolder.thirdRowSubTitle.setText(R.string.searchsdk_website_results_service_name_prefix);
            resultsHolder.thirdRowSubTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultsHolder.thirdRowSubTitle.applyBoldCustomFont(context);
            resultsHolder.thirdRowSubTitle3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            resultsHolder.thirdRowSubTitle3.setText(item.getConnectorName());

            Highlighter.highlightSearchResults(item.getTitle(), getQuery(), resultsHolder.firstRowTitle);

            openResult(position, resultsHolder.view);
        }
    }

}
