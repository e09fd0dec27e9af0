/*
 * Builds the "calendar" filter dialog, a multi-select service picker plus a date filter, both kept
 * in a CalendarFilterObject. setUI loads the service list from the local database, draws the
 * current selection, and registers a "calendar_services" result listener that receives choices
 * from a BottomMultiFragment opened by tapping the service row. applyFilter hands the object to
 * SearchFiltersHolder under serviceName, and onSaveInstanceState stores the unapplied object there
 * under "non_applied_filter". Every redraw of the service row passes the all-services string
 * resource to the label helper.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.search.android.client.model.filter.CalendarFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CalendarFilterDialog extends BaseFilterDialog {

    private RelativeLayout selectedServiceLayout;
    private ZOSTextView selectedServiceTextView, selectedServiceCountView;

    private CalendarFilterObject calendarFilterObject;
    /**
     * Full list of services offered; its size is the yardstick for deciding that every service was
     * picked.
     */
    private List<ParentFilterObject> calendarServicesList;

    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(calendarFilterObject, serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A fresh creation passes null, so a Bundle is created here to carry the "calendar" key
        // into the base dialog.
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        savedInstanceState.putString("serviceName", "calendar");
        return super.onCreateDialog(savedInstanceState);
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addNonAppliedFilter(calendarFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    protected void resetFilter() {
        super.resetFilter();
        calendarFilterObject.clearServiceList();
        // Unlike the CRM dialog, nothing goes through the view model here, so the service row is
        // redrawn directly after clearing.
        setSelectedFilterTextView(calendarFilterObject.getServiceList(), selectedServiceTextView, selectedServiceCountView, R.string.searchsdk_filter_calendar_all_services);
    }

    protected void setUI() {

        // The base dialog must supply a CalendarFilterObject, otherwise this cast throws
        // ClassCastException.
        calendarFilterObject = (CalendarFilterObject) abstractFilter;
        calendarServicesList = DBQueryUtil.getCalendarServices();

        View serviceView = addSpinnerView(R.string.searchsdk_filter_calendar_service_title);

        selectedServiceLayout = serviceView.findViewById(R.id.selected_filter_layout);
        selectedServiceTextView = serviceView.findViewById(R.id.selected_filter_title);
        selectedServiceCountView = serviceView.findViewById(R.id.number);

        // The first draw reflects whatever selection the filter already holds, such as a restored
        // one.
        setSelectedFilterTextView(calendarFilterObject.getServiceList(), selectedServiceTextView, selectedServiceCountView, R.string.searchsdk_filter_calendar_all_services);

        // Set Result listener for calendar services
        getChildFragmentManager().setFragmentResultListener("calendar_services", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("calendar_services")) {
                    ArrayList<ParentFilterObject> servicesList = (ArrayList<ParentFilterObject>) result.getSerializable("selected_list");
                    // Choosing all services is stored as an empty list: picking 3 of 3 clears it,
                    // picking 1 of 3 stores that one.
                    if(servicesList.size() == calendarServicesList.size()) calendarFilterObject.clearServiceList();
                    else calendarFilterObject.setServiceList(servicesList);
                    setSelectedFilterTextView(calendarFilterObject.getServiceList(), selectedServiceTextView, selectedServiceCountView,R.string.searchsdk_filter_calendar_all_services);
                }
            }
        });
        // open Fragment to choose service
        selectedServiceLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle args = new Bundle();
                args.putString("title",getString(R.string.searchsdk_filter_calendar_service_title));
                args.putString("request_key", "calendar_services");
                // A copy of the current selection is sent so the picker does not work on the
                // filter's live list.
                args.putSerializable("selected_list",new ArrayList<>(calendarFilterObject.getServiceList()));
                args.putSerializable("list", (Serializable) calendarServicesList);
                fragment.setArguments(args);
                transaction
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, fragment)
                        .addToBackStack("null")
                        .commit();
            }
        });

        // The date filter is set up after the service row; this dialog passes false where the chat
        // dialog passes true.
        addAndHandleDateFilter(false);
    }
}
