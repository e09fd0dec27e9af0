package com.zoho.searchsdk.view;


import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import com.zoho.searchsdk.adapters.ExistingEventAttendeesAdapter;
import com.zoho.searchsdk.fragments.callout.CalendarCallOutFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom sheet that lists an event's attendees and groups. The list comes from
 * CalendarCallOutFragment.ExistingAttendeesViewModel, scoped to the host activity. A search bar is
 * offered only when there are more than 8 entries.
 */
public class ExistingAttendeesListDialog extends ZOSBottomSheetDialogFragment {

    // The Attendees List is taken from the view model of the calendar callout.
    private List<EventAttendeeData> eventAttendeeDataList;  // A list of the existing attendees/Groups in the event
    /**
     * filterAttendees clears and refills this list in place, then notifies the adapter that was
     * built with it. Package-private, unlike the other fields.
     */
    List<EventAttendeeData> filteredList;  // A list to store the resultant attendees/Groups after Filtering
    private ExistingEventAttendeesAdapter existingEventAttendeesAdapter;  //  Adapter to contain the whole list of Attendees/Groups
    private RecyclerView recyclerView;  // RecyclerView to provide a list form of representation of Attendees/Groups
    private LinearLayout message_layout;  // Layout to show a message when the search result doesn't yield any result with the current search string.
    private LinearLayout editTextLayout;  // Layout containing the Search Bar when there are more than a particular number of Attendees/Groups.
    private BottomSheetDialog existingAttendeesListDialog;  // The main dialog that contains the List of Existing Attendees
    private ImageView infoButton; // Button to provide additional info about the actions possible on the Attendees/Groups.
    private EditText editText;  // EditText to go into the SearchBar layout
    private ZOSImageView clearButton;  // Button to clear the SearchBar when the view has filtered result
    private LayoutInflater inflater;  // Inflater to inflate layout to create views.
    private ImageView searchIcon;  // ImageView for the Search Icon in the Search Bar.
    /**
     * Built with searchsdk_DialogStyle and passed to the adapter. It is not the
     * dialog that onCreateDialog returns or shows.
     */
    private BottomSheetDialog bottomSheetDialog;  // Secondary styled dialog that is handed to the adapter.
    private ZOSTextView dialogCloseButton;  // Button to close the Bottom Sheet Dialog


