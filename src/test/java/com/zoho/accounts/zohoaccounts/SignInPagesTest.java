/*
 * Checks the two sign-in pages that take a page URL through an intent extra. WebViewActivity loads
 * the URL with extra query parameters and signs the user in when its WebView is sent to the
 * redirect address. ChromeTabActivity, when no browser offers custom tabs, passes the URL on to
 * WebViewActivity and finishes. The page helper builds the intents every test opens with, and
 * Outcome keeps the last code any AuthCallback method received, so one field shows what the caller
 * heard.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import app.auth.AuthCallback;

@RunWith(RobolectricTestRunner.class)
public class SignInPagesTest {

    /**
     * Its client_id, one, is the same id the tests give m() as its first argument.
     */
    private static final String PAGE = "https://accounts.vendor.example/oauth/v2/auth?client_id=one";

    /** What the caller waiting on a sign-in page hears. */
    private static final class Outcome extends AuthCallback {
        /**
         * The last code heard; it is null until a callback fires, and each later call overwrites
         * it.
         */
        IAMErrorCodes heard;

        @Override
        public void onError(IAMErrorCodes errorCode) {
            heard = errorCode;
        }

        @Override
        public void onFailure(IAMErrorCodes errorCode) {
            heard = errorCode;
        }

        @Override
        public void onCancel() {
            // A cancel carries no code, so it is stored as user_cancelled to keep one field for
            // every outcome.
            heard = IAMErrorCodes.user_cancelled;
        }

        @Override
        public void onSuccess(IAMErrorCodes errorCode) {
            heard = errorCode;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * url_for starts at 0; the sign-up test puts 1 over it, and that page then carries hide_flag.
     */
    private Intent page(Class<?> activity) {
        return new Intent(context, activity).putExtra("com.zoho.accounts.url", PAGE).putExtra("com.zoho.accounts.url_for", 0);
    }

    @Test
    public void theWebViewPageLoadsTheSignInPageAndItsRedirectSignsTheUserIn() {
        // m() gets the same client id as PAGE and the redirect address that the WebView is sent to
        // further down.
        IAMOAuth2SDK.h(context).m("one", "One", "https://accounts.vendor.example", "oneadmin://signin", "profile", true);
        // Sets who the redirect signs in, ZUID 7 with email page@localhost, which is checked at
        // the end.
        IAMOAuth2SDK.setLocalUser(context, "7", "page@localhost", "Page User");
        Outcome outcome = new Outcome();
        // Outcome is set as the callback before the activity starts, because the redirect reports
        // its result into it.
        AccountManager2.Companion.setAuthCallback(outcome);

        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class)).setup();
        WebView webView = controller.get().findViewById(R.id.wvWebView);
        // The loaded URL is parsed so its query parameters can be checked one by one: client_id
        // comes through from PAGE, and hidegooglesignin is added as true.
        Uri loaded = Uri.parse(shadowOf(webView).getLastLoadedUrl());
        assertEquals("one", loaded.getQueryParameter("client_id"));
        assertEquals("true", loaded.getQueryParameter("hidegooglesignin"));

        // The redirect, with code=1 in its query, is handed straight to the WebViewClient as the
        // page would hand it.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "oneadmin://signin?code=1");

        // One redirect is enough for the page to close, report OK and make page@localhost the
        // current user.
        assertTrue(controller.get().isFinishing());
        assertEquals(IAMErrorCodes.OK, outcome.heard);
        assertEquals("page@localhost", IAMOAuth2SDK.h(context).getCurrentUser().getEmail());
    }

    @Test
    public void theSignUpPageHidesTheFlagAsTheSignInPageDoes() {
        IAMOAuth2SDK.h(context).m("one", "One", "https://accounts.vendor.example", "oneadmin://signin", "profile", true);
        // The same page opened with url_for set to 1 must add hide_flag=true to the loaded URL.
        ActivityController<WebViewActivity> controller = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class).putExtra("com.zoho.accounts.url_for", 1)).setup();
        Uri loaded = Uri.parse(shadowOf((WebView) controller.get().findViewById(R.id.wvWebView)).getLastLoadedUrl());
        assertEquals("true", loaded.getQueryParameter("hide_flag"));
    }

    @Test
    public void theCustomTabPageOpensTheSignInPageInTheWebViewWhenNoBrowserOffersTabs() {
        ActivityController<ChromeTabActivity> controller = Robolectric.buildActivity(ChromeTabActivity.class, page(ChromeTabActivity.class)).setup();
        // Running 600 ms of main-looper time lets the activity's delayed work run; Robolectric has
        // no browser offering custom tabs, so the activity starts WebViewActivity instead.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));

        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), opened.getComponent().getClassName());
        Uri url = Uri.parse(opened.getStringExtra("com.zoho.accounts.url"));
        assertEquals("one", url.getQueryParameter("client_id"));
        // A state parameter is added to the URL on the way, although PAGE had none.
        assertNotNull(url.getQueryParameter("state"));
        // After passing the URL on, the activity finishes itself.
        assertTrue(controller.get().isFinishing());
    }
}
