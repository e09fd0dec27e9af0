/*
 * Shows a preview of a wiki page search result: author, time and page title in the inherited
 * header views, and the page body as styled HTML in a WebView. onCreateView picks the source. A
 * WikiResultViewModel from SearchResultsHolder goes to createCallOutView, which reuses a response
 * already held in calloutViewModel or fetches one through the callout API. Otherwise a callout
 * view model stored on previewViewModel or in SearchResultsHolder is rendered directly. Every path
 * that has page content ends in setUI. Links tapped in the page open outside the WebView, and the
 * bookmark menu item is wired differently for CalloutActivity hosts.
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
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.zoho.search.android.client.callout.CalloutRequestCallback;
import com.zoho.search.android.client.SearchClientSDK;
import com.zoho.search.android.client.model.callout.AbstractCalloutResult;
import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.cache.SearchResultsHolder;
import com.zoho.searchsdk.networks.GlideImageLoader;
import com.zoho.searchsdk.util.CalloutCSSUtil;
import com.zoho.searchsdk.util.DataModelToViewModelUtil;
import com.zoho.searchsdk.util.DataUtil;
import com.zoho.searchsdk.util.NetworkUtil;
import com.zoho.searchsdk.util.StatusBarUtils;
import com.zoho.searchsdk.util.URLGenerators;
import com.zoho.searchsdk.util.WikiContentUtil;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.viewmodel.callout.WikiCalloutViewModel;
import com.zoho.searchsdk.viewmodel.search.ResultViewModel;
import com.zoho.searchsdk.viewmodel.search.WikiResultViewModel;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.search.parse.CalloutError;
import app.search.parse.CalloutResponse;
import app.search.parse.SearchRequest;

public class WikiCalloutFragment extends CalloutFragment {

    /**
     * Set from URLGenerators in onCreateView; no other code here reads it.
     */
    String calloutAPIURL;
    /**
     * Non-null only when the current result in SearchResultsHolder is a wiki result; that decides
     * whether onCreateView fetches or renders a stored callout.
     */
    WikiResultViewModel wikisResult;

    private static final String LOG_TAG = "WikiCalloutFragment";
    /**
     * Filled only on the stored-callout path of onCreateView, never on the fetch path.
     */
    private WikiCalloutViewModel wikiCalloutViewModel;
    /**
     * Holds the view from the superclass; onCreateView returns it even when it skips inflation, so
     * it stays null until the first inflation.
     */
    View view;

    private void createCallOutView() {

        String heading = wikisResult.getPage();
        String time = wikisResult.getTime();
        String userName = wikisResult.getAuthorDisplayName();

        title1Key.setText(R.string.searchsdk_callout_desk_created_by);
        title2Key.setVisibility(View.GONE);
        title2.setVisibility(View.GONE);
        this.heading.setText(heading);
        title1.setText(userName);
        this.time.setText(time);
        status.setVisibility(View.GONE);
        // The author id is turned into a string by concatenation before the contact image URL is
        // built.
        String imageURL = URLGenerators.getContactsImageURL(wikisResult.getAuthorZUID() + "");
        GlideImageLoader.loadCircularImage(imageURL, image, getContext());

        // For wiki type "1" no request is built or sent; a fixed placeholder text is loaded into
        // the WebView instead.
        if(wikisResult.getType().equals("1")) {
            content.loadData("Preview not available", "text/html", "UTF-8");
        }
        else{
            showLoadingView();
            SearchRequest calloutRequestParams = new SearchRequest.WikiRequestBuilder()
                    .withWikiId(wikisResult.getWiki_id())
                    .withDocId(wikisResult.getPage_id())
                    .withWikiCatId(wikisResult.getWiki_category_id())
                    .withWikiType(wikisResult.getType())
                    .build();
            // A response already stored on calloutViewModel is rendered directly, so recreating
            // the view does not repeat the network call.
            if (calloutViewModel.getCalloutResponse() == null)
                SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
            else {

                setUI((WikiCalloutViewModel) calloutViewModel.getCalloutResponse());
            }

            // Retry reuses the same request parameters and a fresh callback, hiding the error
            // layout while the new request runs.
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    showLoadingView();
                    messageLayout.setVisibility(View.GONE);
                    SearchClientSDK.getCalloutAPI().fetchCalloutData(calloutRequestParams, createRequestCallBack());
                }
            });
        }
    }

    private CalloutRequestCallback createRequestCallBack() {
        return new CalloutRequestCallback() {
            @Override
            public void onCalloutRequestCompleted(CalloutResponse response) {
                AbstractCalloutResult calloutResult = response.getResult();
                // The converter's result is cast, so a result of any other type throws
                // ClassCastException here. It is stored on calloutViewModel before rendering so a
                // later createCallOutView call takes the cached branch.
                WikiCalloutViewModel wikiCalloutViewModel =  (WikiCalloutViewModel)DataModelToViewModelUtil.getCalloutViewModel(calloutResult,wikisResult,wikisResult.getServiceName());
                calloutViewModel.setCalloutResponse(wikiCalloutViewModel);
                setUI(wikiCalloutViewModel);
            }

            @Override
            public void onCallOutRequestReady() {

            }

            @Override
            public void onCalloutRequestError(CalloutError exception) {

                // The error may arrive after the fragment has detached. Touching views or calling
                // getString then would fail, so the whole handler is skipped.
                if(getActivity()!=null && isAdded()) {
                    progressBarLayout.setVisibility(View.GONE);
                    content.setVisibility(View.GONE);
                    messageLayout.setVisibility(View.VISIBLE);


                    // Offline, the no-network message is shown with heading as its anchor view.
                    // Online, the message layout shown above is hidden again, so only the
                    // transient failure status remains.
                    if (!NetworkUtil.isInternetAvailable(getContext()))
                        NetworkUtil.showNoNetworkMsg(heading);
                    else {
                        messageLayout.setVisibility(View.GONE);
                        StatusBarUtils.displayStatusWithDismiss(content, getString(R.string.searchsdk_error_request_failed), Toast.LENGTH_SHORT);
                    }
                }
            }
        };
    }



    /**
     * Opens a plain HTTP connection and returns its stream. Any IOException is logged and turned
     * into a null return, so callers must check for null.
     */
    private InputStream getUrlInputStream(String url) {
        try {
            HttpURLConnection urlConnection = (HttpURLConnection) new URL(url).openConnection();
            return urlConnection.getInputStream();
        } catch (IOException e) {

            ExceptionLogger.logNonFatalException(e);
            ZOSLogger.e(LOG_TAG, "Failed to open url connection", e);

            return null;
        }
    }

    // Adds the bundled wiki stylesheet to the page head through a javascript: URL
    private void injectCSS(WebView webView){
        try{
            Context context = ZohoOneSearchSDK.getApplicationContext();
            InputStream inputStream = context.getAssets().open("wiki-style.css");
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the encoded stylesheet free of line breaks. The injected script
            // decodes it with atob, so quotes or newlines in the CSS cannot break the single-line
            // JavaScript string literal.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        }
        catch (Exception exp){

            ExceptionLogger.logNonFatalException(exp,"Failed to inject CSS while loading Wiki callout");
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading wiki callout", exp);

        }
    }

    private void setUI(WikiCalloutViewModel wikiCalloutViewModel) {

        // The result callback can fire after the fragment has left its activity; without an
        // activity nothing is rendered.
        if (getActivity() != null) {

            String content = wikiCalloutViewModel.getContent();
            String name = wikiCalloutViewModel.getWorkSpaceName();

            // The workspace row stays hidden, as set in the header code, unless a non-empty
            // workspace name came back.
            if(name!=null && !name.isEmpty()) {
                title2Key.setText(R.string.searchsdk_callout_wiki_created_in);
                title2.setText(name);
                title2Key.setVisibility(View.VISIBLE);
                title2.setVisibility(View.VISIBLE);
            }

            progressBarLayout.setVisibility(View.GONE);
            this.content.setVisibility(View.VISIBLE);
            messageLayout.setVisibility(View.GONE);

            // The page body is assembled first and image sources are rewritten on that result.
            // Theme CSS and the RTL property are applied afterwards to the finished HTML.
            String html = WikiContentUtil.getFinalHTMLContent(content);
            html = WikiContentUtil.returnValidImgSrc(html);


            this.content.setVerticalScrollBarEnabled(false);
            this.content.setHorizontalScrollBarEnabled(false);

            WebSettings webSettings = this.content.getSettings();
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setGeolocationEnabled(false);
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);
            webSettings.setDisplayZoomControls(false);

            // Installed before loading so that link taps in the loaded page are already
            // intercepted.
            this.content.setWebViewClient(new WikiWebClient(getContext()));

            // Only an explicit night mode takes the dark branch. For example, UI_MODE_NIGHT_NO or
            // an undefined mode masks to a value other than UI_MODE_NIGHT_YES and gets the light
            // CSS.
            if ((getResources().getConfiguration().uiMode &
                    Configuration.UI_MODE_NIGHT_MASK) != Configuration.UI_MODE_NIGHT_YES) {
                html = CalloutCSSUtil.applyCSSToWikiCallOut(html);
            } else {
                // In night mode the WebView's own background is set as well as the dark CSS in the
                // HTML.
                this.content.setBackgroundColor(0xff0f0f0f);
                html = CalloutCSSUtil.applyDarkModeCSSToWikiCallout(html);
            }

            if(this.content.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL){
                html = DataUtil.setRTLProperty(html);
            }

            // With a null base URL the HTML is loaded as given. Unlike loadData, the content does
            // not have to be percent-encoded.
            this.content.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

        }
    }

    /**
     * An inner, non-static class, so it can call the fragment's startActivity.
     */
    class WikiWebClient extends WebViewClient {

        Context context;

        public WikiWebClient(Context context){
            this.context = context;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        /**
         * Every navigation is sent to an ACTION_VIEW intent and true is returned, so the WebView
         * itself never leaves the rendered callout. If no app handles the URL, the exception is
         * only logged and the tap does nothing.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                startActivity(i);
            }
            catch(ActivityNotFoundException anfe)
            {

                ExceptionLogger.logNonFatalException(anfe);
                ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading", anfe);

            }
            return true;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Before the fragment is attached, nothing is inflated or bound and the current value of
        // view is returned.
        if(getContext() != null && isAdded() == true) {

            view = super.onCreateView(inflater, container, savedInstanceState);
            setHasOptionsMenu(true);
            // The result to preview comes from the shared SearchResultsHolder, not from fragment
            // arguments.
            resultViewModel = SearchResultsHolder.getInstance().getCurrentResultViewModel();
            if (resultViewModel instanceof WikiResultViewModel) {
                wikisResult = (WikiResultViewModel) resultViewModel;
            }
            calloutAPIURL = URLGenerators.getCalloutApiUrl();
            if (wikisResult != null) {
                createCallOutView();
            } else if ((previewViewModel.getCalloutResponse() != null) || SearchResultsHolder.getInstance().getCurrentCalloutViewModel() != null) {
                // Both sources are cast to WikiCalloutViewModel; a callout of another kind would
                // throw ClassCastException.
                wikiCalloutViewModel = (WikiCalloutViewModel) previewViewModel.getCalloutResponse();

                if (wikiCalloutViewModel == null)
                    wikiCalloutViewModel = (WikiCalloutViewModel) SearchResultsHolder.getInstance().getCurrentCalloutViewModel();

                String heading = wikiCalloutViewModel.getPage();
                String time = wikiCalloutViewModel.getTime();
                String userName = wikiCalloutViewModel.getAuthorDisplayName();


                title1Key.setText(R.string.searchsdk_callout_desk_created_by);
                title2Key.setVisibility(View.GONE);
                title2.setVisibility(View.GONE);
                this.heading.setText(heading);
                title1.setText(userName);
                this.time.setText(time);
                status.setVisibility(View.GONE);
                String imageURL = URLGenerators.getContactsImageURL(wikiCalloutViewModel.getAuthorZUID() + "");
                GlideImageLoader.loadCircularImage(imageURL, image, getContext());

                // Same placeholder rule as createCallOutView: type "1" shows fixed text instead of
                // calling setUI.
                if(wikiCalloutViewModel.getType().equals("1")) {
                    content.loadData("Preview not available", "text/html", "UTF-8");
                }
                else{
                    setUI(wikiCalloutViewModel);
                }
            } else {

                // Neither a wiki result nor a stored callout is available, so only the error view
                // is shown.
                showErrorView();
            }
        }
        return view;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        // Only a CalloutActivity host uses the options menu; other hosts get the same menu on the
        // fragment's toolbar in onViewCreated.
        if(getActivity()!=null && getActivity() instanceof CalloutActivity) {

                inflater.inflate(R.menu.searchsdk_callout_menu, menu);
                super.onCreateOptionsMenu(menu, inflater);
                menu.findItem(R.id.open_in_app).setVisible(false);
                menu.findItem(R.id.copy).setVisible(false);
                menu.findItem(R.id.share).setVisible(false);
                // Saving a bookmark needs both the SDK-wide dashboards switch and this fragment's
                // saveBookmark flag.
                menu.findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);

        }

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {

            if(getActivity()!=null && getActivity() instanceof CalloutActivity) {
                // The bookmark dialog is shown and the item is still passed on to the superclass,
                // which decides the return value.
                if (item.getItemId() == R.id.save_as_bookmark) {
                    showSaveBookmarkDialog();
                }
            }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        // In other hosts the fragment's own toolbar carries the menu, with the same items hidden
        // as in onCreateOptionsMenu.
        if(getActivity()!=null && !(getActivity() instanceof CalloutActivity)) {

            toolbar.inflateMenu(R.menu.searchsdk_callout_menu);
            super.onViewCreated(view, savedInstanceState);
            toolbar.getMenu().findItem(R.id.open_in_app).setVisible(false);
            toolbar.getMenu().findItem(R.id.copy).setVisible(false);
            toolbar.getMenu().findItem(R.id.share).setVisible(false);
            toolbar.getMenu().findItem(R.id.save_as_bookmark).setVisible(ZohoOneSearchSDK.getDashboardsEnabled() && saveBookmark);

            // Only the bookmark item is consumed here; false for other items leaves them to other
            // handlers.
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem menu) {

                    if (menu.getItemId() == R.id.save_as_bookmark) {
                        showSaveBookmarkDialog();
                        return true;
                    }
                    return false;
                }
            });
        }
    }

}
