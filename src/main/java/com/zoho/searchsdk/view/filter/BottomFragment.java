/*
 * Shows a single-choice list picker inside a filter dialog's child fragment container. It reads a
 * title, request key, item list and current selection from its arguments, and highlights the
 * current item in the list. When there are more than 10 items, a search bar narrows the list by
 * display-name prefix. Tapping a row sends it back to the caller as a fragment result under the
 * caller's request key, then pops this fragment. The item list and selection are held in static
 * fields, so all instances share them.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.filter.SimpleFilterObject;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.view.ZOSTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment also handles the search box's editor action so it can close the keyboard.
 */
public class BottomFragment extends Fragment implements TextView.OnEditorActionListener {
    private View view;
    List<SimpleFilterObject> adapterList;
    String title;
    boolean isNameObject;
    LinearLayout footerLayout;
    String requestKey;
    /**
     * These static fields outlive any one instance and are replaced only when the arguments
     * contain request_key.
     */
    private static List<SimpleFilterObject> tempList;
    private static SimpleFilterObject tempFilter;
    ItemAdapter itemAdapter;
    LinearLayout searchBarLayout;
    BaseFilterDialog.FilterViewModel filterViewModel ;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.searchsdk_fragment_bottom_list_dialog, container, false);
        Bundle bundle = this.getArguments();
        if(bundle!=null && bundle.containsKey("title")){
            title=bundle.getString("title");
        }
        // Defaults to false, which makes rows match the selection by id instead of by name.
        if(bundle!=null && bundle.containsKey("filter_obj_name_type")){
            isNameObject = bundle.getBoolean("filter_obj_name_type");
        }
        else isNameObject = false;
        if(bundle!=null && bundle.containsKey("request_key")){
            requestKey = bundle.getString("request_key");
            // The list and the current selection are read only together with request_key, which
            // the filter dialogs always send.
            tempList= (List<SimpleFilterObject>) bundle.getSerializable("list");
            tempFilter= (SimpleFilterObject) bundle.getSerializable("selected_filter");
        }
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.list);
        EditText editTextsearch = (EditText) view.findViewById(R.id.search_box);
        editTextsearch.setOnEditorActionListener(this);
        TextView cancelButton = view.findViewById(R.id.cancel);
        // The cancel button is hidden; only the back icon closes the picker, though both pop the
        // back stack.
        cancelButton.setVisibility(View.GONE);
        TextView titleTextView = view.findViewById(R.id.title);
        ImageButton backIcon = view.findViewById(R.id.back_icon);
        searchBarLayout = view.findViewById(R.id.search_bar_layout);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        titleTextView.setText(title);
        // The view model is scoped to the activity, so it is the same instance the hosting filter
        // dialog gets from the same provider.
        filterViewModel = new ViewModelProvider(requireActivity()).get(BaseFilterDialog.FilterViewModel.class);
        // The search bar appears only for long lists: 11 items show it, and exactly 10 hide it.
        if(tempList.size()>10){
            searchBarLayout.setVisibility(View.VISIBLE);
        }
        else {
            searchBarLayout.setVisibility(View.GONE);
        }
        // The adapter works on a copy, so filtering can clear and refill adapterList while
        // tempList keeps the full set.
        adapterList= new ArrayList<>(tempList);
        itemAdapter = new ItemAdapter(adapterList);
        recyclerView.setAdapter(itemAdapter);
        editTextsearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Case-insensitive prefix match on display name: "sa" matches "Sales" but not
                // "Desk Sales". Empty text matches every item and restores the full list.
                String text = editTextsearch.getText().toString();
                adapterList.clear();
                for(SimpleFilterObject simpleFilterObject: tempList){
                    if(simpleFilterObject.getDisplayName().toLowerCase().startsWith(text.toLowerCase())){
                        adapterList.add(simpleFilterObject);
                    }
                }
                // A full refresh is needed because the filter can remove or re-add any row.
                itemAdapter.notifyDataSetChanged();
            }

            @Override
            public void afterTextChanged(Editable editable) {


            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParentFragmentManager().popBackStack();
            }
        });

        return view;

    }

    /**
     * For the search box, the keyboard is hidden only when text is present. The action is consumed
     * (true) either way, so an empty search does nothing. Other views return false so default
     * handling runs.
     */
    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        if(textView.getId()==R.id.search_box){
            if(getActivity() != null && isAdded() && !textView.getText().toString().isEmpty()) {
                InputMethodManager inputMgr = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMgr != null) {
                    inputMgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Each row has a name label and a divider under it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ZOSTextView textView;
        View divider;
        ViewHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater
                    .inflate(R.layout.searchsdk_list_view_item, parent, false));
            textView = itemView.findViewById(R.id.name);
            divider = itemView.findViewById(R.id.divider);

        }

    }
    /**
     * The adapter keeps a reference to adapterList rather than a copy, so the text watcher's
     * changes show after notifyDataSetChanged.
     */
    private class ItemAdapter extends RecyclerView.Adapter<ViewHolder> {
        private List<SimpleFilterObject> filterObjectList;
        public ItemAdapter(List<SimpleFilterObject> list)
        {
            filterObjectList = list;

        }

        @Override
        @NonNull
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()), parent);
        }

        @RequiresApi
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            SimpleFilterObject simpleFilterObject = filterObjectList.get(position);
            holder.textView.setText(simpleFilterObject.getDisplayName());
            // Highlighting and divider setup run only when a current selection was passed in; with
            // no selection, every row keeps its inflated defaults.
            if(tempFilter!=null) {
                if (tempFilter.getName().equals(simpleFilterObject.getName())) {
                    holder.textView.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                } else {
                    holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                }
                // Every row shows a divider except the last visible one. In a filtered list of 3,
                // only position 2 hides it.
                if (position != filterObjectList.size() - 1) {
                    holder.divider.setVisibility(View.VISIBLE);
                } else {
                    holder.divider.setVisibility(View.GONE);
                }


                // name-typed filters are matched by name, others by id

                    if (isNameObject) {
                        if (tempFilter.getName().equals(simpleFilterObject.getName())) {
                            holder.textView.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                        } else {
                            holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                        }
                    } else {
                        // Ids are compared as numbers: a selection id of 7 highlights the row with
                        // id 7 in the app colour and dims the rest.
                        if (tempFilter.getId() == simpleFilterObject.getId()) {
                            holder.textView.setTextColor(getResources().getColor(ColorUtil.getAppColor()));
                        } else {
                            holder.textView.setTextColor(getResources().getColor(R.color.searchsdk_text_medium_color));
                        }
                    }


            }
            // The tapped item is returned under the request key the caller passed, for example
            // "crm_org" or "books_org". It goes through the parent fragment manager, where the
            // dialog registered its listener, and the pop then goes back to the dialog.
            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle result = new Bundle();
                    result.putSerializable("selected_filter", simpleFilterObject);
                    getParentFragmentManager().setFragmentResult(requestKey, result);
                    getParentFragmentManager().popBackStack();

                }
            });

        }

        @Override
        public int getItemCount() {
            // Counts the filtered rows, not the full tempList.
            return filterObjectList.size();
        }
    }
}
