/*
 * Lets the user add or remove labels on one item. onCreateView reads the entity id, portal id and
 * already selected label ids from the arguments, shows a shimmer, and asks ServiceDataRepository
 * for the portal's labels. On success showData attaches a WorkDriveLabelAdapter, or shows a "no
 * labels" message when the list is empty; on error it shows a toast. The adapter's listener drives
 * a progress bar from the count of pending label requests and adds or removes ids in this
 * fragment's selected list, which the adapter reads as well.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.callout.WorkDriveLabel;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.listeners.actionListner.BackGroundAPICallListener;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import app.search.parse.CalloutError;

public class WorkdriveLabelBottomDialog extends Fragment {
    private RecyclerView recyclerView;
    private TextView dialogTitle;
    LinkedHashMap<Integer, String> keyValuePair;
    private ShimmerFrameLayout shimmerFrameContainer;
    private ImageView backButton;
    private TextView errorMessage;
    ProgressBar progressBar;

    private WorkDriveLabelAdapter workDriveLabelAdapter;
    List<WorkDriveLabel> workDriveLabelsList= new ArrayList<>();
    /**
     * Replaced by the list from the arguments when there are any; that same instance is then
     * handed to the adapter, so both see each change.
     */
    ArrayList<String> selectedWorkDriveLabelList = new ArrayList<>();
    String entityId;
    String portalId;

    @Override
    public @Nullable
    View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (getContext() != null && isAdded()) {
            this.keyValuePair = new LinkedHashMap<>();
        }
        View view = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);
        initView(view);

        // The keys "entity_Id", "portal_Id" and "selected_list" must match those the caller puts
        // into the Bundle exactly, including case.
        if(getArguments()!=null){
         this.entityId=getArguments().getString("entity_Id");
         this.portalId=getArguments().getString("portal_Id");
         this.selectedWorkDriveLabelList=getArguments().getStringArrayList("selected_list");
        }
        dialogTitle.setText(R.string.searchsdk_service_labels);
        // Any back-stack entry in the parent's fragment manager shows the back button, which pops
        // back to the previous panel.
        if (getParentFragmentManager().getBackStackEntryCount() > 0) {
            backButton.setVisibility(View.VISIBLE);

            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getParentFragmentManager().popBackStack();
                }
            });

        }
        // Runs after the arguments are read because the request needs portalId; the answer arrives
        // through the callback, after this method has already returned the view.
        ServiceDataRepository.INSTANCE.getWorkDriveLabelsList(portalId, new ServiceDataRepository.WorkDriveLabelCallback() {

            @Override
            public void onRequestCompleted(@NonNull List<WorkDriveLabel> workDriveLabelList) {
                workDriveLabelsList=workDriveLabelList;
                refreshLabels();
            }

            @Override
            public void onRequestError(@Nullable CalloutError calloutError) {
                if (getContext() != null && isAdded())
                    Toast.makeText(getContext(), R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
            }
        });

        return view;
    }

    /**
     * Starts in the loading state: list and error text hidden, shimmer shown, until showData
     * replaces it.
     */
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        shimmerFrameContainer = view.findViewById(R.id.shimmer_view_container);
        progressBar = view.findViewById(R.id.progress_bar);
        errorMessage = view.findViewById(R.id.error_message);
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.VISIBLE);
        backButton = view.findViewById(R.id.back_button);
    }

    private void refreshLabels() {
        this.showData();
    }

    /**
     * A new layout manager is set each time the labels arrive, before the list is shown.
     */
    private void showData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        if (workDriveLabelsList.size() != 0) {
            workDriveLabelAdapter = new WorkDriveLabelAdapter(getContext(), workDriveLabelsList,selectedWorkDriveLabelList,entityId,portalId, new BackGroundAPICallListener() {
                @Override
                public void BackGroundCall(int numberOfCalls) {
                    // The bar stays visible while any request is pending, so counts 1, 2, 1 keep
                    // it shown and only 0 hides it.
                    if (numberOfCalls > 0) progressBar.setVisibility(View.VISIBLE);
                    else progressBar.setVisibility(View.GONE);
                }

                @Override
                public void updateFlag(int amReadFlag) {

                }

                @Override
                public void addLabel(String labelId) {
                    // Changes the list the adapter also reads, so rebinding a row shows the new
                    // state; remove drops the first entry equal to the id.
                    selectedWorkDriveLabelList.add(labelId);
                }

                @Override
                public void removeLabel(String labelId) {
                    selectedWorkDriveLabelList.remove(labelId);
                }

                @Override
                public void somethingWentWrong() {
                    // Guarded because the failure can arrive after the fragment is detached, when
                    // there is no context for the toast.
                    if (getContext() != null && isAdded())
                        Toast.makeText(getContext(), R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                }
            });
            shimmerFrameContainer.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(workDriveLabelAdapter);
        } else {
            // With no labels the shimmer is swapped for the message and the list stays hidden.
            shimmerFrameContainer.setVisibility(View.GONE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(R.string.searchsdk_no_labels_found);
        }
    }
}
