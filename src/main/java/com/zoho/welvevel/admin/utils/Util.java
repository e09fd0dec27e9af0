/*
 * Static helpers for an Android admin app. They read flags from a personalize response, turn REST
 * responses into a success flag while reacting to paused subscriptions and bad tokens, fetch auth
 * headers before a Retrofit call is built, and send the user back to sign-in. Requests follow one
 * path: fetchAuthHeaders checks the network, fetches a token, builds headers with
 * buildAuthHeaders, and hands them to a HeaderCallback, as getInvitations shows. State is shared
 * through PreferenceStore keys such as "inactive_refresh_token", "user_logged_in" and "org_id",
 * and through the AdminRepository singleton's cached org, permissions, roles and users. Token
 * trouble ends in forceTokenRefresh or showReauthDialog, which can lead to logout, logoutFromIam
 * and navigateToLogin.
 */
package com.zoho.welvevel.admin.utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.accounts.zohoaccounts.IAMErrorCodes;
import com.zoho.accounts.zohoaccounts.IAMOAuth2SDK;
import com.zoho.accounts.zohoaccounts.constants.ForceTokenReason;
import com.zoho.accounts.zohoaccounts.utils.CheckAndLogoutCallBack;
import com.zoho.accounts.zohoaccounts.x_2;
import com.zoho.welvevel.admin.SearchDataCleaner;
import com.zoho.welvevel.admin.ZohoAuthCallBack;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.AppAccountCommon;
import com.zoho.welvevel.admin.models.AppMember;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.AssignAppDepartmentRequest;
import com.zoho.welvevel.admin.models.AssignAppRequest;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.GroupMember;
import com.zoho.welvevel.admin.models.Permission;
import com.zoho.welvevel.admin.models.Personalize;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizeResponse;
import com.zoho.welvevel.admin.models.Profile;
import com.zoho.welvevel.admin.models.Role;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.UserAppAccount;

import net.AppBus;
import net.RetrofitClient;
import com.zoho.networking.rest.RequestCallback;
import com.zoho.welvevel.admin.rest.ApiInterface;
import net.ErrorResponse;

import app.admin.AdminRepository;
import app.admin.StringResources;

import com.zoho.networking.Exception.ZohoOneException;

import app.util3.FilterKeys;
import app.util3.PreferenceStore;

import com.zoho.welvevel.admin.rest.AssignAppSerializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every method here is static and the type is abstract, so the class is used only through its
 * static calls and its nested callback and enum types.
 */
public abstract class Util {

    /**
     * Returns a new mutable ArrayList holding one element. type.cast throws ClassCastException
     * when value is not of the given type, while a null value passes the cast and is stored as the
     * single element.
     */
    public static List wrapInList(Class type, Object value) {
        List list = new ArrayList();
        list.add(type.cast(value));
        return list;
    }

    /**
     * Null and "" both end as "": a null argument throws NullPointerException on equals, and that
     * exception is caught. Any other string, including one of blanks, is returned unchanged.
     */
    public static String nullToEmpty(String str) {
        String res = "";
        try {
            if (str.equals("")) {
                return res;
            } else {
                return str;
            }
        } catch (NullPointerException ex) {
            return res;
        }
    }

