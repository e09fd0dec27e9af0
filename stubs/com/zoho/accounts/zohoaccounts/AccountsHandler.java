package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stand-in (sign-in SDK internals, outside code): what the account chooser asks of the SDK's
 * account handling, done by the local sign-in stand-in {@link IAMOAuth2SDK}.
 */
public final class AccountsHandler {

    private final IAMOAuth2SDK sdk;
    private final Context context;

    private AccountsHandler(Context context) {
        this.context = context.getApplicationContext();
        sdk = IAMOAuth2SDK.getInstance(context);
    }

    public static AccountsHandler getInstance(Context context) {
        return new AccountsHandler(context);
    }

    /** The chosen account becomes the current one and its access token goes to the callback. */
    void internalGetToken(UserData user, boolean forceRefresh, boolean forWms, IAMTokenCallback callback) {
        if (DBHelper.getInstance(context).getUser(user.getZuid()) == null) {
            callback.onTokenFetchFailed(IAMErrorCodes.no_user);
            return;
        }
        sdk.setCurrentUser(user);
        callback.onTokenFetchComplete(sdk.tokenOf(user.getZuid()));
    }

    /** "Add account": the sign-in page (the stand-in's local sign-in) signs a further account in. */
    void addNewAccount(IAMTokenCallback callback, HashMap<String, String> loginParams) {
        sdk.addAccount(callback);
    }

    /** Reports what became of a promotion (shown, clicked, dismissed) to the promotions server. */
    public void sendFeedbackForNotification(Context context, String feedback, String promotionId, UserData user) {
        InAppNotificationManager.Companion.getInstance(context).submitFeedback(context, feedback, promotionId, user);
    }

    /**
     * Accounts signed in through the maker's authenticator app: it is not on this machine, so
     * there are none.
     */
    List<UserData> getSSOUserFrom(String packageName) {
        return new ArrayList<>();
    }
}
