/*
 * Shows a bottom-dialog list of file actions (toggle favorite, rename, label) and runs the chosen
 * action over the network. onCreateView reads file details from one of two view models held by an
 * activity-scoped holder. Data from the result view model carries no permission flags, so a
 * callout request fetches them first; data from the callout view model already has them.
 * addActionList turns the flags into actionList, and showActions binds that list to the
 * RecyclerView and routes taps to the action methods. Network outcomes end in a toast and often in
 * dismissing the parent ZOSBaseBottomDialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.WorkDriveCallout;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ActionObject;
import com.zoho.searchsdk.actions.WorkDriveActionUtill;
import com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.util.ColorUtil;
import com.zoho.searchsdk.util.DownloadUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.view.ZOSDialogBuilder;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;

import java.util.ArrayList;
import java.util.List;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import network.ErrorDetails;
import network.ParamRequests;

public class WorkDriveActionBottomDialog extends Fragment {
    /**
     * Lives as long as the fragment instance, not its view, so onCreateView reuses a filled list
     * instead of appending the same actions again.
     */
    private final List<ActionObject> actionList = new ArrayList<>();
    private RecyclerView recyclerView;
    private TextView dialogTitle;
    private Context context;
    private WorkDriveCallout workDriveCallout;
    private ShimmerFrameLayout shimmerFrameContainer;
    private ImageView backButton;
    private WorkDriveActionAdapter workDriveActionAdapter;
    private WorkDriveCalloutViewModel workDriveCalloutViewModel;
    /**
     * Filled in onCreateView from whichever view model is present, then read by the favorite,
     * rename and label requests.
     */
    private String portalId, entityId, zuid, fileId, fileName, fileType;
    /**
     * Label ids already applied to the file; handed to the label screen under the key
     * "selected_list".
     */
    private ArrayList<String> selectedList = new ArrayList<>();
    private Boolean isShowing;
    private Boolean canShare = false, canLabel = false, canRename = false;
    /**
     * isPermissionAvailable decides whether onCreateView builds the list at once or first calls
     * getPermission; isFav picks which favorite entry is shown.
     */
    private Boolean isPermissionAvailable = false,isFav = false;
    private WorkDriveResultViewModel workDriveResultViewModel;

    public WorkDriveActionBottomDialog() {
    }

    @Override
    @NonNull
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);
        initView(view);
        // Scoped to the activity, so this fragment gets the same holder instance that the callout
        // fragment filled in.
        WorkDriveCallOutFragment.WorkdriveActionViewModel viewModel = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
        // Every toast and internet check in this class uses this context, not getContext().
        context = viewModel.getContext();
        // More than one entry means an earlier screen in this container can be returned to, so the
        // back button is shown only then.
        if(getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentFragmentManager().popBackStack();
                }
            });
        }
        workDriveCalloutViewModel = viewModel.getWorkdriveCalloutResponse();
        workDriveResultViewModel = viewModel.getWorkDriveResultViewModel();
        // The result view model wins when both are set; it has no permission data, so the flags
        // keep their false defaults until getPermission answers.
        if(workDriveResultViewModel != null) {
            zuid = workDriveResultViewModel.getCreatorZUID();
            fileId = workDriveResultViewModel.getFileID();
            fileName = workDriveResultViewModel.getTitle();
            entityId = workDriveResultViewModel.getEntityID();
            portalId = workDriveResultViewModel.getPortalID();
            isPermissionAvailable = false;
            fileType = workDriveResultViewModel.getFileType();
        } else if (workDriveCalloutViewModel != null) {
            zuid = workDriveCalloutViewModel.getCreatorZUID();
            fileId = workDriveCalloutViewModel.getFileID();
            selectedList = workDriveCalloutViewModel.getSelectedLabelList();
            fileName = workDriveCalloutViewModel.getTitle();
            entityId = workDriveCalloutViewModel.getEntityID();
            portalId = workDriveCalloutViewModel.getAccountID();
            canShare = workDriveCalloutViewModel.getCanShare();
            canLabel = workDriveCalloutViewModel.getCanLabel();
            canRename = workDriveCalloutViewModel.getCanRename();
            isFav = workDriveCalloutViewModel.getFileInfo().isFav();
            isPermissionAvailable = true;
            fileType = workDriveCalloutViewModel.getFileType();
        }
        dialogTitle.setText(R.string.searchsdk_service_actions);
        // A non-empty list means it was built earlier for this instance, such as when returning
        // from the label screen by popBackStack.
        if (!actionList.isEmpty()) {
            showActions();
        } else {
            if (isPermissionAvailable) {
                addActionList();
            } else {
                getPermission(entityId);
            }
        }
        return view;
    }

    /**
     * The favorite entry always comes first, then rename and label if allowed; e.g. isFav false,
     * canRename true, canLabel false gives [mark favorite, rename].
     */
    public void addActionList() {
        if(isFav) {
            actionList.add(WorkDriveActionUtill.getRemoveFavoriteObject());
        } else {
            actionList.add(WorkDriveActionUtill.getMarkFavoriteObject());
        }
        if (canRename) {
            actionList.add(WorkDriveActionUtill.getRenameObject());
        }
        if (canLabel) {
            actionList.add((WorkDriveActionUtill.getLabelObject()));
        }
        showActions();
    }

    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // The request from getPermission asks for one file's callout, so the response is
                // cast straight to WorkDriveCallout.
                WorkDriveCallout workDriveCallout = (WorkDriveCallout) calloutResponse.getCallout();
                WorkDriveActionBottomDialog.this.workDriveCallout = workDriveCallout;
                // The name and label selection from the fresh response replace the values read in
                // onCreateView.
                fileName = WorkDriveActionBottomDialog.this.workDriveCallout.getWorkDriveFileInfo().getName();
                selectedList = WorkDriveActionBottomDialog.this.workDriveCallout.getSelectedLabelList();
                isFav = WorkDriveActionBottomDialog.this.workDriveCallout.getWorkDriveFileInfo().isFav();
                // Each permission flag is only assigned when the response grants it, so a flag
                // that is already true is never set back to false here.
                if (workDriveCallout.getWorkDriveFileInfo().isFav()) {
                    isFav = workDriveCallout.getWorkDriveFileInfo().isFav();
                }
                if (workDriveCallout.isCanRename()) {
                    canRename = workDriveCallout.isCanRename();
                }
                if (workDriveCallout.isCanLabel()) {
                    canLabel = workDriveCallout.isCanLabel();
                }
                if (workDriveCallout.isCanShare()) {
                    canShare = workDriveCallout.isCanShare();
                }
                // Builds and shows the list on the callback, replacing the shimmer placeholder set
                // up in initView.
                addActionList();
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // Any callout failure closes the whole parent dialog, not just this screen.
                Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                dismissParentDialog();
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }

    /**
     * Requires the parent fragment to be a ZOSBaseBottomDialog; any other parent makes the cast
     * throw ClassCastException.
     */
    private void dismissParentDialog() {
        ((ZOSBaseBottomDialog) getParentFragment()).dismiss();
    }

    public void getPermission(String entityId){
        if(NetworkUtil.isInternetAvailable(context)) {
            // withFilePropertiesNeeded(true) asks for the file properties that
            // createRequestCallBack reads (name, favorite state, labels, permissions).
            SearchRequest searchRequest = new SearchRequest.WorkDriveRequestBuilder().withId(entityId).withFilePropertiesNeeded(true).build();
            SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
        } else {
            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
            dismissParentDialog();
        }
    }

    /**
     * isFavorite true marks the file and false removes the mark; showActions passes true only when
     * the tapped label is the mark-as-favorite text.
     */
    public void markOrRemoveFavorite(boolean isFavorite) {
        if(NetworkUtil.isInternetAvailable(context)) {
            // The same builder serves rename with action type "rename"; here "changeStatus" plus
            // the favorite flag select the favorite toggle.
            ZalreTecAction zalreTecAction = new ZalreTecAction.MailActionBuilder().withPortalId(portalId).withEntityId(entityId).withFavorite(isFavorite).withActionType("changeStatus").build();
            ParamRequests.fetchStringWithParams(zalreTecAction.buildWorkdriveUrl(), null, new NetworkRequestCallBack() {
                @Override
                public void onFailure(ErrorDetails details) {
                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        KeyValuePair pair = new KeyValuePair();
                        // optString yields an empty string when "status" is missing, so the
                        // comparison below is false and nothing happens: no toast, and the dialog
                        // stays open.
                        pair.setValue(jsonObject.optString("status"));
                        if (pair.getValue().equals("SUCCESS")) {
                            // Only the callout view model is told about the new state; the result
                            // view model is left unchanged here.
                            if (workDriveCalloutViewModel != null) {
                                workDriveCalloutViewModel.setFav(isFavorite);
                            }
                            if (isFavorite) {
                                Toast.makeText(context, R.string.searchsdk_action_marked_as_favorite, Toast.LENGTH_LONG).show();
                            } else {
                                Toast.makeText(context, R.string.searchsdk_action_removed_from_favorite, Toast.LENGTH_LONG).show();
                            }
                            dismissParentDialog();
                        }
                    } catch (JSONException e) {
                        Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                        dismissParentDialog();
                    }
                }
            });
        } else {
            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
            dismissParentDialog();
        }
    }

    public void initView(View view) {
        recyclerView = view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        shimmerFrameContainer = view.findViewById(R.id.shimmer_view_container);
        // The list stays hidden behind the shimmer until showActions swaps the two.
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.VISIBLE);
        backButton = view.findViewById(R.id.back_button);
    }

    public void showActions() {
        // The adapter is only built while the fragment is attached, since it needs a live context
        // for layout and string lookups.
        if(getContext()!=null && isAdded()) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            workDriveActionAdapter = new WorkDriveActionAdapter(getContext(), actionList, new CliqActionListener() {
                @Override
                public void onActionClickListener(String string) {
                    // Taps are routed by comparing the shown text with localized string resources,
                    // so the adapter must pass back the exact text the ActionObject shows.
                    if (getContext() != null) {
                        if(string.equals(getContext().getString(R.string.searchsdk_action_label))) {
                            labelAction();
                        } else if(string.equals(getContext().getString(R.string.searchsdk_action_rename))) {
                            reName();
                        } else if(string.equals(getContext().getString(R.string.searchsdk_action_mark_as_favorite)) || string.equals(getContext().getString(R.string.searchsdk_action_remove_favorite))){
                                markOrRemoveFavorite(string.equals(getContext().getString(R.string.searchsdk_action_mark_as_favorite)));
                        }
                    }
                }

                @Override
                public void contactZuid(String string) {

                }
            });
        }
        // Swaps the loading shimmer for the list and attaches the adapter created above.
        recyclerView.setVisibility(View.VISIBLE);
        shimmerFrameContainer.setVisibility(View.GONE);
        recyclerView.setAdapter(workDriveActionAdapter);
    }

    public void labelAction() {
        Bundle args = new Bundle();
        // Keys read by WorkdriveLabelBottomDialog; selectedList comes from the view model or the
        // latest callout response.
        args.putStringArrayList("selected_list", selectedList);
        args.putString("entity_Id", entityId);
        args.putString("portal_Id", portalId.toString());
        Fragment fragment = new WorkdriveLabelBottomDialog();
        if (getContext() != null) {
            if(isAdded()) {
                FragmentManager fragmentManager = getParentFragmentManager();
                fragment.setArguments(args);
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The four arguments are enter, exit, pop-enter and pop-exit animations: the label
                // screen slides in from the left and slides out right on back.
                transaction.setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right);
                // Adding to the back stack lets the label screen's back press call popBackStack
                // and return to this list.
                transaction.replace(R.id.parent, fragment).addToBackStack(null).commit();
            }
        }
    }

    public void reName() {
        if (getContext() != null) {
            if(isAdded()) {
                ZOSDialogBuilder builder = new ZOSDialogBuilder(getContext());
                getLayoutInflater();
                final View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.searchsdk_saved_search_dialog, null);
                builder.setView(dialogView);
                EditText editText = (EditText) dialogView.findViewById(R.id.saved_search_name);
                TextInputLayout textInputLayout = (TextInputLayout) dialogView.findViewById(R.id.textInputlayout);
                textInputLayout.setBoxStrokeColor(getResources().getColor(ColorUtil.getAppColor()));
                builder.setTitle(getContext().getString(R.string.searchsdk_action_enter_new_name));
                boolean isNativeapp = false;
                // Starts from the full name; only non-native files with a known extension have it
                // removed below.
                String title = fileName;
                String extension = DownloadUtil.getFileExtension(title);
                // Native document types keep their name as is; other files have the extension hidden while editing
                if(fileType.equals("writer") || fileType.equals("zw") || fileType.equals("zwriter") || fileType.equals("zohosheet") || fileType.equals("zsheet") || fileType.equals("zohoshow") || fileType.equals("zslides") || fileType.equals("folder")) {
                    isNativeapp = true;
                } else if(!extension.isEmpty()) {
                    // E.g. fileName "report.pdf" with extension "pdf": it ends with ".pdf", so
                    // substring(0, 10 - 3 - 1) leaves "report"; otherwise every ".pdf" inside the
                    // name is removed.
                    title = fileName.endsWith("." + extension) ? fileName.substring(0, fileName.length() - extension.length() - 1) : fileName.replace("." + extension, "");
                }
                editText.requestFocus();
                editText.setText(title);
                // Puts the cursor at the end of the prefilled name.
                editText.setSelection(title.length());
                // Copied into an effectively final variable so the click listener below can
                // capture it.
                boolean finalIsNativeapp = isNativeapp;
                builder.setPositiveButton(getContext().getString(R.string.searchsdk_saved_search_save_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        StringBuilder newName = new StringBuilder();
                        newName.append(editText.getText().toString());
                        // Puts the hidden extension back, so typing "summary" for "report.pdf"
                        // sends "summary.pdf"; native types send exactly what was typed.
                        if(!extension.isEmpty() && !finalIsNativeapp) {
                            newName.append("." + extension);
                        }
                        if (NetworkUtil.isInternetAvailable(context)) {
                            ZalreTecAction zalreTecAction = new ZalreTecAction.MailActionBuilder().withPortalId(portalId).withEntityId(entityId).withName(newName.toString()).withActionType("rename").build();
                            ParamRequests.fetchStringWithParams(zalreTecAction.buildWorkdriveUrl(), null, new NetworkRequestCallBack() {
                                @Override
                                public void onFailure(ErrorDetails details) {
                                    Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                                    dismissParentDialog();
                                }

                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        JSONObject jsonObject = new JSONObject(response);
                                        // Success is detected by this exact message text; any
                                        // other message only shows the error toast and leaves the
                                        // parent dialog open.
                                        if (jsonObject.optString("message").equals("Name changes successfully")) {
                                            Toast.makeText(context, R.string.searchsdk_action_renamed_successfully, Toast.LENGTH_LONG).show();
                                            // The new name goes to the callout view model if
                                            // present, otherwise to the result view model, so the
                                            // screen that opened this dialog shows it.
                                            if (workDriveCalloutViewModel != null) {
                                                workDriveCalloutViewModel.updateNameLiveData(newName.toString());
                                            } else if(workDriveResultViewModel != null) {
                                                workDriveResultViewModel.updateFName(newName.toString());
                                            }
                                            dismissParentDialog();
                                        } else {
                                            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                                        }
                                    } catch (JSONException e) {
                                        Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                                        dismissParentDialog();
                                    }
                                }
                            });
                        } else {
                            Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                            dismissParentDialog();
                        }
                    }
                });
                // The cancel listener does nothing itself, so cancelling sends no request.
                builder.setNegativeButton(getContext().getString(R.string.searchsdk_saved_search_cancel_button), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                final Dialog dialog = builder.create();
                Window window = dialog.getWindow();
                // Opens the soft keyboard as soon as the dialog appears, since the text field
                // already has focus.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                dialog.show();
            }
        }
    }
}
