/*
 * Binds calendar event results into the shared result card. The card shows the title with the
 * query highlighted, the calendar service name, a start time drawn with a date icon in the event's
 * color, and a third row for host and location. Recurring events get an extra icon. A date text
 * badge is shown when the view model supplies one, and the usual image is always hidden. Each
 * optional view has its visibility set in both branches, so a recycled holder is reset for the new
 * event.
 */
package com.zoho.searchsdk.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.Highlighter;
import com.zoho.searchsdk.viewmodel.search.CalendarResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.util.List;

public class CalendarResultsAdapter extends AbstractResultsAdapter {
    private int selectedPosition;

    public CalendarResultsAdapter(Context context, String queryString, List<ResultViewModel> resultsList, MetaDataObject metaData, BaseSearchResultFragment.LongClickListenerForQuickActionsInterface longClickListenerForQuickActionsInterface) {
        super(context, queryString, resultsList, metaData, longClickListenerForQuickActionsInterface);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ResultsHolder) {
            ResultsHolder resultsHolder = (ResultsHolder) holder;
            CalendarResultViewModel viewModel = (CalendarResultViewModel) getItem(position);

            resultsHolder.firstRowTitle.checkAndSetText(viewModel.getTitle());
            resultsHolder.firstRowSubTitle.setVisibility(View.VISIBLE);
            // Null and empty recurring ids both count as not recurring.
            if (viewModel.getRecurringId() != null && !viewModel.getRecurringId().isEmpty()) {
                resultsHolder.recurrenceIcon.setVisibility(View.VISIBLE);
                resultsHolder.recurrenceIcon.setImageDrawable(context.getDrawable(R.drawable.searchsdk_recurring_event_icon));
            } else {
                resultsHolder.recurrenceIcon.setVisibility(View.GONE);
            }
            resultsHolder.firstRowSubTitle.setText(viewModel.getCalendarServiceName());
            resultsHolder.secondRowTitle.setText(viewModel.getDisplayStartTime());

            // The view model derives the start-time text color from the event's color value.
            resultsHolder.secondRowTitle.setTextColor(viewModel.getTextColor(viewModel.getColor()));

            resultsHolder.secondRowTitle.setCompoundDrawablesWithIntrinsicBounds(R.drawable.searchsdk_calendar_date, 0, 0, 0);
            // This padding is a raw pixel value, not converted through UnitUtils like the other
            // spacing.
            resultsHolder.secondRowTitle.setCompoundDrawablePadding(12);

            // The third row is hidden only when both host and location fail DataUtil.isValid. The
            // two checks below then show or hide each half on its own.
            if (!DataUtil.isValid(viewModel.getHostName()) && !DataUtil.isValid(viewModel.getLocation())) {
                resultsHolder.thirdRowLayout.setVisibility(View.GONE);
            } else {
                resultsHolder.thirdRowLayout.setVisibility(View.VISIBLE);
            }

            if (DataUtil.isValid(viewModel.getHostName())) {
                resultsHolder.thirdRowTitle.setVisibility(View.VISIBLE);
                resultsHolder.thirdRowTitle.setText(viewModel.getHostName());
            } else {
                resultsHolder.thirdRowTitle.setVisibility(View.GONE);
            }

            if (DataUtil.isValid(viewModel.getLocation())) {
                resultsHolder.thirdRowSubTitle.setVisibility(View.VISIBLE);
                resultsHolder.thirdRowSubTitle.setText(viewModel.getLocation());

                // The location pin is scaled to 75% of its intrinsic size, so a 24x24 drawable
                // gets 18x18 bounds. setCompoundDrawables uses these bounds, unlike the
                // WithIntrinsicBounds call used for the date icon.
                Drawable mDrawable = ZohoOneSearchSDK.getApplicationContext().getResources().getDrawable(R.drawable.searchsdk_calendar_location);
                mDrawable.setBounds(0, 0, (int) (mDrawable.getIntrinsicWidth() * 0.75), (int) (mDrawable.getIntrinsicHeight() * 0.75));
                resultsHolder.thirdRowSubTitle.setCompoundDrawables(mDrawable, null, null, null);
            } else {
                resultsHolder.thirdRowSubTitle.setVisibility(View.GONE);
            }

            // Calendar results never show the resource image, only the optional date badge.
            resultsHolder.image.setVisibility(View.GONE);

            if (viewModel.getCalendarTextImage() != null) {
                resultsHolder.dateTextImage.setVisibility(View.VISIBLE);
                resultsHolder.dateTextImage.setText(viewModel.getCalendarTextImage());
            } else {
                resultsHolder.dateTextImage.setVisibility(View.GONE);
            }

            Highlighter.highlightSearchResults(viewModel.getTitle(), getQuery(), resultsHolder.firstRowTitle);

            openResult(position, resultsHolder.view);
        }
    }
}
