/*
 * Builds the people part of the search filter dialog, a single multi-select department picker.
 * setUI loads the departments from the database and shows the current selection. Tapping the row
 * opens a BottomMultiFragment, and the chosen departments come back through the "people_dept"
 * fragment result. applyFilter hands the filter to SearchFiltersHolder under the dialog's service
 * name, and onSaveInstanceState keeps it there as the unapplied filter.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.PeopleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class PeopleFilterDialog extends BaseFilterDialog {

    /**
     * Departments loaded once in setUI; they are both the picker's choices and the size used for
     * the all-selected check.
     */
    private List<ParentFilterObject> departmentList;
    /**
     * Title and count views of the department row, kept as fields so resetFilter can redraw them.
     */
    ZOSTextView spinnerText;
    ZOSTextView countText;
    private PeopleFilterObject peopleFilterObject;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null) {
            bundle = new Bundle();
        }
        bundle.putString("serviceName", "people");
        return super.onCreateDialog(bundle);
    }


    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(peopleFilterObject, this.serviceName);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addNonAppliedFilter(peopleFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        // This reset touches only the default flag and the department selection, then redraws the
        // row from the cleared list and logs the reset for analytics.
        isDefaultFilterApplied = true;
        peopleFilterObject.clearDepartments();
        setSelectedFilterTextView(peopleFilterObject.getDepartmentObjectList(), spinnerText, countText, R.string.searchsdk_filter_people_all_departments);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void setUI() {

        departmentList = DBQueryUtil.getPeopleDept("", 0);
        // The cast assumes the base dialog was given a PeopleFilterObject; any other type throws
        // ClassCastException.
        peopleFilterObject = (PeopleFilterObject) abstractFilter;

        View spinnerView = createBottomSpinnerView( R.string.searchsdk_filter_people_department_title);
        spinnerText = spinnerView.findViewById(R.id.selected_filter_title);
        countText = spinnerView.findViewById(R.id.number);
        RelativeLayout selectedFilterLayout = spinnerView.findViewById(R.id.selected_filter_layout);

        // Draws the current selection before the picker is ever opened.
        setSelectedFilterTextView(peopleFilterObject.getDepartmentObjectList(), spinnerText, countText, R.string.searchsdk_filter_people_all_departments);
        getChildFragmentManager().setFragmentResultListener("people_dept", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("people_dept")) {
                    ArrayList list = (ArrayList) bundle.getSerializable("selected_list");
                    // Selecting every department is the same as no department filter
                    if (list.size() == departmentList.size()) {
                        peopleFilterObject.clearDepartments();
                    } else {
                        peopleFilterObject.setDepartmentObjectList(list);
                    }

                    setSelectedFilterTextView(peopleFilterObject.getDepartmentObjectList(), spinnerText, countText, R.string.searchsdk_filter_people_all_departments);
                }
            }
        });
        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                BottomMultiFragment bottomMultiFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_people_department_title));
                bundle.putString("request_key", "people_dept");
                // A new ArrayList of the chosen departments is sent, so the picker edits its own
                // list, with departmentList as the choices.
                bundle.putSerializable("selected_list", new ArrayList<>(peopleFilterObject.getDepartmentObjectList()));
                bundle.putSerializable("list", (Serializable) departmentList);
                bottomMultiFragment.setArguments(bundle);
                // Replaces the content of R.id.parent with the picker and puts it on the back
                // stack, so back returns to the filter view.
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, bottomMultiFragment).addToBackStack("null").commit();
            }
        });
        // The row joins layout only after its text and click handling are set up.
        layout.addView(spinnerView);
    }
}
