/*
 * Bottom-sheet picker that adds attendees to an event. It reads the existing attendees and the
 * host email from EditEventDialog's activity-scoped view model. On each change of the search text
 * it asks ZiaContactAutoSuggestSDK for contact suggestions, then removes the host and existing
 * attendees before AddAttendeesAdapter shows them. Typed text that matches the email pattern can
 * be added as a new contact, which is put at the front of the selected, created and email-id
 * lists. Done hands the selected list to the DialogResult given through setDialogResult, while
 * Cancel only dismisses.
 */
package com.zoho.searchsdk.view;


import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.callout.EventAttendeeData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.adapters.AddAttendeesAdapter;
import com.zoho.searchsdk.fragments.actions.EditEventDialog;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.zia.search.autosuggest.APIRequestErrorCode;
import com.zoho.zia.search.autosuggest.ZiaContactAutoSuggestSDK;
import com.zoho.zia.search.autosuggest.data.ContactAPIListener;
import com.zoho.zia.search.autosuggest.model.Contact;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.jetbrains.annotations.NotNull;

public class AddAttendeesDialog extends ZOSBottomSheetDialogFragment {

    private ZOSTextView dialogTitle;
    private ZOSTextView dialogDoneButton;
    private ZOSTextView dialogCancelButton;
    private BottomSheetDialog bottomSheetDialog;
    private DialogResult dialogResult;
    private LayoutInflater inflater;
    private LinearLayout editTextLayout;
    private LinearLayout parentLayout;
    private LinearLayout message_layout;
    private AddAttendeesAdapter addAttendeesAdapter;
    private ZOSTextView addEmailButton;
    private RecyclerView recyclerView;
    private String hostEmail;
    private List<EventAttendeeData> existingAttendeesList;
    private EditText editText;
    /**
     * Suggestions currently shown; the same list object is passed to the adapter and is only
     * cleared and refilled, never reassigned.
     */
    List<Contact> filteredList;
    /**
     * Contacts chosen so far, in the order Done delivers them; typed email contacts are inserted
     * at index 0.
     */
    List<Contact> listSelected;
    /**
     * Email strings of the chosen contacts; the duplicate check in afterTextChanged tests typed
     * text against this list.
     */
    List<String> selectedEmailIds;
    private String query;
    /**
     * Contacts built from typed email addresses. When the query is empty they are prepended to the
     * suggestions.
     */
    private List<Contact> nonOrgContactsCreated;

    /**
     * Receives the selected contacts when Done is pressed; the list may be empty.
     */
    public interface DialogResult {
        void finish(List<Contact> listSelected);
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        bottomSheetDialog = new BottomSheetDialog(getContext());
        inflater = LayoutInflater.from(getContext());

        View root = inflater.inflate(R.layout.searchsdk_attendees_dialog, null);
        bottomSheetDialog.setContentView(root);

        // The model comes from the activity scope, so the event's attendees and host email must be
        // stored there before this dialog is created.
        EditEventDialog.EventAttendeeListViewModel eventAttendeeListViewModel =
                new ViewModelProvider(getActivity()).get(EditEventDialog.EventAttendeeListViewModel.class);
        existingAttendeesList = eventAttendeeListViewModel.getEventAttendeeDataList();
        hostEmail = eventAttendeeListViewModel.getHostEmail();

        parentLayout = root.findViewById(R.id.fragment_history_menu_bottom);
        dialogTitle = root.findViewById(R.id.dialog_title);
        dialogTitle.setText(getContext().getResources().getString(R.string.searchsdk_callout_calendar_actions_add_attendee));
        recyclerView = root.findViewById(R.id.attendees_recycler_view);
        editTextLayout =  root.findViewById(R.id.search_layout);
        editText = root.findViewById(R.id.edit_text);
        editText.setHint(getContext().getResources().getString(R.string.searchsdk_callout_calendar_actions_search_bar_hint));
        message_layout =  root.findViewById(R.id.message_layout);
        addEmailButton = root.findViewById(R.id.add_email_button);
        dialogDoneButton = root.findViewById(R.id.dialog_done);
        dialogCancelButton = root.findViewById(R.id.dialog_cancel);

