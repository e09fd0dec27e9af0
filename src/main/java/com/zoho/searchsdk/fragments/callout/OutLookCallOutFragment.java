/*
 * Shows a preview of one mail message: header fields (recipient, subject, sender, folder, time,
 * attachment flag) are filled from a view model, then a callout request fetches a preview URL that
 * is loaded into a web view for the body. Data comes by one of two paths: an
 * OutLookResultViewModel taken from SearchResultsHolder, or an OutLookCalloutViewModel already
 * held by previewViewModel or by the holder. The menu actions open, copy, share and bookmark live
 * either in the host CalloutActivity's options menu or, under any other host, in the fragment's
 * own toolbar. initView must run before the loading, error and header methods, since they all
 * write to the views it looks up.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.widgetdata.outlook.OutLookAccount;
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
import com.zoho.searchsdk.viewmodel.callout.OutLookCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.OutLookResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

/**
 * Class to create a fragment view for outlook mail callout.
 */

public class OutLookCallOutFragment extends BaseCalloutFragment {

    /**
     * Used to show the to address
     */
    private ZOSTextView toAddress;

    /**
     * Used to show the subject title
     */

    private ZOSTextView subject;

    /**
     * Used to show the sender name
     */
    private ZOSTextView sender_name;

    /**
     * Used to show the time stamp
     */

    private ZOSTextView time;

    /**
     * Used to show the folder name
     */

    private ZOSTextView folder_name;

    /**
     * Spinner image rotated while the request or the page load is in progress.
     */
    protected ImageView loadingImage;

    private LinearLayout progressBarLayout;

    /**
     * Web view that renders the message body from the preview URL returned by the callout request.
     */
    private MailMessageDetailsView webview;

    /**
     * Fragment-owned toolbar. It is used only when the host is not a CalloutActivity; otherwise it
     * is hidden and the activity's action bar is used.
     */
    private ZOSToolbar toolbar;

    /**
     * {@link OutLookResultViewModel} object
     */

    private OutLookResultViewModel outLookResultViewModel;

    /**
     * {@link OutLookCalloutViewModel} object
     */

    private OutLookCalloutViewModel outLookCalloutViewModel;

    /**
     * {@link OutLookAccount} object
     */
    private OutLookAccount outLookAccount;

    private ImageView image;

    /**
     * {@link Boolean} object to indicate if mail is read or unread
     */

    private Boolean isUnRead;

    /**
     * {@link Boolean} object to indicate if view details button is clicked
     */

    private Boolean isExpanded = false;

    /**
     * {@link ZOSTextView} object to view the entire details of callout
     */

    private ZOSTextView viewDetails;

    /**
     * {@link ZOSTextView} object to hide the entire details of the callout
     */

    private ZOSTextView hideDetails;

    /**
     * {@link LinearLayout} object
     */

    private LinearLayout moreDetailsLayout;

    /**
     * {@link ImageView} object for attachment mail icon
     */

    private ImageView attachmentIcon;

    /**
     * Container for the error message, image and retry text; showLoadingView hides it and
     * showErrorView shows it.
     */
    private LinearLayout messageLayout;

    private ZOSTextView retry;

    private ImageView messageImage;

    private ZOSTextView messageText;

    private ZOSTextView messageInfo;

    private LinearLayout details;

    /**
     * {@link LinearLayout} object
     */

    private LinearLayout pdfContainer;

    /**
     * Cached root view. onCreateView inflates it and starts the fetch only while this is null, so
     * a second call returns the same view without a new request.
     */
    private View calloutView;

    private static Context context = ZohoOneSearchSDK.getApplicationContext();

