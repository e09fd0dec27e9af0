/*
 * Drives the request-access screen: it keeps the apps that can be requested, narrows them by a
 * name-prefix search for display, and sends an access request for the apps the adapter has marked
 * selected. Searching rebuilds displayingApps from requestedApps and hands it to the view's
 * adapter, switching between the list and the empty view. Requesting goes through
 * showMessageAlert, whose popup collects a reason and passes it to requestAccess, which builds the
 * payload and calls the SDK only when a connection is reported. attach must run first: it stores
 * the view most methods read and creates selectedApps.
 */
package com.zoho.zohoone.RequestAccess;

import android.view.View;

import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.ZohoOneSDK;
import com.zoho.welvevel.admin.models.AppAccountsRequestAccess;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.RequestAccess;
import com.zoho.welvevel.admin.models.RequestedApps;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.zohoone.R;
import com.zoho.zohoone.launcher.EditTextPopup;
import com.zoho.zohoone.listener.MessagePopUpListener;
import com.zoho.zohoone.utils.AppUtils;
import com.zoho.zohoone.views.LoadingDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class RequestAccessViewPresenter implements IRequestAccessViewPresenter {
    private IRequestAccessView iRequestAccessView;
    private List<UserHomeAppAccount> displayingApps = new ArrayList<>();
    private List<UserHomeAppAccount> requestedApps = new ArrayList<>();
    /**
     * Created in attach, so null until then; removeAssignedAppAccounts drops these accounts from
     * requestedApps.
     */
    private List<UserHomeAppAccount> selectedApps;
    private RequestedApps selectedApp;


    @Override
    public void attach(IRequestAccessView mIRequestAccessView) {
        selectedApps = new ArrayList<>();
        this.iRequestAccessView = mIRequestAccessView;
    }


    /**
     * Only the emptiness of appsList decides the branch; the adapter is given displayingApps, the
     * list setSearchedApps has just rebuilt.
     */
    private void setAdapter(List<UserHomeAppAccount> appsList) {
            if (appsList == null || appsList.isEmpty()) {
                setEmptyView(true);
            } else {
                // The adapter now holds the same list object as displayingApps, so the next clear
                // in setSearchedApps also empties the adapter's data until it is refilled.
                iRequestAccessView.getAdapter().setAppsToBeRequested(displayingApps);
                iRequestAccessView.getAdapter().notifyDataSetChanged();
                setEmptyView(false);
            }
    }

    @Override
    public void setEmptyView(boolean isEmpty) {
        // Focus follows visibility: the search view keeps focus while results show and loses it
        // when the empty view is shown.
        if (!isEmpty) {
            iRequestAccessView.getSearchView().requestFocus();
            iRequestAccessView.getEmptyView().setVisibility(View.GONE);
            iRequestAccessView.getRecyclerView().setVisibility(View.VISIBLE);

        } else {
            iRequestAccessView.getSearchView().clearFocus();
            iRequestAccessView.getRecyclerView().setVisibility(View.GONE);
            iRequestAccessView.getEmptyView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSearchedApps(String query) {
        if (displayingApps != null) {
            displayingApps.clear();
            for (UserHomeAppAccount app : requestedApps) {
                // The query is trimmed and lowercased but the name only lowercased, so query " Ma"
                // becomes "ma" and matches "Mail" but not "Gmail", since this is a prefix test.
                if (app.getDisplayAppName().toLowerCase().startsWith(query.toLowerCase().trim())) {
                    if(iRequestAccessView.getAdapter().isAppSelected(app)){
                        // Selected matches go to the front, each ahead of earlier ones: selected
                        // Mail, unselected Mark, then selected Maps gives Maps, Mail, Mark.
                        displayingApps.add(0, app);
                    }else{
                        displayingApps.add(app);
                    }
                }
            }
        }
        // No matches leave displayingApps empty, which shows the empty view.
        setAdapter(displayingApps);
    }

    @Override
    public void removeAssignedAppAccounts() {
        // Matching uses equals on UserHomeAppAccount; an empty selectedApps removes nothing, and
        // before attach selectedApps is null and removeAll throws.
        requestedApps.removeAll(selectedApps);
    }

    @Override
    public List<UserHomeAppAccount> getSelectedApps() {
        // Returns the live list rather than a copy, so callers that add to it change what
        // removeAssignedAppAccounts removes.
        return selectedApps;
    }

    @Override
    public void getRequestedApps() {
        // Without a reported connection no dialog is shown and nothing is requested.
        if (AppUtils.isNetworkConnected(iRequestAccessView.getMyContext(), iRequestAccessView.getParentLayout())) {
            LoadingDialogFragment.newInstance(false).show(iRequestAccessView.getMyFragmentManager(), "");
            // The current user's zuid scopes the request; no result is handled in this class, and
            // the loading dialog shown above is not dismissed here.
            ZohoOneSDK.getInstance().getRequestedApps(iRequestAccessView.getMyContext(), ZohoAuthSDK.getInstance().getCurrentUser(iRequestAccessView.getMyContext()).getZuid());
        }
    }

    @Override
    public void showMessageAlert(int selectedAppId) {
        EditTextPopup numberPicker = EditTextPopup.newInstance(iRequestAccessView.getMyContext(), selectedAppId, new MessagePopUpListener() {
            @Override
            public void onDoneClicked(int positionOfPopUp, String text) {
            }

            // Only this three-argument callback sends the request; the two-argument done callback
            // and cancel do nothing, so cancelling sends no request.
            @Override
            public void onDoneClicked(int positionOfPopUp, String text, MyTabs tabs) {
                requestAccess(text);
            }

            @Override
            public void onCancelClicked(int i) {
            }
        }, iRequestAccessView.getMyContext().getString(R.string.reason_for_request), iRequestAccessView.getMyContext().getString(R.string.request));
        numberPicker.show(iRequestAccessView.getMyFragmentManager(), "");
    }

    @Override
    public void requestAccess(String message) {
        RequestAccess requestAccess = new RequestAccess();
        AppAccountsRequestAccess appAccountsRequestAccess = new AppAccountsRequestAccess();
        appAccountsRequestAccess.setMessage(Util.nullToEmpty(message));
        // The selection comes from the adapter; this local shadows the presenter's own
        // selectedApps field.
        List<UserHomeAppAccount> selectedApps = iRequestAccessView.getAdapter().getSelectedApps();
        List<RequestedApps> requestedApps = new ArrayList<>();
        // Each selected account becomes one RequestedApps holding only its name and app id; an
        // empty selection yields an empty list that is still sent when connected.
        for (UserHomeAppAccount userHomeAppAccount : selectedApps) {
            RequestedApps requestedApp = new RequestedApps();
            requestedApp.setName(userHomeAppAccount.getAppName());
            requestedApp.setAppId(userHomeAppAccount.getAppId());
            requestedApps.add(requestedApp);
        }
        appAccountsRequestAccess.setRequestedApps(requestedApps);
        requestAccess.setAppAccountsRequestAccess(appAccountsRequestAccess);
        // The payload is built before the connectivity check, so without a connection it is simply
        // discarded.
        if (AppUtils.isNetworkConnected(iRequestAccessView.getMyContext(), iRequestAccessView.getParentLayout())) {
            LoadingDialogFragment.newInstance(false).show(iRequestAccessView.getMyFragmentManager(), "");
            ZohoOneSDK.getInstance().requestAccess(iRequestAccessView.getMyContext(), requestAccess);
        }
    }
}
