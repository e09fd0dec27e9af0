/*
 * Shows a bottom-sheet list of project users so a record's assignee or owner can be changed, then
 * sends the change. onCreateView reads the portal, project, entity, module and current owner from
 * view models shared through the activity, builds the sheet with a shimmer placeholder, fetches
 * the project's users and fills the list once they arrive. Tapping a user shows the Done button
 * only when the pick differs from the starting owner, and typing in the search field filters the
 * list in place. Done calls share, which builds an edit-record URL for the module and sends it. On
 * a "SUCCESS" status, share publishes the chosen user to the callout view model and dismisses the
 * enclosing ZOSBaseBottomDialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.model.widgetdata.project.ProjectUsers;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.adapters.ProjectsUserAdapter;
import com.zoho.searchsdk.cache.ServiceDataRepository;
import com.zoho.searchsdk.fragments.callout.ProjectsCalloutFragment;
import com.zoho.searchsdk.listeners.ProjectUserListener;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.DateUtils;
import com.zoho.searchsdk.util.KeyboardUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.viewmodel.callout.ProjectsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;

import java.util.ArrayList;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.parse.CalloutError;

import network.ErrorDetails;
import network.ParamRequests;

public class ProjectChangeAssigneeDialog extends Fragment {
    private LinearLayout editTextLayout;
    /**
     * Id of the currently chosen user; it starts as the first owner's id and is replaced by the
     * tapped user's zuid.
     */
    String selectedZuid;
    /**
     * Starting owner id, kept as the baseline so the Done button appears only when the selection
     * has actually changed.
     */
    String previousSelectedZuid ;
    /**
     * Set only when a user row is tapped; this is the value pushed to the callout view model after
     * a successful change.
     */
    ProjectUsers selectedProjectUsers;
    private LinearLayout notificationLayout;
    private ZOSTextView addEmailButton;
    private RecyclerView recyclerView;
    private Context context;
    private ProgressBar progressBar;
    private String portalId;
    private String entityId;
    private String projectId;
    private int moduleId;
    public String title;
    private ProjectsUserAdapter projectsUserAdapter;
    /**
     * Full, unfiltered user list from the service; the filter reads from it on every keystroke.
     */
    private List<ProjectUsers> projectUsersList;
    /**
     * The list instance handed to the adapter; filtering clears and refills this same object, so
     * the adapter sees the change after notifyDataSetChanged.
     */
    private List<ProjectUsers> usersList;
    View sheetView;
    private ZOSTextView dialogTitle;
    private ZOSTextView dialogDoneButton;
    private ZOSTextView backButton;
    private EditText editText;
    private ProjectsResultViewModel projectsResultViewModel;
    private ProjectsCalloutViewModel projectsCalloutViewModel;
    ShimmerFrameLayout shimmerViewContainer;
    private ImageView loadingImage;

    /**
     * The flag and the two dates are filled only from the callout view model (the dates only when
     * its module id is 3) and are sent only by the module 3 branch of share.
     */
    public  String flag;
    public  String endDate;
    public  String startDate;
    /**
     * Binds the sheet's views and puts them in their loading state: Done, the email button and the
     * notification area are hidden, the shimmer and a rotating loading image are shown, and the
     * list stays hidden until users arrive. The search field is shown here, but the fetch callback
     * later decides its final visibility.
     */
    public void initView(View view) {
        dialogTitle = view.findViewById(R.id.sheet_title);
        dialogTitle.setText(getContext().getResources().getString(R.string.searchsdk_projects_action_change_assignee_dialog_title));
        recyclerView = view.findViewById(R.id.sheet_recyclerview);
        editTextLayout=view.findViewById(R.id.search_layout);
        editText=view.findViewById(R.id.edit_text);
        editTextLayout.setVisibility(View.VISIBLE);
        addEmailButton=view.findViewById(R.id.add_email_button);
        dialogDoneButton = view.findViewById(R.id.dialog_done);
        dialogDoneButton.setText(getContext().getResources().getString(R.string.searchsdk_projects_action_change_assignee));
        dialogDoneButton.setVisibility(View.GONE);
        backButton=view.findViewById(R.id.dialog_cancel);
        progressBar=view.findViewById(R.id.progress_bar);
        notificationLayout=view.findViewById((R.id.notification));
        addEmailButton.setVisibility(View.GONE);
        notificationLayout.setVisibility(View.GONE);
        shimmerViewContainer = view.findViewById(R.id.shimmer_view_container);

        loadingImage=view.findViewById(R.id.loading_image);
        shimmerViewContainer.setVisibility(View.VISIBLE);

        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);

        loadingImage.startAnimation(rotation);
        recyclerView.setVisibility(View.GONE);
        editText.setPadding(30,0,0,0);


    }

    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are inflated and bound only while the fragment is attached to a context.
        if(getContext() != null && isAdded()) {
            sheetView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_crm_owner_dialog, null);
            // The holder is scoped to the activity, so the view models stored in it by
            // ProjectsCalloutFragment are the same instances read here.
            ProjectsCalloutFragment.ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsCalloutFragment.ProjectsAssigneeDataViewModel.class);
            projectsCalloutViewModel=projectsAssigneeDataViewModel.getProjectsCalloutViewModel();
            projectsResultViewModel=projectsAssigneeDataViewModel.getProjectsResultViewModel();
            if(projectsResultViewModel != null){
                portalId=projectsResultViewModel.getPortalID();
                entityId=projectsResultViewModel.getEntityID();
                projectId=projectsResultViewModel.getProjectID();
                moduleId=projectsResultViewModel.getModuleID();
                title=projectsResultViewModel.getTitle();
                if(projectsResultViewModel.getOwnerList() != null) {
                    // The first owner in the list is taken as the current selection and as the
                    // baseline for change detection.
                    selectedZuid = projectsResultViewModel.getOwnerList().get(0).getId();
                    previousSelectedZuid = selectedZuid;
                }
            }
            // This block runs after the result view model block, so when both holders are set, the
            // callout values win for portal, entity, project, module and title.
            if(projectsCalloutViewModel!=null) {
                portalId = projectsCalloutViewModel.getAccountID();
                moduleId = projectsCalloutViewModel.getModuleID();
                entityId = projectsCalloutViewModel.getEntityID();
                projectId = projectsCalloutViewModel.getProjectID();
                // Start and end dates are formatted only for module id 3, the only branch in share
                // that sends them.
                if(projectsCalloutViewModel.getModuleID()==3) {
                    startDate = DateUtils.getDdMmmYyyyFormat(projectsCalloutViewModel.getStartDate());
                    endDate = DateUtils.getDdMmmYyyyFormat(projectsCalloutViewModel.getEndDate());
                }
                flag = projectsCalloutViewModel.getFlag();
                title = projectsCalloutViewModel.getTitle();
                if(projectsCalloutViewModel.getOwnerList() != null) {
                    selectedZuid = projectsCalloutViewModel.getOwnerList().get(0).getId();
                    previousSelectedZuid = selectedZuid;
                }
            }
            // This context is used for every toast, including those shown from network callbacks
            // after the view is built.
            context=projectsAssigneeDataViewModel.getContext();
            initView(sheetView);
        }
        // Fetch data from service and display.
        if (NetworkUtil.isInternetAvailable(getContext())) {
            ServiceDataRepository.INSTANCE.getProjectUserList(portalId,projectId, new ServiceDataRepository.ProjectUsersCallBack() {
                @Override
                public void onRequestCompleted(@NonNull List<ProjectUsers> projectUsers) {
                    // The search field appears only for more than five users, so 6 users show it
                    // and 5 users hide it.
                    if(projectUsers.size()>5)
                    editTextLayout.setVisibility(View.VISIBLE);
                    else
                        editTextLayout.setVisibility(View.GONE);
                    projectUsersList = projectUsers;
                    // The adapter gets a copy, so the filter can clear it without losing the full
                    // list held in projectUsersList.
                    usersList=new ArrayList<>();
                    usersList.addAll(projectUsersList);
                    //Set the users in the popup window
                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                    mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);
                    // The adapter receives the initial selectedZuid, so the current owner can be
                    // marked when the list first shows.
                    projectsUserAdapter = new ProjectsUserAdapter(getContext(), usersList, selectedZuid, new ProjectUserListener() {
                        @Override
                        public void onActionClickListener(ProjectUsers usersModel) {
                            selectedZuid= String.valueOf(usersModel.getZuid());
                            selectedProjectUsers = usersModel;
                            // Picking the starting owner again hides Done. For example, with a
                            // baseline of "42", tapping user 42 hides it and tapping user 43 shows
                            // it.
                            if(selectedZuid.equals(previousSelectedZuid)) {
                                dialogDoneButton.setVisibility(View.GONE);
                                progressBar.setVisibility(View.GONE);
                            }else{
                                dialogDoneButton.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    // The list replaces the shimmer placeholder only after the adapter is ready.
                    recyclerView.setVisibility(View.VISIBLE);
                    shimmerViewContainer.setVisibility(View.GONE);
                    recyclerView.setAdapter(projectsUserAdapter);
                }
                @Override
                public void onRequestError(@Nullable CalloutError calloutError) {
                    // A failed user fetch leaves nothing to choose from, so the parent sheet is
                    // closed after the toast.
                    Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                    dismissParentDialog();
                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.searchsdk_error_no_network_connectivity), Toast.LENGTH_SHORT).show();
            dismissParentDialog();
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // usersList stays null until the fetch completes, so any typing before then is
                // ignored.
                if(usersList!=null) {

                    // The visible list is rebuilt from the full list on every text change rather
                    // than narrowed step by step, so deleting characters restores earlier matches.
                    usersList.clear();
                    String filterText= editText.getText().toString();
                    for (ProjectUsers userModel : projectUsersList
                    ) {
                        String fullName = userModel.getName();
                        fullName=fullName.toLowerCase();
                        // A user matches when the whole name, compared in lower case, starts with
                        // the filter, or when any whitespace-separated word does. For "Ann Lee"
                        // with filter "le", the whole name fails but the word "lee" matches. An
                        // empty filter matches every user, since every string starts with "".
                        if(userModel.getName().toLowerCase().startsWith(filterText.toLowerCase())){
                            usersList.add(userModel);
                        }
                        else{
                            String[] name=fullName.split("\\s+");
                            for(String names:name){
                                if(names.startsWith(filterText.toLowerCase()))
                                {
                                    usersList.add(userModel);
                                    // Stops after the first matching word so a user is added only
                                    // once.
                                    break;
                                }

                            }
                        }
                    }
                    // The adapter is notified because its backing list was changed in place.
                    projectsUserAdapter.notifyDataSetChanged();
                }

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back pops this fragment from the parent's back stack and then closes the parent
                // sheet.
                getParentFragmentManager().popBackStack();
                dismissParentDialog();
            }
        });

        dialogDoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A change is submitted only when DataUtil accepts the selected id; the keyboard
                // is hidden in either case.
                if(DataUtil.isValid(selectedZuid)) {
                    share(selectedZuid);
                }
                KeyboardUtil.hideSoftKeyboard(editText);
            }
        });

        return sheetView;
    }
    /**
     * Shows progress and hides Done before building the request, then sends the edit URL and
     * reports the outcome through toasts.
     */
    public void share(String selectedZuidTemp) {
        progressBar.setVisibility(View.VISIBLE);
        dialogDoneButton.setVisibility(View.GONE);
        String url=null;
        // Module 6 sends the pick as the assignee id. Module 3 sends it as the owner id, together
        // with the title, the formatted dates and the flag. Both branches pass the numeric module
        // id as the module name and "projects" as the record id.
        if(moduleId==6){
             url=new ZalreTecAction.RecordEditBuilder()
                    .withPortalId(portalId)
                    .withEntityId(entityId)
                    .withProjectId(projectId)
                    .withAssigneeId(selectedZuidTemp)
                    .withModuleName(String.valueOf(moduleId))
                    .withRecordId("projects")
                    .build().buildEditRecordUrl();
        }
        else if(moduleId==3){
             url=new ZalreTecAction.RecordEditBuilder()
                    .withPortalId(portalId)
                    .withEntityId(entityId)
                    .withName(title)
                    .withProjectId(projectId)
                    .withOwnerId(selectedZuidTemp)
                    .withModuleName(String.valueOf(moduleId))
                    .withRecordId("projects")
                     .withStartDate(startDate)
                     .withEndDate(endDate)
                    .withFlag(flag)
                    .build().buildEditRecordUrl();
        }

        // Connectivity is checked again at submit time, because it may have changed since the list
        // was loaded.
        if (NetworkUtil.isInternetAvailable(getContext())) {
            ParamRequests.fetchStringWithParams(url, null, new NetworkRequestCallBack() {

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    // On a request failure the progress bar is hidden and the sheet stays open.
                    Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        KeyValuePair  zalreTecModel = new KeyValuePair();
                        // optString gives an empty string for a missing status, so only an exact
                        // "SUCCESS" counts as a change.
                        zalreTecModel.setKey(jsonObject.optString("status"));
                        if (zalreTecModel.getKey().equals("SUCCESS")) {
                            Toast.makeText(context, context.getString(R.string.searchsdk_projects_assignee_changed_successfully), Toast.LENGTH_SHORT).show();
                            if(projectsCalloutViewModel!=null){
                                // Publishing the chosen user lets observers of the callout view
                                // model show the new assignee; this step is skipped when no
                                // callout view model was supplied.
                                projectsCalloutViewModel.setLiveAssigneeValue(selectedProjectUsers);
                            }
                            dismissParentDialog();
                        } else {
                            Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                        }
                        progressBar.setVisibility(View.GONE);
                    } catch (JSONException e) {
                        // A response that is not valid JSON is reported like a failed request.
                        Toast.makeText(context, context.getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }

                }
            });
        } else {
            Toast.makeText(context, context.getString(R.string.searchsdk_error_no_network_connectivity), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the whole bottom sheet that hosts this fragment. The cast needs the parent fragment
     * to be a ZOSBaseBottomDialog.
     */
    private void dismissParentDialog() {
        ZOSBaseBottomDialog parentDialog = ((ZOSBaseBottomDialog) getParentFragment());
        parentDialog.dismiss();
    }

}
