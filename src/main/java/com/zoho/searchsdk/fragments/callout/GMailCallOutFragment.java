/*
 * Builds the Gmail message preview once and reuses that view when the fragment is recreated. The
 * message comes either from the current search result or, failing that, from the preview or cached
 * callout view model. Either source fills the header, then fetchCallout looks up the Gmail account
 * in the local database and asks SearchClientSDK's callout API for the message. The response
 * yields the preview URL, which loads into the web view with JavaScript enabled; the progress bar
 * hides when the page finishes. A missing source, account or URL, or a request error, switches to
 * the message layout through showError.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.search.results.GmailResultLabels;
import com.zoho.search.android.client.model.widgetdata.gmail.GMailAccount;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.maildetails.view.MailMessageDetailsView;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.callout.GMailCallOutViewModel;
import com.zoho.searchsdk.viewmodel.search.GMailResultViewModel;

import java.util.ArrayList;
import java.util.List;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

/**
 * A Gmail message's preview: subject, sender, recipient and time, then the message body that the
 * callout request returns as a preview page. Works like the Outlook callout, with the Gmail
 * connector's request.
 */
public class GMailCallOutFragment extends BaseCalloutFragment {

    /** The labels of the mail whose label list is open, shared with the label dialog. */
    public static class GmailLabelViewModel extends ViewModel {
        /**
         * Holds a Context, so it refers to whatever context was last set.
         */
        private Context context;
        private List<GmailResultLabels> labelsList = new ArrayList<>();

        public void setContext(Context context) {
            this.context = context;
        }

        public Context getContext() {
            return context;
        }

        public List<GmailResultLabels> getLabelsList() {
            return labelsList;
        }

        public void setLabelsList(List<GmailResultLabels> labelsList) {
            this.labelsList = labelsList;
        }
    }

    /**
     * Kept across view recreation; once set, later onCreateView calls return this same view
     * without fetching again.
     */
    private View calloutView;
    private ZOSTextView subject, senderName, toAddress, time;
    private LinearLayout progressBarLayout, messageLayout;
    private MailMessageDetailsView webview;
    private GMailResultViewModel gMailResultViewModel;
    private GMailCallOutViewModel gMailCallOutViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The view is built only while attached to a context and added, otherwise null is
        // returned.
        if (calloutView == null && getContext() != null && isAdded()) {
            calloutView = inflater.inflate(R.layout.searchsdk_callout, container, false);
            initView(calloutView);
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            // A mail opened from the result list: the header comes from the result and the request
            // uses its portal ID.
            if (resultViewModel instanceof GMailResultViewModel) {
                gMailResultViewModel = (GMailResultViewModel) resultViewModel;
                setHeader(gMailResultViewModel.getSubject(), gMailResultViewModel.getSender_name(),
                        gMailResultViewModel.getToMailId(), gMailResultViewModel.getTime(), gMailResultViewModel.isMailRead());
                fetchCallout(gMailResultViewModel.getPortalID(), gMailResultViewModel.getMsgId());
            } else {
                // Otherwise the preview view model is tried first, then the cached callout view
                // model; these casts assume each holds a GMailCallOutViewModel.
                gMailCallOutViewModel = previewViewModel != null ? (GMailCallOutViewModel) previewViewModel.getCalloutResponse() : null;
                if (gMailCallOutViewModel == null) {
                    gMailCallOutViewModel = (GMailCallOutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                }
                if (gMailCallOutViewModel == null) {
                    showError();
                } else {
                    setHeader(gMailCallOutViewModel.getSubject(), gMailCallOutViewModel.getSenderName(),
                            gMailCallOutViewModel.getToMailId(), gMailCallOutViewModel.getTime(), gMailCallOutViewModel.isMailRead());
                    fetchCallout(gMailCallOutViewModel.getAccountID(), gMailCallOutViewModel.getMsgId());
                }
            }
        }
        return calloutView;
    }

    private void initView(View view) {
        ZOSToolbar toolbar = view.findViewById(R.id.toolbar);
        if (getActivity() instanceof CalloutActivity) {
            toolbar.setVisibility(View.GONE);
        }
        webview = view.findViewById(R.id.content);
        toAddress = view.findViewById(R.id.to_address);
        subject = view.findViewById(R.id.title);
        senderName = view.findViewById(R.id.sender);
        time = view.findViewById(R.id.time);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        messageLayout = view.findViewById(R.id.message_layout);
    }

    /**
     * An empty or null subject shows the grey "no subject" text. An unread mail's subject is bold,
     * a read one regular.
     */
    private void setHeader(String subjectText, String sender, String to, String timeText, boolean read) {
        if (subjectText != null && !subjectText.isEmpty()) {
            subject.setText(subjectText);
        } else {
            subject.setTextColor(Color.GRAY);
            subject.setText(R.string.searchsdk_search_results_mail_no_subject);
        }
        if (read) {
            subject.applyRegularCustomFont(getContext());
        } else {
            subject.applyBoldCustomFont(getContext());
        }
        senderName.setText(sender);
        toAddress.setText(to);
        time.setText(timeText);
    }

    /** Asks the Gmail connector of the account for the message's preview. */
    private void fetchCallout(String accountId, String msgId) {
        GMailAccount account = DBQueryUtil.getGMailAccount(accountId);
        // Without a stored account there is no app ID for the request, so the error layout shows
        // at once.
        if (account == null) {
            showError();
            return;
        }
        progressBarLayout.setVisibility(View.VISIBLE);
        SearchRequest searchRequest = new SearchRequest.GmailRequestBuilder("gmail")
                .withConnectorId(accountId)
                .withAppId(account.getAppID())
                .withMsgId(msgId)
                .build();
        SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, new CalloutRequestCallback() {
            @Override
            public void onCallOutRequestReady() {
            }

            @Override
            public void onCalloutRequestCompleted(CalloutResponse calloutResponse) {
                // For a list result, a new callout view model is built from the response together
                // with the result. For a preview, only the preview URL is copied into the existing
                // view model, so its header fields stay as shown.
                if (gMailResultViewModel != null) {
                    gMailCallOutViewModel = (GMailCallOutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), gMailResultViewModel, gMailResultViewModel.getServiceName());
                } else {
                    GMailCallOutViewModel viewModel = (GMailCallOutViewModel) DataModelToViewModelUtil.getCalloutViewModel(calloutResponse.getData(), gMailCallOutViewModel.getServiceName());
                    gMailCallOutViewModel.setPreviewURL(viewModel.getPreviewURL());
                }
                // Stored in the base fragment's shared callout view model so other screens can
                // read the loaded mail.
                calloutViewModel.setCalloutResponse(gMailCallOutViewModel);
                showBody(gMailCallOutViewModel.getPreviewURL());
            }

            @Override
            public void onCalloutRequestError(CalloutError calloutError) {
                showError();
            }
        });
    }

    private void showBody(String previewUrl) {
        // The response may arrive after the fragment is detached, so the body loads only while it
        // is still added.
        if (previewUrl == null || !isAdded()) {
            showError();
            return;
        }
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The progress bar stays visible until the page has finished loading, not merely
                // until the URL is known.
                progressBarLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }
        });
        webview.setVisibility(View.VISIBLE);
        webview.loadUrl(previewUrl);
    }

    private void showError() {
        // Hides the progress bar and shows the message layout; the web view is left as it was.
        progressBarLayout.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
    }
}
