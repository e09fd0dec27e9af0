package com.zoho.accounts.zohoaccounts;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** Stand-in (sign-in SDK internals, outside code): the SDK's helpers that its screens call. */
final class Util {

    private Util() {
    }

    static boolean hasValue(String value) {
        return value != null && !value.isEmpty();
    }

    static boolean hasValidHeaders(Map<String, String> headers) {
        return headers != null && !headers.containsKey("header_error");
    }

    /** The error that a request's headers name; general_error for one unknown. */
    static IAMErrorCodes errorCodeFromHeader(String name) {
        for (IAMErrorCodes code : IAMErrorCodes.values()) {
            if (code.name().equals(name)) {
                return code;
            }
        }
        return IAMErrorCodes.general_error;
    }

    static IAMErrorCodes errorCodeFromException(Exception e) {
        return IAMErrorCodes.general_error;
    }

    static String getFromStoredPref(Context context, String key) {
        return PreferenceStore.getString(context, key);
    }

    /** "a=1&b=2" as a map; null or blank gives an empty map. */
    static HashMap<String, String> getParamMap(String params) {
        HashMap<String, String> map = new HashMap<>();
        if (params == null || params.trim().isEmpty()) {
            return map;
        }
        for (String pair : params.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        return map;
    }
}
