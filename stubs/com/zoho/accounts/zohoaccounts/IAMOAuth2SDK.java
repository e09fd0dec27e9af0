package com.zoho.accounts.zohoaccounts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason;
import com.zoho.accounts.zohoaccounts.database.TokenTable;
import com.zoho.accounts.zohoaccounts.listener.RootedDeviceDialogListener;
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import app.auth.AuthCallback;
import app.fcm.SilentVerificationConfigs;

/**
 * Stand-in for the sign-in SDK's core (an outside sign-in service; no OAuth, no network). It
 * signs in one local user, hands out that user's access token (valid for an hour, then renewed
 * on the next request) and clears the session on sign-out. The accounts and their tokens live in
 * the SDK's own database (DBHelper over AppDatabase), the current account in the app's shared
 * preferences, so both survive a restart like the real SDK's; several accounts may be signed in,
 * one of them current (account chooser, manage accounts).
 * <p>
 * The program reaches it in three forms: {@code h(ctx)} (Java), {@code a.a(ctx)} and
 * {@code a(ctx)} (Kotlin), and the readable {@code getInstance(ctx)}; all give one instance.
 */
public class IAMOAuth2SDK {

    public interface OnLogoutListener {
        void onLogoutSuccess();

        void onLogoutFailed();
    }

    /** Holder behind the Kotlin form {@code IAMOAuth2SDK.a.a(context)}. */
    public static final class Companion {
        public IAMOAuth2SDK a(Context context) {
            return getInstance(context);
        }
    }

    public static final Companion a = new Companion();

    static final String PREFS = "iam_stand_in_session";
    private static final long TOKEN_LIFETIME_MILLIS = 60 * 60 * 1000L;

    private static IAMOAuth2SDK instance;

    private final Context context;
    private String scopes;
    private String appName;
    private String clientId;
    private String serverUrl;
    private String redirectUrl;
    private final List<h1_2> dcOptions = new ArrayList<>();
    private EnvironmentType environment = EnvironmentType.LIVE;

    private IAMOAuth2SDK(Context context) {
        this.context = context;
    }

