/*
 * Shows a Dropbox file's preview inside a callout screen, or a message when no preview can be
 * shown. onCreateView takes one of two paths: it uses the current search result from
 * SearchResultsHolder, or else an earlier callout model from previewViewModel or the holder. On
 * either path it builds a Dropbox callout request and sends it with a callback that turns the
 * response into a DropBoxCalloutViewModel and hands that to PreviewComponent. Menu items open the
 * file in the app, copy or share its deep link, or save a bookmark. The menu lives on the host's
 * action bar when that host is a CalloutActivity, and on the fragment's own toolbar otherwise.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.widgetdata.dropbox.DropBoxAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.ExtensionUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.preview.PreviewComponent;
import com.zoho.searchsdk.viewmodel.callout.DropBoxCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DropBoxResultViewModel;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class DropBoxCallOutFragment extends CalloutFragment {

    /**
     * Looked up in onCreateView, by portal ID on the result path or by account ID on the callout
     * path. It must be set before a request is built because its app ID goes into the request.
     */
    private DropBoxAccount dropBoxAccount;

    /**
     * Assigned in initViews. pdfContainer is the view passed to handleRedirection, and the message
     * views serve both the no-preview notice and showErrorMessage.
     */
    private LinearLayout pdfContainer, messagelayout;
    private TextView messageText, messageInfo, filterChange;
    private ImageView messageImage;
    private RelativeLayout imageLayout;
    private PhotoView photoView;

    /**
     * Set from a cached callout response in onCreateView, or from the fetched response on the
     * result path. Menu actions use it only when dropBoxResultViewModel is null.
     */
    private DropBoxCalloutViewModel dropBoxCalloutViewModel;
    /**
     * Non-null only when the current search result is a Dropbox result. Its presence decides the
     * path taken in onCreateView and in the response callback.
     */
    private DropBoxResultViewModel dropBoxResultViewModel;

    /**
     * Copied from the model's preview flag. Together with the dashboards flag and the inherited
     * saveBookmark, it decides whether the bookmark item is visible.
     */
    private boolean savePreview = false;

    /**
     * Used only when the host is not a CalloutActivity. Otherwise setToolbarTitle hides it and the
     * action bar takes its place.
     */
    private ZOSToolbar toolbar;

    /**
     * Result path: asks the server for preview data when the result supports a preview, and
     * otherwise shows a notice with a link to open the file in Dropbox.
     */
    private void createCalloutView() {

        if (dropBoxResultViewModel.getPreview()) {
            SearchRequest.DropboxRequestBuilder dropboxRequestBuilder = new SearchRequest.DropboxRequestBuilder(dropBoxResultViewModel.getServiceName());
            dropboxRequestBuilder.withPkId(dropBoxResultViewModel.getEntityID());
            dropboxRequestBuilder.withResExtn(dropBoxResultViewModel.getFileExtension());
            try {
                // URLEncoder encodes spaces as '+', so "My File.pdf" is sent as "My+File.pdf". If
                // encoding fails, the error is logged and the request goes out without a file
                // name.
                String fileName = URLEncoder.encode(dropBoxResultViewModel.getFileName(), "UTF-8");
                dropboxRequestBuilder.withFileName(fileName);
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.logNonFatalException(e);
            }
            dropboxRequestBuilder.withConnectorId(dropBoxResultViewModel.getPortalID());
            dropboxRequestBuilder.withAppId(dropBoxAccount.getAppID());
            dropboxRequestBuilder.build();
            // The response reaches setUI through the callback. An error reaches showErrorMessage
            // instead.
            SearchClientSDK.getCalloutAPI().fetchCalloutData(dropboxRequestBuilder.build(), createRequestCallBack());
        } else {
            messagelayout.setVisibility(View.VISIBLE);
            messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
            messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
            messageInfo.setVisibility(View.GONE);
            filterChange.setVisibility(View.VISIBLE);
            // Guards against the fragment being detached, since resolving the "open in" string
            // through a detached fragment would throw.
            if (getContext() != null && isAdded()) {
                String openInText = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_dropbox_app_name));
                filterChange.setText(openInText);
                filterChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is built at click time, so it reads the holder's metadata
                        // as it is then, not as it was when the view was created.
                        ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(),
                                dropBoxResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                        resultCallOutListener.handleRedirection(pdfContainer);
                    }
                });
            }
        }
    }

    /**
     * A new callback is made for each request. Only the completed and error events do any work.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {
                // On the result path, a full model is built from the response together with the
                // result model. On the callout path, only the preview URL is copied into the
                // existing model, so its title, account and link stay as they were. That branch
                // depends on onCreateView having set dropBoxCalloutViewModel before sending the
                // request.
                if (dropBoxResultViewModel != null) {
                    dropBoxCalloutViewModel = (DropBoxCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(response.getData(), dropBoxResultViewModel, dropBoxResultViewModel.getServiceName());
                } else {
                    DropBoxCalloutViewModel tempDropBoxCalloutViewModel = ((DropBoxCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(response.getData(), dropBoxCalloutViewModel.getServiceName()));
                    dropBoxCalloutViewModel.setPreviewURL(tempDropBoxCalloutViewModel.getPreviewURL());
                }
                // The model is stored on the inherited calloutViewModel before the preview is
                // drawn.
                calloutViewModel.setCalloutResponse(dropBoxCalloutViewModel);
                setUI(dropBoxCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError e) {
                showErrorMessage();
            }
        };
    }

    /**
     * Returns true only when an item was acted on. Unknown IDs return false, as does "open in app"
     * when both models are null and "copy" when there is no context.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int itemID = item.getItemId();

        boolean isHandled = false;
        if (itemID == R.id.open_in_app) {
            if (dropBoxResultViewModel != null) {
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(),
                        dropBoxResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                isHandled = true;
            } else if (dropBoxCalloutViewModel != null) {
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), dropBoxCalloutViewModel, ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                isHandled = true;
            }
        } else if (itemID == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // When both models are null, URL stays null. When a model returns a null deep
                // link, String.valueOf produces the text "null".
                String URL = null;
                if (dropBoxResultViewModel != null) {
                    URL = String.valueOf(dropBoxResultViewModel.getDeepLinkingURI());
                } else if (dropBoxCalloutViewModel != null) {
                    URL = String.valueOf(dropBoxCalloutViewModel.getDeepLinkingURI());
                }
                ClipData clip = ClipData.newPlainText("", URL);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showCopyToast(getView());
                isHandled = true;
            }
        } else if (itemID == R.id.share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String URL = null;
            if (dropBoxResultViewModel != null) {
                URL = String.valueOf(dropBoxResultViewModel.getDeepLinkingURI());
            } else if (dropBoxCalloutViewModel != null) {
                URL = String.valueOf(dropBoxCalloutViewModel.getDeepLinkingURI());
            }
            intent.putExtra(Intent.EXTRA_TEXT, URL);
            intent.setType("text/plain");
            // A null chooser title leaves the system's default title in place.
            startActivity(Intent.createChooser(intent, null));
            isHandled = true;
        } else if (itemID == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            isHandled = true;
        }

        return isHandled;
    }


    /**
     * Looks up every view from the inflated layout. It must run before any other method touches
     * these fields.
     */
    private void initViews(View view) {
        imageLayout = view.findViewById(R.id.image_layout);
        photoView = view.findViewById(R.id.photoview);
        toolbar = view.findViewById(R.id.toolbar);
        pdfContainer = view.findViewById(R.id.pdf_container);
        messagelayout = view.findViewById(R.id.message_layout);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageImage = view.findViewById(R.id.image);
        filterChange = view.findViewById(R.id.filter_change);
    }

    /**
     * Shared by the action-bar menu and the toolbar menu. The "open in" title is formatted with
     * the Dropbox app name, share follows the SDK flag, and the bookmark item appears only when
     * dashboards are enabled and both saveBookmark and savePreview are true.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_dropbox_app_name)));
        menu.findItem(R.id.copy).setVisible(true);
        menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark && savePreview);
    }

    /**
     * With no activity, the toolbar is hidden and no title is set anywhere.
     */
    private void setToolbarTitle(String title) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
    }

    /**
     * Runs from the response callback, which can arrive after the fragment is detached, hence the
     * context check. The extension is lowercased before lookup, so "JPG" and "jpg" are treated
     * alike. Any extension that ExtensionUtil does not classify as "image" is passed to
     * PreviewComponent as "pdf".
     */
    private void setUI(DropBoxCalloutViewModel calloutViewModel) {

        PreviewComponent previewComponent;
        String previewURL = calloutViewModel.getPreviewURL();
        if (getContext() != null && isAdded()) {
            if (ExtensionUtil.getExtensionType(calloutViewModel.getFileExtension().toLowerCase()).equals("image")) {
                previewComponent = new PreviewComponent(getContext(), previewURL, calloutViewModel.getFileExtension().toLowerCase(), calloutViewModel.getFileName(), calloutViewModel.getEntityID(),false,false, false);
            } else {
                previewComponent = new PreviewComponent(getContext(), previewURL, "pdf", calloutViewModel.getFileName(), calloutViewModel.getEntityID(),false,false, false);
            }
            previewComponent.showPreview();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, @NonNull MenuInflater inflater) {
        // Only a CalloutActivity host gets this menu. Other hosts get the toolbar menu set up in
        // onViewCreated.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {
        super.onCreateView(layoutInflater, viewGroup, savedInstanceState);
        View view = layoutInflater.inflate(R.layout.searchsdk_fragment_g_drive_call_out, viewGroup, false);
        // Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
        // fragment.
        setHasOptionsMenu(true);
        initViews(view);

        // The inherited resultViewModel is taken from the shared holder. Its type decides which of
        // the two paths below runs.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();

        if (resultViewModel instanceof DropBoxResultViewModel) {
            if (resultViewModel instanceof DropBoxResultViewModel) {
                dropBoxResultViewModel = (DropBoxResultViewModel) resultViewModel;
            }
            // The account is looked up before createCalloutView, because the request reads its app
            // ID.
            dropBoxAccount = DBQueryUtil.getDropBoxAccount(dropBoxResultViewModel.getPortalID());
            savePreview = dropBoxResultViewModel.getPreview();
            setToolbarTitle(dropBoxResultViewModel.getTitle());
            createCalloutView();
        } else if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
            dropBoxCalloutViewModel = (DropBoxCalloutViewModel) previewViewModel.getCalloutResponse();
            if (dropBoxCalloutViewModel == null) {
                dropBoxCalloutViewModel = (DropBoxCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            savePreview = dropBoxCalloutViewModel.getPreview();

            dropBoxAccount = DBQueryUtil.getDropBoxAccount(dropBoxCalloutViewModel.getAccountID());

            setToolbarTitle(dropBoxCalloutViewModel.getTitle());

            SearchRequest.DropboxRequestBuilder requestBuilder = new SearchRequest.DropboxRequestBuilder(dropBoxCalloutViewModel.getServiceName());

            requestBuilder.withPkId(dropBoxCalloutViewModel.getEntityID());
            requestBuilder.withResExtn(dropBoxCalloutViewModel.getFileExtension());
            try {
                // The file name is URL-encoded, as on the result path.
                requestBuilder.withFileName(URLEncoder.encode(dropBoxCalloutViewModel.getFileName(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                ExceptionLogger.logNonFatalException(e);
            }
            // The account ID plays the part that the portal ID plays on the result path.
            requestBuilder.withConnectorId(dropBoxCalloutViewModel.getAccountID());

            requestBuilder.withAppId(dropBoxAccount.getAppID());
            requestBuilder.build();

            SearchClientSDK.getCalloutAPI().fetchCalloutData(requestBuilder.build(), createRequestCallBack());
        } else {
            // With neither a Dropbox result nor a cached callout model, there is nothing to
            // request.
            showErrorView();
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // When the host is a CalloutActivity, the action bar's menu is routed here. Other hosts
        // fall through to the default handling.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // For other hosts, the fragment's own toolbar carries the menu. Clearing it first keeps a
        // second inflate from adding the items twice.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(item -> handleToolbarClickEvents(item));
        }
    }

    /**
     * Picks the message by current connectivity: a no-network notice when offline, a generic retry
     * notice otherwise.
     */
    public void showErrorMessage() {
        messagelayout.setVisibility(View.VISIBLE);
        if (!NetworkUtil.isInternetAvailable(getContext())) {
            messageText.setText(R.string.searchsdk_error_no_network_connectivity);
            messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
            messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
        } else {
            messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
            messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
            messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
        }
    }
}
