/*
 * Builds the "campaigns" filter dialog, a single-choice module picker whose choice is stored in a
 * CampaignFilterObject. It reuses the base dialog's portal row (selectedPortalLayout and
 * selectedPortalTextView) to show the module, with the choices coming from
 * FilterUtil.getCampaignModuleList. The row is redrawn both when the view model emits a filter and
 * when the "campaign_module" picker result arrives. Reset skips the base reset and instead
 * restores the module returned for "0" and republishes the object through the view model.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.CampaignFilterObject;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.util.FilterUtil;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class CampaignFilterDialog extends BaseFilterDialog {

    private CampaignFilterObject campaignFilterObject;
    /**
     * Fixed module list from FilterUtil, loaded once in setUI and handed to the picker on each
     * opening.
     */
    private List<ChildFilterObject> moduleList;

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(campaignFilterObject, serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (savedInstanceState == null) savedInstanceState = new Bundle();
        // A null Bundle on fresh creation is replaced so the "campaigns" key always reaches the
        // base dialog.
        savedInstanceState.putString("serviceName", "campaigns");
        return super.onCreateDialog(savedInstanceState);
    }

    public void onSaveInstanceState(@NonNull Bundle outState) {
        SearchFiltersHolder.getInstance().addNonAppliedFilter(campaignFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        // The base resetFilter is not called here; the default flag is set directly and the module
        // is replaced rather than cleared.
        isDefaultFilterApplied = true;
        campaignFilterObject.setModuleObject(FilterUtil.getCampaignModule("0"));
        filterViewModel.setFilterObject(campaignFilterObject);
        EventTracker.resetFilter(serviceName);
    }

    @Override
    protected void setUI() {

        campaignFilterObject = (CampaignFilterObject) abstractFilter;

        // The portal row built by the base dialog is relabelled with the module title and serves
        // as the module row.
        addPortalSpinner(R.string.searchsdk_filter_campaigns_module_title);

        moduleList = FilterUtil.getCampaignModuleList();

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                // Each emission replaces the working object, then the row shows its module name,
                // and setTextColor receives whether the module id is 0.
                campaignFilterObject = (CampaignFilterObject) filterObject;
                selectedPortalTextView.setText(campaignFilterObject.getModuleObject().getName());
                setTextColor(selectedPortalTextView, campaignFilterObject.getModuleObject().getId() == 0);
            }
        });

        getChildFragmentManager().setFragmentResultListener("campaign_module", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
                if (requestKey.equals("campaign_module")) {
                    // The picker's single choice replaces the module outright; there is no list to
                    // merge or clear.
                    ChildFilterObject moduleObject = (ChildFilterObject) result.getSerializable("selected_filter");
                    campaignFilterObject.setModuleObject(moduleObject);
                    selectedPortalTextView.setText(campaignFilterObject.getModuleObject().getName());
                    setTextColor(selectedPortalTextView, campaignFilterObject.getModuleObject().getId() == 0);
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // BottomFragment gives a single choice, preselected with the current module, and
                // answers under "campaign_module" to match the listener above.
                BottomFragment bottomFragment = new BottomFragment();
                Bundle args = new Bundle();
                args.putString("title", getString(R.string.searchsdk_filter_campaigns_module_title));
                args.putString("request_key", "campaign_module");
                args.putSerializable("selected_filter", campaignFilterObject.getModuleObject());
                args.putSerializable("list", (Serializable) moduleList);
                bottomFragment.setArguments(args);
                getChildFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .replace(R.id.parent, bottomFragment)
                        .addToBackStack("null")
                        .commit();  //Commit the fragment Transaction.
            }
        });
    }
}
