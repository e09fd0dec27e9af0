/*
 * Acts as the single gateway between the admin screens and three stores: the remote admin API, the
 * local database reached through the database handler's singleton, and the key-value
 * PreferenceStore. Most remote calls follow one path. Util.fetchAuthHeaders hands auth headers to
 * a HeaderCallback, which reads the base URL, builds a Retrofit ApiInterface carrying those
 * headers, and adds the org id saved under "org_id" plus any query map or body. It then enqueues
 * the call, either on the shared ApiCallback or on an inline Callback that forwards to a listener
 * or rewrites cached tables. Longer flows are handed to named HeaderCallback classes that receive
 * this repository, and nearly every request reads org_id, so setOrgId must run before requests go
 * out. Local reads and writes pass straight to the database handler, and some getters start a
 * background app sync when their table is empty.
 */
package app.admin;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.os.Build;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zoho.welvevel.admin.database.ZohoOneDBHandler;
import com.zoho.welvevel.admin.listener.HeaderCallback;
import com.zoho.welvevel.admin.listener.ResponseListener;
import com.zoho.welvevel.admin.listener.Sync;
import com.zoho.welvevel.admin.listener.SyncDepartment;
import com.zoho.welvevel.admin.listener.SyncListener;
import com.zoho.welvevel.admin.listener.response.DepartmentAppAccountListener;
import com.zoho.welvevel.admin.listener.response.DeviceDetailResponseListener;
import com.zoho.welvevel.admin.listener.response.MDMDeviceResponseListener;
import com.zoho.welvevel.admin.listener.response.MDMEnrollmentDeviceResponseListener;
import com.zoho.welvevel.admin.listener.response.MyAppsResponseListener;
import com.zoho.welvevel.admin.listener.response.UserResponseListener;
import com.zoho.welvevel.admin.models.AppAccount;
import com.zoho.welvevel.admin.models.CustomFields;
import com.zoho.welvevel.admin.models.DepartmentRoleProfileResponse;
import com.zoho.welvevel.admin.models.MyAppsTab;
import com.zoho.welvevel.admin.models.OrgsDetail;
import com.zoho.welvevel.admin.models.OrgsResponse;
import com.zoho.welvevel.admin.models.UpdateOrgNameRequest;
import com.zoho.welvevel.admin.models.UserAppAccount;
import com.zoho.welvevel.admin.models.UserDetailTable;
import com.zoho.welvevel.admin.models.UserHomeAppAccount;
import com.zoho.welvevel.admin.models.response.CustomFieldsResponse;
import com.zoho.welvevel.admin.rest.ApiInterface;
import com.zoho.welvevel.admin.utils.CrashReporting;
import com.zoho.welvevel.admin.utils.Util;
import app.util3.PreferenceStore;
import net.ApiCallback;
import net.RetrofitClient;
import com.zoho.networking.Exception.ZohoOneException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.zoho.apptics.crash.AppticsNonFatals;
import com.zoho.welvevel.admin.listener.response.DeactivateSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteIPAddressListener;
import com.zoho.welvevel.admin.listener.response.InstalledAppsResponseListener;
import com.zoho.welvevel.admin.listener.response.MDMGroupResponseListener;
import com.zoho.welvevel.admin.listener.response.MDMProfileInfoResponseListener;
import com.zoho.welvevel.admin.listener.response.MDmStagedDeviceResponseListener;
import com.zoho.welvevel.admin.listener.response.PasswordPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.ProfileResponseListener;
import com.zoho.welvevel.admin.listener.response.UserGroupResponseListener;
import com.zoho.welvevel.admin.models.AppAccountPendingUserResponse;
import com.zoho.welvevel.admin.models.AppDepartment;
import com.zoho.welvevel.admin.models.CommonResponse;
import com.zoho.welvevel.admin.models.Department;
import com.zoho.welvevel.admin.models.PersonalizeOrg;
import com.zoho.welvevel.admin.models.PersonalizePermission;
import com.zoho.welvevel.admin.models.PersonalizeUserTable;
import com.zoho.welvevel.admin.models.Role;
import com.zoho.welvevel.admin.models.SecurityPolicy;
import com.zoho.welvevel.admin.models.SigninSummaryRoot;
import com.zoho.welvevel.admin.models.UpdatePendingUserRequest;
import com.zoho.welvevel.admin.models.UpdatePortalNameRequest;
import com.zoho.welvevel.admin.models.UpdateUserRequest;
import com.zoho.welvevel.admin.models.User;
import com.zoho.welvevel.admin.models.request.CorporateWipeRequest;
import com.zoho.welvevel.admin.models.request.WipeTypeRequest;
import com.zoho.welvevel.admin.models.response.ActiveDevice;
import com.zoho.welvevel.admin.models.response.Subscription;
import com.zoho.networking.Exception.ZohoOneException;
import app.util3.PermissionChecker;
import android.graphics.Bitmap;
import com.zoho.accounts.zohoaccounts.UserData;
import com.zoho.accounts.zohoutil.coillib.ImageErrorCodes;
import com.zoho.accounts.zohoutil.coillib.ImageLoadingLibrary;
import com.zoho.welvevel.admin.ZohoAuthSDK;
import com.zoho.welvevel.admin.listener.response.AdvanceSettingResponseListener;
import com.zoho.welvevel.admin.listener.response.AppAccountResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteDeviceTokenResponseListener;
import com.zoho.welvevel.admin.listener.response.NotificationResponseListener;
import com.zoho.welvevel.admin.listener.response.ResetPasswordResponseListener;
import com.zoho.welvevel.admin.listener.response.SecurityPolicyInfoResponseListener;
import com.zoho.welvevel.admin.listener.response.UnAssignMemberResponseListener;
import com.zoho.welvevel.admin.listener.response.UpdateSecurityPolicyListener;
import com.zoho.welvevel.admin.models.AdminListTable;
import com.zoho.welvevel.admin.models.Group;
import com.zoho.welvevel.admin.models.GroupDetailTable;
import com.zoho.welvevel.admin.models.Profile;
import com.zoho.welvevel.admin.models.ResetPasswordRequest;
import com.zoho.welvevel.admin.models.UpdateSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.request.HideApplicationRequest;
import com.zoho.welvevel.admin.models.response.MDMProfile;
import com.zoho.welvevel.admin.models.response.UserHomeAppAccountResponse;
import com.zoho.networking.Exception.ZohoOneException;
import app.thumbnail.ThumbnailRequest;
import java.util.Objects;
import com.zoho.welvevel.admin.listener.response.ActivateSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.ActivateUserResponseListener;
import com.zoho.welvevel.admin.listener.response.DisablePasswordPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.ResendInvitationResponseListener;
import com.zoho.welvevel.admin.models.AddCustomAppMember;
import com.zoho.welvevel.admin.models.AddMultipleCustomAppMembers;
import com.zoho.welvevel.admin.models.DashboardStats;
import com.zoho.welvevel.admin.models.DeviceDetailsRequest;
import com.zoho.welvevel.admin.models.FireBaseResponse;
import com.zoho.welvevel.admin.models.GeoModels.Language;
import com.zoho.welvevel.admin.models.ReorderSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.request.AddAppToTabRequest;
import com.zoho.welvevel.admin.models.response.AppReorderRequest;
import com.zoho.welvevel.admin.models.response.TabRenameRequest;
import com.zoho.welvevel.admin.listener.response.AddAllowedIPResponseListener;
import com.zoho.welvevel.admin.listener.response.AddUserResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteTFAResponseListener;
import com.zoho.welvevel.admin.listener.response.SecurityPolicyResponseListener;
import com.zoho.welvevel.admin.models.ActivateUserRequest;
import com.zoho.welvevel.admin.models.AddAuthourizedIPRequest;
import com.zoho.welvevel.admin.models.AddEmailRequest;
import com.zoho.welvevel.admin.models.AddGroupRequest;
import com.zoho.welvevel.admin.models.AddMemberRequest;
import com.zoho.welvevel.admin.models.AddUserRequest;
import com.zoho.welvevel.admin.models.AppsResponse;
import com.zoho.welvevel.admin.models.DomainsResponse;
import com.zoho.welvevel.admin.models.MyApps;
import com.zoho.welvevel.admin.models.MyTabs;
import com.zoho.welvevel.admin.models.RequestAccess;
import com.zoho.welvevel.admin.models.TFARequest;
import com.zoho.welvevel.admin.models.request.AddTabRequest;
import com.zoho.welvevel.admin.models.request.NewAddUserRequest;
import com.zoho.welvevel.admin.models.response.LightUserAddon;
import com.zoho.welvevel.admin.models.response.SortAppByNameRequest;
import com.zoho.welvevel.admin.models.response.TabReorderRequest;
import app.util3.AppUtils;
import android.net.Uri;
import com.zoho.welvevel.admin.database.LauncherTab;
import com.zoho.welvevel.admin.listener.response.AddMFAResponseListener;
import com.zoho.welvevel.admin.listener.response.AddPasswordPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.AddSecurityPolicyResponseListener;
import com.zoho.welvevel.admin.listener.response.AdvanceSettingUpdateListener;
import com.zoho.welvevel.admin.listener.response.AllowedIPResponseListener;
import com.zoho.welvevel.admin.listener.response.AssignAppResponseListener;
import com.zoho.welvevel.admin.listener.response.AssignModeratorResponseListener;
import com.zoho.welvevel.admin.listener.response.ConvertUserResponseListener;
import com.zoho.welvevel.admin.listener.response.CustomAppResponseListener;
import com.zoho.welvevel.admin.listener.response.MFAResponseListener;
import com.zoho.welvevel.admin.models.AddPendingCustomAppMember;
import com.zoho.welvevel.admin.models.AddSecurityPolicyRequest;
import com.zoho.welvevel.admin.models.App;
import com.zoho.welvevel.admin.models.AppProfiles;
import com.zoho.welvevel.admin.models.AppRoles;
import com.zoho.welvevel.admin.models.AssignModeratorRequest;
import com.zoho.welvevel.admin.models.GeoModels.TimeZone;
import com.zoho.welvevel.admin.models.PasswordPolicyRequest;
import com.zoho.welvevel.admin.models.UpdateLicenseRequest;
import com.zoho.welvevel.admin.models.request.AddSecurityPolicyToGroupRequest;
import com.zoho.welvevel.admin.models.request.AdvanceSettingRequest;
import com.zoho.welvevel.admin.models.request.EnableLostModeRequest;
import com.zoho.welvevel.admin.models.response.SignInSummaryListener;
import org.json.JSONObject;
import com.zoho.welvevel.admin.listener.response.ActiveDeviceResponseListener;
import com.zoho.welvevel.admin.listener.response.AssociateResponseListener;
import com.zoho.welvevel.admin.listener.response.DeactivateUserResponseListener;
import com.zoho.welvevel.admin.listener.response.DeleteNotificationResponseListener;
import com.zoho.welvevel.admin.listener.response.DisAssociateResponseListener;
import com.zoho.welvevel.admin.listener.response.EditAppResponseListener;
import com.zoho.welvevel.admin.models.AppAccountResponse;
import com.zoho.welvevel.admin.models.DepartmentHeadInfo;
import com.zoho.welvevel.admin.models.NotificationRequest;
import com.zoho.welvevel.admin.models.request.EditApplicationRequest;
import com.zoho.welvevel.admin.models.request.OwnerRequest;
import com.zoho.welvevel.admin.models.response.AssociateAppRequest;
import com.zoho.welvevel.admin.models.response.AssociateProfileRequest;
import com.zoho.welvevel.admin.models.response.UpdateGroupRequest;
import org.json.JSONException;

/**
 * Keeps no instance fields. Every member takes a Context and reaches shared state only through the
 * preference store, the database handler and the request builders, so one instance behaves exactly
 * like any other. The named callback classes receive this instance so they can call back into its
 * save and get members.
 */
public class AdminRepository {

    /**
     * Created eagerly when the class loads. The field is public and not final, so any code that
     * assigns it changes what getInstance returns from then on.
     */
    public static AdminRepository instance = new AdminRepository();


    /**
     * Synchronized so that two threads finding the field null cannot both build an instance. A new
     * one is made only when the field has been set to null; otherwise the eager instance from
     * class loading is returned unchanged.
     */
    public static synchronized AdminRepository getInstance() {
        if (instance == null) {
            instance = new AdminRepository();
        }
        return instance;
    }

