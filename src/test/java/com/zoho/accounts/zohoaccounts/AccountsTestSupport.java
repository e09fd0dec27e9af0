package com.zoho.accounts.zohoaccounts;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

    /** The list's row whose name starts with the given text, after laying the list out. */
    static View row(ViewGroup list, String name) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.account_name)).getText().toString().startsWith(name)) {
                return row;
            }
        }
        throw new AssertionError("no row for " + name);
    }
}
