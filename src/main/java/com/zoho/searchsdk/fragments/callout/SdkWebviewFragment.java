/*
 * Abstract base for callout fragments that show a page in a scrollable WebView, with a spinning
 * loader, an image pane and error text. onCreateView binds the views, starts the loader and
 * installs two clients. The chrome client reveals the page at full progress, while the view client
 * injects a stylesheet from assets after each page and keeps only links ending in ?zgs=1 inside
 * the WebView, sending the rest to an external app. Subclasses load the content themselves and use
 * setToolbarTitle, showError and showNoPreviewAvailable to drive the chrome.
 */
package com.zoho.searchsdk.fragments.callout;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zoho.searchsdk.R;
import com.zoho.searchsdk.ZohoOneSearchSDK;
import com.zoho.searchsdk.activities.callout.CalloutActivity;
import com.zoho.searchsdk.activities.callout.SdkWebViewActivity;
import com.zoho.searchsdk.analytics.listerners.exceptions.ExceptionLogger;
import com.zoho.searchsdk.imageviewer.view.photoview.PhotoView;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.searchsdk.view.ScrollableWebView;
import com.zoho.searchsdk.view.ZOSTextView;
import com.zoho.searchsdk.view.ZOSToolbar;
import com.zoho.searchsdk.viewmodel.search.WebsiteResultViewModel;

import java.io.InputStream;

public abstract class SdkWebviewFragment extends BaseCalloutFragment {
    private static final String LOG_TAG = SdkWebViewActivity.class.getSimpleName();
    protected String serviceName;
    protected String portal;
    ZOSToolbar toolbar;
    LinearLayout progressBar;
    ScrollableWebView content;
    RelativeLayout imageLayout;
    PhotoView photoView;
    ZOSTextView errorMessage;
    FrameLayout fragment_container;
    ImageView loadingImage;
    LinearLayout messageLayout;
    ZOSTextView retry;
    ZOSTextView filterChange;
    ImageView messageImage;
    ZOSTextView messageText;
    ZOSTextView messageInfo;
    View view;
    WebsiteResultViewModel websiteResultViewModel;
    /**
     * A fixed HTML page that fills the viewport and centres the text Preview not available.
     */
    final String emptyCalloutMsg = "<html>\n" +
            "  <body style=\"height: 100%;\n" +
            "  width: 100%;\">\n" +
            "    <div style=\"align-items: center;\n" +
            "  display: flex;\n" +
            "  justify-content: center;\n" +
            "  height: 100%;\n" +
            "  width: 100%;\">\n" +
            "      <div class=\"content\">\n" +
            "       Preview not available\n" +
            "      </div>\n" +
            "    </div>\n" +
            "  </body>\n" +
            "</html>";

    /**
     * Reads the CSS asset, base64-encodes it so quotes and newlines cannot break the JavaScript
     * string literal, then runs a javascript: URL that decodes it with atob and appends a style
     * element to the head. Any exception is logged and the page stays unstyled.
     */
    protected void injectCSS(WebView webView) {
        try {
            InputStream inputStream = ZohoOneSearchSDK.getApplicationContext().getAssets().open("help-page-style.css");
            // Reads the asset in one call into a buffer sized by available().
            byte[] buffer = new byte[inputStream.available()];
            inputStream.read(buffer);
            inputStream.close();
            // NO_WRAP keeps the encoded text on one line so it fits inside the single-quoted
            // literal.
            String encoded = Base64.encodeToString(buffer, Base64.NO_WRAP);
            webView.loadUrl("javascript:(function() {" +
                    "var parent = document.getElementsByTagName('head').item(0);" +
                    "var style = document.createElement('style');" +
                    "style.type = 'text/css';" +
                    // The browser decodes the base64 CSS into the style element
                    "style.innerHTML = window.atob('" + encoded + "');" +
                    "parent.appendChild(style)" +
                    "})()");
        } catch (Exception e) {
            ExceptionLogger.logNonFatalException(e);
            ZOSLogger.e(LOG_TAG, "Failed to inject CSS while loading Connect callout", e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When not attached, no view is built and the view field is returned as it stands.
        if (getContext() != null && isAdded()) {
            super.onCreateView(inflater, container, savedInstanceState);
            view = inflater.inflate(R.layout.searchsdk_web_view, container, false);
            setHasOptionsMenu(true);
            toolbar = (ZOSToolbar) view.findViewById(R.id.toolbar);
            progressBar = (LinearLayout) view.findViewById(R.id.progress_bar_layout);
            // The loader is visible from the start and hidden by the chrome client once progress
            // reaches 100.
            progressBar.setVisibility(View.VISIBLE);
            loadingImage = (ImageView) view.findViewById(R.id.loading_image);
            content = (ScrollableWebView) view.findViewById(R.id.web_view);
            imageLayout = (RelativeLayout) view.findViewById(R.id.image_layout);
            photoView = (PhotoView) view.findViewById(R.id.photoview);
            errorMessage = (ZOSTextView) view.findViewById(R.id.error_message);
            fragment_container = (FrameLayout) view.findViewById(R.id.container);

            messageLayout = view.findViewById(R.id.message_layout);
            retry = view.findViewById(R.id.retry);
            filterChange = view.findViewById(R.id.filter_change);
            messageImage = view.findViewById(R.id.image);
            messageText = view.findViewById(R.id.message);
            messageInfo = view.findViewById(R.id.message_info);


            Animation rotation = AnimationUtils.loadAnimation(getContext(), R.anim.searchsdk_rotation);
            loadingImage.startAnimation(rotation);

            content.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    // Intermediate progress values are ignored; only completion swaps the loader
                    // for the page.
                    if (newProgress == 100) {
                        progressBar.setVisibility(View.GONE);
                        content.setVisibility(View.VISIBLE);
                    }
                }
            });

            content.setWebViewClient(new WebViewClient() {
                public void onPageFinished(WebView view, String url) {
                    // Runs after every finished page, including in-view navigations, so the style
                    // is re-applied on each page.
                    injectCSS(view);
                    super.onPageFinished(view, url);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    if(String.valueOf(request.getUrl()).endsWith("?zgs=1")) {
                        return false;
                    } else {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(request.getUrl())));
                            startActivity(intent);
                            return true;
                        } catch (ActivityNotFoundException e) {
                            ExceptionLogger.logNonFatalException(e);
                            ZOSLogger.e(LOG_TAG, "shouldOverrideUrlLoading - " + e);
                        }
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }
            });
        }
        return view;
    }

    /**
     * Outside a CalloutActivity the fragment toolbar shows the title; inside one, that toolbar is
     * hidden and the action bar gets the title.
     */
    protected void setToolbarTitle(String title) {
        if (getActivity() == null || !(getActivity() instanceof CalloutActivity)) {
            toolbar.setTitle(title);
        } else {
            toolbar.setVisibility(View.GONE);
            if (getActivity() != null && isAdded() && getActivity() instanceof CalloutActivity) {
                ((CalloutActivity) getActivity()).getSupportActionBar().setTitle(title);
            }
        }
    }

    /**
     * A null text hides the page and loader but keeps whatever message errorMessage already held.
     */
    protected void showError(String errorTxt) {
        content.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        errorMessage.setVisibility(View.VISIBLE);
        if (errorTxt != null) {
            errorMessage.setText(errorTxt);
        }
    }

    protected void showNoPreviewAvailable() {
        showError(getString(R.string.searchsdk_error_no_preview_available));
    }


}
