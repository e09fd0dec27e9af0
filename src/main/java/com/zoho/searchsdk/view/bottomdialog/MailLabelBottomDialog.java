/*
 * Fragment hosted inside a ZOSBaseBottomDialog parent that lists the mail labels of one account
 * and tracks which of them are selected. On view creation it reads shared state from an
 * activity-scoped MailActionViewModel, taking account ID, entity ID and selected label IDs from
 * the callout view model, or from the mail result view model when there is no callout one. It then
 * asks ServiceDataRepository for the account's labels. On success it fills mailLabels and calls
 * showData, which builds the MailLabelAdapter; on error it shows a no-labels message or closes the
 * parent dialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.callout.MailLabel;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.fragments.callout.MailCalloutFragment;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.search.parse.CalloutError;

public class MailLabelBottomDialog extends Fragment {
    String entityId;
    LinkedHashMap<Integer, String> keyValuePair;
    String portalId;
    MailCalloutViewModel mailCalloutViewModel;
    /**
     * Labels delivered by the repository callback; showData picks between the list and the empty
     * message by its size.
     */
    List<MailLabel> mailLabels = new ArrayList<>();
    /**
     * Starts empty and is replaced by the view model's list when one is available; the adapter
     * listener adds and removes IDs here.
     */
    ArrayList<String> selectedMailLabelList = new ArrayList<>();
    MailResultViewModel mailResultViewModel;
    private RecyclerView recyclerView;
    private TextView dialogTitle;
    private TextView errorMessage;
    private ImageView backButton;
    /**
     * Shown while the adapter reports a status above zero and hidden otherwise.
     */
    ProgressBar progressBar;
    private Context context;

    private MailLabelAdapter mailLabelAdapter;

    private ShimmerFrameLayout shimmerFrameContainer;

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only rebuilds the map and inflater when the fragment is attached to a host that has a
        // context.
        if ((getContext() != null) && isAdded()) {
            keyValuePair = new LinkedHashMap<>();

            // Inflate with the fragment's own context so its theme applies
            inflater = LayoutInflater.from(getContext());
        }
        View v = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);
        initView(v);
        if (getActivity() != null) {
            // Scoping the provider to the activity returns the same MailActionViewModel instance
            // that other fragments of that activity use.
            MailCalloutFragment.MailActionViewModel mailActionsViewModel = new ViewModelProvider(getActivity()).get(MailCalloutFragment.MailActionViewModel.class);
            mailCalloutViewModel = mailActionsViewModel.getMailCalloutResponse();
            context = mailActionsViewModel.getContext();
            mailResultViewModel = mailActionsViewModel.getMailResultViewModel();
            // When both view models are null, portalId and entityId stay null and the label
            // request below is made with a null portalId.
            CalloutViewModel calloutViewModel = mailCalloutViewModel;
            if (calloutViewModel != null) {
                portalId = calloutViewModel.getAccountID();
                entityId = mailCalloutViewModel.getEntityID();
                selectedMailLabelList = mailCalloutViewModel.getSelectedLabelIdList();
            } else if (mailResultViewModel != null) {
                portalId = mailResultViewModel.getPortalID();
                entityId = mailResultViewModel.getEntityID();
                selectedMailLabelList = mailResultViewModel.getSelectedLabelIdList();
            }
        } else {
            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
            dismissParentDialog();
        }

        // More than one back stack entry means this page was pushed over another page of the
        // dialog, so a back button that pops it is shown.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getParentFragmentManager().popBackStack();
                }
            });
        }
        dialogTitle.setText(R.string.searchsdk_service_tags);

        // The request starts right away, with the shimmer placeholder visible until a callback
        // swaps it out.
        ServiceDataRepository.INSTANCE.getMailLabelsList(portalId, new ServiceDataRepository.MailLabelCallBack() {
            @Override
            public void onRequestCompleted(@NonNull List<MailLabel> labelList) {
                mailLabels.addAll(labelList);
                showData();
            }

            @Override
            public void onRequestError(@Nullable CalloutError calloutError) {

                // The callback can arrive after the fragment is detached; its views and parent can
                // then no longer be used, so it returns early.
                if (!(getContext() != null && isAdded())) {
                    return;
                }
                // A "noLabel" error is treated like an empty result and gets the same message that
                // showData shows for an empty list. Any other error, or a null one, closes the
                // dialog.
                if (calloutError != null && "noLabel".equals(calloutError.getMessage())) {
                    shimmerFrameContainer.setVisibility(View.GONE);
                    errorMessage.setVisibility(View.VISIBLE);
                    errorMessage.setText(R.string.searchsdk_no_labels_found);
                } else {
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }
            }
        });

        return v;
    }

    /**
     * Casts the parent, so this fragment must be hosted by a ZOSBaseBottomDialog, or the cast
     * throws ClassCastException.
     */
    private void dismissParentDialog() {
        ((ZOSBaseBottomDialog) getParentFragment()).dismiss();
    }

    private void showData() {
        // The layout manager is attached even when the list ends up empty and stays hidden.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (mailLabels.size() != 0) {
            mailLabelAdapter = new MailLabelAdapter(mailLabels, selectedMailLabelList, entityId, portalId, new BackGroundAPICallListener() {
                @Override
                public void BackGroundCall(int status) {
                    // Any positive status shows the progress bar. Zero or a negative status hides
                    // it.
                    if (status > 0) {
                        progressBar.setVisibility(View.VISIBLE);
                    } else {
                        progressBar.setVisibility(View.GONE);
                    }
                }

                @Override
                public void somethingWentWrong() {
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                }

                @Override
                public void addLabel(String labelID) {
                    // Appends without checking for duplicates.
                    selectedMailLabelList.add(labelID);
                }

                @Override
                public void removeLabel(String labelID) {
                    // List.remove(Object) drops only the first entry equal to the ID and does
                    // nothing if the ID is absent.
                    selectedMailLabelList.remove(labelID);
                }

                // Flag updates are ignored by this page.
                @Override
                public void updateFlag(int position) {
                }
            });
            shimmerFrameContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(mailLabelAdapter);
        } else {
            shimmerFrameContainer.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.searchsdk_no_labels_found);

        }
    }

    /**
     * Sets the loading state: the shimmer is visible and the list and error text are hidden. This
     * must run before the back-button setup and the repository callbacks, which use these fields.
     */
    public void initView(View v) {
        recyclerView = v.findViewById(R.id.attendees_recycler_view);
        dialogTitle = v.findViewById(R.id.dialog_title);
        shimmerFrameContainer = v.findViewById(R.id.shimmer_view_container);
        progressBar = v.findViewById(R.id.progress_bar);
        errorMessage = v.findViewById(R.id.error_message);
        backButton = v.findViewById(R.id.back_button);
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.VISIBLE);
    }

}
