/*
 * Builds the Google Drive filter dialog on top of BaseFilterDialog, letting the user pick an
 * account, a file ownership and a set of file types. setUI casts the shared abstractFilter to a
 * GDriveFilterObject, adds the three picker rows, paints their current values through setTextView,
 * and then calls loadData to wire clicks and results. Each picker opens a bottom sheet in the
 * child fragment manager under a request key. The choice comes back through a fragment result
 * listener registered for that same key, which writes into gDriveFilterObject and refreshes the
 * labels. The same object is stored in SearchFiltersHolder when the filter is applied or the state
 * is saved, and resetFilter clears it back to its defaults.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentTransaction;

import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.GDriveFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Every result listener edits the one gDriveFilterObject in place, so applyFilter and
 * onSaveInstanceState see the latest choices without any copying back.
 */
public class GDriveFilterDialog extends BaseFilterDialog {

    /**
     * Same instance as abstractFilter, cast in setUI; it is null until setUI runs, so setTextView
     * and loadData must only run after that.
     */
    private GDriveFilterObject gDriveFilterObject;
    private RelativeLayout selectedOwnerShipLayout;
    private ZOSTextView selectedOwnerShipText,selectedTypeCountTextView,selectedTypeTextView;
    private RelativeLayout selectedTypeLayout;

