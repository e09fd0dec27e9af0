package com.zoho.accounts.zohoaccounts;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;
import java.util.HashMap;

/** Signs accounts in through the stand-in and finds an account's row in a list. */
final class AccountsTestSupport {

    private AccountsTestSupport() {
    }

    /** Signs in the named account from the sign-in page; it becomes the current one. */
    static void signIn(Context context, String zuid, String name) {
        IAMOAuth2SDK.setLocalUser(context, zuid, name.toLowerCase() + "@localhost", name);
        IAMOAuth2SDK.h(context).u(context, new HashMap<>(), new HashMap<>(), new y_2() {
            @Override
            protected void d(x_2 token) {
            }

            @Override
            protected void e(IAMErrorCodes errorCode) {
            }

            @Override
            protected void f() {
            }
        });
    }

    /** The list's row whose name starts with the given text, once the screen lays the list out and shows the row. */
    static View row(ViewGroup list, String name) {
        for (int frame = 0; frame < 100; frame++) {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.isShown() && row.getGlobalVisibleRect(new Rect())
                        && ((TextView) row.findViewById(R.id.account_name)).getText().toString().startsWith(name)) {
                    return row;
                }
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        throw new AssertionError("no row for " + name);
    }
}
