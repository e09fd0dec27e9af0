/*
 * Hosts a sign-in or sign-up page in a browser custom tab and turns the way that tab ends into one
 * result for the waiting auth callback. onCreate builds the URL, adding a generated state
 * parameter when asked, and hands it to ChromeTabUtil, which binds the custom tabs service and
 * launches the tab once the service connects. When the user comes back to this activity, onResume
 * reads newIntentReceived, errorCode and reportResult to decide between a cancel, a DC change and
 * feedback, and closes the activity. onDestroy then either reports the error to the callbacks or
 * restarts login or sign-up for a DC change. restartWithError, restartWithoutReport, setErrorCode
 * and disableReport let other classes set that outcome first.
 */
package com.zoho.accounts.zohoaccounts;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsCallback;
import androidx.browser.customtabs.CustomTabsClient;

import java.util.HashMap;

import app.auth.AuthCallback;

public class ChromeTabActivity extends AppCompatActivity {
    /**
     * Created in onCreate only when the built URL is non-empty, and set back to null once
     * onDestroy unbinds it.
     */
    private ChromeTabUtil tabUtil = null;
    /**
     * Becomes true only after the service connects and the tab is launched, so onResume ignores
     * every resume before that, including the first one right after onCreate.
     */
    private boolean serviceBound = false;
    /**
     * Set when the tab reports TAB_HIDDEN; onDestroy uses it to tell a normal close from a tab
     * that went away without that event.
     */
    boolean tabHidden = false;
    /**
     * When false, onDestroy still unbinds but delivers no result to any callback.
     */
    private boolean reportResult = true;
    private int urlFor;
    /**
     * Outcome that onDestroy reports; it starts as user_cancelled and can be replaced by the
     * error_code extra, onResume, setErrorCode or restartWithError.
     */
    private IAMErrorCodes errorCode = IAMErrorCodes.user_cancelled;
    private boolean returnedFromDcChange = false;
    /**
     * Set by onNewIntent and read by onResume to tell a relaunch of this activity from a plain
     * return after the tab closed.
     */
    private boolean newIntentReceived = false;
    private FloatingFeedbackButton floatingButton;

