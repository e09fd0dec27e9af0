/*
 * Builds the "cliq" filter dialog, a multi-select module picker plus a date filter, both kept in a
 * ChatFilterObject. The module choices are built locally from a string-array resource instead of
 * being loaded from the database. Tapping the module row opens a BottomMultiFragment whose result
 * returns under "chat_modules", where an all-selected result is stored as an empty list and the
 * row label is redrawn. applyFilter and onSaveInstanceState move the object into
 * SearchFiltersHolder, under serviceName or "non_applied_filter" respectively.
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

import com.zoho.search.android.client.model.filter.ChatFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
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

public class ChatFilterDialog extends BaseFilterDialog {

    /**
     * Label and count views of the module row, kept as fields because reset and the result
     * listener redraw them outside setUI.
     */
    private ZOSTextView selectedModuleTextView, selectedModuleCountView;

    private ChatFilterObject chatFilterObject;

    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(chatFilterObject, serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        // Creates a Bundle when none is passed so the "cliq" key always reaches the base dialog.
        savedInstanceState.putString("serviceName", "cliq");
        return super.onCreateDialog(savedInstanceState);
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addNonAppliedFilter(chatFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        super.resetFilter();
        // The module row is redrawn directly after clearing, since this dialog does not republish
        // through the view model.
        chatFilterObject.clearModuleList();
        setSelectedFilterTextView(chatFilterObject.getModuleList(), selectedModuleTextView, selectedModuleCountView);
        EventTracker.resetFilter(serviceName);
    }

    protected void setUI() {

        chatFilterObject = (ChatFilterObject) abstractFilter;

        View moduleView = createBottomSpinnerView(R.string.searchsdk_filter_cliq_module_title);
        layout.addView(moduleView);

        // The row container is local because only the click handler set up in setUI needs it.
        RelativeLayout selectedFilterLayout = moduleView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = moduleView.findViewById(R.id.selected_filter_title);
        selectedModuleCountView = moduleView.findViewById(R.id.number);

        setSelectedFilterTextView(chatFilterObject.getModuleList(), selectedModuleTextView, selectedModuleCountView);

        // Each array entry becomes a ChildFilterObject holding the raw entry as its name and a
        // display name found by key; an entry " x " gets the key "searchsdk_filter_cliq_module_x",
        // as only the key lookup trims.
        List<String> moduleNames = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_chat_filter_modules));
        // Declared final so the anonymous listeners can capture it; it is rebuilt on each setUI
        // call.
        final List<ChildFilterObject> moduleList = new ArrayList<>();
        for(String moduleName: moduleNames){
            ChildFilterObject filterObject = new ChildFilterObject();
            filterObject.setName(moduleName);
            filterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_cliq_module_" + moduleName.trim()));
            moduleList.add(filterObject);
        }

        getChildFragmentManager().setFragmentResultListener("chat_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("chat_modules")) {
                    ArrayList<ChildFilterObject> modulesFilterList =(ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // Picking every module is stored as an empty list: 3 of 3 picked clears it, 2
                    // of 3 stores those 2.
                    if(modulesFilterList.size() == moduleList.size())  chatFilterObject.clearModuleList();
                    else chatFilterObject.setModuleList(modulesFilterList);
                    setSelectedFilterTextView(chatFilterObject.getModuleList(), selectedModuleTextView, selectedModuleCountView);
                }
            }
        });
        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle args = new Bundle();
                args.putString("title",getString(R.string.searchsdk_filter_cliq_module_title));
                // Only this picker sets the "filter_obj_name_type" flag among the dialogs here.
                args.putBoolean("filter_obj_name_type",true);
                args.putString("request_key", "chat_modules");
                // A copy of the current selection is passed, so the picker does not work on the
                // filter's live list.
                args.putSerializable("selected_list",new ArrayList<>(chatFilterObject.getModuleList()));
                args.putSerializable("list", (Serializable) moduleList);
                fragment.setArguments(args);
                transaction
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, fragment)
                        .addToBackStack("null")
                        .commit();  //Commit the fragment Transaction.
            }
        });

        // The date filter is set up after the module row, with true where the calendar dialog
        // passes false.
        addAndHandleDateFilter(true);
    }
}
