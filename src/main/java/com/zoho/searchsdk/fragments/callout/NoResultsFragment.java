/*
 * Shows a placeholder screen when a search result or callout cannot be previewed inline, and
 * offers a way to open the item elsewhere. The "message" argument picks the case: the no-results
 * image, a not-supported notice, or a "cannot fit" notice with an Open button. The view models for
 * that button are read from the shared SearchResultsHolder only in the "cannot fit" case. On
 * click, the button routes the item by type: a presentation or sheet viewer, an installed app
 * through a deep link, the notebook preview, the host app's preview callback, or
 * ResultCallOutListener.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.slideshow.SlideshowPreviewLauncher;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ServicePreviewClientImpl;
import com.zoho.searchsdk.ServicePreviewObject;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.search.NoteBookPreview;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.listeners.DownloadAppListner;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DeepLinkingUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.ZOSUtil;
import com.zoho.searchsdk.util.ZohoAppManager;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.CalloutViewModel;
import com.zoho.searchsdk.viewmodel.callout.WorkDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ChatResultViewModel;
import com.zoho.searchsdk.viewmodel.search.NoteBookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WorkDriveResultViewModel;
import com.zoho.sheet.android.integration.SheetReaderMenu;
import com.zoho.sheet.android.integration.SheetReaderOffline;

import java.util.ArrayList;

import org.json.JSONObject;

public class NoResultsFragment extends Fragment {

    private View view;
    private ZOSToolbar toolbar;
    private ZOSTextView errorMessage;
    private ZOSTextView errorInfo;
    private Button open;
    private ImageView errorImage;
    private String message;
    /**
     * Set only when the message is neither of the two recognised texts. In every other case this
     * field and calloutViewModel stay null, so the Open click does nothing and no title is
     * applied.
     */
    private ResultViewModel resultViewModel;
    private CalloutViewModel calloutViewModel;


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment has no context or is not added, the body is skipped and the method
        // returns the current value of view, which is null on the first call.
        if (getContext() != null && isAdded()) {
            view = inflater.inflate(R.layout.searchsdk_fragment_deeplinking, container, false);
            if (getArguments() != null) {
                // The message stays null when there are no arguments or no "message" key, which
                // leads to the empty branch below.
                message = getArguments().getString("message");
            }

            toolbar = view.findViewById(R.id.toolbar);
            errorMessage = view.findViewById(R.id.error_message);
            errorInfo = view.findViewById(R.id.error_info);
            open = view.findViewById(R.id.open);
            // The button and both texts start hidden, and each message case below reveals only
            // what it needs.
            open.setVisibility(View.GONE);
            errorImage = view.findViewById(R.id.error_image);
            errorMessage.setVisibility(View.GONE);
            errorInfo.setVisibility(View.GONE);
            if (message != null && !message.isEmpty()) {
                if (getContext() != null && isAdded()) {
                    errorImage.setVisibility(View.VISIBLE);
                    toolbar.setVisibility(View.VISIBLE);
                    // This compares against the localized resource string, so the caller must
                    // build the argument from the same resource for the match to succeed in any
                    // locale.
                    if (message.equals(getContext().getString(R.string.searchsdk_no_search_results_found)))
                        errorImage.setImageResource(R.drawable.searchsdk_nopreview);
                    else if (message.equals("No Preview Available")) {
                        errorImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText(R.string.searchsdk_error_sorry_preview_not_supported);
                        toolbar.setVisibility(View.GONE);
                    } else {
                        // Any other non-empty message lands here, and its text is never shown. For
                        // example, "Timeout" still displays the "cannot fit" text with the Open
                        // button.
                        toolbar.setVisibility(View.VISIBLE);
                        errorImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                        errorMessage.setVisibility(View.VISIBLE);
                        errorMessage.setText(getContext().getString(R.string.searchsdk_callout_preview_cannot_fit_in_this_space));
                        open.setVisibility(View.VISIBLE);
                        open.setText(getContext().getString(R.string.searchsdk_callout_open_in_new_page));
                        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
                        calloutViewModel = SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                        // A held result view model takes precedence over the callout view model
                        // for the title.
                        if (resultViewModel != null)
                            toolbar.setTitle(resultViewModel.getTitle());
                        else if (calloutViewModel != null) {
                            toolbar.setTitle(calloutViewModel.getTitle());
                        }
                    }
                }
            } else {
                // With a null or empty message, the image and toolbar are hidden and both texts
                // stay hidden, so the screen is blank.
                toolbar.setVisibility(View.GONE);
                errorImage.setVisibility(View.GONE);
            }
            // Inside CalloutActivity the fragment's own toolbar is always hidden, and the title
            // goes to the activity's action bar instead. The title stays unset when both view
            // models are null.
            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                toolbar.setVisibility(View.GONE);
                if (((CalloutActivity) getActivity()).getSupportActionBar() != null) {
                    if (resultViewModel != null) {
                        ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(resultViewModel.getTitle());
                    } else if (calloutViewModel != null) {
                        ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(calloutViewModel.getTitle());
                    }
                }
            }
            open.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The result view model is checked first. The callout view model is used only
                    // when no result is held, or as the final fallback at the callout check below.
                    if (resultViewModel != null) {
                        if (resultViewModel instanceof WorkDriveResultViewModel) {
                            WorkDriveResultViewModel workDriveResultViewModel = (WorkDriveResultViewModel) resultViewModel;
                            // File types "show" and "presentation" open in the slideshow launcher,
                            // using the entity ID and the creator's ID.
                            if (workDriveResultViewModel.getFileTypeForIcon().equals("show") || workDriveResultViewModel.getFileTypeForIcon().equals("presentation")) {
                                if (getActivity() != null) {
                                    SlideshowPreviewLauncher.Companion.openPresentation(getActivity(), workDriveResultViewModel.getEntityID(), false, workDriveResultViewModel.getCreatorZUID());
                                }
                            }else if (workDriveResultViewModel.getFileTypeForIcon().equals("sheet") || workDriveResultViewModel.getFileTypeForIcon().equals("spreadsheet")) {
                                if (getActivity() != null){
                                    // Share is always offered. Copy is added only when the SDK
                                    // allows text copying.
                                    ArrayList<SheetReaderMenu> menuList = new ArrayList<>();
                                    menuList.add(SheetReaderMenu.SHARE);
                                    if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                                        menuList.add(SheetReaderMenu.COPY);
                                    }
                                    SheetReaderOffline.INSTANCE.openDocument(getActivity(), workDriveResultViewModel.getEntityID(), "NATIVE", workDriveResultViewModel.getLibraryID(), ZohoOneSearchSDK.getCurrentUserZuid(), null, false, menuList);
                                }
                            }else {
                                // Other file types need the service's app to be installed and to
                                // meet its minimum version before the deep link is sent. An
                                // installed app below that version gets no action.
                                if (ZohoAppManager.getInstance(getActivity()).isAppInstalled(workDriveResultViewModel.getServiceName())) {
                                    if (ZohoAppManager.getInstance(getActivity()).minVerReqInstalled(workDriveResultViewModel.getServiceName())) {
                                        Uri deepLinkingURI = workDriveResultViewModel.getDeepLinkingURI();
                                        Intent intent = new Intent(Intent.ACTION_VIEW, deepLinkingURI);
                                        // NEW_TASK lets the activity start in its own task, and
                                        // setPackage limits resolution of the view intent to that
                                        // service's app.
                                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setPackage(ZohoAppManager.getInstance(getActivity()).getAppPackageID(workDriveResultViewModel.getServiceName()));
                                        if (getActivity() != null) {
                                            getActivity().startActivity(intent);
                                        }
                                    }
                                } else {
                                    if (open != null) {
                                        // Shows a status message anchored to the Open button, with
                                        // a download action that DownloadAppListner handles for
                                        // this service.
                                        if (getActivity() != null)
                                             StatusBarUtils.displayStatusWithAction(open, ZOSUtil.getDownloadMsg(workDriveResultViewModel.getServiceName()), getActivity().getString(R.string.searchsdk_quick_actions_download_app), new DownloadAppListner(getActivity(), workDriveResultViewModel.getServiceName()));
                                    } else {
                                        if (getActivity() != null)
                                            DeepLinkingUtil.redirectToPlayStore(getActivity(), workDriveResultViewModel.getServiceName());
                                    }
                                }
                            }
                        } else if (resultViewModel instanceof NoteBookResultViewModel) {
                            // The notebook preview is started with only the service name as an
                            // extra.
                            Intent openNoteBookIntent = new Intent(getContext(), NoteBookPreview.class);
                            openNoteBookIntent.putExtra("service", resultViewModel.getServiceName());
                            getContext().startActivity(openNoteBookIntent);
                        } else if (ZohoOneSearchSDK.getAppHandledPreviewList().contains(resultViewModel.getServiceName())) {
                            ServicePreviewObject servicePreviewObject = new ServicePreviewObject(resultViewModel.getPortalID(),resultViewModel.getServiceName(),resultViewModel.getEntityID());
                            servicePreviewObject.setAdditionalFields(getAdditionalMetaData());
                            ServicePreviewClientImpl.notifyPreviewCallback(servicePreviewObject);
                        } else if (calloutViewModel != null) {
                            // This is reached only when a result of another type is held alongside
                            // a callout view model. If no callout view model is held, the click
                            // does nothing.
                            new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout).handleRedirection(view);
                        }
                    } else if (calloutViewModel != null) {
                        // This branch mirrors the result branch above for callouts, but file types
                        // other than presentation or sheet go straight to the listener rather than
                        // through the app-installed checks.
                        if (calloutViewModel instanceof WorkDriveCalloutViewModel) {
                            WorkDriveCalloutViewModel workDriveCalloutViewModel = (WorkDriveCalloutViewModel) calloutViewModel;
                            if (workDriveCalloutViewModel.getFileTypeForIcon().equals("show") || workDriveCalloutViewModel.getFileTypeForIcon().equals("presentation")) {
                                if (getActivity() != null) {
                                    SlideshowPreviewLauncher.Companion.openPresentation(getActivity(), workDriveCalloutViewModel.getEntityID(), false, workDriveCalloutViewModel.getCreatorZUID());
                                }
                            }else if (workDriveCalloutViewModel.getFileTypeForIcon().equals("sheet") || workDriveCalloutViewModel.getFileTypeForIcon().equals("spreadsheet")) {
                                if (getActivity() != null){
                                    ArrayList<SheetReaderMenu> menuList = new ArrayList<>();
                                    menuList.add(SheetReaderMenu.SHARE);
                                    if (ZohoOneSearchSDK.isTextCopyEnabled()) {
                                        menuList.add(SheetReaderMenu.COPY);
                                    }
                                    SheetReaderOffline.INSTANCE.openDocument(getActivity(), workDriveCalloutViewModel.getEntityID(), "NATIVE", workDriveCalloutViewModel.getLibraryID(), ZohoOneSearchSDK.getCurrentUserZuid(), null, false, menuList);
                                }
                            } else {
                                new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout).handleRedirection(view);
                            }
                        } else {
                            if(ZohoOneSearchSDK.getAppHandledPreviewList().contains(calloutViewModel.getServiceName())) {
                                // The callout path passes the account ID where the result path
                                // passes the portal ID. Because resultViewModel is null on this
                                // path, getAdditionalMetaData returns an empty object here.
                                ServicePreviewObject servicePreviewObject = new ServicePreviewObject(calloutViewModel.getAccountID(),calloutViewModel.getServiceName(),calloutViewModel.getEntityID());
                                servicePreviewObject.setAdditionalFields(getAdditionalMetaData());
                                ServicePreviewClientImpl.notifyPreviewCallback(servicePreviewObject);

                            } else new ResultCallOutListener(getContext(), calloutViewModel, ActionContext.Callout).handleRedirection(view);
                        }
                    }
                }
            });

        }
        return view;
    }

    /**
     * Builds the extra fields attached to a host preview callback. Only a chat result adds keys:
     * ctype, title and msgtime. Any other result, or none, yields an empty JSON object.
     */
    private JSONObject getAdditionalMetaData() {
        JSONObject metaData = new JSONObject();

        if (resultViewModel instanceof ChatResultViewModel) {
            ChatResultViewModel chatResultViewModel    = (ChatResultViewModel) resultViewModel;
            int                 chatType               = chatResultViewModel.getChatType();
            String              title                  = chatResultViewModel.getTitle();
            long                messageTimeinMillSec   = chatResultViewModel.getMessageTimeinMillSec();

            // JSONObject.put declares a checked JSONException. It is caught and ignored, so a
            // failed put leaves the metadata partly filled rather than stopping the callback.
            try {
                metaData.put("ctype", chatType);
                metaData.put("title", title);
                metaData.put("msgtime", messageTimeinMillSec);
            } catch (Exception e) { }
        }
        // A new object is built on every call, so each preview object gets its own metadata
        // instance.
        return metaData;
    }
}