    /**
     * With the logging flag set, the task is also removed from the recents list; otherwise the
     * activity just finishes.
     */
    private void finishTab() {
        if (SdkConfig.getInstance().isLoggingEnabledFlag()) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * The transition is overridden right after finishing, so the configured finish animations
     * replace the default ones.
     */
    private void closeTab() {
        if (SdkConfig.getInstance().hasStartAnimations()) {
            finishTab();
            overridePendingTransition(SdkConfig.getInstance().getFinishEnterAnimationFromMap(), SdkConfig.getInstance().getFinishExitAnimationFromMap());
        } else {
            finishTab();
        }
    }

    /**
     * Returns -2 when no colour extra was passed; ChromeTabUtil treats -2 as a request to use the
     * theme's colorPrimary.
     */
    private int readColor() {
        int color = getIntent().getIntExtra("com.zoho.accounts.color", -2);
        if (color == -2) {
            color = getIntent().getIntExtra("com.zoho.accounts.color", -2);
        }
        return color;
    }

    /**
     * The callback is taken and cleared before onError runs, so no later path can notify the same
     * callback a second time.
     */
    private void reportError(final int urlFor, final IAMErrorCodes err) {
        AccountManager2.Companion companion = AccountManager2.Companion;
        AuthCallback callback = companion.getAuthCallback();
        companion.clearAuthCallback();
        if (callback != null) {
            callback.onError(err);
        }
    }

    private void hideFloatingButton() {
        if (floatingButton != null) {
            floatingButton.hide();
        }
    }

    /**
     * Adds the feedback bubble only when the custom UI flag is set, placing it at the top end
     * below the title and action bars.
     */
    private void showFloatingButton() {
        if (SdkConfig.getInstance().isCustomUiFlag()) {
            //feedback floating button design details
            int margin = (int) SsoUtils.dpToPx(this, 8f);
            int  width = (int) SsoUtils.dpToPx(this, 39f);
            int  height = (int) SsoUtils.dpToPx(this, 44f);

            //checking the status bar height
            Rect rectangle = new Rect();
            Window window = getWindow();
            window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
            int statusBarHeight = rectangle.top;
            int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
            // The gap between the top of the visible frame and the top of the content view; abs
            // keeps it non-negative.
            int titleBarHeight = Math.abs(statusBarHeight - contentViewTop);

            //checking the actionbar height
            int actionBarHeight = 0;
            TypedValue tv = new TypedValue();
            if (getTheme().resolveAttribute(androidx.appcompat.R.attr.actionBarSize, tv, true)) {
                // complexToFloat returns the number in the dimension's declared unit, not in
                // pixels, so the sum is converted by dpToPx below; with 56 here and a
                // titleBarHeight of 24, dpToPx(80) plus the 8dp margin gives the top margin.
                actionBarHeight = (int) TypedValue.complexToFloat(tv.data);
            }

            //add all height together to get the correct height for the floating bubble.
            int topMargin = margin + (int) SsoUtils.dpToPx(this, actionBarHeight + titleBarHeight);

            //feedback button implementation
            if (SdkConfig.getInstance().isCustomUiFlag()) {
                // A tap restarts this activity with user_feedback, so onResume closes it and
                // onDestroy reports that code.
                floatingButton = new FloatingFeedbackButton(R.layout.floating_fb_tag, width, height).attach(this, 0, topMargin, Gravity.TOP | Gravity.END).setOnClick(v -> ChromeTabActivity.this.restartWithError(IAMErrorCodes.user_feedback));
            }
        }
    }

    /**
     * Called on TAB_SHOWN so the bubble becomes visible again while the tab is in front.
     */
    private void peekFloatingButton() {
        if (floatingButton != null) {
            floatingButton.peek();
        }
    }

    /**
     * Brings this activity back to the front without reporting the result when it is destroyed.
     */
    void restartWithoutReport() {
        // Cleared before relaunching, so onResume's new-intent branch only closes the activity and
        // onDestroy reports nothing.
        reportResult = false;

        Intent intent = new Intent(getApplicationContext(), ChromeTabActivity.class);
        // When the relaunch arrives through onNewIntent, newIntentReceived is set and onResume
        // takes its new-intent branch.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    /**
     * Brings this activity back to the front and reports the given error code when it is destroyed.
     */
    void restartWithError(IAMErrorCodes iamErrorCodes) {
        // With user_feedback set, onResume's new-intent branch closes the activity without turning
        // the return into a DC change.
        errorCode = iamErrorCodes;
        reportResult = true;

        Intent intent = new Intent(getApplicationContext(), ChromeTabActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chrome_tab);

        showFloatingButton();

        // Initialize state and urls
        final Intent intent = getIntent();
        // -1 when absent; 0 and 1 are the values for which DC switching, and the login or sign-up
        // restart in onDcSwitch, are offered.
        urlFor = intent.getIntExtra("com.zoho.accounts.url_for", -1);
        // Marked in progress here and cleared in onDestroy's default reporting branch.
        IAMOAuth2SDK.getInstance(this).setTabInProgress(true);
        // The state parameter is added unless the caller passes false explicitly.
        boolean stateParamIncluded = intent.getBooleanExtra("com.zoho.accounts.url.state.parameter", true);
        HashMap<String, String> paramsMap = new HashMap<String, String>();
        if (stateParamIncluded) {
            // buildUrl appends this state only when the URL has none of its own.
            String stateString = IAMOAuth2SDK.getInstance(this).createState(this, urlFor);
            paramsMap.put("state", stateString);
        }
        // A caller-supplied error code replaces the default user_cancelled that onDestroy would
        // report.
        if (getIntent().hasExtra("error_code")) {
            errorCode = SsoUtils.findErrorCode(getIntent().getStringExtra("error_code"));
        }
        String newUrl = new ChromeTabUtil().buildUrl(intent, paramsMap);
        // A missing URL closes at once; tabUtil stays null, so onDestroy skips unbinding and, with
        // reportResult still true, reports errorCode.
        if ((newUrl == null) || (newUrl.isEmpty())) {
            closeTab();
            return;
        }
        // The constructor binds the service right away; the tab itself is launched only from
        // onServiceConnected below.
        tabUtil = new ChromeTabUtil(this, newUrl, urlFor, readColor(), new ChromeTabUtil.ServiceCallback() {
            @Override
            public void onServiceConnected(CustomTabsClient customTabsClient) {
                // Registers this activity so CustomTabReceiver can find it for feedback, before
                // the tab is launched.
                IAMOAuth2SDK.getInstance(ChromeTabActivity.this).setChromeTabActivity(ChromeTabActivity.this);
                tabUtil.launch();
                // Set after launch, so the next onResume (the user returning from the tab) is the
                // one that decides the outcome.
                serviceBound = true;
            }

            @Override
            public void onServiceDisconnected2() {
            }
        }, new CustomTabsCallback() {
            @Override
            public void onNavigationEvent(int navigationEvent, Bundle extras) {
                super.onNavigationEvent(navigationEvent, extras);
                switch (navigationEvent) {
                    case CustomTabsCallback.TAB_SHOWN:
                        peekFloatingButton();
                        break;

                    case CustomTabsCallback.TAB_HIDDEN:
                        tabHidden = true;
                        ChromeTabActivity.this.hideFloatingButton();
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        try {
            // Reached when the tab ended without a TAB_HIDDEN event and tabUtil's context was
            // cleared, which happens on service disconnect or the WebView fallback; the browser is
            // recorded so queryBrowsers skips it next time.
            if (!isChangingConfigurations() && !tabHidden && tabUtil != null && tabUtil.getContext() == null) {
                //tab destroyed erroneously
                PreferenceStore.putString(this, "problematic_browser", tabUtil.getBrowserPackage());
                if (tabUtil.getBrowserPackage() != null) {
                    ChromeTabUtil chromeTabUtil = new ChromeTabUtil();
                    // Restarts login or sign-up without forcing a reload, and returns before
                    // unbinding or reporting.
                    chromeTabUtil.onDcSwitch(this, false);
                }
                return;
            }
            // A normal end clears the recorded browser, so it can be picked again.
            PreferenceStore.putString(this, "problematic_browser", "");
            if (tabUtil != null) {
                tabUtil.unbindService();
                // Because tabUtil is nulled here, the DC-change branch below always builds a fresh
                // ChromeTabUtil carrying urlFor.
                tabUtil = null;
            }
            IAMOAuth2SDK.getInstance(this).setChromeTabActivity(null);

            if (reportResult) {
                switch (this.errorCode) {
                    // A DC change restarts login (0) or sign-up (1) with a forced reload instead
                    // of reporting an error; for other urlFor values nothing is reported.
                    case user_change_dc:
                        int urlFor = getIntent().getIntExtra("com.zoho.accounts.url_for", -1);
                        ChromeTabUtil chromeTabUtil = tabUtil != null ? tabUtil : new ChromeTabUtil(urlFor);

                        if ((urlFor == 0 || urlFor == 1)) {
                            chromeTabUtil.onDcSwitch(this, true);
                        }
                        break;
                    default:
                        // Both callbacks are notified: the auth callback with errorCode, and the
                        // callback state always with user_cancelled.
                        CallbackState callbackState = AccountManager2.Companion.getCallbackState();
                        reportError(this.urlFor, errorCode);
                        if (callbackState != null) {
                            callbackState.onResult(new AuthResult("", IAMErrorCodes.user_cancelled));
                        }
                        IAMOAuth2SDK.getInstance(getApplicationContext()).setTabInProgress(false);
                        break;
                }
            }
        } catch (final Exception E) {
            ErrorReporter.logErrorWithContext(E, ChromeTabActivity.this.getApplicationContext());
            IAMErrorCodes iamErrorCode = IAMErrorCodes.chrome_tab_dismissed;
            iamErrorCode.setTrace(E);
            reportError(urlFor, iamErrorCode);
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the intent makes later getIntent reads, such as url_for in onDestroy, see the
        // relaunch's extras.
        setIntent(intent);
        newIntentReceived = true;
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Without a new intent, the return means the tab was closed: cancel, unless a DC change
        // was already set. With a new intent it counts as a DC change, unless feedback was
        // requested or reporting was turned off.
        if (serviceBound) {

            if (!newIntentReceived) {

                // errorCode can already hold user_change_dc when it was set through setErrorCode
                // while the tab was open.
                if (errorCode == IAMErrorCodes.user_change_dc) {
                    newIntentReceived = false;
                    returnedFromDcChange = true;
                    errorCode = IAMErrorCodes.user_change_dc;
                    reportResult = true;
                    closeTab();
                } else {
                    errorCode = IAMErrorCodes.user_cancelled;
                    reportResult = true;
                    closeTab();
                }
            } else {
                // Feedback, or a relaunch with reporting off, closes the activity keeping the
                // current code and flag.
                if (errorCode == IAMErrorCodes.user_feedback || !reportResult) {
                    closeTab();
                } else {
                    newIntentReceived = false;
                    returnedFromDcChange = true;
                    errorCode = IAMErrorCodes.user_change_dc;
                    reportResult = true;
                    closeTab();
                }
            }
        }
    }

    /**
     * Only stores the code; it takes effect at the next onResume and at onDestroy.
     */
    void setErrorCode(IAMErrorCodes errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * Used by ChromeTabUtil's WebView fallback before it finishes this activity, so onDestroy does
     * not report a cancel while the WebView carries on.
     */
    void disableReport() {
        reportResult = false;
    }
}
