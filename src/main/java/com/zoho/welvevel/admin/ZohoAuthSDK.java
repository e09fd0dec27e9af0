/*
 * Wraps the accounts SDK behind one lazily created object. Each method obtains the SDK through
 * IAMOAuth2SDK.h with the given context and forwards the call. Token fetching and scope
 * enhancement use anonymous SDK callbacks that translate the SDK's callback methods into
 * ZohoAuthCallBack and ScopeEnhanceListener calls. Scope enhancement first runs the SDK's q check
 * on the current user. Only if that check passes does it build SilentVerificationConfigs from the
 * cloud project id and FCM token, and otherwise it fails at once with scope_already_enhanced.
 */
package com.zoho.welvevel.admin;

import android.app.Activity;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoaccounts.s_2;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.accounts.zohoaccounts.y_2;

import app.fcm.SilentVerificationConfigs;

public class ZohoAuthSDK {
    private static ZohoAuthSDK instance;

    /**
     * Receives the outcome of enhanceScope or enhanceScopeWithFlag. Exactly one method is called
     * for each attempt that reaches the SDK or the fallback.
     */
    public interface ScopeEnhanceListener {
        void onScopeEnhanceFailed(IAMErrorCodes errorCodes);

        void onScopeEnhanced();
    }

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static ZohoAuthSDK getInstance() {
        if (instance == null) {
            instance = new ZohoAuthSDK();
        }
        return instance;
    }

    public UserData getCurrentUser(Context context) {
        return IAMOAuth2SDK.h(context).g();
    }

    public boolean isUserSignedIn(Context context) {
        return IAMOAuth2SDK.h(context).r();
    }

    /**
     * Casts the activity to AppCompatActivity and passes it along with the fixed string "eu", the
     * current user and three nulls. Any exception, including a failed cast for an activity of a
     * different type, is swallowed, so the caller gets no signal that sign-in did not start.
     */
    public void signIn(Activity activity) {
        try {
            IAMOAuth2SDK.h(activity).o((AppCompatActivity) activity, "eu", getCurrentUser(activity), null, null, null);
        } catch (Exception ignored) {
        }
    }

    /**
     * Maps the y_2 callbacks onto the caller's callback: e becomes onFailure, f becomes
     * onTokenFetchInitiated, and d becomes onSuccess with the token object.
     */
    public void fetchAuthToken(Context context, ZohoAuthCallBack zohoAuthCallBack) {
        IAMOAuth2SDK.h(context).i(new y_2() {
            @Override
            public void e(IAMErrorCodes errorCodes) {
                zohoAuthCallBack.onFailure(errorCodes);
            }

            @Override
            public void f() {
                zohoAuthCallBack.onTokenFetchInitiated();
            }

            @Override
            public void d(x_2 authToken) {
                zohoAuthCallBack.onSuccess(authToken);
            }
        });
    }

    /**
     * When q returns false, the listener is told scope_already_enhanced synchronously, before this
     * method returns. On the other path, the result arrives through the s_2 callback.
     */
    public void enhanceScope(Context context, Long cloudProjectId, String fcmToken, final ScopeEnhanceListener scopeEnhanceListener) {
        if (IAMOAuth2SDK.h(context).q(getInstance().getCurrentUser(context))) {
            IAMOAuth2SDK sdk = IAMOAuth2SDK.h(context);
            SilentVerificationConfigs silentVerificationConfigs = new SilentVerificationConfigs(cloudProjectId, fcmToken);
            // Looks up the current user again rather than reusing the value checked by q, so a
            // sign-out in between would send a different user to e.
            UserData currentUser = getInstance().getCurrentUser(context);
            // Always passes true as the flag. The s_2 callback calls onScopeEnhanced from a, and
            // from b it reports the error that authToken.c() returns.
            sdk.e(silentVerificationConfigs, currentUser, true, new s_2() {
                @Override
                public void a(x_2 authToken) {
                    scopeEnhanceListener.onScopeEnhanced();
                }

                @Override
                protected void b(x_2 authToken) {
                    scopeEnhanceListener.onScopeEnhanceFailed(authToken.c());
                }
            });
            return;
        }
        scopeEnhanceListener.onScopeEnhanceFailed(IAMErrorCodes.scope_already_enhanced);
    }

    /**
     * Behaves like enhanceScope, except that the caller's bool replaces the fixed true. Unlike
     * enhanceScope, the listener may never be called at all.
     */
    public void enhanceScopeWithFlag(Context context, Long cloudProjectId, String fcmToken, final ScopeEnhanceListener scopeEnhanceListener, Boolean bool) {
        // Does nothing when no user is signed in.
        if (getInstance().getCurrentUser(context) != null) {
            if (IAMOAuth2SDK.h(context).q(getInstance().getCurrentUser(context))) {
                IAMOAuth2SDK sdk = IAMOAuth2SDK.h(context);
                SilentVerificationConfigs silentVerificationConfigs = new SilentVerificationConfigs(cloudProjectId, fcmToken);
                UserData currentUser = getInstance().getCurrentUser(context);
                sdk.e(silentVerificationConfigs, currentUser, bool, new s_2() {
                    @Override
                    public void a(x_2 authToken) {
                        scopeEnhanceListener.onScopeEnhanced();
                    }

                    @Override
                    protected void b(x_2 authToken) {
                        scopeEnhanceListener.onScopeEnhanceFailed(authToken.c());
                    }
                });
                return;
            }
            // This fallback is only reached for a signed-in user, so a signed-out caller gets
            // neither success nor failure.
            scopeEnhanceListener.onScopeEnhanceFailed(IAMErrorCodes.scope_already_enhanced);
        }
    }
}
