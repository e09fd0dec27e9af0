/*
 * Builds the Books filter dialog on BaseFilterDialog, with an organisation picker and a
 * multi-choice module picker. The organisation is kept in the filter's portalObject2. It comes in
 * either through the "books_org" result from BottomFragment or through the view model observer,
 * and both routes reach loadOrganisationData. Module choices come back under "books_modules" from
 * BottomMultiFragment. The BooksFilterObject is the only filter state; applyFilter stores it in
 * SearchFiltersHolder, and onSaveInstanceState keeps it there as the unapplied filter.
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
import com.zoho.search.android.client.model.filter.BooksFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BooksFilterDialog extends BaseFilterDialog{
    private BooksFilterObject booksFilterObject;
    private RelativeLayout selectedModuleLayout;
    private ZOSTextView selectedModuleTextView;
    private ZOSTextView selectedModuleCountView;
    private List<ChildFilterObject> moduleList;

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The service name is handed to the base dialog through this bundle. A new bundle is
        // created only when there is no saved state.
        Bundle bundle=savedInstanceState;
        if(savedInstanceState==null){
            bundle=new Bundle();
        }
        bundle.putString("serviceName","books");
        return super.onCreateDialog(bundle);
    }

    @Override
    protected void setUI() {
        // Unlike the Bigin dialog, portalList is not loaded here; the portal click handler sends
        // whatever the inherited field holds.
        booksFilterObject=(BooksFilterObject)abstractFilter;
        addPortalSpinner(R.string.searchsdk_filter_books_org_title);
        // The module row is added to layout, so the id-0 branch of loadOrganisationData hides it
        // with the rest of layout.
        View bottomSpinnerView = createBottomSpinnerView(R.string.searchsdk_filter_books_modules_title);
        layout.addView(bottomSpinnerView);
        selectedModuleLayout = bottomSpinnerView.findViewById(R.id.selected_filter_layout);
        selectedModuleTextView = bottomSpinnerView.findViewById(R.id.selected_filter_title);
        selectedModuleCountView = bottomSpinnerView.findViewById(R.id.number);
        // The key matches the request_key given to BottomFragment in the organisation click
        // handler.
        getChildFragmentManager().setFragmentResultListener("books_org", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if(requestKey.equals("books_org")){
                    // The old organisation is read before it is overwritten, because it is needed
                    // for the comparison below.
                    ParentFilterObject previousOrg = booksFilterObject.getPortalObject2();
                    booksFilterObject.setPortalObject2((ParentFilterObject) result.getSerializable("selected_filter"));
                    // Modules are cleared only when both organisations exist and their ids differ.
                    // A first pick or picking the same organisation keeps the current module
                    // selection.
                    if(previousOrg!=null && booksFilterObject.getPortalObject2()!=null && previousOrg.getId()!=booksFilterObject.getPortalObject2().getId())
                        booksFilterObject.clearModuleObjectList();
                    if(booksFilterObject.getPortalObject2()!=null)
                        loadOrganisationData(booksFilterObject.getPortalObject2());
                }
            }
        });
        // Each filter pushed to the view model, for example by resetFilter, replaces
        // booksFilterObject and redraws the organisation row.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                booksFilterObject = (BooksFilterObject) filterObject;
                if(booksFilterObject.getPortalObject2()!=null)
                    loadOrganisationData(booksFilterObject.getPortalObject2());
            }
        });
        // BottomFragment gets the current organisation so it can highlight it, plus the list to
        // pick from. It returns the choice under "books_org".
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_books_org_title));
                bundle.putString("request_key", "books_org");
                bundle.putSerializable("selected_filter", booksFilterObject.getPortalObject2());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent,bottomFragment).addToBackStack("null").commit();
            }
        });
    }
    /**
     * An organisation id of 0 turns on multi-portal search, hides the module section and clears
     * modules. Any other id shows the section and loads that organisation's modules.
     */
    private void loadOrganisationData(ParentFilterObject portalObject){
        selectedPortalTextView.setText(portalObject.getDisplayName());
        setTextColor(selectedPortalTextView,portalObject.getId()==0);
        if(portalObject.getId()==0){
            layout.setVisibility(View.GONE);
            booksFilterObject.setMultiPortalSearch(true);
            booksFilterObject.clearModuleObjectList();
        }
        else {
            layout.setVisibility(View.VISIBLE);
            booksFilterObject.setMultiPortalSearch(false);
            // Modules are also cleared when the id from getPortalObject() differs from the new
            // organisation. That getter reads the same field as portalObject2, so a picked
            // organisation is compared in the picker's result listener instead.
            if(booksFilterObject.getPortalObject()!=null && booksFilterObject.getPortalObject().getId()!=portalObject.getId()){
                booksFilterObject.clearModuleObjectList();
            }
            // The module list is reloaded and the listener re-registered on every organisation
            // load.
            setModules(portalObject);

        }
    }
    /**
     * Re-registering "books_modules" replaces the earlier listener, so the all-selected check
     * below uses this organisation's moduleList.
     */
    private void setModules(ParentFilterObject portalObject) {
        moduleList = DBQueryUtil.getBooksModules(serviceName,portalObject);
        getChildFragmentManager().setFragmentResultListener("books_modules", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull @NotNull String requestKey, @NonNull @NotNull Bundle result) {
                if(requestKey.equals("books_modules")){
                    ArrayList<ChildFilterObject> arrayList = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // An empty module list means all modules. With 4 modules, selecting all 4
                    // clears the list, while selecting 2 stores those 2.
                    if(arrayList.size()==moduleList.size()){
                        booksFilterObject.clearModuleObjectList();
                    }
                    else {
                        booksFilterObject.setModuleObjectList(arrayList);
                    }
                    setSelectedModuleText(booksFilterObject.getModuleObjectList());
                }
            }
        });
        // The module row is drawn right away from the filter's current list, before the user opens
        // the picker.
        setSelectedModuleText(booksFilterObject.getModuleObjectList());
        selectedModuleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_books_modules_title));
                // The name-type flag is set only for Books modules; it is passed along to the
                // picker.
                bundle.putBoolean("filter_obj_name_type",true);
                bundle.putString("request_key", "books_modules");
                // The current selection is copied, so picker edits reach the filter only through
                // the fragment result.
                bundle.putSerializable("selected_list",new ArrayList<>(booksFilterObject.getModuleObjectList()));
                bundle.putSerializable("list", (Serializable) moduleList);
                bottomFragment.setArguments(bundle);
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent,bottomFragment).addToBackStack("null").commit();
            }
        });
    }
    private void setSelectedModuleText(List<ChildFilterObject> moduleList){
        setSelectedFilterTextView(moduleList,selectedModuleTextView,selectedModuleCountView);
    }
    /**
     * After the base reset, modules are cleared and the object is pushed to the view model, which
     * fires the observer and reloads the organisation row.
     */
    @Override
    protected void resetFilter() {
        super.resetFilter();
        booksFilterObject.clearModuleObjectList();
        filterViewModel.setFilterObject(booksFilterObject);
    }

    /**
     * Stores the filter as applied for this dialog's service name.
     */
    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(booksFilterObject,serviceName);
    }
    @Override
    public void onSaveInstanceState(@NonNull @NotNull Bundle outState) {
        // The unapplied filter is kept in SearchFiltersHolder and the bundle gets only the
        // fromSavedInstance flag.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(booksFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }
}
