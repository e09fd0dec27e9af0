/*
 * Drives the security policy list screen. It shows or hides the add button from the org's
 * subscription flag and lays the list out vertically. It filters policies by display name as the
 * search text changes, and sends fetch, reorder and delete requests through the SDK after a
 * network check. All view access goes through the attached ISecurityPolicyView, so attach must be
 * called before any other method. Deleting is deferred: setSnackbar shows an undo snackbar and
 * calls deletePolicy only once that snackbar times out or is replaced by another.
 */
package com.zoho.zohoone.securitypolicy;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicy;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.zohoone.R;
import com.zoho.zohoone.utils.ZohoOneUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class SecurityPolicyViewPresenter implements ISecurityPolicyViewPresenter {

    private ISecurityPolicyView isecurityPolicyView;

    @Override
    public void attach(ISecurityPolicyView isecurityPolicyView) {
        this.isecurityPolicyView = isecurityPolicyView;
    }



    @Override
    public void checkPermissionAndSetLayout() {
        // Reads the can-add-security-policies flag from the org's subscription; the floating
        // button is shown only when it is true.
        boolean securityPermission = ZohoOneSDK.getInstance().getPersonalizeOrg(isecurityPolicyView.getContext()).getSubscription().getCan_add_security_policies();
        if (securityPermission) {
            isecurityPolicyView.getFAB().show();
        } else {
            isecurityPolicyView.getFAB().hide();
        }

    }

    @Override
    public void getSecurityPolicy() {
        // checkNetworkAndNotify gates the request and is handed the parent_layout view; when it
        // returns false no fetch is made.
        if (ZohoOneUtils.checkNetworkAndNotify(isecurityPolicyView.getContext(), isecurityPolicyView.getActivity().findViewById(R.id.parent_layout))) {
            // The call's result is not used here; refreshing the rows is left to
            // updateRecyclerView.
            ZohoOneSDK.getInstance().getSecurityPolicy(isecurityPolicyView.getContext());

        }
    }

    @Override
    public void setRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(isecurityPolicyView.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        isecurityPolicyView.getRecyclerView().setLayoutManager(linearLayoutManager);



    }

    @Override
    public void updateRecyclerView() {

        // Redraws every row from the adapter's current data instead of computing which rows
        // changed.
        isecurityPolicyView.getSecurityPolicyAdapter().notifyDataSetChanged();
    }

    @Override
    public void reorderSecurityPolicy(int from, int to) {
        if (ZohoOneUtils.checkNetworkAndNotify(isecurityPolicyView.getContext(), isecurityPolicyView.getActivity().findViewById(R.id.parent_layout))) {
            // The policy at index from is looked up, and only its domain name and the target index
            // go to the SDK, e.g. from 3 to 1 sends the domain of the policy at index 3 with
            // position 1.
            SecurityPolicy securityPolicy = isecurityPolicyView.getSecurityPolicy(from);
            ReorderSecurityPolicyRequest request = new ReorderSecurityPolicyRequest();
            ReorderSecurityPolicy reorderSecurityPolicy = new ReorderSecurityPolicy();
            reorderSecurityPolicy.setPosition(to);
            request.setReorderSecurityPolicy(reorderSecurityPolicy);
            ZohoOneSDK.getInstance().reorderSecurityPolicy(isecurityPolicyView.getContext(), securityPolicy.getDomainName(), request);
            // The loading dialog is shown after the request is issued; this class never dismisses
            // it.
            LoadingDialogFragment.newInstance(false).show(isecurityPolicyView.getMyFragmentManager(), "");


        }

    }

    @Override
    public void deletePolicy(SecurityPolicy securityPolicy) {
        if (ZohoOneUtils.checkNetworkAndNotify(isecurityPolicyView.getContext(), isecurityPolicyView.getActivity().findViewById(R.id.parent_layout))) {
            // Only the domain name identifies the policy to delete.
            ZohoOneSDK.getInstance().deleteSecurityPolicy(isecurityPolicyView.getContext(), securityPolicy.getDomainName());

        }

    }

    @Override
    public void setSearchView() {

        // Both submitting and every text change re-filter the list, so results update while
        // typing. Returning false leaves the SearchView's own handling in place.
        isecurityPolicyView.getSearchView().setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                if (s != null) {
                    isecurityPolicyView.updateRecyclerView(getSearchedUsers(s));
                }
                return false;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                if (s != null) {
                    isecurityPolicyView.updateRecyclerView(getSearchedUsers(s));
                }
                return false;
            }
        });
    }

    /**
     * Case-insensitive substring match on display name over the full list held by the view,
     * keeping list order; an empty query matches every policy. For example, "sec" matches "Default
     * Security". As a side effect it switches drag-and-drop off on the adapter whenever the filter
     * hides at least one policy, so reordering only happens on the full list.
     */
    private List<SecurityPolicy> getSearchedUsers(String s) {
        List<SecurityPolicy> filteredList = new ArrayList<>();
        for (int i = 0; i < isecurityPolicyView.getSecurityPolicyList().size(); i++) {

            if(isecurityPolicyView.getSecurityPolicy(i).getDisplayName().toLowerCase().contains(s.toLowerCase())){
                filteredList.add(isecurityPolicyView.getSecurityPolicy(i));

            }

        }
        // Compares counts: with 5 policies and 2 matches dragging is disabled; with 5 of 5
        // matching it is enabled again.
        if (isecurityPolicyView.getSecurityPolicyList().size() != filteredList.size()) {
            isecurityPolicyView.getSecurityPolicyAdapter().disableDragandDrop(true);
        } else {
            isecurityPolicyView.getSecurityPolicyAdapter().disableDragandDrop(false);
        }

        return filteredList;
    }

    @Override
    public void setSnackbar(SecurityPolicy securityPolicy) {
        // Undo puts the policy back into the adapter at the view's current position; no delete
        // request has been sent at that point.
        Snackbar snackbar = Snackbar.make(isecurityPolicyView.getParentLayout(), isecurityPolicyView.getContext().getString(R.string.security_policy_deleted), Snackbar.LENGTH_LONG).setAction(isecurityPolicyView.getContext().getString(R.string.undo), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isecurityPolicyView.getSecurityPolicyAdapter().restorePolicy(isecurityPolicyView.getPosition(), securityPolicy);

            }
        });
        snackbar.addCallback(new Snackbar.Callback() {
            @Override
            public void onShown(Snackbar snackbar) {
                super.onShown(snackbar);
            }

            @Override
            public void onDismissed(Snackbar snackbar, int event) {
                super.onDismissed(snackbar, event);
                // Deletion runs only on timeout or when another snackbar pushes this one aside. A
                // swipe, a tap on undo or a manual dismiss leaves the policy undeleted on the
                // server.
                if (event == DISMISS_EVENT_TIMEOUT || event == DISMISS_EVENT_CONSECUTIVE) {
                    deletePolicy(securityPolicy);
                }

            }
        });

        snackbar.show();


    }



}
