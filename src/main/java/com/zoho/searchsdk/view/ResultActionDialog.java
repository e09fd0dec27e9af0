package com.zoho.searchsdk.view;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zoho.search.android.client.model.search.metadata.MetaDataObject;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.search.android.client.networks.NetworkRequestCallBack;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.actions.ContactActionObject;
import com.zoho.searchsdk.actions.QuickActionAdapter;
import com.zoho.searchsdk.actions.ResultActionObject;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.activities.search.SearchActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.EventTracker;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.fragments.callout.GMailCallOutFragment;
import com.zoho.searchsdk.fragments.callout.MailCalloutFragment;
import com.zoho.searchsdk.fragments.callout.ProfileCallOutFragment;
import com.zoho.searchsdk.fragments.callout.ProjectsCalloutFragment;
import com.zoho.searchsdk.fragments.callout.ReportsCalloutFragment;
import com.zoho.searchsdk.fragments.callout.WorkDriveCallOutFragment;
import com.zoho.searchsdk.fragments.search.BaseSearchResultFragment;
import com.zoho.searchsdk.listeners.actionListner.ActionClickListener;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.model.SearchQueryObject;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.IntentActionHandler;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.view.bottomdialog.GmailLabelListDialog;
import com.zoho.searchsdk.view.bottomdialog.MailFlagBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.MailLabelBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.ReportsActionBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.WorkDriveActionBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.WorkDriveFileInfoBottomDialog;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ContactsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.MailCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.PeopleCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ProjectsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.ZendeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ContactsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.MailResultViewModel;
import com.zoho.searchsdk.viewmodel.search.PeopleResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ProjectsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ZendeskResultViewModel;

import zalretec.action.ZalreTecAction;
import zalretec.action.KeyValuePair;

import org.json.JSONException;
import org.json.JSONObject;

import network.ErrorDetails;
import network.ParamRequests;

/**
 * Fragment listing the quick actions for one search result or one callout. The item comes from the
 * activity-scoped LongClickResult, which must be filled before this fragment is created. Most
 * actions close the enclosing ZOSBaseBottomDialog when done. The workdrive, reports and mail
 * follow-up actions instead add a new bottom dialog on the back stack, so Back returns to this
 * list.
 */
public class ResultActionDialog extends Fragment {


    private View sheetView;
    private ResultViewModel resultViewModel;
    private MetaDataObject metaDataObject;
    private CalloutViewModel calloutViewModel;

    /**
     * Anchor view taken from LongClickResult; the copy toast, chat opening and callout redirection
     * all use it.
     */
    private View view;
    /**
     * Set in onCreateView from whichever model is present. Every service-specific cast below
     * depends on it matching that model's concrete class.
     */
    private String serviceName;




