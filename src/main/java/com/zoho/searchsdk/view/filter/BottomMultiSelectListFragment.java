/*
 * Shows a bottom sheet of filter entries as checkboxes and lets the user pick up to 10 of them.
 * When a "request_key" argument is present, the full and preselected lists are read from the
 * arguments. The full list is copied into a list the search box rebuilds in place. Each selection
 * is held twice: as the objects themselves and as a parallel list of names or IDs that binding
 * checks against. Apply posts the selected objects as a fragment result under the request key and
 * closes the sheet. The footer is repositioned on show and on every slide so it stays at the
 * sheet's visible bottom.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.UnitUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomMultiSelectListFragment extends BottomSheetDialogFragment {
    /**
     * Wraps adapterList by reference, so rebuilding that list and notifying the adapter is enough
     * to refresh the rows.
     */
    ItemAdapter itemAdapter;
    /**
     * Static, so every instance shares it and the latest dialog's "list" argument replaces it;
     * getFilterList() returns it.
     */
    private static List<SimpleFilterObject> filterList;
    /**
     * Selected entries: taken from the "selected_list" argument, changed by checkbox toggles and
     * reset, and posted as the result on apply.
     */
    List<SimpleFilterObject> selectedFilterList;
    /**
     * Only one of selectedIDList and selectedNameList is created, chosen by isNameObject; the
     * other stays null and is never touched in that mode.
     */
    List<Long> selectedIDList;
    List<String> selectedNameList;
    EditText editText;
    String title, requestKey;
    /**
     * Decides whether two entries count as the same by name (true) or by ID (false), for both
     * checked state and removal.
     */
    boolean isNameObject;
    Button applyButton, resetButton;
    BaseFilterDialog.FilterViewModel filterViewModel;
    LinearLayout footerLayout, searchBarLayout;
    /**
     * Rows currently shown: starts as a copy of filterList and is cleared and refilled by each
     * search keystroke.
     */
    List<SimpleFilterObject> adapterList;

    public BottomMultiSelectListFragment() {
    }

    static List getFilterList()
    {
        return filterList;
    }

    public static BottomMultiSelectListFragment newInstance() {
        BottomMultiSelectListFragment fragment = new BottomMultiSelectListFragment();
        return fragment;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.searchsdk_fragment_bottom_list_dialog);
        footerLayout = bottomSheetDialog.findViewById(R.id.footer_layout);
        bottomSheetDialog.setCancelable(true);
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BottomSheetDialog dialog = (BottomSheetDialog) dialogInterface;
                FrameLayout bottomSheet = dialog.findViewById(com.zoho.searchsdk.R.id.design_bottom_sheet);
                int width = getContext().getResources().getDimensionPixelSize(R.dimen.searchsdk_bottom_sheet_width);
                dialog.getWindow().setLayout((width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.MATCH_PARENT);
                // Keep the footer pinned to the visible bottom edge of the sheet
                int topOfSheet = bottomSheet.getHeight() - bottomSheet.getTop();
                // Example: a sheet 800 px high whose top is at 200 px has 600 px visible; with a
                // 56 px footer and a 12 px margin from UnitUtils.getInt(12), the footer's y
                // becomes 532.
                int distFromTop = topOfSheet - footerLayout.getHeight() - UnitUtils.getInt(12);
                // Formatting and reparsing the int gives the same value as a plain float
                // conversion.
                footerLayout.setY(Float.parseFloat(String.valueOf(distFromTop)));
                // The sheet opens fully expanded, and skipping the collapsed state means a drag
                // down dismisses it rather than stopping at a peek height.
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
                BottomSheetBehavior.from(bottomSheet).setSkipCollapsed(true);
                BottomSheetBehavior.from(bottomSheet).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View view, int i) {

                    }

                    @Override
                    public void onSlide(@NonNull View view, float v) {
                        // Repeats the show-time calculation on each drag frame, using the sheet's
                        // current top, so the footer follows the moving edge.
                        int topOfSheet = view.getHeight() - view.getTop();
                        int distFromTop = topOfSheet - footerLayout.getHeight() - UnitUtils.getInt(12);
                        footerLayout.setY(Float.parseFloat(String.valueOf(distFromTop)));
                    }
                });
            }
        });
        Bundle args = getArguments();
        if (args != null && args.containsKey("title")) {
            title = args.getString("title");
        }
        if (args != null && args.containsKey("filter_obj_name_type")) {
            isNameObject = args.getBoolean("filter_obj_name_type");
        } else {
            isNameObject = false;
        }
        // The lists are read only when a request key is given; without one, the static filterList
        // keeps the value a previous instance stored, and no selection lists are created.
        if (args != null && args.containsKey("request_key")) {
            requestKey = args.getString("request_key");
            filterList = (List<SimpleFilterObject>) args.getSerializable("list");
            selectedFilterList = (List<SimpleFilterObject>) args.getSerializable("selected_list");
            // Each selected entry's name or ID is copied into a key list so later checks compare
            // names or IDs rather than object identity.
            if (isNameObject) {
                selectedNameList = new ArrayList<>();
                for (SimpleFilterObject obj : selectedFilterList) {
                    selectedNameList.add(obj.getName());
                }
            } else {
                selectedIDList = new ArrayList<>();
                for (SimpleFilterObject obj : selectedFilterList) {
                    selectedIDList.add(obj.getId());
                }
            }
        }
        RecyclerView recyclerView = bottomSheetDialog.findViewById(R.id.list);
        EditText searchBox = bottomSheetDialog.findViewById(R.id.search_box);
        TextView cancelBtn = bottomSheetDialog.findViewById(R.id.cancel);
        TextView titleText = bottomSheetDialog.findViewById(R.id.title);
        searchBarLayout = bottomSheetDialog.findViewById(R.id.search_bar_layout);
        applyButton = bottomSheetDialog.findViewById(R.id.apply_button);
        resetButton = bottomSheetDialog.findViewById(R.id.clear_button);
        footerLayout = bottomSheetDialog.findViewById(R.id.footer_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        titleText.setText(title);
        filterViewModel = new ViewModelProvider(requireActivity()).get(BaseFilterDialog.FilterViewModel.class);
        // The search bar appears only for five or more entries; a list of 4 hides it.
        if (filterList.size() > 4) {
            searchBarLayout.setVisibility(View.VISIBLE);
        } else {
            searchBarLayout.setVisibility(View.GONE);
        }
        // Two separate copies: adapterList is cleared by searching, while fullList stays whole as
        // the source for every search; neither change reaches the static filterList.
        adapterList = new ArrayList<>(filterList);
        final List<SimpleFilterObject> fullList = new ArrayList<>(filterList);
        itemAdapter = new ItemAdapter(adapterList);
        recyclerView.setAdapter(itemAdapter);
        searchBox.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Match names that start with the query, or that contain a word starting with it
                String search = searchBox.getText().toString();
                adapterList.clear();
                // Always filters this dialog's full list, not the already narrowed adapter list, so
                // deleting characters brings entries back.
                for (SimpleFilterObject filterObject : fullList) {
                    // Example: for "New York Office" and query "yo", the whole name does not start
                    // with "yo", but the word "york" does, so it is shown; an empty query matches
                    // every entry because any string starts with "".
                    String newName = filterObject.getDisplayName().toLowerCase();
                    if (newName.startsWith(search.toLowerCase())) {
                        adapterList.add(filterObject);
                    } else {
                        String[] strArray = newName.split("\\s+");
                        for (String value : strArray) {
                            if (value.startsWith(search.toLowerCase())) {
                                adapterList.add(filterObject);
                                break;
                            }
                        }
                    }
                }
                // Rebuilds every row, so checked state is re-read from the key lists for the new
                // positions.
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        searchBox.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    // Focusing the search box expands the sheet again if it has been dragged down.
                    BottomSheetBehavior.from((FrameLayout) getDialog().findViewById(com.zoho.searchsdk.R.id.design_bottom_sheet)).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }
        });
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without posting a result, so no listener under the request key is called.
                dismiss();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // The list is either the deserialized argument or the ArrayList created in the
                // checkbox listener, so the cast to Serializable holds.
                bundle.putSerializable("selected_list", (Serializable) selectedFilterList);
                // Delivered to the listener registered on the parent fragment manager under the
                // same request key.
                getParentFragmentManager().setFragmentResult(requestKey, bundle);
                dismiss();
            }
        });
        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both the object list and the matching key list are cleared so they stay in step;
                // the rebind that follows unchecks every row.
                selectedFilterList.clear();
                if (isNameObject) {
                    selectedNameList.clear();
                } else {
                    selectedIDList.clear();
                }
                itemAdapter.notifyDataSetChanged();
            }
        });
        return bottomSheetDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        int width = getContext().getResources().getDimensionPixelSize(R.dimen.searchsdk_bottom_sheet_width);
        // Applies the same width rule as the show listener: a positive dimension sets a fixed
        // width, and 0 falls back to MATCH_PARENT.
        getDialog().getWindow().setLayout((width > 0 ? width : ViewGroup.LayoutParams.MATCH_PARENT), ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<SimpleFilterObject> filterObjectList;

        public ItemAdapter(List<SimpleFilterObject> filterObjectList) {
            this.filterObjectList = filterObjectList;
        }

        @Override
        public int getItemCount() {
            return filterObjectList.size();
        }

        @RequiresApi
        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            SimpleFilterObject filterObject = filterObjectList.get(position);
            viewHolder.checkBox.setText(filterObject.getDisplayName());

            if (isNameObject) {
                // Checked state comes from the key list, so an entry counts as selected when its
                // name or ID matches, even if it is a different object.
                viewHolder.checkBox.setChecked(selectedNameList.contains(filterObject.getName()));
            } else {
                viewHolder.checkBox.setChecked(selectedIDList.contains(filterObject.getId()));
            }

            viewHolder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // Created on first toggle when no "selected_list" argument was read.
                    if (selectedFilterList == null) {
                        selectedFilterList = new ArrayList<>();
                    }
                    if (b) {
                        // With 10 already selected, an 11th check shows the toast, reverts the box
                        // and returns before anything is added. The revert calls this listener
                        // again with false, taking the removal branch for an entry that was never
                        // added.
                        if (selectedFilterList.size() >= 10) {
                            if (getContext() != null && isAdded()) {
                                Toast.makeText(getContext(), getString(R.string.searchsdk_filter_multi_select_restriction_msg), Toast.LENGTH_SHORT).show();

                            }
                            viewHolder.checkBox.setChecked(false);
                            return;
                        }
                        selectedFilterList.add(filterObject);
                        if (isNameObject) {
                            selectedNameList.add(filterObject.getName());
                        } else {
                            selectedIDList.add(filterObject.getId());
                        }
                    } else {
                        // Loops over a copy because removing from selectedFilterList while
                        // iterating it would throw ConcurrentModificationException. Every selected
                        // entry with the same name or ID is removed, and one key is dropped for
                        // each match.
                        List<SimpleFilterObject> filterList = new ArrayList<>(selectedFilterList);
                        if (isNameObject) {
                            for (SimpleFilterObject obj : filterList) {
                                if (filterObject.getName().equals(obj.getName())) {
                                    selectedFilterList.remove(obj);
                                    selectedNameList.remove(filterObject.getName());
                                }
                            }
                        } else {
                            for (SimpleFilterObject obj : filterList) {
                                if (filterObject.getId() == obj.getId()) {
                                    selectedFilterList.remove(obj);
                                    selectedIDList.remove(filterObject.getId());
                                }
                            }
                        }

                    }

                }
            });


        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            super.onViewRecycled(holder);
            // Detaches the listener so a recycled checkbox cannot change the selection for the
            // entry it showed before.
            holder.checkBox.setOnCheckedChangeListener(null);
        }
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        final AppCompatCheckBox checkBox;
        View divider;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.searchsdk_list_dialog_item, parent, false));
            checkBox = itemView.findViewById(R.id.check_box);
            divider = itemView.findViewById(R.id.divider);
        }
    }
}