    /**
     * Syncs the account label and the visibility of layout with the current portal, builds the
     * ownership and type option lists from resource arrays, then registers the result listeners
     * and the click handlers that open each sheet.
     */
    private void loadData() {
        SimpleFilterObject portal = gDriveFilterObject.getPortal();
        selectedPortalTextView.setText(portal.getDisplayName());
        setTextColor(selectedPortalTextView, portal.getId() == 0);
        // Portal id 0 searches across all accounts, so the per-account filters are hidden
        if (portal.getId() == 0) {
            layout.setVisibility(View.GONE);
            gDriveFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            gDriveFilterObject.setMultiPortalSearch(false);
        }

        // Registered with this dialog as lifecycle owner, so results arrive only while it is
        // started; the key must match the request_key handed to BottomFragment in the click
        // handler below.
        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey2, @NonNull Bundle result2) {
                if (requestKey2.equals("mail_account")) {
                    ParentFilterObject portal = (ParentFilterObject) result2.getSerializable("selected_filter");
                    gDriveFilterObject.setPortal(portal);
                    // Choosing all accounts marks the default filter as applied and hides layout.
                    // A specific account looks up its GoogleDriveAccount by abstractFilter's
                    // portal id, which is the same object just updated, and copies its app id, or
                    // clears the app id when the database has no such row.
                    if(portal.getId()==0){
                        isDefaultFilterApplied = true;
                        gDriveFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    }else{
                        GoogleDriveAccount googleDriveAccount = DBQueryUtil.getGDriveAccount(String.valueOf(abstractFilter.getPortalId()));
                        if(googleDriveAccount!=null){
                            gDriveFilterObject.setAppId(googleDriveAccount.getAppID());
                        }else{
                            gDriveFilterObject.setAppId(null);
                        }
                        isDefaultFilterApplied = false;
                        gDriveFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
                    selectedPortalTextView.setText(portal.getDisplayName());
                    setTextColor(selectedPortalTextView, portal.getId() == 0);
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomFragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", gDriveFilterObject.getPortal());
                // The current portal goes in as selected_filter so the sheet can mark it;
                // portalList comes from the base class and is cast so it can travel in the Bundle.
                bundle.putSerializable("list", (Serializable) portalList);
                fragment.setArguments(bundle);
                // The sheet replaces the parent container and is added to the back stack, so going
                // back pops the sheet and shows the filter form again.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

        // Each server code becomes an option whose name is the raw code and whose display name is
        // looked up by key. For example, the code allfiles gives the key
        // searchsdk_filter_docs_ownership_allfiles, which matches the default that setTextView
        // builds. Only the key is trimmed; the name keeps the code as written.
        List<String> tempOwnerShipCodeList = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_gdrive_filter_files_server_code));
        List<SimpleFilterObject> ownerShipList = new ArrayList<>();
        for(String value : tempOwnerShipCodeList){
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(value);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + value.trim()));
            ownerShipList.add(simpleFilterObject);
        }

        // File type options are built the same way from the docs type codes; the size of typeList
        // is what the doc_types listener compares against to detect that everything was chosen.
        List<String> tempTypeCodeList = Arrays.asList(getContext().getResources().getStringArray(R.array.searchsdk_doc_filter_types_server_code));
        List<SimpleFilterObject> typeList = new ArrayList<>();
        for(String value : tempTypeCodeList){
            SimpleFilterObject simpleFilterObject = new ChildFilterObject();
            simpleFilterObject.setName(value);
            simpleFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_file_type_" + value.trim()));
            typeList.add(simpleFilterObject);
        }

        getChildFragmentManager().setFragmentResultListener("doc_types", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey2, @NonNull Bundle result2) {
                if (requestKey2.equals("doc_types")) {
                    // The multi-select sheet returns the complete list of chosen types under
                    // selected_list, not just the changes.
                    ArrayList<SimpleFilterObject> filterObjectList = (ArrayList<SimpleFilterObject>) result2.getSerializable("selected_list");
                    // Selecting every type is the same as having no type filter
                    if (filterObjectList.size() == typeList.size()) {
                        gDriveFilterObject.clearFileTypeList();
                    } else {
                        // For example, with five type codes, choosing three stores those three,
                        // while choosing all five takes the branch above and leaves the list
                        // empty.
                        gDriveFilterObject.setFileTypeList(filterObjectList);
                    }
                    // Repaints all three rows, so the type summary and count reflect the new list.
                    setTextView(gDriveFilterObject);
                }
            }
        });

        selectedTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction t = getChildFragmentManager().beginTransaction();
                BottomMultiFragment fragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_docs_file_type_title));
                bundle.putBoolean("filter_obj_name_type",true);
                bundle.putString("request_key", "doc_types");
                // Copies the current list into a new ArrayList so it is Serializable for the
                // Bundle and the sheet works on its own list rather than the filter's.
                bundle.putSerializable("selected_list", new ArrayList<>(gDriveFilterObject.getFileTypeList()));
                bundle.putSerializable("list", (Serializable) typeList);
                fragment.setArguments(bundle);
                t.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

        getChildFragmentManager().setFragmentResultListener("doc_ownership", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey2, @NonNull Bundle result2) {
                if (requestKey2.equals("doc_ownership")) {
                    ChildFilterObject ownerShip = (ChildFilterObject) result2.getSerializable("selected_filter");
                    gDriveFilterObject.setOwnerShip(ownerShip);
                    // The label gets the default styling only when the chosen ownership is
                    // allfiles, the same value setTextView treats as the default.
                    setTextColor(selectedOwnerShipText,gDriveFilterObject.getOwnerShip().getName().equals("allfiles"));
                    selectedOwnerShipText.setText(gDriveFilterObject.getOwnerShip().getDisplayName());
                }
            }
        });
        selectedOwnerShipLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomFragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_docs_ownership_title));
                bundle.putString("request_key", "doc_ownership");
                bundle.putSerializable("selected_filter", gDriveFilterObject.getOwnerShip());
                bundle.putSerializable("list", (Serializable) ownerShipList);
                bundle.putBoolean("filter_obj_name_type",true);
                fragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

    }


    /**
     * Builds the form. The views must be created before setTextView and loadData, because both
     * write to them; gDriveFilterObject is assigned first for the same reason.
     */
    @Override
    protected void setUI() {
        this.gDriveFilterObject = (GDriveFilterObject) abstractFilter;
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);

        // Ownership row; its title text and clickable layout are kept for setTextView and
        // loadData.
        View selectedTypeView = addSpinnerView(R.string.searchsdk_filter_docs_ownership_title);
        selectedOwnerShipText = selectedTypeView.findViewById(R.id.selected_filter_title);
        selectedOwnerShipLayout = selectedTypeView.findViewById(R.id.selected_filter_layout);

        View selectedDocTypeView = createBottomSpinnerView(R.string.searchsdk_filter_docs_file_type_title);
        // The type picker lives in layout, so it is hidden with the rest when all
        // accounts are searched.
        layout.addView(selectedDocTypeView);
        selectedTypeTextView = selectedDocTypeView.findViewById(R.id.selected_filter_title);
        selectedTypeCountTextView = selectedDocTypeView.findViewById(R.id.number);
        selectedTypeLayout = selectedDocTypeView.findViewById(R.id.selected_filter_layout);

        setTextView(gDriveFilterObject);
        loadData();
    }

    /**
     * Repaints the account, ownership and type rows from the given object. When no ownership is
     * set it fills in allfiles, so the lines below and the ownership listener can read
     * getOwnerShip without a null check.
     */
    private void setTextView(GDriveFilterObject gDriveFilterObject){
        SimpleFilterObject portal = gDriveFilterObject.getPortal();
        selectedPortalTextView.setText(portal.getDisplayName());
        setTextColor(selectedPortalTextView, portal.getId() == 0);

        // Without an ownership filter, default to all files
        if(gDriveFilterObject.getOwnerShip()==null){
            ChildFilterObject childFilterObject = new ChildFilterObject();
            childFilterObject.setName("allfiles");
            childFilterObject.setDisplayName(ZOSUtil.getStringUsingKey("searchsdk_filter_docs_ownership_" + childFilterObject.getName()));
            gDriveFilterObject.setOwnerShip(childFilterObject);
        }

        selectedOwnerShipText.setText(gDriveFilterObject.getOwnerShip().getDisplayName());
        setTextColor(selectedOwnerShipText,gDriveFilterObject.getOwnerShip().getName().equals("allfiles"));

        // Delegates the type summary to setSelectedFilterTextView, passing the text and count
        // views and the all-types string resource.
        setSelectedFilterTextView(gDriveFilterObject.getFileTypeList(),selectedTypeTextView,selectedTypeCountTextView,R.string.searchsdk_filter_docs_file_type_all);
    }

    /**
     * Keeps the unapplied edits in SearchFiltersHolder under the non_applied_filter key and marks
     * the state with fromSavedInstance before the superclass saves it.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addFilters(gDriveFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Adds serviceName gdrive to the bundle given to the superclass, creating a fresh bundle
        // when there is no saved state; on recreation the saved bundle itself receives the entry.
        Bundle bundle = savedInstanceState;
        if(savedInstanceState==null){
            bundle = new Bundle();
        }
        bundle.putString("serviceName", "gdrive");
        return super.onCreateDialog(bundle);
    }

    @Override
    protected void applyFilter(){
        // Stores the edited object in SearchFiltersHolder under serviceName, making it the applied
        // filter.
        SearchFiltersHolder.getInstance().addFilters(gDriveFilterObject,serviceName);
    }

    @Override
    protected void resetFilter() {
        // After the base reset, ownership, file types and app id are cleared and the rows
        // repainted; setTextView then recreates the allfiles ownership, so the rows show defaults
        // instead of empty labels.
        super.resetFilter();
        isDefaultFilterApplied = true;
        gDriveFilterObject.setOwnerShip(null);
        gDriveFilterObject.clearFileTypeList();
        gDriveFilterObject.setAppId(null);
        setTextView(gDriveFilterObject);
    }
}
