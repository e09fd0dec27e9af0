/*
 * Builds the reports filter screen: a workspace (portal) picker and a multi-select of report
 * types, both editing one ReportsFilterObject taken from the base dialog. Each pick is made in a
 * child bottom-sheet fragment that returns its result under the request key "reports_portal" or
 * "report_type". The listeners registered in setUI write those results into the filter object and
 * redraw the labels. The activity-scoped FilterViewModel can also swap in a new filter object, and
 * its observer reloads the portal row. applyFilter hands the finished object to
 * SearchFiltersHolder.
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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.ReportsFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ReportsFilterDialog extends BaseFilterDialog {


    /**
     * The filter being edited. It starts as abstractFilter in setUI and is replaced each time the
     * view model's observer fires, so handlers read this field at call time.
     */
    private ReportsFilterObject reportsFilterObject;
    private ZOSTextView selectedTypeTextView, selectedTypeCountTextView;

    /**
     * Shows the portal's name and sets its text colour from whether the id is 0, then toggles the
     * type row and the multi-portal flag. Hiding layout hides the type row because setUI put that
     * row into layout. Example: id 7 makes the row visible again, redraws its label from the
     * stored types, and sets multi-portal to false.
     */
    private void loadOrgData(ParentFilterObject portal){
        selectedPortalTextView.setText(portal.getDisplayName());
        setTextColor(selectedPortalTextView,portal.getId()==0);
        // A portal id of 0 searches across all portals, so the type filter is hidden and cleared
        if(portal.getId() == 0){
            layout.setVisibility(View.GONE);
            reportsFilterObject.clearViewTypes();
            reportsFilterObject.setMultiPortalSearch(true);
        }
        else {
            layout.setVisibility(View.VISIBLE);
            setSelectedFilterTextView(reportsFilterObject.getViewTypeList(), selectedTypeTextView, selectedTypeCountTextView, R.string.searchsdk_filter_reports_file_type_all);
            reportsFilterObject.setMultiPortalSearch(false);
        }
    }

    @Override
    protected void applyFilter() {
        // Commits the edited object to the shared holder under the base dialog's serviceName.
        SearchFiltersHolder.getInstance().addFilters(reportsFilterObject,serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The service key must be in the bundle before the superclass builds the dialog. A null
        // bundle on first creation is replaced so the put can succeed.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "reports");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Unapplied edits go to the shared holder under "non_applied_filter", not into the bundle.
        // The boolean marks that this bundle came from a save.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(reportsFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter(){
        // After the base reset, the type list is emptied and the object is given back to the
        // shared view model, so the observer registered in setUI can redraw from it.
        super.resetFilter();
        reportsFilterObject.clearViewTypes();
        filterViewModel.setFilterObject(reportsFilterObject);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void setUI() {
        // The type row goes into layout, the container that loadOrgData hides for all-portals
        // search.
        addPortalSpinner(R.string.searchsdk_filter_reports_workspace_title);
        this.reportsFilterObject = (ReportsFilterObject) abstractFilter;
        View typeFilter = createBottomSpinnerView(R.string.searchsdk_filter_reports_file_type_title);
        layout.addView(typeFilter);


        selectedTypeTextView = typeFilter.findViewById(R.id.selected_filter_title);
        selectedTypeCountTextView = typeFilter.findViewById(R.id.number);
        RelativeLayout selectedTypeLayout = typeFilter.findViewById(R.id.selected_filter_layout);

        // The view model is scoped to the activity, so other fragments of that activity share this
        // instance. The observer is bound to this dialog's lifecycle.
        filterViewModel = new ViewModelProvider(requireActivity()).get(FilterViewModel.class);
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                // The posted object must be a ReportsFilterObject, or this cast throws. A null
                // portal leaves the portal row unchanged.
                ReportsFilterDialog.this.reportsFilterObject = (ReportsFilterObject) filterObject;
                if(reportsFilterObject.getPortal()!=null)
                    loadOrgData(reportsFilterObject.getPortal());
            }
        });

        getChildFragmentManager().setFragmentResultListener("reports_portal", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("reports_portal")) {
                    // The portal is stored before the check, so a null pick still overwrites the
                    // stored portal, but the row reloads only when getPortal is non-null.
                    ParentFilterObject portal = (ParentFilterObject) result.getSerializable("selected_filter");
                    reportsFilterObject.setPortalObject(portal);
                    if(reportsFilterObject.getPortal()!=null)
                        loadOrgData(reportsFilterObject.getPortal());
                }
            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Replaces the content of R.id.parent with the picker, seeded with the current
                // portal and the full portal list. The back stack entry lets back return to the
                // filter.
                Fragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title",getString(R.string.searchsdk_filter_reports_workspace_title));
                bundle.putString("request_key","reports_portal");
                bundle.putSerializable("selected_filter", reportsFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent,fragment).addToBackStack("null").commit();
            }
        });

        // Each server code becomes a ChildFilterObject whose name is the raw code and whose
        // display name is looked up by key. Only the key uses the trimmed code: "abc " gives the
        // key searchsdk_filter_reports_file_type_abc.
        List<String> items = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_reports_filter_types_server_code));
        List<SimpleFilterObject> typeList = new ArrayList<>();
        for(String item : items){
            SimpleFilterObject filterObject = new ChildFilterObject();
            filterObject.setName(item);
            filterObject.setDisplayName(ZOSUtil.getStringUsingKey(("searchsdk_filter_reports_file_type_") + item.trim()));
            typeList.add(filterObject);
        }

        setSelectedFilterTextView(reportsFilterObject.getViewTypeList(), selectedTypeTextView, selectedTypeCountTextView, R.string.searchsdk_filter_reports_file_type_all);
        getChildFragmentManager().setFragmentResultListener("report_type", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("report_type")) {
                    // Picking every type is stored as an empty list. With 6 codes, 6 picks clear
                    // the list, while 2 picks store those 2. Only the sizes are compared.
                    ArrayList<SimpleFilterObject> list = (ArrayList<SimpleFilterObject>) result.getSerializable("selected_list");
                    if (list.size() == typeList.size()) {
                        reportsFilterObject.clearViewTypes();
                    } else {
                        reportsFilterObject.setViewTypeList(list);
                    }
                    setSelectedFilterTextView(reportsFilterObject.getViewTypeList(), selectedTypeTextView, selectedTypeCountTextView, R.string.searchsdk_filter_reports_file_type_all);
                }
            }
        });
        selectedTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker gets a copy of the current types, so its edits reach the filter
                // object only through the report_type listener.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_reports_file_type_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "report_type");
                bundle.putSerializable("selected_list", new ArrayList<>(reportsFilterObject.getViewTypeList()));
                bundle.putSerializable("list", (Serializable) typeList);
                fragment.setArguments(bundle);
                ft.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

        // Sets the starting portal label and type-row visibility now that every view exists.
        if(reportsFilterObject.getPortal()!=null)
            loadOrgData(reportsFilterObject.getPortal());

    }

}
