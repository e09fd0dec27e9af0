/*
 * Shows a bottom sheet dialog that lists filter options from its arguments and lets the user pick
 * one. onCreateDialog reads the title, the name-type flag, the request key, the option list and
 * the current selection from the arguments. It then builds a RecyclerView whose adapter draws from
 * adapterList, a copy of the options that the search box refilters in place. The option list and
 * the current selection sit in static fields shared by every instance, and the adapter reads them
 * through the static getters. Tapping an option sends it to the parent fragment manager under the
 * request key and closes the dialog.
 */
package com.zoho.searchsdk.view.filter;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.view.ZOSBottomSheetDialogFragment;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class BottomListFragment extends ZOSBottomSheetDialogFragment {
    /**
     * Static, so each instance that reads arguments with a request key replaces the list that
     * every other instance of this class sees.
     */
    private static List<SimpleFilterObject> filterList;
    /**
     * Static like filterList; the adapter compares each row against it to choose the highlight
     * color.
     */
    private static SimpleFilterObject selectedFilter;
    ItemAdapter itemAdapter;
    /**
     * The filtered rows; the adapter holds this same list object, so the search watcher clears and
     * refills it and then notifies the adapter.
     */
    List<SimpleFilterObject> adapterList;
    String requestKey;
    EditText editText;
    LinearLayout footerLayout, searchBarLayout;
    String title;
    /**
     * True when options are matched to the selection by name; otherwise they are matched by id.
     */
    boolean isNameObject;
    BaseFilterDialog.FilterViewModel filterViewModel;

    static List<SimpleFilterObject> getFilterList() {
        return filterList;
    }

    public static BottomListFragment newInstance() {
        return new BottomListFragment();
    }

    static SimpleFilterObject getSelectedFilter() {
        return selectedFilter;
    }

    @NonNull
    @NotNull
    @Override
    public Dialog onCreateDialog(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext());
        bottomSheetDialog.setContentView(R.layout.searchsdk_fragment_bottom_list_dialog);

        footerLayout = bottomSheetDialog.findViewById(R.id.footer_layout);
        bottomSheetDialog.setCancelable(true);

        Bundle args = getArguments();
        if (args != null && args.containsKey("title")) {
            title = args.getString("title");
        }
        if (args != null && args.containsKey("filter_obj_name_type")) {
            isNameObject = args.getBoolean("filter_obj_name_type");
        } else {
            isNameObject = false;
        }
        // filterList and selectedFilter are only refreshed when request_key is present; without it
        // they keep whatever an earlier instance stored, and the size check below reads that
        // value.
        if (args != null && args.containsKey("request_key")) {
            requestKey = args.getString("request_key");
            filterList = (List<SimpleFilterObject>) args.getSerializable("list");
            selectedFilter = (SimpleFilterObject) args.getSerializable("selected_filter");

        }
        RecyclerView list = bottomSheetDialog.findViewById(R.id.list);
        EditText search = bottomSheetDialog.findViewById(R.id.search_box);

        TextView cancel = bottomSheetDialog.findViewById(R.id.cancel);
        TextView titleTxt = bottomSheetDialog.findViewById(R.id.title);
        ImageButton backPress = bottomSheetDialog.findViewById(R.id.back_icon);

        searchBarLayout = bottomSheetDialog.findViewById(R.id.search_bar_layout);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        titleTxt.setText(title);

        filterViewModel = (new ViewModelProvider(requireActivity())).get(BaseFilterDialog.FilterViewModel.class);

        // The search bar appears only for more than ten options: eleven options show it, ten hide
        // it.
        if(filterList.size()>10){
            searchBarLayout.setVisibility(View.VISIBLE);
        }
        else{
            searchBarLayout.setVisibility(View.GONE);
        }

        // Copied so that filtering can clear adapterList without touching the full filterList that
        // each query is matched against.
        adapterList = new ArrayList<>(filterList);
        itemAdapter = new ItemAdapter((ArrayList<SimpleFilterObject>) adapterList);
        list.setAdapter(itemAdapter);

        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive prefix match on the whole display name: the query "re" keeps
                // "Recent" but drops "Code review". An empty query matches every option and
                // restores the full list.
                String query = search.getText().toString();
                adapterList.clear();

                for (SimpleFilterObject obj : getFilterList()) {
                    String fieldname = obj.getDisplayName().toLowerCase();
                    if (fieldname.startsWith(query.toLowerCase())) {
                        adapterList.add(obj);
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
                if (b) {
                    // Expand the sheet fully while the search box has focus
                    BottomSheetBehavior.from((FrameLayout)getDialog().findViewById(com.zoho.searchsdk.R.id.design_bottom_sheet)).setState(3);
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        backPress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops the parent fragment manager's back stack rather than calling dismiss
                // as cancel does.
                getParentFragmentManager().popBackStack();
            }
        });

        return bottomSheetDialog;
    }

    /**
     * Binds each option's name, highlights the current selection and turns a tap into the fragment
     * result.
     */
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
        public void onBindViewHolder(ViewHolder holder, int position) {
            SimpleFilterObject obj = filterObjectList.get(position);

            holder.textView.setText(obj.getDisplayName());

          // The colour set here is replaced by the branch below, which sets the final colour using
          // the comparison chosen by isNameObject.
          if (getSelectedFilter() != null && getSelectedFilter().getName().equals(obj.getName())) {
                holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_clickable_text_color));
           } else {
               holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
           }

            if (isNameObject) {
                if (getSelectedFilter() != null && getSelectedFilter().getName().equals(obj.getName())) {
                    holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_clickable_text_color));
                } else {
                    holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                }
            } else {
                // In id mode a row is highlighted when its getId equals the selection's getId.
                if (getSelectedFilter() != null && getSelectedFilter().getId() == obj.getId()) {
                    holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_clickable_text_color));
                } else {
                    holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                }
            }

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The tapped option travels under "selected_filter" to whatever listener is
                    // registered for requestKey on the parent fragment manager, and the dialog
                    // then closes.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("selected_filter", obj);
                    getParentFragmentManager().setFragmentResult(requestKey, bundle);

                    dismiss();
                }
            });
        }

        @Override
        public int getItemCount() {
            return filterObjectList.size();
        }
    }

    /**
     * Inflates one list row and keeps its name text view for binding.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ZOSTextView textView;

        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.searchsdk_list_view_item, parent, false));
            textView = itemView.findViewById(R.id.name);
        }
    }

}
