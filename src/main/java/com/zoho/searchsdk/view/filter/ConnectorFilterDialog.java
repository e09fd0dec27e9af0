/*
 * Builds the search-filter dialog for the "connector" service, with an org picker and a
 * multi-select module picker. The module row is added to the inherited layout. A
 * ConnectorFilterObject read from abstractFilter is edited in place and replaced whenever the
 * inherited filterViewModel emits. Choosing an org goes through loadOrgData. Org id 0 means
 * multi-portal search with no modules. Any other org loads that org's modules from DBQueryUtil and
 * wires the module picker for them. Picker results return through fragment result listeners keyed
 * by "connector_org" and "connector_modules".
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

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ConnectorFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ConnectorFilterDialog extends BaseFilterDialog {
    private ConnectorFilterObject connectorFilterObject;
    /**
     * Modules available for the org loaded last. Its size is compared with the number of returned
     * selections to detect "everything selected".
     */
    private List<ChildFilterObject> moduleList;

    private ZOSTextView selectedModuleTextView;
    private ZOSTextView selectedModuleCountTextView;
    private RelativeLayout selectedFilterLayout;

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(connectorFilterObject,serviceName);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if(savedInstanceState == null)
            savedInstanceState = new Bundle();
        // A bundle is made when nothing was saved, so the base always receives serviceName
        // "connector".
        savedInstanceState.putString("serviceName", "connector");
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The unapplied choices are parked in SearchFiltersHolder under "non_applied_filter"
        // before the base saves its state.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(connectorFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        super.resetFilter();
        // An empty module list is treated as the default here. The view model update re-runs the
        // observer, which reloads the org and refreshes the module text.
        isDefaultFilterApplied = true;
        connectorFilterObject.clearModuleList();
        filterViewModel.setFilterObject(connectorFilterObject);
        EventTracker.resetFilter(serviceName);

    }

    @Override
    protected void setUI() {
        connectorFilterObject = (ConnectorFilterObject) abstractFilter;
        addPortalSpinner(R.string.searchsdk_filter_connector_org_title);
        // The module row is added to layout, so hiding that layout for org id 0 also hides
        // it.
        View moduleFilter = createBottomSpinnerView(R.string.searchsdk_filter_connector_module_title);
        layout.addView(moduleFilter);
        selectedFilterLayout = moduleFilter.findViewById(R.id.selected_filter_layout);

        selectedModuleTextView = moduleFilter.findViewById(R.id.selected_filter_title);
        selectedModuleCountTextView = moduleFilter.findViewById(R.id.number);

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filter) {
                // Each emission replaces the field, so later listeners and clicks work on the
                // newest object.
                connectorFilterObject = (ConnectorFilterObject) filter;
                if(connectorFilterObject.getPortal() != null) {
                    loadOrgData(connectorFilterObject.getPortal());
                    // This runs after loadOrgData, which may have cleared the module list.
                    setSelectedFilterTextView(connectorFilterObject.getModuleList(), selectedModuleTextView, selectedModuleCountTextView);
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener("connector_org", ConnectorFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("connector_org")) {
                    ParentFilterObject parentFilterObject = (ParentFilterObject) result.getSerializable("selected_filter");
                    // parentFilterObject comes from an unchecked cast of the "selected_filter"
                    // extra.
                    connectorFilterObject.setPortal(parentFilterObject);
                    if(connectorFilterObject.getPortal() != null) {
                        loadOrgData(connectorFilterObject.getPortal());
                    }
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment docFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_connector_org_title));
                bundle.putString("request_key", "connector_org");
                // The picker gets the current org and portalList. Its request key must match
                // "connector_org" above for the result to arrive.
                bundle.putSerializable("selected_filter", ( connectorFilterObject.getPortal()));
                bundle.putSerializable("list", (Serializable) portalList);

                docFragment.setArguments(bundle);

                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, docFragment).addToBackStack("null").commit();

            }
        });
    }

    private void loadOrgData(ParentFilterObject parentFilterObject) {
        selectedPortalTextView.setText(parentFilterObject.getDisplayName());
        // setTextColor gets true when the all-orgs id 0 is shown.
        setTextColor(selectedPortalTextView,parentFilterObject.getId() == 0);

        // Org id 0 searches all orgs, so the module choice is cleared and hidden
        if(parentFilterObject.getId() == 0){
            connectorFilterObject.setMultiPortalSearch(true);
            connectorFilterObject.clearModuleList();
            layout.setVisibility(View.GONE);
        }else{
            connectorFilterObject.setMultiPortalSearch(false);
            layout.setVisibility(View.VISIBLE);

            // When getPortalObject() holds an org whose id differs from the one being loaded,
            // module names chosen under that other org are dropped.
            if((connectorFilterObject.getPortalObject() != null) && connectorFilterObject.getPortalObject().getId() != parentFilterObject.getId()){
                connectorFilterObject.clearModuleList();
            }

            setConnectorModule(parentFilterObject);
        }
    }

    private void setConnectorModule(ParentFilterObject parentFilterObject) {
        // Each call queries the modules afresh. It also re-registers both the result listener and
        // the row click listener. FragmentManager keeps one listener per key, so the newest
        // registration wins.
        moduleList = DBQueryUtil.getConnectorModules(parentFilterObject);
        setModuleText();

        getChildFragmentManager().setFragmentResultListener("connector_modules", ConnectorFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("connector_modules")) {
                    // An unchecked cast of "selected_list". The code treats the returned value as
                    // non-null.
                    ArrayList<String> selectedList = (ArrayList<String>) result.getSerializable("selected_list");
                    // Choosing every module is stored as an empty list. For example, with 5
                    // modules, 5 selections clear the list, while 3 selections are stored as
                    // given.
                    if(selectedList.size() == moduleList.size()){
                        connectorFilterObject.clearModuleList();
                    }else {
                        connectorFilterObject.setModuleList(selectedList);
                    }
                    setModuleText();
                }
            }
        });

        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment docFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_crm_module_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "connector_modules");
                // The picker gets a new ArrayList copy of the current selection, so the list it
                // receives is separate from the one held by connectorFilterObject.
                ArrayList<String> arrayList = new ArrayList<>(connectorFilterObject.getModuleList());
                bundle.putSerializable("selected_list", arrayList);
                bundle.putSerializable("list", (Serializable) moduleList);

                docFragment.setArguments(bundle);
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, docFragment).addToBackStack("null").commit();
            }
        });
    }

    private void setModuleText() {
        // Uses the inherited helper to show the chosen modules in the title and count views.
        setSelectedFilterTextView(connectorFilterObject.getModuleList(),selectedModuleTextView,selectedModuleCountTextView);
    }
}