        dialogDoneButton.setVisibility(View.VISIBLE);
        dialogCancelButton.setVisibility(View.VISIBLE);
        editTextLayout.setVisibility(View.VISIBLE);
        editText.setPadding(30, 0, 0, 0);
        // Fixes the content height to the custom peek-height dimension, so the recycler view
        // scrolls inside that height.
        parentLayout.getLayoutParams().height = getContext().getResources().getDimensionPixelSize(R.dimen.searchsdk_custom_peek_height);

        // After the sheet is shown it is fully expanded and skips the collapsed state. This
        // overrides the half-expanded state set before show().
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // The query field is updated before the fetch, and the click listener below reads
                // it when it runs. The fetch runs for every change, including the empty text.
                query = s.toString();
                getContactSuggestions(query);
                if (!query.isEmpty()) {
                    // Exact, case-sensitive string match. A duplicate shows a toast, hides
                    // addEmailButton and returns.
                    if (selectedEmailIds.contains(query) || isEmailPreviouslyAdded()) {
                        Toast toast = Toast.makeText(
                                getContext(), R.string.searchsdk_callout_calendar_actions_duplicate_email, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        addEmailButton.setVisibility(View.GONE);
                        return;
                    }

                    // Offer to add the typed text as a new attendee when it looks like an email address
                    Pattern emailPattern = Pattern.compile("^[\\w]([\\w\\-\\.\\+\\'\\/]*)@([\\w\\-\\.]*)(\\.[a-zA-Z]{2,22}(\\.[a-zA-Z]{2}){0,2})$");
                    if(emailPattern.matcher(query).matches()) {
                        addEmailButton.setVisibility(View.VISIBLE);
                        // The listener is replaced on each matching keystroke, but it reads the
                        // field query at click time, which holds the latest text.
                        addEmailButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Contact emailContact = new Contact();
                                emailContact.setEmail(query);
                                emailContact.setName(query.split("@")[0]);
                                emailContact.setId("-1");
                                listSelected.add(0, emailContact);
                                nonOrgContactsCreated.add(0, emailContact);
                                selectedEmailIds.add(0, emailContact.getEmail());
                                // Clearing the text fires afterTextChanged with an empty query.
                                // That hides the button and refetches, so the new contact is
                                // prepended to the suggestions.
                                editText.setText("");
                                addEmailButton.setVisibility(View.GONE);
                            }
                        });
                    } else {
                        addEmailButton.setVisibility(View.GONE);
                    }
                } else {
                    addEmailButton.setVisibility(View.GONE);
                }
            }
        });

        // These lists are created after the text watcher is registered but before the adapter is
        // built, which needs them.
        filteredList = new ArrayList<>();
        listSelected = new ArrayList<>();
        nonOrgContactsCreated = new ArrayList<>();
        selectedEmailIds = new ArrayList<>();

        // Loads suggestions for the empty query once, so the list is filled before anything is
        // typed.
        if (editText.getText().toString().isEmpty()) {
            query = editText.getText().toString();
            getContactSuggestions(query);
        }

        // Gaining focus re-expands the sheet, for example after it was dragged down, so the
        // keyboard does not cover the results.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                {
                    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                }
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        addAttendeesAdapter = new AddAttendeesAdapter(getContext(), filteredList, listSelected, selectedEmailIds);
        recyclerView.setAdapter(addAttendeesAdapter);

        FrameLayout bottomSheet = bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
        behavior.setState(BottomSheetBehavior.STATE_HALF_EXPANDED);

        bottomSheetDialog.show();

        dialogCancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        // Calls the callback only if one was set, and hides the keyboard before the dialog is
        // dismissed.
        dialogDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialogResult != null) {
                    dialogResult.finish(listSelected);
                }
                KeyboardUtil.hideSoftKeyboard(editText);
                bottomSheetDialog.dismiss();
            }
        });
        // Resizes the window when the soft keyboard opens, so the field and the list stay visible
        // above it.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return bottomSheetDialog;
    }

    /**
     * Without this call Done still dismisses, but the selection is not passed on.
     */
    public void setDialogResult(DialogResult dialogResult) {
        this.dialogResult = dialogResult;
    }

    /**
     * Fetches suggestions for the current user's zuid. In onSuccess the results are filtered with
     * the query passed here, not the field, and shown through an in-place refill. On failure the
     * previous suggestions stay.
     */
    private void getContactSuggestions(String query) {
        String zuid = ZohoOneSearchSDK.getCurrentUserZuid();
        ContactAPIListener contactAPIListener = new ContactAPIListener() {
            @Override
            public void onSuccess(List<Contact> list) {
                filteredList.clear();
                filteredList.addAll(removeAlreadySelectedContacts(list, query));
                addAttendeesAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(APIRequestErrorCode aPIRequestErrorCode) { }
        };
        ZiaContactAutoSuggestSDK.fetchContacts(query, contactAPIListener, zuid);
    }

    /**
     * Filters in three passes. First it drops contacts whose email equals hostEmail. Then, if
     * there are existing attendees, it drops contacts whose email matches a non-group attendee
     * with a non-null email. Finally, only for an empty query, it merges the typed contacts.
     * Removals are collected first and applied with removeAll, so the list is not changed while it
     * is iterated.
     */
    private List removeAlreadySelectedContacts(List<Contact> contactList, String query) {
        List contactsToRemove = new ArrayList();
        List contactsToRetain = new ArrayList();

        for (Contact contact : contactList) {
            if (hostEmail != null && hostEmail.equals(contact.getEmail())) {
                contactsToRemove.add(contact);
            }
        }
        contactList.removeAll(contactsToRemove);
        // The removal list is emptied so the attendee pass can reuse it.
        contactsToRemove.clear();

        if(!existingAttendeesList.isEmpty()) {
            for (Contact contact : contactList) {
                for (EventAttendeeData attendee : existingAttendeesList) {
                    if (!attendee.isGrpAttendee() && attendee.getEmail() != null) {
                        if (attendee.getEmail().equals(contact.getEmail()) || hostEmail.equals(contact.getEmail())) {
                            contactsToRemove.add(contact);
                        }
                    }
                }
            }

            contactList.removeAll(contactsToRemove);
            contactsToRemove.clear();
        }

        // Manually added contacts replace their fetched duplicates and are kept at the top
        if(query.isEmpty()) {
            for (int i = 0; i < contactList.size(); i++) {
                for(int j = 0; j < nonOrgContactsCreated.size(); j++) {
                    if(nonOrgContactsCreated.get(j).getEmail().equals(contactList.get(i).getEmail())) {
                        for(int k = 0; k < listSelected.size(); k++) {
                            nonOrgContactsCreated.set(j, contactList.get(i));
                            if(listSelected.get(k).getEmail().equals(contactList.get(i).getEmail())) {
                                listSelected.set(k, contactList.get(i));
                            }
                        }
                        contactsToRetain.add(contactList.get(i));
                    }
                }
            }
            contactList.removeAll(contactsToRetain);
            contactsToRetain.clear();
            contactList.addAll(0, nonOrgContactsCreated);
        }

        return contactList;
    }

    /**
     * True when the query equals the host email or the email of any non-group existing attendee.
     * Group attendees and attendees without an email are skipped.
     */
    private boolean isEmailPreviouslyAdded() {
        if (query.equals(hostEmail)) {
            return true;
        }
        for(EventAttendeeData attendee: existingAttendeesList)  {
            if (!attendee.isGrpAttendee() && attendee.getEmail() != null) {
                if (attendee.getEmail().equals(query) || hostEmail.equals(query)) {
                    return true;
                }
            }
        }
        return false;
    }
}
