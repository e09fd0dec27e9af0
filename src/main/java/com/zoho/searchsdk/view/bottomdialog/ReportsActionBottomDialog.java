/*
 * Shows one page of a bottom sheet that lists actions for a Reports result and runs the chosen
 * one. When the view is created it reads identifiers from the activity-scoped
 * ReportsActionViewModel. It then either reuses an action list it already built or fetches
 * permissions over the network. The permission reply sets flags in reportsActionsPermission,
 * addActionList turns the export flag into an entry, and showActions hands the list to an adapter.
 * A click on export downloads a PDF and offers it through a share chooser; a click on share pushes
 * the share page onto the parent fragment manager. Network failures show a toast and close the
 * enclosing ZOSBaseBottomDialog.
 */
package com.zoho.searchsdk.view.bottomdialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zoho.search.android.client.networks.ByteArrayRequestCallBack;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ActionObject;
import com.zoho.searchsdk.actions.WorkDriveActionUtill;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.fragments.callout.ConnectorCallOutFragment;
import com.zoho.searchsdk.fragments.callout.ReportsCalloutFragment;
import com.zoho.searchsdk.listeners.actionListner.CliqActionListener;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.viewmodel.callout.ReportsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import zalretec.action.BooleanFlags;
import zalretec.action.ZalreTecAction;

import network.OAuthRequestClient;
import network.ErrorDetails;
import network.ParamRequests;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ReportsActionBottomDialog is used to display the actions pertaining to Reports results.
 */
public class ReportsActionBottomDialog extends Fragment {

    /**
     * Entries shown in the sheet, kept for the life of this fragment instance so a recreated view
     * can skip the permission fetch. addActionList only appends, so each call with the export flag
     * set adds one more export entry.
     */
    private final List<ActionObject> actionList = new ArrayList<>();
    private ReportsCalloutViewModel reportsCalloutViewModel;
    private ReportsResultViewModel reportsResultViewModel;
    private RecyclerView recyclerView;
    private WorkDriveActionAdapter workDriveActionAdapter;
    /**
     * The active flag holds the "export" permission and the primary flag the "share" permission
     * from the permission reply; only the active flag is read, in addActionList.
     */
    BooleanFlags reportsActionsPermission = new BooleanFlags();
    private TextView dialogTitle;
    private TextView errorMessage;
    /**
     * Taken from the shared view model rather than from the fragment, so the cache path, toasts
     * and the chooser launch all use that context.
     */
    private Context context;
    private ShimmerFrameLayout shimmerFrameContainer;
    private ImageView backButton;
    /**
     * orgId, portalId, viewName, viewId and serviceName are filled by getViewModelData and feed
     * every URL this page builds.
     */
    private String orgId;
    private String portalId;
    private String viewName;
    private String viewId;
    private String serviceName;

