/*
 * Shows the labels of a mail as a list page inside a parent bottom dialog, reusing a dialog layout
 * that has a title, back button, shimmer, progress and error views. The label list does not come
 * from arguments. It is read from a GmailLabelViewModel scoped to the hosting activity, so the
 * rows are whatever that model holds when the view is created. A back button appears only when the
 * parent's fragment back stack holds more than one entry, and it pops to the previous page.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.fragments.callout.GMailCallOutFragment;

import java.util.List;

public class GmailLabelListDialog extends Fragment {

    private LayoutInflater inflater;

    private RecyclerView recyclerView;

    private ImageView backButton;
    GmailLabelListAdapter gmailLabelListAdapter;
    private List<GmailResultLabels> labelList;
    private TextView dialogTitle;
    private ShimmerFrameLayout shimmerFrameContainer;
    ProgressBar progressBar;
    private TextView errorMessage;

    /**
     * Closes the whole sheet through the parent fragment, which must be a ZOSBaseBottomDialog for
     * the cast to succeed.
     */
    private void dismissParentDialog() {
        ZOSBaseBottomDialog baseDialog = (ZOSBaseBottomDialog) getParentFragment();
        baseDialog.dismiss();
    }

    /**
     * Looks up the page's views and sets the starting state: error and shimmer hidden, list shown.
     */
    public void initView(View view) {
        recyclerView = (RecyclerView) view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        shimmerFrameContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        errorMessage = (TextView) view.findViewById(R.id.error_message);
        backButton = (ImageView) view.findViewById(R.id.back_button);
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater l, ViewGroup container, Bundle savedInstanceState) {
        // When recreated from saved state, the page asks the parent manager to pop it; the pop is
        // queued rather than immediate, so a view is still built and returned below.
        if (savedInstanceState != null) {
            getParentFragmentManager().popBackStack();
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);
        initView(view);
        // The context is cast to ViewModelStoreOwner, so the model is scoped to the activity, and
        // any component that fetches it from the same activity gets this same instance.
        GMailCallOutFragment.GmailLabelViewModel viewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(GMailCallOutFragment.GmailLabelViewModel.class);
        labelList = viewModel.getLabelsList();

        recyclerView = (RecyclerView) view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = (TextView) view.findViewById(R.id.dialog_title);
        dialogTitle.setText(getContext().getString(R.string.searchsdk_action_label));


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        gmailLabelListAdapter = new GmailLabelListAdapter(getContext(), labelList);
        recyclerView.setAdapter(gmailLabelListAdapter);
        // A count above one means another page sits beneath this one; for example, with two
        // entries, back returns to the first. With one entry this is the root page and the button
        // is hidden.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentFragmentManager().popBackStack();
                }
            });

        } else {
            backButton.setVisibility(View.GONE);
        }
        return view;
    }
}
