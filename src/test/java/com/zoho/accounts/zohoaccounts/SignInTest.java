/*
 * Checks the token flow through u(), i() and t(). Signing in makes u() answer "initiated" and then
 * an AuthToken with status OK and an Authorization header built from d(). A later i() hands out a
 * token with the same d(). Signing out through t() reports success and leaves r() false, g() null
 * and i() answering no_user. Answers records each callback's argument, or the "initiated" marker
 * for f(), in call order.
 */
package com.zoho.accounts.zohoaccounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /** Collects what a token request answers, as the program's callbacks do. */
    private static final class Answers extends y_2 {
        /**
         * Kept in call order so that index 0 and index 1 can be checked separately.
         */
        final List<Object> seen = new ArrayList<>();

        @Override
        protected void d(x_2 token) {
            seen.add(token);
        }

        @Override
        protected void e(IAMErrorCodes errorCode) {
            seen.add(errorCode);
        }

        @Override
        protected void f() {
            seen.add("initiated");
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void signingInHandsOutTheTokenThatLaterRequestsGetAndItsAuthHeader() {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.h(context);
        IAMOAuth2SDK.setLocalUser(context, "42", "admin@localhost", "Local Admin");

        Answers signIn = new Answers();
        // u() has answered by the time it returns, since the assertions below read seen right away
        // without idling any looper.
        sdk.u(context, new HashMap<>(), new HashMap<>(), signIn);

        assertEquals("initiated", signIn.seen.get(0));
        // The cast fails with a ClassCastException if an error code arrives where the token should
        // be.
        AuthToken token = (AuthToken) signIn.seen.get(1);
        assertEquals(IAMErrorCodes.OK, token.c());
        // The header value is a fixed scheme prefix, a space and d(), so a change to either one
        // breaks the match.
        assertEquals("Zoho-oauthtoken " + token.d(), token.getAuthHeaders().get("Authorization"));
        assertEquals("admin@localhost", sdk.g().getEmail());

        Answers later = new Answers();
        sdk.i(later);
        // The later request gets the same d() that sign-in handed out, without a new sign-in.
        assertEquals(token.d(), ((x_2) later.seen.get(0)).d());
    }

    @Test
    public void signingOutClearsTheSession() {
        IAMOAuth2SDK sdk = IAMOAuth2SDK.h(context);
        // Signing in first gives t() a session to end; the answers of this sign-in are not
        // checked.
        sdk.u(context, new HashMap<>(), new HashMap<>(), new Answers());
        // A one-element array lets the anonymous listener set a flag, because locals captured by
        // an inner class must be effectively final.
        final boolean[] loggedOut = {false};

        sdk.t(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                loggedOut[0] = true;
            }

            @Override
            public void onLogoutFailed() {
            }
        });

        // t() reports success before it returns, so the flag is already set here.
        assertTrue(loggedOut[0]);
        assertFalse(sdk.r());
        assertNull(sdk.g());
        Answers after = new Answers();
        sdk.i(after);
        // With no session left, i() answers no_user first.
        assertEquals(IAMErrorCodes.no_user, after.seen.get(0));
    }
}
