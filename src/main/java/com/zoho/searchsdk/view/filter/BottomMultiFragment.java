/*
 * Shows a list of filter options with checkboxes inside a fragment on the parent's back stack, and
 * lets the user select up to ten of them. onCreateView reads the options and the prior selection
 * from the arguments and mirrors the selection into lookup lists. In name mode these hold names;
 * otherwise they hold numeric ids, plus text ids for options whose id is zero. Checkbox changes
 * update selectedFilterList and the matching lookup list together, and the adapter reads the
 * lookup lists to decide which rows are checked. Apply sends selectedFilterList back under the
 * request key and pops the back stack, Reset empties every selection list, and the search box
 * refilters adapterList in place.
 */
package com.zoho.searchsdk.view.filter;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BottomMultiFragment extends Fragment implements TextView.OnEditorActionListener {
    /**
     * Static and shared by every instance; the search watcher reads it through getFilterList.
     */
    private static List<SimpleFilterObject> filterList;
    /**
     * Numeric ids of selected options, used only when isNameObject is false, together with
     * selectedTextIdList for options whose id is 0.
     */
    List<Long> selectedIDList;
    List<String> selectedNameList, selectedTextIdList;
    ItemAdapter itemAdapter;
    /**
     * selectedFilterList is the selection reported on apply; adapterList is the filtered copy the
     * adapter shows.
     */
    List<SimpleFilterObject> adapterList, selectedFilterList;
    String requestKey;
    EditText editText;
    LinearLayout footerLayout, searchBarLayout;
    String title;
    boolean isNameObject;
    Button applyButton, resetButton;
    private View view;
    RelativeLayout bottomSheet;

    static List<SimpleFilterObject> getFilterList() {
        return filterList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_fragment_bottom_list_dialog, container, false);
        footerLayout = view.findViewById(R.id.footer_layout);
        bottomSheet = view.findViewById(R.id.bottomSheet);
        Bundle args = getArguments();
        if (args != null && args.containsKey("title")) {
            title = args.getString("title");
        }
        if (args != null && args.containsKey("filter_obj_name_type")) {
            isNameObject = args.getBoolean("filter_obj_name_type");
        } else {
            isNameObject = false;
        }
        // All selection state is built only when request_key is present; otherwise the lookup
        // lists stay null, yet the binding and reset code read the ones for the active mode.
        if (args != null && args.containsKey("request_key")) {
            requestKey = args.getString("request_key");
            filterList = (List<SimpleFilterObject>) args.getSerializable("list");
            selectedFilterList = (List<SimpleFilterObject>) args.getSerializable("selected_list");
            if (isNameObject) {
                selectedNameList = new ArrayList<>();
                for (SimpleFilterObject objects : selectedFilterList) {
                    selectedNameList.add(objects.getName());
                }
            } else {
                selectedIDList = new ArrayList<>();
                selectedTextIdList = new ArrayList<>();
                for (SimpleFilterObject objects : selectedFilterList) {
                    // An id of 0 means the option is keyed by its text id instead. An option with
                    // neither stays in selectedFilterList but in no lookup list, so its row is
                    // drawn unchecked.
                    if (objects.getId() != 0) {
                        selectedIDList.add(objects.getId());
                    } else {
                        if (objects.getTextID() != null) {
                            selectedTextIdList.add(objects.getTextID());
                        }
                    }

                }
            }
        }
        RecyclerView list = view.findViewById(R.id.list);

        EditText search = view.findViewById(R.id.search_box);
        search.setOnEditorActionListener(this);

        TextView cancel = view.findViewById(R.id.cancel);
        cancel.setVisibility(View.GONE);
        TextView titleTxt = view.findViewById(R.id.title);
        ImageButton backPress = view.findViewById(R.id.back_icon);
        searchBarLayout = view.findViewById(R.id.search_bar_layout);
        applyButton = view.findViewById(R.id.apply_button);
        resetButton = view.findViewById(R.id.clear_button);
        footerLayout = view.findViewById(R.id.footer_layout);
        // The footer holds the apply and reset buttons, which only this multi-select screen uses.
        footerLayout.setVisibility(View.VISIBLE);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        titleTxt.setText(title);
        // More than four options show the search bar: five show it, four hide it.
        if (filterList.size() > 4) {
            searchBarLayout.setVisibility(View.VISIBLE);
        } else {
            searchBarLayout.setVisibility(View.GONE);
        }

        adapterList = new ArrayList<>(filterList);
        itemAdapter = new ItemAdapter((ArrayList<SimpleFilterObject>) adapterList);
        list.setAdapter(itemAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // An option is kept when the lower-cased query starts its whole display name or
                // any whitespace-separated word of it, so "rev" keeps "Code review" through the
                // word "review". The break adds each option at most once, and an empty query keeps
                // all options.
                String query = search.getText().toString();
                adapterList.clear();

                for (SimpleFilterObject obj : getFilterList()) {
                    String fieldname = obj.getDisplayName().toLowerCase();
                    if (fieldname.startsWith(query.toLowerCase())) {
                        adapterList.add(obj);
                    } else {
                        String[] words = fieldname.split("\\s+"); // Split the name into individual words

                        for (String word : words) {
                            if (word.startsWith(query.toLowerCase())) {
                                adapterList.add(obj);
                                break;  // Exit the inner loop once a match is found
                            }
                        }
                    }


                }

                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same list object, with every check and uncheck made since opening, is put in
                // the result under "selected_list" for the listener on requestKey before the
                // fragment is popped.
                Bundle obj = new Bundle();
                obj.putSerializable("selected_list", (Serializable) selectedFilterList);
                getParentFragmentManager().setFragmentResult(requestKey, obj);
                getParentFragmentManager().popBackStack();

            }
        });

        resetButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the reported selection and the lookup lists of the active mode, then
                // rebinds so every checkbox is drawn unchecked.
                selectedFilterList.clear();
                if (isNameObject) {
                    selectedNameList.clear();
                } else {
                    selectedIDList.clear();
                    selectedTextIdList.clear();
                }
                itemAdapter.notifyDataSetChanged();
            }
        });
        return view;
    }


    /**
     * Consumes every editor action from the search box and hides the keyboard only when the box
     * holds text; actions from other views return false so their default handling runs.
     */
    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (v.getId() == R.id.search_box) {
            if (getActivity() != null && isAdded()) {
                if (!v.getText().toString().isEmpty()) {
                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        // view is the root inflated in onCreateView, and its window token names
                        // the window whose keyboard is hidden.
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
            return true;

        }
        return false;
    }

    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {

        private List<SimpleFilterObject> filterObjectList;

        public ItemAdapter(List list) {
            filterObjectList = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return new ViewHolder(inflater, parent);
        }

        @RequiresApi
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Checked state comes from the lookup lists, not from selectedFilterList: name mode
            // checks selectedNameList, and id mode checks selectedIDList for nonzero ids and
            // selectedTextIdList otherwise.
            SimpleFilterObject obj = filterObjectList.get(position);
            holder.checkBox.setText(obj.getDisplayName());
            if (isNameObject) {
                if (selectedNameList.contains(obj.getName())) {
                    holder.checkBox.setChecked(true);
                }else{
                    holder.checkBox.setChecked(false);
                }

            } else {
                if (obj.getId() != 0) {
                    if (selectedIDList.contains(obj.getId())) {
                        holder.checkBox.setChecked(true);
                    }else{
                        holder.checkBox.setChecked(false);
                    }
                } else {
                    if (selectedTextIdList.contains(obj.getTextID())) {
                        holder.checkBox.setChecked(true);
                    }else{
                        holder.checkBox.setChecked(false);
                    }
                }
            }


            // Every row but the last shows a divider: with three rows, positions 0 and 1 show it
            // and position 2 hides it.
            if (position != filterObjectList.size() - 1) {
                holder.divider.setVisibility(View.VISIBLE);
            } else {
                holder.divider.setVisibility(View.GONE);
            }
            // The listener is attached after the checked state is set, so binding does not trigger
            // it. onViewRecycled clears it, so setChecked on a recycled holder's next bind does
            // not reach the previous option's listener.
            holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (selectedFilterList == null) {
                        selectedFilterList = new ArrayList<>();
                    }
                    if (isChecked) {
                        // Ten selected entries is the cap. Checking an eleventh shows the toast
                        // and unchecks the box, which fires this listener again with isChecked
                        // false; that pass removes only entries matching obj.
                        if (selectedFilterList.size() >= 10) {
                            if (getContext() != null && isAdded()) {
                                Toast.makeText(getContext(), getString(R.string.searchsdk_filter_multi_select_restriction_msg), Toast.LENGTH_SHORT).show();
                            }
                            holder.checkBox.setChecked(false);
                            return;
                        }
                        // Each checked option goes into selectedFilterList and into the lookup
                        // list its mode uses, keeping the two in step.
                        selectedFilterList.add(obj);
                        if (isNameObject) {
                            selectedNameList.add(obj.getName());
                        } else {
                            if (obj.getId() != 0) {
                                selectedIDList.add(obj.getId());
                            } else {
                                selectedTextIdList.add(obj.getTextID());
                            }
                        }
                    } else {
                        // Iterates over a copy because matching entries are removed from
                        // selectedFilterList inside the loop; every entry that matches obj is
                        // removed, duplicates included.
                        List<SimpleFilterObject> selectedFilterListCopy = new ArrayList<>(selectedFilterList);
                        if (isNameObject) {
                            for (SimpleFilterObject objs : selectedFilterListCopy) {
                                if (obj.getName().equals(objs.getName())) {
                                    selectedFilterList.remove(objs);
                                    selectedNameList.remove(obj.getName());
                                }
                            }
                        } else {
                            for (SimpleFilterObject objs : selectedFilterListCopy) {
                                if (obj.getId() != 0) {
                                    if (obj.getId() == objs.getId()) {
                                        selectedFilterList.remove(objs);
                                        // The id is passed as a value, so remove deletes that
                                        // element by value, not by index.
                                        selectedIDList.remove(obj.getId());
                                    }
                                } else {
                                    // When obj has no text id, an entry matches only if it is the
                                    // very same object.
                                    if (obj.getTextID() != null ? obj.getTextID().equals(objs.getTextID()) : obj == objs) {
                                        selectedFilterList.remove(objs);
                                        selectedTextIdList.remove(obj.getTextID());
                                    }
                                }


                            }
                        }

                    }
                }
            });
        }

        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            super.onViewRecycled(holder);
            holder.checkBox.setOnCheckedChangeListener(null);
        }


        @Override
        public int getItemCount() {
            return filterObjectList.size();
        }


    }

    /**
     * Row holding the option's checkbox and the divider drawn below it.
     */
    private class ViewHolder extends RecyclerView.ViewHolder {
        final CheckBox checkBox;
        View divider;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.searchsdk_list_dialog_item, parent, false));
            checkBox = itemView.findViewById(R.id.check_box);
            divider = itemView.findViewById(R.id.divider);
        }
    }

}
