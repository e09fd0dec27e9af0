/*
 * Builds the Bigin filter dialog on top of BaseFilterDialog, with a single-choice portal picker
 * and a multi-choice module picker. onCreateDialog puts the service name into the bundle before
 * the base dialog is created, and setUI then wires the views and listeners. A portal reaches
 * loadPortalData in two ways: from BottomFragment through the "crm_org" fragment result, or from
 * the view model observer. Module picks come back through "crm_modules" into the same
 * CrmFilterObject. That object is the only filter state; applyFilter and onSaveInstanceState hand
 * it to SearchFiltersHolder.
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

public class BiginFilterDialog extends BaseFilterDialog{
    private CrmFilterObject crmFilterObject;
    private RelativeLayout selectedFilterLayout;
    private ZOSTextView selectedModuleTextView;
    private ZOSTextView selectedModuleCountView;
    private List<ChildFilterObject> moduleList;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The base dialog gets the service name through this bundle, so a new one is made when
        // there is no saved state; an existing saved bundle is written to directly.
        Bundle bundle=savedInstanceState;
        if(savedInstanceState==null){
            bundle=new Bundle();
        }
        bundle.putString("serviceName","bigin");
        return super.onCreateDialog(bundle);
    }

    @Override
    protected void setUI() {
        // The shared filter must be a CrmFilterObject here, or the cast throws ClassCastException.
        crmFilterObject=(CrmFilterObject)abstractFilter;
        portalList = DBQueryUtil.getPortalsList(serviceName, true);
        addPortalSpinner(R.string.searchsdk_filter_crm_portal_title);
        // The module picker row goes into layout, so hiding layout in loadPortalData also hides
        // module selection.
        View bottomSpinnerView = createBottomSpinnerView(R.string.searchsdk_filter_crm_module_title);
        layout.addView(bottomSpinnerView);
        selectedFilterLayout = bottomSpinnerView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = bottomSpinnerView.findViewById(R.id.selected_filter_title);
        selectedModuleCountView = bottomSpinnerView.findViewById(R.id.number);
        // Observed with this dialog as lifecycle owner. Each value pushed to the view model, for
        // example by resetFilter, replaces crmFilterObject and redraws the portal row and module
        // section.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                crmFilterObject = (CrmFilterObject) filterObject;
                if(crmFilterObject.getPortalObject()!=null) {
                    loadPortalData(crmFilterObject.getPortalObject());
                }
            }
        });
        // The key must match the request_key handed to BottomFragment in the portal click handler;
        // otherwise the picked portal never arrives.
        getChildFragmentManager().setFragmentResultListener("crm_org", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if(requestKey.equals("crm_org")){
                    ParentFilterObject parentFilterObject = (ParentFilterObject) result.getSerializable("selected_filter");
                    // Modules belong to one portal, so they are cleared only when a different
                    // portal replaces an existing one. Picking the same portal again keeps the
                    // module selection.
                    if(crmFilterObject.getPortalObject()!=null && crmFilterObject.getPortalObject().getId()!=parentFilterObject.getId()){
                        crmFilterObject.clearModuleList();
                    }
                    crmFilterObject.setPortalObject(parentFilterObject);
                    if (parentFilterObject != null)
                        loadPortalData(parentFilterObject);
                }
            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BottomFragment gets the current portal so it can highlight it, plus the full
                // portal list. It sends the choice back under "crm_org" and pops itself off the
                // back stack.
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_crm_portal_title));
                bundle.putString("request_key", "crm_org");
                bundle.putSerializable("selected_filter", crmFilterObject.getPortalObject());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent,bottomFragment).addToBackStack("null").commit();
            }
        });
    }
    /**
     * An id of 0 switches to multi-portal search: the module section is hidden and modules are
     * cleared, so none is carried over. Any other id turns multi-portal off and loads that
     * portal's modules.
     */
    private void loadPortalData(ParentFilterObject portalObject){
        selectedPortalTextView.setText(portalObject.getDisplayName());
        setTextColor(selectedPortalTextView,portalObject.getId()==0);
        if(portalObject.getId()==0){
            layout.setVisibility(View.GONE);
            crmFilterObject.setMultiPortalSearch(true);
            crmFilterObject.clearModuleList();
        }
        else {
            layout.setVisibility(View.VISIBLE);
            crmFilterObject.setMultiPortalSearch(false);
            setCRMModulesForPortals(portalObject);
        }
    }
    /**
     * Called each time a single portal is loaded. Re-registering the "crm_modules" listener
     * replaces the earlier one, so results are checked against the current portal's moduleList.
     */
    private void setCRMModulesForPortals(ParentFilterObject portalObject) {
        moduleList = DBQueryUtil.getCrmModules(portalObject);
        setName();
        getChildFragmentManager().setFragmentResultListener("crm_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if(requestKey.equals("crm_modules")){
                    ArrayList<ChildFilterObject> arrayList = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // An empty module list stands for all modules. For example, with 5 modules,
                    // picking all 5 clears the list, while picking 3 stores those 3.
                    if(arrayList.size()==moduleList.size()){
                        crmFilterObject.clearModuleList();
                    }
                    else {
                        crmFilterObject.setModuleList(arrayList);
                    }
                    setName();
                }
            }
        });
        selectedFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_crm_module_title));
                bundle.putString("request_key", "crm_modules");
                // A copy is passed, so changes made in the picker reach the filter only through
                // the fragment result.
                bundle.putSerializable("selected_list", new ArrayList<>(crmFilterObject.getModuleList()));
                bundle.putSerializable("list", (Serializable) moduleList);
                bottomFragment.setArguments(bundle);
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent,bottomFragment).addToBackStack("null").commit();
            }
        });
    }
    /**
     * Redraws the module row's title and count from the filter's current module list.
     */
    private void setName(){
          setSelectedFilterTextView(crmFilterObject.getModuleList(),selectedModuleTextView,selectedModuleCountView);
    }
    /**
     * After the base reset, modules are cleared and the object is pushed back into the view model.
     * This fires the observer in setUI, which reloads the portal row.
     */
    @Override
    protected void resetFilter() {
        super.resetFilter();
        crmFilterObject.clearModuleList();
        filterViewModel.setFilterObject(crmFilterObject);
        EventTracker.resetFilter(serviceName);
    }

    /**
     * Only the applied filters are stored in SearchFiltersHolder, under this dialog's service
     * name.
     */
    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(crmFilterObject,serviceName);
    }
    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        // The unapplied filter object is kept in the SearchFiltersHolder singleton, not in the
        // bundle; the bundle only carries the fromSavedInstance flag.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(crmFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }
}
