/*
 * Shows a callout preview of one note. The note's subject, author, notebook and creation date come
 * from either the current search result or a held callout view model. It then requests callout
 * data for that note and loads the returned preview URL into a web view. onCreateView picks the
 * source model, fills the header and sends a SearchRequest. The request callback either shows the
 * error view or builds or updates the callout view model and passes it to setUI. Whichever of the
 * two model fields is non-null decides what the open-in-app, copy and share actions use. The menu
 * goes into the host's options menu inside CalloutActivity, and into the fragment's own toolbar
 * otherwise.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.widgetdata.Evernote.EverNoteAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.EverNoteCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.EverNoteResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class EverNoteCallOutFragment extends BaseCalloutFragment {

    /**
     * Cached root view; onCreateView inflates, fills and sends a request only while this is null,
     * so a later call returns the same view without reloading.
     */
    private View calloutView;
    /**
     * name, author, time and nbName form the header; to and toAddress are hidden by
     * showLoadingView and are not shown again here.
     */
    private ZOSTextView name, author, time,nbName,to;
    /**
     * Set only when the opened item is a search result of this type; when set, it takes precedence
     * over everNoteCalloutViewModel in the menu actions.
     */
    private EverNoteResultViewModel everNoteResultViewModel;
    /**
     * Either built from the request response (result path) or read from previewViewModel or
     * SearchResultsHolder (callout path), then handed to setUI.
     */
    private EverNoteCalloutViewModel everNoteCalloutViewModel;
    /**
     * Looked up by connector or account ID; only its app ID is used, as the app ID of the
     * SearchRequest.
     */
    private EverNoteAccount everNoteAccount;
    private MailMessageDetailsView content;
    private ZOSTextView toAddress;
    private LinearLayout progressBarLayout;
    /**
     * Rotated while the callout request or the preview page loads; the request error callback
     * clears its animation.
     */
    protected ImageView loadingImage;
    private ScrollView scrollView;
    private LinearLayout messageLayout;
    private ZOSTextView retry;
    private ZOSTextView messageText;
    private ZOSTextView messageInfo;
    protected ImageView messageImage;
    private ZOSTextView textimage;
    /**
     * Only passed to ResultCallOutListener.handleRedirection by the open-in-app action.
     */
    private LinearLayout pdfContainer;
    private ZOSToolbar toolbar;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        super.onCreateView(inflater, container, savedInstanceState);
        // A detached fragment or a second call with a cached view skips all setup and returns
        // calloutView as it is.
        if (calloutView == null && getContext() != null && isAdded()) {
            calloutView = inflater.inflate(R.layout.searchsdk_callout, container, false);
            // Without this, onCreateOptionsMenu is not called, and the CalloutActivity menu would
            // never be built.
            setHasOptionsMenu(true);
            initView(calloutView);
            // The spinner shows before any request is sent; the request callback or the web view
            // client replaces it.
            showLoadingView();
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            if(resultViewModel != null) {
                // The cast happens only when the type matches; the lines after it read
                // everNoteResultViewModel directly.
                if(resultViewModel instanceof EverNoteResultViewModel) {
                    everNoteResultViewModel = (EverNoteResultViewModel) resultViewModel;
                }
                everNoteAccount = DBQueryUtil.getEverNoteAccount(everNoteResultViewModel.getPortalID());
                String subject = everNoteResultViewModel.getName();
                // An empty subject is shown as a grey placeholder string resource instead of blank
                // text.
                if (!subject.isEmpty()) {
                    name.setText(subject);
                } else {
                    name.setTextColor(Color.GRAY);
                    name.setText(R.string.searchsdk_search_results_mail_no_subject);
                }
                author.setText(everNoteResultViewModel.getAuthor());
                nbName.setText(everNoteResultViewModel.getNBName());
                time.setText(everNoteResultViewModel.getCreatedDate());
                createCalloutView();
            } else  if(previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                everNoteCalloutViewModel = (EverNoteCalloutViewModel) previewViewModel.getCalloutResponse();
                if (everNoteCalloutViewModel == null) {
                    everNoteCalloutViewModel = (EverNoteCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                everNoteAccount = DBQueryUtil.getEverNoteAccount(everNoteCalloutViewModel.getAccountID());
                String subject = everNoteCalloutViewModel.getName();
                if (!subject.isEmpty()) {
                    name.setText(subject);
                } else {
                    name.setTextColor(Color.GRAY);
                    name.setText(R.string.searchsdk_search_results_mail_no_subject);
                }
                author.setText(everNoteCalloutViewModel.getAuthor());
                nbName.setText(everNoteCalloutViewModel.getNbName());
                time.setText(everNoteCalloutViewModel.getCreatedDate());
                // Same request shape as createCalloutView, but the connector and note IDs come
                // from the callout model's account ID and entity ID.
                SearchRequest searchRequest = new SearchRequest.EvernoteRequestBuilder("evernote")
                        .withConnectorId(everNoteCalloutViewModel.getAccountID())
                        .withAppId(everNoteAccount.getAppID())
                        .withNoteId(everNoteCalloutViewModel.getEntityID())
                        .build();
                SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
            } else {
                // Neither a result nor a callout model exists, so the error view shows next to the
                // loading view started above.
                showErrorView();
            }
        }
        return calloutView;
    }

    /**
     * Builds the request for the result path: the result's portal ID serves as connector ID and
     * its id as note ID; the response arrives through createRequestCallBack.
     */
    private void createCalloutView() {
        SearchRequest searchRequest = new SearchRequest.EvernoteRequestBuilder("evernote")
                .withConnectorId(everNoteResultViewModel.getPortalID())
                .withAppId(everNoteAccount.getAppID())
                .withNoteId(everNoteResultViewModel.getid())
                .build();
        SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());
    }

    /**
     * On error the loading view is replaced by the error view; the ready notification is not
     * handled here.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                // The response can arrive after the fragment is detached; touching views then is
                // skipped.
                if (getContext() != null && isAdded()) {
                    loadingImage.clearAnimation();
                    progressBarLayout.setVisibility(View.GONE);
                    showErrorView();
                }
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // Result path: a full callout model is built from the response together with the
                // result model and its service name.
                if (everNoteResultViewModel != null) {
                    everNoteCalloutViewModel = (EverNoteCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResultModel(), everNoteResultViewModel, everNoteResultViewModel.getServiceName());
                }else {
                    // Keep the existing model and only take the preview URL from the response
                    EverNoteCalloutViewModel everNoteCalloutViewModel1 = (EverNoteCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getResultModel(), everNoteCalloutViewModel.getServiceName());
                    everNoteCalloutViewModel.setPreviewURL(everNoteCalloutViewModel1.getPreviewURL());
                }
                // The model is stored in the inherited calloutViewModel before the UI is set, so
                // the preview state holds the same object that setUI renders.
                calloutViewModel.setCalloutResponse(everNoteCalloutViewModel);
                setUI(everNoteCalloutViewModel);
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }

    /**
     * Binds every view field. The layout's toolbar is hidden inside CalloutActivity, because there
     * the activity's options menu carries the actions instead.
     */
    public void initView(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        content = view.findViewById(R.id.content);
        toAddress = view.findViewById(R.id.to_address);
        name = view.findViewById(R.id.title);
        author = view.findViewById(R.id.sender);
        time = view.findViewById(R.id.time);
        nbName = view.findViewById(R.id.folderName);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        scrollView = view.findViewById(R.id.scroll_view);
        messageLayout = view.findViewById(R.id.message_layout);
        retry = view.findViewById(R.id.retry);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageImage = view.findViewById(R.id.image);
        textimage = view.findViewById(R.id.text_image);
        to = view.findViewById(R.id.to_key);
        pdfContainer = view.findViewById(R.id.pdf_container);
    }

    /**
     * Loads the model's preview URL into the content view. The spinner shows again until the
     * WebViewClient reports the page finished or failed.
     */
    private void setUI(EverNoteCalloutViewModel everNoteCalloutViewModel) {
        // Despite its name, this holds the preview URL that loadUrl receives.
        String accessToken = everNoteCalloutViewModel.getPreviewURL();

        content.setVisibility(View.VISIBLE);
        content.loadUrl(accessToken);
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setGeolocationEnabled(false);
        // The spinner is shown again here because the earlier request may have finished, and the
        // page itself still has to load.
        progressBarLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        }
        content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                content.setVisibility(View.VISIBLE);
                progressBarLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            // This overload takes an int error code and a description; on it, content and spinner
            // are hidden and the error view takes their place.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // On a load error the error view is shown in place of the content.
                content.setVisibility(View.GONE);
                progressBarLayout.setVisibility(View.GONE);
                showErrorView();
            }

            // Returning true keeps the web view on the preview page. If no app can open the link,
            // the exception is only logged and nothing is shown.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Links inside the preview are opened in an external app
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(request.getUrl());
                    startActivity(intent);
                }catch (ActivityNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e);
                }
                return true;
            }
        });

    }

    /**
     * Hides the recipient row and the message layout, shows the progress layout and starts the
     * rotation only while the fragment is attached.
     */
    public void showLoadingView() {
        to.setVisibility(View.GONE);
        toAddress.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        }
    }

    /**
     * Picks the no-network or the generic error text and image, based on connectivity at the
     * moment of the call.
     */
    private void showErrorView() {
        messageLayout.setVisibility(View.VISIBLE);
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

    /**
     * The open-in-app title is a format string filled with the app name. Copy is always visible,
     * and share follows the SDK flag. Bookmark needs both dashboards enabled and the inherited
     * saveBookmark flag.
     */
    private void setMenuOptions(Menu menu) {

        MenuItem openInParentApp = menu.findItem(R.id.open_in_app);
        openInParentApp.setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app,getString(R.string.searchsdk_evernote_app_name)));

        MenuItem copy = menu.findItem(R.id.copy);
        copy.setVisible(true);

        MenuItem share = menu.findItem(R.id.share);
        share.setVisible(ZohoOneSearchSDK.isShareURLEnabled());

        MenuItem bookmark = menu.findItem(R.id.save_as_bookmark);
        bookmark.setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);

    }

    /**
     * Only inside CalloutActivity; elsewhere onViewCreated puts the same menu on the fragment's
     * toolbar.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Outside CalloutActivity, the toolbar menu is cleared before inflating, so a repeated call
     * does not add duplicate items.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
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
     * Handles both the options menu and the toolbar menu. Open-in-app returns false when neither
     * model is set, and copy returns false when there is no context. Such cases fall through to
     * the final false.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.open_in_app) {
            if (everNoteResultViewModel != null) {
                // The result path also passes the holder's current metadata object; the callout
                // path below has none to pass.
                new ResultCallOutListener(getContext(), everNoteResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
                return true;

            } else if (everNoteCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), everNoteCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
                return true;
            }

        } else if (itemId == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String copyString = null;
                if (everNoteResultViewModel != null) {
                    copyString = String.valueOf(everNoteResultViewModel.getDeepLinkingURI());
                } else if (everNoteCalloutViewModel != null) {
                    copyString = String.valueOf(everNoteCalloutViewModel.getDeepLinkingURI());
                }
                // The clip carries an empty label and the deep-linking URI as text.
                clipboard.setPrimaryClip(ClipData.newPlainText("", copyString));
                ToastUtil.showCopyToast(getView());
                return true;
            }

        } else if (itemId == R.id.share) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_SEND);
            String shareString = null;
            if (everNoteResultViewModel != null) {
                shareString = String.valueOf(everNoteResultViewModel.getDeepLinkingURI());
            } else if (everNoteCalloutViewModel != null) {
                shareString = String.valueOf(everNoteCalloutViewModel.getDeepLinkingURI());
            }
            i.putExtra(Intent.EXTRA_TEXT, shareString);
            i.setType("text/plain");
            // A null title gives the chooser no custom heading.
            startActivity(Intent.createChooser(i, null));
            return true;

        } else if (itemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

}
