/*
 * Shows a list of domains in a dialog pinned to the top of the screen, full width and 800 pixels
 * tall, with the current selection marked by DomainListAdapter. The list, selection and listener
 * come only from newInstance. A tap forwards the adapter position to the caller's listener and
 * closes the dialog. Long taps are ignored.
 */
package com.zoho.zohoone.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.welvevel.admin.models.Domains;
import com.zoho.zohoone.R;
import com.zoho.zohoone.adapter.DomainListAdapter;
import com.zoho.zohoone.listener.ListClickListener;

import java.util.List;

/**
 *
 *         Fragment used to show a list of domains as a dialog
 */

public class DomainListFragment extends DialogFragment implements ListClickListener {

    private Domains selectedItem;
    private List<Domains> list;
    private ListClickListener dialogListClickListener;


    public DomainListFragment() {
    }

    public static DomainListFragment newInstance(Domains selectedItem, List<Domains> list, ListClickListener dialogListClickListener) {
        DomainListFragment dialog = new DomainListFragment();
        dialog.list = list;
        dialog.selectedItem = selectedItem;
        dialog.dialogListClickListener = dialogListClickListener;
        return dialog;
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The window size is reapplied on each resume. Width fills the screen, and the height is a
     * fixed 800 pixels whatever the screen density.
     */
    @Override
    public void onResume() {
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = 800;
        getDialog().getWindow().setAttributes((WindowManager.LayoutParams) params);
        super.onResume();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_layout, container);
    }

    @Override
    public void onViewCreated(View v, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        getDialog().getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // Without a list there is nothing to bind, so the dialog closes before the adapter or
        // indexOf could touch a null list.
        if (list == null) {
            dismiss();
            return;
        }
        setRecyclerView(v);
    }

    private void setRecyclerView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.dialog_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        DomainListAdapter adapter = new DomainListAdapter(getActivity(), list, selectedItem, this);
        recyclerView.setAdapter(adapter);
        // indexOf uses equals() and gives -1 when selectedItem is null or absent. Index 0 is
        // already visible, so the list scrolls only when i > 0. Example: a selection at index 5
        // scrolls to row 5; one at 0 or missing stays at the top.
        int i = list.indexOf(selectedItem);
        if (i > 0)
            recyclerView.smoothScrollToPosition(i);
    }

    @Override
    public void onClicked(View v, int position) {
        // The position is passed on unchanged, so the caller must look it up in the same list it
        // gave newInstance.
        dialogListClickListener.onClicked(v, position);
        dismiss();
    }

    @Override
    public boolean onLongClicked(View v, int position) {
        return false;
    }
}
