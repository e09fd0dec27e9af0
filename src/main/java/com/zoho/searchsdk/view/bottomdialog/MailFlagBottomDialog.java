/*
 * Shows a list of mail flags inside a parent bottom sheet and lets the user set or clear the flag
 * on one mail. onCreateView reads the portal, entity and current flag from an activity-scoped
 * MailCalloutFragment.MailActionViewModel. It then asks ServiceDataRepository for that portal's
 * flags, and showData renders them through MailFlagAdapter. Picking a flag, or clearing it with a
 * request that sends label "0", writes the new id into the result view model if there is one,
 * otherwise into the callout view model, then shows a toast and dismisses the parent sheet.
 * initView must bind the views before showData or the back button code touch them.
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
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.search.android.client.model.callout.MailFlag;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.fragments.callout.MailCalloutFragment;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import app.search.parse.CalloutError;

import network.ErrorDetails;
import network.ParamRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class MailFlagBottomDialog extends Fragment {

    LinkedHashMap<Integer, String> keyValuePair;
    private Context context;
    /**
     * Starts empty and is replaced as a whole by the repository success callback before showData
     * renders it.
     */
    List<MailFlag> mailFlags = new ArrayList<>();
    private MailFlagAdapter mailFlagAdapter;

    /**
     * selectedMailFlag is the current flag id as text; "0" means no flag, which is why showData
     * hides the clear button for "0" and clearFlagAction sends 0.
     */
    String portalId, entityId, selectedMailFlag;
    /**
     * Either view model may be null; ids are read from the callout model first, but updates go to
     * the result model first.
     */
    MailCalloutViewModel mailCalloutViewModel;
    MailResultViewModel mailResultViewModel;

    private ImageView backButton;
    private TextView dialogTitle;
    private TextView clearFlag;
    private TextView errorMessage;

    private RecyclerView recyclerView;
    private ShimmerFrameLayout shimmerFrameContainer;
    ProgressBar progressBar;

    /**
     * Method used to dismiss the bottomDIalog
     */
    private void dismissParentDialog() {
        // The parent fragment is cast to ZOSBaseBottomDialog; when there is no parent nothing is
        // dismissed.
        BottomSheetDialogFragment parentDialogFragment = (ZOSBaseBottomDialog) getParentFragment();
        if (parentDialogFragment != null)
            parentDialogFragment.dismissAllowingStateLoss();
    }

    /**
     * Runs from the repository success callback and relies on views already bound by initView; a
     * non-empty list replaces the shimmer with the list, an empty one replaces it with a "no
     * flags" message.
     */
    private void showData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (!mailFlags.isEmpty()) {
            // Only somethingWentWrong and updateFlag act on this listener; the background-count
            // and label callbacks do nothing for flags.
            mailFlagAdapter = new MailFlagAdapter(mailFlags, selectedMailFlag, entityId, portalId, new BackGroundAPICallListener() {
                @Override
                public void BackGroundCall(int number) {

                }

                @Override
                public void somethingWentWrong() {
                    // The toast uses the context taken from the shared view model, and then the
                    // whole parent sheet is closed.
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }

                @Override
                public void addLabel(String id) {
                }

                @Override
                public void removeLabel(String id) {
                }

                // Applies the new flag to the result model, else the callout model, then reports
                // it and closes.
                @Override
                public void updateFlag(int flagID) {
                    if (mailResultViewModel != null) mailResultViewModel.updateFlag(flagID);
                    else if (mailCalloutViewModel != null) mailCalloutViewModel.updateFlag(flagID);
                    else return;
                    // Reached only after one of the two models took the new flag; with neither,
                    // the earlier return skips the toast and dismissal.
                    Toast.makeText(context, R.string.searchsdk_service_flag_is_updated, Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }
            });
            shimmerFrameContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            // For example, a current flag of "3" shows the clear button in red, while "0" hides
            // it.
            if (!selectedMailFlag.equals("0")) {
                clearFlag.setVisibility(View.VISIBLE);
                // The colour is set only while attached, because getContext() can be null after
                // the fragment detaches.
                if (getContext() != null && isAdded())
                    clearFlag.setTextColor(getContext().getColor(R.color.searchsdk_red));
            } else {
                clearFlag.setVisibility(View.GONE);
            }
            recyclerView.setAdapter(mailFlagAdapter);
        } else {
            shimmerFrameContainer.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.searchsdk_no_flags_found);
        }
        // The click listener is attached even on the empty path, where the button stays hidden
        // from initView.
        clearFlag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearFlagAction();
            }
        });
    }

    /**
     * Method used to clear the mail flag using api call
     */

    public void clearFlagAction() {
        // Requests the "addflag" action with label id "0" for the current portal and entity, then
        // checks the response's "status" field.
        ZalreTecAction.MailActionBuilder mailActionBuilder = new ZalreTecAction.MailActionBuilder();
        String url = mailActionBuilder.withPortalId(portalId).withEntityId(entityId).withLabelId("0").withActionType("addflag").build().buildMailActionUrl();
        ParamRequests.fetchStringWithParams(url, null, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    KeyValuePair keyValuePair = new KeyValuePair();
                    keyValuePair.setKey(jsonObject.optString("status"));
                    // A status other than "SUCCESS" does nothing: no toast, and the sheet stays
                    // open.
                    if (keyValuePair.getKey().equals("SUCCESS")){
                        // Flag 0 goes to the models in the same order as in updateFlag.
                        if (mailResultViewModel != null) mailResultViewModel.updateFlag(0);
                        else if (mailCalloutViewModel != null) mailCalloutViewModel.updateFlag(0);
                        else return;
                        Toast.makeText(context, R.string.searchsdk_service_flag_is_updated, Toast.LENGTH_LONG).show();
                        dismissParentDialog();
                    }

                } catch (JSONException e) {
                    // A parse failure shows an error but, unlike onFailure, leaves the sheet open.
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(ErrorDetails error) {
                Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                dismissParentDialog();
            }
        });
    }

    /**
     * Binds the views and puts them in the loading state, with only the shimmer showing until
     * showData swaps it out.
     */
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        shimmerFrameContainer = view.findViewById(R.id.shimmer_view_container);
        progressBar = view.findViewById(R.id.progress_bar);
        clearFlag = view.findViewById(R.id.dialog_button);
        errorMessage = view.findViewById(R.id.error_message);
        backButton = view.findViewById(R.id.back_button);

        errorMessage.setVisibility(View.GONE);
        clearFlag.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        if (getContext() != null && isAdded()) {
            keyValuePair = new LinkedHashMap<>();
            // While attached, the inflater passed in is replaced by one built from the fragment's
            // own context.
            inflater = LayoutInflater.from(getContext());
        }
        View view = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);

        // The view model is scoped to the activity, so it carries the state that the calling
        // screen put there.
        if (getActivity() != null) {
            MailCalloutFragment.MailActionViewModel mailActionViewModel = new ViewModelProvider(getActivity()).get(MailCalloutFragment.MailActionViewModel.class);
            mailCalloutViewModel = mailActionViewModel.getMailCalloutResponse();
            mailResultViewModel = mailActionViewModel.getMailResultViewModel();
            context = mailActionViewModel.getContext();
            if (mailCalloutViewModel != null) {
                portalId = mailCalloutViewModel.getAccountID();
                entityId = mailCalloutViewModel.getEntityID();
                selectedMailFlag = String.valueOf(mailCalloutViewModel.getFlagid());
            } else if (mailResultViewModel != null) {
                portalId = mailResultViewModel.getPortalID();
                entityId = mailResultViewModel.getEntityID();
                selectedMailFlag = String.valueOf(mailResultViewModel.getFlagId());
            }
        } else {
            // Without an activity the ids stay null and the parent sheet is dismissed.
            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
            dismissParentDialog();
        }
        initView(view);

        // The back button appears only when more than one entry sits on the parent fragment
        // manager's back stack, meaning this page was pushed over another one; tapping it pops
        // back.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentFragmentManager().popBackStack();
                }
            });
        }
        dialogTitle.setText(R.string.searchsdk_service_flags);
        // The request passes portalId, so the ids must be read above first.
        ServiceDataRepository.INSTANCE.getMailFlagsList(portalId, new ServiceDataRepository.MailFlagCallBack() {
            @Override
            public void onRequestCompleted(@NonNull List<MailFlag> mailFlags) {
                MailFlagBottomDialog.this.mailFlags = mailFlags;
                showData();
            }

            @Override
            public void onRequestError(@Nullable CalloutError calloutError) {
                // The error is shown and the sheet closed only while the fragment is still
                // attached.
                if (getContext() != null && isAdded()) {
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }
            }
        });
        return view;
    }
}
