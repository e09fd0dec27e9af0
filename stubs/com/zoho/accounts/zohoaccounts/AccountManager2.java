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
