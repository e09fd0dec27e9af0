/*
 * Builds the Office 365 mail part of the search filter dialog: an account picker, a multi-select
 * folder picker for the chosen account, and the base dialog's date filter. loadAccountsData is the
 * single place that redraws the account row and decides whether folders show. It runs at setup,
 * whenever filterViewModel publishes a new filter object, and after an account is picked. Picker
 * choices come back as fragment results keyed "mail_account" and "outlook_folders". Applying
 * stores the filter in SearchFiltersHolder under "o365mail", and saving state keeps it there as
 * the unapplied filter.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.OutLookFilterObject;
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

public class OutLookFilterDialog extends BaseFilterDialog {

    /**
     * Every folder of the currently loaded account, read from the database in
     * setMailFoldersForAccount; it supplies the picker's choices and the count for the all-folders
     * check.
     */
    private List<ChildFilterObject> folderObjectList;
    /**
     * Working filter object; the view-model observer swaps in each newly published object.
     */
    private OutLookFilterObject outLookFilterObject;
    private RelativeLayout selectedFolderFilterLayout;
    private ZOSTextView selectedFolderTextView;
    private ZOSTextView selectedFolderCountView;
    private View accountView;

    @Override
    protected void applyFilter() {
        // Stored under the fixed key "o365mail", the same name onCreateDialog passes to the base
        // dialog.
        SearchFiltersHolder.getInstance().addFilters(outLookFilterObject, "o365mail");
    }

    @Override
    @NonNull
    @NotNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle bundle = savedInstanceState;
        if (savedInstanceState == null) {
            bundle = new Bundle();
        }
        bundle.putString("serviceName", "o365mail");
        return super.onCreateDialog(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Kept in SearchFiltersHolder rather than in outState, and fromSavedInstance marks that
        // the state came from a save.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(outLookFilterObject, "non_applied_filter");
        outState.putBoolean("fromSavedInstance", true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter() {
        super.resetFilter();
        // Clears the object's own fields, then hands it to filterViewModel, whose observer in
        // setUI reloads the account and folder rows; the reset is also logged for analytics.
        outLookFilterObject.reset();
        filterViewModel.setFilterObject(outLookFilterObject);
        EventTracker.resetFilter("o365mail");
    }

    @Override
    protected void setUI() {

        // With no filter handed in, the dialog starts from a new, empty Outlook filter.
        if (abstractFilter == null) {
            abstractFilter = new OutLookFilterObject();
        }
        outLookFilterObject = (OutLookFilterObject) abstractFilter;
        accountView = addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);

        // The folder row goes inside layout, so hiding layout for the all-accounts case hides the
        // folder picker as well.
        View folderView = createBottomSpinnerView( R.string.searchsdk_filter_mail_folder_title);
        layout.addView(folderView);
        selectedFolderFilterLayout = (RelativeLayout) folderView.findViewById(R.id.selected_filter_layout);
        selectedFolderTextView = (ZOSTextView) folderView.findViewById(R.id.selected_filter_title);
        selectedFolderCountView = (ZOSTextView) folderView.findViewById(R.id.number);
        // Draws the starting state before the observer below is registered.
        loadAccountsData(outLookFilterObject.getPortal());

        // Observed with this dialog as lifecycle owner; each new filter object replaces
        // outLookFilterObject and is redrawn through loadAccountsData.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filterObject) {
                outLookFilterObject = (OutLookFilterObject) filterObject;
                loadAccountsData(outLookFilterObject.getPortal());
            }
        });
        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, @NonNull Bundle bundle) {

                if (requestKey.equals("mail_account")) {
                    ParentFilterObject portal = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    // Folders belong to an account, so switching accounts drops the folder selection
                    if (outLookFilterObject.getPortalObject() != null && outLookFilterObject.getPortalObject().getId() != portal.getId()) {
                        outLookFilterObject.clearFolders();
                    }
                    outLookFilterObject.setPortal(portal);
                    // Redrawing also reloads the folders for the new account, so folderObjectList
                    // matches it before the next folder pick.
                    loadAccountsData(outLookFilterObject.getPortal());
                    EventTracker.changeMailAccount();
                }

            }
        });
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager  fragmentManager = getChildFragmentManager();
                BottomFragment  bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", outLookFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                // Uses add rather than replace, so the filter view stays under the picker in
                // R.id.parent until back pops the picker.
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).add(R.id.parent, bottomFragment).addToBackStack(null).commit();
            }
        });
        addAndHandleDateFilter(true);
    }


    private void loadAccountsData(ParentFilterObject portalObject) {
        selectedPortalTextView.setText(portalObject.getDisplayName());
        setTextColor(selectedPortalTextView, portalObject.getId() == 0);
        // Id 0 means all accounts, where folders do not apply: layout is hidden and multi-portal
        // search is on. Any other id shows layout and loads that account's folders.
        if (portalObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            outLookFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            outLookFilterObject.setMultiPortalSearch(false);
            setMailFoldersForAccount(portalObject);
        }
    }

    private void setMailFoldersForAccount(ParentFilterObject portal) {

        // Read again on each call, so the picker choices and the all-folders check follow the
        // current account.
        folderObjectList = DBQueryUtil.getOutLookFolders(portal);
        setSelectedFolderTextView(outLookFilterObject.getFolderObjectList());
        // Registering under the same key replaces the listener from an earlier call, so only one
        // folder handler is active at a time.
        getChildFragmentManager().setFragmentResultListener("outlook_folders", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("outlook_folders")) {
                    ArrayList<ChildFilterObject> list = (ArrayList<ChildFilterObject>) bundle.getSerializable("selected_list");
                    // Selecting every folder is the same as no folder filter
                    if (list.size() == folderObjectList.size()) {
                        outLookFilterObject.clearFolders();
                    } else {
                        outLookFilterObject.setFolderObjectList(list);
                    }
                    setSelectedFolderTextView(outLookFilterObject.getFolderObjectList());
                }
            }
        });
        selectedFolderFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                FragmentManager fragmentManager = getChildFragmentManager();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_folder_title));
                bundle.putString("request_key", "outlook_folders");
                // The picker gets a new ArrayList holding the current selection rather than the
                // filter's own list, with all folders of the account as the choices.
                bundle.putSerializable("selected_list", new ArrayList<>(outLookFilterObject.getFolderObjectList()));
                bundle.putSerializable("list", (Serializable) folderObjectList);
                bottomFragment.setArguments(bundle);
                fragmentManager.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).add(R.id.parent, bottomFragment).addToBackStack(null).commit();
            }
        });
    }


    private void setSelectedFolderTextView(List<ChildFilterObject> folderObjectList) {
        // Passes the all-folders string along with the title and count views to the shared base
        // helper.
        setSelectedFilterTextView(folderObjectList, selectedFolderTextView, selectedFolderCountView, R.string.searchsdk_all_folders);
    }
}
