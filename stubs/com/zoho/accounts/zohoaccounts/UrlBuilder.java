package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.HashMap;

/** Stand-in (sign-in SDK internals, outside code): the sign-in parameters of the current account. */
final class UrlBuilder {

    private UrlBuilder() {
    }

    /** The in-app promotions API on the user's accounts server, with the parameters as its query. */
    static String buildRegionalUrl(Context context, UserData user, HashMap<String, String> params) {
        android.net.Uri.Builder url = android.net.Uri.parse(user.getAccountsBaseURL() + "/oauth/v2/mobile/notifications").buildUpon();
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        return url.build().toString();
    }

    /** The URL with the parameters added to its query. */
    static android.net.Uri appendParams(android.net.Uri uri, java.util.Map<String, String> params) {
        android.net.Uri.Builder url = uri.buildUpon();
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            url.appendQueryParameter(param.getKey(), param.getValue());
        }
        return url.build();
    }

    /** Its data centre and email, as the sign-in page takes them; empty when nobody is signed in. */
    static HashMap<String, String> getCurrentAccountParams(Context context) {
        HashMap<String, String> params = new HashMap<>();
        UserData user = context == null ? null : IAMOAuth2SDK.getInstance(context).getCurrentUser();
        if (user != null) {
            params.put("dcl_pfx", user.getLocation());
            params.put("login_id", user.getEmail());
        }
        return params;
    }
}
