/*
 * Builds the filter dialog for the "crm" service: a portal picker plus a multi-select module
 * picker whose choices are written into a CrmFilterObject. setUI casts the base dialog's
 * abstractFilter, loads portals from the local database, and registers child-fragment result
 * listeners keyed "crm_org" and "crm_modules" that receive picks from BottomFragment and
 * BottomMultiFragment. Every portal change, whether it comes from the view model observer or from
 * the portal picker, goes through loadPortalData, which either hides the module section or reloads
 * that portal's modules. applyFilter publishes the object to the shared SearchFiltersHolder, while
 * onSaveInstanceState parks unapplied edits there under "non_applied_filter".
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
import com.zoho.search.android.client.model.filter.CrmFilterObject;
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

public class CRMFilterDialog extends BaseFilterDialog {

    /**
     * Working filter state; the view model observer swaps in each emitted instance, so the
     * listeners below always act on the latest object through this field.
     */
    private CrmFilterObject crmFilterObject;

    private RelativeLayout selectedFilterLayout;
    private ZOSTextView selectedModuleTextView, selectedModuleCountView;
    /**
     * Modules of the currently selected portal, reloaded on each portal change; its size is
     * compared against picker results to detect an all-modules selection.
     */
    private List<ChildFilterObject> moduleList;

    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(crmFilterObject, "crm");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The framework passes null on a fresh creation, so a new Bundle is made to carry the
        // service key into the base dialog in every case.
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        savedInstanceState.putString("serviceName", "crm");
        return super.onCreateDialog(savedInstanceState);
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Unapplied edits go to the shared holder rather than into the Bundle; the Bundle itself
        // only carries a flag marking that state was saved.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(crmFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    protected void resetFilter() {
        super.resetFilter();
        // Modules are cleared after the base reset, then the object is handed back to the view
        // model, whose observer in setUI redraws the portal row from it.
        crmFilterObject.clearModuleList();
        filterViewModel.setFilterObject(crmFilterObject);
        EventTracker.resetFilter("crm");
    }

    protected void setUI() {

        // The base dialog supplies the filter as abstractFilter; this dialog needs a
        // CrmFilterObject, and any other type makes this cast throw ClassCastException.
        crmFilterObject = (CrmFilterObject) abstractFilter;
        // Kept in the inherited portalList so each opening of the portal picker receives the same
        // list.
        portalList = DBQueryUtil.getPortalsList("crm", true);

        addPortalSpinner(R.string.searchsdk_filter_crm_portal_title);

        // The module row is added to layout, the container that loadPortalData hides or shows as a
        // whole.
        View moduleView = createBottomSpinnerView(R.string.searchsdk_filter_crm_module_title);
        layout.addView(moduleView);

        selectedFilterLayout = moduleView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = moduleView.findViewById(R.id.selected_filter_title);
        selectedModuleCountView = moduleView.findViewById(R.id.number);

        // Null emissions are ignored, and the portal row is only redrawn when the filter carries a
        // portal.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                if (filterObject != null) {
                    crmFilterObject = (CrmFilterObject) filterObject;
                    if (crmFilterObject.getPortalObject() != null) {
                        loadPortalData(crmFilterObject.getPortalObject());
                    }
                }
            }
        });

        // Set Result listener for portals
        getChildFragmentManager().setFragmentResultListener("crm_org", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("crm_org")) {
                    ParentFilterObject portalObject = (ParentFilterObject) result.getSerializable("selected_filter");
                    // Modules belong to one portal, so switching to a portal with a different id
                    // discards the old module selection, while re-picking the same portal keeps
                    // it; for example, portal 5 with modules chosen, then portal 7 picked, leaves
                    // the module list empty.
                    if (crmFilterObject.getPortalObject() != null && crmFilterObject.getPortalObject().getId() != portalObject.getId()) {
                        crmFilterObject.clearModuleList();
                    }
                    crmFilterObject.setPortalObject(portalObject);
                    if (portalObject != null) loadPortalData(portalObject);
                }
            }
        });

        // open Fragment to choose portal
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picker is given the current portal as its preselection and the full
                // portalList, and it reports back under "crm_org" to match the listener above; the
                // back-stack entry lets back navigation return to the filter view.
                BottomFragment bottomFragment = new BottomFragment();
                Bundle args = new Bundle();
                args.putString("title",getString(R.string.searchsdk_filter_crm_portal_title));
                args.putString("request_key", "crm_org");
                args.putSerializable("selected_filter",crmFilterObject.getPortalObject());
                args.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(args);
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();  //Commit the fragment Transaction.
            }
        });
    }

    /**
     * Portal id 0 switches on multi-portal search, clears modules and hides the module container;
     * any other id switches it off, shows the container and loads that portal's modules.
     * setTextColor receives whether the id is 0.
     */
    private void loadPortalData(ParentFilterObject portalsObject) {
        selectedPortalTextView.setText(portalsObject.getName());
        setTextColor(selectedPortalTextView, portalsObject.getId() == 0);
        if (portalsObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            crmFilterObject.setMultiPortalSearch(true);
            crmFilterObject.clearModuleList();
        } else {
            layout.setVisibility(View.VISIBLE);
            crmFilterObject.setMultiPortalSearch(false);
            setCRMModulesForPortals(portalsObject);
        }
    }

    // Add List of Modules to filter
    private void setCRMModulesForPortals(ParentFilterObject portalsObject) {
        // This runs on every portal change, so the "crm_modules" listener and the row's click
        // handler are registered again each time; a new listener under the same key replaces the
        // previous one in the FragmentManager.
        moduleList = DBQueryUtil.getCrmModules(portalsObject);
        setName();

        // Set Result Listener for Crm Modules
        getChildFragmentManager().setFragmentResultListener("crm_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("crm_modules")) {
                    ArrayList<ChildFilterObject> moduleObjectList =(ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // Picking every module is stored as an empty list, meaning no module
                    // restriction: 4 of 4 picked clears the list, while 2 of 4 stores those 2.
                    if(moduleObjectList.size() == moduleList.size()) crmFilterObject.clearModuleList();
                    else crmFilterObject.setModuleList(moduleObjectList);
                    setName();
                }
            }
        });

        // Open Fragment to choose modules
        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                Fragment fragment = new BottomMultiFragment();
                Bundle args = new Bundle();
                args.putString("title",getString(R.string.searchsdk_filter_crm_module_title));
                args.putString("request_key", "crm_modules");
                // A copy is passed so the picker never holds the filter's own list.
                args.putSerializable("selected_list",new ArrayList<>(crmFilterObject.getModuleList()));
                args.putSerializable("list", (Serializable) moduleList);
                fragment.setArguments(args);
                transaction
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, fragment)
                        .addToBackStack("null")
                        .commit();
            }
        });
    }

    // Helper method to set list names and its count
    private void setName() {
        // Used after both loading and picking so the module row always matches the filter's
        // current module list.
        setSelectedFilterTextView(crmFilterObject.getModuleList(), selectedModuleTextView, selectedModuleCountView);
    }
}
