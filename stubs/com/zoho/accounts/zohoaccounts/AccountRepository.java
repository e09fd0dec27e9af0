package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in (sign-in SDK internals, outside code): adding and signing out accounts for the manage
 * screen, done by the local sign-in stand-in {@link IAMOAuth2SDK}.
 */
final class AccountRepository {

    private final IAMOAuth2SDK sdk;
    private final Context context;

    private AccountRepository(Context context) {
        this.context = context.getApplicationContext();
        sdk = IAMOAuth2SDK.getInstance(context);
    }

    static AccountRepository getInstance(Context context) {
        return new AccountRepository(context);
    }

    /** The sign-in page (the stand-in's local sign-in) adds an account; the new one is current. */
    void addAccount(Activity activity, final TokenRequestTask task) {
        sdk.addAccount(new IAMTokenCallback() {
            @Override
            public void onTokenFetchComplete(IAMToken token) {
                task.onTokenReceived((AuthToken) token);
                task.onFinish();
            }

            @Override
            public void onTokenFetchFailed(IAMErrorCodes errorCode) {
                task.onError(errorCode);
                task.onFinish();
            }

            @Override
            public void onTokenFetchInitiated() {
            }
        });
    }

    /** Signs the account out and removes it; one that is not signed in fails. */
    void logout(boolean revokeOnly, UserData user, IAMOAuth2SDK.OnLogoutListener listener) {
        if (DBHelper.getInstance(context).getUser(user.getZuid()) == null) {
            listener.onLogoutFailed();
            return;
        }
        sdk.removeAccount(user.getZuid());
        listener.onLogoutSuccess();
    }
}