    /**
     * Only the first error's code is checked, and the match is case-sensitive, unlike
     * isInactiveOrg. A null errors list, an empty list (IndexOutOfBoundsException) or a null code
     * (NullPointerException) all give false.
     */
    public static boolean isUserNotActive(PersonalizeResponse ps) {
        try {
            if (ps.getErrors() != null) {
                return ps.getErrors().get(0).getCode().equals("user_not_active");
            }
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {
        }
        return false;
    }

    /**
     * Reads only the first personalize entry. A null at any step of the org, subscription and
     * expired chain, or an empty personalize list, is caught and gives false.
     */
    public static boolean isSubscriptionExpired(PersonalizeResponse ps) {
        try {
            Personalize personalize = ps.getPersonalize().get(0);
            return personalize.getOrg().getSubscription().getExpired();
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {

        }
        return false;
    }

    /**
     * Same walk as isSubscriptionExpired, ending at isPaused instead. A missing entry or a null
     * link in the chain gives false.
     */
    public static boolean isSubscriptionPaused(PersonalizeResponse ps) {
        try {
            Personalize personalize = ps.getPersonalize().get(0);
            return personalize.getOrg().getSubscription().isPaused();
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {
        }
        return false;
    }

    /**
     * The first error code is compared without regard to case, so "INACTIVE_ORG" also matches. A
     * null or empty errors list gives false.
     */
    public static boolean isInactiveOrg(PersonalizeResponse ps) {
        try {
            if (ps.getErrors() != null)
                return "inactive_org".equalsIgnoreCase(ps.getErrors().get(0).getCode());
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {

        }
        return false;
    }

    /**
     * A missing first entry or a null permission object gives false, so such a response is treated
     * as coming from a user who is not a service admin.
     */
    public static boolean isServiceAdminPermission(PersonalizeResponse ps) {
        try {
            Personalize personalize = ps.getPersonalize().get(0);
            return personalize.getPermission().isServiceAdmin();
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {
        }
        return false;
    }

    /**
     * A missing first entry or a null user detail gives false.
     */
    public static boolean isRegularUser(PersonalizeResponse ps) {
        try {
            Personalize personalize = ps.getPersonalize().get(0);
            return personalize.getUserDetail().isUser();
        } catch (NullPointerException npe) {
        } catch (IndexOutOfBoundsException ioobe) {
        }
        return false;
    }

    /**
     * Cached search data is cleared before the SDK call, and the call is given the current user
     * and the INVALID_OAUTH_TOKEN reason. Its callback only acts on the inactive_refreshtoken code
     * and on logoutUser, which opens the login screen.
     */
    public static void forceTokenRefresh(final Context context) {
        SearchDataCleaner.SearchDataCleanerHolder.clearAll();
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.h(context);
        iamoAuth2SDK.d(ZohoAuthSDK.getInstance().getCurrentUser(context), ForceTokenReason.INVALID_OAUTH_TOKEN, new CheckAndLogoutCallBack() {
            @Override
            public void a(x_2 authToken) {
                // When the refresh token is inactive, the flag is stored and the user is asked to
                // verify again. The onSuccess passed here is empty, so after a successful check no
                // request is re-sent from this method; callers must retry.
                if (IAMErrorCodes.inactive_refreshtoken.equals(authToken.c())) {
                    PreferenceStore.putBoolean(context, "inactive_refresh_token", true);
                    Util.showReauthDialog(context, new ZohoOneCallBack() {
                        @Override
                        public void onSuccess(x_2 authToken) {

                        }
                    });
                }
            }

            @Override
            public void logoutUser() {
                Util.navigateToLogin(context);
            }
        });
    }


    /**
     * Posts only the message string of the wrapped throwable on the bus, whereas logException
     * posts the exception object, so bus subscribers see different event types from the two
     * methods.
     */
    public static void reportError(ZohoOneException ex) {
        CrashReporting.Reporter.report(ex);
        AppBus.getBus().post(ex.getThrowable().getMessage());
        ex.printStackTrace();
    }

    public static void logMessage(String message) {
        // The same bus receives these plain strings and the ones from reportError, so subscribers
        // cannot tell the two sources apart.
        AppBus.getBus().post(message);
    }

    /**
     * Reports a failed REST call of the named response type: posted on the bus like logMessage.
     */
    public static void sdkRestErrorHandler(String source, String message) {
        // For example, source "User" and message "timeout" post "User: timeout".
        logMessage(source + ": " + message);
    }

    /**
     * An app account is kept when it names an app.
     */
    public static boolean canShowApp(Context context, String appName) {
        // The context argument is not read; both null and "" give false.
        return !TextUtils.isEmpty(appName);
    }

    /**
     * Requests the org's invitations with the given query; the reply goes through RequestCallback.
     */
    public static void getInvitations(final Context context, final Map<String, String> params) {
        // The org id and base URL are read from preferences only once headers arrive, so both must
        // be stored before this call. The base URL comes from getBaseUrl, not getBaseUrlResource.
        // The reply, success or failure, is handled by RequestCallback.
        fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(getBaseUrl(context))
                            .create(ApiInterface.class).getInvitations(PreferenceStore.getString(context, "org_id"), params)
                            .enqueue(new RequestCallback<>(context));
                } catch (ZohoOneException e) {
                    // A failure while building the client or the call is reported, and no request
                    // is sent.
                    reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                // Receives either the fixed no-connectivity text or an IAM error description from
                // fetchAuthHeaders.
                logMessage(message);
            }
        });
    }

    /**
     * Unlike reportError, posts the exception itself on the bus, so subscribers get the whole
     * object.
     */
    public static void logException(ZohoOneException ex) {
        CrashReporting.Reporter.report(ex);
        AppBus.getBus().post(ex);
        ex.printStackTrace();
    }

    /**
     * A null listener, or any NullPointerException thrown inside syncFailure, is reported instead
     * of being passed on to the caller.
     */
    public static void notifySyncFailure(SyncListener syncListener, Sync sync, String message) {
        try {
            syncListener.syncFailure(sync, message);
        } catch (NullPointerException npe) {
            CrashReporting.Reporter.report(npe);
        }
    }

    /**
     * Puts a comma only between ids: apps "a", "b", "c" give "a,b,c", and an empty list gives "".
     */
    public static String joinAppIds(List<AssignAppRequest> list) {
        StringBuilder buffer = new StringBuilder();
        for (AssignAppRequest aar : list) {
            if (buffer.toString().equals("")) {
                buffer.append(aar.getAppId());
            } else {
                buffer.append("," + aar.getAppId());
            }
        }
        return buffer.toString();
    }

    public static String joinWithComma(List<String> list) {
        // TextUtils.join puts the separator only between elements: ["x","y"] gives "x,y", and an
        // empty list gives "".
        return TextUtils.join(",", list);
    }

    /**
     * Chooses the top-level key from the flags and the list size. For task apps, one item goes
     * under "apps" as an object and any other count goes under "apps_all" as an array. For other
     * lists, any count other than one goes under "members_all", and so does a single item when
     * versionCompare is set. Example: isTaskApp false, versionCompare true, one member gives
     * {"members_all":[{...}]}. An empty list gives an empty array. AssignAppSerializer is applied
     * only to AssignAppRequest elements.
     */
    public static JsonObject buildSyncJson(List list, boolean isTaskApp, boolean versionCompare) {
        JsonObject jsonObject = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(AssignAppRequest.class, new AssignAppSerializer());
            Gson gson = gsonBuilder.create();
            JSONObject jsonObj = new JSONObject();

            if (isTaskApp) {
                if (list.size() == 1) {
                    jsonObj.put("apps", new JSONObject(gson.toJson(list.get(0))));
                } else {
                    jsonObj.put("apps_all", new JSONArray(gson.toJson(list)));
                }
            } else {
                if (list.size() == 1) {
                    if (versionCompare) {
                        jsonObj.put("members_all", new JSONArray(gson.toJson(list)));
                    } else {
                        jsonObj.put("members", new JSONObject(gson.toJson(list.get(0))));
                    }
                } else {
                    jsonObj.put("members_all", new JSONArray(gson.toJson(list)));
                }
            }
            // The org.json object is turned into a Gson JsonObject by printing it and parsing the
            // text again. A JSONException above is reported and leaves the result null.
            JsonParser parser = new JsonParser();
            jsonObject = (JsonObject) parser.parse(jsonObj.toString());
        } catch (JSONException ex) {
            CrashReporting.Reporter.report(ex);
        }
        return jsonObject;
    }

    /**
     * Handles a response with the paused-subscription check switched on.
     */
    public static boolean processDefaultResponse(Context context, String action, CommonResponse response) {

        return processResponse(context, true, action, response);
    }

    public static boolean isCurrentUserServiceAdmin(Context context) {
        try {
            // A null cached permission throws NullPointerException, which is caught, so a missing
            // cache reads as "not a service admin".
            return AdminRepository.getInstance().getPersonalizePermission2(context).isServiceAdmin();
        } catch (NullPointerException npe) {
            return false;
        }


    }

    /**
     * Returns true for success. A response counts as an error when it carries an errors list or
     * its status is outside 200 to 299. Two special cases follow: a paused subscription, and an
     * invalid token. Both only set the error flag and start their side effects.
     */
    public static boolean processResponse(final Context context,
                                          boolean processPauseResponse, String action,
                                          CommonResponse response) {
        boolean isError = false;
        try {
            isError = response.getErrors() != null ||
                    response.getStatusCode() < 200 || response.getStatusCode() >= 300;
            // A 404 on the "get" action is not an error. Example: status 404 with errors and
            // action "get" returns true, because the later checks need 405 or 401. A null action
            // throws only when the status is 404, and the outer catch turns that into a failure.
            if (response.getStatusCode() == 404 && action.equals("get") && isError) {
                isError = false;
            }

            //Subscription paused
            if (response.getErrors() != null && processPauseResponse && response.getStatusCode() == 405 && "subscription_paused".equalsIgnoreCase(response.getErrors().get(0).getCode())) {
                // Reached only when processPauseResponse is true, the status is 405, and the first
                // error code is "subscription_paused" in any case. The cached org is marked paused
                // and saved, its light user add-ons are stored, and the user screen opens with
                // action "subscription_paused".
                isError = true;
                try {
                    final Bundle extras = new Bundle();

                    PreferenceStore.putInt(context, "logged_in_as", 7);
                    // If no org is cached, the NullPointerException here escapes the inner catch
                    // and is caught by the outer one. The screen then does not open, though the
                    // preference written above stays.
                    PersonalizeOrg po = AdminRepository.getInstance().getPersonalizeOrg2(context);
                    po.getSubscription().setPaused(true);

                    AdminRepository.getInstance().savePersonalizedOrg(context, po);
                    AdminRepository.getInstance().insertAddOns(context, po.getSubscription().getLight_user_addons());

                    extras.putString("action", "subscription_paused");
                    // The activity class is looked up by name at run time. If it is absent, the
                    // error is reported and no screen opens, but the stored preference and org
                    // changes remain.
                    final Intent intent = new Intent(context, Class.forName("com.zoho.zohoone.user.UserActivity"));
                    // NEW_TASK is needed when the context is not an Activity. CLEAR_TASK removes
                    // the current task's activities, so back navigation does not return to the
                    // admin screens.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.putExtras(extras);
                    context.startActivity(intent);
                } catch (ClassNotFoundException ex) {
                    CrashReporting.Reporter.report(ex);
                }
            }

            // Invalid token: refresh it, or ask the user to sign in again
            if (response.getErrors() != null && response.getStatusCode() == 401 &&
                    "invalid_authtoken".equalsIgnoreCase(response.getErrors().get(0).getCode())) {
                // The refresh runs asynchronously, and the caller gets false at once; any retry
                // belongs to the caller.
                forceTokenRefresh(context);
                isError = true;
            }

        } catch (Exception ex) {

            // Any failure is treated as an error, for example a null response, or an errors list
            // that is non-null but empty when its first element is read.
            isError = true;
        }

        // The error flag is negated, so true means the caller may use the response.
        return !isError;
    }

    public static String getResponseMessage(CommonResponse response) {
        // A null response or a null message gives "", so callers can show the result without a
        // null check.
        if (response != null && response.getMessage() != null) {
            return response.getMessage();
        }

        return "";
    }

    /**
     * No request is made; the category and action travel on the bus inside an ErrorResponse for
     * subscribers to handle.
     */
    public static void sendEvent(String category, String action) {
        ErrorResponse errorResponse = new ErrorResponse();
        errorResponse.setAction(action);
        errorResponse.setCategory(category);
        AppBus.getBus().post(errorResponse);
    }

    /**
     * Calls back exactly once on each path except two: the login redirect, and a re-verification
     * that the user cancels or that fails. In those cases neither onHeadersReceived nor onError
     * runs. Without connectivity no token is requested.
     */
    public static void fetchAuthHeaders(final Context context, final HeaderCallback callback) {
        if (Util.isNetworkAvailable(context)) {
            ZohoAuthSDK.getInstance().fetchAuthToken(context, new ZohoAuthCallBack() {
                @Override
                public void onSuccess(x_2 authToken) {
                    // Building the headers also stores the token in AdminRepository. A
                    // ZohoOneException from the caller's handler goes through logException, which
                    // reports it and posts it on the bus.
                    HashMap<String, String> headers = Util.buildAuthHeaders(context, authToken);
                    try {
                        callback.onHeadersReceived(headers);
                    } catch (ZohoOneException ex) {
                        Util.logException(ex);
                    }
                }

                @Override
                public void onFailure(IAMErrorCodes codes) {
                    // An invalid mobile code or no signed-in user clears local data and opens
                    // login without telling the callback.
                    if (codes == IAMErrorCodes.invalid_mobile_code || codes == IAMErrorCodes.no_user) {
                        Util.navigateToLogin(context);
                    } else {
                        // An inactive refresh token sets the stored flag and shows the re-verify
                        // dialog. Only a successful re-verify and token fetch deliver headers to
                        // the callback; any other outcome leaves it uncalled.
                        if (IAMErrorCodes.inactive_refreshtoken.equals(codes)) {
                            PreferenceStore.putBoolean(context, "inactive_refresh_token", true);
                            Util.showReauthDialog(context, new ZohoOneCallBack() {
                                @Override
                                public void onSuccess(x_2 authToken) {
                                    HashMap<String, String> headers = Util.buildAuthHeaders(context, authToken);
                                    try {
                                        callback.onHeadersReceived(headers);
                                    } catch (ZohoOneException ex) {
                                        // This path only reports the exception to crash reporting
                                        // and does not post it on the bus.
                                        CrashReporting.Reporter.report(ex);
                                    }
                                }
                            });
                        } else {
                            // Every remaining IAM code reaches the caller as its description text.
                            callback.onError(codes.getDescription());
                        }
                    }
                }

                // The token-fetch start event is ignored.
                @Override
                public void onTokenFetchInitiated() {

                }
            });
        } else {
            // The callback gets a fixed message, and no token is requested.
            callback.onError("No internet connectivity, turn on Mobile data or Wifi");
        }
    }

    /**
     * The same authToken.d() value is passed to AdminRepository.setAuthToken and placed after the
     * "Zoho-oauthtoken " prefix in the Authorization header. X-System-Language holds the default
     * locale's language code, for example "en" on an en_US device. A new map is built on each
     * call.
     */
    public static HashMap<String, String> buildAuthHeaders(Context context, x_2 authToken) {
        HashMap<String, String> headers = new HashMap<>();
        AdminRepository.getInstance().setAuthToken(context, authToken.d());
        headers.put("Authorization", "Zoho-oauthtoken " + authToken.d());
        headers.put("X-System-Language", Locale.getDefault().getLanguage());
        return headers;
    }

    static void logout(Context context) {
        // Package-private; its only caller here is showReauthDialog, for cancel or a failed
        // re-verify.
        logoutFromIam(context);
    }

    @SuppressWarnings("unchecked")
    public static Map createEmptyMap() {
        return new HashMap();
    }

    public static List toSingletonList(AssignAppRequest request) {
        // Returns a one-element list typed as a raw List, built by wrapInList.
        return wrapInList(AssignAppRequest.class, request);
    }

    /**
     * Sets only the three given flags on a new Permission.
     */
    public static Permission createPermission(boolean accountSetup, boolean createApplication, boolean subscription) {
        Permission permission = new Permission();
        permission.setAccountSetup(accountSetup);
        permission.setCreateApplication(createApplication);
        permission.setSubscription(subscription);
        return permission;
    }

    /**
     * The appName argument is stored as the app id; no other field is set.
     */
    public static AppAccount createAppAccount(String appName) {
        AppAccount appAccount = new AppAccount();
        appAccount.setAppId(appName);
        return appAccount;
    }

    /**
     * Pairs an app id with its profile list; the list is stored as passed.
     */
    public static Profile createProfile(String appId, List<AppProfiles> profiles) {
        Profile profile = new Profile();
        profile.setAppId(appId);
        profile.setProfiles(profiles);
        return profile;
    }

    /**
     * Pairs an app id with its role list; the list is stored as passed.
     */
    public static Role createRole(String appId, List<AppRoles> roles) {
        Role role = new Role();
        role.setAppId(appId);
        role.setRoles(roles);
        return role;
    }

    /**
     * Looks up the cached Role for the app and asks it for the name of a probe built from roleId.
     * No cached role, or a NullPointerException during the lookup, gives "". appAccount is read
     * outside the try, so it must not be null.
     */
    public static String getRoleName(Context context, AppAccount appAccount,
                              String roleId) {
        Role role = AdminRepository.getInstance().getRole2(context, appAccount.getAppId());
        if (role != null) {
            try {
                AppRoles appRoles = new AppRoles(roleId);
                return role.getRoleName(appRoles);
            } catch (NullPointerException npe) {

            }
        }
        return "";
    }

    /**
     * Without a role id, the label comes from checks in a fixed order: admin, agent, light user,
     * then a zarid of "admin" or "moderator" gives "Admin", else "User". With a role id, the
     * cached role name is used, with "User" as fallback. A null appMember takes the second branch:
     * its NullPointerException is caught, or the role is missing, so it also yields "User".
     */
    public static String getMemberRoleName(Context context, AppAccountCommon appAccount,
                                    AppMember appMember) {
        if (appMember != null && appMember.getRoleId() == null) {
            if (appAccount.isAdmin(appMember)) {
                // capitalizeFirst turns "admin" into "Admin", while "Agent" and "Light user" come
                // back unchanged.
                String adminRole = capitalizeFirst("admin");
                return adminRole;
            } else if (appAccount.isAgent(appMember)) {
                String agentRole = capitalizeFirst("Agent");
                return agentRole;
            } else if (appAccount.isLightUser(appMember)) {
                String lightUser = capitalizeFirst("Light user");
                return lightUser;
            } else {
                if (appMember.getZarid() != null && ("admin".equals(appMember.getZarid()) || "moderator".equals(appMember.getZarid()))) {
                    String admin = capitalizeFirst("admin");
                    return admin;
                } else {
                    String user = capitalizeFirst("user");
                    return user;
                }
            }
        } else {

            Role role = AdminRepository.getInstance().getRole2(context, appAccount.getAppId());
            if (role != null) {
                try {
                    AppRoles appRoles = new AppRoles(appMember.getRoleId());
                    return role.getRoleName(appRoles);
                } catch (NullPointerException npe) {

                }
            }

            return capitalizeFirst("user");
        }
    }

    /**
     * Like getRoleName, but the fallback is "User" instead of "". A null role id makes the probe
     * fail inside the try, which also gives "User".
     */
    public static String getAccountRoleName(Context context, UserAppAccount userAppAccount) {
        Role role = AdminRepository.getInstance().getRole2(context, userAppAccount.getAppId());
        if (role != null) {
            try {
                AppRoles appRoles = new AppRoles(userAppAccount.getRoleId());
                return role.getRoleName(appRoles);
            } catch (NullPointerException npe) {

            }
        }
        return capitalizeFirst("user");
    }

    public static AppRoles findAppRole(String roleId, List<AppRoles> roles) {

        // indexOf compares a probe built from roleId with AppRoles.equals. A miss gives -1, and
        // get(-1) throws IndexOutOfBoundsException, which is not caught here, so roleId must be in
        // roles.
        return roles.get(roles.indexOf(new AppRoles(roleId)));
    }

    public static String getProfileName2(Context context, UserAppAccount userAppAccount) {

        // Custom apps take their profiles from the cached department record; other apps take them
        // from the profile record cached by app id.
        if (userAppAccount.isCustomApp()) {
            try {
                List<AppProfiles> profiles = AdminRepository.getInstance().getAppDepartment2(context, userAppAccount.getCustomAppDepartment().getDepartmentId()).getProfiles();
                // A profile id not in the list makes indexOf return -1, and get(-1) throws; like a
                // missing department, that ends in "".
                return profiles.get(profiles.indexOf(new AppProfiles(userAppAccount.getCustomAppDepartment().getProfileId()))).getProfileName();
            } catch (NullPointerException npe) {
                return "";
            } catch (IndexOutOfBoundsException ioobe) {
                return "";
            }
        } else {
            // No cached profile, or a failed name lookup, ends in "" at the bottom.
            Profile profile = AdminRepository.getInstance().getProfile2(context, userAppAccount.getAppId());
            AppProfiles appProfiles;
            if (profile != null) {
                try {
                    appProfiles = new AppProfiles(userAppAccount.getProfileId());
                    return profile.getProfileName(appProfiles);
                } catch (NullPointerException npe) {

                } catch (IndexOutOfBoundsException ioobe) {

                }
            }
            return "";
        }

    }

    /**
     * Builds a one-element list from the user's name, id and status. The member role comes from
     * the first entry of addMemberRequest's members list, which must not be empty.
     */
    public static List createGroupMemberList(User user, AddMemberRequest addMemberRequest) {

        List<GroupMember> groupMemberList = new ArrayList<>();
        GroupMember newGroupMember = new GroupMember();

        newGroupMember.setFirstName(user.getFirstName());
        newGroupMember.setLastName(user.getLastName());
        newGroupMember.setUserId(user.getUserId());
        newGroupMember.setUserStatus(user.getUserStatus());
        newGroupMember.setMemberRole(addMemberRequest.getMembersAll().get(0).getMemberRole());
        groupMemberList.add(newGroupMember);

        return groupMemberList;
    }

    public static AssignAppRequest createAssignAppRequest(String appId, String userId) {
        // Only app id and user id are set; isUserAssignedToApp uses such an object as the probe
        // for indexOf.
        AssignAppRequest aar = new AssignAppRequest();
        aar.setAppId(appId);
        aar.setUserId(userId);
        return aar;
    }

    public static AssignAppDepartmentRequest createAssignDepartmentRequest(String departmentId) {
        // Only the department id is set; findAssignDepartmentRequest builds the same kind of
        // object as its search probe.
        AssignAppDepartmentRequest assignAppDepartmentRequest = new AssignAppDepartmentRequest();
        assignAppDepartmentRequest.setDepartmentId(departmentId);
        return assignAppDepartmentRequest;
    }

    public static List<AssignAppDepartmentRequest> createAssignDepartmentList(String d) {
        // Wraps one new request for the given department id in a list.
        return wrapInList(AssignAppDepartmentRequest.class, createAssignDepartmentRequest(d));
    }

    /**
     * A probe with only the department id set is looked up with indexOf. A miss gives -1, get(-1)
     * throws IndexOutOfBoundsException, and that is returned as null.
     */
    public static AssignAppDepartmentRequest findAssignDepartmentRequest(String departmentId, List<AssignAppDepartmentRequest> requests) {
        try {
            AssignAppDepartmentRequest assignAppDepartmentRequest = new AssignAppDepartmentRequest();
            assignAppDepartmentRequest.setDepartmentId(departmentId);
            return requests.get(requests.indexOf(assignAppDepartmentRequest));
        } catch (IndexOutOfBoundsException ioobe) {
            return null;
        }
    }

    /**
     * True only when a nonzero org user count is stored, more than one user is cached, and the
     * stored count is no greater than the cache. Example: stored 5 with 5 cached gives true;
     * stored 6 with 5 cached gives false; stored 0 always gives false. A null user list is caught
     * and gives false.
     */
    public static boolean hasMultipleUsers(Context context) {
        try {
            Integer count = PreferenceStore.getInt(context, "org_users_count", 0);
            Integer size = AdminRepository.getInstance().getAllUsers2(context).size();
            if (count != 0 && size > 1 && count <= size) {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        }
        return false;
    }

    /**
     * Unlike hasMultipleUsers, a stored count of 0 passes. Example: stored 0 with 3 cached groups
     * gives true, stored 4 with 3 cached gives false, and an empty cache always gives false.
     */
    public static boolean hasOrgGroups(Context context) {
        try {
            Integer count = PreferenceStore.getInt(context,
                    "org_groups_count", 0);
            Integer size = AdminRepository.getInstance().getAllGroups2(context).size();
            if (size == 0) {
                return false;
            }
            if (count <= size) {
                return true;
            }
        } catch (NullPointerException npe) {
            return false;
        }
        return false;
    }

    /**
     * The "base_url" string resource is found by name at run time. It is used only when it exists
     * and is non-empty; otherwise the default depends on isZohoOneApp. A failed lookup is reported
     * and falls through to that default.
     */
    public static String getBaseUrlResource(Context context) {
        try {
            int resourceId = context.getResources().getIdentifier("base_url", "string", context.getPackageName());
            if (resourceId != 0) {
                String baseUrl = context.getString(resourceId);
                if (!baseUrl.isEmpty()) {
                    return baseUrl;
                }
            }
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
        }
        if (Util.isZohoOneApp(context)) {
            return "https://one.zoho.com/";
        } else {
            return "https://directory.zoho.com/";
        }
    }

    public static String getBaseUrl(Context context) {
        // Reads only the stored preference, with no fallback to getBaseUrlResource, so a value
        // must be stored before any request is built.
        return PreferenceStore.getString(context, "base_url");
    }


    /**
     * Same lookup as getBaseUrlResource for "image_url", with one fixed default.
     */
    public static String getImageUrlResource(Context context) {
        try {
            int resourceId = context.getResources().getIdentifier("image_url", "string", context.getPackageName());
            if (resourceId != 0) {
                String imgUrl = context.getString(resourceId);
                if (!imgUrl.isEmpty()) {
                    return imgUrl;
                }
            }
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
        }
        return "https://profile.zoho.com/file/download";
    }


    public static String getImageUrl(Context context) {
        // Preference value only, with no resource fallback.
        return PreferenceStore.getString(context, "image_url");
    }

    public static String getThirdPartyImageUrl(Context context) {
        // Preference value only; no default is applied here.
        return PreferenceStore.getString(context, "third_party_image_url");
    }

    /**
     * Reads the range stored under the key built from keyPrefix. A value such as "a/b-c/d" becomes
     * "a-b to c-d". The order matters: "-" is replaced before "/", or the new dashes would become
     * " to " as well. A value with only "/" gets dashes, any other non-empty value is returned as
     * is, and a null or empty value falls back to the unprefixed "date_range" preference.
     */
    public static String getDateRange(Context context, String keyPrefix) {
        String dateRange = PreferenceStore.getString(context,
                FilterKeys.buildKey("date_range", keyPrefix));
        if (dateRange != null && !dateRange.isEmpty() && dateRange.contains("-")) {
            return dateRange.replace("-", " to ").replace("/", "-");
        } else if (dateRange != null && !dateRange.isEmpty() && dateRange.contains("/")) {
            return dateRange.replace("/", "-");
        } else if (dateRange != null && !dateRange.isEmpty()) {
            return dateRange;
        } else {
            return PreferenceStore.getString(context, "date_range");
        }
    }

    /**
     * Shows a verify-password prompt. Verify clears search data and calls the SDK with the current
     * user, then branches on the returned code. OK clears the inactive flag, fetches a token and
     * hands it to callBack. inactive_refreshtoken or any other code signs the user out, and Cancel
     * signs out too.
     */
    public static void showReauthDialog(final Context context, final ZohoOneCallBack callBack) {
        final ProgressDialog progressDialog = new ProgressDialog(context);
        String loading = context.getString(StringResources.common_zo_loading);
        progressDialog.setMessage(loading);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        // With cancel turned off, back and outside taps do not close the prompt, so the user must
        // pick Verify or Cancel.
        dialogBuilder.setCancelable(false);
        String data = context.getString(StringResources.common_zo_verify_your_password);
        dialogBuilder.setMessage(data);
        dialogBuilder.setPositiveButton(context.getString(StringResources.common_zo_verify_s), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.show();
                dialog.dismiss();
                SearchDataCleaner.SearchDataCleanerHolder.clearAll();
                IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.h(context);
                iamoAuth2SDK.d(ZohoAuthSDK.getInstance().getCurrentUser(context), ForceTokenReason.INVALID_OAUTH_TOKEN, new CheckAndLogoutCallBack() {
                    @Override
                    public void a(x_2 authToken) {
                        // Codes are compared with == here, unlike equals in forceTokenRefresh;
                        // both work for enum constants.
                        if (IAMErrorCodes.inactive_refreshtoken == authToken.c()) {
                            Util.logout(context);
                        } else if (IAMErrorCodes.OK == authToken.c()) {
                            progressDialog.dismiss();
                            PreferenceStore.putBoolean(context, "inactive_refresh_token", false);
                            // Only a successful fetch reaches callBack. A fetch failure just hides
                            // the progress dialog, and the user stays signed in without a
                            // callback.
                            ZohoAuthSDK.getInstance().fetchAuthToken(context, new ZohoAuthCallBack() {
                                @Override
                                public void onSuccess(x_2 authToken) {
                                    progressDialog.dismiss();
                                    callBack.onSuccess(authToken);
                                }

                                @Override
                                public void onFailure(IAMErrorCodes codes) {
                                    progressDialog.dismiss();
                                }

                                @Override
                                public void onTokenFetchInitiated() {

                                }
                            });
                        } else {
                            progressDialog.dismiss();
                            Util.logout(context);
                        }
                    }

                    // logoutUser does nothing here, while the same callback in forceTokenRefresh
                    // opens the login screen.
                    @Override
                    public void logoutUser() {

                    }
                });
            }
        });

        dialogBuilder.setNegativeButton(context.getString(StringResources.common_cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                progressDialog.dismiss();
                dialog.dismiss();
                // Cancel signs out through the IAM SDK; the login screen opens only when that
                // logout succeeds.
                Util.logout(context);
            }
        });
        dialogBuilder.show();
    }


    /**
     * Only the first error code is checked, with a case-sensitive match. The response must not be
     * null, and a non-null errors list must have at least one element, since neither case is
     * caught here.
     */
    public static boolean requiresReauthorization(Context context, CommonResponse commonResponse) {
        if (commonResponse.getErrors() != null) {
            if (commonResponse.getErrors().get(0).getCode().equals("reauthorization_required")) {

                return true;
            }
        }
        return false;
    }


    /**
     * Local data is cleared and login opened only in onLogoutSuccess. On failure nothing happens,
     * and the user stays where they were.
     */
    private static void logoutFromIam(final Context context) {
        IAMOAuth2SDK iamoAuth2SDK = IAMOAuth2SDK.h(context);
        iamoAuth2SDK.t(new IAMOAuth2SDK.OnLogoutListener() {
            @Override
            public void onLogoutSuccess() {
                Util.navigateToLogin(context);
            }

            @Override
            public void onLogoutFailed() {
            }
        });
    }

    /**
     * The repository is cleared and "user_logged_in" set to false before the screen switch. If the
     * login activity class is absent, the data is still cleared but no screen opens. The flags
     * start login in a fresh task with no back stack.
     */
    public static void navigateToLogin(Context context) {
        AdminRepository.getInstance().clearAll(context);
        PreferenceStore.putBoolean(context, "user_logged_in", false);
        try {
            final Intent intent = new Intent(context, Class.forName("com.zoho.zohoone.login.MainActivity"));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        } catch (ClassNotFoundException ex) {
        }

    }

    /**
     * Uppercases only the first character in the default locale: "user" gives "User". Both ""
     * (substring throws) and null give "".
     */
    public static String capitalizeFirst(String text) {
        try {
            return text.substring(0, 1).toUpperCase(Locale.getDefault()) + text.substring(1);
        } catch (Exception ex) {
            return "";
        }
    }

    public static boolean isUserAssignedToApp(Context context, List<AssignAppRequest> assignedApps, String userId) {
        // Looks for an entry equal to a probe made from the cached "creator" app's id and the user
        // id. A missing creator account or a null list is caught and gives false.
        AppAccountCommon appAccount = AdminRepository.getInstance().getAppAccount(context, "creator");
        try {
            int index = assignedApps.indexOf(Util.createAssignAppRequest(appAccount.getAppId(), userId));
            return index >= 0;
        } catch (NullPointerException npe) {
        }
        return false;
    }

    /**
     * The four aliases match only in exact lowercase, before any lowercasing: "reports" gives
     * "analytics", but "Reports" gives "reports". Other names are lowercased with the default
     * locale. A null name makes the string switch throw, which gives "".
     */
    public static String mapAppName(String appName) {
        try {
            switch (appName) {
                case "reports":
                    return "analytics";
                case "support":
                    return "desk";
                case "chat":
                    return "cliq";
                case "teamdrive":
                    return "workdrive";
            }
            return appName.toLowerCase(Locale.getDefault());
        } catch (NullPointerException npe) {
            return "";
        }
    }

    public static ApplicationId getApplicationId(Context context) {
        // Two exact package names give Directory, and any other package gives Zohoone.
        if (context.getPackageName().equals("com.zoho.directory") || context.getPackageName().equals("com.zoho.directory.debugapp")) {
            return ApplicationId.Directory;
        } else {
            return ApplicationId.Zohoone;
        }
    }

    public static boolean isPackageInstalled(Context ctx, String pkgName) {
        PackageManager pm = ctx.getPackageManager();
        try {
            // GET_ACTIVITIES asks for activity data, which is not used. Only whether
            // NameNotFoundException is thrown decides the result.
            pm.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isZohoOneApp(Context context){
        // Only two exact package names give true. So a package that getApplicationId maps to
        // Zohoone can still be false here, and getBaseUrlResource then uses its other default.
        if(context.getPackageName().equals("com.zoho.zohoone" ) || context.getPackageName().equals("com.zoho.zohoone.debugapp") ){
            return true;
        }else
            return false;

    }

    public static boolean canAddNewUser(Context context){
        try {
            // A missing cached permission gives false, so the add-user action is off until the
            // permission is cached.
            return AdminRepository.getInstance().getPersonalizePermission2(context).isCanAddNewUser();
        } catch (NullPointerException npe) {
            return false;
        }
    }

    public static boolean isDashboardSupported(Context context){
        try {
            // Unlike the other permission checks, every exception is caught and reported here, not
            // just NullPointerException.
            return AdminRepository.getInstance().getPersonalizePermission2(context).isDashBoardSupported();
        } catch (Exception npe) {
            CrashReporting.Reporter.report(npe);
            return false;
        }
    }

    /**
     * True only when the field is both marked custom and enabled.
     */
    public static boolean isEnabledCustomField(CustomFields customFields) {
        boolean enable = false;
        if (customFields.getIsCustomField() && customFields.isEnabled()) {
            enable = true;
        }

        return enable;
    }

    public static boolean isListEmpty(List<?> list) {
        // Null counts as empty, so callers need no separate null check.
        if (list == null || list.isEmpty() == true) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        if (context != null) {
            try {
                // Any exception while reading the connectivity service is reported and treated as
                // offline.
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (connectivityManager != null) {
                    NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                    // Only an active network that is connected counts. A null context gives false.
                    if (info != null && info.isConnected()) return true;
                }
                return false;
            } catch (Exception ex) {
                CrashReporting.Reporter.report(ex);
                return false;
            }
        }
        return false;
    }

    /**
     * Used by showReauthDialog to hand the new token on once re-verification and the token fetch
     * both succeed.
     */
    public interface ZohoOneCallBack {
        void onSuccess(x_2 authToken);
    }

    public enum VersionComparision {
        ADD, IGNORE
    }

    /**
     * Returned by getApplicationId, which picks Directory from the package name.
     */
    public enum ApplicationId {
        Zohoone, Directory
    }

    /**
     * applyDimension multiplies dp by the screen density, and the cast truncates. Example: 10dp at
     * density 2.625 is 26.25, which becomes 26 px. A null dp throws on unboxing.
     */
    public static int dpToPx(Context context, Float dp) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics);
        return px;
    }

    public static int getVersionCode(Context context) {
        try {
            // versionCode is the int field of PackageInfo. A NameNotFoundException for this app's
            // own package is reported and gives 0.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            int versionCode = packageInfo.versionCode;
            return versionCode;
        } catch (PackageManager.NameNotFoundException ex) {
            CrashReporting.Reporter.report(ex);

        }
        return 0;
    }

    public static boolean canEditApps(Context context) {
        try {
            // A missing cached permission gives false.
            return AdminRepository.getInstance().getPersonalizePermission2(context).isCanManageApplicationEdit();
        } catch (NullPointerException npe) {
            return false;
        }
    }

    /**
     * Reports without a subscription limit: the date filters are not narrowed to the last days.
     */
    public static boolean isFullAccess(Context context) {
        // A missing org, subscription or limit object means no limit, so the result is true.
        // Otherwise the REPORTS limit decides: null or "" gives true, and any non-empty value
        // gives false.
        com.zoho.welvevel.admin.models.PersonalizeOrg org = AdminRepository.getInstance().getPersonalizeOrg2(context);
        if (org == null || org.getSubscription() == null || org.getSubscription().getSubscriptionLimit() == null) {
            return true;
        }
        String reports = org.getSubscription().getSubscriptionLimit().getREPORTS();
        return reports == null || reports.isEmpty();
    }

    /**
     * Dates after the start of the allowed range can be picked only with full report access.
     */
    public static boolean isFutureDateAllowed(Context context) {
        // Simply returns isFullAccess; the two methods never differ.
        return isFullAccess(context);
    }

    /**
     * The label of a chart's date filter: its stored range, else the "Last 7 days" that the filter
     * sheet stores on first use.
     */
    public static String getChartFilterString(Context context, String keyPrefix) {
        // getDateRange can return null when neither the prefixed nor the plain key is stored. Both
        // null and "" fall back to the fixed label.
        String range = getDateRange(context, keyPrefix);
        return range == null || range.isEmpty() ? "Last 7 days" : range;
    }

    /**
     * True when the cached users are as many as the org's users, so no page is left to fetch.
     */
    public static boolean isAllUsersCached(Context context) {
        // Without a cached org or subscription the answer is false, which leaves paging to go on.
        // Otherwise, for example, 40 cached users against a total of 40 gives true, and 39 gives
        // false.
        com.zoho.welvevel.admin.models.PersonalizeOrg org = AdminRepository.getInstance().getPersonalizeOrg2(context);
        if (org == null || org.getSubscription() == null) {
            return false;
        }
        return AdminRepository.getInstance().getAllUsers2(context).size() >= org.getSubscription().getTotal_users();
    }

}
