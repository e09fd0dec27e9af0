/*
 * Shows a preview of a Google Drive file inside a callout screen, along with open, copy, share and
 * bookmark actions. onCreateView picks the data source. If the current search result is a Drive
 * result, createCalloutView either fetches the callout data through the request callback or reuses
 * a cached response. Otherwise an already built callout view model from previewViewModel or
 * SearchResultsHolder goes straight to setUI. The toolbar and menu are wired differently depending
 * on whether the host activity is a CalloutActivity, and menu actions prefer the result view model
 * over the callout view model.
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
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.widgetdata.googledrive.GoogleDriveAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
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
import com.zoho.searchsdk.viewmodel.callout.GDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.GDriveResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

/**
 * onCreateView assigns at most one of gDriveResultViewModel and gDriveCalloutViewModel, depending
 * on which branch runs. handleToolbarClickEvents uses whichever one is non-null as its source.
 */
public class GDriveCallOutFragment extends BaseCalloutFragment {

    /**
     * These message views are shared by the no-preview state in createCalloutView and by
     * showErrorMessage.
     */
    private LinearLayout messagelayout;
    private ImageView messageImage;
    private TextView messageText;
    private TextView messageInfo;

    /**
     * Not filled by this class; it is only passed to handleRedirection as the view for the
     * open-in-app action.
     */
    private LinearLayout pdfContainer;
    private TextView filterChange;
    private ZOSToolbar toolbar;
    private RelativeLayout imageLayout;
    private PhotoView photoView;
    private GDriveCalloutViewModel gDriveCalloutViewModel;
    private GDriveResultViewModel gDriveResultViewModel;
    private GoogleDriveAccount googleDriveAccount;
    /**
     * Copied from whichever view model is active and read by setMenuOptions. Because onViewCreated
     * runs after onCreateView, the value is already set when the menu is built.
     */
    private boolean savePreview = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.searchsdk_fragment_g_drive_call_out, container, false);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called, and those
        // are the menu path used when the host is a CalloutActivity.
        setHasOptionsMenu(true);
        initViews(view);
        // resultViewModel is an inherited field, filled here from the singleton holder of the
        // currently selected result.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();

        if (resultViewModel instanceof GDriveResultViewModel) {
            if (resultViewModel instanceof GDriveResultViewModel) {
                gDriveResultViewModel = (GDriveResultViewModel) resultViewModel;
            }
            // The account found by connector id supplies the app id that createCalloutView adds to
            // the request, so this lookup must come first.
            googleDriveAccount = DBQueryUtil.getGDriveAccount(gDriveResultViewModel.getConnectorId());
            savePreview = gDriveResultViewModel.getPreview();
            setToolbarTitle(gDriveResultViewModel.getTitle());
            createCalloutView();

        } else if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null){
            gDriveCalloutViewModel = (GDriveCalloutViewModel) previewViewModel.getCalloutResponse();
            if (gDriveCalloutViewModel == null) {
                gDriveCalloutViewModel = (GDriveCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            savePreview = gDriveCalloutViewModel.getPreview();
            setToolbarTitle(gDriveCalloutViewModel.getTitle());
            setUI(gDriveCalloutViewModel);
        } else {
            // Neither a Drive result nor a callout view model exists, so there is nothing to
            // render.
            showErrorMessage();
        }

        return view;
    }

    /**
     * Leads to one of three outcomes: a network fetch, rendering of a cached callout response, or
     * a no-preview message with a link to open the file in Google Drive.
     */
    private void createCalloutView() {
        if (gDriveResultViewModel.getPreview()) {
            // Fetch the preview data unless a cached callout response exists
            if (calloutViewModel.getCalloutResponse() == null) {
                SearchRequest.GoogleDriveRequestBuilder gBuilder = new SearchRequest.GoogleDriveRequestBuilder(gDriveResultViewModel.getServiceName());
                gBuilder.withPkId(gDriveResultViewModel.getEntityID());
                gBuilder.withMimeType(gDriveResultViewModel.getMimeType());
                gBuilder.withResExtn(gDriveResultViewModel.getFileExtension());
                gBuilder.withFileName(gDriveResultViewModel.getFileName());
                gBuilder.withConnectorId(gDriveResultViewModel.getConnectorId());
                gBuilder.withAppId(googleDriveAccount.getAppID());
                gBuilder.build();
                // The callback stores the converted response in calloutViewModel. A later call
                // then takes the else branch below and skips the network request.
                SearchClientSDK.getCalloutAPI().fetchCalloutData(gBuilder.build(), createRequestCallBack());
            } else {
                setUI((GDriveCalloutViewModel) calloutViewModel.getCalloutResponse());
            }
        } else {
            // Preview is turned off for this result, so the message layout is reused to offer only
            // the open-in-app link.
            messagelayout.setVisibility(View.VISIBLE);
            messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
            messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);
            messageInfo.setVisibility(View.GONE);
            filterChange.setVisibility(View.VISIBLE);
            // getString and getContext need the fragment to be attached. When it is detached, the
            // open-in-app label and click handler are not set.
            if (getContext() != null && isAdded()) {
                String text = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_google_drive_app_name));
                filterChange.setText(text);
                filterChange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), gDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                        resultCallOutListener.handleRedirection(pdfContainer);
                    }
                });
            }
        }
    }

    /**
     * Renders the preview through PreviewComponent. Nothing is shown if the fragment is detached,
     * which can happen when the async callback returns late.
     */
    private void setUI(GDriveCalloutViewModel gDriveCalloutViewModel) {
        String previewURL = gDriveCalloutViewModel.getPreviewURL();

        if (getContext() != null && isAdded()) {

            // The extension is lowercased before classification, so for example "PNG" and "png"
            // are treated the same. getFileExtension must not be null here.
            if (ExtensionUtil.getExtensionType(gDriveCalloutViewModel.getFileExtension().toLowerCase()).equals("image")) {
                PreviewComponent component = new PreviewComponent(getContext(), previewURL, gDriveCalloutViewModel.getFileExtension().toLowerCase(), gDriveCalloutViewModel.getFileName(), gDriveCalloutViewModel.getEntityID(),false, false, false);
                component.showPreview();
            } else {
                // Non-image files are previewed as PDF
                PreviewComponent component = new PreviewComponent(getContext(), previewURL, "pdf", gDriveCalloutViewModel.getFileName(), gDriveCalloutViewModel.getEntityID(),false, false,false);
                component.showPreview();
            }
        }

    }

    /**
     * Builds the callback for the callout fetch. The ready hook does nothing; only completion and
     * error change the UI.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // Converts the raw response data into a GDriveCalloutViewModel and caches it on
                // calloutViewModel before rendering, so later views can reuse it.
                GDriveCalloutViewModel gDriveCalloutViewModel = (GDriveCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResponseData(), gDriveResultViewModel, gDriveResultViewModel.getServiceName());
                calloutViewModel.setCalloutResponse(gDriveCalloutViewModel);
                setUI(gDriveCalloutViewModel);
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorMessage();
            }
        };
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Outside a CalloutActivity, the fragment's own toolbar carries the menu. The existing
        // items are cleared first so that inflating again does not duplicate them.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    return handleToolbarClickEvents(item);
                }
            });
        }
    }

    /**
     * Inside a CalloutActivity the fragment toolbar is hidden and the title goes to the activity's
     * action bar. With no activity, the toolbar is only hidden.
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

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Mirrors onViewCreated: the menu is inflated into the activity's options menu only when
        // the host is a CalloutActivity.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Outside a CalloutActivity, toolbar clicks reach handleToolbarClickEvents through the
        // toolbar listener, so they are passed to super here.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Returns true when an action was handled. When both view models are null, open_in_app falls
     * through the later checks and the method returns false.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        if (item.getItemId() == R.id.open_in_app) {
            if (gDriveResultViewModel != null) {
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), gDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                return true;
            } else if (gDriveCalloutViewModel != null) {
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), gDriveCalloutViewModel, ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                return true;
            }
        }if (item.getItemId() == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String text = null;
                if (gDriveResultViewModel != null) {
                    text = String.valueOf(gDriveResultViewModel.getDeepLinkingURI());
                } else if (gDriveCalloutViewModel != null) {
                    text = String.valueOf(gDriveCalloutViewModel.getDeepLinkingURI());
                }
                // The clip label is empty and the content is the deep-linking URI as text.
                ClipData clip = ClipData.newPlainText("", text);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showCopyToast(getView());
                return true;
            }
        } else if (item.getItemId() == R.id.share) {
            // Shares the same deep-linking URI text as copy, through a system chooser with no
            // title.
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            String text = null;
            if (gDriveResultViewModel != null) {
                text = String.valueOf(gDriveResultViewModel.getDeepLinkingURI());
            } else if (gDriveCalloutViewModel != null) {
                text = String.valueOf(gDriveCalloutViewModel.getDeepLinkingURI());
            }
            sendIntent.putExtra(Intent.EXTRA_TEXT, text);
            sendIntent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            startActivity(shareIntent);
            return true;
        } else if (item.getItemId() == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    /**
     * Assumes searchsdk_callout_menu defines the open_in_app, copy, share and save_as_bookmark
     * items; findItem results are used without checks.
     */
    private void setMenuOptions(Menu menu) {
        MenuItem openInGoogleDrive = menu.findItem(R.id.open_in_app);
        // The open-in-app label is a formatted string that embeds the Google Drive app name.
        openInGoogleDrive.setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_google_drive_app_name)));
        menu.findItem(R.id.copy).setVisible(true);
        menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        // Bookmarking needs three things at once: dashboards enabled in the SDK, the inherited
        // saveBookmark flag, and preview support for this item.
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark && savePreview);
    }

    /**
     * Must run before any method that touches these views. onCreateView calls it right after
     * inflation, before the title is set or content is rendered.
     */
    private void initViews(View view) {
        imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
        photoView = (PhotoView) view.findViewById(R.id.photoview);
        toolbar = (ZOSToolbar) view.findViewById(R.id.toolbar);
        pdfContainer = (LinearLayout) view.findViewById(R.id.pdf_container);
        messagelayout = (LinearLayout) view.findViewById(R.id.message_layout);
        messageText = (TextView) view.findViewById(R.id.message);
        messageInfo = (TextView) view.findViewById(R.id.message_info);
        messageImage = (ImageView) view.findViewById(R.id.image);
        filterChange = (TextView) view.findViewById(R.id.filter_change);
    }


    /**
     * Checks connectivity at display time to choose between a no-network message and a generic
     * retry message. The image, title and info text are all set in both branches.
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
