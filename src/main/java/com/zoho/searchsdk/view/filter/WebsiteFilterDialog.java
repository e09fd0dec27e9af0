/*
 * Builds the website filter screen with two multi-select rows, apps and page categories, which
 * both edit one WebsiteFilterObject taken from the base dialog. Each row opens a
 * BottomMultiFragment as a child fragment. The selection comes back through a fragment-result
 * listener keyed "web_dept" or "web_category", which stores it in the filter object and redraws
 * that row's label. App options come from DBQueryUtil.getHelpPageServices(), and category options
 * from a string array of server codes. applyFilter commits the object to SearchFiltersHolder, and
 * a save parks the unapplied copy there.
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

import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.filter.WebsiteFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class WebsiteFilterDialog extends BaseFilterDialog {


    /**
     * Row containers found in setUI; their click handlers open the matching picker.
     */
    private RelativeLayout selectedAppFilterLayout, selectedCategoryFilterLayout;
    private ZOSTextView selectedAppTextView, selectedCategoryTextView;
    /**
     * App options loaded in setUI. The web_dept listener compares a selection's size with this
     * list's size to detect an all-apps pick.
     */
    private List<ParentFilterObject> departmentList;
    private WebsiteFilterObject websiteFilterObject;
    private ZOSTextView selectedAppCountTextView, selectedCategoryCountTextView;


    @Override
    protected void applyFilter() {
        // Commits the edited object to the shared holder under the base dialog's serviceName.
        SearchFiltersHolder.getInstance().addFilters(websiteFilterObject,serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null bundle on first creation is replaced, so the "website" service key can be set
        // before the superclass builds the dialog.
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "website");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The unapplied filter goes to the shared holder rather than the bundle. The flag records
        // that this bundle came from a save.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(websiteFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        // This override does not call the superclass. It sets isDefaultFilterApplied itself,
        // empties both lists and redraws both labels with their all-apps and all-page-types
        // resources.
        this.isDefaultFilterApplied = true;
        websiteFilterObject.clearDepts();
        websiteFilterObject.clearCategories();
        setSelectedFilterTextView(websiteFilterObject.getDeptList(), selectedAppTextView, selectedAppCountTextView, R.string.searchsdk_filter_website_all_apps);
        setSelectedFilterTextView(websiteFilterObject.getCategoryList(), selectedCategoryTextView, selectedCategoryCountTextView, R.string.searchsdk_filter_website_category_all_page_types);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void setUI() {
        // The cast comes first because every label refresh and handler below reads
        // websiteFilterObject.
        this.websiteFilterObject = (WebsiteFilterObject) abstractFilter;
        View appFilter = createBottomSpinnerView(R.string.searchsdk_filter_website_app_title);
        layout.addView(appFilter);
        selectedAppTextView = appFilter.findViewById(R.id.selected_filter_title);
        selectedAppFilterLayout = appFilter.findViewById(R.id.selected_filter_layout);
        selectedAppCountTextView = appFilter.findViewById(R.id.number);


        View categoryFilter = createBottomSpinnerView(R.string.searchsdk_filter_website_category_title);
        layout.addView(categoryFilter);
        selectedCategoryTextView = categoryFilter.findViewById(R.id.selected_filter_title);
        selectedCategoryCountTextView = categoryFilter.findViewById(R.id.number);
        selectedCategoryFilterLayout = categoryFilter.findViewById(R.id.selected_filter_layout);

        // The first labels are drawn from whatever lists the filter object already holds, before
        // any picker result arrives.
        setSelectedFilterTextView(websiteFilterObject.getDeptList(), selectedAppTextView, selectedAppCountTextView, R.string.searchsdk_filter_website_all_apps);
        setSelectedFilterTextView(websiteFilterObject.getCategoryList(), selectedCategoryTextView, selectedCategoryCountTextView, R.string.searchsdk_filter_website_category_all_page_types);


        // Loaded before the listeners and click handler that read it are registered.
        departmentList = DBQueryUtil.getHelpPageServices();
        getChildFragmentManager().setFragmentResultListener("web_dept", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("web_dept")) {
                    ArrayList<SimpleFilterObject> list = (ArrayList<SimpleFilterObject>) result.getSerializable("selected_list");
                    // A full selection is stored as empty depts. With 8 services, picking 8 clears
                    // the list, while picking 3 stores those 3. Only counts are compared.
                    if(list.size() == departmentList.size()){
                        websiteFilterObject.clearDepts();
                    }
                    else
                        websiteFilterObject.setDeptList(list);
                    setSelectedFilterTextView(websiteFilterObject.getDeptList(), selectedAppTextView, selectedAppCountTextView, R.string.searchsdk_filter_website_all_apps);
                }
            }
        });
        selectedAppFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker receives a copy of the current depts, so the filter object changes
                // only when a web_dept result comes back.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_website_app_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "web_dept");
                bundle.putSerializable("selected_list", new ArrayList<>(websiteFilterObject.getDeptList()));
                bundle.putSerializable("list", (Serializable) departmentList);
                fragment.setArguments(bundle);
                ft.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

        // Each server code becomes a ChildFilterObject named by the raw code. Its display name
        // uses the trimmed code in the key, so "help " looks up
        // searchsdk_filter_website_category_help.
        List<String> items = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_website_filter_category_server_code));
        List<SimpleFilterObject> moduleList = new ArrayList<>();
        for(String item : items){
            SimpleFilterObject filterObject = new ChildFilterObject();
            filterObject.setName(item);
            filterObject.setDisplayName(ZOSUtil.getStringUsingKey(("searchsdk_filter_website_category_") + item.trim()));
            moduleList.add(filterObject);
        }

        getChildFragmentManager().setFragmentResultListener("web_category", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if (requestKey.equals("web_category")) {
                    ArrayList<SimpleFilterObject> list = (ArrayList<SimpleFilterObject>) result.getSerializable("selected_list");
                    // Same all-means-empty rule as the app row, measured against the size of
                    // moduleList.
                    if (list.size() == moduleList.size()) {
                        websiteFilterObject.clearCategories();
                    } else {
                        websiteFilterObject.setCategoryList(list);
                    }
                    setSelectedFilterTextView(websiteFilterObject.getCategoryList(), selectedCategoryTextView, selectedCategoryCountTextView, R.string.searchsdk_filter_website_category_all_page_types);
                }
            }
        });
        selectedCategoryFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands the picker a copy of the current categories plus the full moduleList. The
                // back stack entry lets back return to the filter rows.
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_website_category_title));
                bundle.putBoolean("filter_obj_name_type", true);
                bundle.putString("request_key", "web_category");
                bundle.putSerializable("selected_list", new ArrayList<>(websiteFilterObject.getCategoryList()));
                bundle.putSerializable("list", (Serializable) moduleList);
                fragment.setArguments(bundle);
                ft.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

    }
}