    /**
     * Returns the cache-directory file named after the view, so viewName "Sales" gives
     * "Sales.pdf". An existing file is reused, and the export later overwrites it. If creation
     * throws, the error is logged and the same File object is still returned. With viewName null,
     * string concatenation yields "null.pdf".
     */
    private File checkAndCreateFile() {
        File file = new File(context.getCacheDir().toString(), viewName + ".pdf");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e("IOException", "Create File");
            }
        }
        return file;
    }

    /**
     * The cast requires this fragment to be a child of a ZOSBaseBottomDialog; dismissing that
     * dialog closes the whole sheet, this page included.
     */
    private void dismissParentDialog() {
        ZOSBaseBottomDialog dialogFragment = (ZOSBaseBottomDialog) getParentFragment();
        dialogFragment.dismiss();
    }

    /**
     * The activity is the ViewModelProvider owner, so this reads the same ReportsActionViewModel
     * instance that ReportsCalloutFragment uses. When both models are present, the result view
     * model takes precedence. With only the callout model, portalId comes from its account ID and
     * viewName stays unset. This must run before getPermission or ExportAsPdf, because both build
     * their URLs from these fields.
     */
    private void getViewModelData() {
        ReportsCalloutFragment.ReportsActionViewModel reportsActionViewModel = new ViewModelProvider(getActivity()).get(ReportsCalloutFragment.ReportsActionViewModel.class);
        reportsCalloutViewModel = reportsActionViewModel.getReportsCalloutResponse();
        reportsResultViewModel = reportsActionViewModel.getReportsResultViewModel();
        orgId = reportsActionViewModel.getOrgId();
        context = reportsActionViewModel.getContext();

        if (reportsResultViewModel != null) {
            portalId = reportsResultViewModel.getPortalID();
            viewName = reportsResultViewModel.getViewName();
            viewId = reportsResultViewModel.getEntityID();
            serviceName = reportsResultViewModel.getServiceName();
        } else if (reportsCalloutViewModel != null) {
            portalId = reportsCalloutViewModel.getAccountID();
            viewId = reportsCalloutViewModel.getEntityID();
            serviceName = reportsCalloutViewModel.getServiceName();
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled and requests the export bytes. The bytes
     * are written to the cached PDF, which is then shared through a chooser using a FileProvider
     * URI.
     */
    public void ExportAsPdf() {
        ProgressDialog pd = new ProgressDialog(getContext(), R.style.searchsdk_alert_dialog_theme);
        pd.setTitle(R.string.searchsdk_exporting_a_file);
        pd.setMessage(getString(R.string.searchsdk_please_wait_to_export));
        pd.setIndeterminate(true);
        pd.setCancelable(false);
        pd.show();
        // Action type "export" with action name "pdf" selects the PDF export; the service name is
        // passed in the record id slot.
        ZalreTecAction zalreTecAction = new ZalreTecAction.MailMessageBuilder().withRecordId(serviceName).withActionType("export").withActionName("pdf").withPortalId(portalId).withOrgId(orgId).withEntityId(viewId).build();
        ParamRequests.fetchBytesWithParams(zalreTecAction.buildExportUrl(), null, new ByteArrayRequestCallBack() {
            @Override
            public void onSuccess(byte[] bytes) {
                File file = checkAndCreateFile();
                BufferedOutputStream bos = null;
                try {
                    // The stream overwrites any earlier export left in the cache file.
                    bos = new BufferedOutputStream(new FileOutputStream(file));
                    bos.write(bytes);
                    bos.flush();
                    bos.close();
                    // A content URI from the FileProvider authority lets the receiving app read a
                    // file in this app's private cache directory.
                    Uri fileURI = FileProvider.getUriForFile(context, ConnectorCallOutFragment.FILE_PROVIDER_AUTHORITY, file);
                    // The intent ends up as ACTION_SEND, because setAction replaces the action
                    // passed to the constructor.
                    Intent intent = new Intent(Intent.ACTION_INSERT);
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("application/pdf");
                    intent.putExtra(Intent.EXTRA_STREAM, fileURI);
                    // A null title leaves the chooser with the platform's default title.
                    Intent chooserIntent = Intent.createChooser(intent, null);
                    pd.dismiss();
                    context.startActivity(chooserIntent);
                } catch (FileNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e, "File not found");
                } catch (IOException e) {
                    ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
                } finally {
                    pd.dismiss();
                    if (bos != null) {
                        try {
                            bos.close();
                        } catch (IOException e) {
                            ExceptionLogger.logNonFatalException(e);
                        }
                    }
                }
            }

            @Override
            public void onFailure(ErrorDetails errorDetails) {

                // A failed download closes the whole sheet rather than leaving the action list
                // open.
                Toast.makeText(context, R.string.searchsdk_error_sorry_something_went_wrong, Toast.LENGTH_LONG).show();
                pd.dismiss();
                dismissParentDialog();
            }
        });
    }

    /**
     * Adds the export entry only when the export permission is true. When nothing is added,
     * showActions shows the "no actions available" message instead of a list.
     */
    public void addActionList() {
        if (reportsActionsPermission.getActiveFlag()) {
            actionList.add(WorkDriveActionUtill.getExportasPdfObject());
        }
        showActions();
    }

    /**
     * Without a connection a toast is shown and the whole sheet closes.
     */
    public void getPermission() {
        if (NetworkUtil.isInternetAvailable(context)) {
            // The permission URL carries viewId as the view id, alongside the service name, portal
            // and org.
            String url = new ZalreTecAction.ContactListBuilder().withRecordId(serviceName).withPortalId(portalId).withViewId(viewId).withOrgId(orgId).build().buildPermissionUrl();
            new OAuthRequestClient().fetch(url, "getPermission", new NetworkRequestCallBack() {
                @Override
                public void onSuccess(String response) {
                    // Walks data.details.permissions. If any level is missing, the flags keep
                    // their earlier values, and optBoolean gives false for an absent key. Even
                    // unparseable JSON still reaches addActionList, so the shimmer is always
                    // replaced by a list or a message.
                    try {
                        JSONObject responseJson = new JSONObject(response);
                        JSONObject permissionData = responseJson.optJSONObject("data");
                        if (permissionData != null) {
                            JSONObject details = permissionData.optJSONObject("details");
                            if (details != null) {
                                JSONObject permissions = details.optJSONObject("permissions");
                                if (permissions != null) {
                                    reportsActionsPermission.setActiveFlag(permissions.optBoolean("export"));
                                    reportsActionsPermission.setPrimaryFlag(permissions.optBoolean("share"));
                                }
                            }
                        }
                        addActionList();
                    } catch (JSONException e) {
                        ExceptionLogger.logNonFatalException(e);
                        addActionList();
                    }
                }

                @Override
                public void onFailure(ErrorDetails errorDetails) {
                    // A failed permission request closes the sheet, so no partial action list is
                    // shown.
                    Toast.makeText(context, getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                    dismissParentDialog();
                }
            });
        } else {
            Toast.makeText(context, R.string.searchsdk_error_no_network_connectivity, Toast.LENGTH_LONG).show();
            dismissParentDialog();
        }
    }

    /**
     * The page starts with the shimmer placeholder visible and both the list and the error text
     * hidden; showActions swaps them once the actions are known.
     */
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.attendees_recycler_view);
        dialogTitle = view.findViewById(R.id.dialog_title);
        shimmerFrameContainer = view.findViewById(R.id.shimmer_view_container);
        backButton = view.findViewById(R.id.back_button);
        errorMessage = view.findViewById(R.id.error_message);
        errorMessage.setVisibility(View.GONE);
        recyclerView.setVisibility(View.GONE);
        shimmerFrameContainer.setVisibility(View.VISIBLE);

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates with the fragment's own context when it is attached, and with the supplied
        // inflater otherwise; the layout is inflated with no parent.
        LayoutInflater themedLayoutInflater = getContext() != null && isAdded() ? LayoutInflater.from(getContext()) : inflater;
        View view = themedLayoutInflater.inflate(R.layout.searchsdk_bottom_action_dialog_workdrive, null);
        initView(view);
        dialogTitle.setText(R.string.searchsdk_service_actions);
        getViewModelData();
        // More than one back-stack entry means this page was pushed over another one, so a back
        // button that pops it is shown.
        if (getParentFragmentManager().getBackStackEntryCount() > 1) {
            backButton.setVisibility(View.VISIBLE);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getParentFragmentManager().popBackStack();
                }
            });
        }
        // A list kept from an earlier view is shown at once; otherwise the permissions are fetched
        // first.
        if (!actionList.isEmpty()) {
            showActions();
        } else {
            getPermission();
        }
        return view;
    }

    /**
     * Replaces the container with id parent by the share page, sliding it in, and adds the
     * transaction to the back stack so back returns here. Nothing happens when the fragment is
     * detached.
     */
    public void share() {
        ReportsShareActionBottomDialog reportsShareActionBottomDialog = new ReportsShareActionBottomDialog();
        if (getContext() != null && isAdded()) {
            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).
                    replace(R.id.parent, reportsShareActionBottomDialog).
                    addToBackStack(null).commit();
        }
    }

    /**
     * Builds the adapter only when there are entries; otherwise it shows the "no actions" message.
     * The final three statements run even when detached: they reveal the list, hide the shimmer
     * and set the adapter, which stays null if none was ever built.
     */
    public void showActions() {
        if (getContext() != null && isAdded()) {
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            if (!actionList.isEmpty()) {
                workDriveActionAdapter = new WorkDriveActionAdapter(getContext(), actionList, new CliqActionListener() {
                    @Override
                    public void contactZuid(String zuid) {

                    }

                    @Override
                    public void onActionClickListener(String actionName) {
                        if (getContext() != null) {
                            // Actions are matched by their localized display names, so adapter
                            // entries must carry exactly these string resources to trigger
                            // anything.
                            if (actionName.equals(getContext().getString(R.string.searchsdk_action_expert_as_pdf))) {
                                ExportAsPdf();
                            } else if (actionName.equals(getContext().getString(R.string.searchsdk_result_share))) {
                                share();
                            }
                        }
                    }
                });
            } else {
                errorMessage.setVisibility(View.VISIBLE);
                errorMessage.setText(context.getString(R.string.searchsdk_no_actions_available));
            }
        }
        recyclerView.setVisibility(View.VISIBLE);
        shimmerFrameContainer.setVisibility(View.GONE);
        recyclerView.setAdapter(workDriveActionAdapter);
    }
}
