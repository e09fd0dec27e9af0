/*
 * Builds the documents filter dialog, with one row for ownership and one for file types. setUI
 * fills both option lists from resource arrays of server codes and looks up each display name by
 * key. Tapping a row swaps a picker fragment into the child container. The picker sends its choice
 * back as a fragment result under "doc_ownership" or "doc_types", which updates docsFilterObject
 * and the row labels. The view-model observer rebinds both labels whenever the filter object is
 * replaced, for example after a reset. applyFilter hands the object to the shared holder, and
 * onSaveInstanceState parks the unapplied object there.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.DocsFilterObject;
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

/**
 * Documents filter dialog; every handler reads and writes docsFilterObject, which the observer may
 * swap for a newer instance.
 */
public class DocsFilterDialog extends BaseFilterDialog {
    private DocsFilterObject docsFilterObject;
    private ZOSTextView selectedOwnerShipText, selectedTypeTextView,selectedTypeCountTextView;

    /**
     * Redraws both row labels from filterObject, and may write a default ownership back into it.
     */
    private void setTextView(DocsFilterObject filterObject){
        // Without an ownership selection, fall back to "allfiles"
        if(filterObject.getOwnerShip()==null){
            // The default is stored on the object itself, so later reads of getOwnerShip, such as
            // the picker's selected_filter, see "allfiles" instead of null.
            ChildFilterObject ownerShipFilter = new ChildFilterObject();
            ownerShipFilter.setName("allfiles");
            // The display name comes from a key built from the name, for example
            // "searchsdk_filter_docs_ownership_" + "allfiles".
            ownerShipFilter.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_"+ownerShipFilter.getName()));
            filterObject.setOwnerShip(ownerShipFilter);
        }
        selectedOwnerShipText.setText(filterObject.getOwnerShip().getDisplayName());
        // The boolean flag is true only for the "allfiles" choice, which is the same test the
        // ownership result handler uses.
        setTextColor(selectedOwnerShipText,filterObject.getOwnerShip().getName().equals("allfiles"));
        // An empty file-type list stands for all types, because the picker handler clears the list
        // when every type is picked. The all-types string goes to the shared helper together with
        // the two views it fills.
        setSelectedFilterTextView(filterObject.getFileTypeList(), selectedTypeTextView, selectedTypeCountTextView,R.string.searchsdk_filter_docs_file_type_all);
    }

