/*
 * Box filter dialog built on BaseFilterDialog: it shows the chosen account and opens a
 * BottomFragment list to change it. The selection comes back as a fragment result under
 * "mail_account". An account with ID 0 turns on multi-portal search and hides `layout`. Any other
 * account turns it off, shows `layout` and sets the app ID from a stored Box account. Applying
 * adds the filter to the shared SearchFiltersHolder, and saving state stores it there as a filter
 * not yet applied.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentResultListener;

import com.zoho.search.android.client.model.filter.BoxFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.search.android.client.model.widgetdata.box.BoxAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

public class BoxFilterDialog extends BaseFilterDialog {

    /**
     * Cast from abstractFilter in setUI; the other methods use it and so need setUI to have run.
     */
    private BoxFilterObject boxFilterObject;

    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(boxFilterObject, serviceName);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Creates a bundle on first creation so that super always gets one carrying serviceName
        // "box".
        if (savedInstanceState == null) {
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "box");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Parks the current, possibly unapplied, filter in the shared holder under
        // "non_applied_filter" and flags the saved state with fromSavedInstance.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(boxFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        super.resetFilter();
        selectedPortalTextView.setText(boxFilterObject.getPortalObject3().getDisplayName());
        // The second argument is true only for the entry with ID 0.
        setTextColor(selectedPortalTextView, boxFilterObject.getPortalObject3().getId() == 0);
        isDefaultFilterApplied = true;
    }

    @Override
    protected void setUI() {
        addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);
        boxFilterObject = (BoxFilterObject) abstractFilter;
        SimpleFilterObject simpleFilterObject = boxFilterObject.getPortalObject3();
        selectedPortalTextView.setText(simpleFilterObject.getDisplayName());
        setTextColor(selectedPortalTextView, simpleFilterObject.getId() == 0);

        // ID 0 means multi-portal search with `layout` hidden; any other ID means a single portal
        // with `layout` shown. The result listener below applies the same rule.
        if (simpleFilterObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            boxFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            boxFilterObject.setMultiPortalSearch(false);
        }

        // Registered on the child fragment manager, the same manager the BottomFragment is added
        // to, and keyed to the "mail_account" request key passed to it.
        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle bundle) {
                if (requestKey.equals("mail_account")) {
                    // Expects the chosen account as a ParentFilterObject under "selected_filter".
                    ParentFilterObject selectedMails = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    boxFilterObject.setPortalObject3(selectedMails);
                    selectedPortalTextView.setText(selectedMails.getDisplayName());
                    setTextColor(selectedPortalTextView, selectedMails.getId() == 0);

                    if (selectedMails.getId() == 0) {
                        isDefaultFilterApplied = true;
                        boxFilterObject.setMultiPortalSearch(true);
                        layout.setVisibility(View.GONE);
                    } else {
                        // Looks up the stored account by abstractFilter's portal ID; when none is
                        // found, the app ID is cleared to null.
                        BoxAccount boxAccount = DBQueryUtil.getBoxAccount(String.valueOf(abstractFilter.getPortalId()));
                        if (boxAccount != null) {
                            boxFilterObject.setAppId(boxAccount.getAppID());
                        } else {
                            boxFilterObject.setAppId(null);
                        }
                        isDefaultFilterApplied = false;
                        boxFilterObject.setMultiPortalSearch(false);
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment fragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", boxFilterObject.getPortalObject3());
                bundle.putSerializable("list", (Serializable) portalList);
                fragment.setArguments(bundle);
                // Replaces the R.id.parent container and adds a back-stack entry named "null", so
                // Back pops the list and returns to the dialog.
                getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, fragment).addToBackStack("null").commit();
            }
        });
    }

}