    /** One instance per application (a host that starts the app anew gets a new one). */
    public static synchronized IAMOAuth2SDK getInstance(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new IAMOAuth2SDK(application);
        }
        return instance;
    }

    public static IAMOAuth2SDK h(Context context) {
        return getInstance(context);
    }

    public static IAMOAuth2SDK a(Context context) {
        return getInstance(context);
    }

    /**
     * The local user whom the next sign-in signs in (the start command and tests set it; the
     * defaults name a local administrator).
     */
    public static void setLocalUser(Context context, String zuid, String email, String displayName) {
        prefs(context).edit()
                .putString("local_zuid", zuid)
                .putString("local_email", email)
                .putString("local_name", displayName)
                .apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private SharedPreferences prefs() {
        return prefs(context);
    }

    // ---- configuration ----

    /** Scopes and app name of the sign-in. */
    public void n(String scopes, String appName, boolean unused) {
        this.scopes = scopes;
        this.appName = appName;
    }

    /** Client id, app name, accounts server, redirect URL and scopes of the sign-in. */
    public void m(String clientId, String appName, String serverUrl, String redirectUrl, String scopes, boolean unused) {
        this.clientId = clientId;
        this.appName = appName;
        this.serverUrl = serverUrl;
        this.redirectUrl = redirectUrl;
        SdkConfig.Builder.getBuilder().setRedirectUrl(redirectUrl);
        this.scopes = scopes;
    }

    /** The data centre options that the sign-in page offers. */
    public void E(ArrayList<h1_2> options, EnvironmentType environmentType) {
        dcOptions.clear();
        if (options != null) {
            dcOptions.addAll(options);
        }
        environment = environmentType;
    }

    String getScopes() {
        return scopes;
    }

    String getServerUrl() {
        return serverUrl;
    }

    List<h1_2> getDcOptions() {
        return dcOptions;
    }

    // ---- session ----

    public boolean r() {
        return g() != null;
    }

    public boolean isUserSignedIn() {
        return r();
    }

    public boolean isUserSignedIn(Context context) {
        return r();
    }

    /** Whether this app signs in through the SDK's own pages: the local sign-in always does. */
    public boolean isLoginSupported() {
        return true;
    }

    public UserData g() {
        String zuid = prefs().getString("zuid", null);
        return zuid == null ? null : DBHelper.getInstance(context).getUser(zuid);
    }

    public UserData getCurrentUser() {
        return g();
    }

    /** Signs the local user in: a new session with a new access token. */
    private IAMToken signInLocalUser() {
        SharedPreferences p = prefs();
        String zuid = p.getString("local_zuid", "1000000001");
        String server = serverUrl != null ? serverUrl
                : (dcOptions.isEmpty() ? g1_2.e.b().getUrl() : dcOptions.get(0).getDataCenter().getUrl());
        DBHelper db = DBHelper.getInstance(context);
        db.addUser(new UserData(zuid, p.getString("local_email", "admin@localhost"), p.getString("local_name", "Local Admin"),
                false, dcOptions.isEmpty() ? "us" : dcOptions.get(0).getDataCenter().getId(), scopes, server, true, null));
        db.saveToken(zuid, "RT", newTokenValue(), Long.MAX_VALUE);
        p.edit().putString("zuid", zuid).apply();
        return issueAccessToken(zuid);
    }

    private static String newTokenValue() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private IAMToken issueAccessToken(String zuid) {
        long expiry = System.currentTimeMillis() + TOKEN_LIFETIME_MILLIS;
        String token = newTokenValue();
        DBHelper.getInstance(context).saveToken(zuid, "AT", token, expiry);
        return new AuthToken(token, TOKEN_LIFETIME_MILLIS, IAMErrorCodes.OK);
    }

    private IAMToken issueAccessToken() {
        return issueAccessToken(prefs().getString("zuid", null));
    }

    /** The current access token, renewed when it has expired; no_user when nobody is signed in. */
    private IAMToken currentToken() {
        UserData user = g();
        return user == null ? new AuthToken(IAMErrorCodes.no_user) : tokenOf(user.getZuid());
    }

    /** A signed-in account's access token, renewed when it has expired. */
    IAMToken tokenOf(String zuid) {
        TokenTable row = DBHelper.getInstance(context).getToken(zuid, "AT");
        long remaining = row == null ? 0 : row.expiry - System.currentTimeMillis();
        if (remaining <= 0) {
            return issueAccessToken(zuid);
        }
        return new AuthToken(row.token, remaining, IAMErrorCodes.OK);
    }

    private void clearSession() {
        removeAccount(prefs().getString("zuid", null));
    }

    /** Signs an account out: its row and tokens go; when it was current, no account is current. */
    void removeAccount(String zuid) {
        DBHelper.getInstance(context).deleteUser(zuid);
        if (zuid != null && zuid.equals(prefs().getString("zuid", null))) {
            prefs().edit().remove("zuid").apply();
        }
    }

    /** Makes a signed-in account the current one (account chooser, manage accounts). */
    public void setCurrentUser(UserData user) {
        prefs().edit().putString("zuid", user.getZuid()).apply();
    }

    /** Signs in whoever the sign-in page signs in (the local user) as a further account. */
    void addAccount(IAMTokenCallback callback) {
        callback.onTokenFetchInitiated();
        callback.onTokenFetchComplete(signInLocalUser());
    }

    /** Re-reads the accounts' details from the server: the stand-in's are kept locally, nothing to do. */
    public void refreshUsers() {
    }

    /** Set-up again after a data-centre switch: the stand-in's set-up holds nothing to redo. */
    public void reInitialize() {
    }

    /**
     * An account whose token failed: the stand-in hands out tokens without fail, so there is no
     * error token to resolve and nothing is done.
     */
    public void handleErrorToken(UserData user, IAMErrorCodes errorCode, IAMTokenCallback callback) {
    }

    // ---- sign-in and tokens ----

    /**
     * Sign-in page: signs the local user in and hands the token to the callback. On a device that
     * looks rooted the SDK's warning comes first (once approved, not again); cancelling it fails
     * the sign-in with user_cancelled.
     */
    public void u(Context context, HashMap<String, Integer> enterAnimations, HashMap<String, Integer> exitAnimations, final y_2 callback) {
        if (context instanceof AppCompatActivity && SsoUtils.shouldBlockRootedDevice(context)) {
            SsoUtils.showRootedDeviceDialog(context, new RootedDeviceDialogListener() {
                @Override
                public void onContinue() {
                    callback.f();
                    callback.d(signInLocalUser());
                }

                @Override
                public void onCancel() {
                    callback.e(IAMErrorCodes.user_cancelled);
                }
            });
            return;
        }
        callback.f();
        callback.d(signInLocalUser());
    }

    /**
     * Account chooser: the SDK's dialog (AccountsChooserDialog) over the signed-in accounts; from
     * a context that is no activity, the current user's token (or the local user signed in anew).
     */
    public void presentAccountChooser(Context context, IAMTokenCallback callback) {
        if (context instanceof Activity) {
            AccountsChooserDialog.newInstance((Activity) context, callback, new HashMap<>())
                    .present(((Activity) context).getFragmentManager());
            return;
        }
        callback.onTokenFetchInitiated();
        callback.onTokenFetchComplete(r() ? currentToken() : signInLocalUser());
    }

    // ---- the SDK's sign-in pages (WebViewActivity, ChromeTabActivity) ----

    private boolean tabInProgress;
    private boolean webViewLoading;
    private ChromeTabActivity chromeTabActivity;

    void setTabInProgress(boolean inProgress) {
        tabInProgress = inProgress;
    }

    void setWebViewLoading(boolean loading) {
        webViewLoading = loading;
    }

    void setChromeTabActivity(ChromeTabActivity activity) {
        chromeTabActivity = activity;
    }

    ChromeTabActivity getChromeTabActivity() {
        return chromeTabActivity;
    }

    /** A new state value for a sign-in page (urlFor 0 sign-in, 1 sign-up), kept until its redirect. */
    String createState(Context context, int urlFor) {
        String state = java.util.UUID.randomUUID().toString();
        prefs().edit().putString("oauth_state", state).putInt("oauth_state_for", urlFor).apply();
        return state;
    }

    /**
     * A sign-in page reached the redirect URL: the page closes and the caller waiting on it hears
     * success, the local user being signed in (the stand-in exchanges no code).
     */
    void handleResponse(Activity activity) {
        activity.finish();
        AuthCallback callback = AccountManager2.Companion.getAuthCallback();
        AccountManager2.Companion.clearAuthCallback();
        setTabInProgress(false);
        if (callback != null) {
            signInLocalUser();
            callback.onSuccess(IAMErrorCodes.OK);
        }
    }

    /** Opens the sign-up page of the current data centre in a Custom Tab; the callback hears how it ends. */
    void startSignUp(Activity activity, AuthCallback callback) {
        AccountManager2.Companion.setAuthCallback(callback);
        Intent intent = new Intent(activity, ChromeTabActivity.class);
        intent.putExtra("com.zoho.accounts.url", SdkConfig.getInstance().getCurrentAccount().getAlternateUrl());
        intent.putExtra("com.zoho.accounts.url_for", 1);
        activity.startActivity(intent);
    }

    /** The OAuth redirect: the sign-in completes at once here, so the activity only closes. */
    public void l(Activity activity) {
        activity.finish();
    }

    /** Access token for the current user. */
    public void i(y_2 callback) {
        IAMToken token = currentToken();
        if (token.getStatus() == IAMErrorCodes.OK) {
            callback.d(token);
        } else {
            callback.e(token.getStatus());
        }
    }

    public IAMToken getToken() {
        return currentToken();
    }

    /** Forced refresh: a new access token, or sign-out when nobody is signed in. */
    public void d(UserData user, ForceTokenReason reason, CheckAndLogoutCallBack callback) {
        if (!r() || user == null || !user.getZuid().equals(prefs().getString("zuid", null))) {
            callback.logoutUser();
            return;
        }
        callback.a(issueAccessToken());
    }

    /** Re-verification of the user: a new access token. */
    public void y(UserData user, HashMap<String, String> params, y_2 callback) {
        if (!r() || user == null) {
            callback.e(IAMErrorCodes.no_user);
            return;
        }
        callback.f();
        callback.d(issueAccessToken());
    }

    /**
     * The local data centre's server for a service host (a setting, as the real SDK's data-centre
     * data): URLs of that host are rewritten to it.
     */
    public static void setDataCentreServer(Context context, String host, String baseUrl) {
        prefs(context).edit().putString("dc_" + host, baseUrl).apply();
    }

    /** Rewrites a URL for the user's data centre: a host set to a local server goes there. */
    public String G(String url) {
        String host = url == null ? null : android.net.Uri.parse(url).getHost();
        String server = host == null ? null : prefs().getString("dc_" + host, null);
        return server == null ? url : server.replaceAll("/$", "") + url.substring(url.indexOf(host) + host.length());
    }

    public String transformURL(String url) {
        return G(url);
    }

    // ---- scope enhancement: the local sign-in grants every requested scope ----

    public boolean q(UserData user) {
        return false;
    }

    public boolean isEnhanceNeeded(UserData user) {
        return q(user);
    }

    public void isEnhanceNeeded(UserData user, EnhanceNeededListener listener) {
        listener.isEnhanceNeeded(q(user), IAMErrorCodes.OK);
    }

    public void e(SilentVerificationConfigs configs, UserData user, Boolean flag, s_2 callback) {
        callback.b(new AuthToken(IAMErrorCodes.scope_already_enhanced));
    }

    public void enhanceToken(String fcmToken, UserData user, IAMTokenCallback callback) {
        callback.onTokenFetchFailed(IAMErrorCodes.scope_already_enhanced);
    }

    public void enhanceToken(String fcmToken, UserData user, EnhanceTokenCallback callback) {
        callback.onTokenFetchFailed(new AuthToken(IAMErrorCodes.scope_already_enhanced));
    }

    /** Adds scopes for the user's data centre: nothing to add. */
    public void o(AppCompatActivity activity, String scopes, UserData user, HashMap<String, String> params, y_2 callback, String extra) {
    }

    // ---- sign-out ----

    public void t(OnLogoutListener listener) {
        if (!r()) {
            listener.onLogoutFailed();
            return;
        }
        clearSession();
        listener.onLogoutSuccess();
    }

    public void logoutAndRemoveCurrentUser(OnLogoutListener listener) {
        t(listener);
    }

    // ---- other ----

    /** Whether the signed-in account may be closed from the app: not for the local user. */
    public boolean p() {
        return false;
    }

    public boolean shouldShowPermissionDialog() {
        return false;
    }

    /**
     * Replaces the signed-in user's photo (base64 bytes), which UserData.getPhoto reads back; with
     * no user signed in, or no photo, the callback hears onFailure.
     */
    public void updateProfilePhoto(Context context, byte[] base64Photo, String visibility, AuthCallback callback) {
        UserData user = getCurrentUser();
        if (user == null || base64Photo == null) {
            if (callback != null) {
                callback.onFailure(user == null ? IAMErrorCodes.no_user : IAMErrorCodes.general_error);
            }
            return;
        }
        prefs().edit().putString("photo_" + user.getZuid(), new String(base64Photo)).apply();
        if (callback != null) {
            callback.onSuccess(IAMErrorCodes.OK);
        }
    }

    String readPhoto(String zuid) {
        return prefs().getString("photo_" + zuid, null);
    }
}
