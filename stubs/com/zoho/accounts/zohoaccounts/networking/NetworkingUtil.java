package com.zoho.accounts.zohoaccounts.networking;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import app.auth2.AuthResponse;

/**
 * Stand-in (sign-in SDK internals, outside code): the SDK's calls to the accounts server's
 * in-app promotions API. The local sign-in service holds no promotions: a request for them
 * answers that none is pending (no NotificationDetails), and a promotion's feedback is taken.
 * A request without the signed-in user's token is refused.
 */
public final class NetworkingUtil {

    private NetworkingUtil() {
    }

    public static NetworkingUtil fromContext(Context context) {
        return new NetworkingUtil();
    }

    /** The user's pending promotion: none. */
    public AuthResponse getRequest(String url, Map<String, String> headers) {
        return answer(headers, new JSONObject());
    }

    /** A promotion's feedback (shown, clicked, dismissed): recorded. */
    public AuthResponse postEmptyForm(String url, Map<String, String> headers) {
        JSONObject json = new JSONObject();
        try {
            json.put("status", "success");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return answer(headers, json);
    }

    private static AuthResponse answer(Map<String, String> headers, JSONObject json) {
        AuthResponse response = new AuthResponse();
        String authorization = headers == null ? null : headers.get("Authorization");
        response.setSuccess(authorization != null && authorization.startsWith("Zoho-oauthtoken "));
        response.setJson(json);
        return response;
    }
}
