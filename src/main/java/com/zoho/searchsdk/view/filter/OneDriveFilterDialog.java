/*
 * Builds the OneDrive part of the search filter dialog, which holds a single account picker. setUI
 * shows the filter's current account and opens a BottomFragment list when that row is tapped. The
 * chosen account comes back through the "mail_account" fragment result. An account with id 0 means
 * searching every account: it hides layout and turns on multi-portal search. applyFilter hands the
 * edited object to SearchFiltersHolder under the dialog's service name, and onSaveInstanceState
 * keeps it there as the unapplied filter.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.zoho.search.android.client.model.filter.OneDriveFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;

import java.io.Serializable;

public class OneDriveFilterDialog extends BaseFilterDialog {

    /**
     * The base dialog's abstractFilter cast to its OneDrive type in setUI; every handler below
     * edits this same object.
     */
    private OneDriveFilterObject oneDriveFilterObject;

    @Override
    protected void setUI() {
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        // The cast assumes the base dialog was given a OneDriveFilterObject; any other filter type
        // throws ClassCastException here.
        oneDriveFilterObject = (OneDriveFilterObject) abstractFilter;
        SimpleFilterObject portal = oneDriveFilterObject.getPortal();

        selectedPortalTextView.setText(portal.getDisplayName());
        setTextColor(selectedPortalTextView, portal.getId() == 0);
        // Id 0 stands for all accounts, so a filter opening with portal id 0 has layout hidden and
        // multi-portal search on, while any other id shows layout and searches that one account.
        if (portal.getId() == 0) {
            layout.setVisibility(View.GONE);
            oneDriveFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            oneDriveFilterObject.setMultiPortalSearch(false);
        }

        // Registered with this dialog as lifecycle owner, so a result sent while the dialog is
        // stopped is delivered once it starts again.
        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("mail_account")) {
                    ParentFilterObject accountFilterObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    oneDriveFilterObject.setPortal(accountFilterObject);
                    selectedPortalTextView.setText(accountFilterObject.getDisplayName());
                    setTextColor(selectedPortalTextView, accountFilterObject.getId() == 0);
                    if (accountFilterObject.getId() == 0) {
                        // Picking all accounts counts as the default filter, and this flag records
                        // that for the base dialog.
                        isDefaultFilterApplied = true;
                        oneDriveFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    }else {
                        // Copies the app ID of the stored OneDrive account found for the filter's
                        // portal id; with no stored account the app ID is set to null instead of
                        // keeping an earlier value.
                        OneDriveAccount account = DBQueryUtil.getOneDriveAccount(String.valueOf(abstractFilter.getPortalId()));
                        if (account != null){
                            oneDriveFilterObject.setAppID(account.getAppID());
                        }else {
                            oneDriveFilterObject.setAppID(null);
                        }
                        isDefaultFilterApplied = false;
                        oneDriveFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);

                    }
                }
            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                // The picker marks the current account as selected, offers portalList as the
                // choices and replies under request key "mail_account".
                bundle.putSerializable("selected_filter", oneDriveFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);

                // Replaces the content of R.id.parent with the picker and puts it on the back
                // stack, so back returns to the filter view.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, bottomFragment).addToBackStack("null").commit();

            }
        });
    }

    @Override
    protected void resetFilter() {
        // After the base reset, the account row is redrawn from the portal the filter object now
        // holds, and the filter counts as default again.
        super.resetFilter();
        selectedPortalTextView.setText(oneDriveFilterObject.getPortal().getDisplayName());
        setTextColor(selectedPortalTextView, oneDriveFilterObject.getPortal().getId() == 0);
        isDefaultFilterApplied = true;
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The service name reaches the base dialog inside this bundle; with no saved state a new
        // Bundle is made so the key can still be set.
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null) {
            bundle = new Bundle();
        }
        bundle.putString("serviceName", "onedrive");
        return super.onCreateDialog(bundle);
    }

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(oneDriveFilterObject, this.serviceName);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The filter object is not written to outState but kept in SearchFiltersHolder, and
        // fromSavedInstance marks that the state came from a save.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(oneDriveFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }
}
