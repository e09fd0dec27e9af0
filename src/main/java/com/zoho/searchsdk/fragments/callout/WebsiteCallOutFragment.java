/*
 * Shows a preview of a website search result in a WebView screen, choosing one of four renderings:
 * an answer fetched from the callout API by article id, a video opened externally or embedded in
 * VideoPreviewFragment, the live page loaded from the rendering domain, or a fixed "Preview not
 * available" page. onCreateView reads the current result and metadata from the SearchResultsHolder
 * singleton. When that result is not a website result, it falls back to a callout view model
 * cached in previewViewModel or the holder. The chosen view models are kept in fields so the copy,
 * share and bookmark menu built afterwards can read the browser URL. The menu goes into the
 * activity's options menu under CalloutActivity and into the fragment's own toolbar otherwise, and
 * both routes share one click handler.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.model.callout.WebsiteKBCallout;
import com.zoho.search.android.client.model.search.metadata.WebsiteMetaData;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.actions.ResultActionUtil;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.viewmodel.callout.WebsiteCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class WebsiteCallOutFragment extends SdkWebviewFragment {
    /**
     * Filled either by the async callout response or from a cached preview; copy and share fall
     * back to its browser URL when websiteResultViewModel is null.
     */
    private WebsiteCalloutViewModel websiteCalloutViewModel;
    /**
     * Set only when the holder's current result is a website result, and its presence decides
     * whether copy and share appear in the menu.
     */
    private WebsiteResultViewModel websiteResultViewModel;
    /**
     * Supplies the portal id for the callout request and the rendering domain for the live page;
     * when null, both of those branches are skipped.
     */
    private WebsiteMetaData websiteMetaData;

    /**
     * Only a CalloutActivity host gets the menu through the activity's options menu; other hosts
     * get it on the fragment's toolbar in onViewCreated, so the items are not inflated in both
     * places.
     */
    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
        }

    }

    /**
     * Picks a rendering in a fixed order. For a website result it tries an async callout fetch
     * when there is a non-empty article id and metadata, then a valid video URL, then the live
     * page when metadata exists, and otherwise the placeholder. Every path returns the view from
     * super, often before any content has loaded, because callbacks fill the WebView later.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View copiedView = super.onCreateView(inflater, container, savedInstanceState);
        // The holder tracks the result the user opened, and its metadata object is read as
        // WebsiteMetaData only inside the instanceof branch.
        ResultViewModel resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
        this.resultViewModel = resultViewModel;
        if (resultViewModel instanceof WebsiteResultViewModel) {
            websiteResultViewModel = (WebsiteResultViewModel) resultViewModel;
            // The cast assumes the holder's current metadata belongs to this result; a null here
            // rules out the callout and live-page branches.
            websiteMetaData = (WebsiteMetaData) SearchResultsHolder.getInstance().getCurrentMetaDataObject();
            setToolbarTitle(websiteResultViewModel.getTitle());
            String articleID = websiteResultViewModel.getArticleID();
            // An empty article id counts as absent, so a result whose id is "" goes on to the
            // video and live-page checks.
            if (articleID != null && !articleID.isEmpty() && websiteMetaData != null) {
                SearchRequest searchRequest = new SearchRequest.WebsiteRequestBuilder()
                        .withAId(articleID)
                        .withWebsitePortalId(websiteMetaData.getPortalID())
                        .build();

                if (websiteResultViewModel != null) {
                    // The request runs asynchronously, so this method returns at once and the
                    // WebView stays as inflated until one of the callbacks below fires.
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(searchRequest, new CalloutRequestCallback() {
                        @Override
                        public void onCallOutRequestReady() {

                        }

                        @Override
                        public void onCalloutRequestCompleted(CalloutResponse response) {
                            // A response whose callout is of another type is ignored, which leaves
                            // the view as it was.
                            if (response.getCallout() instanceof WebsiteKBCallout) {
                                // The converted model is cast to WebsiteCalloutViewModel, stored
                                // in the inherited calloutViewModel, and then rendered through
                                // setUI.
                                websiteCalloutViewModel = (WebsiteCalloutViewModel) DataModelToViewModelUtil.getCalloutViewModel(response.getCallout(), websiteResultViewModel, websiteResultViewModel.getServiceName());
                                calloutViewModel.setCalloutResponse(websiteCalloutViewModel);
                                setUI(websiteCalloutViewModel);
                            }
                        }

                        @Override
                        public void onCalloutRequestError(CalloutError calloutError) {
                            // On failure, the same centered placeholder that setUI and the final
                            // fallback use is shown instead of an error screen.
                            content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>", "text/html", "UTF-8");
                        }


                    });
                    return copiedView;
                }
            } else if (DataUtil.isValid(websiteResultViewModel.getVideoURL())) {
                // Inside CalloutActivity the video URL goes to whatever app handles ACTION_VIEW
                // for it, and the host activity is then finished.
                if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteResultViewModel.getVideoURL()));
                    startActivity(intent);
                    // Attachment is checked again because getActivity returns null once the
                    // fragment is detached.
                    if (getActivity() != null&&isAdded())
                        getActivity().finish();
                    return copiedView;
                } else {
                    // Outside CalloutActivity the video is embedded instead: the fragment
                    // container is shown while the image layout and the WebView are hidden.
                    fragment_container.setVisibility(View.VISIBLE);
                    imageLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);


                    Fragment fragment = new VideoPreviewFragment();
                    Bundle args = new Bundle();
                    // The key "previewurl" must match the one VideoPreviewFragment reads its address from.
                    args.putString("previewurl", String.valueOf(websiteResultViewModel.getVideoURL()));
                    fragment.setArguments(args);
                    if (getActivity() != null&&isAdded()) {
                        // commitAllowingStateLoss lets the replacement go through even after the
                        // host has saved its state, at the cost of the change being lost on
                        // restore; if the fragment is not added, control falls to the final
                        // return.
                        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                        return copiedView;
                    }
                }
            } else if (websiteMetaData != null) {
                content.loadUrl("https://" + websiteMetaData.getRenderingDomain() + websiteResultViewModel.getPath() + "?zgs=1");
                content.getSettings().setJavaScriptEnabled(true);
                content.getSettings().setGeolocationEnabled(false);
                // The client switches between the spinner, the page and the message layout as
                // loading finishes or fails.
                content.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        progressBar.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                        messageLayout.setVisibility(View.GONE);
                        super.onPageFinished(view, url);
                    }

                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        // Any load error hides the page and spinner and shows the message layout,
                        // whose texts depend on connectivity.
                        content.setVisibility(View.GONE);
                        progressBar.setVisibility(View.GONE);
                        messageLayout.setVisibility(View.VISIBLE);
                        // getContext is null after detach and NetworkUtil needs a context, so in
                        // that case the message texts are left unset.
                        if (getContext() != null&&isAdded()) {
                            // With no network the retry button is hidden; it is shown only for
                            // other failures.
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
                });
            } else {
                // Reached when there is no article id with metadata, no valid video URL and no
                // metadata.
                content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>", "text/html", "UTF-8");
            }
        } else {
            // For a result that is not a website result, the callout view model comes from
            // previewViewModel if set, else from the holder; if both are null, nothing is rendered
            // and the view is returned as inflated.
            if (previewViewModel.getCalloutResponse() != null || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                websiteCalloutViewModel =(WebsiteCalloutViewModel) previewViewModel.getCalloutResponse();
            if (websiteCalloutViewModel == null) {
                websiteCalloutViewModel =(WebsiteCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
            }
                setToolbarTitle(websiteCalloutViewModel.getTitle());
                // A cached callout with an article id is rendered straight from its answer through
                // setUI, with no network request.
                if(!websiteCalloutViewModel.getArticleID().isEmpty()){
                    calloutViewModel.setCalloutResponse(websiteCalloutViewModel);
                    setUI(websiteCalloutViewModel);
                        return copiedView;
                }
                else if (DataUtil.isValid(websiteCalloutViewModel.getVideoURL())) {
                    if (getActivity() != null && getActivity() instanceof CalloutActivity) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(websiteCalloutViewModel.getVideoURL()));
                        startActivity(intent);
                        if (getActivity() != null&&isAdded())
                            getActivity().finish();
                        return copiedView;
                    } else {
                        fragment_container.setVisibility(View.VISIBLE);
                        content.setVisibility(View.GONE);
                        imageLayout.setVisibility(View.GONE);

                        Fragment fragment = new VideoPreviewFragment();
                        Bundle args = new Bundle();
                        args.putString("previewurl", String.valueOf(websiteCalloutViewModel.getVideoURL()));
                        fragment.setArguments(args);
                        if (getActivity() != null&&isAdded()) {
                            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
                            return copiedView;
                        }
                    }
                } else if (DataUtil.isValid(websiteCalloutViewModel.getPath())) {
                    content.loadUrl("https://" + websiteCalloutViewModel.getRenderingDomain() + websiteCalloutViewModel.getPath() + "?zgs=1");
                    content.getSettings().setJavaScriptEnabled(true);
                    content.getSettings().setGeolocationEnabled(false);
                    content.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {

                            progressBar.setVisibility(View.GONE);
                            content.setVisibility(View.VISIBLE);
                            messageLayout.setVisibility(View.GONE);

                            super.onPageFinished(view, url);
                        }

                        @Override
                        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                            content.setVisibility(View.GONE);
                            progressBar.setVisibility(View.GONE);
                            messageLayout.setVisibility(View.VISIBLE);
                            if (getContext() != null&&isAdded()) {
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
                    });
                }
            }
        }
        // Reached by the live-page and placeholder paths, by video embedding when the fragment is
        // not added, and when no callout model was found.
        return copiedView;
    }

    /**
     * Copy and share are tied to websiteResultViewModel, so a screen built only from a cached
     * callout shows neither. Save-as-bookmark needs both dashboards enabled in the SDK and the
     * inherited saveBookmark flag, and open-in-app is always hidden.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_app).setVisible(false);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
        if (websiteResultViewModel != null) {

            menu.findItem(R.id.copy).setVisible(true);
            menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        } else {
            menu.findItem(R.id.copy).setVisible(false);
            menu.findItem(R.id.share).setVisible(false);
        }
    }

    /**
     * Outside CalloutActivity the toolbar listener set in onViewCreated handles clicks, so this
     * method defers to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(item);
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Both menu routes use this handler. Copy and share prefer the result view model's browser URL
     * and fall back to the callout view model's. Save-as-bookmark opens the dialog, yet the method
     * still returns false, as it does for any other id.
     */
    private boolean handleToolbarClickEvents(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.copy) {
            // The clip carries only the browser URL as plain text, with an empty label.
            ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = null;
            if (websiteResultViewModel != null)
                clip = ClipData.newPlainText("", websiteResultViewModel.getBrowserUrl());
            else if (websiteCalloutViewModel != null)
                clip = ClipData.newPlainText("", websiteCalloutViewModel.getBrowserUrl());
            clipboard.setPrimaryClip(clip);
            ToastUtil.showCopyToast(getView());
            return true;
        } else if (id == R.id.share) {
            if (websiteResultViewModel != null)
                ResultActionUtil.showShareSheet(getContext(), websiteResultViewModel.getBrowserUrl());
            else if (websiteCalloutViewModel != null)
                ResultActionUtil.showShareSheet(getContext(), websiteCalloutViewModel.getBrowserUrl());
            return true;
        } else if (id == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
        }
        return false;
    }

    /**
     * Loads a non-null, non-empty answer as HTML; otherwise shows the same placeholder page used
     * elsewhere.
     */
    private void setUI(@NonNull WebsiteCalloutViewModel websiteCalloutViewModel) {
        if (websiteCalloutViewModel.getAnswer() != null && !websiteCalloutViewModel.getAnswer().isEmpty()) {
            // loadDataWithBaseURL with a null base takes the answer markup as given rather than as
            // URL-encoded data.
            content.loadDataWithBaseURL(null, websiteCalloutViewModel.getAnswer(),"text/html","UTF-8", null);
        } else {
            content.loadData("<html>\n  <body style=\"height: 100%;\n  width: 100%;\">\n    <div style=\"align-items: center;\n  display: flex;\n  justify-content: center;\n  height: 100%;\n  width: 100%;\">\n      <div class=\"content\">\n       Preview not available\n      </div>\n    </div>\n  </body>\n</html>", "text/html", "UTF-8");
        }
    }


    /**
     * Runs after onCreateView, so websiteResultViewModel is already set when setMenuOptions reads
     * it. The toolbar menu is cleared first because inflateMenu adds to any existing items, which
     * would otherwise be duplicated when the view is created again.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null)
                toolbar.getMenu().clear();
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
}
