/*
 * Shows a preview of a single drive file from search results inside a callout screen, either in an
 * embedded web view or through a PreviewComponent. onCreateView picks the data source: the current
 * search result from SearchResultsHolder, which may need an asynchronous callout fetch, or an
 * already loaded callout view model. The fetch callback stores the response on the inherited
 * calloutViewModel and calls setUI. Menu actions (open in app, copy link, share, bookmark) go
 * through handleToolbarClickEvents. They are hosted by the activity's action bar when the host is
 * CalloutActivity and by the fragment's own toolbar otherwise.
 */
package com.zoho.searchsdk.fragments.callout;

import android.app.Service;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.widgetdata.OneDrive.OneDriveAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DownloadUtil;
import com.zoho.searchsdk.util.ExtensionUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.preview.PreviewComponent;
import com.zoho.searchsdk.viewmodel.callout.OneDriveCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.OneDriveResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class OneDriveCallOutFragment extends CalloutFragment {
    /**
     * Account looked up from the database by the item's portal ID or account ID in onCreateView;
     * createCalloutView reads its app ID when building the request.
     */
    OneDriveAccount oneDriveAccount;
    private ZOSToolbar toolbar;
    private LinearLayout pdfContainer;
    private ScrollableWebView webView;
    private LinearLayout messagelayout;
    private TextView messageText;
    private TextView messageInfo;
    private ImageView messageImage;
    private TextView filterChange;
    /**
     * Copy of the item's preview flag, set in onCreateView; setMenuOptions uses it as one of the
     * conditions for showing the bookmark item.
     */
    private boolean savePreview = false;
    /**
     * Set only when the current search result is an OneDriveResultViewModel;
     * handleToolbarClickEvents prefers it over the callout model for redirection and link copying.
     */
    private OneDriveResultViewModel oneDriveResultViewModel;
    /**
     * Set only on the path where onCreateView has no search result and takes a preloaded callout
     * response; the fetch callback uses a local variable, so this field stays null on the
     * search-result path.
     */
    private OneDriveCalloutViewModel oneDriveCalloutViewModel;

    /**
     * Starts the preview flow for a search result: a fetch when the result allows preview,
     * otherwise a "no preview" message, optionally with a link to open the parent app.
     */
    private void createCalloutView() {
        if (oneDriveResultViewModel.getPreview()) {
            // The request identifies the file by resource, drive, MIME type, name and connector
            // (portal ID), plus the account's app ID; the response reaches the callback built by
            // createRequestCallBack.
            SearchRequest.OneDriveRequestBuilder requestBuilder = new SearchRequest.OneDriveRequestBuilder(oneDriveResultViewModel.getServiceName());
            requestBuilder.withFileId(oneDriveResultViewModel.getResourceId());
            requestBuilder.withDriveId(oneDriveResultViewModel.getDriveId());
            requestBuilder.withMimeType(oneDriveResultViewModel.getMimeType());
            requestBuilder.withFileName(oneDriveResultViewModel.getFileName());
            requestBuilder.withConnectorId(oneDriveResultViewModel.getPortalID());
            requestBuilder.withAppId(oneDriveAccount.getAppID());
            requestBuilder.build();

            SearchClientSDK.getCalloutAPI().fetchCalloutData(requestBuilder.build(), createRequestCallBack());
        } else {
            messagelayout.setVisibility(View.VISIBLE);
            messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
            messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);

            messageInfo.setVisibility(View.GONE);
            // The open-in-app link is shown only when the SDK allows opening the parent app;
            // otherwise it is hidden so no dead control remains.
            if (ZohoOneSearchSDK.canOpenParentApp()) {
                filterChange.setVisibility(View.VISIBLE);
                // The guard avoids reading strings through a null context when the fragment is
                // detached.
                if (getContext() != null && isAdded()) {
                    String message = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_onedrive_app_name));
                    filterChange.setText(message);
                    filterChange.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), oneDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                            resultCallOutListener.handleRedirection(pdfContainer);
                        }
                    });
                }
            } else {
                filterChange.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Builds the callback for the asynchronous callout fetch; success converts the response data
     * into a view model and renders it, failure shows the error message.
     */
    private CalloutRequestCallback createRequestCallBack() {
        CalloutRequestCallback requestCallback = new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                OneDriveCalloutViewModel oneDriveCalloutViewModel = (OneDriveCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(
                        calloutResponse.getData(),
                        oneDriveResultViewModel,
                        oneDriveResultViewModel.getServiceName());
                // Caching the response on the inherited view model lets a recreated view call
                // setUI directly instead of fetching again (see onCreateView).
                calloutViewModel.setCalloutResponse(oneDriveCalloutViewModel);
                setUI(oneDriveCalloutViewModel);
            }

            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorMessage();
            }
        };
        return requestCallback;
    }

    /**
     * Shared handler for both menu hosts; returns true when the item was handled and false for
     * unknown ids, for open-in-app with neither model set, or for copy without a context.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int itemID = item.getItemId();
        if (itemID == R.id.open_in_app) {
            if (oneDriveResultViewModel != null) {
                // This constructor also takes the current search metadata from
                // SearchResultsHolder, which the callout-model branch below does not pass.
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), oneDriveResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                return true;
            } else if (oneDriveCalloutViewModel != null) {
                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), oneDriveCalloutViewModel, ActionContext.Callout);
                resultCallOutListener.handleRedirection(pdfContainer);
                return true;
            }
        } else if (itemID == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Service.CLIPBOARD_SERVICE);
                String optionalRedirectionURL = null;
                if (oneDriveResultViewModel != null) {
                    optionalRedirectionURL = String.valueOf(oneDriveResultViewModel.getDeepLinkingURI());
                } else if (oneDriveCalloutViewModel != null) {
                    optionalRedirectionURL = String.valueOf(oneDriveCalloutViewModel.getDeepLinkingURI());
                }
                // The label is empty; only the link text is placed on the clipboard.
                ClipData clip = ClipData.newPlainText("", optionalRedirectionURL);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showCopyToast(getView());
                return true;
            }
        } else if (itemID == R.id.share) {
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            String optionalRedirectionURL = null;
            if (oneDriveResultViewModel != null) {
                optionalRedirectionURL = String.valueOf(oneDriveResultViewModel.getDeepLinkingURI());
            } else if (oneDriveCalloutViewModel != null) {
                optionalRedirectionURL = String.valueOf(oneDriveCalloutViewModel.getDeepLinkingURI());
            }
            share.putExtra(Intent.EXTRA_TEXT, optionalRedirectionURL);
            share.setType("text/plain");
            // A null chooser title leaves the system chooser with its default heading.
            startActivity(Intent.createChooser(share, null));
            return true;
        } else if (itemID == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    /**
     * Binds layout views to fields, including the inherited progress layout and loading image that
     * setUI animates.
     */
    private void initViews(View view) {
        webView = view.findViewById(R.id.web_view);
        toolbar = view.findViewById(R.id.toolbar);
        pdfContainer = view.findViewById(R.id.pdf_container);
        messagelayout = view.findViewById(R.id.message_layout);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        filterChange = view.findViewById(R.id.filter_change);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);

    }

    /**
     * Applies per-item visibility and the app-specific "open in" title to whichever menu was
     * inflated, the activity's or the toolbar's.
     */
    private void setMenuOptions(Menu menu) {
        MenuItem openInApp = menu.findItem(R.id.open_in_app);
        openInApp.setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_onedrive_app_name)));
        MenuItem copy = menu.findItem(R.id.copy);
        copy.setVisible(true);
        MenuItem share = menu.findItem(R.id.share);
        share.setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        MenuItem saveAsBookmark = menu.findItem(R.id.save_as_bookmark);
        // Bookmarking needs three things at once: dashboards enabled in the SDK, the inherited
        // saveBookmark flag, and a previewable item (savePreview).
        saveAsBookmark.setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark && savePreview);
    }

    /**
     * Inside CalloutActivity the fragment's toolbar is hidden and the title goes to the activity's
     * action bar; with no activity attached the toolbar is hidden and no title is set.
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
     * Renders a loaded callout: business accounts get the preview URL in the embedded web view,
     * others get a PreviewComponent.
     */
    private void setUI(OneDriveCalloutViewModel calloutViewModel) {
        String previewURL = calloutViewModel.getPreviewURL();
        if (getContext() != null && isAdded()) {
            if(calloutViewModel.getIsBusinessAccount()){
                webView.setVisibility(View.VISIBLE);
                // JavaScript is enabled for the preview page, and geolocation stays disabled.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.getSettings().setGeolocationEnabled(false);
                // The rotating loading image stays visible until onPageFinished hides the progress
                // layout.
                progressBarLayout.setVisibility(View.VISIBLE);
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
                loadingImage.startAnimation(anim);
                webView.loadUrl(previewURL);
                webView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        progressBarLayout.setVisibility(View.GONE);
                        webView.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                        try {
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(request.getUrl());
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            ExceptionLogger.logNonFatalException(e);
                        }
                        return true;
                    }
                });
            }else {
                // Image files keep their lowercase extension as preview type, and everything else
                // is previewed as pdf; for example, "Photo.JPG" gives "jpg" when ExtensionUtil
                // classifies jpg as image, while "report.docx" gives "pdf".
                String previewType = ExtensionUtil.getExtensionType(DownloadUtil.getFileExtension(calloutViewModel.getFileName()).toLowerCase()).equals("image") ? DownloadUtil.getFileExtension(calloutViewModel.getFileName()).toLowerCase() : "pdf";
                PreviewComponent previewComponent = new PreviewComponent(getContext(), previewURL, previewType, calloutViewModel.getFileName(),
                        calloutViewModel.getEntityID(), false, false, false);
                previewComponent.showPreview();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.searchsdk_fragment_box_call_out, container, false);
        // Required for the fragment to receive onCreateOptionsMenu and onOptionsItemSelected from
        // the activity.
        setHasOptionsMenu(true);
        initViews(view);
        // Three paths follow: a current search result (fetch or reuse a cached response), neither
        // a result nor any callout response (error view), or a preloaded callout model.
        resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        if (resultViewModel != null) {
            if (resultViewModel instanceof OneDriveResultViewModel) {
                oneDriveResultViewModel = (OneDriveResultViewModel) resultViewModel;
            }
            oneDriveAccount = DBQueryUtil.getOneDriveAccount(oneDriveResultViewModel.getPortalID());
            setToolbarTitle(oneDriveResultViewModel.getTitle());
            savePreview = oneDriveResultViewModel.getPreview();
            // A null cached response means no fetch has completed yet; otherwise the stored
            // response is rendered without a new request.
            if (calloutViewModel.getCalloutResponse() == null) {
                createCalloutView();
            } else {
                setUI((OneDriveCalloutViewModel) calloutViewModel.getCalloutResponse());
            }
        } else if (previewViewModel.getCalloutResponse() == null && SearchResultsHolder.getInstance().getCurrentCalloutViewModel() == null) {
            showErrorView();
        } else {
            oneDriveCalloutViewModel = (OneDriveCalloutViewModel) previewViewModel.getCalloutResponse();
            if (oneDriveCalloutViewModel == null) {
                oneDriveCalloutViewModel = (OneDriveCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
            oneDriveAccount = DBQueryUtil.getOneDriveAccount(oneDriveCalloutViewModel.getAccountID());
            setToolbarTitle(oneDriveCalloutViewModel.getTitle());
            savePreview = oneDriveCalloutViewModel.getPreview();
            // A preloaded model is rendered directly when previewable; the else branch mirrors the
            // "no preview" message of createCalloutView but redirects with the callout model.
            if (oneDriveCalloutViewModel.getPreview()) {
                setUI(oneDriveCalloutViewModel);
            } else {
                messagelayout.setVisibility(View.VISIBLE);
                messageImage.setImageResource(R.drawable.searchsdk_preview_not_supported);
                messageText.setText(R.string.searchsdk_callout_workdrive_no_preview_available);

                messageInfo.setVisibility(View.GONE);
                if (ZohoOneSearchSDK.canOpenParentApp()) {
                    filterChange.setVisibility(View.VISIBLE);
                    if (getContext() != null && isAdded()) {
                        String message = getContext().getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_onedrive_app_name));
                        filterChange.setText(message);
                        filterChange.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ResultCallOutListener resultCallOutListener = new ResultCallOutListener(getContext(), oneDriveCalloutViewModel, ActionContext.Callout);
                                resultCallOutListener.handleRedirection(pdfContainer);
                            }
                        });
                    }
                } else {
                    filterChange.setVisibility(View.GONE);
                }
            }
        }

        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Outside CalloutActivity, menu clicks arrive through the toolbar listener set in
        // onViewCreated, so this path only handles the activity menu.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Clearing first keeps items from being added twice if the view is created again on the
        // same toolbar.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return handleToolbarClickEvents(menuItem);
                }
            });
        }
    }

    /**
     * Chooses the message by connectivity at the moment of failure: a no-network text and image
     * when offline, a generic retry message otherwise.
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
