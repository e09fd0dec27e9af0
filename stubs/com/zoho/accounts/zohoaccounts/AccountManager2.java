package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import app.auth.AuthCallback;

/**
 * Stand-in (sign-in SDK internals, outside code): what the bottom-sheet account chooser asks of
 * the SDK's account manager, done by the local sign-in stand-in {@link IAMOAuth2SDK}.
 */
final class AccountManager2 {

    /** The sign-in page's waiting caller, shared by the SDK's pages (AccountManager2.Companion). */
    static final Companion Companion = new Companion();

    static final class Companion {
        private AuthCallback authCallback;
        private CallbackState callbackState;

        AuthCallback getAuthCallback() {
            return authCallback;
        }

        void setAuthCallback(AuthCallback callback) {
            authCallback = callback;
        }

        void clearAuthCallback() {
            authCallback = null;
        }

        CallbackState getCallbackState() {
            return callbackState;
        }

        AccountManager2 getInstance(Context context) {
            return AccountManager2.getInstance(context);
        }
    }

    private final Context context;
    private final IAMOAuth2SDK sdk;

    private AccountManager2(Context context) {
        this.context = context.getApplicationContext();
        sdk = IAMOAuth2SDK.getInstance(context);
    }

    static AccountManager2 getInstance(Context context) {
        return new AccountManager2(context);
    }

    /** Switches to the chosen signed-in account; one that is not signed in fails with no_user. */
    void signInWithZuid(Activity activity, String zuid, AuthCallback callback) {
        UserData user = DBHelper.getInstance(context).getUser(zuid);
        if (user == null) {
            if (callback != null) {
                callback.onError(IAMErrorCodes.no_user);
            }
            return;
        }
        sdk.setCurrentUser(user);
    }

    boolean isMultiAccount() {
        return SdkConfig.getInstance().isMultiAccountFlag();
    }

    void removeAccount(UserData user, IAMOAuth2SDK.OnLogoutListener listener) {
        AccountRepository.getInstance(context).logout(false, user, listener);
    }

    /** The SDK's manage-accounts screen. */
    Intent getLoginIntent(Activity activity) {
        return new Intent(activity, ManageActivity.class);
    }

    /** Opens the sign-in page of the current data centre in a Custom Tab (again, after a data-centre switch). */
    void startLogin(Activity activity, Boolean forceReload) {
        Intent intent = new Intent(activity, ChromeTabActivity.class);
        intent.putExtra("com.zoho.accounts.url", SdkConfig.getInstance().getCurrentAccount().getDataCenter().getAccountsUrl() + "/oauth/v2/auth");
        intent.putExtra("com.zoho.accounts.url_for", 0);
        activity.startActivity(intent);
    }

    /** The sign-in page (the stand-in's local sign-in) adds an account. */
    void startLogin(Activity activity) {
        sdk.addAccount(new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken token) {
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes errorCode) {
            }

            @Override
            public void onTokenFetchInitiated() {
            }
        });
    }
}
