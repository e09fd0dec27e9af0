package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in (sign-in SDK core, outside code): the session facts the SDK's helpers read, and the
 * app's callback for the SDK's error reports (this app registers none).
 */
final class SdkSessionHolder {

    /** Receives the SDK's error reports. */
    interface SdkCallback {
        void log(ErrorReport report);
    }

    static final SdkSessionHolder instance = new SdkSessionHolder();

    private static SdkCallback sdkCallback;

    private Context context;

    /** The holder, bound to the application (the headers read its signed-in accounts). */
    static SdkSessionHolder getInstance(Context context) {
        instance.context = context.getApplicationContext();
        return instance;
    }

    /**
     * Headers of a request on the user's behalf: its access token; "header_error" names the
     * error when the user is not signed in.
     */
    HashMap<String, String> requestHeaders(UserData user) {
        HashMap<String, String> headers = new HashMap<>();
        if (user == null || DBHelper.getInstance(context).getUser(user.getZuid()) == null) {
            headers.put("header_error", IAMErrorCodes.no_user.name());
            return headers;
        }
        IAMToken token = IAMOAuth2SDK.getInstance(context).tokenOf(user.getZuid());
        headers.put("Authorization", "Zoho-oauthtoken " + ((AuthToken) token).getToken());
        return headers;
    }

    private SdkSessionHolder() {
    }

    static SdkCallback getSdkCallback() {
        return sdkCallback;
    }

    static void setSdkCallback(SdkCallback callback) {
        sdkCallback = callback;
    }

    /** The caller waiting on the open sign-in page, if any. */
    static app.auth.AuthCallback getAuthHandler() {
        return AccountManager2.Companion.getAuthCallback();
    }

    void setWebViewLoading(boolean loading) {
        IAMOAuth2SDK.getInstance(context).setWebViewLoading(loading);
    }

    ChromeTabActivity getChromeTabActivity() {
        return IAMOAuth2SDK.getInstance(context).getChromeTabActivity();
    }

    /** The sign-up page, opened again after the user chose another data centre. */
    void retryAfterDcSwitch(android.app.Activity activity, app.auth.AuthCallback callback) {
        IAMOAuth2SDK.getInstance(context).startSignUp(activity, callback);
    }

    /** Tokens of a sign-in still waiting for the user's confirmation: the local sign-in has none. */
    boolean hasUnconfirmedToken() {
        return false;
    }
}
