/*
 * Edits a Desk search filter, saved under the support service, with rows for portal, department
 * and modules. setUI builds the rows, places the module row inside layout, and wires the portal
 * picker under request key desk_org. Every portal that arrives, from that picker or from an object
 * pushed through filterViewModel, goes through loadPortalData. A portal id of 0 switches to
 * multi-portal search and drops the department and modules. Any other id queries DBQueryUtil for
 * that portal's departments and modules and rewires their pickers under desk_dept and
 * desk_modules. Picker results write straight into deskFilterObject, which applyFilter hands to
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

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.DeskFilterObject;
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

public class DeskFilterDialog extends BaseFilterDialog {
    /**
     * Departments of the current portal; they are queried again on each portal load and passed
     * whole to the department picker.
     */
    private List<ChildFilterObject> deptList;

    /**
     * All modules of the current portal; its size is what a multi-select result is compared with
     * to tell that every module was picked.
     */
    private List<ChildFilterObject> moduleList;

    private DeskFilterObject deskFilterObject;


    private RelativeLayout selectedDeptLayout, selectedModuleLayout;

    private ZOSTextView selectedDeptTextView, selectedModuleTextView,
            selectedModuleCountText;




    private void loadPortalData(ParentFilterObject portalObject) {
        selectedPortalTextView.setText(portalObject.getDisplayName());
        // The flag given to setTextColor is true for portal id 0, the same test the branch below
        // makes.
        setTextColor(selectedPortalTextView, portalObject.getId() == 0);

        // A portal id of 0 means the search runs across all portals
        if (portalObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            // Department and modules are cleared so that no choice tied to one portal carries into
            // a search across portals.
            deskFilterObject.setMultiPortalSearch(true);
            deskFilterObject.setDepartment(null);
            deskFilterObject.clearModuleList();
        }
        else {
            layout.setVisibility(View.VISIBLE);
            deskFilterObject.setMultiPortalSearch(false);

            // Both helpers register their result listeners and click handlers again on each portal
            // load. FragmentManager keeps one listener per request key, so the newer registration
            // replaces the older one.
            setDeskDept(portalObject);
            setDeskModulesForPortals(portalObject);
        }
    }

    private void setDeskDept(ParentFilterObject parentFilterObject) {

        deptList = DBQueryUtil.getDeskDepartments(parentFilterObject);

        // Only a missing department is defaulted, to the first in the list. A department kept from
        // before is left as is, and with an empty list it stays null.
        if(deskFilterObject.getDepartment() == null && !deptList.isEmpty()) {
            if(deskFilterObject.getDepartment() == null) {
                deskFilterObject.setDepartment(deptList.get(0));
            }
        }

        setSelectedDeptText(deskFilterObject.getDepartment());

        // Receives the choice made in the BottomFragment opened below, which is given the same
        // desk_dept string as its request_key.
        getChildFragmentManager().setFragmentResultListener("desk_dept", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if(requestKey.equals("desk_dept")) {
                    ChildFilterObject deptObject = (ChildFilterObject) result.getSerializable("selected_filter");
                    deskFilterObject.setDepartment(deptObject);
                    setSelectedDeptText(deskFilterObject.getDepartment());
                    EventTracker.changeDeskDepartment();
                }
            }
        });

        selectedDeptLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomFragment = new BottomFragment();
                Bundle deptbundle = new Bundle();
                deptbundle.putString("title", getString(R.string.searchsdk_filter_desk_dept_title));
                deptbundle.putString("request_key", "desk_dept");
                deptbundle.putSerializable("selected_filter", deskFilterObject.getDepartment());
                deptbundle.putSerializable("list", (Serializable) deptList);
                bottomFragment.setArguments(deptbundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                // Each picker replaces the parent container and joins the back stack, so back
                // returns to the filter rows.
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();

            }
        });

    }

    private void setDeskModulesForPortals(ParentFilterObject deskPortal) {
        moduleList = DBQueryUtil.getDeskModules(deskPortal);
        // The row text comes from the filter's chosen modules, not from the full list just loaded.
        setSelectedModuleText(deskFilterObject.getModuleList());

        getChildFragmentManager().setFragmentResultListener("desk_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if(requestKey.equals("desk_modules")) {
                    // This local list hides the moduleList field, which is why the size check
                    // below names DeskFilterDialog.this.moduleList. For example, with 6 modules in
                    // the portal, picking all 6 clears the list and picking 2 stores those 2.
                    ArrayList<ChildFilterObject> moduleList = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");

                    // Selecting every module is stored as no module restriction
                    if(moduleList.size() == DeskFilterDialog.this.moduleList.size()){
                        deskFilterObject.clearModuleList();
                    }
                    else {
                        deskFilterObject.setModuleList( moduleList);
                    }
                    setSelectedModuleText(deskFilterObject.getModuleList());
                }
            }
        });

        selectedModuleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment bottomMultiFragment = new BottomMultiFragment();
                Bundle moduleBundle = new Bundle();
                moduleBundle.putString("title", getString(R.string.searchsdk_filter_desk_module_title));
                moduleBundle.putString("request_key", "desk_modules");
                // A new ArrayList of the current choice is sent as selected_list, the same key the
                // result is read back from.
                moduleBundle.putSerializable("selected_list", new ArrayList(deskFilterObject.getModuleList()));
                moduleBundle.putSerializable("list", (Serializable) moduleList);
                bottomMultiFragment.setArguments(moduleBundle);
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomMultiFragment)
                        .addToBackStack("null")
                        .commit();
            }
        });
    }

    private void setSelectedDeptText(ChildFilterObject deptObject) {
        // A null department is skipped and the previous text stays in place; a department id of 0
        // sets the flag given to setTextColor.
        if (deptObject != null) {
            selectedDeptTextView.setText(deptObject.getDisplayName());
            setTextColor(selectedDeptTextView, deptObject.getId() == 0);
        }
    }


    private void setSelectedModuleText(List<ChildFilterObject> moduleList) {
        setSelectedFilterTextView(moduleList, selectedModuleTextView, selectedModuleCountText);
    }

    @Override
    protected void applyFilter() {
        // Stored under support, the same serviceName that onCreateDialog puts into the bundle.
        SearchFiltersHolder.getInstance().addFilters(deskFilterObject, "support");
    }

    @Override
    public @NonNull @NotNull Dialog onCreateDialog(Bundle savedInstanceState) {
        // A new Bundle is used when none is passed, so the serviceName support is there before
        // super runs.
        if(savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "support");
        return super.onCreateDialog(savedInstanceState);

    }

    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        // Edits not yet applied go to SearchFiltersHolder under non_applied_filter, and
        // fromSavedInstance marks the state as saved.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(deskFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);

    }

    @Override
    protected void resetFilter() {
        // After the base reset, the department and modules are cleared and the object is pushed
        // through filterViewModel. The observer then reloads the portal, so for a portal id other
        // than 0, setDeskDept picks the first department again when the list is not empty.
        super.resetFilter();
        deskFilterObject.setDepartment(null);
        deskFilterObject.clearModuleList();
        filterViewModel.setFilterObject(deskFilterObject);
    }

    @Override
    protected void setUI() {
        // abstractFilter must be a DeskFilterObject here, or the cast throws.
        deskFilterObject = (DeskFilterObject) abstractFilter;
        addPortalSpinner(R.string.searchsdk_filter_desk_portal_title);

        View deptView = addSpinnerView(R.string.searchsdk_filter_desk_dept_title);

        selectedDeptTextView = deptView.findViewById(R.id.selected_filter_title);

        selectedDeptLayout = deptView.findViewById(R.id.selected_filter_layout);

        View deskModuleBottomSpinnerView =
                createBottomSpinnerView(R.string.searchsdk_filter_desk_module_title);


        // The module row goes into layout, so it is hidden together with it when all portals
        // are selected.
        layout.addView(deskModuleBottomSpinnerView);


        selectedModuleLayout = deskModuleBottomSpinnerView.findViewById(R.id.selected_filter_layout);

        selectedModuleTextView = deskModuleBottomSpinnerView.findViewById(R.id.selected_filter_title);

        selectedModuleCountText = deskModuleBottomSpinnerView.findViewById(R.id.number);

        // Runs loadPortalData for every object set on filterViewModel that carries a portal; an
        // object with no portal leaves the rows as they are.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilter) {
                deskFilterObject = (DeskFilterObject) abstractFilter;
                if(deskFilterObject.getPortalObject() != null) {
                    loadPortalData(deskFilterObject.getPortalObject());
                }
            }
        });

        getChildFragmentManager().setFragmentResultListener("desk_org", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if(requestKey.equals("desk_org")) {
                    ParentFilterObject newPortal = (ParentFilterObject) result.getSerializable("selected_filter");
                    // The department and modules are dropped only when the portal id changes;
                    // picking the same portal again keeps them.
                    if(deskFilterObject.getPortalObject() != null && deskFilterObject.getPortalObject().getId() != newPortal.getId()) {
                        deskFilterObject.clearModuleList();
                        deskFilterObject.setDepartment(null);
                    }
                    deskFilterObject.setPortalObject(newPortal);
                    if(newPortal != null) {
                        loadPortalData(newPortal);
                    }
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_desk_portal_title));
                bundle.putString("request_key", "desk_org");
                // The current portal goes in as selected_filter and the full portalList as the
                // choices.
                bundle.putSerializable("selected_filter",deskFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();
            }
        });

    }
}