    /**
     * Asks the server to convert userId under the stored org id. The outcome is handled entirely
     * by ApiCallback and nothing comes back to the caller. A checked exception while building the
     * client is sent to Util.reportError, and a header failure is only logged.
     */
    public void convertToOrg2(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                    try {
                        String baseUrl = Util.getBaseUrl(context);
                        ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                        Call call =retrofit.convertToOrg(PreferenceStore.getString(context, "org_id"), userId);
                        call.enqueue(new ApiCallback(context));
                    } catch (ZohoOneException e) {
                        Util.reportError(e);
                    }

            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });

    }


    /**
     * Same request shape as convertToOrg2 but without a try block. A checked exception from
     * getBaseUrl or the client builder is thrown out of onHeadersReceived instead of being handled
     * here, and a header failure is dropped without even a log line.
     */
    public void convertToRegularUser2(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                Call call =retrofit.convertToRegularUser(PreferenceStore.getString(context, "org_id"), userId);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String message) {

            }
        });

    }

    /**
     * Mirrors convertToRegularUser2 for the light-user conversion, with the same two gaps: a setup
     * exception leaves onHeadersReceived uncaught and a header failure is silently dropped.
     */
    public void convertToLightUser2(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit= RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call call =retrofit.convertToLightUser(PreferenceStore.getString(context, "org_id"), userId);
                    call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Wipes local state in a fixed order: preferences, then every database table, then launcher
     * shortcuts, then the separate app-lock preference file. Preferences go first, so the stored
     * org id and tokens are already gone when the later steps run. Nothing here calls the server.
     */
    public void clearAll(Context context) {
        PreferenceStore.clear(context);
        deleteAll2(context);
        // ShortcutManager exists only from API level 25, so older devices skip the shortcut step
        // and still clear the app-lock file afterwards.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
            List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();
            //To disable shortcuts
            shortcutManager.disableShortcuts(getShortcutIds(shortcuts));
            // Pinned shortcuts cannot be removed by the app, so the line above disables them by
            // id; dynamic shortcuts belong to the app and are removed outright here.
            shortcutManager.removeAllDynamicShortcuts();
        }
        // The app-lock settings live in their own SharedPreferences file, opened by name below, so
        // they are cleared on their own rather than through PreferenceStore.
        clearAppLockPrefs(context);
    }



    /**
     * Collects the id of each shortcut in list order; an empty list yields an empty id list. The
     * inner API check repeats the caller's guard, since ShortcutInfo.getId also needs API level
     * 25.
     */
    private List getShortcutIds(List<ShortcutInfo> shortcuts) {
        List<String> shortcutIds = new ArrayList<>();
        for (ShortcutInfo shortcut : shortcuts) {
            if (Build.VERSION.SDK_INT >= 25) {
                shortcutIds.add(shortcut.getId());
            }
        }
        return shortcutIds;
    }

    /**
     * Opens the app-lock file in private mode and empties it. clear() followed by apply() updates
     * the in-memory copy at once and writes to disk in the background, so this returns before the
     * write completes.
     */
    private void clearAppLockPrefs(Context context) {
        SharedPreferences perf = context.getSharedPreferences("com.zoho.accounts.applock.prefs", Context.MODE_PRIVATE);
        perf.edit().clear().apply();
    }

    /**
     * Requests statistics for the stored org with include built from org_stats and user_stats
     * through Util.joinWithComma. The response goes to ApiCallback; a setup exception is reported
     * and a header failure logged.
     */
    public void fetchOrgStats(final Context context) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("org_stats");
                    list.add("user_stats");
                    options.put("include", Util.joinWithComma(list));
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call call = retrofit.getOrgStats(PreferenceStore.getString(context, "org_id"),options);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Fetches one user under the stored org id with eight include sections, from emails through
     * accountproperties, including mail settings, department info and custom fields. Unlike most
     * requests here, a setup exception goes to Util.logException rather than Util.reportError.
     */
    public void fetchUserInfo(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit1 = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("emails");
                    list.add("address");
                    list.add("mailsettings");
                    list.add("user.extendedinfo");
                    list.add("user.departmentinfo");
                    list.add("custom_fields");
                    list.add("user.location");
                    list.add("accountproperties");
                    options.put("include", Util.joinWithComma(list));
                    Call call = retrofit1.getUserInfo(PreferenceStore.getString(context,
                            "org_id"), userId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.logException(e);
                }

            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Sends userId as the id argument of getUserGroup with include=pending_users, so pending
     * members come back as well. The overload that takes a UserGroupResponseListener hands the
     * work to UserGroupsCallback instead of ApiCallback.
     */
    public void fetchUserGroup(final Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    options.put("include", "pending_users");
                    Call call = retrofit.getUserGroup(PreferenceStore.getString(context, "org_id"), userId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Requests the stored org with six include sections: locations, owner, logo.exists,
     * preference, portal and policy. The result is left to ApiCallback.
     */
    public void fetchOrgInfo(final Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map<String, String> options = Util.createEmptyMap();
                    List<String> list = new ArrayList<>();
                    list.add("locations");
                    list.add("owner");
                    list.add("logo.exists");
                    list.add("preference");
                    list.add("portal");
                    list.add("policy");
                    options.put("include", Util.joinWithComma(list));
                    Call call = retrofit.getOrgInfo(PreferenceStore.getString(context, "org_id"), options);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }

            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Every paged user listing ends here once fetchUsersWithFilters or fetchUsersByFilter has
     * built the query map. FetchUsersCallback receives this repository, the finished options and
     * the listener, and does the request itself.
     */
    private void fetchUsers(final Context context, final Map<String, String> options, final UserResponseListener listener) {
        Util.fetchAuthHeaders(context, new FetchUsersCallback(this,context, options, listener));
    }

    /**
     * Hands header handling to MyAppsCallback along with this repository, the user id and the
     * listener.
     */
    public void fetchMyApps(final Context context, final String userId, final MyAppsResponseListener listener) {
        Util.fetchAuthHeaders(context, new MyAppsCallback(this,context, userId, listener));
    }

    /**
     * Shared by fetchSigninActivityByLocation and fetchSigninActivityByUsers, which build the
     * filter map before calling. This method only adds the stored org id, sends the map unchanged
     * and leaves the response to ApiCallback.
     */
    private void fetchUserSigninActivity(Context context, Map<String, String> options) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                   Call call = retrofit.getAllUserSigninActivity(PreferenceStore.getString(context, "org_id"), options);
                   call.enqueue(new ApiCallback(context));
               } catch (ZohoOneException e) {
                   Util.reportError(e);
               }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);

            }
        });
    }

    /**
     * Puts the three filter strings into the query map exactly as given, with no check of format
     * or range, and leaves the response to ApiCallback.
     */
    public void fetchAppUsageSummary(Context context, String filterFrom, String filterTo, String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                   Map<String, String> options = Util.createEmptyMap();
                   options.put("filter_from", filterFrom);
                   options.put("filter_to", filterTo);
                   options.put("filter_applications", filterApplications);
                   Call call = retrofit.getAllAppUsageSummary(PreferenceStore.getString(context, "org_id"), options);
                   call.enqueue(new ApiCallback(context));
               } catch (ZohoOneException e) {
                   Util.reportError(e);
               }

            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);

            }
        });
    }

    /**
     * Fetches the org's custom field definitions. With showProgress true the shared ApiCallback
     * takes the response; with false an inline callback caches the definitions in preferences and
     * no listener is told anything.
     */
    public void fetchCustomFields(final Context context, final boolean showProgress) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);

                    Call<CustomFieldsResponse> call = retrofit.getCustomFields(PreferenceStore.getString(context, "org_id"));
                    // The two branches differ in who consumes the response. Only the inline branch
                    // below writes the custom_fields and is_custom_fields_present preferences.
                    if (showProgress)
                        call.enqueue(new ApiCallback(context));
                    else {
                        call.enqueue(new Callback<CustomFieldsResponse>() {
                            @Override
                            public void onResponse(Call<CustomFieldsResponse> call, Response<CustomFieldsResponse> response) {
                                String method = "get";
                                CustomFieldsResponse customFieldsResponse = response.body();
                                if (Util.processDefaultResponse(context, method, customFieldsResponse)) {
                                    // A null body or an empty field list skips the JSON update and
                                    // only sets the presence flag to false, so an earlier
                                    // custom_fields string stays stored.
                                    if (customFieldsResponse != null && !Util.isListEmpty(customFieldsResponse.getFields())) {
                                        List<CustomFields> customFieldsList = new ArrayList<>();
                                        for (CustomFields customFields : customFieldsResponse.getFields()) {
                                            // Only enabled fields count toward the presence check,
                                            // yet what gets stored further down is the whole
                                            // response, disabled fields included. For example,
                                            // three fields with one enabled store all three in the
                                            // JSON and set the flag to true.
                                            if (Util.isEnabledCustomField(customFields)) {
                                                customFieldsList.add(customFields);
                                            }
                                        }
                                        if (!Util.isListEmpty(customFieldsList)) {
                                            // A default Gson serializes the full response so that
                                            // it can be read back from the custom_fields string as
                                            // the same type.
                                            Gson gson = new Gson();
                                            String googleJson = gson.toJson(customFieldsResponse);
                                            PreferenceStore.putString(context, "custom_fields", googleJson);
                                            PreferenceStore.putBoolean(context, "is_custom_fields_present", true);
                                        } else {
                                            PreferenceStore.putString(context, "custom_fields", null);
                                            PreferenceStore.putBoolean(context, "is_custom_fields_present", false);
                                        }
                                    } else {
                                        PreferenceStore.putBoolean(context, "is_custom_fields_present", false);
                                    }

                                }

                            }

                            // A network failure is ignored on this path, so both preferences keep
                            // their previous values.
                            @Override
                            public void onFailure(Call<CustomFieldsResponse> call, Throwable t) {

                            }
                        });
                    }
                } catch (ZohoOneException ignored) { }

            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);

            }
        });
    }

    /**
     * Hands the headers to DesignationsCallback with this repository and the listener. The
     * overload without a listener hands them to LanguageFetchCallback instead.
     */
    public void fetchOrgDetails(final Context context, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new DesignationsCallback(this,context, listener));
    }

    /**
     * Lists the orgs of the signed-in account, caches them and reports through the SyncListener.
     * Unlike most requests here, getOrg takes no stored org id, only the account-type filter. The
     * listener hears one of three outcomes: syncSuccess, syncFailure, or its alternate callback.
     */
    public void syncOrg(final Context context, final SyncListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                   Map<String, String> options = Util.createEmptyMap();
                   // The account-type filter depends on the application id: the directory
                   // application asks for directory orgs, and any other application sends the
                   // other account-type value.
                   if (Util.getApplicationId(context).equals(Util.ApplicationId.Directory))
                       options.put("filter_account_type", "directory");
                   else
                       options.put("filter_account_type", "zohoone");
                   Call<OrgsResponse> call = retrofit.getOrg(options);
                   call.enqueue(new Callback<OrgsResponse>() {
                       @Override
                       public void onResponse(Call<OrgsResponse> call, Response<OrgsResponse> response) {
                           OrgsResponse orgsResponse = response.body();
                           try {
                               String baseUrl = Util.getBaseUrl(context);
                               String method = call.request().method();

                               // On a passing response the orgs are saved before the listener is
                               // told, so a syncSuccess handler can read them straight from the
                               // database.
                               if (Util.processDefaultResponse(context, method, orgsResponse)) {
                                   AdminRepository.getInstance().saveOrgs(context, orgsResponse.getOrgs());
                                   // The response is checked a second time after saving. When this
                                   // check also passes, syncSuccess fires with the body's message;
                                   // otherwise logged_in_as is set to 4 and the listener's
                                   // alternate callback runs.
                                   if (Util.processDefaultResponse(context, method, orgsResponse))
                                       listener.syncSuccess(Sync.ORG, orgsResponse.getMessage());
                                   else {
                                       PreferenceStore.putInt(context, "logged_in_as", 4);
                                       listener.isZohoUser();
                                   }

                               } else
                                   listener.isZohoUser();
                           } catch (NullPointerException e) {
                               // Any NullPointerException raised in this block becomes a
                               // syncFailure with a fixed message, so the callback thread does not
                               // crash and the listener still hears back.
                               listener.syncFailure(Sync.ORG, "Server Error! Please try again later");
                           }
                       }

                       // A transport failure does not report syncFailure; it takes the same
                       // alternate listener callback as a rejected response.
                       @Override
                       public void onFailure(Call<OrgsResponse> call, Throwable t) {
                           listener.isZohoUser();
                       }
                   });
               } catch (ZohoOneException e) {
                   listener.syncFailure(Sync.ORG, e.getMessage());
               }
            }

            // Only a header failure, or a setup exception caught above, reaches syncFailure with
            // Sync.ORG and the error text.
            @Override
            public void onError(String message) {

                listener.syncFailure(Sync.ORG, message);

            }
        });
    }


    /**
     * The two public entry points pass null for one of the two listeners on every call:
     * fetchDepartmentAppAccounts passes no SyncListener and syncUserApps no department listener.
     * DepartmentAppAccountCallback receives both together with this repository.
     */
    private void syncDepartmentAppAccounts(Context context, SyncListener listener, DepartmentAppAccountListener departmentAppAccountListener) {
        Util.fetchAuthHeaders(context, new DepartmentAppAccountCallback(this,context, departmentAppAccountListener, listener));
    }


    /**
     * Fetches one department's roles and profiles (include=roles,profiles) and reports through
     * SyncDepartment, which receives either the whole response or a failure message.
     */
    public void fetchDepartmentRoleProfile(Context context, String departmentId, SyncDepartment syncDepartment) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
               try {
                   String baseUrl = Util.getBaseUrl(context);
                   ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                   List<String> list = new ArrayList<>();
                   list.add("roles");
                   list.add("profiles");
                   Map<String, String> options = Util.createEmptyMap();
                   options.put("include", Util.joinWithComma(list));
                   Call<DepartmentRoleProfileResponse> call = retrofit.getDepartmentRoleProfile(PreferenceStore.getString(context, "org_id"), departmentId, options);
                   call.enqueue(new Callback<DepartmentRoleProfileResponse>() {
                       @Override
                       public void onResponse(Call<DepartmentRoleProfileResponse> call, Response<DepartmentRoleProfileResponse> response) {
                           try {
                               String baseUrl = Util.getBaseUrl(context);
                               DepartmentRoleProfileResponse departmentRoleProfileResponse = response.body();
                               // A passing response goes whole to onRoleProfileReceived; a
                               // rejected one passes the body's message to onFailure.
                               if (Util.processDefaultResponse(context, call.request().method(), departmentRoleProfileResponse))
                                   syncDepartment.onRoleProfileReceived(departmentRoleProfileResponse);
                               else
                                   syncDepartment.onFailure(departmentRoleProfileResponse.getMessage());
                           } catch (NullPointerException e) {
                               // Reached when any NullPointerException occurs in the block above,
                               // such as reading the message from a null body or one thrown by the
                               // listener. The failure text is then the exception's own message,
                               // which can be null.
                               syncDepartment.onFailure(e.getMessage());
                           }


                       }

                       @Override
                       public void onFailure(Call<DepartmentRoleProfileResponse> call, Throwable t) {
                           // A transport failure passes the Throwable's message, which may also be
                           // null.
                           syncDepartment.onFailure(t.getMessage());

                       }
                   });
               } catch (ZohoOneException e) {
                   syncDepartment.onFailure(e.getMessage());
               }

            }

            @Override
            public void onError(String message) {
                // Only this path checks for a null SyncDepartment; the response paths call it
                // directly, so callers must supply one.
                if (syncDepartment != null)
                    syncDepartment.onFailure(message);

            }
        });
    }

    /**
     * Lists only department groups (filter_department=true) and leaves the result to ApiCallback.
     * A setup exception is swallowed without any logging.
     */
    public void fetchDepartments(final Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> options = Util.createEmptyMap();
                    options.put("filter_department", "true");
                    Call call = retrofit.getDepartments(orgId, options);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException ignored) {
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * MDM device lookup is handed to DeviceProfileHeaderCallback; deviceIdType and deviceId are
     * passed through unchanged.
     */
    public void fetchMdmDevice(Context context, String deviceId, int deviceIdType, MDMDeviceResponseListener listener) {
        Util.fetchAuthHeaders(context, new DeviceProfileHeaderCallback(this,context, deviceIdType, deviceId, listener));
    }

    /**
     * Passes a null device id to fetchMdmEnrollmentDeviceDetail, so the callback is asked for
     * enrollment devices with no single device named.
     */
    public void fetchMdmEnrollmentDevices(Context context, int deviceIdType, MDMEnrollmentDeviceResponseListener listener) {
        fetchMdmEnrollmentDeviceDetail(context, deviceIdType, null, listener);
    }

    /**
     * Reads cached org details by id from the database; nothing is fetched from the server when
     * the row is missing.
     */
    public OrgsDetail getOrgDetail2(Context context, String orgId) {
        return ZohoOneDBHandler.getInstance(context).getOrgDetail(orgId);
    }

    public List<com.zoho.welvevel.admin.models.Orgs> getAllOrgs2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    public UserDetailTable getUserDetail(Context context, String userId) {
        return ZohoOneDBHandler.getInstance(context).getUserDetail(userId);
    }

    /**
     * Any exception from the database lookup is sent to crash reporting and becomes a null result,
     * so callers must handle null.
     */
    public UserHomeAppAccount getUserHomeAppAccount(Context context, String rowId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        try {
            String baseUrl = Util.getBaseUrl(context);
            return zohoOneDBHandler.getUserHomeAppAccountAppAccount(rowId);
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
            return null;
        }
    }

    public UserHomeAppAccount getUserHomeAppAccountFromAppId(Context context, String appId) {
        return ZohoOneDBHandler.getInstance(context).getUserHomeAppAccountAppAccountFromAppId(appId);
    }

    public List getUserHomeAppAccountList2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUserHomeAppAccountList();
    }

    /**
     * The three-argument form updates one org's license count by id, while updateLicenseCount2
     * calls the handler's overload that takes no org id.
     */
    public void updateLicenseCount3(Context context, int count, String orgId) {
        ZohoOneDBHandler.getInstance(context).updateLicenseCount(count, orgId);
    }

    public List getMyAppsTab2(Context context, String userId) {
        return ZohoOneDBHandler.getInstance(context).getMyAppsTab(userId);
    }

    public void insertRelation(Context context, MyAppsTab tab) {
        ZohoOneDBHandler.getInstance(context).insertRelation(tab);
    }

    /**
     * Returns the cached assignable app accounts. When none are cached it starts syncUserApps with
     * no listener and returns an empty list at once, so a caller only sees data on a later call
     * after the sync has written it.
     */
    public List getAssignableAppAccounts(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccounts();
        if (appAccounts.isEmpty()) {
            syncUserApps(context, null);
        } else {
            return appAccounts;
        }
        return Collections.emptyList();
    }

    /**
     * Same cache-or-sync rule as getAssignableAppAccounts, over the handler's external-user query.
     */
    public List getAssignableAppAccountsForExternalUser(Context context) {
        List<AppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForExternalUser();
        if (appAccounts.isEmpty()) {
            syncUserApps(context, null);
        } else {
            return appAccounts;
        }
        return Collections.emptyList();
    }

    /**
     * Returns the service-admin account list only when the cached personalize permission marks the
     * user as a service admin. In every other case, including an empty list, it returns an
     * immutable empty list. Unlike its neighbours it never starts a sync.
     */
    public List getAssignableAppAccountsForServiceAdmin(Context context) {
        if (getPersonalizePermission2(context).isServiceAdmin()) {
            List<UserAppAccount> appAccounts = ZohoOneDBHandler.getInstance(context).getAssignableAppAccountForServiceAdmin();
            if (!appAccounts.isEmpty()) {
                return appAccounts;
            }
            return Collections.emptyList();
        }
        return Collections.emptyList();
    }

    /**
     * Stores a recency value for the group: the current millisecond clock narrowed to int, which
     * keeps only the low 32 bits. For example 5,000,000,000 ms becomes 705,032,704 and
     * 3,000,000,000 ms becomes -1,294,967,296, so stored values can be negative and wrap around.
     */
    public void updateGroupFrequency(Context context, String groupID, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        try {
            zohoOneDBHandler.insertGroupFrequencyCount(groupID, frequency, appId);
        } catch (Exception e) {
            // When the insert throws, for any reason, the existing group row gets the new value
            // instead; appId is not passed to the update.
            zohoOneDBHandler.updateFrequencyGroupCount(frequency, groupID);
        }
    }

    /**
     * Same insert-then-update pattern as updateGroupFrequency, keyed by zuid, with the same 32-bit
     * narrowing of the clock.
     */
    public void updateSecurityPolicyFrequency(Context context, String zuid, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        try {
            zohoOneDBHandler.insertSecurityPolicyFrequencyCount(zuid, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyPolicyCount(frequency, zuid);
        }
    }

    public void updateMemberCount2(Context context, String groupId, int memberCount) {
        ZohoOneDBHandler.getInstance(context).updateMemberCount(groupId, memberCount);
    }

    public void updateModeratorCount2(Context context, String groupId, int moderatorCount) {
        ZohoOneDBHandler.getInstance(context).updateModeratorCount(groupId, moderatorCount);
    }

    /**
     * Records admin recency keyed by userId. The value is the clock narrowed to int exactly as in
     * updateGroupFrequency.
     */
    public void updateAdminsFrequency(Context context, String userId, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();
        try {
            zohoOneDBHandler.insertAdminsFrequencyCount(userId, frequency, appId);
        } catch (Exception e) {
            // The fallback update matches by userId alone and does not receive appId.
            zohoOneDBHandler.updateFrequencyAdminCount(frequency, userId);
        }
    }

    /**
     * User counterpart of updateAdminsFrequency: an insert with userId, the value and appId,
     * falling back to updateFrequencyCount when the insert throws.
     */
    public void updateUserFrequency(Context context, String userId, String appId) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        int frequency = Long.valueOf(System.currentTimeMillis()).intValue();

        try {
            zohoOneDBHandler.insertUserFrequencyCount(userId, frequency, appId);
        } catch (Exception e) {
            zohoOneDBHandler.updateFrequencyCount(frequency, userId);
        }
    }

    /**
     * Sends the rename body as given under the stored org id; ApiCallback takes the outcome, a
     * setup exception is reported and a header failure logged.
     */
    public void updateOrgDisplayName2(Context context, final UpdateOrgNameRequest request) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface restClient = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Call call = restClient.updateOrgDisplayName(PreferenceStore.getString(context, "org_id"), request);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * The handler takes the old tab name before the app name, the reverse of this method's
     * parameter order.
     */
    public void updateMyAppsTabId2(Context context, String appName, String oldTabName, String newTabId) {
        ZohoOneDBHandler.getInstance(context).updateMyAppsTabId(oldTabName, appName, newTabId);
    }

    /**
     * Sends a passcode reset and hands the raw Retrofit response to the listener whatever its HTTP
     * status; only a transport failure calls onErrorRecieved.
     */
    public void resetPasscode(Context context, String userId, String passcode, boolean isResetUsePasscode, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                // A ZohoOneException while building the client is not caught here; it leaves
                // onSuccess without the listener being called. A header failure is only reported
                // and never reaches the listener either.
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                JsonObject jsonBody = new JsonObject();
                jsonBody.addProperty("passcode", passcode);
                // is_reset is the negation of isResetUsePasscode, written as a string: true sends
                // "false" and false sends "true". The finished body is {"passcode": {"passcode":
                // value, "is_reset": string}}.
                jsonBody.addProperty("is_reset", String.valueOf(!isResetUsePasscode));
                JsonParser jsonParser = new JsonParser();
                JsonObject pass = new JsonObject();
                pass.add("passcode", jsonBody);
                // Serializing the object and parsing it again yields a separate JsonObject with
                // the same content, which is what the request is given.
                JsonObject input = (JsonObject) jsonParser.parse(pass.toString());
                Call call = apiInterface.resetPasscode(orgId, userId, input);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Both callbacks call the listener directly, so it must be non-null.
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });

    }

    /**
     * Device detail lookup is handed to DeviceDetailCallback with the device id and listener.
     */
    public void fetchDeviceDetail(Context context, String deviceId, DeviceDetailResponseListener deviceDetailResponseListener) {
        Util.fetchAuthHeaders(context, new DeviceDetailCallback(this,context,deviceId,deviceDetailResponseListener));
    }

    /**
     * A null deviceId, as passed by fetchMdmEnrollmentDevices, is forwarded unchanged to
     * MdmEnrollmentDeviceCallback.
     */
    public void fetchMdmEnrollmentDeviceDetail(Context context, int deviceIdType, String deviceId, MDMEnrollmentDeviceResponseListener listener) {
        Util.fetchAuthHeaders(context, new MdmEnrollmentDeviceCallback(this,context, deviceIdType, deviceId, listener));
    }
    /**
     * Requests a corporate wipe for userId with the given wipe type. The listener receives the raw
     * response on any HTTP status and must check the status itself; only a transport failure calls
     * onErrorRecieved.
     */
    public void corporateWipe(Context context, String userId, String wipeType, ResponseListener responseListener) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                // Any exception while building or enqueuing the request goes to CrashReporting and
                // the listener is never called. A ZohoOneException from getBaseUrl or the client
                // builder above escapes onHeadersFetched instead.
                try {
                    // The body is a CorporateWipeRequest wrapping a WipeTypeRequest that carries
                    // wipeType unchanged.
                    CorporateWipeRequest corporateWipeRequest = new CorporateWipeRequest();
                    WipeTypeRequest wipeTypeRequest = new WipeTypeRequest();
                    wipeTypeRequest.setWipeType(wipeType);
                    corporateWipeRequest.setWipe(wipeTypeRequest);
                    Call call = data.corporateWipe(orgId, userId, corporateWipeRequest);
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            responseListener.onErrorRecieved();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (Exception e) {
                    CrashReporting.Reporter.report(e);
                }


            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    /**
     * MDM group lookup by mail id is handed to MDMGroupHeaderCallback.
     */
    public void fetchMdmGroups(Context context, String userMailId, MDMGroupResponseListener listener) {

        Util.fetchAuthHeaders(context, new MDMGroupHeaderCallback(AdminRepository.this, context, userMailId, listener));
    }

    /**
     * Reads the cached auth-domain policies; no request is made.
     */
    public List getAuthDomainPolicies(Context context) {


        return ZohoOneDBHandler.getInstance(context).getAuthDomainPolicy();
    }


    /**
     * Password policy lookup for a user is handed to PasswordPolicyCallback;
     * fetchPasswordPolicyDetail uses PasswordPolicyCallback2 with a policy id instead.
     */
    public void fetchPasswordPolicy(Context context, String userId, PasswordPolicyResponseListener policyResponseListener) {

        Util.fetchAuthHeaders(context, new PasswordPolicyCallback(AdminRepository.this, context, userId, policyResponseListener));
    }

    /**
     * Inserts a single role row; saveRoles builds one Role out of a list instead.
     */
    public void saveRole(Context context, Role role) {

        ZohoOneDBHandler.getInstance(context).insertRole(role);

    }


    /**
     * Profile lookup by name, platform and org id is handed to ProfileFetchCallback;
     * fetchProfileDetails uses ProfileFetchCallback2 and sends no org id.
     */
    public void fetchProfile(Context context, String profileName, int platformId, String orgId, ProfileResponseListener listener) {
        Util.fetchAuthHeaders(context, new ProfileFetchCallback(AdminRepository.this, context, profileName, platformId, orgId, listener));
    }

    /**
     * Sends the portal rename body under the stored org id; ApiCallback takes the result, a setup
     * exception is reported and a header failure logged.
     */
    public void updatePortalName(Context context, UpdatePortalNameRequest request) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {


                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.updatePortal(orgId, request);

                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);

                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    /**
     * Deactivates appId with change_member_status=true in the query, the same flag that
     * activateApp sends.
     */
    public void deactivateApp(Context context, String appId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {

                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("change_member_status", "true");
                    Call call = data.deactivateApp(orgId, appId, map);

                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);


                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });

    }


    // filterType: -1 = no filter, 1 = departments only, 2 = smart groups only, otherwise non-department groups
    public void fetchUserGroups(Context context, ResponseListener responseListener, String page, int filterType) {
        // Fetches one page of groups. With a listener, the listener hears the result only after
        // the default response check; with a null listener ApiCallback consumes it.
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {

                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    List includeList = new ArrayList<>();
                    PermissionChecker permissionChecker = PermissionChecker.Companion.getInstance();
                    // Member lists and counts are asked for only when the signed-in user may read
                    // group members, so without that permission the response has no member data.
                    if (permissionChecker.hasGroupMembersReadPermission(context)) {
                        includeList.add("members");
                        includeList.add("allmembers.count");
                    }
                    // Include list by filterType: -1 adds departments and smart_groups, 1 adds
                    // departments, 0 and 2 add neither, and any other value, for example 3, adds
                    // departments.
                    if (filterType != 0 && filterType != 2) {
                        includeList.add("departments");
                    }

                    if (filterType == -1) {
                        includeList.add("smart_groups");
                    }
                    includeList.add("emails");
                    includeList.add("total_count");
                    includeList.add("mailsettings");
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map map = Util.createEmptyMap();
                    map.put("sort", "group_name");
                    map.put("page", page);
                    // Each page holds up to 100 groups sorted by group_name; page is sent exactly
                    // as the caller's string.
                    map.put("per_page", "100");
                    map.put("include", Util.joinWithComma(includeList));
                    // With filterType -1 no filter key is sent. 1 sends filter_department=true, 2
                    // sends filter_smart_group=true, and 0 or any other value sends
                    // filter_department=false.
                    if (filterType != -1) {
                        if (1 == filterType) {
                            map.put("filter_department", "true");
                        } else if (2 == filterType) {
                            map.put("filter_smart_group", "true");
                        } else {
                            map.put("filter_department", "false");
                        }
                    }

                    Call call = data.getUserGroups(orgId, map);


                    // A null listener, as fetchUserGroupsPage passes, sends the response to
                    // ApiCallback.
                    if (responseListener != null) {
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                CommonResponse resp  = (CommonResponse) response.body();
                                // A response that fails Util.processDefaultResponse calls
                                // onErrorRecieved, so the listener never sees that body.
                                if(Util.processDefaultResponse(context,"get",resp)) {
                                    responseListener.onResponseRecieved(response);
                                }
                                else{
                                    responseListener.onErrorRecieved();
                                }
                            }
                        });
                    } else {
                        call.enqueue(new ApiCallback(context));
                    }

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }


    /**
     * Returns the token saved by setAuthToken under auth_token.
     */
    public String getAuthToken(Context context) {
        return PreferenceStore.getString(context, "auth_token");
    }

    /**
     * Policy detail lookup by policy id is handed to PasswordPolicyCallback2.
     */
    public void fetchPasswordPolicyDetail(Context context, String policyId, PasswordPolicyResponseListener listener) {

        Util.fetchAuthHeaders(context, new PasswordPolicyCallback2(AdminRepository.this, context, policyId, listener));
    }




    /**
     * Requests the summary of one user under the stored org id; ApiCallback consumes it.
     */
    public void fetchUserSummary(Context context, String userId) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getUserSummaryResponse(orgId, userId);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }


    /**
     * Inserts one policy; saveSecurityPolicies passes a whole list to the handler's list overload.
     */
    public void saveSecurityPolicy(Context context, SecurityPolicy securityPolicy) {

        ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(securityPolicy);

    }

    /**
     * Passes a null org id to fetchMdmProfile.
     */
    public void fetchMdmProfileInfo(Context context, String profileId, int platformId, MDMProfileInfoResponseListener listener) {

        fetchMdmProfile(context, profileId, platformId, null, listener);
    }


    /**
     * Sends an empty query map together with the update body for the pending user.
     */
    public void updatePendingUser(Context context, String userId, UpdatePendingUserRequest request) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);

                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map requestMap = Util.createEmptyMap();

                    Call call = data.updatePendingUser(orgId, userId, requestMap, request);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }


    /**
     * Deactivation is handed to DeactivatePolicyCallback, which holds the listener.
     */
    public void deactivateSecurityPolicy(Context context, String policyId, DeactivateSecurityPolicyResponseListener listener) {

        Util.fetchAuthHeaders(context, new DeactivatePolicyCallback(AdminRepository.this, context, policyId, listener));
    }


    /**
     * Passes a null listener to fetchUserGroups, so the page is consumed by ApiCallback.
     */
    public void fetchUserGroupsPage(Context context, String page, int filterType) {


        fetchUserGroups(context, null, page, filterType);
    }

    public List getCountries2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getCountries();
    }

    public User getUserByMailId2(Context context, String mailId) {

        return ZohoOneDBHandler.getInstance(context).getUserByMailId(mailId);
    }

    public User getUserByUserId(Context context, String userId) {

        return ZohoOneDBHandler.getInstance(context).getUserWithUserId(userId);
    }

    /**
     * Hands the whole list to the handler's list insert in one call.
     */
    public void saveSecurityPolicies(Context context, List allPolicy) {

        ZohoOneDBHandler.getInstance(context).insertSecurityPolicy(allPolicy);
    }


    /**
     * Every MDM profile lookup ends here. MdmProfileInfoCallback takes platformId before orgId and
     * profileId, a different order from this method's parameters.
     */
    public void fetchMdmProfile(Context context, String profileId, int platformId, String orgId, MDMProfileInfoResponseListener listener) {

        Util.fetchAuthHeaders(context, new MdmProfileInfoCallback(AdminRepository.this, context, platformId, orgId, profileId, listener));
    }

    /**
     * Renames a cached policy locally only; no request is sent.
     */
    public void updatePolicyName(Context context, String policyId, String policyName) {

        ZohoOneDBHandler.getInstance(context).updatePolicyName(policyId, policyName);

    }


    /**
     * Deletes every table the handler manages; clearAll calls it right after preferences are
     * cleared.
     */
    public void deleteAll2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAll();
    }


    /**
     * The listener must be non-null, because both success and network failure call it. A
     * ZohoOneException is reported and leaves the listener uncalled.
     */
    public void fetchInstalledApps(Context context, String userId, int page, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map requestMap = Util.createEmptyMap();
                    // page is turned into a string by concatenation, so 3 becomes "3"; each page
                    // holds up to 20 apps.
                    requestMap.put("page", page + "");
                    requestMap.put("per_page", "20");
                    Call call = data.fetchInstalledApps(orgId, userId, requestMap);

                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                            responseListener.onErrorRecieved();
                        }

                        @Override
                        public void onResponse(Call call, Response response) {

                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    public AppDepartment getAppDepartment2(Context context, String departmentId) {

        return ZohoOneDBHandler.getInstance(context).getAppDepartment(departmentId);
    }


    /**
     * Fetches app accounts with userId as filter_member, including members, member info,
     * third-party and custom apps. Both failure paths send an event named after
     * AppAccountPendingUserResponse rather than reporting an error.
     */
    public void fetchPendingUserAppAccounts(Context context, String userId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);


                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    List includeList = new ArrayList<>();
                    includeList.add("members");
                    includeList.add("members.member_info");
                    includeList.add("thirdpartyapps");
                    includeList.add("customapps");
                    Map requestMap = Util.createEmptyMap();
                    requestMap.put("include", Util.joinWithComma(includeList));
                    requestMap.put("filter_member", userId);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getPendingUserAppAccounts(orgId, requestMap);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.sendEvent(AppAccountPendingUserResponse.class.getSimpleName(), e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Util.sendEvent(AppAccountPendingUserResponse.class.getSimpleName(), error);
            }
        });


    }

    public List getAllUsers2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getAllUsers();
    }

    /**
     * Deletes the stored sign-in summary before inserting, so only the newest summary from this
     * path remains.
     */
    public void saveSignInSummary(Context context, SigninSummaryRoot summary) {

        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteSignINSummary();
        dbHandler.insertSignInSummary(summary);
    }

    /**
     * Profile lookup by display name is handed to ProfileFetchCallback2, with no org id.
     */
    public void fetchProfileDetails(Context context, int platformId, String profileDisplayName, ProfileResponseListener listener) {

        Util.fetchAuthHeaders(context, new ProfileFetchCallback2(AdminRepository.this, context, platformId, profileDisplayName, listener));
    }


    /**
     * Sends an empty query map with the update body under the stored org id.
     */
    public void updateUser(Context context, String userId, UpdateUserRequest requestMap) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);


                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map map = Util.createEmptyMap();

                    Call call = data.updateUser(orgId, userId, map, requestMap);

                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });

    }

    public void deleteAllGroups2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAllGroups();
    }

    /**
     * Shares its name with the listener overload but hands headers to LanguageFetchCallback.
     */
    public void fetchOrgDetails(Context context) {

        Util.fetchAuthHeaders(context, new LanguageFetchCallback(AdminRepository.this, context));
    }

    /**
     * Returns the cached department's list. When no department is stored under that name, the
     * NullPointerException from the missing row is caught and an empty list comes back.
     */
    public List getDepartments(Context context, String departmentName) {

        Department department = ZohoOneDBHandler.getInstance(context).getDepartment(departmentName);
        try {
            Util.getBaseUrl(context);
            return department.getDepartments();
        } catch (NullPointerException e) {
            return Collections.emptyList();
        }
    }

    /**
     * Hands headers to PersonalizeHeaderCallback with the listener; the one-argument syncData uses
     * TimezoneFetchCallback instead.
     */
    public void syncData(Context context, SyncListener syncListener) {

        Util.fetchAuthHeaders(context, new PersonalizeHeaderCallback(AdminRepository.this, context, syncListener));
    }

    public List getVerifiedDomains(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVerifiedDomain();
    }

    public void saveTimeZones(Context context, List timeZones) {

        ZohoOneDBHandler.getInstance(context).insertTimeZone(timeZones);
    }

    /**
     * Passes a null device name to fetchStagedDeviceList.
     */
    public void fetchStagedDevices(Context context, int platFormId, MDmStagedDeviceResponseListener listener) {

        fetchStagedDeviceList(context, platFormId, null, listener);
    }

    public void updateUserStatus2(Context context, String userId, String status) {

        ZohoOneDBHandler.getInstance(context).updateUserStatus(userId, status);
    }

    public void deleteRelations2(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteRelations();
    }


    /**
     * Requests the last employee record by id. A setup exception is swallowed with no logging, so
     * a failure there leaves no trace.
     */
    public void fetchLastEmployee(Context context, String lastEmployeeId) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getLastEmployee(orgId, lastEmployeeId);
                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException e) {

                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    public List getDesignations(Context context) {

        return ZohoOneDBHandler.getInstance(context).getDesignations();
    }

    public PersonalizeOrg getPersonalizeOrg2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getPersonalizeOrg();
    }

    public List getVerifiedMailHostedDomains(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVerifiedMailHostedDomain();
    }

    public void saveUser(Context context, User user) {
        ZohoOneDBHandler.getInstance(context).insertUser(user);
    }

    /**
     * Staged device listing is handed to StagedDeviceListCallback; a null deviceName comes from
     * fetchStagedDevices.
     */
    public void fetchStagedDeviceList(Context context, int platformId, String deviceName, MDmStagedDeviceResponseListener listener) {

        Util.fetchAuthHeaders(context, new StagedDeviceListCallback(AdminRepository.this, context, platformId, deviceName, listener));
    }

    /**
     * Calls the handler's license update that takes no org id.
     */
    public void updateLicenseCount2(Context context, int count) {

        ZohoOneDBHandler.getInstance(context).updateLicenseCount(count);
    }

    public void deleteAllUsers2(Context context) {

        ZohoOneDBHandler.getInstance(context).deleteAllUsers();
    }

    /**
     * Passes a null listener to fetchLocations, which then uses ApiCallback.
     */
    public void fetchLocationsDefault(Context context) {

        fetchLocations(context, null);
    }

    /**
     * group is passed as the filter of the handler's designation query.
     */
    public List getDesignationsByDepartment(Context context, String group) {


        return ZohoOneDBHandler.getInstance(context).getDesignations(group);
    }

    public PersonalizePermission getPersonalizePermission2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getPersonalizePermission();
    }

    public List getVisibleLauncherApps2(Context context) {

        return ZohoOneDBHandler.getInstance(context).getVisibleLauncherApps();
    }

    public void saveUserAppAccount(Context context, UserAppAccount userAppAccount) {

        ZohoOneDBHandler.getInstance(context).insertUserAppAccount(userAppAccount);
    }

    /**
     * Installed apps for appId and userId are fetched through InstalledAppsCallback.
     */
    public void fetchInstalledAppsList(Context context, String appId, String userId, InstalledAppsResponseListener listener) {

        Util.fetchAuthHeaders(context, new InstalledAppsCallback(AdminRepository.this, context, appId, userId, listener));
    }

    /**
     * Allowed IP deletion is handed to DeleteAllowedIPCallback with userId and ipId.
     */
    public void deleteIpAddress(Context context, String userId, String ipId, DeleteIPAddressListener listener) {
        Util.fetchAuthHeaders(context, new DeleteAllowedIPCallback(AdminRepository.this, context, userId, ipId, listener));
    }

    /**
     * Requests the org's locations. With a listener the raw response is passed on for any HTTP
     * status; without one ApiCallback consumes it.
     */
    public void fetchLocations(Context context, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {

                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getLocations(orgId);

                    if (responseListener == null) {
                        call.enqueue(new ApiCallback(context));
                    } else {
                        call.enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, Throwable t) {
                                responseListener.onErrorRecieved();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                responseListener.onResponseRecieved(response);
                            }
                        });
                    }
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                    // A setup exception is both reported and passed to the listener as
                    // onErrorRecieved. A header failure is only logged, and the listener is never
                    // called on that path.
                    if (responseListener != null) {
                        responseListener.onErrorRecieved();
                    }
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    /**
     * Looks up one cached device by display name.
     */
    public ActiveDevice getDevice(Context context, String deviceDisplayName) {

        return ZohoOneDBHandler.getInstance(context).getDevices(deviceDisplayName);
    }

    /**
     * Reads the subscription from the cached personalize org; if the handler returns no org, this
     * throws NullPointerException.
     */
    public Subscription getSubscription2(Context context) {


        return getPersonalizeOrg2(context).getSubscription();
    }

    public List getUserLocations(Context context) {

        return ZohoOneDBHandler.getInstance(context).getUserLocation();
    }

    public void saveUserDetail(Context context, UserDetailTable userDetailTable) {

        ZohoOneDBHandler.getInstance(context).insertUserDetail(userDetailTable);
    }

    /**
     * Group detail lookup by id is handed to UserGroupsCallback with the listener.
     */
    public void fetchUserGroup(Context context, String groupId, UserGroupResponseListener listener) {

        Util.fetchAuthHeaders(context, new UserGroupsCallback(AdminRepository.this, context, groupId, listener));
    }

    public void deleteAppAccount2(Context context, AppAccount appAccount) {

        ZohoOneDBHandler.getInstance(context).deleteAppAccount(appAccount);
    }

    /**
     * Fetches this device's MDM record with filter_platform_type=2; ApiCallback consumes the
     * response. A setup exception is not caught here.
     */
    public void fetchMdm(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                Map requestMap = Util.createEmptyMap();
                // The device UDID filter is added only when a deviceUDID preference exists;
                // without it only the platform filter is sent.
                String deviceUDID = PreferenceStore.getStringWithDefault(context, "deviceUDID", null);
                if (deviceUDID != null) {
                    requestMap.put("filter_device_udid", deviceUDID);
                }
                requestMap.put("filter_platform_type", "2");
                Call call = data.fetchMDM(orgId, requestMap);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    /**
     * Fetches details for deviceUniqueId with the given token. A header failure is dropped without
     * a log line.
     */
    public void getDeviceDetails(Context context, String deviceUniqueId, String token) {


        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                // A null or empty token is recorded as a non-fatal exception, but the request is
                // still sent with it.
                if (token == null || token.isEmpty()) {
                    AppticsNonFatals.INSTANCE.recordException(new Throwable("GetDeviceDetails ->ActiveDevice Token is Null"));
                }
                Call call = data.getDeviceDetails(orgId, deviceUniqueId, token);
                call.enqueue(new ApiCallback(context));
            }

            @Override
            public void onError(String error) {

            }


        });


    }

    public PersonalizeUserTable getPersonalizeUser2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getPersonalizeUser();
    }

    /**
     * location is passed as the filter of the handler's location query.
     */
    public List getUserLocationFiltered(Context context, String location) {

        return ZohoOneDBHandler.getInstance(context).getUserLocation(location);
    }

    public void saveUsers(Context context, List users) {

        ZohoOneDBHandler.getInstance(context).insertUsers(users);
    }

    /**
     * Deletes an app account and hands the raw response to the listener on any status. A header
     * failure is dropped and the listener is never called on that path.
     */
    public void deleteAppAccountById(Context context, String appAccountId, ResponseListener responseListener) {

        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {

                String baseUrl = Util.getBaseUrl(context);
                ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                        .create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");

                Call call = data.deleteAppAccount(orgId, appAccountId);
                call.enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, Throwable t) {

                        responseListener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        responseListener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Requests departments for selectedGroup under the stored org id; ApiCallback consumes the
     * result.
     */
    public void fetchOrgDepartments(Context context, String selectedGroup) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {


                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface data = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(baseUrl)
                            .create(ApiInterface.class);


                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = data.getOrgDepartments(orgId, selectedGroup);


                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    public List getDevices(Context context) {

        return ZohoOneDBHandler.getInstance(context).getDevices();
    }

    public List getProfiles3(Context context) {
        return ZohoOneDBHandler.getInstance(context).getProfiles();
    }

    public List getYetInstalledApps(Context context) {

        return ZohoOneDBHandler.getInstance(context).getYetInstalledAppsFromAppCatalog();
    }


    public void insertUserLocations(Context context, List userLocations) {
        ZohoOneDBHandler.getInstance(context).insertUserLocation(userLocations);
    }

    /**
     * Notification settings are fetched by NotificationsCallback with the listener.
     */
    public void fetchNotificationSettings(Context context, NotificationResponseListener notificationResponseListener) {
        Util.fetchAuthHeaders(context, new NotificationsCallback(this, context, notificationResponseListener));
    }

    /**
     * Clears whatever tables the handler's deleteForOrgSwitch covers; this repository adds nothing
     * beyond that call.
     */
    public void clearForOrgSwitch(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteForOrgSwitch();
    }

    /**
     * Searches designations by searchKey; setup exceptions are swallowed and results go to
     * ApiCallback.
     */
    public void fetchOrgDesignations(Context context, String searchKey) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getOrgDesignations(PreferenceStore.getString(context, "org_id"), searchKey);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (ZohoOneException ignored) {

                }
            }

            @Override
            public void onError(String reason) {
                Util.logMessage(reason);

            }
        });
    }

    public List getAllDomains(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllDomains();
    }

    /**
     * Filters cached profiles by type and search term.
     */
    public List getProfiles(Context context, String profileType, String searchTerm) {
        return ZohoOneDBHandler.getInstance(context).getProfiles(profileType, searchTerm);
    }

    public boolean hasVerifiedDomain(Context context) {
        return ZohoOneDBHandler.getInstance(context).hasVerifiedDomain();
    }

    /**
     * True when the handler finds a domain with this name.
     */
    public boolean hasDomain(Context context, String domainName) {
        return ZohoOneDBHandler.getInstance(context).getDomain(domainName) != null;
    }

    /**
     * Security policy info for a user is handled by SecurityPolicyInfoCallback.
     */
    public void fetchSecurityPolicyInfo(Context context, String userId, SecurityPolicyInfoResponseListener securityPolicyInfoResponseListener) {
        Util.fetchAuthHeaders(context, new SecurityPolicyInfoCallback(this, context, userId, securityPolicyInfoResponseListener));
    }

    /**
     * Clears the tables deleteForAppRefresh covers and leaves the rest in place.
     */
    public void clearForAppRefresh(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteForAppRefresh();
    }

    /**
     * Location counterpart of fetchOrgDesignations, with the same silent handling of setup
     * exceptions.
     */
    public void fetchOrgLocations(Context context, String searchKey) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {

            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getOrgLocations(PreferenceStore.getString(context, "org_id"), searchKey);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (ZohoOneException ignored) {

                }
            }

            @Override
            public void onError(String reason) {
                Util.logMessage(reason);
            }
        });
    }

    public List getEnrollmentPendingDevices2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getEnrollmentPendingDevices();
    }

    public MDMProfile getMdmProfileById(Context context, String profileId) {
        return ZohoOneDBHandler.getInstance(context).getProfileForProfileId(profileId);
    }

    /**
     * Sends the hide request for userId with the given body; the result goes to ApiCallback.
     */
    public void hideApplication(Context context, String userId, HideApplicationRequest hideApplicationRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).hideApplication(PreferenceStore.getString(context, "org_id"), userId, hideApplicationRequest);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * True when a Profile row exists under appAccountId, read through getProfile2.
     */
    public boolean hasAppAccount(Context context, String appAccountId) {
        return getProfile2(context, appAccountId) != null;
    }

    /**
     * App account lookup by id is handed to AppAccountCallback.
     */
    public void fetchAppAccount(Context context, String appAccountId, AppAccountResponseListener appAccountResponseListener) {
        Util.fetchAuthHeaders(context, new AppAccountCallback(this, context, appAccountId, appAccountResponseListener));

    }

    /**
     * Listener-free counterpart of removeDeviceToken; the delete result goes to ApiCallback.
     */
    public void deleteDeviceToken(Context context, String userId, String deviceTokenId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteDeviceToken(PreferenceStore.getString(context, "org_id"), userId, deviceTokenId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Fetches one policy by id for the stored org; setup exceptions are swallowed silently.
     */
    public void fetchPolicy(Context context, String policyId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call mdmProfileCall = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .getPolicy(PreferenceStore.getString(context, "org_id"), policyId);
                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    mdmProfileCall.enqueue(callback);
                } catch (ZohoOneException e) {

                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Returns cached users whose type is "external".
     */
    public List getExternalUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getUsersByType("external");
    }

    public Profile getProfile2(Context context, String id) {
        return ZohoOneDBHandler.getInstance(context).getProfile(id);
    }

    /**
     * Adds assignUserId to the policy on the server only; the cached policy is not changed here,
     * updateSecurityPolicyUsers does that.
     */
    public void includeUserInSecurityPolicy(Context context, String policyId, String assignUserId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .includeUserToSecurityPolicy(PreferenceStore.getString(context, "org_id"), policyId, assignUserId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * True when a Role row exists under profileId, read through getRole2.
     */
    public boolean hasProfile(Context context, String profileId) {
        return getRole2(context, profileId) != null;
    }

    /**
     * Hands userId and the listener to ResetMfaCallback.
     */
    public void requestPasswordReset(Context context, String userId, ResetPasswordResponseListener listener) {
        Util.fetchAuthHeaders(context, new ResetMfaCallback(this, context, userId, listener));
    }

    /**
     * Deletion with a listener is handed to DeleteDeviceTokenCallback.
     */
    public void removeDeviceToken(Context context, String userId, String deviceTokenId, DeleteDeviceTokenResponseListener deleteDeviceTokenResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteDeviceTokenCallback(this, context, userId, deviceTokenId, deleteDeviceTokenResponseListener));
    }

    /**
     * Searches groups with the q parameter, always page 1 of up to 100 sorted by group_name.
     * Members and member counts are requested whatever the user's permissions, unlike
     * fetchUserGroups.
     */
    public void fetchGroups(Context context, String search, int filterType) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Map<String, String> queryParams = Util.createEmptyMap();
                    List<String> extension = new ArrayList<>();
                    extension.add("emails");
                    // Same include rule as fetchUserGroups: departments for any filterType except
                    // 0 and 2, smart_groups only for -1.
                    if (filterType != 0 && filterType != 2) {
                        extension.add("departments");
                    }
                    if (filterType == -1) {
                        extension.add("smart_groups");
                    }
                    extension.add("members");
                    extension.add("allmembers.count");
                    extension.add("mailsettings");

                    // Only 1 and 2 add a filter. Unlike fetchUserGroups, filterType 0 sends no
                    // filter_department key at all, so it is not limited to non-department groups.
                    if (filterType != -1) {
                        if (1 == filterType) {
                            queryParams.put("filter_department", "true");
                        } else if (2 == filterType) {
                            queryParams.put("filter_smart_group", "true");
                        }
                    }
                    queryParams.put("include", Util.joinWithComma(extension));
                    // The search text is sent as given, null included; header failures are dropped
                    // silently.
                    queryParams.put("q", search);
                    queryParams.put("sort", "group_name");

                    queryParams.put("page", "1");
                    queryParams.put("per_page", "100");

                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call allGroups = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .getUserGroups(PreferenceStore.getString(context, "org_id"), queryParams);
                    ApiCallback<Object> groupsCallback = new ApiCallback<>(context);
                    allGroups.enqueue(groupsCallback);
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    public Group getGroup(Context context, String groupId) {
        return ZohoOneDBHandler.getInstance(context).getGroup(groupId);
    }

    public List getRecentDevices(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentDevice();
    }

    public void loadAllOrgs(Context context) {
        ZohoOneDBHandler.getInstance(context).getAllOrgs();
    }

    /**
     * The redirect URL is always requested with type=digest_generation. A ZohoOneException during
     * setup is only logged here, not reported.
     */
    public void fetchRedirectUrl(Context context, String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("type", "digest_generation");
                    Call call = apiInterface.getRedirectUrlForThirdPartyApp(orgId, appId, queryParams);

                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    call.enqueue(callback);
                } catch (ZohoOneException e) {
                    Util.logException(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Reset with an explicit request body is handed to ResetPasswordCallback.
     */
    public void resetPasswordWithRequest(Context context, String userId, ResetPasswordRequest request, ResetPasswordResponseListener listener) {
        Util.fetchAuthHeaders(context, new ResetPasswordCallback(this, context, userId, request, listener));
    }

    /**
     * Deletes emailId from userId; ApiCallback consumes the response.
     */
    public void deleteEmail(Context context, String userId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteEmail(PreferenceStore.getString(context, "org_id"), userId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Advanced settings for userId are fetched through AdvanceSettingFetchCallback.
     */
    public void fetchAdvanceSettings(Context context, String userId, AdvanceSettingResponseListener advanceSettingResponseListener) {
        Util.fetchAuthHeaders(context, new AdvanceSettingFetchCallback(this, context, userId, advanceSettingResponseListener));
    }

    public GroupDetailTable getGroupDetail(Context context, String groupId) {
        return ZohoOneDBHandler.getInstance(context).getGroupDetail(groupId);
    }

    public List getRecentProfiles(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentProfile();
    }

    public void insertAddOns(Context context, List addOns) {
        ZohoOneDBHandler.getInstance(context).insertAddOn(addOns);
    }

    /**
     * Loads a user photo through the image library, sending only the trimmed Authorization header
     * taken from the auth headers. Success and failure pass straight through to the caller's
     * callback.
     */
    public void fetchPhoto(Context context, String id, ImageLoadingLibrary.PhotoFetchCallback callback) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                HashMap<String, String> imageHoulderHeaders = new HashMap<>();
                String oauth = headers.get("Authorization");
                // A missing Authorization header throws NullPointerException here, so the photo is
                // never requested.
                Objects.requireNonNull(oauth);
                imageHoulderHeaders.put("Authorization", oauth.trim());

                ImageLoadingLibrary imageLoadingLibrary = new ImageLoadingLibrary();
                UserData currentUser = ZohoAuthSDK.getInstance().getCurrentUser(context);
                // The thumbnail is requested for id on behalf of the current signed-in user's
                // zuid.
                ThumbnailRequest thumbnailRequest = new ThumbnailRequest(id, currentUser.getZuid());
                imageLoadingLibrary.loadPhotoWithHeaders(context, thumbnailRequest, imageHoulderHeaders,
                        new ImageLoadingLibrary.PhotoFetchCallback() {
                            @Override
                            public void photoFetchComplete(Bitmap bitmap, boolean fetchedFromDiskCache) {
                                callback.photoFetchComplete(bitmap, fetchedFromDiskCache);
                            }

                            @Override
                            public void photoFetchFailed(ImageErrorCodes imageErrorCodes) {
                                callback.photoFetchFailed(imageErrorCodes);
                            }
                        });
            }

            @Override
            public void onError(String s) {
                Util.logMessage(s);
            }
        });

    }

    /**
     * Unassignment with a listener is handed to UnassignMemberCallback, which takes userId before
     * groupId.
     */
    public void unassignMember(Context context, String userId, String groupId, UnAssignMemberResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new UnassignMemberCallback(this, context, userId, groupId, responseListener));
    }

    public void deleteInvite2(Context context, String type) {
        ZohoOneDBHandler.getInstance(context).deleteInvite(type);
    }

    /**
     * Shares its name with the listener overload but only hands headers to TimezoneFetchCallback.
     */
    public void syncData(Context applicationContext) {
        Util.fetchAuthHeaders(applicationContext, new TimezoneFetchCallback(this, applicationContext));
    }

    /**
     * Maps filterType to a cached query: -1 returns all groups, 0 passes isDepartment=false, 2
     * passes isDepartment=true, and any other value, for example 1, goes to the handler's
     * getGroups(filterType).
     */
    public List getGroupsByType(Context context, int filterType) {
        if (filterType == -1) {
            return getAllGroups2(context);
        } else if (filterType == 0) {
            return getGroupsWithFilter(context, 0, false);
        } else if (filterType == 2) {
            return getGroupsWithFilter(context, 0, true);
        } else {
            return ZohoOneDBHandler.getInstance(context).getGroups(filterType);
        }
    }

    public List getRecentlySearchedAdmins2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedAdmins();
    }

    public void insertAdminList2(Context context, AdminListTable search) {
        ZohoOneDBHandler.getInstance(context).insertAdminList(search);
    }

    /**
     * Promotes userId with is_force as given in the query.
     */
    public void makeAdmin(Context context, String userId, String isForce) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    JsonObject role = new JsonObject();
                    // The body is {"role": {"user_role": 1}}; ApiCallback consumes the response.
                    role.addProperty("user_role", 1);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.add("role", role);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("is_force", isForce);
                    Call call = apiInterface.makeAdmin(orgId, userId, queryParams, jsonObject);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });

    }

    public void updateSecurityPolicy(Context context, String policyId, UpdateSecurityPolicyRequest updateSecurityPolicyRequest, UpdateSecurityPolicyListener updateSecurityPolicyListener) {
        Util.fetchAuthHeaders(context, new UpdateSecurityPolicyCallback(this, context, policyId, updateSecurityPolicyRequest, updateSecurityPolicyListener));
    }

    /**
     * Deletes a group on the server; a header failure is dropped silently and a setup exception is
     * not caught here.
     */
    public void deleteGroupWithReplacement(Context context, String groupId, int action, String replaceId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) throws ZohoOneException {
                String baseUrl = Util.getBaseUrl(context);

                RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                Map<String, String> queryParams = Util.createEmptyMap();
                // force=true is sent on every call, whatever the action.
                queryParams.put("force", "true");
                // action 1 hands the group's data over to the replacement before deleting
                if (action == 1 && replaceId != null && !replaceId.trim().equals("")) {
                    queryParams.put("update_and_delete", "true");
                    queryParams.put("replace_field_id", replaceId);
                } else {
                    // Every other case sends update_and_delete=false and no replace_field_id. For
                    // example action 1 with replaceId "  " trims to empty and lands here.
                    queryParams.put("update_and_delete", "false");
                }
                Call call = apiInterface.deleteGroup(orgId, groupId, queryParams);

                Callback<Object> callback = new ApiCallback<>(context);
                call.enqueue(callback);
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    /**
     * forSession is a Boolean and is unboxed in the if below. A null value throws
     * NullPointerException there, and the catch for ZohoOneException does not handle it.
     */
    public void fetchUserDetail(Context context, String zuid, Boolean forSession) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    Map<String, String> queryParams = Util.createEmptyMap();
                    List<String> includeList = new ArrayList<>();

                    // Eight include sections are always sent; forSession true adds mailsettings
                    // for nine.
                    includeList.add("emails");
                    includeList.add("address");
                    includeList.add("user.extendedinfo");
                    includeList.add("user.departmentinfo");
                    includeList.add("custom_fields");
                    includeList.add("user.location");
                    includeList.add("light_user_addons");
                    includeList.add("accountproperties");

                    if (forSession) {
                        includeList.add("mailsettings");
                    }
                    queryParams.put("include", Util.joinWithComma(includeList));
                    Call userDetailCall = retrofitClient.buildRetrofit(baseUrl)
                            .create(ApiInterface.class).fetchUserDetail(PreferenceStore.getString(context, "org_id"), zuid, queryParams);

                    ApiCallback<Object> callback = new ApiCallback<>(context);
                    userDetailCall.enqueue(callback);
                } catch (ZohoOneException e) {
                    Util.logException(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * skipIdForSearch and isDepartment are passed to the handler's two-argument getGroups.
     */
    public List getGroupsWithFilter(Context context, int skipIdForSearch, boolean isDepartment) {
        return ZohoOneDBHandler.getInstance(context).getGroups(skipIdForSearch, isDepartment);
    }

    public List getRecentlySearchedApps2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedApps();
    }

    public void insertAppAccount(Context context, AppAccount appAccount) {
        ZohoOneDBHandler.getInstance(context).insertAppAccount(appAccount);
    }

    /**
     * Makes emailId the primary address of userId; ApiCallback consumes the response.
     */
    public void makeEmailPrimary(Context context, String userId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    Util.createEmptyMap();
                    Call call = apiInterface.makeEmailPrimary(PreferenceStore.getString(context, "org_id"), userId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * A null or empty token returns every cached device; otherwise the handler searches active
     * devices by it.
     */
    public List searchDevices(Context context, String token) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        if (token != null && !token.isEmpty()) {
            return zohoOneDBHandler.searchActiveDevice(token);
        } else {
            return zohoOneDBHandler.getDevices();
        }
    }

    public void deleteGroup(Context context, String groupId) {
        ZohoOneDBHandler.getInstance(context).deleteGroup(groupId);
    }

    /**
     * Lists groups containing userId through filter_member, page 1 of up to 100 sorted by
     * group_name, with include=smart_groups.
     */
    public void fetchUserGroups(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    List<String> extension = new ArrayList<>();
                    extension.add("group_name");
                    extension.add("members");
                    extension.add("created_time");

                    // A plain HashMap is used here instead of Util.createEmptyMap; fields limits
                    // each group to group_name, members and created_time.
                    Map<String, String> queryParams = new HashMap<>();

                    queryParams.put("include", "smart_groups");
                    queryParams.put("filter_member", userId);
                    queryParams.put("sort", "group_name");
                    queryParams.put("fields", Util.joinWithComma(extension));
                    queryParams.put("page", "1");
                    queryParams.put("per_page", "100");

                    Call userGroups = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .userGroup(PreferenceStore.getString(context, "org_id"), queryParams);
                    ApiCallback<Object> networkListener = new ApiCallback<>(context);
                    userGroups.enqueue(networkListener);
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * A database error is reported and the method returns null, so callers must handle null as
     * well as an empty list.
     */
    public List getHiddenApps(Context context) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
        try {
            return zohoOneDBHandler.getHiddenApps();

        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
        }
        return null;
    }

    public List getRecentlySearchedGroups(Context context) {
        return ZohoOneDBHandler.getInstance(context).getRecentlySearchedGroups();
    }

    public void insertUserHomeAppAccount(Context context, UserHomeAppAccount userHomeAppAccount) {
        ZohoOneDBHandler.getInstance(context).insertAppAccount(userHomeAppAccount);
    }

    /**
     * Group counterpart of makeEmailPrimary; ApiCallback consumes the response.
     */
    public void makeGroupEmailPrimary(Context context, String groupId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    ApiInterface apiInterface = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class);
                    Util.createEmptyMap();
                    Call call = apiInterface.makeGroupEmailPrimary(PreferenceStore.getString(context, "org_id"), groupId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * A null or empty token returns every enrollment-pending device; otherwise the handler
     * searches them by it.
     */
    public List searchEnrollmentPending(Context context, String token) {
        ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);

        if (token != null && !token.isEmpty()) {
            return zohoOneDBHandler.searchEnrollmentPending(token);
        } else {
            return zohoOneDBHandler.getEnrollmentPendingDevices();

        }
    }

    /**
     * Deletes emailId from groupId; ApiCallback consumes the response.
     */
    public void deleteGroupEmail(Context context, String groupId, String emailId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);
                    Call call = retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class)
                            .deleteGroupEmail(PreferenceStore.getString(context, "org_id"), groupId, emailId);

                    call.enqueue((Callback) new ApiCallback<Object>(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });

    }

    /**
     * Fetches user-home app accounts (filter_userhome=true, with third-party apps and user
     * permissions) and inserts them into the cache without deleting older rows first, unlike
     * syncAppAccounts.
     */
    public void fetchUserHomeAppAccounts(Context context, ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap<String, String> headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    RetrofitClient retrofitClient = RetrofitClient.create(context).initWithHeaders(headers);

                    List<String> include = new ArrayList<>();
                    include.add("thirdpartyapps");
                    include.add("user_permissions");

                    Map<String, String> queryParams = Util.createEmptyMap();
                    queryParams.put("include", Util.joinWithComma(include));
                    queryParams.put("filter_userhome", "true");


                    retrofitClient.buildRetrofit(baseUrl).create(ApiInterface.class).getUserHomeAppAccount(
                                    PreferenceStore.getString(context, "org_id"), queryParams)
                            .enqueue(new Callback<UserHomeAppAccountResponse>() {
                                @Override
                                public void onResponse(Call<UserHomeAppAccountResponse> call, Response<UserHomeAppAccountResponse> response) {
                                    UserHomeAppAccountResponse homeAppAccountResponse = response.body();
                                    // A response failing the default check is dropped and the
                                    // listener is not told.
                                    if (Util.processDefaultResponse(context, "get", homeAppAccountResponse)) {
                                        if (homeAppAccountResponse.getAppAccounts() != null) {
                                            for (UserHomeAppAccount userHomeAppAccount : homeAppAccountResponse.getAppAccounts()) {
                                                // Rows with a null app id are skipped.
                                                if (userHomeAppAccount.getAppId() != null) {
                                                    AdminRepository.getInstance().insertUserHomeAppAccount(context, userHomeAppAccount);
                                                }
                                            }

                                            // The listener hears of success only when the response
                                            // passes and its account list is non-null.
                                            if (responseListener != null) {
                                                responseListener.onResponseRecieved(response);
                                            }
                                        }
                                    }
                                }

                                // Transport failures are dropped: the listener is not told, even
                                // though setup and header errors do call onErrorRecieved.
                                @Override
                                public void onFailure(Call<UserHomeAppAccountResponse> call, Throwable t) {

                                }
                            });
                } catch (ZohoOneException e) {
                    if (responseListener != null) {
                        responseListener.onErrorRecieved();
                    }
                }
            }

            @Override
            public void onError(String message) {
                if (responseListener != null) {
                    responseListener.onErrorRecieved();
                }
            }
        });
    }


    /**
     * Users with status "0"; getActiveUsers reads status "1".
     */
    public List getInactiveUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List usersList = dbHandler.getUsersByStatus("0");
        return usersList;
    }

    public List getRecentlySearchedSecurityPolicies(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRecentlySearchedSecurityPolicy();
    }

    public void insertAppCatalog(Context context, ArrayList appList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertAppCatalog(appList);
    }

    /**
     * Resending with both an org member id and a user id is handed to
     * ResendInvitationHeaderCallback; the three-argument resendInvitation sends only a user id.
     */
    public void resendInvitation(final Context context, final String orgMemberId, final String userId, final ResendInvitationResponseListener listener) {
        Util.fetchAuthHeaders(context, new ResendInvitationHeaderCallback(this, context, orgMemberId, userId, listener));
    }

    /**
     * Chooses a cached policy query from the search text and kernelFilter. searchQuery must be
     * non-null, because isEmpty is called on it first.
     */
    public List filterSecurityPolicies(Context context, String searchQuery, int kernelFilter) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);

        // Empty search: -1 returns every policy, 0 filters with true and 1 with false.
        if (searchQuery.isEmpty()) {
            switch (kernelFilter) {
                case -1:
                    return dbHandler.getAllSecurityPolicy();
                case 0:
                    return dbHandler.filterSecurityPolicy(true);
                case 1:
                    return dbHandler.filterSecurityPolicy(false);
            }
        } else {
            // Non-empty search applies the same three choices: -1 searches all, 0 and 1 add true
            // or false.
            switch (kernelFilter) {
                case -1:
                    return dbHandler.searchSecurityPolicy(searchQuery);
                case 0:
                    return dbHandler.searchSecurityPolicy(searchQuery, true);
                case 1:
                    return dbHandler.searchSecurityPolicy(searchQuery, false);
            }
        }
        // Any other kernelFilter, such as 2, falls through to a plain search, which with an empty
        // query searches for the empty string.
        return dbHandler.searchSecurityPolicy(searchQuery);
    }

    /**
     * Deletes an MDM invite and hands the raw response to the listener. A setup exception is not
     * caught here, and the org id is read through getPreference rather than getString.
     */
    public void deleteInviteForMDMDevice(final Context context, final String inviteId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.deleteInviteForMDMDevice(PreferenceStore.getPreference(context, "org_id"), inviteId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * isADUser is unboxed below, so it must not be null. Setup exceptions only go to
     * Util.logException.
     */
    public void fetchUserDetails(final Context context, final String userId, final Boolean isADUser) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    List<String> includes = new ArrayList<>();
                    includes.add("emails");
                    includes.add("address");
                    includes.add("user.extendedinfo");
                    includes.add("user.departmentinfo");
                    includes.add("custom_fields");
                    includes.add("user.location");
                    includes.add("accountproperties");
                    includes.add("light_user_addons");
                    // true adds mailsettings to the eight sections that are always sent.
                    if (isADUser) {
                        includes.add("mailsettings");
                    }
                    createFilePermissionMap.put("include", Util.joinWithComma(includes));
                    apiService.fetchUserDetail(PreferenceStore.getPreference(context, "org_id"), userId, createFilePermissionMap).enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public List getRecentlySearchedUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRecentlySearchedUser();
    }

    public void saveCountries(Context context, List designationList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertCountries(designationList);
    }

    /**
     * Publishes the profile of orgMemberId and passes the raw response to the listener on any
     * status; a setup exception is not caught here.
     */
    public void publishProfile2(final Context context, final String orgMemberId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.publishProfile(PreferenceStore.getPreference(context, "org_id"), orgMemberId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Registers device details and reports under Sync.DEVICES: a passing response gives
     * syncSuccess, a rejected one or a transport failure gives syncFailure.
     */
    public void setDeviceDetails(final Context context, final SyncListener syncListener, final String deviceId, final DeviceDetailsRequest deviceDetailsRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call<FireBaseResponse> call = apiService.setDeviceDetails(PreferenceStore.getPreference(context, "org_id"), deviceId, deviceDetailsRequest);
                    call.enqueue(new Callback<FireBaseResponse>() {
                        @Override
                        public void onResponse(Call<FireBaseResponse> call, Response<FireBaseResponse> response) {
                            FireBaseResponse fireBaseResponse = response.body();
                            if (Util.processDefaultResponse(context, call.request().method(), fireBaseResponse)) {
                                // A null body gives an empty message instead of throwing, in both
                                // branches.
                                syncListener.syncSuccess(Sync.DEVICES, fireBaseResponse != null ? fireBaseResponse.getMessage() : "");
                            } else {
                                syncListener.syncFailure(Sync.DEVICES, fireBaseResponse != null ? fireBaseResponse.getMessage() : "");
                            }
                        }

                        @Override
                        public void onFailure(Call<FireBaseResponse> call, Throwable t) {
                            syncListener.syncFailure(Sync.DEVICES, t.getMessage());
                        }
                    });
                } catch (ZohoOneException exception) {
                    // A setup exception is only reported, and a header failure only logged, so the
                    // SyncListener hears nothing on those paths.
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void deleteMDMProfile(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMDMProfile();
    }

    /**
     * Builds a user listing query from a caller filter map.
     */
    public void fetchUsersWithFilters(final Context context, final String page, final HashMap filterBy, final String searchQuery, final UserResponseListener listener) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        // filterBy is copied first and the fixed keys are written after it, so q, per_page, page
        // and sort override any entries with the same name in filterBy.
        createFilePermissionMap.putAll(filterBy);
        if (searchQuery != null) {
            createFilePermissionMap.put("q", searchQuery);
        }
        // Pages hold up to 500 users sorted by first_name; q is added only when searchQuery is
        // non-null.
        createFilePermissionMap.put("per_page", "500");
        createFilePermissionMap.put("page", page);
        createFilePermissionMap.put("sort", "first_name");
        fetchUsers(context, createFilePermissionMap, listener);
    }

    /**
     * Passes null and true to the handler's state query; getEnabledUsers passes null and false.
     */
    public List getUsersByState(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List usersList = dbHandler.getUsersByState(null, true);
        return usersList;
    }

    /**
     * Same three filters as fetchAppUsageSummary, sent to the app usage activity endpoint.
     */
    public void fetchAppUsageActivity(final Context context, final String filterFrom, final String filterTo, final String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    createFilePermissionMap.put("filter_from", filterFrom);
                    createFilePermissionMap.put("filter_to", filterTo);
                    createFilePermissionMap.put("filter_applications", filterApplications);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.getAllAppUsageActivity(PreferenceStore.getPreference(context, "org_id"), createFilePermissionMap);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void insertDashboardStats(Context context, DashboardStats dashboardStatsList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDashboardStats(dashboardStatsList);
    }

    /**
     * Passes a null SyncListener, so only the department listener hears the result.
     */
    public void fetchDepartmentAppAccounts(Context context, DepartmentAppAccountListener listener) {
        syncDepartmentAppAccounts(context, null, listener);
    }

    /**
     * Sends the welcome mail for deviceId and hands the raw response to the listener. Header
     * failures are dropped and setup exceptions only reported, so the listener can go uncalled.
     */
    public void sendWelcomeMail2(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.sendWelcomeMail(PreferenceStore.getPreference(context, "org_id"), deviceId);
                    call.enqueue(new Callback() {
                        @Override
                        public void onResponse(Call call, Response response) {
                            listener.onResponseRecieved(response);
                        }

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            listener.onErrorRecieved();
                        }
                    });
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    /**
     * Reactivates appId with change_member_status=true.
     */
    public void activateApp(final Context context, final String appId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Map<String, String> appAccessMap = new HashMap<>();
                    appAccessMap.put("change_member_status", "true");
                    apiService.activateApp(PreferenceStore.getPreference(context, "org_id"), appId, appAccessMap).enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void deleteMostSignedInLocation2(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInLocation();
    }

    /**
     * Turns the screen's filter code into query keys, then adds the same search and paging keys as
     * fetchUsersWithFilters.
     */
    public void fetchUsersByFilter(final Context context, final String page, final String filterBy, final String filterUserType, final String searchQuery, final UserResponseListener listener) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        try {
            // "1" and "0" filter by status, the other values by user type
            switch (filterBy) {
                // For example filterBy "1" sends filter_status=active and "0" sends
                // filter_status=inactive.
                case "1": {
                    createFilePermissionMap.put("filter_status", "active");
                    break;
                }
                case "0": {
                    createFilePermissionMap.put("filter_status", "inactive");
                    break;
                }
                // For these three values the code itself becomes filter_user_type; any other
                // non-null value adds no filter.
                case "pending":
                case "external":
                case "confirmed": {
                    createFilePermissionMap.put("filter_user_type", filterBy);
                    break;
                }
            }
            // A non-null filterUserType overwrites the type set by the switch: filterBy "external"
            // with filterUserType "confirmed" sends only confirmed.
            if (filterUserType != null) {
                createFilePermissionMap.put("filter_user_type", filterUserType);
            }
        } catch (NullPointerException exception) {
        }
        // When filterBy was null the switch threw, and the empty catch skipped filterUserType too,
        // so only search and paging keys remain.
        if (searchQuery != null) {
            createFilePermissionMap.put("q", searchQuery);
        }
        createFilePermissionMap.put("per_page", "500");
        createFilePermissionMap.put("page", page);
        createFilePermissionMap.put("sort", "first_name");
        fetchUsers(context, createFilePermissionMap, listener);
    }

    /**
     * Users with status "1" and type "external".
     */
    public List getActiveExternalUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getLIstForGroupMembers("1", "external");
    }

    /**
     * Same three filters, sent to the per-user app usage endpoint.
     */
    public void fetchAppUsageByUser(final Context context, final String filterFrom, final String filterTo, final String filterApplications) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    Map<String, String> createFilePermissionMap = Util.createEmptyMap();
                    createFilePermissionMap.put("filter_from", filterFrom);
                    createFilePermissionMap.put("filter_to", filterTo);
                    createFilePermissionMap.put("filter_applications", filterApplications);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.getAllAppUsageByUser(PreferenceStore.getPreference(context, "org_id"), createFilePermissionMap);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void saveDesignations(Context context, List designationList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDesignation(designationList);
    }

    /**
     * Triggers a remote alarm on deviceId and hands the raw response to the listener; setup
     * exceptions are not caught here.
     */
    public void triggerRemoteAlarm(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.remoteAlarm(PreferenceStore.getPreference(context, "org_id"), deviceId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Stored under auth_token, which getAuthToken reads back.
     */
    public void setAuthToken(Context context, String authToken) {
        PreferenceStore.setPreference(context, "auth_token", authToken);
    }

    /**
     * Activation is handed to ActivatePolicyCallback.
     */
    public void activateSecurityPolicy(final Context context, final String policyId, final ActivateSecurityPolicyResponseListener listener) {
        Util.fetchAuthHeaders(context, new ActivatePolicyCallback(this, context, policyId, listener));
    }

    public void deleteMostSignedInUser2(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInUser();
    }

    /**
     * Users with status "1" and type "confirmed"; the search and filter variants add a query
     * string or an app list.
     */
    public List getActiveAndConfirmedUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed");
        return groupList;
    }

    public Language getLanguage(Context context, String languageLocaleCode) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        Language userModelAllList = dbHandler.getLanguage(languageLocaleCode);

        return userModelAllList;
    }

    /**
     * Sign-in activity for a location, limited to successful sign-ins by
     * filter_signin_type=success.
     */
    public void fetchSigninActivityByLocation(Context context, String filterFrom, String filterTo, String filterLocation) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        createFilePermissionMap.put("filter_from", filterFrom);
        createFilePermissionMap.put("filter_to", filterTo);
        createFilePermissionMap.put("filter_signin_type", "success");
        createFilePermissionMap.put("filter_location", filterLocation);
        fetchUserSigninActivity(context, createFilePermissionMap);
    }

    public void insertDevice(Context context, ActiveDevice activeDevice) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDevice(activeDevice);
    }

    /**
     * Locks deviceId remotely and hands the raw response to the listener; setup exceptions are not
     * caught here.
     */
    public void lockDeviceRemotely(final Context context, final String deviceId, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) throws ZohoOneException {
                String reChargeUrl = Util.getBaseUrl(context);
                ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                Call call = apiService.remoteLock(PreferenceStore.getPreference(context, "org_id"), deviceId);
                call.enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }
                });
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Stored under base_url; requests in this class get their base URL through Util.getBaseUrl.
     */
    public void setBaseUrl(Context context, String baseUrl) {
        PreferenceStore.setPreference(context, "base_url", baseUrl);
    }

    /**
     * Activation of userId without a request body is handed to ActivateUserHeaderCallback.
     */
    public void activateUser(final Context context, final String userId, final ActivateUserResponseListener listener) {
        Util.fetchAuthHeaders(context, new ActivateUserHeaderCallback(this, context, userId, listener));
    }

    public void deleteMostSignedInApp2(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInApp();
    }

    public List searchActiveAndConfirmedUsers(Context context, final String searchQuery) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed", searchQuery);
        return groupList;
    }

    public List getLanguages(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List userModelAllList = dbHandler.getLanguage();

        return userModelAllList;
    }

    /**
     * Sign-in activity for the given users, also limited to successful sign-ins.
     */
    public void fetchSigninActivityByUsers(Context context, String filterFrom, String filterTo, String filterUsers) {
        Map<String, String> createFilePermissionMap = Util.createEmptyMap();
        createFilePermissionMap.put("filter_from", filterFrom);
        createFilePermissionMap.put("filter_to", filterTo);
        createFilePermissionMap.put("filter_signin_type", "success");
        createFilePermissionMap.put("filter_users", filterUsers);
        fetchUserSigninActivity(context, createFilePermissionMap);
    }

    public void insertDevices(Context context, List deviceList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertDevices(deviceList);
    }

    /**
     * renameTab takes tabId before tabName, the reverse of this method's parameters. Setup
     * exceptions are only logged.
     */
    public void renameTab2(final Context context, final String tabName, final String tabId, final TabRenameRequest tabRenameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.renameTab(PreferenceStore.getPreference(context, "org_id"), tabId, tabName, tabRenameRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void setImageUrl(Context context, String imageUrl) {
        PreferenceStore.setPreference(context, "image_url", imageUrl);
    }

    /**
     * Adds one member to appId for userId; ApiCallback consumes the response.
     */
    public void addAppMember2(Context context, final String appId, final String userId, final AddCustomAppMember addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.addAppMember(PreferenceStore.getPreference(context, "org_id"), appId, userId, addCustomAppMember);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void deleteMostUtilizedApp2(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostUtilizedApp();
    }

    /**
     * Passes the app list as the third filter of the handler's active-and-confirmed query.
     */
    public List filterActiveAndConfirmedUsers(Context context, ArrayList appList) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List groupList = dbHandler.getActiveAndConfirmedUsers("1", "confirmed", appList);
        return groupList;
    }

    public List getLauncherApps(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getLauncherApps();
    }

    /**
     * Requests the apps that userId has asked for; ApiCallback consumes them.
     */
    public void fetchRequestedApps(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.getRequestedApps(PreferenceStore.getPreference(context, "org_id"), userId);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    public void insertEnrollmentPendingDevices(Context context, List devices) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertEnrollmentPendingDevice(devices);
    }

    /**
     * The stored org id goes first, then appId, then the orgId parameter, matching the argument
     * order of reorderapps.
     */
    public void reorderApps(final Context context, String orgId, String appId, AppReorderRequest appReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.reorderapps(PreferenceStore.getPreference(context, "org_id"), appId, orgId, appReorderRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Nearly every request in this class reads org_id, so it must be set before any remote call.
     */
    public void setOrgId(Context context, String orgId) {
        PreferenceStore.setPreference(context, "org_id", orgId);
    }

    /**
     * Multi-member variant of addAppMember2, using the same addAppMember endpoint with an
     * AddMultipleCustomAppMembers body.
     */
    public void addAppMembers(Context context, String appId, final String userId, final AddMultipleCustomAppMembers addCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.addAppMember(PreferenceStore.getPreference(context, "org_id"), appId, userId, addCustomAppMember);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Disabling is handed to DisablePasswordPolicyCallback.
     */
    public void disablePasswordPolicy(final Context context, final String policyId, final DisablePasswordPolicyResponseListener listener) {
        Util.fetchAuthHeaders(context, new DisablePasswordPolicyCallback(this, context, policyId, listener));
    }

    public List getActiveUsers(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        List groupUserList = dbHandler.getUsersByStatus("1");
        return groupUserList;
    }

    public List getLauncherTabsWithApps(Context context) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getLauncherTabWithApps();
    }

    public Role getRole2(Context context, String roleId) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        return dbHandler.getRole(roleId);
    }

    public void insertGroup(Context context, Group devices) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.insertGroup(devices);
    }

    /**
     * Sends the stored org id and the orgId parameter as two separate arguments along with the
     * reorder body.
     */
    public void reorderSecurityPolicies(final Context context, final String orgId, final ReorderSecurityPolicyRequest reorderSecurityPolicyRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call initiateCall = apiService.reorderSecurityPolicy(PreferenceStore.getPreference(context, "org_id"), orgId, reorderSecurityPolicyRequest);
                    initiateCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }

    /**
     * Stored under third_party_image_url.
     */
    public void setThirdPartyImageUrl(Context context, String thirdPartyImageUrl) {
        PreferenceStore.setPreference(context, "third_party_image_url", thirdPartyImageUrl);
    }

    /**
     * Adds appId to tabId with the request body; setup exceptions are only logged.
     */
    public void addAppToTab2(Context context, String tabId, String appId, AddAppToTabRequest addAppToTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String reChargeUrl = Util.getBaseUrl(context);
                    ApiInterface apiService = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(reChargeUrl).create(ApiInterface.class);
                    Call call = apiService.addAppToTab(PreferenceStore.getPreference(context, "org_id"), tabId, appId, addAppToTabRequest);
                    call.enqueue(new ApiCallback(context));

                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }
        });
    }


    /**
     * The parameter named orgId is sent as the second argument of deletePendingUser, after the
     * stored org id. Header failures are dropped silently.
     */
    public void deletePendingUser2(Context context, String orgId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .deletePendingUser(PreferenceStore.getString(context, "org_id"), orgId);

                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }

    /**
     * Passes status and "1" to the handler's status-and-name query.
     */
    public List getUsersByStatusAndName2(Context context, String status) {
        return ZohoOneDBHandler.getInstance(context).getUsersByStatusAndName(status, "1");
    }

    public List getLauncherTabs2(Context context, boolean availableInApps) {
        return ZohoOneDBHandler.getInstance(context).getLauncherTabs(availableInApps);
    }

    public List getSearchedGroups2(Context context, String searchText) {
        return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchText);
    }

    public void saveGroupDetail(Context context, GroupDetailTable details) {
        ZohoOneDBHandler.getInstance(context).insertGroupDetail(details);
    }

    /**
     * The tab list is joined into one string and sent with screenName and the reorder body; setup
     * exceptions are only logged.
     */
    public void reorderTabs(Context context, final ArrayList<String> tabServices, final String screenName, final TabReorderRequest tabReorderRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParameters = new HashMap<>();
                    List tabList = new ArrayList<>();
                    String myTabs = Util.joinWithComma(tabServices);
                    Call call = remoteRequests.reorderTabs(orgId, screenName, myTabs, tabReorderRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * sortByAppName takes tabName before department, the reverse of this method's parameters.
     */
    public void sortAppsByName(Context context, String department, final String tabName, final SortAppByNameRequest sortAppByNameRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = remoteRequests.sortByAppName(orgId, tabName, department, sortAppByNameRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Adding an allowed IP is handed to AddAllowedIpCallback.
     */
    public void addAllowedIp(Context context, String userId, AddAuthourizedIPRequest addAuthourizedIPRequest, AddAllowedIPResponseListener addAllowedIPResponseListener) {
        Util.fetchAuthHeaders(context, new AddAllowedIpCallback(this, context, userId, addAuthourizedIPRequest, addAllowedIPResponseListener));
    }

    public void deleteMdmProfile(Context context, MDMProfile profile) {
        ZohoOneDBHandler.getInstance(context).deleteMDMProfile(profile);
    }

    public List getLightUserAddOns(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLightUserAddOn();
    }

    public List getLicensedUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLicensedUser();
    }

    public List getSearchedGroupsLimited(Context context, String searchText, int groupLimit) {
        return ZohoOneDBHandler.getInstance(context).getSearchedGroups(searchText, groupLimit);
    }

    public void saveAllGroups(Context context, List groups) {
        ZohoOneDBHandler.getInstance(context).insertAllGroups(groups);
    }

    /**
     * Sends the access request body under the stored org id.
     */
    public void requestAccess(Context context, RequestAccess requestAccess) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .requestAccess(PreferenceStore.getString(context, "org_id"), requestAccess);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Refreshes user app accounts in the background with a null department listener. The cache
     * getters call it with a null SyncListener whenever their table is empty.
     */
    public void syncUserApps(Context context, SyncListener listener) {
        syncDepartmentAppAccounts(context, listener, null);
    }

    /**
     * Adds an email to userId; ApiCallback consumes the response.
     */
    public void addEmail(Context context, String userId, AddEmailRequest emailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteRequests.addEmail(PreferenceStore.getString(context, "org_id"), userId, emailRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Deletes profileID and hands the raw response to the listener on any status; a setup
     * exception is not caught here.
     */
    public void deleteProfile2(Context context, String profileID, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap authHeaders) throws ZohoOneException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface remoteRequest =
                        RetrofitClient.create(context)
                                .initWithHeaders(authHeaders)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                Call call = remoteRequest.deleteProfile(PreferenceStore.getString(context, "org_id"), profileID);
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public AdminListTable getAdminListTable2(Context context, String userEmail) {
        return ZohoOneDBHandler.getInstance(context).getAdminListTable(userEmail);
    }

    public LightUserAddon getAddOn2(Context context, String addOnId) {
        return ZohoOneDBHandler.getInstance(context).getAddOn(addOnId);
    }

    public SecurityPolicy getSecurityPolicy2(Context context, String orgId) {
        return ZohoOneDBHandler.getInstance(context).getSecurityPolicy(orgId);
    }

    public void saveLanguages(Context context, List commonTables) {
        ZohoOneDBHandler.getInstance(context).insertLanguage(commonTables);
    }

    /**
     * Resends the invite for mdmDeviceId through resendInvitation with a null listener, so
     * ApiCallback handles the result.
     */
    public void resendInvite(Context context, String mdmDeviceId) {
        resendInvitation(context, mdmDeviceId, null);
    }

    /**
     * Creates a group with an empty query map and the request body.
     */
    public void addGroup2(Context context, AddGroupRequest request) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteService = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteService.addGroup(PreferenceStore.getString(context, "org_id"), Util.createEmptyMap(), request);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    public void deleteSecurityPolicy2(Context context, SecurityPolicy securityPolicy) {
        ZohoOneDBHandler.getInstance(context).deleteSecurityPolicy(securityPolicy);
    }

    /**
     * Returns nothing: it requests the admin list and leaves the response to ApiCallback.
     */
    public void getAllAdmins2(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequests = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Call call = remoteRequests.getAllAdmins(orgId);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String s) {
                Util.logMessage(s);
            }
        });
    }

    /**
     * Returns cached app accounts for the services a light user may use, or starts syncUserApps
     * and returns an empty list when none are cached.
     */
    public List getLightUserAppAccounts2(Context context, User user) {
        PersonalizeOrg personalizeOrg = AdminRepository.getInstance().getPersonalizeOrg2(context);
        List<LightUserAddon> lightUserAddons;
        // The user's own add-on list wins when non-empty; otherwise the org subscription's add-ons
        // are used, which throws if the cached org or its subscription is missing.
        if (user != null && user.getUserAddonList() != null && !user.getUserAddonList().isEmpty()) {
            lightUserAddons = user.getUserAddonList();
        } else {
            lightUserAddons = personalizeOrg.getSubscription().getLight_user_addons();
        }
        ArrayList<String> serviceList = new ArrayList<>();
        // Service names are deduplicated while keeping first-seen order: add-ons naming [A, B] and
        // [B, C] give [A, B, C].
        for (LightUserAddon lightUserAddon : lightUserAddons) {
            for (String services : (List<String>) AppUtils.INSTANCE.getAppNames(lightUserAddon.getLight_user_addon_supported_services_details())) {
                if (!serviceList.contains(services)) {
                    serviceList.add(services);
                }
            }
        }
        List<AppAccount> appsList = ZohoOneDBHandler.getInstance(context).getLightUserAppAccounts(serviceList);
        // An empty result starts a background sync, so a later call can find the rows.
        if (appsList.isEmpty()) {
            syncUserApps(context, null);
            return Collections.emptyList();
        }
        return appsList;
    }

    /**
     * Requests security policies with include=configured; ApiCallback consumes them.
     */
    public void fetchSecurityPolicy(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteInterface = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("include", "configured");
                    Call call = remoteInterface.getSecurityPolicy(PreferenceStore.getString(context, "org_id"), queryParams);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void saveLauncherApp(Context context, MyApps app) {
        ZohoOneDBHandler.getInstance(context).insertLauncherApp(app);
    }

    /**
     * Resends the invitation to userID.
     */
    public void resendInvitation(Context context, String userID, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofitClient = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParameters = Util.createEmptyMap();
                    Call call = retrofitClient.resendInvitation(PreferenceStore.getString(context, "org_id"), userID);
                    // With a listener the raw response is passed on for any status; without one
                    // ApiCallback consumes it.
                    if (listener != null) {
                        call.enqueue(new Callback() {

                            @Override
                            public void onFailure(Call call, Throwable t) {
                                listener.onErrorRecieved();
                            }

                            @Override
                            public void onResponse(Call call, Response response) {
                                listener.onResponseRecieved(response);
                            }
                        });
                    } else {
                        call.enqueue(new ApiCallback(context));
                    }
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Replaces the cached app list and reports under Sync.APP.
     */
    public void syncApps(Context context, final SyncListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequest = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map queryParams = Util.createEmptyMap();
                    Call call = remoteRequest.getApps(PreferenceStore.getString(context, "org_id"), queryParams);
                    call.enqueue(new Callback() {

                        @Override
                        public void onFailure(Call call, Throwable t) {
                            Util.notifySyncFailure(listener, Sync.APP, t.getMessage());
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            AppsResponse appsResponse = (AppsResponse) response.body();
                            // On a passing response every cached app is deleted before the new
                            // list is inserted, so apps missing from the response leave the cache.
                            if (Util.processDefaultResponse(context, call.request().method(), appsResponse)) {
                                ZohoOneDBHandler.getInstance(context).deleteAllApps();
                                ZohoOneDBHandler.getInstance(context).insertApps(appsResponse.getApps());
                                if (listener != null) {
                                    listener.syncSuccess(Sync.APP, appsResponse.getMessage());
                                }
                            } else {
                                // Failures go through Util.notifySyncFailure, while the success
                                // path checks for a null listener itself.
                                Util.notifySyncFailure(listener, Sync.APP, Util.getResponseMessage((CommonResponse) response.body()));
                            }
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.notifySyncFailure(listener, Sync.APP, e.getMessage());
                }
            }

            @Override
            public void onError(String error) {
                Util.notifySyncFailure(listener, Sync.APP, error);
            }
        });
    }

    /**
     * Adds an email to groupId; header failures are dropped silently.
     */
    public void addGroupEmail(Context context, String groupId, AddEmailRequest addEmailRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface apiInterface = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call addGroupEmailCall = apiInterface.addGroupMail(PreferenceStore.getString(context, "org_id"), groupId, addEmailRequest);
                    addGroupEmailCall.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String s) {
            }
        });
    }

    /**
     * The callback takes policyID before orgID, the reverse of this method's parameters.
     */
    public void removeSecurityPolicy(Context context, String orgID, String policyID, DeleteSecurityPolicyResponseListener deleteSecurityPolicyResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteSecurityPolicyCallback(this, context, policyID, orgID, deleteSecurityPolicyResponseListener));
    }

    /**
     * Returns all cached app accounts, or starts syncUserApps and returns an empty list when none
     * are cached.
     */
    public List getAllAppAccounts2(Context context) {
        List<AppAccount> appsList = ZohoOneDBHandler.getInstance(context)
                .getAllAppAccounts();
        if (appsList.isEmpty()) {
            syncUserApps(context, null);
            return Collections.emptyList();
        }
        return appsList;
    }

    public List getLightUserHomeAppAccounts2(Context context, List<String> list) {
        return ZohoOneDBHandler.getInstance(context).getLightUserHomeAppAccounts(list);
    }

    /**
     * The policy list fetch is handed to SecurityPolicyFetchCallback.
     */
    public void fetchSecurityPolicies(Context context, SecurityPolicyResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new SecurityPolicyFetchCallback(this, context, responseListener));
    }

    public void saveLauncherApps(Context context, List<MyApps> launcherAppsList) {
        ZohoOneDBHandler.getInstance(context).insertLauncherApps(launcherAppsList);
    }

    public void resendMdmDeviceInvite(Context context, String deviceUdid, final ResponseListener listener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) throws ZohoOneException {
                String baseUrl = Util.getBaseUrl(context);
                ApiInterface remoteRequest =
                        RetrofitClient.create(context)
                                .initWithHeaders(headerMap)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                Call call = remoteRequest.resendInviteForMDMDevice(
                        PreferenceStore.getString(context, "org_id"),
                        deviceUdid);
                // As in deleteProfile2, an error status still arrives in onResponse. The listener
                // must be non-null, and a ZohoOneException is not caught here.
                call.enqueue(new Callback() {

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        listener.onErrorRecieved();
                    }

                    @Override
                    public void onResponse(Call call, Response response) {
                        listener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Wraps fetchDepartmentRoleProfile, sending userID as the department id. The response is
     * written into three department tables before syncSuccess fires with "Success".
     */
    public void syncDepartments(Context context, String userID, SyncListener syncListener) {
        fetchDepartmentRoleProfile(context, userID, new SyncDepartment() {
            @Override
            public void onRoleProfileReceived(DepartmentRoleProfileResponse departmentRoleProfileResponse) {
                // All three inserts read the same departments list; if one throws, the later ones
                // and syncSuccess do not run.
                ZohoOneDBHandler.getInstance(context).insertAppDepartments(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(context).insertDepartmentRoles(departmentRoleProfileResponse.getDepartments());
                ZohoOneDBHandler.getInstance(context).insertDepartmentProfiles(departmentRoleProfileResponse.getDepartments());
                syncListener.syncSuccess(Sync.DEPARTMENTS, "Success");
            }

            @Override
            public void onFailure(String error) {
                syncListener.syncFailure(Sync.DEPARTMENTS, error);
            }
        });
    }

    /**
     * Sends the invitation body with an empty query map under the stored org id.
     */
    public void inviteUser(Context context, final AddUserRequest inviteUserRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofitClient = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Map params = Util.createEmptyMap();
                    Call call = retrofitClient.addInvitation(PreferenceStore.getString(context, "org_id"), params, inviteUserRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Removing two-factor authentication is handed to DeleteTfaCallback.
     */
    public void deleteTfa(Context context, String userId, TFARequest tfaRequest, DeleteTFAResponseListener deleteTFAResponseListener) {
        Util.fetchAuthHeaders(context, new DeleteTfaCallback(this, context, userId, tfaRequest, deleteTFAResponseListener));
    }

    public List getAllGroups2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllGroups();
    }

    public List getLightUserVisibleLauncherApps2(Context context, List<String> list) {
        return ZohoOneDBHandler.getInstance(context).getLightUserVisibleLauncherApps(list);
    }

    /**
     * Returns nothing: it requests the policies applied to userId with
     * include=is_excluded,configured and leaves them to ApiCallback.
     */
    public void getSecurityPolicyOfUser(Context context, String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface retrofit = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map params = Util.createEmptyMap();
                    ArrayList<String> includeParamsList = new ArrayList<>();
                    includeParamsList.add("is_excluded");
                    includeParamsList.add("configured");
                    String includeParams = Util.joinWithComma(includeParamsList);
                    params.put("include", includeParams);
                    Call call = retrofit.getSecurityPolicyOfUser(orgId, userId, params);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String message) {
                Util.logMessage(message);
            }

        });
    }

    public void saveTab(Context context, MyTabs tab) {
        ZohoOneDBHandler.getInstance(context).insertTab(tab);
    }

    /**
     * Activation with a request body is handed to ActivateUserRequestHeaderCallback.
     */
    public void activateUser(Context context, String userId, ActivateUserRequest activateUserRequest, ActivateUserResponseListener activateUserResponseListener) {
        Util.fetchAuthHeaders(context, new ActivateUserRequestHeaderCallback(this, context, userId, activateUserRequest, activateUserResponseListener));
    }

    /**
     * Replaces cached domains on a passing response. Transport failures, rejected responses and
     * setup exceptions are all dropped without notice.
     */
    public void syncDomains(Context context) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    ApiInterface remoteRequest = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class);
                    Call call = remoteRequest.getDomains(PreferenceStore.getString(context, "org_id"));
                    call.enqueue(new Callback() {
                        @Override
                        public void onFailure(Call call, Throwable t) {
                        }

                        @Override
                        public void onResponse(Call call, Response response) {
                            DomainsResponse domainsResponse = (DomainsResponse) response.body();
                            if (Util.processDefaultResponse(context, call.request().method(), domainsResponse)) {
                                // Delete runs before insert, so domains missing from a passing
                                // response leave the cache.
                                ZohoOneDBHandler.getInstance(context).deleteAllDomains();
                                ZohoOneDBHandler.getInstance(context).insertDomains(domainsResponse.getDomains());
                            }
                        }
                    });
                } catch (ZohoOneException exception) {
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Adds members to groupId; ApiCallback consumes the response.
     */
    public void addMembers2(Context context, AddMemberRequest addMemberRequest, String groupId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headers) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headers)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .addMembers(PreferenceStore.getString(context, "org_id"), groupId, addMemberRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.reportError(exception);
                }
            }

            @Override
            public void onError(String error) {
                Util.logMessage(error);
            }
        });
    }

    public void deleteTab3(Context context, MyTabs tab) {
        ZohoOneDBHandler.getInstance(context).deleteTab(tab);
    }

    public List getAllSecurityPolicies(Context context) {
        return ZohoOneDBHandler.getInstance(context).getAllSecurityPolicy();
    }

    public List getLightUsers(Context context) {
        return ZohoOneDBHandler.getInstance(context).getLightUser();
    }

    public void saveTabs(Context context, List<MyTabs> tabs) {
        ZohoOneDBHandler.getInstance(context).insertTabs(tabs);
    }

    /**
     * Adding a user with a listener is handed to AddUserCallback; the overload without a listener
     * adds the X-Post-And-Get header itself.
     */
    public void addUser(Context context, NewAddUserRequest addUserRequest, AddUserResponseListener addUserResponseListener) {
        Util.fetchAuthHeaders(context, new AddUserCallback(this, context, addUserRequest, addUserResponseListener));
    }

    public void syncProfiles(Context context, String orgId) {
        // Profiles are fetched only when none are stored locally yet
        if (AdminRepository.getInstance().getProfile2(context, orgId) == null) {
            // The orgId parameter is also sent as the second argument of getProfiles, after the
            // stored org id. Every failure on this path is silent.
            Util.fetchAuthHeaders(context, new HeaderCallback() {
                @Override
                public void onHeadersReceived(HashMap headers) {
                    try {
                        String baseUrl = Util.getBaseUrl(context);
                        ApiInterface remoteRequests = RetrofitClient.create(context)
                                .initWithHeaders(headers)
                                .buildRetrofit(baseUrl)
                                .create(ApiInterface.class);
                        Call call = remoteRequests.getProfiles(PreferenceStore.getString(context, "org_id"), orgId);
                        call.enqueue(new ApiCallback(context));
                    } catch (ZohoOneException e) {
                    }
                }

                @Override
                public void onError(String error) {
                }
            });
        }
    }

    /**
     * Creates a personal tab for userId; setup exceptions are only logged.
     */
    public void addPersonalTab(Context context, String userId, AddTabRequest addTabRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public void onHeadersReceived(HashMap headerMap) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    Call call = RetrofitClient.create(context)
                            .initWithHeaders(headerMap)
                            .buildRetrofit(baseUrl)
                            .create(ApiInterface.class)
                            .addNewPersonalTab(PreferenceStore.getString(context, "org_id"), userId, addTabRequest);
                    call.enqueue(new ApiCallback(context));
                } catch (ZohoOneException exception) {
                    Util.logException(exception);
                }
            }

            @Override
            public void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * pushAppsTo is sent as given in push_apps_to with the delete; setup exceptions are only
     * logged.
     */
    public void deleteTab(Context context, final String tabId, final String pushAppsTo, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("push_apps_to", pushAppsTo);
                    apiInterface.deleteTab(orgId, userId, tabId, queryParams).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.logException(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Allowed IP listing for domainName is handed to AllowedIpCallback.
     */
    public void fetchAllowedIPs(Context context, String domainName, final AllowedIPResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new AllowedIpCallback(this, context, domainName, responseListener));
    }

    public List getMostSignedInApps(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInApp();
    }

    public SigninSummaryRoot getSignInSummary2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getSignInSummary();
    }

    /**
     * Replaces the stored list: delete first, then insert, so only the latest list remains.
     */
    public void saveMostSignedInLocations(Context context, List list) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInLocation();
        dbHandler.insertMostSignInByLocation(list);
    }

    public void assignApps(Context context, List list, String userId, String forceFlag, AssignAppResponseListener assignAppResponseListener) {
        // The two string parameters are handed to the callback in swapped order (forceFlag before userId).
        Util.fetchAuthHeaders(context, new AssignAppHeaderCallback(this, context, list, forceFlag, userId, assignAppResponseListener));
    }

    public void fetchRoles(Context context, final String appId) {
        // A role already cached for appId ends the call at once, so a request goes out only while
        // no role is stored.
        if (getInstance().getRole2(context, appId) != null) {
            return;
        }
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    // This request reports nothing to the caller. A ZohoOneException is reported
                    // and a header failure does nothing, so a missing role just stays missing
                    // until the next call.
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).getRoles(PreferenceStore.getString(context, "org_id"), appId).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
            }
        });
    }

    /**
     * Adding a password policy is handed to AddPasswordPolicyCallback.
     */
    public void addPasswordPolicy(Context context, String domainName, PasswordPolicyRequest passwordPolicyRequest, AddPasswordPolicyResponseListener addPasswordPolicyResponseListener) {
        Util.fetchAuthHeaders(context, new AddPasswordPolicyCallback(this, context, domainName, passwordPolicyRequest, addPasswordPolicyResponseListener));
    }

    /**
     * Only pending users are removed, by their pending email; any other user stays in the cache.
     */
    public void removePendingUser(Context context, User user) {
        if (user.isPendingUser()) {
            ZohoOneDBHandler.getInstance(context).deletePendingUser(user.getPendingUserEmail());
        }
    }

    public App getApp(Context context, String str) {
        return ZohoOneDBHandler.getInstance(context).getApp(str);
    }

    /**
     * Same delete-then-insert replacement as saveMostSignedInLocations.
     */
    public void saveMostSignedInApps(Context context, List list) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInApp();
        dbHandler.insertMostSignedInApp(list);
    }

    /**
     * useDefaultCallback is passed unchanged to SigninSummaryCallback along with the dates and
     * listener.
     */
    public void fetchSignInSummary(Context context, String filterFrom, String filterTo, boolean useDefaultCallback, SignInSummaryListener signInSummaryListener) {
        Util.fetchAuthHeaders(context, new SigninSummaryCallback(this, context, filterFrom, filterTo, useDefaultCallback, signInSummaryListener));
    }

    public void saveMostSignedInUsers(Context context, List list) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostSignedInUser();
        dbHandler.insertMostSignedInUser(list);
    }

    /**
     * The callback takes forceFlag before customAppId.
     */
    public void assignAppsToUsers(Context context, List list, String customAppId, String forceFlag, AssignAppResponseListener assignAppResponseListener) {
        Util.fetchAuthHeaders(context, new AssignCustomAppHeaderCallback(this, context, list, forceFlag, customAppId, assignAppResponseListener));
    }

    /**
     * Sends the body {"role": {"user_role": 1}} to the unassign endpoint, the same body makeAdmin
     * sends.
     */
    public void unassignAdmin(Context context, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    JsonObject role = new JsonObject();
                    role.addProperty("user_role", (Number) 1);
                    JsonObject body = new JsonObject();
                    body.add("role", role);
                    apiInterface.unassignAdmin(orgId, userId, body).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * addPendingAppMember takes emailId before appId.
     */
    public void addPendingAppMember2(Context context, final String appId, final String emailId, final AddPendingCustomAppMember addPendingCustomAppMember) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).addPendingAppMember(PreferenceStore.getString(context, "org_id"), emailId, appId, addPendingCustomAppMember).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void deleteUserAppAccounts(Context context) {
        ZohoOneDBHandler.getInstance(context).deleteUserAppAccount();
    }

    /**
     * Any database error is reported and gives null, so callers must handle null.
     */
    public AppAccount getAppAccount(Context context, String appId) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        try {
            Util.getBaseUrl(context);
            return dbHandler.getAppAccount(appId);
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
            return null;
        }
    }

    public List getMostSignedInLocations2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInLocations();
    }

    /**
     * Passes a null listener to requestMfaStatus.
     */
    public void fetchMfaStatus(Context context, String userId) {
        requestMfaStatus(context, userId, null);
    }

    public void saveMostUtilizedApps(Context context, List list) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        dbHandler.deleteMostUtilizedApp();
        dbHandler.insertMostUtilizedApp(list);
    }

    /**
     * Both strings are forwarded in the same order to ChangeRoleCallback with the request.
     */
    public void assignModerator(Context context, AssignModeratorRequest assignModeratorRequest, String str, String str2, AssignModeratorResponseListener assignModeratorResponseListener) {
        Util.fetchAuthHeaders(context, new ChangeRoleCallback(this, context, str, str2, assignModeratorRequest, assignModeratorResponseListener));
    }

    /**
     * Unassigns appId from userId; ApiCallback consumes the response.
     */
    public void unassignApp(Context context, final String appId, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).unAssignApp(PreferenceStore.getString(context, "org_id"), appId, userId).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void addSecurityPolicy(Context context, AddSecurityPolicyRequest addSecurityPolicyRequest, AddSecurityPolicyResponseListener addSecurityPolicyResponseListener) {
        Util.fetchAuthHeaders(context, new AddSecurityPolicyCallback(this, context, addSecurityPolicyRequest, addSecurityPolicyResponseListener));
    }

    /**
     * Disables appId for userId; ApiCallback consumes the response.
     */
    public void disableApp(Context context, final String appId, final String userId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).disableApp(PreferenceStore.getString(context, "org_id"), appId, userId).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * External users get the external app account list; every other user gets
     * getActiveAppAccounts2.
     */
    public List getUserAppAccounts(Context context, User user) {
        if (user.isExternalUser()) {
            List<AppAccount> appAccountForExternalUser = ZohoOneDBHandler.getInstance(context).getAppAccountForExternalUser();
            if (!appAccountForExternalUser.isEmpty()) {
                return appAccountForExternalUser;
            }
            // Nothing cached yet: start a sync and return an empty list for now
            syncUserApps(context, null);
            // The caller gets an empty list now; the data appears on a later call once the sync
            // has written it.
            return Collections.emptyList();
        }
        return getActiveAppAccounts2(context);
    }

    public List getMostSignedInUsers2(Context context) {
        return ZohoOneDBHandler.getInstance(context).getMostSignedInUsers();
    }

    /**
     * MFA status is handed to TfaFetchCallback; the listener may be null, as fetchMfaStatus
     * passes.
     */
    public void requestMfaStatus(Context context, String userId, MFAResponseListener mFAResponseListener) {
        Util.fetchAuthHeaders(context, new TfaFetchCallback(this, context, userId, mFAResponseListener));
    }

    /**
     * Wraps a department list into one Department keyed by the first entry's app id, so every
     * entry is taken to share that id.
     */
    public void saveDepartments(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Department department = new Department();
            // An empty list throws IndexOutOfBoundsException and a null list NullPointerException;
            // both are swallowed and nothing is saved.
            department.setAppId(((AppDepartment) list.get(0)).getZaaid());
            department.setDepartments(list);
            ZohoOneDBHandler.getInstance(context).insertDepartment(department);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void convertUser(Context context, String userId, UpdateLicenseRequest updateLicenseRequest, String isForce, ConvertUserResponseListener convertUserResponseListener) {
        // isForce is passed ahead of userId to the callback, the reverse of the parameter order here.
        Util.fetchAuthHeaders(context, new ConvertUserLicenseCallback(this, context, isForce, userId, updateLicenseRequest, convertUserResponseListener));
    }

    /**
     * Listener-free unassignment taking groupId before memberId; the listener overload takes
     * userId first.
     */
    public void unassignMember(Context context, final String groupId, final String memberId) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).unassignMember(PreferenceStore.getString(context, "org_id"), groupId, memberId).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Attaches a policy to groupId; header failures are dropped silently.
     */
    public void addSecurityPolicyToGroup2(Context context, final String groupId, final AddSecurityPolicyToGroupRequest addSecurityPolicyToGroupRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class).addSecurityPolicyToGroup(PreferenceStore.getString(context, "org_id"), groupId, addSecurityPolicyToGroupRequest).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
            }
        });
    }

    /**
     * Turns off lost mode on deviceId and passes the raw response to the listener; setup
     * exceptions are not caught here.
     */
    public void disableLostMode2(Context context, final String deviceId, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap hashMap) throws ZohoOneException {
                ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(hashMap).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                apiInterface.disableLostMode(orgId, deviceId).enqueue(new Callback() {
                    public final void onFailure(Call call, Throwable th) {
                        responseListener.onErrorRecieved();
                    }

                    public final void onResponse(Call call, Response response) {
                        responseListener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public AppAccount getAppAccountWithAppId(Context context, String appId) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        try {
            Util.getBaseUrl(context);
            return dbHandler.getAppAccountWithAppId(appId);
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
            return null;
        }
    }

    public void fetchMostSigninByLocation(Context context, final String filterFrom, final String filterTo, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("filter_from", filterFrom);
                    queryParams.put("filter_to", filterTo);
                    // Only the first page of 25 entries is requested for the given range. Results
                    // beyond the 25th are never fetched. The values are sent as strings, for
                    // example filter_from=filterFrom, page=1, per_page=25.
                    queryParams.put("page", "1");
                    queryParams.put("per_page", "25");
                    retrofit2.Call mostSigninByLocation = apiInterface.getMostSigninByLocation(orgId, queryParams);
                    // A null listener leaves the response to ApiCallback and returns; otherwise
                    // the listener gets the raw response on any status.
                    if (responseListener == null) {
                        mostSigninByLocation.enqueue(new ApiCallback(context));
                        return;
                    }
                    mostSigninByLocation.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public MyTabs getTab2(Context context, String tabId) {
        return ZohoOneDBHandler.getInstance(context).getTab(tabId);
    }

    public void saveOrgDepartments(Context context, String appId, List list) {
        try {
            Util.getBaseUrl(context);
            Department department = new Department();
            // Unlike saveDepartments, the app id comes from the caller, so an empty list is still
            // saved.
            department.setAppId(appId);
            department.setOrgDepartments(list);
            ZohoOneDBHandler.getInstance(context).insertDepartment(department);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    /**
     * Type conversion is handed to ConvertUserCallback.
     */
    public void convertUserType(Context context, String userId, ConvertUserResponseListener convertUserResponseListener) {
        Util.fetchAuthHeaders(context, new ConvertUserCallback(this, context, userId, convertUserResponseListener));
    }

    /**
     * The advanced setting update is handed to AdvanceSettingUpdateCallback.
     */
    public void updateAdvanceSetting(Context context, String domainName, AdvanceSettingRequest advanceSettingRequest, AdvanceSettingUpdateListener advanceSettingUpdateListener) {
        Util.fetchAuthHeaders(context, new AdvanceSettingUpdateCallback(this, context, domainName, advanceSettingRequest, advanceSettingUpdateListener));
    }

    /**
     * Adding MFA is handed to AddTfaCallback.
     */
    public void addMfa(Context context, String userId, TFARequest tFARequest, AddMFAResponseListener addMFAResponseListener) {
        Util.fetchAuthHeaders(context, new AddTfaCallback(this, context, userId, tFARequest, addMFAResponseListener));
    }

    /**
     * Enables appId for userId with is_force as given.
     */
    public void enableApp(Context context, final String appId, final String userId, final String isForce) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("is_force", isForce);
                    apiInterface.enableApp(orgId, appId, userId, queryParams).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Any database error is reported and gives null rather than an empty list.
     */
    public List getAppState(Context context, Boolean isVisible) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        try {
            return dbHandler.getAppState(isVisible);
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
            return null;
        }
    }

    /**
     * Same first page of 25 as fetchMostSigninByLocation, for users instead of locations.
     */
    public void fetchMostSigninByUser(Context context, final String filterFrom, final String filterTo, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("filter_from", filterFrom);
                    queryParams.put("filter_to", filterTo);
                    queryParams.put("page", "1");
                    queryParams.put("per_page", "25");
                    retrofit2.Call mostSigninByUser = apiInterface.getMostSigninByUser(orgId, queryParams);
                    if (responseListener == null) {
                        mostSigninByUser.enqueue(new ApiCallback(context));
                        return;
                    }
                    mostSigninByUser.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public LauncherTab getTabWithApps2(Context context, String tabId) {
        return ZohoOneDBHandler.getInstance(context).getTabWithApps(tabId);
    }

    /**
     * Builds one Profile keyed by the first entry's app id; an empty or null list is swallowed and
     * nothing is saved.
     */
    public void saveProfiles(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Profile profile = new Profile();
            profile.setAppId(((AppProfiles) list.get(0)).getAppId());
            profile.setProfiles(list);
            ZohoOneDBHandler.getInstance(context).insertProfile(profile);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    public void updateCustomApp(Context context, String appId, String iconName, int iconColor, CustomAppResponseListener customAppResponseListener) {
        // The callback takes iconName, then the int, then appId, which is a different order from this
        // method's parameters.
        Util.fetchAuthHeaders(context, new CustomAppIconCallback(this, context, iconName, iconColor, appId, customAppResponseListener));
    }

    public void updateAppAccount(Context context, AppAccount appAccount) {
        ZohoOneDBHandler.getInstance(context).updateAppAccount(appAccount);
    }

    public void addUser(Context context, final AddUserRequest addUserRequest) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    String baseUrl = Util.getBaseUrl(context);
                    // The extra header is put into the map from fetchAuthHeaders before the client
                    // is built, so it goes out with this request.
                    map.put("X-Post-And-Get", "true");
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(baseUrl).create(ApiInterface.class);
                    Map queryParams = Util.createEmptyMap();
                    apiInterface.addUser(PreferenceStore.getString(context, "org_id"), queryParams, addUserRequest).enqueue(new ApiCallback(context));
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public void enableLostMode(Context context, final String deviceId, final EnableLostModeRequest enableLostModeRequest, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap hashMap) throws ZohoOneException {
                ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(hashMap).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                String orgId = PreferenceStore.getString(context, "org_id");
                apiInterface.enableLostMode(orgId, deviceId, enableLostModeRequest).enqueue(new Callback() {
                    public final void onFailure(Call call, Throwable th) {
                        responseListener.onErrorRecieved();
                    }

                    public final void onResponse(Call call, Response response) {
                        responseListener.onResponseRecieved(response);
                    }
                });
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    /**
     * Any database error is reported and gives null.
     */
    public AppAccount getAppAccountFromDisplayName(Context context, String displayName) {
        ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
        try {
            return dbHandler.getAppAccountFromDisplayName(displayName);
        } catch (Exception e) {
            CrashReporting.Reporter.report(e);
            return null;
        }
    }

    /**
     * First page of 25 most-used app accounts for the date range; a null listener leaves the
     * response to ApiCallback.
     */
    public void fetchMostUsedAppAccounts(Context context, final String filterFrom, final String filterTo, final ResponseListener responseListener) {
        Util.fetchAuthHeaders(context, new HeaderCallback() {
            @Override
            public final void onHeadersReceived(HashMap map) {
                try {
                    ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(map).buildRetrofit(Util.getBaseUrl(context)).create(ApiInterface.class);
                    String orgId = PreferenceStore.getString(context, "org_id");
                    Map queryParams = Util.createEmptyMap();
                    queryParams.put("filter_from", filterFrom);
                    queryParams.put("filter_to", filterTo);
                    queryParams.put("page", "1");
                    queryParams.put("per_page", "25");
                    retrofit2.Call mostUsedAppAccounts = apiInterface.getMostUsedAppaccounts(orgId, queryParams);
                    if (responseListener == null) {
                        mostUsedAppAccounts.enqueue(new ApiCallback(context));
                        return;
                    }
                    mostUsedAppAccounts.enqueue(new Callback() {
                        public final void onFailure(retrofit2.Call call, Throwable th) {
                            responseListener.onErrorRecieved();
                        }

                        public final void onResponse(retrofit2.Call call, Response response) {
                            responseListener.onResponseRecieved(response);
                        }
                    });
                } catch (ZohoOneException e) {
                    Util.reportError(e);
                }
            }

            @Override
            public final void onError(String errorMessage) {
                Util.logMessage(errorMessage);
            }
        });
    }

    public TimeZone getTimeZone(Context context, String timeZoneId) {
        return ZohoOneDBHandler.getInstance(context).getTimeZone(timeZoneId);
    }

    /**
     * Builds one Role keyed by the first entry's app id; empty or null lists are swallowed.
     */
    public void saveRoles(Context context, List list) {
        try {
            Util.getBaseUrl(context);
            Role role = new Role();
            role.setAppId(((AppRoles) list.get(0)).getAppId());
            role.setRoles(list);
            ZohoOneDBHandler.getInstance(context).insertRole(role);
        } catch (NullPointerException | IndexOutOfBoundsException unused) {
        }
    }

    /**
     * The logo upload is handed to CustomAppLogoUploadCallback, which takes uri and coords before
     * appId.
     */
    public void createCustomApp(Context context, String appId, JSONObject coords, Uri uri, CustomAppResponseListener customAppResponseListener) {
        Util.fetchAuthHeaders(context, new CustomAppLogoUploadCallback(this, context, uri, coords, appId, customAppResponseListener));
    }

    public void updateAppDescription(Context context, String appId, String description) {
        ZohoOneDBHandler.getInstance(context).updateAppDescription(appId, description);
    }

  /**
   * Editing is handed to EditAppCallback with appId and the request.
   */
  public void editApp(Context context, String appId, EditApplicationRequest editApplicationRequest, EditAppResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new EditAppCallback(this, context, appId, editApplicationRequest, responseListener));
  }

  /**
   * App association is handed to AssociateAppCallback with the account id, body and listener.
   */
  public void associateApp(Context context, String accountId, AssociateAppRequest associateAppRequest, AssociateResponseListener associateAppResponseListener) {
    Util.fetchAuthHeaders(context, new AssociateAppCallback(this, context, accountId, associateAppRequest, associateAppResponseListener));
  }

  /**
   * Profile association is handed to AssociateProfileCallback in the same argument order.
   */
  public void associateProfile(Context context, String accountId, AssociateProfileRequest associateProfileRequest, AssociateResponseListener associateResponseListener) {
    Util.fetchAuthHeaders(context, new AssociateProfileCallback(this, context, accountId, associateProfileRequest, associateResponseListener));
  }

  /**
   * App-device disassociation is handed to AppDeviceDisassociateCallback.
   */
  public void disassociateApp(Context context, String accountId, String groupId, DisAssociateResponseListener disAssociateResponseListener) {
    Util.fetchAuthHeaders(context, new AppDeviceDisassociateCallback(this, context, accountId, groupId, disAssociateResponseListener));
  }

  /**
   * Profile disassociation is handed to DisAssociateHeaderCallback.
   */
  public void disassociateProfile(Context context, String accountId, String profileId, DisAssociateResponseListener disAssociateResponseListener) {
    Util.fetchAuthHeaders(context, new DisAssociateHeaderCallback(this, context, accountId, profileId, disAssociateResponseListener));
  }

  public void disassociateAccountMember(Context context, String accountId, String memberId, DisAssociateResponseListener disAssociateResponseListener) {
    // The member id is passed before the account id
    Util.fetchAuthHeaders(context, new ProfileGroupDisassociateCallback(this, context, memberId, accountId, disAssociateResponseListener));
  }

  /**
   * Passes a null user id to activateDeviceForUser.
   */
  public void activateDevice(Context context, int platformCode, ActiveDeviceResponseListener activeDeviceResponseListener) {
    activateDeviceForUser(context, platformCode, null, activeDeviceResponseListener);
  }

  /**
   * Assigns a device model to memberId; a setup exception from getBaseUrl is not caught here.
   */
  public void assignDeviceToUser(Context context, String deviceModelId, final String memberId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) throws ZohoOneException {
        String hostUrl= Util.getBaseUrl(context);
        Util.createEmptyMap();
        // The body is {"devices": {"user_id": memberId}}, built with org.json and then parsed into
        // a Gson object for the request.
        JSONObject jsonObject = new JSONObject();
        try {
          JSONObject userIdObject = new JSONObject();
          // org.json's put removes the key when the value is null, so a null memberId sends
          // {"devices": {}}.
          userIdObject.put("user_id", memberId);
          jsonObject.put("devices", userIdObject);
          JsonParser parser = new JsonParser();
          JsonObject gsonObject = (JsonObject) parser.parse(jsonObject.toString());
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).assignDevice(PreferenceStore.getString(context,"org_id"), deviceModelId, gsonObject).enqueue(new ApiCallback(context));
        } catch (JSONException e) {
          // A JSONException while building the body is only logged, so no request goes out.
          Util.logMessage(e.getMessage());
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  public void assignAppToUsers(Context context, List members, String appAccountId, String isForce) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          JsonObject membersJson = Util.buildSyncJson(members, false, false);
          // A null member JSON from Util.buildSyncJson sends nothing and tells no one.
          if (membersJson != null) {
            ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
            String orgId = PreferenceStore.getString(context, "org_id");
            Map<String, String> identifiers = Util.createEmptyMap();
            identifiers.put("is_force", isForce);
            apiInterface.assignAppToMultipleUsers(orgId, appAccountId, identifiers, membersJson).enqueue(new ApiCallback(context));
          }
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Excludes userId from policyId on the server; the cached policy is not changed here.
   */
  public void excludeUserFromSecurityPolicy(Context context, String policyId, String userId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).excludeUserFromSecurityPolicy(PreferenceStore.getString(context, "org_id"), policyId, userId).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Active devices for a user are handed to ActiveDeviceListCallback; a null userId comes from
   * activateDevice.
   */
  public void activateDeviceForUser(Context context, int platformCode, String userId, ActiveDeviceResponseListener activeDeviceResponseListener) {
    Util.fetchAuthHeaders(context, new ActiveDeviceListCallback(this, context, platformCode, userId, activeDeviceResponseListener));
  }

  /**
   * Account-scoped device search is handed to ActiveDeviceSearchCallback.
   */
  public void activateDeviceForAccount(Context context, int platformCode, String accountId, ActiveDeviceResponseListener activeDeviceResponseListener) {
    Util.fetchAuthHeaders(context, new ActiveDeviceSearchCallback(this, context, platformCode, accountId, activeDeviceResponseListener));
  }

  /**
   * The callback takes isActive, deviceId and orgId in that order.
   */
  public void deleteNotification(Context context, String orgId, String deviceId, boolean isActive, DeleteNotificationResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new DeleteNotificationCallback(this, context, isActive, deviceId, orgId, responseListener));
  }

  public void updateDeviceDetails(Context context, String deviceId, final String deviceToken, NotificationRequest notificationRequest) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          // A null or empty deviceToken is recorded as a non-fatal exception, but the update is
          // still sent.
          if (deviceToken == null || deviceToken.isEmpty())
            AppticsNonFatals.INSTANCE.recordException(new Throwable("Enable ->Device Token is Null"));
          apiInterface.updateDeviceDetails(PreferenceStore.getString(context,"org_id"), deviceId, deviceToken, notificationRequest).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * s is passed as the second argument of updateGroup, after the stored org id.
   */
  public void updateGroup(Context context, UpdateGroupRequest updateGroupRequest, final String s) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).updateGroup(PreferenceStore.getString(context,"org_id"), s, updateGroupRequest).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Changes the owner of appId with is_force as given.
   */
  public void changeAppOwner(Context context, final String appId, final OwnerRequest ownerRequest, final String isForce) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          String orgId = PreferenceStore.getString(context, "org_id");
          Map<String, String> identifiers = Util.createEmptyMap();
          identifiers.put("is_force", isForce);
          apiInterface.changeOwner(orgId, appId, identifiers, ownerRequest).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Changes the role of memberId in appAccId with the request body.
   */
  public void changeAppRole(Context context, AssignModeratorRequest assignModeratorRequest, final String appAccId, final String memberId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).changeRole(PreferenceStore.getString(context,"org_id"), appAccId, memberId, assignModeratorRequest).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  public void renameApp(Context context, String appId, String newAppName) {
      ZohoOneDBHandler.getInstance(context).updateAppDisplayName(appId, newAppName);
  }

  public void updateAppStatus(Context context, Boolean status, String appId) {
      ZohoOneDBHandler.getInstance(context).updateAppStatus(status, appId);
  }

  public void setLastAccessedProfile(Context context, Integer profileId, String appId) {
      ZohoOneDBHandler.getInstance(context).updateLastAccessedProfile(profileId, appId);
  }

  public void updateLauncherAppType(Context context, String appId, MyApps.AppStatus status) {
      ZohoOneDBHandler.getInstance(context).updateLauncherAppType(appId, status);
  }

  public void updateGroupDepartmentHeadInfo(Context context, DepartmentHeadInfo departmentHeadInfo, String groupId) {
      ZohoOneDBHandler.getInstance(context).updateGroupDepartmentHeadInfo(departmentHeadInfo, groupId);
  }


  /**
   * Adds user to, or removes it from, the policy's configured list and writes the list back keyed
   * by domain name. A null policy or a null list does nothing.
   */
  public void updateSecurityPolicyUsers(Context context, SecurityPolicy securityPolicy, String user, boolean toAdd) {
    if (securityPolicy != null && securityPolicy.getConfigured() != null) {
      ZohoOneDBHandler zohoOneDBHandler = ZohoOneDBHandler.getInstance(context);
      List<String> configured = securityPolicy.getConfigured();
      // Adding skips a user already present, so this path adds no duplicates.
      if (toAdd) {
        if (!configured.contains(user))
          configured.add(user);
      } else {
        // List.remove(Object) drops only the first matching entry.
        configured.remove(user);
      }
      zohoOneDBHandler.updateSecurityPolicy(configured, securityPolicy.getDomainName());
    }
  }

  /**
   * Only hands headers to CountriesCallback.
   */
  public void refreshAppData(Context context) {
    Util.fetchAuthHeaders(context, new CountriesCallback(this, context));
  }

  public List getAllUserAppAccounts(Context context) {
      return ZohoOneDBHandler.getInstance(context).getUserAppAccount();
  }

  public UserAppAccount getUserAppAccount(Context context, String accountId) {
      return ZohoOneDBHandler.getInstance(context).getUserAppAccount(accountId);
  }

  public List getEnabledUsers(Context context) {
      return ZohoOneDBHandler.getInstance(context).getUsersByState(null, false);
  }

  public MyApps getLauncherAppsForUser(Context context, String userId) {
      return ZohoOneDBHandler.getInstance(context).getLauncherApps(userId);
  }

  /**
   * A missing role row throws NullPointerException, which is caught to give an empty list.
   */
  public List getRolesForApp(Context context, String accountId) {
    Role roles = getRole2(context, accountId);
    try {
      String baseUrl = Util.getBaseUrl(context);
      return roles.getRoles();
    } catch (NullPointerException e) {
      return Collections.emptyList();
    }
  }

  /**
   * A missing profile row gives an empty list the same way.
   */
  public List getProfilesForApp(Context context, String appId) {

      Profile profile = getProfile2(context, appId);
      try {
        String baseUrl = Util.getBaseUrl(context);
        return profile.getProfiles();
      } catch (NullPointerException e) {
        return Collections.emptyList();
      }
  }

  /**
   * A missing department row gives an empty list the same way.
   */
  public List getDepartmentOrgs(Context context, String deptAccountId) {
      Department departments = ZohoOneDBHandler.getInstance(context).getDepartment(deptAccountId);
    try {
      String baseUrl = Util.getBaseUrl(context);
      return departments.getOrgDepartments();
    } catch (NullPointerException e) {
      return Collections.emptyList();
    }
  }

  /**
   * Deactivation is handed to DeactivateUserHeaderCallback.
   */
  public void deactivateUser(Context context, String id, DeactivateUserResponseListener deactivateUserResponseListener) {
    Util.fetchAuthHeaders(context, new DeactivateUserHeaderCallback(this, context, id, deactivateUserResponseListener));
  }

  /**
   * Returns cached active accounts, or starts syncUserApps and returns an empty list.
   */
  public List<AppAccount> getActiveAppAccounts2(Context context) {
    List<AppAccount> activeAppAccounts = ZohoOneDBHandler.getInstance(context).getActiveAppAccounts();
    if (!activeAppAccounts.isEmpty()) {
      return activeAppAccounts;
    } else {
      syncUserApps(context, null);
    }
    return Collections.emptyList();
  }

  public List getAppAccountList(Context context, String type) {
    return ZohoOneDBHandler.getInstance(context).getAppAccountList(type);
  }

  public List getMostUtilizedApps(Context context) {
    List appList;
    appList = ZohoOneDBHandler.getInstance(context).getMostUtilizedApp();
    return appList;
  }

  public List getTimeZones(Context context) {
    return ZohoOneDBHandler.getInstance(context).getTimeZone();
  }

  /**
   * Returns null, not an empty list, when the query throws.
   */
  public List getDashboardApps(Context context, Boolean appCatalogStatus) {
    ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
    List dashBoardApps = null;
    try {
      dashBoardApps = dbHandler.getAppsForDashboard(appCatalogStatus);
    } catch (Exception e) {
      CrashReporting.Reporter.report(e);
    }
    return dashBoardApps;
  }

  public List getNextTabIdTable(Context context, String s) {

    return ZohoOneDBHandler.getInstance(context).getNextIdtableForTab(s);

  }

  public List getAppsPendingUpdate(Context context) {
    return ZohoOneDBHandler.getInstance(context).getToBeUpdatedAppsFromAppCatalog();
  }

  public List getAppCatalog2(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAppCatalog();
  }

  /**
   * Looks up one cached user app account by app id.
   */
  public UserAppAccount getUserAppAccountByAppId(Context context, String zohoExpense) {
    return ZohoOneDBHandler.getInstance(context).getUserAppAccountWithAppId(zohoExpense);
  }

  public User getUserById(Context context, String userId) {
    return ZohoOneDBHandler.getInstance(context).getUserById(userId);
  }

  /**
   * Same insert-or-update pattern as updateAdminsFrequency, with adminType in the appId slot and
   * the clock narrowed to int the same way.
   */
  public void updateAdminFrequencyCount(Context context, String adminId, String adminType) {
    ZohoOneDBHandler dbHandler = ZohoOneDBHandler.getInstance(context);
    int timestamp = Long.valueOf(System.currentTimeMillis()).intValue();
    try {
      dbHandler.insertAdminsFrequencyCount(adminId, timestamp, adminType);
    } catch (Exception e) {
      // The entry already exists, so only its count is updated
      dbHandler.updateFrequencyAdminCount(timestamp, adminId);
    }
  }

  /**
   * The appId parameter is sent as filter_member; errors become events named after
   * AppAccountResponse.
   */
  public void fetchAppAccountsByMember(final Context context, final String appId) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          List<String> includeList = new ArrayList<>();
          includeList.add("members");
          includeList.add("appaccounts.owner_id");
          includeList.add("members.member_info");
          includeList.add("members.member_info.departments");
          includeList.add("thirdpartyapps");
          includeList.add("customapps");
          includeList.add("user_permissions");
          Map<String, String> queryParams = Util.createEmptyMap();
          queryParams.put("include", Util.joinWithComma(includeList));
          queryParams.put("filter_member", appId);
          apiInterface.getAppAccounts(PreferenceStore.getString(context,"org_id"), queryParams).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.sendEvent(AppAccountResponse.class.getSimpleName(), e.getMessage());

        }
      }

      @Override
      public void onError(String errMsg) {
        Util.sendEvent(AppAccountResponse.class.getSimpleName(), errMsg);
      }
    });
  }

  /**
   * Requests permissions for id; setup exceptions are swallowed silently.
   */
  public void fetchAppPermissions(final Context context, final String id) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          apiInterface.getAppPermissions(PreferenceStore.getString(context,"org_id"), id).enqueue(new ApiCallback(context));
        } catch (ZohoOneException ignored) {

        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  public void saveProfile(Context context, Profile profile) {
      ZohoOneDBHandler.getInstance(context).insertProfile(profile);
  }

  public void saveProfiles2(Context context, List profiles) {
      ZohoOneDBHandler.getInstance(context).insertProfiles(profiles);
  }

  public void saveMdmProfiles(Context context, MDMProfile mdmProfile) {
      ZohoOneDBHandler.getInstance(context).insertProfiles(mdmProfile);
  }

  public void saveOrgs(Context context, List orgs) {
     ZohoOneDBHandler.getInstance(context).insertAllOrg(orgs);
  }

  public void saveOrgDetail(Context context, OrgsDetail orgsDetail) {
    ZohoOneDBHandler.getInstance(context).insertOrgDetail(orgsDetail);
  }

  public void savePersonalizedOrg(Context context, PersonalizeOrg personalizeOrg) {
      ZohoOneDBHandler.getInstance(context).insertPersonalizeOrg(personalizeOrg);
  }

  /**
   * First page of 25 most-utilized app accounts for the range; a null listener leaves the result
   * to ApiCallback.
   */
  public void fetchMostUtilizedApps(final Context context, final String fromDate, final String toDate, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          Map<String, String> queryParams = Util.createEmptyMap();
          queryParams.put("filter_from", fromDate);
          queryParams.put("filter_to", toDate);
          queryParams.put("page", "1");
          queryParams.put("per_page", "25");
          Call mostUtilizedAppIdList = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).getMostUtilizedAppaccounts(PreferenceStore.getString(context,"org_id"), queryParams);
          if (responseListener == null)
            mostUtilizedAppIdList.enqueue(new ApiCallback(context));
          else
            mostUtilizedAppIdList.enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) {
                responseListener.onResponseRecieved(response);
              }

              @Override
              public void onFailure(Call call, Throwable t) {
                responseListener.onErrorRecieved();
              }
            });

        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Rebuilds the cached user app accounts from the current user's active apps
   * (filter_current_user=true, filter_app_status=active).
   */
  public void syncAppAccounts(final Context context, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);
          //Prepare Query
          List<String> includeList = new ArrayList<>();
          includeList.add("thirdpartyapps");
          includeList.add("child_apps");
          includeList.add("members");
          includeList.add("customapps");
          includeList.add("customapps.info");
          includeList.add("user_permissions");

          Map<String, String> queryParams = Util.createEmptyMap();
          queryParams.put("include", Util.joinWithComma(includeList));
          queryParams.put("filter_current_user", "true");
          queryParams.put("filter_app_status", "active");

          apiInterface.getAppAccounts(PreferenceStore.getString(context,"org_id"), queryParams).enqueue(new Callback<AppAccountResponse>() {
            @Override
            public void onResponse(Call<AppAccountResponse> call, Response<AppAccountResponse> response) {
              AppAccountResponse appAccountListResponse = response.body();
              // The stored user app accounts are cleared and rebuilt only from a body that passes
              // the success check and has a non-null account list.
              if (Util.processDefaultResponse(context,"get",appAccountListResponse) && appAccountListResponse.getAppAccounts() != null){
                  AdminRepository.getInstance().deleteUserAppAccounts(context);
                  for (UserAppAccount userAppAccount :
                          appAccountListResponse.getAppAccounts()) {
                      // Rows without an app id are skipped rather than saved.
                      if (userAppAccount.getAppId() == null) continue;

                      //Save UserAppAccounts into database
                      AdminRepository.getInstance().saveUserAppAccount(context, userAppAccount);
                  }
                  // The listener hears only after every row is saved; a rejected response tells it
                  // nothing.
                  if (responseListener != null) {
                      responseListener.onResponseRecieved(response);
                  }
              }
            }

            @Override
            public void onFailure(Call<AppAccountResponse> call, Throwable t) {
              //Failed to get appaccounts
              if (responseListener != null) {
                  responseListener.onErrorRecieved();
              }
            }
          });

        } catch (ZohoOneException e) {
            // Setup and header failures call onErrorRecieved when a listener exists.
            if (responseListener != null) {
                responseListener.onErrorRecieved();
            }
        }
      }

      @Override
      public void onError(String errMsg) {
          if (responseListener != null) {
              responseListener.onErrorRecieved();
          }
      }
    });
  }

  /**
   * Lists members of appAccId, 500 per page sorted by first_name; ApiCallback consumes the result.
   */
  public void fetchAppMembers(final Context context, final String appAccId, final String name, final boolean includePendingRequest, final int page) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          ApiInterface apiInterface = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class);

          Map<String, String> queryParams = Util.createEmptyMap();
          // A non-null name sends q with search_comparator=starts_with.
          if (name != null) {
            queryParams.put("q", name);
            queryParams.put("search_comparator", "starts_with");
          }
          // Pending users and member info are requested only when includePendingRequest is true.
          if (includePendingRequest) {
            List<String> includeList = new ArrayList<>();
            includeList.add("pending_users");
            includeList.add("member_info");
            queryParams.put("include", Util.joinWithComma(includeList));
          }
          // page is sent as a string, so 2 becomes "2".
          queryParams.put("page", "" + page);
          queryParams.put("per_page", "500");
          queryParams.put("sort", "first_name");
          apiInterface.getAppMembers(PreferenceStore.getString(context,"org_id"), appAccId, queryParams).enqueue(new ApiCallback(context));
        } catch (ZohoOneException e) {
          Util.reportError(e);

        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  /**
   * Fetches notifications for the stored org; a null listener leaves the response to ApiCallback.
   */
  public void fetchNotifications(final Context context, final ResponseListener responseListener) {
    Util.fetchAuthHeaders(context, new HeaderCallback() {
      @Override
      public void onHeadersReceived(HashMap headers) {
        try {
          String hostUrl = Util.getBaseUrl(context);
          Call notifications = RetrofitClient.create(context).initWithHeaders(headers).buildRetrofit(hostUrl).create(ApiInterface.class).getNotifications(PreferenceStore.getString(context, "org_id"));
          if (responseListener == null) {
            notifications.enqueue(new ApiCallback(context));
          } else {
            notifications.enqueue(new Callback() {
              @Override
              public void onResponse(Call call, Response response) {
                // A response failing the default check calls onErrorRecieved, so the listener
                // never sees that body.
                if (Util.processDefaultResponse(context, "get", (CommonResponse) response.body())) {
                  responseListener.onResponseRecieved(response);
                } else {
                  responseListener.onErrorRecieved();
                }
              }

              @Override
              public void onFailure(Call call, Throwable t) {
                responseListener.onErrorRecieved();
              }
            });
          }
        } catch (ZohoOneException e) {
          Util.reportError(e);
        }
      }

      @Override
      public void onError(String errMsg) {
        Util.logMessage(errMsg);
      }
    });
  }

  // Names the screens call for members above: each hands on to the member that does the work.

  public void fetchUsersPage(Context context, String page, HashMap filterBy, String searchQuery, UserResponseListener listener) {
    // Same as fetchUsersWithFilters.
    fetchUsersWithFilters(context, page, filterBy, searchQuery, listener);
  }

  /**
   * Delegates to the SDK singleton's getUserAppAccounts with the same arguments.
   */
  public void fetchUserAppAccounts(Context context, String userId) {
    com.zoho.welvevel.admin.ZohoOneSDK.getInstance().getUserAppAccounts(context, userId);
  }

  /**
   * Same as getTabWithApps2.
   */
  public LauncherTab getTabs(Context context, String tabId) {
    return getTabWithApps2(context, tabId);
  }

  /**
   * Returns every cached app row.
   */
  public List getApps(Context context) {
    return ZohoOneDBHandler.getInstance(context).getAllApps();
  }

  /**
   * The cached app whose name is appName, or null.
   */
  public App getAppByName(Context context, String appName) {
    // The App table is keyed by app_name (getAllApps reads only the ZohoDesk row).
    return ZohoOneDBHandler.getInstance(context).getApp(appName);
  }

  /**
   * The cached security policy of domainName, or null.
   */
  public SecurityPolicy getSecurityPolicyByDomain(Context context, String domainName) {
    // Linear scan returning the first match; a null domainName never matches, because equals(null)
    // is false.
    for (SecurityPolicy policy : ZohoOneDBHandler.getInstance(context).getAllSecurityPolicy()) {
      if (policy.getDomainName() != null && policy.getDomainName().equals(domainName)) {
        return policy;
      }
    }
    return null;
  }

  /**
   * domainName is passed where deleteTfa takes a user id.
   */
  public void deleteMfa(Context context, String domainName, TFARequest tfaRequest, DeleteTFAResponseListener listener) {
    deleteTfa(context, domainName, tfaRequest, listener);
  }

  /**
   * Same as deleteGroup.
   */
  public void removeGroup(Context context, String groupId) {
    deleteGroup(context, groupId);
  }

  /**
   * Same as insertGroup.
   */
  public void saveGroup(Context context, Group group) {
    insertGroup(context, group);
  }

}