    @Override
    protected  void applyFilter(){
        // Stored under "documents", the same service name that onCreateDialog passes to the base
        // dialog.
        SearchFiltersHolder.getInstance().addFilters(docsFilterObject,"documents");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // On first creation there is no saved bundle, so one is made to carry the service name
        // into the base dialog.
        if(savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        // Written on every creation, so it replaces any service name already in a restored bundle.
        savedInstanceState.putString("serviceName", "documents");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The in-progress selection is stored under "non_applied_filter" before the state is
        // saved, and the flag below marks the bundle as coming from a saved instance.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(docsFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter(){
        // A null ownership is allowed here, because setTextView recreates the "allfiles" default
        // when the labels are next drawn.
        docsFilterObject.setOwnerShip(null);
        docsFilterObject.clearFileTypeList();
        // Pushing the cleared object fires the observer registered in setUI, which calls
        // setTextView. Both fields must be cleared before this call.
        filterViewModel.setFilterObject(docsFilterObject);
        EventTracker.resetFilter("documents");
    }
    @Override
    protected void setUI() {

        // Assumes the base filter is a DocsFilterObject; any other type throws ClassCastException
        // here.
        docsFilterObject = (DocsFilterObject) abstractFilter;

        View docsOwnerShipView = addSpinnerView(R.string.searchsdk_filter_docs_ownership_title);
        selectedOwnerShipText = docsOwnerShipView.findViewById(R.id.selected_filter_title);
        RelativeLayout ownershipLayout = docsOwnerShipView.findViewById(R.id.selected_filter_layout);

        // The file-type row is attached to layout by this method itself, just after it is created.
        View typeView = createBottomSpinnerView(R.string.searchsdk_filter_docs_file_type_title);
        layout.addView(typeView);
        selectedTypeTextView = typeView.findViewById(R.id.selected_filter_title);
        selectedTypeCountTextView = typeView.findViewById(R.id.number);
        RelativeLayout typeLayout =typeView.findViewById(R.id.selected_filter_layout);

        // Tied to this dialog's lifecycle. Replacing the field means that later clicks and results
        // act on the newest object.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filter) {
                docsFilterObject = (DocsFilterObject) filter;
                setTextView(docsFilterObject);
            }
        });

        // Each ownership server code becomes a ChildFilterObject. Its name is the code as written,
        // while the key lookup uses the trimmed code. For example, "allfiles" gives the key
        // "searchsdk_filter_docs_ownership_allfiles".
        List<String> docsFilesOwnershipCodeList = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_doc_filter_files_server_code));
        List<SimpleFilterObject> ownerShipObjectList = new ArrayList<>();
        for (String code : docsFilesOwnershipCodeList) {
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(code);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + code.trim()));
            ownerShipObjectList.add(simpleFilterObject);
        }
        List<String> docsFileTypeCodeList = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_doc_filter_types_server_code));
        List<ChildFilterObject> typeList =new ArrayList<>();
        // The cast when adding holds because each entry is created as a ChildFilterObject.
        for(String code: docsFileTypeCodeList){
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(code);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_file_type_" + code.trim()));
            typeList.add((ChildFilterObject) simpleFilterObject);
        }

        // The key must match the request_key the type picker receives.
        getChildFragmentManager().setFragmentResultListener("doc_types", DocsFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("doc_types")) {
                    ArrayList<ChildFilterObject> list = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // For example, with five types in the array, picking all five clears the list
                    // so no type restriction is stored, while picking two stores those two.
                    // Picking none stores an empty list, which reads the same as all.
                    if(list.size() == typeList.size()){
                        //All Items From List Are Selected i.e All Selected
                        docsFilterObject.clearFileTypeList();
                    } else{
                        docsFilterObject.setFileTypeList(list);
                    }
                    // Both labels are redrawn, which also applies the "allfiles" default if
                    // ownership is still null.
                    setTextView(docsFilterObject);
                }
            }
        });

        // Opens the multi-select type picker with the current selection and the full type list.
        typeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_docs_file_type_title));
                bundle.putBoolean("filter_obj_name_type",true);
                bundle.putString("request_key", "doc_types");
                // A fresh ArrayList is built so the picker gets its own serializable copy of the
                // current selection.
                bundle.putSerializable("selected_list", new ArrayList<>(docsFilterObject.getFileTypeList()));
                bundle.putSerializable("list",(Serializable)typeList );
                bottomFragment.setArguments(bundle);

                // The picker replaces the content of R.id.parent and is put on the back stack, so
                // pressing back returns to the filter rows.
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment).addToBackStack("null").commit();

            } });

        // Single-choice ownership result; it updates only the ownership label, not the type row.
        getChildFragmentManager().setFragmentResultListener("doc_ownership", DocsFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("doc_ownership")) {
                    ChildFilterObject filter = (ChildFilterObject) result.getSerializable("selected_filter");
                    docsFilterObject.setOwnerShip(filter);
                    setTextColor(selectedOwnerShipText,docsFilterObject.getOwnerShip().getName().equals("allfiles"));
                    selectedOwnerShipText.setText(docsFilterObject.getOwnerShip().getDisplayName());
                }
            }
        });

        ownershipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomFragment bottomFragment = new BottomFragment();

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_docs_ownership_title));
                bundle.putString("request_key", "doc_ownership");
                // The current ownership is passed so the picker can mark it; it holds the
                // "allfiles" default once setTextView has run.
                bundle.putSerializable("selected_filter", docsFilterObject.getOwnerShip());
                bundle.putSerializable("list", (Serializable) ownerShipObjectList);
                bundle.putBoolean("filter_obj_name_type",true);
                bottomFragment.setArguments(bundle);

                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();
                 }
        });
    }
}
