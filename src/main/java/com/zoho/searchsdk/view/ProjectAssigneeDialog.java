package com.zoho.searchsdk.view;


import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.callout.ProjectContact;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.ProjectAssigneeAdapter;
import com.zoho.searchsdk.fragments.callout.ProjectsCalloutFragment;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Bottom sheet listing a project's owners, using the same searchsdk_attendees_dialog layout as the
 * attendees dialog. List and title come from
 * ProjectsCalloutFragment.ProjectsAssigneeDataViewModel, scoped to the activity.
 */
public class ProjectAssigneeDialog extends ZOSBottomSheetDialogFragment {

    /**
     * filterOwners clears and refills this list in place, then notifies the adapter built with it.
     */
    List<ProjectContact> filteredList; // A list to store the resultant owners after Filtering
    private RecyclerView recyclerView; // RecyclerView to provide a list form of representation of Owners
    private ProjectAssigneeAdapter projectAssigneeAdapter; // Adapter to contain the list of Owners
    private BottomSheetDialog bottomSheetDialog; // Bottom Sheet dialog containing the list of Owners
    private String titleText; // The Title of the dialog
    private List<ProjectContact> ownerList; // A list of all the existing Owners in the project
    private LinearLayout editTextLayout; // Layout containing the Search Bar when there are more than a particular number of Owners.
    private LinearLayout message_layout; // Layout to show a message when the search result doesn't yield any result with the current search string.
    private ImageView infoButton; // Info button of the shared layout, hidden in this dialog.
    private EditText editText; // EditText to go into the SearchBar layout.
    private ZOSImageView clearButton; // Button to clear the SearchBar when the view has filtered result.
    private ImageView searchIcon; // ImageView for the Search Icon in the Search Bar.
    private ProjectsCalloutFragment.ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel; // View Model to store the data of the ProjectAssignees List.

    // When there is no result after applying a filter, it sets up the Message Layout to say" There are no matches for your search"
    // Otherwise it makes visibility of the Message layout to be 'GONE'.
    // Sets the search query to Adapter and Notifies it.
    private void filterOwners(String query) {
        // Each call rebuilds from the full ownerList, so removing characters widens the result
        // again. Only getName is matched, as a case-insensitive substring, e.g. "smi" matches
        // "Blacksmith". An empty query matches all owners.
        filteredList.clear();

        // Iterate through the list of contacts to check if any of them contains the query. If they do, add to the filteredList
        for(ProjectContact owner : ownerList) {

            // If the name of the owner contains the query string, it is added to the list of filtered items
            if (owner.getName().toLowerCase().contains(query.toLowerCase())) {
                filteredList.add(owner);
            }
        }

        // If the Filtered List is empty, it sets up the Message Layout to say" There are no matches for your search".
        // Otherwise it makes visibility of the Message layout to be 'GONE'.
        if (filteredList.isEmpty()) {
            // Visible only when no owner matches.
            message_layout.setVisibility(View.VISIBLE);
        } else {
            message_layout.setVisibility(View.GONE);
        }

        // The present search query is set to the Adapter and the Adapter is Notified about the same.
        projectAssigneeAdapter.setQuery(query);
        // The query is set before the notify so rebound rows use the current query.
        projectAssigneeAdapter.notifyDataSetChanged();
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        // Inflate the layout for the dialog and set the content view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_attendees_dialog, null);
        // A single dialog here serves as content holder, shown dialog, focus lookup target,
        // adapter argument and return value.
        bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(view);

        // Get the ProjectsAssigneeDataViewModel instance and retrieve the list of project assignees and the title
        projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsCalloutFragment.ProjectsAssigneeDataViewModel.class);
        ownerList = projectsAssigneeDataViewModel.getProjectAssigneesList();
        titleText = projectsAssigneeDataViewModel.getProjectTitle();

        // Find views by ID in the dialog layout
        recyclerView = (RecyclerView) view.findViewById(R.id.attendees_recycler_view);
        editTextLayout = (LinearLayout) view.findViewById(R.id.search_layout);
        editText = (EditText) view.findViewById(R.id.edit_text);
        searchIcon = (ImageView) view.findViewById(R.id.search_icon);
        message_layout = (LinearLayout) view.findViewById(R.id.message_layout);
        clearButton = (ZOSImageView) view.findViewById(R.id.clear_button);
        infoButton = (ImageView) view.findViewById(R.id.more_info);
        // The shared layout carries an info button; this dialog has no info action, so it is
        // hidden.
        infoButton.setVisibility(View.GONE);
        ZOSTextView dialogTitleTextView = (ZOSTextView) view.findViewById(R.id.dialog_title);
        dialogTitleTextView.setText(titleText);

        // Show or hide the search layout based on the size of the ownerList
        if(ownerList.size() > 8) {
            // Only 9 or more owners get the search bar; with 8 or fewer the full list is always
            // shown.
            editTextLayout.setVisibility(View.VISIBLE);
            editText.setHint(getContext().getResources().getString(R.string.searchsdk_filter_spinner_search_hint));
            searchIcon.setVisibility(View.VISIBLE);
        } else {
            editTextLayout.setVisibility(View.GONE);
        }

        // Expand the bottom sheet when the dialog is shown
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // The sheet container exists only once the dialog is laid out, which is why this
                // runs in onShow.
                FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
            }
        });

        // Register a TextWatcher to handle search query changes
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Update the visibility of the clear button based on whether the search query is empty
                if(editText.getText().toString().isEmpty()) {
                    // INVISIBLE keeps the button's space so the search field width stays fixed.
                    clearButton.setVisibility(View.INVISIBLE);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                }

                // Apply the search filter
                filterOwners(s.toString());
            }
        });

        // Expand the bottom sheet when the user focuses on the search field
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus) {
                    FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });

        // When the user clicks the close button, clear the search text and hide the button
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") fires afterTextChanged, which hides the button and calls
                // filterOwners(""), restoring every owner.
                editText.setText("");
                clearButton.setVisibility(View.INVISIBLE);
            }
        });

        // Set up the recycler view with a linear layout manager and adapter
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Filled with every owner before show(), so the first display is unfiltered. Later
        // filtering refills this same list.
        filteredList = new ArrayList<>();
        filteredList.addAll(ownerList);
        projectAssigneeAdapter = new ProjectAssigneeAdapter(getContext(), filteredList, "", bottomSheetDialog);
        recyclerView.setAdapter(projectAssigneeAdapter);

        // Show the dialog and let the window resize for the soft keyboard
        bottomSheetDialog.show();
        // Set after show(). ADJUST_RESIZE shrinks the window above the soft keyboard instead of
        // letting the keyboard cover the search field and list.
        bottomSheetDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Return the dialog
        return bottomSheetDialog;
    }
}