    // When there is no result after applying a filter, it sets up the Message Layout to say" There are no matches for your search"
    // Otherwise it makes visibility of the Message layout to be 'GONE'.
    // Sets the search query to Adapter and Notifies it.
    private void filterAttendees(String query) {
        // Each call rebuilds from the full eventAttendeeDataList, so both typing more and deleting
        // characters give the right rows. An empty query matches every entry, because any string
        // contains "".
        filteredList.clear();

        // Iterate through the list of contacts to check if any of them contains the query. If they do, add to the filteredList
        for (EventAttendeeData data : eventAttendeeDataList) {

            // In case an individual Attendee is a Group
            if (data.isGrpAttendee()) {
                // If the group name contains the query string, it is added to the list of filtered items
                if (data.getGroupName().toLowerCase().contains(query.toLowerCase())) {
                    // Groups match on group name only; individuals match on name or email.
                    // Matching is a case-insensitive substring test, e.g. "rev" matches a group
                    // named "Design Review".
                    filteredList.add(data);
                }
            // In case individual Attendee is not a Group
            } else if (data.getAttendeeName().toLowerCase().contains(query.toLowerCase()) || data.getEmail().toLowerCase().contains(query.toLowerCase())) {
                // If the attendee name or email id contains the query string, it is added to the list of filtered items
                filteredList.add(data);
            }
        }

        // If the Filtered List is empty, it sets up the Message Layout to say" There are no matches for your search".
        // Otherwise it makes visibility of the Message layout to be 'GONE'.
        if (filteredList.isEmpty()) {
            // Shown only when zero entries match; any match hides it again.
            message_layout.setVisibility(View.VISIBLE);
        } else {
            message_layout.setVisibility(View.GONE);
        }

        // The present search query is set to the Adapter and the Adapter is Notified about the same.
        existingEventAttendeesAdapter.setQuery(query);
        // The query is handed over before the notify, so rows rebound by the notify see the new
        // query. A full notify is used because any number of rows may have changed.
        existingEventAttendeesAdapter.notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // This dialog is returned and is shown partway through this method. filteredList and the
        // adapter are created only at the end, after every listener. filterAttendees needs both,
        // so the text watcher must not run before then.
        existingAttendeesListDialog = new BottomSheetDialog(getContext());

        // The design of the bottom sheet is handled by the theme set to the dialog
        bottomSheetDialog = new BottomSheetDialog(getContext(), R.style.searchsdk_DialogStyle);
        inflater = LayoutInflater.from(getContext());

        // Inflates the layout of the Main Existing Attendees List dialog.
        View view = inflater.inflate(R.layout.searchsdk_attendees_dialog, null);

        // Gets the instance of the view model for the Existing Attendees.
        CalendarCallOutFragment.ExistingAttendeesViewModel model = new ViewModelProvider(requireActivity()).get(CalendarCallOutFragment.ExistingAttendeesViewModel.class);

        // The List of Attendees is fetched from the view model.
        eventAttendeeDataList = model.getEventAttendeeDataList();

        // Setting the view to the main Existing Attendee List Dialog.
        existingAttendeesListDialog.setContentView(view);


        // Show Listener to handle the expansion of the Bottom Sheet Dialog when it is shown.
        existingAttendeesListDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // onShow runs after the sheet has been laid out, so the design_bottom_sheet
                // container can be found here.
                FrameLayout bottomSheet = existingAttendeesListDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });

        // Shows the dialog
        existingAttendeesListDialog.show();

        // Getting recyclerView
        recyclerView = (RecyclerView) view.findViewById(R.id.attendees_recycler_view);

        // Getting layout containing SearchBar
        editTextLayout = (LinearLayout) view.findViewById(R.id.search_layout);

        // Getting EditText
        editText = (EditText) view.findViewById(R.id.edit_text);

        // Getting SearchIcon
        searchIcon = (ImageView) view.findViewById(R.id.search_icon);

        // Getting MessageLayout
        message_layout = (LinearLayout) view.findViewById(R.id.message_layout);

        // Getting ClearButton
        clearButton = (ZOSImageView) view.findViewById(R.id.clear_button);

        // Getting Information Button
        infoButton = (ImageView) view.findViewById(R.id.more_info);

        // Making the information button visible
        infoButton.setVisibility(View.VISIBLE);

        // If there are more than 8 attendees-Group then the search Bar is added to the View
        if (eventAttendeeDataList.size() > 8) {
            // Reached only with 9 or more entries. With 8 or fewer the bar stays GONE and the full
            // list is always shown.
            editTextLayout.setVisibility(View.VISIBLE);
            // Setting the required Hint to the EditText
            editText.setHint(getContext().getResources().getString(R.string.searchsdk_filter_spinner_search_hint));
            // Making SearchIcon visible
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            // Hiding the SearchBar when there are 8 or fewer attendees
            editTextLayout.setVisibility(View.GONE);
        }

        // Listener for the EditText to keep track of the changes in it's content
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Fires for typing and also for setText("") from the clear button. Clearing therefore
            // re-runs the filter with an empty query and restores the full list.
            @Override
            public void afterTextChanged(Editable s) {
                // If the EditText is empty which is either the case by default or after the user has cleared the content by pressing the Close button
                // Then the ClearButton Visibility is "INVISIBLE" else "VISIBLE".
                if(editText.getText().toString().isEmpty()) {
                    // INVISIBLE rather than GONE keeps the button's layout space, so the search
                    // field does not change width as text comes and goes.
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                // Apply Filter each time EditText content is modified.
                filterAttendees(s.toString());
            }
        });

        // Listener for the infoButton to handle its actions
        infoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing a Toast with the information to display
                final Toast toast = Toast.makeText(getContext(), R.string.searchsdk_callout_calendar_actions_toast_message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        });

        // Listener to handle the case when the EditText is focussed upon.
        // In that case only, the BottomSheetDialog is expanded.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    // Searches existingAttendeesListDialog, the dialog that is shown. When no sheet
                    // view is found there the result is null, and the expand step is skipped.
                    FrameLayout bottomSheet = (FrameLayout) existingAttendeesListDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if(bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
            }
        });

        // Listener for the ClearButton
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the EditText content
                editText.setText("");
                // Making the ClearButton Invisible
                clearButton.setVisibility(View.INVISIBLE);
            }
        });

        // LayoutManager for the RecylerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // Setting the orientation for the LayoutManager to be "Vertical"
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Setting LayoutManager to the RecylerView
        recyclerView.setLayoutManager(layoutManager);

        // Creating a List for Filtered Attendees-Group
        filteredList = new ArrayList<>();
        // Adding all the contents of the original Attendees-Group to the Filtered List
        filteredList.addAll(eventAttendeeDataList);

        // Adapter for the RecyclerView
        existingEventAttendeesAdapter = new ExistingEventAttendeesAdapter(getContext(), filteredList, "", bottomSheetDialog);
        // Setting the Adapter to the RecyclerView
        recyclerView.setAdapter(existingEventAttendeesAdapter);

        // Returning the existingAttendeesListDialog
        return existingAttendeesListDialog;
    }
}
