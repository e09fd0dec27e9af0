/*
 * Builds the Dropbox filter dialog, which has a single account row. setUI draws the row from the
 * current portal and sets layout visibility and the multi-portal flag from it. A "mail_account"
 * fragment result from the single-choice picker updates the portal, the app id, the multi-portal
 * flag, isDefaultFilterApplied and layout visibility together. applyFilter hands the object to the
 * shared holder under serviceName. Reset runs the base reset first and then redraws the account
 * label.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import com.zoho.search.android.client.model.filter.DropBoxFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

/**
 * Dropbox filter with a single account choice. Id 0 means all accounts, which hides layout
 * and turns on multi-portal search.
 */
public class DropBoxFilterDialog extends BaseFilterDialog {
    /**
     * Taken from the base abstractFilter in setUI; every listener writes through this reference.
     */
    private DropBoxFilterObject dropBoxFilterObject;
    @Override
    protected void applyFilter(){
        // Uses the inherited serviceName rather than a literal, unlike the other dialogs here.
        SearchFiltersHolder.getInstance().addFilters(dropBoxFilterObject,serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A bundle is made when none exists, so the service name can always be handed to the base
        // dialog.
        if(savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "dropbox");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The pending selection goes to the shared holder under "non_applied_filter", and the flag
        // marks the bundle as coming from a saved instance.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(dropBoxFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }
    @Override
    protected void resetFilter(){
        // The label and its flag are redrawn from whatever portal the object holds after the base
        // reset. isDefaultFilterApplied is then set true, and layout visibility is left as it was.
        super.resetFilter();
        selectedPortalTextView.setText(dropBoxFilterObject.getPortal().getDisplayName());
        setTextColor(selectedPortalTextView,dropBoxFilterObject.getPortal().getId()== 0L);
        isDefaultFilterApplied = true;
    }

    @Override
    protected  void setUI(){
        // Must run before the next lines, which use selectedPortalTextView and the portal layout
        // it sets up.
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        // Assumes the base filter is a DropBoxFilterObject; any other type throws
        // ClassCastException here.
        dropBoxFilterObject = (DropBoxFilterObject) abstractFilter;
        SimpleFilterObject portalFilter = dropBoxFilterObject.getPortal();
        selectedPortalTextView.setText(portalFilter.getDisplayName());
        // The boolean flag is true only for the all-accounts id 0.
        setTextColor(selectedPortalTextView,portalFilter.getId()== 0L);

        // An id of 0 stands for all accounts
        if(portalFilter.getId()== 0L){
            layout.setVisibility(View.GONE);
            // The multi-portal flag is kept in step with layout visibility.
            dropBoxFilterObject.setMultiPortalSearch(true);
        } else{
            layout.setVisibility(View.VISIBLE);
            dropBoxFilterObject.setMultiPortalSearch(false);
        }

        // The key matches the request_key passed to the account picker below.
        getChildFragmentManager().setFragmentResultListener("mail_account", DropBoxFilterDialog.this,new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("mail_account")) {
                    ParentFilterObject filter = (ParentFilterObject) result.getSerializable("selected_filter");
                    dropBoxFilterObject.setPortal(filter);
                    selectedPortalTextView.setText(filter.getDisplayName());
                   setTextColor(selectedPortalTextView,filter.getId() == 0L);
                    // Choosing all accounts returns early, so the app-id lookup is skipped and the
                    // app id keeps its earlier value.
                    if(filter.getId() == 0L){
                        isDefaultFilterApplied = true;
                        dropBoxFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                        return;
                    }
                    // Looks up the account record by abstractFilter's portal id converted to a
                    // string. If no record is found, the app id is set to null so it does not keep
                    // a value from an earlier account.
                    DropBoxAccount dropBoxAccount = DBQueryUtil.getDropBoxAccount(String.valueOf(abstractFilter.getPortalId()));
                    if(dropBoxAccount != null){
                        dropBoxFilterObject.setAppId(dropBoxAccount.getAppID());
                    } else {
                        dropBoxFilterObject.setAppId(null);
                    }
                    // A specific account counts as a non-default filter, and its extra options are
                    // shown again.
                    isDefaultFilterApplied = false;
                    dropBoxFilterObject.setMultiPortalSearch(false);
                    layout.setVisibility(View.VISIBLE);

                }
            }
        });

        // Opens the single-choice account picker with the current portal marked and the inherited
        // portalList as the options.
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", dropBoxFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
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
