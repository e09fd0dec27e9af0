/*
 * Edits a Creator search filter that has a single app choice. setUI takes the shared
 * abstractFilter as a CreatorFilterObject, builds one spinner row, and fills the picker list from
 * the searchsdk_creator_apps_server_code string array. Tapping the row opens a BottomFragment
 * under request key creator_app. Both its result and any object pushed through filterViewModel
 * write the app into creatorFilterObject and refresh the row text. applyFilter stores the object
 * in SearchFiltersHolder under serviceName, and onSaveInstanceState parks unapplied edits there
 * under non_applied_filter.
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
import com.zoho.search.android.client.model.filter.CreatorFilterObject;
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

public class CreatorFilterDialog extends BaseFilterDialog {


    private CreatorFilterObject creatorFilterObject;

    private ZOSTextView selectedAppText;

    /**
     * Prefix for the string keys of app display names: the key is this prefix plus the app code,
     * so all_apps resolves through searchsdk_filter_creator_apps_all_apps.
     */
    public static final String APP_PREFIX = "searchsdk_filter_creator_apps_";

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(creatorFilterObject, serviceName);
    }

    @Override
    public @NonNull @NotNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // The serviceName entry must be in the bundle before super runs, so a new Bundle is used
        // when the framework passes null.
        if(savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "creator");
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        // Keeps edits that were made but not applied in SearchFiltersHolder, and marks the saved
        // state with fromSavedInstance.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(creatorFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void resetFilter() {
        // Sets the app back to all_apps and pushes the object through filterViewModel, whose
        // observer in setUI then refreshes the row text.
        setAllApps();
        filterViewModel.setFilterObject(creatorFilterObject);
        EventTracker.resetFilter(serviceName);
    }

    /**
     * Builds the default all_apps choice and makes it the current app; the observer and result
     * listener test for this name to pick the row colour.
     */
    private void setAllApps() {
        ChildFilterObject appObject = new ChildFilterObject();
        appObject.setName("all_apps");
        appObject.setDisplayName(ZOSUtil.getStringUsingKey(APP_PREFIX+appObject.getName()));
        creatorFilterObject.setAppObject(appObject);
    }

    @Override
    protected void setUI() {
        creatorFilterObject = (CreatorFilterObject) abstractFilter;
        View appSelectorView = addSpinnerView(R.string.searchsdk_filter_creator_apps_title);

        selectedAppText = appSelectorView.findViewById(R.id.selected_filter_title);
        RelativeLayout appSelectorLayout = appSelectorView.findViewById(R.id.selected_filter_layout);

        // Ensures an app is set before the observer runs, since it calls getDisplayName and
        // getName on it without a null check.
        if(creatorFilterObject.getAppObject() == null) {
            setAllApps();
        }

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilter1) {
                creatorFilterObject = (CreatorFilterObject) abstractFilter1;
                selectedAppText.setText(creatorFilterObject.getAppObject().getDisplayName());
                setTextColor(selectedAppText, creatorFilterObject.getAppObject().getName().equals("all_apps"));
            }
        });

        // Each server code becomes a ChildFilterObject whose name keeps the code as read, while
        // its display name is looked up with the trimmed code. The list is built once per setUI
        // and reused on every click.
        List<String> creatorApps = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_creator_apps_server_code));
        final List<ChildFilterObject> appObjectLise = new ArrayList<>();
        for(String appName : creatorApps) {
            ChildFilterObject appObject = new ChildFilterObject();
            appObject.setName(appName);
            appObject.setDisplayName(ZOSUtil.getStringUsingKey(APP_PREFIX+appName.trim()));
            appObjectLise.add(appObject);
        }
        // Receives the pick from the BottomFragment opened below, which is given the same
        // creator_app string as its request_key.
        getChildFragmentManager().setFragmentResultListener("creator_app", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if(requestKey.equals("creator_app")) {
                    ChildFilterObject newAppObject = (ChildFilterObject) result.getSerializable("selected_filter");
                    creatorFilterObject.setAppObject(newAppObject);
                    selectedAppText.setText(creatorFilterObject.getAppObject().getDisplayName());
                    setTextColor(selectedAppText,creatorFilterObject.getAppObject().getName().equals("all_apps"));
                }
            }
        });

        appSelectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_creator_apps_title));
                bundle.putString("request_key", "creator_app");
                // The current app goes in as selected_filter and is read back from the result
                // under the same key.
                bundle.putSerializable("selected_filter",creatorFilterObject.getAppObject());
                bundle.putSerializable("list", (Serializable) appObjectLise);
                bundle.putBoolean("filter_obj_name_type", true);
                bottomFragment.setArguments(bundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // The picker replaces the parent container and joins the back stack, so back
                // returns to the filter rows.
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0,0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();
            }
        });
    }
}