    /**
     * Override method to inflate an OutLookCallOutFragment layout
     *
     * @param inflater           used to inflate any views in the fragment
     * @param container          this is the parent view that our fragment's UI view to be attached
     * @param savedInstanceState a reference to a Bundle object that is passed into the onCreateView method of every fragment
     * @return the inflated view of OutLookFragment layout
     */


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base class is called first, so its state (such as previewViewModel and
        // resultViewModel) is available to the branches below.
        super.onCreateView(inflater, container, savedInstanceState);
        if (calloutView == null) {
            // Nothing is inflated while the fragment is detached; in that case the method returns
            // null and the cache stays empty, so a later call tries again.
            if (getContext() != null && isAdded()) {
                calloutView = inflater.inflate(R.layout.searchsdk_callout, container, false);
                setHasOptionsMenu(true);
                // The result currently selected in the shared holder. If it is not an
                // OutLookResultViewModel, outLookResultViewModel stays null and the callout-model
                // branches below are used instead.
                ResultViewModel resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
                this.resultViewModel = resultViewModel;
                if (resultViewModel instanceof OutLookResultViewModel) {
                    outLookResultViewModel = (OutLookResultViewModel) resultViewModel;
                }
                // Order matters: initView assigns every view field that showLoadingView and the
                // header setters touch, so calling them first would hit null fields.
                initView(calloutView);
                showLoadingView();
                setHasOptionsMenu(true);
                // Result path: the account is looked up by portal ID and stored in a field,
                // because createCalloutView reads its app ID to build the request.
                if (outLookResultViewModel != null) {
                    outLookAccount = DBQueryUtil.getOutLookAccount(outLookResultViewModel.getPortalID());
                    createCalloutView();
                } else if ((previewViewModel.getCalloutResponse() == null) && SearchResultsHolder.getInstance().getCurrentCalloutViewModel() == null) {
                    showErrorView();
                } else {
                    // The preview model's response is preferred and the holder's callout model is
                    // the fallback. Either must be an OutLookCalloutViewModel, or the cast throws.
                    outLookCalloutViewModel = (OutLookCalloutViewModel) previewViewModel.getCalloutResponse();
                    if (outLookCalloutViewModel == null) {
                        outLookCalloutViewModel = (OutLookCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    }
                    // Account lookup by the callout model's account ID. Its app ID goes into the
                    // request below, so this lookup must return an account.
                    outLookAccount = DBQueryUtil.getOutLookAccount(outLookCalloutViewModel.getAccountID());
                    String subjectTitle = outLookCalloutViewModel.getSubject();
                    isUnRead = outLookCalloutViewModel.isMailUnread();
                    // The recipient name is filled in whether or not the subject is empty.
                    toAddress.setText(outLookCalloutViewModel.getOutLookRecipients().get(0).getName());
                    // subjectTitle must be non-null here. An empty subject is shown in gray with
                    // the "no subject" string instead.
                    if (!subjectTitle.isEmpty()) {
                        subject.setText(subjectTitle);
                    } else {
                        subject.setTextColor(Color.GRAY);
                        subject.setText(R.string.searchsdk_search_results_mail_no_subject);
                    }
                    // The subject font marks the read state: bold when unread, regular when read.
                    // isUnRead is unboxed here, so the model must return a non-null value.
                    if (isUnRead) {
                        subject.applyBoldCustomFont(getContext());

                    } else {
                        subject.applyRegularCustomFont(getContext());
                    }

                    sender_name.setText(outLookCalloutViewModel.getSenderName());
                    folder_name.setText(outLookCalloutViewModel.getFolderName());
                    time.setText(outLookCalloutViewModel.getTime());


                    if (outLookCalloutViewModel.hasAttachments()) {
                        attachmentIcon.setVisibility(View.VISIBLE);
                    } else {
                        attachmentIcon.setVisibility(View.GONE);
                    }

                    // The request names the "o365mail" service, and it carries the account ID as
                    // connector ID, the account's app ID and the message ID. This path and
                    // createCalloutView differ only in where these values come from.
                    SearchRequest searchRequest = new SearchRequest.GmailRequestBuilder("o365mail")
                            .withConnectorId(outLookCalloutViewModel.getAccountID())
                            .withAppId(outLookAccount.getAppID())
                            .withMsgId(outLookCalloutViewModel.getMsgId())
                            .build();
                    // The fetch runs asynchronously; the header is already visible while the body
                    // waits for the callback to call setUI or showErrorView.
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());


                }
            }
        }
        return calloutView;
    }

