/*
 * Builds the Evernote filter dialog, with an account row and a notebook row. loadAccountsData
 * drives both rows: id 0 hides the notebook row and sets multi-portal search, while a specific
 * account reloads its notebooks and rebinds the notebook picker. Account changes arrive as
 * "mail_account" fragment results and clear the notebook selection when the account id differs.
 * Notebook choices arrive under "evernote_folders". The view-model observer replays
 * loadAccountsData when the filter object is replaced, which reset relies on.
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
import com.zoho.search.android.client.model.filter.EverNoteFilterObject;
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

public class EverNoteFilterDialog extends BaseFilterDialog {
    /**
     * Taken from abstractFilter in setUI, and replaced by the observer whenever the view model
     * publishes a new object.
     */
    private EverNoteFilterObject everNoteFilterObject;
    /**
     * The notebooks of the current account; reloaded each time a specific account is bound.
     */
    private List<ChildFilterObject> folderObjectList;
    private ZOSTextView selectedFolderTextView, selectedFolderCountView;
    private RelativeLayout selectedFolderFilterLayout;
    private View accountView;

    /**
     * Draws the account label, then either hides the notebook row or loads the notebooks for the
     * chosen account.
     */
    private void loadAccountsData(ParentFilterObject accountObject) {
        selectedPortalTextView.setText(accountObject.getDisplayName());
        setTextColor(selectedPortalTextView,accountObject.getId()== 0L);
        // An id of 0 stands for all accounts, so no notebooks are shown
        if (accountObject.getId() == 0L) {
            layout.setVisibility(View.GONE);
            everNoteFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            everNoteFilterObject.setMultiPortalSearch(false);
            setMailFoldersForAccount(accountObject);
        }


    }

    /**
     * Reloads the notebooks for the account and rebinds the notebook row. A new result
     * registration with the same key replaces the earlier one, so repeated account changes leave
     * one active handler.
     */
    private void setMailFoldersForAccount(ParentFilterObject accountObject) {

        folderObjectList = DBQueryUtil.getEverNoteNoteBook(accountObject);
        setSelectedFolderTextView(everNoteFilterObject.getNoteBookList());
        getChildFragmentManager().setFragmentResultListener("evernote_folders", EverNoteFilterDialog.this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("evernote_folders")) {
                    ArrayList<ChildFilterObject> list = (ArrayList<ChildFilterObject>) result.getSerializable("selected_list");
                    // Picking every notebook clears the list, so an empty list means all
                    // notebooks. For example, picking 3 of 3 notebooks stores nothing, while
                    // picking 1 of 3 stores that one.
                    if(list.size() == folderObjectList.size()){
                        everNoteFilterObject.clearNoteBookList();
                    } else {
                        everNoteFilterObject.setNoteBookList(list);
                    }
                    setSelectedFolderTextView(everNoteFilterObject.getNoteBookList());
                }
            }
        });

        selectedFolderFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getChildFragmentManager();
                BottomMultiFragment bottomFragment = new BottomMultiFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_folder_title));
                bundle.putString("request_key", "evernote_folders");
                // The current selection is copied into a fresh ArrayList for the picker.
                bundle.putSerializable("selected_list", new ArrayList<>(everNoteFilterObject.getNoteBookList()));
                bundle.putSerializable("list", (Serializable) folderObjectList);
                bottomFragment.setArguments(bundle);
                // Uses add rather than replace, so the filter view stays under the picker until
                // back is pressed.
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });
    }

    /**
     * Uses the all-folders string for the label passed to the shared helper.
     */
    private void setSelectedFolderTextView(List<ChildFilterObject> selectedFoldersList) {
        setSelectedFilterTextView(selectedFoldersList,selectedFolderTextView,selectedFolderCountView,R.string.searchsdk_all_folders);
    }

    @Override
    protected  void applyFilter(){
        SearchFiltersHolder.getInstance().addFilters(everNoteFilterObject,"evernote");
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A bundle is made when none exists, so "evernote" can always be passed to the base
        // dialog.
        if(savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName", "evernote");
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The pending selection is stored under "non_applied_filter" before the state is saved.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(everNoteFilterObject,"non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void resetFilter(){
        // Runs the base reset, clears this object, and then republishes it. The observer then
        // calls loadAccountsData, which redraws both rows.
        super.resetFilter();
        everNoteFilterObject.reset();
        filterViewModel.setFilterObject(everNoteFilterObject);
        EventTracker.resetFilter("evernote");

    }

    @Override
    protected void setUI() {
        // Creates an empty filter when none was supplied, so the cast and the portal reads below
        // have an object to work on.
        if (abstractFilter == null) {
            abstractFilter = new EverNoteFilterObject();
        }
        everNoteFilterObject = (EverNoteFilterObject) abstractFilter;
        // Must come before loadAccountsData, which uses selectedPortalTextView and layout.
        accountView = addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);

        View folderView = createBottomSpinnerView(R.string.searchsdk_callout_evernote_my_notebooks);
        layout.addView(folderView);

        selectedFolderFilterLayout = folderView.findViewById(R.id.selected_filter_layout);
        selectedFolderTextView = folderView.findViewById(R.id.selected_filter_title);
        selectedFolderCountView = folderView.findViewById(R.id.number);

        // Initial draw. Later draws come from the observer and from the account result handler.
        loadAccountsData(everNoteFilterObject.getPortal());

        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter filter) {
                everNoteFilterObject = (EverNoteFilterObject) filter;
                loadAccountsData(everNoteFilterObject.getPortal());
            }
        });
        getChildFragmentManager().setFragmentResultListener("mail_account", EverNoteFilterDialog.this,new FragmentResultListener() {
            @Override
            public void onFragmentResult(String requestKey, Bundle result) {
                if (requestKey.equals("mail_account")) {

                    ParentFilterObject filter = (ParentFilterObject) result.getSerializable("selected_filter");

                    // Notebooks of the previous account no longer apply
                    if(everNoteFilterObject.getPortalObject()!=null && everNoteFilterObject.getPortalObject().getId() != filter.getId()){
                        everNoteFilterObject.clearNoteBookList();
                    }

                    // The portal is set first so that loadAccountsData draws and loads notebooks
                    // for the new account.
                    everNoteFilterObject.setPortal(filter);
                    loadAccountsData(everNoteFilterObject.getPortal());
                    EventTracker.changeMailAccount();

                }
            }
        });
        // Opens the single-choice account picker with the current portal marked and the inherited
        // portalList as the options.
        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getChildFragmentManager();
                BottomFragment bottomFragment = new BottomFragment();
                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", everNoteFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                fragmentManager.beginTransaction()
                        .setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomFragment)
                        .addToBackStack(null)
                        .commit();
            }
        });

    }
}
