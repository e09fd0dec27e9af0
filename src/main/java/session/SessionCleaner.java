package session;

import android.content.Context;

import app.util3.PreferenceStore;

import java.util.LinkedHashSet;

/**
 * The signed-in session's OAuth scopes and the per-user data that a new sign-in must not inherit.
 * Scopes are comma-separated; the resolved list (trimmed, no blanks or repeats) is the one the
 * sign-in SDK receives, and it is kept so that a later scope enhancement starts from it.
 */
public class SessionCleaner {

    private static final String SCOPES_KEY = "session_scopes";

    public static String resolveScopes(Context context, String scopes) {
        LinkedHashSet<String> list = new LinkedHashSet<>();
        for (String scope : scopes.split(",")) {
            if (!scope.trim().isEmpty()) {
                list.add(scope.trim());
            }
        }
        String resolved = String.join(",", list);
        PreferenceStore.putString(context, SCOPES_KEY, resolved);
        return resolved;
    }

    public static String resolve(Context context, String scopes) {
        return resolveScopes(context, scopes);
    }

    /** The scopes that the session resolved at sign-in (a scope enhancement starts from them). */
    public static String getScopes(Context context) {
        return PreferenceStore.getString(context, SCOPES_KEY);
    }

    /**
     * Clears what the previous session left for the next sign-in: the scopes it resolved. The
     * signed-in account and the admin data are not touched.
     */
    public static void clearSession(Context context) {
        PreferenceStore.putString(context, SCOPES_KEY, null);
    }
}
