/*
 * Runs the share page of the Reports actions sheet, where the user types or picks an email address
 * and sends a share request. Each text change queries contact auto-suggest with the current text
 * and replaces the contents of contactList. Tapping a suggestion writes its email into the field,
 * which triggers another search. The done button checks the address with DataUtil.isValid and then
 * calls share, which builds a "share" request from the shared ReportsActionViewModel identifiers.
 * A "SUCCESS" status closes the whole sheet, while any other result shows a toast and leaves the
 * page open.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.ContactsAdapter;
import com.zoho.searchsdk.fragments.callout.ReportsCalloutFragment;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.ReportsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.data.ContactAPIListener;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.ArrayList;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import network.ErrorDetails;
import network.ParamRequests;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportsShareActionBottomDialog extends Fragment {
    View sheetView;
    /**
     * The adapter's backing list; it is changed in place so the adapter sees updates after
     * notifyDataSetChanged.
     */
    List<Contact> contactList;
    private ZOSTextView dialogTitle;
    private EditText editText;
    private ZOSTextView addEmailButton;
    private RecyclerView recyclerView;
    private ZOSTextView dialogDoneButton;
    private ZOSTextView backButton;
    private LinearLayout message_layout;
    private LinearLayout editTextLayout;
    private ProgressBar progressBar;
    private ContactsAdapter contactsAdapter;
    private String query;
    private ReportsCalloutViewModel reportsCalloutViewModel;
    private ReportsResultViewModel reportsResultViewModel;
    /**
     * entityId, portalId and serviceName are set again on every share call, so they reflect the
     * view model at the moment of sharing.
     */
    private String entityId;
    private Context context;
    private String orgId;
    private String portalId;
    private String serviceName;

    private void dismissParentDialog() {
        ZOSBaseBottomDialog dialogFragment = (ZOSBaseBottomDialog) getParentFragment();
        dialogFragment.dismiss();
    }

    /**
     * Passes the current user's zuid with the query. On success the list is cleared and refilled
     * with the new contacts; on failure the previous suggestions stay on screen.
     */
    private void getContactSuggestions(String searchQuery) {
        String userZuid = ZohoOneSearchSDK.getCurrentUserZuid();
        ZiaContactAutoSuggestSDK.fetchContacts(searchQuery, new ContactAPIListener() {
            @Override
            public void onSuccess(List<Contact> contacts) {
                contactList.clear();
                contactList.addAll(contacts);
                contactsAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(APIRequestErrorCode errorCode) {

            }
        }, userZuid);
    }

    /**
     * Shows the done button and the search field and hides the add-email button. getContext() must
     * be non-null here; onCreateView only calls this while attached.
     */
    public void initView(View view) {
        dialogTitle = view.findViewById(R.id.dialog_title);
        dialogTitle.setText(getContext().getResources().getString(R.string.searchsdk_share_to));
        recyclerView = view.findViewById(R.id.attendees_recycler_view);
        editTextLayout = view.findViewById(R.id.search_layout);
        editText = view.findViewById(R.id.edit_text);
        editText.setHint(getContext().getResources().getString(R.string.searchsdk_enter_email_id_to_share));
        message_layout = view.findViewById(R.id.message_layout);
        addEmailButton = view.findViewById(R.id.add_email_button);
        addEmailButton.setVisibility(View.GONE);
        dialogDoneButton = view.findViewById(R.id.dialog_done);
        backButton = view.findViewById(R.id.back_button);
        progressBar = view.findViewById(R.id.progress_bar);
        dialogDoneButton.setVisibility(View.VISIBLE);
        editTextLayout.setVisibility(View.VISIBLE);
        // The left padding is 30 pixels, not density-scaled.
        editText.setPadding(30, 0, 0, 0);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view model is read and the views are bound only while the fragment is attached.
        if (getContext() != null && isAdded()) {
            LayoutInflater themedLayoutInflater = LayoutInflater.from(getContext());
            sheetView = themedLayoutInflater.inflate(R.layout.searchsdk_bottom_action_dialog_reports_share, null);
            ReportsCalloutFragment.ReportsActionViewModel reportsActionViewModel = new ViewModelProvider(getActivity()).get(ReportsCalloutFragment.ReportsActionViewModel.class);
            reportsCalloutViewModel = reportsActionViewModel.getReportsCalloutResponse();
            reportsResultViewModel = reportsActionViewModel.getReportsResultViewModel();
            context = reportsActionViewModel.getContext();
            orgId = reportsActionViewModel.getOrgId();
            initView(sheetView);
        }
        // Every edit fires a suggestion request, including the programmatic setText when a
        // suggestion is tapped.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                query = s.toString();
                getContactSuggestions(query);
            }

        });
        contactList = new ArrayList<>();
        // An empty field still triggers one fetch with that empty text, so suggestions can appear
        // before the user types.
        if (editText.getText().toString().isEmpty()) {
            query = editText.getText().toString();
            getContactSuggestions(query);
        }
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Tapping a contact passes its email into the field; sending still requires pressing done.
        contactsAdapter = new ContactsAdapter(getContext(), contactList, new CliqActionListener() {
            @Override
            public void contactZuid(String zuid) {

            }

            @Override
            public void onActionClickListener(String email) {
                editText.setText(email);

            }
        });
        recyclerView.setAdapter(contactsAdapter);


        // Pops this page and also dismisses the parent dialog, so back closes the whole sheet
        // rather than returning to the action list.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getParentFragmentManager().popBackStack();
                dismissParentDialog();
            }
        });

        // An invalid address only shows a toast. The keyboard is hidden in both cases.
        dialogDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String email = editText.getText().toString();
                if (DataUtil.isValid(email)) {
                    share(email);
                } else {
                    Toast.makeText(context, context.getString(R.string.searchsdk_enter_a_valid_email), Toast.LENGTH_SHORT).show();
                }
                KeyboardUtil.hideSoftKeyboard(editText);
            }
        });
        return sheetView;
    }

    /**
     * Shows the progress bar, then reads the identifiers at share time. The result view model
     * takes precedence; with only the callout model, its account ID is used as the portal id.
     */
    public void share(String email) {
        progressBar.setVisibility(View.VISIBLE);
        if (reportsResultViewModel != null) {
            portalId = reportsResultViewModel.getPortalID();
            entityId = reportsResultViewModel.getEntityID();
            serviceName = reportsResultViewModel.getServiceName();
        } else if (reportsCalloutViewModel != null) {
            portalId = reportsCalloutViewModel.getAccountID();
            entityId = reportsCalloutViewModel.getEntityID();
            serviceName = reportsCalloutViewModel.getServiceName();
        }

        // Action type "share" with the email address, and no action name, tells the request to
        // share rather than export; the service name goes in the record id slot.
        ZalreTecAction zalreTec = new ZalreTecAction.MailMessageBuilder()
                .withPortalId(portalId)
                .withEmailAddress(email)
                .withEntityId(entityId)
                .withOrgId(orgId)
                .withRecordId(serviceName)
                .withActionType("share")
                .build();
        ParamRequests.fetchStringWithParams(zalreTec.buildExportUrl(), null, new NetworkRequestCallBack() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject jsonResponse = new JSONObject(response);
                    KeyValuePair keyValuePair = new KeyValuePair();
                    // optString yields an empty string for a missing "status", so only an exact
                    // "SUCCESS" counts as success.
                    keyValuePair.setKey(jsonResponse.optString("status"));
                    if (keyValuePair.getKey().equals("SUCCESS")) {
                        Toast.makeText(context, context.getString(R.string.searchsdk_reports_shared_successfully), Toast.LENGTH_SHORT).show();
                        dismissParentDialog();
                    } else {
                        Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                    }
                    // The progress bar is hidden after each outcome, while the page stays open for
                    // another try unless the share succeeded.
                    progressBar.setVisibility(View.GONE);
                } catch (JSONException e) {
                    Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(ErrorDetails errorDetails) {
                Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                progressBar.setVisibility(View.GONE);
            }
        });
    }
}
