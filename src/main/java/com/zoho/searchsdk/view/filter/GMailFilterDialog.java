/*
 * Builds the Gmail filter dialog on top of BaseFilterDialog with a single account picker. setUI
 * casts abstractFilter to a GMailFilterObject, shows its portal, and hides layout when portal id 0
 * (all accounts) is selected. loadData then wires the picker: a click opens a BottomFragment under
 * the mail_account request key, and the matching result listener writes the chosen portal, the
 * multi-portal flag and the app id into the shared object. applyFilter and onSaveInstanceState
 * hand that object to SearchFiltersHolder, and resetFilter repaints the account label after the
 * base reset.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.zoho.search.android.client.model.filter.GMailFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class GMailFilterDialog extends BaseFilterDialog {

    /**
     * Same instance as abstractFilter, assigned in setUI; every listener below mutates it
     * directly.
     */
    private GMailFilterObject gmailFilterObject;
    /**
     * Registers the account result listener and the click handler that opens the account sheet; it
     * is called at the end of setUI.
     */
    private void loadData() {
        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey2, @NonNull Bundle result) {
                if (requestKey2.equals("mail_account")) {
                    ParentFilterObject portal = (ParentFilterObject) result.getSerializable("selected_filter");
                    gmailFilterObject.setPortal(portal);
                    selectedPortalTextView.setText(portal.getDisplayName());
                    setTextColor(selectedPortalTextView, portal.getId() == 0);
                    // An account id of 0 marks the default filter and hides layout. Any other id
                    // looks up the GMailAccount by abstractFilter's portal id and copies its app
                    // id, or clears the app id when no row is found.
                    if(portal.getId()==0){
                        isDefaultFilterApplied = true;
                        gmailFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    }else{
                        GMailAccount gMailAccount = DBQueryUtil.getGMailAccount(String.valueOf(abstractFilter.getPortalId()));
                        if(gMailAccount!=null){
                            gmailFilterObject.setAppId(gMailAccount.getAppID());
                        }else{
                            gmailFilterObject.setAppId(null);
                        }
                        isDefaultFilterApplied = false;
                        gmailFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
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
                bundle.putSerializable("selected_filter", gmailFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
                fragment.setArguments(bundle);
                // The sheet replaces the parent container and goes on the back stack; its choice
                // returns through the mail_account listener above.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });

    }

    @Override
    protected void setUI() {
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        this.gmailFilterObject = (GMailFilterObject) abstractFilter;
        SimpleFilterObject portal = gmailFilterObject.getPortal();
        selectedPortalTextView.setText(portal.getDisplayName());
        setTextColor(selectedPortalTextView, portal.getId() == 0);
        // Portal id 0 searches across all accounts, so the per-account filters are hidden
        if (portal.getId() == 0) {
            layout.setVisibility(View.GONE);
            gmailFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            gmailFilterObject.setMultiPortalSearch(false);
        }
        loadData();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the unapplied edits via addNonAppliedFilter under the non_applied_filter key, then
        // marks the state with fromSavedInstance.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(gmailFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }


    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Passes serviceName gmail to the superclass, creating a bundle when there is no saved
        // state.
        Bundle bundle = savedInstanceState;
        if(savedInstanceState==null){
            bundle = new Bundle();
        }
        bundle.putString("serviceName", "gmail");
        return super.onCreateDialog(bundle);
    }

    @Override
    protected void applyFilter() {
        // Stores the edited object in SearchFiltersHolder under serviceName as the applied filter.
        SearchFiltersHolder.getInstance().addFilters(gmailFilterObject,serviceName);
    }

    @Override
    protected void resetFilter() {
        // After the base reset, the account label is repainted from whatever portal the object now
        // holds, and the default filter is marked as applied.
        super.resetFilter();
        selectedPortalTextView.setText(gmailFilterObject.getPortal().getDisplayName());
        setTextColor(selectedPortalTextView, gmailFilterObject.getPortal().getId() == 0);
        isDefaultFilterApplied = true;
    }
}
