/*
 * Adapts the accounts SDKs to the search SDK's auth interface. Tokens are read synchronously from
 * IAMOAuth2SDK or fetched asynchronously through ZohoAuthSDK, and user details come from
 * ZohoAuthSDK's current user. When the token status is no_user or UNAUTHORISED_USER, or
 * getCurrentUser finds nobody signed in, MainActivity is started with the given context and the
 * caller gets no result: null, or onTokenFetchError. The class keeps no state and reads the SDK
 * singletons on each call.
 */
package com.zoho.search.auth;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.IAMToken;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.welvevel.admin.ZohoAuthCallBack;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.utils.Util;
import com.zoho.searchsdk.auth.CurrentUserData;
import com.zoho.searchsdk.auth.TokenFetchCallback;
import com.zoho.searchsdk.auth.ZOSAuthAdapter;
import com.zoho.searchsdk.util.ZOSLogger;
import com.zoho.zohoone.login.MainActivity;

import java.util.HashMap;
import java.util.Map;

public class ZOSAuthImpl implements ZOSAuthAdapter {
    /**
     * Returns null in two cases, when MainActivity is launched and when the SDK throws, so a
     * caller cannot tell a sign-in prompt from an SDK error.
     */
    public String getToken(Context context) {
        try {
            final IAMOAuth2SDK tokenInstance = IAMOAuth2SDK.getInstance(context);
            final IAMToken tokenObj = tokenInstance.getToken();
            if (tokenObj.getStatus() == IAMErrorCodes.no_user || tokenObj.getStatus() == IAMErrorCodes.UNAUTHORISED_USER) {
                final Intent intent = new Intent(context, MainActivity.class);
                context.startActivity(intent);
                return null;
            } else {
                // If reading the token string throws, the status description is logged and control
                // falls through to the final return null.
                try {
                    return tokenObj.getToken();
                } catch (Throwable e) {
                    ZOSLogger.d("IAM Error", tokenObj.getStatus().getDescription());
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            // Only Exception is caught here, so an Error raised before the inner try is not caught
            // and propagates to the caller.
            ZOSLogger.d("IAM Error", "iam error");
        }
        return null;
    }

    @Override
    public void getTokenWithCallback(Context appContext, TokenFetchCallback tokenFetchCallback) {
        // Maps the SDK result onto TokenFetchCallback. onTokenFetchInitiated is ignored, so the
        // caller hears only the final outcome.
        ZohoAuthCallBack callback = new ZohoAuthCallBack() {
            @Override
            public void onTokenFetchInitiated() {

            }

            @Override
            public void onSuccess(x_2 authToken) {
                IAMToken iamToken = (IAMToken) authToken;
                // For these statuses MainActivity is opened and the caller is told the fetch
                // failed.
                if (iamToken.getStatus() == IAMErrorCodes.no_user || iamToken.getStatus() == IAMErrorCodes.UNAUTHORISED_USER) {
                    final Intent intent = new Intent(appContext, MainActivity.class);
                    appContext.startActivity(intent);
                    tokenFetchCallback.onTokenFetchError();
                } else {
                    tokenFetchCallback.onTokenFetched(iamToken.getToken(), iamToken.getExpiresIn());
                }
            }

            @Override
            public void onFailure(IAMErrorCodes iamErrorCodes) {
                tokenFetchCallback.onTokenFetchError();
            }
        };

        // With a null TokenFetchCallback the fetch still runs but without a callback, so the
        // anonymous callback, which calls tokenFetchCallback, is never handed to the SDK.
        if (tokenFetchCallback != null) {
            ZohoAuthSDK.getInstance().fetchAuthToken(appContext, callback);
        } else {
            ZohoAuthSDK.getInstance().fetchAuthToken(appContext, null);
        }
    }

    @Override
    public boolean isUserSignedIn(Context context) {
        return IAMOAuth2SDK.getInstance(context).isUserSignedIn();
    }

    /** The signed-in user's domain: the host of their accounts server without its first label. */
    @Override
    public String getUserBaseDomain(Context context) {
        UserData user = ZohoAuthSDK.getInstance().getCurrentUser(context);
        String host = user != null && user.getAccountsBaseURL() != null ? Uri.parse(user.getAccountsBaseURL()).getHost() : null;
        if (host == null) {
            return null;
        }
        // For example, "accounts.example.com" has its first dot at 8 and another after it, so
        // "example.com" is returned. "example.com" has no second dot and "localhost" has none at
        // all, so both come back whole.
        int dot = host.indexOf('.');
        return dot > 0 && host.indexOf('.', dot + 1) > 0 ? host.substring(dot + 1) : host;
    }

    @Override
    public String getUserLocation(Context context) {
        UserData user = ZohoAuthSDK.getInstance().getCurrentUser(context);
        return user != null ? user.getLocation() : null;
    }

    /** The host adds no headers of its own. */
    @Override
    public Map<String, String> getAdditionalRequestHeaders() {
        // A new empty map is built on each call, so a caller can add entries without affecting
        // later calls.
        return new HashMap<>();
    }

    @Override
    public CurrentUserData getCurrentUser(Context context) {
        CurrentUserData currentUserData = new CurrentUserData();

        // Sign-in is checked through IAMOAuth2SDK but the user is read from ZohoAuthSDK without a
        // null check, so this relies on the two agreeing that a user exists.
        if (IAMOAuth2SDK.getInstance(context).isUserSignedIn()) {
            UserData user = ZohoAuthSDK.getInstance().getCurrentUser(context);
            currentUserData.setZuid(user.getZuid());
            currentUserData.setDisplayName(user.getDisplayName());
            currentUserData.setEmail(user.getEmail());
            return currentUserData;
        } else {
            // When nobody is signed in, the login screen is opened from the given context and null
            // is returned instead of an empty CurrentUserData.
            final Intent intent = new Intent(context, MainActivity.class);
            context.startActivity(intent);
            return null;
        }
    }

    @Override
    public String getTransformedURl(Context context, String imgUrl) {
        // With no current user the result is an empty string, not null.
        String transformedUrl = "";
        if (ZohoAuthSDK.getInstance().getCurrentUser(context) != null) {
            IAMOAuth2SDK iamOAuth2SDK = IAMOAuth2SDK.getInstance(context);
            transformedUrl = iamOAuth2SDK.transformURL(imgUrl);
        }
        return transformedUrl;
    }

    @Override
    public void checkAndLogOut(Context context) {
        // Only forces a token refresh through Util; nothing here checks state or clears local data
        // first.
        Util.forceTokenRefresh(context);
    }
}