    /**
     * Builds the action list. A present resultViewModel wins over calloutViewModel. The callout
     * list is built only when no result model is set.
     */
    @NonNull
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // LongClickResult is read through getActivity(), so the fragment must be attached before
        // the shared ViewModel can be reached.
        if (getActivity() != null && getContext() != null && isAdded()){
            // The ViewModel is scoped to the activity, so it outlives the fragment that filled it
            // and this fragment can read it without arguments.
            BaseSearchResultFragment.LongClickResult longClickResult = new ViewModelProvider(getActivity()).get(BaseSearchResultFragment.LongClickResult.class);
            resultViewModel =longClickResult.getResultViewModel();
            metaDataObject=longClickResult.getMetaDataObject();
            calloutViewModel =longClickResult.getCalloutViewModel();
            view=longClickResult.getView();
            if (resultViewModel != null) {
                // Inflated with no parent, so the layout_* attributes on the layout's root are not
                // applied. The returned view is placed by the caller.
                sheetView=inflater.inflate(R.layout.searchsdk_action_dialog,null);
                int width = getContext().getResources().getDimensionPixelSize(R.dimen.searchsdk_bottom_sheet_width);
                serviceName = resultViewModel.getServiceName();
                RecyclerView recyclerView = sheetView.findViewById(R.id.action_recycler_view);
                ZOSTextView header = sheetView.findViewById(R.id.title);
                // The generic title is set first. Projects and zendesk then replace it with their
                // own title, so this order must stay.
                header.checkAndSetText(resultViewModel.getTitle());
                // The cast holds only if a "projects" service name always comes with a
                // ProjectsResultViewModel. A mismatch throws ClassCastException here.
                if (serviceName.equals("projects")){
                    header.setText(((ProjectsResultViewModel)resultViewModel).getProjectTitle());
                } else if (serviceName.equals("zendesk")) {
                    header.setText(((ZendeskResultViewModel)resultViewModel).getZendeskTitle());
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                // Each click is routed by the action id the adapter puts on the
                // ResultActionObject. Ids with no case below are ignored.
                recyclerView.setAdapter(new QuickActionAdapter(getContext(), resultViewModel , new ActionClickListener() {
                    @Override
                    public void onActionClickListener(ResultActionObject resultActionObject) {
                        int actionId = resultActionObject.getActionID();
                        // A click can arrive after the fragment is detached. getContext() is then
                        // null and every case below would fail on it.
                        if (getContext()!=null && isAdded()) {
                            switch (actionId) {
                                // Both ids share one handler. Only 216 sends read=false; see
                                // mailReadAndUnreadAction.
                                case 215:
                                case 216:
                                    mailReadAndUnreadAction(actionId);
                                    break;
                                case 220:
                                    ProfileCallOutFragment.shareContact(getContext(), getActivity(), resultViewModel.getTitle(),resultViewModel.getMobileNumber(),resultViewModel.getEmailID());
                                    dismissParentDialog();
                                    break;
                                // Outside workdrive, the action's needed resource is the text
                                // handed to the share sheet.
                                case 212:
                                    if (serviceName.equals("workdrive")){
                                        WorkDriveResultViewModel workDriveResultResponse = (WorkDriveResultViewModel)resultViewModel;
                                    }else {
                                        ResultActionUtil.showShareSheet(getContext(), resultActionObject.getNeededResource());
                                    }
                                    dismissParentDialog();
                                    break;
                                case 210:
                                    // The copied text is the action's needed resource. A toast
                                    // anchored on the long-clicked view confirms the copy.
                                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(ClipData.newPlainText("", resultActionObject.getNeededResource()));
                                    ToastUtil.showCopyToast(view);
                                    dismissParentDialog();
                                    break;
                                // The action object must be a ContactActionObject for a contact to
                                // be added. Any other object is skipped, but the dialog still
                                // closes.
                                case 213:
                                    Object object = resultActionObject.getActionObject();
                                    if (object instanceof ContactActionObject){
                                        ResultActionUtil.addContact(getContext(), (ContactActionObject) object);
                                    }
                                    dismissParentDialog();
                                    break;
                                // Only personalContacts and people results carry a zuid. For other
                                // services, or a null zuid, no activity starts, yet the dialog
                                // still closes.
                                case 219:
                                    String zuid = null;
                                    if (serviceName.equals("personalContacts")){
                                        zuid = ((ContactsResultViewModel)resultViewModel).getZuid();
                                    } else if (serviceName.equals("people")) {
                                        zuid = ((PeopleResultViewModel)resultViewModel).getZuid();
                                    }
                                    if (zuid!=null) {
                                        SearchQueryObject searchQueryObject = new SearchQueryObject();
                                        searchQueryObject.setMentionedUserZuid(zuid);
                                        // A new SearchActivity is started with the user set as the
                                        // mentioned zuid on a fresh query object.
                                        Intent chatIntent = new Intent(getContext(), SearchActivity.class);
                                        chatIntent.putExtra("query_object",searchQueryObject);
                                        startActivity(chatIntent);
                                    }
                                    dismissParentDialog();
                                    break;
                                // The needed resource of this action is taken as the zuid of the
                                // user to chat with.
                                case 206:
                                    String userZuid = resultActionObject.getNeededResource();
                                    DeepLinkingUtil.openChatForZUID(getContext(),view,userZuid);
                                    EventTracker.startChat(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                case 201:
                                    IntentActionHandler.startSendMailIntent(getContext(),resultViewModel.getEmailID(),resultViewModel.getTitle(),null,null);
                                    EventTracker.sendMail(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                // These three ids all need a MailResultViewModel. The needed
                                // resource picks which deep link the model builds.
                                case 202:
                                case 203:
                                case 204: {
                                    MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
                                    DeepLinkingUtil.handleRedirection(getContext(), serviceName, mailResultViewModel.getDeepLinkingURIForActions(resultActionObject.getNeededResource()));
                                    dismissParentDialog();
                                    break;
                                }
                                // The context is cast to Activity, so this case needs the
                                // fragment's host to be an Activity.
                                case 205:
                                    IntentActionHandler.startCallIntent(getContext(), (Activity)getContext(), resultViewModel.getMobileNumber());
                                    EventTracker.makeCall(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                case 208:
                                    String url = String.valueOf(resultViewModel.getDeepLinkingURI());
                                    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Prefer Chrome; fall back to any handler if it is missing
                                    deepLinkIntent.setPackage("com.android.chrome");
                                    try {
                                        getContext().startActivity(deepLinkIntent);
                                    } catch (ActivityNotFoundException ex) {
                                        deepLinkIntent.setPackage(null);
                                        getContext().startActivity(deepLinkIntent);
                                    }
                                    dismissParentDialog();
                                    break;
                                // The assignee dialog is shown on the activity's fragment manager,
                                // not the parent's. The parent dialog is left open, so it stays
                                // underneath.
                                case 214: {
                                    ProjectsResultViewModel projectDetailsResponse= (ProjectsResultViewModel)resultViewModel;
                                    // Assignee list and title are handed over through an
                                    // activity-scoped ViewModel, since the new dialog is created
                                    // with no arguments.
                                    ProjectsCalloutFragment.ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsCalloutFragment.ProjectsAssigneeDataViewModel.class);
                                    projectsAssigneeDataViewModel.setProjectAssigneesList(projectDetailsResponse.getOwnerList());
                                    projectsAssigneeDataViewModel.setProjectTitle(getContext().getResources().getString(R.string.searchsdk_project_callout_assignee));
                                    final DialogFragment newFragment = new ProjectAssigneeDialog();
                                    if (getActivity() != null) {
                                        newFragment.show(getActivity().getSupportFragmentManager(), "test");
                                    }
                                    break;
                                }

                                // This is the only result-branch call that passes metaDataObject
                                // on to the callout listener.
                                case 207:
                                    new ResultCallOutListener(getContext(), resultViewModel, metaDataObject, ActionContext.Callout).handleRedirection(view);
                                    dismissParentDialog();
                                    break;
                                // The radar deep link is opened only when the app is installed at
                                // the required minimum version. Otherwise the user is sent to the
                                // Play Store. A null URI opens nothing, but the dialog still
                                // closes.
                                case 211:
                                    if (ZohoAppManager.getInstance(getContext()).isAppInstalled("radar")) {
                                        if (ZohoAppManager.getInstance(getContext()).minVerReqInstalled("radar")) {
                                            Uri uri = ((DeskResultViewModel) resultViewModel).getDeepLinkingURIForRadarApp();
                                            if (uri != null) {
                                                Intent openInChromeIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                openInChromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                // The package is pinned so the intent resolves only
                                                // to the radar app and not to a browser.
                                                openInChromeIntent.setPackage(ZohoAppManager.getInstance(getContext()).getAppPackageID("radar"));
                                                getContext().startActivity(openInChromeIntent);
                                            }
                                        } else {
                                            DeepLinkingUtil.redirectToPlayStore(getContext(), "radar");
                                        }
                                    } else {
                                        DeepLinkingUtil.redirectToPlayStore(getContext(), "radar");
                                    }
                                    dismissParentDialog();
                                    break;
                                // These follow-up dialogs are added to the parent fragment manager
                                // with addToBackStack. The parent dialog is not dismissed, so Back
                                // returns to this list.
                                case 217:
                                    if (serviceName.equals("workdrive")) {
                                        WorkDriveResultViewModel workDriveResultResponse = (WorkDriveResultViewModel) resultViewModel;
                                        // WorkDrive data goes through an activity-scoped
                                        // ViewModel, because the bottom dialog is created with no
                                        // arguments.
                                        WorkDriveCallOutFragment.WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
                                        workdriveActionViewModel.setContext(getContext());
                                        if (workDriveResultResponse!=null) {
                                            workdriveActionViewModel.setWorkDriveResultResponse(workDriveResultResponse);
                                        }
                                        Fragment newFragment = new WorkDriveActionBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    } else if (serviceName.equals("reports")){
                                        ReportsResultViewModel reportsResultViewModel = (ReportsResultViewModel) resultViewModel;
                                        // The portal ID must parse as a long, or Long.parseLong
                                        // throws NumberFormatException.
                                        ReportsWorkspace widget = DBQueryUtil.getReportsWorkspacewidget(Long.parseLong(reportsResultViewModel.getPortalID()));
                                        ReportsCalloutFragment.ReportsActionViewModel reportsActionViewModel = new ViewModelProvider(getActivity()).get(ReportsCalloutFragment.ReportsActionViewModel.class);
                                        reportsActionViewModel.setContext(getContext());
                                        reportsActionViewModel.setOrgId(widget.getOrgId());
                                        reportsActionViewModel.setReportsResultResponse(reportsResultViewModel);

                                        Fragment newFragment = new ReportsActionBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                                // When both models are present, the callout model is preferred
                                // over the result model for the file info dialog.
                                case 218:
                                    if (serviceName.equals("workdrive")) {
                                        WorkDriveCallOutFragment.WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
                                        workdriveActionViewModel.setContext(getContext());
                                        if (calloutViewModel!=null) {
                                            workdriveActionViewModel.setWorkDriveCalloutResponse((WorkDriveCalloutViewModel) calloutViewModel);
                                        }else {
                                            workdriveActionViewModel.setWorkDriveResultResponse((WorkDriveResultViewModel) resultViewModel);
                                        }
                                        Fragment newFragment = new WorkDriveFileInfoBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                                // Flag and label dialogs are offered only for "mails". For any
                                // other service this id does nothing.
                                case 221:
                                    if (serviceName.equals("mails")){
                                        MailCalloutFragment.MailActionViewModel mailActionViewModel = new ViewModelProvider(getActivity()).get(MailCalloutFragment.MailActionViewModel.class);
                                        MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
                                        mailActionViewModel.setContext(getContext());
                                        if (mailResultViewModel!=null) {
                                            mailActionViewModel.setMailResultViewModel(mailResultViewModel);
                                        }
                                        Fragment newFragment = new MailFlagBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                                case 222:
                                    if (serviceName.equals("mails")){
                                        MailCalloutFragment.MailActionViewModel mailActionViewModel = new ViewModelProvider(getActivity()).get(MailCalloutFragment.MailActionViewModel.class);
                                        MailResultViewModel mailResultViewModel = (MailResultViewModel) resultViewModel;
                                        mailActionViewModel.setContext(getContext());
                                        if (mailResultViewModel!=null) {
                                            mailActionViewModel.setMailResultViewModel(mailResultViewModel);
                                        }
                                        if (getContext()!=null && isAdded()) {
                                            Fragment newFragment = new MailLabelBottomDialog();
                                            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                        }
                                    }
                                    break;
                                case 223:
                                    if (serviceName.equals("gmail")){
                                        // The ViewModelStoreOwner here is getContext(), so the
                                        // host context must implement it. For a FragmentActivity
                                        // host this is the same store that getActivity() gives.
                                        GMailCallOutFragment.GmailLabelViewModel gmailLabelViewModel = new ViewModelProvider((ViewModelStoreOwner) getContext()).get(GMailCallOutFragment.GmailLabelViewModel.class);
                                        GMailResultViewModel gMailResultViewModel = (GMailResultViewModel) resultViewModel;
                                        gmailLabelViewModel.setContext(getContext());
                                        gmailLabelViewModel.setLabelsList(gMailResultViewModel.getLabelsList());
                                        if (getContext() != null && isAdded()) {
                                            Fragment newFragment = new GmailLabelListDialog();
                                            getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left, 0, 0, R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                        }
                                    }
                                    break;
                                    }
                                }
                            }
                        }));
            }else if (calloutViewModel!=null){
                sheetView=inflater.inflate(R.layout.searchsdk_action_dialog,null);
                int width = getContext().getResources().getDimensionPixelSize(R.dimen.searchsdk_bottom_sheet_width);
                serviceName = calloutViewModel.getServiceName();
                RecyclerView recyclerView = sheetView.findViewById(R.id.action_recycler_view);
                ZOSTextView header = sheetView.findViewById(R.id.title);
                header.checkAndSetText(calloutViewModel.getTitle());
                // As in the result branch, the projects and zendesk titles replace the generic
                // callout title, so this order must stay.
                if (serviceName.equals("projects")){
                    header.setText(((ProjectsCalloutViewModel)calloutViewModel).getProjectTitle());
                } else if (serviceName.equals("zendesk")) {
                    header.setText(((ZendeskCalloutViewModel)calloutViewModel).getZendeskTitle());
                }
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setAdapter(new QuickActionAdapter(getContext(), calloutViewModel , new ActionClickListener() {
                    @Override
                    public void onActionClickListener(ResultActionObject resultActionObject) {
                        int actionId = resultActionObject.getActionID();
                        // The same detach check as in the result branch. A late click after detach
                        // would otherwise hit a null context.
                        if (getContext()!=null && isAdded()) {
                            switch (actionId) {
                                case 215:
                                case 216:
                                    mailReadAndUnreadAction(actionId);
                                    break;
                                case 220:
                                    ProfileCallOutFragment.shareContact(getContext(), getActivity(), calloutViewModel.getTitle(),calloutViewModel.getMobileNumber(),calloutViewModel.getEmailID());
                                    dismissParentDialog();
                                    break;
                                case 212:
                                    if (serviceName.equals("workdrive")){
                                        WorkDriveCalloutViewModel workDriveCalloutViewModel = (WorkDriveCalloutViewModel) calloutViewModel;
                                    }else {
                                        ResultActionUtil.showShareSheet(getContext(), resultActionObject.getNeededResource());
                                    }
                                    dismissParentDialog();
                                    break;
                                case 210:
                                    ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                                    clipboard.setPrimaryClip(ClipData.newPlainText("", resultActionObject.getNeededResource()));
                                    ToastUtil.showCopyToast(view);
                                    dismissParentDialog();
                                    break;
                                case 213:
                                    Object object = resultActionObject.getActionObject();
                                    if (object instanceof ContactActionObject){
                                        ResultActionUtil.addContact(getContext(), (ContactActionObject) object);
                                    }
                                    dismissParentDialog();
                                    break;
                                case 219:
                                    String zuid = null;
                                    if (serviceName.equals("personalContacts")){
                                        zuid = ((ContactsCalloutViewModel)calloutViewModel).getZuid();
                                    } else if (serviceName.equals("people")) {
                                        zuid = ((PeopleCalloutViewModel)calloutViewModel).getZuid();
                                    }
                                    if (zuid!=null) {
                                        SearchQueryObject searchQueryObject = new SearchQueryObject();
                                        searchQueryObject.setMentionedUserZuid(zuid);
                                        Intent chatIntent = new Intent(getContext(), SearchActivity.class);
                                        chatIntent.putExtra("query_object",searchQueryObject);
                                        startActivity(chatIntent);
                                    }
                                    dismissParentDialog();
                                    break;
                                case 206:
                                    String userZuid = resultActionObject.getNeededResource();
                                    DeepLinkingUtil.openChatForZUID(getContext(),view,userZuid);
                                    EventTracker.startChat(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                case 201:
                                    IntentActionHandler.startSendMailIntent(getContext(),calloutViewModel.getEmailID(),calloutViewModel.getTitle(),null,null);
                                    EventTracker.sendMail(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                // These ids need a MailCalloutViewModel. The needed resource
                                // selects the deep link it builds.
                                case 202:
                                case 203:
                                case 204: {
                                    MailCalloutViewModel mailCalloutViewModel = (MailCalloutViewModel) calloutViewModel;
                                    DeepLinkingUtil.handleRedirection(getContext(), serviceName, mailCalloutViewModel.getDeepLinkingURIForActions(resultActionObject.getNeededResource()));
                                    dismissParentDialog();
                                    break;
                                }
                                case 205:
                                    // The host context must be an Activity for this cast to hold.
                                    IntentActionHandler.startCallIntent(getContext(), (Activity)getContext(), calloutViewModel.getMobileNumber());
                                    EventTracker.makeCall(ActionContext.QuickAction);
                                    dismissParentDialog();
                                    break;
                                case 208:
                                    String url = String.valueOf(calloutViewModel.getDeepLinkingURI());
                                    Intent deepLinkIntent = new Intent(Intent.ACTION_VIEW,
                                            Uri.parse(url));
                                    deepLinkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    // Prefer Chrome; fall back to any handler if it is missing
                                    deepLinkIntent.setPackage("com.android.chrome");
                                    try {
                                        getContext().startActivity(deepLinkIntent);
                                    } catch (ActivityNotFoundException ex) {
                                        deepLinkIntent.setPackage(null);
                                        getContext().startActivity(deepLinkIntent);
                                    }
                                    dismissParentDialog();
                                    break;
                                // The assignee dialog is shown on the activity's fragment manager,
                                // and the parent dialog stays open.
                                case 214: {
                                    ProjectsCalloutViewModel projectDetailsResponse= (ProjectsCalloutViewModel)calloutViewModel;
                                    ProjectsCalloutFragment.ProjectsAssigneeDataViewModel projectsAssigneeDataViewModel = new ViewModelProvider(getActivity()).get(ProjectsCalloutFragment.ProjectsAssigneeDataViewModel.class);
                                    projectsAssigneeDataViewModel.setProjectAssigneesList(projectDetailsResponse.getOwnerList());
                                    projectsAssigneeDataViewModel.setProjectTitle(getContext().getResources().getString(R.string.searchsdk_project_callout_assignee));
                                    final DialogFragment newFragment = new ProjectAssigneeDialog();
                                    if (getActivity() != null) {
                                        newFragment.show(getActivity().getSupportFragmentManager(), "test");
                                    }
                                    break;
                                }
                                case 207:
                                    // This overload takes no MetaDataObject, unlike the result
                                    // branch.
                                    new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout).handleRedirection(view);
                                    dismissParentDialog();
                                    break;
                                // The same radar gating as in the result branch: install and
                                // minimum version are checked, with a Play Store fallback.
                                case 211:
                                    if (ZohoAppManager.getInstance(getContext()).isAppInstalled("radar")) {
                                        if (ZohoAppManager.getInstance(getContext()).minVerReqInstalled("radar")) {
                                            Uri uri = ((DeskCalloutViewModel) calloutViewModel).getDeepLinkingURIForRadarApp();
                                            if (uri != null) {
                                                Intent openInChromeIntent = new Intent(Intent.ACTION_VIEW, uri);
                                                openInChromeIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                openInChromeIntent.setPackage(ZohoAppManager.getInstance(getContext()).getAppPackageID("radar"));
                                                getContext().startActivity(openInChromeIntent);
                                            }
                                        } else {
                                            DeepLinkingUtil.redirectToPlayStore(getContext(), "radar");
                                        }
                                    } else {
                                        DeepLinkingUtil.redirectToPlayStore(getContext(), "radar");
                                    }
                                    dismissParentDialog();
                                    break;
                                // The workdrive action dialog receives the callout model. It is
                                // added on the back stack without dismissing the parent.
                                case 217:
                                    if (serviceName.equals("workdrive")) {
                                        WorkDriveCalloutViewModel workDriveCallOutResponse = (WorkDriveCalloutViewModel) calloutViewModel;
                                        WorkDriveCallOutFragment.WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
                                        workdriveActionViewModel.setContext(getContext());
                                        if (workDriveCallOutResponse!=null) {
                                            workdriveActionViewModel.setWorkDriveCalloutResponse(workDriveCallOutResponse);
                                        }
                                        Fragment newFragment = new WorkDriveActionBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                                // The file info dialog here always gets the callout model, since
                                // this branch runs only when no result model is set.
                                case 218:
                                    if (serviceName.equals("workdrive")) {
                                        WorkDriveCalloutViewModel workDriveCalloutViewModel = (WorkDriveCalloutViewModel) calloutViewModel;
                                        WorkDriveCallOutFragment.WorkdriveActionViewModel workdriveActionViewModel = new ViewModelProvider(getActivity()).get(WorkDriveCallOutFragment.WorkdriveActionViewModel.class);
                                        workdriveActionViewModel.setContext(getContext());
                                        if (workDriveCalloutViewModel!=null) {
                                            workdriveActionViewModel.setWorkDriveCalloutResponse(workDriveCalloutViewModel);
                                        }
                                        Fragment newFragment = new WorkDriveFileInfoBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                                // Mail label actions exist in the callout list only for "mails".
                                // Other services ignore this id.
                                case 222:
                                    if (serviceName.equals("mails")){
                                        MailCalloutFragment.MailActionViewModel mailActionViewModel = new ViewModelProvider(getActivity()).get(MailCalloutFragment.MailActionViewModel.class);
                                        MailCalloutViewModel mailCalloutViewModel = (MailCalloutViewModel) calloutViewModel;
                                        mailActionViewModel.setContext(getContext());
                                        mailActionViewModel.setMailCalloutResponse(mailCalloutViewModel);
                                        if (mailCalloutViewModel!=null) {
                                            mailActionViewModel.setMailCalloutResponse(mailCalloutViewModel);
                                        }
                                        Fragment newFragment = new MailLabelBottomDialog();
                                        getParentFragmentManager().beginTransaction().setCustomAnimations(R.anim.searchsdk_slide_in_left,0,0,R.anim.searchsdk_slide_out_right).replace(R.id.parent, newFragment).addToBackStack(null).commit();
                                    }
                                    break;
                            }
                        }
                    }
                }));
            }
        }
        // This stays null when the fragment is not attached or neither model was set in
        // LongClickResult.
        return sheetView;

    }

    /**
     * Closes the bottom dialog this fragment is nested in. When nested, the parent must be a
     * ZOSBaseBottomDialog or the cast throws. With no parent this does nothing.
     */
    private void dismissParentDialog() {
        ZOSBaseBottomDialog entityDialog = (ZOSBaseBottomDialog) getParentFragment();
        if (entityDialog!=null) {
            entityDialog.dismiss();
        }
    }

    /**
     * Sends a read-status change for the current mail item and updates the model only after the
     * server confirms. Id 216 sends read=false; every other id sends read=true. The dialog closes
     * only on a confirmed success. A failed status leaves it open with no message.
     */
    public void mailReadAndUnreadAction(int actionId){
        String requestURL = null;
        boolean action=true;
        if (actionId == 216){
            action = false;
        }

        MailResultViewModel mailResultViewModel=null;
        GMailResultViewModel gMailResultViewModel = null;
        MailCalloutViewModel mailCalloutViewModel = null;
        // GMail results are recognized by type. Every other case is taken to be a Zoho mail result
        // or, with no result model, a MailCalloutViewModel.
        if (resultViewModel != null && resultViewModel instanceof GMailResultViewModel){
            gMailResultViewModel = (GMailResultViewModel) resultViewModel;
            // The GMail account is looked up by the result's portal ID, and its app and account
            // IDs go into the request.
            GMailAccount gMailDataObject = DBQueryUtil.getGMailAccount(gMailResultViewModel.getPortalID());
            requestURL = new ZalreTecAction.MailLabelBuilder().withAppId(gMailDataObject.getAppID()).withAccountId(gMailDataObject.getAccountID()).withRead(action).withRecordId("gmail").withActionName("updateReadStatus").withEntityId(gMailResultViewModel.getMsgId()).build().buildCalloutUrl();
        } else {
           // These start empty and are replaced from whichever mail model is present.
           String emailId = "";
           String accountId = "";
            if (resultViewModel!=null) {
                mailResultViewModel = (MailResultViewModel) resultViewModel;
                emailId = mailResultViewModel.getEntityID();
                // The result model's account ID is turned into a String to match the callout
                // model's type.
                accountId = String.valueOf(mailResultViewModel.getAccountID());
            }else {
                mailCalloutViewModel = (MailCalloutViewModel) calloutViewModel;
                emailId = mailCalloutViewModel.getEntityID();
                accountId = mailCalloutViewModel.getAccountID();
            }
            requestURL = new ZalreTecAction.MarkReadBuilder().withEntityId(emailId).withAccountId(accountId).setRead(action).build().buildMailItemUrl();
        }

        // When offline, no request is sent and the user gets a no-network toast. The models stay
        // unchanged.
        if (NetworkUtil.isInternetAvailable(getContext())) {
            // These final copies exist because the anonymous callback can capture only effectively
            // final locals.
            MailResultViewModel finalMailDataObject = mailResultViewModel;
            GMailResultViewModel finalGMailResultViewModel = gMailResultViewModel;
            MailCalloutViewModel finalMailCalloutData = mailCalloutViewModel;
            boolean finalAction = action;
            ParamRequests.fetchStringWithParams(requestURL, null, new NetworkRequestCallBack() {
                @Override
                public void onFailure(ErrorDetails error) {
                    // The response can arrive after the fragment is detached. getActivity() is
                    // then null, so the toast is skipped.
                    if (getActivity()!=null) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onSuccess(String response) {
                    try {
                        // resultViewModel is read again here, when the response arrives, not when
                        // the request was sent.
                        if (resultViewModel!=null && resultViewModel instanceof GMailResultViewModel) {
                            JSONObject jsonObject1 = new JSONObject(response);
                            String status = jsonObject1.optJSONObject("response").optString("status");
                            if (status.equals("success")){
                                // The local model is updated to the same read value that was sent.
                                if (finalAction){
                                    finalGMailResultViewModel.updateReadStatus(true);
                                } else {
                                    finalGMailResultViewModel.updateReadStatus(false);
                                }
                                dismissParentDialog();
                            }
                        } else {
                            JSONObject jsonObject = new JSONObject(response);
                            KeyValuePair keyValuePair = new KeyValuePair();
                            keyValuePair.setKey(jsonObject.optString("status"));
                            if (keyValuePair.getKey().equals("SUCCESS")) {
                                // For 216 both unread and read flags go to false; for 215 both go
                                // to true. The result model is updated when present, otherwise the
                                // callout model.
                                if (actionId == 216) {
                                    if (finalMailDataObject != null) {
                                        finalMailDataObject.setMailUnReadStatus(false);
                                         finalMailDataObject.updateReadStatus(false);
                                    }else {
                                        finalMailCalloutData.setMailUnReadStatus(false);
                                        finalMailCalloutData.updateReadStatus(false);
                                    }
                                } else if (actionId == 215) {
                                    if (finalMailDataObject != null) {
                                        finalMailDataObject.setMailUnReadStatus(true);
                                        finalMailDataObject.updateReadStatus(true);
                                    }else {
                                        finalMailCalloutData.setMailUnReadStatus(true);
                                        finalMailCalloutData.updateReadStatus(true);
                                    }
                                }
                                dismissParentDialog();
                            }
                        }
                    } catch (JSONException jsonException) {
                        // A body that is not valid JSON gets the same generic error toast as a
                        // network failure.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.searchsdk_error_sorry_something_went_wrong), Toast.LENGTH_LONG).show();
                        }
                    }
                }
            });
        } else {
            // When offline, only the message is shown and the dialog stays open.
            if (getActivity()!=null) {
                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.searchsdk_error_no_network_connectivity), Toast.LENGTH_LONG).show();
            }
        }
    }


}
