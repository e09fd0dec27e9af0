/*
 * Shows the terms page in a WebView, with a loading view until it arrives. The base URL is taken
 * from shared preferences, or derived and stored on first use, and "terms.html" is added to it.
 * The WebView starts hidden. MyWebClient shows the loader and starts the flipper when the page
 * starts, then reverses both and fades the page in when it finishes.
 */
package com.zoho.zohoone.termsofconditions;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.welvevel.admin.utils.SharedPreferenceHelper;
import com.zoho.zohoone.R;

/**
 * <p>
 * {@code TermsOfConditionsFragment} it is used to show the terms and conditions of the application.
 * </p>
 */
public class TermsOfConditionsFragment extends Fragment {

    /**
     * Visible while a page loads and hidden once it finishes; the flipper animates during that
     * time.
     */
    RelativeLayout loader;
    ViewFlipper viewFlipper;


    public static TermsOfConditionsFragment newInstance() {
        return new TermsOfConditionsFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.activity_terms_of_conditions, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loader = getView().findViewById(R.id.loading);
        viewFlipper = getView().findViewById(R.id.flipper_id);
        WebView webView = getView().findViewById(R.id.terms_of_conditions);
        webView.setWebViewClient(new MyWebClient());
        webView.getSettings().setJavaScriptEnabled(true);
        // When the stored value is null or empty, the base is derived through the IAM SDK and
        // saved, so later visits reuse it.
        String zohoURL = SharedPreferenceHelper.getString(getContext(), "zoho_url");
        if (zohoURL == null || zohoURL.isEmpty()) {
            zohoURL = IAMOAuth2SDK.getInstance(getContext()).transformURL("https://www.vendor.example/");
            SharedPreferenceHelper.setPref(getContext(), "zoho_url", zohoURL);
        }
        // The base is joined directly to "terms.html", so it must end with a slash, as the default
        // passed to transformURL does.
        webView.loadUrl(zohoURL + "terms.html");
        // The page stays hidden until onPageFinished makes it visible and fades it in.
        webView.setVisibility(View.GONE);

    }

    /**
     * Inner class, so it reaches the fragment's loader and flipper fields; both are set in
     * onViewCreated before loadUrl starts a page.
     */
    public class MyWebClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            loader.setVisibility(View.VISIBLE);
            viewFlipper.startFlipping();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            viewFlipper.stopFlipping();
            view.setVisibility(View.VISIBLE);
            loader.setVisibility(View.GONE);
            animate(view);
            super.onPageFinished(view, url);
        }
    }

    /**
     * Skips the fade when the fragment has no context, for example when it is detached by the time
     * the page finishes.
     */
    private void animate(WebView webView) {
        if (getContext() != null) {
            Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
            webView.startAnimation(anim);
        }
    }
}