    /**
     * Inflated only under a CalloutActivity, where the activity's action bar hosts the menu; other
     * hosts get the same menu on the fragment's toolbar in onViewCreated.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            menuInflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, menuInflater);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // For hosts other than CalloutActivity, the toolbar menu is cleared before inflating, so a
        // repeated onViewCreated on the cached view does not add the items twice.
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
     * Under a CalloutActivity, selections arrive here and share the handler used by the toolbar
     * listener; any item it does not handle falls through to the default.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(menuItem);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Builds a new callback for each request. Success turns the response into a view model and
     * loads the body; failure shows the error view.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {

            }

            // Result path: a full callout view model is built from the response data and the
            // result model. Callout path: a temporary model is built, and only its preview URL is
            // copied into the existing model, which keeps the header values already shown.
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                if (outLookResultViewModel != null) {
                    outLookCalloutViewModel = (OutLookCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), outLookResultViewModel, outLookResultViewModel.getServiceName());
                } else {
                    OutLookCalloutViewModel viewModel = (OutLookCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), outLookCalloutViewModel.getServiceName());
                    outLookCalloutViewModel.setPreviewURL(viewModel.getPreviewURL());
                }
                // The response model is also stored on the base class's calloutViewModel, so other
                // code there can reach the loaded callout.
                calloutViewModel.setCalloutResponse(outLookCalloutViewModel);
                setUI(outLookCalloutViewModel);

            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showErrorView();
            }
        };

    }


    /**
     * Makes the web view visible, starts the load and keeps the spinner running until
     * onPageFinished hides it. The spinner animation starts only while the fragment is attached.
     */
    private void setUI(OutLookCalloutViewModel calloutViewModel) {
        String previewUrl = calloutViewModel.getPreviewURL();
        webview.setVisibility(View.VISIBLE);
        webview.loadUrl(previewUrl);
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setGeolocationEnabled(false);
        progressBarLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        }

        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                progressBarLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);

            }

            // On a load error the error view is shown in place of the web view.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // An error raised by the web view during the load leads to showErrorView, which
                // also hides the spinner and the web view.
                showErrorView();
            }

            // Every navigation requested from inside the page is handed to another app as an
            // ACTION_VIEW intent. Returning true keeps the web view on the message. If no app can
            // handle the link, the exception is logged and nothing opens.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(request.getUrl());
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    ExceptionLogger.logNonFatalException(e);
                }
                return true;
            }
        });

    }

    /**
     * Method to initialize the view in OutLookFragment layout
     *
     * @param view this is the parent view that our fragment's UI view to be attached
     */

    public void initView(View view) {

        // Under a CalloutActivity the toolbar is hidden, because the activity's own action bar
        // shows the title and menu.
        toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        webview = view.findViewById(R.id.content);
        toAddress = view.findViewById(R.id.to_address);
        subject = view.findViewById(R.id.title);
        sender_name = view.findViewById(R.id.sender);
        time = view.findViewById(R.id.time);
        folder_name = view.findViewById(R.id.folderName);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        image = view.findViewById(R.id.callout_image);
        viewDetails = view.findViewById(R.id.view_details);
        hideDetails = view.findViewById(R.id.hide_details);
        moreDetailsLayout = view.findViewById(R.id.more_details_layout);
        attachmentIcon = view.findViewById(R.id.attachemnt_icon);
        messageLayout = view.findViewById(R.id.message_layout);
        retry = view.findViewById(R.id.retry);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        details = view.findViewById(R.id.details);
        pdfContainer = view.findViewById(R.id.pdf_container);

    }

    /**
     * Returns true only when an action was carried out. Where both models exist, the result model
     * wins over the callout model. Open-in-app with neither model, or copy with no context,
     * returns false.
     */
    private boolean handleToolbarClickEvents(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.open_in_app) {
            if (outLookResultViewModel != null) {
                // pdfContainer is passed as the view that handleRedirection receives; the result
                // path also passes the holder's current metadata object.
                new ResultCallOutListener(getContext(), outLookResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(pdfContainer);
                return true;
            } else if (outLookCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), outLookCalloutViewModel, ActionContext.Callout).handleRedirection(pdfContainer);
                return true;
            }
        } else if (menuItem.getItemId() == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboardManager = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                String deepLinkUrl = null;
                if (outLookResultViewModel != null) {
                    // String.valueOf turns a null URI into the text "null", and that text is what
                    // gets copied.
                    deepLinkUrl = String.valueOf(outLookResultViewModel.getDeepLinkingURI());
                } else if (outLookCalloutViewModel != null) {
                    deepLinkUrl = String.valueOf(outLookCalloutViewModel.getDeepLinkingURI());
                }
                // The clip gets an empty label; only the deep-link text is its content.
                ClipData clipData = ClipData.newPlainText("", deepLinkUrl);
                clipboardManager.setPrimaryClip(clipData);
                // The toast is anchored to the fragment's root view.
                ToastUtil.showCopyToast(getView());
                return true;
            }
        } else if (menuItem.getItemId() == R.id.share) {
            // Shares the deep link as plain text through a system chooser with no title. Like
            // copy, it prefers the result model's link.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            String shareTitle = null;
            if (outLookResultViewModel != null) {
                shareTitle = String.valueOf(outLookResultViewModel.getDeepLinkingURI());
            } else if (outLookCalloutViewModel != null) {
                shareTitle = String.valueOf(outLookCalloutViewModel.getDeepLinkingURI());
            }
            intent.putExtra(Intent.EXTRA_TEXT, shareTitle);
            intent.setType("text/plain");
            Intent shareIntent = Intent.createChooser(intent, null);
            startActivity(shareIntent);
            return true;

        } else if (menuItem.getItemId() == R.id.save_as_bookmark) {
            // Handled by the dialog from the base class; visibility of this item is set in
            // setMenuOptions.
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    /**
     * Method to show an error view
     */
    public void showErrorView() {
        // The progress and the web view are hidden even when the fragment is detached. The message
        // texts are only set while it is attached, because they need a context.
        progressBarLayout.setVisibility(View.GONE);
        webview.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            // With no connection the retry text is hidden. With a connection a generic error is
            // shown along with the retry text.
            if (!NetworkUtil.isInternetAvailable(getContext())) {
                messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                retry.setVisibility(View.GONE);
            } else {
                messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                messageText.setText(R.string.searchsdk_error_sorry_something_went_wrong);
                messageInfo.setText(R.string.searchsdk_error_info_please_try_again_or_refresh_the_page);
                retry.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Method to show a loading view
     */

    public void showLoadingView() {
        // Hides the error layout and starts the spinner. The web view's visibility is left
        // unchanged here.
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(animation);
        }
    }



    /**
     * Fills the header from the result model and starts the request. Its preconditions:
     * outLookAccount is already set, the subject is non-null and there is at least one recipient.
     */
    private void createCalloutView() {
        String subjectTitle = outLookResultViewModel.getSubject();
        isUnRead = outLookResultViewModel.isMailUnread();
        // get(0) requires a non-empty recipient list; only the first recipient's name is shown.
        toAddress.setText(outLookResultViewModel.getOutLookRecipients().get(0).getName());
        if (!subjectTitle.isEmpty()) {
            subject.setText(subjectTitle);
        } else {
            subject.setTextColor(Color.GRAY);
            subject.setText(R.string.searchsdk_search_results_mail_no_subject);
        }
        if (isUnRead) {
            subject.applyBoldCustomFont(getContext());

        } else {
            subject.applyRegularCustomFont(getContext());
        }

        sender_name.setText(outLookResultViewModel.getSender_name());
        folder_name.setText(outLookResultViewModel.getFolder_name());
        time.setText(outLookResultViewModel.getTime());


        if (outLookResultViewModel.hasAttachments()) {
            attachmentIcon.setVisibility(View.VISIBLE);
        } else {
            attachmentIcon.setVisibility(View.GONE);
        }

        // Same request shape as the callout path, but the connector ID here is the result's portal
        // ID, the same value used to look up the account.
        SearchRequest searchRequest = new SearchRequest.GmailRequestBuilder("o365mail")
                .withConnectorId(outLookResultViewModel.getPortalID())
                .withAppId(outLookAccount.getAppID())
                .withMsgId(outLookResultViewModel.getMsgId())
                .build();
        SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, createRequestCallBack());

    }

    /**
     * Shared by both menu hosts. The open item's title is formatted with the app name string. Copy
     * is always shown. Share follows the SDK flag. Bookmark needs both the dashboards flag and the
     * base class's saveBookmark.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_outlook_app_name)));
        menu.findItem(R.id.copy).setVisible(true);
        menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    /**
     * Outside a CalloutActivity the title goes on the fragment's toolbar. Otherwise the toolbar is
     * hidden and the title goes on the activity's action bar. With no activity attached, the
     * toolbar is only hidden.
     */
    private void setToolbarTitle(String title) {
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                CalloutActivity activity = (CalloutActivity) getActivity();
                activity.getSupportActionBar().setTitle(title);
            }
        }

    }
}
