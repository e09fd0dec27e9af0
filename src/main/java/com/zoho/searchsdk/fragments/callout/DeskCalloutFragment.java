/*
 * Shows the details of a Desk record in a callout, taking its data from one of three places. If
 * the current result is a DeskResultViewModel, its fields fill the header, and the full callout
 * data is fetched through SearchClientSDK's callout API unless calloutViewModel already holds a
 * response. Otherwise an existing DeskCalloutViewModel is taken from previewViewModel or
 * SearchResultsHolder, and if neither exists an error view is shown. initView must bind every view
 * field before any of this runs. showLoadingView, showErrorView and the request callback switch
 * between the progress layout, the content view and the message layout, and setUI renders the
 * record's content in light or dark mode.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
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

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.DeskCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.DeskResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

import java.io.InputStream;

public class DeskCalloutFragment extends BaseCalloutFragment {
    private static final String LOG_TAG = "DeskCalloutFragment";
    /**
     * Set only when the current result is a DeskResultViewModel; a non-null value selects the
     * network fetch path in onCreateView.
     */
    private DeskResultViewModel supportResult;

    protected ZOSTextView messageText, messageInfo, retry, heading, title1, title1Key, title2Key, title2, status, time;
    protected MailMessageDetailsView content;
    protected ImageView image, loadingImage, attachmentIcon, messageImage;
    protected LinearLayout messageLayout, commentsLayout, commentsContainer, attachLayout, attachContainer, progressBarLayout;
    protected ScrollView scrollView;
    private String content_string;
    private ZOSToolbar toolbar;
    private View callout_view;


    /**
     * All view fields are null until this runs, so it has to come before createCalloutView, setUI
     * or any of the show methods. The toolbar is hidden when the host activity is a
     * CalloutActivity.
     */
    protected void initView(View view) {
        toolbar =  view.findViewById(R.id.toolbar);
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        content =  view.findViewById(R.id.content);
        image =  view.findViewById(R.id.callout_image);
        heading =  view.findViewById(R.id.title);
        title1 =  view.findViewById(R.id.title1);
        title1Key =  view.findViewById(R.id.title1key);
        title2Key =  view.findViewById(R.id.title2key);
        title2 =  view.findViewById(R.id.title2);
        status =  view.findViewById(R.id.status);
        time =  view.findViewById(R.id.time);
        progressBarLayout =  view.findViewById(R.id.progress_bar_layout);
        loadingImage =  view.findViewById(R.id.loading_image);
        commentsLayout =  view.findViewById(R.id.comments_layout);
        commentsContainer =  view.findViewById(R.id.comments_container);
        attachLayout =  view.findViewById(R.id.attach_layout);
        attachContainer =  view.findViewById(R.id.attach_container);
        attachmentIcon =  view.findViewById(R.id.attachemnt_icon);
        scrollView =  view.findViewById(R.id.scroll_view);
        messageLayout =  view.findViewById(R.id.message_layout);
        messageImage =  view.findViewById(R.id.image);
        messageText =  view.findViewById(R.id.message);
        messageInfo =  view.findViewById(R.id.message_info);
        retry =  view.findViewById(R.id.retry);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // When the fragment is not attached, nothing is built and callout_view is returned as it
        // stands, which is null on a first creation.
        if (getContext() != null && isAdded()) {
            // The base class's onCreateView is run only for its side effects; the view it returns
            // is discarded in favour of the Desk layout.
            super.onCreateView(inflater, container, savedInstanceState);
            callout_view = inflater.inflate(R.layout.searchsdk_desk_callout, container, false);
            initView(callout_view);
            setHasOptionsMenu(true);
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            if (resultViewModel instanceof DeskResultViewModel) {
                supportResult = (DeskResultViewModel) resultViewModel;
            }
            if (supportResult != null) {
                createCalloutView();
            } else {
                // && binds tighter than ||, so this reads as (preview has a response) or (the
                // holder has a callout view model).
                if (previewViewModel != null && previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                    // The preview's response is preferred, and the holder's view model is used
                    // only when the preview gives nothing.
                    DeskCalloutViewModel deskCalloutViewModel = previewViewModel != null ? (DeskCalloutViewModel) previewViewModel.getCalloutResponse() : null;
                    if (deskCalloutViewModel == null) {
                        deskCalloutViewModel = (DeskCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    }
                    time.setText(deskCalloutViewModel.getDetailedTime());
                    status.setText(deskCalloutViewModel.getSubtitle2());
                    heading.setText(deskCalloutViewModel.getTitle());
                    String module_id = deskCalloutViewModel.getModule_id();
                    // The module id picks the header labels. For "2" the labels become "created by
                    // " and "in " and title2 gets subtitle1. For "1" title2Key gets the
                    // assigned-to string and title2 is filled later by setUI with the owner.
                    if (module_id.equals("2")) {
                        title1Key.setText("created by ");
                        title2Key.setText("in ");
                        title2.setText(deskCalloutViewModel.getSubtitle1());
                    } else if (module_id.equals("1")) {
                        title2Key.setText(R.string.searchsdk_callout_desk_assigned_to);

                    }
                    setUI(deskCalloutViewModel);
                } else {
                    showErrorView();
                }
            }
        }
        return callout_view;
    }

    /**
     * Fills the header from supportResult, then either fetches the callout data or renders a
     * response already cached in calloutViewModel, so a recreated fragment does not fetch again.
     */
    private void createCalloutView(){
        time.setText(supportResult.getDetailedTime());
        status.setText(supportResult.getSubtitle2());
        heading.setText(supportResult.getTitle());
        String module_id = supportResult.getModule_id();
        if (module_id.equals("2")) {
            title1Key.setText("created by ");
            title2Key.setText("in ");
            title2.setText(supportResult.getSubtitle1());
        } else if (module_id.equals("1")) {
            title2Key.setText(R.string.searchsdk_callout_desk_assigned_to);

        }
        // The request is built only on the fetch path, so it stays null when a cached response is
        // rendered instead.
        SearchRequest finalCalloutRequestParams = null;


            if (calloutViewModel.getCalloutResponse() == null) {
                showLoadingView();
                // For example, an org id of 42 is sent as the string "42", together with the
                // entity id, module id and mode of the same result.
                finalCalloutRequestParams = new SearchRequest.SupportRequestBuilder()
                        .withSupportPortalId(String.valueOf(supportResult.getOrgID()))
                        .withSupportId(supportResult.getEntityID())
                        .withSupportModule(supportResult.getModule_id())
                        .setMode(supportResult.getMode())
                        .build();
                SearchClientSDK.getCalloutAPI().fetchCalloutData(finalCalloutRequestParams, createRequestCallBack());
            } else {
                setUI((DeskCalloutViewModel) calloutViewModel.getCalloutResponse());
            }


        // finalCalloutRequestParams is assigned twice, so it is not effectively final and cannot
        // be captured by the anonymous listener; this single-assignment copy can be.
        SearchRequest finalCalloutRequestParams1 = finalCalloutRequestParams;
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                        // Retry hides the error message, shows the spinner and sends the same
                        // request again with a new callback.
                        messageLayout.setVisibility(View.GONE);
                        showLoadingView();
                        SearchClientSDK.getCalloutAPI().fetchCalloutData(finalCalloutRequestParams1, createRequestCallBack());


            }
        });
    }

    /**
     * Builds a callback that updates the views when the fetch finishes. Both handlers do nothing
     * once the fragment has no activity, so a late response cannot touch a detached view tree.
     */
    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                if (getActivity() != null) {
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.VISIBLE);
                    messageLayout.setVisibility(View.GONE);
                    if (getActivity() != null) {
                        // The raw response data is converted with supportResult as the context and
                        // stored in calloutViewModel, so a later createCalloutView renders it
                        // without another fetch.
                        DeskCalloutViewModel deskCalloutViewModel = (DeskCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), supportResult, supportResult.getServiceName());
                        calloutViewModel.setCalloutResponse(deskCalloutViewModel);
                        setUI(deskCalloutViewModel);

                    }
                }
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                if (getActivity() != null && isAdded()) {
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);

                    // A connectivity check chooses the message. In the reachable branch only the
                    // image and text are set, so messageInfo keeps whatever it last showed.
                    if (!NetworkUtil.isInternetAvailable(getContext())) {
                        messageImage.setImageResource(R.drawable.searchsdk_no_network_connectivity);
                        messageText.setText(R.string.searchsdk_error_no_network_connectivity);
                        messageInfo.setText(R.string.searchsdk_error_info_please_check_your_connection_again);
                    } else {
                        messageImage.setImageResource(R.drawable.searchsdk_something_went_wrong);
                        messageText.setText(R.string.searchsdk_error_server_not_reachable);
                    }
                }
            }

            @Override
            public void onCallOutRequestReady() {

            }
        };
    }


    /**
     * Fills the module-specific title fields and renders the record's content, so it is used both
     * for freshly fetched and for cached view models.
     */
    private void setUI(DeskCalloutViewModel deskCalloutViewModel) {
        content_string = deskCalloutViewModel.getContent();
        String module_id = deskCalloutViewModel.getModule_id();
        // Module "1" fills title1 with subtitle1 and title2 with the owner, and module "2" fills
        // title1 with the modified-by value. Any other module id leaves both untouched.
        if (module_id.equals("1")) {
            title1.setText(deskCalloutViewModel.getSubtitle1());
            title2.setText(deskCalloutViewModel.getOwner());
        } else if (module_id.equals("2")) {
            title1.setText(deskCalloutViewModel.getModifiedBy());
        }
        // Masking uiMode with UI_MODE_NIGHT_MASK isolates the night bits, so only an explicit
        // night mode takes the dark rendering path.
        if ((getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES) {
            // As an ARGB int, 0xFF0F0F0F is the opaque dark shade.
            content.setBackgroundColor(0xFF0F0F0F);
            // The RTL flag comes from the content view's resolved layout direction, so the content
            // is laid out to match the surrounding UI.
            content.setMessageContentForDark(content_string, content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        } else {
            content.setMessageContent(content_string, content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL);
        }
        // The image display option is set after the content has been given to the view.
        content.setImageDisplayOption("display");
    }








    /**
     * Sends every link tapped in a WebView to an external ACTION_VIEW activity, and returns true
     * so the WebView itself never navigates. If no activity can handle the link, the error is
     * logged and the tap is still consumed.
     */
    class DeskWebClient extends WebViewClient {
        Context context;

        public DeskWebClient(Context context) {
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                ExceptionLogger.logNonFatalException(e);
                ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading - ", e);

            }
            return true;
        }
    }

    /**
     * Reads the desk-style.css asset into a buffer sized by available() and encodes it as Base64.
     * It then runs JavaScript in the page that decodes it with atob and appends it to the head as
     * a style element.
     */
    private void injectCSS(WebView webView) {
        try {
            InputStream inputStream = ZohoOneSearchSDK.getApplicationContext().getAssets().open("desk-style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the encoded text on one line, so it can sit inside the single-quoted
            // JavaScript string literal without breaking it.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" + "var parent = document.getElementsByTagName('head').item(0);" + "var style = document.createElement('style');" + "style.type = 'text/css';" + "style.innerHTML = window.atob('" + encoded + "');" + "parent.appendChild(style)" + "})()");
        } catch (Exception e) {
            ExceptionLogger.logNonFatalException(e, "Failed to inject CSS while loading Desk callout");
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading Desk callout", e);

        }
    }
    /**
     * Hides the progress and content views and shows the message layout. Retry is offered only
     * when the network is reachable, because a retry while offline would fail the same way.
     */
    public void showErrorView() {
        progressBarLayout.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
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

    /**
     * Shows only the progress layout and starts the rotation animation again on each call.
     */
    public void showLoadingView() {
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotationAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotationAnimation);

    }
}
