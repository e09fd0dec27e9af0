/*
 * Builds the search-filter dialog for the "connect" service, with a portal picker, a "search in"
 * module picker and a date filter. It edits one ConnectFilterObject, which comes from the
 * inherited abstractFilter and is replaced whenever the inherited filterViewModel emits a new
 * object. Each picker opens a BottomFragment in the child fragment manager. The choice comes back
 * through a fragment result listener whose request key matches the one put in the picker's
 * arguments. A portal with id 0 forces the "all" module and multi-portal search and hides the
 * inherited layout. Any other portal shows that layout and the current module.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ConnectFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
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

public class ConnectFilterDialog extends BaseFilterDialog {

    private ConnectFilterObject connectFilterObject;

    /**
     * Replaces whatever module is set with a new ChildFilterObject named "all". Its display text
     * is looked up under "searchsdk_filter_connect_search_in_all". Each call makes a new object,
     * so an earlier module choice is discarded.
     */
    private void setAllModules() {
        ChildFilterObject simpleFilterObject = new ChildFilterObject();
        simpleFilterObject.setName("all");
        simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_connect_search_in_"+simpleFilterObject.getName()));
        connectFilterObject.setModuleObject(simpleFilterObject);
    }

    @Override
    protected void applyFilter() {
        // Hands the edited object to the shared SearchFiltersHolder, keyed by the inherited
        // serviceName.
        SearchFiltersHolder.getInstance().addFilters(connectFilterObject,serviceName);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A bundle is made when nothing was saved, so the base always receives serviceName
        // "connect".
        if(savedInstanceState == null)
            savedInstanceState = new Bundle();
        savedInstanceState.putString("serviceName", "connect");
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The unapplied choices are parked in SearchFiltersHolder under "non_applied_filter", and
        // the flag marks the saved state as coming from here.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(connectFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        // Base reset runs first, then the module goes back to "all". Pushing the object into the
        // view model triggers the observer registered in setUI, which refreshes the rows.
        super.resetFilter();
        setAllModules();
        filterViewModel.setFilterObject(connectFilterObject);
        EventTracker.resetFilter(serviceName);
    }


    @Override
    protected void setUI() {
        connectFilterObject = (ConnectFilterObject) abstractFilter;
        addPortalSpinner(R.string.searchsdk_filter_connect_portal_title);

        Context context = getContext();

        View searchInLayout = addSpinnerView(R.string.searchsdk_filter_searchin_title);
        ZOSTextView selectedServiceTextView = searchInLayout.findViewById(R.id.selected_filter_title);
        RelativeLayout selectedFilterLayout = searchInLayout.findViewById(R.id.selected_filter_layout);

        // The observer and both result listeners read getModuleObject().getDisplayName() without a
        // null check, so a default is set before any of them can run.
        if(connectFilterObject.getModuleObject() == null){
            setAllModules();
        }

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filter) {
                connectFilterObject = (ConnectFilterObject) filter;
                if(connectFilterObject.getPortalObject4() != null){
                    selectedPortalTextView.setText(connectFilterObject.getPortalObject4().getDisplayName());
                    // setTextColor gets true when the value is the default, here the all-portals
                    // id 0.
                    setTextColor(selectedPortalTextView,connectFilterObject.getPortalObject4().getId() == 0);
                    // Portal id 0 searches all portals, so the module choice is hidden
                    if(connectFilterObject.getPortalObject4().getId() == 0){
                        setAllModules();
                        isDefaultFilterApplied = true;
                        connectFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    }else{
                        // The module row is refreshed only in this branch, because in the id 0
                        // branch the layout is hidden.
                        selectedServiceTextView.setText(connectFilterObject.getModuleObject().getDisplayName());
                        setTextColor(selectedServiceTextView, connectFilterObject.getModuleObject().getName().equals("all"));
                        isDefaultFilterApplied = false;
                        connectFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }

                }
            }
        });


        getChildFragmentManager().setFragmentResultListener("connect_network", ConnectFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                // Unlike the observer, this listener writes the new portal straight into
                // connectFilterObject. It decides the branch from the returned object's id and
                // sets the portal text after branching.
                if (requestKey.equals("connect_network")) {
                    ParentFilterObject parentFilterObject = (ParentFilterObject) result.getSerializable("selected_filter");
                    // parentFilterObject comes from an unchecked cast of the "selected_filter"
                    // extra.
                    connectFilterObject.setPortalObject(parentFilterObject);

                    if(connectFilterObject.getPortalObject4() != null){
                        setTextColor(selectedPortalTextView,connectFilterObject.getPortalObject4().getId() == 0);
                        if(parentFilterObject.getId() == 0){
                            setAllModules();
                            isDefaultFilterApplied = true;
                            connectFilterObject.setMultiPortalSearch(true);
                            layout.setVisibility(View.GONE);
                        }else{
                            selectedServiceTextView.setText(connectFilterObject.getModuleObject().getDisplayName());
                            setTextColor(selectedServiceTextView, connectFilterObject.getModuleObject().getName().equals("all"));
                            isDefaultFilterApplied = false;
                            connectFilterObject.setMultiPortalSearch(false);
                            layout.setVisibility(View.VISIBLE);
                        }
                        selectedPortalTextView.setText(connectFilterObject.getPortalObject4().getDisplayName());
                    }
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker gets the current portal as "selected_filter" and portalList as
                // "list". Its "request_key" must equal the key of the listener above for the
                // choice to come back. It replaces R.id.parent and is added to the back stack, so
                // Back returns to the filter form.
                Fragment docFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_connect_portal_title));
                bundle.putString("request_key", "connect_network");
                bundle.putSerializable("selected_filter", ( connectFilterObject.getPortalObject4()));
                bundle.putSerializable("list", (Serializable) portalList);

                docFragment.setArguments(bundle);

                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, docFragment).addToBackStack("null").commit();

            }
        });

        // Module choices come from a string array resource. Each entry keeps its raw text as the
        // name, but its display key uses the trimmed text. For example, an entry " x " gets the
        // name " x " and the key "searchsdk_filter_connect_search_in_x". The list is built once
        // per setUI call and is captured by the click listener below.
        List<String> strings = Arrays.asList(context.getResources().getStringArray(R.array.searchsdk_connect_department_server_code));
        ArrayList<SimpleFilterObject> list = new ArrayList<>();

        for (String eachString : strings) {
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(eachString);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_connect_search_in_"+eachString.trim()));
            list.add(simpleFilterObject);
        }


        getChildFragmentManager().setFragmentResultListener("connect_module", ConnectFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("connect_module")) {
                    ChildFilterObject childFilterObject = (ChildFilterObject) result.getSerializable("selected_filter");
                    // Only the module changes here. Layout visibility and multi-portal search are
                    // left as the portal branch set them.
                    connectFilterObject.setModuleObject(childFilterObject);
                    selectedServiceTextView.setText(connectFilterObject.getModuleObject().getDisplayName());
                    // The text colour is marked as default only when the module name is exactly
                    // "all".
                    setTextColor(selectedServiceTextView, connectFilterObject.getModuleObject().getName().equals("all"));
                }
            }
        });


        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment docFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_searchin_title));
                // "filter_obj_name_type" is set to true for the module picker but not for the
                // portal picker.
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "connect_module");
                bundle.putSerializable("selected_filter", connectFilterObject.getModuleObject());
                bundle.putSerializable("list", (Serializable) list);

                docFragment.setArguments(bundle);

                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, docFragment).addToBackStack("null").commit();

            }
        });

        // Runs last, after the portal and module rows are set up.
        addAndHandleDateFilter(true);

    }

}
