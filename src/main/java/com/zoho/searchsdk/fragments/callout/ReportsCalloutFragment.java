/*
 * Shows a report preview in a WebView. onCreateView picks one data source: the current search
 * result view model if it is a reports result, otherwise a callout view model taken from the
 * preview view model or from the results holder. That source supplies the entity ID, the title and
 * the numeric ID used to look up the workspace org ID, which is stored on the activity-scoped
 * ReportsActionViewModel. An access token is then fetched asynchronously and the report URL is
 * loaded with auth headers, and the WebViewClient callbacks switch between the loading, content
 * and error views. Menu clicks arrive through either the CalloutActivity options menu or the
 * fragment's own toolbar, and both feed one handler.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.zoho.search.android.client.model.widgetdata.reports.ReportsWorkspace;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.ActionContext;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.data.DBQueryUtil;
import com.zoho.searchsdk.listeners.calloutlisteners.ResultCallOutListener;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.ToastUtil;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.view.bottomdialog.ZOSBaseBottomDialog;
import com.zoho.searchsdk.viewmodel.callout.ReportsCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ReportsResultViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class ReportsCalloutFragment extends BaseCalloutFragment {
    private ZOSToolbar toolbar;
    private WebView content;
    private ZOSTextView retry;
    private LinearLayout progressBarLayout;
    protected ImageView loadingImage;
    private ImageView messageImage;
    private ZOSTextView messageText;
    private ZOSTextView messageInfo;
    private LinearLayout messageLayout;
    private View calloutView;
    private String token;
    /**
     * Set in onCreateView from whichever view model drives the screen, and read later by
     * loadWebview as the OBJID query value.
     */
    private String entityID;
    /**
     * At most one of these two drives the screen: reportsResultViewModel wins when present, and
     * reportsCalloutViewModel is only filled in when it is null.
     */
    private ReportsCalloutViewModel reportsCalloutViewModel;
    private ReportsResultViewModel reportsResultViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // When the fragment is not attached, nothing is inflated and calloutView is returned as it
        // stands, which is null on first creation.
        if (getContext() != null && isAdded()) {
            super.onCreateView(inflater, container, savedInstanceState);
            calloutView = inflater.inflate(R.layout.searchsdk_reports_callout, container, false);
            // Needed so onCreateOptionsMenu is called when the host is a CalloutActivity.
            setHasOptionsMenu(true);
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            if (resultViewModel instanceof ReportsResultViewModel) {
                reportsResultViewModel = (ReportsResultViewModel) resultViewModel;
            }
            // Scoped to the activity rather than the fragment, so the same instance is returned to
            // anything else that asks the same activity for it.
            ReportsActionViewModel reportsActionViewModel = new ViewModelProvider(getActivity()).get(ReportsActionViewModel.class);
            reportsActionViewModel.setContext(getContext());
            initView(calloutView);
            // The loading view stays up until onPageFinished reveals the content or an error path
            // replaces it.
            showLoadingView();
            if (reportsResultViewModel != null) {
                reportsActionViewModel.setReportsResultResponse(reportsResultViewModel);
                entityID = reportsResultViewModel.getEntityID();
                // With no activity or a CalloutActivity host, the fragment's own toolbar is hidden
                // and the title goes to the activity's action bar; any other host shows the title
                // on the fragment toolbar.
                if (getActivity() == null || getActivity() instanceof CalloutActivity) {
                    toolbar.setVisibility(View.GONE);
                    if (getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                        ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(reportsResultViewModel.getTitle());
                    }
                } else {
                    toolbar.setTitle(reportsResultViewModel.getTitle());
                }
                // The portal ID must be a decimal long string, since Long.parseLong throws on null
                // or non-numeric text; a missing workspace just leaves the org ID unset.
                ReportsWorkspace reportsWorkspace = DBQueryUtil.getReportsWorkspacewidget(Long.parseLong(reportsResultViewModel.getPortalID()));
                if (reportsWorkspace != null)
                    reportsActionViewModel.setOrgId(reportsWorkspace.getOrgId());
                createCalloutView();
            } else {
                // The error view is shown only when neither source holds a callout; otherwise the
                // preview view model's response takes precedence over the holder's current
                // callout.
                if (previewViewModel.getCalloutResponse() == null && SearchResultsHolder.getInstance().getCurrentCalloutViewModel() == null) {
                    showErrorView();
                } else {
                    // The cast requires the stored callout to be a ReportsCalloutViewModel, or a
                    // ClassCastException is thrown.
                    reportsCalloutViewModel = (ReportsCalloutViewModel) previewViewModel.getCalloutResponse();
                    if (reportsCalloutViewModel == null)
                        reportsCalloutViewModel = (ReportsCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();
                    entityID = reportsCalloutViewModel.getEntityID();

                    if (getActivity() == null || getActivity() instanceof CalloutActivity) {
                        toolbar.setVisibility(View.GONE);
                        if (getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                            ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(reportsCalloutViewModel.getTitle());
                        }
                    } else {
                        toolbar.setTitle(reportsCalloutViewModel.getTitle());
                    }
                    // In this branch the account ID, not a portal ID, is the workspace lookup key.
                    ReportsWorkspace reportsWorkspace = DBQueryUtil.getReportsWorkspacewidget(Long.parseLong(reportsCalloutViewModel.getAccountID()));
                    if (reportsWorkspace != null)
                        reportsActionViewModel.setOrgId(reportsWorkspace.getOrgId());
                    createCalloutView();
                }
            }
        }
        return calloutView;
    }

    /**
     * The token arrives through a callback, so the page load happens later and may run after the
     * fragment is detached; loadWebview only issues the request while the fragment is attached.
     */
    private void createCalloutView() {
        ZohoOneSearchSDK.getTokenWithCallback(new TokenFetchCallback() {
            @Override
            public void onTokenFetched(String token, Long expireTime) {
                loadWebview(token);
            }

            @Override
            public void onTokenFetchError() {
                showErrorView();
            }
        });
    }

    /**
     * Opens an HTTP connection with the SDK's headers and returns its response stream, or null if
     * opening fails with a logged IOException; the caller owns closing the stream.
     */
    private InputStream getUrlInputStream(String urlStr, String accessToken) {
        InputStream urlInputStream = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection = NetworkUtil.addHeadersToConnection(accessToken, urlConnection);
            urlInputStream = urlConnection.getInputStream();
        } catch (IOException e) {
            ExceptionLogger.logNonFatalException(e, "Failed to open url connection");
        }
        return urlInputStream;
    }

    /**
     * The open item's title is formatted with the analytics app name. Share shows only when share
     * URLs are enabled, and save-as-bookmark only when dashboards are enabled and the inherited
     * saveBookmark flag is true.
     */
    private void setMenuOptions(Menu menu) {
        menu.findItem(R.id.open_in_app).setTitle(getString(R.string.searchsdk_quick_actions_open_in_parent_app, getString(R.string.searchsdk_zoho_analytics_app_name)));
        menu.findItem(R.id.copy).setVisible(true);
        menu.findItem(R.id.share).setVisible(ZohoOneSearchSDK.isShareURLEnabled());
        menu.findItem(R.id.action).setVisible(true);
        menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflates here only for a CalloutActivity host; other hosts get the menu on the fragment
        // toolbar in onViewCreated, so the items appear in only one place.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            inflater.inflate(R.menu.searchsdk_callout_menu, menu);
            setMenuOptions(menu);
            super.onCreateOptionsMenu(menu, inflater);
        }
    }

    /**
     * Returns true when the item was handled. It returns false for unknown IDs, for open_in_app
     * when both view models are null, and for copy when there is no context. The result view model
     * is preferred over the callout one in every branch.
     */
    private boolean handleToolbarClickEvents(ReportsResultViewModel reportsResultViewModel, ReportsCalloutViewModel reportsCalloutViewModel, int menuItemId) {
        if (menuItemId == R.id.open_in_app) {
            if (reportsResultViewModel != null) {
                // Only the result variant passes the holder's current metadata object to the
                // listener.
                new ResultCallOutListener(getContext(), reportsResultViewModel, SearchResultsHolder.getInstance().getCurrentMetaDataObject(), ActionContext.Callout).handleRedirection(content);
                return true;
            } else if (reportsCalloutViewModel != null) {
                new ResultCallOutListener(getContext(), reportsCalloutViewModel, ActionContext.Callout).handleRedirection(content);
                return true;
            }
        } else if (menuItemId == R.id.copy) {
            if (getContext() != null) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the deep-link URI as text under an empty label; for example, with a
                // result view model present, its URI string is copied even if a callout view model
                // also exists.
                ClipData clip = ClipData.newPlainText("", reportsResultViewModel != null ? String.valueOf(reportsResultViewModel.getDeepLinkingURI()) : reportsCalloutViewModel != null ? String.valueOf(reportsCalloutViewModel.getDeepLinkingURI()) : null);
                clipboard.setPrimaryClip(clip);
                ToastUtil.showCopyToast(getView());
                return true;
            }
        } else if (menuItemId == R.id.share) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            intent.putExtra(Intent.EXTRA_TEXT, reportsResultViewModel != null ? String.valueOf(reportsResultViewModel.getDeepLinkingURI()) : reportsCalloutViewModel != null ? String.valueOf(reportsCalloutViewModel.getDeepLinkingURI()) : null);
            intent.setType("text/plain");
            // A null chooser title leaves the choice of target app to the system chooser.
            Intent shareIntent = Intent.createChooser(intent, null);
            startActivity(shareIntent);
            return true;
        } else if (menuItemId == R.id.action) {
            Bundle args = new Bundle();
            args.putInt("dialog_name", 4);
            ZOSBaseBottomDialog dialogFragment = new ZOSBaseBottomDialog();
            dialogFragment.setArguments(args);
            // Requires the context to be an AppCompatActivity for the cast to succeed.
            dialogFragment.show(((AppCompatActivity) getContext()).getSupportFragmentManager(), "test");
            return true;
        } else if (menuItemId == R.id.save_as_bookmark) {
            showSaveBookmarkDialog();
            return true;
        }
        return false;
    }

    /**
     * Must run before showLoadingView or showErrorView, since both dereference these fields.
     */
    private void initView(View view) {
        toolbar = (ZOSToolbar) view.findViewById(R.id.toolbar);
        content = view.findViewById(R.id.content);
        retry = view.findViewById(R.id.retry);
        progressBarLayout = view.findViewById(R.id.progress_bar_layout);
        loadingImage = view.findViewById(R.id.loading_image);
        messageImage = view.findViewById(R.id.image);
        messageText = view.findViewById(R.id.message);
        messageInfo = view.findViewById(R.id.message_info);
        messageLayout = view.findViewById(R.id.message_layout);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // For hosts other than CalloutActivity, the toolbar menu is cleared before inflating, so
        // recreating the view does not duplicate items.
        if (getActivity() != null && !(getActivity() instanceof CalloutActivity)) {
            if (toolbar.getMenu() != null) {
                toolbar.getMenu().clear();
            }
            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            setMenuOptions(toolbar.getMenu());
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    return handleToolbarClickEvents(reportsResultViewModel, reportsCalloutViewModel, menuItem.getItemId());
                }
            });
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For other hosts, clicks come through the toolbar listener instead, so this defers to the
        // superclass.
        if (getActivity() != null && getActivity() instanceof CalloutActivity) {
            return handleToolbarClickEvents(reportsResultViewModel, reportsCalloutViewModel, item.getItemId());
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * show the progress view while the report is loading.
     */
    public void showLoadingView() {
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.GONE);
        progressBarLayout.setVisibility(View.VISIBLE);
        Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
        loadingImage.startAnimation(rotation);
    }

    /**
     * show the no network view if network is not connected, else a generic error view.
     */
    public void showErrorView() {
        // Views switch even when detached, but the texts and image are set only while attached.
        // Retry is offered only for the generic error, not when there is no network.
        progressBarLayout.setVisibility(View.GONE);
        content.setVisibility(View.GONE);
        messageLayout.setVisibility(View.VISIBLE);
        if (getContext() != null && isAdded()) {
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

    private void loadWebview(String accessToken) {
        // JavaScript is enabled for the report page, while automatic popups, multiple windows and
        // geolocation are turned off.
        content.getSettings().setJavaScriptEnabled(true);
        content.getSettings().setBlockNetworkLoads(false);
        content.getSettings().setBlockNetworkImage(false);
        content.getSettings().setJavaScriptCanOpenWindowsAutomatically(false);
        content.getSettings().setSupportMultipleWindows(false);
        content.getSettings().setGeolocationEnabled(false);

        content.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBarLayout.setVisibility(View.GONE);
                content.setVisibility(View.VISIBLE);
                messageLayout.setVisibility(View.GONE);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                content.setVisibility(View.GONE);
                showErrorView();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(request.getUrl());
                startActivity(intent);
                return true;
            }
        });
        if (getContext() != null && isAdded()) {
            // These headers go only with this initial request: the Authorization value is the
            // token prefixed by the scheme string shown.
            Map<String, String> headers = new HashMap<>();
            headers.put("app-user-agent", "ZohoReports_iPad_v1.0");
            headers.put("Authorization", "Zoho-oauthtoken " + accessToken);
            // For example, an entity ID of 123 gives the transformed server base followed by
            // /ZDBDataSheetView.cc?OBJID=123&STANDALONE=true&REMTOOLBAR=true&ZDB_THEME_NAME=grey.
            content.loadUrl(ZohoOneSearchSDK.getTransformedURl(getContext().getString(R.string.searchsdk_analytics_server_url)) + "/ZDBDataSheetView.cc?OBJID=" + entityID + "&STANDALONE=true&REMTOOLBAR=true&ZDB_THEME_NAME=grey", headers);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The context is cleared only if it is still this fragment's own (a reference comparison),
        // so a context set later by another fragment on the shared model survives.
        if (getActivity() != null) {
            ReportsActionViewModel reportsActionViewModel = new ViewModelProvider(getActivity()).get(ReportsActionViewModel.class);
            if (reportsActionViewModel.getContext() == getContext())
                reportsActionViewModel.setContext(null);
        }
        // Requires content to have been bound, which happens only if onCreateView got past its
        // attach check.
        content.destroy();
    }

    /**
     * Activity-scoped holder shared across fragments: the reports view models, the workspace org
     * ID and a context that the fragment sets in onCreateView and clears in onDestroy.
     */
    public static class ReportsActionViewModel extends ViewModel {
        private ReportsCalloutViewModel reportsCalloutViewModel;
        private ReportsResultViewModel reportsResultViewModel;
        private String orgId;
        private Context context;

        public ReportsCalloutViewModel getReportsCalloutResponse() {
            return reportsCalloutViewModel;
        }

        public void setReportsCalloutResponse(ReportsCalloutViewModel reportsCalloutViewModel) {
            this.reportsCalloutViewModel = reportsCalloutViewModel;
        }

        public ReportsResultViewModel getReportsResultViewModel() {
            return reportsResultViewModel;
        }

        public void setReportsResultResponse(ReportsResultViewModel reportsResultViewModel) {
            this.reportsResultViewModel = reportsResultViewModel;
        }

        public String getOrgId() {
            return orgId;
        }

        public void setOrgId(String orgId) {
            this.orgId = orgId;
        }

        public Context getContext() {
            return context;
        }

        public void setContext(Context context) {
            this.context = context;
        }
    }
}
