/*
 * Shows a Desk contact as a profile callout on top of ProfileCallOutFragment. bindData fills the
 * contact name, mobile, email and phone either from the current DeskResultViewModel or from a
 * DeskCalloutViewModel taken from the preview or SearchResultsHolder, and then calls
 * setDataInView. Menu setup depends on the host. Inside CalloutActivity the options menu is used,
 * and elsewhere the fragment's own toolbar menu is configured in onViewCreated. In both cases the
 * Cliq and open-in-app items are hidden, and bookmarking is shown only when dashboards are enabled
 * and saveBookmark is true.
 */
package com.zoho.searchsdk.fragments.callout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

public class DeskContactCallOutFragment extends ProfileCallOutFragment {

    @Override
    void bindData() {
        if(resultViewModel != null){
            DeskResultViewModel deskResultViewModel = (DeskResultViewModel) resultViewModel;
            toolbarTitle = contactName = deskResultViewModel.getTitle();
            mobileNum = deskResultViewModel.getMobile();
            mailId = deskResultViewModel.getEmail();
            keyValuePair.put(R.string.searchsdk_callout_people_mobile_number, mobileNum);
            keyValuePair.put(R.string.searchsdk_callout_people_email_id, mailId);
            keyValuePair.put(R.string.searchsdk_callout_phone_number, deskResultViewModel.getPhone());
        } else if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
            DeskCalloutViewModel deskCalloutViewModel = (DeskCalloutViewModel) previewViewModel.getCalloutResponse();
            if (deskCalloutViewModel == null) {
                deskCalloutViewModel = (DeskCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            toolbarTitle = contactName = deskCalloutViewModel.getTitle();
            mobileNum = deskCalloutViewModel.getMobile();
            mailId = deskCalloutViewModel.getEmail();
            keyValuePair.put(R.string.searchsdk_callout_people_mobile_number, mobileNum);
            keyValuePair.put(R.string.searchsdk_callout_people_email_id, mailId);
            keyValuePair.put(R.string.searchsdk_callout_phone_number, deskCalloutViewModel.getPhone());
        }
        // Runs even when neither branch matched, in which case the view shows whatever the fields
        // already held.
        setDataInView();
    }

    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_cliq).setVisible(false);
        menu.findItem(R.id.open_in_app).setVisible(false);
        // Bookmarking needs both the global dashboards flag and this fragment's saveBookmark flag.
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);

    }

    /**
     * The mail item opens a send-mail intent addressed to mailId with the contact name, and is
     * reported as handled even when the fragment is detached and nothing is sent. The bookmark
     * item opens the save dialog. Any other item returns false so other handlers can process it.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.mail) {
            if (getContext() != null && isAdded()) {
                IntentActionHandler.startSendMailIntent(getContext(), mailId, contactName, null,null);
            }
            return true;
        }else if(itemID == R.id.save_as_bookmark){
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Delegates entirely to ProfileCallOutFragment; the Desk-specific data comes in through
        // bindData.
        return super.onCreateView(inflater, container, savedInstanceState);

    }



    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Only a CalloutActivity host uses the options menu. Other hosts configure the toolbar
        // menu in onViewCreated, so the two paths never both apply.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            super.onCreateOptionsMenu(menu, inflater);
            setMenuOptions(menu);
        }

    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // The base class's onViewCreated is skipped when the host is a CalloutActivity or there is
        // no activity, so its setup runs only for other hosts.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            super.onViewCreated(view, savedInstanceState);
            // The inherited toolbar's menu gets the same visibility rules as the options menu, and
            // its clicks go through handleToolbarClickEvents.
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return handleToolbarClickEvents(menuItem);
                }
            });
        }
    }
}
