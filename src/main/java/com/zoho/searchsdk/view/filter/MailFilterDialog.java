/*
 * Builds the mail search filter: an account picker, a folder multi-picker, a date filter and three
 * checkboxes for attachment, flagged and reply, all writing into one shared MailFilterObject.
 * setUI creates the views and wires the listeners. Choosing an account comes back as a
 * child-fragment result under "mail_account", and loadAccountsData then shows or hides the folder
 * section and loads that account's folders. Folder choices come back under "mail_folders". The
 * object is kept in SearchFiltersHolder under "mails" on apply, and under "non_applied_filter"
 * when state is saved.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.Observer;

import com.zoho.search.android.client.model.filter.AbstractFilter;
import com.zoho.search.android.client.model.filter.ChildFilterObject;
import com.zoho.search.android.client.model.filter.MailFilterObject;
import com.zoho.search.android.client.model.filter.ParentFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.cache.SearchFiltersHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.ZOSCheckBoxChangeListener;
import com.zoho.searchsdk.view.ZOSCheckBox2;
import com.zoho.searchsdk.view.ZOSTextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class MailFilterDialog extends BaseFilterDialog {
    /**
     * The filter being edited. It is replaced whenever the view model publishes a new filter
     * object, so the listeners read it through this field rather than keeping their own reference.
     */
    private MailFilterObject mailFilterObject;
    private ZOSCheckBox2 attachCheck, flagCheck, replyCheck;
    private RelativeLayout selectedFolderFilterLayout;
    private ZOSTextView selectedFolderTextView,selectedFolderCountView;
    /**
     * Folders of the currently chosen account. Its size is compared with the picker's selection to
     * detect that every folder was picked.
     */
    private List<ChildFilterObject> folderObjectList;
    private View accountView;


    /**
     * An account id of 0 turns on multi-portal search and hides layout, the container the folder
     * picker was added to. Any other id turns multi-portal search off, shows the container and
     * reloads folders for that account. The label colour is chosen by the same id == 0 test.
     */
    private void loadAccountsData(ParentFilterObject parentFilterObject){
        selectedPortalTextView.setText(parentFilterObject.getDisplayName());
        setTextColor(selectedPortalTextView,parentFilterObject.getId() == 0);
        if (parentFilterObject.getId() == 0) {
            layout.setVisibility(View.GONE);
            mailFilterObject.setMultiPortalSearch(true);
        } else {
            layout.setVisibility(View.VISIBLE);
            mailFilterObject.setMultiPortalSearch(false);
            setMailFoldersForAccount(parentFilterObject);
        }
    }


    /**
     * Sets up the three checkboxes the same way. Each listener clears isDefaultFilterApplied and
     * stores the new state, and it sends an analytics event only when the box becomes checked. The
     * stored state is pushed into each box 100 ms later through a Handler on the calling thread's
     * looper, after the listener is already attached.
     */
    private void loadCheckBoxes() {
        attachCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                isDefaultFilterApplied = false;
                if (isCheck) {
                    mailFilterObject.setHasAttachment(true);
                    EventTracker.searchWithAttachment();
                }else {
                    mailFilterObject.setHasAttachment(false);
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                attachCheck.setCheckBox(mailFilterObject.getHasAttachment());
            }
        }, 100);

        flagCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                isDefaultFilterApplied = false;
                if (isCheck) {
                    mailFilterObject.setHasFlagged(true);
                    EventTracker.searchWithFlag();
                }else {
                    mailFilterObject.setHasFlagged(false);
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                flagCheck.setCheckBox(mailFilterObject.getHasFlagged());
            }
        }, 100);

        replyCheck.setOnCheckChangedListener(new ZOSCheckBoxChangeListener() {
            @Override
            public void onCheckedChanged(boolean isCheck) {
                isDefaultFilterApplied = false;
                if (isCheck) {
                    mailFilterObject.setHasReply(true);
                    EventTracker.searchWithReply();
                }else {
                    mailFilterObject.setHasReply(false);
                }
            }
        });
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                replyCheck.setCheckBox(mailFilterObject.getHasReply());
            }
        }, 100);

    }


    /**
     * Runs each time a non-zero account is loaded. Registering the result listener again under
     * "mail_folders" replaces the earlier one, and setting the click listener replaces the
     * previous click handler, so both always see the folder list of the latest account.
     */
    private void setMailFoldersForAccount(ParentFilterObject parentFilterObject){

        folderObjectList = DBQueryUtil.getMailFolders(parentFilterObject);
        setSelectedFolderTextView(mailFilterObject.getFolderList());

        getChildFragmentManager().setFragmentResultListener("mail_folders", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("mail_folders")) {
                    ArrayList<ChildFilterObject> selectedList = (ArrayList<ChildFilterObject>) bundle.getSerializable("selected_list");
                    // Picking every folder clears the list instead of storing it, so an empty list
                    // stands for all folders. For example, choosing 4 of 4 folders leaves the list
                    // empty, while choosing 2 of 4 stores those 2.
                    if (selectedList.size() == folderObjectList.size()){
                        mailFilterObject.clearFolderList();
                    }else {
                        mailFilterObject.setFolderList(selectedList);
                    }
                    setSelectedFolderTextView(mailFilterObject.getFolderList());
                }
            }
        });

        selectedFolderFilterLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getChildFragmentManager();
                BottomMultiFragment bottomMultiFragment = new BottomMultiFragment();

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_folder_title));
                bundle.putString("request_key", "mail_folders");
                // The picker gets a new copy of the current selection, so changes made inside it
                // do not touch the filter object until a result is returned.
                bundle.putSerializable("selected_list", new ArrayList<>(mailFilterObject.getFolderList()));
                bundle.putSerializable("list", (Serializable) folderObjectList);
                bottomMultiFragment.setArguments(bundle);
                // Adds the picker on top of R.id.parent and puts it on the back stack, so pressing
                // back removes it and returns to this dialog.
                fm.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomMultiFragment).addToBackStack(null).commit();
            }
        });
    }



    /**
     * Shows the folder selection, passing the all-folders string as the label resource for the
     * empty-list case.
     */
    private void setSelectedFolderTextView(List<ChildFilterObject> selectedList) {
        setSelectedFilterTextView(selectedList,selectedFolderTextView,selectedFolderCountView,R.string.searchsdk_all_folders);
    }


    @Override
    protected void applyFilter() {
        SearchFiltersHolder.getInstance().addFilters(mailFilterObject,"mails");
    }


    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Android passes null on first creation, so a new Bundle is made to make sure super always
        // receives serviceName set to "mails".
        if (savedInstanceState == null){
            savedInstanceState = new Bundle();
        }
        savedInstanceState.putString("serviceName","mails");
        return super.onCreateDialog(savedInstanceState);
    }


    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Keeps the current, possibly unapplied, filter in the holder and marks the saved state,
        // so the edits can be found again when the dialog is recreated.
        SearchFiltersHolder.getInstance().addNonAppliedFilter(mailFilterObject , "non_applied_filter");
        outState.putBoolean("fromSavedInstance",true);
        super.onSaveInstanceState(outState);
    }


    /**
     * Clears the three boxes and resets the object, then republishes it through the view model so
     * the observer reloads the account section from the reset values.
     */
    @Override
    protected void resetFilter() {
        super.resetFilter();
        attachCheck.setCheckBox(false);
        flagCheck.setCheckBox(false);
        replyCheck.setCheckBox(false);
        mailFilterObject.reset();
        filterViewModel.setFilterObject(mailFilterObject);
        EventTracker.resetFilter("mails");
    }

    @Override
    protected void setUI() {
        // With no filter handed in, editing starts from a new empty MailFilterObject.
        if (abstractFilter == null){
            abstractFilter = new MailFilterObject();
        }
        mailFilterObject = (MailFilterObject) abstractFilter;

        accountView = addPortalSpinner(R.string.searchsdk_filter_mail_acc_title);

        View folderView = createBottomSpinnerView(R.string.searchsdk_filter_mail_folder_title);
        layout.addView(folderView);

        // These folder views must be looked up before loadAccountsData runs below, because it
        // writes the folder label through them.
        selectedFolderFilterLayout = folderView.findViewById(R.id.selected_filter_layout);
        selectedFolderTextView = folderView.findViewById(R.id.selected_filter_title);
        selectedFolderCountView  = folderView.findViewById(R.id.number);

        if (mailFilterObject.getPortal() != null){
            loadAccountsData(mailFilterObject.getPortal());
        }


        // When the view model publishes a filter, this swaps it in as the current object and
        // refreshes the account and folder section if the filter has an account.
        filterViewModel.getFilterObject().observe(this, new Observer<AbstractFilter>() {
            @Override
            public void onChanged(AbstractFilter abstractFilterObject) {
                mailFilterObject = (MailFilterObject) abstractFilterObject;
                if (mailFilterObject.getPortal() != null){
                    loadAccountsData(mailFilterObject.getPortal());
                }
            }
        });


        getChildFragmentManager().setFragmentResultListener("mail_account", this, new FragmentResultListener() {
            @Override
            public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle bundle) {
                if (requestKey.equals("mail_account")) {
                    ParentFilterObject receivedObject = (ParentFilterObject) bundle.getSerializable("selected_filter");
                    // Switching to a different account id clears the folder selection, because
                    // those folders belong to the previous account. Choosing the same account
                    // again keeps the selection.
                    if (mailFilterObject.getPortalObject() != null &&
                            mailFilterObject.getPortalObject().getId() != receivedObject.getId()){
                        mailFilterObject.clearFolderList();
                    }
                    mailFilterObject.setPortalObject(receivedObject);
                    loadAccountsData(mailFilterObject.getPortal());
                    EventTracker.changeMailAccount();
                }
            }
        });

        selectedPortalLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fm = getChildFragmentManager();
                BottomFragment bottomFragment = new BottomFragment();

                Bundle bundle = new Bundle();
                bundle.putString("title", getString(R.string.searchsdk_filter_mail_acc_title));
                bundle.putString("request_key", "mail_account");
                bundle.putSerializable("selected_filter", mailFilterObject.getPortal());
                bundle.putSerializable("list", (Serializable) portalList);
                bottomFragment.setArguments(bundle);
                fm.beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right)
                        .add(R.id.parent, bottomFragment).addToBackStack(null).commit();
            }
        });

        // The checkboxes are created only after the account, folder and date rows, and
        // loadCheckBoxes must come after they exist because it dereferences all three fields.
        addAndHandleDateFilter(true);

        attachCheck = addCheckBox(R.string.searchsdk_filter_mail_with_attach);

        flagCheck = addCheckBox(R.string.searchsdk_filter_mail_flagged);

        replyCheck = addCheckBox(R.string.searchsdk_filter_mail_with_reply);

        loadCheckBoxes();

    }
}
